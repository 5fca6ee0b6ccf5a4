/*
 * Shows the repayment plan rows of one month, from the calaccuraldto table joined to saveonedto,
 * either as a calendar grid with a per-day list or as a plain month list, filtered by the "type"
 * extra (-1, 0 or 1). getMonthDate is the month that drives every month query, and onResume, the
 * month buttons and each state change all go through refreshView. refreshView rebuilds monthList
 * and the bottom totals, and refills riqishuzu, which the CalendarAdapter uses to mark days. A tap
 * on a list row opens a dialog chosen by type and due date; each choice writes a new state to the
 * database, passes it to UpdateCalState and then reloads. An edit mode lets the user pick several
 * rows due today or earlier in selectList and set them all to one state at once.
 */
package com.pelmebex.yumitoushou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.adpter.DateGroupAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.DateGropDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.DateUtil;
import com.pelmebex.yumitoushou.utils.DialogUtils;
import com.pelmebex.yumitoushou.utils.DialogUtils.DialogClickLister;
import com.pelmebex.yumitoushou.utils.SetContentByNumber;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.utils.Tools;
import com.pelmebex.yumitoushou.utils.UpdateCalState;
import com.pelmebex.yumitoushou.view.LoadingDialog3;
import com.pelmebex.yumitoushou.view.PinnedHeaderListView;
import com.pelmebex.yumitoushou.view.clander.CalendarAdapter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 回收日历和计划公用界面
 */
public class NewHuiKuanJiHuaActivity extends Activity implements OnClickListener {
	/**前后翻月用到的*/
	private static int jumpMonth = 0;
	/**
	 * Static, so both offsets are shared by every instance of this screen; InitCalander resets
	 * them to 0 when a new instance is created.
	 */
	private static int jumpYear = 0;

	/**
	 * Found again and given its click listener in addGridView.
	 */
	private GridView gridView = null;
	// 当前显示月份的第一天
	private String currentDate = "";
	/**
	 * Year, month and day parsed from currentDate in InitCalander and handed to every
	 * CalendarAdapter built for the grid.
	 */
	private int year_c = 0;
	private int month_c = 0;
	private int day_c = 0;
	/**
	 * Month offset from the starting month that is passed to CalendarAdapter; onClick copies
	 * jumpMonth into it on each month step.
	 */
	private int realMonth = 0;
	private CalendarAdapter calV = null;
	/**
	 * Each entry is {back_date, count of plans on that date}. setTagForCalender fills it, and the
	 * adapter receives it to mark days.
	 */
	private List<String[]> riqishuzu = new ArrayList<String[]>();//存放标记的日期
	private TextView topText = null;
	private List<String> schDateTagFlag = new ArrayList<String>();
	List<DateGropDTO> monthList = new ArrayList<DateGropDTO>();
	List<DateGropDTO> dayList = new ArrayList<DateGropDTO>();
	/**
	 * Set by setTagForCalender, once for each distinct date.
	 */
	private int numofmessage = -1;// 某天的提醒数量

	/** 切换月份控件 */
	private LinearLayout btn_prev_month;
	private LinearLayout btn_next_month;
	private TextView tv_month_be, tv_month_pre;
	/** 显示年月的TextView控件 */
	private TextView dateTitle;
	/**
	 * Holds the "type" extra; the values -1, 0 and 1 each select their own queries, titles and row
	 * dialogs. Only initView checks for 5, where it hides the tab button and the date title.
	 */
	private int type;// 逾期-1 待收0 已收1
	PinnedHeaderListView listView;
	private View pinned_headView;// 列表悬浮头
	DateGroupAdapter myAdapter;
	/**
	 * Fixed column list for calaccuraldto rows.
	 */
	private static final String selectAllCal = "SELECT calaccuraldto.save_dto_id,calaccuraldto.back_date,"
			+ "calaccuraldto.shuold_back_all,calaccuraldto.real_get,calaccuraldto.accural,calaccuraldto.not_back_all,calaccuraldto.princpal,"
			+ "calaccuraldto.period,calaccuraldto.id,calaccuraldto.all_count,calaccuraldto.state FROM calaccuraldto";
	LinearLayout nodataLinear;// 无数据
	LinearLayout bottom_empty_lin;// 列表底部留白
	ImageView allIv;// 一键
	RelativeLayout bottom, tab_btn_lin;
	LinearLayout ll_back, ll_clander, select_all_lin, bottom_all_lin, pichuli_lin, date_title;
	ImageView callisttab_iv;// 切换列表和日历
	TextView value1, value2, value3, titl1, title2, title3;
	String currentDateIndexStr;
	private String scheduleYear;
	private String scheduleMonth;
	private String scheduleDay;
	private String today;
	private String nowTime;
	/**
	 * True after getDayListData fills the adapter from dayList, and false after getMonthListData
	 * fills it from monthList. getItemIdByPosition and isOverDate use it to pick the list that a
	 * row position indexes.
	 */
	boolean isDay;// 是不是在看某一天的列表
	/**
	 * Running totals over monthList: principal, real_get plus per_prize, and row count.
	 * setAllValue shows them.
	 */
	double daiShouPrinAll, daiShouRealAll;
	int daiShouCountAll;
	/**
	 * True while the list is in multi-select mode; row taps then open no dialog.
	 */
	boolean isEdit;// 是不是可以多选
	// 传过来的月份时间
	String getMonthDate;
	/**
	 * Rows picked by selectAll, applied together by showTwoAllYiYu.
	 */
	List<DateGropDTO> selectList = new ArrayList<DateGropDTO>();
	View footerView;
	private LoadingDialog3 dialog_loading;

