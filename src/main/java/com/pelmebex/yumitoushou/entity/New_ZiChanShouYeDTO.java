/*
 * Carries one row of String values as a Serializable bean, grouped under zaitou_ and daishou_
 * prefixes plus touzi_bishu, touzi_pt and jiaquan_rate. Each setter stores its argument and each
 * getter returns it unchanged. Nothing is parsed, totalled or checked, so counts and amounts stay
 * text until a caller converts them.
 */
package com.pelmebex.yumitoushou.entity;

import java.io.Serializable;

/**
 * All fourteen fields are private and start null, so a getter returns null for any value that was
 * never set.
 */
public class New_ZiChanShouYeDTO implements Serializable {
	/**
	 * zaitou_benjin lacks yishou_ in its name but sits with the zaitou_yishou_ group. Nothing here
	 * relates their values to each other.
	 */
	private String zaitou_benjin;
	private String touzi_bishu;
	private String touzi_pt;
	private String zaitou_yishou_benjin;
	private String zaitou_yishou_lixi;
	private String zaitou_yishou_qishu;
	private String zaitou_yishou_qjl;
	private String zaitou_yishou_tjl;
	private String daishou_qishu;
	private String daishou_benjin;
	private String daishou_lixi;
	private String daishou_qjl;
	private String daishou_tjl;
	private String jiaquan_rate;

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

	public String getDaishou_qishu() {
		return daishou_qishu;
	}

	public void setDaishou_qishu(String daishou_qishu) {
		this.daishou_qishu = daishou_qishu;
	}

	public String getJiaquan_rate() {
		return jiaquan_rate;
	}

	public void setJiaquan_rate(String jiaquan_rate) {
		this.jiaquan_rate = jiaquan_rate;
	}

	public String getZaitou_benjin() {
		return zaitou_benjin;
	}

	/**
	 * The parameter is named zaitou_touzi_benjin but is stored in zaitou_benjin, the field that
	 * getZaitou_benjin returns. No separate zaitou_touzi_benjin field exists.
	 */
	public void setZaitou_benjin(String zaitou_touzi_benjin) {
		this.zaitou_benjin = zaitou_touzi_benjin;
	}

	public String getTouzi_bishu() {
		return touzi_bishu;
	}

	public void setTouzi_bishu(String touzi_bishu) {
		this.touzi_bishu = touzi_bishu;
	}

	public String getTouzi_pt() {
		return touzi_pt;
	}

	public void setTouzi_pt(String touzi_pt) {
		this.touzi_pt = touzi_pt;
	}

	public String getZaitou_yishou_benjin() {
		return zaitou_yishou_benjin;
	}

	public void setZaitou_yishou_benjin(String zaitou_yishou_benjin) {
		this.zaitou_yishou_benjin = zaitou_yishou_benjin;
	}

	public String getZaitou_yishou_lixi() {
		return zaitou_yishou_lixi;
	}

	public void setZaitou_yishou_lixi(String zaitou_yishou_lixi) {
		this.zaitou_yishou_lixi = zaitou_yishou_lixi;
	}

	public String getZaitou_yishou_qjl() {
		return zaitou_yishou_qjl;
	}

	public void setZaitou_yishou_qjl(String zaitou_yishou_qjl) {
		this.zaitou_yishou_qjl = zaitou_yishou_qjl;
	}

	public String getZaitou_yishou_tjl() {
		return zaitou_yishou_tjl;
	}

	public void setZaitou_yishou_tjl(String zaitou_yishou_tjl) {
		this.zaitou_yishou_tjl = zaitou_yishou_tjl;
	}

	public String getZaitou_yishou_qishu() {
		return zaitou_yishou_qishu;
	}

	public void setZaitou_yishou_qishu(String zaitou_yishou_qishu) {
		this.zaitou_yishou_qishu = zaitou_yishou_qishu;
	}
}
