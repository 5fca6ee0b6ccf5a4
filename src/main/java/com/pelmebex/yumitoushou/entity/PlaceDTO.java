/*
 * Describes one place as a row mapped by ORMLite, with a database-generated integer id and one
 * column per annotated field. It carries no logic. Every field has a getter and a setter. Some
 * fields are public and others package-private, so for the public ones, code outside the package
 * can use either the field or its accessors.
 */
package com.pelmebex.yumitoushou.entity;

import com.j256.ormlite.field.DatabaseField;

public class PlaceDTO {
	/**
	 * With generatedId, the database assigns this value when the row is created, so an object made
	 * with new holds 0 until it is stored.
	 */
	@DatabaseField(generatedId = true)
	public int id;
	@DatabaseField
	public String place_name;
	@DatabaseField
	public double manage_rate;

	@DatabaseField
	public boolean ofen_used;

	@DatabaseField
	public String image_path;

	@DatabaseField
	public boolean isAdd;

	@DatabaseField
	public String discrible;

	@DatabaseField
	public String message;

	@DatabaseField
	String user_total;
	@DatabaseField
	String platform_back;
	@DatabaseField
	public String guid;
	@DatabaseField
	String taste;
	@DatabaseField
	String serve;
	@DatabaseField
	String safety;
	@DatabaseField
	String praise;
	@DatabaseField
	public int trusteeship;

	/**
	 * ORMLite builds objects through a no-argument constructor when it reads rows, so this
	 * constructor has to stay.
	 */
	public PlaceDTO() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPlace_name() {
		return place_name;
	}

	public void setPlace_name(String place_name) {
		this.place_name = place_name;
	}

	public double getManage_rate() {
		return manage_rate;
	}

	public void setManage_rate(double manage_rate) {
		this.manage_rate = manage_rate;
	}

	public boolean isOfen_used() {
		return ofen_used;
	}

	public void setOfen_used(boolean ofen_used) {
		this.ofen_used = ofen_used;
	}

	public String getImage_path() {
		return image_path;
	}

	public void setImage_path(String image_path) {
		this.image_path = image_path;
	}

	/**
	 * Following the JavaBean rule for booleans, isAdd and setAdd expose a property named add, not
	 * isAdd.
	 */
	public boolean isAdd() {
		return isAdd;
	}

	public void setAdd(boolean isAdd) {
		this.isAdd = isAdd;
	}

	public String getDiscrible() {
		return discrible;
	}

	public void setDiscrible(String discrible) {
		this.discrible = discrible;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPlatform_back() {
		return platform_back;
	}

	public void setPlatform_back(String platform_back) {
		this.platform_back = platform_back;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getTaste() {
		return taste;
	}

	public void setTaste(String taste) {
		this.taste = taste;
	}

	public String getServe() {
		return serve;
	}

	public void setServe(String serve) {
		this.serve = serve;
	}

	public String getSafety() {
		return safety;
	}

	public void setSafety(String safety) {
		this.safety = safety;
	}

	public String getPraise() {
		return praise;
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}

	public String getUser_total() {
		return user_total;
	}

	public void setUser_total(String user_total) {
		this.user_total = user_total;
	}

	/**
	 * Sets only the name and rate; every other field keeps its default of null, 0 or false.
	 */
	public PlaceDTO(String place_name, double manage_rate) {
		super();
		this.place_name = place_name;
		this.manage_rate = manage_rate;
	}

	public int getTrusteeship() {
		return trusteeship;
	}

	public void setTrusteeship(int trusteeship) {
		this.trusteeship = trusteeship;
	}

}
