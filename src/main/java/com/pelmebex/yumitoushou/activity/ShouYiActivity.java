/*
 * Shows the user's income records for one period, along with their totals. The period comes from
 * the dateNumber extra: 22 is today, 23 is the last seven days, 24 is the last thirty days and 25
 * is a single calendar month that the user can step back and forth through. For each period,
 * getData runs two SQLite queries: one for plan rows (calaccuraldto joined to saveonedto) and one
 * for platform bonus rows (saveonedto). It turns the kept rows into ShouYiDTO entries in list,
 * adds them into realAll, prizeAll and getCountAll, sorts the list, and then refreshes the adapter
 * and the three summary values. Month navigation moves date, relabels the tab and reruns getData.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.ShouYiAdapter;
import com.pelmebex.yumitoushou.entity.ShouYiDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.ComparatorShouYi;
import com.pelmebex.yumitoushou.utils.DateUtil;
import com.pelmebex.yumitoushou.utils.SetContentByNumber;
import com.pelmebex.yumitoushou.view.PinnedHeaderListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShouYiActivity extends Activity implements View.OnClickListener {

	TextView dateTitle;
	PinnedHeaderListView listView;
	ShouYiAdapter adapter;
	/**
	 * Handed to the adapter in onCreate; getData clears and refills it in place rather than
	 * replacing it.
	 */
	List<ShouYiDTO> list = new ArrayList<ShouYiDTO>();
	LinearLayout nodataLinear;
	LinearLayout ll_back;
	LinearLayout moth_tab, btn_prev_month, btn_next_month;
	private TextView tv_month_pre, tv_month_be;
	/**
	 * Running sums for the shown period: realAll adds plan interest only, while prizeAll adds plan
	 * prizes plus all three platform bonuses.
	 */
	double prizeAll, realAll;
	TextView titl1, title2, title3, value1, value2, value3;
	LinearLayout bottom_all_lin;
	/**
	 * Period selector from the launching intent. It is -1 when the extra is absent, which matches
	 * no case in getData and so leaves the list empty.
	 */
	int dateNumber;
	int getCountAll;// 收益记录总数
	View footerView;

	// 今日收益的计划分组
	String jinriShouYiSql = "select  a.back_date,(select count(case when state=1 or state=2 or state=3 then id else null end) from calaccuraldto where a.save_dto_id=save_dto_id) as yihui_count,all_count,period,real_get as lixi,per_prize as jl,place,(SELECT  image_path from placedto WHERE place_name = place)as imagepath ,back_type from calaccuraldto  as A  inner join saveonedto as  B on b.id=A.save_dto_id where A.back_date=strftime('%Y-%m-%d','now','localtime') and (A.state=1 or A.state=2 or A.state=3) order by A.id";
	// 今日收益的平台奖励分组，显示为：投标奖励、续投奖励、额外奖励3个
	String jinriShouyiPt = "select (CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as tb_jl1,((re_bid_prize*invest_value)/100) as xt_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as ew_l3,start_time,place,(SELECT  image_path from placedto WHERE place_name = place)as imagepath  from saveonedto where start_time=strftime('%Y-%m-%d','now','localtime')and (tb_jl1>0 Or xt_jl2>0 Or ew_l3>0)";
	// 近7天收益的计划分组
	String jin7RiShouYiSql = "select  a.back_date,(select count(case when state=1 or state=2 or state=3 then id else null end) from calaccuraldto where a.save_dto_id=save_dto_id) as yihui_count,all_count,period,real_get as lixi,per_prize as jl,place,(SELECT  image_path from placedto WHERE place_name = place)as imagepath ,back_type from calaccuraldto  as A  inner join saveonedto as  B on b.id=A.save_dto_id where abs( strftime('%s',back_date)- strftime('%s','now','localtime'))<=7*24*3600 And strftime('%s',back_date)- strftime('%s','now','localtime')<=0 and (A.state=1 or A.state=2 or A.state=3) ";
	// 近7天收益的平台奖励分组
	String jin7ShouyiPt = "select (CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as tb_jl1,((re_bid_prize*invest_value)/100) as xt_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as ew_l3,start_time,place,(SELECT  image_path from placedto WHERE place_name = place)as imagepath  from saveonedto where abs( strftime('%s',start_time)- strftime('%s','now','localtime'))<=7*24*3600   AND strftime('%s',start_time)- strftime('%s','now','localtime')<=0  And   (tb_jl1>0 Or xt_jl2>0 Or ew_l3>0)";
	// 近30天收益计划分组
	String jin30ShouYiSql = "select  a.back_date,(select count(case when state=1 or state=2 or state=3 then id else null end) from calaccuraldto where a.save_dto_id=save_dto_id) as yihui_count,all_count,period,real_get as lixi,per_prize as jl,place,(SELECT  image_path from placedto WHERE place_name = place)as imagepath ,back_type from calaccuraldto  as A  inner join saveonedto as  B on b.id=A.save_dto_id where abs( strftime('%s',back_date)- strftime('%s','now','localtime'))<=30*24*3600 AND strftime('%s',back_date)- strftime('%s','now','localtime')<=0  and (A.state=1 or A.state=2 or A.state=3)  ";
	// 近30天收益平台奖励分组
	String jin30ShouyiPt = "select (CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as tb_jl1,((re_bid_prize*invest_value)/100) as xt_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as ew_l3,start_time,place,(SELECT  image_path from placedto WHERE place_name = place)as imagepath  from saveonedto where abs( strftime('%s',start_time)- strftime('%s','now','localtime'))<=30*24*3600  AND strftime('%s',start_time)- strftime('%s','now','localtime')<=0 And   (tb_jl1>0 Or xt_jl2>0 Or ew_l3>0)";
	// 本月收益计划分组
	String benyueShouYiSql = "select  a.back_date,(select count(case when state=1 or state=2 or state=3 then id else null end) from calaccuraldto where a.save_dto_id=save_dto_id) as yihui_count,all_count,period,real_get as lixi,per_prize as jl,place,(SELECT  image_path from placedto WHERE place_name = place)as imagepath ,back_type from calaccuraldto  as A  inner join saveonedto as  B on b.id=A.save_dto_id where strftime('%s',back_date)>=strftime('%s',date('now','localtime','start of month')) and strftime('%s',back_date)<=strftime('%s',date('now','localtime','start of month','+1 month','-1 day'))and (A.state=1 or A.state=2 or A.state=3)";
	// 本月收益平台奖励分组
	String benyueShouyiPt = "select (CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as tb_jl1,((re_bid_prize*invest_value)/100) as xt_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as ew_l3,start_time,place,(SELECT  image_path from placedto WHERE place_name = place)as imagepath  from saveonedto where strftime('%s',start_time)>=strftime('%s',date('now','localtime','start of month')) and strftime('%s',start_time)<=strftime('%s',date('now','localtime','start of month','+1 month','-1 day')) and (tb_jl1>0 Or xt_jl2>0 Or ew_l3>0)";

	private View pinned_headView;

	private TextView topText = null;

	/**
	 * The month shown by the month tab. getData appends -01 to it, so it has to be in yyyy-MM form
	 * for SQLite's strftime to parse the resulting day.
	 */
	String date = "";
	/**
	 * Month and year current at onCreate; they set the forward limit for month navigation.
	 */
	int currentMonth = 0;
	int currentYear = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shouyi);
		// dateNumber is read before initView because initView hides the month tab whenever
		// dateNumber is not 25.
		dateNumber = getIntent().getIntExtra("dateNumber", -1);
		initView();
		SetContentByNumber.setDateTileByNumber(dateNumber, dateTitle);
		adapter = new ShouYiAdapter(list, this);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(adapter);
		listView.setPinnedHeaderView(pinned_headView);
		// date starts at the current month, and currentMonth and currentYear are taken from it
		// once, so later navigation has a fixed upper bound.
		date = DateUtil.getCurrentMonth();
		currentMonth = DateUtil.getMonthByDate(date);
		currentYear = DateUtil.getYearByDate(date);
		addTextToTopTextView(topText);
		setPreNextMonth();
	}

	private void initView() {
		dateTitle = (TextView) findViewById(R.id.dateTitle);
		listView = (PinnedHeaderListView) findViewById(R.id.listview1);
		pinned_headView = LayoutInflater
				.from(YuMiTouShouApplication.getInstance().applicationContext).inflate(
						R.layout.place_pinned_listview_head, listView, false);
		nodataLinear = (LinearLayout) findViewById(R.id.nodataLinear);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		// 本月收益的月份切换栏
		moth_tab = (LinearLayout) findViewById(R.id.moth_tab);
		tv_month_pre = (TextView) findViewById(R.id.tv_month_pre);
		tv_month_be = (TextView) findViewById(R.id.tv_month_be);
		btn_prev_month = (LinearLayout) findViewById(R.id.btn_prev_month);
		btn_next_month = (LinearLayout) findViewById(R.id.btn_next_month);
		btn_prev_month.setOnClickListener(this);
		btn_next_month.setOnClickListener(this);
		// initView runs before setAdapter in onCreate; on older Android versions, a ListView
		// footer must be added before the adapter is set.
		footerView = View.inflate(this, R.layout.footer, null);
		listView.addFooterView(footerView);
		bottom_all_lin = (LinearLayout) findViewById(R.id.bottom_all_lin);
		bottom_all_lin.setOnClickListener(this);
		value1 = (TextView) findViewById(R.id.fir_value);
		value2 = (TextView) findViewById(R.id.sec_value);
		value3 = (TextView) findViewById(R.id.thir_value);
		titl1 = (TextView) findViewById(R.id.fir_title);
		title2 = (TextView) findViewById(R.id.sec_title);
		title3 = (TextView) findViewById(R.id.thir_title);
		titl1.setText("利息收益");
		title2.setText("奖励收益 ");
		title3.setText("收益期数");
		topText = (TextView) findViewById(R.id.tv_month);
		if (dateNumber != 25) {
			moth_tab.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Data is re-queried each time the screen returns to the foreground.
		getData();
	}

	private void getData() {
		// Resetting list and the three totals first stops repeated calls, on each resume and each
		// month step, from adding to earlier results.
		list.clear();
		realAll = 0.0;
		prizeAll = 0.0;
		getCountAll = 0;
		List<String[]> result = null;
		List<String[]> resultPt = null;
		switch (dateNumber) {
		// Matches plan rows whose back_date equals today's local date and bonus rows whose
		// start_time is today.
		case 22:
			try {
				result = QueryBySqlUtil.getSumByCloum(jinriShouYiSql,
						ShouYiActivity.this, SaveOneDTO.class).getResults();
				resultPt = QueryBySqlUtil.getSumByCloum(jinriShouyiPt,
						ShouYiActivity.this, SaveOneDTO.class).getResults();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		// Cases 23 and 24 keep dates at most 7*24*3600 = 604800 or 30*24*3600 = 2592000 seconds
		// from now; the second condition in each query excludes dates after now.
		case 23:
			try {
				result = QueryBySqlUtil.getSumByCloum(jin7RiShouYiSql,
						ShouYiActivity.this, SaveOneDTO.class).getResults();
				resultPt = QueryBySqlUtil.getSumByCloum(jin7ShouyiPt,
						ShouYiActivity.this, SaveOneDTO.class).getResults();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		case 24:
			try {
				result = QueryBySqlUtil.getSumByCloum(jin30ShouYiSql,
						ShouYiActivity.this, SaveOneDTO.class).getResults();
				resultPt = QueryBySqlUtil.getSumByCloum(jin30ShouyiPt,
						ShouYiActivity.this, SaveOneDTO.class).getResults();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		case 25:
			try {
				// Rebuilds both month queries from date: dateDay is the first of the selected
				// month, and the upper bound, dateDay plus one month minus one day, is that
				// month's last day.
				String dateDay = date + "-01";
				benyueShouYiSql = "select  a.back_date,(select count(case when state=1 or state=2 or state=3 then id else null end) from calaccuraldto where a.save_dto_id=save_dto_id) as yihui_count,all_count,period,real_get as lixi,per_prize as jl,place,(SELECT  image_path from placedto WHERE place_name = place)as imagepath ,back_type from calaccuraldto  as A  inner join saveonedto as  B on b.id=A.save_dto_id where strftime('%s',back_date)>=strftime('%s','"
						+ dateDay
						+ "') and strftime('%s',back_date)<=strftime('%s','"
						+ dateDay
						+ "','+1 month','-1 day')and (A.state=1 or A.state=2 or A.state=3)";
				benyueShouyiPt = "select (CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as tb_jl1,((re_bid_prize*invest_value)/100) as xt_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as ew_l3,start_time,place,(SELECT  image_path from placedto WHERE place_name = place)as imagepath  from saveonedto where strftime('%s',start_time)>=strftime('%s','"
						+ dateDay
						+ "') and strftime('%s',start_time)<=strftime('%s','"
						+ dateDay
						+ "','+1 month','-1 day') and (tb_jl1>0 Or xt_jl2>0 Or ew_l3>0)";
				result = QueryBySqlUtil.getSumByCloum(benyueShouYiSql,
						ShouYiActivity.this, SaveOneDTO.class).getResults();
				resultPt = QueryBySqlUtil.getSumByCloum(benyueShouyiPt,
						ShouYiActivity.this, SaveOneDTO.class).getResults();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
		// Plan columns by index: 0 back_date, 1 count of the plan's rows in states 1 to 3, 2
		// all_count, 3 period, 4 interest, 5 prize, 6 place, 7 image path, 8 back_type; an empty
		// value leaves that DTO field unset.
		if (result != null && result.size() > 0) {
			for (String[] array : result) {
				ShouYiDTO aloneDTO = new ShouYiDTO();
				if (!TextUtils.isEmpty(array[0])) {
					String strDate = array[0];
					aloneDTO.setBack_date(strDate);
				}
				if (!TextUtils.isEmpty(array[1])) {
					aloneDTO.setBack_child(Integer.parseInt(array[1]));
				}
				if (!TextUtils.isEmpty(array[2])) {
					aloneDTO.setAll_child_count(Integer.parseInt(array[2]));
				}
				if (!TextUtils.isEmpty(array[3])) {
					aloneDTO.setPeriod_index(Integer.parseInt(array[3]));
				}
				if (!TextUtils.isEmpty(array[4])) {
					aloneDTO.setReal_get(Double.parseDouble(array[4]));
				}
				if (!TextUtils.isEmpty(array[5])) {
					aloneDTO.setPer_prize(Double.parseDouble(array[5]));
				}
				if (!TextUtils.isEmpty(array[6])) {
					aloneDTO.setPlace_name(array[6]);
				}
				if (!TextUtils.isEmpty(array[7])) {
					aloneDTO.setImage_path(array[7]);
				}
				if (!TextUtils.isEmpty(array[8])) {
					aloneDTO.setBack_type(Integer.parseInt(array[8]));
				}
				// Plan rows are tagged with showType 1; bonus rows below get 2.
				aloneDTO.setShowType(1);
				// A plan row with zero interest and zero prize is dropped and not counted. For
				// example, interest 12.5 with prize 1.0 adds 12.5 to realAll, 1.0 to prizeAll and
				// 1 to getCountAll.
				if (aloneDTO.getReal_get() != 0 || aloneDTO.getPer_prize() != 0) {
					list.add(aloneDTO);
					realAll += aloneDTO.getReal_get();
					prizeAll += aloneDTO.getPer_prize();
					getCountAll++;
				}
			}
		}
		// Bonus columns: 0 is invest_value*bid_prize/100 when bid_prize_back_type is 0 (10000 at
		// 1.5 gives 150); 1 is re_bid_prize*invest_value/100; 2 is extr_prize when
		// extr_prize_back_type is 0; then start_time, place and image path.
		if (resultPt != null && resultPt.size() > 0) {
			for (String[] array : resultPt) {
				ShouYiDTO aloneDTO = new ShouYiDTO();
				if (!TextUtils.isEmpty(array[0])) { // 投标奖励
					aloneDTO.setTb1(Double.parseDouble(array[0]));
				}
				if (!TextUtils.isEmpty(array[1])) { // 续投奖励
					aloneDTO.setTb2(Double.parseDouble(array[1]));
				}
				if (!TextUtils.isEmpty(array[2])) { // 额外奖励
					aloneDTO.setTb3(Double.parseDouble(array[2]));
				}
				if (!TextUtils.isEmpty(array[3])) {
					String strDate1 = array[3];
					aloneDTO.setBack_date(strDate1);// 加入日期
				}
				if (!TextUtils.isEmpty(array[4])) {
					String strAdd1 = array[4];
					aloneDTO.setPlace_name(strAdd1);// 加入平台
				}
				if (!TextUtils.isEmpty(array[5])) {
					String strImg = array[5];
					aloneDTO.setImage_path(strImg);// 图片
				}
				aloneDTO.setShowType(2);
				// Kept if any of the three bonuses is non-zero. All three go into prizeAll and
				// none into realAll, so a row of 150, 0 and 20 adds 170 to prizeAll and 1 to the
				// count.
				if (!(aloneDTO.getTb1() == 0) || !(aloneDTO.getTb2() == 0)
						|| !(aloneDTO.getTb3() == 0)) {
					list.add(aloneDTO);
					prizeAll += aloneDTO.getTb1() + aloneDTO.getTb2()
							+ aloneDTO.getTb3();
					getCountAll++;
				}
			}
		}
		// Sorting runs after both groups are merged, so ComparatorShouYi orders plan and bonus
		// rows together.
		ComparatorShouYi comparatorShouYi = new ComparatorShouYi();
		Collections.sort(list, comparatorShouYi);
		refreshListView();
		setAllValue();
	}

	private void setAllValue() {
		// Both totals go through the application's shared number format; the count is shown as
		// plain text.
		value1.setText(YuMiTouShouApplication.getInstance().getMyformat()
				.format(realAll));
		value2.setText(YuMiTouShouApplication.getInstance().getMyformat()
				.format(prizeAll));
		value3.setText(getCountAll + "");
	}

	private void refreshListView() {
		// An empty list, including one left empty by a failed query or an unknown dateNumber,
		// shows nodataLinear instead.
		adapter.notifyDataSetChanged();

		if (list.size() == 0) {
			nodataLinear.setVisibility(View.VISIBLE);
		} else {
			nodataLinear.setVisibility(View.GONE);
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.btn_prev_month:
			// date is moved first because the visibility check, both labels and the new queries
			// all read it.
			date = DateUtil.getMonthAdd(date, -1);
			setPreShow();
			addTextToTopTextView(topText);
			setPreNextMonth();
			getData();
			break;
		case R.id.btn_next_month:
			date = DateUtil.getMonthAdd(date, 1);
			setBeShow();
			addTextToTopTextView(topText);
			setPreNextMonth();
			getData();
			break;
		default:
			break;
		}
	}

	private void setPreShow() {
		// Checks the month before the new date. For example, with currentMonth 5 and date moved
		// back to 4, month 3 is not above 5, so the next-month controls reappear; an earlier year
		// also shows them.
		String newDate = DateUtil.getMonthAdd(date, -1);
		int mothget = DateUtil.getMonthByDate(newDate);
		int year = DateUtil.getYearByDate(newDate);
		if (year < currentYear || mothget <= currentMonth) {
			tv_month_be.setVisibility(View.VISIBLE);
			btn_next_month.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Runs after date has moved forward. It hides the next-month control when the following
	 * month is later than the month given by currentYear and currentMonth. INVISIBLE
	 * keeps the tab's layout width.
	 */
	private void setBeShow() {
		String newDate = DateUtil.getMonthAdd(date, 1);
		int mothget = DateUtil.getMonthByDate(newDate);
		int year = DateUtil.getYearByDate(newDate);

		// With currentMonth 5, moving forward to month 5 makes the checked month 6, which is
		// later, so the controls hide and the user cannot pass the starting month. Moving into
		// December rolls the checked month into the next year, which also hides them.
		if (year > currentYear || (year == currentYear && mothget > currentMonth)) {
			tv_month_be.setVisibility(View.INVISIBLE);
			btn_next_month.setVisibility(View.INVISIBLE);
		}

	}

	private void setPreNextMonth() {
		// The neighbour labels wrap around the year: month 1 shows 12 and 2, and month 12 shows 11
		// and 1.
		int month = DateUtil.getMonthByDate(date);
		int premonth = month - 1;
		int nextmonth = month + 1;
		if (premonth == 0) {
			premonth = 12;
		}
		if (nextmonth == 13) {
			nextmonth = 1;
		}
		tv_month_pre.setText(premonth + "月");
		tv_month_be.setText(nextmonth + "月");
	}

	public void addTextToTopTextView(TextView view) {
		// This local currentYear shadows the field, so the stored starting year is untouched. The
		// label is the year of date followed by 年, then the month followed by 月.
		int currentYear = DateUtil.getYearByDate(date);
		int month = DateUtil.getMonthByDate(date);
		view.setText(new StringBuilder(String.valueOf(currentYear)).append("年").append(month)
				.append("月").toString());

	}
}
