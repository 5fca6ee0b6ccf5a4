/*
 * Holds seven private strings, each with a getter and setter: t, a daishou_ group of count,
 * benjin, lixi and jl, and a yuqi_ pair of count and invest. Values are text kept as given, so a
 * daishou_count of "3" stays the string "3" until a caller parses it.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageFourSX3DTO {
	private String t;
	private String daishou_count;
	private String daishou_benjin;
	private String daishou_lixi;
	private String daishou_jl;
	private String yuqi_count;
	private String yuqi_invest;

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getDaishou_count() {
		return daishou_count;
	}

	public void setDaishou_count(String daishou_count) {
		this.daishou_count = daishou_count;
	}

	public String getDaishou_benjin() {
		return daishou_benjin;
	}

	public void setDaishou_benjin(String daishou_benjin) {
		this.daishou_benjin = daishou_benjin;
	}

	public String getDaishou_lixi() {
		return daishou_lixi;
	}

	public void setDaishou_lixi(String daishou_lixi) {
		this.daishou_lixi = daishou_lixi;
	}

	public String getDaishou_jl() {
		return daishou_jl;
	}

	public void setDaishou_jl(String daishou_jl) {
		this.daishou_jl = daishou_jl;
	}

	public String getYuqi_count() {
		return yuqi_count;
	}

	public void setYuqi_count(String yuqi_count) {
		this.yuqi_count = yuqi_count;
	}

	public String getYuqi_invest() {
		return yuqi_invest;
	}

	public void setYuqi_invest(String yuqi_invest) {
		this.yuqi_invest = yuqi_invest;
	}
}
