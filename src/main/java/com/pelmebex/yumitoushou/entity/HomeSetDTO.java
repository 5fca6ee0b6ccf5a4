/*
 * Pairs display text, fixed in the constructor, with an id and a select flag that start at 0 and
 * false and are changed through setters.
 */
package com.pelmebex.yumitoushou.entity;

public class HomeSetDTO {
	public int id;
	public boolean select;
	public String contentString;

	public HomeSetDTO(String contentString) {
		this.contentString = contentString;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public String getContentString() {
		return contentString;
	}
}
