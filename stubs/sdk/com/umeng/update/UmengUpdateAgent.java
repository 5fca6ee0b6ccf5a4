// Stand-in for the Umeng update SDK (not rebuilt): no update check is made.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void forceUpdate(Context context) {
	}
}
