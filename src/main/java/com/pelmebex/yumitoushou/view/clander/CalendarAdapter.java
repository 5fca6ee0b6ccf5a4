/*
 * Builds, at construction, a fixed array of cell labels for one month's grid, then renders each
 * cell from that array and the month's bounds. The shown month is the given current month shifted
 * by jumpYear and jumpMonth. firstDay is the grid position of its first day and today that of the
 * current day; getView uses both to colour cells. Schedule entries are matched against each
 * in-month cell by a formatted date string each time the cell is drawn.
 */
package com.pelmebex.yumitoushou.view.clander;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;

import java.util.Calendar;
import java.util.List;

/**
 * A month grid: 7 week-name cells (Sunday first), then whole weeks of days; days of the neighbouring
 * months are grey. Days listed in the schedule ({ "yyyy-MM-dd", count }) show their count. Positions are
 * grid positions; getStartPositon and getEndPosition are those of the month's first and last day plus 7,
 * and getDateByClickItem gives "day." for a day cell.
 */
public class CalendarAdapter extends BaseAdapter {
	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };
	private Context context;
	private List<String[]> schedule;
	private int showYear, showMonth, firstDay, daysOfMonth, today = -1;
	private String[] dayNumber;

	public CalendarAdapter(Context context, Resources rs, int jumpMonth, int jumpYear, int year_c, int month_c,
			int day_c, List<String[]> schedule) {
		this.context = context;
		this.schedule = schedule;
		Calendar c = Calendar.getInstance();
		c.clear();
		// The calendar is lenient, so an out-of-range month rolls the year. Example: month_c 12
		// with jumpMonth 1 gives January of the next year, which showYear and showMonth read back.
		c.set(year_c + jumpYear, month_c - 1 + jumpMonth, 1);
		showYear = c.get(Calendar.YEAR);
		showMonth = c.get(Calendar.MONTH) + 1;
		daysOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		// DAY_OF_WEEK is 1 for Sunday, so a month starting on Sunday has firstDay 7 and one
		// starting on Wednesday has firstDay 10.
		firstDay = 7 + c.get(Calendar.DAY_OF_WEEK) - 1;
		// In any other month today stays -1, which matches no position, so no cell is highlighted.
		if (jumpMonth == 0 && jumpYear == 0) {
			today = firstDay + day_c - 1;
		}
		// Whole weeks after the 7 name cells. Example: firstDay 10 with 31 days gives 3 + 31 = 34
		// cells, rounded up to 35, for 42 in all.
		dayNumber = new String[7 + (firstDay - 7 + daysOfMonth + 6) / 7 * 7];
		// Steps back to the Sunday before day 1, so the leading cells show the previous month's
		// last days.
		c.add(Calendar.DAY_OF_MONTH, 7 - firstDay);
		for (int i = 0; i < dayNumber.length; i++) {
			if (i < 7) {
				dayNumber[i] = WEEK[i];
			} else {
				dayNumber[i] = c.get(Calendar.DAY_OF_MONTH) + ".";
				c.add(Calendar.DAY_OF_MONTH, 1);
			}
		}
	}

	@Override
	public int getCount() {
		return dayNumber.length;
	}

	@Override
	public Object getItem(int position) {
		return dayNumber[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views keep the previous cell's colours and count, so every one of them is set
		// below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.calendar_item, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tvtext);
		TextView count = (TextView) convertView.findViewById(R.id.tv_yuan);
		boolean inMonth = position >= firstDay && position < firstDay + daysOfMonth;
		// Drops the trailing dot of a day label; week names have no dot and pass through
		// unchanged.
		tv.setText(dayNumber[position].split("\\.")[0]);
		tv.setTextColor(position < 7 || inMonth ? Color.BLACK : Color.LTGRAY);
		convertView.findViewById(R.id.ll_rect).setBackgroundColor(position == today ? Color.parseColor("#FFE8C0") : Color.TRANSPARENT);
		String marked = null;
		if (inMonth && schedule != null) {
			// Zero-padded to match the schedule's keys, e.g. month 3 day 5 gives "-03-05".
			String date = String.format("%d-%02d-%02d", showYear, showMonth, position - firstDay + 1);
			// No break, so if a day is listed twice the later entry wins.
			for (String[] s : schedule) {
				if (date.equals(s[0])) {
					marked = s[1];
				}
			}
		}
		count.setText(marked);
		// INVISIBLE keeps the count's space, so cells with and without a count line up.
		count.setVisibility(marked == null ? View.INVISIBLE : View.VISIBLE);
		return convertView;
	}

	public String getShowYear() {
		return String.valueOf(showYear);
	}

	public String getShowMonth() {
		return String.valueOf(showMonth);
	}

	public int getStartPositon() {
		return firstDay + 7;
	}

	public int getEndPosition() {
		return firstDay + daysOfMonth - 1 + 7;
	}

	public String getDateByClickItem(int position) {
		return dayNumber[position];
	}
}
