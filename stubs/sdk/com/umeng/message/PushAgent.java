// Stand-in for the Umeng push SDK entry point (push is not rebuilt): every call is a no-op.
package com.umeng.message;

import android.content.Context;

import org.json.JSONException;

import com.umeng.message.proguard.aD;

public class PushAgent {

	private static final PushAgent INSTANCE = new PushAgent();

	private PushAgent() {
	}

	public static PushAgent getInstance(Context context) {
		return INSTANCE;
	}

	public void enable() {
	}

	public void setDebugMode(boolean debug) {
	}

	public void setMessageHandler(UmengMessageHandler handler) {
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
	}

	public void addAlias(String alias, String type) throws aD.e, JSONException {
	}

	public void removeAlias(String alias, String type) throws aD.e, JSONException {
	}
}
