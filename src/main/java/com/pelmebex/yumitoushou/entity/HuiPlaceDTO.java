/*
 * Holds one place's return summary: image path, name, three amounts, a count and the latest date
 * as a string. There is no constructor or logic, so numbers start at 0 and strings at null until
 * the setters run.
 */
package com.pelmebex.yumitoushou.entity;

/**
 * 返款地点实体类
 */
public class HuiPlaceDTO {
	String imagePath;
	String placeName;
	double prize;
	double realGet;
	double princpal;
	int count;
	/**
	 * The date is kept as text and is neither parsed nor compared here.
	 */
	String lastDateStr;
	public String getImagePath() {
		return imagePath;
	}
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	public String getPlaceName() {
		return placeName;
	}
	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}
	public double getPrize() {
		return prize;
	}
	public void setPrize(double prize) {
		this.prize = prize;
	}
	public double getRealGet() {
		return realGet;
	}
	public void setRealGet(double realGet) {
		this.realGet = realGet;
	}
	public double getPrincpal() {
		return princpal;
	}
	public void setPrincpal(double princpal) {
		this.princpal = princpal;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getLastDateStr() {
		return lastDateStr;
	}
	public void setLastDateStr(String lastDateStr) {
		this.lastDateStr = lastDateStr;
	}
}
