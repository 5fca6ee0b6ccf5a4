/*
 * Lets a signed-in user change the password: tapping ll_back closes the screen and tapping
 * re_queren runs updatePWD. updatePWD calls checkInput, then posts the old, new and repeated
 * password to the change_password endpoint. When refused(response) is true the handler shows 修改失败
 * and keeps the screen open; otherwise it shows 修改成功 and finishes.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.utils.ToastUtil;

public class New_XiuGaiMiMaActivity extends Activity implements View.OnClickListener {
	private LinearLayout ll_back;
	private EditText et_old_pwd; 
	private EditText et_shezhimima; 
	private EditText et_chongfumima;
	private RelativeLayout re_queren;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiugaimima);
		
		initViews();
	}
	
	
	private void initViews() {
		ll_back = (LinearLayout)findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		
		// The old-password field is bound to the view whose id is et_shoujihao in
		// activity_xiugaimima.
		et_old_pwd = (EditText)findViewById(R.id.et_shoujihao);
		et_shezhimima = (EditText)findViewById(R.id.et_shezhimima);
		et_chongfumima = (EditText)findViewById(R.id.et_chongfumima);

		re_queren = (RelativeLayout)findViewById(R.id.re_queren);
		re_queren.setOnClickListener(this);
	}
	
	private void updatePWD(){
		if(checkInput()){
			RequestParams params = new RequestParams();
			// The three values are sent as typed; before sending, only emptiness is checked, and
			// the new and repeated passwords are not compared here.
			params.put("password", et_old_pwd.getEditableText().toString());
			params.put("newpassword", et_shezhimima.getEditableText().toString()); 
			params.put("repassword", et_chongfumima.getEditableText().toString()); 
			AHttpClient.post("https://api.app.example/v2/Account/change_password", params, new ResponseHandler(this, true){
				@Override
				public void onSuccess(String response) {
					super.onSuccess(response);
					// On a refused reply the user stays here with the typed values kept, so a
					// second tap resends them.
					if (refused(response)) {
						ToastUtil.showMessage(New_XiuGaiMiMaActivity.this, "修改失败", false);
						return;
					}
					ToastUtil.showMessage(New_XiuGaiMiMaActivity.this, "修改成功", false);
					New_XiuGaiMiMaActivity.this.finish();
				}
				@Override
				public void onFailure(Throwable error, String content) {
					super.onFailure(error, content);
				}
			}, this);
		}
	}
	/** 校验输入信息[旧密码][新密码][确认密码] */
	private boolean checkInput() {
		// Checks run in field order and stop at the first empty field, so one tap shows one toast;
		// with old and new both empty, only 旧密码不能为空 appears.
		boolean isGood = false;
		if (TextUtils.isEmpty(et_old_pwd.getEditableText().toString())) {
			ToastUtil.showMessage(this, "旧密码不能为空", false);
		}else if (TextUtils.isEmpty(et_shezhimima.getEditableText().toString())) {
			ToastUtil.showMessage(this, "新密码不能为空", false);
		}else if (TextUtils.isEmpty(et_chongfumima.getEditableText().toString())) {
			ToastUtil.showMessage(this, "确认密码不能为空", false);
		}else {
			isGood = true;
		}
		return isGood;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ll_back:
			finish();
			break;
		case R.id.re_queren:
			updatePWD();
			break;
		
		}
	}
}
