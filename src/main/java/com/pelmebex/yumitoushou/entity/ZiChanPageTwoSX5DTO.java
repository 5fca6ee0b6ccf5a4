/*
 * Holds a type label with its all_count and all_invest_value, all as Strings with getters and
 * setters. Values are stored unchanged and are null until set.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageTwoSX5DTO {
	private String type;
	private String all_count;
	private String all_invest_value;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAll_count() {
		return all_count;
	}

	public void setAll_count(String all_count) {
		this.all_count = all_count;
	}

	public String getAll_invest_value() {
		return all_invest_value;
	}

	public void setAll_invest_value(String all_invest_value) {
		this.all_invest_value = all_invest_value;
	}
}
