/*
 * Holds five groups (lt5, b5t10, b10t15, b15t20, gt20), each an int _bishu and a String _invest,
 * plus a separate int all_bishu. Every field has a getter and setter, and there is no validation
 * or conversion.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageTwoSX2DTO {
	/**
	 * Unset ints read as 0 and unset Strings as null, so a group that was never filled has a
	 * _bishu of 0 and a null _invest.
	 */
	private int lt5_bishu;
	private String lt5_invest;
	private int b5t10_bishu;
	private String b5t10_invest;
	private int b10t15_bishu;
	private String b10t15_invest;
	private int b15t20_bishu;
	private String b15t20_invest;
	private int gt20_bishu;
	private String gt20_invest;
	/**
	 * Stored on its own rather than summed from the five _bishu fields, so the code that fills
	 * this object must keep it consistent with them.
	 */
	private int all_bishu;

	public int getLt5_bishu() {
		return lt5_bishu;
	}

	public void setLt5_bishu(int lt5_bishu) {
		this.lt5_bishu = lt5_bishu;
	}

	public String getLt5_invest() {
		return lt5_invest;
	}

	public void setLt5_invest(String lt5_invest) {
		this.lt5_invest = lt5_invest;
	}

	public int getB5t10_bishu() {
		return b5t10_bishu;
	}

	public void setB5t10_bishu(int b5t10_bishu) {
		this.b5t10_bishu = b5t10_bishu;
	}

	public String getB5t10_invest() {
		return b5t10_invest;
	}

	public void setB5t10_invest(String b5t10_invest) {
		this.b5t10_invest = b5t10_invest;
	}

	public int getB10t15_bishu() {
		return b10t15_bishu;
	}

	public void setB10t15_bishu(int b10t15_bishu) {
		this.b10t15_bishu = b10t15_bishu;
	}

	public String getB10t15_invest() {
		return b10t15_invest;
	}

	public void setB10t15_invest(String b10t15_invest) {
		this.b10t15_invest = b10t15_invest;
	}

	public int getB15t20_bishu() {
		return b15t20_bishu;
	}

	public void setB15t20_bishu(int b15t20_bishu) {
		this.b15t20_bishu = b15t20_bishu;
	}

	public String getB15t20_invest() {
		return b15t20_invest;
	}

	public void setB15t20_invest(String b15t20_invest) {
		this.b15t20_invest = b15t20_invest;
	}

	public int getGt20_bishu() {
		return gt20_bishu;
	}

	public void setGt20_bishu(int gt20_bishu) {
		this.gt20_bishu = gt20_bishu;
	}

	public String getGt20_invest() {
		return gt20_invest;
	}

	public void setGt20_invest(String gt20_invest) {
		this.gt20_invest = gt20_invest;
	}

	public int getAll_bishu() {
		return all_bishu;
	}

	public void setAll_bishu(int all_bishu) {
		this.all_bishu = all_bishu;
	}
}
