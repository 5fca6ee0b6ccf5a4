/*
 * Holds six profile strings, nickname through weibo, with getters but no setters, so values are
 * written straight into the public fields.
 */
package com.pelmebex.yumitoushou.entity;

public class MemberDTO {
	public String nickname;
	public String first_time;
	public String headimgurl;
	public String qq;
	public String wechat;
	public String weibo;

	public String getNickname() {
		return nickname;
	}

	public String getFirst_time() {
		return first_time;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public String getQq() {
		return qq;
	}

	public String getWechat() {
		return wechat;
	}

	public String getWeibo() {
		return weibo;
	}
}
