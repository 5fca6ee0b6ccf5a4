/*
 * Holds seven summary figures for a header display, four double amounts and three int counts,
 * filled either one by one through setters or all at once through the seven-argument constructor,
 * then read back through getters. It computes and checks nothing, so the caller must work out any
 * totals or counts before storing them.
 */
package com.pelmebex.yumitoushou.entity;

/**
 * 顶部信息
 */
public class NoteHeaderDTO {
	//累计理财投资总额
	private double  colletct_accural;
	//累计理财收益
	private double colletct_principal_accural;
	//已回款收益
	private double have_back_accural;
	//所持理财总额
	private double colletct_all_value;
	//代收（条）
	private int  collect_count;
	//待收（条）
	private int have__back_count;
	//当天回款（条）
	private int  invest_all_count;
	public double getColletct_accural() {
		return colletct_accural;
	}
	public void setColletct_accural(double colletct_accural) {
		this.colletct_accural = colletct_accural;
	}
	public double getColletct_principal_accural() {
		return colletct_principal_accural;
	}
	public void setColletct_principal_accural(double colletct_principal_accural) {
		this.colletct_principal_accural = colletct_principal_accural;
	}
	public double getHave_back_accural() {
		return have_back_accural;
	}
	public void setHave_back_accural(double have_back_accural) {
		this.have_back_accural = have_back_accural;
	}
	public double getColletct_all_value() {
		return colletct_all_value;
	}
	public void setColletct_all_value(double colletct_all_value) {
		this.colletct_all_value = colletct_all_value;
	}
	public int getCollect_count() {
		return collect_count;
	}
	public void setCollect_count(int collect_count) {
		this.collect_count = collect_count;
	}
	public int getHave__back_count() {
		return have__back_count;
	}
	public void setHave__back_count(int have__back_count) {
		this.have__back_count = have__back_count;
	}
	public int getInvest_all_count() {
		return invest_all_count;
	}
	public void setInvest_all_count(int invest_all_count) {
		this.invest_all_count = invest_all_count;
	}
	/**
	 * Leaves every field at the Java default, 0.0 for the amounts and 0 for the counts, so a
	 * header built this way shows all zeros until the setters run.
	 */
	public NoteHeaderDTO() {
		super();
	}
	/**
	 * Arguments are matched by position, four doubles then three ints. Swapping two values of the
	 * same type still compiles, so the order here must match the field each value belongs to.
	 */
	public NoteHeaderDTO(double colletct_accural,
			double colletct_principal_accural, double have_back_accural,
			double colletct_all_value, int collect_count, int have__back_count,
			int invest_all_count) {
		super();
		this.colletct_accural = colletct_accural;
		this.colletct_principal_accural = colletct_principal_accural;
		this.have_back_accural = have_back_accural;
		this.colletct_all_value = colletct_all_value;
		this.collect_count = collect_count;
		this.have__back_count = have__back_count;
		this.invest_all_count = invest_all_count;
	}
	
	

}
