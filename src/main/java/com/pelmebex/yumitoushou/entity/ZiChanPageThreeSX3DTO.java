/*
 * Holds six String values, each with a getter and setter. Nothing is parsed, checked or derived,
 * so every value reads back exactly as it was set, or as null if it was never set.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageThreeSX3DTO {
	/**
	 * Every field is a String, so whoever fills and reads this object does any number formatting
	 * or parsing.
	 */
	private String place;
	private String yingshou_qishu;
	private String yishou_qishu;
	private String yishou_benjin;
	private String yishou_lixi;
	private String yishou_jl;

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getYingshou_qishu() {
		return yingshou_qishu;
	}

	public void setYingshou_qishu(String yingshou_qishu) {
		this.yingshou_qishu = yingshou_qishu;
	}

	public String getYishou_qishu() {
		return yishou_qishu;
	}

	public void setYishou_qishu(String yishou_qishu) {
		this.yishou_qishu = yishou_qishu;
	}

	public String getYishou_benjin() {
		return yishou_benjin;
	}

	public void setYishou_benjin(String yishou_benjin) {
		this.yishou_benjin = yishou_benjin;
	}

	public String getYishou_lixi() {
		return yishou_lixi;
	}

	public void setYishou_lixi(String yishou_lixi) {
		this.yishou_lixi = yishou_lixi;
	}

	public String getYishou_jl() {
		return yishou_jl;
	}

	public void setYishou_jl(String yishou_jl) {
		this.yishou_jl = yishou_jl;
	}
}
