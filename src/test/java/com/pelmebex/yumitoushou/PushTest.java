/*
 * Delivers two push messages straight to the application's PushAgent and checks the app's
 * handlers: a message without the notification flag must toast its custom text, and one with it
 * must post a single notification whose custom view shows the title and text and whose content
 * intent, once sent, toasts the custom text.
 */
package com.pelmebex.yumitoushou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The app's push handlers: custom messages, the builder_id 1 notification and its custom action. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushTest {

	static UMessage message(boolean notification, String custom) {
		UMessage msg = new UMessage();
		msg.notification = notification;
		// One flag sets both fields, so a notification message also carries a custom action, and
		// the content intent later runs that action.
		msg.customAction = notification;
		msg.builder_id = 1;
		msg.title = "回款提醒";
		msg.text = "今天有一笔回款";
		msg.custom = custom;
		return msg;
	}

	@Test
	public void customMessageToastsAndNotificationShowsAndRunsItsAction() throws Exception {
		AppDriver d = AppDriver.launch();
		Application app = AppDriver.app();
		PushAgent agent = ((YuMiTouShouApplication) app).getPushAgent();
		agent.deliver(message(false, "自定义消息"));
		// In PAUSED looper mode the toast waits on the main looper until settle runs it.
		d.settle();
		assertEquals("自定义消息", AppDriver.toast());

		agent.deliver(message(true, "自定义动作"));
		List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications();
		assertEquals(1, all.size());
		Notification n = all.get(0);
		// contentView is a RemoteViews; apply inflates it into real views so the title and text
		// ids can be looked up.
		View v = n.contentView.apply(app, new FrameLayout(app));
		assertEquals("回款提醒", ((TextView) v.findViewById(R.id.notification_title)).getText().toString());
		assertEquals("今天有一笔回款", ((TextView) v.findViewById(R.id.notification_text)).getText().toString());

		n.contentIntent.send();
		d.settle();
		assertEquals("自定义动作", AppDriver.toast());
	}
}
