// Stand-in for MPAndroidChart 2.0.x's percent formatter: one decimal and a percent sign, e.g. 25 -> "25.0 %".
package com.github.mikephil.charting.utils;

import java.text.DecimalFormat;

public class PercentFormatter implements ValueFormatter {

	private final DecimalFormat format = new DecimalFormat("0.0");

	@Override
	public String getFormattedValue(float value) {
		return format.format(value) + " %";
	}
}
