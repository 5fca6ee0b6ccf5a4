/*
 * Carries one set of per-date figures as a mutable bean: each value goes in through a setter and
 * comes back unchanged through the matching getter. There is no validation, derivation or check
 * between fields, so every count, amount and path must be filled in and kept consistent by the
 * caller.
 */
package com.pelmebex.yumitoushou.entity;

/**
 * Only the implicit no-argument constructor exists, so unset numbers read as 0 and unset strings
 * as null. The fields have package access, so classes in this package can also read and write them
 * directly and skip the setters.
 */
public class InvestDateDTO {
	String backDate;
	int count;
	double investValue;
	double princpal;
	double realGet;
	int backChildCount;
	int allChildCount;
	double tiqian;
	String imagePath;
	double daiShouTouBiaoPrize;

	public double getDaiShouTouBiaoPrize() {
		return daiShouTouBiaoPrize;
	}

	public void setDaiShouTouBiaoPrize(double daiShouTouBiaoPrize) {
		this.daiShouTouBiaoPrize = daiShouTouBiaoPrize;
	}

	public double getTiqian() {
		return tiqian;
	}

	public void setTiqian(double tiqian) {
		this.tiqian = tiqian;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getBackDate() {
		return backDate;
	}

	public void setBackDate(String backDate) {
		this.backDate = backDate;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public double getInvestValue() {
		return investValue;
	}

	public void setInvestValue(double investValue) {
		this.investValue = investValue;
	}

	public double getPrincpal() {
		return princpal;
	}

	public void setPrincpal(double princpal) {
		this.princpal = princpal;
	}

	public double getRealGet() {
		return realGet;
	}

	public void setRealGet(double realGet) {
		this.realGet = realGet;
	}

	public int getBackChildCount() {
		return backChildCount;
	}

	public void setBackChildCount(int backChildCount) {
		this.backChildCount = backChildCount;
	}

	public int getAllChildCount() {
		return allChildCount;
	}

	public void setAllChildCount(int allChildCount) {
		this.allChildCount = allChildCount;
	}

}
