// Stand-in for the Umeng push SDK entry point (push is not rebuilt): keeps the app's handlers and hands them the messages given to deliver().
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseArray;

import org.json.JSONException;

import com.umeng.message.entity.UMessage;
import com.umeng.message.proguard.aD;

public class PushAgent {

	/** Action of the broadcast a tap on a posted notification sends; its extra EXTRA_ID is the notification id. */
	private static final String ACTION_TAP = "com.umeng.message.stub.TAP";
	private static final String EXTRA_ID = "id";

	private static final PushAgent INSTANCE = new PushAgent();

	/** The newest application context, on which taps are received and notifications posted. */
	private Context context;
	private UmengMessageHandler messageHandler = new UmengMessageHandler();
	private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
	/** The messages of the posted notifications, by notification id. */
	private final SparseArray<UMessage> posted = new SparseArray<UMessage>();
	private int lastId;

	private final BroadcastReceiver taps = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			UMessage msg = posted.get(intent.getIntExtra(EXTRA_ID, 0));
			if (msg != null && msg.customAction) {
				clickHandler.dealWithCustomAction(context, msg);
			}
		}
	};

	private PushAgent() {
	}

	public static PushAgent getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (INSTANCE.context != app) {
			INSTANCE.context = app;
			app.registerReceiver(INSTANCE.taps, new IntentFilter(ACTION_TAP));
		}
		return INSTANCE;
	}

	public void enable() {
	}

	public void setDebugMode(boolean debug) {
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		clickHandler = handler;
	}

	/**
	 * Hands msg to the app as the push service does when a message arrives: a custom message goes to the message
	 * handler's dealWithCustomMessage; for a notification message the notification its getNotification returns is
	 * posted with the NotificationManager, and a tap on it goes to the click handler's dealWithCustomAction when
	 * msg.customAction is set.
	 */
	public void deliver(UMessage msg) {
		if (!msg.notification) {
			messageHandler.dealWithCustomMessage(context, msg);
			return;
		}
		Notification n = messageHandler.getNotification(context, msg);
		int id = ++lastId;
		posted.put(id, msg);
		Intent tap = new Intent(ACTION_TAP).setPackage(context.getPackageName()).putExtra(EXTRA_ID, id);
		n.contentIntent = PendingIntent.getBroadcast(context, id, tap, PendingIntent.FLAG_UPDATE_CURRENT);
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, n);
	}

	public void addAlias(String alias, String type) throws aD.e, JSONException {
	}

	public void removeAlias(String alias, String type) throws aD.e, JSONException {
	}
}
