/*
 * Holds one record of amounts, counts, a state code, date strings and place data as a Serializable
 * bean with public fields. It has a similar shape to NewCalAccuralDTO but adds a date field, uses
 * an int back_type and offers a full constructor. Values are stored exactly as given, and nothing
 * is derived.
 */
package com.pelmebex.yumitoushou.entity;

import java.io.Serializable;

public class NewDaiHuiEntity implements Serializable {
	public int id;
	public int period;
	public double princpal;
	public double accural;
	public double not_back_all;
	public double shuold_back_all;
	public double real_get;
	public int state;
	public String back_date;
	public int all_count;
	public String date;
	public String imagepath;
	public String place;
	/**
	 * back_type is a primitive int here, so it cannot be null and defaults to 0.
	 */
	public int back_type;

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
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

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public double getPrincpal() {
		return princpal;
	}

	public void setPrincpal(double princpal) {
		this.princpal = princpal;
	}

	public double getAccural() {
		return accural;
	}

	public void setAccural(double accural) {
		this.accural = accural;
	}

	public double getNot_back_all() {
		return not_back_all;
	}

	public void setNot_back_all(double not_back_all) {
		this.not_back_all = not_back_all;
	}

	public double getShuold_back_all() {
		return shuold_back_all;
	}

	public void setShuold_back_all(double shuold_back_all) {
		this.shuold_back_all = shuold_back_all;
	}

	public double getReal_get() {
		return real_get;
	}

	public void setReal_get(double real_get) {
		this.real_get = real_get;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getBack_date() {
		return back_date;
	}

	public void setBack_date(String back_date) {
		this.back_date = back_date;
	}

	public int getAll_count() {
		return all_count;
	}

	public void setAll_count(int all_count) {
		this.all_count = all_count;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Takes Integer wrappers for id, peirod, state, all_count and back_type and stores them in int
	 * fields by auto-unboxing. Passing null for any of them throws NullPointerException before the
	 * object exists. The argument named peirod is written to period.
	 */
	public NewDaiHuiEntity(Integer id, Integer peirod, double princpal,
			double accural, double not_back_all, double shuold_back_all,
			double real_get, Integer state, String back_date,
			Integer all_count, String date, String imagepath, String place,
			Integer back_type) {
		super();
		this.id = id;
		this.period = peirod;
		this.princpal = princpal;
		this.accural = accural;
		this.not_back_all = not_back_all;
		this.shuold_back_all = shuold_back_all;
		this.real_get = real_get;
		this.state = state;
		this.back_date = back_date;
		this.all_count = all_count;
		this.date = date;
		this.imagepath = imagepath;
		this.place = place;
		this.back_type = back_type;
	}

	/**
	 * Leaves every number at 0 and every string at null, for callers that fill the fields one by
	 * one through the setters or directly.
	 */
	public NewDaiHuiEntity() {
		super();
	}

}
