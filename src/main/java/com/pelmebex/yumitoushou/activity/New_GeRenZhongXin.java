/*
 * Runs the personal-center screen: it shows the stored nickname and avatar, opens the nickname,
 * password and third-party screens, and replaces the avatar. Avatar replacement is a chain.
 * Tapping the profile row requests an upload token and opens a picker popup. The camera result
 * (request 1) or gallery result (request 2) goes to the system crop activity (request 3). The
 * cropped bitmap is uploaded with the token under a time-based key, and that key is posted to the
 * account server. The path the server returns is then shown, saved to preferences and broadcast
 * locally. The token, key, camera flag and rotation degree are fields shared across these
 * asynchronous steps.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.utils.ConstantsUtil;
import com.pelmebex.yumitoushou.utils.ImageUrlUtil;
import com.pelmebex.yumitoushou.utils.PhotoUtil;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class New_GeRenZhongXin extends Activity implements OnClickListener {
	private LinearLayout ll_back;
	private RelativeLayout re_gerenxinxi, re_nicheng, re_mima, re_disanfang;
	TextView nick_tv;
	CircleImageView userHead;
	String nickName = "", headUrl = "";
	private LinearLayout ll_profile;
	private PopupWindow headPop;
	private RelativeLayout ll_fromlocal;
	private RelativeLayout ll_takephone;
	private RelativeLayout ll_qvxiao;
	private LinearLayout ll_content;
	private TextView tv_bendihuoqv;
	private TextView tv_zhaoxiang;
	private TextView tv_qvxiao;
	Bitmap newBitmap;
	/**
	 * Set only in the camera branch and cleared in the gallery branch, so saveCropAvator rotates
	 * only bitmaps that came from the camera file.
	 */
	boolean isFromCamera = false; // 区分拍照旋转
	/**
	 * Angle that PhotoUtil.readPictureDegree reports for the captured file, read before cropping
	 * because the crop returns a bare bitmap with no file to inspect.
	 */
	int degree = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenzhongxin);
		initViews();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here rather than in onCreate lets a nickname or avatar changed on another
		// screen show up when the user comes back.
		setContent();
	}
	// 设置initdata
	private void setContent() {
		// Reads the login type, nickname and avatar from shared preferences, so an empty string is
		// used when a key was never written.
		String loginType = YuMiTouShouApplication.getInstance().sharereferences
				.getString("LoginType", "");
		nickName = YuMiTouShouApplication.getInstance().sharereferences
				.getString("nickname", "");
		headUrl = YuMiTouShouApplication.getInstance().sharereferences
				.getString("headurl", "");
		// For "ym" logins the stored value is turned into a sized URL by refreshAvatar. For any
		// other type the password row is hidden and the stored URL is loaded as it is.
		if (loginType.equals("ym")) {
			refreshAvatar(headUrl);
		} else {
			re_mima.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(headUrl, userHead,
					YuMiTouShouApplication.getInstance().options);
		}
		nick_tv.setText(nickName);
	}
	/**
	 * 实例化view
	 */
	private void initViews() {
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		re_gerenxinxi = (RelativeLayout) findViewById(R.id.re_gerenxinxi);
		re_gerenxinxi.setOnClickListener(this);
		re_nicheng = (RelativeLayout) findViewById(R.id.re_nicheng);
		re_nicheng.setOnClickListener(this);
		re_mima = (RelativeLayout) findViewById(R.id.re_mima);
		re_mima.setOnClickListener(this);
		re_disanfang = (RelativeLayout) findViewById(R.id.re_disanfang);
		re_disanfang.setOnClickListener(this);
		nick_tv = (TextView) findViewById(R.id.nick_tv);
		userHead = (CircleImageView) findViewById(R.id.user_head);
		ll_profile = (LinearLayout) findViewById(R.id.ll_profile);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picker popup is dismissed on any returning result, so it is gone even when the user
		// cancels the camera or gallery.
		if (headPop != null) {
			headPop.dismiss();
		}
		switch (requestCode) {
		// The camera writes its image to LOCAL_IMAGE_PATH/headbyphoto, the path the take-photo
		// listener passes as EXTRA_OUTPUT, so that same file is reopened here and not read from
		// the intent.
		case 1: // 相机上传
			if (resultCode == Activity.RESULT_OK) {
				if (!Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					ToastUtil.showMessage(this, "SD卡不可用", false);
					return;
				}
				isFromCamera = true;
				File file = new File(ConstantsUtil.LOCAL_IMAGE_PATH, "headbyphoto");
				degree = PhotoUtil.readPictureDegree(file.getAbsolutePath());
				// Both sources crop to 160 by 160 and return under request code 3, which routes
				// the cropped result to the case below.
				startImageAction(Uri.fromFile(file), 160, 160, 3, true);
			}
			break;
		case 2: // 相册上传
			// A cancelled gallery pick can come back with null data, and then nothing happens at
			// all, not even the failure toast.
			if (data != null) {
				if (resultCode == Activity.RESULT_OK) {
					if (!Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						ToastUtil.showMessage(this, "SD卡不可用", false);
						return;
					}
					isFromCamera = false;
					Uri uri = data.getData();
					startImageAction(uri, 160, 160, 3, true);
				} else {
					ToastUtil.showMessage(this, "获取图片失败", false);
				}
			}
			break;
		case 3:
			if (headPop != null) {
				headPop.dismiss();
			}
			if (data != null) {
				// Without returned data there is no bitmap, so no upload is attempted.
				saveCropAvator(data);
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.re_gerenxinxi:
			// The token request is asynchronous and is started before the popup opens, so it has
			// the pick-and-crop time to arrive; if it has not arrived, upToQiNiu reports failure.
			getQiNiuToken();// 得到七牛的token
			showAvatarPop();
			break;
		case R.id.re_nicheng:
			Intent intent = new Intent(this, New_XiuGaiNiCheng.class);
			intent.putExtra("nick_name", nickName);
			startActivity(intent);
			break;
		case R.id.re_mima:
			Intent intent2 = new Intent(this, New_XiuGaiMiMaActivity.class);
			startActivity(intent2);
			break;
		case R.id.re_disanfang:
			Intent intent3 = new Intent(this, New_DiSanFangAcitivity.class);
			startActivity(intent3);
			break;
		default:
			break;
		}
	}
	// 个人中心换头像
	private void showAvatarPop() {
		// The popup and its views are rebuilt on each tap, replacing the previous headPop
		// reference.
		View view = LayoutInflater.from(this).inflate(R.layout.avator_dialog,
				null);
		ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
		ll_fromlocal = (RelativeLayout) view.findViewById(R.id.ll_fromlocal);
		ll_takephone = (RelativeLayout) view.findViewById(R.id.ll_takephone);
		ll_qvxiao = (RelativeLayout) view.findViewById(R.id.ll_qvxiao);
		tv_bendihuoqv = (TextView) view.findViewById(R.id.tv_bendihuoqv);
		tv_zhaoxiang = (TextView) view.findViewById(R.id.tv_zhaoxiang);
		tv_qvxiao = (TextView) view.findViewById(R.id.tv_qvxiao);
		ll_takephone.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The directory is created first so the camera app can write the output file into
				// it.
				File dir = new File(ConstantsUtil.LOCAL_IMAGE_PATH);
				if (!dir.exists()) {
					dir.mkdirs();
				}

				File file = new File(dir, "headbyphoto");
				Uri imageUri = Uri.fromFile(file);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(intent, 1);
			}
		});
		ll_fromlocal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, 2);
			}
		});
		ll_qvxiao.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				headPop.dismiss();
			}
		});
		// The 600 height given here is replaced by the MATCH_PARENT size set below, so the popup
		// covers the screen and taps on the dimmed content area dismiss it.
		headPop = new PopupWindow(view, YuMiTouShouApplication.getInstance().screenW, 600);
		ll_content.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				headPop.dismiss();
			}
		});
		headPop.setWidth(LayoutParams.MATCH_PARENT);
		headPop.setHeight(LayoutParams.MATCH_PARENT);
		headPop.setTouchable(true);
		headPop.setFocusable(true);
		headPop.setOutsideTouchable(true);
		// A background drawable is set so that outside touches are delivered and can dismiss the
		// popup.
		headPop.setBackgroundDrawable(new BitmapDrawable());
		headPop.setAnimationStyle(R.style.MyDialogStyleBottom);
		headPop.showAtLocation(ll_profile, Gravity.BOTTOM, 0, 0);
		headPop.setOutsideTouchable(true);
	}

	// 打开截图界面
	private void startImageAction(Uri uri, int outputX, int outputY,
			int requestCode, boolean isCrop) {
		// Only the crop branch is used by this screen, since both callers pass isCrop true.
		Intent intent = null;
		if (isCrop) {
			intent = new Intent("com.android.camera.action.CROP");
		} else {
			intent = new Intent(Intent.ACTION_GET_CONTENT, null);

		}
		intent.setDataAndType(uri, "image/*");
		// Requests a 1:1 crop scaled to outputX by outputY, and with return-data the result bitmap
		// comes back in the "data" extra that saveCropAvator reads.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, requestCode);
	}
	// 保存裁剪的头像
	private void saveCropAvator(Intent data) {
		// Reads the cropped bitmap from the "data" extra; a missing bundle or missing bitmap ends
		// the flow without any message.
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap bitmap = extras.getParcelable("data");
			if (bitmap != null) {
				if (isFromCamera && degree != 0) {
					bitmap = PhotoUtil.rotaingImageView(degree, bitmap);
				}
				upToQiNiu(bitmap);
			}
		}
	}
	// 上传到七牛
	private String qiniuToken;
	/**
	 * Storage key of the last upload, kept as a field so upToOurService can send the same key to
	 * the account server after the upload finishes.
	 */
	private String qiniuKey;
	public void upToQiNiu(Bitmap newBitmap) {
		// A null token means getQiNiuToken has not succeeded yet, so the upload is skipped and a
		// failure toast is shown.
		if (qiniuToken == null) {
			ToastUtil.showMessage(this, "头像上传失败!", false);
			return;
		}
		Log.e("七牛qiniuToken", qiniuToken.length() + "");
		long secondTime = System.currentTimeMillis();
		// The key is the prefix plus the current milliseconds, for example
		// "background_url/1700000000000", so successive uploads get distinct keys.
		qiniuKey = "background_url/" + secondTime;
		String base = AHttpClient.serverBase();
		// When AHttpClient.serverBase() returns a URL, the uploader is sent to that host and port
		// for all four zone hosts; otherwise the library's default configuration is used.
		UploadManager uploadManager = base == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
				.zone(new Zone(Uri.parse(base).getHost(), Uri.parse(base).getHost(), Uri.parse(base).getHost(), Uri.parse(base).getHost())).upPort(Uri.parse(base).getPort()).build());
		uploadManager.put(PhotoUtil.Bitmap2Bytes(newBitmap), qiniuKey,
				qiniuToken, new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info,
							JSONObject response) {
						// Only a response reported OK moves on to the server update; a null info
						// or any error ends with a failure toast.
						if (info != null && info.isOK()) {
							upToOurService();// 服务器修改
						} else {
							ToastUtil.showMessage(New_GeRenZhongXin.this,
									"头像上传失败!", false);
						}
					}
				}, null);
	}
	// 得到七牛token
	private void getQiNiuToken() {
		// Stores the "uptoken" field for upToQiNiu. A parse failure is only logged and leaves the
		// previous token in place, which is null before the first success.
		AHttpClient.get("http://api.sample.example/v2/Account/uploadtoken", null, new ResponseHandler(
				this, false) {
			public void onSuccess(String response) {
				super.onSuccess(response);
				if (response != null) {
					try {
						JSONObject json = new JSONObject(response);
						qiniuToken = json.getString("uptoken");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};
		}, this);
	}
	// 上传数据到服务器
	private void upToOurService() {
		// Sends the uploaded key as headimgurl. The server's reply supplies the path that is
		// displayed and saved.
		RequestParams params = new RequestParams();
		params.put("headimgurl", qiniuKey);
		AHttpClient.post("http://api.sample.example/v2/Account/change_headimgurl", params,
				new ResponseHandler(this, false) {
					@Override
					public void onSuccess(String response) {
						super.onSuccess(response);
						String backpath = null;
						try {
							backpath = new JSONObject(response)
									.getString("headimgurl");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// An empty or missing returned path counts as failure, so the preferences
						// and the displayed avatar keep their old values.
						if (backpath != null && backpath.length() > 0) {
							refreshAvatar(backpath);
							YuMiTouShouApplication.getInstance().sharereferences
									.edit().putString("headurl", backpath)
									.commit();
							ToastUtil.showMessage(New_GeRenZhongXin.this,
									"头像上传成功!", false);
							// Local broadcast with action "HeadRefresh" and extra "newheadpath",
							// so receivers registered in this process can update their own avatar
							// views.
							Intent intent = new Intent("HeadRefresh");
							intent.putExtra("newheadpath", backpath);
							LocalBroadcastManager.getInstance(
									New_GeRenZhongXin.this).sendBroadcast(
									intent);
						} else {
							ToastUtil.showMessage(New_GeRenZhongXin.this,
									"头像上传失败!", false);
						}
					}
				}, this);
	}
	private void refreshAvatar(String avatar) {
		if (avatar != null && !avatar.equals("")) {
			// Turns the stored path into a 40 by 40 image URL through ImageUrlUtil before loading;
			// null or empty paths leave the current image unchanged.
			String requesHeadUrl = ImageUrlUtil.getRealImageUrl(avatar, 40, 40);
			ImageLoader.getInstance()
					.displayImage(requesHeadUrl, userHead, YuMiTouShouApplication.getInstance().options);
		}
	}
}
