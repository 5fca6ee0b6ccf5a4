/*
 * Carries five strings, from appid to weixin, each set through its own setter, plus a guid list
 * that starts empty. The list has no setter, so callers fill it through getGuid.
 */
package com.pelmebex.yumitoushou.entity;

import java.util.ArrayList;
import java.util.List;

public class DeleteUpServer {
	public String appid;
	public String did;
	public String version;
	public String qq;
	public String weixin;
	public List<String> guid = new ArrayList<String>();

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public List<String> getGuid() {
		return guid;
	}
}
