/*
 * Loads fonts/my_font.ttf from the application's assets once, when the class initializes, and
 * returns that same Typeface to every caller.
 */
package com.pelmebex.yumitoushou.utils;

import android.graphics.Typeface;

import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;

public class CustomFont {
	/**
	 * Set only by the static initializer and shared by all callers.
	 */
	private static Typeface fontFace;
	static {
		// 加载自定义字体库
		fontFace = Typeface.createFromAsset(YuMiTouShouApplication.getInstance().getAssets(),"fonts/my_font.ttf");
	}

	/**
	 * 返回项目自定义字体
	 */
	public static Typeface getTypeFace() {
		return fontFace;
	}
}
