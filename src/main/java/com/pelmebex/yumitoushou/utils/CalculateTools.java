/*
 * Computes totals over lists of investment records and repayment rows. The totals are the summed
 * invested amounts, principal plus real_get per row, real_get alone, and a count of the rows whose
 * state is 1. Each method walks its list once and returns 0 for an empty list.
 */
package com.pelmebex.yumitoushou.utils;

import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.NewCalAccuralDTO;
import com.pelmebex.yumitoushou.entity.NewDaiHuiEntity;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;

import java.util.List;

public class CalculateTools {
	/**
	 * Each invest_value is added to an int total, so the fraction is cut off at every step, e.g.
	 * 100.5 then 200.7 gives 100 and then 300.
	 */
	public static int getTotal(List<SaveOneDTO> list) {
		int total = 0;
		for (int i = 0; i < list.size(); i++) {
			total += list.get(i).invest_value;
		}
		return total;
	}

	/**
	 * 老版计划 累计收益
	 */
	public static float getBackTotal(List<CalAccuralDTO> list) {
		// Each row adds its principal plus real_get; the running total is kept as a float, so each
		// sum is narrowed to float precision.
		float total = 0;
		for (int i = 0; i < list.size(); i++) {
			double case1 = list.get(i).princpal + list.get(i).real_get;

			total += case1;

		}
		return total;
	}

	/**
	 * 新兴 月账单
	 */
	public static float getBackYue(List<NewCalAccuralDTO> list) {
		float total = 0;
		for (int i = 0; i < list.size(); i++) {
			double case1 = list.get(i).princpal + list.get(i).real_get;

			total += case1;

		}
		return total;
	}
	/**
	 * Computes the same sum as getBackYue over the same row type.
	 */
	public static float getBackYue1(List<NewCalAccuralDTO> list) {
		float total = 0;
		for (int i = 0; i < list.size(); i++) {
			double case1 = list.get(i).princpal + list.get(i).real_get;

			total += case1;

		}
		return total;
	}

	/**
	 * Counts the rows whose state equals 1; every other state is skipped.
	 */
	public static int getBackShouyi(List<CalAccuralDTO> list) {
		int shouyi_num = 0;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).state == 1) {
				shouyi_num++;
			}
		}
		return shouyi_num;
	}

	/**
	 * 新版利息合计
	 */
	public static double getBacklixi(List<NewCalAccuralDTO> list, int whichPage) {
		// whichPage values 1, 2 and 3 all add real_get; any other value returns 0.
		double lixi_num = 0;
		for (int i = 0; i < list.size(); i++) {
			if (whichPage == 1) {
				lixi_num += list.get(i).real_get;
			} else if (whichPage == 2) {
				lixi_num += list.get(i).real_get;
			} else if (whichPage == 3) {
				lixi_num += list.get(i).real_get;
			}
		}
		return lixi_num;
	}
	/**
	 * Applies the same page rule as getBacklixi to NewDaiHuiEntity rows.
	 */
	public static double getBacklix1(List<NewDaiHuiEntity> list, int whichPage) {
		double lixi_num = 0;
		for (int i = 0; i < list.size(); i++) {
			if (whichPage == 1) {
				lixi_num += list.get(i).real_get;
			} else if (whichPage == 2) {
				lixi_num += list.get(i).real_get;
			} else if (whichPage == 3) {
				lixi_num += list.get(i).real_get;
			}
		}
		return lixi_num;
	}

	/**
	 * 新版回款总金额（本金加利息）
	 */
	public static double getBackTotal1(List<NewCalAccuralDTO> list, int whichPage) {
		// Adds principal plus real_get per row for whichPage 1 to 3; any other page gives 0.
		double total = 0;
		for (int i = 0; i < list.size(); i++) {
			if (whichPage == 1) {
				double case1 = list.get(i).princpal + list.get(i).real_get;

				total += case1;
			} else if (whichPage == 2) {
				double case1 = list.get(i).princpal + list.get(i).real_get;

				total += case1;
			} else if (whichPage == 3) {
				double case1 = list.get(i).princpal + list.get(i).real_get;

				total += case1;
			}
		}
		return total;
	}
	/**
	 * Does the same as getBackTotal1 for NewDaiHuiEntity rows, with the same page rule.
	 */
	public static double getBackTotal2(List<NewDaiHuiEntity> list, int whichPage) {
		double total = 0;
		for (int i = 0; i < list.size(); i++) {
			if (whichPage == 1) {
				double case1 = list.get(i).princpal + list.get(i).real_get;

				total += case1;
			} else if (whichPage == 2) {
				double case1 = list.get(i).princpal + list.get(i).real_get;

				total += case1;
			} else if (whichPage == 3) {
				double case1 = list.get(i).princpal + list.get(i).real_get;

				total += case1;
			}
		}
		return total;
	}
}
