/*
 * Shows the gesture-password settings screen, which has two panels and shows exactly one of them.
 * The "start" panel appears when the application's shared preferences hold no non-empty "pwd"
 * string, and the "set" panel appears when they do. Clicking "start" or "reset" opens
 * GesturePWDActivity with a "type" extra of SET or RESET. Clicking "not use" opens
 * SolvePWDActivity with NOTUSE, and the back area finishes the screen.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.umeng.analytics.MobclickAgent;

public class AboutPWDActivity extends Activity implements View.OnClickListener{
	TextView notUseTv;
	TextView startTv;
	TextView reSetTv;
	LinearLayout llBackAbout;
	LinearLayout startLinear;
	LinearLayout setLinear;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_about_pwd);
	initView ();
}
/**
 * The panel choice runs on every resume, not only in onCreate, so the screen is correct again
 * after the user returns from one of the screens it launches, since those may have changed the
 * stored password.
 */
protected void onResume() {
	super.onResume();
	setShow();
	 MobclickAgent.onResume(this);
}
	
		protected void onPause() {
	super.onPause();
	 MobclickAgent.onPause(this);
}
		/**
		 * 密码如果存在 设置界面显示  否则起用界面显示
		 */
		private void setShow(){
			if(getPWD()==true){
				startLinear.setVisibility(View.GONE);
				setLinear.setVisibility(View.VISIBLE);
			}else{
				startLinear.setVisibility(View.VISIBLE);
				setLinear.setVisibility(View.GONE);
			}
		}
		private void initView(){
			startLinear=(LinearLayout) findViewById(R.id.start_pwd);
			setLinear=(LinearLayout) findViewById(R.id.set_pwd_linear);
			startTv=(TextView) findViewById(R.id.start_pwd_tv);
			notUseTv=(TextView) findViewById(R.id.not_use_tv);
			reSetTv=(TextView) findViewById(R.id.reset_pwd_tv);
			llBackAbout=(LinearLayout) findViewById(R.id.ll_back_about);
			startTv.setOnClickListener(this);
			notUseTv.setOnClickListener(this);
			reSetTv.setOnClickListener(this);
			llBackAbout.setOnClickListener(this);
			
		}
		/**
		 * 返回是否有密码。
		 * @return  true 代表有密码
		 */
	private boolean getPWD(){
		boolean flag=false;
		// The default is the empty string, so a missing key and an empty stored value both count
		// as having no password.
		String pwdString=YuMiTouShouApplication.getInstance().sharereferences.getString("pwd", "");
		if(!pwdString.equals("")&&pwdString!=null){
			
			flag=true;
			}
		return flag;
		
	}
	/**
	 * RESET:重置密码。
	 * SET:设置密码
	 */	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back_about:
			finish();
			break;
		case R.id.start_pwd_tv:
			// The "type" extra picks the mode of the target screen; GesturePWDActivity is started
			// with SET here and with RESET in the reset branch below.
			Intent intent=new Intent(AboutPWDActivity.this,GesturePWDActivity.class);
			Bundle bd=new Bundle();
			bd.putString("type", "SET");
			intent.putExtras(bd);
			startActivity(intent);
			break;
		case R.id.not_use_tv:
			Intent intent2=new Intent(AboutPWDActivity.this,SolvePWDActivity.class);
			Bundle bundle=new Bundle();
			bundle.putString("type", "NOTUSE");
			intent2.putExtras(bundle);
			startActivity(intent2);
			break;
		case R.id.reset_pwd_tv:
			Intent intent3=new Intent(AboutPWDActivity.this,GesturePWDActivity.class);
			Bundle id=new Bundle();
			id.putString("type", "RESET");
			intent3.putExtras(id);
			startActivity(intent3);
			
			break;

		default:
			break;
		}
		
	}

}
