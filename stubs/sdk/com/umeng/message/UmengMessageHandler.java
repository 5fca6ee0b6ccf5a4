// Stand-in for Umeng push's message handler base class: the defaults PushAgent.deliver() falls back on.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

	public void dealWithCustomMessage(Context context, UMessage msg) {
	}

	/** The default style: a plain notification with the message's title and text and the small icon. */
	public Notification getNotification(Context context, UMessage msg) {
		return new NotificationCompat.Builder(context).setContentTitle(msg.title).setContentText(msg.text)
				.setSmallIcon(getSmallIconId(context, msg)).build();
	}

	/** The app's launcher icon. */
	public int getSmallIconId(Context context, UMessage msg) {
		return context.getApplicationInfo().icon;
	}
}
