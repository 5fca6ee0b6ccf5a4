/*
 * Builds the settings screen: a profile header, switch rows, a daily reminder time, a share
 * action, an update check and logout, all driven by keys in the application's shared preferences.
 * onResume re-reads those keys into the views, and onClick flips them and redraws. The reminder
 * keeps "note", "hour" and "minute" in step with a one-shot broadcast alarm whose action is
 * "MYALARMRECEIVER". Logout is a chain: confirm, upload all data, call the logout endpoint, then
 * wipe local tables and preferences and open the login screen. Any failure along that chain goes
 * through the handler to a dialog that offers a forced quit.
 */
package com.pelmebex.yumitoushou.fragment;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.pelmebex.yumitoushou.activity.AboutActivity;
import com.pelmebex.yumitoushou.activity.AboutPWDActivity;
import com.pelmebex.yumitoushou.activity.GNTYJianyiActivity;
import com.pelmebex.yumitoushou.activity.HKJHfKuiActivity;
import com.pelmebex.yumitoushou.activity.New_GeRenZhongXin;
import com.pelmebex.yumitoushou.activity.New_LoginActivity;
import com.pelmebex.yumitoushou.activity.New_QuanJuBenFiActivity;
import com.pelmebex.yumitoushou.activity.New_ShuJuBeiFen;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.activity.TZJluActivity;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.ModelDTO;
import com.pelmebex.yumitoushou.entity.RequestDataDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.DeviceUtil;
import com.pelmebex.yumitoushou.utils.GsonUtils;
import com.pelmebex.yumitoushou.utils.NetWorkUtil;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.view.CircleImageView;
import com.pelmebex.yumitoushou.view.CustomProgressDialog;
import com.pelmebex.yumitoushou.view.datatimepick.time.RadialPickerLayout;
import com.pelmebex.yumitoushou.view.datatimepick.time.TimePickerDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.update.UmengUpdateAgent;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every row and also receives the time chosen in the picker, so
 * both paths write the same reminder preferences.
 */
