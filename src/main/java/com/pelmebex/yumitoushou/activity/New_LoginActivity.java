/*
 * Runs the login entry screen. A stored access token skips it entirely, and otherwise the user
 * logs in through WeChat, QQ or Weibo authorization or moves to the account login page. A
 * successful platform authorization records the platform type and user id, then posts a message to
 * a main-thread handler that exchanges the platform identity for a server access token. After the
 * token is stored, data is downloaded, member details are saved and the user goes on to the tips
 * or main screen. When the same identity logs in again with check_token set, the download is
 * skipped. Failures are reported through the same handler as a toast.
 */
package com.pelmebex.yumitoushou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.loopj.android.http.RequestParams;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.OAuthDTO;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.utils.DeviceUtil;
import com.pelmebex.yumitoushou.utils.DownLoadUtil;
import com.pelmebex.yumitoushou.utils.GsonUtils;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.view.CustomProgressDialog;

import java.util.HashMap;

public class New_LoginActivity extends Activity implements Handler.Callback,
		PlatformActionListener, View.OnClickListener {

	/**
	 * Handler message codes: error_note shows the failure toast and login_server starts the server
	 * login.
	 */
	private static final int error_note = 8;
	private static final int login_server = 10;
	private ImageView iv_weixin, iv_denglu, iv_qq, iv_weibo;
	Handler handler;
	String openId = "", nickname = "", headUrl = "";
	String token = "";
	/**
	 * Count read from "timesTips" with a default of 1. goMain uses it to show the tips screen only
	 * while it is 1.
	 */
	int times;
	/**
	 * Intent extra; when true, a login by the identity already stored in "DbName" returns straight
	 * to the main screen.
	 */
	boolean check_token = false;
	String nowToken = ""; // 第三方数据库名(openId)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ShareSDK is initialized before any platform object is created in onClick.
		ShareSDK.initSDK(this);
		setContentView(R.layout.layout_newlogin);
		check_token = getIntent().getBooleanExtra("check_token", false);
		times = YuMiTouShouApplication.getInstance().sharereferences.getInt(
				"timesTips", 1);
		initviews();
		initHandler();
		// autoLogin may start another screen and finish this one right after the views and handler
		// are set up.
		autoLogin();
	}
	// 是否自动登陆
	private void autoLogin() {
		// Any non-empty "Authorization" skips this screen. A stored "pwd" routes to
		// SolvePWDActivity with type "SOLVE"; otherwise the main screen opens with the "aotoLogin"
		// flag.
		String token = YuMiTouShouApplication.getInstance().sharereferences
				.getString("Authorization", "");
		if (!TextUtils.isEmpty(token)) {
			String pwd = YuMiTouShouApplication.getInstance().sharereferences
					.getString("pwd", "");
			Intent intent;
			if (!TextUtils.isEmpty(pwd)) {
				intent = new Intent(this, SolvePWDActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("type", "SOLVE");
				intent.putExtras(bundle);
			} else {
				intent = new Intent(this, New_MainActivity.class);
				intent.putExtra("aotoLogin", true);
			}
			startActivity(intent);
			finish();
		}
	}
	// 实例化view
	private void initviews() {
		iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
		iv_weixin.setOnClickListener(this);
		iv_qq = (ImageView) findViewById(R.id.iv_qq);
		iv_qq.setOnClickListener(this);
		iv_weibo = (ImageView) findViewById(R.id.iv_weibo);
		iv_weibo.setOnClickListener(this);
		iv_denglu = (ImageView) findViewById(R.id.iv_denglu);
		iv_denglu.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_denglu:
			Intent intent = new Intent(this, New_Login_PageActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_weixin:
			authorize(new Wechat(this));
			break;
		case R.id.iv_qq:
			authorize(new QQ(this));
			break;
		case R.id.iv_weibo:
			authorize(new SinaWeibo(this));
			break;
		default:
			break;
		}
	}
	@Override
	public void onCancel(Platform platform, int action) {

	}
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// Reads the user name, icon and id from the platform's local store after authorization;
		// the id also becomes nowToken, which is compared with and saved as "DbName".
		nickname = platform.getDb().getUserName(); // 获取名字
		headUrl = platform.getDb().getUserIcon(); // 获取用户头像
		openId = platform.getDb().getUserId();
		nowToken = openId;
		String loginType = platform.getDb().getPlatformNname();
		Log.e("", "nickname->" + nickname + ",headUrl->" + headUrl
				+ "类型->" + platform.getDb().getPlatformNname() + "三方openId->"
				+ openId);
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("thir_token", openId).commit();
		// Platform names are mapped to stored login types: "SinaWeibo" to "WeiBo", "QQ" to "QQ",
		// and any other name to "WeiXin".
		if (loginType.equals("SinaWeibo")) {
			YuMiTouShouApplication.getInstance().sharereferences.edit()
					.putString("LoginType", "WeiBo").commit();
		} else if (loginType.equals("QQ")) {
			YuMiTouShouApplication.getInstance().sharereferences.edit()
					.putString("LoginType", "QQ").commit();
		} else {
			YuMiTouShouApplication.getInstance().sharereferences.edit()
					.putString("LoginType", "WeiXin").commit();
		}
		// The server login is posted to the handler built in onCreate, so loginServer runs on the
		// main thread whatever thread this callback comes in on.
		handler.sendEmptyMessage(login_server);

	}
	@Override
	public void onError(Platform platform, int action, Throwable t) {
		
	}
	@Override
	public boolean handleMessage(Message arg0) {
		
		return false;
	}
	/** 执行授权,获取用户信息 */
	private void authorize(Platform plat) {
		plat.setPlatformActionListener(this);
		plat.SSOSetting(false); // true不使用SSO授权
		plat.authorize();
	}
	// 登陆服务器
	private void loginServer() {
		// Builds a grant_type "assertion" request that carries the app version code, the device
		// IMEI as client_id, the platform type, the platform profile and the openId.
		RequestParams params = new RequestParams();
		params.put("grant_type", "assertion");
		params.put("appid", "1");
		params.put("version",
				new StringBuilder(String.valueOf(DeviceUtil
						.getVersionCode(New_LoginActivity.this))).toString());
		params.put("client_id", DeviceUtil.getIMEI(New_LoginActivity.this));
		String thirdType = getThirdType();
		params.put("assertion_type", thirdType);
		params.put("nickname", nickname);
		params.put("headimgurl", headUrl);
		params.put("assertion", openId);
		AHttpClient.post("https://api.sample.example/v2/OAuth/access_token", params,
				new ResponseHandler(New_LoginActivity.this, true) {

					@Override
					public void onSuccess(String response) {
						super.onSuccess(response);
						if (!TextUtils.isEmpty(response)) {
							// A response that is empty or does not parse into an OAuthDTO is
							// dropped with no message. A DTO without a member counts as failure.
							OAuthDTO authDTO = GsonUtils.string2Obj(response,
									OAuthDTO.class);
							if (authDTO != null) {
								if (authDTO.getMember() == null) {
									errorNote();
								} else {
									loginSucOpe(authDTO);
								}
							}
						}
					}

					@Override
					public void onFailure(Throwable e, String response) {
						// Network or HTTP failures show the same failure toast as a missing
						// member.
						super.onFailure(e, response);
						errorNote();
					}

				}, this);
	}
	// 获取第三方登陆平台
	private String getThirdType() {
		// Converts the stored login type into the server's assertion_type. Any value other than
		// "QQ" or "WeiXin", including an empty one, maps to "WEIBO".
		String typeMe = YuMiTouShouApplication.getInstance().sharereferences
				.getString("LoginType", "");
		if (typeMe.equals("QQ")) {
			return "QQ";
		} else if (typeMe.equals("WeiXin")) {
			return "WECHAT";
		} else {
			return "WEIBO";
		}
	}
	// 登陆成功操作
	private void loginSucOpe(OAuthDTO authDTO) { // 登陆成功操作
		// The access token is stored before the check below, so it is saved on both the early
		// return and the download path.
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("Authorization", authDTO.getToken().getAccess_token())
				.commit();
		if (check_token) {
			String oldDbName = YuMiTouShouApplication.getInstance().sharereferences
					.getString("DbName", "");
			// Same stored identity as the last successful login, so the screen returns to the
			// existing main screen with CLEAR_TOP and skips the download and profile save.
			if (oldDbName.equals(nowToken)) {
				Intent dlIntent = new Intent(this, New_MainActivity.class);
				dlIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(dlIntent);
				finish();
				return;
			}
		}
		downLoadData(authDTO);
	}
	// 保存某些信息
	private void saveSomeInfo(OAuthDTO authDTO) {
		// Saves the server's member fields. An empty server nickname or avatar is then overwritten
		// with the value the platform returned.
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("first_time", authDTO.getMember().getFirst_time())
				.commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("nickname", authDTO.getMember().getNickname())
				.commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("headurl", authDTO.getMember().getHeadimgurl())
				.commit();
		if (TextUtils.isEmpty(authDTO.getMember().getNickname())) {
			YuMiTouShouApplication.getInstance().sharereferences.edit()
					.putString("nickname", nickname).commit();
		}
		if (TextUtils.isEmpty(authDTO.getMember().getHeadimgurl())) {
			YuMiTouShouApplication.getInstance().sharereferences.edit()
					.putString("headurl", headUrl).commit();
		}
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("qq", authDTO.getMember().getQq()).commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("wechat", authDTO.getMember().getWechat()).commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("weibo", authDTO.getMember().getWeibo()).commit();
		// Written here only after a successful download, so check_token matching in loginSucOpe
		// applies only to identities that finished a full login.
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("DbName", nowToken).commit(); // 三方数据库名
	}
	// 下载数据
	private void downLoadData(final OAuthDTO authDTO) {
		// Success saves the profile and then opens the next screen. Failure clears the stored
		// token, so autoLogin will not skip this screen on the next launch.
		new DownLoadUtil(this).downLoad(new DownLoadUtil.downLoadSucListner() {
			public void downSuc(CustomProgressDialog cuProDialog) {
				if (cuProDialog != null) {
					cuProDialog.dismiss();
				}
				saveSomeInfo(authDTO);
				goMain();
			};
			public void downFail(CustomProgressDialog cuProDialog) {
				if (cuProDialog != null) {
					cuProDialog.dismiss();
				}
				YuMiTouShouApplication.getInstance().sharereferences.edit()
						.putString("Authorization", "").commit();
				errorNote();
			};
		});
	}
	// 跳转到首页
	private void goMain() { // 进入主界面
		// Marks the session as logged in and not quit before leaving this screen.
		SharedPreferences.Editor editor = YuMiTouShouApplication.getInstance().sharereferences
				.edit();
		editor.putBoolean("Quit", false);
		editor.putBoolean("isLogin", true);
		editor.commit();
		// On the first login times is 1, so the tips screen opens and 2 is saved; later logins
		// read 2 and go straight to the main screen.
		if (times == 1) {
			Intent intent = new Intent(this, TipsActivity.class);
			startActivity(intent);
			finish();
			YuMiTouShouApplication.getInstance().sharereferences.edit()
					.putInt("timesTips", ++times).commit();
		} else {
			Intent intent = new Intent(this, New_MainActivity.class);
			startActivity(intent);
			finish();
		}
	}
	private void errorNote() { // 发送错误提示
		// The toast is shown through the handler, so errorNote can be called from network or
		// download callbacks.
		Message msg = new Message();
		msg.what = error_note;
		handler.sendMessage(msg);
	}
	@SuppressLint("HandlerLeak")
	private void initHandler() {
		this.handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case error_note:
					ToastUtil.showMessage(getApplicationContext(), "登录失败",
							false);
					break;
				case login_server:
					loginServer();
					break;
				default:
					break;
				}
			}
		};
	}
}
