/*
 * A raw Comparator that casts both arguments to ShouYiDTO, so any other type throws
 * ClassCastException.
 */
package com.pelmebex.yumitoushou.utils;

import com.pelmebex.yumitoushou.entity.ShouYiDTO;

import java.util.Comparator;

/*按回款日期back_date降序排序*/
public class ComparatorShouYi implements Comparator {

	@Override
	public int compare(Object arg0, Object arg1) {
		String date1 = ((ShouYiDTO) arg0).getBack_date();
		String date2 = ((ShouYiDTO) arg1).getBack_date();
		// Swapping the operands gives descending order. Null counts as "", which sorts last.
		return (date2 == null ? "" : date2).compareTo(date1 == null ? "" : date1);
	}
}
