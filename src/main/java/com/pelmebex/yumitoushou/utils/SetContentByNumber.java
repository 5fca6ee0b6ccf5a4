/*
 * Maps integer codes to fixed Chinese labels and writes each label straight into the given
 * TextView. Nothing is returned and no state is kept. Each method handles its own set of codes on
 * its own. A code that is not listed leaves the view's current text unchanged, so a caller reusing
 * a view must clear stale text itself.
 */
package com.pelmebex.yumitoushou.utils;

import android.widget.TextView;

public class SetContentByNumber {

	/**
	 * Sets the repayment-method label for codes 100 to 107. When isClose is true, the same label
	 * is wrapped in full-width parentheses: code 102 gives "(等额本息)" instead of "等额本息".
	 */
	public static void setBackType(int i, TextView textView, boolean isClose) {
		if (isClose) {
			switch (i) {
			case 100:
				textView.setText("(到期还本息)");
				break;
			case 101:
				textView.setText("(按月付息，到期还本)");
				break;
			case 102:
				textView.setText("(等额本息)");
				break;
			case 103:
				textView.setText("(按日计息，按月付息，到期还本)");
				break;
			case 104:
				textView.setText("(标满付息，到期还本)");
				break;
			case 105:
				textView.setText("(每月付息，按季等额本金)");
				break;
			case 106:
				textView.setText("(按季付息，到期还本)");
				break;
			case 107:
				textView.setText("(等额本金)");
				break;
			// An unmapped code falls through without touching the view.
			default:
				break;
			}		
		} else {
			switch (i) {
			case 100:
				textView.setText("到期还本息");
				break;
			case 101:
				textView.setText("按月付息，到期还本");
				break;
			case 102:
				textView.setText("等额本息");
				break;
			case 103:
				textView.setText("按日计息，按月付息，到期还本");
				break;
			case 104:
				textView.setText("标满付息，到期还本");
				break;
			case 105:
				textView.setText("每月付息，按季等额本金");
				break;
			case 106:
				textView.setText("按季付息，到期还本");
				break;
			case 107:
				textView.setText("等额本金");
				break;
			default:
				break;
			}
		}		
	}

	/**
	 * 根据数字拼接投资期限类型
	 * 
	 * @param i
	 * @param textView
	 */
	public static void setLimitType(int i, TextView textView) {
		// Only 5 and 6 are mapped, to the day and month unit suffixes shown after a term number.
		switch (i) {
		case 5:
			textView.setText("天");
			break;
		case 6:
			textView.setText("个月");
			break;
		default:
			break;
		}
	}

	/**
	 * 根据数字设置待收标题
	 * 
	 * @param i
	 */
	public static void setDateTileByNumber(int i, TextView textView) {
		// Codes 18 to 21 choose a pending-collection title and 22 to 25 the matching earnings
		// title, over the same four periods in the same order.
		switch (i) {
		case 18:
			textView.setText("今日待收");
			break;
		case 19:
			textView.setText("近7日待收");
			break;
		case 20:
			textView.setText("近30日待收");
			break;
		case 21:
			textView.setText("本月待收");
			break;
		case 22:
			textView.setText("今日收益");
			break;
		case 23:
			textView.setText("近7日收益");
			break;
		case 24:
			textView.setText("近30日收益");
			break;
		case 25:
			textView.setText("本月收益");
			break;
		default:
			break;
		}

	}

	/**
	 * 0 is pending, -1 is overdue, and 1, 2 and 3 all share the same returned title.
	 */
	public static void setBackTileByNumber(int i, TextView textView) {
		switch (i) {
		case 0:
			textView.setText("待回款项");
			break;
		case 1:
		case 2:
		case 3:
			textView.setText("已回款项");
			break;
		case -1:
			textView.setText("逾期款项");
			break;
		default:
			break;
		}
	}
}
