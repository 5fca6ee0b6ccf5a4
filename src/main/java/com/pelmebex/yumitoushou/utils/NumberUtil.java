/*
 * Formats numeric strings as money text with thousands grouping and two decimals.
 */
package com.pelmebex.yumitoushou.utils;

import java.text.DecimalFormat;

public class NumberUtil {
	private static DecimalFormat myformat = new DecimalFormat();
	private static DecimalFormat myformat2 = new DecimalFormat();
	
	static {
		myformat.applyPattern("##,##0.00");
		myformat2.applyPattern("#####");
	}
	
	/**
	 * For example, "1234567.891" gives "1,234,567.89". Text that Double.parseDouble rejects
	 * throws.
	 */
	public static String NumberFormat(String num) {
		return myformat.format(Double.parseDouble(num));
	}
}
