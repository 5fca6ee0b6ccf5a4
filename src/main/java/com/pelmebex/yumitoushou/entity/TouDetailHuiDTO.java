/*
 * Holds one period of an investment's repayment detail, in package-private fields reached through
 * getters and setters. Amounts are doubles and the date is a string, and nothing here checks or
 * derives a value.
 */
package com.pelmebex.yumitoushou.entity;

public class TouDetailHuiDTO {
	
	String backDate; // 回款日期.
	int  period; // 期数.
	double princpal; // 本金.
	double realGet; // 实际获取.
	double prize; // 期回奖励.
	/**
	 * By the field comments, code 2 here means fully repaid while StateDTO uses 2 for early
	 * repayment, so codes cannot be copied between the two unchanged.
	 */
	int state;// 0非逾期1逾期2全部回款.
	int id;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getBackDate() {
		return backDate;
	}
	public void setBackDate(String backDate) {
		this.backDate = backDate;
	}
	public int getPeriod() {
		return period;
	}
	public void setPeriod(int period) {
		this.period = period;
	}
	public double getPrincpal() {
		return princpal;
	}
	public void setPrincpal(double princpal) {
		this.princpal = princpal;
	}
	public double getRealGet() {
		return realGet;
	}
	public void setRealGet(double realGet) {
		this.realGet = realGet;
	}
	
	
	public double getPrize() {
		return prize;
	}
	public void setPrize(double prize) {
		this.prize = prize;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
}
