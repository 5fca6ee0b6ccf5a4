/*
 * Carries appid, did, version, qq and weixin strings plus xinxi, a list of UpSaveOne entries.
 * setXinxi stores the list it is given, not a copy, so later changes to that list show here.
 */
package com.pelmebex.yumitoushou.entity;

import java.util.List;

public class PostDTO {
	public String appid;
	public String did;
	public String version;
	public List<UpSaveOne> xinxi;
	public String qq;
	public String weixin;

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setXinxi(List<UpSaveOne> xinxi) {
		this.xinxi = xinxi;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
}
