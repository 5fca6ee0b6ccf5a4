/*
 * Orders PlaceRankDTO objects by investment sum, with the largest first, through the raw
 * Comparator interface.
 */
package com.pelmebex.yumitoushou.utils;

import com.pelmebex.yumitoushou.entity.PlaceRankDTO;

import java.util.Comparator;

public class ComparatorPlaceRank implements Comparator {

	@Override
	public int compare(Object arg0, Object arg1) {
		// Both arguments are cast, so any other type throws ClassCastException; equal sums compare
		// as 0.
		PlaceRankDTO info1 = (PlaceRankDTO) arg0;
		PlaceRankDTO info2 = (PlaceRankDTO) arg1;
		// 按投资金额降序
		return info1.getInvestSum() > info2.getInvestSum() ? -1 : info1.getInvestSum() == info2.getInvestSum() ? 0 : 1;
	}

}
