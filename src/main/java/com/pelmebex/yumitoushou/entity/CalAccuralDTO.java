/*
 * Holds one repayment-period row, mapped by ORMLite and Serializable, that links to its SaveOneDTO
 * through the save_dto_id foreign column. Three constructors set growing sets of fields, and
 * whatever a constructor leaves out stays 0 or null until set directly.
 */
package com.pelmebex.yumitoushou.entity;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class CalAccuralDTO implements Serializable {
	@DatabaseField(generatedId=true)
	 public int id;
	@DatabaseField
	public int all_count;//期本
	@DatabaseField
	public double shuold_back_all;//已还款总本金
	@DatabaseField
	 public String back_date;//返款日期
	@DatabaseField
	 public double real_get;//需偿还
	@DatabaseField
	 public int state;
	@DatabaseField
	 public double princpal;//本金
	@DatabaseField
	 public int period;//月数
	/**
	 * The ORMLite column defaults to 0, and no constructor sets per_prize, so the Java field also
	 * stays 0 unless assigned.
	 */
	@DatabaseField(defaultValue="0")
	 public double per_prize;//期投资额
	@DatabaseField
	 public double accural;//利息
	@DatabaseField
	public double not_back_all;//本金加利息
	
	/**
	 * foreignAutoRefresh makes ORMLite load the full SaveOneDTO when this row is read; only its id
	 * is stored, in save_dto_id, and null is allowed.
	 */
	@DatabaseField(canBeNull=true, columnName="save_dto_id", foreign = true, foreignAutoRefresh = true)
	public  SaveOneDTO invest;
	/**
	 * ORMLite needs this no-arg constructor to build the rows it reads.
	 */
	public CalAccuralDTO() {
	}
	public CalAccuralDTO(int period,
		double princpal, double accural, double not_back_all,
		double real_get, int state, String back_date,SaveOneDTO invest){
		this.period=period;
		this.princpal=princpal;
		this.accural=accural;
		this.not_back_all=not_back_all;
		this.real_get=real_get;
		this.state=state;
		this.back_date=back_date;
		this.invest=invest;
	}
	public CalAccuralDTO(int period,
			double princpal, double accural, double not_back_all,
			double real_get, int state, String back_date,SaveOneDTO invest
			,int all_count){
			this.period=period;
			this.princpal=princpal;
			this.accural=accural;
			this.not_back_all=not_back_all;
			this.real_get=real_get;
			this.state=state;
			this.back_date=back_date;
			this.all_count=all_count;
			this.invest=invest;
		}
	/**
	 * This is the fullest constructor: the earlier two omit shuold_back_all, and the first also
	 * omits all_count; id is left 0 for ORMLite to fill on create.
	 */
	public CalAccuralDTO(int period,
			double princpal, double accural, double not_back_all,
			double real_get, int state, String back_date,SaveOneDTO invest
			,int all_count,double shuold_back_all){
			this.period=period;
			this.princpal=princpal;
			this.accural=accural;
			this.not_back_all=not_back_all;
			this.shuold_back_all=shuold_back_all;
			this.real_get=real_get;
			this.state=state;
			this.back_date=back_date;
			this.all_count=all_count;
			this.invest=invest;
		}
	
}
