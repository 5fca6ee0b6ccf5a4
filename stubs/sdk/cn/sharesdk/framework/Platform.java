// Stand-in for ShareSDK's sign-in platform: no third-party service is called. authorize() signs in as the
// account the system properties sharesdk.<name>.userId / .userName / .userIcon name (name: Wechat, QQ,
// SinaWeibo); it reports on a new thread, onComplete with getDb() filled, or onCancel when no userId is set.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public abstract class Platform {

	private final PlatformDb db;
	private PlatformActionListener listener;

	protected Platform(Context context, String name) {
		db = new PlatformDb(name);
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void SSOSetting(boolean disable) {
	}

	public PlatformDb getDb() {
		return db;
	}

	public void authorize() {
		final PlatformActionListener l = listener;
		new Thread(new Runnable() {
			@Override
			public void run() {
				String prefix = "sharesdk." + db.getPlatformNname() + ".";
				String id = System.getProperty(prefix + "userId");
				if (l == null) {
					return;
				}
				if (id == null || id.length() == 0) {
					l.onCancel(Platform.this, 1);
					return;
				}
				db.userId = id;
				db.userName = System.getProperty(prefix + "userName", "");
				db.userIcon = System.getProperty(prefix + "userIcon", "");
				l.onComplete(Platform.this, 1, new HashMap<String, Object>());
			}
		}).start();
	}
}
