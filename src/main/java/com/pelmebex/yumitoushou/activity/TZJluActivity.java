/*
 * Collects written feedback, an optional contact value and up to three gallery pictures, then
 * posts them. Each picked picture is stored as a file path in images and shown as a thumbnail
 * inserted into ll_addpic before the add button, so child index and list index match. initClick
 * attaches delete handlers, and Handle removes a thumbnail and its path at the same index. On
 * send, checkInput and a network check gate sendData. sendData serialises a TouZiBackDTO to JSON
 * and uploads it together with the image files.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.TouZiBackDTO;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.response.UpDateResponse;
import com.pelmebex.yumitoushou.utils.DeviceUtil;
import com.pelmebex.yumitoushou.utils.GsonUtils;
import com.pelmebex.yumitoushou.utils.NetWorkUtil;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TZJluActivity extends Activity implements View.OnClickListener{

	private LinearLayout ll_back;
	private LinearLayout sendData;
	private EditText et_dianhua;
	private EditText et_one;
	private TextView tv_addpic;
	private LinearLayout ll_addpic;
	/**
	 * Holds the most recently inflated thumbnail; it is reassigned for each picture.
	 */
	private View addView;
	/**
	 * The last decoded picture, replaced on the next pick.
	 */
	private Bitmap bitmap;
	/**
	 * File paths in the same order as the thumbnails in ll_addpic; deletion relies on that order.
	 */
	private List<String> images = new ArrayList<String>();
	/**
	 * Matched in onActivityResult to recognise the gallery result.
	 */
	private static final int IMAGE_REQUEST_CODE = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tzjl);
		initview();
	}

	private void initview() {
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		
		tv_addpic = (TextView) findViewById(R.id.tv_addpic);
		tv_addpic.setOnClickListener(this);
		ll_addpic = (LinearLayout) findViewById(R.id.ll_addpic);
		
		sendData = (LinearLayout) findViewById(R.id.sendData);
		sendData.setOnClickListener(this);
		
		et_one = (EditText) findViewById(R.id.et_one);
		// The two touch listeners swap hints: the touched field loses its hint and the other field
		// gets its string resource back. Returning false lets the EditText still handle the touch
		// and take focus.
		et_one.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				et_one.setHint("");
				et_dianhua.setHint(getResources().getString(R.string.hkjh_str2));
				return false;
			}
		});
		// Assigned after et_one's listener is created; this works because that listener reads
		// et_dianhua only when touched, after initview has finished.
		et_dianhua = (EditText) findViewById(R.id.et_dianhua1);
		et_dianhua.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				et_one.setHint(getResources().getString(R.string.hkjh_str));
				et_dianhua.setHint("");
				return false;
			}
		});
		
	}
	

	// 检测输入的数据
	private boolean checkInput(){
		// Only the feedback field is required; the contact field may be empty.
		if(TextUtils.isEmpty(et_one.getEditableText().toString())){
			ToastUtil.showMessage(getApplicationContext(), "给点建议吧!", false);
			return false;
		}
		return true;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			this.finish();
			break;
		case R.id.et_one:
			et_one.setHint("");
			et_dianhua.setHint(getResources().getString(R.string.hkjh_str2));
			break;
		case R.id.tv_addpic:
			selectPic();
			break;
		case R.id.et_dianhua:
			et_one.setHint(getResources().getString(R.string.hkjh_str));
			et_dianhua.setHint("");
			break;
		// Validation runs first, so empty feedback shows its toast even when offline.
		case R.id.sendData: // 反馈数据
			if(checkInput()){
				if(NetWorkUtil.isNetworkConnected(this)){
					sendData();
					
				}else {
					ToastUtil.showMessage(this, "网络不太给力，请设置网络!", false);
				}
			}
			break;
		default:
			break;
		}
	}
	

	// 发送数据
	private void sendData() {
		// 实体
		TouZiBackDTO backDTO = new TouZiBackDTO();
		backDTO.setAppid("1");
		backDTO.setDid(DeviceUtil.getIMEI(getApplicationContext()));
		backDTO.setVersion(""+DeviceUtil.getVersionCode(getApplicationContext()));
		backDTO.setTou_error(et_one.getEditableText().toString());
		backDTO.setTou_number(et_dianhua.getEditableText().toString());
		backDTO.setQq(YuMiTouShouApplication.getInstance().sharereferences.getString("qq", ""));
		backDTO.setWeixin(YuMiTouShouApplication.getInstance().sharereferences.getString("wechat", ""));
		// Both name fields are filled from the same nickname preference; missing preferences
		// default to an empty string.
		backDTO.setWeixin_name(YuMiTouShouApplication.getInstance().sharereferences.getString("nickname", ""));
		backDTO.setQq_name(YuMiTouShouApplication.getInstance().sharereferences.getString("nickname", ""));
		//转换为json
		String json = GsonUtils.object2String(backDTO, TouZiBackDTO.class);
		Log.e("json->", ""+json);
		RequestParams params = new RequestParams();
		params.put("response", json);
		// Each picture gets a key built from its index followed by 1; for example, index 0 gives
		// tou_image01 and index 2 gives tou_image21. A path whose file cannot be opened is logged
		// and skipped, and the other pictures are still sent.
		for (int i = 0; i < images.size(); i++) {
			try {
				params.put("tou_image" + i + "1", new File( images.get(i)));
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
		}
		// The body is parsed as UpDateResponse, and only code 1 opens the dialog whose button
		// closes the screen. Any other code, or an unparseable body, leaves the screen open with
		// nothing further shown by this handler.
		AHttpClient.post("https://admin.feedback.example/Api/Index/Backrecord_tou", params, new ResponseHandler(this, true) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				Log.e("", ""+response);
				if (response != null) {
					UpDateResponse serveResponse = GsonUtils.string2Obj(
							response, UpDateResponse.class);
					if (serveResponse != null && serveResponse.getCode() == 1) {
						new AlertDialog.Builder(TZJluActivity.this)
						.setMessage("哥"
								+ ",你若不加入产品交流群123456789,我们怎么能更好的理解并处理你的意见反馈呢？你说是不是？")
						.setPositiveButton(
								"确定",
								new android.content.DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										finishActivity();
									}
								}).show();
						

					}
				}

			}
		}, TZJluActivity.this);

	}

	/**
	 * 结束当前的activity
	 */
	private void finishActivity() {
		finish();
	}
	
	// 请求系统的图片
	private void selectPic(){
		// ACTION_PICK on the external images URI with an image MIME type opens a gallery picker.
		// The result comes back to onActivityResult under IMAGE_REQUEST_CODE.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, IMAGE_REQUEST_CODE);
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker returns without touching the list or the layout.
        if (resultCode == RESULT_CANCELED)
            return;
        switch (requestCode) {
            case IMAGE_REQUEST_CODE:
            	// 读取照片
                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();
                // A file path is needed because images stores paths for upload; when none can be
                // resolved, the pick is ignored.
                String path = getPath(uri);
                if (path == null)
                    return;
                Log.e("uri", path);

                try {
                    // 先读Bitmap，再Bitmap转Drawable
                	BitmapFactory.Options opt = new BitmapFactory.Options();
        			// RGB_565 uses two bytes per pixel instead of four, halving the memory of each
        			// full-size decode.
        			opt.inPreferredConfig = Bitmap.Config.RGB_565;
        			opt.inPurgeable = true;
        			opt.inInputShareable = true;
        			InputStream in = cr.openInputStream(uri);
        			try {
        				bitmap = BitmapFactory.decodeStream(in, null, opt);
        			} finally {
        				// Closes the stream even if decoding throws.
        				in.close();
        			}
        			// The path is added only when decoding succeeds, so images and the thumbnails
        			// stay in step.
        			if (bitmap != null) {
                        images.add(path);
                        Drawable drawable = new BitmapDrawable(bitmap);
						addView = LayoutInflater.from(this).inflate(
								R.layout.addview, ll_addpic, false);
						((ImageView) addView).setBackgroundDrawable(drawable);
						// 新图片放在添加按钮之前
						ll_addpic.removeView(tv_addpic);
						// Removing and re-adding the add button keeps it as the last child, so
						// thumbnails occupy indices 0 onward, matching images.
						ll_addpic.addView(addView);
						ll_addpic.addView(tv_addpic);
					}
        			
        			
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 检测是否到达上限
                int num = ll_addpic.getChildCount();
				// The child count includes the add button, so 4 means three thumbnails. The button
				// is hidden but remains a child.
				if (num == 4) {
					tv_addpic.setVisibility(View.GONE);
				}
				// Runs even when the pick failed, re-registering listeners on every current
				// thumbnail.
				initClick(num);		
        		
        }
    }

	
	// 初始化控件
	private void initClick(int num) {
		// When the button is hidden, all three children before it are thumbnails; otherwise the
		// last child is the button and is excluded. For example, two thumbnails give num 3 and a
		// limit of 2. Earlier thumbnails get fresh listeners that replace their old ones.
		int limit = (tv_addpic.getVisibility() == View.GONE ? 3 : num - 1);
		for (int i = 0; i < limit; i++) {
			ImageView clickview = (ImageView) ll_addpic.getChildAt(i);
			clickview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Handle(clickview);
				}
			});
		}

	}
	// 处理控件的点击事件
	private void Handle(View view) {

		new AlertDialog.Builder(this).setTitle("确定删除该图片？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// 删除控件
						int i = ll_addpic.indexOfChild(view);
						ll_addpic.removeViewAt(i);
						images.remove(i);
						// 检测是否可以添加
						if (ll_addpic.getChildCount() < 4
								&& tv_addpic.getVisibility() == View.GONE) {
							// Falling below four children while the button is hidden means a slot
							// is free again; for example, three thumbnails plus the hidden button
							// make 4, and deleting one leaves 3.
							tv_addpic.setVisibility(View.VISIBLE);
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
					}
				}).show();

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
	
	
	// uri -> path
	public String getPath(Uri uri) {
		// Queries the media provider for the DATA column, which holds the file path. Returns null
		// when there is no cursor, the column is missing or there is no row.
		Cursor cursor = getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null)
			return null;
		try {
			int column_index = cursor
					.getColumnIndex(MediaStore.Images.Media.DATA);
			if (column_index == -1 || !cursor.moveToFirst())
				return null;
			return cursor.getString(column_index);
		} finally {
			// The cursor is closed on every exit, including the early null return inside the try.
			cursor.close();
		}
	}
}
