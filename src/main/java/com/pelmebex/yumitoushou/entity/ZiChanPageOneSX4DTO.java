/*
 * Holds thirteen private strings, each with a getter and setter and no logic. Next to
 * ZiChanPageOneSX2DTO it drops qita and huikuan and adds daishou, total_qishu and zhuanrangjin.
 * Every value is text, and an unset field reads as null.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageOneSX4DTO {
	private String t;
	private String p;
	private String benjin;
	private String lixi;
	private String jl;
	private String jl2;
	private String jl3;
	private String jl4;
	/**
	 * qishu and total_qishu are both text, so as strings "10" comes before "9"; parse both before
	 * checking one against the other.
	 */
	private String qishu;
	private String daishou;
	private String total_qishu;
	private String weiyuejin;
	private String zhuanrangjin;

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getP() {
		return p;
	}

	public void setP(String p) {
		this.p = p;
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

	public String getQishu() {
		return qishu;
	}

	public void setQishu(String qishu) {
		this.qishu = qishu;
	}

	public String getDaishou() {
		return daishou;
	}

	public void setDaishou(String daishou) {
		this.daishou = daishou;
	}

	public String getTotal_qishu() {
		return total_qishu;
	}

	public void setTotal_qishu(String total_qishu) {
		this.total_qishu = total_qishu;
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
