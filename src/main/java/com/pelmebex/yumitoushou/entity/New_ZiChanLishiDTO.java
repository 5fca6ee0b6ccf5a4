/*
 * Carries one row of String values grouped under touzi_ and yishou_, plus jiaquan_t_rate. Each
 * value is passed in through a setter and read back unchanged through its getter.
 */
package com.pelmebex.yumitoushou.entity;

/**
 * Unlike the other String-valued holders in this package, this class does not implement
 * Serializable. Writing an instance with ObjectOutputStream therefore throws
 * NotSerializableException.
 */
public class New_ZiChanLishiDTO {
	/**
	 * All nine fields are private and start null, so any numeric use requires the caller to parse
	 * the text and decide how to treat a missing value.
	 */
	private String touzi_zonge;
	private String touzi_pt;
	private String touzi_bishu;
	private String yishou_benjin;
	private String yishou_lixi;
	private String yishou_qishu;
	private String yishou_qjl;
	private String yishou_tjl;
	private String jiaquan_t_rate;

	public String getJiaquan_t_rate() {
		return jiaquan_t_rate;
	}

	public void setJiaquan_t_rate(String jiaquan_t_rate) {
		this.jiaquan_t_rate = jiaquan_t_rate;
	}

	public String getTouzi_pt() {
		return touzi_pt;
	}

	public void setTouzi_pt(String touzi_pt) {
		this.touzi_pt = touzi_pt;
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

	public String getYishou_qjl() {
		return yishou_qjl;
	}

	public void setYishou_qjl(String yishou_qjl) {
		this.yishou_qjl = yishou_qjl;
	}

	public String getYishou_tjl() {
		return yishou_tjl;
	}

	public void setYishou_tjl(String yishou_tjl) {
		this.yishou_tjl = yishou_tjl;
	}
}
