/*
 * Shows a toast from any context. It must be called on a thread with a Looper.
 */
package com.pelmebex.yumitoushou.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	/** isLong: Toast.LENGTH_LONG, else LENGTH_SHORT. */
	public static void showMessage(Context context, String msg, boolean isLong) {
		// Uses the application context, so the toast does not hold a reference to the calling
		// Activity.
		Toast.makeText(context.getApplicationContext(), msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
}
