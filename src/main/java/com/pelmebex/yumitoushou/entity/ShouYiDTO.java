/*
 * Plain holder for one income row shown by ShouYiAdapter, with package-private fields and a getter
 * and setter for each. The adapter groups rows by back_date and picks the row layout from
 * showType. As the row total it shows real_get plus per_prize, or the sum of tb1, tb2 and tb3.
 * Unset numbers default to 0 and unset strings to null.
 */
package com.pelmebex.yumitoushou.entity;

/**
 * 收益dto.
 */

public class ShouYiDTO {
	/**
	 * Used as the grouping key by exact string equality, so two spellings of one date form
	 * separate groups. ShouYiAdapter calls equals on it, so it must not be null there.
	 */
	String back_date;// 还款日期.
	String place_name;// 地点标题.
	double back_all;// 还款总额.
	int back_child; // 子还款期数.
	int all_child_count;// 总还款期数.
	double principle;// 本金.
	double real_get;// 真实利息.
	int period_index; // 使用第几期还款.
	double tb1; // 投标奖励.
	double tb2; // 投标续投.
	double tb3; // 投标额外.
	String image_path;
	/**
	 * ShouYiAdapter fills period and interest text for 1 and the three bid amounts for 2. For any
	 * other value it leaves the row's texts unchanged.
	 */
	int showType; // 1一次还款2投标项目.
	int back_type; // 回款类型.
	/**
	 * A value above 0 shows the extra prize line in ShouYiAdapter; 0 or below hides it.
	 */
	double per_prize; // 期回奖励.
	
	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}
	
	public double getPer_prize() {
		return per_prize;
	}

	public void setPer_prize(double per_prize) {
		this.per_prize = per_prize;
	}

	public double getTb1() {
		return tb1;
	}

	public void setTb1(double tb1) {
		this.tb1 = tb1;
	}

	public double getTb2() {
		return tb2;
	}

	public void setTb2(double tb2) {
		this.tb2 = tb2;
	}

	public double getTb3() {
		return tb3;
	}

	public void setTb3(double tb3) {
		this.tb3 = tb3;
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

	public int getPeriod_index() {
		return period_index;
	}

	public void setPeriod_index(int period_index) {
		this.period_index = period_index;
	}

	public int getBack_child() {
		return back_child;
	}

	public void setBack_child(int back_child) {
		this.back_child = back_child;
	}

	public int getAll_child_count() {
		return all_child_count;
	}

	public void setAll_child_count(int all_child_count) {
		this.all_child_count = all_child_count;
	}

	public int getBack_type() {
		return back_type;
	}

	public void setBack_type(int back_type) {
		this.back_type = back_type;
	}
}
