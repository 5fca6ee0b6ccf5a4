/*
 * Registers a new account by phone number. Tapping tv_num validates the number with checkNumber,
 * starts a countdown on the handler and posts sendcode; the handler ticks once a second and
 * re-enables tv_num when the count runs out. Tapping re_xiayibu runs checkInput and posts the
 * create request. registSucOp stores a parsed OAuthDTO in the app's shared preferences, and
 * DownLoadUtil then fetches data. A successful download marks the user logged in and opens
 * TipsActivity or New_MainActivity depending on "timesTips"; a failed one shows a toast through
 * the handler.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class New_ZhuCeActivity extends Activity implements View.OnClickListener {
	private LinearLayout ll_back;
	private LinearLayout ll_denglu;
	private EditText et_shoujihao;
	private EditText et_yanzhengma;
	private EditText et_shezhimima;
	private EditText et_chongfumima;
	private RelativeLayout re_xiayibu;
	private TextView tv_num;
	
	/**验证码发送号码**/
	private String number;
	
	/**
	 * Seconds left on the resend countdown; the handler lowers it on each tick and sets it back to
	 * 60 when the countdown ends.
	 */
	private Integer timenum=60;
	
	/**
	 * Read once when the activity object is built, defaulting to 1 when the key is absent; goMain
	 * compares it with 1.
	 */
	int times = YuMiTouShouApplication.getInstance().sharereferences.getInt("timesTips", 1);
	/**
	 * Built without a Looper, so it handles messages on the thread that creates the activity and
	 * may update views. Message 1 is a countdown tick and 10086 shows a login-failure toast.
	 */
	final Handler handler = new Handler()
	{

		@SuppressLint("ResourceAsColor")
		@Override
		public void handleMessage(Message msg)
		{
			//这里的信息主要从Message中取出
			switch (msg.what)
			{
				case 1:
					timenum--;
					tv_num.setText("还有("+String.valueOf(timenum)+")秒");//循环读秒 通过计数器变化过渡
					// Traced from 60: the first tick shows 59, and the tick that shows 0 still
					// schedules another. The next tick lowers the count to -1, and the else branch
					// replaces the text and resets it to 60, so there are 61 ticks in all.
					if(timenum>=0)
					{
						Message timemr = handler.obtainMessage(1);//重复发送
						handler.sendMessageDelayed(timemr, 1000);
					}else{
						tv_num.setText("获取验证码");
						tv_num.setClickable(true);
						tv_num.setBackgroundResource(R.drawable.blue_deep_bg_shape);
						timenum = 60;
					}
					break;
				case 10086:
					ToastUtil.showMessage(getApplicationContext(), "登录失败", false);
					break;
			}
			super.handleMessage(msg);
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newzhuce);
		
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Removes pending ticks and toast messages, so none of them reaches the views after the
		// screen is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	private void initViews() {
		
		ll_back = (LinearLayout)findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		
		ll_denglu = (LinearLayout)findViewById(R.id.ll_denglu);
		ll_denglu.setOnClickListener(this);
		
		tv_num = (TextView)findViewById(R.id.tv_num);
		tv_num.setOnClickListener(this);
		
		re_xiayibu = (RelativeLayout)findViewById(R.id.re_xiayibu);
		re_xiayibu.setOnClickListener(this);
		
		et_shoujihao = ((EditText)findViewById(R.id.et_shoujihao));
		et_yanzhengma = ((EditText)findViewById(R.id.et_yanzhengma));
		et_shezhimima = ((EditText)findViewById(R.id.et_shezhimima));
		et_chongfumima = ((EditText)findViewById(R.id.et_chongfumima));
	}
	
	/** 点击处理：返回、登录、获取验证码、注册 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ll_back:
			finish();
			break;
        case R.id.ll_denglu:
        	Intent intent = new Intent(this,New_Login_PageActivity.class);
        	startActivity(intent);
        	break;
		case R.id.tv_num:
			// tv_num is disabled before validation so further taps are ignored while a code is
			// requested; it is re-enabled at once for a bad number, otherwise only when the
			// countdown ends.
			tv_num.setClickable(false);
			number = et_shoujihao.getEditableText().toString();
			if(checkNumber(number)){
				tv_num.setBackgroundResource(R.drawable.grey_bg_shape20);
				//手机号码合法，请求获取验证码
				getCheckCode();
			}else{
				tv_num.setClickable(true);
				ToastUtil.showMessage(this, "手机号码格式不对!", false);
			}
			break;
		case R.id.re_xiayibu:
			regServer();
			break;
		}
	}
	
	private void regServer(){
		if(checkInput()){
			RequestParams params = new RequestParams();
			params.put("code", et_yanzhengma.getEditableText().toString());
			// appid is fixed at "1"; version and did come from DeviceUtil, and the version code
			// becomes a string by appending "".
			params.put("appid", "1");
			params.put("version", DeviceUtil.getVersionCode(this)+"");
			params.put("did", DeviceUtil.getIMEI(this));
			params.put("account", et_shoujihao.getEditableText().toString());
			params.put("password", et_shezhimima.getEditableText().toString());   
			params.put("repassword", et_chongfumima.getEditableText().toString());
			AHttpClient.post("https://api.app.example/v2/Account/create", params, new ResponseHandler(this, true){
				@Override
				public void onSuccess(String response) {
					super.onSuccess(response);
					// An empty response, or one for which GsonUtils returns null, leaves the
					// screen as it is and shows no message.
					if (!TextUtils.isEmpty(response)) {
						OAuthDTO authdto = GsonUtils.string2Obj(response, OAuthDTO.class);
						if (authdto != null) {
							registSucOp(authdto);
						}
					}
				}
				@Override
				public void onFailure(Throwable error, String content) {
					super.onFailure(error, content);
				}
			}, this);
		}
	}
	
	/**
	 * Token, nickname, first login time and the phone login keys are each committed before the data
	 * download. A failed download later blanks only the token.
	 */
	private void registSucOp(OAuthDTO authdto) {
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("Authorization",authdto.getToken().getAccess_token()).commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("nickname",authdto.getMember().getNickname()).commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit()
				.putString("first_time",authdto.getMember().getFirst_time()).commit();
		// LoginType is set to "ym", and the typed phone number is stored under both ym_phone and
		// DbName.
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("LoginType", "ym")
				.putString("ym_phone", et_shoujihao.getEditableText().toString())
				.putString("DbName", et_shoujihao.getEditableText().toString()).commit();
		
		// 下载数据
		downLoadData(authdto);
	}
	
	private void downLoadData(OAuthDTO authdto){
		DownLoadUtil downLoadUtil = new DownLoadUtil(this);
		downLoadUtil.downLoad(new DownLoadUtil.downLoadSucListner(){
			// 下载成功跳转主页，失败则报错
			@Override
			public void downSuc(CustomProgressDialog cuProDialog) {
				if(cuProDialog != null){
					cuProDialog.dismiss();
				}
				goMain();
			}
			
			@Override
			public void downFail(CustomProgressDialog cuProDialog) {
				if(cuProDialog != null){
					cuProDialog.dismiss();
				}
				errorNote();
				YuMiTouShouApplication.getInstance().sharereferences.edit().putString("Authorization", "").commit();
			}
		});
	}
	
	private void goMain() {
		// Quit false and isLogin true are committed before either branch leaves the screen.
		SharedPreferences.Editor editor = YuMiTouShouApplication.getInstance().sharereferences.edit();
		editor.putBoolean("Quit", false);
		editor.putBoolean("isLogin", true);
		editor.commit();

		//这个times是指引页的times = 1
		if (times == 1) {
			Log.e("log", "引导页");
			Intent intent = new Intent(this,TipsActivity.class);
			startActivity(intent);
			finish();
			//需要加1 传times的值不能为1
			YuMiTouShouApplication.getInstance().sharereferences.edit().putInt("timesTips", ++times).commit();
		}else{
			Log.e("log", "no引导页");
			Intent intent = new Intent(this,New_MainActivity.class);
			startActivity(intent);
			finish();
		}
		
	}
	
	private void getCheckCode() {
		// The countdown starts 100 ms before the request and a failed send does not stop it, so
		// tv_num stays disabled for the full countdown.
		Message tem = handler.obtainMessage(1);//开始倒计时
		handler.sendMessageDelayed(tem, 100);
		RequestParams params = new RequestParams();
		params.put("account", number);
		AHttpClient.post("https://api.app.example/v2/Account/sendcode", params, new ResponseHandler(this, true){
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				if(!TextUtils.isEmpty(response)){
					//获取验证码是否成功
					try {
						JSONObject result = new JSONObject(response);
						String results=result.getString("result");
						// A reply without a "result" key makes getString throw; the exception is
						// only printed, so the user sees no toast.
						if (results.equals("ok")) {
							ToastUtil.showMessage(New_ZhuCeActivity.this, "验证码发送成功，请在短信查收!", false);
						}else {
							ToastUtil.showMessage(New_ZhuCeActivity.this, "验证码发送失败，请稍后再试!", false);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				ToastUtil.showMessage(New_ZhuCeActivity.this, "验证码发送失败，请稍后再试!", false);
			}
		}, this);
	}
	/** 校验号码 */
	private boolean checkNumber(String str) {
		boolean isGoodNumber = false;
		// 验证手机号
		String regEx = "^1[3-9]\\d{9}$";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		isGoodNumber = m.matches();
		return isGoodNumber;
	}
	
	/** 校验输入信息[手机][验证码][密码][重复密码] */
	private boolean checkInput() {
		boolean isGood = false;
		// Checks stop at the first failure, so one tap shows one toast; the two passwords are
		// compared last, only after every field is non-empty.
		if (!checkNumber(et_shoujihao.getEditableText().toString())) {
			ToastUtil.showMessage(this, "手机号码格式不正确", false);
		} else if (TextUtils.isEmpty(et_yanzhengma.getEditableText().toString())) {
			ToastUtil.showMessage(this, "验证码不能为空", false);
		}else if (TextUtils.isEmpty(et_shezhimima.getEditableText().toString())) {
			ToastUtil.showMessage(this, "密码不能为空", false);
		}else if (TextUtils.isEmpty(et_chongfumima.getEditableText().toString())) {
			ToastUtil.showMessage(this, "确认密码不能为空", false);
		}else if(!et_shezhimima.getEditableText().toString().equals(et_chongfumima.getEditableText().toString())){
			ToastUtil.showMessage(this, "两次密码不一致", false);
		}else {
			isGood = true;
		}
		return isGood;
	}
	
	private void errorNote(){
		// The message goes through the handler, so the toast is shown on the handler's thread
		// whichever thread calls downFail.
		Message msg = new Message();
        msg.what = 10086;
        handler.sendMessage(msg);
	}

}
