// Stand-in for ShareSDK's stored sign-in data of one platform.
package cn.sharesdk.framework;

public class PlatformDb {

	private final String platformName;
	String userId;
	String userName;
	String userIcon;

	PlatformDb(String platformName) {
		this.platformName = platformName;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserIcon() {
		return userIcon;
	}

	public String getPlatformNname() {
		return platformName;
	}
}
