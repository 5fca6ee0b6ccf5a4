/*
 * A raw Comparator that casts both arguments to SaveOneDTO, so any other type throws
 * ClassCastException.
 */
package com.pelmebex.yumitoushou.utils;

import com.pelmebex.yumitoushou.entity.SaveOneDTO;

import java.util.Comparator;

/*按投资日期saveTime降序排序*/
public class ComparatorSaveOne implements Comparator {

	@Override
	public int compare(Object arg0, Object arg1) {
		String time1 = ((SaveOneDTO) arg0).saveTime;
		String time2 = ((SaveOneDTO) arg1).saveTime;
		// Swapping the operands gives descending order. Null counts as "", which sorts last.
		return (time2 == null ? "" : time2).compareTo(time1 == null ? "" : time1);
	}
}
