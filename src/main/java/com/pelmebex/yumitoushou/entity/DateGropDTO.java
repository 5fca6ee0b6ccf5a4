/*
 * Holds one dated return entry with its amounts, rates, counts, image path, start date and place
 * name. It has no constructor or logic: every field starts at 0, false or null, and each setter
 * stores its argument as given, so any totals or derived amounts must be computed before they are
 * set. Fields are package-private, so classes in this package can bypass the accessors.
 */
package com.pelmebex.yumitoushou.entity;

public class DateGropDTO
{
    /**
     * id carries no column annotation, so nothing assigns it automatically; it stays 0 until setId
     * or same-package code sets it.
     */
    int id;
    //标识
    boolean isSelect;
    //个数
    int all_child_count;
    //回报日期
    String back_date;
    //回报状态
    int state;
    //利率
    double bid_prize;
    //年薪返回
    double bid_prize_back_type;
    //续投金额
    double re_bid_prize;
    //奖励金额
    double extra_prize;
    //每笔投资年薪返回
    double extra_prize_back_type;
    //每笔投资金额
    double per_prize;
    //本金
    double principle;
    //每期本金
    double back_all;
	//期数
	int period_index;
    //图片路径
    String image_path;
  //起投日期
    String statr_time;
    //地点名
    String place_name;
    /**
     * 项目返款类型
     */
    int back_type;
    //应收利息
    double accural;
    //应收奖励
    double jiangli;
    //满标返佣比例
    double manege_pay;
    //实收总费用
    double real_get;
    //单个完整还款周期内的子表数量
    int back_child;
	public double getAccural() {
		return accural;
	}

	public void setAccural(double accural) {
		this.accural = accural;
	}

    
    public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getId() {
		return id;
	}
	public String getStatr_time() {
		return statr_time;
	}

	/**
	 * Stores the start-date string unchanged with no parsing or format check, so getStatr_time
	 * returns exactly what was passed.
	 */
	public void setStatr_time(String str_time) {
		this.statr_time = str_time;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * The accessors are named isSelect and setSelect, so bean-style tools see a boolean property
	 * called select.
	 */
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	/**
	 * back_child and all_child_count are separate ints, and nothing here keeps one within or
	 * consistent with the other.
	 */
	public int getBack_child() {
		return back_child;
	}
	public void setBack_child(int back_child) {
		this.back_child = back_child;
	}
	public double getBid_prize() {
		return bid_prize;
	}
	public void setBid_prize(double bid_prize) {
		this.bid_prize = bid_prize;
	}
	public double getBid_prize_back_type() {
		return bid_prize_back_type;
	}
	public void setBid_prize_back_type(double bid_prize_back_type) {
		this.bid_prize_back_type = bid_prize_back_type;
	}
	public double getRe_bid_prize() {
		return re_bid_prize;
	}
	public void setRe_bid_prize(double re_bid_prize) {
		this.re_bid_prize = re_bid_prize;
	}
	public double getExtra_prize() {
		return extra_prize;
	}
	public void setExtra_prize(double extra_prize) {
		this.extra_prize = extra_prize;
	}
	public double getExtra_prize_back_type() {
		return extra_prize_back_type;
	}
	public void setExtra_prize_back_type(double extra_prize_back_type) {
		this.extra_prize_back_type = extra_prize_back_type;
	}
	public String getBack_date() {
		return back_date;
	}
	public void setBack_date(String back_date) {
		this.back_date = back_date;
	}
	public String getImage_path() {
		return image_path;
	}
	public void setImage_path(String image_path) {
		this.image_path = image_path;
	}
	public String getPlace_name() {
		return place_name;
	}
	public void setPlace_name(String place_name) {
		this.place_name = place_name;
	}
	public double getBack_all() {
		return back_all;
	}
	public void setBack_all(double back_all) {
		this.back_all = back_all;
	}
	public double getPrinciple() {
		return principle;
	}
	public void setPrinciple(double principle) {
		this.principle = principle;
	}

	public double getReal_get() {
		return real_get;
	}
	public void setReal_get(double real_get) {
		this.real_get = real_get;
	}
	public double getManege_pay() {
		return manege_pay;
	}
	public void setManege_pay(double manege_pay) {
		this.manege_pay = manege_pay;
	}
	/**
	 * period_index accepts any int, including 0 or negative values, without a range check.
	 */
	public int getPeriod_index() {
		return period_index;
	}
	public void setPeriod_index(int period_index) {
		this.period_index = period_index;
	}
	public int getAll_child_count() {
		return all_child_count;
	}
	public void setAll_child_count(int all_child_count) {
		this.all_child_count = all_child_count;
	}
	/**
	 * back_type is an int code with no range check, and the class does not define which values are
	 * valid.
	 */
	public int getBack_type() {
		return back_type;
	}
	public void setBack_type(int back_type) {
		this.back_type = back_type;
	}
	public double getJiangli() {
		return jiangli;
	}
	public void setJiangli(double jiangli) {
		this.jiangli = jiangli;
	}
	/**
	 * per_prize and principle are independent doubles, so setting one never updates the other or
	 * back_all.
	 */
	public double getPer_prize() {
		return per_prize;
	}
	public void setPer_prize(double per_prize) {
		this.per_prize = per_prize;
	}


	

}
