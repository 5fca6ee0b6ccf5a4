/*
 * Splash screen: onCreate loads a bundled fallback image, starts a 5-second timer to leave the
 * screen, and fills the PlaceDTO table from the "place.txt" asset when that table is empty. Each
 * onResume requests a startup picture and shows it with ImageLoader, or shows the fallback bitmap
 * when the request fails or has no picture URL. The timer and the skip button both call
 * tiaozhuanActivity, which sends the first launch to GuideActivity and later launches to
 * New_LoginActivity. onDestroy recycles the bitmap and removes pending callbacks, so the timer
 * does not fire after the screen is gone.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.misc.TransactionManager;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.LogoGuideDTO;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.entity.PlaceDTOs;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.utils.DeviceUtil;
import com.pelmebex.yumitoushou.utils.GsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class New_LogoActivity extends Activity implements View.OnClickListener {
    /**
     * Runs the delayed jump; onDestroy clears and nulls it.
     */
    private Handler handler = new Handler();
    private TextView tv_tiaoguo;//跳过按钮
	private ImageView iv_guide;//引导图
	boolean installed;
	/**
	 * Decoded once in initViews and reused as the fallback guide image until onDestroy recycles
	 * it.
	 */
	private Bitmap bitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_logo);
		initViews();
		getFromAssets("place.txt");
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		getGuidePic();
	}

	/**
	 * A missing "Install" flag reads as false, which counts as a first install, and the flag is
	 * then set to true.
	 */
	private void getInstalled(){
        installed=YuMiTouShouApplication.getInstance().sharereferences.getBoolean("Install", false);
		if(!installed){
			//读不到时即为第一次安装
			YuMiTouShouApplication.getInstance().sharereferences.edit().putBoolean("Install", true).commit();
		}
	}
	private void initViews() {
		tv_tiaoguo=(TextView) findViewById(R.id.tv_tiaoguo);
		tv_tiaoguo.setOnClickListener(this);
		iv_guide=(ImageView) findViewById(R.id.iv_guide);
		//读取图片
		bitmap = readBitMap(New_LogoActivity.this, R.drawable.new_loding_guide);
		// The jump happens after 5000 ms unless the skip button calls tiaozhuanActivity first.
		handler.postDelayed(new Runnable() {	
			@Override
			public void run() {
				tiaozhuanActivity();
			}
		}, 5000);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_tiaoguo:
			this.tiaozhuanActivity();//点击跳过时跳转
			break;
		}
		
	}
	 /** 获取assets下的资源文件 */
    public void getFromAssets(String fileName) {
        // 获取place
        List<PlaceDTO> list = SqliteOpretionTool.queryAll2(this,
                PlaceDTO.class);
        // The asset is imported only when the table is empty or the query returns null, so
        // existing rows are never duplicated.
        if (list == null || list.size() <= 0) {
            try {
                InputStreamReader inputReader = new InputStreamReader(
                        this.getResources().getAssets().open(fileName));
                BufferedReader bufReader = new BufferedReader(inputReader);
                String line = "";
                String Result = "";
                // readLine drops line breaks, so the file's lines are joined into one string
                // before JSON parsing.
                while ((line = bufReader.readLine()) != null) {
                    Result += line;
                }
                final PlaceDTOs dtOs = GsonUtils.string2Obj(Result.toString(),
                        PlaceDTOs.class);
                // All inserts run in one ORMLite transaction; if call() throws, the inserts are
                // rolled back.
                TransactionManager.callInTransaction(SqliteOpretionTool
                                .getHelper(this).getConnectionSource(),
                        new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                List<PlaceDTO> listPlaAll = new ArrayList<PlaceDTO>();
                                List<PlaceDTO> list1 = dtOs
                                        .getOfficial_platform();
                                List<PlaceDTO> list2 = dtOs.getUser_platform();
                                // Official platforms are added before user platforms, and a list
                                // missing from the JSON is skipped.
                                if (list1 != null) {
                                    listPlaAll.addAll(list1);
                                }
                                if (list2 != null) {
                                    listPlaAll.addAll(list2);
                                }
                                for (PlaceDTO dto : listPlaAll) {
                                    SqliteOpretionTool.inserData2(
                                            New_LogoActivity.this, dto, PlaceDTO.class);
                                }
                                return null;
                            }
                        });
            } catch (Exception e) {
                // A missing asset, bad JSON or failed insert is only logged. The table then stays
                // empty, so the import runs again on the next launch.
                e.printStackTrace();
            }
        }
    }
	//获得Bitmap对象
	public Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888 and has no alpha,
		// which halves the bitmap's memory.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		return BitmapFactory.decodeStream(is, null, opt);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//及时回收资源
		if(!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		if (handler != null) {
			// Passing null removes every pending callback and message, including the 5-second
			// jump.
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}
    //跳转到其它activity
	public void tiaozhuanActivity() {
		 // Uses the "times" key, which is separate from the "timesTips" key used by the login
		 // screen.
		 int times=YuMiTouShouApplication.getInstance().sharereferences.getInt("times", 1);           //第一次
         int versioncode=YuMiTouShouApplication.getInstance().sharereferences.getInt("versioncode",1);//第一次
		 int new_versioncode=DeviceUtil.getVersionCode(this);//最新
		 // On the first launch times reads as the default 1, so 2 is stored and the guide opens;
		 // later launches read 2 and go to the login screen.
		 if(times == 1){
		         YuMiTouShouApplication.getInstance().sharereferences.edit().putInt("times", ++times).commit();
				 Intent intent = new Intent(this, GuideActivity.class);
				 startActivity(intent);
				 finish();
		 }else{
				Intent intent = new Intent(this, New_LoginActivity.class);
				startActivity(intent);
				finish();
			}
       }
    //下载引导页内容
	private void getGuidePic(){
		
		AHttpClient.get("http://api.service.example/v2/AD/startup", null, new ResponseHandler(this,false) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				// Only a null body is skipped here; a body that parses to null shows the fallback
				// image.
				if(response != null){
					LogoGuideDTO dto = GsonUtils.string2Obj(response, LogoGuideDTO.class);
					if(dto==null){
						iv_guide.setImageBitmap(bitmap);
						return;
					}
					if(!TextUtils.isEmpty(dto.getPic_url())){
						refreshGuide(dto.getPic_url());
					}else{
						iv_guide.setImageBitmap(bitmap);
					}
				}
			}

			@Override
			public void onFailure(Throwable e, String response) {
				super.onFailure(e, response);			
				iv_guide.setImageBitmap(bitmap);			
			}
			
		}, this);
		
	}
	
	private void refreshGuide(String urlpath){
		// ImageLoader loads the picture asynchronously into iv_guide, using the display options
		// held by the application.
		ImageLoader.getInstance().displayImage(urlpath, iv_guide, YuMiTouShouApplication.getInstance().options);
	}
	
	
}
