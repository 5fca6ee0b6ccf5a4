/*
 * Holds a date string, an amount and a count, plus a state code that the constructor leaves at 0
 * until setState is called.
 */
package com.pelmebex.yumitoushou.entity;

public class DaiShouLiXiDTO {
	String backDate;
	double backValue;
	int backCount;
	int state;
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	/**
	 * Stores the three values unchanged, with no check on the date format or on the sign of the
	 * amount.
	 */
	public DaiShouLiXiDTO(String backDate, double backValue, int backCount) {
		super();
		this.backDate = backDate;
		this.backValue = backValue;
		this.backCount = backCount;
	}
	public String getBackDate() {
		return backDate;
	}
	public void setBackDate(String backDate) {
		this.backDate = backDate;
	}
	public double getBackValue() {
		return backValue;
	}
	public void setBackValue(double backValue) {
		this.backValue = backValue;
	}
	public int getBackCount() {
		return backCount;
	}
	public void setBackCount(int backCount) {
		this.backCount = backCount;
	}
	
}
