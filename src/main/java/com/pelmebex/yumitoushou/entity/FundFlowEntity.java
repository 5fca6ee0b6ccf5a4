/*
 * Holds id, type, createtime, platform and money all as strings, while FundFlowDTO keeps type as
 * an int and money as a double, so money here must be parsed before any arithmetic.
 */
package com.pelmebex.yumitoushou.entity;

public class FundFlowEntity {
	public String id;
	public String type;
	public String createtime;
	public String platform;
	public String money;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
