/*
 * Extends the base startup with app-wide state built once in onCreate: screen size, a QurreyDaiHui
 * instance, the alarm service, three number formats, the app folder and a tuned ImageLoader, read
 * later through static fields or getInstance. It then enables Umeng push and installs handlers
 * that toast custom messages on the main thread and draw a custom notification layout for
 * builder_id 1. Values filled in onCreate hold zero, null or default patterns until it runs.
 */
package com.pelmebex.yumitoushou.application;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.utils.JFileKit;
import com.pelmebex.yumitoushou.utils.QurreyDaiHui;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class YuMiTouShouApplication extends BaseApplication {
	private static YuMiTouShouApplication instance;
	public int screenW = 0;
	public int screenH = 0;
	private static AlarmManager alarmManager;
	public QurreyDaiHui daihuiDto;
	public List<Integer> saveList1;
	public List<Integer> saveList2;
	private PushAgent mPushAgent;
	/**
	 * This instance field has the same name as BaseApplication's static applicationContext, so
	 * inside this class the name refers to this field; onCreate fills both.
	 */
	public Context applicationContext;
	/**
	 * This value is used only until onCreate, which replaces it with options that set only memory
	 * caching, RGB_565 and default_place on failure, with no disc caching and no empty-URI image.
	 */
	public DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.tabbar3)
			.showImageOnFail(R.drawable.tabbar3).cacheOnDisc(true)
			.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.displayer(new SimpleBitmapDisplayer()).build();

	public static PlaceDTO nowPlaceInfo;
	// 当前待选名临时变量
	public static String nowNewPlaceName = "";
	// 当前选择名临时变量
	public static String selectPlaceName = "";
	// 应用程序文件夹
	public static String APP_PATH = JFileKit.getSDCardPath() + "/ymts";

	public static int visiFlag;
	/**
	 * Patterns are applied in onCreate, and before that each formatter uses the default
	 * DecimalFormat pattern; once set, 1234.567 prints as 1,234.57 with myformat, 1235 with
	 * myformat2 and 1,234.6 with myformat3.
	 */
	private static DecimalFormat myformat = new DecimalFormat();
	private static DecimalFormat myformat2 = new DecimalFormat();
	private static DecimalFormat myformat3 = new DecimalFormat();
	/**
	 * Returns the object that onCreate stored; if called before onCreate, it makes a new one with
	 * the plain constructor, and that object has no Android context and none of the onCreate
	 * setup.
	 */
	public static YuMiTouShouApplication getInstance() {
		if (instance == null) {
			instance = new YuMiTouShouApplication();
		}
		return instance;
	}

	// 当前界面中要用到的参数：屏幕的宽度和高度

	public void onCreate() {
		// super.onCreate must come first because it sets the static context and preferences and
		// initialises ImageLoader, which initImageLoader below then destroys and re-initialises
		// with the tuned configuration.
		super.onCreate();
		applicationContext = getApplicationContext();
		saveList1 = new ArrayList<Integer>();
		saveList2 = new ArrayList<Integer>();
		initImageLoader(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;
		// From here getInstance returns this system-created object instead of building one.
		instance = (YuMiTouShouApplication) this;

		daihuiDto = new QurreyDaiHui(getApplicationContext());
		// The field is static, so getAlarm returns the same service from any instance; it stays
		// null until this line runs.
		alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		options = new DisplayImageOptions.Builder()
				.showImageOnFail(R.drawable.default_place).cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		myformat.applyPattern("##,##0.00");
		myformat2.applyPattern("#####");
		myformat3.applyPattern("##,##0.0");
		mPushAgent = PushAgent.getInstance(this);
		mPushAgent.enable();
		mPushAgent.setDebugMode(true);

		// 创建应用程序文件夹
		File appFolder = new File(APP_PATH);
		if (!appFolder.exists()) {
			appFolder.mkdirs();
		}
		//注册自定义消息
		UmengMessageHandler messageHandler = new UmengMessageHandler(){
			/**
			 * 自定义消息的回调方法
			 * */
			public void dealWithCustomMessage(final Context context, final UMessage msg) {
				// Posting to a Handler on the main looper makes the click tracking and the toast
				// run on the UI thread, whatever thread delivers the message.
				new Handler(getMainLooper()).post(new Runnable() {
					
					@Override
					public void run() {
				                //自定义消息的点击统计
				                UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
						Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
					}
				});
		}
			/**
			 * 自定义通知栏样式的回调方法
			 * */
			public Notification getNotification(Context context,UMessage msg) {
				// builder_id 1 gets a RemoteViews layout filled with the message title and text,
				// with the small icon id used for both image views; any other id falls back to the
				// library's default notification.
				switch (msg.builder_id) {
					case 1:
						NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
						builder.setSmallIcon(getSmallIconId(context, msg));
						RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),R.layout.notification_view);
						myNotificationView.setTextViewText(R.id.notification_title, msg.title);
						myNotificationView.setTextViewText(R.id.notification_text, msg.text);
						myNotificationView.setImageViewResource(R.id.notification_large_icon,getSmallIconId(context, msg));
						myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
						builder.setContent(myNotificationView);
						builder.setAutoCancel(true);
						
						Notification mNotification = builder.build();
						mNotification.contentView = myNotificationView;
						return mNotification;
					default:
					//其他builder_id使用默认样式
					return super.getNotification(context, msg);
				}
			}
		};
		mPushAgent.setMessageHandler(messageHandler);
		UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler(){
			@Override
			public void dealWithCustomAction(Context context, UMessage msg) {
				// Only custom actions are overridden here, so other click actions keep the base
				// handler's behaviour; the toast shows msg.custom exactly as received.
				Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
			}
		};
		//使用自定义的NotificationHandler
		mPushAgent.setNotificationClickHandler(notificationClickHandler);

	}

	public static DecimalFormat getMyformat() {
		return myformat;
	}
	public static DecimalFormat getMyformat2() {
		return myformat2;
	}
	public static DecimalFormat getMyformat3() {
		return myformat3;
	}

	/**
	 * Replaces only myformat, since myformat2 and myformat3 have no setter.
	 */
	public static void setMyformat(DecimalFormat myformat) {
		YuMiTouShouApplication.myformat = myformat;
	}

	/**
	 * Returns the static AlarmManager set in onCreate, or null if onCreate has not run.
	 */
	public AlarmManager getAlarm() {
		return alarmManager;
	}

	public PushAgent getPushAgent() {
		return mPushAgent;
	}

	/**
	 * Builds the process-wide ImageLoader configuration: one loader thread at priority 3
	 * (NORM_PRIORITY 5 minus 2) serving newest requests first, MD5-named files in the app's own
	 * cache directory, a 3145728-byte (3 x 1024 x 1024, so 3 MB) memory cache size and a 50 MB
	 * disc cache size.
	 */
	public static void initImageLoader(Context context) {
		File cacheDir = StorageUtils.getOwnCacheDirectory(context,
				"yumi/imageloader/CacheDir");// 获取到缓存的目录地址
		// 创建配置ImageLoader，设置为全局的配置参数
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				// 线程池内加载的数量
				.threadPoolSize(1)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				// 将保存的时候的URI名称用MD5 加密
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCacheFileCount(100)
				// 缓存的文件数量
				.writeDebugLogs()
				.memoryCacheSize(3145728)
				.discCacheSize(50 * 1024 * 1024) // 缓存到文件的最大数
				.discCache(new UnlimitedDiscCache(cacheDir))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()) // 设置图片下载和显示的工具类
				.memoryCache(new WeakMemoryCache())
				.imageDownloader(
						new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout, readTimeout 超时时间
				.build();

		// ImageLoader is a singleton, so this configuration applies to the whole process. BaseApplication
		// has already initialised it with the defaults, and init ignores a second call, so that one is
		// destroyed first.
		ImageLoader.getInstance().destroy();
		ImageLoader.getInstance().init(config);
	}

}
