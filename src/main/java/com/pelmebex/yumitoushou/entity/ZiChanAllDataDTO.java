/*
 * Holds summary totals for all assets in private fields behind getters and setters. Every field,
 * including amounts, counts and the rate, is a String, so values are held as text and must be
 * parsed before any arithmetic. Unset fields are null. Nothing here computes, checks or relates
 * the totals to one another.
 */
package com.pelmebex.yumitoushou.entity;

/**
 * 资产总的数据.
 */

public class ZiChanAllDataDTO {
	
	/**
	 * Text rather than a number; nothing here checks its format.
	 */
	private String total_invest; // 投资金额.
	/**
	 * Counts are text too, so they compare as strings unless parsed.
	 */
	private String bishu; // 笔数.
	private String pt_num; // 平台数.
	private String yishou_qishu; // 已收期数.
	private String yishou_benjin; // 已收本金.
	private String yishou_lixi; // 已收利息.
	private String daishou_qishu; // 待收期数.
	private String daishou_benjin; // 待收本金.
	private String daishou_lixi; // 待收利息.
	/**
	 * Four fields share the same comment and differ only by suffix. Nothing here says how they
	 * differ, so keep each getter paired with its own field.
	 */
	private String yishou_jl; // 已收奖励.
	private String yishou_jl2; // 已收奖励.
	private String yishou_jl3; // 已收奖励.
	private String yishou_jl4; // 已收奖励.
	/**
	 * Two pending-reward fields likewise share one comment and differ only by suffix.
	 */
	private String daishou_jl; // 待收奖励.
	private String daishou_jl2; // 待收奖励.
	/**
	 * A rate held as text; whether it carries a percent sign or a fraction depends on whoever sets
	 * it.
	 */
	private String jiaquan_rate; // 加权利率.
	
	
	public String getDaishou_jl2() {
		return daishou_jl2;
	}
	public void setDaishou_jl2(String daishou_jl2) {
		this.daishou_jl2 = daishou_jl2;
	}
	public String getDaishou_jl() {
		return daishou_jl;
	}
	public void setDaishou_jl(String daishou_jl) {
		this.daishou_jl = daishou_jl;
	}
	public String getYishou_jl() {
		return yishou_jl;
	}
	public void setYishou_jl(String yishou_jl) {
		this.yishou_jl = yishou_jl;
	}
	public String getYishou_jl2() {
		return yishou_jl2;
	}
	public void setYishou_jl2(String yishou_jl2) {
		this.yishou_jl2 = yishou_jl2;
	}
	public String getYishou_jl3() {
		return yishou_jl3;
	}
	public void setYishou_jl3(String yishou_jl3) {
		this.yishou_jl3 = yishou_jl3;
	}
	public String getYishou_jl4() {
		return yishou_jl4;
	}
	public void setYishou_jl4(String yishou_jl4) {
		this.yishou_jl4 = yishou_jl4;
	}
	public String getJiaquan_rate() {
		return jiaquan_rate;
	}
	public void setJiaquan_rate(String jiaquan_rate) {
		this.jiaquan_rate = jiaquan_rate;
	}
	public String getTotal_invest() {
		return total_invest;
	}
	public void setTotal_invest(String total_invest) {
		this.total_invest = total_invest;
	}
	public String getBishu() {
		return bishu;
	}
	public void setBishu(String bishu) {
		this.bishu = bishu;
	}
	public String getPt_num() {
		return pt_num;
	}
	public void setPt_num(String pt_num) {
		this.pt_num = pt_num;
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
}
