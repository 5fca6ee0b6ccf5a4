/*
 * Drives the logged-in app through the discover and settings tabs under Robolectric with a paused
 * looper. Each screen is checked through its views and through its side effects: shared
 * preferences, scheduled alarms, posted notifications, started intents, rows in the local SQLite
 * store and what the HTTP server received. Every test starts with tab, which builds a new
 * logged-in driver and opens a bottom tab, and confirm presses the positive button of whatever
 * AlertDialog AppDriver reports. The nested Gallery provider answers the image picks of the
 * feedback forms. lastFeedback reads the server's recorded posts by reflection, and ProfileTest
 * reuses tab and confirm.
 */
package com.pelmebex.yumitoushou;

import static com.pelmebex.yumitoushou.AppDriver.app;
import static com.pelmebex.yumitoushou.AppDriver.prefs;
import static com.pelmebex.yumitoushou.AppDriver.text;
import static com.pelmebex.yumitoushou.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelmebex.yumitoushou.activity.AboutActivity;
import com.pelmebex.yumitoushou.activity.AboutPWDActivity;
import com.pelmebex.yumitoushou.activity.GNTYJianyiActivity;
import com.pelmebex.yumitoushou.activity.GesturePWDActivity;
import com.pelmebex.yumitoushou.activity.HKJHfKuiActivity;
import com.pelmebex.yumitoushou.activity.NewHuiKuanJiHuaActivity;
import com.pelmebex.yumitoushou.activity.New_LoginActivity;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.activity.SolvePWDActivity;
import com.pelmebex.yumitoushou.activity.TZJluActivity;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.view.datatimepick.time.RadialPickerLayout;
import com.pelmebex.yumitoushou.view.datatimepick.time.TimePickerDialog;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/** The 更多 and 发现 tabs and the screens they open. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MoreTabTest {

	/** Logs in a fresh phone account and opens a bottom tab. */
	static AppDriver tab(int tabId) throws Exception {
		AppDriver d = AppDriver.loggedIn();
		Thread.sleep(600); // Tools.isFastDoubleClick drops taps within 500 ms
		// Returns the AppDriver that click yields, so callers can chain waits straight onto the
		// opened tab.
		return d.click(tabId);
	}

	/**
	 * Fails with a ClassCastException if the current dialog is not an AlertDialog. The driver then
	 * settles, so the button's handler and anything it posts have run before the caller asserts.
	 */
	static void confirm(AppDriver d) {
		((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle();
	}

	@Test
	public void discoverShowsTheServersPage_sameHostLinksCarryTheToken_backGoesBack() throws Exception {
		// The discover page arrives through loadDataWithBaseURL as data, so the wait ends once any
		// such load has been recorded by the shadow.
		AppDriver d = tab(R.id.ll_second);
		WebView web = (WebView) d.view(R.id.find);
		ShadowWebView shadow = shadowOf(web);
		d.waitUntil("the discover page", () -> shadow.getLastLoadDataWithBaseURL() != null);
		assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("笔投资"));
		// On the first page the back row is hidden; only a finished page load below makes it
		// visible.
		assertEquals(View.INVISIBLE, d.view(R.id.ll_back).getVisibility());

		// A link on the server's own base URL must be loaded with the stored token as an OAuth
		// Authorization header. A link to another host gets no extra headers at all.
		String link = AppDriver.server().baseUrl() + "/v2/Discover/detail";
		shadow.getWebViewClient().shouldOverrideUrlLoading(web, link);
		assertEquals("OAuth " + prefs().getString("Authorization", ""), shadow.getLastAdditionalHttpHeaders().get("Authorization"));
		// A null header map after the foreign link shows it was loaded without headers, rather
		// than with the previous map reused.
		shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/page");
		assertNull(shadow.getLastAdditionalHttpHeaders());
		// Finishing a page load is what turns the back row visible.
		shadow.getWebViewClient().onPageFinished(web, link);
		assertEquals(View.VISIBLE, d.view(R.id.ll_back).getVisibility());
		// The shadow keeps no history, so canGoBack is forced to true. The back tap must then call
		// goBack exactly once instead of leaving the tab.
		shadow.setCanGoBack(true);
		d.click(R.id.ll_back);
		assertEquals(1, shadow.getGoBackInvocations());
	}

	@Test
	public void reminderTimeSchedulesTheAlarm_whoseBroadcastPostsTodaysAndOverdueRepayments() throws Exception {
		// With reminders off, tapping the time row adds no fragment tagged timepicker. The switch
		// has to be turned on first.
		AppDriver d = tab(R.id.ll_fivth);
		AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
		d.click(R.id.note_time_lin);
		assertNull("picker opens only while reminders are on", d.main.getSupportFragmentManager().findFragmentByTag("timepicker"));
		d.click(R.id.re_huikuantixing);
		assertEquals("已开启", text(d, R.id.tv_switch1));
		d.click(R.id.note_time_lin);
		TimePickerDialog picker = (TimePickerDialog) d.main.getSupportFragmentManager().findFragmentByTag("timepicker");
		// The hour and minute are set directly on the clock layout and then confirmed with the
		// done button, as a user's taps would.
		RadialPickerLayout clock = (RadialPickerLayout) picker.getView().findViewById(R.id.time_picker);
		clock.setCurrentHour(7);
		clock.setCurrentMinute(5);
		picker.getView().findViewById(R.id.done_button).performClick();
		d.settle();
		assertEquals("07:05", text(d, R.id.note_tv));
		// The trigger time is read in GMT+8 and must be 07:05 there. It must also be the next
		// occurrence: later than now and at most 86400000 ms (one day) ahead.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		Calendar at = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(5, at.get(Calendar.MINUTE));
		assertTrue(alarm.triggerAtTime > System.currentTimeMillis() && alarm.triggerAtTime <= System.currentTimeMillis() + 86400000L);

		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd"); // the local day, as SQLite's 'now','localtime'
		// Two rows: one due today with state 0 and 100.5, one due three days ago with state -1 and
		// 20. The notification below must count one of each, with its sum.
		repayment(day.format(new Date()), 0, 100.5);
		repayment(day.format(new Date(System.currentTimeMillis() - 3 * 86400000L)), -1, 20);
		// Android delivers the alarm to the manifest's receiver for its action; Robolectric does not, so as Android would:
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		// The receiver class is resolved from the manifest for the saved intent and instantiated
		// by reflection. Only the first match is used.
		List<ResolveInfo> receivers = app().getPackageManager().queryBroadcastReceivers(fired, 0);
		((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app(), fired);
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is awaited rather than checked at once, since onReceive need not post
		// it synchronously.
		d.waitUntil("the reminder", () -> !shadowOf(nm).getAllNotifications().isEmpty());
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		// The text joins today's count and sum with the pending count and sum. 20 prints without
		// decimals and 100.5 keeps its one decimal.
		assertEquals("您今天有1笔回款,共计100.5元; 有1笔回款待处理,共计20元", shadowOf(n).getContentText().toString());
		// Tapping the notification must open the repayment plan screen.
		assertEquals(NewHuiKuanJiHuaActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		// Turning reminders off cancels the alarm. Turning them on again must reschedule the same
		// trigger time from the saved setting, without opening the picker.
		d.click(R.id.re_huikuantixing);
		assertEquals("未开启", text(d, R.id.tv_switch1));
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
		d.click(R.id.re_huikuantixing); // back on: the saved time is scheduled again
		assertEquals(alarm.triggerAtTime, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
	}

	/**
	 * Inserts one repayment row straight into the app's SQLite store through the app's own helper.
	 * Only back_date, state and real_get are set; every other field keeps CalAccuralDTO's default.
	 */
	private static void repayment(String date, int state, double realGet) {
		CalAccuralDTO c = new CalAccuralDTO();
		c.back_date = date;
		c.state = state;
		c.real_get = realGet;
		SqliteOpretionTool.inserData2(app(), c, CalAccuralDTO.class);
	}

	@Test
	public void animationSwitch_updateCheck_share_andAbout() throws Exception {
		// The animation switch starts on, and turning it off is persisted as homeSwitch=false.
		AppDriver d = tab(R.id.ll_fivth);
		assertEquals("已开启", text(d, R.id.dongtai_tv_switch));
		d.click(R.id.re_dongtai);
		assertEquals("未开启", text(d, R.id.dongtai_tv_switch));
		assertEquals(false, prefs().getBoolean("homeSwitch", true));

		assertEquals("当前版本号: 1.0", text(d, R.id.currentVersionTv));
		// The update check goes through the server, so its up-to-date toast is awaited rather than
		// read at once.
		d.click(R.id.re_jianchagengxing);
		d.waitUntil("the up-to-date toast", () -> "当前已是最新版本!".equals(toast()));

		// The share row is clicked on the view itself, and the chooser is then taken from the
		// application's started-activity queue. The shared text is the share_text string followed
		// by the site address.
		d.view(R.id.fenxiang_re).performClick();
		Intent chooser = shadowOf(app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(app().getString(R.string.share_text) + " http://www.ledger.example", send.getStringExtra(Intent.EXTRA_TEXT));

		// About opens as its own activity, and its back row must return to the very same main
		// activity instance.
		d.click(R.id.guanyuyumi_re).waitFor(AboutActivity.class);
		assertEquals("V1.0", text(d, R.id.version_code));
		d.click(R.id.ll_back);
		assertTrue(d.current() == d.main);
	}

	@Test
	public void gesturePasswordIsSetChangedAndDisabled() throws Exception {
		// The pattern is drawn twice to set it. The pwd preference then holds exactly the drawn
		// pattern string.
		AppDriver d = tab(R.id.ll_fivth);
		assertEquals("未开启", text(d, R.id.tv_switch));
		d.click(R.id.re_shoushimima).waitFor(AboutPWDActivity.class);
		assertEquals(View.VISIBLE, d.view(R.id.start_pwd).getVisibility());
		d.click(R.id.start_pwd_tv).waitFor(GesturePWDActivity.class);
		assertEquals("设置密码", text(d, R.id.title2));
		draw(d, R.id.containerRelea, "0124");
		draw(d, R.id.containerRelea, "0124");
		d.waitFor(AboutPWDActivity.class);
		assertEquals("0124", prefs().getString("pwd", ""));
		assertEquals(View.VISIBLE, d.view(R.id.set_pwd_linear).getVisibility());

		// Changing the pattern asks for the old one once, then for the new one twice.
		d.click(R.id.reset_pwd_tv).waitFor(GesturePWDActivity.class);
		assertEquals("修改密码", text(d, R.id.title2));
		draw(d, R.id.containerRelea, "0124");
		draw(d, R.id.containerRelea, "3678");
		draw(d, R.id.containerRelea, "3678");
		d.waitFor(AboutPWDActivity.class);
		assertEquals("3678", prefs().getString("pwd", ""));

		// Disabling asks for the current pattern once and empties pwd. Back on the tab, the switch
		// shows off again.
		d.click(R.id.not_use_tv).waitFor(SolvePWDActivity.class);
		assertEquals("禁用密码", text(d, R.id.title_pwd));
		draw(d, R.id.container_pwd, "3678");
		d.waitFor(AboutPWDActivity.class);
		assertEquals("已禁用", toast());
		assertEquals("", prefs().getString("pwd", ""));
		assertEquals(View.VISIBLE, d.view(R.id.start_pwd).getVisibility());
		d.click(R.id.ll_back_about);
		assertEquals("未开启", text(d, R.id.tv_switch));
	}

	/**
	 * Takes the gesture pad to be the container's last child. The driver idles for 100 ms before
	 * drawing, so pending layout work has run first.
	 */
	private static void draw(AppDriver d, int container, String pattern) {
		ViewGroup pad = (ViewGroup) d.view(container);
		// The pattern is drawn on the child the container holds at this moment, so a container
		// rebuilt between calls is looked up afresh each time.
		d.idleFor(100).draw(pad.getChildAt(pad.getChildCount() - 1), pattern);
	}

	@Test
	public void feedbackRowOpensTheThreeFormsAndEachPostsWithTheAccountsIdentity() throws Exception {
		AppDriver d = tab(R.id.ll_fivth);
		// The qq preference is set, so every form's post must carry it as the qq field. Gallery is
		// registered under the media authority, so the picked content URI resolves.
		prefs().edit().putString("qq", "qq-openid").commit();
		Robolectric.setupContentProvider(Gallery.class, "media");
		// Each row holds the hub entry id, the form activity, the suggestion field id, the phone
		// field id, and the kind the server records for that form.
		Object[][] forms = { { R.id.re_gnty, GNTYJianyiActivity.class, R.id.et_one, R.id.et_dianhua, "gong" },
				{ R.id.re_hkjh, HKJHfKuiActivity.class, R.id.hui_error_ed, R.id.et_dianhua, "hui" },
				{ R.id.re_tzjl, TZJluActivity.class, R.id.et_one, R.id.et_dianhua1, "tou" } };
		for (Object[] f : forms) {
			// Each pass reopens the feedback hub from the tab, since a submitted form returns to
			// the main activity.
			d.click(R.id.re_yijianfankui);
			Dialog hub = AppDriver.dialog();
			hub.findViewById((Integer) f[0]).performClick();
			d.settle().waitFor((Class<? extends android.app.Activity>) f[1]);
			// An empty form must be refused with a toast before anything is sent.
			d.click(R.id.sendData);
			assertTrue(toast().equals("给点建议吧!"));
			d.view(R.id.tv_addpic).performClick(); // a screenshot from the gallery
			// The pick request is taken off both queues through ProfileTest.started and answered
			// with Gallery's image URI. The picture row then holds two children.
			shadowOf(d.current()).receiveResult(ProfileTest.started(shadowOf(d.current())), Activity.RESULT_OK,
					new Intent().setData(Uri.parse("content://media/external/images/media/1")));
			d.settle();
			assertEquals(2, ((ViewGroup) d.view(R.id.ll_addpic)).getChildCount());
			// The suggestion ends with the kind, so the server record can be matched to this pass.
			d.type((Integer) f[2], "建议" + f[4]).type((Integer) f[3], "13900000000").click(R.id.sendData);
			d.waitUntil("the thank-you dialog", () -> AppDriver.dialog() instanceof AlertDialog);
			confirm(d);
			d.waitUntil("back on the tab", () -> d.current() == d.main);
			// The newest post must carry this pass's kind and suggestion, the qq id, and the
			// nickname from the prefs. It must also hold one image, named _tou_image01.jpg for the
			// investment form and _hui_image01.jpg for both others.
			JsonObject sent = lastFeedback();
			assertEquals(f[4], sent.get("kind").getAsString());
			JsonObject r = sent.getAsJsonObject("response");
			assertTrue(r.toString().contains("建议" + f[4]));
			assertEquals("qq-openid", r.get("qq").getAsString());
			assertEquals(prefs().getString("nickname", "?"), r.get("qq_name").getAsString());
			assertEquals(1, sent.getAsJsonArray("images").size());
			assertTrue(sent.getAsJsonArray("images").get(0).getAsString().endsWith("_" + (f[4].equals("tou") ? "tou" : "hui") + "_image01.jpg"));
		}
	}

	/** The gallery's media provider: one picture, a PNG file. */
	public static class Gallery extends ContentProvider {
		/**
		 * Writes an 8x8 PNG to the cache directory on first use and reuses that file afterwards. A
		 * write failure is rethrown unchecked, so the test fails right there.
		 */
		static File picture() {
			File f = new File(app().getCacheDir(), "shot.png");
			if (!f.exists()) {
				try (FileOutputStream out = new FileOutputStream(f)) {
					Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
			return f;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query, whatever its URI, projection or selection, returns one row whose DATA
			// column is the picture's absolute path.
			MatrixCursor c = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			c.addRow(new Object[] { picture().getAbsolutePath() });
			return c;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			// The file is opened read-only whatever mode is asked for.
			return ParcelFileDescriptor.open(picture(), ParcelFileDescriptor.MODE_READ_ONLY);
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		/**
		 * Writes are not supported: insert returns null, and delete and update report zero rows.
		 */
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** The last feedback the server stand-in received (it keeps them in its state, which has no accessor). */
	@SuppressWarnings("unchecked")
	static JsonObject lastFeedback() throws Exception {
		// Reads the server's private st field, then that object's feedback list, both by field
		// name. The last element is the newest post; an empty list throws
		// IndexOutOfBoundsException, so call this only after a submission was awaited.
		java.lang.reflect.Field stField = StubServer.class.getDeclaredField("st");
		stField.setAccessible(true);
		Object st = stField.get(AppDriver.server());
		java.lang.reflect.Field fb = st.getClass().getDeclaredField("feedback");
		fb.setAccessible(true);
		List<JsonObject> list = (List<JsonObject>) fb.get(st);
		return list.get(list.size() - 1);
	}

	@Test
	public void logoutUploadsThenWipesTheAccount_aFailedUploadOffersTheForcedQuit() throws Exception {
		AppDriver d = tab(R.id.ll_fivth);
		// The token is kept before logging out, so the server can be asked afterwards whether it
		// still accepts it.
		String token = prefs().getString("Authorization", "");
		d.click(R.id.re_tuichu);
		confirm(d);
		d.waitFor(New_LoginActivity.class);
		// Logging out clears both the token and the login type locally.
		assertEquals("", prefs().getString("Authorization", ""));
		assertEquals("", prefs().getString("LoginType", ""));
		assertTrue(AppDriver.http("/v2/Sync/backuplist", token).contains("21001")); // the token was logged out

		// For a second account, the yumitoushou.server property is pointed at an unreachable local
		// address. The upload before logout must then fail and offer the forced quit.
		AppDriver d2 = tab(R.id.ll_fivth);
		String base = System.getProperty("yumitoushou.server");
		System.setProperty("yumitoushou.server", "http://127.0.0.1:1");
		try {
			d2.click(R.id.re_tuichu);
			confirm(d2);
			d2.waitUntil("the forced-quit question", () -> AppDriver.dialog() instanceof AlertDialog
					&& d2.texts().contains("上传数据失败，确认强制退出吗(强制退出后新增数据将丢失)?"));
		} finally {
			// The address is restored in finally, so a failed wait cannot leave later steps or
			// tests pointing at the bad one.
			System.setProperty("yumitoushou.server", base);
		}
		// Accepting the forced quit still clears the token and returns to the login screen.
		confirm(d2);
		d2.waitFor(New_LoginActivity.class);
		assertEquals("", prefs().getString("Authorization", ""));
	}
}
