// Stand-in for Umeng push's message handler base class; no messages arrive, so the defaults do nothing.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

	public void dealWithCustomMessage(Context context, UMessage msg) {
	}

	/** null: no notification of its own (the default style). */
	public Notification getNotification(Context context, UMessage msg) {
		return null;
	}

	/** The app's launcher icon. */
	public int getSmallIconId(Context context, UMessage msg) {
		return context.getApplicationInfo().icon;
	}
}
