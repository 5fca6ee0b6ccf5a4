package com.pelmebex.yumitoushou.locationopration;

import android.content.Context;

import java.util.List;

/** Result callback of the SqliteOpretionTool tasks; every method is a no-op to override. */
public class DataOprCallback {

	protected Context context;

	public DataOprCallback(Context context) {
		this.context = context;
	}

	public void searchSuccess(List cur) {
	}

	public void insertSuccess(String result) {
	}

	/** May run on the worker thread. */
	public void faile() {
	}

	public void finish() {
	}
}
