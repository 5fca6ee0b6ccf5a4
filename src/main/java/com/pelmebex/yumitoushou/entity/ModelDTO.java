/*
 * Maps one ORMLite-persisted row: each @DatabaseField member becomes a column. ORMLite reads and
 * writes the public fields by reflection, so the getters and setters are a convenience rather than
 * the storage path. A row is built either empty or through the ten-argument constructor.
 */
package com.pelmebex.yumitoushou.entity;

import com.j256.ormlite.field.DatabaseField;

public class ModelDTO {

	/**
	 * With generatedId = true the database assigns id when the row is created. A new object holds
	 * 0 until ORMLite writes the generated value back into this field.
	 */
	@DatabaseField(generatedId = true)
	public int id;
	@DatabaseField
	public String place;
	@DatabaseField
	public int back_type;
	@DatabaseField
	public int limitType;
	@DatabaseField
	public double new_rate;
	@DatabaseField
	public double mana_pay;
	@DatabaseField
	public int new_rate_type;
	@DatabaseField
	public int limit;
	@DatabaseField
	public String imagepath;
	@DatabaseField
	public String guDingHKDay;
	@DatabaseField
	public String lastHkDay;
	/**
	 * is360Year and is30Month have no getters or setters, so other code reads and writes them as
	 * public fields.
	 */
	@DatabaseField
	public int is360Year;
	@DatabaseField
	public int is30Month;

	/**
	 * ORMLite instantiates each loaded row through this constructor and then sets its fields, so
	 * removing it breaks queries.
	 */
	public ModelDTO() {
	}

	/**
	 * Sets ten columns. id, is360Year and is30Month are not parameters and stay 0: id is left for
	 * the database, and the two flags must be set on their fields afterwards.
	 */
	public ModelDTO(String place, int back_type, int limitType, double new_rate,
			double mana_pay, int new_rate_type, int limit, String imagepath,
			String guDingHKDay, String lastHkDay) {
		this.place = place;
		this.back_type = back_type;
		this.limitType = limitType;
		this.new_rate = new_rate;
		this.mana_pay = mana_pay;
		this.new_rate_type = new_rate_type;
		this.limit = limit;
		this.imagepath = imagepath;
		this.guDingHKDay = guDingHKDay;
		this.lastHkDay = lastHkDay;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public int getBack_type() {
		return back_type;
	}

	public void setBack_type(int back_type) {
		this.back_type = back_type;
	}

	public int getLimitType() {
		return limitType;
	}

	public void setLimitType(int limitType) {
		this.limitType = limitType;
	}

	public double getNew_rate() {
		return new_rate;
	}

	public void setNew_rate(double new_rate) {
		this.new_rate = new_rate;
	}

	public double getMana_pay() {
		return mana_pay;
	}

	public void setMana_pay(double mana_pay) {
		this.mana_pay = mana_pay;
	}

	public int getNew_rate_type() {
		return new_rate_type;
	}

	public void setNew_rate_type(int new_rate_type) {
		this.new_rate_type = new_rate_type;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public String getGuDingHKDay() {
		return guDingHKDay;
	}

	public void setGuDingHKDay(String guDingHKDay) {
		this.guDingHKDay = guDingHKDay;
	}

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}

	public String getLastHkDay() {
		return lastHkDay;
	}

	public void setLastHkDay(String lastHkDay) {
		this.lastHkDay = lastHkDay;
	}

}
