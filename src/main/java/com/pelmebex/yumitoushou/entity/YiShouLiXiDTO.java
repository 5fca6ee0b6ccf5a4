/*
 * Pairs a date string with an amount and a count. The only constructor takes all three values, so
 * there is no no-argument constructor, and the setters can change each value later.
 */
package com.pelmebex.yumitoushou.entity;

public class YiShouLiXiDTO {

	String shouDate;
	double shouValue;
	int shouCount;

	public YiShouLiXiDTO(String shouDate, double shouValue, int shouCount) {
		this.shouDate = shouDate;
		this.shouValue = shouValue;
		this.shouCount = shouCount;
	}

	public String getShouDate() {
		return shouDate;
	}

	public void setShouDate(String shouDate) {
		this.shouDate = shouDate;
	}

	public double getShouValue() {
		return shouValue;
	}

	public void setShouValue(double shouValue) {
		this.shouValue = shouValue;
	}

	public int getShouCount() {
		return shouCount;
	}

	public void setShouCount(int shouCount) {
		this.shouCount = shouCount;
	}
}
