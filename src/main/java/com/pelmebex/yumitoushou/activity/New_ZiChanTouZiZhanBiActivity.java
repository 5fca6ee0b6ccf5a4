/*
 * Draws a donut chart of the investment records in the saveonedto table that fall in roughly the
 * last year, with five tabs: per month, by annual-rate band, by amount band, by term bucket and by
 * repayment type. Each tab follows the same path: a raw SQL query through QueryBySqlUtil fills a
 * DTO list, a setData method turns it into nonzero slice shares and records in a numlistp2 list
 * which row or band each slice stands for, and a default click on slice 0 fills the captions and
 * centre text. click_page2_sx_index records the active tab so onValueSelected maps a tapped slice
 * back through the matching numlistp2 list.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX4DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX5DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX6DTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.ColorFormat;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the listener for the back view, the five tab views and the chart's slice selection, so
 * one instance owns every view reference and all per-tab state below.
 */
public class New_ZiChanTouZiZhanBiActivity extends Activity implements
		View.OnClickListener,OnChartValueSelectedListener {
	private LinearLayout ll_back;
	private TextView tv_p2_time;
	private TextView tv_p2_touzijine;
	private TextView tv_p2_touzibishu;
	private TextView tv_p2_num;
	private TextView tv_p2_sx1, tv_p2_sx2, tv_p2_sx4,
			tv_p2_sx5, tv_p2_sx6;
	private RelativeLayout rl_p2_sx1, rl_p2_sx2, rl_p2_sx4,
			rl_p2_sx5, rl_p2_sx6;
	private ImageView iv_p2_sx1, iv_p2_sx2, iv_p2_sx4,
			iv_p2_sx5, iv_p2_sx6;
	private TextView tv_p2_bt_date;
	private TextView tv_p2_bt_jinebishu;
	private TextView tv_p2_bt_count;
	private TextView tv_p2_nodata;
	private PieChart chart2_pie;
	
	/**
	 * Loaded once in onCreate and handed to the chart as its centre-text font.
	 */
	private Typeface mTf; 
	
	/**
	 * Active tab: 1, 2, 4, 5 or 6, matching the rl_p2_sx views; there is no 3. onValueSelected
	 * switches on it, so it has to be set before that tab's chart data is loaded.
	 */
	private int click_page2_sx_index = 1;

	/**
	 * Source rows per tab, replaced by a new list each time that tab's query runs; the click
	 * handlers index into them with positions taken from the numlistp2 lists.
	 */
	private List<ZiChanPageTwoSX1DTO> page2touzijinelist = new ArrayList<ZiChanPageTwoSX1DTO>();
	private List<ZiChanPageTwoSX2DTO> page2jiaquannianhualist = new ArrayList<ZiChanPageTwoSX2DTO>();
	private List<ZiChanPageTwoSX4DTO> page2jinezhanbilist = new ArrayList<ZiChanPageTwoSX4DTO>();
	private List<ZiChanPageTwoSX5DTO> page2touziqixianlist = new ArrayList<ZiChanPageTwoSX5DTO>();
	private List<ZiChanPageTwoSX6DTO> page2touzihuankuanfangshilist = new ArrayList<ZiChanPageTwoSX6DTO>();


	/**
	 * Per-band shares for tabs 5, 2 and 4, five entries in band order, zero shares included;
	 * caption handlers read them by band index, not by slice position. They stay null until their
	 * setData method first runs.
	 */
	private List<Float> avgs_touziqixian;
	private List<Float> avgs_nianhualilv;
	private List<Float> avgs_jinezhanbi;
	//饼图的数据预处理
	List<String[]> numlistp2_1 = new ArrayList<String[]>();
	/**
	 * Slice-to-source maps. numlistp2_2, _4 and _5 hold the band index of each nonzero slice in
	 * slice order, while numlistp2_1 holds {row index, share} and numlistp2_6 holds {share, row
	 * index} as strings, so the two String[] lists keep their fields in opposite positions.
	 */
	List<Integer> numlistp2_2 = new ArrayList<Integer>();
	List<Integer> numlistp2_4 = new ArrayList<Integer>();
	List<Integer> numlistp2_5 = new ArrayList<Integer>();
	List<String[]> numlistp2_6 = new ArrayList<String[]>();

	/**
	 * Slice palette shared by all five data sets; filled once by initColors before any chart data
	 * is built.
	 */
	ArrayList<Integer> colors = new ArrayList<Integer>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zichan_touzizhanbi);
		// The font has to exist before initViewOfPage2, which passes mTf to the chart and then
		// loads the first tab.
		mTf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
		
		// Colors are filled first because initViewOfPage2 ends by building tab 1's data set, which
		// takes this palette.
		initColors();
		initViewOfPage2();
	}
	/**
	 * Appends ColorFormat.PieColors and then the library's VORDIPLOM_COLORS, so slice 0 gets the
	 * first app color; calling it a second time would double the list.
	 */
	private void initColors() {
		//颜色
		for (int c : ColorFormat.PieColors)
			colors.add(c);

		for (int c : ColorTemplate.VORDIPLOM_COLORS)
			colors.add(c);
	}
	/**
	 * Binds every view, wires the back view and the five tabs to onClick, configures the chart and
	 * then loads tab 1 through TianChongPage2, so tab 1 is what the screen opens on.
	 */
	private void initViewOfPage2() {
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		tv_p2_time = (TextView) findViewById(R.id.tv_p2_time);
		tv_p2_touzijine = (TextView) findViewById(R.id.tv_p2_touzijine);// 投资总额
		tv_p2_touzibishu = (TextView) findViewById(R.id.tv_p2_touzibishu);// 投资笔数
		tv_p2_num = (TextView) findViewById(R.id.tv_p2_num);// 头部数字
		tv_p2_sx1 = (TextView) findViewById(R.id.tv_p2_sx1);
		tv_p2_sx2 = (TextView) findViewById(R.id.tv_p2_sx2);
		tv_p2_sx4 = (TextView) findViewById(R.id.tv_p2_sx4);
		tv_p2_sx5 = (TextView) findViewById(R.id.tv_p2_sx5);
		tv_p2_sx6 = (TextView) findViewById(R.id.tv_p2_sx6);
		rl_p2_sx1 = (RelativeLayout) findViewById(R.id.rl_p2_sx1);
		rl_p2_sx2 = (RelativeLayout) findViewById(R.id.rl_p2_sx2);
		rl_p2_sx4 = (RelativeLayout) findViewById(R.id.rl_p2_sx4);
		rl_p2_sx5 = (RelativeLayout) findViewById(R.id.rl_p2_sx5);
		rl_p2_sx6 = (RelativeLayout) findViewById(R.id.rl_p2_sx6);
		rl_p2_sx1.setOnClickListener(this);
		rl_p2_sx2.setOnClickListener(this);
		rl_p2_sx4.setOnClickListener(this);
		rl_p2_sx5.setOnClickListener(this);
		rl_p2_sx6.setOnClickListener(this);
		iv_p2_sx1 = (ImageView) findViewById(R.id.iv_p2_sx1);
		iv_p2_sx2 = (ImageView) findViewById(R.id.iv_p2_sx2);
		iv_p2_sx4 = (ImageView) findViewById(R.id.iv_p2_sx4);
		iv_p2_sx5 = (ImageView) findViewById(R.id.iv_p2_sx5);
		iv_p2_sx6 = (ImageView) findViewById(R.id.iv_p2_sx6);
		tv_p2_bt_date = (TextView) findViewById(R.id.tv_p2_bt_date);//日期
		tv_p2_bt_jinebishu = (TextView) findViewById(R.id.tv_p2_bt_jinebishu);
		tv_p2_bt_count = (TextView) findViewById(R.id.tv_p2_bt_count);
		tv_p2_nodata = (TextView) findViewById(R.id.tv_p2_nodata);
		
		//饼状图
		chart2_pie = (PieChart) findViewById(R.id.chart2_pie);
	
		chart2_pie.setCenterTextSize(15f);
		// Registers this activity so that onValueSelected runs when a slice is tapped.
		chart2_pie.setOnChartValueSelectedListener(this);
		chart2_pie.setDescription("");
		chart2_pie.setDragDecelerationFrictionCoef(1f);//摩擦系数
		chart2_pie.setCenterTextTypeface(mTf);
		chart2_pie.setDrawHoleEnabled(true);
		// In this chart library both radii are percentages of the chart radius, which leaves a
		// thin translucent ring between 58 and 61 percent around the hole.
		chart2_pie.setHoleRadius(58);//半径表示小圆圈的半径
		chart2_pie.setTransparentCircleRadius(61);//大圆的半径
		chart2_pie.setRotationAngle(0);//旋转角度
		chart2_pie.setRotationEnabled(true);
		chart2_pie.getLegend().setPosition(null);
		// Must stay last: it builds chart data and captions, which need the chart settings and the
		// view references bound above.
		TianChongPage2();
	}

	@Override
	public void onClick(View v) {
		// Each tab case repeats the same steps: highlight its own label, grey the other four, show
		// only its indicator image, retitle tv_p2_touzijine, set click_page2_sx_index, rerun its
		// query, rebuild the chart and select the first slice. The index is set before the rebuild
		// so later taps resolve through the right numlistp2 list.
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.rl_p2_sx1:
			tv_p2_sx1.setTextColor(getResources().getColor(R.color.shenhuang));
			tv_p2_sx2.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx4.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx5.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx6.setTextColor(getResources().getColor(R.color.gray));
			iv_p2_sx1.setVisibility(View.VISIBLE);
			iv_p2_sx2.setVisibility(View.GONE);
			iv_p2_sx4.setVisibility(View.GONE);
			iv_p2_sx5.setVisibility(View.GONE);
			iv_p2_sx6.setVisibility(View.GONE);
			tv_p2_touzijine.setText("投资总额");
			click_page2_sx_index = 1;
			// Assigned before setDataPage2_1_new because that method reads the field, not a
			// parameter.
			page2touzijinelist = Page2ChaXunXS1DTO();
			setDataPage2_1_new();
			if (numlistp2_1.size()>0) {//如果有数据才会触发点击事件，默认选中第一块
				// numlistp2_1.get(0)[0] is the row index of the first month with a nonzero share,
				// not always 0; if row 0 had a zero share the first slice points at row 1.
				page2_pie1_default_Click(Integer.parseInt(numlistp2_1.get(0)[0]));
			}
			break;
		case R.id.rl_p2_sx2:
			tv_p2_sx2.setTextColor(getResources().getColor(R.color.shenhuang));
			tv_p2_sx1.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx4.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx5.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx6.setTextColor(getResources().getColor(R.color.gray));
			iv_p2_sx2.setVisibility(View.VISIBLE);
			iv_p2_sx1.setVisibility(View.GONE);
			iv_p2_sx4.setVisibility(View.GONE);
			iv_p2_sx5.setVisibility(View.GONE);
			iv_p2_sx6.setVisibility(View.GONE);
			tv_p2_touzijine.setText("年化利率");
			click_page2_sx_index = 2;
			// Assigned before setDataPage2_2_new, which reads the field directly and also refills
			// avgs_nianhualilv for the caption step.
			page2jiaquannianhualist = Page2ChaXunXS2DTO();
			setDataPage2_2_new();
			if (numlistp2_2.size()>0) {//如果有数据才会触发点击事件，默认选中第一块
				// numlistp2_2.get(0) is a band number from 0 to 4, passed straight to the handler,
				// which picks that band's row from its five-row label table.
				page2_pie2_default_Click(numlistp2_2.get(0));
			}
			break;
		case R.id.rl_p2_sx4:
			tv_p2_sx4.setTextColor(getResources().getColor(R.color.shenhuang));
			tv_p2_sx1.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx2.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx5.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx6.setTextColor(getResources().getColor(R.color.gray));
			iv_p2_sx4.setVisibility(View.VISIBLE);
			iv_p2_sx1.setVisibility(View.GONE);
			iv_p2_sx2.setVisibility(View.GONE);
			iv_p2_sx5.setVisibility(View.GONE);
			iv_p2_sx6.setVisibility(View.GONE);
			tv_p2_touzijine.setText("金额占比");
			click_page2_sx_index = 4;
			// setDataPage2_1 draws this tab from page2jinezhanbilist, so the assignment must come
			// first.
			page2jinezhanbilist = Page2ChaXunXS4DTO();
			setDataPage2_1();
			if (numlistp2_4.size()>0) {//如果有数据才会触发点击事件，默认选中第一块
				page2_pie3_default_Click(numlistp2_4.get(0));
			}
			break;
		case R.id.rl_p2_sx5:
			tv_p2_sx5.setTextColor(getResources().getColor(R.color.shenhuang));
			tv_p2_sx1.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx2.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx4.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx6.setTextColor(getResources().getColor(R.color.gray));
			iv_p2_sx5.setVisibility(View.VISIBLE);
			iv_p2_sx1.setVisibility(View.GONE);
			iv_p2_sx2.setVisibility(View.GONE);
			iv_p2_sx4.setVisibility(View.GONE);
			iv_p2_sx6.setVisibility(View.GONE);
			tv_p2_touzijine.setText("投资期限");
			click_page2_sx_index = 5;
			page2touziqixianlist = Page2ChaXunXS5DTO();
			// The last argument, from getallcount, is the sum of the five bucket counts and
			// becomes the denominator of every slice share; counts 3, 1, 0, 4 and 2 give 10.
			setDataPage2_2(page2touziqixianlist.size(), 100,
					page2touziqixianlist,getallcount(page2touziqixianlist));
			if (numlistp2_5.size()>0) {//如果有数据才会触发点击事件，默认选中第一块
				page2_pie4_default_Click(numlistp2_5.get(0));
			}
			break;
		case R.id.rl_p2_sx6:
			tv_p2_sx6.setTextColor(getResources().getColor(R.color.shenhuang));
			tv_p2_sx1.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx2.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx4.setTextColor(getResources().getColor(R.color.gray));
			tv_p2_sx5.setTextColor(getResources().getColor(R.color.gray));
			iv_p2_sx6.setVisibility(View.VISIBLE);
			iv_p2_sx1.setVisibility(View.GONE);
			iv_p2_sx2.setVisibility(View.GONE);
			iv_p2_sx4.setVisibility(View.GONE);
			iv_p2_sx5.setVisibility(View.GONE);
			tv_p2_touzijine.setText("还款方式");
			click_page2_sx_index = 6;
			page2touzihuankuanfangshilist = Page2ChaXunXS6DTO();
			// getallcount1 adds the per-type counts, and that total divides each repayment type's
			// count to get its share.
			setDataPage2_3(page2touzihuankuanfangshilist.size(), 100,
					page2touzihuankuanfangshilist,getallcount1(page2touzihuankuanfangshilist));
			if (numlistp2_6.size()>0) {//如果有数据才会触发点击事件，默认选中第一块
				// Element [1] of numlistp2_6's first entry is the row index in
				// page2touzihuankuanfangshilist, since this list stores the share first.
				page2_pie5_default_Click(Integer.parseInt(numlistp2_6.get(0)[1]));
			}
			break;
		default:
			break;
		}
	}

	// page2 的赋值方法
	private void TianChongPage2() {
		// Initial load for tab 1, the same steps as the rl_p2_sx1 case of onClick, plus the
		// date-range header; the tab styling is not touched.
		click_page2_sx_index = 1;
		tv_p2_time.setText(getTime());
		page2touzijinelist = Page2ChaXunXS1DTO();
		setDataPage2_1_new();
		if (numlistp2_1.size()>0) {//如果有数据才会触发点击事件，默认选中第一块
			page2_pie1_default_Click(Integer.parseInt(numlistp2_1.get(0)[0]));
		}

	}

	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
		// e.getXIndex() is the entry's x index. Tabs 1, 2, 4 and 5 create entries whose x index
		// equals the slice position, so it indexes the numlistp2 list and yields the row or band.
		// Example for tab 2: band counts 2, 0, 6, 0, 2 give numlistp2_2 = [0, 2, 4], and tapping
		// the second slice (x index 1) yields band 2.
		switch (click_page2_sx_index) {
		case 1:
				page2_pie1_default_Click(Integer.parseInt(numlistp2_1.get(e.getXIndex())[0]));
			break;
		case 2:
				page2_pie2_default_Click(numlistp2_2.get(e.getXIndex()));
			break;
		case 4:

				page2_pie3_default_Click(numlistp2_4.get(e.getXIndex()));
			break;

		case 5:
				page2_pie4_default_Click(numlistp2_5.get(e.getXIndex()));
			break;
			case 6:
				// For tab 6 setDataPage2_3 gives each entry the source row index as its x index,
				// and that number is used here as a position in numlistp2_6.
				page2_pie5_default_Click(Integer.parseInt(numlistp2_6.get(e.getXIndex())[1]));
			break;

		default:
			break;
		}
	}

	@Override
	public void onNothingSelected() {

	}


	/**
	 * 获得年月
	 */
	public String getTime(){
		// Builds the header range from the same month one year back to the current month.
		// Calendar.MONTH is zero-based, hence the +1: year Y with MONTH 2 yields (Y-1)年3月至Y年3月.
		Calendar cal=Calendar.getInstance();//使用日历类
		int danmgqianyue=cal.get(Calendar.YEAR);
		String str_dangqianyue=danmgqianyue+"年"+(cal.get(Calendar.MONTH)+1)+"月";
		int shangyinianyue=cal.get(Calendar.YEAR)-1;
		String str_shangyinanyue=shangyinianyue+"年"+(cal.get(Calendar.MONTH)+1)+"月";
		String str_shijianwei=str_shangyinanyue+"至"+str_dangqianyue;
		return str_shijianwei;
	}

	/**
	 * Runs one grouped query that returns a row per calendar month ('%Y-%m') in the window. Scalar
	 * subqueries add the window-wide count and amount sum to every row, so each row repeats the
	 * same all_bishu and all_invest. month_jq_rate is an amount-weighted rate: records of 1000 at
	 * 0.10 and 3000 at 0.06 give (100 + 180) / 4000 = 0.07. Null columns become "0".
	 */
	private List<ZiChanPageTwoSX1DTO> Page2ChaXunXS1DTO() {
		//按月统计近一年的投资
		List<ZiChanPageTwoSX1DTO> listdto = new ArrayList<ZiChanPageTwoSX1DTO>();
		// Window used by every query in this class: saveTime, compared as epoch seconds, must be
		// after the first day of the month twelve months back and not after the last day of the
		// current month, both computed in local time.
		String sql="SELECT " +
				"(select count(*) from saveonedto where  strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day'))) as all_bishu," +//全部笔数
				"(select sum(invest_value) from saveonedto where  strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day'))) as all_invest," +//全部金额
				"strftime('%Y-%m',B.saveTime) AS riqi," +//日期
				"sum( B.invest_value) AS month_invest," +//月份投资总额
				"(sum((B.invest_value*B.real_year_rate))/ sum( B.invest_value) )AS month_jq_rate," +//月平均年化收益率
				"COUNT(*) AS month_bishu " +//笔数
				" from saveonedto AS B " +
				" where strftime('%s',B.saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',B.saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) " +
				"group by strftime('%Y-%m',B.saveTime)";
		// The raw results hold a database cursor, so they are closed in the finally block whether
		// or not reading succeeds.
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
		try {
			try {
				List<String[]> resultList = genericRawResult.getResults();
				if (resultList.size() > 0) {
					for (String[] arryString : resultList) {
						ZiChanPageTwoSX1DTO dto = new ZiChanPageTwoSX1DTO();
						dto.setAll_bishu(arryString[0] != null ? arryString[0] : "0");
						dto.setAll_invest(arryString[1] != null ? arryString[1] : "0");
						dto.setRiqi(arryString[2] != null ? arryString[2] : "0");
						dto.setMonth_invest(arryString[3] != null ? arryString[3] : "0");
						dto.setMonth_jq_rate(arryString[4] != null ? arryString[4] : "0");
						dto.setMonth_bishu(arryString[5] != null ? arryString[5] : "0");
						listdto.add(dto);
					}
				}
			} catch (Exception e) {
				// A failure while reading is only printed; the method still returns whatever was
				// added, possibly nothing, and the empty case leads to the no-data view.
				e.printStackTrace();
			}
		}finally {
			try {
				genericRawResult.close();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
		return listdto;
	}
	/**
	 * Returns one row with, for five bands of real_year_rate times 100 (below 5, 5 to under 10, 10
	 * to under 15, 15 to under 20, 20 and up), the record count and the ifnull-guarded amount sum.
	 * With no FROM clause the outer select always yields exactly one row, zeros included, which is
	 * why setDataPage2_2_new also checks all_bishu.
	 */
	private List<ZiChanPageTwoSX2DTO> Page2ChaXunXS2DTO() {
		List<ZiChanPageTwoSX2DTO> listdto = new ArrayList<ZiChanPageTwoSX2DTO>();
		// Band bounds include the lower value and exclude the upper, so a scaled rate of exactly
		// 10 counts in the third band; records with a null rate match no band.
		String sql="select " +
				" (select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and real_year_rate*100<5) as lt5_bishu," +
				"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and real_year_rate*100<5) as lt5_invest," +
				"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and real_year_rate*100>=5 and real_year_rate*100<10) as b5t10_bishu," +
				"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and real_year_rate*100>=5 and real_year_rate*100<10) as b5t10_invest," +
				"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and real_year_rate*100>=10 and real_year_rate*100<15) as b10t15_bishu," +
				"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and real_year_rate*100>=10 and real_year_rate*100<15) as b10t15_invest," +
				"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and real_year_rate*100>=15 and real_year_rate*100<20) as b15t20_bishu," +
				"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and real_year_rate*100>=15 and real_year_rate*100<20) as b15t20_invest," +
				"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and real_year_rate*100>=20 ) as gt20_bishu," +
				"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and real_year_rate*100>=20 ) as gt20_invest";
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
		try {
			try {
				List<String[]> resultList = genericRawResult.getResults();
				if (resultList.size() > 0) {
					for (String[] arryString : resultList) {
						ZiChanPageTwoSX2DTO dto = new ZiChanPageTwoSX2DTO();
						// Counts are parsed to int here, so the DTO's count fields are numbers
						// while the amount fields stay strings.
						dto.setLt5_bishu(Integer.parseInt(arryString[0] != null ? arryString[0] : "0"));
						dto.setLt5_invest(arryString[1] != null ? arryString[1] : "0");
						dto.setB5t10_bishu(Integer.parseInt(arryString[2] != null ? arryString[2] : "0"));
						dto.setB5t10_invest(arryString[3] != null ? arryString[3] : "0");
						dto.setB10t15_bishu(Integer.parseInt(arryString[4] != null ? arryString[4] : "0"));
						dto.setB10t15_invest(arryString[5] != null ? arryString[5] : "0");
						dto.setB15t20_bishu(Integer.parseInt(arryString[6] != null ? arryString[6] : "0"));
						dto.setB15t20_invest(arryString[7] != null ? arryString[7] : "0");
						dto.setGt20_bishu(Integer.parseInt(arryString[8] != null ? arryString[8] : "0"));
						dto.setGt20_invest(arryString[9] != null ? arryString[9] : "0");
						int all_bishu = 0;
						int five_bishu = Integer.parseInt(arryString[0] != null ? arryString[0] : "0");
						int five_10_bishu = Integer.parseInt(arryString[2] != null ? arryString[2] : "0");
						int ten_15_bidhu = Integer.parseInt(arryString[4] != null ? arryString[4] : "0");
						int fifteen_twenty_bishu = Integer.parseInt(arryString[6] != null ? arryString[6] : "0");
						int twenty_bishu = Integer.parseInt(arryString[8] != null ? arryString[8] : "0");

						// The total is computed in Java as the sum of the five band counts; it is
						// the denominator of the rate-band shares and is 0 when no record in the
						// window has a rate.
						all_bishu = five_bishu + five_10_bishu + ten_15_bidhu + fifteen_twenty_bishu;
						all_bishu += twenty_bishu;
						dto.setAll_bishu(all_bishu);
						listdto.add(dto);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}finally {
			try {
				genericRawResult.close();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
		return listdto;
	}
	/**
	 * Same single-row shape as the rate query, banded by invest_value: below 10000, 10000 to under
	 * 100000, 100000 to under 200000, 200000 to under 500000, and 500000 and up. The labels built
	 * in page2_pie3_default_Click follow these thresholds in the same order.
	 */
	private List<ZiChanPageTwoSX4DTO> Page2ChaXunXS4DTO() {
		List<ZiChanPageTwoSX4DTO> listdto = new ArrayList<ZiChanPageTwoSX4DTO>();

		String sql="select " +
				" (select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and invest_value<10000) as lt1w_bishu," +
				"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and invest_value<10000) as lt1w_invest," +
				"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and invest_value>=10000 and invest_value<100000) as b1wt5w_bishu," +
				"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and invest_value>=10000 and invest_value<100000) as b1wt5w_invest," +
				"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and invest_value>=100000 and invest_value<200000) as b5wt10w_bishu," +
				"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and invest_value>=100000 and invest_value<200000) as b5wt10w_invest," +
				"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and invest_value>=200000 and invest_value<500000) as b10wt20w_bishu," +
				"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and invest_value>=200000 and invest_value<500000) as b10wt20w_invest," +
				"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and invest_value>=500000) as gt20w_bishu," +
				"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and invest_value>=500000) as gt20w_invest;";
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
		try {
			try {
				List<String[]> resultList = genericRawResult.getResults();
				if (resultList.size() > 0) {
					for (String[] arryString : resultList) {
						ZiChanPageTwoSX4DTO dto = new ZiChanPageTwoSX4DTO();
						dto.setLt1w_bishu(Integer.parseInt(arryString[0] != null ? arryString[0] : "0"));
						dto.setLt1w_invest(arryString[1] != null ? arryString[1] : "0");
						Log.e("setLt1w_invest",arryString[1]);
						dto.setB1wt5w_bishu(Integer.parseInt(arryString[2] != null ? arryString[2] : "0"));
						dto.setB1wt5w_invest(arryString[3] != null ? arryString[3] : "0");
						Log.e("setB1wt5w_invest",arryString[3]);
						dto.setB5wt10w_bishu(Integer.parseInt(arryString[4] != null ? arryString[4] : "0"));
						dto.setB5wt10w_invest(arryString[5] != null ? arryString[5] : "0");
						Log.e("setB5wt10w_invest",arryString[5]);
						dto.setB10wt20w_bishu(Integer.parseInt(arryString[6] != null ? arryString[6] : "0"));
						dto.setB10wt20w_invest(arryString[7] != null ? arryString[7] : "0");
						Log.e("setB10wt20w_invest",arryString[7]);
						dto.setGt20w_bishu(Integer.parseInt(arryString[8] != null ? arryString[8] : "0"));
						dto.setGt20w_invest(arryString[9] != null ? arryString[9] : "0");
						Log.e("setGt20w_invest",arryString[9]);
						//总笔数
						int all_bishu = 0;
						int five_bishu = Integer.parseInt(arryString[0] != null ? arryString[0] : "0");
						int five_10_bishu = Integer.parseInt(arryString[2] != null ? arryString[2] : "0");
						int ten_15_bidhu = Integer.parseInt(arryString[4] != null ? arryString[4] : "0");
						int fifteen_twenty_bishu = Integer.parseInt(arryString[6] != null ? arryString[6] : "0");
						int twenty_bishu = Integer.parseInt(arryString[8] != null ? arryString[8] : "0");

						// Same five-count total as in the rate query, stored as the denominator
						// for the amount-band shares.
						all_bishu = five_bishu + five_10_bishu + ten_15_bidhu + fifteen_twenty_bishu;
						all_bishu += twenty_bishu;
						dto.setAll_bishu(all_bishu);
						listdto.add(dto);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}finally {
			try {
				genericRawResult.close();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
		return listdto;
	}

	/**
	 * Runs five single-row aggregate queries, one per term bucket, and appends one DTO per bucket
	 * in fixed order, labelled from under one month to over twelve months. setDataPage2_2 reads
	 * positions 0 to 4 directly, so this order is the slice order and the list needs all five
	 * entries.
	 */
	private List<ZiChanPageTwoSX5DTO> Page2ChaXunXS5DTO() {
		List<ZiChanPageTwoSX5DTO> listdto = new ArrayList<ZiChanPageTwoSX5DTO>();

		// The limit column is backquoted because limit is an SQL keyword. Rows with limitType 5
		// are bucketed at 30, 90, 180 and 360, rows with limitType 6 at 1 to 3, 4 to 6, 7 to 12
		// and above 12; only limitType 5 rows reach this first bucket, and other limitType values
		// fall in no bucket.
		String sql="SELECT count(*) as all_count," +
				"ifnull(sum(invest_value),0) as all_invest_value " +
				"FROM saveonedto" +
				"  WHERE  strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and  limitType=5 and `limit` < 30";//1个月以下
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);

		// AND binds tighter than OR in SQLite, which is why the time window is repeated inside
		// each OR branch; without it in one branch, that branch's rows from any date would be
		// counted. BETWEEN includes both ends, so a limit of 90 lands here and 91 in the next
		// bucket.
		String sql1="SELECT count(*) as all_count," +
				"ifnull(sum(invest_value),0) as all_invest_value " +
				"FROM saveonedto WHERE strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and limitType=6 and `limit` between 1 and 3 or strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and limitType=5 and `limit` between 30 and 90";//1-3个月
		GenericRawResults<String[]> genericRawResult1 = QueryBySqlUtil.getSumByCloum(sql1, YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);

		String sql2="SELECT count(*) as all_count," +
				"ifnull(sum(invest_value),0) as all_invest_value " +
				" FROM saveonedto " +
				" WHERE strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and limitType=6 and `limit` between 4 and 6 or strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and limitType=5 and `limit` between 91 and 180";//4-6个月
		GenericRawResults<String[]> genericRawResult2 = QueryBySqlUtil.getSumByCloum(sql2, YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);

		String sql3="SELECT count(*) as all_count," +
				"ifnull(sum(invest_value),0) as all_invest_value " +
				" FROM saveonedto " +
				" WHERE strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and limitType=6 and `limit` between 7 and 12  or strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and limitType=5 and `limit` between 181 and 360";//7-12个月
		GenericRawResults<String[]> genericRawResult3 = QueryBySqlUtil.getSumByCloum(sql3, YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);

		String sql4="SELECT count(*) as all_count," +
				"ifnull(sum(invest_value),0) as all_invest_value " +
				"FROM saveonedto " +
				" WHERE strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and limitType=6 and `limit` >12 or strftime('%s',saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) and limitType=5 and `limit` > 360";//12个月以上
		GenericRawResults<String[]> genericRawResult4 = QueryBySqlUtil.getSumByCloum(sql4, YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
		try {
			try {
				// No GROUP BY is used, so each of these result sets holds a single row, zero
				// counts included.
				List<String[]> resultList = genericRawResult.getResults();
				if (resultList.size() > 0) {
					for (String[] arryString : resultList) {
						ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
						dto.setAll_count(arryString[0] != null ? arryString[0] : "0");
						dto.setAll_invest_value(arryString[1] != null ? arryString[1] : "0");
						dto.setType("1个月以下");
						listdto.add(dto);
					}
				}
				List<String[]> resultList1 = genericRawResult1.getResults();
				if (resultList.size() > 0) {
					for (String[] arryString : resultList1) {
						ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
						dto.setAll_count(arryString[0] != null ? arryString[0] : "0");
						dto.setAll_invest_value(arryString[1] != null ? arryString[1] : "0");
						dto.setType("1-3个月");
						listdto.add(dto);
					}
				}
				List<String[]> resultList2 = genericRawResult2.getResults();
				if (resultList.size() > 0) {
					for (String[] arryString : resultList2) {
						ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
						dto.setAll_count(arryString[0] != null ? arryString[0] : "0");
						dto.setAll_invest_value(arryString[1] != null ? arryString[1] : "0");
						dto.setType("4-6个月");
						listdto.add(dto);
					}
				}
				List<String[]> resultList3 = genericRawResult3.getResults();
				if (resultList.size() > 0) {
					for (String[] arryString : resultList3) {
						ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
						dto.setAll_count(arryString[0] != null ? arryString[0] : "0");
						dto.setAll_invest_value(arryString[1] != null ? arryString[1] : "0");
						dto.setType("7-12个月");
						listdto.add(dto);
					}
				}
				List<String[]> resultList4 = genericRawResult4.getResults();
				if (resultList.size() > 0) {
					for (String[] arryString : resultList4) {
						ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
						dto.setAll_count(arryString[0] != null ? arryString[0] : "0");
						dto.setAll_invest_value(arryString[1] != null ? arryString[1] : "0");
						dto.setType("12个月以上");
						listdto.add(dto);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}finally {
			try {
				// All five result sets are closed here, in the order they were opened.
				genericRawResult.close();
				genericRawResult1.close();
				genericRawResult2.close();
				genericRawResult3.close();
				genericRawResult4.close();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
		return listdto;
	}
	/**
	 * Groups the window's records by back_type, one row per distinct code with its amount sum and
	 * record count. Unlike the other queries, values are stored without "0" defaults, and rows
	 * keep the order SQLite returns the groups in, which becomes the slice order for tab 6.
	 */
	private List<ZiChanPageTwoSX6DTO> Page2ChaXunXS6DTO() {
		List<ZiChanPageTwoSX6DTO> listdto = new ArrayList<ZiChanPageTwoSX6DTO>();
		//按还款方式分组统计金额和条数
		String sql="SELECT b.back_type," +
				"sum(B.invest_value) as invest_value," +
				"count(*) AS back_type_count " +
				"FROM saveonedto AS B  WHERE strftime('%s',B.saveTime)> strftime('%s',date('now','localtime','start of month','-12 month')) and strftime('%s',B.saveTime)<= strftime('%s',date('now','localtime','start of month','1 month','-1 day')) group by B.back_type";
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
		try {
			try {
				List<String[]> resultList = genericRawResult.getResults();
				if (resultList.size() > 0) {
					for (String[] arryString : resultList) {
						ZiChanPageTwoSX6DTO dto = new ZiChanPageTwoSX6DTO();
						dto.setBack_type(arryString[0]);
						dto.setInvest_value(arryString[1]);
						dto.setBack_type_count(arryString[2]);
						listdto.add(dto);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}finally {
			try {
				genericRawResult.close();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
		return listdto;
	}
	// xs1的赋值方法
	private void setDataPage2_1_new() {
		// Cleared first so a caption from the previous tab is not left in the centre when this tab
		// has no data.
		chart2_pie.setCenterText("");
		if (page2touzijinelist.size() != 0) {
			HaveData_page2(true);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			// Cleared before refilling because onValueSelected reads this list; entries left from
			// an earlier load would send taps to the wrong row.
			numlistp2_1.clear();
			for (int i = 0; i < page2touzijinelist.size(); i++) {
				// A month's share is its amount divided by the window total. Example: a total of
				// 10000 with months of 2500, 0 and 7500 yields entries {"0","0.25"} and
				// {"2","0.75"}, so slice 1 maps back to row 2.
				double jine_b=Double.parseDouble(page2touzijinelist.get(i).getMonth_invest());
				double jine_f=Double.parseDouble(page2touzijinelist.get(i).getAll_invest());//总金额
				float avg=(float) (jine_b/jine_f);
				Log.e("avg",avg+"");
				// Zero-share months get no slice and no entry, which is why slice positions and
				// row indexes can differ.
				if (avg != 0) {
					String[] str={i+"",avg+""};
					numlistp2_1.add(str);
				}
			}
			for (int j = 0; j < numlistp2_1.size(); j++) {
				// Each share is read back from its string form; x labels stay empty because the
				// captions are shown outside the chart.
				yVals1.add(new Entry(Float.parseFloat(numlistp2_1.get(j)[1]), j));//最后一个参数为X轴索引
				xVals.add("");
			}
			PieDataSet dataSet = new PieDataSet(yVals1, "投资总额");
			dataSet.setSliceSpace(3f);
			dataSet.setSelectionShift(5f);
			dataSet.setColors(colors);
			PieData data = new PieData(xVals, dataSet);
			// A percent formatter is attached, though slice values are not drawn because
			// setDrawValues(false) follows.
			data.setValueFormatter(new PercentFormatter());
			data.setDrawValues(false);
			//加载数据
			chart2_pie.setData(data);
			//不会触发onSelectValue
			chart2_pie.highlightValues(null);
			// undo all highlights
			chart2_pie.invalidate();
		} else {
			HaveData_page2(false);
		}
	}
	// xs2的赋值方法
	private void setDataPage2_2_new() {
		chart2_pie.setCenterText("");
		// The all_bishu check is needed because the rate query returns a row even when nothing
		// matches; without it every share would be 0 divided by 0.
		if (page2jiaquannianhualist.size() != 0 && page2jiaquannianhualist.get(0).getAll_bishu() != 0) {
			HaveData_page2(true);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			//定义自定义标签的饼图存放的数组
			ArrayList<String> xVals = new ArrayList<String>();
			avgs_nianhualilv = new ArrayList<Float>();
			numlistp2_2.clear();
			//按照加权年化利率分布
			float avg0 = (float) ((double)page2jiaquannianhualist.get(0).getLt5_bishu()/page2jiaquannianhualist.get(0).getAll_bishu());
			float avg1 = (float) ((double)page2jiaquannianhualist.get(0).getB5t10_bishu()/page2jiaquannianhualist.get(0).getAll_bishu());
			float avg2 = (float) ((double)page2jiaquannianhualist.get(0).getB10t15_bishu()/page2jiaquannianhualist.get(0).getAll_bishu());
			float avg3 = (float) ((double)page2jiaquannianhualist.get(0).getB15t20_bishu()/page2jiaquannianhualist.get(0).getAll_bishu());
			float avg4 = (float) ((double)page2jiaquannianhualist.get(0).getGt20_bishu()/page2jiaquannianhualist.get(0).getAll_bishu());
			avgs_nianhualilv.add(avg0);
			avgs_nianhualilv.add(avg1);
			avgs_nianhualilv.add(avg2);
			avgs_nianhualilv.add(avg3);
			avgs_nianhualilv.add(avg4);
			//去除数据为0的情况
			for (int i = 0; i < 5; i++) {
				if (avgs_nianhualilv.get(i)!=0) {
					numlistp2_2.add(i);
				}
			}
			//有数据的饼重新画
			for (int j = 0; j < numlistp2_2.size(); j++) {
				// Slice j takes the share of band numlistp2_2.get(j); giving it x index j is what
				// lets onValueSelected recover the band.
				yVals1.add(new Entry(avgs_nianhualilv.get(numlistp2_2.get(j)), j));//最后一个参数为X轴索引
				xVals.add("");//自定义标签
			}
			PieDataSet dataSet = new PieDataSet(yVals1, "年化利率");
			dataSet.setSliceSpace(3f);
			dataSet.setSelectionShift(5f);
			dataSet.setColors(colors);
			PieData data = new PieData(xVals, dataSet);
			data.setDrawValues(false);
			//加载数据
			chart2_pie.setData(data);
			chart2_pie.highlightValues(null);
			chart2_pie.invalidate();
		} else {
			HaveData_page2(false);
		}
	}
	// xs4的赋值方法
	private void setDataPage2_1() {
		chart2_pie.setCenterText("");
		// As with the rate tab, the single-row query always yields a row, so a zero all_bishu is
		// what marks the no-data case.
		if (page2jinezhanbilist.size() != 0 && page2jinezhanbilist.get(0).getAll_bishu() != 0) {
			HaveData_page2(true);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			avgs_jinezhanbi = new ArrayList<Float>();
			numlistp2_4.clear();
			// Shares are record counts per amount band divided by the total count.
			float avg0 = (float) ((double)page2jinezhanbilist.get(0).getLt1w_bishu()/page2jinezhanbilist.get(0).getAll_bishu());
			float avg1 = (float) ((double)page2jinezhanbilist.get(0).getB1wt5w_bishu()/page2jinezhanbilist.get(0).getAll_bishu());
			float avg2 = (float) ((double)page2jinezhanbilist.get(0).getB5wt10w_bishu()/page2jinezhanbilist.get(0).getAll_bishu());
			float avg3 = (float) ((double)page2jinezhanbilist.get(0).getB10wt20w_bishu()/page2jinezhanbilist.get(0).getAll_bishu());
			float avg4 = (float) ((double)page2jinezhanbilist.get(0).getGt20w_bishu()/page2jinezhanbilist.get(0).getAll_bishu());
			avgs_jinezhanbi.add(avg0);
			avgs_jinezhanbi.add(avg1);
			avgs_jinezhanbi.add(avg2);
			avgs_jinezhanbi.add(avg3);
			avgs_jinezhanbi.add(avg4);

			//去除数据为0的情况
			for (int i = 0; i < 5; i++) {
				if (avgs_jinezhanbi.get(i)!=0) {
					numlistp2_4.add(i);
				}
			}
			// Slice n carries the share of band numlistp2_4.get(n) with x index n, the same scheme
			// as the rate tab.
			for (int j = 0; j < numlistp2_4.size(); j++) {
				yVals1.add(new Entry(avgs_jinezhanbi.get(numlistp2_4.get(j)), j));
				xVals.add("");
			}
			PieDataSet dataSet = new PieDataSet(yVals1, "金额占比");
			dataSet.setSliceSpace(3f);
			dataSet.setSelectionShift(5f);
			dataSet.setColors(colors);

			PieData data = new PieData(xVals, dataSet);
			data.setDrawValues(false);

			chart2_pie.setData(data);
			chart2_pie.highlightValues(null);
			// undo all highlights
			chart2_pie.invalidate();
		} else {
			HaveData_page2(false);
		}
	}
	// xs5的赋值方法
	/**
	 * @param count
	 *            数据条数
	 * @param range
	 *            区域大小范围 比如：100,代表是百分比
	 * @param page2touziqixianlist2
	 *            显示的数据列表
	 * @param allcount
	 *            总笔数
	 */
	private void setDataPage2_2(int count, float range,List<ZiChanPageTwoSX5DTO> page2touziqixianlist2, double allcount) {
		chart2_pie.setCenterText("");
		// Reads the field directly; onClick passes that same list as the third argument.
		if (page2touziqixianlist.size() != 0 && allcount != 0) {
			HaveData_page2(true);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			//每一档笔数所占比例
			avgs_touziqixian = new ArrayList<Float>();
			// Positions 0 to 4 are read without a size check, relying on Page2ChaXunXS5DTO
			// producing all five bucket rows. Counts 3, 1, 0, 4 and 2 over allcount 10 give shares
			// 0.3, 0.1, 0, 0.4 and 0.2.
			float avg0 = (float) (Double.parseDouble(page2touziqixianlist.get(0).getAll_count())/allcount);
			float avg1 = (float) (Double.parseDouble(page2touziqixianlist.get(1).getAll_count())/allcount);
			float avg2 = (float) (Double.parseDouble(page2touziqixianlist.get(2).getAll_count())/allcount);
			float avg3 = (float) (Double.parseDouble(page2touziqixianlist.get(3).getAll_count())/allcount);
			float avg4 = (float) (Double.parseDouble(page2touziqixianlist.get(4).getAll_count())/allcount);
			avgs_touziqixian.add(avg0);
			avgs_touziqixian.add(avg1);
			avgs_touziqixian.add(avg2);
			avgs_touziqixian.add(avg3);
			avgs_touziqixian.add(avg4);
			numlistp2_5.clear();
			//去除数据为0的情况
			for (int i = 0; i < avgs_touziqixian.size(); i++) {
				if (avgs_touziqixian.get(i)!=0) {
					numlistp2_5.add(i);
				}
			}

			for (int n = 0; n < numlistp2_5.size(); n++) {
				yVals1.add(new Entry(avgs_touziqixian.get(numlistp2_5.get(n)), n));
				xVals.add("");
			}
			PieDataSet dataSet = new PieDataSet(yVals1, "投资期限");
			dataSet.setSliceSpace(3f);
			dataSet.setSelectionShift(5f);
			dataSet.setColors(colors);

			PieData data = new PieData(xVals, dataSet);
			data.setDrawValues(false);

			chart2_pie.setData(data);
			chart2_pie.highlightValues(null);
			// undo all highlights
			chart2_pie.invalidate();
		} else {
			HaveData_page2(false);
		}
	}

	// xs6的赋值方法
	private void setDataPage2_3(int count, float range,List<ZiChanPageTwoSX6DTO> datalist,int allcount) {
		chart2_pie.setCenterText("");
		if (page2touzihuankuanfangshilist.size() != 0) {
			HaveData_page2(true);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			numlistp2_6.clear();
			for (int i = 0; i < page2touzihuankuanfangshilist.size(); i++) {
				// A missing count string skips the row; otherwise the share is the count divided
				// by allcount, and a nonzero share is stored as {share, row index}. Type counts 6
				// and 4 out of 10 give {"0.6","0"} and {"0.4","1"}.
				String fenzi_str=page2touzihuankuanfangshilist.get(i).getBack_type_count();//分子 条数
				if (!TextUtils.isEmpty(fenzi_str)) {
					double fenzi=Double.parseDouble(fenzi_str);
					float baifenbi = (float) (fenzi/allcount);
					if (baifenbi != 0) {
						String[] str={baifenbi+"",i+""};
						numlistp2_6.add(str);
					}
				}
			}

			for (int j = 0; j < numlistp2_6.size(); j++) {
				// Unlike the other tabs, the x index here is the row index taken from the entry,
				// not the slice position j; the two are the same number only while no row has been
				// dropped.
				yVals1.add(new Entry(Float.parseFloat(numlistp2_6.get(j)[0]),Integer.parseInt(numlistp2_6.get(j)[1])));//第二个参数为X轴索引
				xVals.add("");
			}
			PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
			dataSet.setSliceSpace(3f);
			dataSet.setSelectionShift(5f);
			dataSet.setColors(colors);
			PieData data = new PieData(xVals, dataSet);
			data.setDrawValues(false);
			//加载数据
			chart2_pie.setData(data);
			chart2_pie.highlightValues(null);
			// undo all highlights
			chart2_pie.invalidate();
		} else {
			HaveData_page2(false);
		}
	}

	// 点击xs1饼图的部分
	//"饼图点击事件,根据index确定点击哪一块Select
	private void page2_pie1_default_Click(int i) {
		// i is a row index into page2touzijinelist, recovered from numlistp2_1.
		ZiChanPageTwoSX1DTO dto1 = page2touzijinelist.get(i);
		handlepage2_sx1_toview(dto1,i);
	}

	// 点击xs2饼图的部分"饼图点击事件
	private void page2_pie2_default_Click(int i) {
		// Builds a five-row table, one per rate band in band order, each holding {label, amount
		// sum, count}; the band index i picks the row to show. This order has to match the query's
		// columns and avgs_nianhualilv.
		List<String[]> page2Str = new ArrayList<String[]>();
		String[] strs = new String[] { "5%以下",
				page2jiaquannianhualist.get(0).getLt5_invest(),
				page2jiaquannianhualist.get(0).getLt5_bishu() + "" };
		Log.e("5", strs[1] + "..." + strs[2]);
		page2Str.add(strs);

		strs = new String[] { "5%-10%",
				page2jiaquannianhualist.get(0).getB5t10_invest(),
				page2jiaquannianhualist.get(0).getB5t10_bishu() + "" };
		Log.e("5-10", strs[1] + "..." + strs[2]);
		page2Str.add(strs);
		strs = new String[] { "10%-15%",
				page2jiaquannianhualist.get(0).getB10t15_invest(),
				page2jiaquannianhualist.get(0).getB10t15_bishu() + "" };
		Log.e("10-15", strs[1] + "..." + strs[2]);
		page2Str.add(strs);
		strs = new String[] { "15%-20%",
				page2jiaquannianhualist.get(0).getB15t20_invest(),
				page2jiaquannianhualist.get(0).getB15t20_bishu() + "" };
		Log.e("15-20", strs[1] + "..." + strs[2]);
		page2Str.add(strs);
		strs = new String[] { "20%以上",
				page2jiaquannianhualist.get(0).getGt20_invest(),
				page2jiaquannianhualist.get(0).getGt20_bishu() + "" };
		Log.e("20", strs[1] + "..." + strs[2]);
		page2Str.add(strs);

		handlepage2_sx2_toview(page2Str,i);
	}

	// 点击xs4饼图的部分"饼图点击事件
	private void page2_pie3_default_Click(int i) {
		// The same five-row {label, amount, count} table for the amount bands, in the threshold
		// order of Page2ChaXunXS4DTO.
		List<String[]> page2Str_sx4 = new ArrayList<String[]>();
		String[] strs_sx = new String[] { "1万以下",
				page2jinezhanbilist.get(0).getLt1w_invest(),
				page2jinezhanbilist.get(0).getLt1w_bishu() + "" };
		page2Str_sx4.add(strs_sx);

		strs_sx = new String[] { "1-10万",
				page2jinezhanbilist.get(0).getB1wt5w_invest(),
				page2jinezhanbilist.get(0).getB1wt5w_bishu() + "" };
		page2Str_sx4.add(strs_sx);

		strs_sx = new String[] { "10-20万",
				page2jinezhanbilist.get(0).getB5wt10w_invest(),
				page2jinezhanbilist.get(0).getB5wt10w_bishu() + "" };
		page2Str_sx4.add(strs_sx);

		strs_sx = new String[] { "20-50万",
				page2jinezhanbilist.get(0).getB10wt20w_invest(),
				page2jinezhanbilist.get(0).getB10wt20w_bishu() + "" };
		page2Str_sx4.add(strs_sx);

		strs_sx = new String[] { "50万以上",
				page2jinezhanbilist.get(0).getGt20w_invest(),
				page2jinezhanbilist.get(0).getGt20w_bishu() + "" };
		page2Str_sx4.add(strs_sx);

		handlepage2_sx3_toview(page2Str_sx4,i);
	}

	// 点击xs5饼图的部分"饼图点击事件
	private void page2_pie4_default_Click(int i) {
		// i is the bucket position 0 to 4, which is also the row index because the term list holds
		// the buckets in query order.
		ZiChanPageTwoSX5DTO dto5 = page2touziqixianlist.get(i);
		handlepage2_sx5_toview(dto5,i);
	}

	// 点击xs6饼图的部分"饼图点击事件
	private void page2_pie5_default_Click(int i) {
		// i is used as a row index into page2touzihuankuanfangshilist.
		ZiChanPageTwoSX6DTO dto6 = page2touzihuankuanfangshilist.get(i);
		handlepage2_sx6_toview(dto6,i);
	}

	/**
	 * Switches between the chart and the no-data text; in the empty case it also resets the
	 * captions and top counter through handlepage2_nodata, so nothing from the previous tab stays
	 * visible.
	 */
	public void HaveData_page2(Boolean have) {
		if (have) {
			chart2_pie.setVisibility(View.VISIBLE);
			tv_p2_nodata.setVisibility(View.GONE);
		} else {
			chart2_pie.setVisibility(View.GONE);
			tv_p2_nodata.setVisibility(View.VISIBLE);
			tv_p2_touzibishu.setText("0");
			handlepage2_nodata();
		}
	}

	private void handlepage2_sx1_toview(ZiChanPageTwoSX1DTO dto1,int i) {
		// Only this tab's handler makes the date caption visible; the other handlers only change
		// its text.
		tv_p2_bt_date.setVisibility(View.VISIBLE);
		String date = dto1.getRiqi();
		// A month's share of the window total: 2500 out of 10000 gives 0.25, shown in the centre
		// as 25 with the app's shared number format, followed by "%".
		float baifenbi=(float) (Double.parseDouble(dto1.getMonth_invest())/Double.parseDouble(dto1.getAll_invest()));
		if (!TextUtils.isEmpty(date)) {
			tv_p2_bt_date.setText(date);
		}

		String bishu=dto1.getMonth_bishu();
		if (!TextUtils.isEmpty(bishu)) {
			tv_p2_bt_jinebishu.setText("投资总额(" + bishu + "笔)");
		}
		String jine = dto1.getMonth_invest();
		if (!TextUtils.isEmpty(jine)) {
			tv_p2_bt_count
					.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(jine)));
		}

		chart2_pie
				.setCenterText(date
						+ "\n"
						+ YuMiTouShouApplication.getMyformat().format((float) (baifenbi*100))
						+ "%");
		// The top counter is the sum of monthly counts, and tv_p2_num shows all_invest from row 0,
		// which every row repeats.
		tv_p2_touzibishu.setText(pageTwoTopSize1() + "笔");
		tv_p2_num.setText(YuMiTouShouApplication.getMyformat().format(
				Double.parseDouble(page2touzijinelist.get(0).getAll_invest())));

	}

	/**
	 * index is a band number from 0 to 4; row element [0] is the label, [1] the amount and [2] the
	 * count. The share comes from avgs_nianhualilv, which setDataPage2_2_new fills and which is
	 * null before that method has first run.
	 */
	private void handlepage2_sx2_toview(List<String[]> page2Str,int index) {
		tv_p2_bt_jinebishu.setText("投资总额(" + page2Str.get(index)[2] + "笔)");
		String title=page2Str.get(index)[0];
		float zhanbi = avgs_nianhualilv.get(index);
		Log.e("zhanbi",zhanbi+"..."+index);
		if (!TextUtils.isEmpty(title)) {
			tv_p2_bt_date.setText(title);
		}
		String jine = page2Str.get(index)[1];
		Log.e("金额",jine);
		if (!TextUtils.isEmpty(jine)) {
			tv_p2_bt_count
					.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(jine)));
		}

		chart2_pie
				.setCenterText(title
						+ "\n"
						+ YuMiTouShouApplication.getMyformat().format((float) (zhanbi*100))
						+ "%");
		// pageTwoTopSize2 gives the one row's all_bishu, the total of all five bands.
		tv_p2_touzibishu.setText(pageTwoTopSize2() + "笔");
	}

	/**
	 * Same layout as the rate caption, with the share taken by band number from avgs_jinezhanbi.
	 */
	private void handlepage2_sx3_toview(List<String[]> page2Str_sx4,int xIndex) {
		tv_p2_bt_jinebishu.setText("投资总额(" + page2Str_sx4.get(xIndex)[2] + "笔)");
		String title=page2Str_sx4.get(xIndex)[0];
		float zhanbi = avgs_jinezhanbi.get(xIndex);
		if (!TextUtils.isEmpty(title)) {
			tv_p2_bt_date.setText(title);
		}
		String jine = page2Str_sx4.get(xIndex)[1];
		if (!TextUtils.isEmpty(jine)) {
			tv_p2_bt_count
					.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(jine)));
		}

		chart2_pie
				.setCenterText(title
						+ "\n"
						+ YuMiTouShouApplication.getMyformat().format((float) (zhanbi*100))
						+ "%");
		tv_p2_touzibishu.setText(pageTwoTopSize4() + "笔");
	}

	private void handlepage2_sx5_toview(ZiChanPageTwoSX5DTO dto5, int i) {
		// The count is read from the list at i, the same row as dto5, and the share comes from
		// avgs_touziqixian at that bucket position.
		tv_p2_bt_jinebishu.setText("投资总额(" + page2touziqixianlist.get(i).getAll_count() + "笔)");
		String title=dto5.getType();
		float zanbi = avgs_touziqixian.get(i);
		if (!TextUtils.isEmpty(title)) {
			tv_p2_bt_date.setText(title);
		}
		String jine = dto5.getAll_invest_value();
		if (!TextUtils.isEmpty(jine)) {
			tv_p2_bt_count
					.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(jine)));
		}

		chart2_pie
				.setCenterText(title
						+ "\n"
						+ YuMiTouShouApplication.getMyformat().format((float) (zanbi*100))
						+ "%");
		tv_p2_touzibishu.setText(pageTwoTopSize5() + "笔");
	}

	private void handlepage2_sx6_toview(ZiChanPageTwoSX6DTO dto6, int i) {
		// An empty count is shown as "0". The share is read from numlistp2_6 at position i, the
		// same number that picked dto6, and element [0] of that entry is the share.
		tv_p2_bt_jinebishu.setText("投资总额("
				+ (TextUtils.isEmpty(dto6.getBack_type_count()) ? "0" : dto6
				.getBack_type_count()) + "笔)");
		float zanbi = Float.parseFloat(numlistp2_6.get(i)[0]);
		// back_type is parsed as an int, and a non-numeric value throws here. A code outside 100
		// to 107 gives an empty title, which leaves the previous text in tv_p2_bt_date.
		String title = geteHKtype(Integer.parseInt(dto6.getBack_type()));
		if (!TextUtils.isEmpty(title)) {
			tv_p2_bt_date.setText(title);
		}
		String jine = dto6.getInvest_value();
		if (!TextUtils.isEmpty(jine)) {
			tv_p2_bt_count
					.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(jine)));
		}

		chart2_pie
				.setCenterText(title
						+ "\n"
						+ YuMiTouShouApplication.getMyformat().format((float) (zanbi*100))
						+ "%");
		tv_p2_touzibishu.setText(pageTwoTopSize6() + "笔");
	}
	/**
	 * 当没数据时
	 */
	private void handlepage2_nodata() {
		// Empties every caption and the centre text, sets the top count to "0笔" and clears
		// tv_p2_num, since there is no total to show.
		tv_p2_bt_jinebishu.setText("");
		tv_p2_bt_date.setText("");
		tv_p2_bt_count.setText("");
		chart2_pie.setCenterText("");
		tv_p2_touzibishu.setText("0笔");
		tv_p2_num.setText("");
	}
	/**
	 * Sum of monthly counts; rows built by Page2ChaXunXS1DTO hold "0" rather than null, so each
	 * parse gets a number string.
	 */
	public int pageTwoTopSize1() {
		int result = 0;
		for (ZiChanPageTwoSX1DTO dto : page2touzijinelist) {
			result += Integer.parseInt(dto.getMonth_bishu());
		}
		return result;
	}
	/**
	 * The rate list holds at most one row, so this is that row's all_bishu, or 0 when the list is
	 * empty.
	 */
	public int pageTwoTopSize2() {
		int result = 0;
		for (ZiChanPageTwoSX2DTO dto : page2jiaquannianhualist) {
			result +=dto.getAll_bishu();
		}
		return result;
	}
	/**
	 * Likewise at most one row, giving the total count across the five amount bands.
	 */
	public int pageTwoTopSize4() {
		int result = 0;
		for (ZiChanPageTwoSX4DTO dto : page2jinezhanbilist) {
			result +=dto.getAll_bishu();
		}
		return result;
	}
	/**
	 * Sums the five bucket counts, parsed from strings; for the same list it matches getallcount
	 * whenever no count is empty.
	 */
	public int pageTwoTopSize5() {
		int result = 0;
		for (ZiChanPageTwoSX5DTO dto : page2touziqixianlist) {
			result += Integer.parseInt(dto
					.getAll_count());
		}
		return result;
	}
	/**
	 * Adds back_type_count over every repayment-type row; these strings are stored without a "0"
	 * default.
	 */
	public int pageTwoTopSize6() {
		int result = 0;
		for (ZiChanPageTwoSX6DTO dto : page2touzihuankuanfangshilist) {
			result += Integer.parseInt(dto
					.getBack_type_count());
		}
		return result;
	}
	/**
	 * Total amount over the five rate bands; each band sum is ifnull-guarded in the query, so
	 * every part parses. Records with a null rate are in no band and are left out.
	 */
	public double getPageTwoJqnh() {
		double result = 0;
		for (ZiChanPageTwoSX2DTO dto : page2jiaquannianhualist) {
			result += Double.parseDouble(dto
					.getLt5_invest())
					+ Double.parseDouble(dto
					.getB5t10_invest())
					+ Double.parseDouble(dto
					.getB10t15_invest())
					+ Double.parseDouble(dto
					.getB15t20_invest())
					+ Double.parseDouble(dto
					.getGt20_invest());
		}
		return result;
	}
	/**
	 * Total amount over the five amount bands of row 0; get(0) needs the list to be non-empty.
	 */
	public double getPageTwoJezb() {
		double result = 0;
		ZiChanPageTwoSX4DTO dto=page2jinezhanbilist.get(0);
		Log.e("dto.getLt1w_invest()",dto.getLt1w_invest()+"");
		Log.e("dto.getB1wt5w_invest()",dto.getB1wt5w_invest()+"");
		Log.e("dto.getB5wt10w_invest()",dto.getB5wt10w_invest()+"");
		Log.e("dto.getB10wt20w_invest()",dto.getB10wt20w_invest()+"");
		Log.e("dto.getGt20w_invest()",dto.getGt20w_invest()+"");
		result += Double.parseDouble(dto
				.getLt1w_invest())
				+ Double.parseDouble(dto
				.getB1wt5w_invest())
				+ Double.parseDouble(dto
				.getB5wt10w_invest())
				+ Double.parseDouble(dto
				.getB10wt20w_invest())
				+ Double.parseDouble(dto
				.getGt20w_invest());

		return result;
	}
	public double getPageTwoTZQX() {
		double result = 0;
		// Adds the amount sum of each term bucket.
		for (ZiChanPageTwoSX5DTO dto : page2touziqixianlist) {
			result += Double.parseDouble(dto
					.getAll_invest_value());
		}
		return result;
	}
	public double getPageTwoHKFS() {
		double result = 0;
		// Adds the amount sum of each repayment type.
		for (ZiChanPageTwoSX6DTO dto : page2touzihuankuanfangshilist) {
			result += Double.parseDouble(dto
					.getInvest_value());
		}
		return result;
	}
	/**
	 * 回款方式类型码转类型文字
	 */
	public String geteHKtype(int index) {
		String result = "";
		// Each of the codes 100 through 107 maps to one repayment label; other codes keep the
		// empty result.
		switch (index) {
		case 100:
			result = "到期还本息";
			break;
		case 101:
			result = "按月付息，到期还本";
			break;
		case 102:
			result = "等额本息";
			break;
		case 103:
			result = "按日计息，按月付息，到期还本";
			break;
		case 104:
			result = "标满付息，到期还本";
			break;
		case 105:
			result = "每月付息，按季等额本金";
			break;
		case 106:
			result = "按季付息，到期还本";
			break;
		case 107:
			result = "等额本金";
			break;
		default:
			break;
		}
		return result;
	}
	/**
	 * Double total of the bucket counts, skipping empty strings; it is the denominator for term
	 * shares, and a result of 0 sends setDataPage2_2 to its no-data branch. Counts 3, 1, 0, 4 and
	 * 2 give 10.
	 */
	public double getallcount(List<ZiChanPageTwoSX5DTO> list){
		double all=0;
		for (ZiChanPageTwoSX5DTO dto:list){
			String count=dto.getAll_count();
			if (!TextUtils.isEmpty(count)){
				all+=Double.parseDouble(count);
			}
		}
		return all;
	}
	/**
	 * Integer total of the per-type counts, skipping empty strings; setDataPage2_3 divides each
	 * type's count by it.
	 */
	public int getallcount1(List<ZiChanPageTwoSX6DTO> list){
		int all=0;
		for (ZiChanPageTwoSX6DTO dto:list){
			String count=dto.getBack_type_count();
			if (!TextUtils.isEmpty(count)){
				all+=Integer.parseInt(count);
			}
		}
		return all;
	}
}
