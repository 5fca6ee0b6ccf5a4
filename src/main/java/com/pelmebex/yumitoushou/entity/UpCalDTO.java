/*
 * Holds one period's figures for local use in public fields that callers may use directly. Most
 * fields also have getters and setters, but per_prize and guid are reached only as fields. Amounts
 * are doubles and the date is a string, and nothing here computes or checks them.
 */
package com.pelmebex.yumitoushou.entity;

/**
 * 每期更新的实体类.本地用.
 */
public class UpCalDTO {
	public int all_count; // 总期数.
	public String back_date; // 还款日期.
	/**
	 * Carries the same comment as yingshoulixi below; nothing here keeps the two values equal.
	 */
	public double shouyi; // 应收利息.
	public int qishu_id; // 期数.
	/**
	 * An unset state is 0, which neither listed code uses.
	 */
	public int state; // 状态:1逾期2全部回了.
	public double shishouzonge; // 实收总额(部分还款).
	public double daishouzonge; // 待收总额(部分未还).
	public double yingshoulixi; // 应收利息.
	public double benjin; // 本金.
	public double per_prize; // 期回奖励.
	
	public String guid;


	public int getAll_count() {
		return all_count;
	}


	public void setAll_count(int all_count) {
		this.all_count = all_count;
	}


	public String getBack_date() {
		return back_date;
	}


	public void setBack_date(String back_date) {
		this.back_date = back_date;
	}


	public double getShouyi() {
		return shouyi;
	}


	public void setShouyi(double shouyi) {
		this.shouyi = shouyi;
	}


	public int getQishu_id() {
		return qishu_id;
	}


	public void setQishu_id(int qishu_id) {
		this.qishu_id = qishu_id;
	}


	public double getShishouzonge() {
		return shishouzonge;
	}


	public void setShishouzonge(double shishouzonge) {
		this.shishouzonge = shishouzonge;
	}


	public double getDaishouzonge() {
		return daishouzonge;
	}


	public void setDaishouzonge(double daishouzonge) {
		this.daishouzonge = daishouzonge;
	}


	public double getYingshoulixi() {
		return yingshoulixi;
	}


	public void setYingshoulixi(double yingshoulixi) {
		this.yingshoulixi = yingshoulixi;
	}


	public double getBenjin() {
		return benjin;
	}


	public void setBenjin(double benjin) {
		this.benjin = benjin;
	}


	public int getState() {
		return state;
	}


	public void setState(int state) {
		this.state = state;
	}

}
