/*
 * Holds a backDate string, an int count and four double amounts. sum has a setter but no getter,
 * so it is read from the public field. Amounts are binary doubles, so 0.1 + 0.2 gives
 * 0.30000000000000004, not 0.3.
 */
package com.pelmebex.yumitoushou.entity;

public class HuiKuanDTO {
	public String backDate;
	public int count;
	public double sum;
	public double princpal;
	public double realGet;
	public double perPrize;

	public String getBackDate() {
		return backDate;
	}

	public void setBackDate(String backDate) {
		this.backDate = backDate;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setSum(double sum) {
		this.sum = sum;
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

	public double getPerPrize() {
		return perPrize;
	}

	public void setPerPrize(double perPrize) {
		this.perPrize = perPrize;
	}
}
