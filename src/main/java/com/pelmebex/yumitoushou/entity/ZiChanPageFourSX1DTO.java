/*
 * Holds one row of eleven private strings, starting with riqi and jiaquan_rate, each set through
 * its own setter. Values are text, so a rate such as "7.2" must be parsed before it can be
 * compared or summed, and an unset field reads as null.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageFourSX1DTO {
	private String riqi;
	private String jiaquan_rate;
	private String pt_num;
	private String total_invest;
	private String tz_bishu;
	private String zt_invest;
	private String all_bishu;
	private String all_invest;
	/**
	 * all_bishu, all_invest, jl, jl2 and jl3 have setters but no getters, unlike the six fields
	 * above them.
	 */
	private String jl;
	private String jl2;
	private String jl3;

	public String getRiqi() {
		return riqi;
	}

	public void setRiqi(String riqi) {
		this.riqi = riqi;
	}

	public String getJiaquan_rate() {
		return jiaquan_rate;
	}

	public void setJiaquan_rate(String jiaquan_rate) {
		this.jiaquan_rate = jiaquan_rate;
	}

	public String getPt_num() {
		return pt_num;
	}

	public void setPt_num(String pt_num) {
		this.pt_num = pt_num;
	}

	public String getTotal_invest() {
		return total_invest;
	}

	public void setTotal_invest(String total_invest) {
		this.total_invest = total_invest;
	}

	public String getTz_bishu() {
		return tz_bishu;
	}

	public void setTz_bishu(String tz_bishu) {
		this.tz_bishu = tz_bishu;
	}

	public String getZt_invest() {
		return zt_invest;
	}

	public void setZt_invest(String zt_invest) {
		this.zt_invest = zt_invest;
	}

	public void setAll_bishu(String all_bishu) {
		this.all_bishu = all_bishu;
	}

	public void setAll_invest(String all_invest) {
		this.all_invest = all_invest;
	}

	public void setJl(String jl) {
		this.jl = jl;
	}

	public void setJl2(String jl2) {
		this.jl2 = jl2;
	}

	public void setJl3(String jl3) {
		this.jl3 = jl3;
	}
}
