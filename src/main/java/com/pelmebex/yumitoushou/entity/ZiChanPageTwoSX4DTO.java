/*
 * Carries counts and invested amounts for five amount bands plus an overall count. Each band pairs
 * an int count with a String invest amount, and every field is set and read on its own. The class
 * does no arithmetic, so whoever fills it decides how the bands and the total relate.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageTwoSX4DTO {
	// 1w以下 笔数
	private int lt1w_bishu;
	/**
	 * The invest amounts are Strings, so any number formatting belongs to the code that sets them;
	 * an unset amount stays null, while an unset int count stays 0.
	 */
	private String lt1w_invest;
	// 1w-5w 笔数
	private int b1wt5w_bishu;
	private String b1wt5w_invest;
	// 5w-10w 笔数
	private int b5wt10w_bishu;
	private String b5wt10w_invest;
	// 10w-20w 笔数
	private int b10wt20w_bishu;
	private String b10wt20w_invest;
	// 20w以上 笔数
	private int gt20w_bishu;
	private String gt20w_invest;
	/**
	 * Set separately: nothing here keeps it equal to the sum of the five band counts, so a caller
	 * that wants that must compute and set it.
	 */
	private int all_bishu;

	public String getLt1w_invest() {
		return lt1w_invest;
	}

	public void setLt1w_invest(String lt1w_invest) {
		this.lt1w_invest = lt1w_invest;
	}

	public String getB1wt5w_invest() {
		return b1wt5w_invest;
	}

	public void setB1wt5w_invest(String b1wt5w_invest) {
		this.b1wt5w_invest = b1wt5w_invest;
	}

	public String getB5wt10w_invest() {
		return b5wt10w_invest;
	}

	public void setB5wt10w_invest(String b5wt10w_invest) {
		this.b5wt10w_invest = b5wt10w_invest;
	}

	public String getB10wt20w_invest() {
		return b10wt20w_invest;
	}

	public void setB10wt20w_invest(String b10wt20w_invest) {
		this.b10wt20w_invest = b10wt20w_invest;
	}

	public String getGt20w_invest() {
		return gt20w_invest;
	}

	public void setGt20w_invest(String gt20w_invest) {
		this.gt20w_invest = gt20w_invest;
	}

	public int getAll_bishu() {
		return all_bishu;
	}

	public void setAll_bishu(int all_bishu) {
		this.all_bishu = all_bishu;
	}

	public int getLt1w_bishu() {
		return lt1w_bishu;
	}

	public void setLt1w_bishu(int lt1w_bishu) {
		this.lt1w_bishu = lt1w_bishu;
	}

	public int getB1wt5w_bishu() {
		return b1wt5w_bishu;
	}

	public void setB1wt5w_bishu(int b1wt5w_bishu) {
		this.b1wt5w_bishu = b1wt5w_bishu;
	}

	public int getB5wt10w_bishu() {
		return b5wt10w_bishu;
	}

	public void setB5wt10w_bishu(int b5wt10w_bishu) {
		this.b5wt10w_bishu = b5wt10w_bishu;
	}

	public int getB10wt20w_bishu() {
		return b10wt20w_bishu;
	}

	public void setB10wt20w_bishu(int b10wt20w_bishu) {
		this.b10wt20w_bishu = b10wt20w_bishu;
	}

	public int getGt20w_bishu() {
		return gt20w_bishu;
	}

	public void setGt20w_bishu(int gt20w_bishu) {
		this.gt20w_bishu = gt20w_bishu;
	}
}
