/*
 * Date helpers based on the device clock and default time zone. getDate shifts the current time by
 * whole days in milliseconds and formats it as yyyy-MM-dd. getMontg shifts by calendar months and
 * returns yyyy-MM with the month zero-padded.
 */
package com.pelmebex.yumitoushou.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间相关的工具类
 */
@SuppressLint("SimpleDateFormat")
public class TimeUtils {
    
    /**
     * 获取系统时间，单位毫秒
     * @return 系统时间
     */
    public static long getSystemTime(){
        return System.currentTimeMillis();
    }
    
    /**
     * 获取相对今天偏移指定天数的日期
     * 
     * @param Date
     *            相对今天偏移的天数
     * @return　格式为 yyyy-MM-dd 的日期
     */
    public static String getDate(int Date) {
    	  // DateFormat通过format()方法，实现了对Date的格式化操作
    	  long timemill = System.currentTimeMillis() +1L*Date*24*60*60*1000;
    	  String format = "yyyy-MM-dd";
    	  Date date = new Date();
		// The 1L factor keeps the offset arithmetic in long: 30 days is 2,592,000,000 ms, beyond
		// int range. A non-positive sum leaves date at the current time.
		if (timemill > 0) {
			date.setTime(timemill);
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);// 将Date对象转为指定格式的字符串
    }

	// 获取相对当前月份偏移指定月数后的年月，格式为 yyyy-MM
	public static String getMontg(int date) {

		Calendar calendar = Calendar.getInstance();
		// add() carries into the year, so an offset of -1 in January yields December of the
		// previous year.
		calendar.add(Calendar.MONTH, date);
		int year = calendar.get(Calendar.YEAR);
		// Calendar months count from zero, hence the +1.
		int month = calendar.get(Calendar.MONTH) + 1;
		String sTime = "";
		if (month < 10) {
			sTime = year + "-" + "0" + month;
		} else {
			sTime = year + "-" + month;
		}
		return sTime;
	}
}
