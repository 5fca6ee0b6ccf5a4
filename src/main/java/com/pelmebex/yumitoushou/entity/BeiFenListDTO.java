/*
 * Groups BeiFenDTO entries under a string id; list stays null until setList is called, since it
 * has no initial value.
 */
package com.pelmebex.yumitoushou.entity;

import java.util.List;

public class BeiFenListDTO {
	public String id;
	public List<BeiFenDTO> list;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<BeiFenDTO> getList() {
		return list;
	}

	public void setList(List<BeiFenDTO> list) {
		this.list = list;
	}
}
