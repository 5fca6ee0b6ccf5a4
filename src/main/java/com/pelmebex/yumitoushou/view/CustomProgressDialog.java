package com.pelmebex.yumitoushou.view;

import android.app.Dialog;
import android.content.Context;

import com.pelmebex.yumitoushou.activity.R;

/**
 * A download-progress dialog: a 0-100 bar (custom_pro_bar) and a label (pro_tv), which the callers update.
 */
public class CustomProgressDialog {
	private Dialog mDialog;

	public CustomProgressDialog(Context context) {
		mDialog = new Dialog(context, R.style.dialog);
		mDialog.setContentView(R.layout.custom_pro);
		mDialog.setCancelable(false);
	}

	public Dialog getmDialog() {
		return mDialog;
	}

	public void show() {
		mDialog.show();
	}

	public void dismiss() {
		mDialog.dismiss();
	}
}
