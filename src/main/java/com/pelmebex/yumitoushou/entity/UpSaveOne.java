package com.pelmebex.yumitoushou.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传一个投标的数据.
 */
public class UpSaveOne {
	public int id;
	public String guid;
	public String userId;

	public String place;
	public double invest_value; // 投资金额.
	public double real_year_rate; // 真实年利率.
	public double year_rate; // 原始利率.
	/**
	 * is30month and is360year are boxed, so they stay null until set and an unset value differs
	 * from 0. Unboxing them when null throws.
	 */
	public Integer is30month;
	public Integer is360year;
	public int limit; // 期限.
	public int limittype; // 期限类型.
	public String start_time; // 开始时间.
	public String out_time; // 转出时间.

	public double cash_pay;// 付现.
	public double transfer_pay;// 过户费.
	public double mana_pay;// 管理费.
	public double damage_money;// 损失.
	public double extr_prize;
	public double bid_prize;// 投标奖励.
	public double off_line_prize;
	public double re_bid_prize; // 重投奖励.
	public int bid_prize_back_type; // 投标奖励返回类型.
	public int extr_prize_back_type;
	public String createtime; // 创建时间.
	public String savetime; // 保存时间.
	public int back_type; // 回款类型.

	/**
	 * new_rate_type is boxed and null until set, unlike new_rate, which starts at 0.
	 */
	public Integer new_rate_type;// 新活动年利率类型.
	public double new_rate;// 新加利息.
	public String imagePath; // 图片地址网络.
	public String lasthkday; // 最后回款日.
	public String gudinghkday; // 固定还款日.
	public String re_mark; // 备注.
	public String discribleMana; // 入账限制.
	public boolean isAdd;
	/**
	 * false for every new object until set.
	 */
	public boolean upserver; // 是否已经上传到服务器.

	/**
	 * Starts as an empty list, so it is never null unless reassigned.
	 */
	public List<UpCalDTO> upCalDTOs = new ArrayList<UpCalDTO>();

}
