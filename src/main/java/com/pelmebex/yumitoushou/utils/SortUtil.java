package com.pelmebex.yumitoushou.utils;

import java.util.Arrays;

public class SortUtil {

	/** The three home-header item ids in ascending order. */
	public static int[] sortThree(int a, int b, int c) {
		int[] array = { a, b, c };
		Arrays.sort(array);
		return array;
	}
}
