/*
 * Carries one row of String values as a Serializable bean. total, image_path, place and
 * jiaquan_rate sit beside touzi_ and yishou_ groups, and each is stored and returned unchanged,
 * with no parsing or validation.
 */
package com.pelmebex.yumitoushou.entity;

import java.io.Serializable;

/**
 * All twelve fields are private and start null. Its yishou_ group has pjl and duliu where
 * New_ZiChanDaiShouZhanBiDTO has qjl, so the two types do not match field for field and cannot be
 * copied across by name alone.
 */
public class New_ZiChanLishiPTZBDTO implements Serializable {
	/**
	 * Amounts and counts are held as text, so callers doing sums must parse them and decide how to
	 * treat null or non-numeric strings.
	 */
	private String total;
	private String image_path;
	private String place;
	private String jiaquan_rate;
	private String touzi_zonge;
	private String touzi_bishu;
	private String yishou_qishu;
	private String yishou_benjin;
	private String yishou_lixi;
	private String yishou_pjl;
	private String yishou_tjl;
	private String yishou_duliu;

	public String getJiaquan_rate() {
		return jiaquan_rate;
	}

	public void setJiaquan_rate(String jiaquan_rate) {
		this.jiaquan_rate = jiaquan_rate;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getTouzi_zonge() {
		return touzi_zonge;
	}

	public void setTouzi_zonge(String touzi_zonge) {
		this.touzi_zonge = touzi_zonge;
	}

	public String getTouzi_bishu() {
		return touzi_bishu;
	}

	public void setTouzi_bishu(String touzi_bishu) {
		this.touzi_bishu = touzi_bishu;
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

	public String getYishou_pjl() {
		return yishou_pjl;
	}

	public void setYishou_pjl(String yishou_pjl) {
		this.yishou_pjl = yishou_pjl;
	}

	public String getYishou_tjl() {
		return yishou_tjl;
	}

	public void setYishou_tjl(String yishou_tjl) {
		this.yishou_tjl = yishou_tjl;
	}

	public String getYishou_duliu() {
		return yishou_duliu;
	}

	public void setYishou_duliu(String yishou_duliu) {
		this.yishou_duliu = yishou_duliu;
	}

	public String getYishou_qishu() {
		return yishou_qishu;
	}

	public void setYishou_qishu(String yishou_qishu) {
		this.yishou_qishu = yishou_qishu;
	}

	public String getImage_path() {
		return image_path;
	}

	public void setImage_path(String image_path) {
		this.image_path = image_path;
	}
}
