package com.pelmebex.yumitoushou;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.GuideActivity;
import com.pelmebex.yumitoushou.activity.New_LoginActivity;
import com.pelmebex.yumitoushou.activity.New_Login_PageActivity;
import com.pelmebex.yumitoushou.activity.New_MainActivity;
import com.pelmebex.yumitoushou.activity.New_ZhuCeActivity;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.activity.SaveOneActivity;
import com.pelmebex.yumitoushou.activity.TipsActivity;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.utils.Tools;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Drives the app as Android would, from the manifest's launcher activity, under Robolectric (LooperMode PAUSED)
 * against the server stand-in: follows every started activity, drops finished ones, waits for the app's
 * background requests. launch() starts the app; loggedIn() registers a fresh account through the app's screens.
 */
public class AppDriver {
	private static StubServer server;
	private static int phones;
	public final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	/** Simple names of every activity started, in order. */
	public final List<String> seen = new ArrayList<String>();
	/** When set, every screen reached is printed (activity and visible texts). */
	public boolean print;
	/** The main screen the last login reached. */
	public New_MainActivity main;

	/** The server stand-in, started once per JVM; the app reads its base url from yumitoushou.server. */
	public static StubServer server() {
		if (server == null) {
			server = StubServer.start(0, null);
		}
		System.setProperty("yumitoushou.server", server.baseUrl());
		return server;
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static SharedPreferences prefs() {
		return app().getSharedPreferences("uerr_info", 0);
	}

	/** An 11-digit phone number no earlier call gave out. */
	public static String freshPhone() {
		return String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100000000);
	}

	/** Starts the launcher activity (the splash). */
	public static AppDriver launch() {
		return launch(false);
	}

	public static AppDriver launch(boolean print) {
		server();
		SqliteOpretionTool.dataHelper = null; // the app's static helper would still hold an earlier test's database
		try { // and its static tap guard an earlier test's last tap, dropping a first tap within 500 ms of it
			Field f = Tools.class.getDeclaredField("lastClickTime");
			f.setAccessible(true);
			f.setDouble(null, 0);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		YuMiTouShouApplication.selectPlaceName = YuMiTouShouApplication.nowNewPlaceName = ""; // a place picked before
		AppDriver d = new AppDriver();
		d.print = print;
		Intent i = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		assertNotNull("no launcher activity in the manifest", i);
		d.start(i);
		d.settle();
		return d;
	}

	/** Launches and registers a fresh account through the app's screens; main is then the running New_MainActivity. */
	public static AppDriver loggedIn() {
		AppDriver d = launch();
		d.register(freshPhone(), "abc123");
		return d;
	}

	public Activity current() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	@SuppressWarnings("unchecked")
	private void start(Intent intent) {
		Class<? extends Activity> cls;
		try {
			cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		if (!stack.isEmpty()) {
			stack.get(stack.size() - 1).pause();
		}
		seen.add(cls.getSimpleName());
		stack.add(Robolectric.buildActivity(cls, intent).setup());
		if (print) {
			System.out.println("== " + cls.getSimpleName() + "\n" + String.join(" | ", texts()));
		}
	}

	/** Runs what is due on the main looper, starts the activities asked for, drops finished ones. */
	public AppDriver settle() {
		for (boolean changed = true; changed;) {
			shadowOf(Looper.getMainLooper()).idle();
			changed = false;
			Intent next;
			while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
				start(next);
				changed = true;
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				if (stack.get(i).get().isFinishing()) {
					boolean top = i == stack.size() - 1;
					ActivityController<? extends Activity> c = stack.remove(i);
					if (top) {
						c.pause();
					}
					c.stop().destroy();
					if (top && !stack.isEmpty()) {
						stack.get(stack.size() - 1).resume();
					}
					changed = true;
				}
			}
		}
		return this;
	}

	/** Lets the app's clock run (delayed posts), then settles. */
	public AppDriver idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		return settle();
	}

