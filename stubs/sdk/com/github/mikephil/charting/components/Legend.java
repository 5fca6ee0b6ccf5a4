// Stand-in for MPAndroidChart 2.0.x's legend settings (the plain charts here draw no legend).
package com.github.mikephil.charting.components;

public class Legend {

	public enum LegendPosition {
		RIGHT_OF_CHART
	}

	public void setEnabled(boolean enabled) {
	}

	public void setPosition(LegendPosition position) {
	}
}
