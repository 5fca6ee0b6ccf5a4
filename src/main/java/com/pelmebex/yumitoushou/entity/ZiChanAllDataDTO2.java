/*
 * Holds one summary of seventeen string values grouped by prefix: zaitou_, yishou_, daishou_, jl1
 * to jl3, jiaquan_rate and two all_ totals. Every field is a private String reached through its
 * accessors, so amounts, counts and rates are text that must be parsed before arithmetic, and a
 * field never set reads as null rather than zero.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanAllDataDTO2 {
	/**
	 * The three zaitou_ fields each have a getter and setter; nothing here checks that they agree
	 * with one another.
	 */
	private String zaitou_total;
	private String zaitou_bishu;
	private String zaitou_pt;
	/**
	 * Stored exactly as given; "8.5" stays the text 8.5, with no percent sign added or removed.
	 */
	private String jiaquan_rate;
	/**
	 * The four yishou_ fields match the daishou_ group below by suffix: _qishu, _benjin, _lixi and
	 * _jl.
	 */
	private String yishou_qishu;
	private String yishou_benjin;
	private String yishou_lixi;
	private String yishou_jl;
	private String daishou_qishu;
	private String daishou_benjin;
	private String daishou_lixi;
	private String daishou_jl;
	/**
	 * jl1, jl2 and jl3, like the two all_ fields below, have setters but no getters, so they can
	 * be read only through the private fields themselves.
	 */
	private String jl1;
	private String jl2;
	private String jl3;
	private String all_weiyuejin;
	private String all_zhuanrangjin;

	public String getZaitou_total() {
		return zaitou_total;
	}

	public void setZaitou_total(String zaitou_total) {
		this.zaitou_total = zaitou_total;
	}

	public String getZaitou_bishu() {
		return zaitou_bishu;
	}

	public void setZaitou_bishu(String zaitou_bishu) {
		this.zaitou_bishu = zaitou_bishu;
	}

	public String getZaitou_pt() {
		return zaitou_pt;
	}

	public void setZaitou_pt(String zaitou_pt) {
		this.zaitou_pt = zaitou_pt;
	}

	public String getJiaquan_rate() {
		return jiaquan_rate;
	}

	public void setJiaquan_rate(String jiaquan_rate) {
		this.jiaquan_rate = jiaquan_rate;
	}

	public String getYishou_qishu() {
		return yishou_qishu;
	}

	public void setYishou_qishu(String yishou_qishu) {
		this.yishou_qishu = yishou_qishu;
	}

	public String getYishou_benjin() {
		return yishou_benjin;
	}

	public void setYishou_benjin(String yishou_benjin) {
		this.yishou_benjin = yishou_benjin;
	}

	public String getYishou_lixi() {
		return yishou_lixi;
	}

	public void setYishou_lixi(String yishou_lixi) {
		this.yishou_lixi = yishou_lixi;
	}

	public String getYishou_jl() {
		return yishou_jl;
	}

	public void setYishou_jl(String yishou_jl) {
		this.yishou_jl = yishou_jl;
	}

	public String getDaishou_qishu() {
		return daishou_qishu;
	}

	public void setDaishou_qishu(String daishou_qishu) {
		this.daishou_qishu = daishou_qishu;
	}

	public String getDaishou_benjin() {
		return daishou_benjin;
	}

	public void setDaishou_benjin(String daishou_benjin) {
		this.daishou_benjin = daishou_benjin;
	}

	public String getDaishou_lixi() {
		return daishou_lixi;
	}

	public void setDaishou_lixi(String daishou_lixi) {
		this.daishou_lixi = daishou_lixi;
	}

	public String getDaishou_jl() {
		return daishou_jl;
	}

	public void setDaishou_jl(String daishou_jl) {
		this.daishou_jl = daishou_jl;
	}

	public void setJl1(String jl1) {
		this.jl1 = jl1;
	}

	public void setJl2(String jl2) {
		this.jl2 = jl2;
	}

	public void setJl3(String jl3) {
		this.jl3 = jl3;
	}

	public void setAll_weiyuejin(String all_weiyuejin) {
		this.all_weiyuejin = all_weiyuejin;
	}

	public void setAll_zhuanrangjin(String all_zhuanrangjin) {
		this.all_zhuanrangjin = all_zhuanrangjin;
	}
}