public class GengDuoFragment extends Fragment implements View.OnClickListener,
		TimePickerDialog.OnTimeSetListener {
	/**
	 * Tag under which the time picker is shown in the host activity's support fragment manager.
	 */
	public static final String TIMEPICKER_TAG = "timepicker";
	/**
	 * Version name read once in initView; the update check compares the server's "version" string
	 * against it.
	 */
	private String localVersion;
	TextView user_name;
	CircleImageView circleImageView;
	private RelativeLayout fenxiang_re;
	private RelativeLayout guanyuyumi_re;
	private RelativeLayout re_shoushimima;
	private RelativeLayout re_pingjiawomen;
	private RelativeLayout re_yijianfankui;
	private RelativeLayout re_jianchagengxing;
	RelativeLayout re_dongtai;
	private RelativeLayout re_tuichu;
	private RelativeLayout re_gerenxinxi;
	private RelativeLayout re_beifenhuifu;
	private RelativeLayout re_yunbeifen;
	private TextView dongtai_tv_switch;
	private Button dongtai_btn_setting_switch;
	PullToRefreshScrollView mainSrollview;
	private TextView tv_yonghuleixing;
	/**
	 * Progress dialog shown during the pre-logout upload; progressBar and proTv are looked up
	 * inside it so onProgess can update it.
	 */
	CustomProgressDialog cuProDialog;
	ProgressBar progressBar;
	TextView proTv;
	private TextView time_tv;
	private TextView tv_switch;
	private TextView tv_switch1,versionTv;
	private Button handcar_btn_setting_switch;
	private RelativeLayout re_huikuantixing;
	private LinearLayout note_time_lin;
	private Button noteSwitch;
	ImageView timeArrowIv;
	/**
	 * Used only to seed the picker with the time at which the view was created; it is not
	 * refreshed afterwards.
	 */
	private Calendar calendar;
	private TimePickerDialog timePickerDialog;
	/**
	 * Created again on each feedback tap. The three row cases in onClick dismiss it, so they
	 * depend on this dialog having been opened first.
	 */
	private Dialog fkDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_fourth, container, false);
		initView(view);
		// Handler() with no looper binds to the thread calling onCreateView, the UI thread, so
		// network callbacks can reach the dialog through sendNote. Every message, whatever its
		// content, shows the forced-quit prompt.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				new AlertDialog.Builder(getActivity())
						.setTitle("数据恢复")
						.setMessage("上传数据失败，确认强制退出吗(强制退出后新增数据将丢失)?")
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Confirming wipes local data and preferences even though
										// the upload did not succeed; the dialog text warns that
										// new data will be lost.
										newQuitOpe();
									}
								})
						.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {

									}
								}).show();
			};
		};
		return view;
	}
	
	/**
	 * Stays null until onCreateView runs, so sendNote depends on the view having been created.
	 */
	Handler  handler;
	
	@Override
	public void onResume() {
		super.onResume();
		// Every view is refilled from preferences on each resume, so the screen is current again
		// after the user returns from any activity this fragment starts.
		refreshHead();
		setShow();
		setTimeShow();
		setDongTaiShow();
		setNoteShow();
	}

	private void initView(View view) {
		mainSrollview = (PullToRefreshScrollView) view.findViewById(R.id.src);
		// BOTH enables pull from the top and from the bottom of the scroll view.
		mainSrollview.setMode(PullToRefreshBase.Mode.BOTH);
		mainSrollview.setLayoutVisibilityEnable(false);
		fenxiang_re = (RelativeLayout) view.findViewById(R.id.fenxiang_re);
		fenxiang_re.setOnClickListener(this);

		tv_yonghuleixing = (TextView) view.findViewById(R.id.tv_yonghuleixing);
		re_tuichu = (RelativeLayout) view.findViewById(R.id.re_tuichu);
		re_tuichu.setOnClickListener(this);

		cuProDialog = new CustomProgressDialog(getActivity());
		progressBar = (ProgressBar) cuProDialog.getmDialog().findViewById(
				R.id.custom_pro_bar);
		proTv = (TextView) cuProDialog.getmDialog()
				.findViewById(R.id.pro_tv);
		circleImageView = (CircleImageView) view.findViewById(R.id.user_head);
		user_name = (TextView) view.findViewById(R.id.user_name);

		re_huikuantixing = (RelativeLayout) view
				.findViewById(R.id.re_huikuantixing);
		re_huikuantixing.setOnClickListener(this);
		note_time_lin = (LinearLayout) view.findViewById(R.id.note_time_lin);
		note_time_lin.setOnClickListener(this);

		handcar_btn_setting_switch = (Button) view
				.findViewById(R.id.handcar_btn_setting_switch);
		noteSwitch = (Button) view.findViewById(R.id.note_setting_switch);
        dongtai_btn_setting_switch = (Button) view
				.findViewById(R.id.dongtai_btn_setting_switch);
		tv_switch = (TextView) view.findViewById(R.id.tv_switch);
		tv_switch1 = (TextView) view.findViewById(R.id.tv_switch1);
		time_tv = (TextView) view.findViewById(R.id.note_tv);
		versionTv=(TextView) view.findViewById(R.id.currentVersionTv);
		timeArrowIv=(ImageView) view.findViewById(R.id.time_arrow);
		
		/*------------------------加个时间选择-------------------------*/
		calendar = Calendar.getInstance();
		 
		// Picker starts at the current hour and minute; its chosen value arrives in onTimeSet.
		timePickerDialog = TimePickerDialog.newInstance(this,
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), false, false);
		re_shoushimima = (RelativeLayout) view
				.findViewById(R.id.re_shoushimima);
		re_shoushimima.setOnClickListener(this);
		re_pingjiawomen = (RelativeLayout) view
				.findViewById(R.id.re_pingjiawomen);
		re_pingjiawomen.setOnClickListener(this);
		re_yijianfankui = (RelativeLayout) view
				.findViewById(R.id.re_yijianfankui);
		re_yijianfankui.setOnClickListener(this);
		re_jianchagengxing = (RelativeLayout) view
				.findViewById(R.id.re_jianchagengxing);
		re_jianchagengxing.setOnClickListener(this);

		re_dongtai = (RelativeLayout) view.findViewById(R.id.re_dongtai);
		dongtai_tv_switch = (TextView) view.findViewById(R.id.dongtai_tv_switch);
		 dongtai_btn_setting_switch = (Button) view
					.findViewById(R.id.dongtai_btn_setting_switch);
		guanyuyumi_re = (RelativeLayout) view.findViewById(R.id.guanyuyumi_re);
		guanyuyumi_re.setOnClickListener(this);
		re_dongtai.setOnClickListener(this);

		localVersion = DeviceUtil.getVersionName(getActivity());
		versionTv.setText("当前版本号: "+localVersion);
		re_gerenxinxi = (RelativeLayout) view.findViewById(R.id.re_gerenxinxi);
		re_gerenxinxi.setOnClickListener(this);
		re_beifenhuifu = (RelativeLayout) view.findViewById(R.id.re_beifenhuifu);
		re_beifenhuifu.setOnClickListener(this);
		re_yunbeifen = (RelativeLayout) view.findViewById(R.id.re_yunbeifen);
		re_yunbeifen.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.re_gerenxinxi:
			Intent grIntent = new Intent(getActivity(),
					New_GeRenZhongXin.class);
			startActivity(grIntent);
			break;
		// Turning the reminder on first cancels any pending alarm and reschedules only if a time
		// was saved. "hour" defaults to -1, which means no time was ever picked. With no saved
		// time only the flag changes, and the alarm is set later in onTimeSet. Turning it off
		// cancels the alarm and clears the flag.
		case R.id.re_huikuantixing:
			//切换提醒开关
			if (!YuMiTouShouApplication.getInstance().sharereferences.getBoolean("note", false)) {
				stopAlarmManager();
				int hour = YuMiTouShouApplication.getInstance().sharereferences.getInt("hour", -1);
				if (hour >= 0) {
					// hour is already known to be at least 0 here, so the default of 0 in these
					// reads only matters for "minute".
					startAlarmManager(YuMiTouShouApplication.getInstance().sharereferences.getInt("hour", 0), YuMiTouShouApplication.getInstance().sharereferences.getInt("minute", 0));
					
				} 

				SharedPreferences.Editor  editor = YuMiTouShouApplication.getInstance().sharereferences.edit();
				editor.putBoolean("note", true);
				editor.commit();
			} else {
				stopAlarmManager();
				SharedPreferences.Editor  editor = YuMiTouShouApplication.getInstance().sharereferences.edit();
				editor.putBoolean("note", false);
				editor.commit();
			}
			// Redraws the switch from the flag just committed.
			setNoteShow();
			break;
		case R.id.note_time_lin:
			// The picker opens only while the reminder is on; onTimeSet checks the flag again.
			if (YuMiTouShouApplication.getInstance().sharereferences.getBoolean("note", false)){
				timePickerDialog.show(getActivity().getSupportFragmentManager(), TIMEPICKER_TAG);
			}
			break;
		case R.id.re_shoushimima:
			Intent intent = new Intent(getActivity(), AboutPWDActivity.class);
			startActivity(intent);
			break;
		case R.id.re_dongtai:
			// A missing key counts as on, so on a fresh install the first tap turns this setting
			// off.
			boolean homeSwitch  = YuMiTouShouApplication.getInstance().sharereferences.getBoolean("homeSwitch", true);
			if(homeSwitch){
				homeSwitch = false;
			}else{
				homeSwitch = true;
			}
			// commit() writes synchronously before setDongTaiShow reads the value back.
			YuMiTouShouApplication.getInstance().sharereferences.edit().putBoolean("homeSwitch", homeSwitch).commit();
			setDongTaiShow();
			break;
		
		case R.id.re_jianchagengxing:
			getServiceVersion();
			break;
			
		case R.id.re_tuichu:
			quitClick();
			break;
		case R.id.fenxiang_re:
			showShare();
			break;
		case R.id.guanyuyumi_re:
			Intent intent1=new Intent(getActivity(), AboutActivity.class);
			startActivity(intent1);
	    	break;
		case R.id.re_beifenhuifu:
			Intent bfintent = new Intent(getActivity(),
					New_ShuJuBeiFen.class);
			startActivity(bfintent);
			break;	
		case R.id.re_yunbeifen:
			Intent yuIntent = new Intent(getActivity(),New_QuanJuBenFiActivity.class);
			startActivity(yuIntent);
			break;
		case R.id.re_yijianfankui:
			// Each of the dialog's rows uses this fragment as its listener, so taps come back to
			// the three cases below.
			fkDialog = new Dialog(getActivity(), R.style.MyDialog1);
			fkDialog.setContentView(R.layout.activity_yijianfankui);
			fkDialog.findViewById(R.id.re_gnty).setOnClickListener(this);
			fkDialog.findViewById(R.id.re_hkjh).setOnClickListener(this);
			fkDialog.findViewById(R.id.re_tzjl).setOnClickListener(this);
			fkDialog.show();
			break;
		case R.id.re_gnty:
		case R.id.re_hkjh:
		case R.id.re_tzjl:
			fkDialog.dismiss();
			// The clicked id picks the activity: re_gnty goes to GNTYJianyiActivity, re_hkjh to
			// HKJHfKuiActivity, and re_tzjl falls through to TZJluActivity.
			startActivity(new Intent(getActivity(), v.getId() == R.id.re_gnty ? GNTYJianyiActivity.class
					: v.getId() == R.id.re_hkjh ? HKJHfKuiActivity.class : TZJluActivity.class));
			break;

		default:
			break;
		}
	}
	
	/**
	 * 退出登录
	 */
	private void newQuitClick(){
		// Reached only after the upload returned "ok". A successful logout wipes local state; a
		// failed logout still offers the forced quit through sendNote. The request sends no
		// parameters.
		AHttpClient.post("http://api.ledger.example/v2/Account/logout", null, new ResponseHandler(getActivity(),true) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				newQuitOpe();
			}
			@Override
			public void onFailure(Throwable e, String response) {
				super.onFailure(e, response);
				sendNote();
			}
		}, getActivity());
	}
	
	/**
	 * Shared entry point to the local wipe, used by the handler's dialog and by the logout success
	 * callback.
	 */
	private void newQuitOpe() {
		newQuit();
	}
	
	private void setShow() {
		// The gesture password counts as enabled whenever the stored "pwd" string is not empty.
		String pwd = YuMiTouShouApplication.getInstance().sharereferences.getString("pwd",
				"");
		if (pwd.equals("") || pwd == null) {
			handcar_btn_setting_switch
					.setBackgroundResource(R.drawable.handcar_btn_setting_switch_off);
			tv_switch.setText("未开启");
		} else {
			handcar_btn_setting_switch
					.setBackgroundResource(R.drawable.handcar_btn_setting_switch_on);
			tv_switch.setText("已开启");
		}
	}

	private void stopAlarmManager() {
		// The action and request code 0 match those in startAlarmManager. PendingIntent equality
		// compares them, so cancel removes the alarm that method scheduled.
		Intent intent = new Intent("MYALARMRECEIVER");
		PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);
		AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(getActivity().ALARM_SERVICE);
		alarmManager.cancel(pendingIntent);
	}

	private void setNoteShow() {
		// The reminder label follows "note" alone, whether or not an alarm is actually scheduled.
		if (!YuMiTouShouApplication.getInstance().sharereferences.getBoolean("note", false)) {
			noteSwitch.setBackgroundResource(R.drawable.handcar_btn_setting_switch_off);
			tv_switch1.setText("未开启");
		} else {
			noteSwitch.setBackgroundResource(R.drawable.handcar_btn_setting_switch_on);
			tv_switch1.setText("已开启");
		}
	}
	
	
	
	/**
	 * 获取最新版本
	 */
	private void getServiceVersion(){
		// The payload is a JSON string of app id "1", device ID and version code, sent as the form
		// field "response".
		RequestDataDTO requestDataDTO = new RequestDataDTO();
		requestDataDTO.setAppid("1");
		requestDataDTO.setDid(DeviceUtil.getIMEI(getActivity()));
		requestDataDTO.setVersion(DeviceUtil.getVersionCode(getActivity())+"");
		String json =GsonUtils.object2String(requestDataDTO, RequestDataDTO.class);
		RequestParams  params = new RequestParams();
		params.put("response", json);
		AHttpClient.post("http://admin.ledger.example/Api/Index/user_version", params, new ResponseHandler(getActivity(),false) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				// A null response is dropped without any message.
				if(response!=null){
					try {
						JSONObject jsObject = new JSONObject(response);
						// Any difference from the local version name, whether newer or older,
						// forces an update; only an exact match shows the up-to-date toast.
						if(jsObject.getString("version").equals(localVersion)){
							ToastUtil.showMessage(getActivity(), "当前已是最新版本!", false);
						}else{
							UmengUpdateAgent.forceUpdate(getActivity());
						}
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.showMessage(getActivity(), "检查更新失败，请稍后再试", false);
					}
				}
			}

			@Override
			public void onFailure(Throwable e, String response) {
				// Network failure only runs the base handler; no toast is shown here.
				super.onFailure(e, response);
			}
		}, getActivity());
	}
	
	private void startAlarmManager(int hour, int minute) {
		long firstTime = SystemClock.elapsedRealtime();
		long systemTime = System.currentTimeMillis();
		// Builds today's date at hour:minute:00.000 in the GMT+8 zone, with seconds and
		// milliseconds cleared so the alarm fires on the minute.
		Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone("GMT+8"));// 设置为东八区
		c.setTimeInMillis(System.currentTimeMillis());
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		// If that moment has already passed, the alarm moves to tomorrow. Example: at 21:30 with a
		// time of 08:00, it fires tomorrow at 08:00. When the time equals now exactly, it stays on
		// today.
		if (systemTime > c.getTimeInMillis()) {// 设置的时间早于当前时间
			c.add(Calendar.DAY_OF_MONTH, 1);// 明天设置的时间;
			Log.e("", "past"+systemTime+">"+c.getTimeInMillis());
		}
		Intent intent = new Intent("MYALARMRECEIVER");
		PendingIntent pi = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);
		// set() delivers once at that wall-clock time and wakes the device; this method does not
		// make it repeat.
		YuMiTouShouApplication.getInstance().getAlarm().set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
	}

	private void refreshHead() {
		// The nickname defaults to empty, so after logout clears it the label shows nothing.
		user_name.setText(YuMiTouShouApplication.getInstance().sharereferences.getString(
				"nickname", ""));
		String logintype = YuMiTouShouApplication.getInstance().sharereferences.getString("LoginType",""); 
		Log.e("LoginType", logintype);
		// "QQ", "WeiXin" and "WeiBo" get their own labels; an empty or unknown login type gets the
		// default user label.
		if(!TextUtils.isEmpty(logintype)&&logintype.equals("QQ")){
			 tv_yonghuleixing.setText("QQ用户");
		}else if(!TextUtils.isEmpty(logintype)&&logintype.equals("WeiXin")){
			 tv_yonghuleixing.setText("微信用户");
		}else if(!TextUtils.isEmpty(logintype)&&logintype.equals("WeiBo")){
			 tv_yonghuleixing.setText("微博用户");
		}else{
			 tv_yonghuleixing.setText("玉米用户");
		}
		String headerUrl = YuMiTouShouApplication.getInstance().sharereferences.getString("headurl", "");
		// The avatar is loaded only when a URL is stored; otherwise the view keeps whatever it
		// already shows.
		if(!TextUtils.isEmpty(headerUrl)){
			ImageLoader.getInstance().displayImage(headerUrl, circleImageView, YuMiTouShouApplication.getInstance().options);
		}
	}
	private void setTimeShow() {
		timeArrowIv.setVisibility(View.GONE);
		int hour = YuMiTouShouApplication.getInstance().sharereferences.getInt("hour", -1);
		int minute = YuMiTouShouApplication.getInstance().sharereferences.getInt("minute", -1);

		// A hour of -1 means no time was saved, and the label keeps its layout text. Otherwise
		// both parts are padded to two digits; for example, 7 and 5 show as "07:05".
		if (hour >= 0) {
			String hourStr = hour + "";
			String minuteStr = minute + "";
			if (hour < 10) {
				hourStr = "0" + hour;
			}

			if (minute < 10) {
				minuteStr = "0" + minute;
			}
			time_tv.setText(hourStr + ":" + minuteStr);
		} 
	}
	private void quitClick(){
		new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("确定要退出当前账号吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Logout needs the upload to succeed first, so without a network it stops here
				// with a toast and goes no further.
				if(!NetWorkUtil.isNetworkConnected(getActivity())){
					ToastUtil.showMessage(getActivity(), "木有网数据都没备份，你怎么能放心退出呢？", false);
				}else{
					SendAllData2Server();
				}
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		}).show();
	}
	private void setDongTaiShow(){
		boolean homeSwitch  = YuMiTouShouApplication.getInstance().sharereferences.getBoolean("homeSwitch", true);
		// Uses the same default of true as the toggle in onClick, so the label and the toggle
		// agree when the key is absent.
		if(!homeSwitch){
			dongtai_btn_setting_switch.setBackgroundResource(R.drawable.handcar_btn_setting_switch_off);
			dongtai_tv_switch.setText("未开启");
		}else{
			dongtai_btn_setting_switch.setBackgroundResource(R.drawable.handcar_btn_setting_switch_on);
			dongtai_tv_switch.setText("已开启");
		}
	}
	private void newQuit() {
		// Clears all tables first, then runs explicit DELETE statements on the named tables
		// through the same query helper.
		QueryBySqlUtil.deleteAllTable(getActivity());
		String sqlSaveDelete = "DELETE from saveonedto";
		QueryBySqlUtil.getSumByCloum(sqlSaveDelete, getActivity(),SaveOneDTO.class);
		String sqlCalDelete = "DELETE from calaccuraldto";
		QueryBySqlUtil.getSumByCloum(sqlCalDelete, getActivity(),CalAccuralDTO.class);
		
		String sqlModelDelete = "DELETE from modeldto";
		QueryBySqlUtil.getSumByCloum(sqlModelDelete, getActivity(),ModelDTO.class);
		
		String sqlZiJinStrDelete = "DELETE from FundFlowDTO";
		QueryBySqlUtil.getSumByCloum(sqlZiJinStrDelete, getActivity(),ModelDTO.class);
		
		String sqlPlaceStrDelete = "DELETE from placedto";
		QueryBySqlUtil.getSumByCloum(sqlPlaceStrDelete, getActivity(),ModelDTO.class);
		
		// Each key is cleared with its own commit, so they are written one by one; the login data,
		// profile fields and LoginType end up empty.
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("Authorization", "")
	     .commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("nickname", "")
	     .commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("nick_name", "")
	     .commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("first_time", "")
	     .commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("headurl", "")
	     .commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("head_url", "")
	     .commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("qq", "")
	     .commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("wechat", "")
	     .commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("weibo", "")
	     .commit();
		YuMiTouShouApplication.getInstance().sharereferences.edit().putString("LoginType", "")
	     .commit();
		// Finishing the host activity after starting login keeps the back button from returning to
		// the logged-out screens.
		Intent intent = new Intent(getActivity(), New_LoginActivity.class);
		startActivity(intent);
		getActivity().finish();
	}
	
	/**
	 * 通知handler弹出强制退出的确认框
	 */
	private void sendNote() {
		// The what value 0 is ignored by the handler; the message only makes it show the dialog on
		// its own thread.
		handler.sendEmptyMessage(0);
	}
	/**
	 * 退出前把全部数据上传到服务器
	 */
	private void SendAllData2Server() {
		// Upload callbacks drive the progress dialog. A result of "ok" continues to the logout
		// request; any other result, an empty body, invalid JSON or a failure opens the
		// forced-quit prompt.
		AHttpClient.upLoadFileMethod(getActivity(), true, 0, new ResponseHandler(getActivity(),false) {
			@Override
			public void onSuccess(String response) {
				if(!TextUtils.isEmpty(response)){
					try {
						JSONObject jsonObject = new JSONObject(response);
						String result = jsonObject.getString("result");
						if (result.equals("ok")) {
							newQuitClick();
						} else {
							sendNote();
						}
						
					} catch (JSONException e) {
						e.printStackTrace();
						sendNote();
					}
				}else{
					sendNote();
				}
				
			}
			@Override
			public void onStart() {
				// The dialog is shown when the request starts and dismissed in onFinish, so it
				// closes after both success and failure.
				cuProDialog.show();
			}
			@Override
			public void onFailure(Throwable e, String response) {
				sendNote();
			}
			@Override
			public void onFinish() {
				super.onFinish();
				cuProDialog.dismiss();
			}
			
			@Override
			public void onProgess(int progress) {
				// Progress is capped at 100; for example, a value of 130 shows as 100%.
				if(progress>=100){
					progressBar.setProgress(100);
					proTv.setText("100%");
				}else{
					progressBar.setProgress(progress);
					proTv.setText(progress+"%");
				}
			}
			
		});
	}
		
	/**
	 * oneKey 分享到各个社交软件
	 */
	private void showShare() {
		// Shares the app title, a title link and the share_text string resource; the library shows
		// its own platform picker.
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();

		oks.setNotification(R.drawable.iconnew16, getString(R.string.app_name));
		oks.setTitle("玉米投手网贷账本");
		oks.setTitleUrl("http://www.ledger.example");

		oks.setText(getResources().getString(R.string.share_text));

		oks.show(getActivity());
	}

	@Override
	public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
		// Ignored while the reminder is off. Otherwise it shows the time padded to two digits (9
		// and 5 become "09:05"), commits "hour" and "minute", then cancels and reschedules so that
		// only the new time stays pending.
		if (YuMiTouShouApplication.getInstance().sharereferences.getBoolean("note", false)) {	
			timeArrowIv.setVisibility(View.GONE);
			String h = hourOfDay + "";
			String m = minute + "";

			if (minute < 10) {
				m = "0" + m;
			}
			if (hourOfDay < 10) {
				h = "0" + h;
			}
			time_tv.setText(h + ":" + m);
			
			SharedPreferences.Editor editor =YuMiTouShouApplication.getInstance().sharereferences.edit();
			editor.putInt("hour", hourOfDay);
			editor.putInt("minute", minute);
			editor.commit();
			
			stopAlarmManager();
			startAlarmManager(hourOfDay, minute);
		} 
	}
}