	/**
	 * Sets the month and type before initView and the title setup, because initView and
	 * setAllTitleByType branch on type. The adapter starts with monthList, which is still empty
	 * here; onResume does the first query.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_huikuan);
		getCurrentDate();
		type = getIntent().getIntExtra("type", 0);
		initView();
		setAllTitleByType();
		InitCalander();
		myAdapter = new DateGroupAdapter(monthList, NewHuiKuanJiHuaActivity.this);
		SetContentByNumber.setBackTileByNumber(type, dateTitle);
		listView.setAdapter(myAdapter);
		listView.setOnScrollListener(myAdapter);
		listView.setPinnedHeaderView(pinned_headView);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, final View arg1, int position, long arg3) {
				// Taps that come too close together are dropped, so two dialogs can't open for one
				// row.
				if (Tools.isFastDoubleClick()) {
					return;
				}
				// 列表模式下点到底部的footer
				if (ll_clander.getVisibility() == View.GONE && position >= monthList.size()) {
					return;
				}
				if (isEdit) {
					return;
				}
				// Pending rows (0) due today or earlier get the four-action dialog; later pending
				// rows get the early-repayment, transfer and received choices. Overdue (-1) and
				// received (1) rows get a two-choice dialog.
				switch (type) {
				case -1:// 逾期
					showTwoDaiYi(position);
					break;
				case 0:// 待收
					if (isOverDate(position)) {
						showFourDialog(position);
					} else {
						showTwoTZ(position);
					}
					break;
				case 1:// 已收
					boolean isQueRenHuiKuan = true;
					// A day list shown while the calendar is hidden keeps isQueRenHuiKuan true
					// without reading a row.
					if (isDay) {
						if (ll_clander.getVisibility() == View.VISIBLE) {
							// Rows in state 2 or 3 are blocked here, with the message that early
							// repayment or debt transfer rows can't be edited.
							if (dayList.get(position).getState() == 2 || dayList.get(position).getState() == 3) {
								isQueRenHuiKuan = false;
							}
						}
					} else {
						if (monthList.get(position).getState() == 2 || monthList.get(position).getState() == 3) {
							isQueRenHuiKuan = false;
						}
					}
					if (isQueRenHuiKuan) {
						showTwoDaiYu(position);
					} else {
						ToastUtil.showMessage(NewHuiKuanJiHuaActivity.this, "提前还款或者债券转让，不可编辑", false);
					}
					break;
				default:
					break;
				}
			}
		});
	}
	/**获取传入的月份，没有则取当前月份*/
	@SuppressLint("SimpleDateFormat")
	void getCurrentDate() {
		// With no month_date extra the current month is used. Appending "-01" gives the first day
		// of that month, which InitCalander splits on "-" into year, month and day.
		getMonthDate = getIntent().getStringExtra("month_date");
		if (TextUtils.isEmpty(getMonthDate)) {
			getMonthDate = DateUtil.getCurrentMonth();
		}
		currentDate = Tools.getStrBySdf(Tools.getDateByStr(getMonthDate + "-01"));
	}

	@Override
	protected void onResume() {
		// Runs after onCreate and on every return to the screen, so data changed on other screens
		// is read again.
		super.onResume();
		setPreNextMonth();
		refreshView();
	}

	private void setAllValue() {
		// Values are formatted with the application-wide number format.
		value1.setText((YuMiTouShouApplication.getInstance().getMyformat().format(daiShouPrinAll)));
		value2.setText((YuMiTouShouApplication.getInstance().getMyformat().format(daiShouRealAll)));
		value3.setText(daiShouCountAll + "");
	}

	private void initView() {
		dialog_loading = new LoadingDialog3(this);
		btn_prev_month = (LinearLayout) findViewById(R.id.btn_prev_month);
		btn_next_month = (LinearLayout) findViewById(R.id.btn_next_month);
		btn_prev_month.setOnClickListener(this);
		btn_next_month.setOnClickListener(this);
		topText = (TextView) findViewById(R.id.tv_month);
		listView = (PinnedHeaderListView) findViewById(R.id.calender_child_list_view);
		tab_btn_lin = (RelativeLayout) findViewById(R.id.tab_btn_lin);
		ll_clander = (LinearLayout) findViewById(R.id.ll_clander);
		tab_btn_lin.setOnClickListener(this);
		tv_month_pre = (TextView) findViewById(R.id.tv_month_pre);
		tv_month_be = (TextView) findViewById(R.id.tv_month_be);
		dateTitle = (TextView) findViewById(R.id.dateTitle);
		bottom = (RelativeLayout) findViewById(R.id.bottom_re);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);

		pichuli_lin = (LinearLayout) findViewById(R.id.pichuli_lin);
		pichuli_lin.setOnClickListener(this);
		select_all_lin = (LinearLayout) findViewById(R.id.select_all_lin);
		select_all_lin.setOnClickListener(this);
		findViewById(R.id.ll_yuefen).setOnClickListener(this);
		allIv = (ImageView) findViewById(R.id.pichuli);
		callisttab_iv = (ImageView) findViewById(R.id.callisttab_iv);
		// Inflated with listView as parent but not attached, so it gets listView's layout params;
		// listView then pins it as the floating header in onCreate.
		pinned_headView = LayoutInflater.from(YuMiTouShouApplication.getInstance().applicationContext)
				.inflate(R.layout.place_pinned_listview_head, listView, false);
		nodataLinear = (LinearLayout) findViewById(R.id.nodataLinear);
		bottom_all_lin = (LinearLayout) findViewById(R.id.bottom_all_lin);
		bottom_all_lin.setOnClickListener(this);
		value1 = (TextView) findViewById(R.id.fir_value);// 本金
		value2 = (TextView) findViewById(R.id.sec_value);// 收益
		value3 = (TextView) findViewById(R.id.thir_value);// 期数
		titl1 = (TextView) findViewById(R.id.fir_title);
		title2 = (TextView) findViewById(R.id.sec_title);
		title3 = (TextView) findViewById(R.id.thir_title);

