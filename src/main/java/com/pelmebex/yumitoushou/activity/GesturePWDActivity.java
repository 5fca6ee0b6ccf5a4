/*
 * Hosts a gesture-password drawing view that either sets or resets the stored password, depending
 * on the "type" extra from the caller: "RESET" means reset, and any other value means set.
 * onCreate reads that extra and sets the title in initView, builds the completion callback, then
 * creates a LocusPassWordView with mode 202 or 201 and adds it to the container. When drawing
 * completes, the callback stores the password in the application's shared preferences under "pwd"
 * and closes the screen.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.view.LocusPassWordView;
import com.umeng.analytics.MobclickAgent;

public class GesturePWDActivity extends Activity implements View.OnClickListener{
	LocusPassWordView.OnCompleteListener callBack;
	RelativeLayout viewGroLayout;
	RelativeLayout backButton;
	int screenH;
	int screenW;
	String pwd = "";
	String type = "";
	TextView titleTv;
	LinearLayout ll_back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mima);
		initView();
		// The callback must exist before clearAndAdd runs, because the view receives the callBack
		// reference when it is constructed. The int argument of onComplete is ignored.
		callBack = new LocusPassWordView.OnCompleteListener() {
		@Override
		public void onComplete(String password, int type) {
			final SharedPreferences.Editor editor = YuMiTouShouApplication.getInstance().sharereferences
					.edit();
			editor.putString("pwd", password);
			// commit writes synchronously, so the password is stored before the activity finishes.
			editor.commit();
			finish();
		  }
		};
		clearAndAdd();
		
	}
	
	
	private void initView() {
		ll_back = (LinearLayout)findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		viewGroLayout = (RelativeLayout) findViewById(R.id.containerRelea);
		titleTv = (TextView)findViewById(R.id.title2);
		screenW = YuMiTouShouApplication.getInstance().screenW;
	    screenH = YuMiTouShouApplication.getInstance().screenH;
	    // The launching intent must carry extras with a "type" string; without them this line
	    // throws.
	    type = getIntent().getExtras().getString("type");
		if(type.equals("RESET")){
			titleTv.setText("修改密码");
		}else{
			titleTv.setText("设置密码");
			
		}
	}


	private void clearAndAdd() {
		LocusPassWordView cuView = null;
		if(type.equals("RESET")){
			cuView = new LocusPassWordView(getApplicationContext(), 202,
					callBack);
		}else{
			cuView = new LocusPassWordView(getApplicationContext(), 201,
					callBack);
		}
		// The drawing area spans the full screen width and four fifths of the height, so a
		// 1080x1920 screen gives 1080x1536.
		RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(
				screenW, screenH*4/5);
		cuView.setLayoutParams(pa);
		viewGroLayout.addView(cuView);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;

		default:
			break;
		}
	}


	@Override
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
}
