/*
 * Runs when the Android process starts: keeps the application context in a static field, opens the
 * private preferences file uerr_info and gives the ImageLoader singleton a default configuration,
 * so subclasses overriding onCreate must call super first.
 */
package com.pelmebex.yumitoushou.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public abstract class BaseApplication extends Application{
	public static Context applicationContext;
	public static final String TAG = "Application";
	public SharedPreferences sharereferences;
	public void onCreate() {
		super.onCreate();
		applicationContext = getApplicationContext();
		sharereferences  =  getSharedPreferences("uerr_info",MODE_PRIVATE);
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration
				.createDefault(this);
		// 初始化
		ImageLoader.getInstance().init(configuration);
	}		
}