	/** Settles until cond holds, giving the app's background requests up to 15 s of real time. */
	public void waitUntil(String what, Callable<Boolean> cond) {
		long end = System.currentTimeMillis() + 15000;
		try {
			while (!cond.call()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("waited in vain for " + what + "; on " + describe());
				}
				Thread.sleep(10);
				settle();
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Waits until an activity of cls is on top and returns it. */
	public <T extends Activity> T waitFor(Class<T> cls) {
		waitUntil(cls.getSimpleName(), () -> cls.isInstance(current()));
		return cls.cast(current());
	}

	/** Waits for an SMS code for phone other than before (null: any) on the server stand-in. */
	public String smsCode(String phone, String before) {
		waitUntil("the SMS code", () -> server.lastCode(phone) != null && !server.lastCode(phone).equals(before));
		return server.lastCode(phone);
	}

	public String describe() {
		Activity a = current();
		return (a == null ? "-" : a.getClass().getSimpleName()) + " " + texts() + " toast=" + toast();
	}

	public View view(int id) {
		View v = current().findViewById(id);
		assertNotNull("no view " + Integer.toHexString(id) + " on " + describe(), v);
		return v;
	}

	public AppDriver click(int id) {
		view(id).performClick();
		return settle();
	}

	public AppDriver type(int id, String text) {
		((EditText) view(id)).setText(text);
		return this;
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The dialog shown last, while it is showing. */
	public static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Texts of the visible views of the top activity, then of a showing dialog. */
	public List<String> texts() {
		List<String> out = new ArrayList<String>();
		if (current() != null) {
			collect(current().getWindow().getDecorView(), out);
		}
		if (dialog() != null) {
			collect(dialog().getWindow().getDecorView(), out);
		}
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t.length() == 0 && v instanceof EditText) {
				t = ((EditText) v).getHint();
			}
			if (t != null && t.length() > 0) {
				out.add(t.toString());
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}

	/** From the splash to the login chooser: waits the 5 s, and on the first launch pages through the guide. */
	public New_LoginActivity toLogin() {
		idleFor(5000);
		if (current() instanceof GuideActivity) {
			((ViewPager) view(R.id.guide_vp)).setCurrentItem(4);
			idleFor(500).click(R.id.iv_lijitiyan);
		}
		return waitFor(New_LoginActivity.class);
	}

	/** Registers phone/password on the registration screen, reached from the splash through login if not there yet. */
	public New_MainActivity register(String phone, String password) {
		if (!(current() instanceof New_ZhuCeActivity)) {
			toLogin();
			click(R.id.iv_denglu).waitFor(New_Login_PageActivity.class);
			click(R.id.ll_zhuce).waitFor(New_ZhuCeActivity.class);
		}
		String before = server.lastCode(phone);
		type(R.id.et_shoujihao, phone).click(R.id.tv_num);
		type(R.id.et_yanzhengma, smsCode(phone, before)).type(R.id.et_shezhimima, password)
				.type(R.id.et_chongfumima, password).click(R.id.re_xiayibu);
		return afterLogin();
	}

	/** After a login: taps through the first-time tips and returns the main screen. */
	public New_MainActivity afterLogin() {
		waitUntil("the main screen", () -> current() instanceof TipsActivity || current() instanceof New_MainActivity);
		if (current() instanceof TipsActivity) {
			click(R.id.iv_tips);
		}
		return main = waitFor(New_MainActivity.class);
	}

	/** Draws a gesture (point indexes 0-8, row by row, e.g. "0124") on a 3x3 pad laid out like LocusPassWordView. */
	public AppDriver draw(View pad, String pattern) {
		float w = pad.getWidth(), h = pad.getHeight(), cell = Math.min(w, h - h / 6) / 3;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < pattern.length(); i++) {
			int p = pattern.charAt(i) - '0';
			float x = (w - 3 * cell) / 2 + cell * (p % 3 + 0.5f), y = h / 6 + cell * (p / 3 + 0.5f);
			pad.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
			if (i == pattern.length() - 1) {
				pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
		return settle();
	}

	/** A form POST (or GET when params is null) straight to the server stand-in; token may be null. */
	public static String http(String path, String token, String... params) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
		if (token != null) {
			c.setRequestProperty("Authorization", "OAuth " + token);
		}
		if (params.length > 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < params.length; i += 2) {
				sb.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
			}
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream os = c.getOutputStream()) {
				os.write(sb.toString().getBytes(StandardCharsets.UTF_8));
			}
		}
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
			return s.hasNext() ? s.next() : "";
		}
	}

	/** Creates an account on the server stand-in (not through the app) and returns its access token. */
	public static String serverAccount(String phone, String password) throws Exception {
		http("/v2/Account/sendcode", null, "account", phone);
		String r = http("/v2/Account/create", null, "account", phone, "code", server.lastCode(phone), "password", password,
				"repassword", password);
		return r.replaceAll("(?s).*\"access_token\":\"([^\"]+)\".*", "$1");
	}

	/** Taps id after 510 ms: the app ignores a tap within 500 ms of the last one it took. */
	static void tap(AppDriver d, int id) {
		try {
			Thread.sleep(510);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		d.click(id);
	}

	static String text(AppDriver d, int id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	/** Taps the date row, sets the support date picker it shows and presses its done button. */
	static void pickDate(AppDriver d, int row, int year, int month0, int day) {
		tap(d, row);
		DialogFragment f = (DialogFragment) ((FragmentActivity) d.current()).getSupportFragmentManager()
				.findFragmentByTag(SaveOneActivity.DATEPICKER_TAG);
		((DatePicker) f.getView().findViewById(R.id.animator)).updateDate(year, month0, day);
		f.getView().findViewById(R.id.done).performClick();
		d.settle();
	}

	/** The rows of a query, with args bound to its "?" in order. */
	static List<String[]> rows(String sql, Object... args) {
		String[] bind = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			bind[i] = String.valueOf(args[i]);
		}
		List<String[]> out = new ArrayList<String[]>();
		try (Cursor c = SqliteOpretionTool.getHelper(app()).getReadableDatabase().rawQuery(sql, bind)) {
			while (c.moveToNext()) {
				String[] r = new String[c.getColumnCount()];
				for (int i = 0; i < r.length; i++) {
					r[i] = c.getType(i) == Cursor.FIELD_TYPE_FLOAT ? Double.toString(c.getDouble(i)) : c.getString(i);
				}
				out.add(r);
			}
		}
		return out;
	}
}
