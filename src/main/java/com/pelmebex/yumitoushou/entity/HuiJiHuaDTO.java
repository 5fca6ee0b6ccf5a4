/*
 * Holds nine strings, each set by its own setter and read through its public field. Matches
 * FunctionBackDTO and TouZiBackDTO field for field, except hui_error and hui_number take the place
 * of their paired fields.
 */
package com.pelmebex.yumitoushou.entity;

public class HuiJiHuaDTO {
	public String appid;
	public String did;
	public String version;
	public String hui_error;
	public String hui_number;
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

	public void setHui_error(String hui_error) {
		this.hui_error = hui_error;
	}

	public void setHui_number(String hui_number) {
		this.hui_number = hui_number;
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
