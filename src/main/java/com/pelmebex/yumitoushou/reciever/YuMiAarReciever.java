/*
 * Turns a received broadcast into a repayment reminder. onReceive calls getBackDetail, which
 * starts SqliteOpretionTool.queryAll and does all its work in the success callback. There, two
 * aggregate SQL queries count and sum the rows due today and the overdue rows, and a Chinese
 * summary is built from those counters. showNotification then posts the summary, and tapping it
 * opens NewHuiKuanJiHuaActivity.
 */
package com.pelmebex.yumitoushou.reciever;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.pelmebex.yumitoushou.activity.NewHuiKuanJiHuaActivity;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.locationopration.DataOprCallback;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.utils.Tools;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class YuMiAarReciever extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		//发送通知
		Log.e("YuMiAarReciever->","时间到了");
		getBackDetail(context);
	}

	/**
	 * 获取提醒
	 * 
	 * @param context
	 */

	private void getBackDetail(final Context context) {
		// 查询所有回款记录
		 SqliteOpretionTool.queryAll(context, CalAccuralDTO.class, new DataOprCallback(context) {
		 @Override
		 public void searchSuccess(List cur) {
		 Tools.getYear();
		 // These zero defaults stay in effect when a query fails or a column comes back empty, so
		 // that part is left out of the message.
		 int arrCountToday = 0;
		 int pastCount = 0;
		 double sumToday = 0;
		 double sumPast = 0;
		 String noteString = "";

		 // Only rows with state 0 and a back_date equal to today count here. The text comparison
		 // works only if back_date is stored as 'YYYY-MM-DD', and today is the local date.
		 String sqlToday = "SELECT count(id),sum(real_get +per_prize) from calaccuraldto WHERE "
		 + "state =0 " + " AND  back_date = strftime('%Y-%m-%d', 'now','localtime')";

		 // Overdue rows are those with state 0 or -1 dated strictly before today, so a row due
		 // today is never counted in both totals; both sums add real_get and per_prize for each
		 // row.
		 String padstSql = "SELECT count(id),sum(real_get +per_prize) from calaccuraldto WHERE "
		 + "(state =0 Or state=-1)" + " AND  back_date < strftime('%Y-%m-%d', 'now','localtime')";

		 try {

		 List<String[]> resToday = QueryBySqlUtil.getSumByCloum(
		 sqlToday, context, CalAccuralDTO.class).getResults();
		 List<String[]> pastRes = QueryBySqlUtil.getSumByCloum(
		 padstSql, context, CalAccuralDTO.class).getResults();

		 if (resToday != null && resToday.size() > 0) {
		 // The first result row holds the count in column 0 and the sum in column 1; the empty
		 // checks keep the zero defaults when a value comes back null or empty.
		 if (!TextUtils.isEmpty(resToday.get(0)[0])) {
		 arrCountToday = Integer.parseInt(resToday.get(0)[0]);
		 }
		 if (!TextUtils.isEmpty(resToday.get(0)[1])) {
		 sumToday = Double.parseDouble(resToday.get(0)[1]);
		 }
		 }

		 if (pastRes != null && pastRes.size() > 0) {
		 if (!TextUtils.isEmpty(pastRes.get(0)[0])) {
		 pastCount = Integer.parseInt(pastRes.get(0)[0]);
		 }
		 if (!TextUtils.isEmpty(pastRes.get(0)[1])) {
		 sumPast = Double.parseDouble(pastRes.get(0)[1]);
		 }
		 }

		 } catch (SQLException e) {

		 // Both queries run before any parsing, so an SQLException in either one leaves every
		 // counter at zero and no notification is posted.
		 e.printStackTrace();
		 }

		 // 拼接今天的回款和待处理回款的通知内容
		 if (arrCountToday > 0) {
		 noteString = noteString + "您今天有" + arrCountToday + "笔回款,共计"
		 + Tools.doubleLeaveTwo(sumToday) + "元";
		 }

		 // The separator is added only when both parts are present.
		 if (arrCountToday > 0 && pastCount > 0) {
		 noteString = noteString + ";";

		 }

		 if (pastCount > 0) {
		 // Example: 2 rows today and 1 overdue give 您今天有2笔回款,共计…元; 有1笔回款待处理,共计…元, while 0 today
		 // and 1 overdue give 您有1笔回款待处理,共计…元, with each sum formatted by Tools.doubleLeaveTwo.
		 if (arrCountToday <= 0) {
		 noteString = noteString + " 您有" + (pastCount) + "笔回款待处理,共计"
		 + Tools.doubleLeaveTwo(sumPast) + "元";
		 } else {
		 noteString = noteString + " 有" + (pastCount) + "笔回款待处理,共计"
		 + Tools.doubleLeaveTwo(sumPast) + "元";
		 }
		 }
		 // Because this checks the counts, an empty message is never posted.
		 if (arrCountToday > 0 || pastCount > 0) {
		 showNotification(context, noteString);
		 }
		 }
		 });

		}

	/**
	 * 判断是否到提醒时间
	 * 
	 * @return
	 */

	private boolean timeArraive(String backStr) {
		String[] nowDate = Tools.getYear();//返回的年月日的数组
		//这是将回款的时间转化成 Date
		Date backDate = Tools.getDateByStr(backStr);
		//这是把当前的时间转化成 Date
		Date now = Tools.getDateByStr(nowDate[0] + "-" + nowDate[1] + "-"
				+ nowDate[2]);

		// True when the parsed back date falls before today's date, which is rebuilt from the
		// year, month and day parts returned by Tools.getYear.
		return backDate.before(now);
	}

	@SuppressLint("NewApi")
	private void showNotification(Context context, String msg) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent intent = new Intent(context, NewHuiKuanJiHuaActivity.class);
		// The activity receives the same summary text under the extra key note.
		intent.putExtra("note", msg);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				intent, 0);
		// Tapping the notification removes it (auto cancel).
		Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.push_icon)
				.setTicker(msg).setWhen(System.currentTimeMillis()).setAutoCancel(true)
				.setDefaults(Notification.DEFAULT_SOUND)// 设置声音提示
				.setContentTitle("回款提醒").setContentText(msg).setContentIntent(contentIntent).build();
		// Every reminder uses id 0, so a new one replaces the one still showing instead of
		// stacking.
		notificationManager.notify(0, notification);
	}
}
