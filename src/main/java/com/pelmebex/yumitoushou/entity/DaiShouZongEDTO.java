/*
 * Has the same shape as DaiShouLiXiDTO with zong-prefixed fields: the constructor sets a date
 * string, a double value and an int count, and state stays 0 until setState is called.
 */
package com.pelmebex.yumitoushou.entity;

public class DaiShouZongEDTO {
String zongDate;
double zongValue;
int zongCount;
int state;
public int getState() {
	return state;
}
public void setState(int state) {
	this.state = state;
}
public DaiShouZongEDTO(String zongDate, double zongValue, int zongCount) {
	super();
	this.zongDate = zongDate;
	this.zongValue = zongValue;
	this.zongCount = zongCount;
}
public String getZongDate() {
	return zongDate;
}
public void setZongDate(String zongDate) {
	this.zongDate = zongDate;
}
public double getZongValue() {
	return zongValue;
}
public void setZongValue(double zongValue) {
	this.zongValue = zongValue;
}
public int getZongCount() {
	return zongCount;
}
public void setZongCount(int zongCount) {
	this.zongCount = zongCount;
}

}
