/*
 * Static helpers shared across the app. They cover date handling on "yyyy-MM-dd" strings, with
 * today's date read in GMT+8. They compute interest and repayment for several schemes, selected by
 * rate-type codes 7 and 8 and term-type codes 5 (days) and 6 (months). They also build
 * repayment-date schedules, pull rates out of text, copy saved records into upload objects, save
 * and shrink bitmaps, and show a network prompt. The date helpers feed each other:
 * getPerDateByRevDay builds dates with dateAddDays, calculateOutTime, getLastDayOfMonth, getDay
 * and DataFormat, and getPerDaysByRevDay turns that list into per-period day counts. The only
 * shared mutable state is lastClickTime, used by isFastDoubleClick.
 */
package com.pelmebex.yumitoushou.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.UpCalDTO;
import com.pelmebex.yumitoushou.entity.UpSaveOne;
import com.pelmebex.yumitoushou.locationopration.DataOprCallback;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tools {
	/** 1：说明时间是今天  -1：说明时间在今天之前  0：说明时间在今天之后 */
	/** 判断某些绝对时间与系统时间之间的关系 */
	public static int isToday(String sorceDate) {
		// Today is built zero-padded, for example 2015-06-06, like the stored dates. Any other
		// input is compared by parsed date: -1 if earlier, otherwise 0.
		int i = 1;
		// getYear returns month and day without padding, for example {"2015","6","6"}, so
		// DataFormat pads them before the string comparison.
		String[] nows = Tools.getYear();
		String nowStr = Tools.DataFormat(nows[0] + '-' + nows[1] + '-' + nows[2]);
		if (!nowStr.equals(sorceDate)) {
			Date now = Tools.getDateByStr(nowStr);
			Date sourDate = Tools.getDateByStr(sorceDate);
			// A same-day date written without padding, such as "2015-6-6", fails the string match
			// and arrives here; equal dates are not "after", so it yields 0 rather than 1.
			if(now.after(sourDate)) {
				i = -1;
			} else {
				i = 0;
			}
		}
		return i;
	}
	
	/** 返回String{年，月，日} */
	public static String[] getDate() {
		// Fields are read from the current time in GMT+8 and are not zero-padded, for example
		// {"2015","6","6"}.
		String[] data = new String[3];

		String mMonth;
		String mDay;
		String mWay;
		String myear;

		final Calendar c = Calendar.getInstance();
		// Setting the zone after getInstance makes the later get calls report GMT+8 fields, so
		// near midnight the result can differ from the device's local date.
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		mMonth = String.valueOf(c.get(Calendar.MONTH) + 1); // 获取当前月份
		mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
		mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
		myear = String.valueOf(c.get(Calendar.YEAR));
		data[0] = myear;
		data[1] = mMonth;
		data[2] = mDay;
		return data;
	}
	
	
	/**
	 * 得到当前Activity名字
	 *
	 * @param activity
	 * @return
	 */
	public static String getCurrentActivityName(Context activity) {
		// --获取当前活动名称
		String cname = activity.toString();// toString--非静态获取当前活动的名称
		// Relies on the default Object.toString form "package.ClassName@hash":
		// "com.x.MainActivity@1a2b" gives "MainActivity". A string without '@' makes indexOf
		// return -1 and substring throw.
		cname = cname.substring(cname.lastIndexOf(".") + 1,
				cname.indexOf("@"));
		return cname;
	}
	
	/** 返回String{年，月，日} */
	public static String[] getYear() {
		String mYear = null;
		String mMonth = null;
		String mDay = null;
		// Same content and order as getDate: year, month (1-based) and day of month in GMT+8,
		// without padding.
		final Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		mYear = String.valueOf(c.get(Calendar.YEAR)); // 获取当前年份
		mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前年份月份
		mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		String[] data = new String[3];
		data[0] = mYear;
		data[1] = mMonth;
		data[2] = mDay;
		return data;

	}

	/** 返回int{小时，分钟} */
	public static int[] getTime() {
		// Hour is on the 24-hour clock (0-23), taken in GMT+8.
		final Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		int[] time = new int[2];
		int mHour = c.get(Calendar.HOUR_OF_DAY);// 时
		int mMinute = c.get(Calendar.MINUTE);// 分
		time[0] = mHour;
		time[1] = mMinute;
		return time;
	}

	/** 等额回款 */
	public static Map<Double, Double> calculateEquBackToPer(double yearRate,
			double broValue, int deadLine) {
		// Equal-installment amortization. yearRate is a percent, broValue is the principal and
		// deadLine is the number of months. Each month's interest is the remaining principal times
		// the monthly rate, and the principal part is the fixed payment minus that interest.
		double[] interest = new double[deadLine];// 月利息
		double haveBack = 0;// 已返还本金
		double leavePrin = broValue;// 剩余本金
		Map<Double, Double> map = new TreeMap<Double, Double>();
		// For example, 12 gives 0.01 per month. A yearRate of 0 makes the payment formula 0/0, so
		// every entry becomes NaN.
		double rate = yearRate / 12 / 100; // 月利率
		// 每月返还本息
		double perAllShouldBack = broValue * rate * Math.pow(1 + rate, deadLine)
				/ (Math.pow(1 + rate, deadLine) - 1);
		for (int index = 0; index < deadLine; index++) {
			interest[index] = leavePrin * rate;
			// Key is the month's principal part and value is its interest. The TreeMap orders keys
			// ascending, and the principal part grows month by month, so iteration runs in month
			// order; equal keys would overwrite each other. Example: 1200 at 12% over 2 months
			// gives a payment of about 609.01, then {597.01→12.00, 602.99→6.03}.
			map.put(perAllShouldBack - interest[index], interest[index]);
			haveBack = haveBack + (perAllShouldBack - interest[index]);
			// Remaining principal is recomputed from the running total repaid rather than
			// decremented.
			leavePrin = broValue - haveBack;
		}
		return map;
	}

	/*
	 * 第5,6种方式的计算 返回double{实际回款，预期收益，总利息，总回款} 返还的实际回款，应得利息
	 */
	public static double[] typeFirstCal(double investValue, double place_rate,
			int typeFlage, int limit, double new_rate, int rateType,
			int is360Year) {
		// Rates arrive as percents and are turned into fractions here. rateType 8 means new_rate
		// is a daily rate, scaled to a year by 360 or 365; rateType 7 means it is already yearly.
		// Any other rateType leaves year_rate at 0.
		double realGetBackValue = 0;
		double realGteAll = 0;
		double[] array = new double[4];
		double newRate = new_rate / 100;
		double placeRate = place_rate / 100;
		double year_rate = 0;
		if (rateType == 8) {
			if (is360Year == 1) {
				year_rate = newRate * 360;
			} else {
				year_rate = newRate * 365;
			}
		} else if (rateType == 7) {
			year_rate = newRate;
		}

		// typeFlage 5 treats limit as days and 6 as months. With any other flag both results stay
		// 0, so array[0] becomes -investValue.
		switch (typeFlage) {
		case 5:
			// 天
			if (is360Year == 0) {
				realGetBackValue = investValue + (investValue * year_rate)
						* limit * (1 - placeRate) / 365;
				realGteAll = (investValue * year_rate) * limit / 365;
			} else {
				realGetBackValue = investValue + (investValue * year_rate)
						* limit * (1 - placeRate) / 360;
				realGteAll = (investValue * year_rate) * limit / 360;
			}
			break;
		case 6:// 月
			realGetBackValue = investValue + (investValue * year_rate) * limit
					* (1 - placeRate) / 12;
			realGteAll = (investValue * year_rate) * limit / 12;
			break;
		}

		double realBackAll = realGetBackValue - investValue;
		array[0] = realBackAll;
		array[1] = realGetBackValue;
		array[2] = realGteAll;
		// Order is {net interest, net payback, gross interest, gross payback}; the last adds the
		// fee back. For the example above: {270, 10270, 300, 10300}.
		array[3] = realGteAll * placeRate + realGetBackValue;
		return array;
	}

	/*
	 * 第二种计算方式
	 * 第二种计算方式 返回的是double{每月实际回款，预计到期实得}不能用于保存时保存应扣利息，只能用于本次保存
	 * 而已，或者用于保存明细、单笔计息
	 */
	public static double[] typeTwoCal(double investValue, double place_rate,
			int limit, String start_time, double new_rate, int rateType,
			int is360Year) {
		// Unlike typeFirstCal, year_rate stays in percent here, and the formulas below divide by
		// 100. rateType 8 scales a daily rate to a year; rateType 7 uses it as is.
		double year_rate = 0;
		if (rateType == 8) {
			if (is360Year == 1) {
				year_rate = new_rate * 360;
			} else {
				year_rate = new_rate * 365;
			}
		} else if (rateType == 7) {
			year_rate = new_rate;
		}

		double[] backArray = new double[5];
		/* 每月实际回款=投资金额×（年化收益率（%）/ 12）×（1 - 管理费率 (%)） */
		double perMoth = (year_rate / 100 / 12) * investValue
				* (1 - place_rate / 100);
		// Example: 10000 at 12% with a 10% fee gives 0.01×10000×0.9 = 90 net interest per month.
		backArray[0] = perMoth;
		/* 计算最后一个月要回款的本金 */
		double lastMonth = investValue * (1 + (year_rate / 100 / 12)
				* (1 - place_rate / 100));
		// Final month: principal plus one month's net interest, 10090 in the example.
		backArray[1] = lastMonth;
		/* 计算每月利息 */
		double perAccural = (year_rate / 100) * investValue / 12;
		backArray[2] = perAccural;
		/* 计算当月到手利息 */
		backArray[3] = perAccural;
		// Result is {net monthly, final payback, gross monthly interest, the same again, principal
		// + gross monthly}, for example {90, 10090, 100, 100, 10100}.
		backArray[4] = perAccural + investValue;
		return backArray;
	}

	/**
	 * 第三种计算方式 等额本息计算方法 返回每月应还本息
	 */
	public static double typeThreeCal_perShouldAll(double investValue,
			double year_rate, int limit) {
		// Annuity payment with monthly rate year_rate/1200. Example: 1200 at 12% over 2 months
		// gives 1200×0.01×1.0201/0.0201 ≈ 609.01.
		year_rate /= 100;
		double perAccural = investValue * (year_rate / 12)
				* Math.pow(1 + year_rate / 12, limit)
				/ (Math.pow(1 + year_rate / 12, limit) - 1);
		return perAccural;
	}

	public static double typeThreeCal_oneAccural(double investValue,
			double year_rate, int limit, int index_month) {
		// Closed form for the interest in month index_month (1-based). It equals the balance left
		// before that month times the monthly rate. With 1200, 12%, 2 months: month 1 gives 12.00
		// and month 2 gives about 6.03, matching calculateEquBackToPer.
		year_rate /= 100;
		double perAccural = investValue
				* year_rate
				* (Math.pow(1 + year_rate / 12, limit) - Math.pow(
						1 + year_rate / 12, index_month - 1))
				/ (12 * (Math.pow(1 + year_rate / 12, limit) - 1));
		return perAccural;
	}

	/** 返回某一月实际返回的本金 */
	public static double typeThreeCal_oneRealBackVale(double investValue,
			double year_rate, double place_rate, int limit, int index_month) {
		// The fee is charged only on the month's interest, not on the whole payment. Example:
		// 609.01 − 12.00×10% = 607.81 for month 1.
		double perShouldBack = typeThreeCal_perShouldAll(investValue,
				year_rate, limit);
		double perRealBackAccural = perShouldBack
				- (typeThreeCal_oneAccural(investValue, year_rate, limit,
						index_month) * (place_rate / 100));
		return perRealBackAccural;
	}

	// 返回实际返回的本金
	public static double typeThreeCal_allRealBackValue(double investValue,
			double year_rate, double place_rate, int limit) {
		double allRealBackValue = 0;
		// Sums the net payment over months 1..limit; a limit of 0 or less returns 0.
		for (int index = 1; index <= limit; index++) {
			allRealBackValue += typeThreeCal_oneRealBackVale(investValue,
					year_rate, place_rate, limit, index);
		}
		return allRealBackValue;
	}


	/** 第四种计算方式 按照每一天相应的利息 */

	public static double typeFourCal_perDayAccural(double investValue,
			double year_rate, double place_rate, int limit, int days) {
		place_rate /= 100;
		// Gross interest for one day on a 365-day year, with year_rate as a percent: 36500 at 10
		// gives 10 per day.
		double perDayAccural = investValue * (year_rate / 100) / 365;
		return perDayAccural;
	}

	public static double typeFourCal_perMothRealBack(double investValue,
			double year_rate, double place_rate, int limit, int days) {
		// The fee percent is turned into a fraction once here before it is applied. Example: 10
		// per day × 30 days × (1 − 0.10) = 270.
		place_rate /= 100;
		double realBack = (typeFourCal_perDayAccural(investValue,
				year_rate, place_rate, limit, days) * days)
				* (1 - place_rate);
		return realBack;
	}

	public static double typeFourCal_lastMothRealBack(double investValue,
			double year_rate, double place_rate, int limit, int days) {
		// The final period repays the principal together with that period's net interest, for
		// example 36500 + 270.
		return investValue
				+ typeFourCal_perMothRealBack(investValue, year_rate,
						place_rate, limit, days);
	}

	public static double typeFourCal_reallBackAll(double investValue,
			double year_rate, double place_rate, int limit, int[] days_front,
			int last_days) {
		// days_front holds the day count of every period except the last, and last_days holds the
		// final period. The principal is added once, through the last period. An empty array
		// leaves only the final period.
		double allRealBack = 0;
		for (int index = 0; index < days_front.length; index++) {
			double temp = typeFourCal_perMothRealBack(investValue, year_rate,
					place_rate, limit, days_front[index]);
			allRealBack += temp;
		}
		double myTemp = typeFourCal_lastMothRealBack(investValue, year_rate,
				place_rate, limit, last_days);
		allRealBack += myTemp;
		return allRealBack;
	}

	public static double typeFourPerDayAccural(double investValue,
			double new_rate, int rateType, int is360Year) {
		// Here rateType 8 means new_rate is already a daily percent, and 7 means a yearly percent.
		// The yearly rate is divided by 365 when is360Year is 0, otherwise by 360.
		double dayRate = 0.0;
		if (rateType == 8) {

			dayRate = new_rate;
		} else if (rateType == 7) {
			if (is360Year == 0) {
				dayRate = new_rate / 365;
			} else {
				dayRate = new_rate / 360;
			}

		}
		dayRate /= 100;
		// Gross interest for one day. Example: 36500 at a yearly 10 with 365 days gives 36500 ×
		// 10/365/100 = 10.
		return investValue * dayRate;
	}

	/*
	 * 第五种方式的计算 返回double{总利息，实际回款，预期收益，总回款} 总利息，实际回款，预期收益、本金总回款
	 */
	public static double[] typeFiveCal(double investValue, double place_rate,
			int typeFlage, int limit, double new_rate, int rateType,
			int is360Year) {
		// Same rate scaling as typeTwoCal: year_rate stays a percent, and typeFlage 5 means days
		// while 6 means months.
		double year_rate = 0;
		if (rateType == 8) {
			if (is360Year == 1) {
				year_rate = new_rate * 360;
			} else {
				year_rate = new_rate * 365;
			}
		} else if (rateType == 7) {
			year_rate = new_rate;
		}

		double allGteAllMoth = 0;
		double[] array = new double[4];
		switch (typeFlage) {
		case 5:
			// 天
			if (is360Year == 0) {// 如果是利率是以365天计算的
				double allMothBackVale = investValue
						+ limit
						* ((investValue * year_rate / 100 / 365) * (1 - place_rate / 100));
				// Total gross interest over limit days. Example: 36500 at 10% on a 365-day year
				// for 30 days gives 300.
				allGteAllMoth = limit * (investValue * (year_rate / 100 / 365));
			} else {// 利率是以360天计算的
				double allMothBackVale = investValue
						+ limit
						* ((investValue * year_rate / 100 / 360) * (1 - place_rate / 100));
				allGteAllMoth = limit * (investValue * (year_rate / 100 / 360));
			}
			break;
		case 6:// 月
			double allMothBackValue = investValue
					+ limit
					* (investValue * (year_rate / 100 / 12) * (1 - place_rate / 100));
			// Example: 10000 at 12% for 3 months gives 3 × 100 = 300.
			allGteAllMoth = limit * (investValue * (year_rate / 100 / 12));
			break;
		}
		// Net interest after the fee; with a 10% fee the example gives 270. With a flag other than
		// 5 or 6, every interest value is 0.
		double allrealGet = allGteAllMoth - allGteAllMoth * place_rate / 100;
		array[0] = allGteAllMoth;
		array[1] = allrealGet;
		array[2] = allGteAllMoth;/* 这里的始终应该为所有利息 */
		array[3] = investValue;/* 这里的应该为本金 */
		return array;
	}

	public static void typeSixCal(double investValue, double year_rate,
			double place_rate, int typeFlage, int limit) {

	}

	/** 将double的数值保存两位小数 */
	public static String doubleLeaveTwo(double f) {
		// Uses the default locale, so grouping and the decimal mark follow the device. Trailing
		// zeros are dropped and rounding is half-even: 1234.5 gives "1,234.5" in an English
		// locale.
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(2);
		return nf.format(f);
	}

	public static int[] getDays(String startTime, int limit) {
		return null;
	}

	/** 找到开始整数月的天数 */
	@SuppressWarnings("unused")
	private static int getMonthDays(String startTime) {
        // Starts from the last '-' so that "2015-06-06" is cut to "2015-06". Without any '-',
        // index stays at the last character and only that character is removed.
        int index = startTime.length() - 1;
        for (int i = startTime.length() - 1; i >=0 ; i--) {
            if(startTime.charAt(i) == '-'){
                index = i;
                break;
            }
        }
        return getDayOfMonth(startTime.substring(0,index));
    }

    private static int getDayOfMonth(String mothStr){
        Calendar cal = Calendar.getInstance();
        // On a parse failure the Calendar keeps the current time, so the length of the current
        // month is returned; "2015-02" gives 28.
        SimpleDateFormat oSdf = new SimpleDateFormat("", Locale.ENGLISH);
        oSdf.applyPattern("yyyy-MM");
        try {
            cal.setTime(oSdf.parse(mothStr));
        } catch (ParseException e) {

            e.printStackTrace();
        }
        int num2 = cal.getActualMaximum(Calendar.DATE);
        return num2;
    }

	/** 通过年月日这样的Date格式字符串得到这个月份的天数 */
	public static int getMonthDaysByDate(String paramDate) {
		Calendar cal = Calendar.getInstance();
        SimpleDateFormat oSdf = new SimpleDateFormat("", Locale.ENGLISH);
        // Same fallback as getDayOfMonth: an unparsable date yields the length of the current
        // month. "2016-02-10" gives 29.
        oSdf.applyPattern("yyyy-MM-dd");
        try {
            cal.setTime(oSdf.parse(paramDate));
        } catch (ParseException e) {

            e.printStackTrace();
        }
        int num2 = cal.getActualMaximum(Calendar.DATE);
        return num2;
	}
	
	/** 返回天数所在的下标 */
	public static int getDayIndexByDate(String paramDate) {
		Calendar cal = Calendar.getInstance();
        SimpleDateFormat oSdf = new SimpleDateFormat("", Locale.ENGLISH);
        oSdf.applyPattern("yyyy-MM-dd");
        try {
            cal.setTime(oSdf.parse(paramDate));
        } catch (ParseException e) {

            e.printStackTrace();
        }
        // Returns the 1-based day of month, for example 6 for "2015-06-06", or today's day if
        // parsing fails.
        int dayIndex = cal.get(Calendar.DAY_OF_MONTH);
        return dayIndex;
	}
	
	
	
	/** 插入一条地址数据 */
	public static void insertValuePlace(Context context,PlaceDTO simpleData,DataOprCallback callback) {
		// Delegates to SqliteOpretionTool with PlaceDTO.class as the entity type and passes the
		// callback on unchanged.
		SqliteOpretionTool.inserData(context, simpleData,PlaceDTO.class, callback);
	}

	/** 遍历Map */
	public static void workByEntry(Map<Double, Double> map) {
		Set<Map.Entry<Double, Double>> set = map.entrySet();
		Iterator<Map.Entry<Double, Double>> it = set.iterator();
		while (it.hasNext()) {
			Map.Entry<Double, Double> entry = it.next();
			// The key becomes the log tag with "---" appended, and the value is the message; with
			// the map from calculateEquBackToPer that is principal and interest per month.
			Log.i(String.valueOf(entry.getKey()) + "---",
					entry.getValue() + "");
		}
	}

	/** 用#.00格式化Double */
	public static String dataFormat(Object data) {
		// "#.00" always prints two decimals and no leading zero below 1: 3 gives "3.00" and 0.5
		// gives ".50". DecimalFormat rejects arguments that are not numbers.
		return dataFormat("#.00", data);
	}

	/** 格式化数字的显示语义 */
	public static String dataFormat(String pattern, Object data) {
		DecimalFormat decimalFormat = new DecimalFormat(pattern);
		String dataString = decimalFormat.format(data);
		return dataString;
	}
	
	/**
	 * 计算两个日期之间相差的天数
	 * @param smdate 较小的时间 
	 * @param bdate  较大的时间 
	 * @return 相差天数 
	 */
	public static int daysBetween(Date smdate,Date bdate){
		Calendar cal = Calendar.getInstance();
	    cal.setTime(smdate);    
	    double time1 = cal.getTimeInMillis();                 
	    cal.setTime(bdate);    
	    double time2 = cal.getTimeInMillis();         
	    // The millisecond gap is divided by 86,400,000 and truncated toward zero, so 1.9 days
	    // counts as 1. A bdate earlier than smdate gives a negative count.
	    int between_days=(int)((time2-time1)/(1000*3600*24));
	    return Integer.parseInt(String.valueOf(between_days));           
	}
	
	/**
	 * 计算两个时间字符串之间相差的天数
	 * @param smdate 较小的时间 
	 * @param bdate  较大的时间 
	 * @return 相差天数 
	 */
	public static int daysBetweenStr(String smdate,String bdate){
		Date smdate1 = null;
		Date bdate1 = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			 // If either string fails to parse, the stack trace is printed and that Date stays
			 // null when it reaches setTime.
			 smdate1 = sdf.parse(smdate);
			 bdate1 = sdf.parse(bdate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar cal = Calendar.getInstance();
	    cal.setTime(smdate1);    
	    double time1 = cal.getTimeInMillis();                 
	    cal.setTime(bdate1);    
	    double time2 = cal.getTimeInMillis();         
	    // Same truncating arithmetic as daysBetween: "2015-01-01" to "2015-02-01" gives 31.
	    int between_days=(int)((time2-time1)/(1000*3600*24));	    
	    return Integer.parseInt(String.valueOf(between_days));           
	}
	
	
	/** 返回与开始日期的一个range之间的日期中月份是一样的那一天 */
	public static Date dateAddOneMonth(Date startMonth,int count) {
		Calendar calender = Calendar.getInstance();
		calender.setTime(startMonth);
		// count may be negative. Calendar clamps to the month's end, so Jan 31 plus one month
		// gives Feb 28, or Feb 29 in a leap year.
		calender.add(Calendar.MONTH, count);
		return calender.getTime();
	}
	
	/** 返回几天之后的时间 */
	public static Date dateAddDays(String startMonth,int days) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date start = null;
		Calendar calender = null;
		try {
			// The day offset rolls across months and years: "2015-01-31" plus 30 days gives
			// 2015-03-02.
			start = sdf.parse(startMonth);
			 calender = Calendar.getInstance();
			calender.setTime(start);
			calender.add(Calendar.DAY_OF_MONTH, days);
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calender.getTime();
	}
	
	/** 返回一个yyyy-mm-dd的时间，我想把那些格式化错误的字符串时间改成我想要的格式 */
	public static String getStrBySdf(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// "yyyy-MM-dd" already pads month and day, so both branches below yield the same two-digit
		// fields, for example "2015-06-06".
		String[] s = sdf.format(date).split("-");
		String month;
		String day;
		if (Integer.parseInt(s[1])<10) {
			month = "0"+Integer.parseInt(s[1]);
		}else {
			month = s[1];
		}
		
		if (Integer.parseInt(s[2])<10) {
			day = "0"+Integer.parseInt(s[2]);
		}else {
			day = s[2];
		}
		return s[0]+"-"+month+"-"+day;
	}
	
	/** 转变那些处于某一个月最开始时间的日期(都转换成2015-06-06这样的格式) */
	public static String getDateStrAddZero(String dateStr){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		Date date = null;
		try {
			// The lenient parser accepts unpadded input such as "2015-6-6", which becomes
			// "2015-06-06". A string that cannot be parsed is returned unchanged.
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (date!=null) {
			calendar.setTime(date);
			int month = calendar.get(Calendar.MONTH)+1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			String monthStr;
			String dayStr;
			if (month<10) {
				monthStr = "0"+month;
			}else {
				monthStr = ""+month;
			}
			if (day<10) {
				dayStr = "0"+day;
			}else {
				dayStr = ""+day;
			}
			dateStr = calendar.get(Calendar.YEAR)+"-"+monthStr+"-"+dayStr;
		}
		return dateStr;
	}
	

	
	/**
	 * 根据一个yyyy-mm-dd这种格式的str获得指定的日期
	 * @param dateStr 日期字符串
	 */
	public static Date getDateByStr(String dateStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			 // Lenient parsing also accepts single-digit months and days. A parse failure returns
			 // null. The zone is the device default, not the GMT+8 used for today's date.
			 date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * 返回每一次时间段中的天数,默认为正常情况下的 (最近天数)
	 * @param limit 那天的期限
	 * @param startTimeStr 起息日
	 * @param backDates 所有的还款日time
	 */
	public static int[] getPerDaysByNormal(int limit, String startTimeStr,
			String[] backDates) {
		// days[i] counts the days from the previous date (the start date for i = 0) to
		// backDates[i], so backDates must hold at least limit entries. Example: start 2015-01-01
		// with 2015-02-01 and 2015-03-01 gives {31, 28}.
		int[] days = new int[limit];
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date startDate;
		try {
			startDate = sdf.parse(startTimeStr);
			for (int i = 0; i < limit; i++) {
				days[i] = daysBetween(startDate, getDateByStr((String) backDates[i]));
				startDate = getDateByStr((String) backDates[i]);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return days;
	}

	/**
	 * 返回一个时间range的每一个月份等间距的回款日--返回类型===》String[yyyy-mm-dd,yyyy-mm-dd]
	 * 
	 * @param limit
	 */
	public static String[] getPerDateByRevDay(int limit, String startTimeStr) {

		// limit is a term in days. The schedule ends exactly limit days after the start, and the
		// earlier dates step back one calendar month at a time.
		Date lastDate = dateAddDays(startTimeStr, limit);
		// 查看在这里面有几个30
		int realLimit = limit / 30; // 回款期数
		// Periods are whole 30-day blocks, at least one: 90 days gives 3 and 20 days gives 1.
		if (realLimit == 0) {
			realLimit = 1;
		}
		String[] backDates = new String[realLimit];
		    // 找出传入天数天后的位置
			String orignalDate = getStrBySdf(lastDate);
		    // Every earlier date reuses this end-date day, clamped to each month's length: an end
		    // on the 31st gives the 30th in April and the 28th or 29th in February.
		    int orignalDay = getDay(orignalDate); //原始时间字符串中的天数
		    backDates[realLimit-1] = getStrBySdf(lastDate);
			for (int i = backDates.length - 2; i >= 0; i--) {
				// 计算新的还款日期
				String nextStr = calculateOutTime(orignalDate, 6, -1);
				// 计算其中一个月份有多少天
				Date date2 = getLastDayOfMonth(getDateByStr(nextStr));
				int perLastDay = getDay(getStrBySdf(date2));
				// The result is the smaller of the end day and the month's last day; when they are
				// equal the else branch gives the same number.
				if (perLastDay > orignalDay) { // 说明另外一个月的天数比开始时间的天数大
					backDates[i] = (getDateByStr(nextStr).getYear() + 1900) + "-" + (getDateByStr(nextStr).getMonth() + 1)
							+ "-" + orignalDay;
				} else { // 说明另外一个月的天数比开始时间的天数小
					backDates[i] = (getDateByStr(nextStr).getYear() + 1900) + "-"
							+ (getDateByStr(nextStr).getMonth() + 1) + "-"
							+ perLastDay;
				}
				// The string built from getYear()+1900 and getMonth()+1 is unpadded, so it is
				// zero-padded here before it becomes the base for the next step back.
				backDates[i] = DataFormat(backDates[i]);
				// 为下一个月的循环做准备
				orignalDate = backDates[i];
			}
		
		/** 检测首个回款日往前一个月是否仍在起息日之后 */
		Date date1 = getDateByStr(startTimeStr);
		// Example: start 2015-01-01 with 100 days ends 2015-04-11 and gives {02-11, 03-11, 04-11}.
		// One month before 02-11 is 01-11, still after the start, so the list is rebuilt below as
		// {01-11, 02-11, 03-11, 04-11}.
		Date date2 = dateAddOneMonth(getDateByStr(backDates[0]), -1);
		
		// If stepping back one more month from the first date still lands after the start date,
		// the list is rebuilt with one extra period. Both passes zero-pad through DataFormat.
		if (date2.after(date1)) { //说明要回款的天数前面又多了一个月,所以要加上一个1
			// The end date and orignalDay are the same as in the first pass, and the rebuild runs
			// at most once, so at most one period is added.
			lastDate = dateAddDays(startTimeStr, limit);
			backDates = new String[realLimit+1];
			orignalDate = getStrBySdf(lastDate);
			backDates[backDates.length-1] = getStrBySdf(lastDate);
			for (int i = backDates.length - 2; i >= 0; i--) {
				// 计算新的还款日期
				String nextStr = calculateOutTime(orignalDate, 6, -1);
				// 计算其中一个月份有多少天
				Date date3 = getLastDayOfMonth(getDateByStr(nextStr));
				int perLastDay = getDay(getStrBySdf(date3));
				if (perLastDay > orignalDay) { // 说明另外一个月的天数比开始时间的天数大
					backDates[i] = (getDateByStr(nextStr).getYear() + 1900) + "-" + (getDateByStr(nextStr).getMonth() + 1)
							+ "-" + orignalDay;
				} else { // 说明另外一个月的天数比开始时间的天数小
					backDates[i] = (getDateByStr(nextStr).getYear() + 1900) + "-"
							+ (getDateByStr(nextStr).getMonth() + 1) + "-"
							+ perLastDay;
				}
				// 将返回的日期格式化
				backDates[i] = DataFormat(backDates[i]);
				// 为下一个月的循环做准备
				orignalDate = backDates[i];
			}
		}
			
		return backDates;
	}

	
	/**
	 * 求出每一期的天数
	 * @param dates 日期数组
	 * @param firstStartTime 第一期的起息日
	 */
	public static int[] getPerDaysByRevDay(String[] dates,String firstStartTime) {
		//第一期的日期 
		int[] days = new int[dates.length];
		// The first period runs from the start date to the first repayment date, and each later
		// period is the gap between neighbouring dates. With the example from getPerDateByRevDay
		// this gives {10, 31, 28, 31}. An empty array throws on days[0].
		days[0] = daysBetween(getDateByStr(firstStartTime), getDateByStr(dates[0]));
		for (int i = 0; i < dates.length-1; i++) {
			Date startDate = getDateByStr(dates[i]);
			Date endDate = getDateByStr(dates[i+1]);
			int day = daysBetween(startDate, endDate);
			days[i+1] = day;
		}
		return days;
	}
	
	/**
	 * 获得一个字符串中%之前的数值部分
	 * @param test
	 * @return
	 */
	public static String getBetwnStr(String test){

    	// Three input shapes are handled, each ending at the first '%'. "rate=12.5%" takes the
    	// text after the first '='. Text with Chinese characters takes the text from the first
    	// single character isNum accepts. Any other text takes the text after the first space, for
    	// example "rate 8%" gives "8".
    	if(instanPercent(test)){
    		if(instanEqual(test) && !isChineseChar(test.charAt(0)+"")){
        		int s=0,e=0;
        		for(int i=0;i<test.length();i++){
        			if(test.charAt(i) == '='){
        				s=i+1;
        				break;
        			}
        		}
        		for(int i=0;i<test.length();i++){
        			if(test.charAt(i) == '%'){
        				e=i;
        				break;
        			}
        		}
        		// The first '=' must come before the first '%', otherwise substring gets a start
        		// past its end and throws.
        		return test.substring(s, e);
    		}else if(isChineseChar(test)){
    			int s=0,e=0;
    			for(int i=0;i<test.length();i++){
        			// isNum also accepts a lone '+' or '-', so a sign immediately before the
        			// digits is kept in the result.
        			if(isNum(test.charAt(i)+"")){
        				s=i;
        				break;
        			}
        		}
        		for(int i=0;i<test.length();i++){
        			if(test.charAt(i) == '%'){
        				e=i;
        				break;
        			}
        		}
        		return test.substring(s, e);
    		}else{
        		int s=0,e=0;
        		for(int i=0;i<test.length();i++){
        			// With no space, s stays 0 and everything before the '%' is returned: "8%"
        			// gives "8".
        			if(test.charAt(i) == ' '){
        				s=i+1;
        				break;
        			}
        		}
        		for(int i=0;i<test.length();i++){
        			if(test.charAt(i) == '%'){
        				e=i;
        				break;
        			}
        		}
        		return test.substring(s, e);			
    		}
    		
    	}else if(isChineseChar(test)){
    		// Without '%', text containing Chinese characters gives "" and any other text is
    		// returned unchanged.
    		return "";
    	}else{
    		return test;
    	}
	}
	
	public static boolean isChineseChar(String str){
		boolean temp = false;
		// True when any character lies in the CJK Unified Ideographs range U+4E00–U+9FA5; one
		// ideograph anywhere in the string is enough.
		Pattern p=Pattern.compile("[\u4e00-\u9fa5]");
		Matcher m=p.matcher(str);
		if(m.find()){
		temp =  true;
		}
		return temp;
		}
	
	/**
	 * 判断一个字符串中是否有%符号
	 */
	public static boolean instanPercent(String str){
		boolean found = false;
		for(int i =0;i<str.length();i++){
			if(str.charAt(i) == '%'){
				found = true;
				break;
			}
		}
		return found;
	}
	
	/**
	 * 判断一个字符串中是否有=符号
	 */
	public static boolean instanEqual(String str){
		boolean found = false;
		for(int i =0;i<str.length();i++){
			if(str.charAt(i) == '='){
				found = true;
				break;
			}
		}
		return found;
	}
	
	//判断一个字符串是否为数字
    public static boolean isNum(String str){
        // Accepts an optional sign followed by digits with an optional fraction, or a fraction
        // starting with '.'. Because the second alternative is optional, "", "+" and "-" also
        // match.
        return str.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$"); 
    }
    
    /** 将CalAccuralDTO转换为UpCalDTO */
    private static UpCalDTO CalC2S(CalAccuralDTO accuralDTO) {
		// Copies one schedule row field by field into the upload shape; nothing is computed.
		UpCalDTO calDTO = new UpCalDTO();
		calDTO.setBack_date(accuralDTO.back_date);
		calDTO.setBenjin(accuralDTO.princpal);
		calDTO.setDaishouzonge(accuralDTO.shuold_back_all);
		calDTO.setQishu_id(accuralDTO.period);
		calDTO.setShishouzonge(accuralDTO.not_back_all);
		calDTO.setShouyi(accuralDTO.real_get);
		calDTO.setState(accuralDTO.state);
		calDTO.setYingshoulixi(accuralDTO.accural);
		calDTO.setAll_count(accuralDTO.all_count);
		return calDTO;
	}
    
    /** 将本地的SaveOneDTO转换为上传的服务器需要的UpSaveOne */
    public static UpSaveOne getUpSaveOne(SaveOneDTO saveOneDTO) {
		// Copies the header fields one to one, then converts each schedule row below.
		UpSaveOne upSaveOne = new UpSaveOne();
		upSaveOne.back_type = saveOneDTO.back_type;
		upSaveOne.bid_prize = saveOneDTO.bid_prize;
		upSaveOne.cash_pay = saveOneDTO.cash_pay;
		upSaveOne.extr_prize = saveOneDTO.extr_prize;
		upSaveOne.id =  saveOneDTO.id;
		upSaveOne.invest_value = saveOneDTO.invest_value;
		upSaveOne.limit = saveOneDTO.limit;
		upSaveOne.limittype = saveOneDTO.limitType;
		upSaveOne.mana_pay = saveOneDTO.mana_pay;
		upSaveOne.off_line_prize = saveOneDTO.off_line_prize;
		upSaveOne.place = saveOneDTO.place;
		upSaveOne.re_bid_prize = saveOneDTO.re_bid_prize;
		upSaveOne.re_mark = saveOneDTO.re_mark;
		upSaveOne.year_rate = saveOneDTO.year_rate;
		upSaveOne.savetime = saveOneDTO.saveTime;
		upSaveOne.start_time = saveOneDTO.start_time;
		upSaveOne.guid = saveOneDTO.guid;
		upSaveOne.out_time = saveOneDTO.outTime;
		upSaveOne.imagePath = saveOneDTO.imagepath;
		upSaveOne.isAdd = saveOneDTO.isAdd;
		upSaveOne.discribleMana = saveOneDTO.discribleMana;
		upSaveOne.upserver = saveOneDTO.upServer;
		upSaveOne.new_rate = saveOneDTO.new_rate;
		upSaveOne.new_rate_type = saveOneDTO.new_rate_type;
		upSaveOne.is360year = saveOneDTO.is360Year;
		upSaveOne.is30month = saveOneDTO.is30Month;
		//计算详情
		Collection<CalAccuralDTO> calAccuralDTOs = saveOneDTO.calAccuralDTOs;
		// iterator() is called directly, so calAccuralDTOs must not be null. Rows are appended to
		// upCalDTOs in the collection's own iteration order.
		Iterator<CalAccuralDTO> iterator = calAccuralDTOs.iterator();
		while (iterator.hasNext()) {
			CalAccuralDTO calAccuralDTO = (CalAccuralDTO) iterator.next();
			UpCalDTO calDTO = CalC2S(calAccuralDTO);
			upSaveOne.upCalDTOs.add(calDTO);
		}
			
		
		return upSaveOne;
	}

	/**保存图片到文件夹的方法  
	 * @param dirpath   文件夹路径
	 * @param filename  图片名称
	 * @param bitmap    文件转成的图片
	 * @param isDelete  是否确认替换(非强制删除)
	 */
	public static void saveBitmap(String dirpath,String filename,Bitmap bitmap,boolean isDelete){  
	    String filePath=dirpath;  
	    //判断文件夹是否存在，如果不存在则创建文件夹  
	    File dir=new File(filePath);  
	    // mkdirs also creates any missing parent directories.
	    if(!dir.exists()){  
	        dir.mkdirs();  
	    }  
	    //用于保存的文件  
	    File file=new File(filePath,filename);  
	      
	    // FileOutputStream truncates an existing file anyway, so its old contents are replaced
	    // whether or not isDelete is set.
	    if(isDelete && file.exists()){                      
	        file.delete();                       
	    }       
	    //file不存在时创建新文件  
	    if(!file.exists()){  
	        try {  
	            file.createNewFile();           
	        } catch (IOException e) {   
	            e.printStackTrace();  
	        }  
	    }
	    FileOutputStream  fos=null;  
	    try {  
	         fos=new FileOutputStream(file);   
	          
	         //把位图输出到指定的文件中  
	         if(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)){  
	             fos.flush();            
	         }   
	      } catch (FileNotFoundException e) {  
	         e.printStackTrace();  
	      } catch (IOException e) {  
	         e.printStackTrace();  
	      }finally{  
	         if(fos!=null){  
	             try {  
	                fos.close();  
	             } catch (IOException e) {   
	                e.printStackTrace();  
	             }       
	         }  
	      }  
	}
	
	
	/** bitmap压缩 */
	public static Bitmap compressImage(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		// The size in KB is an integer division, so the loop runs while the data is at least 101
		// KB. Quality drops by 10 per pass, down to 0 at most. Example: 150 KB at 100, 110 KB at
		// 90, 95 KB at 80, so it stops at 80.
		while (baos.toByteArray().length / 1024 > 100 && options > 0) {
			baos.reset();
			options -= 10;
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		Log.e("图片大小", baos.toByteArray().length + "");
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		// The pixel size of the returned Bitmap is unchanged; only JPEG loss is applied, and any
		// transparency is lost because JPEG has no alpha.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
		return bitmap;
	}
	
	/** 小数点后全为0时去掉小数部分 */
	public static String getStringMovePoint(String sourceStr){
		// "12.00" gives "12" and "12.50" is returned unchanged. Without a '.', index is −1 and
		// subStr is the whole string, so any nonzero character returns the input as is.
		int index = sourceStr.indexOf(".");
		String subStr = sourceStr.substring(index+1,sourceStr.length());
		for (int i = 0; i < subStr.length(); i++) {
			if (subStr.charAt(i)!='0') {
				return sourceStr;
			}
		}
		sourceStr = sourceStr.substring(0, index);
		return sourceStr;
	}
	
	/** 将保存的等级加一 */
    public static void addLeavel() {
		// Read, increment and write of the "level" key, which starts at 0, so the first call
		// stores 1. commit writes synchronously.
		int level = YuMiTouShouApplication.getInstance().sharereferences.getInt("level", 0);
		level++;
		SharedPreferences.Editor editor = YuMiTouShouApplication.getInstance().sharereferences.edit();
		editor.putInt("level", level);
		editor.commit();
	}
    
	/** 从日期字符串里得到日 */
	public static int getDay(String dateStr) {
		String valueStr = "";
		// Collects the characters after the last '-' in reverse, then reverses them back:
		// "2015-06-09" gives "90", then "09", then 9. Input without '-' is parsed whole, and
		// non-digits throw NumberFormatException.
		for (int i = dateStr.length()-1; i >=0 ; i--) {
			if (dateStr.charAt(i) == '-') {
				break;
			}
			valueStr += dateStr.charAt(i);
		}
		String real = "";
		for (int i = 0; i < valueStr.length(); i++) {
			real +=valueStr.charAt(valueStr.length()-i-1);
		}
		return Integer.parseInt(real);
	}
	
	
	//计算当月最后一天,返回日期
	public static Date getLastDayOfMonth(Date sDate1) {
	    Calendar cDay1 = Calendar.getInstance();  
	    cDay1.setTime(sDate1);
	    final int lastDay = cDay1.getActualMaximum(Calendar.DAY_OF_MONTH);  
	    Date lastDate = cDay1.getTime();  
	    // Keeps the time of day and moves to the month's last day: 2015-02-10 gives 2015-02-28.
	    lastDate.setDate(lastDay);
	    return lastDate;  
	}
	
	
	/**
	 * 计算输出日期
	 * @param startTime 起息日
	 * @param limitType 期限类型
	 * @param limit 期限
	 */
	private static String calculateOutTime(String startTime,int limitType,int limit) {
	    // limitType 5 adds limit days and 6 adds limit months; any other type keeps the date. The
	    // result is unpadded, for example "2015-3-1", and a parse failure returns "".
	    String out_time = "";
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    try {
	        Date date = sdf.parse(startTime);
	        Calendar now = Calendar.getInstance();
	        now.setTime(date);
	        switch (limitType) {
				case 5:
					now.add(Calendar.DAY_OF_MONTH, limit);
					break;
				case 6:
				    now.add(Calendar.MONTH, limit);
					break;
			}
	        int month = now.get(Calendar.MONTH)+1;
	        out_time = now.get(Calendar.YEAR)+"-"+month +"-"+now.get(Calendar.DAY_OF_MONTH);	       
	    } catch (ParseException e) {
	       e.printStackTrace();
	    }
	    return out_time;
	}
	
	//去掉首尾的空格
	public static String trimInnerSpaceStr(String str) {  
        // trim removes leading and trailing whitespace; inner spaces are kept, so "  a b " gives
        // "a b".
        str = str.trim();  
        while(str.startsWith(" ")){//这里判断是不是空格  
            str = str.substring(1,str.length()).trim();  
        }  
        while(str.endsWith(" ")){  
            str = str.substring(0,str.length()-1).trim();  
        }  
        return str;  
    } 
	
	/**检测小数点后面是否都为零*/
	public static boolean isTwoZeroAfterPoint(double value) {
		 // The int cast drops the fraction: 3.0 returns true and 3.5 returns false.
		 if ((value - (int)value) > 0) {
			return false;
		}
		return true;
	}
	
	public static String firstBackDateCal(String startTime,int limitType,int limit,int is30Month){
        // Returns the first repayment date, zero-padded. limitType 5 adds days. Type 6 adds
        // calendar months when is30Month is 0, otherwise 30 days per month: from 2015-01-31 one
        // month gives 2015-02-28 or 2015-03-02. A parse failure returns "".
        String out_time = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(startTime);
            Calendar now = Calendar.getInstance();
            now.setTime(date);
            switch (limitType) {
                case 5:
                    now.add(Calendar.DAY_OF_MONTH, limit);
                    break;
                case 6:
                    if (is30Month == 0) {
                        now.add(Calendar.MONTH, limit);
                    }else {
                        now.add(Calendar.DAY_OF_MONTH, limit*30);
                    }

                    break;
            }
            int month = now.get(Calendar.MONTH)+1;
            int day = now.get(Calendar.DAY_OF_MONTH);
            String mStr;
            String dStr;
            if (month < 10) {
                 mStr = "0"+month;
            }else{
                 mStr = "" + month;
            }
            if (day < 10) {
                dStr = "0"+day;
            }else {
                dStr = "" + day;
            }

            out_time = now.get(Calendar.YEAR)+"-"+mStr +"-"+dStr;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return out_time;
    }
	
	/**
	 * 第六种计算方式：每期回款额是某一单位，比如是本金3000；投资30000，10个月的期限则是：120期
	 * @param investValue
	 * @param managePay
	 * @param limit
	 */
	public static double[][] typeSixThCal(double investValue,double managePay,int limit,double new_rate,
			Integer new_rate_type, Integer is360Year) {
		
		double year_rate = 0;
		if (new_rate_type == 8) {
			if (is360Year == 1) {
				year_rate = new_rate*360;
			}else {
				year_rate = new_rate*365;
			}
		}
		//每期平均分成3个月
		int realLimit = limit/3;
		//计算每期回款额
		double perPrin = (investValue)/realLimit;
		double[] perPeridAccural = new double[limit];//本期利息数组
		double realInvest = investValue;
		for (int i = 0; i < realLimit; i++) {
			perPeridAccural[i] = ((realInvest-3*realInvest/limit)*((limit-3)/3));
			realInvest = realInvest - perPrin;
		}
		
		return null;
	}
	
	/** 网络未连接时提示用户去设置联网 */
	public static void noteNetWork(final Context context) {
		// The dialog appears only when NetWorkUtil reports no connection. context must be an
		// Activity, both for the dialog window and for startActivity without a new-task flag.
		if (!NetWorkUtil.isNetworkConnected(context)) {
			new AlertDialog.Builder(context).setTitle("联网提示")
			.setMessage("哥，小弟发现你没有联网，还能不能安安心心地记账咯？").setPositiveButton("去联网", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = null;  
					// 判断手机系统的版本  即API大于10 就是3.0或以上版本   
					if(Build.VERSION.SDK_INT>10){  
					    intent = new Intent("android.settings.SETTINGS");  
					}else{  
					    intent = new Intent("android.settings.WIRELESS_SETTINGS");  
					}  
					context.startActivity(intent);  
				}
			}).setNegativeButton("不去", new DialogInterface.OnClickListener() {
				
				// Pressing the button dismisses the dialog with no other action.
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			}).show();
		}
	}

	public static String DataFormat(String str){
		String resultStr = "";
		// null or "" returns "". The input needs at least three '-' separated numeric parts, or
		// parseInt and the array access throw. "2015-6-6" gives "2015-06-06", and the year loses
		// any leading zeros.
		if (!TextUtils.isEmpty(str)) {
			String[] s = str.split("-");
			String month;
			String day;
			if (Integer.parseInt(s[1])<10) {
				month = "0"+Integer.parseInt(s[1]);
			}else {
				month = s[1];
			}
			if (Integer.parseInt(s[2])<10) {
				day = "0"+Integer.parseInt(s[2]);
			}else {
				day = s[2];
			}
			resultStr = Integer.parseInt(s[0])+"-"+month+"-"+day;
		}

		return resultStr;
	}
	
	public static String urlParse(String url){
		
		// Percent-encodes only quotes, square brackets and curly braces, for example {"a":[1]}
		// becomes %7B%22a%22:%5B1%5D%7D; all other characters pass through.
		return url.replace("\"", "%22").replace("[", "%5B").replace("]", "%5D")
				  .replace("{", "%7B").replace("}", "%7D");
	}

	public static boolean isMonthEaql(String firstDateStr,String lasstDfateStr) {
		Date date1 = getDateByStr(firstDateStr);
		Date date2 = getDateByStr(lasstDfateStr);
		Calendar calendar1 = Calendar.getInstance();
		calendar1.setTime(date1);
		Calendar calendar2 = Calendar.getInstance();
		calendar2.setTime(date2);
		// Only the month field is compared and the year is ignored: "2015-03-01" and "2016-03-20"
		// give true.
		return calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
	}
	
	public static boolean isPointNumber(String str) {
	 // Accepts non-negative decimals whose integer part has no leading zero other than a lone 0:
	 // "0.5" and "12.30" match, while "012", ".5" and "-1" do not.
	 Pattern p = Pattern.compile("([1-9]+[0-9]*|0)(\\.[\\d]+)?");
	 Matcher m = p.matcher(str);
	 return m.matches();
	}

	/**
	 * Milliseconds of the last accepted click, shared by every caller; it starts at 0, so the
	 * first check returns false.
	 */
	private static double lastClickTime;

	public static boolean isFastDoubleClick() {
		double time = System.currentTimeMillis();
		// Clicks within 500 ms are rejected without updating the stamp, so a run of quick clicks
		// keeps being measured from the last accepted one.
		if (time - lastClickTime < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	public static int getCurrentDay(){
		return 0;
	}
}
