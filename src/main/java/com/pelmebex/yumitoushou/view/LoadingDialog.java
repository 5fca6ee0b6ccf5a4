package com.pelmebex.yumitoushou.view;

import android.app.Dialog;
import android.content.Context;

import com.pelmebex.yumitoushou.activity.R;

/**
 * A modal spinner shown while a request runs.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context, R.style.dialog);
		setContentView(R.layout.loading_circle);
		setCancelable(false);
	}
}
