/*
 * Collects a feature suggestion, an optional phone number and gallery images, then posts them
 * together as one form request. Each picked image is decoded into a preview inserted into
 * ll_addpic just before the tv_addpic button, and its file path is appended to images. Because the
 * add button always stays last, a preview's child index equals its path's index in images, which
 * deletion relies on. The same child count decides when the add button hides, at three previews,
 * and which children get delete listeners. Sending first passes checkInput and a network check,
 * and a server code of 1 shows a dialog that closes the screen.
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
import com.pelmebex.yumitoushou.entity.FunctionBackDTO;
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

public class GNTYJianyiActivity extends Activity implements View.OnClickListener{
	private LinearLayout ll_back, ll_addpic, sendData;
	private TextView tv_addpic;
	/**
	 * Holds only the most recently decoded image; each preview wraps its own BitmapDrawable.
	 */
	private Bitmap bitmap;
	private View addView;
	private EditText et_one, et_dianhua;
	/**
	 * Paths of attached images, in the same order as the previews in ll_addpic; sendData uploads
	 * one file per entry.
	 */
	private List<String> images = new ArrayList<String>();
	/**
	 * Matched in onActivityResult to recognise the gallery pick result.
	 */
	private static final int IMAGE_REQUEST_CODE = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gnty);
		
		initview();
		
	}
	
	private void initview() {
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		
		tv_addpic = (TextView) findViewById(R.id.tv_addpic);
		tv_addpic.setOnClickListener(this);
		
		ll_addpic = (LinearLayout) findViewById(R.id.ll_addpic);
		
		et_one = (EditText) findViewById(R.id.et_one);
		
		// Touching either field clears its own hint and restores the other field's hint, so only
		// the field not being edited shows one. Returning false lets the EditText still handle the
		// touch and take focus.
		et_one.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				et_one.setHint("");
				et_dianhua.setHint(GNTYJianyiActivity.this.getResources().getString(R.string.hkjh_str2));
				return false;
			}
		});
		
		et_dianhua = (EditText) findViewById(R.id.et_dianhua);
		
		// Mirror of the listener above, for the phone field.
		et_dianhua.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				et_one.setHint(GNTYJianyiActivity.this.getResources().getString(R.string.gnty_str));
				et_dianhua.setHint("");
				return false;
			}
		});
		
		
		sendData = (LinearLayout) findViewById(R.id.sendData);
		sendData.setOnClickListener(this);
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
			
		case R.id.tv_addpic:
			selectPic();//选择图片;
			break;
		case R.id.sendData:
			// Validation runs before the connectivity check, so an empty suggestion gets its own
			// toast even when offline.
			if(checkInput()){
				// network is available 
				if (NetWorkUtil.isNetworkConnected(this)) {
					sendData();
				}else{
						ToastUtil.showMessage(this,
								"网络不太给力，请设置网络!", false);
				}
				
			}
			
			break;

		default:
			break;
		}
	}
	
	/**
	 * 验证输入
	 */
	private boolean checkInput() {
		boolean ifInput = true;
		
		// Only the suggestion text is required; an empty phone field is sent as an empty string.
		if (TextUtils.isEmpty(et_one.getEditableText().toString())) {
			ToastUtil.showMessage(getApplicationContext(), "给点建议吧!", false);
			ifInput = false;
		}
		
		return ifInput;
	}

	
	/**
	 * 发送意见
	 */
	private void sendData() {
		FunctionBackDTO backDTO = new FunctionBackDTO();
		// The app id is the fixed string "1", and the numeric version code becomes a string by
		// concatenation.
		backDTO.setAppid("1");
		backDTO.setDid(DeviceUtil.getIMEI(getApplicationContext()));
		backDTO.setVersion(DeviceUtil.getVersionCode(getApplicationContext())+"");
		backDTO.setFunction_advance(et_one.getEditableText().toString());
		backDTO.setFunction_number(et_dianhua.getEditableText().toString());
		// Contact fields come from the application's shared preferences and default to empty
		// strings. The same "nickname" value fills both the WeChat and QQ name fields.
		backDTO.setQq(YuMiTouShouApplication.getInstance().sharereferences.getString("qq", ""));
		backDTO.setWeixin(YuMiTouShouApplication.getInstance().sharereferences.getString("wechat", ""));
		backDTO.setWeixin_name(YuMiTouShouApplication.getInstance().sharereferences.getString("nickname", ""));
		backDTO.setQq_name(YuMiTouShouApplication.getInstance().sharereferences.getString("nickname", ""));
		// The whole DTO travels as one JSON string in the "response" form field, alongside the
		// image files.
		String response = GsonUtils.object2String(backDTO, FunctionBackDTO.class);
		RequestParams params = new RequestParams();
		params.put("response", response);
		// Each path becomes a file part named "hui_image" + index + "1", so the first two images
		// go out as hui_image01 and hui_image11. A path whose file is not found is skipped after
		// its stack trace is printed, and the rest are still sent.
		for (int i = 0; i < images.size(); i++) {
			try {
				params.put("hui_image"+i+"1", new File(images.get(i)));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		AHttpClient.post("https://api.example/Api/Index/Backrecord_gong", params,
				new ResponseHandler(this, true) {
					@Override
					public void onSuccess(String response) {
						super.onSuccess(response);
						Log.e("", "" + response);
						/**
						 * 返回数据
						 */
						if (response != null) {
							// Only a parsed reply with code 1 gets the confirmation dialog; other
							// codes or unparsable bodies get no further action here.
							UpDateResponse serveResponse = GsonUtils.string2Obj(response,
											UpDateResponse.class);
							if (serveResponse != null) {
								if (serveResponse.getCode() == 1) {
									new AlertDialog.Builder(GNTYJianyiActivity.this)
									.setMessage("提交成功，我们将认真接纳你的意见反馈，期待你参与打造的玉米投手新版本的诞生吧")
									.setPositiveButton("确定", new DialogInterface.OnClickListener() {
										
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// The screen closes only after the user confirms the
											// dialog.
											finishActivity();
										}
									}).show();
									
								}
							}
						}
						
					}

				},this);
	}
	
	private void finishActivity() {
		finish();
	}

	/** 
     * 选择图片 
     */  
    private void selectPic() {  
         // ACTION_PICK on the external images URI with an image MIME type opens a gallery picker,
         // and the chosen item's content URI comes back in onActivityResult.
         Intent intent = new Intent(Intent.ACTION_PICK,null);  
         intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");  
         startActivityForResult(intent, IMAGE_REQUEST_CODE);  
    }
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);  
        // A cancelled pick leaves the previews and images unchanged.
        if (resultCode == RESULT_CANCELED) {  
            return;  
        }  
        switch (requestCode) {  
            case IMAGE_REQUEST_CODE:  
                 Uri uri = data.getData();  
                 ContentResolver cr = this.getContentResolver();  
                 // The path is stored only once its preview has been added, so both lists stay
                 // in step.
                 try {  
                 	// The file path is needed for the upload, while the ContentResolver stream is
                 	// used for decoding. Both must succeed for the image to be attached.
                 	String path = getPath(uri);
                 	BitmapFactory.Options opt = new BitmapFactory.Options();
                 	// RGB_565 uses two bytes per pixel instead of four, halving the preview's
                 	// memory; the image is still decoded at full resolution, since no sample size
                 	// is set.
                 	opt.inPreferredConfig = Bitmap.Config.RGB_565;
					opt.inPurgeable = true;
					opt.inInputShareable = true;
					InputStream in = cr.openInputStream(uri);
					try {
						bitmap = BitmapFactory.decodeStream(in, null, opt);
					} finally {
						// Closed in finally so the stream is released even if decoding throws.
						if (in != null) in.close();
					}
                     if (bitmap != null && path != null) {
                         Drawable drawable = new BitmapDrawable(bitmap);//获取背景
                         addView = (ImageView) LayoutInflater.from(this).inflate(R.layout.addview, ll_addpic, false);  //加载布局
                         addView.setBackgroundDrawable(drawable);//加背景到视图
                         // Removing and re-adding tv_addpic keeps it the last child, so previews
                         // sit at indices 0 to n-1, matching images.
                         ll_addpic.removeView(tv_addpic);
                         ll_addpic.addView(addView);
                         ll_addpic.addView(tv_addpic);
                         images.add(path);
                         
                     }
                 } catch (Exception e) {
                      e.printStackTrace();
                 }
                 // The count is taken after the try block, so it runs even when decoding failed.
                 // Four children means three previews plus the add button, which then hides.
                 int num = ll_addpic.getChildCount();
                 if (num == 4) {
                	 tv_addpic.setVisibility(View.GONE);
				}
                 // Listeners are attached again to every preview on each pick.
                 initClick(num);
                 break;  
            default:  
                 break;  
        }  
   }
    /**
     * 设置ImageView 的监听
     */
    private void initClick(int num) {
    	// count is the number of leading children that are previews. While the add button is
    	// visible it is the last child and is excluded, so num 3 gives 2. Once it is hidden, at
    	// four children, the first three are used.
    	int count = num;
    	if (tv_addpic.getVisibility() == View.GONE) {
    		count = 3;
		}else{
			count = num - 1;
		}
    	for (int i = 0; i < count; i++) {
			// The cast matches the cast made at insertion, which already requires the addview
			// layout to be an ImageView.
			final ImageView clickview = (ImageView) ll_addpic.getChildAt(i);
			clickview.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Handle(clickview);
				}

			});
		}
		
	}


	public String getPath(Uri uri) {  
        String[] projection = { MediaStore.Images.Media.DATA };  
        // Reads the MediaStore DATA column for the picked URI. It returns null when the query
        // yields no cursor or no rows. getColumnIndexOrThrow throws if the column is absent, and
        // onActivityResult's catch absorbs that.
        Cursor cursor = this.getContentResolver().query(uri, projection, null, null, null);  
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);  
        String path = null;
        if (cursor.moveToFirst()) path = cursor.getString(column_index);
        cursor.close();
        return path;  
    }
    
    private void Handle(final View view){   
        new AlertDialog.Builder(this).setTitle("确定删除该图片？")
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {   
                      
             @Override  
             public void onClick(DialogInterface dialog, int which) {
            	 // The child index is looked up when the user confirms, not when the listener was
            	 // set, because earlier deletions shift positions. The same index then removes the
            	 // matching path from images.
            	 int i = ll_addpic.indexOfChild(view);
            	 Log.v("i", i+"");
                  ll_addpic.removeViewAt(i);
                  images.remove(i);
                  Log.v("size", images.size()+"");
                  // tv_addpic stays a child while hidden. Dropping from four children to three
                  // therefore leaves two previews, and the add button comes back.
                  if(ll_addpic.getChildCount()<4 && tv_addpic.getVisibility() == View.GONE){
                	  tv_addpic.setVisibility(View.VISIBLE);
                  }

              }   
         }).setNegativeButton("取消",new android.content.DialogInterface.OnClickListener() {   
             @Override  
              public void onClick(DialogInterface dialog, int which) {
         		dialog.dismiss();
         	}
         }).show();  
    } 
	
    @Override
    protected void onResume() {
    	super.onResume();
    	// Paired with the MobclickAgent.onPause call below, so that Umeng analytics can measure
    	// the page session.
    	MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
    	super.onPause();
    	MobclickAgent.onPause(this);
    }
}
