/*
 * Holds nine strings, each filled by its own setter and read as a public field. Its shape follows
 * HuiJiHuaDTO and FunctionBackDTO, with tou_error and tou_number as the pair that differs.
 */
package com.pelmebex.yumitoushou.entity;

public class TouZiBackDTO {
	public String appid;
	public String did;
	public String version;
	public String tou_error;
	public String tou_number;
	public String qq;
	public String weixin;
	public String weixin_name;
	public String qq_name;

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setTou_error(String tou_error) {
		this.tou_error = tou_error;
	}

	public void setTou_number(String tou_number) {
		this.tou_number = tou_number;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public void setWeixin_name(String weixin_name) {
		this.weixin_name = weixin_name;
	}

	public void setQq_name(String qq_name) {
		this.qq_name = qq_name;
	}
}
