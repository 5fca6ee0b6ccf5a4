/*
 * Holds one row of thirteen private strings starting with place, with a getter and setter for the
 * first eleven. Counts and totals are all text, so they must be parsed before arithmetic, and an
 * unset field reads as null.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageThreeSX1DTO {
	private String place;
	/**
	 * bishu, zt_bishu and the _qishu fields hold counts as text, so "10" + "5" concatenates to
	 * "105" unless parsed first.
	 */
	private String bishu;
	private String total_invest;
	private String total_everypt_invest;
	private String jiaquan_rate;
	private String zt_bishu;
	private String zt_zonge;
	/**
	 * Each _qishu field pairs with the _zonge field of the same prefix, for yishou, daishou and
	 * yuqi.
	 */
	private String yishou_qishu;
	private String yishou_zonge;
	private String daishou_qishu;
	private String daishou_zonge;
	private String yuqi_qishu;
	private String yuqi_zonge;

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getBishu() {
		return bishu;
	}

	public void setBishu(String bishu) {
		this.bishu = bishu;
	}

	public String getTotal_invest() {
		return total_invest;
	}

	public void setTotal_invest(String total_invest) {
		this.total_invest = total_invest;
	}

	public String getTotal_everypt_invest() {
		return total_everypt_invest;
	}

	public void setTotal_everypt_invest(String total_everypt_invest) {
		this.total_everypt_invest = total_everypt_invest;
	}

	public String getJiaquan_rate() {
		return jiaquan_rate;
	}

	public void setJiaquan_rate(String jiaquan_rate) {
		this.jiaquan_rate = jiaquan_rate;
	}

	public String getZt_bishu() {
		return zt_bishu;
	}

	public void setZt_bishu(String zt_bishu) {
		this.zt_bishu = zt_bishu;
	}

	public String getZt_zonge() {
		return zt_zonge;
	}

	public void setZt_zonge(String zt_zonge) {
		this.zt_zonge = zt_zonge;
	}

	public String getYishou_qishu() {
		return yishou_qishu;
	}

	public void setYishou_qishu(String yishou_qishu) {
		this.yishou_qishu = yishou_qishu;
	}

	public String getYishou_zonge() {
		return yishou_zonge;
	}

	public void setYishou_zonge(String yishou_zonge) {
		this.yishou_zonge = yishou_zonge;
	}

	public String getDaishou_qishu() {
		return daishou_qishu;
	}

	public void setDaishou_qishu(String daishou_qishu) {
		this.daishou_qishu = daishou_qishu;
	}

	public String getDaishou_zonge() {
		return daishou_zonge;
	}

	public void setDaishou_zonge(String daishou_zonge) {
		this.daishou_zonge = daishou_zonge;
	}

	/**
	 * yuqi_qishu and yuqi_zonge have setters but no getters, unlike the other _qishu and _zonge
	 * pairs.
	 */
	public void setYuqi_qishu(String yuqi_qishu) {
		this.yuqi_qishu = yuqi_qishu;
	}

	public void setYuqi_zonge(String yuqi_zonge) {
		this.yuqi_zonge = yuqi_zonge;
	}
}
