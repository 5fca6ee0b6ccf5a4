/*
 * Holds six String values, each with a setter; only riqi, all_invest, month_bishu and month_invest
 * have getters. Values are stored as given and are null until set.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageTwoSX1DTO {
	private String riqi;
	private String all_invest;
	/**
	 * The _bishu values here are Strings, unlike the int _bishu fields of ZiChanPageTwoSX2DTO.
	 */
	private String month_bishu;
	private String month_invest;
	private String all_bishu;
	private String month_jq_rate;

	public String getRiqi() {
		return riqi;
	}

	public void setRiqi(String riqi) {
		this.riqi = riqi;
	}

	public String getAll_invest() {
		return all_invest;
	}

	public void setAll_invest(String all_invest) {
		this.all_invest = all_invest;
	}

	public String getMonth_bishu() {
		return month_bishu;
	}

	public void setMonth_bishu(String month_bishu) {
		this.month_bishu = month_bishu;
	}

	public String getMonth_invest() {
		return month_invest;
	}

	public void setMonth_invest(String month_invest) {
		this.month_invest = month_invest;
	}

	public void setAll_bishu(String all_bishu) {
		this.all_bishu = all_bishu;
	}

	public void setMonth_jq_rate(String month_jq_rate) {
		this.month_jq_rate = month_jq_rate;
	}
}
