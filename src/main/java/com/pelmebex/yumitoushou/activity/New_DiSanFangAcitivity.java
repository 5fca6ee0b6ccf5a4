/*
 * Binds and unbinds three third-party logins through ShareSDK: QQ, Wechat and SinaWeibo. The bound
 * openids are read from the app's shared preferences (keys "qq", "wechat", "weibo") into fields,
 * and setContent shows each as bound or unbound. Tapping an unbound row starts platform
 * authorization. onComplete stores the returned user id, name and icon in fields and posts message
 * 1 to handler, which calls bindThird to POST the bind request. Tapping a bound row asks for
 * confirmation and then POSTs unbind. Each successful request rewrites the preference key,
 * re-reads all three and redraws the labels.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.loopj.android.http.RequestParams;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;

import java.util.HashMap;

public class New_DiSanFangAcitivity extends Activity implements View.OnClickListener,PlatformActionListener {
	private LinearLayout ll_back;
	RelativeLayout qqRe,WeRe,WeiRe;
	String qq;
	String weChat;
	String weiBo;
	String type;
	TextView tv_bd1,tv_bd2,tv_bd3;
	String openID;//第三方id
 
	String nickname;
	String headimgurl;
	
	 /**
	  * Set in onComplete and read by handler. The server names are "QQ", "WECHAT" and "WEIBO".
	  */
	 String thirdType;
	 
	 
	/**
	 * Built with no explicit Looper during Activity construction, so it is bound to that thread's
	 * looper. bindThird therefore runs there, using the fields onComplete set just before posting.
	 * Only message 1 does anything.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				bindThird(thirdType, openID, nickname, headimgurl);
				break;

			default:
				break;
			}
		}
		
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_disanfang);
		initViews();
		// Must come before setContent, which reads the qq, weChat and weiBo fields.
		getOPenId();
		setContent();
		// A missing LoginType yields "", so type.equals("ym") is false. type is only read later,
		// in onClick.
		type=YuMiTouShouApplication.getInstance().sharereferences.getString("LoginType", "");
	}
	
	private void getOPenId() {
		qq=YuMiTouShouApplication.getInstance().sharereferences.getString("qq", "");
		weChat=YuMiTouShouApplication.getInstance().sharereferences.getString("wechat", "");
		weiBo=YuMiTouShouApplication.getInstance().sharereferences.getString("weibo", "");
	}
	private void setContent() {
		setBindView(tv_bd1,qq);
		setBindView(tv_bd2,weChat);
		setBindView(tv_bd3,weiBo);
	}
	
	private void setBindView(TextView textView,String id) {
		// An empty or missing id counts as unbound. setUnBindSucView writes "" for this reason.
		if (TextUtils.isEmpty(id)) {
			textView.setText("未绑定");
		}else {
			textView.setText("已绑定");
		}
	}

	private void initViews() {
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		qqRe=(RelativeLayout) findViewById(R.id.qq_re);
		qqRe.setOnClickListener(this);
		WeRe=(RelativeLayout) findViewById(R.id.we_re);
		WeRe.setOnClickListener(this);
		WeiRe=(RelativeLayout) findViewById(R.id.wei_re);
		WeiRe.setOnClickListener(this);
		tv_bd1=(TextView) findViewById(R.id.tv_bd1);
		tv_bd2=(TextView) findViewById(R.id.tv_bd2);
		tv_bd3=(TextView) findViewById(R.id.tv_bd3);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.qq_re:
			// An unbound row starts authorization. A bound row offers unbinding only if another
			// platform is still bound or LoginType is "ym"; otherwise the tap does nothing. The
			// same rule applies to the other two rows.
			if (TextUtils.isEmpty(qq)) {
				authorize(new QQ(this));
			}else {
				if (!TextUtils.isEmpty(weChat)
						|| !TextUtils.isEmpty(weiBo)
						|| type.equals("ym")) {
					unbindPre("QQ", qq);
				}
			}
			break;
		case R.id.we_re:
		if (TextUtils.isEmpty(weChat)) {
			authorize(new Wechat(this));
		}else {
			if (!TextUtils.isEmpty(qq)
					|| !TextUtils.isEmpty(weiBo)
					|| type.equals("ym")) {
				unbindPre("WECHAT", weChat);
			}
		}
		
			break;
		case R.id.wei_re:
			if (TextUtils.isEmpty(weiBo)) {
				authorize(new SinaWeibo(this));
			}else {
				if (!TextUtils.isEmpty(qq)
						|| !TextUtils.isEmpty(weChat)
						|| type.equals("ym")) {
					unbindPre("WEIBO", weiBo);
				}
			}
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * type here is the server name passed in, not the LoginType field it shadows.
	 */
	private void unbindPre(final String type,final String openId) {
		new AlertDialog.Builder(this)
		.setTitle("提示")
		.setMessage("确认解除这种绑定方式吗?")
		.setPositiveButton("确定",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				
				// Only the positive button sends the request; the negative button just closes the
				// dialog.
				unbind(type, openId);
			}
		})
		.setNegativeButton("取消",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				
				
			}
		}).show();
	}
	
	private void unbind(final String type,final String openId) {
		RequestParams params=new RequestParams();
		params.put("type", type);
		params.put("openid", openId);
		
		AHttpClient.post("https://api.app-service.example/v2/Account/unbind", params, 
				new ResponseHandler(this,true) {

					@Override
					public void onSuccess(String response) {
						super.onSuccess(response);
						// When refused(response) is true, the preferences and labels are left
						// unchanged.
						if (refused(response)) {
							return;
						}
						// The key is cleared first so that getOPenId and setContent pick up the
						// new unbound state.
						setUnBindSucView(type);
						getOPenId();
						setContent();
					}

					@Override
					public void onFailure(Throwable arg0, String response) {
						super.onFailure(arg0, response);
					}
		
		}, this);
	}
	
	/**
	 * Authorization results come back through this activity's onComplete, onCancel and onError.
	 */
	private void authorize(Platform plat) {
		if(plat == null) {
			return;
		}
		plat.setPlatformActionListener(this);
		//true不使用SSO授权，false使用SSO授权
		plat.SSOSetting(false);
		plat.authorize();
	}
	
	/**
	 * Receives the field values as they are when handler runs. On success, setBindSucView saves
	 * the openid under the key for the given type.
	 */
	private  void bindThird(final String type,final String openId,final String nickname,final String headimgurl){
		Log.e("New_DiSan", nickname+"--"+type+"绑定...");
		RequestParams params=new RequestParams();
		params.put("type", type);
		params.put("openid", openId);
		params.put("nickname", nickname);
		params.put("headimgurl",headimgurl);
		AHttpClient.post("https://api.app-service.example/v2/Account/bind", params, 
				new ResponseHandler(this,true) {

					@Override
					public void onSuccess(String response) {
						super.onSuccess(response);
						if (refused(response)) {
							return;
						}
						setBindSucView(type, openId);
						getOPenId();
						setContent();
					}

					@Override
					public void onFailure(Throwable arg0, String response) {
						super.onFailure(arg0, response);
					}
		}, this);
		
	}
	
	/**
	 * Any type other than "QQ" or "WECHAT" is written to the "weibo" key; setUnBindSucView uses
	 * the same fallback.
	 */
	private  void setBindSucView(String type,String openId){
		if (type.equals("QQ")) {
			YuMiTouShouApplication.getInstance().sharereferences.edit().putString("qq", openId).commit();
		}else if (type.equals("WECHAT")) {
			YuMiTouShouApplication.getInstance().sharereferences.edit().putString("wechat", openId).commit();
		}else{
			YuMiTouShouApplication.getInstance().sharereferences.edit().putString("weibo", openId).commit();
		}
	}
	
	private  void setUnBindSucView(String type){
		if (type.equals("QQ")) {
			YuMiTouShouApplication.getInstance().sharereferences.edit().putString("qq", "").commit();
		}else if (type.equals("WECHAT")) {
			YuMiTouShouApplication.getInstance().sharereferences.edit().putString("wechat", "").commit();
		}else{
			YuMiTouShouApplication.getInstance().sharereferences.edit().putString("weibo", "").commit();
		}
	}

	/**
	 * Cancellation does nothing, so the binding state and labels stay as they were.
	 */
	@Override
	public void onCancel(Platform paramPlatform, int paramInt) {
		
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> paramHashMap) {
		// The platform name maps "QQ" to QQ and "Wechat" to WECHAT, and any other name to WEIBO.
		String placeName=platform.getDb().getPlatformNname();
        thirdType="";
        
        openID=platform.getDb().getUserId();
        nickname=platform.getDb().getUserName();
        headimgurl=platform.getDb().getUserIcon();
        if (placeName.equals("QQ")) {
        	
        	thirdType="QQ";
        }else if (placeName.equals("Wechat")) {
        	thirdType="WECHAT";
        	
        }else {
        	thirdType="WEIBO";
	
        }
        // The request is passed to handler instead of being sent from this callback.
        handler.sendEmptyMessage(1);
	}

	/**
	 * An authorization error is ignored, just like a cancellation.
	 */
	@Override
	public void onError(Platform paramPlatform, int paramInt,
			Throwable paramThrowable) {
		
	}

	
}
