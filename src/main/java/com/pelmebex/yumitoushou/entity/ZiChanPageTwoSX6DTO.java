/*
 * Describes one repayment-method group as four strings: the method, how many records use it, the
 * total invested amount and the overall record count. Counts and amounts are stored unparsed, so
 * readers must convert them.
 */
package com.pelmebex.yumitoushou.entity;

public class ZiChanPageTwoSX6DTO {
	// 按照还款方式分类显示
	private String back_type;
	// 还款方式数量
	private String back_type_count;
	// 总投资金额
	private String invest_value;
	// 总共笔数数量
	private String all_count;

	public String getInvest_value() {
		return invest_value;
	}

	public void setInvest_value(String invest_value) {
		this.invest_value = invest_value;
	}

	public String getAll_count() {
		return all_count;
	}

	public void setAll_count(String all_count) {
		this.all_count = all_count;
	}

	public String getBack_type() {
		return back_type;
	}

	public void setBack_type(String back_type) {
		this.back_type = back_type;
	}

	public String getBack_type_count() {
		return back_type_count;
	}

	public void setBack_type_count(String back_type_count) {
		this.back_type_count = back_type_count;
	}
}
