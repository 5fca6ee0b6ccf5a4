/*
 * Carries one record of amounts, counts, a state code, and date and path strings as a Serializable
 * bean. The fields are public and also exposed through plain getters and setters, so either path
 * reads and writes the same value.
 */
package com.pelmebex.yumitoushou.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances pass through Java serialization. No serialVersionUID is
 * declared, so the JVM computes one from the class shape, and adding or removing members changes
 * it.
 */
public class NewCalAccuralDTO implements Serializable {
	public int id;
	public double princpal;
	public double accural;
	public double not_back_all;
	public double shuold_back_all;
	public double real_get;
	public int state;
	public String back_date;
	public int all_count;
	public String imagepath;
	public String palce;
	/**
	 * back_type is an Integer, unlike the int fields, so it starts null and may be set to null. A
	 * caller that assigns getBack_type() to an int in that case gets a NullPointerException.
	 */
	public Integer back_type;
	public int period;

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

	public String getImagepath() {
		return imagepath;
	}

	public void setImagepath(String imagepath) {
		this.imagepath = imagepath;
	}

	public String getPalce() {
		return palce;
	}

	public void setPalce(String palce) {
		this.palce = palce;
	}

	public Integer getBack_type() {
		return back_type;
	}

	public void setBack_type(Integer back_type) {
		this.back_type = back_type;
	}

}
