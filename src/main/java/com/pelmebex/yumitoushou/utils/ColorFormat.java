/*
 * Holds fixed RGB color arrays: an eleven-color app style palette and three colors for the sign-in
 * calendar.
 */
package com.pelmebex.yumitoushou.utils;

import android.graphics.Color;

public class ColorFormat {

	// 应用风格色
	public static final int PieColors[] = new int[] {
			Color.rgb(71, 197, 119), 
			Color.rgb(174, 221, 129), 
			Color.rgb(107, 194, 53),
			Color.rgb(6, 128, 67), 
			Color.rgb(183, 209, 109), 
			Color.rgb(38, 157, 129),
			Color.rgb(252, 182, 46), 
			Color.rgb(254, 209, 0),
			Color.rgb(254, 96, 0), 
			Color.rgb(110, 183, 240), 
			Color.rgb(110, 138, 240)
	}; 

	/**
	 * Callers pick these three calendar colors by index 0 to 2.
	 */
	public static final int[] PieColors1 = new int[] { 
		// 签到日历颜色展示
		Color.rgb(252, 131, 1),Color.rgb(103, 204, 102),Color.rgb(51, 204, 153)
		
	};

}
