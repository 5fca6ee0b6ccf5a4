/*
 * Holds the appid, did and version strings that the other request holders here also begin with.
 */
package com.pelmebex.yumitoushou.entity;

public class RequestDataDTO {
	public String appid;
	public String did;
	public String version;

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
