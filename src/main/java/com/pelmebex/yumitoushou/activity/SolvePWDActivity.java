/*
 * Hosts a gesture-pattern screen whose behaviour depends on the "type" string extra in the
 * launching intent. onCreate builds the completion callback first, because initView passes it into
 * the LocusPassWordView it creates. When a pattern is completed, "SOLVE" opens New_MainActivity
 * and "NOTUSE" blanks the saved "pwd" preference; in both cases the screen then closes. The
 * forget-password link asks for confirmation. On confirmation, newQuit wipes the stored pattern,
 * the local database rows and the account preferences before New_LogoActivity is started.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.ModelDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.view.LocusPassWordView;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description 密码相关的页面
 * 
 */
public class SolvePWDActivity extends Activity implements View.OnClickListener {
	RelativeLayout viewGroLayout;
	TextView titleTv;
	LinearLayout backLin;
	int screenW;
	int screenH;
	TextView forgetPWD;
	/**
	 * Assigned in onCreate before initView runs, because initView hands it to the pattern view's
	 * constructor.
	 */
	LocusPassWordView.OnCompleteListener callBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_self_pwd);
		
		callBack = new LocusPassWordView.OnCompleteListener() {
			@Override
			public void onComplete(String str, int method) {
				// The type extra is read again at completion time rather than cached. Any value
				// other than "SOLVE" or "NOTUSE" skips both branches and only finishes.
				String type = getIntent().getExtras().getString("type");
				if (type.equals("SOLVE")) {
					// 进入首页
					Intent intent = new Intent(SolvePWDActivity.this,
							New_MainActivity.class);
					startActivity(intent);

				} else if (type.equals("NOTUSE")) {
					// 禁用密码，清空保存的密码
					SharedPreferences.Editor editor = YuMiTouShouApplication.getInstance().sharereferences
							.edit();
					// Storing an empty string clears the saved pattern instead of removing the
					// key. commit writes synchronously before the toast and finish.
					editor.putString("pwd", "");
					editor.commit();
					ToastUtil.showMessage(getApplicationContext(), "已禁用", false);
				}
				// Runs after every completed draw whatever the type, so this screen does not stay
				// on the back stack.
				finish();
			}
		};
		initView();
	}

	private void initView() {
		// 这里会不会受屏幕方向的影响，影响LinearLayout.LayoutParams
		screenW = YuMiTouShouApplication.getInstance().screenW;
		screenH = YuMiTouShouApplication.getInstance().screenH;

		viewGroLayout = (RelativeLayout) findViewById(R.id.container_pwd);
		titleTv = (TextView) findViewById(R.id.title_pwd);
		backLin = (LinearLayout) findViewById(R.id.back_ll);
		forgetPWD = (TextView) findViewById(R.id.forgetPwd);

		forgetPWD.setOnClickListener(this);
		backLin.setOnClickListener(this);

		LocusPassWordView cuView = new LocusPassWordView(
				getApplicationContext(), 200, callBack);
		// Full screen width and four fifths of the height; for example, 1080x1920 gives 1080x1536.
		// Both values come from the application singleton, not from this window.
		RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(screenW, screenH * 4 / 5);
		cuView.setLayoutParams(pa);
		viewGroLayout.addView(cuView);

		// Only the NOTUSE case changes the title; other types keep the layout's default.
		if (getIntent().getExtras().getString("type").equals("NOTUSE")) {
			titleTv.setText("禁用密码");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_ll:
			this.finish();
			break;
		case R.id.forgetPwd:
			// Nothing is cleared unless the positive button is pressed; the negative button's
			// empty handler just lets the dialog close.
			new AlertDialog.Builder(this)
					.setTitle("提示")
					.setMessage("确认清除帐号重新登录吗?")
					.setPositiveButton("确定",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// newQuit's commits and deletes run synchronously, so the data
									// is already cleared when New_LogoActivity is launched.
									newQuit();
									Intent intent = new Intent(
											SolvePWDActivity.this,
											New_LogoActivity.class);
									startActivity(intent);
									finish();
								}
							})
					.setNegativeButton("取消",
							new android.content.DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).show();
			break;

		default:
			break;
		}
	}

	/**
	 * Clears the pattern first, then calls deleteAllTable, then issues explicit DELETE statements
	 * for five tables through getSumByCloum. It finishes by blanking ten account keys, each with
	 * its own edit and commit.
	 */
	private void newQuit() {
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("pwd", "").commit();
		// 重置数据库
		QueryBySqlUtil.deleteAllTable(this);
		String sqlSaveDelete = "DELETE from saveonedto";
		QueryBySqlUtil.getSumByCloum(sqlSaveDelete, this, SaveOneDTO.class);
		String sqlCalDelete = "DELETE from calaccuraldto";
		QueryBySqlUtil.getSumByCloum(sqlCalDelete, this, CalAccuralDTO.class);
		String sqlModelDelete = "DELETE from modeldto";
		QueryBySqlUtil.getSumByCloum(sqlModelDelete, this, ModelDTO.class);
		String sqlZiJinStrDelete = "DELETE from FundFlowDTO";
		QueryBySqlUtil.getSumByCloum(sqlZiJinStrDelete, this, ModelDTO.class);
		String sqlPlaceStrDelete = "DELETE from placedto";
		QueryBySqlUtil.getSumByCloum(sqlPlaceStrDelete, this, ModelDTO.class);

		// 重置用户信息
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("Authorization", "").commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("nickname", "").commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("nick_name", "").commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("first_time", "").commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("headurl", "").commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("head_url", "").commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("qq", "").commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("wechat", "").commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("weibo", "").commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("LoginType", "").commit();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Analytics tracking is paired: onResume here and onPause below both report each visit.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
