// Stand-in for MPAndroidChart 2.0.x's y-axis settings (the plain bar chart here draws no axes).
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class YAxis {

	public enum YAxisLabelPosition {
		OUTSIDE_CHART
	}

	public void setPosition(YAxisLabelPosition position) {
	}

	public void setTypeface(Typeface tf) {
	}

	public void setLabelCount(int count) {
	}

	public void setDrawGridLines(boolean enabled) {
	}

	public void setSpaceTop(float percent) {
	}

	public void setEnabled(boolean enabled) {
	}
}
