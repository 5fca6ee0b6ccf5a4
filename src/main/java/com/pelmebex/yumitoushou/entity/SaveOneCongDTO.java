/*
 * Stores one investment record as an ORMLite row with a database-generated id, holding rate, term,
 * amount, fees, prizes, place, dates and repayment settings. Every field is public and no
 * constructor is declared, so Java supplies the no-argument constructor ORMLite needs to read
 * rows. Unlike SaveOneDTO, it has no collection of CalAccuralDTO rows, is360Year and is30Month
 * start null rather than 0, and real_year_rate has no database default.
 */
package com.pelmebex.yumitoushou.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class SaveOneCongDTO implements Serializable {
	@DatabaseField(generatedId = true)
	public int id;
	// 年利率
	@DatabaseField
	public double year_rate;
	// 期限
	@DatabaseField
	public int limit;
	// 投资金额
	@DatabaseField
	public double invest_value;
	// 平台费
	@DatabaseField
	public double mana_pay;
	// 标的奖励
	@DatabaseField
	public double bid_prize;
	// 债权奖励
	@DatabaseField
	public double re_bid_prize;
	// 线下投资奖励
	@DatabaseField
	public double off_line_prize;
	// 其他投资奖励 奖金 满标减标咨询费等
	@DatabaseField
	public double extr_prize;
	// 现金管理费
	@DatabaseField
	public double cash_pay;
	// 投资平台
	@DatabaseField
	public String place;
	// 其他说明
	@DatabaseField
	public String re_mark;
	// 开始时间
	@DatabaseField
	public String start_time;
	// 回款方式
	@DatabaseField
	public int back_type;
	// 期限类型 年还是月
	@DatabaseField
	public int limitType;
	@DatabaseField
	public String outTime;

	// 保存时间，失败消息排序用
	@DatabaseField
	public String saveTime;

	@DatabaseField
	public String imagepath;

	/**
	 * upServer and isAdd start false on a new object.
	 */
	@DatabaseField
	public boolean upServer;
	@DatabaseField
	public String guid;

	@DatabaseField
	public boolean isAdd;
	// 平台费说明
	@DatabaseField
	public String discribleMana;
	// 会员加息
	@DatabaseField
	public double new_rate;
	// 加息类型
	@DatabaseField
	public Integer new_rate_type;
	// 按一年360天算
	@DatabaseField
	public Integer is360Year;
	// 当月按30天算
	@DatabaseField
	public Integer is30Month;
	// 固定回款日
	@DatabaseField
	public String guDingHKDay;
	// 转让费
	@DatabaseField
	public double transfer_pay;
	// 违约金
	@DatabaseField
	public double damage_money;
	// 最后还款日
	@DatabaseField
	public String lastHkDay;

	@DatabaseField
	public int extr_prize_back_type;
	@DatabaseField
	public int bid_prize_back_type;


	@DatabaseField
	public double real_year_rate;
}
