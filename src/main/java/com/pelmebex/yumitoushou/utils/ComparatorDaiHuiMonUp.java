package com.pelmebex.yumitoushou.utils;

import android.annotation.SuppressLint;

import com.pelmebex.yumitoushou.entity.NewDaiHuiEntity;

import java.util.Comparator;

/*正序的回款显示，按本月应送金额金额降序排序*/
public class ComparatorDaiHuiMonUp implements Comparator {
	

	@SuppressLint("SimpleDateFormat")
	@Override
	public int compare(Object arg0, Object arg1) {
		NewDaiHuiEntity info1 = (NewDaiHuiEntity) arg0;
		NewDaiHuiEntity info2 = (NewDaiHuiEntity) arg1;
		double time1 = info1.shuold_back_all;// 本月应送金额
		double time2 = info2.shuold_back_all;

		// Returns -1 when the first amount is larger, 1 when it is smaller and 0 when they are
		// equal.
		return time1 < time2 ? 1 : time1 == time2 ? 0 : -1;
	}
}
