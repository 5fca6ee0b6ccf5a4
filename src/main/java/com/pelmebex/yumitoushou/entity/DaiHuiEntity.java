/*
 * Pairs one CalAccuralDTO with a date string; both fields are public, so the accessors are
 * optional.
 */
package com.pelmebex.yumitoushou.entity;

public class DaiHuiEntity {
	public CalAccuralDTO calaccural;
	public String date;
	public CalAccuralDTO getCalaccural() {
		return calaccural;
	}
	public void setCalaccural(CalAccuralDTO calaccural) {
		this.calaccural = calaccural;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}

}
