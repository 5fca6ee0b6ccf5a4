/*
 * Holds a title and a name as plain strings with a getter and setter for each; BeiFenListDTO keeps
 * a list of these.
 */
package com.pelmebex.yumitoushou.entity;

public class BeiFenDTO {
	public String title;
	public String name;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
