package com.pelmebex.yumitoushou.view;

import android.app.Dialog;
import android.content.Context;

import com.pelmebex.yumitoushou.activity.R;

/**
 * A modal "加载中" spinner shown while a screen loads its data.
 */
public class LoadingDialog3 extends Dialog {

	public LoadingDialog3(Context context) {
		super(context, R.style.dialog);
		setContentView(R.layout.loading_jiazaizhong);
		setCancelable(false);
	}
}
