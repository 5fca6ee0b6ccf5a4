/*
 * Holds one summary row as three strings (riqi, bishu and a total value), each read and written
 * through plain accessors with no checks.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageTwoSX3DTO {
	private String riqi;
	private String bishu;
	private String total_value;

	public String getRiqi() {
		return riqi;
	}

	public void setRiqi(String riqi) {
		this.riqi = riqi;
	}

	public String getBishu() {
		return bishu;
	}

	public void setBishu(String bishu) {
		this.bishu = bishu;
	}

	public String getTotal_value() {
		return total_value;
	}

	public void setTotal_value(String total_value) {
		this.total_value = total_value;
	}
}
