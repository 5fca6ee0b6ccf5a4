/*
 * Carries one row of values as a Serializable bean in which every field, including amounts, rates
 * and counts, is a String. Nothing is parsed, formatted or checked here, and each getter returns
 * exactly what its setter stored. A caller that needs arithmetic must parse the text itself and
 * handle null, empty or non-numeric values.
 */
package com.pelmebex.yumitoushou.entity;

import java.io.Serializable;

/**
 * All sixteen fields are private and start null, so the accessors are the only way in. The
 * daishou_ and yishou_ groups each have qishu, benjin, lixi, qjl and tjl members. Beside them sit
 * image_path, place, jiaquan_rate, total, benjin and bishu.
 */
public class New_ZiChanDaiShouZhanBiDTO implements Serializable {
	private String daishou_qishu;
	private String daishou_benjin;
	private String daishou_lixi;
	private String daishou_qjl;
	private String daishou_tjl;
	private String image_path;
	private String place;
	private String jiaquan_rate;
	private String total;
	private String benjin;
	private String bishu;
	private String yishou_benjin;
	private String yishou_lixi;
	private String yishou_qjl;
	private String yishou_tjl;
	private String yishou_qishu;

	public String getYishou_qishu() {
		return yishou_qishu;
	}

	public void setYishou_qishu(String yishou_qishu) {
		this.yishou_qishu = yishou_qishu;
	}

	public String getYishou_tjl() {
		return yishou_tjl;
	}

	public void setYishou_tjl(String yishou_tjl) {
		this.yishou_tjl = yishou_tjl;
	}

	public String getYishou_lixi() {
		return yishou_lixi;
	}

	public void setYishou_lixi(String yishou_lixi) {
		this.yishou_lixi = yishou_lixi;
	}

	public String getYishou_qjl() {
		return yishou_qjl;
	}

	public void setYishou_qjl(String yishou_qjl) {
		this.yishou_qjl = yishou_qjl;
	}

	public String getImage_path() {
		return image_path;
	}

	public void setImage_path(String image_path) {
		this.image_path = image_path;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getJiaquan_rate() {
		return jiaquan_rate;
	}

	public void setJiaquan_rate(String jiaquan_rate) {
		this.jiaquan_rate = jiaquan_rate;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getBenjin() {
		return benjin;
	}

	public void setBenjin(String benjin) {
		this.benjin = benjin;
	}

	public String getBishu() {
		return bishu;
	}

	public void setBishu(String bishu) {
		this.bishu = bishu;
	}

	public String getDaishou_qishu() {
		return daishou_qishu;
	}

	public void setDaishou_qishu(String daishou_qishu) {
		this.daishou_qishu = daishou_qishu;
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

	public String getDaishou_qjl() {
		return daishou_qjl;
	}

	public void setDaishou_qjl(String daishou_qjl) {
		this.daishou_qjl = daishou_qjl;
	}

	public String getDaishou_tjl() {
		return daishou_tjl;
	}

	public void setDaishou_tjl(String daishou_tjl) {
		this.daishou_tjl = daishou_tjl;
	}

	/**
	 * The yishou_benjin accessors sit at the end, apart from the other yishou_ pairs. Member order
	 * has no effect on behaviour in Java.
	 */
	public String getYishou_benjin() {
		return yishou_benjin;
	}

	public void setYishou_benjin(String yishou_benjin) {
		this.yishou_benjin = yishou_benjin;
	}
}
