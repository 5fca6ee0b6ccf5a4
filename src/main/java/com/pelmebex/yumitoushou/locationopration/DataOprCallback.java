package com.pelmebex.yumitoushou.locationopration;

import android.content.Context;

import java.util.List;

/** Result callback of the SqliteOpretionTool tasks; every method is a no-op to override. */
public class DataOprCallback {

	/** The context is not kept: a field here would hide the callers' own "context" in their subclasses. */
	public DataOprCallback(Context context) {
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
