/*
 * Holds six private strings, each with a getter and setter: t, yingshou_shouyi, and four yishou_
 * fields whose suffixes match the yishou_ group in ZiChanAllDataDTO2. Values are kept as given, so
 * an empty string and null remain different.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageFourSX2DTO {
	private String t;
	private String yingshou_shouyi;
	private String yishou_qishu;
	private String yishou_benjin;
	private String yishou_lixi;
	private String yishou_jl;

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getYingshou_shouyi() {
		return yingshou_shouyi;
	}

	public void setYingshou_shouyi(String yingshou_shouyi) {
		this.yingshou_shouyi = yingshou_shouyi;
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
