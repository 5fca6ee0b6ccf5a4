/*
 * Lets the user change the nickname, and only submits after a server availability check passes.
 * The field is filled from the "nick_name" intent extra before the text watcher is attached, so
 * that fill sends no check and isnickgood starts false. Each later edit clears isnickgood and, for
 * non-empty text, calls checkNick, whose reply sets it. Submit is ignored until isnickgood is
 * true; changeNick then posts the nickname, stores it under "nickname" in the app's shared
 * preferences on success, and finishes.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.loopj.android.http.RequestParams;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.utils.ToastUtil;

public class New_XiuGaiNiCheng extends Activity implements View.OnClickListener {
	private LinearLayout ll_back;
	private EditText et_nicheng;
	private RelativeLayout re_tijiao;
	String nick_name;
	TextWatcher textWatcher;
	boolean isnickgood;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiugainicheng);
		// initViews registers textWatcher on the field, so the watcher has to be built before that
		// call.
		initTextWatcher();
		nick_name = getIntent().getStringExtra("nick_name");
		initViews();
	}

	private void initTextWatcher() {
		textWatcher = new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}
			@Override
			public void afterTextChanged(Editable s) {
				// Each non-empty edit sends its own check request. Any edit clears the previous
				// result; clearing the field sends no request.
				isnickgood = false;
				if(!TextUtils.isEmpty(et_nicheng.getEditableText().toString())){
					checkNick();
				}
			}
		};
	}

	private void initViews() {
		et_nicheng = (EditText) findViewById(R.id.et_nicheng);
		et_nicheng.setOnClickListener(this);

		re_tijiao = (RelativeLayout) findViewById(R.id.re_tijiao);
		re_tijiao.setOnClickListener(this);

		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		
		// The name is set before addTextChangedListener below, so showing the current name
		// triggers no check; the user has to edit it before submit works.
		if (!TextUtils.isEmpty(nick_name)) {
			et_nicheng.setText(nick_name);
		}
		et_nicheng.addTextChangedListener(textWatcher);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.re_tijiao:
			// A tap while isnickgood is false, such as before any edit or while a check is
			// pending, is ignored and shows no toast.
			if(isnickgood){
				if(checkInput()){
					changeNick();
				}
			}
			break;
		}
	}

	private void changeNick() {
		// Captured as final so the success callback stores exactly the text that was sent, even if
		// the field changes meanwhile.
		final String nick = et_nicheng.getEditableText().toString();
		// 提交更改昵称请求
		RequestParams params = new RequestParams();
		params.put("nickname", nick);
		AHttpClient.post("https://api.app.example/v2/Account/change_nickname", params, new ResponseHandler(this, false) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				if (refused(response)) {
					// A refused reply is routed to onFailure, so both paths show the same 更改失败
					// toast.
					onFailure(null, response);
					return;
				}
				ToastUtil.showMessage(New_XiuGaiNiCheng.this, "更改成功", false);
				// commit() writes synchronously before finish(), so the next screen that reads
				// "nickname" sees the new value.
				YuMiTouShouApplication.getInstance().sharereferences.edit().putString("nickname", nick).commit();
				New_XiuGaiNiCheng.this.finish();
			}
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				ToastUtil.showMessage(New_XiuGaiNiCheng.this, "更改失败", false);
			}
		}, this);
	}

	/** 校验输入信息[昵称] */
	private boolean checkInput() {
		boolean isGood = false;
		if (TextUtils.isEmpty(et_nicheng.getEditableText().toString())) {
			ToastUtil.showMessage(this, "昵称不能为空", false);
		} else {
			isGood = true;
		}
		return isGood;
	}
	
	private void checkNick(){
		// Each request keeps its own copy of the text, so its reply can be compared with whatever
		// the field holds when it arrives.
		final String checked = et_nicheng.getEditableText().toString();
		RequestParams params = new RequestParams();
		params.put("nickname", checked);
		AHttpClient.post("https://api.app.example/v2/Account/check_nickname", params, new ResponseHandler(this, false) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				if (refused(response)) {
					onFailure(null, response);
					return;
				}
				ToastUtil.showMessage(New_XiuGaiNiCheng.this, "昵称可用", false);
				// isnickgood is set only when the checked text still matches the field.
				isnickgood = checked.equals(et_nicheng.getEditableText().toString());
			}
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				ToastUtil.showMessage(New_XiuGaiNiCheng.this, "昵称不可用", false);
				isnickgood = false;
			}
		}, this);
	}
}