		// The footer's inner layout adds blank space under the last row. refreshListView shows it
		// only in list mode with data.
		footerView = View.inflate(this, R.layout.footer, null);
		bottom_empty_lin = (LinearLayout) footerView.findViewById(R.id.footer_lin);
		listView.addFooterView(footerView);
		date_title = (LinearLayout) findViewById(R.id.date_title);
		// For type 5 the list/calendar switch and the date title are hidden.
		if(type == 5){
			tab_btn_lin.setVisibility(View.INVISIBLE);
			date_title.setVisibility(View.GONE);
		}
	}
	/**根据列表类型给标题赋值*/
	private void setAllTitleByType() {
		// Other type values, 5 among them, keep the titles from the layout.
		switch (type) {
		case -1:
			titl1.setText("逾期本金");
			title2.setText("逾期收益");
			title3.setText("逾期期数");
			break;
		case 0:
			titl1.setText("待收本金");
			title2.setText("待收收益");
			title3.setText("待收期数");
			break;
		case 1:
			titl1.setText("已收本金");
			title2.setText("已收收益");
			title3.setText("已收期数");
			break;

		default:
			break;
		}
	}
/**初始化日历*/
	@SuppressLint("SimpleDateFormat")
	private void InitCalander() {
		// currentDate must split on "-" into at least three numeric parts, or parseInt throws.
		year_c = Integer.parseInt(currentDate.split("-")[0]);
		month_c = Integer.parseInt(currentDate.split("-")[1]);
		day_c = Integer.parseInt(currentDate.split("-")[2]);

		// The static offsets are copied and then set to 0, so a new instance always starts on its
		// own incoming month, whatever an earlier instance left behind.
		int stepYear = jumpYear;// 跳转到哪个月份和年份
		int stepMonth = jumpMonth;
		jumpMonth = 0;
		jumpYear = 0;
		addGridView();
		year_c = Integer.parseInt(currentDate.split("-")[0]);
		month_c = Integer.parseInt(currentDate.split("-")[1]);
		day_c = Integer.parseInt(currentDate.split("-")[2]);
		// By this point jumpYear has just been reset to 0, and realMonth is still 0 on a fresh
		// instance.
		calV = new CalendarAdapter(this, this.getResources(), realMonth, jumpYear, year_c, month_c, day_c, riqishuzu);
		gridView.setAdapter(calV);
		addTextToTopTextView(topText);
		// today and nowTime start as the first day of the shown month, not as the real current
		// date.
		today = year_c + "-" + month_c + "-" + day_c;
		nowTime = today;

	}

	/**
	 * 在顶部显示当前年月
	 */
	public void addTextToTopTextView(TextView view) {
		// Builds text such as "2024年3月" from the adapter's shown year and month.
		final StringBuffer textDate = new StringBuffer();
		textDate.append(calV.getShowYear()).append("年").append(calV.getShowMonth()).append("月").append("\t");
		view.setText(textDate);
		view.setTextColor(Color.BLACK);
		view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	}

	/**
	 * Sets up the calendar grid once; later month changes only swap its adapter in
	 * riliViewChanged.
	 */
	private void addGridView() {
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
				if (Tools.isFastDoubleClick()) {
					return;
				}
				// 可以看见的日期范围
				int startPosition = calV.getStartPositon();
				int endPosition = calV.getEndPosition();
				// Marks the tapped cell with the black frame and hides the frame on every other
				// visible child. getChildAt indexes visible children, so this lines up with
				// adapter positions only while the whole grid is on screen.
				for (int i = 0; i < arg0.getCount(); i++) {
					View v = arg0.getChildAt(i);
					View view = v.findViewById(R.id.ll_rect1);
					if (position == i) {
						view.setVisibility(View.VISIBLE);
						view.setBackgroundResource(R.drawable.rect_bg_black);
					} else {
						view.setVisibility(View.GONE);
						v.setBackgroundResource(R.color.transparent);
					}
				}
				// Only positions p with startPosition - 7 <= p <= endPosition - 7 load a day. For
				// example, with startPosition 3 and endPosition 37, cells 0 to 30 are accepted and
				// 31 or later are ignored.
				if ((startPosition <= position + 7) && (position <= endPosition - 7)) {
					// Keeps the part of the cell's date string before the first ".".
					String scheduleDateTmp = calV.getDateByClickItem(position).split("\\.")[0];
					scheduleYear = calV.getShowYear();
					scheduleMonth = calV.getShowMonth();
					scheduleDay = scheduleDateTmp;
					// Zero-padding turns month 3 and day 7 into "03" and "07". The key then has
					// the same form as back_date, which getDayListData compares with "=".
					if (Integer.parseInt(scheduleMonth) < 10) {
						scheduleMonth = "0" + scheduleMonth;
					}
					if (Integer.parseInt(scheduleDay) < 10) {
						scheduleDay = "0" + scheduleDay;
					}
					nowTime = scheduleYear + "-" + scheduleMonth + "-" + scheduleDay;
					// 刷新列表
					getDayListData(nowTime);
				}
			}
		});
	}

	/*
	 * add the month-related view;
	 */
	public void riliViewChanged() {

		// Builds a new adapter from the current offset and riqishuzu, so the grid shows the new
		// month and its day marks.
		calV = new CalendarAdapter(this, getResources(), realMonth, jumpYear, year_c, month_c, day_c, riqishuzu);
		gridView.setAdapter(calV);
		addTextToTopTextView(topText);
	}

	/**
	 * 根据该月份获取所有回收列表
	 */
	private void getMonthListData() {
		// Received rows (type 1) take states 1, 2 or 3 and come newest first. Other types match
		// the state exactly and come oldest first. Both use a LIKE prefix of getMonthDate, and
		// sqlEscapeString quotes the pattern.
		startLoading();
		String monthSql;
		if (type == 1) {
			monthSql = "SELECT   (SELECT image_path from placedto WHERE placedto.place_name = S.place) ,C.back_date,  not_back_all,"
					+ "(SELECT count(B.id) from calaccuraldto as B  WHERE (B.state = '1' Or B.state = '2' Or B.state = '3') And  B.save_dto_id =C.save_dto_id)as backChild,"
					+ "(SELECT count(B.id) from calaccuraldto as B  Where B.save_dto_id =C.save_dto_id )as alChild,"
					+ "C.period,C.princpal ,S.back_type,C.real_get,S.bid_prize,S.bid_prize_back_type,S.re_bid_prize,S.extr_prize,S.extr_prize_back_type ,S.place ,C.id ,C.state ,C.per_prize,C.accural,S.start_time "
					+ "from saveonedto as S INNER JOIN calaccuraldto as C ON S.id = C.save_dto_id "
					+ " WHERE C.back_date LIKE " + DatabaseUtils.sqlEscapeString(getMonthDate + "%") + " And (C.state = '1' Or C.state='2' Or C.state='3') ORDER BY C.back_date DESC";
		} else {
			monthSql = "SELECT   (SELECT image_path from placedto WHERE placedto.place_name = S.place) ,C.back_date,  not_back_all,"
					+ "(SELECT count(B.id) from calaccuraldto as B   WHERE (B.state = '1' Or B.state = '2'  Or B.state = '3' ) And B.save_dto_id =C.save_dto_id  )as backChild,"
					+ "(SELECT count(B.id) from calaccuraldto as B   WHERE  B.save_dto_id =C.save_dto_id  )as alChild,"
					+ "C.period,C.princpal ,S.back_type,C.real_get,S.bid_prize,S.bid_prize_back_type,S.re_bid_prize,S.extr_prize,S.extr_prize_back_type ,S.place ,C.id ,C.state ,C.per_prize,C.accural,S.start_time "
					+ "from saveonedto as S INNER JOIN calaccuraldto as C ON S.id = C.save_dto_id "
					+ " WHERE C.back_date LIKE " + DatabaseUtils.sqlEscapeString(getMonthDate + "%") + " And C.state = '" + type + "' ORDER BY C.back_date";
		}
		// The list and the totals are reset before the query, so a month with no rows shows zeros
		// and the empty view.
		monthList.clear();
		daiShouPrinAll = 0;
		daiShouRealAll = 0;
		daiShouCountAll = 0;
		try {
			// Each result row is an array of the 20 selected columns in SELECT order. Index 0 is
			// the place image, 1 is back_date, 2 is not_back_all, 3 and 4 are the two counts, and
			// so on up to 19, start_time.
			List<String[]> results = QueryBySqlUtil.getSumByCloum(monthSql, this, SaveOneDTO.class).getResults();
			if (results != null && results.size() > 0) {
				String[] array;
				for (int i = 0; i < results.size(); i++) {
					array = results.get(i);
					DateGropDTO aloneDTO = new DateGropDTO();
					// An empty column is skipped and leaves the DTO's default value. Numeric
					// columns that aren't empty go through parseInt or parseDouble.
					if (!TextUtils.isEmpty(array[0])) {
						aloneDTO.setImage_path(array[0]);
					}
					if (!TextUtils.isEmpty(array[1])) {
						aloneDTO.setBack_date(array[1]);
					}
					if (!TextUtils.isEmpty(array[2])) {
						aloneDTO.setBack_all(Double.parseDouble(array[2]));
					}
					if (!TextUtils.isEmpty(array[3])) {
						aloneDTO.setBack_child(Integer.parseInt(array[3]));
					}
					if (!TextUtils.isEmpty(array[4])) {
						aloneDTO.setAll_child_count(Integer.parseInt(array[4]));
					}
					if (!TextUtils.isEmpty(array[5])) {
						aloneDTO.setPeriod_index(Integer.parseInt(array[5]));
					}
					if (!TextUtils.isEmpty(array[6])) {
						aloneDTO.setPrinciple(Double.parseDouble(array[6]));
					}
					if (!TextUtils.isEmpty(array[7])) {
						aloneDTO.setBack_type(Integer.parseInt(array[7]));
					}
					if (!TextUtils.isEmpty(array[8])) {
						aloneDTO.setReal_get(Double.parseDouble(array[8]));
					}
					if (!TextUtils.isEmpty(array[9])) {
						aloneDTO.setBid_prize(Double.parseDouble(array[9]));
					}
					if (!TextUtils.isEmpty(array[10])) {
						aloneDTO.setBid_prize_back_type(Integer.parseInt(array[10]));
					}
					if (!TextUtils.isEmpty(array[11])) {
						aloneDTO.setRe_bid_prize(Double.parseDouble(array[11]));
					}
					if (!TextUtils.isEmpty(array[12])) {
						aloneDTO.setExtra_prize(Double.parseDouble(array[12]));
					}
					if (!TextUtils.isEmpty(array[13])) {
						aloneDTO.setExtra_prize_back_type(Integer.parseInt(array[13]));
					}
					if (!TextUtils.isEmpty(array[14])) {
						aloneDTO.setPlace_name(array[14]);
					}
					if (!TextUtils.isEmpty(array[15])) {
						aloneDTO.setId(Integer.parseInt(array[15]));
					}
					if (!TextUtils.isEmpty(array[16])) {
						aloneDTO.setState(Integer.parseInt(array[16]));
					}
					if (!TextUtils.isEmpty(array[17])) {
						aloneDTO.setPer_prize(Double.parseDouble(array[17]));
					}
					if (!TextUtils.isEmpty(array[18])) {
						aloneDTO.setAccural(Double.parseDouble(array[18]));
					}
					if (!TextUtils.isEmpty(array[19])) {
						aloneDTO.setStatr_time(array[19]);
					}
					monthList.add(aloneDTO);
					// Example: two rows with principal 100 and 200, real_get 5 and 6, and
					// per_prize 1 and 0 give totals of 300, 12 and 2.
					daiShouPrinAll += aloneDTO.getPrinciple();
					daiShouRealAll += aloneDTO.getReal_get() + aloneDTO.getPer_prize();
					daiShouCountAll++;
				}
			}

			// The list, the calendar marks and the dialog dismissal run only if the query raises
			// no SQLException. On an exception only the stack trace is printed.
			refreshListView(1);
			setTagForCalender();
			endLoading();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The parameter hides the type field: 1 shows monthList and clears isDay, 2 shows dayList and
	 * sets isDay.
	 */
	private void refreshListView(int type) {
		switch (type) {
		case 1:
			this.isDay = false;
			myAdapter.refreshDatas(monthList);
			if (monthList.size() > 0) {
				// The totals bar and footer space show only in list mode. In calendar mode they
				// keep whatever state they had.
				if (ll_clander.getVisibility() != View.VISIBLE) {
					bottom_all_lin.setVisibility(View.VISIBLE);
					bottom_empty_lin.setVisibility(View.VISIBLE);
					setAllValue();
				}
				nodataLinear.setVisibility(View.GONE);
			} else {
				bottom_all_lin.setVisibility(View.GONE);
				bottom_empty_lin.setVisibility(View.GONE);
				nodataLinear.setVisibility(View.VISIBLE);

			}
			break;
		case 2:
			this.isDay = true;
			myAdapter.refreshDatas(dayList);
			if (dayList.size() > 0) {
				nodataLinear.setVisibility(View.GONE);
			} else {
				// The day case hides the totals bar when empty and leaves the footer space
				// unchanged.
				bottom_all_lin.setVisibility(View.GONE);
				nodataLinear.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 根据点击日历某一天获取当前天的回收列表
	 */
	private void getDayListData(String selectDate) {
		// Same columns as the month query, in the same order, so the parsing below uses the same
		// indexes. Rows must match selectDate exactly ("yyyy-MM-dd" with zero padding from the
		// grid click).
		startLoading();
		String daySql;
		if (type == 1) {
			daySql = "SELECT   (SELECT image_path from placedto WHERE placedto.place_name = S.place) ,C.back_date,  not_back_all,"
					+ "(SELECT count(B.id) from calaccuraldto as B   WHERE (B.state = '1' Or B.state = '2'Or B.state = '3' ) And B.save_dto_id =C.save_dto_id)as backChild,"
					+ "(SELECT count(B.id) from calaccuraldto as B  Where B.save_dto_id =C.save_dto_id)as alChild,"
					+ "C.period,C.princpal ,S.back_type,C.real_get,S.bid_prize,S.bid_prize_back_type,S.re_bid_prize,S.extr_prize,S.extr_prize_back_type ,S.place ,C.id ,C.state ,C.per_prize,C.accural,S.start_time "
					+ "from saveonedto as S INNER JOIN calaccuraldto as C ON S.id = C.save_dto_id "
					+ " WHERE C.back_date = " + DatabaseUtils.sqlEscapeString(selectDate) + " And (C.state ='1'  Or C.state='2' Or C.state='3') ORDER BY C.back_date";
		} else {
			daySql = "SELECT   (SELECT image_path from placedto WHERE placedto.place_name = S.place) ,C.back_date,  not_back_all,"
					+ "(SELECT count(B.id) from calaccuraldto as B  WHERE (B.state = '1' Or B.state = '2' Or B.state = '3') And  B.save_dto_id =C.save_dto_id)as backChild,"
					+ "(SELECT count(B.id) from calaccuraldto as B  Where B.save_dto_id =C.save_dto_id)as alChild,"
					+ "C.period,C.princpal ,S.back_type,C.real_get,S.bid_prize,S.bid_prize_back_type,S.re_bid_prize,S.extr_prize,S.extr_prize_back_type ,S.place ,C.id ,C.state,C.per_prize ,C.accural,S.start_time "
					+ "from saveonedto as S INNER JOIN calaccuraldto as C ON S.id = C.save_dto_id "
					+ " WHERE C.back_date = " + DatabaseUtils.sqlEscapeString(selectDate) + " And C.state = '" + type + "' ORDER BY C.back_date";
		}
		// Only dayList is rebuilt here. monthList, the totals and the calendar marks are left as
		// they were.
		dayList.clear();
		try {
			List<String[]> results = QueryBySqlUtil.getSumByCloum(daySql, this, SaveOneDTO.class).getResults();
			if (results != null && results.size() > 0) {
				String[] array;
				for (int i = 0; i < results.size(); i++) {
					array = results.get(i);
					DateGropDTO aloneDTO = new DateGropDTO();
					if (!TextUtils.isEmpty(array[0])) {
						aloneDTO.setImage_path(array[0]);
					}
					if (!TextUtils.isEmpty(array[1])) {
						aloneDTO.setBack_date(array[1]);
					}
					if (!TextUtils.isEmpty(array[2])) {
						aloneDTO.setBack_all(Double.parseDouble(array[2]));
					}
					if (!TextUtils.isEmpty(array[3])) {
						aloneDTO.setBack_child(Integer.parseInt(array[3]));
					}
					if (!TextUtils.isEmpty(array[4])) {
						aloneDTO.setAll_child_count(Integer.parseInt(array[4]));
					}
					if (!TextUtils.isEmpty(array[5])) {
						aloneDTO.setPeriod_index(Integer.parseInt(array[5]));
					}
					if (!TextUtils.isEmpty(array[6])) {
						aloneDTO.setPrinciple(Double.parseDouble(array[6]));
					}
					if (!TextUtils.isEmpty(array[7])) {
						aloneDTO.setBack_type(Integer.parseInt(array[7]));
					}
					if (!TextUtils.isEmpty(array[8])) {
						aloneDTO.setReal_get(Double.parseDouble(array[8]));
					}
					if (!TextUtils.isEmpty(array[9])) {
						aloneDTO.setBid_prize(Double.parseDouble(array[9]));
					}
					if (!TextUtils.isEmpty(array[10])) {
						aloneDTO.setBid_prize_back_type(Integer.parseInt(array[10]));
					}
					if (!TextUtils.isEmpty(array[11])) {
						aloneDTO.setRe_bid_prize(Double.parseDouble(array[11]));
					}
					if (!TextUtils.isEmpty(array[12])) {
						aloneDTO.setExtra_prize(Double.parseDouble(array[12]));
					}
					if (!TextUtils.isEmpty(array[13])) {
						aloneDTO.setExtra_prize_back_type(Integer.parseInt(array[13]));
					}
					if (!TextUtils.isEmpty(array[14])) {
						aloneDTO.setPlace_name(array[14]);
					}
					if (!TextUtils.isEmpty(array[15])) {
						aloneDTO.setId(Integer.parseInt(array[15]));
					}
					if (!TextUtils.isEmpty(array[16])) {
						aloneDTO.setState(Integer.parseInt(array[16]));
					}
					if (!TextUtils.isEmpty(array[17])) {
						aloneDTO.setPer_prize(Double.parseDouble(array[17]));
					}
					if (!TextUtils.isEmpty(array[18])) {
						aloneDTO.setAccural(Double.parseDouble(array[18]));
					}
					if (!TextUtils.isEmpty(array[19])) {
						aloneDTO.setStatr_time(array[19]);
					}
					dayList.add(aloneDTO);
				}
			}
			// Switching the adapter to dayList sets isDay, which changes which list the row
			// positions index.
			refreshListView(2);
			endLoading();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.btn_prev_month:
			// The offset is changed and the grid redrawn first. getMonthDate must then move by the
			// same month before refreshView, because every month query reads it.
			jumpMonth--;
			realMonth = jumpMonth;
			riliViewChanged();
			getMonthDate = DateUtil.addMonthByMonDate(getMonthDate, -1);
			refreshView();
			setPreNextMonth();
			break;
		case R.id.btn_next_month:
			jumpMonth++;
			realMonth = jumpMonth;
			riliViewChanged();
			getMonthDate = DateUtil.addMonthByMonDate(getMonthDate, 1);
			refreshView();
			setPreNextMonth();
			break;
		case R.id.tab_btn_lin:// 列表日历切换
			tabCalender();
			break;
		case R.id.ll_yuefen:
			// The selection is emptied on entering and on leaving edit mode.
			selectList.clear();
			editToggle();
			myAdapter.notifyDataSetChanged();
			break;
		case R.id.select_all_lin:
			selectAll();
			myAdapter.notifyDataSetChanged();
			break;
		case R.id.pichuli_lin:
			// 一键处理
			showTwoAllYiYu();
			break;
		default:
			break;
		}
	}
/**跳转日历或者列表*/
	private void tabCalender() {
		// The month list reloads before the switch, so refreshListView still sees the old
		// visibility. The branch below then fixes the totals bar and the footer for the new mode.
		getMonthListData();
		if (ll_clander.getVisibility() == View.VISIBLE) {
			if (monthList.size() > 0) {
				bottom_all_lin.setVisibility(View.VISIBLE);
				setAllValue();
			}
			bottom_empty_lin.setVisibility(View.VISIBLE);
			ll_clander.setVisibility(View.GONE);
			callisttab_iv.setImageResource(R.drawable.list_flag);
		} else {
			bottom_all_lin.setVisibility(View.GONE);
			bottom_empty_lin.setVisibility(View.GONE);
			callisttab_iv.setImageResource(R.drawable.calen_list);
			ll_clander.setVisibility(View.VISIBLE);
		}
		// Leaving either mode ends multi-select. Only the rows of the list that will now be shown
		// are deselected.
		if (isEdit) {
			if (ll_clander.getVisibility() == View.GONE) {
				for (DateGropDTO moneyGroupDTO : monthList) {
					moneyGroupDTO.setSelect(false);
				}
			} else {
				for (DateGropDTO moneyGroupDTO : dayList) {
					moneyGroupDTO.setSelect(false);
				}
			}
			myAdapter.setEdit(false);
			isEdit = false;
			bottom.setVisibility(View.GONE);
			allIv.setImageResource(R.drawable.all_open);
			myAdapter.notifyDataSetChanged();
		}
	}
/**全选*/
	private void selectAll() {
		// Rows due today or earlier are selected: a row is skipped only when its back_date is
		// after today. Rows already selected are appended again on a second tap.
		if (ll_clander.getVisibility() == View.VISIBLE) {
			for (DateGropDTO moneyGroupDTO : dayList) {
				if (!Tools.getDateByStr(moneyGroupDTO.getBack_date())
						.after(Tools.getDateByStr(DateUtil.getToadayFormat()))) {
					moneyGroupDTO.setSelect(true);
					selectList.add(moneyGroupDTO);
				}

			}
		} else {
			for (DateGropDTO moneyGroupDTO : monthList) {
				if (!Tools.getDateByStr(moneyGroupDTO.getBack_date())
						.after(Tools.getDateByStr(DateUtil.getToadayFormat()))) {
					moneyGroupDTO.setSelect(true);
					selectList.add(moneyGroupDTO);
				}

			}
		}

	}
/**设置前后一个月显示*/
	private void setPreNextMonth() {
		// Wraps the neighbour labels around the year: month 1 gives 12 and 2, and month 12 gives
		// 11 and 1.
		int month = DateUtil.getMonthByDate(getMonthDate);
		int pre = month - 1;
		int next = month + 1;
		if (pre == 0) {
			pre = 12;
		}
		if (next == 13) {
			next = 1;
		}
		tv_month_pre.setText(pre + "月");
		tv_month_be.setText(next + "月");
	}

	/***
	 * 把该月份内每天的计划数量存放进 riqishuzu，每项存的是：日期-计划数量
	 */
	private void setTagForCalender() {
		// Only a change from the previous row's date starts a new entry. The month query sorts by
		// back_date, so equal dates sit next to each other and each date is counted once. Each new
		// date runs one count query.
		riqishuzu.clear();
		String endstart = "";
		for (DateGropDTO entity : monthList) {
			schDateTagFlag.add(entity.getBack_date());
			String str1 = entity.getBack_date();
			if (!endstart.equals(str1)) {
				numofmessage = selectCountForDateState(str1, type);
				String[] strs = new String[] { str1, numofmessage + "" };
				riqishuzu.add(strs);
			}
			endstart = str1;
		}
	}
	 /**根据日期来查询当前状态计划数量*/
	private int selectCountForDateState(String back_date, int type) {
		// Returns 0 when the query gives no rows, an empty row or an SQLException. Types 0 and -1
		// count one state; any other type counts states 1, 2 and 3 together.
		int i = 0;
		String sql;
		if (type == 0 || type == -1) {
			sql = "SELECT count(id) from calaccuraldto WHERE back_date=" + DatabaseUtils.sqlEscapeString(back_date) + " AND state" + "=' " + type
					+ "'";
		} else {
			sql = "SELECT count(id) from calaccuraldto WHERE back_date=" + DatabaseUtils.sqlEscapeString(back_date) + " AND (state" + " = 1"
					+ " Or state = 2 Or state = 3) ";
		}
		try {
			List<String[]> res = QueryBySqlUtil.getSumByCloum(sql, this, CalAccuralDTO.class).getResults();
			if (res != null && res.size() != 0 && res.get(0).length != 0) {
				i = Integer.parseInt(res.get(0)[0]);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return i;

	}
/**点击某一个计划过期时弹框不同*/
	private boolean isOverDate(int position) {
		// True when the row's back_date is today or earlier. Empty lists return false.
		String backDate;
		if (isDay) {
			if (dayList.size() == 0) {
				return false;
			} else {
				backDate = dayList.get(position).getBack_date();
			}
		} else {
			if (monthList.size() == 0) {
				return false;
			} else {
				backDate = monthList.get(position).getBack_date();
			}
		}
		return !Tools.getDateByStr(backDate).after(Tools.getDateByStr(DateUtil.getToadayFormat()));
	}
	//已回
	private void yihui(int position) {
		// The id is read before refreshView rebuilds the lists, since position indexes the list as
		// it stood when tapped. The new state 1 goes both to the row and to UpdateCalState.
		int id;
		id = getItemIdByPosition(position);
		String sql = " UPDATE calaccuraldto SET state='1' WHERE id = '" + id + "'";
		QueryBySqlUtil.getSumByCloum(sql, this, CalAccuralDTO.class);
		new UpdateCalState(NewHuiKuanJiHuaActivity.this).hanleCongCalByCal(id, 1);
		refreshView();
	}
	//逾期
	private void yuqi(int position) {
		// Same flow as yihui, writing state -1.
		int id;
		id = getItemIdByPosition(position);
		String sql = " UPDATE calaccuraldto SET state='-1' WHERE id = '" + id + "'";
		QueryBySqlUtil.getSumByCloum(sql, this, CalAccuralDTO.class);
		new UpdateCalState(NewHuiKuanJiHuaActivity.this).hanleCongCalByCal(id, -1);
		refreshView();
	}
	//待回
	private void daihui(int position) {
		// Same flow as yihui, writing state 0.
		int id;
		id = getItemIdByPosition(position);
		String sql = " UPDATE calaccuraldto SET state='0' WHERE id = '" + id + "'";
		QueryBySqlUtil.getSumByCloum(sql, this, CalAccuralDTO.class);
		new UpdateCalState(NewHuiKuanJiHuaActivity.this).hanleCongCalByCal(id, 0);
		refreshView();
	}

	// 取当前列表中该位置计划的id
	private int getItemIdByPosition(int position) {
		// Throws IndexOutOfBoundsException if position is past the end of the list isDay selects.
		int id;
		if (isDay) {
			id = dayList.get(position).getId();
		} else {
			id = monthList.get(position).getId();
		}
		return id;
	}
	//过期
	private void showFourDialog(final int position) {
		// Used for pending rows due today or earlier. The four choices are received, overdue,
		// early repayment (asks for an amount) and debt transfer (asks for a fee), and the fifth
		// listener opens the detail screen.
		DialogUtils.showDialogFour(this, "已回", "逾期", "提前还款", "债权转让", new DialogClickLister() {
			@Override
			public void click() {
				yihui(position);
			}
		}, new DialogClickLister() {
			@Override
			public void click() {
				yuqi(position);
			}

		}, new DialogClickLister() {
			@Override
			public void click() {
				showInputDamageMoneyDialog(position);
			}

		}, new DialogClickLister() {

			@Override
			public void click() {
				showInputTranPayDialog(position);
			}
		}, new DialogClickLister() {
			@Override
			public void click() {
				goDetail(position);
			}
		});

	}

	/**
	 * Opens the investment behind the plan row. The saveonedto id is looked up from the row's
	 * calaccuraldto id.
	 */
	private void goDetail(int postion) {
		int calId;
		calId = getItemIdByPosition(postion);
		Intent intent = new Intent(this, TouBiaoXiangXiActivity.class);
		int saveId = getSaveOneIdBycalId(calId);
		intent.putExtra("id", saveId);
		intent.putExtra("goTwo", true);
		startActivity(intent);
	}
/**根据计划id查询所属投资记录的id*/
	private int getSaveOneIdBycalId(int calId) {
		// Returns 0 when no joined row is found, the id column is empty, or the query throws.
		int saveOneId = 0;
		String sql = "SELECT saveonedto.id from saveonedto JOIN calaccuraldto ON saveonedto.id = calaccuraldto.save_dto_id  " +
				"WHERE calaccuraldto.id='" + calId + "'";
		try {
			List<String[]> res = QueryBySqlUtil.getSumByCloum(sql, this, SaveOneDTO.class).getResults();
			if (res != null && res.size() > 0) {
				if (!TextUtils.isEmpty(res.get(0)[0])) {
					saveOneId = Integer.parseInt(res.get(0)[0]);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return saveOneId;
	}

	//未过期的待收计划
	private void showTwoTZ(final int position) {
		// For pending rows not yet due. The trailing 2 is a DialogUtils argument whose meaning
		// isn't shown here.
		DialogUtils.showDialogThree(this, "提前还款", "债权转让", "已回", new DialogClickLister() {

			@Override
			public void click() {
				showInputDamageMoneyDialog(position);
			}
		}, new DialogClickLister() {
			@Override
			public void click() {
				showInputTranPayDialog(position);
			}
		}, new DialogClickLister() {
			@Override
			public void click() {
				yihui(position);
			}
		}, new DialogClickLister() {
			@Override
			public void click() {
				goDetail(position);
			}
		}, 2);
	}
/**逾期弹框*/
	private void showTwoDaiYi(final int position) {
		// Overdue rows can be set back to pending or marked received.
		DialogUtils.showDialogTwo(this, "已回", "待回", new DialogClickLister() {

			@Override
			public void click() {
				// 已回
				yihui(position);
			}
		}, new DialogClickLister() {

			@Override
			public void click() {
				daihui(position);
			}
		}, new DialogClickLister() {

			@Override
			public void click() {
				goDetail(position);
			}

		}, 1, false);
	}
/**已收弹框*/
	private void showTwoDaiYu(final int position) {
		// Received rows can be set back to pending or overdue.
		DialogUtils.showDialogTwo(this, "待回", "逾期", new DialogClickLister() {

			@Override
			public void click() {
				daihui(position);
			}
		}, new DialogClickLister() {

			@Override
			public void click() {
				yuqi(position);
			}
		}, new DialogClickLister() {

			@Override
			public void click() {
				goDetail(position);
			}

		}, 1, false);

	}
/**多个计划操作*/
	private void showTwoAllYiYu() {
		// Applies one state to every row in selectList through UpdateCalState. It then reloads,
		// and editToggle leaves edit mode, since this button only shows in edit mode.
		DialogUtils.showDialogTwo(this, "一键已回", "一键逾期", new DialogClickLister() {
			@Override
			public void click() {
				new UpdateCalState(NewHuiKuanJiHuaActivity.this).allYiHui(selectList, NewHuiKuanJiHuaActivity.this);
				refreshView();
				editToggle();
			}
		}, new DialogClickLister() {

			@Override
			public void click() {
				new UpdateCalState(NewHuiKuanJiHuaActivity.this).allYuQi(selectList, NewHuiKuanJiHuaActivity.this);
				refreshView();
				editToggle();
			}
		}, new DialogClickLister() {
			@Override
			public void click() {
			}
		}, 2, true);

	}
	/**
	 * Entering edit mode shows the bottom action bar. Leaving clears the select flags on the list
	 * currently visible and hides the bar.
	 */
	private void editToggle() {
		if (!isEdit) {
			myAdapter.setEdit(true);
			bottom.setVisibility(View.VISIBLE);
			allIv.setImageResource(R.drawable.all_close);
			isEdit = true;

		} else {
			myAdapter.setEdit(false);
			isEdit = false;
			bottom.setVisibility(View.GONE);
			allIv.setImageResource(R.drawable.all_open);
			if (ll_clander.getVisibility() == View.GONE) {
				for (DateGropDTO moneyGroupDTO : monthList) {
					moneyGroupDTO.setSelect(false);
				}
			} else {
				for (DateGropDTO moneyGroupDTO : dayList) {
					moneyGroupDTO.setSelect(false);
				}
			}

		}
	}

	/**
	 * getMonthListData already refills riqishuzu. In calendar mode the marks are rebuilt and a new
	 * grid adapter is made, so day counts follow state changes.
	 */
	private void refreshView() {
		getMonthListData();
		if (ll_clander.getVisibility() == View.VISIBLE) {
			setTagForCalender();
			riliViewChanged();
		}
	}

	/**
	 * Both helpers check the dialog's current state, so nested or repeated calls don't show it
	 * twice or dismiss it when it isn't showing.
	 */
	public void startLoading() {
		if (dialog_loading != null) {
			if (!dialog_loading.isShowing()) {
				dialog_loading.show();
			}
		}
	}

	public void endLoading() {
		if (dialog_loading != null) {
			if (dialog_loading.isShowing()) {
				dialog_loading.dismiss();
			}
		}
	}
/**输入违约金*/
	private void showInputDamageMoneyDialog(final int position) {
		// The numeric decimal keyboard still allows text such as "1.2.3", so the value is checked
		// again on confirm.
		final EditText inputServer = new EditText(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		inputServer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		inputServer.setHint("提前收回该笔后续所有期的本金");
		builder.setTitle("请输入含违约金等实际值金额").setView(inputServer).setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// An empty amount is accepted along with any value that passes
				// Tools.isPointNumber. The plan is marked first, the lists are reloaded, and the
				// amount is then saved against the same id, which was read before the reload.
				int id = getItemIdByPosition(position);
				String damage = inputServer.getText().toString();
				if (TextUtils.isEmpty(damage) || Tools.isPointNumber(damage)) {
					new UpdateCalState(NewHuiKuanJiHuaActivity.this).tiqianhuikuan(position, id);
					refreshView();
					new UpdateCalState(NewHuiKuanJiHuaActivity.this).updateDamageSaveOne(damage, id);
				} else {
					ToastUtil.showMessage(NewHuiKuanJiHuaActivity.this, "违约金格式不正确", false);
				}

			}
		});
		builder.show();

	}
/**输入转让费*/
	private void showInputTranPayDialog(final int position) {
		// Same flow as the early-repayment dialog, using the transfer update and the transfer-fee
		// field.
		final EditText inputServer = new EditText(this);
		inputServer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请输入含转让费等实际值金额").setView(inputServer).setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int id = getItemIdByPosition(position);
				String tranPay = inputServer.getText().toString();
				// An empty fee is accepted, and anything else must pass Tools.isPointNumber.
				// Otherwise only the format toast shows and nothing is written.
				if (TextUtils.isEmpty(tranPay) || Tools.isPointNumber(tranPay)) {
					new UpdateCalState(NewHuiKuanJiHuaActivity.this).zaixianzhuanrang(position, id);
					refreshView();
					new UpdateCalState(NewHuiKuanJiHuaActivity.this).updateTranPaySaveOne(tranPay, id);
				} else {
					ToastUtil.showMessage(NewHuiKuanJiHuaActivity.this, "服务费格式不正确", false);
				}
			}
		});
		builder.show();
	}
}
