/*
 * Covers the personal-centre screens reached from the fifth tab: a new avatar from a gallery pick
 * and crop that ends in an upload, a nickname change after an availability check, a phone
 * account's password change, and third-party login bindings. profile opens the screen for a new
 * logged-in account through MoreTabTest.tab. started takes a result-requesting intent off
 * Robolectric's queues so the test can answer it with receiveResult, and field reads private
 * members of a screen by reflection. Third-party logins get their user id from a sharesdk system
 * property, set only around the login step and cleared in finally.
 */
package com.pelmebex.yumitoushou;

import static com.pelmebex.yumitoushou.AppDriver.prefs;
import static com.pelmebex.yumitoushou.AppDriver.text;
import static com.pelmebex.yumitoushou.AppDriver.toast;
import static com.pelmebex.yumitoushou.MoreTabTest.confirm;
import static com.pelmebex.yumitoushou.MoreTabTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import com.pelmebex.yumitoushou.activity.New_DiSanFangAcitivity;
import com.pelmebex.yumitoushou.activity.New_GeRenZhongXin;
import com.pelmebex.yumitoushou.activity.New_XiuGaiMiMaActivity;
import com.pelmebex.yumitoushou.activity.New_XiuGaiNiCheng;
import com.pelmebex.yumitoushou.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The personal centre: avatar, nickname, password, third-party bindings. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileTest {

	static AppDriver profile() throws Exception {
		// Callers get back the driver already on the personal-centre activity.
		AppDriver d = tab(R.id.ll_fivth);
		d.click(R.id.re_gerenxinxi).waitFor(New_GeRenZhongXin.class);
		return d;
	}

	@Test
	public void avatarFromTheGalleryIsCroppedUploadedToQiniuAndSetOnTheServer() throws Exception {
		AppDriver d = profile();
		// External storage is reported as mounted before the avatar flow starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		New_GeRenZhongXin screen = (New_GeRenZhongXin) d.current();
		d.view(R.id.re_gerenxinxi).performClick();
		// Clicking the avatar row first fetches an upload token. Only once qiniuToken is set is
		// the private headPop popup used to choose the gallery.
		d.waitUntil("the upload token", () -> field(screen, "qiniuToken") != null);
		PopupWindow pop = (PopupWindow) field(screen, "headPop");
		pop.getContentView().findViewById(R.id.ll_fromlocal).performClick();
		ShadowActivity shadow = shadowOf(screen);
		// The pick is answered with a content URI. The screen then asks for a crop with a 160 px
		// output, answered with a 160x160 bitmap in the data extra.
		Intent pick = started(shadow);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = started(shadow);
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(160, crop.getIntExtra("outputX", 0));
		shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888)));
		// After the upload, the headurl preference must point under the server's files path, and
		// that URL must answer HTTP 200.
		d.waitUntil("the new avatar", () -> "头像上传成功!".equals(toast()));
		String head = prefs().getString("headurl", "");
		assertTrue(head, head.startsWith(AppDriver.server().baseUrl() + "/files/avatar_background_url"));
		assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(head).openConnection()).getResponseCode());
	}

	/** The system screen the activity asked for (taken off both queues, so AppDriver does not start it). */
	static Intent started(ShadowActivity shadow) {
		// The application queue's entry is discarded. The activity's for-result entry supplies the
		// intent that receiveResult must be given back.
		shadowOf(AppDriver.app()).getNextStartedActivity();
		return shadow.getNextStartedActivityForResult().intent;
	}

	static Object field(Object o, String name) throws Exception {
		// Only the runtime class's own declared fields are searched, so a field inherited from a
		// superclass throws NoSuchFieldException.
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void nicknameIsCheckedForUseThenChanged() throws Exception {
		// A second server account is created whose nickname the test then tries to take. The name
		// is built from 投手 plus that phone's characters from index 7 on, and is expected to be
		// already in use.
		String taken = AppDriver.freshPhone();
		AppDriver.serverAccount(taken, "pw1234");
		AppDriver d = profile();
		String old = text(d, R.id.nick_tv);
		d.click(R.id.re_nicheng).waitFor(New_XiuGaiNiCheng.class);
		assertEquals(old, text(d, R.id.et_nicheng));
		d.type(R.id.et_nicheng, "投手" + taken.substring(7));
		// Availability is checked as the text is typed and reported by toast. While the name is
		// refused, submitting stays on the screen.
		d.waitUntil("the refusal", () -> ShadowToast.showedToast("昵称不可用"));
		d.click(R.id.re_tijiao);
		assertTrue(d.current() instanceof New_XiuGaiNiCheng);
		d.type(R.id.et_nicheng, "新名字" + taken.substring(7));
		d.waitUntil("the approval", () -> ShadowToast.showedToast("昵称可用"));
		d.click(R.id.re_tijiao).waitFor(New_GeRenZhongXin.class);
		assertEquals("更改成功", toast());
		assertEquals("新名字" + taken.substring(7), prefs().getString("nickname", ""));
		assertEquals("新名字" + taken.substring(7), text(d, R.id.nick_tv));
		// Back on the tab, the user name shows the new nickname, and the account type label is
		// that of a phone account.
		d.click(R.id.ll_back);
		assertEquals("新名字" + taken.substring(7), text(d, R.id.user_name));
		assertEquals("玉米用户", text(d, R.id.tv_yonghuleixing));
	}

	@Test
	public void phoneAccountSeesThePasswordRow_aWrongOldPasswordIsRefused_theNewOneLogsIn() throws Exception {
		// Registers through the UI rather than loggedIn, so the old password is known. The 600 ms
		// sleep gets past the double-tap filter before the tab click.
		AppDriver d = AppDriver.launch();
		String phone = AppDriver.freshPhone();
		d.register(phone, "old111");
		Thread.sleep(600);
		d.click(R.id.ll_fivth).click(R.id.re_gerenxinxi).waitFor(New_GeRenZhongXin.class);
		assertEquals(View.VISIBLE, d.view(R.id.re_mima).getVisibility());
		d.click(R.id.re_mima).waitFor(New_XiuGaiMiMaActivity.class);
		// et_shoujihao holds the old password on this screen. A wrong one is refused by the
		// server, and the screen stays open.
		d.type(R.id.et_shoujihao, "bad000").type(R.id.et_shezhimima, "new222").type(R.id.et_chongfumima, "new222").click(R.id.re_queren);
		d.waitUntil("the refusal", () -> "原密码错误".equals(toast()));
		assertTrue(d.current() instanceof New_XiuGaiMiMaActivity);
		d.type(R.id.et_shoujihao, "old111").click(R.id.re_queren);
		d.waitFor(New_GeRenZhongXin.class);
		assertEquals("修改成功", toast());
		// The new password is proven by logging in directly against the server's token endpoint.
		String r = AppDriver.http("/v2/OAuth/access_token", null, "grant_type", "password", "account", phone, "password", "new222");
		assertTrue(r, r.contains("access_token"));
	}

	@Test
	public void weChatUserHasNoPasswordRow_andCannotUnbindItsOnlyLogin() throws Exception {
		String openId = "wx" + AppDriver.freshPhone();
		// The WeChat login takes its user id from this property, which is set only around the
		// login and cleared in finally.
		System.setProperty("sharesdk.Wechat.userId", openId);
		AppDriver d = AppDriver.launch();
		try {
			d.toLogin();
			d.click(R.id.iv_weixin).afterLogin();
		} finally {
			System.clearProperty("sharesdk.Wechat.userId");
		}
		Thread.sleep(600);
		d.click(R.id.ll_fivth);
		assertEquals("微信用户", text(d, R.id.tv_yonghuleixing));
		d.click(R.id.re_gerenxinxi).waitFor(New_GeRenZhongXin.class);
		// A WeChat account shows no password row. Tapping its binding opens no dialog and keeps
		// the binding, since it is the account's only login.
		assertEquals(View.GONE, d.view(R.id.re_mima).getVisibility());
		d.click(R.id.re_disanfang).waitFor(New_DiSanFangAcitivity.class);
		assertEquals("已绑定", text(d, R.id.tv_bd2));
		d.click(R.id.we_re);
		assertEquals(null, AppDriver.dialog());
		assertEquals(openId, prefs().getString("wechat", ""));
	}

	@Test
	public void qqIsBoundThroughShareSdkAndUnboundAfterConfirming() throws Exception {
		AppDriver d = profile();
		d.click(R.id.re_disanfang).waitFor(New_DiSanFangAcitivity.class);
		assertEquals("未绑定", text(d, R.id.tv_bd1));
		String openId = "qq" + AppDriver.freshPhone();
		System.setProperty("sharesdk.QQ.userId", openId);
		try {
			// Binding QQ stores its id in the qq preference. Unbinding asks for confirmation, then
			// clears it, and the WeChat row stays unbound throughout.
			d.click(R.id.qq_re);
			d.waitUntil("the binding", () -> "已绑定".equals(text(d, R.id.tv_bd1)));
		} finally {
			System.clearProperty("sharesdk.QQ.userId");
		}
		assertEquals(openId, prefs().getString("qq", ""));
		d.click(R.id.qq_re);
		confirm(d);
		d.waitUntil("the unbinding", () -> "未绑定".equals(text(d, R.id.tv_bd1)));
		assertEquals("", prefs().getString("qq", ""));
		assertEquals("未绑定", text(d, R.id.tv_bd2));
	}
}
