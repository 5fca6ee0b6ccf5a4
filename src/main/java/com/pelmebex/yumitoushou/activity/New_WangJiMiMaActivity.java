/*
 * Lets a user reset a password with a phone number, an SMS verification code and a new password.
 * Tapping tv_num checks the number, disables the button, starts a 60-second countdown driven by
 * the Handler and requests a code from the server. Tapping re_queren checks all three fields and
 * posts them, and the screen closes when the server answers with result "ok". onDestroy clears the
 * Handler's queue, so no countdown tick reaches the views after the activity is gone.
 */
package com.pelmebex.yumitoushou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class New_WangJiMiMaActivity extends Activity implements View.OnClickListener {

	private LinearLayout ll_back;
	private EditText et_shoujihao, et_shezhimima, et_yanzhengma;
	private RelativeLayout re_queren;
	private TextView tv_num;
	/**
	 * Seconds left in the code countdown; set back to 60 when the countdown ends.
	 */
	private Integer timenum = 60;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wangjimima);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Drops pending countdown messages so handleMessage does not run after the activity is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void initViews() {
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		et_shoujihao = (EditText) findViewById(R.id.et_shoujihao);
		et_shezhimima = (EditText) findViewById(R.id.et_shezhimima);
		et_yanzhengma = (EditText) findViewById(R.id.et_yanzhengma);
		tv_num = (TextView) findViewById(R.id.tv_num);
		tv_num.setOnClickListener(this);
		re_queren = (RelativeLayout) findViewById(R.id.re_queren);
		re_queren.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.tv_num:
			// The button is disabled first to block double taps and is re-enabled here only for an
			// invalid number; otherwise it stays disabled until the countdown ends, whatever the
			// request returns.
			tv_num.setClickable(false);
			if (checkNumber()) {
				tv_num.setBackgroundResource(R.drawable.grey_bg_shape20);
				getCheckCode();
			}else {
				tv_num.setClickable(true);
				ToastUtil.showMessage(this, "手机号码格式不对!", false);
				return;
			}
			break;
		case R.id.re_queren:
			updatePWD();
			break;

		default:
			break;
		}
	}

	private void updatePWD() {
		if (checkInput()) {
			RequestParams params = new RequestParams();
			params.put("account", et_shoujihao.getEditableText().toString());
			params.put("newpassword",et_shezhimima.getEditableText().toString());
			params.put("code", et_yanzhengma.getEditableText().toString());
			AHttpClient.post("https://api.app.example/v2/Account/find_password", params,
					new ResponseHandler(this, true) {
						@Override
						public void onSuccess(String response) {
							super.onSuccess(response);
							if (!TextUtils.isEmpty(response)) {
								try {
									JSONObject jso = new JSONObject(response);
									// Only result "ok" counts as success, and any other value
									// shows the network error toast; a missing result key throws a
									// JSONException, which is only printed.
									if (jso.getString("result").equals("ok")) {
										ToastUtil.showMessage(New_WangJiMiMaActivity.this, "密码修改成功!", false);
										New_WangJiMiMaActivity.this.finish();
									}else {
										ToastUtil.showMessage(New_WangJiMiMaActivity.this, "出错了,请检查网络后重试~", false);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
						@Override
						public void onFailure(Throwable e, String response) {
							super.onFailure(e, response);
							ToastUtil.showMessage(New_WangJiMiMaActivity.this, "出错了,请检查网络后重试~", false);
						}
					}, this);
		}
	}

	private boolean checkNumber() {
		boolean a;
		String phone = et_shoujihao.getEditableText().toString();
		// Accepts exactly 11 digits that start with 1 and have 3 to 9 as the second digit; a
		// 10-digit number, or one whose second digit is 2, fails.
		Pattern regex = Pattern.compile("^1[3-9]\\d{9}$");
		Matcher matcher = regex.matcher(phone);
		a = matcher.matches();
		if (a) {
			return true;
		} else
			return false;
	}

	// 检查输入是否正确
	private boolean checkInput() {
		// The checks run in order, and only the message for the first failing field is shown.
		if (!checkNumber(et_shoujihao.getEditableText().toString())) {			
			ToastUtil.showMessage(this, "手机号码格式不正确", false);
		} else if (TextUtils.isEmpty(et_yanzhengma.getEditableText().toString())) {
			ToastUtil.showMessage(this, "验证码不能为空", false);
		} else if (TextUtils.isEmpty(et_shezhimima.getEditableText().toString())) {
			ToastUtil.showMessage(this, "新密码不能为空", false);
		} else
			return true;
		return false;
	}

	/**
	 * Applies the same phone rule as the no-argument checkNumber, but to a given string.
	 */
	private boolean checkNumber(String phone) {
		boolean a;
		Pattern regex = Pattern.compile("^1[3-9]\\d{9}$");
		Matcher matcher = regex.matcher(phone);
		a = matcher.matches();
		if (a) {
			return true;
		} else
			return false;
	}

	private void getCheckCode() {
		// The first tick fires after 100 ms, so the label changes almost at once; the code request
		// is sent regardless of the countdown.
		Message message = handler.obtainMessage(1);   
		handler.sendMessageDelayed(message, 100); 
		RequestParams params = new RequestParams();
		params.put("account", et_shoujihao.getEditableText().toString());
		AHttpClient.post("https://api.app.example/v2/Account/sendcode", params, new ResponseHandler(this,true) {
			public void onSuccess(String response) {
				super.onSuccess(response);
				if (TextUtils.isEmpty(response)) {
					return;
				} else {
					try {
						JSONObject jso = new JSONObject(response);
						if (jso.getString("result").equals("ok")) {
							ToastUtil.showMessage(New_WangJiMiMaActivity.this,"验证码发送成功，请在短信查收!", false);
						}else {
							ToastUtil.showMessage(New_WangJiMiMaActivity.this,"验证码发送失败，请稍后再试!", false);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					} 
				}
			}
			@Override
			public void onFailure(Throwable e, String response) {
				super.onFailure(e, response);
				ToastUtil.showMessage(New_WangJiMiMaActivity.this,"验证码发送失败，请稍后再试!", false);
			}
		}, this);
	}

		final Handler handler = new Handler(){
			@SuppressLint("ResourceAsColor") 
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// For example, the first tick shows 59, and each later tick comes a second
					// after the one before. The tick that shows 0 still schedules one more, which
					// drops timenum to -1; that label is replaced at once by the reset text, so
					// the button comes back about 60 seconds after the tap.
					timenum--;
					tv_num.setText("还有("+String.valueOf(timenum)+")秒");
					if (timenum.intValue() >=0) {
						Message message = handler.obtainMessage(1);   
						handler.sendMessageDelayed(message, 1000);   
					}else {
						tv_num.setText("获取验证码");
						tv_num.setClickable(true);
						tv_num.setBackgroundResource(R.drawable.blue_deep_bg_shape);
						timenum = 60;
					}
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
}
