/*
 * Shows the investment orders (saveonedto rows) for one month, passed in as the "date" extra in
 * year-month form, in a calendar grid and a pinned-header list. Each load runs in a fixed order:
 * getData fills list and the principal and count totals, then refreshes the list, then tags
 * calendar days through setTagForCalender, then rebuilds the grid in riliViewChanged. Tapping a
 * day runs getDayData into dayList, and isDay then tells the click, long-press and delete handlers
 * which of the two lists positions index. The "all" and "huing" flags pick one of three filters
 * over each order's calaccuraldto child rows, and every query repeats that filter. The month
 * buttons shift both date and the static jump offset, and long-pressing a row deletes the order
 * through chained database callbacks and then reloads.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.adpter.PlaceAloneGroupAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.DeleteDTO;
import com.pelmebex.yumitoushou.entity.PlaceAloneDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.DataOprCallback;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.utils.DateUtil;
import com.pelmebex.yumitoushou.utils.Tools;
import com.pelmebex.yumitoushou.view.LoadingDialog3;
import com.pelmebex.yumitoushou.view.PinnedHeaderListView;
import com.pelmebex.yumitoushou.view.clander.CalendarAdapter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 某天的投资单
 * 
 */
public class DateAloneActivity extends Activity implements View.OnClickListener{
	/**
	 * Static, so the offset outlives a single instance; InitCalander reads it and resets both jump
	 * fields to 0, so each new screen starts on the month from the intent.
	 */
	private static int jumpMonth = 0; // 每次滑动，增加或减去一个月,默认为0（即显示当前月）
	private static int jumpYear = 0; // 滑动跨越一年，则增加或者减去一年,默认为0(即当前年)
	
	LinearLayout ll_back;
	
	LinearLayout nodataLinear;
	
	PinnedHeaderListView listView;
	PlaceAloneGroupAdapter adapter;
	
	/**
	 * Rows for the whole month, filled by getData; they feed the list, the totals and the calendar
	 * tags.
	 */
	List<PlaceAloneDTO> list = new ArrayList<PlaceAloneDTO>();
	/**
	 * Rows for the tapped day only, filled by getDayData; shown while isDay is true.
	 */
	List<PlaceAloneDTO> dayList = new ArrayList<PlaceAloneDTO>();
	/** 传递过来的选定日子 */
	String date = "";
	private GridView gridView = null; // 日历主盘
	private String currentDate=""; // 当前显示的日期
	private int year_c = 0;
	private int month_c = 0;
	private int day_c = 0;
	/**
	 * Month offset from year_c/month_c that is handed to CalendarAdapter; the base fields stay
	 * fixed and navigation only moves this offset.
	 */
	private int realMonth = 0; // 每次滑动，增加或减去一个月
	
	private CalendarAdapter calV = null; // 日历适配器

	/**
	 * One {saveTime, order count} pair per distinct day, rebuilt by setTagForCalender and passed
	 * to every CalendarAdapter so days with orders can be marked.
	 */
	private List<String[]> riqishuzu = new ArrayList<String[]>(); // 设定日期
	private TextView topText = null; // 日历头部信息
	
	private TextView tv_month_be, tv_month_pre; // 月份按钮名称
	private LinearLayout btn_prev_month, btn_next_month; // 上月按钮、下月按钮

	RelativeLayout tab_btn_lin; // 切换按钮
	ImageView callisttab_iv;
	LinearLayout ll_clander; // 日历盘
	private List<String> schDateTagFlag = new ArrayList<String>();

	private String today;
	private String nowTime;
	
	/**
	 * Holds the count last returned by selectCountForDateState; -1 until the first tagged day.
	 */
	private int numofmessage = -1;
	
	private String scheduleMonth; // 月
	private String scheduleDay; // 日
	private String scheduleYear; // 年
	
	/**
	 * Read with "all" from the intent: when "all" is false, true keeps orders with at least one
	 * child row in state 0 or -1, and false keeps orders with none.
	 */
	boolean huing;
	boolean all;
	/** 是否显示选中日的投单 */
	boolean isDay;
	
	private LoadingDialog3 dialog_loading;
	
	TextView value1;
	TextView value2;
	TextView value3;
	
	TextView titl1;
	TextView title2;
	TextView title3;
	
	/** 底部 */
	LinearLayout bottom_all_lin;
	/**
	 * Spacer inside the list footer; it is shown and hidden together with bottom_all_lin.
	 */
	LinearLayout bottom_empty_lin;
	
	/**
	 * Added as a list footer, so clicks can report position == list size; the handlers check for
	 * that before indexing.
	 */
	View footerView;
	
	/** 投资本金 */
	double investPrinAll;
	/** 投资实际回报 */
	double investRealAll;
	/** 投资笔数 */
	int investCountAll;
	/** 计算回报sql */
	String realAllSql = "";
	
