// Stand-in for MPAndroidChart 2.0.x's x-axis settings (the plain bar chart here draws no axes).
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class XAxis {

	public enum XAxisPosition {
		BOTTOM
	}

	public void setPosition(XAxisPosition position) {
	}

	public void setTypeface(Typeface tf) {
	}

	public void setDrawGridLines(boolean enabled) {
	}

	public void setSpaceBetweenLabels(int characters) {
	}

	public void setTextSize(float size) {
	}
}
