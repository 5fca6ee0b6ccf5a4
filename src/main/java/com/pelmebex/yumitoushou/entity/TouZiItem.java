/*
 * Holds display values for one investment entry in private fields with getters and setters. The
 * numeric fields are boxed Integers, so each starts as null and stays null until set. Unboxing an
 * unset one into an int throws NullPointerException. Two fields are Strings, so those values are
 * carried as text.
 */
package com.pelmebex.yumitoushou.entity;

public class TouZiItem {
	private Integer iconid;
	private String iconname;
	private Integer touzijine; // 投资金额.
	private String chaoxishijian; // 超稀时间.
	private String anyuefuxi; // 按月复息(元).
	/**
	 * Integer only, so a fractional rate cannot be held here.
	 */
	private Integer nianlilv; // 年利率.
	private Integer jindu; // 进度.
	private Integer qixian; // 期限.

	public Integer getIconid() {
		return iconid;
	}

	public void setIconid(Integer iconid) {
		this.iconid = iconid;
	}

	public String getIconname() {
		return iconname;
	}

	public void setIconname(String iconname) {
		this.iconname = iconname;
	}

	public Integer getTouzijine() {
		return touzijine;
	}

	public void setTouzijine(Integer touzijine) {
		this.touzijine = touzijine;
	}

	public String getChaoxishijian() {
		return chaoxishijian;
	}

	public void setChaoxishijian(String chaoxishijian) {
		this.chaoxishijian = chaoxishijian;
	}

	public String getAnyuefuxi() {
		return anyuefuxi;
	}

	public void setAnyuefuxi(String anyuefuxi) {
		this.anyuefuxi = anyuefuxi;
	}

	public Integer getNianlilv() {
		return nianlilv;
	}

	public void setNianlilv(Integer nianlilv) {
		this.nianlilv = nianlilv;
	}

	public Integer getJindu() {
		return jindu;
	}

	public void setJindu(Integer jindu) {
		this.jindu = jindu;
	}

	public Integer getQixian() {
		return qixian;
	}

	public void setQixian(Integer qixian) {
		this.qixian = qixian;
	}
}
