/*
 * Mutable record with a getter and setter for every field and no logic of its own. Numeric fields
 * are primitives, so an unset one reads as 0 or 0.0 and cannot be told apart from a real zero;
 * string fields stay null until set.
 */
package com.pelmebex.yumitoushou.entity;

public class PlaceAloneDTO {
	public int id;
	public String guid;
	public String placeName;
	public String imagePath;
	/**
	 * saveTime and startTime are kept as given, so their format is up to the caller, and comparing
	 * them is plain text comparison.
	 */
	public String saveTime;
	public String startTime;
	/**
	 * investValue and rate are doubles, so sums carry binary rounding; 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	public double investValue;
	public double rate;
	/**
	 * limit, limitType, backType and the two child counts are plain ints with no range checks; any
	 * value, negatives included, is stored as given.
	 */
	public int limit;
	public int limitType;
	public int backType;
	public int backChildCount;
	public int allChildCount;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(String saveTime) {
		this.saveTime = saveTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public double getInvestValue() {
		return investValue;
	}

	public void setInvestValue(double investValue) {
		this.investValue = investValue;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getLimitType() {
		return limitType;
	}

	public void setLimitType(int limitType) {
		this.limitType = limitType;
	}

	public int getBackType() {
		return backType;
	}

	public void setBackType(int backType) {
		this.backType = backType;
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
