// Stand-in for MPAndroidChart 2.0.x's bar data set.
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

	public BarDataSet(List<BarEntry> yVals, String label) {
		super(yVals, label);
	}

	public void setColor(int color) {
		colors = Collections.singletonList(color);
	}

	/**
	 * This is ignored, so bars always take 70% of their slot, unlike MPAndroidChart, which applies
	 * this spacing.
	 */
	public void setBarSpacePercent(float percent) {
	}
}