	TextView tv_placename;
	/**
	 * Sets up views and the calendar before the adapter, because InitCalander needs currentDate
	 * and the views found in initView. Loading waits for onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_alone);
		
		date = getIntent().getStringExtra("date");
		
		// Appends "-01" to the year-month so it parses as a full date; InitCalander then splits
		// the formatted result on "-" into year, month and day.
		currentDate =Tools.getStrBySdf( Tools.getDateByStr(date+"-01"));
		
		huing = getIntent().getBooleanExtra("huing", false);
		all = getIntent().getBooleanExtra("all", false);
		
		initView();
		/**初始化日历*/
		InitCalander();
		// The adapter first holds the same list object; refreshListView later swaps the data
		// between list and dayList.
		adapter = new PlaceAloneGroupAdapter(list, this);
		listView.setAdapter(adapter);
		// Set pinned header view
		listView.setOnScrollListener(adapter);
		// The adapter is also the scroll listener, so it can update this pinned header while the
		// list scrolls.
		listView.setPinnedHeaderView(pinned_headView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent i = new Intent(DateAloneActivity.this,
						TouBiaoXiangXiActivity.class);
				// Positions index whichever list is shown; a position at or past its size is the
				// footer, and it is ignored.
				if(!isDay){
					if(position >= list.size()){
						return ;
					}
					i.putExtra("id", list.get(position).getId());
				}else{
					if(position >= dayList.size()){
						return ;
					}
					i.putExtra("id", dayList.get(position).getId());
				}
				
				startActivity(i);
			}
		});
		
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					final int position, long arg3) {
				// Returning true consumes the long press, so it does not also count as an item
				// click.
				deleteItem(position);
				return true;
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads month data and the month labels every time the screen returns to the front, so
		// the list, totals and calendar follow the database.
		getData();
		setPreNextMonth();
	}

	

	/**
	 * Both guards tolerate a call before initView creates the dialog and repeated show or dismiss
	 * calls.
	 */
	public void startLoading() {
		if (dialog_loading != null && !dialog_loading.isShowing()) {
			dialog_loading.show();
		}
	}

	public void endLoading() {
		if (dialog_loading != null && dialog_loading.isShowing()) {
			dialog_loading.dismiss();
		}
	}

	/** 初始化日历 */
	private void InitCalander() {
		// currentDate is the first day of the month from the intent, so day_c is always 1 here.
		year_c = Integer.parseInt(currentDate.split("-")[0]);
		month_c = Integer.parseInt(currentDate.split("-")[1]);
		day_c = Integer.parseInt(currentDate.split("-")[2]);

		int mj = jumpMonth;
		int yj = jumpYear;
		// Resets the shared static offsets, so the calendar built below starts at offset 0 from
		// the intent month.
		jumpMonth = 0; // 每次切换日历后，将跳转还原原始值
		jumpYear = 0;

		addGridView();
		year_c = Integer.parseInt(currentDate.split("-")[0]);
		month_c = Integer.parseInt(currentDate.split("-")[1]);
		day_c = Integer.parseInt(currentDate.split("-")[2]);

		// realMonth is 0 at this point, so the first grid shows the intent month.
		calV = new CalendarAdapter(this, this.getResources(), realMonth, jumpYear, year_c, month_c, day_c,riqishuzu);
		gridView.setAdapter(calV);
		addTextToTopTextView(topText);
		// Uses unpadded parts, so month 3 day 1 gives year-3-1; a grid tap later overwrites
		// nowTime with the zero-padded form.
		today = year_c + "-" + month_c + "-" + day_c + "";
		nowTime = today;

	}

	private void addGridView() {

		gridView = (GridView) findViewById(R.id.gridview);
		// The transparent selector leaves the ll_rect1 overlay set in the click handler as the
		// only highlight.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// 注册点击事件
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    	// 避免快速点击, 狂按
				if (Tools.isFastDoubleClick()){
					// Drops taps that come too quickly after the previous one, so each real tap
					// starts at most one day query.
					return;
				}
				
				// Start and end positions come from the adapter and bound which grid cells are
				// turned into a day query below.
				int startPosition = calV.getStartPositon();
				int endPosition = calV.getEndPosition();
				// Walks the visible child cells: the tapped one shows the black rectangle and
				// every other one hides it and clears its background.
				for (int i = 0; i < parent.getCount(); i++) {
					View view2 = parent.getChildAt(i);
					View view3 = view2.findViewById(R.id.ll_rect1);
					if (position == i) {
						view3.setVisibility(View.VISIBLE);
						view3.setBackgroundResource(R.drawable.rect_bg_black);
					} else {
						view3.setVisibility(View.GONE);
						view2.setBackgroundResource(R.color.transparent);
					}
				}
				// Only positions inside this bound, measured against the adapter's start and end,
				// are turned into a date; other taps just move the highlight.
				if(startPosition <= position + 7 && position <= endPosition - 7){

					// The cell text is split on "." and the first part is kept as the day number.
					String scheduleDate = calV.getDateByClickItem(position).split(
							"\\.")[0]; // 这一天的阳历
					
					scheduleYear = calV.getShowYear();
					
					scheduleMonth = calV.getShowMonth();
					
					// Zero-pads month and day so nowTime matches stored saveTime exactly: month
					// "3" and day "7" give year-03-07.
					if (Integer.parseInt(scheduleMonth) < 10){
						scheduleMonth = "0" + scheduleMonth;
					}
					
					scheduleDay = scheduleDate;
					if (Integer.parseInt(scheduleDay) < 10){
						scheduleDay = "0" + scheduleDay;
					}

					nowTime = scheduleYear + "-" + scheduleMonth + "-" + scheduleDay + "";
					getDayData(nowTime);
				}
			}
		});
	}

	/** 填充头部信息 */
	public void addTextToTopTextView(TextView view) {
		// Shows the year and month the current adapter displays, which follows realMonth rather
		// than year_c/month_c.
		StringBuffer textDate = new StringBuffer();
		textDate.append(calV.getShowYear()).append("年")
				.append(calV.getShowMonth()).append("月").append("\t");
		view.setText(textDate);
		view.setTextColor(Color.BLACK);
		view.setTypeface(Typeface.DEFAULT_BOLD);
	}
	
	private View pinned_headView;

	/**
	 * Must run before InitCalander and the adapter setup in onCreate, since those use the views
	 * and dialog found here.
	 */
	private void initView() {
		dialog_loading = new LoadingDialog3(this);

		listView = (PinnedHeaderListView) findViewById(R.id.listview1);
		
		tv_placename = (TextView) findViewById(R.id.tv_placename);

		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);

		nodataLinear = (LinearLayout) findViewById(R.id.nodataLinear);

		callisttab_iv = (ImageView) findViewById(R.id.callisttab_iv);

		tab_btn_lin = (RelativeLayout) findViewById(R.id.tab_btn_lin);
		ll_clander = (LinearLayout) findViewById(R.id.ll_clander);

		tab_btn_lin.setOnClickListener(this);

		topText = (TextView) findViewById(R.id.tv_month);

		tv_month_pre = (TextView) findViewById(R.id.tv_month_pre);
		tv_month_be = (TextView) findViewById(R.id.tv_month_be);

		btn_prev_month = (LinearLayout) findViewById(R.id.btn_prev_month);
		btn_next_month = (LinearLayout) findViewById(R.id.btn_next_month);

		btn_prev_month.setOnClickListener(this);
		btn_next_month.setOnClickListener(this);
		
		// Inflated against listView with attachToRoot false, so the header gets list layout params
		// but is not added as a child; the list draws it itself.
		pinned_headView = LayoutInflater.from(YuMiTouShouApplication.getInstance().applicationContext).inflate(
				R.layout.place_pinned_listview_head, listView, false);
		
		value1 = (TextView) findViewById(R.id.fir_value);
		value2 = (TextView) findViewById(R.id.sec_value);
		value3 = (TextView) findViewById(R.id.thir_value);
		
		titl1= (TextView) findViewById(R.id.fir_title);
		title2= (TextView) findViewById(R.id.sec_title);
		title3= (TextView) findViewById(R.id.thir_title);
		
		// Fixed captions for the three total cells filled by setAllValue: principal, income and
		// order count.
		titl1.setText("投资本金");
		title2.setText("投资收益");
		title3.setText("投资笔数");
		
		bottom_all_lin = (LinearLayout) findViewById(R.id.bottom_all_lin);
		bottom_all_lin.setOnClickListener(this);
		
		// The footer is added once, and its inner spacer is what the two visibility toggles
		// control.
		footerView = View.inflate(this, R.layout.footer, null);
		bottom_empty_lin = (LinearLayout) footerView.findViewById(R.id.footer_lin);
		
		listView.addFooterView(footerView);
	}
	
	/** 获取数据 */
	private void getData(){
		// Clears the rows and totals first, so every call rebuilds them from scratch.
		startLoading();
		list.clear();
		
		StringBuilder sb = new StringBuilder();
		investPrinAll = 0;
		investRealAll = 0;
		investCountAll = 0;
		
		// The three branches differ only in the HAVING test. Because the inner query groups by
		// save_dto_id, the distinct count is 0 or 1 per order: huing keeps orders with a child in
		// state 0 or -1, otherwise orders with none, and "all" keeps any order with a child row.
		if(!all){
			if(huing){
				sb.append("SELECT ");
				sb.append(" (SELECT count(CASE ");//回款中
				sb.append(" WHEN state=1 Or state=2 ");
				sb.append(" Or state=3 ");
				sb.append("  THEN id ELSE  NULL END) from calaccuraldto WHERE save_dto_id = wancheng.id ),");
				sb.append(" (SELECT count(*) from calaccuraldto WHERE save_dto_id = wancheng.id),");//子投标数
				// Column order fixes the item indexes parsed below: 0 children in state 1 to 3, 1
				// all children, 2 saveTime, 3 place, 4 value rounded to 2 places, through 12 guid.
				// "limit" is quoted because LIMIT is an SQL keyword.
				sb.append(" saveTime ,place,round(invest_value,2),start_time,back_type,new_rate,\"limit\",limitType ,");
				sb.append("(SELECT image_path from placedto WHERE placedto.place_name = place )as imagePath ,");//图片地址
				// Orders with no calaccuraldto row never appear, whatever the flags.
				sb.append("id,guid from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto ");
				sb.append(" group by save_dto_id having ");//保存单表，并满足条件，就是当前投标还没完全回款
				sb.append("count(");//回款中子投单
				sb.append("distinct ");
				sb.append("case ");
				sb.append("when ");
				sb.append("(state=0 Or state = -1) ");//未回款
				sb.append("then ");
				sb.append(" save_dto_id ");
				sb.append("else ");
				// LIKE with date plus "%" turns the year-month into a prefix match over the month.
				// The value is escaped and quoted by sqlEscapeString. Ordering by saveTime keeps
				// equal days adjacent, as setTagForCalender needs.
				sb.append("null end)>0)) as wancheng WHERE saveTime LIKE ").append(DatabaseUtils.sqlEscapeString(date + "%")).append(" ORDER BY saveTime");
			
			}else{
				sb.append("SELECT ");
				sb.append(" (SELECT count(CASE ");//回款中
				sb.append(" WHEN state=1 Or state=2 ");//已回款数
				sb.append(" Or state=3 ");//正在回款数
				sb.append("  THEN id ELSE  NULL END) from calaccuraldto WHERE save_dto_id = wancheng.id ),");
				sb.append(" (SELECT count(*) from calaccuraldto WHERE save_dto_id = wancheng.id),");//子投标数
				sb.append(" saveTime ,place,round(invest_value,2),start_time,back_type,new_rate,\"limit\",limitType ,");
				sb.append("(SELECT image_path from placedto WHERE placedto.place_name = place )as imagePath ,");//图片地址
				sb.append("id,guid from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto ");
				sb.append(" group by save_dto_id having ");//保存单表，并满足条件，就是当前投标已完全回款
				sb.append("count(");//回款中子投单
				sb.append("distinct ");
				sb.append("case ");
				sb.append("when ");
				sb.append("(state=0 Or state = -1) ");//未回款
				sb.append("then ");
				sb.append(" save_dto_id ");
				sb.append("else ");
				sb.append("null end)=0)) as wancheng WHERE saveTime LIKE ").append(DatabaseUtils.sqlEscapeString(date + "%")).append(" ORDER BY saveTime");
			}
		}else{
			// No HAVING here, so grouping only requires at least one child row per order.
			sb.append("SELECT ");
			sb.append(" (SELECT count(CASE ");//回款中
			sb.append(" WHEN state=1 Or state=2 ");//已回款数
			sb.append(" Or state=3 ");//回款中数
			sb.append("  THEN id ELSE  NULL END) from calaccuraldto WHERE save_dto_id = wancheng.id ),");
			sb.append(" (SELECT count(*) from calaccuraldto WHERE save_dto_id = wancheng.id),");//子投标数
			sb.append(" saveTime ,place,round(invest_value,2),start_time,back_type,new_rate,\"limit\",limitType ,");
			sb.append("(SELECT image_path from placedto WHERE placedto.place_name = place )as imagePath ,");//图片地址
			sb.append("id,guid from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto ");
			sb.append(" group by save_dto_id ");
			sb.append(")) as wancheng WHERE saveTime LIKE ").append(DatabaseUtils.sqlEscapeString(date + "%")).append(" ORDER BY saveTime");
		}
		try {
			// Each result row is a String array in the SELECT column order above.
			List<String[]> res = QueryBySqlUtil.getSumByCloum(
					sb.toString(), this, SaveOneDTO.class).getResults(); // 根据日期，取到layout数据
			if (res != null && res.size() > 0) {
				for (String[] item : res) {
					PlaceAloneDTO dto = new PlaceAloneDTO();
					// Empty or null cells are skipped, so the DTO keeps its defaults for those
					// fields instead of failing in a parse call.
					if (!TextUtils.isEmpty(item[0])) {
						dto.setBackChildCount(Integer.parseInt(item[0]));
					}
					
					if (!TextUtils.isEmpty(item[1])) {
						dto.setAllChildCount(Integer.parseInt(item[1]));
					}
					
					if (!TextUtils.isEmpty(item[2])) {
						dto.setSaveTime(item[2]);
					}
					
					if (!TextUtils.isEmpty(item[3])) {
						dto.setPlaceName(item[3]);
					}
					
					if (!TextUtils.isEmpty(item[4])) {
						dto.setInvestValue(Double.parseDouble(item[4]));
					}
					
					if (!TextUtils.isEmpty(item[5])) {
						dto.setStartTime(item[5]);
					}
					
					if (!TextUtils.isEmpty(item[6])) {
						dto.setBackType(Integer.parseInt(item[6]));
					}
					
					if (!TextUtils.isEmpty(item[7])) {
						dto.setRate(Double.parseDouble(item[7]));
					}
					
					if (!TextUtils.isEmpty(item[8])) {
						dto.setLimit(Integer.parseInt(item[8]));
					}
					
					if (!TextUtils.isEmpty(item[9])) {
						dto.setLimitType(Integer.parseInt(item[9]));
					}
					
					if (!TextUtils.isEmpty(item[10])) {
						dto.setImagePath(item[10]);
					}
					
					if (!TextUtils.isEmpty(item[11])) {
						dto.setId(Integer.parseInt(item[11]));
					}
					
					if (!TextUtils.isEmpty(item[12])) {
						dto.setGuid(item[12]);
					}
					
					list.add(dto);	
					
					// Sums the rounded per-order values read into the DTO; an order whose value
					// cell was empty adds the DTO default.
					investPrinAll = investPrinAll + dto.getInvestValue();
					investCountAll = investCountAll + 1;
				}
			}
			// Order matters: the list is refreshed first, then the calendar tags are rebuilt from
			// list, and only then does the grid get a new adapter with them.
			refreshListView(1);//刷新listview
			setTagForCalender();//设置当前日历
			riliViewChanged();//刷新日历
			endLoading();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	private void getDayData(String Date){
		startLoading();
		dayList.clear();
		StringBuilder sb = new StringBuilder();
		
		
		if(!all){
			if(huing){
				sb.append("SELECT ");
				sb.append(" (SELECT count(CASE ");//回款中
				sb.append(" WHEN state=1 Or state=2 ");
				sb.append(" Or state=3 ");
				sb.append("  THEN id ELSE  NULL END) from calaccuraldto WHERE save_dto_id = wancheng.id ),");
				sb.append(" (SELECT count(*) from calaccuraldto WHERE save_dto_id = wancheng.id),");//子投标数
				// Same filters as getData but reads invest_value unrounded and matches one exact
				// saveTime, so the argument must use the zero-padded stored format.
				sb.append(" saveTime ,place,invest_value,start_time,back_type,new_rate,\"limit\",limitType ,");
				sb.append("(SELECT image_path from placedto WHERE placedto.place_name = place )as imagePath ,");//图片地址
				sb.append("id,guid from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto ");
				sb.append(" group by save_dto_id having ");//保存单表，并满足条件，就是当前投标还没完全回款
				sb.append("count(");//回款中子投单
				sb.append("distinct ");
				sb.append("case ");
				sb.append("when ");
				sb.append("(state=0 Or state = -1) ");//未回款
				sb.append("then ");
				sb.append(" save_dto_id ");
				sb.append("else ");
				sb.append("null end)>0)) as wancheng WHERE saveTime = ").append(DatabaseUtils.sqlEscapeString(Date)).append(" ORDER BY saveTime");
			
			}else{
				sb.append("SELECT ");
				sb.append(" (SELECT count(CASE ");//回款中
				sb.append(" WHEN state=1 Or state=2 ");//已回款数
				sb.append(" Or state=3 ");//正在回款数
				sb.append("  THEN id ELSE  NULL END) from calaccuraldto WHERE save_dto_id = wancheng.id ),");
				sb.append(" (SELECT count(*) from calaccuraldto WHERE save_dto_id = wancheng.id),");//子投标数
				sb.append(" saveTime ,place,invest_value,start_time,back_type,new_rate,\"limit\",limitType ,");
				sb.append("(SELECT image_path from placedto WHERE placedto.place_name = place )as imagePath ,");//图片地址
				sb.append("id,guid from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto ");
				sb.append(" group by save_dto_id having ");//保存单表，并满足条件，就是当前投标已完全回款
				sb.append("count(");//回款中子投单
				sb.append("distinct ");
				sb.append("case ");
				sb.append("when ");
				sb.append("(state=0 Or state = -1) ");//未回款
				sb.append("then ");
				sb.append(" save_dto_id ");
				sb.append("else ");
				sb.append("null end)=0)) as wancheng WHERE saveTime = ").append(DatabaseUtils.sqlEscapeString(Date)).append(" ORDER BY saveTime");
			}
		}else{
			sb.append("SELECT ");
			sb.append(" (SELECT count(CASE ");//回款中
			sb.append(" WHEN state=1 Or state=2 ");//已回款数
			sb.append(" Or state=3 ");//回款中数
			sb.append("  THEN id ELSE  NULL END) from calaccuraldto WHERE save_dto_id = wancheng.id ),");
			sb.append(" (SELECT count(*) from calaccuraldto WHERE save_dto_id = wancheng.id),");//子投标数
			sb.append(" saveTime ,place,invest_value,start_time,back_type,new_rate,\"limit\",limitType ,");
			sb.append("(SELECT image_path from placedto WHERE placedto.place_name = place )as imagePath ,");//图片地址
			sb.append("id,guid from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto ");
			sb.append(" group by save_dto_id ");
			sb.append(")) as wancheng WHERE saveTime = ").append(DatabaseUtils.sqlEscapeString(Date)).append(" ORDER BY saveTime");
		}
		try {
			List<String[]> res = QueryBySqlUtil.getSumByCloum(
					sb.toString(), this, SaveOneDTO.class).getResults(); // 根据日期，取到layout数据
			if (res != null && res.size() > 0) {
				for (String[] item : res) {
					PlaceAloneDTO dto = new PlaceAloneDTO();
					if (!TextUtils.isEmpty(item[0])) {
						dto.setBackChildCount(Integer.parseInt(item[0]));
					}
					
					if (!TextUtils.isEmpty(item[1])) {
						dto.setAllChildCount(Integer.parseInt(item[1]));
					}
					
					if (!TextUtils.isEmpty(item[2])) {
						dto.setSaveTime(item[2]);
					}
					
					if (!TextUtils.isEmpty(item[3])) {
						dto.setPlaceName(item[3]);
					}
					
					if (!TextUtils.isEmpty(item[4])) {
						dto.setInvestValue(Double.parseDouble(item[4]));
					}
					
					if (!TextUtils.isEmpty(item[5])) {
						dto.setStartTime(item[5]);
					}
					
					if (!TextUtils.isEmpty(item[6])) {
						dto.setBackType(Integer.parseInt(item[6]));
					}
					
					if (!TextUtils.isEmpty(item[7])) {
						dto.setRate(Double.parseDouble(item[7]));
					}
					
					if (!TextUtils.isEmpty(item[8])) {
						dto.setLimit(Integer.parseInt(item[8]));
					}
					
					if (!TextUtils.isEmpty(item[9])) {
						dto.setLimitType(Integer.parseInt(item[9]));
					}
					
					if (!TextUtils.isEmpty(item[10])) {
						dto.setImagePath(item[10]);
					}
					
					if (!TextUtils.isEmpty(item[11])) {
						dto.setId(Integer.parseInt(item[11]));
					}
					
					if (!TextUtils.isEmpty(item[12])) {
						dto.setGuid(item[12]);
					}
					
					// Day rows only fill dayList; the month totals and calendar tags stay as
					// getData left them.
					dayList.add(dto);	
				}
			}
			// Switches the list to dayList and sets isDay, so clicks and deletes index this list
			// from now on.
			refreshListView(2);//刷新listview

			endLoading();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Type 1 shows the month list and type 2 the tapped day; any other value changes nothing.
	 */
	private void refreshListView(int type){
		switch (type) {
		case 1://月
			isDay = false;
			
			adapter.refreshDatas(list);			
			if(list.size() > 0){
				nodataLinear.setVisibility(View.GONE);
				
				// The totals bar is filled only while the calendar is hidden, and tabCalender
				// fills it itself when it hides the calendar.
				if(ll_clander.getVisibility() != View.VISIBLE){
					bottom_all_lin.setVisibility(View.VISIBLE);
					bottom_empty_lin.setVisibility(View.VISIBLE);
					
					setAllValue();
				}			
			}else{
				nodataLinear.setVisibility(View.VISIBLE);

				bottom_all_lin.setVisibility(View.GONE);
				bottom_empty_lin.setVisibility(View.GONE);
			}
			break;

		// The day view leaves the totals bar as it is and only toggles the empty-state view.
		case 2://日
			isDay = true;
			adapter.refreshDatas(dayList);
			if(dayList.size() > 0){
				nodataLinear.setVisibility(View.GONE);
			}else{
				nodataLinear.setVisibility(View.VISIBLE);
			}
			break;
		}		
	}

	/** 设置有投单的日期信息 */
	private void setTagForCalender() {
		// Starts the tag pairs afresh, but schDateTagFlag below is only appended to.
		riqishuzu.clear();
		// Remembers the previous row's saveTime. With rows ordered by saveTime, days A, A, B make
		// two pairs and run one count query each for A and B.
		String endstart="";
		for (PlaceAloneDTO entity : list) {
			schDateTagFlag.add(entity.getSaveTime());

			String str1 = entity.getSaveTime();
			// Only the first row of each run of equal days queries the count.
			if(!endstart.equals(str1)){
				numofmessage = selectCountForDateState(str1);
				String[] strs={str1,numofmessage+""};
				riqishuzu.add(strs);
			}
			
			endstart=str1;
		}
	}
	
	/**
	 * 查询指定日期的投单数
	 * 
	 * @param saveTime 保存日期
	 * @return 该日期的投单数，查询失败时为0
	 */
	private int selectCountForDateState(String saveTime) {
		// Counts the orders saved on one exact day under the same huing/all filter as getData, so
		// the calendar number matches the rows listed for that day.
		StringBuilder sb = new StringBuilder();
		if(!all){
			if(huing){
				sb.append("SELECT count(id) from ");
				sb.append("(select * from  saveonedto where id in ");
				sb.append("(select save_dto_id as ds from calaccuraldto ");
				sb.append(" group by save_dto_id having ");//保存单表，并满足条件，就是当前投标还没完全回款
				sb.append("count(");//回款中子投单
				sb.append("distinct ");
				sb.append("case ");
				sb.append("when ");
				sb.append("(state=0 Or state = -1) ");//未回款
				sb.append("then ");
				sb.append(" save_dto_id ");
				sb.append("else ");
				sb.append("null end)>0)) as wancheng WHERE saveTime = '").append(saveTime).append("'");
			}else{
				sb.append("SELECT count(id) from ");
				sb.append("(select * from  saveonedto where id in ");
				sb.append("(select save_dto_id as ds from calaccuraldto ");
				sb.append(" group by save_dto_id having ");//保存单表，并满足条件，就是当前投标已完全回款
				sb.append("count(");//回款中子投单
				sb.append("distinct ");
				sb.append("case ");
				sb.append("when ");
				sb.append("(state=0 Or state = -1) ");//未回款
				sb.append("then ");
				sb.append(" save_dto_id ");
				sb.append("else ");
				sb.append("null end)=0)) as wancheng WHERE saveTime = '").append(saveTime).append("'");
			}
		}else{
			sb.append("SELECT count(id) from ");
			sb.append("(select * from  saveonedto where id in ");
			sb.append("(select save_dto_id as ds from calaccuraldto ");
			sb.append(" group by save_dto_id )");
			sb.append(") as wancheng WHERE saveTime = '").append(saveTime).append("'");
		}
		int res = 0;
		try {
			List<String[]> res1 = QueryBySqlUtil.getSumByCloum(
				sb.toString(), this, CalAccuralDTO.class).getResults();
		
			// Returns 0 when the query yields no row or no column, or when it throws.
			if (res1 != null && res1.size() != 0 && res1.get(0).length != 0) {
				res = Integer.parseInt(res1.get(0)[0]);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return res;
	}

	@Override
	public void onClick(View v) {
		// The back button ends the activity; the month buttons and the tab toggle are dispatched
		// below.
		switch (v.getId()) {
		case R.id.ll_back://退出
			finish();
			break;
			
		case R.id.btn_prev_month: // 上月
			// Moves the calendar offset back one month and mirrors it in realMonth before the grid
			// is rebuilt.
			jumpMonth--;
			realMonth = jumpMonth;
			riliViewChanged();
			// Moves the year-month string back one month as well, so the labels and queries follow
			// the grid.
			date = DateUtil.addMonthByMonDate(date,-1);
			setPreNextMonth();
			dateChange();
			break;
		// Mirror of the previous-month case with +1.
		case R.id.btn_next_month: // 下月
			jumpMonth++;
			realMonth = jumpMonth;
			riliViewChanged();
			date = DateUtil.addMonthByMonDate(date,1);
			setPreNextMonth();
			dateChange();
			break;
		case R.id.tab_btn_lin: // 日历与列表切换
			tabCalender();
			break;
		}
	}
	
	/**
	 * getData already rebuilds the grid after reloading, so the second rebuild here only happens
	 * while the calendar is visible.
	 */
	private void dateChange(){
		getData();
		if (ll_clander.getVisibility() == View.VISIBLE){
			riliViewChanged();
		}
	}

	/** 选择上月下月 */
	private void setPreNextMonth() {
		// Labels the neighbouring months with wraparound: month 1 gives 12 and 2, month 12 gives
		// 11 and 1.
		int thisMonth = DateUtil.getMonthByDate(date);
		
		int preMonth = thisMonth -1;
		int nextMonth = thisMonth +1;
		if(preMonth == 0){
			preMonth = 12;
		}
		
		if(nextMonth == 13){
			nextMonth = 1;
		}
		tv_month_pre.setText(preMonth+"月");
		tv_month_be.setText(nextMonth+"月");
	}
	
	public void riliViewChanged() {
		// Builds a new adapter from the fixed base date plus realMonth and the current riqishuzu
		// tags; it is called after each reload or month change.
		calV = new CalendarAdapter(this, this.getResources(), realMonth, jumpYear, year_c, month_c, day_c,riqishuzu);
		gridView.setAdapter(calV);
		addTextToTopTextView(topText);
	}

	/**
	 * 长按弹出操作框，删除对应的投单
	 */
	private void deleteItem(final int position) {
		// The dialog offers a single delete choice, so any tap on it deletes.
		final String[] items = { "删除" };
		
		final PlaceAloneDTO selectedDto;
		// Picks the row from whichever list is shown, and ignores the footer position as the click
		// handler does.
		if(!isDay){
			if(position >= list.size()){
				return ;
			}
			
			selectedDto = list.get(position);
		}else{
			if(position >= dayList.size()){
				return ;
			}
			
			selectedDto = dayList.get(position);
		}
		// Captured before the dialog opens, so the callbacks delete the row chosen now even if the
		// lists reload meanwhile.
		final int itemId = selectedDto.getId();

		new AlertDialog.Builder(this)
		.setTitle("请选择操作")
		.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Removes the related CalAccuralCongDTO and SaveOneCongDTO rows before the
				// callback chain starts.
				handleCongCalDelete(selectedDto.getId(), selectedDto.getGuid());//按ID删除
				// Child rows go first: calaccuraldto rows by save_dto_id, then in finish the
				// saveonedto row by id, then a DeleteDTO with the order's guid is inserted, and
				// only then is the list reloaded.
				SqliteOpretionTool.deleteByWhere(YuMiTouShouApplication
						.getInstance().applicationContext, "save_dto_id",
						itemId, CalAccuralDTO.class,
						new DataOprCallback(getApplicationContext()) {

							@Override
							public void finish() {
								// 按投标删除标
								SqliteOpretionTool.deleteByWhere(
										YuMiTouShouApplication
												.getInstance().applicationContext,
										"id", itemId, SaveOneDTO.class,
										new DataOprCallback(
												getApplicationContext()) {

											@Override
											public void finish() {
												DeleteDTO deleteDTO = new DeleteDTO();
												deleteDTO.guid=selectedDto.getGuid();
												Log.e("", "guid->" + deleteDTO.guid);
												SqliteOpretionTool.inserData2(
														getApplicationContext(),
														deleteDTO,
														DeleteDTO.class);
												// Runs at the end of the chain, so the reload sees
												// the rows already deleted.
												getData(); // 刷新listview
											}
										});
							}
						});
			}
		}).show();
	}
	
	private void tabCalender(){
		// Reloads while the calendar is still in its old state, so getData's own totals check sees
		// the old visibility; the branches below handle the totals after the toggle.
		getData();
		// Hiding the calendar shows the list and fills the totals when the month has rows.
		if(ll_clander.getVisibility() == View.VISIBLE){//日历显示中
			ll_clander.setVisibility(View.GONE);
			callisttab_iv.setImageResource(R.drawable.list_flag);
			
			if(list.size() > 0){
				bottom_all_lin.setVisibility(View.VISIBLE);
				bottom_empty_lin.setVisibility(View.VISIBLE);
				
				setAllValue();
			}
		}else{//列表显示中
			// Showing the calendar hides the totals bar and its footer spacer.
			bottom_all_lin.setVisibility(View.GONE);
			bottom_empty_lin.setVisibility(View.GONE);
			
			callisttab_iv.setImageResource(R.drawable.calen_list);
			ll_clander.setVisibility(View.VISIBLE);
		}
	}
	
	private void setAllValue(){
		// Income per order: bid_prize percent of invest_value when bid_prize_back_type is 0, plus
		// re_bid_prize percent, extr_prize when extr_prize_back_type is 0, damage_money minus
		// transfer_pay, plus the order's real_get and per_prize summed over its child rows. With
		// value 10000 and bid_prize 1.5 the first term is 150.
		if(all){//所有投资
			// In this branch the distinct count is 0 or 1, so ">=0" holds for every group and only
			// requires a child row.
			realAllSql = "SELECT "
					+ "((IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)"
					+ "+IFNULL(sum((re_bid_prize*invest_value)/100),0)"
					+ "+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0))"
					+ "+(ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0))"
					+ "+sum((select ifnull(sum(real_get),0)+ifnull(sum(per_prize),0) from calaccuraldto where d.id=save_dto_id)))as s "
					+ "FROM (select * from  saveonedto where id in" 
					+ " (select save_dto_id as ds from calaccuraldto "
					+ " group by save_dto_id having count(distinct case when state=0 OR state=-1"
					+ " then  save_dto_id else null end)>=0)) AS d "
					+ "where strftime(\"%Y-%m\",d.saveTime)=" + DatabaseUtils.sqlEscapeString(date);
		}else{
			// Same sum limited to orders with at least one child row in state 0 or -1, matching
			// getData's huing filter.
			if(huing){//回款中
				realAllSql = "SELECT "
						+ "((IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)"
						+ "+IFNULL(sum((re_bid_prize*invest_value)/100),0)"
						+ "+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0))"
						+ "+(ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0))"
						+ "+sum((select ifnull(sum(real_get),0)+ifnull(sum(per_prize),0) from calaccuraldto where d.id=save_dto_id)))as s "
						+ "FROM (select * from  saveonedto where id in" 
						+ " (select save_dto_id as ds from calaccuraldto "
						+ " group by save_dto_id having count(distinct case when state=0 OR state=-1"
						+ " then  save_dto_id else null end)>0)) AS d "
						+ "where strftime(\"%Y-%m\",d.saveTime)=" + DatabaseUtils.sqlEscapeString(date);
			}else{//已回款
				// Same sum limited to orders with no child row in state 0 or -1.
				realAllSql = "SELECT "
						+ "((IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)"
						+ "+IFNULL(sum((re_bid_prize*invest_value)/100),0)"
						+ "+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0))"
						+ "+(ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0))"
						+ "+sum((select ifnull(sum(real_get),0)+ifnull(sum(per_prize),0) from calaccuraldto where d.id=save_dto_id)))as s "
						+ "FROM (select * from  saveonedto where id in" 
						+ " (select save_dto_id as ds from calaccuraldto "
						+ " group by save_dto_id having count(distinct case when state=0 OR state=-1"
						+ " then  save_dto_id else null end)=0)) AS d "
						+ "where strftime(\"%Y-%m\",d.saveTime)=" + DatabaseUtils.sqlEscapeString(date);
			}
		}
		try {
			List<String[]> resultListTemp = QueryBySqlUtil.getSumByCloum(
					realAllSql, this, SaveOneDTO.class).getResults();

			if (null != resultListTemp && resultListTemp.size() > 0) {
				// Only the first column of the first row is read; investRealAll keeps its earlier
				// value when no row comes back.
				investRealAll = Double.parseDouble(resultListTemp.get(0)[0]);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		// Principal and count come from the last getData run, and income from the query above, all
		// formatted by the application's shared formatter.
		value1.setText(YuMiTouShouApplication.getInstance().getMyformat().format(investPrinAll));// 投资本金
		value2.setText(YuMiTouShouApplication.getInstance().getMyformat().format(investRealAll));// 实际回款
		value3.setText(investCountAll+"");// 笔数
	}

	/** 根据保存单的id和guid，删除CalAccuralCongDTO与SaveOneCongDTO中对应的数据 */
	private void handleCongCalDelete(int key,String guId) {
		// Runs the DELETE through the query helper and ignores its result; the id is compared as a
		// quoted value.
		String selectIdFromCal = "DELETE from  CalAccuralCongDTO WHERE save_dto_id = '" + key + "'";
		QueryBySqlUtil.getSumByCloum(selectIdFromCal, this, CalAccuralCongDTO.class);

		// Rows here are matched by guid instead of id.
		String deleteSaveCong = "DELETE from SaveOneCongDTO WHERE guid = '" + guId + "'";
		QueryBySqlUtil.getSumByCloum(deleteSaveCong, this, SaveOneCongDTO.class);
	}

}
