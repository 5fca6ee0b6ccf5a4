/*
 * Holds twelve private strings, each with a getter and setter: t, back_date, benjin, lixi, jl to
 * jl4, qishu_count, total_huikuan, weiyuejin and zhuanrangjin. Values are kept as text as given,
 * so amounts must be parsed before any arithmetic, and unset fields read as null.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageOneSXDTO {
	private String t;
	private String back_date;
	private String benjin;
	private String lixi;
	private String jl;
	private String jl2;
	private String jl3;
	private String jl4;
	/**
	 * Named qishu_count here, where the SX2, SX3 and SX4 holders use qishu, so code copying values
	 * between them must map this name by hand.
	 */
	private String qishu_count;
	private String total_huikuan;
	private String weiyuejin;
	private String zhuanrangjin;

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getBack_date() {
		return back_date;
	}

	public void setBack_date(String back_date) {
		this.back_date = back_date;
	}

	public String getBenjin() {
		return benjin;
	}

	public void setBenjin(String benjin) {
		this.benjin = benjin;
	}

	public String getLixi() {
		return lixi;
	}

	public void setLixi(String lixi) {
		this.lixi = lixi;
	}

	public String getJl() {
		return jl;
	}

	public void setJl(String jl) {
		this.jl = jl;
	}

	public String getJl2() {
		return jl2;
	}

	public void setJl2(String jl2) {
		this.jl2 = jl2;
	}

	public String getJl3() {
		return jl3;
	}

	public void setJl3(String jl3) {
		this.jl3 = jl3;
	}

	public String getJl4() {
		return jl4;
	}

	public void setJl4(String jl4) {
		this.jl4 = jl4;
	}

	public String getQishu_count() {
		return qishu_count;
	}

	public void setQishu_count(String qishu_count) {
		this.qishu_count = qishu_count;
	}

	public String getTotal_huikuan() {
		return total_huikuan;
	}

	public void setTotal_huikuan(String total_huikuan) {
		this.total_huikuan = total_huikuan;
	}

	public String getWeiyuejin() {
		return weiyuejin;
	}

	public void setWeiyuejin(String weiyuejin) {
		this.weiyuejin = weiyuejin;
	}

	public String getZhuanrangjin() {
		return zhuanrangjin;
	}

	public void setZhuanrangjin(String zhuanrangjin) {
		this.zhuanrangjin = zhuanrangjin;
	}
}
