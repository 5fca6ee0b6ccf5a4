/*
 * Wraps a list of integers that starts empty, so getList returns null only after setList has been
 * given null.
 */
package com.pelmebex.yumitoushou.entity;

import java.util.ArrayList;
import java.util.List;

public class HomeSettingDTO {
	public List<Integer> list = new ArrayList<Integer>();

	public List<Integer> getList() {
		return list;
	}

	public void setList(List<Integer> list) {
		this.list = list;
	}
}
