/*
 * Stored with ORMLite: each annotated field becomes a table column, and id is marked generatedId,
 * so the database assigns it on insert and it has no setter. The other four fields are set through
 * setters before saving.
 */
package com.pelmebex.yumitoushou.entity;

import com.j256.ormlite.field.DatabaseField;

public class FundFlowDTO {
	@DatabaseField(generatedId = true)
	public int id;
	@DatabaseField
	public int type;
	@DatabaseField
	public double money;
	@DatabaseField
	public String platform;
	@DatabaseField
	public String createtime;

	public void setType(int type) {
		this.type = type;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
}
