/*
 * Carries one place's figures for a ranking: name, invested sum, bid count, share of the total,
 * image path, the value and count of items not yet paid back, and a list of ids. It only stores
 * what callers pass in; no figure, including the share, is computed here.
 */
package com.pelmebex.yumitoushou.entity;

import java.util.ArrayList;
import java.util.List;

//rank中的平台  
public class PlaceRankDTO {
	private String placeName;
	double investSum, partOfAll;
	String imagePath;
	double notBackPrinAccuralValue;

	public double getNotBackPrinAccuralValue() {
		return notBackPrinAccuralValue;
	}

	public void setNotBackPrinAccuralValue(double notBackPrinAccuralValue) {
		this.notBackPrinAccuralValue = notBackPrinAccuralValue;
	}

	public int getNotBackPrinAccuralCount() {
		return notBackPrinAccuralCount;
	}

	public void setNotBackPrinAccuralCount(int notBackPrinAccuralCount) {
		this.notBackPrinAccuralCount = notBackPrinAccuralCount;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public double getPartOfAll() {
		return partOfAll;
	}

	public void setPartOfAll(double partOfAll) {
		this.partOfAll = partOfAll;
	}

	// 投标数量
	int investCount;
	// 未回款项目
	int notBackPrinAccuralCount;
	List<String> calIds;

	public int getInvestCount() {
		return investCount;
	}

	/**
	 * Only this constructor creates calIds as an empty list. The other two leave it null, so
	 * getCalIds can return null unless setCalIds has run.
	 */
	public PlaceRankDTO(String name, double sum, int count) {
		placeName = name;
		investSum = sum;
		investCount = count;
		calIds = new ArrayList<>();
	}

	/**
	 * Sets imagePath but, unlike the three-argument constructor, leaves calIds null.
	 */
	public PlaceRankDTO(String name, double sum, int count, String imagepath) {
		placeName = name;
		investSum = sum;
		investCount = count;
		imagePath = imagepath;
	}

	public PlaceRankDTO() {
		super();
	}

	public List<String> getCalIds() {
		return calIds;
	}

	public void setCalIds(List<String> calIds) {
		this.calIds = calIds;
	}

	public void setInvestCount(int investCount) {
		this.investCount = investCount;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public double getInvestSum() {
		return investSum;
	}

	public void setInvestSum(double investSum) {
		this.investSum = investSum;
	}

}
