package com.pelmebex.yumitoushou.utils;

import android.os.Environment;

public class JFileKit {

	/** External storage root, no trailing slash; needs no Context (used in static initializers). */
	public static String getSDCardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
}
