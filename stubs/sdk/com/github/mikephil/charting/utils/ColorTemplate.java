// Stand-in for MPAndroidChart 2.0.x's colour templates: a palette of five pastel colours.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

	public static final int[] VORDIPLOM_COLORS = {
			0xFFA8E6A1, 0xFFFFF3A0, 0xFFFFCC99, 0xFF99D6FF, 0xFFFF9FB0 };
}
