/*
 * Carries one set of per-place figures as a mutable bean, in the same style as InvestDateDTO but
 * with rate fields added. Each value goes in through a setter and comes out unchanged through its
 * getter. Nothing is derived here, so rate, jiaquanRate and yearRate can disagree with the amounts
 * unless the caller keeps them consistent.
 */
package com.pelmebex.yumitoushou.entity;

/**
 * A fresh instance has every number at 0, and place and imagePath at null, until they are set. The
 * fields have package access, so classes in this package can also write them without the setters.
 */
public class InvestPlaceDTO {
	String place;
	double investSum;
	int count;
	double princpal;
	double realGet;
	/**
	 * rateType is an int code stored beside the double rate values. No code here maps its values
	 * to a meaning or checks its range.
	 */
	int rateType;
	int notChildCount;
	int allChildCount;
	double rate;
	double jiaquanRate;
	double yearRate;
	double ptShouYi;
	String imagePath;
	double tiqian;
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

	public double getJiaquanRate() {
		return jiaquanRate;
	}

	public void setJiaquanRate(double jiaquanRate) {
		this.jiaquanRate = jiaquanRate;
	}

	public double getYearRate() {
		return yearRate;
	}

	public double getPtShouYi() {
		return ptShouYi;
	}

	public void setPtShouYi(double ptShouYi) {
		this.ptShouYi = ptShouYi;
	}

	public void setYearRate(double yearRate) {
		this.yearRate = yearRate;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public double getInvestSum() {
		return investSum;
	}

	public void setInvestSum(double investSum) {
		this.investSum = investSum;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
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

	public int getRateType() {
		return rateType;
	}

	public void setRateType(int rateType) {
		this.rateType = rateType;
	}

	public int getNotChildCount() {
		return notChildCount;
	}

	public void setNotChildCount(int notChildCount) {
		this.notChildCount = notChildCount;
	}

	public int getAllChildCount() {
		return allChildCount;
	}

	public void setAllChildCount(int allChildCount) {
		this.allChildCount = allChildCount;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

}
