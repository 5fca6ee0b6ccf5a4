/*
 * Holds six private strings starting with place, all with setters; yingshou_qishu is the only one
 * without a getter. Values are kept as given, with no parsing and no null checks.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageThreeSX2DTO {
	private String place;
	private String daishou_benjin;
	private String daishou_jl;
	private String daishou_shou_lixi;
	/**
	 * The name here is daishoushou_qishu, which differs from daishou_qishu in
	 * ZiChanPageThreeSX1DTO; any code matching fields by name must use this exact form.
	 */
	private String daishoushou_qishu;
	private String yingshou_qishu;

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getDaishou_benjin() {
		return daishou_benjin;
	}

	public void setDaishou_benjin(String daishou_benjin) {
		this.daishou_benjin = daishou_benjin;
	}

	public String getDaishou_jl() {
		return daishou_jl;
	}

	public void setDaishou_jl(String daishou_jl) {
		this.daishou_jl = daishou_jl;
	}

	public String getDaishou_shou_lixi() {
		return daishou_shou_lixi;
	}

	public void setDaishou_shou_lixi(String daishou_shou_lixi) {
		this.daishou_shou_lixi = daishou_shou_lixi;
	}

	public String getDaishoushou_qishu() {
		return daishoushou_qishu;
	}

	public void setDaishoushou_qishu(String daishoushou_qishu) {
		this.daishoushou_qishu = daishoushou_qishu;
	}

	public void setYingshou_qishu(String yingshou_qishu) {
		this.yingshou_qishu = yingshou_qishu;
	}
}
