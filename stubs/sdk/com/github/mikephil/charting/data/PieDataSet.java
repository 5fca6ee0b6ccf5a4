// Stand-in for MPAndroidChart 2.0.x's pie data set.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {

	private float selectionShift;

	public PieDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
	}

	public void setSliceSpace(float degrees) {
	}

	/** How far (dp) a selected slice stands out. */
	public void setSelectionShift(float shift) {
		selectionShift = shift;
	}

	public float getSelectionShift() {
		return selectionShift;
	}

	public void setColors(List<Integer> colors) {
		this.colors = colors;
	}
}
