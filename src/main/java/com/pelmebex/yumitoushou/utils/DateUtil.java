/*
 * Builds and shifts date strings, mostly from the device's current time read through
 * Calendar.getInstance, and parses year-month or year-month-day strings back into calendar fields.
 * The outputs come in mixed shapes: some are zero-padded (yyyy-MM-dd, yyyy-MM, yyyy.MM.dd.HH.mm)
 * and several are unpadded year-month-day. The parsing helpers print a ParseException and carry
 * on, so bad input falls back to the current time or to an empty string. getNormalBackDates2
 * builds a schedule of due dates by calling calculateOutTime again and again, feeding each result
 * back in as the next start. setMorning picks a greeting from the hour and a nickname from the
 * application's shared preferences.
 */
package com.pelmebex.yumitoushou.utils;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	
	/**
	 * Shared yyyy-MM-dd formatter used only by getMonthFirstDay and getMonthLastDay; the other
	 * methods build their own.
	 */
	private static SimpleDateFormat format = new SimpleDateFormat(
	"yyyy-MM-dd");

	
	   /**
     * 获取一周前所在月的第一天
     * @param current
     * @return
     */
    public static String getMonthFirstDay(String current) {
        // Steps back one week before moving to day 1, so early in a month the result is the
        // previous month's first day. On day 3 the week back lands in the prior month, while on
        // day 20 it lands on day 13 and the result is this month's first day.
        Calendar cal_1=Calendar.getInstance();//获取当前日期 
        cal_1.add(Calendar.WEEK_OF_YEAR,-1);
        cal_1.set(Calendar.DAY_OF_MONTH,1);//设置为1号,当前日期既为本月第一天 
    	return format.format(cal_1.getTime());
    }
    
    /**
     * 根据起息日和周期获取天数
     * @param startTime
     * @param limitMonth
     * @return
     */
    public static int getDaysByStartLimit(String startTime,int limitMonth){
    	// A start string that Tools.getDateByStr cannot turn into a date gives 0 days.
    	Date startDate = Tools.getDateByStr(startTime);
    	if (startDate==null) {
			return 0;
		}
    	Calendar startCa = Calendar.getInstance();
    	startCa.setTime(startDate);
		// Calendar.add clamps the day to the target month's length, so day 31 plus one month into
		// a 30-day month ends on day 30, and the day count follows that clamped end.
		startCa.add(Calendar.MONTH, limitMonth);
		Tools.daysBetween(startDate, startCa.getTime());
		
		return Tools.daysBetween(startDate, startCa.getTime());
    }

    
    
    
    /**
     * 获取一个月之后的日期
     * @param current
     * @return
     */
    public static String getMonthLastDay(String current){
    	// Current time plus one calendar month, written as yyyy-MM-dd through the shared
    	// formatter; the day is clamped when the next month is shorter.
    	Calendar cale = Calendar.getInstance();    
    	cale.add(Calendar.MONTH, 1);
    	//获取日期格式化，格式为：年-月-日  

    	return  format.format(cale.getTime());
    } 
    
    
    public static String getToaday(){
    	Calendar cal_1=Calendar.getInstance();//获取当前日期 
    	// Month and day are not zero-padded here, so day 5 of month 3 comes out as year-3-5;
    	// getToadayFormat gives the padded form.
    	return new StringBuilder().append(cal_1.get(Calendar.YEAR)).append("-")
    	.append(cal_1.get(Calendar.MONTH)+1).append("-").append(cal_1.get(Calendar.DAY_OF_MONTH)).toString();
    }
    
    public static String getToadayFormat(){
    	Calendar calendar = Calendar.getInstance();
    	int year = calendar.get(Calendar.YEAR);  
    	int month = calendar.get(Calendar.MONTH) + 1;  
    	int day = calendar.get(Calendar.DAY_OF_MONTH);  
    	String mStr = "";	
    	// Pads month and day to two digits, e.g. month 3 becomes "03", giving yyyy-MM-dd.
    	if (month < 10) {
			mStr = "0" + month;
		}else {
			mStr = month + "";
		}
    	String dayStr = "";	
    	if (day < 10) {
    		dayStr = "0" + day;
		}else {
			dayStr = day + "";
		}
    	
    	String todayStr = new StringBuilder().append(year).append("-")
    	.append(mStr).append("-").append(dayStr).toString();
    	
    	return todayStr;
    }
    
    public static String getCurrentMonth(){
    	Calendar cal_1=Calendar.getInstance();//获取当前日期 
    	int month = cal_1.get(Calendar.MONTH)+1;
    	String monthStr = "";
    	
    	// The leading dash belongs to the padded month, so the result reads yyyy-MM.
    	if (month < 10) {
			monthStr = "-0" + month;
		}else {
			monthStr = "-" + month;
		}
    	
    	return new StringBuilder().append(cal_1.get(Calendar.YEAR))
    	.append(monthStr).toString();
    }
    
    
    
    /***
     * 获取7天之后的日期
     * @return
     */
    public static String getJin7Date(){
    	// Parsing getToaday's string back through yyyy-MM-dd drops the time of day, so the shift
    	// starts from midnight, and the lenient parser accepts the unpadded month and day. On a
    	// parse failure the calendar keeps the current time.
    	SimpleDateFormat oSdf = new SimpleDateFormat();  
    	oSdf.applyPattern("yyyy-MM-dd");  
    	Calendar cal_1=Calendar.getInstance();//获取当前日期 
    	try {
			cal_1.setTime(oSdf.parse(getToaday()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	cal_1.add(Calendar.DAY_OF_MONTH, 7);
    	// Seven days later, written unpadded like getToaday; Calendar.add handles crossing a month
    	// or year end, e.g. day 28 of a 30-day month becomes day 5 of the next.
    	return new StringBuilder().append(cal_1.get(Calendar.YEAR)).append("-")
    	.append(cal_1.get(Calendar.MONTH)+1).append("-").append(cal_1.get(Calendar.DAY_OF_MONTH)).toString();
    }
    
    public static String getJin7DatePast(){
    	SimpleDateFormat oSdf = new SimpleDateFormat();  
    	oSdf.applyPattern("yyyy-MM-dd");  
    	Calendar cal_1=Calendar.getInstance();//获取当前日期 
    	try {
			cal_1.setTime(oSdf.parse(getToaday()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	// Same steps as getJin7Date with -7, so the result is one week before today.
    	cal_1.add(Calendar.DAY_OF_MONTH, -7);
    	return new StringBuilder().append(cal_1.get(Calendar.YEAR)).append("-")
    	.append(cal_1.get(Calendar.MONTH)+1).append("-").append(cal_1.get(Calendar.DAY_OF_MONTH)).toString();
    }
    
    
    public static String getJin30DatePast(){
    	SimpleDateFormat oSdf = new SimpleDateFormat();  
    	oSdf.applyPattern("yyyy-MM-dd");  
    	Calendar cal_1=Calendar.getInstance();//获取当前日期 
    	try {
			cal_1.setTime(oSdf.parse(getToaday()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	// Thirty days back rather than one calendar month, so the month reached depends on the
    	// lengths of the months crossed.
    	cal_1.add(Calendar.DAY_OF_MONTH, -30);
    	return new StringBuilder().append(cal_1.get(Calendar.YEAR)).append("-")
    	.append(cal_1.get(Calendar.MONTH)+1).append("-").append(cal_1.get(Calendar.DAY_OF_MONTH)).toString();
    }
    
    
    public static String getJin30Date(){
    	SimpleDateFormat oSdf = new SimpleDateFormat();  
    	oSdf.applyPattern("yyyy-MM-dd");  
    	Calendar cal_1=Calendar.getInstance();//获取当前日期 
    	try {
			cal_1.setTime(oSdf.parse(getToaday()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	// Thirty days ahead of midnight today, unpadded.
    	cal_1.add(Calendar.DAY_OF_MONTH, 30);
    	return new StringBuilder().append(cal_1.get(Calendar.YEAR)).append("-")
    	.append(cal_1.get(Calendar.MONTH)+1).append("-").append(cal_1.get(Calendar.DAY_OF_MONTH)).toString();
    }
    
    
    /*获取当前时间*/
    public static String getCurrentTime(){
    	Calendar calendar = Calendar.getInstance();
    	int month = calendar.get(Calendar.MONTH) + 1;  
    	int day = calendar.get(Calendar.DAY_OF_MONTH);  
    	int hour = calendar.get(Calendar.HOUR_OF_DAY);
    	int min = calendar.get(Calendar.MINUTE);
    	String monthStr = "";
    	String dayStr = "";
    	String hourStr = "";
    	String minStr = "";
    	
    	// Every part gets a dot prefix and two digits, giving yyyy.MM.dd.HH.mm on a 24-hour clock;
    	// e.g. 9:05 becomes .09.05.
    	if (month < 10) {
    		monthStr = ".0" + month;
		}else {
			monthStr = "." + month;
		}
    	if (day < 10) {
    		dayStr = ".0" + day;
		}else {
			dayStr = "." + day;
		}
    	if (hour < 10) {
    		hourStr = ".0" + hour;
		}else {
			hourStr = "." + hour;
		}
    	if (min < 10) {
    		minStr = ".0" + min;
		}else {
			minStr = "." + min;
		}
    	
    	return new StringBuilder().append(calendar.get(Calendar.YEAR)).append(monthStr)
    	.append(dayStr).append(hourStr).append(minStr).toString();
    }
    
/*
 * 给定一个年月(yyyy-MM)增加月
 * 
 */
    public static String addMonthByMonDate(String monthDate,int addDel){
    	// If monthDate does not parse, this initial value stays and the shift starts from the
    	// current month.
    	Date date = new Date();
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		try {
			date = sdf.parse(monthDate);
		} catch (ParseException e) {
			e.printStackTrace();
		} 
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Adding months rolls the year as needed: month 11 plus 3 gives month 2 of the next year,
		// written "-02". A negative addDel goes back the same way.
		calendar.add(Calendar.MONTH, addDel);
		int month = calendar.get(Calendar.MONTH) + 1;
		String monthStr = "";
		if (month < 10) {
			monthStr = "-0" + month;
		}else {
			monthStr = "-" + month;
		}
		Log.e("", "0_>"
				+ new StringBuilder().append(calendar.get(Calendar.YEAR)).append(monthStr).toString());
    	
		
		return  new StringBuilder().append(calendar.get(Calendar.YEAR)).append(monthStr).toString();
    	
    }
    
    public static int getMonthByDate(String date){
    	Date dateStr = new Date();
		Calendar calendar = Calendar.getInstance();
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    	Date date2;
		try {
			// DateFormat.parse reads from the start and ignores trailing text, so a yyyy-MM-dd
			// string also yields its month. On failure the calendar stays at the current time and
			// the current month is returned.
			date2 = sdf.parse(date);
			calendar.setTime(date2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.get(Calendar.MONTH) + 1;
    }
    
    public static int getYearByDate(String date){
    	Date dateStr = new Date();
		Calendar calendar = Calendar.getInstance();
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    	Date date2;
		try {
			// Same parsing as getMonthByDate; a failed parse returns the current year.
			date2 = sdf.parse(date);
			calendar.setTime(date2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return calendar.get(Calendar.YEAR);
    }
    
    public static String getMonthAdd(String date,int num){
    	Date dateStr = new Date();
    	Calendar calendar = Calendar.getInstance();
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
    	Date date2;
		try {
			date2 = sdf.parse(date);
			calendar.setTime(date2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Same month arithmetic as addMonthByMonDate, with the month zero-padded below to give
		// yyyy-MM.
		calendar.add(Calendar.MONTH, num);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		
		String monStr = "-" + month;
		if (month < 10) {
			monStr = "-0" + month;
		}
		
		return new StringBuilder().append(year).append(monStr).toString();
    }
    
    
    
	public static String[] getNormalBackDates2(String startTimeStr, int limit, int is30Month) {
		// One slot per period; when is30Month is 0 the dates are one calendar month apart,
		// otherwise 30 days apart.
		String date_month[] = new String[limit];
			if (is30Month==0) {
				String orignalDate = startTimeStr;
				int orignalDay = Tools.getDay(orignalDate);//原始的天
				// Each pass adds one month to the previous entry, because startTimeStr is
				// overwritten at the end of the loop, then moves the day back to the original day
				// when the new month is long enough. Tracing a start on day 31: one month on,
				// Calendar clamps to day 28 in a 28-day February, which is kept. The next pass
				// reaches March 28, and because March's last day, 31, is not greater than 31, the
				// last day is used, which restores day 31.
				for(int i=0;i<limit;i++){
					//根据上一个值按月计算出下一个值
					String nextStr = calculateOutTime(startTimeStr, 6, 1);
					
					// Last day of the month just reached, as a day number, compared with the
					// start's day.
					int perLastDay = Tools.getDay(Tools.getStrBySdf(Tools.getLastDayOfMonth(Tools.getDateByStr(nextStr))));
					if (perLastDay>orignalDay) {
						// java.util.Date counts months from 0 and years from 1900, hence the +1
						// here and the +1900 below.
						int docheck_month = Tools.getDateByStr(nextStr).getMonth()+1;
						int docheck_day = orignalDay;
						
						//补齐为两位数字符
						String month = "";
						if (docheck_month<10) {
							month = "0" + docheck_month;
						}else {
							month = docheck_month + "";
						}
						
						String day = "";
						if (docheck_day<10) {
							day = "0" + docheck_day;
						}else {
							day =  docheck_day + "";
						}
						
						//当计算出的月的最后一天大于原始日期的天,用原始天
						date_month[i] = new StringBuilder().append(Tools.getDateByStr(nextStr).getYear()+1900).append("-")
								.append(month).append("-").append(day).toString();
					}else {
						//不然就用最后一天
						String docheck_date = new StringBuilder().append(Tools.getDateByStr(nextStr).getYear()+1900).append("-").
								append(Tools.getDateByStr(nextStr).getMonth()+1).append("-").
								append(perLastDay).toString();
						// Reached when the month's last day is not greater than the original day,
						// including when the two are equal; here the month is built unpadded and
						// the string goes through Tools.DataFormat.
						date_month[i] = Tools.DataFormat(docheck_date);
					}
					
					startTimeStr = date_month[i];
				}
				return date_month;
			}
			Date startDate = Tools.getDateByStr(startTimeStr);
			Calendar now = Calendar.getInstance();
			now.setTime(startDate);
			Date backDate[] = new Date[limit];
			// The same calendar advances on each pass, so entry i lies 30 × (i + 1) days after the
			// start; e.g. limit 3 gives offsets of 30, 60 and 90 days.
			for(int i=0;i<limit;i++){
				now.add(Calendar.DAY_OF_MONTH, +30);
				backDate[i] = now.getTime();
			}
			for(int i=0;i<limit;i++){
				date_month[i] = Tools.getStrBySdf(backDate[i]);
			}
		
		return date_month;
	}


	/**
	 * limitType 5 adds limit days and 6 adds limit months, while any other type leaves the date as
	 * parsed. The result is unpadded year-month-day, and an unparseable startTime returns the
	 * empty string.
	 */
	public static String calculateOutTime(String startTime,int limitType,int limit) {
		String out_time = "";
		//根据返回区间和起息日获得所有的返回日期，里面的月份做加法
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date date = sdf.parse(startTime);
			Calendar now = Calendar.getInstance();
			now.setTime(date);
			
			switch (limitType) {
			case 5:
				now.add(Calendar.DAY_OF_MONTH, +limit);
				break;
			case 6:
				// Month addition clamps to a shorter month's last day, which getNormalBackDates2
				// then corrects against the original day.
				now.add(Calendar.MONTH, +limit);
				break;
			default:
				break;
			}
			
			int month = now.get(Calendar.MONTH) + 1;
			out_time = new StringBuilder().append(now.get(Calendar.YEAR)).append("-")
							.append(month).append("-").append(now.get(Calendar.DAY_OF_MONTH))
							.toString();
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return out_time;
	}



	/**
	 * An instance method, unlike the rest; the nickname is read from the "nick_name" preference
	 * and, when that is empty, from "nickname".
	 */
	public void setMorning(TextView textView){
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY); 
		String userName = YuMiTouShouApplication.getInstance().sharereferences.getString("nick_name", "");
		if (TextUtils.isEmpty(userName)) {
			userName = YuMiTouShouApplication.getInstance().sharereferences.getString("nickname", "");
		}
		// Hours 7–12 get the morning greeting, 13–18 afternoon, 19–23 evening and 0–6 the
		// early-hours one; e.g. hour 6 still gets 凌晨好 and hour 7 gets 早上好.
		if(hour > 6 && hour <= 12){
			textView.setText("早上好," + userName);
		}else if(hour > 12 && hour <= 18){
			textView.setText("下午好," + userName);
		}else if(hour > 18 && hour <= 24){
			textView.setText("晚上好," + userName);
		}else if(hour >= 0 && hour <=6){
			textView.setText("凌晨好," + userName);
		}
	}

	
}
