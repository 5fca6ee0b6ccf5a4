/*
 * Login screen that checks a phone number and password locally, posts them with device identifiers
 * to an OAuth token endpoint, and on success stores the access token in the application's shared
 * preferences. When opened with the check_token extra, the phone field is filled from "ym_phone"
 * and locked, and a successful login returns straight to the main page. Otherwise DownLoadUtil
 * fetches the user's data first; only then are the member details saved and the user sent to a
 * tips page or the main page. Failures of either the token request or the download go through
 * errorNote, which posts a message to the handler so a toast is shown.
 */
package com.pelmebex.yumitoushou.activity;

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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.DeleteDTO;
import com.pelmebex.yumitoushou.entity.FundFlowDTO;
import com.pelmebex.yumitoushou.entity.OAuthDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.DeviceUtil;
import com.pelmebex.yumitoushou.utils.DownLoadUtil;
import com.pelmebex.yumitoushou.utils.GsonUtils;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.view.CustomProgressDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//登录页面****
public class New_Login_PageActivity extends Activity implements
		View.OnClickListener {
	private LinearLayout ll_back;
	private EditText et_shoujihao1,et_shurumima;
	private RelativeLayout re_denglu;
	private LinearLayout ll_zhuce;
	private TextView tv_wjmm;//忘记密码
	private OAuthDTO quanjuoauthdto = new OAuthDTO();
	CustomProgressDialog cuProDialog;
	ProgressBar progressBar;
    TextView proTv;
    /**
     * Message.what codes that the handler switches on.
     */
    private final static int error_note = 8;
    private final static int download = 10;//下载
    /**
     * Read from the intent in onCreate; it decides whether the phone field is locked and which
     * route loginSucOpe takes after the token is saved.
     */
    boolean check_token;
    /**
     * Copy of the "timesTips" preference (default 1); goMain shows TipsActivity while it is 1 and
     * then stores the incremented value.
     */
    int times;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newloginpage);
		//获取传过来的值
		check_token=getIntent().getBooleanExtra("check_token", false);
		// Must run after check_token is read, because initView uses it to prefill and lock the
		// phone field.
		initView();
		times=YuMiTouShouApplication.getInstance().sharereferences.getInt("timesTips", 1);
	}

	private void initView() {
		ll_back=(LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		ll_zhuce=(LinearLayout) findViewById(R.id.ll_zhuce);
		ll_zhuce.setOnClickListener(this);
		re_denglu=(RelativeLayout) findViewById(R.id.re_denglu);
		re_denglu.setOnClickListener(this);
		
		et_shoujihao1=(EditText) findViewById(R.id.et_shoujihao1);
		et_shurumima=(EditText) findViewById(R.id.et_shurumima);
		tv_wjmm=(TextView) findViewById(R.id.tv_wjmm);
		tv_wjmm.setOnClickListener(this);
		cuProDialog = new CustomProgressDialog(this);
		// The progress bar and label are looked up inside the dialog's own view, not the activity
		// layout.
		progressBar = (ProgressBar) cuProDialog.getmDialog()
				.findViewById(R.id.custom_pro_bar);
		proTv = (TextView) cuProDialog.getmDialog().findViewById(R.id.pro_tv);
		//如果是从mainactivity所在page过来的则，自动填上手机号
		if(check_token){
			// Disabling the field means the stored number is the one submitted; with no saved
			// "ym_phone" the default "" leaves the field empty and locked.
			et_shoujihao1.setEnabled(false);
			String number=YuMiTouShouApplication.getInstance().sharereferences.getString("ym_phone", "");
			et_shoujihao1.setText(number);
		}
	}
	

	// 点击监听
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.ll_zhuce: // 注册
			Intent intent = new Intent(this, New_ZhuCeActivity.class);
			startActivity(intent);
			break;
		case R.id.re_denglu: // 登录
			loginServer();
			break;
		case R.id.tv_wjmm: // 忘记密码
			Intent intentWangJi = new Intent(this, New_WangJiMiMaActivity.class);
			startActivity(intentWangJi);
			break;
		}
	}

	// -------------------------------------------------登录接口
	private void loginServer() {
		// checkInput shows its own toast when it fails, so an invalid form sends no request.
		if (checkInput()) {
			//网络请求
			RequestParams params = new RequestParams();
			params.put("grant_type", "password");
			params.put("appid", "1");
			//版本号
			params.put("version", new StringBuilder().append(DeviceUtil.getVersionCode(this)).toString());
			// The device IMEI is sent as the client_id.
			params.put("client_id", DeviceUtil.getIMEI(this));
			params.put("account", et_shoujihao1.getEditableText().toString());
			params.put("password", et_shurumima.getEditableText().toString());

			AHttpClient.post("https://api.service.example/v2/OAuth/access_token", params, new ResponseHandler(this, true) {
				@Override
				public void onSuccess(String response) {
					super.onSuccess(response);
					// An empty body or one that GsonUtils cannot turn into an OAuthDTO ends here
					// with no toast and no navigation.
					if (!TextUtils.isEmpty(response)) {
						OAuthDTO authDTO = GsonUtils.string2Obj(response, OAuthDTO.class);
						if (authDTO != null) {
							loginSucOpe(authDTO);
						}
					}
				}
				@Override
				public void onFailure(Throwable e, String response) {
					super.onFailure(e, response);
					// A network or HTTP failure shows the same "login failed" toast as a failed
					// data download.
					errorNote();
				}

			}, this);
		}
	}
	//保存一些信息***（姓名、电话、头像等）
	void saveSomeInfo(OAuthDTO authDTO){
		// Each value uses a new editor and a synchronous commit. This method is called only from
		// downSuc, so these values are written only after the personal data download has
		// succeeded.
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("nickname", authDTO.getMember().getNickname()).commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("first_time", authDTO.getMember().getFirst_time()).commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("headurl", authDTO.getMember().getHeadimgurl()).commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("qq", authDTO.getMember().getQq()).commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("wechat", authDTO.getMember().getWechat()).commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("weibo", authDTO.getMember().getWeibo()).commit();
		//登录方式
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("LoginType", "ym").commit();
		//输入的电话号码
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("ym_phone", et_shoujihao1.getEditableText().toString()).commit();
		//以手机号作为数据库名
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("DbName", et_shoujihao1.getEditableText().toString()).commit();
	}
	//登陆成功的操作
	private void loginSucOpe(OAuthDTO authDTO){
		//保存access_token
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("Authorization", authDTO.getToken().getAccess_token()).commit();
		//上一页面为主页传过来，则登录成功返回主页
		if(check_token){
			// With check_token set, the existing main page is brought back with CLEAR_TOP and this
			// activity finishes. The download below is skipped in that case.
			Intent dlIntent = new Intent(this, New_MainActivity.class);
			// CLEAR_TOP brings back an existing main activity and finishes everything above it in
			// the task.
			dlIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(dlIntent);
			this.finish();
			return;
		}
		// Without check_token, the token saved above stays in place only if the download succeeds;
		// downFail clears it.
		downLoadData(authDTO);//登录成功，下载个人数据
	}
	//---------------------------------清空一些表
	private void clearAlldataBase(){
		// Empties six local tables by passing a DELETE statement and the matching entity class to
		// QueryBySqlUtil.getSumByCloum.
		String sqlSaveDelete="DELETE from saveonedto";
	    QueryBySqlUtil.getSumByCloum(sqlSaveDelete,YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
	    String sqlCalDelete="DELETE from calaccuraldto";
		QueryBySqlUtil.getSumByCloum(sqlCalDelete,YuMiTouShouApplication.getInstance().applicationContext, CalAccuralDTO.class);
		String sql="DELETE FROM saveonecongdto";
		QueryBySqlUtil.getSumByCloum(sql,YuMiTouShouApplication.getInstance().applicationContext, SaveOneCongDTO.class);
		String sqlc="DELETE FROM calaccuralcongdto";
		QueryBySqlUtil.getSumByCloum(sqlc,YuMiTouShouApplication.getInstance().applicationContext, CalAccuralCongDTO.class);
		String sqlDelete="DELETE FROM deletedto";
		QueryBySqlUtil.getSumByCloum(sqlDelete,YuMiTouShouApplication.getInstance().applicationContext, DeleteDTO.class);
		String sqlflowDelete="DELETE FROM fundflowdto";
		QueryBySqlUtil.getSumByCloum(sqlflowDelete,YuMiTouShouApplication.getInstance().applicationContext, FundFlowDTO.class);
		
	}
	//下载数据
	private void downLoadData(final OAuthDTO authDTO){
		// DownLoadUtil owns the progress dialog and hands it to whichever callback runs, so each
		// callback dismisses it before doing anything else.
		DownLoadUtil dlutil = new DownLoadUtil(this);
		dlutil.downLoad(new DownLoadUtil.downLoadSucListner()
		{
	
				@Override
				public void downSuc(CustomProgressDialog cuProDialog) {
					if(cuProDialog!=null){
						cuProDialog.dismiss();
					}
			        // Saves the member details and phone before navigating, so the "ym_phone" and
			        // "DbName" values are already stored when the next screen starts.
			        saveSomeInfo(authDTO);
					//跳转主界面****************************
					goMain();
					
					
				}

				@Override
				public void downFail(CustomProgressDialog cuProDialog) {
					if(cuProDialog!=null){
						cuProDialog.dismiss();
					}
					errorNote();
					// Blanking "Authorization" undoes the token stored in loginSucOpe, so a login
					// whose data download failed does not leave a token saved.
					YuMiTouShouApplication.getInstance().sharereferences.edit().putString("Authorization", "").commit();
				}

		});
	}
	//错误提示
	private void errorNote(){
		// Messages go through the handler so the toast is shown on the main thread, whichever
		// thread the failure callback runs on.
		Message msg = new Message();
		msg.what = error_note;
		handler.sendMessage(msg);
	}

	/**
	 * Created with the no-argument constructor while the activity is being built, so it is bound
	 * to the main thread's looper.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
		
			case error_note:
				ToastUtil.showMessage(
						getApplicationContext(),
						"登录失败", false);
				break;
			case download:
				// Re-runs the download with quanjuoauthdto, the field that starts as a new, empty
				// OAuthDTO.
				downLoadData(quanjuoauthdto);
				break;
			}

		};
	};
    //登陆成功进入主页
	private void goMain() {
		// Marks the user as logged in and not quit, and commits both flags in one write.
		SharedPreferences.Editor editor = YuMiTouShouApplication.getInstance().sharereferences.edit();
		editor.putBoolean("Quit", false);
		editor.putBoolean("isLogin", true);
		editor.commit();
		// The first login after install reads times as 1, so it opens TipsActivity and stores 2.
		// Later logins read 2 and go straight to New_MainActivity.
		if(times==1){
			Log.e("log", "引导页");
			Intent intent = new Intent(this, TipsActivity.class);
			startActivity(intent);
			finish();
			//第二次不执行引导页
			YuMiTouShouApplication.getInstance().sharereferences.edit().putInt("timesTips", ++times).commit();
		}else{
			Log.e("log", "no引导页");
			Intent intent = new Intent(this, New_MainActivity.class);
			startActivity(intent);
			finish();
		}
	}
	//验证输入的电话号码
	private boolean checkNumber() {
		String phone = et_shoujihao1.getEditableText().toString();
		// Accepts exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more.
		// "13812345678" passes; "12812345678", a 10-digit number, or one with spaces fails.
		Pattern regex = Pattern.compile("^1[3-9]\\d{9}$");
		Matcher matcher = regex.matcher(phone);
		return matcher.matches();
	}
	//验证输入
	private boolean checkInput() {
		// The password is checked only when the phone number is valid, so at most one toast is
		// shown per attempt.
		boolean isSucc = false;
		if (checkNumber()) {
			if (!TextUtils.isEmpty(et_shurumima.getEditableText().toString())) {
				isSucc = true;
			} else {
				ToastUtil.showMessage(this, "密码不能为空", false);
			}
		} else {
			ToastUtil.showMessage(this, "手机号码格式不正确", false);
		}

		return isSucc;
	}
	
}
