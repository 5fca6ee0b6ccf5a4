/*
 * Holds one repayment-period row mapped by ORMLite with a generated id; unlike CalAccuralDTO, it
 * stores save_dto_id as a plain int column rather than a foreign object, and it adds an onlyId
 * column.
 */
package com.pelmebex.yumitoushou.entity;

import com.j256.ormlite.field.DatabaseField;

public class CalAccuralCongDTO {
	@DatabaseField(generatedId=true)
	public int id;
	@DatabaseField
	public int all_count;//期本
	@DatabaseField
	public String back_date;//返款日期
	@DatabaseField
	public double real_get;	//需偿还
	@DatabaseField
	public double princpal;//单期本金
	@DatabaseField
	public int period;     //单期时间
	@DatabaseField
	public double per_prize;//当期投资额
	@DatabaseField
	public double not_back_all;//本金加利息
	@DatabaseField
	public int save_dto_id;
	@DatabaseField
	public double accural;//利息
	@DatabaseField
	public double shuold_back_all;//已还款总本金
	@DatabaseField
	public int state;
	@DatabaseField
	public  int onlyId;
	
}
