/*
 * Runs the app's start-up paths end to end with AppDriver against its local test server: first and
 * later launches, phone login, registration, password reset, WeChat sign-in, an expired token, the
 * gesture lock and the main tabs. Outcomes are read from AppDriver.seen, the names of the
 * activities entered in order, and from toasts, dialogs, the shared preferences and the local
 * tables. Accounts and their server data are set up before launch with serverAccount and
 * AppDriver.http, and freshPhone keeps each account new. The WeChat user is chosen by the
 * sharesdk.Wechat.* system properties, which each such test clears in finally.
 */
package com.pelmebex.yumitoushou;

import static com.pelmebex.yumitoushou.AppDriver.freshPhone;
import static com.pelmebex.yumitoushou.AppDriver.prefs;
import static com.pelmebex.yumitoushou.AppDriver.serverAccount;
import static com.pelmebex.yumitoushou.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmebex.yumitoushou.activity.GuideActivity;
import com.pelmebex.yumitoushou.activity.New_GeRenZhongXin;
import com.pelmebex.yumitoushou.activity.New_LoginActivity;
import com.pelmebex.yumitoushou.activity.New_Login_PageActivity;
import com.pelmebex.yumitoushou.activity.New_MainActivity;
import com.pelmebex.yumitoushou.activity.New_WangJiMiMaActivity;
import com.pelmebex.yumitoushou.activity.New_ZhuCeActivity;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.activity.SolvePWDActivity;
import com.pelmebex.yumitoushou.entity.FundFlowDTO;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.fragment.FaXianFragment;
import com.pelmebex.yumitoushou.fragment.GengDuoFragment;
import com.pelmebex.yumitoushou.fragment.JiZhangFragment;
import com.pelmebex.yumitoushou.fragment.New_ZiChanFragment;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app's start: splash, guide, the logins, registration, download, tips, main tabs, gesture lock. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartPathTest {

	@Test
	public void firstLaunchSeedsPlatformsAndShowsTheGuide_laterLaunchSkipsToLogin() {
		AppDriver d = AppDriver.launch();
		// A first launch seeds seven platforms into the local PlaceDTO table.
		assertEquals(7, SqliteOpretionTool.queryAll2(d.current(), PlaceDTO.class).size());
		assertTrue(ImageLoader.getInstance().getMemoryCache() instanceof FuzzyKeyMemoryCache); // the app's own loader settings
		ImageView picture = (ImageView) d.view(R.id.iv_guide);
		d.waitUntil("the server's start picture (360 wide)", () -> picture.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 360);
		// After 4900 ms only the splash has been entered; 100 ms more, 5000 in all, opens the
		// guide.
		d.idleFor(4900);
		assertEquals(Arrays.asList("New_LogoActivity"), d.seen);
		d.idleFor(100).waitFor(GuideActivity.class);
		d.toLogin();

		// The guide does not come again: after the splash's tv_tiaoguo, only the login screen is
		// entered.
		AppDriver again = AppDriver.launch();
		again.click(R.id.tv_tiaoguo).waitFor(New_LoginActivity.class);
		assertEquals(Arrays.asList("New_LogoActivity", "New_LoginActivity"), again.seen);
	}

	@Test
	public void phoneLoginDownloadsTheAccountsServerData() throws Exception {
		String phone = freshPhone();
		String token = serverAccount(phone, "pw1234");
		// Stores a fund flow and a home-list layout for the account on the server before the app
		// first runs.
		AppDriver.http("/v2/Sync/change_data", token, "restore", "0", "data", "{\"customize\":{\"homeList_top\":[10,11,12],"
				+ "\"homeList_bottom\":[18,22,26,21]},\"fundflow\":[{\"type\":0,\"money\":2500.0,\"platform\":\"甲贷\","
				+ "\"createtime\":\"2026-12-01\"}]}");
		AppDriver d = AppDriver.launch();
		d.toLogin();
		d.click(R.id.iv_denglu).waitFor(New_Login_PageActivity.class);
		d.type(R.id.et_shoujihao1, phone).type(R.id.et_shurumima, "pw1234").click(R.id.re_denglu);
		d.afterLogin();
		// Exactly the server's one fund flow came down at login.
		List<FundFlowDTO> flows = SqliteOpretionTool.queryAll2(d.main, FundFlowDTO.class);
		assertEquals(1, flows.size());
		assertEquals(2500.0, flows.get(0).money, 0);
		assertEquals("甲贷", flows.get(0).platform);
		assertTrue(d.seen.contains("TipsActivity"));
		// DbName holds the signed-in phone.
		assertEquals(phone, prefs().getString("DbName", ""));
		assertFalse(prefs().getString("Authorization", "").isEmpty());
	}

	@Test
	public void phoneLoginChecksItsFieldsAndShowsAWrongPasswordRefusal() throws Exception {
		String phone = freshPhone();
		serverAccount(phone, "right1");
		AppDriver d = AppDriver.launch();
		d.toLogin();
		d.click(R.id.iv_denglu).waitFor(New_Login_PageActivity.class);
		// This number fails the app's phone check, so the password check is not reached.
		d.type(R.id.et_shoujihao1, "12812345678").click(R.id.re_denglu);
		assertEquals("手机号码格式不正确", toast());
		d.type(R.id.et_shoujihao1, phone).click(R.id.re_denglu);
		assertEquals("密码不能为空", toast());
		d.type(R.id.et_shurumima, "wrong1").click(R.id.re_denglu);
		// The server refuses the wrong password, so its toast comes asynchronously; the dialog
		// then carries the server's message.
		d.waitUntil("the refusal", () -> "登录失败".equals(toast()));
		assertEquals("用户不存在或者密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(d.current() instanceof New_Login_PageActivity);
		// A refused login stores no token.
		assertEquals("", prefs().getString("Authorization", ""));
	}

	@Test
	public void registrationWithTheServersCodeLogsInAsPhoneUserAndShowsTheTips() {
		AppDriver d = AppDriver.launch();
		d.toLogin();
		d.click(R.id.iv_denglu).waitFor(New_Login_PageActivity.class);
		d.click(R.id.ll_zhuce).waitFor(New_ZhuCeActivity.class);
		String phone = freshPhone();
		// The mismatch is caught while the code field still holds "1", so no server code is needed
		// to reach this check.
		d.type(R.id.et_shoujihao, phone).type(R.id.et_yanzhengma, "1").type(R.id.et_shezhimima, "aa1")
				.type(R.id.et_chongfumima, "aa2").click(R.id.re_xiayibu);
		assertEquals("两次密码不一致", toast());
		d.register(phone, "aa1");
		assertTrue(d.seen.contains("TipsActivity"));
		// The read's default is 1, so a value of 2 shows the app wrote the counter.
		assertEquals(2, prefs().getInt("timesTips", 1));
		assertEquals("ym", prefs().getString("LoginType", ""));
		assertEquals(phone, prefs().getString("ym_phone", ""));
		assertEquals(phone, prefs().getString("DbName", ""));
	}

	@Test
	public void passwordResetWithTheSmsCodeLetsTheNewPasswordIn() throws Exception {
		String phone = freshPhone();
		serverAccount(phone, "old111");
		AppDriver d = AppDriver.launch();
		d.toLogin();
		d.click(R.id.iv_denglu).waitFor(New_Login_PageActivity.class);
		d.click(R.id.tv_wjmm).waitFor(New_WangJiMiMaActivity.class);
		// The code already on record is noted so the newly sent one can be told apart from it.
		String before = AppDriver.server().lastCode(phone);
		d.type(R.id.et_shoujihao, phone).click(R.id.tv_num);
		d.type(R.id.et_yanzhengma, d.smsCode(phone, before)).type(R.id.et_shezhimima, "new222").click(R.id.re_queren);
		d.waitFor(New_Login_PageActivity.class);
		// A successful reset returns to the phone login page with this toast.
		assertEquals("密码修改成功!", toast());
		d.type(R.id.et_shoujihao1, phone).type(R.id.et_shurumima, "new222").click(R.id.re_denglu);
		d.afterLogin();
	}

	@Test
	public void weChatLoginThroughTheShareSdkStandIn() {
		String openId = "wx" + freshPhone();
		// These properties pick the user the WeChat sign-in reports; they are cleared in finally
		// so that later launches don't sign in as this user.
		System.setProperty("sharesdk.Wechat.userId", openId);
		System.setProperty("sharesdk.Wechat.userName", "微信用户");
		try {
			AppDriver d = AppDriver.launch();
			d.toLogin();
			d.click(R.id.iv_weixin).afterLogin();
			assertEquals("WeiXin", prefs().getString("LoginType", ""));
			assertEquals(openId, prefs().getString("wechat", ""));
			assertEquals(openId, prefs().getString("DbName", ""));
			assertEquals("微信用户", prefs().getString("nickname", ""));
		} finally {
			System.clearProperty("sharesdk.Wechat.userId");
			System.clearProperty("sharesdk.Wechat.userName");
		}
	}

	@Test
	public void anExpiredTokenAsksForLoginAgain_anotherWeChatAccountThenDownloadsItsOwnData() throws Exception {
		String first = "wx" + freshPhone(), second = "wx" + freshPhone();
		System.setProperty("sharesdk.Wechat.userId", first);
		try {
			AppDriver d = AppDriver.launch();
			d.toLogin();
			d.click(R.id.iv_weixin).afterLogin();
			// The server refuses this token, so the next server call asks for login again.
			prefs().edit().putString("Authorization", "expired").commit();
			Thread.sleep(600); // Tools.isFastDoubleClick drops taps within 500 ms
			d.click(R.id.ll_fivth).click(R.id.re_gerenxinxi).waitFor(New_GeRenZhongXin.class);
			d.view(R.id.re_gerenxinxi).performClick(); // asks the server for an upload token
			d.waitUntil("the login-again dialog", () -> AppDriver.dialog() instanceof AlertDialog);
			((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The confirmed dialog leads back to the first login screen.
			d.waitFor(New_LoginActivity.class);
			// Changing the property before the second tap makes the sign-in return the other user.
			System.setProperty("sharesdk.Wechat.userId", second);
			d.click(R.id.iv_weixin).afterLogin();
			// DbName now names the second user.
			assertEquals(second, prefs().getString("DbName", ""));
		} finally {
			System.clearProperty("sharesdk.Wechat.userId");
		}
	}

	@Test
	public void storedTokenLogsInAtOnce_aGesturePasswordFirstAsksForItsPattern() {
		AppDriver.loggedIn();
		AppDriver d = AppDriver.launch();
		// With a token already stored, the splash goes through login to main with no input.
		d.idleFor(5000).waitFor(New_MainActivity.class);
		assertEquals(Arrays.asList("New_LogoActivity", "New_LoginActivity", "New_MainActivity"), d.seen);

		// A stored pwd makes the next launch ask for this gesture pattern before main.
		prefs().edit().putString("pwd", "0124").commit();
		d = AppDriver.launch();
		d.idleFor(5000).waitFor(SolvePWDActivity.class);
		ViewGroup pad = (ViewGroup) d.view(R.id.container_pwd);
		// The pattern view is the last child of container_pwd; a wrong pattern keeps the lock
		// screen.
		d.idleFor(100).draw(pad.getChildAt(pad.getChildCount() - 1), "0125");
		assertTrue(d.current() instanceof SolvePWDActivity);
		d.idleFor(2000).draw(pad.getChildAt(pad.getChildCount() - 1), "0124");
		d.waitFor(New_MainActivity.class);
	}

	@Test
	public void forgottenGesturePasswordWipesTheAccountAndRestartsAtTheSplashOnce() {
		AppDriver.loggedIn();
		prefs().edit().putString("pwd", "0124").commit();
		AppDriver d = AppDriver.launch();
		d.idleFor(5000).waitFor(SolvePWDActivity.class);
		d.click(R.id.forgetPwd);
		((AlertDialog) AppDriver.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		d.settle();
		// Forgetting the pattern restarts at the splash once: a second New_LogoActivity is entered
		// and nothing after it.
		assertEquals(Arrays.asList("New_LogoActivity", "New_LoginActivity", "SolvePWDActivity", "New_LogoActivity"), d.seen);
		// Both the token and the gesture pattern are wiped.
		assertEquals("", prefs().getString("Authorization", ""));
		assertEquals("", prefs().getString("pwd", ""));
		// From the restarted splash, the normal path to login still works.
		d.toLogin();
	}

	@Test
	public void mainTabsSwitchFragmentsAndTheCentreButtonOpensSaveOne() throws Exception {
		AppDriver d = AppDriver.loggedIn();
		// JiZhangFragment is in fr_content before any tab is tapped.
		assertTrue(fragment(d) instanceof JiZhangFragment);
		Object[][] tabs = { { R.id.ll_second, FaXianFragment.class }, { R.id.ll_fivth, GengDuoFragment.class },
				{ R.id.ll_fourth, New_ZiChanFragment.class } };
		for (Object[] tab : tabs) {
			Thread.sleep(600); // Tools.isFastDoubleClick drops taps within 500 ms
			d.click((Integer) tab[0]);
			assertTrue(((Class<?>) tab[1]).isInstance(fragment(d)));
		}
		// Opening the ll_fourth tab last also entered New_ZiChanTipsActivity, which iv_tips
		// closes.
		assertEquals("New_ZiChanTipsActivity", d.seen.get(d.seen.size() - 1));
		d.click(R.id.iv_tips).waitFor(New_MainActivity.class);
		Thread.sleep(600);
		d.click(R.id.ll_third);
		// The centre tab ll_third opens the record form instead of changing the fragment.
		assertEquals("SaveOneActivity", d.seen.get(d.seen.size() - 1));
	}

	private static Fragment fragment(AppDriver d) {
		return d.main.getSupportFragmentManager().findFragmentById(R.id.fr_content);
	}
}
