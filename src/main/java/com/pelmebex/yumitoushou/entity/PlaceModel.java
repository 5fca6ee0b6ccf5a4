/*
 * Holds display values for one place, including a name, image path, id, flags and a management pay
 * amount with its text form; it only stores and returns them.
 */
package com.pelmebex.yumitoushou.entity;

public class PlaceModel {
	// 平台头像路径
	private String headpath;
	// 平台name
	private String name;
	// 平台id
	private int id;
	// 是否可添加项目
	private boolean isAdd;
	// 是否有平台托管
	int trusteeship;

	public int getTrusteeship() {
		return trusteeship;
	}

	public void setTrusteeship(int trusteeship) {
		this.trusteeship = trusteeship;
	}

	public boolean isAdd() {
		return isAdd;
	}

	public void setAdd(boolean isAdd) {
		this.isAdd = isAdd;
	}

	/**
	 * managePay and managePayDisc are set separately, so changing the number leaves the
	 * description as it was.
	 */
	private double managePay;

	public double getManagePay() {
		return managePay;
	}

	public void setManagePay(double managePay) {
		this.managePay = managePay;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	private String managePayDisc;

	// 数据拼音的首字母
	private String sortLetters;

	public String getHeadpath() {
		return headpath;
	}

	public void setHeadpath(String headpath) {
		this.headpath = headpath;
	}

	public String getName() {
		return name;
	}

	public String getManagePayDisc() {
		return managePayDisc;
	}

	public void setManagePayDisc(String managePayDisc) {
		this.managePayDisc = managePayDisc;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Nothing here derives the sort letters from name; this returns whatever setSortLetters
	 * stored, or null.
	 */
	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

}
