/*
 * Holds the state of one repayment period in public fields, which callers may read directly or
 * through the matching getters and setters. Amounts are doubles, dates are strings, and the status
 * is an int code whose meanings are given on the state field. Nothing here checks or computes any
 * value.
 */
package com.pelmebex.yumitoushou.entity;

/**
 * 为了显示某个标题的情况.
 */

public class StateDTO {
	public String guid; // guid.
	public int period; // 期数.
	public double princpal;// 本金.
	public double accural; // 应得利息.
	public double not_back_all; // 剩余未回.
	public double shuold_back_all; // 应还总额.
	public double real_get; // 实得总额,部分回款.
	/**
	 * Kept as given; nothing here parses or checks the date string.
	 */
	public String back_date;
	public int state; // 0正常1逾期2提前回.
	
	/**
	 * An int that stays 0 until set; nothing here ties it to period.
	 */
	public int all_count; // 期数总数.

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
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

	public double getAccural() {
		return accural;
	}

	public void setAccural(double accural) {
		this.accural = accural;
	}

	public double getNot_back_all() {
		return not_back_all;
	}

	public void setNot_back_all(double not_back_all) {
		this.not_back_all = not_back_all;
	}

	public double getShuold_back_all() {
		return shuold_back_all;
	}

	public void setShuold_back_all(double shuold_back_all) {
		this.shuold_back_all = shuold_back_all;
	}

	public double getReal_get() {
		return real_get;
	}

	public void setReal_get(double real_get) {
		this.real_get = real_get;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getBack_date() {
		return back_date;
	}

	public void setBack_date(String back_date) {
		this.back_date = back_date;
	}

	public int getAll_count() {
		return all_count;
	}

	public void setAll_count(int all_count) {
		this.all_count = all_count;
	}
}
