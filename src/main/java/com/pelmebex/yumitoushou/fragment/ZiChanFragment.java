/*
 * Builds a four-page asset screen from raw SQLite aggregates over two tables: saveonedto, one row
 * per investment, and calaccuraldto, one row per installment, linked by save_dto_id. onCreateView
 * inflates a pager, and each initViewOfPageN looks up its views, sets up one chart and runs its
 * TianChong fill method. A fill method queries, pads the rows to a fixed run of days or months,
 * draws the chart and shows one entry in a detail panel. Filter clicks in onClick and chart taps
 * in onValueSelected share the click_pageN index fields, currIndex and the per-filter list fields,
 * so a tap reads the list loaded by the last filter chosen on that page.
 */
package com.pelmebex.yumitoushou.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.j256.ormlite.dao.GenericRawResults;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.ZiChanAllDataDTO2;
import com.pelmebex.yumitoushou.entity.ZiChanAllDataDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFour_jybDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX4DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSXDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX4DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX5DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX6DTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.ColorFormat;
import com.pelmebex.yumitoushou.utils.NumberUtil;
import com.pelmebex.yumitoushou.utils.TimeUtils;
import com.pelmebex.yumitoushou.view.AutoAjustSizeTextView;
import com.pelmebex.yumitoushou.view.CircleImageView;
import com.pelmebex.yumitoushou.view.DemoBase;
import com.pelmebex.yumitoushou.view.MyViewPager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Assets page fragment. It fills the head summary and the first page with totals, then draws a bar
 * chart of returns. It listens both to view clicks and to bar selection.
 *
 * This asset fragment has three chart pages: a pie on page 2, a pie on page 3 and a bar chart on
 * page 4. Each page has its own filter rows and index, and the fragment itself receives both row
 * clicks and chart selections.
 *
 * Asset screen with four pages of filter tabs. Each tab highlights itself, stores its index,
 * reloads that page's list and redraws the chart. The click_pageN index fields keep the current
 * choice so later clicks can rebuild the same view.
 *
 * Draws the asset pages. Page one is a bar chart fed from one of four lists, and page two is a pie
 * chart fed from one of four lists. Each setData method resets its own state and replaces the
 * chart data completely.
 *
 * Fragment that loads asset totals with raw SQL and draws them as pie and bar charts. Pie slices
 * and bars get empty x labels or month labels.
 *
 * *************************************************************
 * 类名：ZiChanFragment
 * *************************************************************
 *
 * Holds methods that merge two lists of asset records, and methods that run grouped
 * SQL summary queries and map the rows into page-two DTOs.
 *
 * Builds the asset page figures from raw SQLite queries over saveonedto and calaccuraldto. Every
 * helper here only logs query errors and returns whatever rows it had already collected.
 *
 * Fragment for the asset pages. Each handle*_toview method copies one DTO into the text views its
 * page shares, and each *_nodata method resets those same views to zero or empty text.
 *
 * Asset overview fragment. For page 4 it shows received or pending totals and weighted yields per
 * month. It also handles clicks and chart value selection.
 *
 * Fragment with four pages of asset figures, each drawn as a bar or pie chart with a matching
 * no-data text. Each list below backs one filter on one page. The sum methods parse string fields
 * from a list and total them.
 *
 * Asset page: a four-tab pager with an animated tab indicator, plus per-platform weighted annual
 * rate queries for pending and collected amounts.
 */
public class ZiChanFragment extends DemoBase implements View.OnClickListener, OnChartValueSelectedListener{

	/** 顶部导航 **/
	private LinearLayout ll_wdzc,ll_tzgk,ll_ydsj,ll_ptsj;
	/**
	 * Tab titles. onPageSelected paints the selected one with the shenhuang color and the other
	 * three gray, and initViews paints tv_1 first to match the pager's start page.
	 */
	private TextView tv_1,tv_2,tv_3,tv_4;
	
	/**
	 * Sliding cursor under the tabs. InitImageView places it with an image matrix, and
	 * MyOnPageChangeListener moves it with a TranslateAnimation on every page change.
	 */
	private ImageView imageView;// 动画图片 
	/**
	 * The decoded cursor bitmap is kept only to read its width into bmpW.
	 */
	private Bitmap cusorMap;//动画图片
	/**
	 * Pixel width of the cursor bitmap. Together with offset it sets the distance the cursor moves
	 * per tab in MyOnPageChangeListener.
	 */
	private int bmpW;// 动画图片宽度
	/**
	 * Left margin that centres the cursor in the first quarter of the screen, computed once in
	 * InitImageView. With a 1080-pixel screen and a 60-pixel bitmap it is (270 - 60) / 2 = 105.
	 */
	private int offset = 0;// 动画图片偏移量
	/**
	 * Pager position of the visible page, 0 to 3. onPageSelected updates it after starting the
	 * cursor animation, and onValueSelected reads it to decide which page's detail handler a chart
	 * tap goes to.
	 */
	private int currIndex = 0;// 当前页卡编号

	/**
	 * Holds the four page views that InitViewPager inflates once and then keeps.
	 */
	private MyViewPager viewPager;// 页卡内容
	/**
	 * Page views in pager order. MyViewPagerAdapter indexes this list by pager position, so the
	 * order here is the tab order.
	 */
	private List<View> views;// VP适配器数据
	private View view1, view2, view3, view4;// 页卡视图
	/**
	 * OpenSans typeface from the assets folder. It is loaded at the start of InitViewPager because
	 * the page init methods pass it to chart axes and centre text.
	 */
	private Typeface mTf;
	
	/** 我的资产 **/
	private CircleImageView circleview;
	private ImageView iv_tubiao;//图标
	/**
	 * Markers under the four page-one filter tabs. After each filter click in onClick exactly one
	 * of them is visible.
	 */
	private ImageView iv_sx1, iv_sx2, iv_sx3, iv_sx4;//筛选
	private RelativeLayout rl_sx1,rl_sx2,rl_sx3,rl_sx4;
	private TextView tv_sx1, tv_sx2, tv_sx3, tv_sx4;//筛选
	/**
	 * Page-two pie chart. Each setDataPage2_* method replaces its data and clears its centre text,
	 * and the page-two detail handlers write the chosen slice's label and percentage back into the
	 * centre.
	 */
	private PieChart chart2_pie;//图表
	/**
	 * 项目真中条状图
	 */
	private BarChart barchart_pg1;//图表
	/**
	 * First tab icon. It and iv_pic2 to iv_pic4 are looked up in initViews and switched between
	 * plain and selected drawables in onPageSelected.
	 */
	private ImageView iv_pic1;//图片
	/**
	 * lol_btn_more is a toggle; each tap in onClick swaps which of ll_p1_base and ll_p1_gengduo is
	 * visible and flips the arrow drawn in iv_p1_more.
	 */
	private LinearLayout lol_btn_more,ll_p1_base, ll_p1_gengduo;
	private ImageView iv_p1_more;
	private TextView tv_name,tv_content; 
	/**
	 * Text shown in place of barchart_pg1 when HaveData_page1(false) hides the chart.
	 */
	private TextView tv_p1_nodata;
	/**
	 * Received and pending totals on page one, written by TianChongPage1 from the ChaXunAllData
	 * row.
	 */
	private AutoAjustSizeTextView tv_yishouzonge,tv_daishouzonge;
	private TextView tv_yishoubishu,tv_daishoubishu;
	/**
	 * Breakdown rows under the received (ys) and pending (ds) totals: principal, interest and
	 * prizes, each prefixed with its label in TianChongPage1.
	 */
	private TextView tv_ys_tv1,tv_ys_tv2,tv_ys_tv3;
	private TextView tv_ds_tv1,tv_ds_tv2,tv_ds_tv3;
	/**
	 * Head summary views. TianChongZT fills them from ChaXunAllData2, which covers only
	 * investments that still have at least one installment in state 0.
	 */
	private TextView tv_ztysbenjin_new,tv_ztysjiangli_new,tv_ztyslixi_new,tv_ztysqishi_new;
	private AutoAjustSizeTextView tv_ztyszonge_new;
	private TextView tv_ztdsbenjin_new,tv_ztdsjiangli_new,tv_ztdslixi_new,tv_ztdsqishu_new;
	private AutoAjustSizeTextView tv_ztdszonge_new;
	
	/** 投资概况 **/
	private TextView tv_p2_title,tv_p2_touzibishu;
	private ImageView iv_pic2;//图片
	private TextView tv_p2_num,tv_p2_time;
	/**
	 * Five rate-bucket shares for the page-two rate filter, in bucket order from under 5% to 20%
	 * and above. setDataPage2_2_new rebuilds the list and handlepage2_sx2_toview reads it by
	 * bucket index.
	 */
	private List<Float> avgs_nianhualilv;
	/**
	 * Five amount-bucket shares for the page-two amount filter, rebuilt by setDataPage2_1 and read
	 * by handlepage2_sx3_toview by bucket index.
	 */
	private List<Float> avgs_jinezhanbi;
	/**
	 * Five term-bucket shares for the page-two term filter, rebuilt by setDataPage2_2 and read by
	 * handlepage2_sx5_toview by bucket index.
	 */
	private List<Float> avgs_touziqixian;
	/**
	 * tv_p2_touzijine is the caption onClick changes to name the current page-two filter; the
	 * tv_bt_* views form the page-one detail panel that the handlepage1 methods fill.
	 */
	private TextView tv_p2_touzijine,
	tv_bt_benjin,tv_bt_lixi,tv_bt_jiangli,tv_bt_shijian,
	tv_p2_bt_count,tv_p2_bt_date,tv_ts_lilv,tv_pingjunlilv_new,tv_pingtai_new,
	tv_pingtaishu,tv_duostianhuikuan,tv_tianshu,tv_tianshuneizonge,tv_p2_nodata;
	/**
	 * Page-two filters are numbered 1, 2, 4, 5 and 6 in field names, view ids and
	 * click_page2_sx_index alike; no filter 3 exists on this page.
	 */
	private ImageView iv_p2_sx1;
	private TextView tv_lilv;
	private ImageView iv_p2_sx2;
	private ImageView iv_p2_tubiao;
	private TextView tv_p2_bt_jinebishu;
	private ImageView iv_p2_sx4;
	private ImageView iv_p2_sx5;
	private ImageView iv_p2_sx6;
	private RelativeLayout rl_p2_sx1;
	private TextView tv_p2_sx1;
	private RelativeLayout rl_p2_sx2;
	private TextView tv_p2_sx2;
	private RelativeLayout rl_p2_sx4;
	private TextView tv_p2_sx4;
	private RelativeLayout rl_p2_sx5;
	private TextView tv_p2_sx5;
	private RelativeLayout rl_p2_sx6;
	private TextView tv_p2_sx6;
	/**
	 * Page-one totals (tv_touzibishu, tv_touzizonge) and their head-summary counterparts (the _new
	 * pair), filled by TianChongPage1 and TianChongZT respectively.
	 */
	private AutoAjustSizeTextView tv_touzibishu,tv_touzizonge,tv_touzibishu_new,tv_touzizonge_new;
	
	/** 投资详情 **/
	private ImageView iv_pic3;
	/**
	 * Page-three header and time-range buttons. The three range buttons set click_page3_hx_index
	 * to 1, 2 or 3 and re-run the current filter.
	 */
	private ImageView iv_p3_tubiao;
	private TextView tv_p3_title,tv_p3_bannianshuju,tv_p3_yinianshuju,tv_p3_quanbushuju;
	/**
	 * tv_p3_touzibishu and tv_p3_num show the count and amount summed over every place in the
	 * current page-three list; tv_p3_nodata replaces the pie when HaveData_page3(false) hides it.
	 */
	private TextView tv_p3_touzibishu,tv_p3_num,tv_p3_nodata;
	/**
	 * 投资真行分布饼状图
	 */
	private PieChart piechart_pg3;//图表
	/**
	 * Markers under the three page-three filter tabs; onClick leaves exactly one visible.
	 */
	private ImageView iv_p3_sx1,iv_p3_sx2,iv_p3_sx3;
	private RelativeLayout rl_p3_sx1,rl_p3_sx2,rl_p3_sx3;
	private TextView tv_p3_sx1,tv_p3_sx2,tv_p3_sx3;
	/**
	 * Page-three detail panel for the selected place. The dec labels are rewritten for each filter
	 * because the same rows show invested, pending or received figures.
	 */
	private TextView tv_p3_btn_title,tv_p3_btn_touzijine,tv_p3_btn_daishoujine,
	tv_p3_btn_pingjnianhua,tv_p3_btn_pjnh;
	private TextView tv_p3_btn_dec1,tv_p3_btn_dec1_value,tv_p3_btn_dec2,tv_p3_btn_dec2_value,
	tv_p3_btn_dec3,tv_p3_btn_dec3_value,tv_p3_btn_dec4,tv_p3_btn_dec4_value,
	tv_p3_btn_dec5,tv_p3_btn_dec5_value,tv_p3_btn_dec6,tv_p3_btn_dec6_value;
	/**
	 * Rows five and six of the page-three panel. page3_bt_viewll1 hides both for the portfolio and
	 * pending filters, and page3_bt_viewll3 shows row five for the received filter.
	 */
	private LinearLayout ll_p3_btn_dec5,ll_p3_btn_dec6;
	
	/** 收支详情 **/
	private ImageView iv_pic4;
	/**
	 * 未到期本息条状图
	 */
	private BarChart barchart_pg4;//图表
	/**
	 * Page-four header texts. tv_p4_title_top and tv_p4_title name the current filter, and
	 * tv_p4_touzibishu and tv_p4_num show totals summed over all twelve months.
	 */
	private TextView tv_p4_title,tv_p4_title_top,tv_p4_touzibishu,tv_p4_num,tv_p4_time,tv_p4_nodata;
	/**
	 * Markers under the three page-four filter tabs; onClick leaves exactly one visible.
	 */
	private ImageView iv_p4_sx1,iv_p4_sx2,iv_p4_sx3;
	private RelativeLayout rl_p4_sx1,rl_p4_sx2,rl_p4_sx3;
	private TextView tv_p4_sx1,tv_p4_sx2,tv_p4_sx3;
	/**
	 * Page-four detail panel for the selected month. Rows four and five are hidden for the
	 * invested filter and shown for the received and pending filters.
	 */
	private TextView tv_p4_btn_title,tv_p4_btn_pjnh;
	private TextView tv_p4_btn_dec1,tv_p4_btn_dec1_value,tv_p4_btn_dec2,tv_p4_btn_dec2_value,
	tv_p4_btn_dec3,tv_p4_btn_dec3_value,tv_p4_btn_dec4,tv_p4_btn_dec4_value,
	tv_p4_btn_dec5,tv_p4_btn_dec5_value,tv_p4_btn_dec6,tv_p4_btn_dec6_value,
	tv_p4_btn_dec7,tv_p4_btn_dec7_value;
	private LinearLayout ll_p4_btn_ll3;
	
	/**
	 * Thirty daily rows built by copyAll, one per day ending today. setDataPage1 draws them and
	 * page1_pie1_default_Click reads them by bar position.
	 */
	private List<ZiChanPageOneSXDTO> page1DtoList = new ArrayList<ZiChanPageOneSXDTO>();//我的资产资金账户
	/**
	 * Six monthly rows built by copyAll2, one per month ending with the current one.
	 */
	private List<ZiChanPageOneSX2DTO> page1Dto2List = new ArrayList<ZiChanPageOneSX2DTO>();//我的资产受限资金账户
	/**
	 * Thirty daily rows built by copyAll3, one per day from today forward.
	 */
	private List<ZiChanPageOneSX3DTO> page1Dto3List = new ArrayList<ZiChanPageOneSX3DTO>();//我的资产债权
	/**
	 * Six monthly rows built by copyAll4, one per month from the current one forward.
	 */
	private List<ZiChanPageOneSX4DTO> page1Dto4List = new ArrayList<ZiChanPageOneSX4DTO>();//我的资产资产汇总
	/**
	 * One row per month that has investments in the page-two window. Every row repeats the same
	 * window totals in all_bishu and all_invest.
	 */
	private List<ZiChanPageTwoSX1DTO> page2touzijinelist = new ArrayList<ZiChanPageTwoSX1DTO>();//投资概况投资金额概括
	/**
	 * Holds the single row Page2ChaXunXS2DTO returns; only element 0 is ever read.
	 */
	private List<ZiChanPageTwoSX2DTO> page2jiaquannianhualist = new ArrayList<ZiChanPageTwoSX2DTO>();//投资概况加权年华利率
	/**
	 * Holds the single row Page2ChaXunXS4DTO returns; only element 0 is ever read.
	 */
	private List<ZiChanPageTwoSX4DTO> page2jinezhanbilist = new ArrayList<ZiChanPageTwoSX4DTO>();//投资概况金额占比
	/**
	 * Five rows, one per term bucket, in the order Page2ChaXunXS5DTO runs its queries.
	 * setDataPage2_2 reads them by positions 0 to 4.
	 */
	private List<ZiChanPageTwoSX5DTO> page2touziqixianlist = new ArrayList<ZiChanPageTwoSX5DTO>();//投资概况投资期限
	/**
	 * One row per distinct back_type in the page-two window.
	 */
	private List<ZiChanPageTwoSX6DTO> page2touzihuankuanfangshilist = new ArrayList<ZiChanPageTwoSX6DTO>();//投资概况投资还款方式
	/**
	 * One row per place for the page-three portfolio filter, with window totals repeated on each
	 * row.
	 */
	private List<ZiChanPageThreeSX1DTO> page3touzizuhelist = new ArrayList<ZiChanPageThreeSX1DTO>();//投资详情组合
	/**
	 * One row per place for the page-three pending filter.
	 */
	private List<ZiChanPageThreeSX2DTO> page3dslist = new ArrayList<ZiChanPageThreeSX2DTO>();//投资详情待收
	/**
	 * One row per place for the page-three received filter.
	 */
	private List<ZiChanPageThreeSX3DTO> page3yslist = new ArrayList<ZiChanPageThreeSX3DTO>();//投资详情已收
	/**
	 * Twelve monthly rows, oldest first, built by Page4ChaXunXS1DTO.
	 */
	private List<ZiChanPageFourSX1DTO> page4touzijinelist = new ArrayList<ZiChanPageFourSX1DTO>();//收支详情投资金额
	/**
	 * Twelve monthly rows, oldest first, built by Page4ChaXunXS2DTO.
	 */
	private List<ZiChanPageFourSX2DTO> page4yslist = new ArrayList<ZiChanPageFourSX2DTO>();//收支详情已收
	/**
	 * Twelve monthly rows from the current month forward, built by Page4ChaXunXS3DTO.
	 */
	private List<ZiChanPageFourSX3DTO> page4dslist = new ArrayList<ZiChanPageFourSX3DTO>();//收支详情待收
	
	//资产数量
	private int PageOneCount1 = 0,PageOneCount2 = 0,PageOneCount3 = 0,PageOneCount4 = 0;
	//当前第一页页点击的筛选
	private int click_page1_sx_index = 1;
	//当前第二页页点击的筛选
	private int click_page2_sx_index = 1;
	//当前第三页页点击的筛选
	/**
	 * This index is passed to the page 3 query and is reset to 1 on every refill, together with
	 * the filter index below.
	 *
	 * Passed unchanged, with the place name, to PageThreeDsRate and PageThreeYsRate. Starts at 1.
	 */
	private int click_page3_hx_index = 1;//后筛选
	/**
	 * Page-three filter: 1 portfolio, 2 pending, 3 received. HaveData_page3 reads it to pick which
	 * panel reset to apply, so onClick sets it before calling a setData method.
	 */
	private int click_page3_sx_index = 1;//前筛选
	//当前第四页页点击的筛选
	private int click_page4_sx_index = 1;
	//筛选按钮是否被点击
	private Boolean arrow_up = false;
	
	/**
	 * Chart slice colors, filled once per onCreateView by initColors.
	 *
	 * The same color list is given to every pie data set in this fragment.
	 */
	ArrayList<Integer> colors = new ArrayList<Integer>();
	
	//投资概况列表数据
	/**
	 * These are the rows for the page 2 pie. Element [0] of the first row is parsed as an integer
	 * to pick the default slice.
	 *
	 * Default-selection sources for page 2. In the _1 and _6 rows, one element is parsed with
	 * Integer.parseInt. The Integer lists give the selection directly.
	 *
	 * Maps each slice back to the source row or bucket it came from, because zero values are
	 * dropped before drawing.
	 *
	 * These lists map page 2 pie slices to data. numlistp2_1 rows are {data index, rate as
	 * fraction}, numlistp2_6 rows are {fraction, data index}, and the Integer lists hold the data
	 * index directly.
	 */
	List<String[]> numlistp2_1 =new ArrayList<String[]>();//投资投资金额概括
	/**
	 * Bucket indexes with a non-zero share, in bucket order; position j is the xIndex of slice j.
	 * Shares of 0.5, 0, 0.3, 0.2 and 0 give the list 0, 2, 3.
	 */
	List<Integer> numlistp2_2 =new ArrayList<Integer>();//加权年华利率 - 年华利率
	/**
	 * Same mapping for the amount buckets, rebuilt by setDataPage2_1.
	 */
	List<Integer> numlistp2_4 =new ArrayList<Integer>();//金额占比(左边)
	/**
	 * Same mapping for the term buckets, rebuilt by setDataPage2_2.
	 */
	List<Integer> numlistp2_5 =new ArrayList<Integer>();//投资期限
	/**
	 * Rebuilt by setDataPage2_3. With back_type counts 3, 0 and 1 out of 4, the rows are {"0.75",
	 * "0"} and {"0.25", "2"}, the fraction first and the data index second, the reverse of
	 * numlistp2_1.
	 */
	List<String[]> numlistp2_6 =new ArrayList<String[]>();//投资还款方式
	
	//收支详情数量
	/**
	 * This decides whether page 4 shows data or its no-data state.
	 *
	 * Count of months with a positive amount in the last data loaded by setDataPage4,
	 * setDataPage4_2 and setDataPage4_3, respectively.
	 */
	private int PageFourCount1 = 0,PageFourCount2 = 0,PageFourCount3 = 0;
	
		/**
		 * Builds the whole screen synchronously. Every page runs its queries inside this call, so
		 * all four pages are filled before the root view is returned.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			
			// attachToRoot is false because the fragment framework adds the returned root to the
			// container itself.
			View root = inflater.inflate(R.layout.fragment_third, container, false);
			
			// The colors must exist before InitViewPager, because the page fill methods it
			// triggers build pie data sets from this list.
			initColors();
			// InitImageView must run first: MyOnPageChangeListener, created at the end of
			// InitViewPager, reads offset and bmpW in its field initializers.
			InitImageView(root);
			InitViewPager(root);
			// The tab row comes last; its titles and icons are only touched later by tab clicks
			// and page changes.
			initViews(root);

			return root;
		}
		
		/** 初始化图表颜色数据 **/
		private void initColors(){
			// The app's PieColors come first, so the first slices of each pie take those colors
			// and the VORDIPLOM colors follow after them.
			for (int c : ColorFormat.PieColors)
				colors.add(c);

			for (int c : ColorTemplate.VORDIPLOM_COLORS)
				colors.add(c);
		}
	
		/** 初始化动画 **/
		private void InitImageView(View root) {
			// Computes the cursor's starting position from the bitmap width and the screen width;
			// the result is stored in offset and bmpW for the page-change listener.
			imageView = (ImageView) root.findViewById(R.id.cursor);
			cusorMap = BitmapFactory.decodeResource(getResources(), R.drawable.cusor_yellow);
			// The width is read from the decoded bitmap, not from the ImageView, so it is known
			// before layout.
			bmpW = cusorMap.getWidth();// 获取图片宽度
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			// The tab row is assumed to span the full screen width, split into four equal tabs.
			int screenW = dm.widthPixels;// 获取分辨率宽度
			
			// Centres the cursor in one quarter of the screen. A bitmap wider than a quarter gives
			// a negative offset.
			offset = (screenW / 4 - bmpW) / 2;// 计算偏移量
			
			Matrix matrix = new Matrix();
			// The matrix moves the drawn bitmap inside the ImageView, giving the cursor its
			// resting place before any animation.
			matrix.postTranslate(offset, 0);
			imageView.setImageMatrix(matrix);// 设置动画初始位置
		}

		/** 初始化VP **/
		@SuppressLint("InflateParams")
		private void InitViewPager(View root) {
			// Inflates the four pages, runs each page's init and fill, then wires the adapter and
			// the page-change listener.
			viewPager = (MyViewPager) root.findViewById(R.id.vPager);
			views = new ArrayList<View>();
			LayoutInflater inflater = getActivity().getLayoutInflater();
			// Loaded here because initViewOfPage1 to initViewOfPage4 below hand it to chart axes
			// and centre text.
			mTf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
			// Inflated without a parent; MyViewPagerAdapter attaches them to the pager later,
			// hence the suppressed lint warning.
			view1 = inflater.inflate(R.layout.vp_layout1, null);
			view2 = inflater.inflate(R.layout.vp_layout2, null);
			view3 = inflater.inflate(R.layout.vp_layout3, null);
			view4 = inflater.inflate(R.layout.vp_layout4, null);
			//我的资产
			initViewOfPage1(view1);
			//投资概况
			initViewOfPage2(view2);
			//投资详情
			initViewOfPage3(view3);
			//收支详情
			initViewOfPage4(view4);
			views.add(view1);
			views.add(view2);
			views.add(view3);
			views.add(view4);
			
			// The adapter gets the finished views and never inflates anything itself.
			viewPager.setAdapter(new MyViewPagerAdapter(views));
			viewPager.setCurrentItem(0);
			// The listener is created here, after InitImageView has set offset and bmpW, which its
			// fields read.
			viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		}
		
		/**
		 * Pager adapter over a fixed list of views; it only attaches and detaches them, so each
		 * page keeps its state for the fragment's lifetime.
		 */
		public class MyViewPagerAdapter extends PagerAdapter {
			private List<View> mListViews;

			public MyViewPagerAdapter(List<View> mListViews) {
				this.mListViews = mListViews;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				// The view is only removed from the container; it stays in mListViews, so
				// instantiateItem can attach the same instance again later.
				container.removeView(mListViews.get(position));
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The view itself is returned as the page key, which is what isViewFromObject
				// compares against.
				container.addView(mListViews.get(position), 0);
				return mListViews.get(position);
			}

			@Override
			public int getCount() {
				return mListViews.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// An identity check is enough, because instantiateItem returned the view object as
				// its key.
				return view == object;
			}
		}
	/**
	 * 初始化第一页
	 */
	private void initViewOfPage1(View view) {
		// Wires page one: the more button, profile head, summary texts, filter tabs and bar chart,
		// then fills the page and the head summary.
		lol_btn_more = (LinearLayout) view.findViewById(R.id.lol_btn_more);
		lol_btn_more.setOnClickListener(this);
		circleview = (CircleImageView) view.findViewById(R.id.circleview);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		// refreshHead writes into tv_name and circleview, so both are looked up before this call.
		refreshHead();
		tv_content = (TextView) view.findViewById(R.id.tv_content);
		tv_tianshu = (TextView) view.findViewById(R.id.tv_tianshu);
		tv_touzizonge = (AutoAjustSizeTextView) view.findViewById(R.id.tv_touzizonge);
		tv_touzibishu = (AutoAjustSizeTextView) view.findViewById(R.id.tv_touzibishu);
		tv_yishouzonge = (AutoAjustSizeTextView) view.findViewById(R.id.tv_yishouzonge);
		tv_yishoubishu = (TextView) view.findViewById(R.id.tv_yishoubishu);
		tv_daishouzonge = (AutoAjustSizeTextView) view.findViewById(R.id.tv_daishouzonge);
		tv_daishoubishu = (TextView) view.findViewById(R.id.tv_daishoubishu);
		tv_lilv = (TextView) view.findViewById(R.id.tv_lilv);
		tv_pingtaishu = (TextView) view.findViewById(R.id.tv_pingtaishu);
		tv_ys_tv1 = (TextView) view.findViewById(R.id.tv_ys_tv1);
		tv_ys_tv2 = (TextView) view.findViewById(R.id.tv_ys_tv2);
		tv_ys_tv3 = (TextView) view.findViewById(R.id.tv_ys_tv3);
		tv_ds_tv1 = (TextView) view.findViewById(R.id.tv_ds_tv1);
		tv_ds_tv2 = (TextView) view.findViewById(R.id.tv_ds_tv2);
		tv_ds_tv3 = (TextView) view.findViewById(R.id.tv_ds_tv3);
		tv_bt_shijian = (TextView) view.findViewById(R.id.tv_bt_shijian);
		tv_bt_lixi = (TextView) view.findViewById(R.id.tv_bt_lixi);
		tv_bt_benjin = (TextView) view.findViewById(R.id.tv_bt_benjin);
		tv_bt_jiangli = (TextView) view.findViewById(R.id.tv_bt_jiangli);
		tv_p1_nodata = (TextView) view.findViewById(R.id.tv_p1_nodata);
		//初始化头部
		tv_touzizonge_new = (AutoAjustSizeTextView) view.findViewById(R.id.tv_touzizonge_new);
		tv_touzibishu_new = (AutoAjustSizeTextView) view.findViewById(R.id.tv_touzibishu_new);
		tv_ztyszonge_new = (AutoAjustSizeTextView) view.findViewById(R.id.tv_ztyszonge_new);
		tv_ztdszonge_new = (AutoAjustSizeTextView) view.findViewById(R.id.tv_ztdszonge_new);
		tv_pingjunlilv_new = (TextView) view.findViewById(R.id.tv_pingjunlilv_new);
		tv_pingtai_new = (TextView) view.findViewById(R.id.tv_pingtai_new);
		tv_ztysqishi_new = (TextView) view.findViewById(R.id.tv_ztysqishi_new);
		tv_ztysbenjin_new = (TextView) view.findViewById(R.id.tv_ztysbenjin_new);
		tv_ztyslixi_new = (TextView) view.findViewById(R.id.tv_ztyslixi_new);
		tv_ztysjiangli_new = (TextView) view.findViewById(R.id.tv_ztysjiangli_new);
		tv_ztdsqishu_new = (TextView) view.findViewById(R.id.tv_ztdsqishu_new);
		tv_ztdsbenjin_new = (TextView) view.findViewById(R.id.tv_ztdsbenjin_new);
		tv_ztdslixi_new = (TextView) view.findViewById(R.id.tv_ztdslixi_new);
		tv_ztdsjiangli_new = (TextView) view.findViewById(R.id.tv_ztdsjiangli_new);
		iv_tubiao = (ImageView) view.findViewById(R.id.iv_tubiao);
		tv_duostianhuikuan = (TextView) view.findViewById(R.id.tv_duostianhuikuan);
		tv_ts_lilv = (TextView) view.findViewById(R.id.tv_ts_lilv);
		tv_tianshuneizonge = (TextView) view.findViewById(R.id.tv_tianshuneizonge);
		
		tv_sx1 = (TextView) view.findViewById(R.id.tv_sx1);
		// Filter 1 starts highlighted to match the click_page1_sx_index of 1 that TianChongPage1
		// sets.
		tv_sx1.setTextColor(getActivity().getResources().getColor(R.color.shenhuang));
		tv_sx2 = (TextView) view.findViewById(R.id.tv_sx2);
		tv_sx3 = (TextView) view.findViewById(R.id.tv_sx3);
		tv_sx4 = (TextView) view.findViewById(R.id.tv_sx4);
		
		iv_sx1 = (ImageView) view.findViewById(R.id.iv_sx1);
		iv_sx2 = (ImageView) view.findViewById(R.id.iv_sx2);
		iv_sx3 = (ImageView) view.findViewById(R.id.iv_sx3);
		iv_sx4 = (ImageView) view.findViewById(R.id.iv_sx4);
		
		rl_sx1 = (RelativeLayout) view.findViewById(R.id.rl_sx1);
		rl_sx2 = (RelativeLayout) view.findViewById(R.id.rl_sx2);
		rl_sx3 = (RelativeLayout) view.findViewById(R.id.rl_sx3);
		rl_sx4 = (RelativeLayout) view.findViewById(R.id.rl_sx4);
		
		// All four tabs report to this fragment's onClick, which tells them apart by view id.
		rl_sx4.setOnClickListener(this);
		rl_sx3.setOnClickListener(this);
		rl_sx2.setOnClickListener(this);
		rl_sx1.setOnClickListener(this);
				
		tv_bt_shijian = (TextView) view.findViewById(R.id.tv_bt_shijian);
		tv_bt_benjin = (TextView) view.findViewById(R.id.tv_bt_benjin);
		tv_bt_benjin = (TextView) view.findViewById(R.id.tv_bt_benjin);
		tv_bt_jiangli = (TextView) view.findViewById(R.id.tv_bt_jiangli);
		
		//更多
		ll_p1_gengduo = (LinearLayout) view.findViewById(R.id.ll_p1_gengduo);
		iv_p1_more = (ImageView) view.findViewById(R.id.iv_p1_more);
		//基础部分
		ll_p1_base = (LinearLayout) view.findViewById(R.id.ll_p1_base);
		// Bar chart for page one. The page-one setData methods replace its data on each filter
		// change, and this fragment is its value-selected listener.
		barchart_pg1 = (BarChart) view.findViewById(R.id.chart1);
		barchart_pg1.setDrawValueAboveBar(true);
		barchart_pg1.setDescription("");
		barchart_pg1.setMaxVisibleValueCount(60);
		barchart_pg1.setPinchZoom(false);
		barchart_pg1.setDrawGridBackground(false);
		// Bar taps arrive in onValueSelected, which routes them by currIndex and
		// click_page1_sx_index.
		barchart_pg1.setOnChartValueSelectedListener(this);
		XAxis xAxis = barchart_pg1.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTypeface(mTf);
		xAxis.setDrawGridLines(false);
		xAxis.setSpaceBetweenLabels(0);
		xAxis.setTextSize(10f);
		YAxis leftAxis = barchart_pg1.getAxisLeft();
		leftAxis.setTypeface(mTf);
		leftAxis.setLabelCount(8);
		leftAxis.setDrawGridLines(false);
		// Labels sit outside the chart area on the left; the right axis is turned off just below,
		// so only the left axis shows values.
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		YAxis rightAxis = barchart_pg1.getAxisRight();
		rightAxis.setEnabled(false);
		Legend l = barchart_pg1.getLegend();
		l.setEnabled(false);
		
		// The summary views and the bar chart above must be assigned before this fill runs, since
		// TianChongPage1 writes to them and draws the chart.
		ZiChanAllDataDTO dto = ChaXunAllData();
		TianChongPage1(dto);
		
		//头部填充
		ZiChanAllDataDTO2 dto2=ChaXunAllData2();
		TianChongZT(dto2);
	}
	
	/**
	 * 添充头部资金填充
	 */
	private void TianChongZT(ZiChanAllDataDTO2 dto2){
		
		// Fields left null or empty are skipped, so their views keep the text from the layout.
		// ChaXunAllData2 stores column values without null defaults.
		String ztzonge_str=dto2.getZaitou_total();
		if(!TextUtils.isEmpty(ztzonge_str)){
			tv_touzizonge_new.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(ztzonge_str)));
		}
		String pj_rate_str=dto2.getJiaquan_rate();
		if(!TextUtils.isEmpty(pj_rate_str)){
			// The rate column holds a fraction, so it is multiplied by 100 before formatting:
			// 0.085 becomes 8.5 and is shown with a trailing percent sign.
			tv_pingjunlilv_new.setText("加权利率:"+YuMiTouShouApplication.getMyformat().format(Double.parseDouble(pj_rate_str)*100)+"%"); 
		}
		String ztbishu_str=dto2.getZaitou_bishu();
		if(!TextUtils.isEmpty(ztbishu_str)){
			tv_touzibishu_new.setText(ztbishu_str);
		}
		String pt_num_str=dto2.getZaitou_pt();
		if(!TextUtils.isEmpty(pt_num_str)){
			tv_pingtai_new.setText(pt_num_str+"家平台");
		}
		
		String ztqishu_str=dto2.getYishou_qishu();
		if(!TextUtils.isEmpty(ztqishu_str)){
			tv_ztysqishi_new.setText(ztqishu_str+"期");
		}
		
		// Received total = principal + interest + prizes, each counted as 0 when absent. Principal
		// 1000, interest 50 and prize 5 give 1055.
		double ztallcount=0;
		double ztbenjin=0;
		double ztlixi=0;
		double ztjiangli=0;
		String ztbenjin_str=dto2.getYishou_benjin();
		if(!TextUtils.isEmpty(ztbenjin_str)){
			ztbenjin=Double.parseDouble(ztbenjin_str);
			ztallcount+=ztbenjin;
		}
		String ztlixi_str=dto2.getYishou_lixi();
		if(!TextUtils.isEmpty(ztlixi_str)){
			ztlixi=Double.parseDouble(ztlixi_str);
			ztallcount+=ztlixi;
		}
		String ztjl_str=dto2.getYishou_jl();
		if(!TextUtils.isEmpty(ztjl_str)){
			ztjiangli=Double.parseDouble(ztjl_str);
			ztallcount+=ztjiangli;
		}
		tv_ztyszonge_new.setText(YuMiTouShouApplication.getMyformat().format(ztallcount));
		tv_ztysbenjin_new.setText("本金(元):"+YuMiTouShouApplication.getMyformat().format(ztbenjin));
		tv_ztyslixi_new.setText("利息(元):"+YuMiTouShouApplication.getMyformat().format(ztlixi));
		tv_ztysjiangli_new.setText("奖励(元):"+YuMiTouShouApplication.getMyformat().format(ztjiangli));
		
		//待收总和
		double ztdsallcount=0;
		double ztdsbenjin=0;
		double ztdslixi=0;
		double ztdsjiangli=0;
		String ztdsbenjin_str=dto2.getDaishou_benjin();
		if(!TextUtils.isEmpty(ztdsbenjin_str)){
			ztdsbenjin=Double.parseDouble(ztdsbenjin_str);
			ztdsallcount+=ztdsbenjin;
		}
		String ztdslixi_str=dto2.getDaishou_lixi();
		if(!TextUtils.isEmpty(ztdslixi_str)){
			ztdslixi=Double.parseDouble(ztdslixi_str);
			ztdsallcount+=ztdslixi;
		}
		String ztdsjl_str=dto2.getDaishou_jl();
		if(!TextUtils.isEmpty(ztdsjl_str)){
			ztdsjiangli=Double.parseDouble(ztdsjl_str);
			ztdsallcount+=ztdsjiangli;
		}
		// A SQL count returns 0 rather than NULL, so the pending period count is shown without an
		// empty check.
		tv_ztdsqishu_new.setText(dto2.getDaishou_qishu()+"期");
		tv_ztdszonge_new.setText(YuMiTouShouApplication.getMyformat().format(ztdsallcount));
		tv_ztdsbenjin_new.setText("本金(元):"+YuMiTouShouApplication.getMyformat().format(ztdsbenjin));
		tv_ztdslixi_new.setText("利息(元):"+YuMiTouShouApplication.getMyformat().format(ztdslixi));
		tv_ztdsjiangli_new.setText("奖励(元):"+YuMiTouShouApplication.getMyformat().format(ztdsjiangli));
		
	}
	
	
	/**
	 * 资产第一页数据填充
	 */
	private void TianChongPage1(ZiChanAllDataDTO dto){

		// 投资总额
		String touzizonge_str = dto.getTotal_invest();
		// Each value is shown only when present. After a failed query the DTO fields stay unset,
		// and these checks leave the views as laid out.
		if (!TextUtils.isEmpty(touzizonge_str)) {
			tv_touzizonge.setText(YuMiTouShouApplication.getMyformat().format(
					Double.parseDouble(touzizonge_str)));
		}
		String lilv = dto.getJiaquan_rate();
		if (!TextUtils.isEmpty(lilv)) {
			// Fraction to percent: 0.12 × 100 = 12 before formatting.
			tv_lilv.setText("加权利率:"+YuMiTouShouApplication.getMyformat().format(
					Double.parseDouble(lilv)*100)+"%");
		}
		String touzibishu_str = dto.getBishu();
		if (!TextUtils.isEmpty(touzibishu_str)) {

			tv_touzibishu.setText(touzibishu_str);
		}
		String pingtaishu_str = dto.getPt_num();
		if (!TextUtils.isEmpty(pingtaishu_str)) {

			tv_pingtaishu.setText(pingtaishu_str+"家平台");
		}
		
		// 已收
		// 已收奖励
		double yishouzonge_int = 0;
		String yishou_jl = dto.getYishou_jl();
		String yishou_jl2 = dto.getYishou_jl2();
		String yishou_jl3 = dto.getYishou_jl3();
		String yishou_jl4 = dto.getYishou_jl4();
		double jl = 0.00;
		double jl2 = 0.00;
		double jl3 = 0.00;
		double jl4 = 0.00;
		String yishou_benjin = dto.getYishou_benjin();
		String yishou_lixi = dto.getYishou_lixi();
		if (!TextUtils.isEmpty(yishou_jl)) {

			double temp = Double.parseDouble(yishou_jl);
			jl = temp;
			yishouzonge_int = yishouzonge_int + temp;
		}
		if (!TextUtils.isEmpty(yishou_jl2)) {

			double temp = Double.parseDouble(yishou_jl2);
			jl2 = temp;
			yishouzonge_int = yishouzonge_int + temp;
		}
		if (!TextUtils.isEmpty(yishou_jl3)) {

			double temp = Double.parseDouble(yishou_jl3);
			jl3 = temp;
			yishouzonge_int = yishouzonge_int + temp;
		}
		if (!TextUtils.isEmpty(yishou_jl4)) {

			double temp = Double.parseDouble(yishou_jl4);
			jl4 = temp;
			yishouzonge_int = yishouzonge_int + temp;
		}
		if (!TextUtils.isEmpty(yishou_benjin)) {
			double temp = Double.parseDouble(yishou_benjin);
			yishouzonge_int = yishouzonge_int + temp;
		}
		if (!TextUtils.isEmpty(yishou_lixi)) {
			double temp = Double.parseDouble(yishou_lixi);
			yishouzonge_int = yishouzonge_int + temp;
		}
		tv_yishouzonge.setText(YuMiTouShouApplication.getMyformat().format(
				yishouzonge_int));
		String yishouqishu_str = dto.getYishou_qishu();
		if (!TextUtils.isEmpty(yishouqishu_str)) {

			tv_yishoubishu.setText(yishouqishu_str+"期");
		}
		if (!TextUtils.isEmpty(yishou_benjin)) {
			tv_ys_tv1.setText("本金(元):"
					+ YuMiTouShouApplication.getMyformat().format(
							Double.parseDouble(yishou_benjin)));
		}
		if (!TextUtils.isEmpty(yishou_lixi)) {
			tv_ys_tv2.setText("利息(元):"
					+ YuMiTouShouApplication.getMyformat().format(
							Double.parseDouble(yishou_lixi)));
		}
		
		// The prize row shows the four prize parts together; an absent part stays at its 0.00
		// start.
		double jlall=jl+jl2+jl3+jl4;
		tv_ys_tv3.setText("奖励(元):"
				+ YuMiTouShouApplication.getMyformat().format(
						jlall));

		// 待收
		// 代收总和
		double daishouzonge_int = 0;
		String daishou_benjin = dto.getDaishou_benjin();
		String daishou_lixi = dto.getDaishou_lixi();
		String daishou_jl = dto.getDaishou_jl();
		String daishou_jl2 = dto.getDaishou_jl2();
		if (!TextUtils.isEmpty(daishou_benjin)) {
			double temp = Double.parseDouble(daishou_benjin);
			daishouzonge_int = daishouzonge_int + temp;
		}
		if (!TextUtils.isEmpty(daishou_lixi)) {
			double temp = Double.parseDouble(daishou_lixi);
			daishouzonge_int = daishouzonge_int + temp;
		}
		if (!TextUtils.isEmpty(daishou_jl)) {
			double temp = Double.parseDouble(daishou_jl);
			daishouzonge_int = daishouzonge_int + temp;
		}
		if (!TextUtils.isEmpty(daishou_jl2)) {
			double temp = Double.parseDouble(daishou_jl2);
			daishouzonge_int = daishouzonge_int + temp;
		}
		tv_daishouzonge.setText(YuMiTouShouApplication.getMyformat().format(
				daishouzonge_int));
		String daishouqishu_str = dto.getDaishou_qishu();
		if (!TextUtils.isEmpty(daishouqishu_str)) {
			tv_daishoubishu.setText(daishouqishu_str+"期");
		}
		String daishoubenjin_str = dto.getDaishou_benjin();
		if (!TextUtils.isEmpty(daishoubenjin_str)) {
			tv_ds_tv1.setText("本金(元):"
					+ YuMiTouShouApplication.getMyformat().format(
							Double.parseDouble(daishoubenjin_str)));
		}
		String daishoulixi_str = dto.getDaishou_lixi();
		if (!TextUtils.isEmpty(daishoulixi_str)) {
			tv_ds_tv2.setText("利息(元):"
					+ YuMiTouShouApplication.getMyformat().format(
							Double.parseDouble(daishoulixi_str)));
		}
		
		// 待收奖励，空值按0计
		double daishou_jlall = 0;
		if (!TextUtils.isEmpty(daishou_jl)) {
			daishou_jlall += Double.parseDouble(daishou_jl);
		}
		if (!TextUtils.isEmpty(daishou_jl2)) {
			daishou_jlall += Double.parseDouble(daishou_jl2);
		}
		tv_ds_tv3.setText("奖励(元):"
				+ YuMiTouShouApplication.getMyformat().format(
						daishou_jlall));
		

		// Resets to filter 1 so that chart taps in onValueSelected read page1DtoList.
		click_page1_sx_index = 1;

		tv_duostianhuikuan.setText("最近30天回款");
		// copyAll always returns exactly 30 rows, one per day, so the size check below holds
		// whenever the query method returns.
		page1DtoList = Page1ChaXunXSDTO(click_page1_sx_index);
		// The count only bounds the loops; setDataPage1 reads page1DtoList directly.
		setDataPage1(page1DtoList.size());
		barchart_pg1.animateY(2000);
		if (page1DtoList.size() > 0) {
			// Shows the oldest day, offset -29. With no positive bars, HaveData_page1(false) has
			// already cleared the panel, and this call then writes row 0's zero figures over it.
			page1_pie1_default_Click(0);
		}
	}	


    /**
     * Wires page two: header texts, the five filter tabs, their markers, the detail texts and the
     * pie chart, then fills the page with filter 1.
     */
    private void initViewOfPage2(View view){
        tv_p2_title = (TextView) view.findViewById(R.id.tv_p2_title);
        tv_p2_time = (TextView) view.findViewById(R.id.tv_p2_time);
        iv_p2_tubiao = (ImageView) view.findViewById(R.id.iv_p2_tubiao);
        tv_p2_touzijine = (TextView) view.findViewById(R.id.tv_p2_touzijine);
        tv_p2_touzibishu = (TextView) view.findViewById(R.id.tv_p2_touzibishu);
        tv_p2_num = (TextView) view.findViewById(R.id.tv_p2_num);

        tv_p2_sx1 = (TextView) view.findViewById(R.id.tv_p2_sx1);
        tv_p2_sx2 = (TextView) view.findViewById(R.id.tv_p2_sx2);
        tv_p2_sx4 = (TextView) view.findViewById(R.id.tv_p2_sx4);
        tv_p2_sx5 = (TextView) view.findViewById(R.id.tv_p2_sx5);
        tv_p2_sx6 = (TextView) view.findViewById(R.id.tv_p2_sx6);

        rl_p2_sx1 = (RelativeLayout) view.findViewById(R.id.rl_p2_sx1);
        rl_p2_sx2 = (RelativeLayout) view.findViewById(R.id.rl_p2_sx2);
        rl_p2_sx4 = (RelativeLayout) view.findViewById(R.id.rl_p2_sx4);
        rl_p2_sx5 = (RelativeLayout) view.findViewById(R.id.rl_p2_sx5);
        rl_p2_sx6 = (RelativeLayout) view.findViewById(R.id.rl_p2_sx6);


        rl_p2_sx1.setOnClickListener(this);
        rl_p2_sx2.setOnClickListener(this);
        rl_p2_sx4.setOnClickListener(this);
        rl_p2_sx5.setOnClickListener(this);
        rl_p2_sx6.setOnClickListener(this);


        iv_p2_sx1 = (ImageView) view.findViewById(R.id.iv_p2_sx1);
        iv_p2_sx2 = (ImageView) view.findViewById(R.id.iv_p2_sx2);
        iv_p2_sx4 = (ImageView) view.findViewById(R.id.iv_p2_sx4);
        iv_p2_sx5 = (ImageView) view.findViewById(R.id.iv_p2_sx5);
        iv_p2_sx6 = (ImageView) view.findViewById(R.id.iv_p2_sx6);

        tv_p2_bt_date = (TextView) view.findViewById(R.id.tv_p2_bt_date);
        tv_p2_bt_jinebishu = (TextView) view.findViewById(R.id.tv_p2_bt_jinebishu);
        tv_p2_bt_count = (TextView) view.findViewById(R.id.tv_p2_bt_count);
        tv_p2_nodata = (TextView) view.findViewById(R.id.tv_p2_nodata);
        // view2 is the same view passed in as view, so this lookup finds the chart in page two's
        // layout.
        chart2_pie=(PieChart) view2.findViewById(R.id.chart2_pie);

        chart2_pie.setCenterTextSize(15f);
        chart2_pie.setOnChartValueSelectedListener(this);

        chart2_pie.setDescription("");//本图标的描述
        chart2_pie.setDragDecelerationFrictionCoef(1f);//设置摩擦系数
        chart2_pie.setCenterTextTypeface(mTf);//设置中间文件的字体
        chart2_pie.setDrawHoleEnabled(true);//设置是否显示中间的洞
        // A hole of 58 inside a translucent circle of 61 leaves a thin ring between the slices and
        // the centre text.
        chart2_pie.setHoleRadius(58f);//中间洞的半径
        chart2_pie.setTransparentCircleRadius(61f);//中间一层透明圆的半径
        chart2_pie.setRotationAngle(0f);//设置起始旋转角度
        chart2_pie.setRotationEnabled(true);//设置是否允许旋转
        Legend legend2 = chart2_pie.getLegend();//获取图例对象
        legend2.setPosition(null);

        // Filling runs last, after the chart is configured, because setDataPage2_1_new sets data
        // on it.
        TianChongPage2();
    }

    /**
     * Loads the monthly investment list and, when any month has data, draws the pie and selects
     * the first non-zero month.
     */
    private void TianChongPage2(){
        // Resets to filter 1 so that slice taps are decoded through numlistp2_1.
        click_page2_sx_index=1;

        // Header text naming the span from the same month last year to this month, from getTime.
        tv_p2_time.setText(getTime());

        page2touzijinelist=Page2ChaXunXS1DTO();

        // With an empty list neither setDataPage2_1_new nor HaveData_page2 runs, so the pie keeps
        // its layout state on the first fill.
        if(page2touzijinelist.size()>0){
            setDataPage2_1_new();
            if(numlistp2_1.size()>0){
                // Row 0 of numlistp2_1 holds the first month with a non-zero share; its element 0
                // is that month's index in page2touzijinelist.
                page2_pie1_default_Click(Integer.parseInt(numlistp2_1.get(0)[0]));
            }

        }

    }


    /**
     * Wires page three: header, time-range buttons, filter tabs, the detail panel with its
     * optional rows five and six, and the pie chart, then fills it.
     */
    private void initViewOfPage3(View view){
        iv_p3_tubiao = (ImageView) view.findViewById(R.id.iv_p3_tubiao);
        tv_p3_title = (TextView) view.findViewById(R.id.tv_p3_title);
        tv_p3_touzibishu = (TextView) view.findViewById(R.id.tv_p3_touzibishu);
        tv_p3_num = (TextView) view.findViewById(R.id.tv_p3_num);

        tv_p3_bannianshuju = (TextView) view.findViewById(R.id.tv_p3_bannianshuju);
        // The three range buttons set click_page3_hx_index and re-run whichever filter is current.
        tv_p3_bannianshuju.setOnClickListener(this);
        tv_p3_yinianshuju = (TextView) view.findViewById(R.id.tv_p3_yinianshuju);
        tv_p3_yinianshuju.setOnClickListener(this);
        tv_p3_quanbushuju = (TextView) view.findViewById(R.id.tv_p3_quanbushuju);
        tv_p3_quanbushuju.setOnClickListener(this);

        iv_p3_sx1 = (ImageView) view.findViewById(R.id.iv_p3_sx1);
        iv_p3_sx2 = (ImageView) view.findViewById(R.id.iv_p3_sx2);
        iv_p3_sx3 = (ImageView) view.findViewById(R.id.iv_p3_sx3);

        tv_p3_sx1 = (TextView) view.findViewById(R.id.tv_p3_sx1);
        tv_p3_sx2 = (TextView) view.findViewById(R.id.tv_p3_sx2);
        tv_p3_sx3 = (TextView) view.findViewById(R.id.tv_p3_sx3);

        rl_p3_sx3 = (RelativeLayout) view.findViewById(R.id.rl_p3_sx3);
        rl_p3_sx2 = (RelativeLayout) view.findViewById(R.id.rl_p3_sx2);
        rl_p3_sx1 = (RelativeLayout) view.findViewById(R.id.rl_p3_sx1);


        rl_p3_sx1.setOnClickListener(this);
        rl_p3_sx2.setOnClickListener(this);
        rl_p3_sx3.setOnClickListener(this);


        tv_p3_btn_title = (TextView) view.findViewById(R.id.tv_p3_btn_title);
        tv_p3_btn_pjnh = (TextView) view.findViewById(R.id.tv_p3_btn_pjnh);
        tv_p3_btn_dec1 = (TextView) view.findViewById(R.id.tv_p3_btn_dec1);
        tv_p3_btn_dec1_value = (TextView) view.findViewById(R.id.tv_p3_btn_dec1_value);
        tv_p3_btn_dec2 = (TextView) view.findViewById(R.id.tv_p3_btn_dec2);
        tv_p3_btn_dec2_value = (TextView) view.findViewById(R.id.tv_p3_btn_dec2_value);
        tv_p3_btn_dec3 = (TextView) view.findViewById(R.id.tv_p3_btn_dec3);
        tv_p3_btn_dec3_value = (TextView) view.findViewById(R.id.tv_p3_btn_dec3_value);
        tv_p3_btn_dec4 = (TextView) view.findViewById(R.id.tv_p3_btn_dec4);
        tv_p3_btn_dec4_value = (TextView) view.findViewById(R.id.tv_p3_btn_dec4_value);
        tv_p3_btn_dec5 = (TextView) view.findViewById(R.id.tv_p3_btn_dec5);
        tv_p3_btn_dec5_value = (TextView) view.findViewById(R.id.tv_p3_btn_dec5_value);
        tv_p3_btn_dec6 = (TextView) view.findViewById(R.id.tv_p3_btn_dec6);
        tv_p3_btn_dec6_value = (TextView) view.findViewById(R.id.tv_p3_btn_dec6_value);

        ll_p3_btn_dec5 = (LinearLayout) view.findViewById(R.id.ll_p3_btn_dec5);
        ll_p3_btn_dec6 = (LinearLayout) view.findViewById(R.id.ll_p3_btn_dec6);

        tv_p3_nodata = (TextView) view.findViewById(R.id.tv_p3_nodata);
        piechart_pg3=(PieChart) view.findViewById(R.id.chart3);

        // 设置圆饼显示中心
        piechart_pg3.setCenterTextSize(15f);
        piechart_pg3.setOnChartValueSelectedListener(this);
        piechart_pg3.setDescription("");
        piechart_pg3.setDragDecelerationFrictionCoef(1f);
        piechart_pg3.setCenterTextTypeface(mTf);
        piechart_pg3.setDrawHoleEnabled(true);
        piechart_pg3.setHoleRadius(58f);
        piechart_pg3.setTransparentCircleRadius(61f);
        piechart_pg3.setRotationAngle(0f);
        piechart_pg3.setRotationEnabled(true);
        Legend lengend3 = piechart_pg3.getLegend();
        lengend3.setPosition(null);
        // Fill runs after the chart setup above because setDataPage3 sets data on piechart_pg3.
        TianChongPage3();
    }

    /**
     * Shows the portfolio filter over the ±6-month range.
     */
    private void TianChongPage3(){

        // The portfolio filter uses only four detail rows, so rows five and six are hidden first.
        page3_bt_viewll1();

        // Both indexes are reset together: the range index feeds the query and the filter index
        // decides how taps and empty states are handled.
        click_page3_hx_index=1;
        click_page3_sx_index=1;



        page3touzizuhelist=Page3ChaXunXS1DTO(click_page3_hx_index);
        // With no places neither setDataPage3 nor HaveData_page3 runs, so the first fill leaves
        // the pie in its layout state; the repeated size check below is always true here.
        if(page3touzizuhelist.size()>0){
            setDataPage3();
            if(page3touzizuhelist.size()>0){
                page3_pie1_default_Click(0);
            }
        }
    }


    /**
     * Wires page four: filter tabs, the detail panel, header texts and the bar chart, then fills
     * it with the invested-amount filter.
     */
    private void initViewOfPage4(View view){

        iv_p4_sx1 = (ImageView) view.findViewById(R.id.iv_p4_sx1);
        iv_p4_sx2 = (ImageView) view.findViewById(R.id.iv_p4_sx2);
        iv_p4_sx3 = (ImageView) view.findViewById(R.id.iv_p4_sx3);

        tv_p4_sx1 = (TextView) view.findViewById(R.id.tv_p4_sx1);
        tv_p4_sx2 = (TextView) view.findViewById(R.id.tv_p4_sx2);
        tv_p4_sx3 = (TextView) view.findViewById(R.id.tv_p4_sx3);

        rl_p4_sx1 = (RelativeLayout) view.findViewById(R.id.rl_p4_sx1);
        rl_p4_sx2 = (RelativeLayout) view.findViewById(R.id.rl_p4_sx2);
        rl_p4_sx3 = (RelativeLayout) view.findViewById(R.id.rl_p4_sx3);


        rl_p4_sx1.setOnClickListener(this);
        rl_p4_sx2.setOnClickListener(this);
        rl_p4_sx3.setOnClickListener(this);


        tv_p4_btn_title = (TextView) view.findViewById(R.id.tv_p4_btn_title);
        tv_p4_btn_pjnh = (TextView) view.findViewById(R.id.tv_p4_btn_pjnh);
        tv_p4_btn_dec1 = (TextView) view.findViewById(R.id.tv_p4_btn_dec1);
        tv_p4_btn_dec2 = (TextView) view.findViewById(R.id.tv_p4_btn_dec2);
        tv_p4_btn_dec3 = (TextView) view.findViewById(R.id.tv_p4_btn_dec3);
        tv_p4_btn_dec4 = (TextView) view.findViewById(R.id.tv_p4_btn_dec4);
        tv_p4_btn_dec5 = (TextView) view.findViewById(R.id.tv_p4_btn_dec5);

        tv_p4_btn_dec1_value = (TextView) view.findViewById(R.id.tv_p4_btn_dec1_value);
        tv_p4_btn_dec2_value = (TextView) view.findViewById(R.id.tv_p4_btn_dec2_value);
        tv_p4_btn_dec3_value = (TextView) view.findViewById(R.id.tv_p4_btn_dec3_value);
        tv_p4_btn_dec4_value = (TextView) view.findViewById(R.id.tv_p4_btn_dec4_value);
        tv_p4_btn_dec5_value = (TextView) view.findViewById(R.id.tv_p4_btn_dec5_value);

        ll_p4_btn_ll3 = (LinearLayout) view.findViewById(R.id.ll_p4_btn_ll3);

        tv_p4_title = (TextView) view.findViewById(R.id.tv_p4_title);
        tv_p4_touzibishu = (TextView) view.findViewById(R.id.tv_p4_touzibishu);
        tv_p4_num = (TextView) view.findViewById(R.id.tv_p4_num);
        tv_p4_nodata = (TextView) view.findViewById(R.id.tv_p4_nodata);



        tv_p4_title_top= (TextView) view.findViewById(R.id.tv_p4_title_top);
        tv_p4_time= (TextView) view.findViewById(R.id.tv_p4_time);

        // Bar chart shared by the three page-four filters; setDataPage4, setDataPage4_2 and
        // setDataPage4_3 each replace its data completely.
        barchart_pg4= (BarChart) view.findViewById(R.id.chart4);

        barchart_pg4.setDrawBarShadow(false);// 是否绘制柱形的阴影背景
        barchart_pg4.setDrawValueAboveBar(true);// 如果禁用，值将绘制在顶部的每个条目
        barchart_pg4.setDescription("");// 对数据集的描述
        barchart_pg4.setMaxVisibleValueCount(60);// 如果有值数超过该高，则该值将不被绘制
        barchart_pg4.setPinchZoom(false);// 如果禁用，x和y轴可单独放大。如果启用，两个轴可以同时放大
        barchart_pg4.setDrawGridBackground(false);// 设置是否绘制网格背景
        barchart_pg4.setOnChartValueSelectedListener(this);
        XAxis xAxis = barchart_pg4.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//点的显示位置，此处显示在底部
        xAxis.setTypeface(mTf);//点的标识字体
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(0);//点的标识间的间隔
        xAxis.setTextSize(10);
        YAxis leftAxis = barchart_pg4.getAxisLeft();
        leftAxis.setTypeface(mTf);
        leftAxis.setLabelCount(8);//y轴上显示的刻度数目，如果超出数据范围，会自动调节
        leftAxis.setDrawGridLines(false);//是否显示网格线
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//点的显示位置，此处显示在左侧
        // Leaves 15 percent of headroom above the tallest bar.
        leftAxis.setSpaceTop(15f);//意思是在竖向最大值之上立出来的一段距离的百分比的值。
        YAxis rightAxis = barchart_pg4.getAxisRight();
        rightAxis.setEnabled(false);//是否显示右边刻度点，通常不显示
        Legend l = barchart_pg4.getLegend();
        l.setEnabled(false); //图标下面的显示，通常不显示
        TianChongPage4();
    }

    /**
     * Shows the invested-amount filter: labels the panel, loads twelve months, draws them, selects
     * the oldest month and then picks the chart or the no-data text.
     */
    private void TianChongPage4(){
        tv_p4_title_top.setText("最近12个月投资总额分析");
        tv_p4_time.setText(getTime());

        tv_p4_btn_dec1.setText("投资总额");
        tv_p4_btn_dec2.setText("平台数");
        tv_p4_btn_dec3.setText("在投总额(元)");

        // Filter 1 has three figures, so rows four and five are hidden; the received and pending
        // filters show them again.
        tv_p4_btn_dec4.setVisibility(View.GONE);
        tv_p4_btn_dec5.setVisibility(View.GONE);
        tv_p4_btn_dec4_value.setVisibility(View.GONE);
        tv_p4_btn_dec5_value.setVisibility(View.GONE);

        click_page4_sx_index=1;
        // Always twelve rows, since Page4ChaXunXS1DTO pads every missing month.
        page4touzijinelist=Page4ChaXunXS1DTO();
        setDataPage4(page4touzijinelist.size());
        barchart_pg4.animateY(2000);
        // Index 0 is the oldest month and exists even with no data. The default selection runs
        // first, and HaveData_page4(false) then overwrites the panel with zeros, so the empty
        // state wins.
        page4_pie1_default_Click(0);

        // PageFourCount1 was just recomputed by setDataPage4 and counts months with a positive
        // amount.
        if(PageFourCount1>0){
            HaveData_page4(true);

        }else{
            HaveData_page4(false);

        }
    }


    /**
     * Wires the tab row: each tab switches the pager to a fixed page, and the first title starts
     * highlighted to match page 0.
     */
    private void initViews(View view){
        ll_wdzc = (LinearLayout) view.findViewById(R.id.ll_wdzc);
        ll_tzgk = (LinearLayout) view.findViewById(R.id.ll_tzgk);
        ll_ptsj = (LinearLayout) view.findViewById(R.id.ll_ptsj);
        ll_ydsj = (LinearLayout) view.findViewById(R.id.ll_ydsj);

        // Each listener holds its page number; ll_ptsj opens page 2 and ll_ydsj page 3.
        ll_wdzc.setOnClickListener(new MyOnClickListener(0));
        ll_tzgk.setOnClickListener(new MyOnClickListener(1));
        ll_ptsj.setOnClickListener(new MyOnClickListener(2));
        ll_ydsj.setOnClickListener(new MyOnClickListener(3));

        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        tv_1.setTextColor(getActivity().getResources().getColor(R.color.shenhuang));
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_3 = (TextView) view.findViewById(R.id.tv_3);
        tv_4 = (TextView) view.findViewById(R.id.tv_4);

        iv_pic1 = (ImageView) view.findViewById(R.id.iv_pic1);
        iv_pic2 = (ImageView) view.findViewById(R.id.iv_pic2);
        iv_pic3 = (ImageView) view.findViewById(R.id.iv_pic3);
        iv_pic4 = (ImageView) view.findViewById(R.id.iv_pic4);
    }

	@Override
	public void onClick(View v) {
		// Each filter branch repeats one pattern: recolor the tabs, show its marker, record the
		// filter index, query afresh, redraw the chart and show the first entry.
		switch (v.getId()) {
		case R.id.lol_btn_more:
			// arrow_up starts false, so the first tap shows the base panel, hides the extra one
			// and sets the down arrow; every later tap flips back.
			if (arrow_up) {
				ll_p1_gengduo.setVisibility(View.VISIBLE);
				ll_p1_base.setVisibility(View.GONE);
				iv_p1_more.setBackgroundResource(R.drawable.arrow_up);
				arrow_up = false;
			} else {
				ll_p1_gengduo.setVisibility(View.GONE);
				ll_p1_base.setVisibility(View.VISIBLE);
				iv_p1_more.setBackgroundResource(R.drawable.arrow_dwon);
				arrow_up = true;
			}

			break;
		case R.id.rl_sx1:
			tv_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_sx1.setVisibility(View.VISIBLE);
			iv_sx2.setVisibility(View.GONE);
			iv_sx3.setVisibility(View.GONE);
			iv_sx4.setVisibility(View.GONE);
			// Recorded before drawing, so that taps on the new bars reach
			// page1_pie1_default_Click.
			click_page1_sx_index = 1;
			tv_duostianhuikuan.setText("过去30天回款");

			// The list is queried again on every click; nothing is cached between filter changes.
			page1DtoList = Page1ChaXunXSDTO(click_page1_sx_index);
			setDataPage1(page1DtoList.size());
			barchart_pg1.animateY(2000);
			if (page1DtoList.size() > 0) {
				page1_pie1_default_Click(0);
			}
			break;
		case R.id.rl_sx2:

			tv_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_sx2.setVisibility(View.VISIBLE);
			iv_sx1.setVisibility(View.GONE);
			iv_sx3.setVisibility(View.GONE);
			iv_sx4.setVisibility(View.GONE);
			click_page1_sx_index = 2;
			tv_duostianhuikuan.setText("过去6月回款");

			// Six monthly rows from copyAll2, so index 0 below is the oldest month.
			page1Dto2List = Page1ChaXunXS2DTO();
			setDataPage1_1(page1Dto2List.size());
			barchart_pg1.animateY(2000);
			if (page1Dto2List.size() > 0) {
				page1_pie2_default_Click(0);
			}
			break;
		case R.id.rl_sx3:

			tv_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_sx3.setVisibility(View.VISIBLE);
			iv_sx2.setVisibility(View.GONE);
			iv_sx1.setVisibility(View.GONE);
			iv_sx4.setVisibility(View.GONE);
			click_page1_sx_index = 3;
			tv_duostianhuikuan.setText("未来30天待收");

			// Thirty daily rows from today forward, from copyAll3.
			page1Dto3List = Page1ChaXunXS3DTO();
			setDataPage1_2(page1Dto3List.size());
			barchart_pg1.animateY(2000);
			if (page1Dto3List.size() > 0) {
				page1_pie3_default_Click(0);
			}
			break;
		case R.id.rl_sx4:

			tv_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_sx4.setVisibility(View.VISIBLE);
			iv_sx2.setVisibility(View.GONE);
			iv_sx3.setVisibility(View.GONE);
			iv_sx1.setVisibility(View.GONE);
			click_page1_sx_index = 4;
			tv_duostianhuikuan.setText("未来6月待收");

			// Six monthly rows from the current month forward, from copyAll4.
			page1Dto4List = Page1ChaXunXS4DTO();
			setDataPage1_3(page1Dto4List.size());
			barchart_pg1.animateY(2000);
			if (page1Dto4List.size() > 0) {
				page1_pie4_default_Click(0);
			}
			break;
		// 第二页按钮操作=====================
		case R.id.rl_p2_sx1:
			tv_p2_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p2_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx5.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx6.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p2_sx1.setVisibility(View.VISIBLE);
			iv_p2_sx2.setVisibility(View.GONE);
			iv_p2_sx4.setVisibility(View.GONE);
			iv_p2_sx5.setVisibility(View.GONE);
			iv_p2_sx6.setVisibility(View.GONE);
			tv_p2_touzijine.setText("投资总额");
			click_page2_sx_index = 1;

			// setDataPage2_1_new runs even on an empty list, because its own empty branch switches
			// the pie to the no-data text.
			page2touzijinelist = Page2ChaXunXS1DTO();
			setDataPage2_1_new();
			if (numlistp2_1.size() > 0) {
				// Element 0 of the first numlistp2_1 row is the data index of the first non-zero
				// month.
				page2_pie1_default_Click(Integer.parseInt(numlistp2_1.get(0)[0]));
			}
			break;

		case R.id.rl_p2_sx2:
			tv_p2_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p2_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx5.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx6.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p2_sx2.setVisibility(View.VISIBLE);
			iv_p2_sx1.setVisibility(View.GONE);
			iv_p2_sx4.setVisibility(View.GONE);
			iv_p2_sx5.setVisibility(View.GONE);
			iv_p2_sx6.setVisibility(View.GONE);
			tv_p2_touzijine.setText("年化利率");
			click_page2_sx_index = 2;

			// This query has no FROM clause, so it returns one row unless it fails.
			page2jiaquannianhualist = Page2ChaXunXS2DTO();
			setDataPage2_2_new();
			if (numlistp2_2.size() > 0) {
				// The first entry of numlistp2_2 is the first bucket with a non-zero share; the
				// handler takes bucket indexes.
				page2_pie2_default_Click(numlistp2_2.get(0));
			}

			break;
		case R.id.rl_p2_sx4:
			tv_p2_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p2_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx5.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx6.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p2_sx4.setVisibility(View.VISIBLE);
			iv_p2_sx1.setVisibility(View.GONE);
			iv_p2_sx2.setVisibility(View.GONE);
			iv_p2_sx5.setVisibility(View.GONE);
			iv_p2_sx6.setVisibility(View.GONE);
			tv_p2_touzijine.setText("金额占比");
			click_page2_sx_index = 4;
			page2jinezhanbilist = Page2ChaXunXS4DTO();
			// Despite its name, setDataPage2_1 draws the amount buckets held in
			// page2jinezhanbilist.
			setDataPage2_1();
			if (numlistp2_4.size() > 0) {
				page2_pie3_default_Click(numlistp2_4.get(0));
			}
			break;
		case R.id.rl_p2_sx5:
			tv_p2_sx5.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p2_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx6.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p2_sx5.setVisibility(View.VISIBLE);
			iv_p2_sx1.setVisibility(View.GONE);
			iv_p2_sx2.setVisibility(View.GONE);
			iv_p2_sx4.setVisibility(View.GONE);
			iv_p2_sx6.setVisibility(View.GONE);
			tv_p2_touzijine.setText("投资期限");
			click_page2_sx_index = 5;
			page2touziqixianlist = Page2ChaXunXS5DTO();
			// count and range are not read, and the list argument is the same object as the field.
			// The last argument, the total of the five bucket counts, is the denominator for every
			// share.
			setDataPage2_2(page2touziqixianlist.size(), 100.0F,
					page2touziqixianlist,
					getallcount(page2touziqixianlist));
			if (numlistp2_5.size() > 0) {
				page2_pie4_default_Click(numlistp2_5.get(0));
			}
			break;
		case R.id.rl_p2_sx6:
			tv_p2_sx6.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p2_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx4.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p2_sx5.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p2_sx6.setVisibility(View.VISIBLE);
			iv_p2_sx1.setVisibility(View.GONE);
			iv_p2_sx2.setVisibility(View.GONE);
			iv_p2_sx4.setVisibility(View.GONE);
			iv_p2_sx5.setVisibility(View.GONE);
			tv_p2_touzijine.setText("还款方式");
			click_page2_sx_index = 6;

			page2touzihuankuanfangshilist = Page2ChaXunXS6DTO();
			// The last argument is the sum of the back_type counts, used to turn each count into a
			// share.
			setDataPage2_3(page2touzihuankuanfangshilist.size(), 100.0F,
					page2touzihuankuanfangshilist,
					getallcount1(page2touzihuankuanfangshilist));
			if (numlistp2_6.size() > 0) {
				// Element 1 of the first numlistp2_6 row is the data index of the first non-zero
				// repayment type.
				page2_pie5_default_Click(Integer.parseInt(numlistp2_6.get(0)[1]));
			}
			break;
		// 第二页按钮点击结束=============================
		// 第三页按钮点击====================================
		// 半年/近1年/全部数据
		case R.id.tv_p3_bannianshuju:
			tv_p3_bannianshuju.setTextColor(getActivity().getResources()
					.getColor(R.color.huangf93));
			tv_p3_yinianshuju.setTextColor(getActivity().getResources()
					.getColor(R.color.hei9));
			tv_p3_quanbushuju.setTextColor(getActivity().getResources()
					.getColor(R.color.hei9));

			tv_p3_bannianshuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_baise);
			tv_p3_yinianshuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_shense);
			tv_p3_quanbushuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_shense);
			// Range 1; the current filter is re-run with it so the pie and panel match both
			// choices.
			click_page3_hx_index = 1;
			if (click_page3_sx_index == 1) {
				page3touzizuhelist = Page3ChaXunXS1DTO(click_page3_hx_index);
				setDataPage3();
				// The default click checks the list size itself, so an empty range shows the
				// no-data state without indexing.
				page3_pie1_default_Click(0);
			} else if (click_page3_sx_index == 2) {
				page3dslist = Page3ChaXunXS2DTO(click_page3_hx_index);
				setDataPage3_1(page3dslist.size());
				page3_pie2_default_Click(0);
			} else if (click_page3_sx_index == 3) {
				page3yslist = Page3ChaXunXS3DTO(click_page3_hx_index);
				setDataPage3_2();
				page3_pie3_default_Click(0);
			}
			break;
		case R.id.tv_p3_yinianshuju:
			tv_p3_yinianshuju.setTextColor(getActivity().getResources()
					.getColor(R.color.huangf93));
			tv_p3_bannianshuju.setTextColor(getActivity().getResources()
					.getColor(R.color.hei9));
			tv_p3_quanbushuju.setTextColor(getActivity().getResources()
					.getColor(R.color.hei9));

			tv_p3_yinianshuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_baise);
			tv_p3_bannianshuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_shense);
			tv_p3_quanbushuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_shense);
			// Range 2, the twelve months before and after the start of this month.
			click_page3_hx_index = 2;

			if (click_page3_sx_index == 1) {
				page3touzizuhelist = Page3ChaXunXS1DTO(click_page3_hx_index);
				setDataPage3();
				page3_pie1_default_Click(0);
			} else if (click_page3_sx_index == 2) {
				page3dslist = Page3ChaXunXS2DTO(click_page3_hx_index);
				setDataPage3_1(page3dslist.size());
				page3_pie2_default_Click(0);
			} else if (click_page3_sx_index == 3) {
				page3yslist = Page3ChaXunXS3DTO(click_page3_hx_index);
				setDataPage3_2();
				page3_pie3_default_Click(0);
			}
			break;
		case R.id.tv_p3_quanbushuju:
			tv_p3_quanbushuju.setTextColor(getActivity().getResources()
					.getColor(R.color.huangf93));
			tv_p3_bannianshuju.setTextColor(getActivity().getResources()
					.getColor(R.color.hei9));
			tv_p3_yinianshuju.setTextColor(getActivity().getResources()
					.getColor(R.color.hei9));

			tv_p3_quanbushuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_baise);
			tv_p3_bannianshuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_shense);
			tv_p3_yinianshuju
					.setBackgroundResource(R.drawable.zichan_p3_ts_shense);
			// Range 3, with no date window at all.
			click_page3_hx_index = 3;

			if (click_page3_sx_index == 1) {
				page3touzizuhelist = Page3ChaXunXS1DTO(click_page3_hx_index);
				setDataPage3();
				page3_pie1_default_Click(0);
			} else if (click_page3_sx_index == 2) {
				page3dslist = Page3ChaXunXS2DTO(click_page3_hx_index);
				setDataPage3_1(page3dslist.size());
				page3_pie2_default_Click(0);
			} else if (click_page3_sx_index == 3) {
				page3yslist = Page3ChaXunXS3DTO(click_page3_hx_index);
				setDataPage3_2();
				page3_pie3_default_Click(0);
			}
			break;
		case R.id.rl_p3_sx1:
			tv_p3_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p3_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p3_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p3_sx1.setVisibility(View.VISIBLE);
			iv_p3_sx2.setVisibility(View.GONE);
			iv_p3_sx3.setVisibility(View.GONE);

			// The portfolio filter shows four detail rows, so rows five and six are hidden.
			page3_bt_viewll1();

			tv_p3_title.setText("我的投资组合");
			// Recorded before setDataPage3, because HaveData_page3 reads it to choose the reset
			// used when there is no data.
			click_page3_sx_index = 1;
			// Keeps the current range index, so switching filters does not reset the range.
			page3touzizuhelist = Page3ChaXunXS1DTO(click_page3_hx_index);
			setDataPage3();
			if (page3touzizuhelist.size() > 0) {
				page3_pie1_default_Click(0);
			}
			break;
		case R.id.rl_p3_sx2:
			tv_p3_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p3_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p3_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p3_sx2.setVisibility(View.VISIBLE);
			iv_p3_sx1.setVisibility(View.GONE);
			iv_p3_sx3.setVisibility(View.GONE);

			page3_bt_viewll1();

			tv_p3_title.setText("待收分布");
			click_page3_sx_index = 2;
			page3dslist = Page3ChaXunXS2DTO(click_page3_hx_index);
			setDataPage3_1(page3dslist.size());
			if (page3dslist.size() > 0) {
				page3_pie2_default_Click(0);
			}
			break;
		case R.id.rl_p3_sx3:
			tv_p3_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p3_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p3_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p3_sx3.setVisibility(View.VISIBLE);
			iv_p3_sx1.setVisibility(View.GONE);
			iv_p3_sx2.setVisibility(View.GONE);

			// The received filter uses a fifth detail row, so page3_bt_viewll3 shows row five.
			page3_bt_viewll3();

			tv_p3_title.setText("已收分布");
			click_page3_sx_index = 3;

			page3yslist = Page3ChaXunXS3DTO(click_page3_hx_index);
			setDataPage3_2();
			if (page3yslist.size() > 0) {
				page3_pie3_default_Click(0);
			}
			break;

		// 第三页按钮点击结束====================================

		// 第四页按钮操作======================================
		case R.id.rl_p4_sx1:
			tv_p4_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p4_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p4_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p4_sx1.setVisibility(View.VISIBLE);
			iv_p4_sx2.setVisibility(View.GONE);
			iv_p4_sx3.setVisibility(View.GONE);

			tv_p4_title_top.setText("最近12个月投资总额分析");
			tv_p4_title.setText("投资总额");
			tv_p4_btn_dec1.setText("投资总额");
			tv_p4_btn_dec2.setText("平台数");
			tv_p4_btn_dec3.setText("在投总额(元)");
			tv_p4_btn_dec4.setVisibility(View.GONE);
			tv_p4_btn_dec5.setVisibility(View.GONE);
			tv_p4_btn_dec4_value.setVisibility(View.GONE);
			tv_p4_btn_dec5_value.setVisibility(View.GONE);
			click_page4_sx_index = 1;
			// Clearing empties the old list object, which is then replaced by a fresh twelve-row
			// list.
			page4touzijinelist.clear();
			page4touzijinelist = Page4ChaXunXS1DTO();
			setDataPage4(page4touzijinelist.size());
			barchart_pg4.animateY(2000);
			// Index 0 exists because the list is padded to twelve months.
			page4_pie1_default_Click(0);
			if (PageFourCount1 > 0) {
				HaveData_page4(true);
			} else {
				HaveData_page4(false);
			}
			break;
		case R.id.rl_p4_sx2:
			tv_p4_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p4_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p4_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p4_sx2.setVisibility(View.VISIBLE);
			iv_p4_sx1.setVisibility(View.GONE);
			iv_p4_sx3.setVisibility(View.GONE);

			// The received and pending filters show five figures, so rows four and five are made
			// visible again.
			tv_p4_btn_dec4.setVisibility(View.VISIBLE);
			tv_p4_btn_dec5.setVisibility(View.VISIBLE);
			tv_p4_btn_dec4_value.setVisibility(View.VISIBLE);
			tv_p4_btn_dec5_value.setVisibility(View.VISIBLE);

			tv_p4_title_top.setText("最近12个月已收总额分析");
			tv_p4_title.setText("已收总额");
			tv_p4_btn_dec1.setText("已收总额");
			tv_p4_btn_dec2.setText("已收本金(元)");
			tv_p4_btn_dec3.setText("应收收益(元)");
			tv_p4_btn_dec4.setText("已收利息(元)");
			tv_p4_btn_dec5.setText("已收奖励(元)");
			click_page4_sx_index = 2;

			page4yslist.clear();
			// Twelve months back from the current one, padded, so index 0 below is the oldest
			// month.
			page4yslist = Page4ChaXunXS2DTO();
			setDataPage4_2(page4yslist.size());
			barchart_pg4.animateY(2000);
			page4_pie2_default_Click(0);
			if (PageFourCount2 > 0) {
				HaveData_page4(true);
			} else {
				HaveData_page4(false);
			}

			break;
		case R.id.rl_p4_sx3:
			tv_p4_sx3.setTextColor(getActivity().getResources().getColor(
					R.color.shenhuang));
			tv_p4_sx1.setTextColor(getActivity().getResources().getColor(
					R.color.gray));
			tv_p4_sx2.setTextColor(getActivity().getResources().getColor(
					R.color.gray));

			iv_p4_sx3.setVisibility(View.VISIBLE);
			iv_p4_sx1.setVisibility(View.GONE);
			iv_p4_sx2.setVisibility(View.GONE);

			tv_p4_title_top.setText("前后12个月待收总额分析");
			tv_p4_title.setText("待收总额");
			tv_p4_btn_dec1.setText("待收总额");
			tv_p4_btn_dec2.setText("待收本金(元)");
			tv_p4_btn_dec3.setText("待收利息(元)");
			tv_p4_btn_dec4.setText("待收奖励(元)");
			tv_p4_btn_dec5.setText("逾期总额(元)");
			tv_p4_btn_dec4.setVisibility(View.VISIBLE);
			tv_p4_btn_dec5.setVisibility(View.VISIBLE);
			tv_p4_btn_dec4_value.setVisibility(View.VISIBLE);
			tv_p4_btn_dec5_value.setVisibility(View.VISIBLE);
			click_page4_sx_index = 3;
			page4dslist.clear();
			// Twelve months from the current one forward, padded.
			page4dslist = Page4ChaXunXS3DTO();
			setDataPage4_3(page4dslist.size());
			// The default selection runs before the visibility choice, so an empty result ends
			// with the zeroed panel of HaveData_page4(false).
			page4_pie3_default_Click(0);
			if (PageFourCount3 > 0) {
				HaveData_page4(true);
			} else {
				HaveData_page4(false);
			}

			break;

		// 第四页按钮操作结束===================================
		default:
			break;
		}
	}

	/**
	 * Draws one bar per day. Each bar is the day's penalty minus transfer plus interest, principal
	 * and four prize parts, and the chart shows only when at least one bar is positive.
	 */
	private void setDataPage1(int count) {
		// Reset on every call, so the count reflects only this load.
		PageOneCount1 = 0;
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			String t = page1DtoList.get(i).getT();
			String back_date = page1DtoList.get(i).getBack_date();
			// A T longer than one character is a real date; rows that came only from the
			// installment query carry T "0", so their back_date supplies the day. A date whose
			// third dash part is 07 gives the label 7.
			if (t.length() > 1) {
				xVals.add(Integer.parseInt(t.split("-")[2]) + "");
			} else {
				xVals.add(Integer.parseInt(back_date.split("-")[2]) + "");
			}
		}
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		for (int i = 0; i < count; i++) {
			float val = 0;
			// Missing fields count as 0; copyAll fills every field, so the null branch only
			// matters for rows built elsewhere.
			float weiyuejin_fl = Float
					.parseFloat((page1DtoList.get(i).getWeiyuejin() != null ? page1DtoList
							.get(i).getWeiyuejin() : "0"));
			float zhuanrangjin_fl = Float
					.parseFloat((page1DtoList.get(i).getZhuanrangjin() != null ? page1DtoList
							.get(i).getZhuanrangjin() : "0"));
			float lixi_fl = Float
					.parseFloat((page1DtoList.get(i).getLixi() != null ? page1DtoList
							.get(i).getLixi() : "0"));
			float benjin_fl = Float
					.parseFloat((page1DtoList.get(i).getBenjin() != null ? page1DtoList
							.get(i).getBenjin() : "0"));
			float jl_fl = Float
					.parseFloat((page1DtoList.get(i).getJl() != null ? page1DtoList
							.get(i).getJl() : "0"));
			float jl2_fl = Float
					.parseFloat((page1DtoList.get(i).getJl2() != null ? page1DtoList
							.get(i).getJl2() : "0"));
			float jl3_fl = Float
					.parseFloat((page1DtoList.get(i).getJl3() != null ? page1DtoList
							.get(i).getJl3() : "0"));
			float jl4_fl = Float
					.parseFloat((page1DtoList.get(i).getJl4() != null ? page1DtoList
							.get(i).getJl4() : "0"));
			// Penalty 0, transfer 100, interest 50, principal 1000 and no prizes give a bar of
			// 950. A day with only a transfer gives a negative bar, which is not counted as data.
			val = val + weiyuejin_fl - zhuanrangjin_fl + lixi_fl + benjin_fl
					+ jl_fl + jl2_fl + jl3_fl + jl4_fl;
			if (val > 0) {
				PageOneCount1++;
			}
			// The bar's xIndex is its list position, which onValueSelected passes straight to
			// page1_pie1_default_Click.
			yVals1.add(new BarEntry(val, i));
		}
		// With no positive bar the old chart data stays in place but the chart is hidden behind
		// the no-data text.
		if (PageOneCount1 > 0) {
			HaveData_page1(true);
			BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
			set1.setColor(Color.rgb(71, 198, 119));
			ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
			dataSets.add(set1);
			BarData data = new BarData(xVals, dataSets);
			// Value labels are turned off; figures appear only in the detail panel.
			data.setDrawValues(false);
			barchart_pg1.setData(data);
			barchart_pg1.invalidate();
		} else {
			HaveData_page1(false);
		}

	}

	/**
	 * Monthly variant for six past months. The bar leaves out the transfer amount, and the label
	 * is the month number from T or, failing that, from P.
	 */
	private void setDataPage1_1(int count) {
		PageOneCount2 = 0;
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			String t = page1Dto2List.get(i).getT();
			String back_date = page1Dto2List.get(i).getP();
			// Month keys are yyyy-MM text, so part 1 is the month: a key ending in -03 gives the
			// label 3月. A row with both keys "0" gets an empty label.
			if (t.length() > 1) {
				xVals.add(Integer.parseInt(t.split("-")[1]) + "月");
			} else if (back_date.length() > 1) {
				xVals.add(Integer.parseInt(back_date.split("-")[1]) + "月");
			} else {
				xVals.add("");
			}
		}
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		for (int i = 0; i < count; i++) {
			float val = 0;
			float weiyuejin_fl = Float
					.parseFloat((page1Dto2List.get(i).getWeiyuejin() != null ? page1Dto2List
							.get(i).getWeiyuejin() : "0"));
			float lixi_fl = Float
					.parseFloat((page1Dto2List.get(i).getLixi() != null ? page1Dto2List
							.get(i).getLixi() : "0"));
			float benjin_fl = Float
					.parseFloat((page1Dto2List.get(i).getBenjin() != null ? page1Dto2List
							.get(i).getBenjin() : "0"));
			float jl_fl = Float
					.parseFloat((page1Dto2List.get(i).getJl() != null ? page1Dto2List
							.get(i).getJl() : "0"));
			float jl2_fl = Float
					.parseFloat((page1Dto2List.get(i).getJl2() != null ? page1Dto2List
							.get(i).getJl2() : "0"));
			float jl3_fl = Float
					.parseFloat((page1Dto2List.get(i).getJl3() != null ? page1Dto2List
							.get(i).getJl3() : "0"));
			float jl4_fl = Float
					.parseFloat((page1Dto2List.get(i).getJl4() != null ? page1Dto2List
							.get(i).getJl4() : "0"));
			val = val + weiyuejin_fl + lixi_fl + benjin_fl + jl_fl + jl2_fl
					+ jl3_fl + jl4_fl;
			if (val > 0) {
				PageOneCount2++;
			}
			yVals1.add(new BarEntry(val, i));
		}
		if (PageOneCount2 > 0) {
			HaveData_page1(true);
			BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
			set1.setColor(Color.rgb(71, 198, 119));
			// Six bars are given 35 percent gap so they do not fill the whole width.
			set1.setBarSpacePercent(35f);
			ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
			dataSets.add(set1);
			BarData data = new BarData(xVals, dataSets);
			data.setDrawValues(false);
			barchart_pg1.setData(data);
			barchart_pg1.invalidate();
		} else {
			HaveData_page1(false);
		}
	}

	/**
	 * Daily variant for the next 30 days. Rows here carry no penalty or transfer fields, so the
	 * bar is interest, principal and four prize parts.
	 */
	private void setDataPage1_2(int count) {
		PageOneCount3 = 0;
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			String t = page1Dto3List.get(i).getT();
			String back_date = page1Dto3List.get(i).getBack_date();
			if (t.length() > 1) {
				xVals.add(Integer.parseInt(t.split("-")[2]) + "");
			} else {
				xVals.add(Integer.parseInt(back_date.split("-")[2]) + "");
			}
		}
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		for (int i = 0; i < count; i++) {
			float val = 0;
			float lixi_fl = Float
					.parseFloat((page1Dto3List.get(i).getLixi() != null ? page1Dto3List
							.get(i).getLixi() : "0"));
			float benjin_fl = Float
					.parseFloat((page1Dto3List.get(i).getBenjin() != null ? page1Dto3List
							.get(i).getBenjin() : "0"));
			float jl_fl = Float
					.parseFloat((page1Dto3List.get(i).getJl() != null ? page1Dto3List
							.get(i).getJl() : "0"));
			float jl2_fl = Float
					.parseFloat((page1Dto3List.get(i).getJl2() != null ? page1Dto3List
							.get(i).getJl2() : "0"));
			float jl3_fl = Float
					.parseFloat((page1Dto3List.get(i).getJl3() != null ? page1Dto3List
							.get(i).getJl3() : "0"));
			float jl4_fl = Float
					.parseFloat((page1Dto3List.get(i).getJl4() != null ? page1Dto3List
							.get(i).getJl4() : "0"));
			val = val + lixi_fl + benjin_fl + jl_fl + jl2_fl + jl3_fl + jl4_fl;
			if (val > 0) {
				PageOneCount3++;
			}
			yVals1.add(new BarEntry(val, i));
		}
		if (PageOneCount3 > 0) {
			HaveData_page1(true);
			BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
			set1.setColor(Color.rgb(71, 198, 119));
			set1.setBarSpacePercent(35f);
			ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
			dataSets.add(set1);
			BarData data = new BarData(xVals, dataSets);
			data.setDrawValues(false);
			barchart_pg1.setData(data);
			barchart_pg1.invalidate();
		} else {
			HaveData_page1(false);
		}
	}

	/**
	 * Monthly variant for six months ahead, using the same penalty-minus-transfer formula as
	 * setDataPage1.
	 */
	private void setDataPage1_3(int count) {
		PageOneCount4 = 0;
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			String t = page1Dto4List.get(i).getT();
			String back_date = page1Dto4List.get(i).getP();
			if (t.length() > 1) {
				xVals.add(Integer.parseInt(t.split("-")[1]) + "月");
			} else if (back_date.length() > 1) {
				xVals.add(Integer.parseInt(back_date.split("-")[1]) + "月");
			} else {
				xVals.add("");
			}
		}
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		for (int i = 0; i < count; i++) {
			float val = 0;
			float weiyuejin_fl = Float
					.parseFloat((page1Dto4List.get(i).getWeiyuejin() != null ? page1Dto4List
							.get(i).getWeiyuejin() : "0"));
			float zhuanrangjin_fl = Float
					.parseFloat((page1Dto4List.get(i).getZhuanrangjin() != null ? page1Dto4List
							.get(i).getZhuanrangjin()
							: "0"));
			float lixi_fl = Float
					.parseFloat((page1Dto4List.get(i).getLixi() != null ? page1Dto4List
							.get(i).getLixi() : "0"));
			float benjin_fl = Float
					.parseFloat((page1Dto4List.get(i).getBenjin() != null ? page1Dto4List
							.get(i).getBenjin() : "0"));
			float jl_fl = Float
					.parseFloat((page1Dto4List.get(i).getJl() != null ? page1Dto4List
							.get(i).getJl() : "0"));
			float jl2_fl = Float
					.parseFloat((page1Dto4List.get(i).getJl2() != null ? page1Dto4List
							.get(i).getJl2() : "0"));
			float jl3_fl = Float
					.parseFloat((page1Dto4List.get(i).getJl3() != null ? page1Dto4List
							.get(i).getJl3() : "0"));
			float jl4_fl = Float
					.parseFloat((page1Dto4List.get(i).getJl4() != null ? page1Dto4List
							.get(i).getJl4() : "0"));
			val = val + weiyuejin_fl - zhuanrangjin_fl + lixi_fl + benjin_fl
					+ jl_fl + jl2_fl + jl3_fl + jl4_fl ;
			if (val > 0) {
				PageOneCount4++;
			}
			yVals1.add(new BarEntry(val, i));
		}
		if (PageOneCount4 > 0) {
			HaveData_page1(true);
			BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
			set1.setColor(Color.rgb(71, 198, 119));
			set1.setBarSpacePercent(35f);
			ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
			dataSets.add(set1);
			BarData data = new BarData(xVals, dataSets);
			data.setDrawValues(false);
			barchart_pg1.setData(data);
			barchart_pg1.invalidate();
		} else {
			HaveData_page1(false);
		}
	}

	/**
	 * Draws each month's share of the window's invested total as a slice, skipping months whose
	 * share is 0, and records which month each slice came from in numlistp2_1.
	 */
	private void setDataPage2_1_new() {
		// The previous filter's centre text is cleared; the default click that follows writes the
		// new one.
		chart2_pie.setCenterText("");
		if (page2touzijinelist.size() != 0) {
			HaveData_page2(true);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			float avg = 0.0f;
			// Cleared here so the mapping matches only the slices drawn in this call.
			numlistp2_1.clear();
			for (int i = 0; i < page2touzijinelist.size(); i++) {
				// Share = month_invest / all_invest; 2000 of 10000 gives 0.2. all_invest is the
				// same window total on every row.
				avg = (float) (Double.parseDouble(page2touzijinelist.get(i)
						.getMonth_invest()) / Double
						.parseDouble(page2touzijinelist.get(i).getAll_invest()));
				if (avg != 0) {
					// Stores the month's data index and its share as text; the share is parsed
					// back for the slice value and for the centre text.
					String[] str = { i + "", avg + "" };
					numlistp2_1.add(str);
				}
			}
			for (int j = 0; j < numlistp2_1.size(); j++) {
				// The entry's xIndex is the month's data index, not the slice position.
				yVals1.add(new Entry(Float.parseFloat(numlistp2_1.get(j)[1]),
						Integer.parseInt(numlistp2_1.get(j)[0])));
				// Empty labels keep the slices unlabeled; names appear only in the centre text.
				xVals.add("");
			}
			PieDataSet dataSet = new PieDataSet(yVals1, "投资总额");
			dataSet.setSliceSpace(3);
			dataSet.setSelectionShift(5);
			dataSet.setColors(colors);
			PieData data = new PieData(xVals, dataSet);
			data.setValueFormatter(new PercentFormatter());
			data.setDrawValues(false);
			chart2_pie.setData(data);
			// Passing null clears any highlight left from the previous data.
			chart2_pie.highlightValues(null);
			chart2_pie.invalidate();
		} else {
			HaveData_page2(false);
		}
	}

	/**
	 * Draws the five rate buckets of the single query row as shares of its total count, skipping
	 * empty buckets.
	 */
	private void setDataPage2_2_new() {
		chart2_pie.setCenterText("");
		if (page2jiaquannianhualist.size() != 0) {
			HaveData_page2(true);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			avgs_nianhualilv = new ArrayList<Float>();
			float avg0 = 0.0f;
			float avg1 = 0.0f;
			float avg2 = 0.0f;
			float avg3 = 0.0f;
			float avg4 = 0.0f;
			numlistp2_2.clear();
			// Each share is the bucket count over all_bishu: counts 5, 0, 3, 2 and 0 of 10 give
			// 0.5, 0, 0.3, 0.2 and 0. The cast to double avoids integer division.
			avg0 = (float) (page2jiaquannianhualist.get(0).getLt5_bishu() / (double) page2jiaquannianhualist
					.get(0).getAll_bishu());
			avg1 = (float) (page2jiaquannianhualist.get(0).getB5t10_bishu() / (double) page2jiaquannianhualist
					.get(0).getAll_bishu());
			avg2 = (float) (page2jiaquannianhualist.get(0).getB10t15_bishu() / (double) page2jiaquannianhualist
					.get(0).getAll_bishu());
			avg3 = (float) (page2jiaquannianhualist.get(0).getB15t20_bishu() / (double) page2jiaquannianhualist
					.get(0).getAll_bishu());
			avg4 = (float) (page2jiaquannianhualist.get(0).getGt20_bishu() / (double) page2jiaquannianhualist
					.get(0).getAll_bishu());
			avgs_nianhualilv.add(avg0);
			avgs_nianhualilv.add(avg1);
			avgs_nianhualilv.add(avg2);
			avgs_nianhualilv.add(avg3);
			avgs_nianhualilv.add(avg4);
			// Keeps only non-zero buckets, so the example gives numlistp2_2 = 0, 2, 3.
			for (int i = 0; i < 5; i++) {
				if (avgs_nianhualilv.get(i) != 0.0f) {
					numlistp2_2.add(i);
				}
			}
			for (int j = 0; j < numlistp2_2.size(); j++) {
				// Here xIndex is the slice position j; onValueSelected turns it back into a bucket
				// index through numlistp2_2.
				yVals1.add(new Entry(
						avgs_nianhualilv.get(numlistp2_2.get(j)).floatValue(),
						j));
				xVals.add("");
			}

			PieDataSet dataSet = new PieDataSet(yVals1, "年化利率");
			dataSet.setSliceSpace(3);
			dataSet.setSelectionShift(5);
			dataSet.setColors(colors);
			PieData data = new PieData(xVals, dataSet);
			data.setDrawValues(false);
			chart2_pie.setData(data);
			chart2_pie.invalidate();
		} else {
			HaveData_page2(false);
		}
	}

	/**
	 * Amount-bucket counterpart of setDataPage2_2_new: five shares of the total count, empty
	 * buckets skipped, slice positions mapped through numlistp2_4.
	 */
	private void setDataPage2_1() {
		chart2_pie.setCenterText("");
		if (page2jinezhanbilist.size() != 0) {
			HaveData_page2(true);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			avgs_jinezhanbi = new ArrayList<Float>();
			float avg0 = 0.0f;
			float avg1 = 0.0f;
			float avg2 = 0.0f;
			float avg3 = 0.0f;
			float avg4 = 0.0f;
			numlistp2_4.clear();
			// Counts 2, 6, 1, 1 and 0 of 10 give shares 0.2, 0.6, 0.1, 0.1 and 0.
			avg0 = (float) (page2jinezhanbilist.get(0).getLt1w_bishu() / (double) page2jinezhanbilist
					.get(0).getAll_bishu());
			avg1 = (float) (page2jinezhanbilist.get(0).getB1wt5w_bishu() / (double) page2jinezhanbilist
					.get(0).getAll_bishu());
			avg2 = (float) (page2jinezhanbilist.get(0).getB5wt10w_bishu() / (double) page2jinezhanbilist
					.get(0).getAll_bishu());
			avg3 = (float) (page2jinezhanbilist.get(0).getB10wt20w_bishu() / (double) page2jinezhanbilist
					.get(0).getAll_bishu());
			avg4 = (float) (page2jinezhanbilist.get(0).getGt20w_bishu() / (double) page2jinezhanbilist
					.get(0).getAll_bishu());
			avgs_jinezhanbi.add(avg0);
			avgs_jinezhanbi.add(avg1);
			avgs_jinezhanbi.add(avg2);
			avgs_jinezhanbi.add(avg3);
			avgs_jinezhanbi.add(avg4);
			for (int i = 0; i < 5; i++) {
				if (avgs_jinezhanbi.get(i) != 0) {
					numlistp2_4.add(i);
				}
			}

			for (int j = 0; j < numlistp2_4.size(); j++) {
				yVals1.add(new Entry(avgs_jinezhanbi.get(numlistp2_4.get(j))
						.floatValue(), j));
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
			chart2_pie.invalidate();
		} else {
			HaveData_page2(false);
		}

	}

	/**
	 * Draws the five term buckets as shares of allcount, the summed bucket counts. It reads
	 * positions 0 to 4 of the list, so it relies on the five rows Page2ChaXunXS5DTO builds in
	 * fixed order.
	 */
	private void setDataPage2_2(int count, float range, List<ZiChanPageTwoSX5DTO> page2touziqixianlist2,double allcount) {
		chart2_pie.setCenterText("");
		if (page2touziqixianlist.size() != 0) {
			HaveData_page2(true);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			avgs_touziqixian = new ArrayList<Float>();
			float avg0 = 0.0f;
			float avg1 = 0.0f;
			float avg2 = 0.0f;
			float avg3 = 0.0f;
			float avg4 = 0.0f;
			// Counts 4 and 6 in the first two buckets and 0 elsewhere give a total of 10, shares
			// 0.4 and 0.6, and numlistp2_5 = 0, 1.
			avg0 = (float) (Double.parseDouble(page2touziqixianlist
					.get(0).getAll_count()) / allcount);
			avg1 = (float) (Double.parseDouble(page2touziqixianlist
					.get(1).getAll_count()) / allcount);
			avg2 = (float) (Double.parseDouble(page2touziqixianlist
					.get(2).getAll_count()) / allcount);
			avg3 = (float) (Double.parseDouble(page2touziqixianlist
					.get(3).getAll_count()) / allcount);
			avg4 = (float) (Double.parseDouble(page2touziqixianlist
					.get(4).getAll_count()) / allcount);
			avgs_touziqixian.add(avg0);
			avgs_touziqixian.add(avg1);
			avgs_touziqixian.add(avg2);
			avgs_touziqixian.add(avg3);
			avgs_touziqixian.add(avg4);
			numlistp2_5.clear();
			for (int i = 0; i < avgs_touziqixian.size(); i++) {
				if (avgs_touziqixian.get(i) != 0.0f) {
					numlistp2_5.add(i);
				}
			}
			// Slice xIndex is the position j, decoded back to a bucket through numlistp2_5.
			for (int j = 0; j < numlistp2_5.size(); j++) {
				yVals1.add(new Entry(avgs_touziqixian.get(numlistp2_5.get(j))
						.floatValue(), j));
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
			chart2_pie.invalidate();
		} else {
			HaveData_page2(false);
		}
	}

    /**
     * Draws each repayment type's share of all investments in the window, skipping types whose
     * count is empty or whose share is 0.
     */
    private void setDataPage2_3(int count, float range, List<ZiChanPageTwoSX6DTO> list,
                                int all_count) {
        // 加载数据前设置居中文本为空
        chart2_pie.setCenterText("");

        // 有数据时，两个图表和左圈同时显示
        if (page2touzihuankuanfangshilist.size() != 0) {
            HaveData_page2(true);
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            ArrayList<String> xVals = new ArrayList<String>();

            numlistp2_6.clear();
            double fenzi;
            float per_num;
            String[] str;
            for (int i = 0; i < page2touzihuankuanfangshilist.size(); i++) {
                String fenzi_str = page2touzihuankuanfangshilist.get(i)
                        .getBack_type_count();
                // A NULL or empty count is skipped, not counted as 0.
                if (!TextUtils.isEmpty(fenzi_str)) {
                    fenzi = Double.parseDouble(fenzi_str);
                    // fenzi is a double, so the division is not integer division: 3 of 4 gives
                    // 0.75.
                    per_num = (float) (fenzi / all_count);

                    if (per_num != 0) {
                        str = new String[2];
                        str[0] = per_num + "";
                        str[1] = i + "";
                        numlistp2_6.add(str);
                    }
                }
            }
            for (int j = 0; j < numlistp2_6.size(); j++) {
                // The entry's xIndex is the type's data index from element 1, not its slice
                // position.
                yVals1.add(new Entry(Float.parseFloat(numlistp2_6.get(j)[0]),
                        Integer.parseInt(numlistp2_6.get(j)[1])));
                xVals.add("");
            }
            PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);

            dataSet.setColors(colors);
            PieData data = new PieData(xVals, dataSet);
            data.setDrawValues(false);// 不显示数字
            chart2_pie.setData(data);

            // undo all highlights
            chart2_pie.highlightValues(null);

            chart2_pie.invalidate();
        } else {
            HaveData_page2(false);
        }
    }

    /**
     * Draws each place's invested amount as a share of the range total. Zero shares are kept, so
     * slice i is row i of page3touzizuhelist.
     */
    private void setDataPage3() {
        // 加载数据前设置居中文本为空
        piechart_pg3.setCenterText("");

        // 有数据时，两个图表和左圈同时显示
        if (page3touzizuhelist.size() != 0) {
            HaveData_page3(true);
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            double fenzi;
            double zaotal;
            float per_num;
            for (int i = 0; i < page3touzizuhelist.size(); i++) {
                fenzi = Double.parseDouble(page3touzizuhelist.get(i)
                        .getTotal_everypt_invest());
                zaotal = Double.parseDouble(page3touzizuhelist.get(i)
                        .getTotal_invest());
                // Share = the place's amount over the range total repeated on each row; 2500 of
                // 10000 gives 0.25.
                per_num = (float) (fenzi / zaotal);
                yVals1.add(new Entry(per_num, i));
            }
            ArrayList<String> xVals = new ArrayList<String>();
            for (int i = 0; i < page3touzizuhelist.size(); i++) {
                xVals.add("");
            }
            PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);

            dataSet.setColors(colors);
            PieData data = new PieData(xVals, dataSet);
            data.setDrawValues(false);// 不显示数字
            piechart_pg3.setData(data);

            // undo all highlights
            piechart_pg3.highlightValues(null);

            piechart_pg3.invalidate();
        } else {
            HaveData_page3(false);
        }
    }

    /**
     * Draws each place's pending principal, prize and interest as a share of the total over all
     * places. i is the list size.
     */
    private void setDataPage3_1(int i) {
        // 加载数据前设置居中文本为空
        piechart_pg3.setCenterText("");

        // 有数据时，两个图表和左图同时显示
        if (i != 0) {
            HaveData_page3(true);
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            double fenzi;
            double zaotal;
            float per_num;
            for (int j = 0; j < i; j++) {
                fenzi = Double.parseDouble(page3dslist.get(j)
                        .getDaishou_benjin())
                        + Double.parseDouble(page3dslist.get(j).getDaishou_jl())
                        + Double.parseDouble(page3dslist.get(j)
                        .getDaishou_shou_lixi());
                // getPage3Ds sums the same three fields over every row, so the shares add up to 1;
                // 300 of 1200 gives 0.25.
                zaotal = getPage3Ds();
                per_num = (float) (fenzi / zaotal);
                yVals1.add(new Entry(per_num, j));
            }
            ArrayList<String> xVals = new ArrayList<String>();
            for (int j = 0; j < i; j++) {
                xVals.add("");
            }
            PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);

            dataSet.setColors(colors);
            PieData data = new PieData(xVals, dataSet);
            data.setDrawValues(false);// 不显示数字
            piechart_pg3.setData(data);

            // undo all highlights
            piechart_pg3.highlightValues(null);

            piechart_pg3.invalidate();
        } else {
            HaveData_page3(false);
        }
    }

    /**
     * Received counterpart: each place's received principal, prize and interest over the total
     * from getPage3Ys.
     */
    private void setDataPage3_2() {
        // 加载数据前设置居中文本为空
        piechart_pg3.setCenterText("");

        // 有数据时，两个图表和左图同时显示
        if (page3yslist.size() != 0) {
            HaveData_page3(true);
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            double fenzi;
            double zaotal;
            float per_num;
            for (int j = 0; j < page3yslist.size(); j++) {
                fenzi = Double.parseDouble(page3yslist.get(j).getYishou_benjin())
                        + Double.parseDouble(page3yslist.get(j).getYishou_jl())
                        + Double.parseDouble(page3yslist.get(j).getYishou_lixi());
                zaotal = getPage3Ys();
                per_num = (float) (fenzi / zaotal);
                yVals1.add(new Entry(per_num, j));
            }
            ArrayList<String> xVals = new ArrayList<String>();
            for (int j = 0; j < page3yslist.size(); j++) {
                xVals.add("");
            }
            PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);

            dataSet.setColors(colors);
            PieData data = new PieData(xVals, dataSet);
            data.setDrawValues(false);// 不显示数字
            piechart_pg3.setData(data);

            // undo all highlights
            piechart_pg3.highlightValues(null);

            piechart_pg3.invalidate();
        } else {
            HaveData_page3(false);
        }
    }

    /**
     * Draws twelve monthly invested totals, oldest first, and counts the positive months in
     * PageFourCount1. The parameter is not read, and the caller decides visibility from the count.
     */
    private void setDataPage4(int i) {
        PageFourCount1 = 0;
        ArrayList<String> xVals = new ArrayList<String>();
        for (int j = 0; j < page4touzijinelist.size(); j++) {
            // riqi is yyyy-MM text, so part 1 is the month number; a key ending in -07 gives the
            // label 7月.
            String[] aa = page4touzijinelist.get(j).getRiqi().split("-");
            xVals.add((Integer.parseInt(aa[1])) + "月");
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        float tzjine;
        for (int j = 0; j < page4touzijinelist.size(); j++) {
            tzjine = Float.parseFloat(page4touzijinelist.get(j)
                    .getTotal_invest());
            // Only positive months count as data; twelve zero months leave PageFourCount1 at 0 and
            // the caller shows the no-data text.
            if (tzjine > 0) {
                PageFourCount1++;
            }
            yVals1.add(new BarEntry(tzjine, j));
        }
        BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
        set1.setColor(Color.rgb(71, 198, 119));
        set1.setBarSpacePercent(35f);
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(xVals, dataSets);
        data.setDrawValues(false);
        barchart_pg4.setData(data);
        barchart_pg4.invalidate();

    }

    /**
     * Draws twelve monthly received totals (principal + interest + prize), oldest first, counting
     * positive months in PageFourCount2.
     */
    private void setDataPage4_2(int i) {
        PageFourCount2 = 0;
        ArrayList<String> xVals = new ArrayList<String>();
        for (int j = 0; j < page4yslist.size(); j++) {
            String[] aa = page4yslist.get(j).getT().split("-");
            xVals.add((Integer.parseInt(aa[1])) + "月");
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        float ysjine;
        for (int j = 0; j < page4yslist.size(); j++) {
            ysjine = Float.parseFloat(page4yslist.get(j).getYishou_benjin())
                    + Float.parseFloat(page4yslist.get(j).getYishou_lixi())
                    + Float.parseFloat(page4yslist.get(j).getYishou_jl());
            if (ysjine > 0) {
                PageFourCount2++;
            }
            yVals1.add(new BarEntry(ysjine, j));
        }
        BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
        set1.setColor(Color.rgb(71, 198, 119));
        set1.setBarSpacePercent(35f);
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(xVals, dataSets);
        data.setDrawValues(false);
        barchart_pg4.setData(data);
        barchart_pg4.invalidate();

    }

    /**
     * Draws the pending principal, interest and prize of each of the i months, current month
     * first, counting positive months in PageFourCount3.
     */
    private void setDataPage4_3(int i) {
        PageFourCount3 = 0;
        ArrayList<String> xVals = new ArrayList<String>();
        for (int j = 0; j < i; j++) {
            String[] aa = page4dslist.get(j).getT().split("-");
            xVals.add((Integer.parseInt(aa[1])) + "月");
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        float ysjine;
        for (int j = 0; j < i; j++) {
            ysjine = Float.parseFloat(page4dslist.get(j).getDaishou_benjin())
                    + Float.parseFloat(page4dslist.get(j).getDaishou_lixi())
                    + Float.parseFloat(page4dslist.get(j).getDaishou_jl());
            if (ysjine > 0) {
                PageFourCount3++;
            }
            yVals1.add(new BarEntry(ysjine, j));
        }
        BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
        set1.setColor(Color.rgb(71, 198, 119));
        set1.setBarSpacePercent(35f);
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(xVals, dataSets);
        data.setDrawValues(false);
        barchart_pg4.setData(data);
        barchart_pg4.invalidate();

    }

    /**
     * Leaves the detail panel showing the last selected entry.
     */
    @Override
    public void onNothingSelected() {
    }

    // 页面一总数据sql查询
    private ZiChanAllDataDTO ChaXunAllData() {
        // Reads one row of whole-portfolio totals for page one and stores every column as text,
        // with NULL stored as "0".
        ZiChanAllDataDTO alldatadto = new ZiChanAllDataDTO();
        // 总利息查询
        String guanliSql = " select "
                // 代收奖励
                + "(SELECT SUM(per_prize) from calaccuraldto WHERE state=0) as daishou_jl,"
                // 已收奖励
                + "(SELECT SUM(per_prize) from calaccuraldto WHERE state=1 or state=2 or state=3) as yishou_jl,"
                // 延时类型是0的到期部分
                + "sum( CASE WHEN bid_prize_back_type=0 and strftime('%Y-%m-%d',saveTime)<strftime('%Y-%m-%d','now') THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl2, "
                // 原生加权
                + "sum(case when strftime('%Y-%m-%d',saveTime)<strftime('%Y-%m-%d','now') then (re_bid_prize*invest_value)/100 else 0 end) as yishou_jl3,"
                // 延时类型是1的到期部分
                + "sum( CASE WHEN extr_prize_back_type=0 and strftime('%Y-%m-%d',saveTime)<strftime('%Y-%m-%d','now') THEN extr_prize ELSE 0 END) AS yishou_jl4,"
                // 加权收益率
                + "(sum(A.real_year_rate*A.invest_value)/sum(A.invest_value)) as jiaquan_rate ,"
                // 总投资金额
                + "sum(A.invest_value) as total_invest,"
                // 总笔数
                + "count(*) as bishu,"
                // PT数量
                + "count(DISTINCT(A.place)) as pt_num,"
                // 已收期数
                + "(select count(*) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=1 or B.state=2 or B.state=3) as yishou_qishu,"
                // 已收本金
                + "(select sum(B.princpal) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=1 or B.state=2 or B.state=3) as yishou_benjin,"
                // 已收利息
                + "(select sum(B.real_get) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=1 or B.state=2 or B.state=3) as yishou_lixi,"
                // 待收期数
                + "(select count(*) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=0) as daishou_qishu,"
                // 待收本金
                + "(select sum(B.princpal) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=0) as daishou_benjin,"
                // 待收利息
                + "(select sum(B.real_get) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=0) as daishou_lixi,"
                // 收益是指的到期和延时到期时赚取的红利还有奖励
                // 延时中的到期部分和原生加权
                // 收益
                + "(select sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)"
                + "+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END)"
                + "+sum((re_bid_prize*invest_value)/100) "
                + " from saveonedto where strftime('%Y-%m-%d',saveTime)>=strftime('%Y-%m-%d','now')) as daishou_jl2"
                + " from  saveonedto as A; ";
        // getSumByCloum hands back ORMLite raw results whose rows are String arrays in SELECT
        // column order.
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
                .getSumByCloum(
                        guanliSql,
                        YuMiTouShouApplication.getInstance().applicationContext,
                        SaveOneDTO.class);
        String[] arryString;
        try {
            List<String[]> resultList = genericRawResult.getResults();
            // The SELECT has aggregates and no GROUP BY, so SQLite returns exactly one row even
            // for an empty table; the loop copies that row.
            if (resultList.size() > 0) {
                Iterator<String[]> iterator = resultList.iterator();
                while (iterator.hasNext()) {
                    arryString = iterator.next();
                    // Column positions follow the SELECT list: 0 pending prize, 1 to 4 received
                    // prizes, 5 weighted rate, 6 invested total, 7 count, 8 places, 9 to 11
                    // received periods, principal and interest, 12 to 14 the pending ones, 15 the
                    // prize total for records saved today or later.
                    alldatadto
                            .setDaishou_jl(arryString[0] != null ? arryString[0]
                                    : "0");
                    alldatadto
                            .setYishou_jl(arryString[1] != null ? arryString[1]
                                    : "0");
                    alldatadto
                            .setYishou_jl2(arryString[2] != null ? arryString[2]
                                    : "0");
                    alldatadto
                            .setYishou_jl3(arryString[3] != null ? arryString[3]
                                    : "0");
                    alldatadto
                            .setYishou_jl4(arryString[4] != null ? arryString[4]
                                    : "0");
                    alldatadto
                            .setJiaquan_rate(arryString[5] != null ? arryString[5]
                                    : "0");
                    alldatadto
                            .setTotal_invest(arryString[6] != null ? arryString[6]
                                    : "0");
                    alldatadto.setBishu(arryString[7] != null ? arryString[7]
                            : "0");
                    alldatadto
                            .setPt_num(arryString[8] != null ? arryString[8]
                                    : "0");
                    alldatadto
                            .setYishou_qishu(arryString[9] != null ? arryString[9]
                                    : "0");
                    alldatadto
                            .setYishou_benjin(arryString[10] != null ? arryString[10]
                                    : "0");
                    alldatadto
                            .setYishou_lixi(arryString[11] != null ? arryString[11]
                                    : "0");
                    alldatadto
                            .setDaishou_qishu(arryString[12] != null ? arryString[12]
                                    : "0");
                    alldatadto
                            .setDaishou_benjin(arryString[13] != null ? arryString[13]
                                    : "0");
                    alldatadto
                            .setDaishou_lixi(arryString[14] != null ? arryString[14]
                                    : "0");
                    alldatadto
                            .setDaishou_jl2(arryString[15] != null ? arryString[15]
                                    : "0");
                }
            }
        } catch (Exception e) {
            // A failed query is only printed; the DTO is returned with whatever fields were
            // already set.
            e.printStackTrace();
        } finally {
            try {
                // Closing releases the cursor behind the raw results.
                genericRawResult.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alldatadto;

    }

    // 总利息查询sql以及就收益查询
    private ZiChanAllDataDTO2 ChaXunAllData2() {
        // Reads head-summary totals over investments that still have at least one installment in
        // state 0, from two queries: one over saveonedto and one over calaccuraldto.
        ZiChanAllDataDTO2 alldatadto2 = new ZiChanAllDataDTO2();
        // 总资产查询
        String sql1 = " select "
                // 原生加权总收益率
                + "(sum(A.invest_value*A.real_year_rate)/sum(A.invest_value)) as jiaquan_rate,"
                // 实际收益
                + "sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as jl1,"
                // 原生加权
                + "sum((re_bid_prize*invest_value)/100) as jl2,"
                + "sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as jl3,"
                // 总违约金
                + "sum(damage_money) as all_weiyuejin,"
                // 总转让金
                + "sum(transfer_pay) as all_zhuanrangjin,"
                // 投资总金额
                + "sum(invest_value) AS zaitou_total,"
                // 笔数
                + "count(*) as zaitou_bishu,"
                // pt数量
                + "count(distinct place) as zaitou_pt "
                + "from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0)"
                + ") as A;";
        // The HAVING counts distinct save_dto_id values over state-0 rows, which is 1 when any
        // exist and 0 otherwise. States 1, 1 and 0 keep an investment; states 1, 2 and 3 drop it.
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
                .getSumByCloum(
                        sql1,
                        YuMiTouShouApplication.getInstance().applicationContext,
                        SaveOneDTO.class);

        // 总资产状况
        String sql2 = "SELECT SUM(case when A.state=1 or A.state=2 or A.state=3 then A.princpal else 0 end) as yishou_benjin,"
                + "sum(case when A.state=1 or A.state=2 or A.state=3 then A.real_get else 0 end) as yishou_lixi,"
                + "sum(case when A.state=1 or A.state=2 or A.state=3 then A.per_prize else 0 end) as yishou_jl,"
                + "count(case when A.state=1 or A.state=2 or A.state=3 then A.id else null end) as yishou_qishu,"
                + "sum(case when A.state=0 then A.princpal else 0 end) as daishou_benjin,"
                + "sum(case when A.state=0 then A.real_get else 0 end) as daishou_lixi,"
                + "sum(case when A.state=0 then A.per_prize else 0 end) as daishou_jl,"
                + "count(case when A.state=0 then A.id else null end) as daishou_qishu "
                // 查询还没有回款完成的标的
                + "FROM  (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0)) as A;";
        // Same investment filter on the installment side, with conditional sums splitting state 0
        // from states 1 to 3.
        GenericRawResults<String[]> genericRawResult2 = QueryBySqlUtil
                .getSumByCloum(
                        sql2,
                        YuMiTouShouApplication.getInstance().applicationContext,
                        SaveOneDTO.class);
        String[] arryString;
        try {
            List<String[]> resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                Iterator<String[]> iterator = resultList.iterator();
                while (iterator.hasNext()) {
                    arryString = iterator.next();
                    // No null defaults here; TianChongZT skips empty fields instead.
                    alldatadto2.setJiaquan_rate(arryString[0]);
                    alldatadto2.setJl1(arryString[1]);
                    alldatadto2.setJl2(arryString[2]);
                    alldatadto2.setJl3(arryString[3]);
                    alldatadto2.setAll_weiyuejin(arryString[4]);
                    alldatadto2.setAll_zhuanrangjin(arryString[5]);
                    alldatadto2.setZaitou_total(arryString[6]);
                    alldatadto2.setZaitou_bishu(arryString[7]);
                    alldatadto2.setZaitou_pt(arryString[8]);
                }
            }
            List<String[]> resultList2 = genericRawResult2.getResults();
            if (resultList2.size() > 0) {
                Iterator<String[]> iterator = resultList2.iterator();
                while (iterator.hasNext()) {
                    arryString = iterator.next();
                    alldatadto2.setYishou_benjin(arryString[0]);
                    alldatadto2.setYishou_lixi(arryString[1]);
                    alldatadto2.setYishou_jl(arryString[2]);
                    alldatadto2.setYishou_qishu(arryString[3]);
                    alldatadto2.setDaishou_benjin(arryString[4]);
                    alldatadto2.setDaishou_lixi(arryString[5]);
                    alldatadto2.setDaishou_jl(arryString[6]);
                    alldatadto2.setDaishou_qishu(arryString[7]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                genericRawResult.close();
                genericRawResult2.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alldatadto2;

    }

	// 页面 1 的 查询 [时间,未逾回款,转让回款,道具奖励,现金盈利]
		private List<ZiChanPageOneSXDTO> Page1ChaXunXSDTO(int days){
			// Builds the 30 daily rows for page one from two grouped queries, one over investment
			// save days and one over received installment days, merged by copyAll.
			List<ZiChanPageOneSXDTO> listdto=new ArrayList<ZiChanPageOneSXDTO>();
			List<ZiChanPageOneSXDTO> listdto1=new ArrayList<ZiChanPageOneSXDTO>();
			
	        		// 30*24*3600 is 30 days in seconds. Records count when saved less than 30 days
	        		// before midnight today and before the current moment, grouped by save day.
	        		GenericRawResults<String[]> rawResults=QueryBySqlUtil.getSumByCloum("select strftime('%Y-%m-%d',saveTime) as t,sum(damage_money) as yishou_weiyuejin,sum(transfer_pay) AS yishou_zhuanrangjin,sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl2,sum((re_bid_prize*invest_value)/100) as yishou_jl3,sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) AS yishou_jl4 from saveonedto  where   (strftime('%s',date('now'))-strftime('%s',saveTime))<30*24*3600  and (strftime('%s','now')-strftime('%s',saveTime))>0 group by t;",YuMiTouShouApplication.getInstance().applicationContext,CalAccuralDTO.class);
			        // Groups received installments (states 1 to 3) by back_date over the same 30
			        // days. The total and count subqueries do not depend on the row, so every row
			        // repeats the same window figures.
			        GenericRawResults<String[]> rawResults2=QueryBySqlUtil.getSumByCloum("select (select sum(C.real_get+C.princpal) from calaccuraldto as C where  (strftime('%s',date('now'))-strftime('%s',C.back_date))<30*24*3600   and (strftime('%s','now')-strftime('%s',C.back_date))>0 and (C.state=1 or C.state=2 or C.state=3)) as total_huikuan,(select count(*) from calaccuraldto as C where  (strftime('%s','now')-strftime('%s',C.back_date))<30*24*3600   and (strftime('%s',date('now'))-strftime('%s',C.back_date))>=0 and (C.state=1 or C.state=2 or C.state=3)) AS yishou_qishu_count,B.back_date,sum(B.real_get) as yishou_lixi ,sum(B.per_prize) as yishou_jl,sum(B.princpal) as yishou_benjin from saveonedto as A join calaccuraldto as B on A.id=B.save_dto_id  where (strftime('%s','now')-strftime('%s',B.back_date))<30*24*3600 and (strftime('%s',date('now'))-strftime('%s',B.back_date))>=0 and (B.state=1 or B.state=2 or B.state=3) group by B.back_date;",YuMiTouShouApplication.getInstance().applicationContext,CalAccuralDTO.class);
			
			 try {
				List<String[]> result=rawResults.getResults();
				List<String[]> result2=rawResults2.getResults();
				
				if (result.size()>0) {
					
					for (String[] strings : result) {
						ZiChanPageOneSXDTO dto=new ZiChanPageOneSXDTO();
						// NULL columns become "0", so later parsing never meets null.
						dto.setT(strings[0]!=null?strings[0]:"0");
						dto.setWeiyuejin(strings[1]!=null?strings[1]:"0");
						dto.setZhuanrangjin(strings[2]!=null?strings[2]:"0");
						dto.setJl2(strings[3]!=null?strings[3]:"0");
						dto.setJl3(strings[4]!=null?strings[4]:"0");
						dto.setJl4(strings[5]!=null?strings[5]:"0");
						
						
						listdto.add(dto);
						
					}
					
				}
				
				
				if (result2.size()>0) {
					
					for (String[] strings : result2) {
						ZiChanPageOneSXDTO dto=new ZiChanPageOneSXDTO();
						dto.setTotal_huikuan(strings[0]!=null?strings[0]:"0");
						dto.setQishu_count(strings[1]!=null?strings[1]:"0");
						dto.setBack_date(strings[2]!=null?strings[2]:"0");
						dto.setLixi(strings[3]!=null?strings[3]:"0");
						dto.setJl(strings[4]!=null?strings[4]:"0");
						dto.setBenjin(strings[5]!=null?strings[5]:"0");
						
						listdto1.add(dto);
						
					}
					
				}
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				try {
					rawResults.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				
				
			}
			
			// The two lists are merged by day and padded to one row per day.
			return  copyAll(listdto, listdto1);
		}
		
		//页面1 的 第 2 个 查询  [日期 回款 其他 奖励 利息 本金]
		private List<ZiChanPageOneSX2DTO> Page1ChaXunXS2DTO(){
			// Builds the six monthly rows of past returns for page one from two month-grouped
			// queries merged by copyAll2.
			List<ZiChanPageOneSX2DTO> listdto2=new ArrayList<ZiChanPageOneSX2DTO>();
			List<ZiChanPageOneSX2DTO> listdto21=new ArrayList<ZiChanPageOneSX2DTO>();
			
			// Records saved from the start of the month six months ago through today, grouped by
			// yyyy-MM.
			GenericRawResults<String[]> rawResults=QueryBySqlUtil.getSumByCloum("select strftime('%Y-%m',saveTime) as t,sum(damage_money) as yishou_weiyuejin,sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl2,sum((re_bid_prize*invest_value)/100) as yishou_jl3,sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) AS yishou_jl4 from saveonedto  where strftime('%s',saveTime) >= strftime('%s',date('now','start of month','-6 month')) and strftime('%s',saveTime) <= strftime('%s',date('now')) group by t;",YuMiTouShouApplication.getInstance().applicationContext,CalAccuralDTO.class);  
	        // Groups received installments by back_date month. Its window reaches back twelve
	        // months, while copyAll2 keeps only the six months it pads.
	        GenericRawResults<String[]> rawResults2=QueryBySqlUtil.getSumByCloum("select (select count(*) from calaccuraldto where strftime('%s',back_date)> strftime('%s',date('now','start of month','-6 month')) and strftime('%s',back_date)<= strftime('%s',date('now'))  and  (state=1 or state=2 or state=3)) as total_qishu,(select sum(damage_money)-sum(transfer_pay) from saveonedto where saveonedto.id=B.save_dto_id) as total_qita,(select sum(real_get+princpal+per_prize) from calaccuraldto where strftime('%s',back_date)> strftime('%s',date('now','start of month','-6 month')) and strftime('%s',back_date)<= strftime('%s',date('now'))  and (state=1 or state=2 or state=3)) as total_huikuan,strftime('%Y-%m',B.back_date) as p,SUM(B.real_get) as yishou_lixi,sum(B.princpal) as yishou_benjin,sum(per_prize) as yishou_jl from saveonedto as A join calaccuraldto as B on A.id=B.save_dto_id  where   strftime('%s',B.back_date)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',B.back_date)<= strftime('%s',date('now'))  and (B.state=1 or B.state=2 or B.state=3) group by strftime('%Y-%m',B.back_date);",YuMiTouShouApplication.getInstance().applicationContext,CalAccuralDTO.class); 
	        
	        try {
				List<String[]> result=rawResults.getResults();
				List<String[]> result2=rawResults2.getResults();
				
				if (result.size()>0) {
					
					for (String[] strings : result) {
						ZiChanPageOneSX2DTO dto=new ZiChanPageOneSX2DTO();
						dto.setT(strings[0]!=null?strings[0]:"0");
						dto.setWeiyuejin(strings[1]!=null?strings[1]:"0");
						dto.setJl2(strings[2]!=null?strings[2]:"0");
						dto.setJl3(strings[3]!=null?strings[3]:"0");
						dto.setJl4(strings[4]!=null?strings[4]:"0");
						
						
						listdto2.add(dto);
						
					}
					
				}
				
				
				if (result2.size()>0) {
					
					for (String[] strings : result2) {
						ZiChanPageOneSX2DTO dto=new ZiChanPageOneSX2DTO();
						dto.setQishu(strings[0]!=null?strings[0]:"0");
						dto.setQita(strings[1]!=null?strings[1]:"0");
						dto.setHuikuan(strings[2]!=null?strings[2]:"0");
						dto.setP(strings[3]!=null?strings[3]:"0");
						dto.setLixi(strings[4]!=null?strings[4]:"0");
						dto.setBenjin(strings[5]!=null?strings[5]:"0");
						dto.setJl(strings[6]!=null?strings[6]:"0");
						
						listdto21.add(dto);
						
					}
					
				}
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				try {
					rawResults.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				
			}
			
			
			// Merged by month and padded to six rows.
			return   copyAll2(listdto2, listdto21);
		}

		
		/**
		 * 页面1 的第三个 查询
		 */
		private List<ZiChanPageOneSX3DTO> Page1ChaXunXS3DTO(){
			// Builds the 30 daily rows of coming returns for page one from two day-grouped queries
			// merged by copyAll3.
			List<ZiChanPageOneSX3DTO> listdto2=new ArrayList<ZiChanPageOneSX3DTO>();
			List<ZiChanPageOneSX3DTO> listdto21=new ArrayList<ZiChanPageOneSX3DTO>();
			
			//待收表格
			GenericRawResults<String[]> rawResults=QueryBySqlUtil.getSumByCloum("select strftime('%Y-%m-%d',saveTime) as t,sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl2,sum((re_bid_prize*invest_value)/100) as yishou_jl3,sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) AS yishou_jl4 from saveonedto  where  (strftime('%s',saveTime)-strftime('%s',date('now')))<=30*24*3600  and (strftime('%s',saveTime)-strftime('%s',date('now')))>=0 group by t;",YuMiTouShouApplication.getInstance().applicationContext,CalAccuralDTO.class);
			// Installments in state 0 due within the next 30 days, grouped by back_date, with the
			// window's period count repeated on every row.
			GenericRawResults<String[]> rawResults2=QueryBySqlUtil.getSumByCloum("select  sum(b.per_prize) as daishou_jl,(select count(*) from calaccuraldto as C where  (strftime('%s',C.back_date)-strftime('%s',date('now')))<30*24*3600   and (strftime('%s',C.back_date)-strftime('%s',date('now')))>0 and C.state=0) AS qishu_count,B.back_date,sum(B.real_get) as daishou_lixi ,sum(B.princpal) as daishou_benjin from saveonedto as A join calaccuraldto as B on A.id=B.save_dto_id  where (strftime('%s',B.back_date)-strftime('%s',date('now')))<30*24*3600 and (strftime('%s',B.back_date)-strftime('%s',date('now')))>0 and B.state=0 group by B.back_date;  ",YuMiTouShouApplication.getInstance().applicationContext,CalAccuralDTO.class);
			
			
			try {
				List<String[]> result=rawResults.getResults();
				List<String[]> result2=rawResults2.getResults();
				
				if (result.size()>0) {
					
					for (String[] strings : result) {
						ZiChanPageOneSX3DTO dto=new ZiChanPageOneSX3DTO();
						dto.setT(strings[0]!=null?strings[0]:"0");
						dto.setJl2(strings[1]!=null?strings[1]:"0");
						dto.setJl3(strings[2]!=null?strings[2]:"0");
						dto.setJl4(strings[3]!=null?strings[3]:"0");
						
						listdto2.add(dto);
					}
					
				}
				
				
				if (result2.size()>0) {
					
					for (String[] strings : result2) {
						ZiChanPageOneSX3DTO dto=new ZiChanPageOneSX3DTO();
						dto.setJl(strings[0]!=null?strings[0]:"0");
						dto.setQishu(strings[1]!=null?strings[1]:"0");
						dto.setBack_date(strings[2]!=null?strings[2]:"0");
						dto.setLixi(strings[3]!=null?strings[3]:"0");
						dto.setBenjin(strings[4]!=null?strings[4]:"0");
						
						listdto21.add(dto);
					}
					
				}
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				try {
					rawResults.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				
			}
			
			return copyAll3(listdto2, listdto21);
		}

    /**
     * Builds the six monthly rows of coming returns for page one from two month-grouped queries
     * merged by copyAll4.
     */
    private List<ZiChanPageOneSX4DTO> Page1ChaXunXS4DTO() {
        List<ZiChanPageOneSX4DTO> listpage1 = new ArrayList<>();
        List<ZiChanPageOneSX4DTO> listpage2 = new ArrayList<>();
        // // Z资产界面No4 上下上下的
        GenericRawResults<String[]> rawResults1 = QueryBySqlUtil
                .getSumByCloum(
                        "select strftime('%Y-%m',saveTime) as t," +
                                "sum(damage_money) as yishou_weiyuejin," +
                                "sum(transfer_pay) as yishou_zhuanrangjin," +
                                "sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) " +
                                "AS yishou_jl2,sum((re_bid_prize*invest_value)/100) as yishou_jl3," +
                                "sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) " +
                                "AS yishou_jl4 " +
                                "from saveonedto  where " +
                                "strftime('%s',saveTime) < strftime('%s',date('now','start of month','+6 month')) and " +
                                "strftime('%s',saveTime) >= strftime('%s',date('now','start of month')) group by t;",
                        YuMiTouShouApplication.getInstance().applicationContext,
                        CalAccuralDTO.class);

        // State-0 installments due from the start of this month to twelve months on, grouped by
        // month, with the window totals repeated on each row.
        GenericRawResults<String[]> rawResults2 = QueryBySqlUtil
                .getSumByCloum("select " +
                                "(select sum(real_get+princpal) from calaccuraldto where " +
                                "strftime('%s',back_date) <= strftime('%s',date('now','start of month','+12 month')) and " +
                                "strftime('%s',back_date) >= strftime('%s',date('now','start of month'))  and " +
                                "state=0 ) as total_daishou," +
                                "(select count(*) from calaccuraldto where " +
                                "strftime('%s',back_date) <= strftime('%s',date('now','start of month','12 month')) and " +
                                "strftime('%s',back_date) >= strftime('%s',date('now','start of month'))  and " +
                                "state=0 ) as total_qishu," +
                                "strftime('%Y-%m', B.back_date) as p," +
                                "sum(B.real_get) as daishou_lixi," +
                                "sum(B.princpal) as daishou_benjin," +
                                "count(B.id) as daishou_qishu," +
                                "sum(B.per_prize)  as daishou_jl1 from saveonedto as A join " +
                                "calaccuraldto as B on A.id=B.save_dto_id " +
                                "" +
                                " where strftime('%s',B.back_date) <= strftime('%s',date('now','start of month','+12 month')) and " +
                                "strftime('%s',B.back_date) >= strftime('%s',date('now','start of month')) and " +
                                "B.state=0 group by strftime('%Y-%m',  B.back_date);",
                        YuMiTouShouApplication.getInstance().applicationContext,
                        CalAccuralDTO.class);
        try {
            List<String[]> s1 = rawResults1.getResults();
            List<String[]> s2 = rawResults2.getResults();
            if (s1.size() > 0) {
                Iterator<String[]> it1 = s1.iterator();
                while (it1.hasNext()) {
                    ZiChanPageOneSX4DTO sx4dto = new ZiChanPageOneSX4DTO();
                    String[] arryString1 = (String[]) it1.next();
                    sx4dto.setT(arryString1[0] != null ? arryString1[0] : "0");
                    sx4dto.setWeiyuejin(arryString1[1] != null ? arryString1[1] : "0");
                    sx4dto.setZhuanrangjin(arryString1[2] != null ? arryString1[2] : "0");
                    sx4dto.setJl2(arryString1[3] != null ? arryString1[3] : "0");
                    sx4dto.setJl3(arryString1[4] != null ? arryString1[4] : "0");
                    sx4dto.setJl4(arryString1[5] != null ? arryString1[5] : "0");
                    listpage1.add(sx4dto);
                }
            }

            if (s2.size() > 0) {
                Iterator<String[]> it1 = s2.iterator();
                while (it1.hasNext()) {
                    ZiChanPageOneSX4DTO sx4dto2 = new ZiChanPageOneSX4DTO();
                    String[] arryString2 = (String[]) it1.next();
                    sx4dto2.setDaishou(arryString2[0] != null ? arryString2[0] : "0");
                    sx4dto2.setTotal_qishu(arryString2[1] != null ? arryString2[1] : "0");
                    sx4dto2.setP(arryString2[2] != null ? arryString2[2] : "0");
                    sx4dto2.setLixi(arryString2[3] != null ? arryString2[3] : "0");
                    sx4dto2.setBenjin(arryString2[4] != null ? arryString2[4] : "0");
                    sx4dto2.setQishu(arryString2[5] != null ? arryString2[5] : "0");
                    sx4dto2.setJl(arryString2[6] != null ? arryString2[6] : "0");
                    listpage2.add(sx4dto2);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                rawResults1.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // The second result set is closed on its own, after the first close has finished.
            if (rawResults2 != null) {
                try {
                    rawResults2.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        }
        // Merged by month and padded to the six months from the current one.
        return this.copyAll4(listpage1, listpage2);
    }

    // 按日期合并两个结果列表，并补齐最近30天中缺失的日期
    public List<ZiChanPageOneSXDTO> copyAll(
            List<ZiChanPageOneSXDTO> listsx1,
            List<ZiChanPageOneSXDTO> listsx2) {
        // Works in three steps: pair rows whose save day equals an installment day, append each
        // list's unpaired rows with the other side zeroed, then walk the 30 days and take the
        // first row for each day or a zero row.
        List<ZiChanPageOneSXDTO> alllist = new ArrayList<ZiChanPageOneSXDTO>();

        // 表与表想按照T即日期，p即月份关联，组合成一个新表，部分行有空的
        for (ZiChanPageOneSXDTO zcp1 : listsx1) {

            ZiChanPageOneSXDTO copyDto = new ZiChanPageOneSXDTO();
            for (ZiChanPageOneSXDTO zcp2 : listsx2) {
                // Pairs match on text, so the stored back_date must be in the same yyyy-MM-dd form
                // that strftime gives the save day.
                if (zcp1.getT().equals(zcp2.getBack_date())) {
                    copyDto.setT(zcp1.getT());
                    copyDto.setWeiyuejin(zcp1.getWeiyuejin() != null ? zcp1.getWeiyuejin() : "0");
                    copyDto.setZhuanrangjin(zcp1.getZhuanrangjin() != null ? zcp1.getZhuanrangjin() : "0");
                    copyDto.setJl2(zcp1.getJl2() != null ? zcp1.getJl2() : "0");
                    copyDto.setJl3(zcp1.getJl3() != null ? zcp1.getJl3() : "0");
                    copyDto.setJl4(zcp1.getJl4() != null ? zcp1.getJl4() : "0");
                    copyDto.setTotal_huikuan(zcp2.getTotal_huikuan() != null ? zcp2.getTotal_huikuan() : "0");
                    copyDto.setQishu_count(zcp2.getQishu_count() != null ? zcp2.getQishu_count() : "0");
                    copyDto.setBack_date(zcp2.getBack_date() != null ? zcp2.getBack_date() : "0");
                    copyDto.setLixi(zcp2.getLixi() != null ? zcp2.getLixi() : "0");
                    copyDto.setJl(zcp2.getJl() != null ? zcp2.getJl() : "0");
                    copyDto.setBenjin(zcp2.getBenjin() != null ? zcp2.getBenjin() : "0");
                    // 成功一个删除两个（这个对象移动到另外一个表中），防止重复
                    listsx1.remove(copyDto);
                    listsx2.remove(copyDto);
                    // Paired rows are appended first, so the day scan below meets a merged row
                    // before any leftover for the same day.
                    alllist.add(copyDto);
                }
            }
        }
        // 把list1中剩余行写入alllist
        for (ZiChanPageOneSXDTO zcp1 : listsx1) {
            // Unpaired save-day rows keep their figures and get "0" for every installment field,
            // including back_date.
            ZiChanPageOneSXDTO copyDto = new ZiChanPageOneSXDTO();
            copyDto.setT(zcp1.getT());
            copyDto.setWeiyuejin(zcp1.getWeiyuejin() != null ? zcp1.getWeiyuejin() : "0");
            copyDto.setZhuanrangjin(zcp1.getZhuanrangjin() != null ? zcp1.getZhuanrangjin() : "0");
            copyDto.setJl2(zcp1.getJl2() != null ? zcp1.getJl2() : "0");
            copyDto.setJl3(zcp1.getJl3() != null ? zcp1.getJl3() : "0");
            copyDto.setJl4(zcp1.getJl4() != null ? zcp1.getJl4() : "0");
            copyDto.setTotal_huikuan("0");
            copyDto.setQishu_count("0");
            copyDto.setBack_date("0");
            copyDto.setLixi("0");
            copyDto.setJl("0");
            copyDto.setBenjin("0");
            alllist.add(copyDto);
        }
        // 把list2中剩余行写入alllist
        for (ZiChanPageOneSXDTO zcp2 : listsx2) {
            // Unpaired installment rows get T "0", which is why the chart and detail code fall
            // back to back_date when T is one character long.
            ZiChanPageOneSXDTO copyDto = new ZiChanPageOneSXDTO();
            copyDto.setT("0");
            copyDto.setWeiyuejin("0");
            copyDto.setZhuanrangjin("0");
            copyDto.setJl2("0");
            copyDto.setJl3("0");
            copyDto.setJl4("0");
            copyDto.setTotal_huikuan(zcp2.getTotal_huikuan() != null ? zcp2.getTotal_huikuan() : "0");
            copyDto.setQishu_count(zcp2.getQishu_count() != null ? zcp2.getQishu_count() : "0");
            copyDto.setBack_date(zcp2.getBack_date() != null ? zcp2.getBack_date() : "0");
            copyDto.setLixi(zcp2.getLixi() != null ? zcp2.getLixi() : "0");
            copyDto.setJl(zcp2.getJl() != null ? zcp2.getJl() : "0");
            copyDto.setBenjin(zcp2.getBenjin() != null ? zcp2.getBenjin() : "0");
            alllist.add(copyDto);
        }

        // 根据30天前的日期到第30天的日期是那几天，制作一个新的由30个对象组成的表格
        List<ZiChanPageOneSXDTO> listnew = new ArrayList<ZiChanPageOneSXDTO>();
        // i from 1 to 30 gives day offsets -29 to 0, oldest first, passed to TimeUtils.getDate. A
        // match needs that text to equal the yyyy-MM-dd keys above.
        for (int i = 1; i < 31; i++) {

            List<Integer> index = new ArrayList<Integer>();

            int i2 = 0 - 30 + i;
            String today = TimeUtils.getDate(i2);
            ZiChanPageOneSXDTO zichan12 = new ZiChanPageOneSXDTO();
            loop:
            for (int j = 0; j < alllist.size(); j++) {
                String date1 = alllist.get(j).getBack_date();
                String date2 = alllist.get(j).getT();
                // A row matches by either date field, since merged rows have both and leftovers
                // only one.
                if (today.equals(date1) || today.equals(date2)) {// 要么与回款日期相同，要么与T相同
                    zichan12 = alllist.get(j);
                    index.add(j);// 记录这个表中行的位置
                    break loop;
                }
            }
            // 如果真实数据表从30天前到今天没有任何行，采取强制赋初值，从中抽取日期
            if (index.size() == 0) {
                zichan12.setT(TimeUtils.getDate(i2));
                zichan12.setWeiyuejin("0");
                zichan12.setZhuanrangjin("0");
                zichan12.setJl2("0");
                zichan12.setJl3("0");
                zichan12.setJl4("0");
                zichan12.setTotal_huikuan("0");
                zichan12.setQishu_count("0");
                zichan12.setBack_date("0");
                zichan12.setLixi("0");
                zichan12.setJl("0");
                zichan12.setBenjin("0");
            }
            // Exactly one row is added per day, so the result always has 30 rows.
            listnew.add(zichan12);

            for (Integer i1 : index) {
                alllist.remove(i1);
            }
        }

        return listnew;
    }

    // 按月份合并两个结果列表，并补齐最近6个月中缺失的月份
    public List<ZiChanPageOneSX2DTO> copyAll2(
            List<ZiChanPageOneSX2DTO> listsx1,
            List<ZiChanPageOneSX2DTO> listsx2) {
        // Month version of copyAll: pairs on T equal to P, both yyyy-MM, then builds one row for
        // each of six months.
        List<ZiChanPageOneSX2DTO> alllist = new ArrayList<ZiChanPageOneSX2DTO>();

        // 表与表想按照T即日期，p即月份关联，组合成一个新表，部分行有空的
        for (ZiChanPageOneSX2DTO zcp1 : listsx1) {

            ZiChanPageOneSX2DTO copyDto = new ZiChanPageOneSX2DTO();
            for (ZiChanPageOneSX2DTO zcp2 : listsx2) {
                if (zcp1.getT().equals(zcp2.getP())) {
                    copyDto.setT(zcp1.getT());

                    copyDto.setWeiyuejin(zcp1.getWeiyuejin() != null ? zcp1.getWeiyuejin() : "0");
                    copyDto.setJl2(zcp1.getJl2() != null ? zcp1.getJl2() : "0");
                    copyDto.setJl3(zcp1.getJl3() != null ? zcp1.getJl3() : "0");

                    copyDto.setJl4(zcp1.getJl4() != null ? zcp1.getJl4() : "0");
                    copyDto.setQishu(zcp2.getQishu() != null ? zcp2.getQishu() : "0");
                    copyDto.setQita(zcp2.getQita() != null ? zcp2.getQita() : "0");
                    copyDto.setP(zcp2.getP() != null ? zcp2.getP() : "0");
                    copyDto.setLixi(zcp2.getLixi() != null ? zcp2.getLixi() : "0");
                    copyDto.setJl(zcp2.getJl() != null ? zcp2.getJl() : "0");
                    copyDto.setBenjin(zcp2.getBenjin() != null ? zcp2.getBenjin() : "0");
                    copyDto.setHuikuan(zcp2.getHuikuan() != null ? zcp2.getHuikuan() : "0");
                    // 成功一个删除两个（这个对象移动到另外一个表中），防止重复
                    listsx1.remove(copyDto);
                    listsx2.remove(copyDto);
                    alllist.add(copyDto);
                }
            }
        }
        // 把list1中剩余行写入alllist
        for (ZiChanPageOneSX2DTO zcp1 : listsx1) {
            ZiChanPageOneSX2DTO copyDto = new ZiChanPageOneSX2DTO();
            copyDto.setT(zcp1.getT());
            copyDto.setWeiyuejin(zcp1.getWeiyuejin() != null ? zcp1.getWeiyuejin() : "0");
            copyDto.setJl2(zcp1.getJl2() != null ? zcp1.getJl2() : "0");
            copyDto.setJl3(zcp1.getJl3() != null ? zcp1.getJl3() : "0");
            copyDto.setJl4(zcp1.getJl4() != null ? zcp1.getJl4() : "0");
            copyDto.setQishu("0");
            copyDto.setQita("0");
            copyDto.setP("0");
            copyDto.setLixi("0");
            copyDto.setJl("0");
            copyDto.setBenjin("0");
            copyDto.setHuikuan("0");
            alllist.add(copyDto);
        }
        // 把list2中剩余行写入alllist
        for (ZiChanPageOneSX2DTO zcp2 : listsx2) {
            ZiChanPageOneSX2DTO copyDto = new ZiChanPageOneSX2DTO();
            copyDto.setT("0");
            copyDto.setWeiyuejin("0");
            copyDto.setJl2("0");
            copyDto.setJl3("0");
            copyDto.setJl4("0");
            copyDto.setQishu(zcp2.getQishu() != null ? zcp2.getQishu() : "0");
            copyDto.setQita(zcp2.getQita() != null ? zcp2.getQita() : "0");
            copyDto.setP(zcp2.getP() != null ? zcp2.getP() : "0");
            copyDto.setLixi(zcp2.getLixi() != null ? zcp2.getLixi() : "0");
            copyDto.setJl(zcp2.getJl() != null ? zcp2.getJl() : "0");
            copyDto.setBenjin(zcp2.getBenjin() != null ? zcp2.getBenjin() : "0");
            copyDto.setHuikuan(zcp2.getHuikuan() != null ? zcp2.getHuikuan() : "0");
            alllist.add(copyDto);
        }

        // 根据6个月前的日期到第6个月的日期是那几个月，制作一个新的由6个对象组成的表格
        List<ZiChanPageOneSX2DTO> listnew = new ArrayList<ZiChanPageOneSX2DTO>();
        // i from 1 to 6 gives month offsets -5 to 0 for TimeUtils.getMontg, oldest first.
        for (int i = 1; i < 7; i++) {
            List<Integer> index = new ArrayList<Integer>();
            int i2 = 0 - 6 + i;
            String today = TimeUtils.getMontg(i2);
            ZiChanPageOneSX2DTO zichan12 = new ZiChanPageOneSX2DTO();
            loop:
            for (int j = 0; j < alllist.size(); j++) {
                String date1 = alllist.get(j).getP();
                String date2 = alllist.get(j).getT();
                if (today.equals(date1) || today.equals(date2)) {// 要么与P相同，要么与T相同
                    // Each pass adds either the found row or the zero row below, so the result
                    // always has six rows.
                    listnew.add(alllist.get(j));
                    index.add(j);// 记录这个表中行的位置
                    break loop;
                }
            }
            // 如果真实数据表在这个月没有任何行，采取强制赋初值，从中抽取日期
            if (index.size() == 0) {
                zichan12.setT(TimeUtils.getMontg(i2));
                zichan12.setWeiyuejin("0");
                zichan12.setJl2("0");
                zichan12.setJl3("0");
                zichan12.setJl4("0");
                zichan12.setQishu("0");
                zichan12.setQita("0");
                zichan12.setP("0");
                zichan12.setLixi("0");
                zichan12.setJl("0");
                zichan12.setBenjin("0");
                zichan12.setHuikuan("0");
                listnew.add(zichan12);
            }

            for (Integer ii : index) {
                alllist.remove(ii);

            }
        }
        return listnew;
    }

    // 按日期合并两个结果列表，并补齐今后30天中缺失的日期
    public List<ZiChanPageOneSX3DTO> copyAll3(
            List<ZiChanPageOneSX3DTO> listsx1,
            List<ZiChanPageOneSX3DTO> listsx2) {
        // Future version of copyAll for page one's third filter; rows carry no penalty or transfer
        // fields.
        List<ZiChanPageOneSX3DTO> alllist = new ArrayList<ZiChanPageOneSX3DTO>();

        // 表与表想按照T即日期，p即月份关联，组合成一个新表，部分行有空的
        for (ZiChanPageOneSX3DTO zcp1 : listsx1) {

            ZiChanPageOneSX3DTO copyDto = new ZiChanPageOneSX3DTO();
            for (ZiChanPageOneSX3DTO zcp2 : listsx2) {
                if (zcp1.getT().equals(zcp2.getBack_date())) {
                    copyDto.setT(zcp1.getT());
                    copyDto.setJl2(zcp1.getJl2() != null ? zcp1.getJl2() : "0");
                    copyDto.setJl3(zcp1.getJl3() != null ? zcp1.getJl3() : "0");
                    copyDto.setJl4(zcp1.getJl4() != null ? zcp1.getJl4() : "0");
                    copyDto.setQishu(zcp2.getQishu() != null ? zcp2.getQishu() : "0");
                    copyDto.setJl(zcp2.getJl() != null ? zcp2.getJl() : "0");
                    copyDto.setBack_date(zcp2.getBack_date() != null ? zcp2.getBack_date() : "0");
                    copyDto.setBenjin(zcp2.getBenjin() != null ? zcp2.getBenjin() : "0");
                    copyDto.setLixi(zcp2.getLixi() != null ? zcp2.getLixi() : "0");
                    // 成功一个删除两个（这个对象移动到另外一个表中），防止重复
                    listsx1.remove(copyDto);
                    listsx2.remove(copyDto);
                    alllist.add(copyDto);
                }
            }
        }
        // 把list1中剩余行写入alllist
        for (ZiChanPageOneSX3DTO zcp1 : listsx1) {
            ZiChanPageOneSX3DTO copyDto = new ZiChanPageOneSX3DTO();
            copyDto.setT(zcp1.getT());
            copyDto.setJl2(zcp1.getJl2() != null ? zcp1.getJl2() : "0");
            copyDto.setJl3(zcp1.getJl3() != null ? zcp1.getJl3() : "0");
            copyDto.setJl4(zcp1.getJl4() != null ? zcp1.getJl4() : "0");
            copyDto.setQishu("0");
            copyDto.setJl("0");
            copyDto.setBack_date("0");
            copyDto.setBenjin("0");
            copyDto.setLixi("0");
            alllist.add(copyDto);
        }
        // 把list2中剩余行写入alllist
        for (ZiChanPageOneSX3DTO zcp2 : listsx2) {
            ZiChanPageOneSX3DTO copyDto = new ZiChanPageOneSX3DTO();
            copyDto.setT("0");
            copyDto.setJl2("0");
            copyDto.setJl3("0");
            copyDto.setJl4("0");
            copyDto.setQishu(zcp2.getQishu() != null ? zcp2.getQishu() : "0");
            copyDto.setJl(zcp2.getJl() != null ? zcp2.getJl() : "0");
            copyDto.setBack_date(zcp2.getBack_date() != null ? zcp2.getBack_date() : "0");
            copyDto.setBenjin(zcp2.getBenjin() != null ? zcp2.getBenjin() : "0");
            copyDto.setLixi(zcp2.getLixi() != null ? zcp2.getLixi() : "0");
            alllist.add(copyDto);
        }

        // 根据今天到30天后的日期是那几天，制作一个新的由30个对象组成的表格
        List<ZiChanPageOneSX3DTO> listnew = new ArrayList<ZiChanPageOneSX3DTO>();
        // Offsets 0 to 29, so the first row is today and the list runs forward.
        for (int i = 0; i < 30; i++) {

            List<Integer> index = new ArrayList<Integer>();

            int i2 = 0 - 0 + i;
            String today = TimeUtils.getDate(i2);
            ZiChanPageOneSX3DTO zichan12 = new ZiChanPageOneSX3DTO();
            loop:
            for (int j = 0; j < alllist.size(); j++) {
                String date1 = alllist.get(j).getBack_date();
                String date2 = alllist.get(j).getT();
                if (today.equals(date1) || today.equals(date2)) {// 要么与回款日期相同，要么与T相同
                    zichan12 = alllist.get(j);
                    index.add(j);// 记录这个表中行的位置
                    break loop;
                }
            }
            // 如果真实数据表在这一天没有任何行，采取强制赋初值，从中抽取日期
            if (index.size() == 0) {
                zichan12.setT(TimeUtils.getDate(i2));
                zichan12.setJl2("0");
                zichan12.setJl3("0");
                zichan12.setJl4("0");
                zichan12.setQishu("0");
                zichan12.setJl("0");
                zichan12.setBack_date("0");
                zichan12.setBenjin("0");
                zichan12.setLixi("0");
            }
            listnew.add(zichan12);

            for (Integer i1 : index) {
                alllist.remove(i1);
            }
        }
        return listnew;
    }


	// 拷贝对象四：合并两个列表，并按最近六个月整理
	public List<ZiChanPageOneSX4DTO> copyAll4(List<ZiChanPageOneSX4DTO> T, List<ZiChanPageOneSX4DTO> lists) {
		// Future month version: pairs save months with installment months, then builds one row for
		// each of six months from the current one.
		List<ZiChanPageOneSX4DTO> MergeResultList = new ArrayList<ZiChanPageOneSX4DTO>();
		for (ZiChanPageOneSX4DTO fundflow : T) {
			ZiChanPageOneSX4DTO fd = new ZiChanPageOneSX4DTO();
			for (ZiChanPageOneSX4DTO aliInOut : lists) {
				if (fundflow.getT().equals(aliInOut.getP())) {
					fd.setT(fundflow.getT());
					fd.setWeiyuejin(fundflow.getWeiyuejin() != null ? fundflow.getWeiyuejin() : "0");
					fd.setZhuanrangjin(fundflow.getZhuanrangjin() != null ? fundflow.getZhuanrangjin() : "0");
					fd.setJl2(fundflow.getJl2() != null ? fundflow.getJl2() : "0");
					fd.setJl3(fundflow.getJl3() != null ? fundflow.getJl3() : "0");
					fd.setJl4(fundflow.getJl4() != null ? fundflow.getJl4() : "0");
					
					fd.setDaishou(aliInOut.getDaishou() != null ? aliInOut.getDaishou() : "0");
					fd.setTotal_qishu(aliInOut.getTotal_qishu() != null ? aliInOut.getTotal_qishu() : "0");
					fd.setP(aliInOut.getP() != null ? aliInOut.getP() : "0");
					fd.setQishu(aliInOut.getQishu() != null ? aliInOut.getQishu() : "0");
					fd.setLixi(aliInOut.getLixi() != null ? aliInOut.getLixi() : "0");
					fd.setJl(aliInOut.getJl() != null ? aliInOut.getJl() : "0");
					fd.setBenjin(aliInOut.getBenjin() != null ? aliInOut.getBenjin() : "0");
					
					T.remove(fd);
					lists.remove(fd);

					MergeResultList.add(fd);
				}
			}
		}
		for (ZiChanPageOneSX4DTO fundflow : T) {
			ZiChanPageOneSX4DTO fd = new ZiChanPageOneSX4DTO();
			fd.setT(fundflow.getT());
			fd.setWeiyuejin(fundflow.getWeiyuejin() != null ? fundflow.getWeiyuejin() : "0");
			fd.setZhuanrangjin(fundflow.getZhuanrangjin() != null ? fundflow.getZhuanrangjin() : "0");
			fd.setJl2(fundflow.getJl2() != null ? fundflow.getJl2() : "0");
			fd.setJl3(fundflow.getJl3() != null ? fundflow.getJl3() : "0");
			fd.setJl4(fundflow.getJl4() != null ? fundflow.getJl4() : "0");
			
			fd.setDaishou("0");
			fd.setTotal_qishu("0");
			fd.setP("0");
			fd.setQishu("0");
			fd.setLixi("0");
			fd.setJl("0");
			fd.setBenjin("0");
			
			MergeResultList.add(fd);
		}
		for (ZiChanPageOneSX4DTO aliInOut : lists) {
			ZiChanPageOneSX4DTO fd = new ZiChanPageOneSX4DTO();
			fd.setT("0");
			fd.setWeiyuejin("0");
			fd.setZhuanrangjin("0");
			fd.setJl2("0");
			fd.setJl3("0");
			fd.setJl4("0");
			
			fd.setDaishou(aliInOut.getDaishou() != null ? aliInOut.getDaishou() : "0");
			fd.setTotal_qishu(aliInOut.getTotal_qishu() != null ? aliInOut.getTotal_qishu() : "0");
			fd.setP(aliInOut.getP() != null ? aliInOut.getP() : "0");
			fd.setQishu(aliInOut.getQishu() != null ? aliInOut.getQishu() : "0");
			fd.setLixi(aliInOut.getLixi() != null ? aliInOut.getLixi() : "0");
			fd.setJl(aliInOut.getJl() != null ? aliInOut.getJl() : "0");
			fd.setBenjin(aliInOut.getBenjin() != null ? aliInOut.getBenjin() : "0");
			
			MergeResultList.add(fd);
		}
		List<ZiChanPageOneSX4DTO> listFD = new ArrayList<ZiChanPageOneSX4DTO>();
		// Offsets 0 to 5 for TimeUtils.getMontg, so row 0 is the current month.
		for (int i = 0; i < 6; i++) {
			List<Integer> temp = new ArrayList<Integer>();
			String date = TimeUtils.getMontg(i);
			ZiChanPageOneSX4DTO fans = new ZiChanPageOneSX4DTO();

			for (int j = 0; j < MergeResultList.size(); j++) {

				String back_date = MergeResultList.get(j).getP();
				String t = MergeResultList.get(j).getT();
				if (date.equals(back_date)||date.equals(t)) {
					fans = MergeResultList.get(j);
					temp.add(j);
					break;
				}
			}
			if (temp.size() == 0) {
				fans.setT(TimeUtils.getMontg(i));
				fans.setWeiyuejin("0");
				fans.setZhuanrangjin("0");
				fans.setJl2("0");
				fans.setJl3("0");
				fans.setJl4("0");
				
				fans.setDaishou("0");
				fans.setTotal_qishu("0");
				fans.setP("0");
				fans.setQishu("0");
				fans.setLixi("0");
				fans.setJl("0");
				fans.setBenjin("0");
			}
			listFD.add(fans);
			for (Integer k : temp) {
				MergeResultList.remove(k);
			}
		}
	
		
		return listFD;
	}

	
	
	/**
	 * page2中section1的统计，按月份列出投资记录
	 * 
	 * @return 返回按月份列出投资情况列表
	 */
	private List<ZiChanPageTwoSX1DTO> Page2ChaXunXS1DTO() {
		// Reads one row per month of investments saved in the page-two window, each row also
		// carrying the window's total count and amount.
		List<ZiChanPageTwoSX1DTO> listdto = new ArrayList<ZiChanPageTwoSX1DTO>();

		// The window runs from the start of the month twelve months back to the last day of this
		// month, so up to thirteen month groups can appear.
		String sql = "SELECT (select count(*) from saveonedto where  strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day'))) as all_bishu,"
				+ "(select sum(invest_value) from saveonedto where  strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day'))) as all_invest,"
				+"strftime('%Y-%m',B.saveTime) AS riqi,"
				+ "sum( B.invest_value) AS month_invest,"
				+ "(sum((B.invest_value*B.real_year_rate))/ sum( B.invest_value) )AS month_jq_rate,"
				+ "COUNT(*) AS month_bishu "
				+" from saveonedto AS B "
				+" where strftime('%s',B.saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',B.saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day'))"
				+" group by strftime('%Y-%m',B.saveTime)";

		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
				.getSumByCloum(sql,
						YuMiTouShouApplication.getInstance().applicationContext,
						SaveOneDTO.class);
		try {
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList) {
					ZiChanPageTwoSX1DTO fd = new ZiChanPageTwoSX1DTO();
					// all_bishu and all_invest come from uncorrelated subqueries, so they hold the
					// same window totals on every row.
					fd.setAll_bishu(arryString[0] != null ? arryString[0] : "0");
					fd.setAll_invest(arryString[1] != null ? arryString[1]: "0");
					fd.setRiqi(arryString[2] != null ? arryString[2] : "0");
					fd.setMonth_invest(arryString[3] != null ? arryString[3]: "0");							
					fd.setMonth_jq_rate(arryString[4] != null ? arryString[4] : "0");
					fd.setMonth_bishu(arryString[5] != null ? arryString[5] : "0");
					listdto.add(fd);						
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return listdto;	
	}
	
	
	/**
	 * page2中section2的统计，按利率列出投资记录
	 * 
	 * @return 返回按利率列出投资情况列表
	 */
	private List<ZiChanPageTwoSX2DTO> Page2ChaXunXS2DTO() {
		// Reads one row of counts and amounts for five rate buckets in the page-two window.
		List<ZiChanPageTwoSX2DTO> listdto = new ArrayList<ZiChanPageTwoSX2DTO>();
		
		// No FROM clause, only scalar subqueries, so the query yields exactly one row. Buckets
		// compare real_year_rate × 100 with 5, 10, 15 and 20: a rate of 0.12 gives 12 and lands in
		// the 10 to 15 bucket.
		String sql = "select  (select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100<5) as lt5_bishu,"
                +"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and new_rate<5) as lt5_invest,"
                +"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=5 and real_year_rate*100<10) as b5t10_bishu,(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=5 and real_year_rate*100<10) as b5t10_invest,"
                +"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=10 and real_year_rate*100<15) as b10t15_bishu,(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=10 and real_year_rate*100<15) as b10t15_invest,"
                +"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=15 and real_year_rate*100<20) as b15t20_bishu,(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=15 and real_year_rate*100<20) as b15t20_invest,"
				+"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=20 ) as gt20_bishu,"
				+"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and real_year_rate*100>=20 ) as gt20_invest";
				
		
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
				.getSumByCloum(sql,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
		try {
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList) {
					ZiChanPageTwoSX2DTO fd = new ZiChanPageTwoSX2DTO();

					// Counts arrive as text and are parsed to int; NULL would be read as 0.
					fd.setLt5_bishu(Integer.parseInt(arryString[0] != null ? arryString[0] : "0"));
					fd.setLt5_invest(arryString[1] != null ? arryString[1] : "0");
					
					fd.setB5t10_bishu(Integer.parseInt(arryString[2] != null ? arryString[2] : "0"));
					fd.setB5t10_invest(arryString[3] != null ? arryString[3]: "0");							
					
					fd.setB10t15_bishu(Integer.parseInt(arryString[4] != null ? arryString[4] : "0"));
					fd.setB10t15_invest(arryString[5] != null ? arryString[5] : "0");
					
					fd.setB15t20_bishu(Integer.parseInt(arryString[6] != null ? arryString[6] : "0"));
					fd.setB15t20_invest(arryString[7] != null ? arryString[7] : "0");
											
					fd.setGt20_bishu(Integer.parseInt(arryString[8] != null ? arryString[8] : "0"));
					fd.setGt20_invest(arryString[9] != null ? arryString[9] : "0");						
					
					// The total count is summed in Java from the five bucket counts, not queried.
					int bishu=Integer.parseInt(arryString[0] != null ? arryString[0] : "0")+
					          Integer.parseInt(arryString[2] != null ? arryString[2] : "0")+
					          Integer.parseInt(arryString[4] != null ? arryString[4] : "0")+
					          Integer.parseInt(arryString[6] != null ? arryString[6] : "0");
					          bishu+=Integer.parseInt(arryString[8] != null ? arryString[8] : "0");
					
					fd.setAll_bishu(bishu);
					
					listdto.add(fd);						
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return listdto;	
	}
	
	
	/**
	 * page2中section4的统计，按金额大小列出投资记录
	 * 
	 * @return 返回按金额大小列出投资情况列表
	 */
	private List<ZiChanPageTwoSX4DTO> Page2ChaXunXS4DTO() {
		// Reads one row of counts and amounts for five amount buckets in the page-two window.
		List<ZiChanPageTwoSX4DTO> listdto = new ArrayList<ZiChanPageTwoSX4DTO>();
		// Buckets cut invest_value at 10000, 100000, 200000 and 500000; an investment of 150000
		// lands in the third bucket, which page2_pie3_default_Click labels 10-20万.
		String sql = "select  (select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value<10000) as lt1w_bishu,"
                +"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value<10000) as lt1w_invest,"
                +"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=10000 and invest_value<100000) as b1wt5w_bishu,(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=10000 and invest_value<100000) as b1wt5w_invest,"
                +"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=100000 and invest_value<200000) as b5wt10w_bishu,(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=100000 and invest_value<200000) as b5wt10w_invest,"
	            +"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=200000 and invest_value<500000) as b10wt20w_bishu,(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=200000 and invest_value<500000) as b10wt20w_invest,"
			    +"(select count(*) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=500000) as gt20w_bishu,"
			    +"(select ifnull(sum(invest_value),0) from saveonedto where strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and invest_value>=500000) as gt20w_invest;";
				
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
		try {
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList) {
					ZiChanPageTwoSX4DTO fd = new ZiChanPageTwoSX4DTO();
					
					fd.setLt1w_bishu(Integer.parseInt(arryString[0] != null ? arryString[0] : "0"));
					fd.setLt1w_invest(arryString[1] != null ? arryString[1]: "0");
					
					fd.setB1wt5w_bishu(Integer.parseInt(arryString[2] != null ? arryString[2] : "0"));
					fd.setB1wt5w_invest(arryString[3] != null ? arryString[3] : "0");
					
					fd.setB5wt10w_bishu(Integer.parseInt(arryString[4] != null ? arryString[4] : "0"));
					fd.setB5wt10w_invest(arryString[5] != null ? arryString[5] : "0");
					
					fd.setB10wt20w_bishu(Integer.parseInt(arryString[6] != null ? arryString[6] : "0"));
					fd.setB10wt20w_invest(arryString[7] != null ? arryString[7] : "0");
					
					fd.setGt20w_bishu(Integer.parseInt(arryString[8] != null ? arryString[8] : "0"));
					fd.setGt20w_invest(arryString[9] != null ? arryString[9] : "0");
					
					
					int bishu=Integer.parseInt(arryString[0] != null ? arryString[0] : "0")+
							  Integer.parseInt(arryString[2] != null ? arryString[2] : "0")+
					          Integer.parseInt(arryString[4] != null ? arryString[4] : "0")+
					          Integer.parseInt(arryString[6] != null ? arryString[6] : "0");
					
					bishu+=Integer.parseInt(arryString[8] != null ? arryString[8] : "0");						
					fd.setAll_bishu(bishu);
					
					listdto.add(fd);						
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return listdto;	
	}

	/**
	 * Runs five aggregate queries, one per term bucket, and tags each result row with its label.
	 * The rows come out in bucket order, which setDataPage2_2 relies on.
	 */
	private List<ZiChanPageTwoSX5DTO> Page2ChaXunXS5DTO() {
		List<ZiChanPageTwoSX5DTO> listdto = new ArrayList<ZiChanPageTwoSX5DTO>();
		// 存产品天数在30天以下的个数
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(
				"SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value FROM saveonedto  "
						+ "WHERE "
						+ " strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= "
						+ "strftime('%s',date('now','start of month','1 month','-1 day')) and  limitType=5 and `limit` < 30",
				YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		// 存产品天数在(1-3个月)的个数
		GenericRawResults<String[]> genericRawResult1 = QueryBySqlUtil
				.getSumByCloum(
						"SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value FROM saveonedto WHERE "
								+ "strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= "
								+ "strftime('%s',date('now','start of month','1 month','-1 day')) "
								+ "and "
								+ "limitType=6 and `limit` between 1 and 3 or strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) "
								+ "and "
								+ "strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=5 and `limit` between 30 and 90",
						YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		// 存产品天数在(4-6个月)的个数
		GenericRawResults<String[]> genericRawResult2 = QueryBySqlUtil
				.getSumByCloum(
						"SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value  FROM saveonedto "
								+ " WHERE "
								+ "strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= "
								+ "strftime('%s',date('now','start of month','1 month','-1 day')) "
								+ "and "
								+ "limitType=6 and `limit` between 4 and 6 or strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) "
								+ "and "
								+ "strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=5 and `limit` between 91 and 180",
						YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		// 存产品天数在(7-12个月)的个数
		GenericRawResults<String[]> genericRawResult3 = QueryBySqlUtil
				.getSumByCloum(
						"SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value  FROM saveonedto "
								+ " WHERE "
								+ "strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= "
								+ "strftime('%s',date('now','start of month','1 month','-1 day')) "
								+ "and limitType=6 and `limit` between 7 and 12  or strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=5 and `limit` between 181 and 360",
						YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		// 存产品天数大于12个月
		GenericRawResults<String[]> genericRawResult4 = QueryBySqlUtil
				.getSumByCloum(
						"SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value FROM saveonedto "
								+ " WHERE "
								+ "strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= "
								+ "strftime('%s',date('now','start of month','1 month','-1 day')) "
								+ "and limitType=6 and `limit` >12 or strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=5 and `limit` > 360",
						YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		try {
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {

				for (String[] arryString : resultList) {
					ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
					dto.setAll_count(arryString[0] != null ? arryString[0]
							: "0");
					dto.setAll_invest_value(arryString[1] != null ? arryString[1]
							: "0");
					// The label travels with the row and appears as the panel title when its slice
					// is chosen.
					dto.setType("1个月以下");
					listdto.add(dto);

				}
			}
			List<String[]> resultList1 = genericRawResult1.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList1) {
					ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
					dto.setAll_count(arryString[0] != null ? arryString[0]
							: "0");
					dto.setAll_invest_value(arryString[1] != null ? arryString[1]
							: "0");
					dto.setType("1-3个月");
					listdto.add(dto);

				}
			}
			List<String[]> resultList2 = genericRawResult2.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList2) {
					ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
					dto.setAll_count(arryString[0] != null ? arryString[0]
							: "0");
					dto.setAll_invest_value(arryString[1] != null ? arryString[1]
							: "0");
					dto.setType("4-6个月");
					listdto.add(dto);

				}
			}
			List<String[]> resultList3 = genericRawResult3.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList3) {
					ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
					dto.setAll_count(arryString[0] != null ? arryString[0]
							: "0");
					dto.setAll_invest_value(arryString[1] != null ? arryString[1]
							: "0");
					dto.setType("7-12个月");
					listdto.add(dto);

				}
			}
			List<String[]> resultList4 = genericRawResult4.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList4) {
					ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
					dto.setAll_count(arryString[0] != null ? arryString[0]
							: "0");
					dto.setAll_invest_value(arryString[1] != null ? arryString[1]
							: "0");
					dto.setType("12个月以上");
					listdto.add(dto);

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// All five result sets are closed in one try block.
				genericRawResult.close();
				genericRawResult1.close();
				genericRawResult2.close();
				genericRawResult3.close();
				genericRawResult4.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}

		return listdto;

	}

	/**
	 * 
	 * 资产页面第二部分收益分类的对应数据
	 * 
	 */

	private List<ZiChanPageTwoSX6DTO> Page2ChaXunXS6DTO() {
		// Reads one row per back_type with its invested amount and count. Values are stored as
		// returned, without "0" defaults.
		List<ZiChanPageTwoSX6DTO> listdto = new ArrayList<ZiChanPageTwoSX6DTO>();
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(
				"SELECT b.back_type,sum(B.invest_value) as invest_value,count(*) AS back_type_count "
						+ "FROM "
						+ "saveonedto AS B "
						+ " WHERE "
						+ "strftime('%s',B.saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',B.saveTime)<= "
						+ "strftime('%s',date('now','start of month','1 month','-1 day'))" + " group by B.back_type",
				YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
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
		} finally {
			try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return listdto;

	}

	/**
	 * 
	 * 资产页面中的短中长期的数据统计
	 * 
	 */

	private List<ZiChanPageThreeSX1DTO> Page3ChaXunXS1DTO(int index) {
		// Reads one row per place for the page-three portfolio pie. index picks the window: 1 and
		// 2 are ranges around the start of this month, and 3 has no date window.
		List<ZiChanPageThreeSX1DTO> listdto = new ArrayList<ZiChanPageThreeSX1DTO>();
		// 已收总额（yishou_zonge）的前半段，后接时间条件
		final String shougeSz_str = "(sum( case when C.state=1 or C.state=2 or C.state=3 "
				+ "then (c.per_prize+c.princpal+c.real_get) else 0 end)+"
				+ "(select sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 "
				+ "THEN extr_prize ELSE 0 END)+sum(damage_money)-sum(transfer_pay) from saveonedto where ";
		// ziChan3Title is used only by case 3, which builds its query by appending to it.
		String ziChan3Title = "SELECT  ";
		GenericRawResults<String[]> genericRawResult = null;
		switch (index) {
		// The join repeats each investment once per installment, so sums and counts over
		// investment columns use DISTINCT to keep that repetition out.
		case 1:
			// 前后6个月内的产品，按平台分组
			genericRawResult = QueryBySqlUtil
					.getSumByCloum(
							"SELECT   ifnull((select sum(invest_value) "
									+ "from "
									+ "(select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto   group by save_dto_id having count(distinct case when state=0 OR state=-1 "
									+ "then  save_dto_id else null end)>0) and strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-6 month')) "
									+ "and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month'))"
									+ ") as Y_T where Y_T.place=A.place),0) as zt_zonge, "
									+ "ifnull((select count(*) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  "
									+ "group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0) "
									+ "and strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-6 month')) "
									+ "and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month'))"
									+ ") as Y_T where Y_T.place=A.place),0) as zt_bishu,"
									+ "(sum(DISTINCT (A.invest_value*A.real_year_rate))/"
									+ " sum(DISTINCT " + "A.invest_value) " + ") as jiaquan_rate,"
									+ "count(distinct case when C.state=-1  THEN C.id ELSE  null END ) as yuqi_qishu,"
									+ "sum( case when C.state=-1 then (c.per_prize+c.princpal+c.real_get) else 0 end) as yuqi_zonge,"
									+ "count(distinct case when C.state=1 or C.state=2 or C.state=3 THEN c.id ELSE  null END ) as yishou_qishu,"
									+ "" + shougeSz_str
									+ "strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-6 month')) "
									+ "and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month'))))"
									+ "as yishou_zonge,(sum( case when C.state=0 then (c.per_prize+c.princpal+c.real_get) else 0 end)+"
									+ "(select  sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)"
									+ "+sum( CASE WHEN extr_prize_back_type=0 "
									+ "THEN extr_prize ELSE 0 END) from saveonedto where strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month')) ))"
									+ " as daishou_zonge,count(distinct case when C.state=0 THEN c.id ELSE  null END ) as daishou_qishu,"
									+ "sum(distinct  A.invest_value) "
									+ "AS total_everypt_invest,"
									+ "count(DISTINCT(C.save_dto_id)) as bishu,(SELECT sum(invest_value) from saveonedto where strftime('%s',saveTime)>strftime('%s',date('now','start of month','-6 month')) "
									+ "and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+6 month')) )as total_invest,place FROM saveonedto "
									+ "AS A " + " INNER JOIN calaccuraldto as C on C.save_dto_id=A.id where strftime('%s',A.saveTime)"
									+ ">strftime('%s',date('now','start of month','-6 month')) and " + "strftime('%s',A.saveTime)"
									+ "<= strftime('%s',date('now','start of month','+6 month')) group by A.place;",
							YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
			break;
		// Same query as case 1 with the window widened to twelve months each way.
		case 2:
			genericRawResult = QueryBySqlUtil
					.getSumByCloum(
							"SELECT   ifnull((select sum(invest_value) "
									+ "from "
									+ "(select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto   group by save_dto_id having count(distinct case when state=0 OR state=-1 "
									+ "then  save_dto_id else null end)>0) and strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-12 month')) "
									+ "and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+12 month'))"
									+ ") as Y_T where Y_T.place=A.place),0) as zt_zonge, "
									+ "ifnull((select count(*) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  "
									+ "group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0) "
									+ "and strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-12 month')) "
									+ "and strftime('%s',A.saveTime)"
									+ "<= strftime('%s',date('now','start of month','+12 month'))) as Y_T where Y_T.place=A.place),0)"
									+ " as zt_bishu,"// 已投产品份数
									+ "(sum(DISTINCT (A.invest_value*A.real_year_rate))/"
									+ " sum(DISTINCT A.invest_value) " + ") as jiaquan_rate,"// 按投资额加权的年化利率
									+ "count(distinct case when C.state=-1  THEN C.id ELSE  null END ) as yuqi_qishu,"
									+ "sum( case when C.state=-1 then (c.per_prize+c.princpal+c.real_get) else 0 end) as yuqi_zonge,"
									+ "count(distinct case when C.state=1 or C.state=2 or C.state=3 THEN c.id ELSE  null END ) as yishou_qishu," + shougeSz_str
									+ "strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-12 month')) "
									+ "and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+12 month'))" + "))" + "as "
									+ "yishou_zonge,"
									+ "(sum( case when C.state=0 then (c.per_prize+c.princpal+c.real_get) else 0 end)+"
									+ "(select  sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)"
									+ "+sum( CASE WHEN extr_prize_back_type=0 "
									+ "THEN extr_prize ELSE 0 END) from saveonedto where strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+12 month')) ))"
									+ " as daishou_zonge,count(distinct case when C.state=0 THEN c.id ELSE  null END ) as daishou_qishu,"// 待收起数
									+ "sum(distinct  A.invest_value) "// A是saveonedto
																		// 存储投资的表
									+ "AS total_everypt_invest,"
									+ "count(DISTINCT(C.save_dto_id)) as bishu,(SELECT sum(invest_value) from saveonedto where strftime('%s',saveTime)>strftime('%s',date('now','start of month','-12 month')) "
									+ "and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+12 month')) )as "
									+ "total_invest,place FROM saveonedto " + "AS A " + " INNER JOIN calaccuraldto as C on C.save_dto_id=A.id where strftime('%s',A.saveTime)"
									+ ">strftime('%s',date('now','start of month','-12 month')) and " + "strftime('%s',A.saveTime)"
									+ "<= strftime('%s',date('now','start of month','+12 month')) group by A.place;",
							YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
			break;
		// No date window; the received-prize subquery is limited to the same place and to records
		// saved before today.
		case 3:
			// 取出所有产品情况 + totalmoney
			ziChan3Title += "ifnull((select sum(invest_value) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  "
					+ "group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)"
					+ ") as Y_T where Y_T.place=A.place),0) as zt_zonge, "// 已投产品所有总额
					+ "ifnull((select count(*) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  "
					+ "group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)"
					+ ") as Y_T where Y_T.place=A.place),0) "
					+ "as zt_bishu,"// 已投产品份数
					+ "(sum(DISTINCT (A.invest_value*A.real_year_rate))/"// A是saveonedto
																			// 存储投资的表
					+ " sum(DISTINCT A.invest_value) " + ") as jiaquan_rate,"// 按投资额加权的年化利率
			+ "count(distinct case when C.state=-1  THEN C.id ELSE  null END ) as yuqi_qishu," + "sum( case when C.state=-1 then (c.per_prize+c.princpal+c.real_get) else 0 end) as yuqi_zonge,"
					+ "count(distinct case when C.state=1 or C.state=2 or C.state=3 THEN c.id ELSE  null END ) as yishou_qishu,"
					+ "(sum( case when C.state=1 or C.state=2 or C.state=3 then (c.per_prize+c.princpal+c.real_get) else 0 end) "
					+ "+(select sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 "
					+ "THEN extr_prize ELSE 0 END)+sum(damage_money)-sum(transfer_pay) from saveonedto where "
					+ "place=A.place and strftime('%Y-%m-%d',saveTime)<strftime('%Y-%m-%d','now')))" + "as "
					+ "yishou_zonge," + "(sum( case when C.state=0 then (c.per_prize+c.princpal+c.real_get) else 0 end) "
					+ "+(select sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)"
					+ "+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) from saveonedto where strftime('%Y-%m-%d',saveTime)>strftime('%Y-%m-%d','now'))"
					+ ")as daishou_zonge,"// 待收总额
					+ "count(distinct case when C.state=0 THEN c.id ELSE  null END ) as daishou_qishu,"// 待收起数
					+ "sum(distinct  A.invest_value) "// A是saveonedto 存储投资的表
					+ "AS total_everypt_invest,"// a总计投资金额
					+ "count(DISTINCT(C.save_dto_id)) as bishu,"// 所有投资产品个数 即产品的份数
					+ "(SELECT sum(invest_value) from saveonedto)"
					+ "as total_invest,"// 所有产品总额即存储的所有的总额
					+ "place " + "FROM saveonedto " + "AS A " + " INNER JOIN calaccuraldto as C on C.save_dto_id=A.id  group by A.place;";
			genericRawResult = QueryBySqlUtil.getSumByCloum(ziChan3Title, YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
			break;

		default:
			break;
		}

		try {
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList) {
					ZiChanPageThreeSX1DTO dto = new ZiChanPageThreeSX1DTO();
					// Thirteen columns in SELECT order, ending with the place name; NULL columns
					// become "0".
					dto.setZt_zonge(arryString[0] != null ? arryString[0] : "0");// zt_zonge,
					dto.setZt_bishu(arryString[1] != null ? arryString[1] : "0");
					dto.setJiaquan_rate(arryString[2] != null ? arryString[2] : "0");
					dto.setYuqi_qishu(arryString[3] != null ? arryString[3] : "0");
					dto.setYuqi_zonge(arryString[4] != null ? arryString[4] : "0");
					dto.setYishou_qishu(arryString[5] != null ? arryString[5] : "0");
					dto.setYishou_zonge(arryString[6] != null ? arryString[6] : "0");
					dto.setDaishou_zonge(arryString[7] != null ? arryString[7] : "0");
					dto.setDaishou_qishu(arryString[8] != null ? arryString[8] : "0");
					dto.setTotal_everypt_invest(arryString[9] != null ? arryString[9] : "0");
					dto.setBishu(arryString[10] != null ? arryString[10] : "0");
					dto.setTotal_invest(arryString[11] != null ? arryString[11] : "0");
					dto.setPlace(arryString[12] != null ? arryString[12] : "0");
					listdto.add(dto);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		return listdto;

	}
	
	
	/**
	 * Reads one row per place of pending installments for the page-three pending pie. btnFlag
	 * chooses the back_date window: ±6 months, ±12 months, or none.
	 */
	private List<ZiChanPageThreeSX2DTO> Page3ChaXunXS2DTO(int btnFlag) {
		//查询跟条件btnFlag有关的
		List<ZiChanPageThreeSX2DTO> listdto = new ArrayList<ZiChanPageThreeSX2DTO>();
		GenericRawResults<String[]> genericRawResult = null;
		switch (btnFlag) {
		case 1:
			// Both sides are limited to investments with at least one state-0 installment, using
			// the same HAVING test as the head summary.
			genericRawResult = QueryBySqlUtil.getSumByCloum(
					"select A.place as place,count(B.save_dto_id) as yingshou_qishu, "
											+ "count(case  when B.state=0 then B.save_dto_id else null end)"
											+ "  as daishoushou_qishu,sum(case  when B.state=0 then B.princpal "
											+ "else 0 end)  as daishou_benjin,sum(case when B.state=0 then B.real_get "
											+ "else 0 end)  as daishou_shou_lixi,"
											+ "(sum(case  when B.state=0 then B.per_prize else 0 end)"
											+ " +(select "
											+ "sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+"
											+ "sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN "
											+ "extr_prize_back_type=0 THEN extr_prize ELSE 0 END) from saveonedto where  strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month')"
											+ "))) as daishou_jl from (select * from  saveonedto where "
											+ "id in (select save_dto_id as ds "
											+ "from calaccuraldto  group by save_dto_id "
											+ "having count(distinct case when state=0 then  save_dto_id else null end)>0)) as A  "
											+ "join ((select * from  calaccuraldto "
											+ "where save_dto_id in (select save_dto_id as ds "
											+ "from calaccuraldto  group by save_dto_id "
											+ "having count(distinct case when state=0 then  save_dto_id else null end)>0))) as B on "
											+ "A.id=B.save_dto_id  where strftime('%s',B.back_date)>strftime('%s',date('now','start of month','-6 month'))"
											+ " and strftime('%s',B.back_date)<= "
											+ "strftime('%s',date('now','start of month','+6 month')) group by A.place;",
                            YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
			break;
		case 2:
			genericRawResult = QueryBySqlUtil.getSumByCloum(
					"select A.place as place,count(B.save_dto_id) as yingshou_qishu, "
											+ "count(case  when B.state=0 then B.save_dto_id else null end)"
											+ "  as daishoushou_qishu,sum(case  when B.state=0 then B.princpal "
											+ "else 0 end)  as daishou_benjin,sum(case when B.state=0 then B.real_get "
											+ "else 0 end)  as daishou_shou_lixi,"
											+ "(sum(case  when B.state=0 then B.per_prize else 0 end)"
											+ " +(select "
											+ "sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+"
											+ "sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN "
											+ "extr_prize_back_type=0 THEN extr_prize ELSE 0 END) from saveonedto where  strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month')"
											+ "))) as daishou_jl from (select * from  saveonedto where "
											+ "id in (select save_dto_id as ds "
											+ "from calaccuraldto  group by save_dto_id "
											+ "having count(distinct case when state=0 then  save_dto_id else null end)>0)) as A  "
											+ "join ((select * from  calaccuraldto "
											+ "where save_dto_id in (select save_dto_id as ds "
											+ "from calaccuraldto  group by save_dto_id "
											+ "having count(distinct case when state=0 then  save_dto_id else null end)>0))) as B on "
											+ "A.id=B.save_dto_id  where strftime('%s',B.back_date)>strftime('%s',date('now','start of month','-12 month'))"
											+ " and strftime('%s',B.back_date)<= "
											+ "strftime('%s',date('now','start of month','+12 month')) group by A.place;",
                            YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
			break;
		case 3:
			genericRawResult = QueryBySqlUtil.getSumByCloum(
					"select A.place,count(B.save_dto_id) as yingshou_qishu, "
															+ "count(case  when B.state=0 then B.save_dto_id else null end)"
															+ "  as daishoushou_qishu,sum(case  when B.state=0 then B.princpal "
															+ "else 0 end)  as daishou_benjin,sum(case when B.state=0 then B.real_get "
															+ "else 0 end)  as daishou_shou_lixi,"
															+ "(sum(case  when B.state=0 then B.per_prize else 0 end)"
															+ " +(select "
															+ "sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+"
															+ "sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN "
															+ "extr_prize_back_type=0 THEN extr_prize ELSE 0 END) from saveonedto where  strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month')"
															+ "))) as daishou_jl from (select * from  saveonedto where "
															+ "id in (select save_dto_id as ds "
															+ "from calaccuraldto  group by save_dto_id "
															+ "having count(distinct case when state=0 then  save_dto_id else null end)>0)) as A  "
															+ "join ((select * from  calaccuraldto "
															+ "where save_dto_id in (select save_dto_id as ds "
															+ "from calaccuraldto  group by save_dto_id "
															+ "having count(distinct case when state=0 then  save_dto_id else null end)>0))) as B on "
															+ "A.id=B.save_dto_id  group by A.place;",
                            YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);

			break;
		}
			try {
				// 返回的结果集
				List<String[]> resultList = genericRawResult.getResults();
					if (resultList.size() > 0) {
						for (String[] arryString : resultList) {
							ZiChanPageThreeSX2DTO dto = new ZiChanPageThreeSX2DTO();
							// Six columns in SELECT order, NULL stored as "0".
							dto.setPlace((arryString[0] != null) ? arryString[0]
									: "0");
							dto.setYingshou_qishu((arryString[1] != null) ? arryString[1]
									: "0");
							dto.setDaishoushou_qishu((arryString[2] != null) ? arryString[2]
									: "0");
							dto.setDaishou_benjin((arryString[3] != null) ? arryString[3]
									: "0");
							dto.setDaishou_shou_lixi((arryString[4] != null) ? arryString[4]
									: "0");
							dto.setDaishou_jl((arryString[5] != null) ? arryString[5]
									: "0");
							
							listdto.add(dto);
						}
					}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					genericRawResult.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		return listdto;
	}
	/**
	 * Reads one row per place for the page-three received pie, limited to investments with no
	 * state-0 installment left (the HAVING count equals 0).
	 */
	private List<ZiChanPageThreeSX3DTO> Page3ChaXunXS3DTO(int btnFlag) {
		List<ZiChanPageThreeSX3DTO> listdto = new ArrayList<ZiChanPageThreeSX3DTO>();
		GenericRawResults<String[]> genericRawResult = null;
		switch (btnFlag) {
		case 1:
			genericRawResult = QueryBySqlUtil.getSumByCloum(
					"select A.place,sum(CASE WHEN A.bid_prize_back_type=0 "
													+ "THEN (A.invest_value*A.bid_prize)/100 ELSE 0 END)"
													+ " as yishou_jl,count(B.save_dto_id) as "
													+ "yingshou_qishu, count(case  when B.state=1 or B.state=2 or B.state=3 "
													+ "then B.save_dto_id else null end)  as yishou_qishu,"
													+ "sum(case  when B.state=1 or B.state=2 or B.state=3 then B.princpal "
													+ "else 0 end)  as yishou_benjin,sum(case  when B.state=1 or B.state=2 "
													+ "or B.state=3 then B.real_get else 0 end)  as yishou_lixi,"
													+ "sum(case  when B.state=1 or B.state=2 or B.state=3 then B.per_prize "
													+ "else 0 end)  as yishou_jl from (select * from  saveonedto "
													+ "where id in (select save_dto_id as ds from calaccuraldto "
													+ " group by save_dto_id having count(distinct case when state=0 then  save_dto_id "
													+ "else null end)=0)) as A  join ((select * from  calaccuraldto "
													+ "where save_dto_id in (select save_dto_id as ds from calaccuraldto "
													+ " group by save_dto_id having count(distinct case when state=0 then "
													+ " save_dto_id else null end)=0))) as B on A.id=B.save_dto_id "
													+ "where strftime('%s',B.back_date)>strftime('%s',date('now','start "
													+ "of month','-6 month')) and strftime('%s',B.back_date)<= strftime('%s',date('now','start "
													+ "of month','+6 month')) group by A.place;",
                            YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
			try {
				List<String[]> resultList = genericRawResult.getResults();
					if (resultList.size() > 0) {
						for (String[] arryString : resultList) {
							ZiChanPageThreeSX3DTO dto = new ZiChanPageThreeSX3DTO();
							// This SELECT puts a bid-prize sum at column 1, ahead of the counts,
							// so its column map differs from cases 2 and 3.
							dto.setPlace((arryString[0] != null) ? arryString[0]
									: "0");
							dto.setYishou_jl((arryString[1] != null) ? arryString[1]
									: "0");
							dto.setYingshou_qishu((arryString[2] != null) ? arryString[2]
									: "0");
							dto.setYishou_qishu((arryString[3] != null) ? arryString[3]
									: "0");
							dto.setYishou_benjin((arryString[4] != null) ? arryString[4]
									: "0");
							dto.setYishou_lixi((arryString[5] != null) ? arryString[5]
									: "0");
							listdto.add(dto);
						}
					}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					genericRawResult.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			break;
			
		case 2:
			genericRawResult = QueryBySqlUtil.getSumByCloum(
					"select A.place,count(B.save_dto_id) as yingshou_qishu, "
															+ "count(case  when B.state=1 or B.state=2 or B.state=3 "
															+ "then B.save_dto_id else null end)  as yishou_qishu,"
															+ "sum(case  when B.state=1 or B.state=2 or B.state=3 then B.princpal "
															+ "else 0 end)  as yishou_benjin,sum(case  when B.state=1 or B.state=2 "
															+ "or B.state=3 then B.real_get else 0 end)  as yishou_lixi,"
															+ "sum(case  when B.state=1 or B.state=2 or B.state=3 then B.per_prize "
															+ "else 0 end)  as yishou_jl from (select * from  saveonedto "
															+ "where id in (select save_dto_id as ds from calaccuraldto "
															+ " group by save_dto_id having count(distinct case when state=0 then  save_dto_id "
															+ "else null end)=0)) as A  join ((select * from  calaccuraldto "
															+ "where save_dto_id in (select save_dto_id as ds from calaccuraldto "
															+ " group by save_dto_id having count(distinct case when state=0 then "
															+ " save_dto_id else null end)=0))) as B on A.id=B.save_dto_id  where "
															+ "strftime('%s',B.back_date)>strftime('%s',date('now','start of month',"
															+ "'-12 month')) and strftime('%s',B.back_date)<= strftime('%s',date('now"
															+ "','start of month','+12 month')) group by A.place;",
                            YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
			try {
				List<String[]> resultList = genericRawResult.getResults();
					if (resultList.size() > 0) {
						for (String[] arryString : resultList) {
							ZiChanPageThreeSX3DTO dto = new ZiChanPageThreeSX3DTO();
							dto.setPlace((arryString[0] != null) ? arryString[0]
									: "0");
							dto.setYingshou_qishu((arryString[1] != null) ? arryString[1]
									: "0");
							dto.setYishou_qishu((arryString[2] != null) ? arryString[2]
									: "0");
							dto.setYishou_benjin((arryString[3] != null) ? arryString[3]
									: "0");
							dto.setYishou_lixi((arryString[4] != null) ? arryString[4]
									: "0");
							dto.setYishou_jl((arryString[5] != null) ? arryString[5]
									: "0");
							listdto.add(dto);
						}
					}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					genericRawResult.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			break;
		case 3:
			genericRawResult = QueryBySqlUtil.getSumByCloum(
			           "select A.place,count(B.save_dto_id) as yingshou_qishu, "
			           +"count(case  when B.state=1 or B.state=2 or B.state=3 "
			           +"then B.save_dto_id else null end)  as yishou_qishu,"
			           +"sum(case  when B.state=1 or B.state=2 or B.state=3 then B.princpal "
			           +"else 0 end)  as yishou_benjin,sum(case  when B.state=1 or B.state=2 "
			           +"or B.state=3 then B.real_get else 0 end)  as yishou_lixi,"
			           +"sum(case  when B.state=1 or B.state=2 or B.state=3 then B.per_prize "
			           +"else 0 end)  as yishou_jl from (select * from  saveonedto "
			           +"where id in (select save_dto_id as ds from calaccuraldto "
			           +" group by save_dto_id having count(distinct case when state=0 then  save_dto_id "
			           +"else null end)=0)) as A  join ((select * from  calaccuraldto "
			           +"where save_dto_id in (select save_dto_id as ds from calaccuraldto "
			           +" group by save_dto_id having count(distinct case when state=0 then "
			           +" save_dto_id else null end)=0))) as B on A.id=B.save_dto_id  "
			           +"group by A.place;",
			           YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
			try {
				List<String[]> resultList = genericRawResult.getResults();
					if (resultList.size() > 0) {
						for (String[] arryString : resultList) {
							ZiChanPageThreeSX3DTO dto = new ZiChanPageThreeSX3DTO();
							dto.setPlace((arryString[0] != null) ? arryString[0]
									: "0");
							dto.setYingshou_qishu((arryString[1] != null) ? arryString[1]
									: "0");
							dto.setYishou_qishu((arryString[2] != null) ? arryString[2]
									: "0");
							dto.setYishou_benjin((arryString[3] != null) ? arryString[3]
									: "0");
							dto.setYishou_lixi((arryString[4] != null) ? arryString[4]
									: "0");
							dto.setYishou_jl((arryString[5] != null) ? arryString[5]
									: "0");
							listdto.add(dto);
						}
					}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					genericRawResult.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			
			break;
		}
		
		
		return listdto;
	}
	/**
	 * Reads monthly invested totals for the page-four window and pads them to twelve months,
	 * oldest first.
	 */
	private List<ZiChanPageFourSX1DTO> Page4ChaXunXS1DTO() {
		List<ZiChanPageFourSX1DTO> listdto = new ArrayList<ZiChanPageFourSX1DTO>();
		GenericRawResults<String[]> genericRawResult = null;
			// zt_invest sums the month's investments that still have a state-0 installment; the
			// rate is weighted by amount within the month.
			genericRawResult = QueryBySqlUtil.getSumByCloum(
					"SELECT sum(CASE WHEN bid_prize_back_type=0 THEN "
									+ "(invest_value*bid_prize)/100 ELSE 0 END) as jl,"
									+ "sum((re_bid_prize*invest_value)/100) as jl2,"
									+ "sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as jl3,"
									+ "(select count(id) from saveonedto where strftime('%s',saveTime)"
									+ ">strftime('%s',date('now','start of month','-12 month')) "
									+ "and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day'))) as all_bishu,"
									+ "(select sum(invest_value) from saveonedto where strftime('%s',saveTime)"
									+ ">strftime('%s',date('now','start of month','-12 month')) "
									+ "and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day'))) as all_invest,"
									+ "(SUM(B.real_year_rate*B.invest_value)/sum( B.invest_value))as "
									+ "jiaquan_rate,strftime('%Y-%m',B.saveTime) AS riqi,sum( B.invest_value) AS total_invest,"
									+ "count(DISTINCT(B.place)) AS pt_num,COUNT(id) AS tz_bishu ,(select "
									+ "sum(invest_value) from (select * from  saveonedto where "
									+ "id in (select save_dto_id as ds from calaccuraldto  "
									+ "group by save_dto_id having count(distinct case when state=0 "
									+ "then  save_dto_id else null end)>0)) as P WHERE strftime('%Y-%m',P.saveTime)"
									+ "=strftime('%Y-%m',B.saveTime)) as zt_invest from saveonedto AS  B where "
									+ "strftime('%s',B.saveTime)>"
									+ " strftime('%s',date('now','start of month','-12 month')) "
									+ "and strftime('%s',B.saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) "
									+ "group by strftime('%Y-%m',B.saveTime) ;",
                            YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
			try {
				// 返回的结果集
				List<String[]> resultList = genericRawResult.getResults();
					if (resultList.size() > 0) {
						for (String[] arryString : resultList) {
							ZiChanPageFourSX1DTO dto = new ZiChanPageFourSX1DTO();
							dto.setJl((arryString[0] != null) ? arryString[0]
									: "0");
							dto.setJl2((arryString[1] != null) ? arryString[1]
									: "0");
							dto.setJl3((arryString[2] != null) ? arryString[2]
									: "0");
							dto.setAll_bishu((arryString[3] != null) ? arryString[3]
									: "0");
							dto.setAll_invest((arryString[4] != null) ? arryString[4]
									: "0");
							dto.setJiaquan_rate((arryString[5] != null) ? arryString[5]
									: "0");
							dto.setRiqi((arryString[6] != null) ? arryString[6]: "0");
							dto.setTotal_invest((arryString[7] != null) ? arryString[7]
									: "0");
							dto.setPt_num((arryString[8] != null) ? arryString[8]
									: "0");
							dto.setTz_bishu((arryString[9] != null) ? arryString[9]
									: "0");
							dto.setZt_invest((arryString[10] != null) ? arryString[10]
									: "0");

							listdto.add(dto);

						}

					}
				//end if (resultList.size() > 0)
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					genericRawResult.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		
		
		
		List<ZiChanPageFourSX1DTO> finallist = new ArrayList<ZiChanPageFourSX1DTO>();
		// i from 1 to 12 gives month offsets -11 to 0. A month group the offsets do not name,
		// possible since the window can span thirteen months, is left out.
		for(int i=1;i<13;i++){
			List<Integer> intList = new ArrayList<Integer>();
			int value = i-12;
			String date = TimeUtils.getMontg(value);
			ZiChanPageFourSX1DTO dto = new ZiChanPageFourSX1DTO();
			for(int j=0;j<listdto.size();j++){
				String t = listdto.get(j).getRiqi();
				if(date.equals(t)){
					 // The found row itself is used, so padding only creates new objects for
					 // months without data.
					 dto = listdto.get(j);
					 intList.add(j);
					 break;
				}
			}
			if(intList.size() ==0){
				dto.setRiqi(TimeUtils.getMontg(value));
				dto.setJl("0");
				dto.setJl2("0");
				dto.setJl3("0");
				dto.setAll_bishu("0");
				dto.setAll_invest("0");
				dto.setJiaquan_rate("0");
				dto.setTotal_invest("0");
				dto.setPt_num("0");
				dto.setTz_bishu("0");
				dto.setZt_invest("0");
			}
			finallist.add(dto);
			for(Integer k:intList){
				// The cast to int selects remove by position, so the matched row leaves listdto
				// and cannot be matched again.
				listdto.remove((int) k);
			}
			
		}
		return finallist;
	}
	//顶部概念所需变量----------------------------------
	/*
	 * 页4的数据
	 */
	private List<ZiChanPageFourSX2DTO> Page4ChaXunXS2DTO() {
		// Reads received figures for each back_date month in the page-four window and pads them to
		// twelve months, oldest first.
		List<ZiChanPageFourSX2DTO> listdto = new ArrayList<ZiChanPageFourSX2DTO>();
		 // yingshou_shouyi adds the month's prize and interest over every installment to the prize
		 // sums of records saved in that same month.
		 String sql = "select count(case  when state=1 or state=2 or state=3 then id else null end) as yishou_qishu,sum(case  when state=1 or state=2 or state=3 then per_prize else 0 end) as yishou_jl,sum(case  when state=1 or state=2 or state=3 then princpal else 0 end) as yishou_benjin,sum(case  when state=1 or state=2 or state=3 then real_get else 0 end) as yishou_lixi,"+
          "strftime('%Y-%m',back_date) as t  , " +
          "(sum(per_prize+real_get) +(select sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) from saveonedto where strftime('%Y-%m',saveTime)=strftime('%Y-%m',back_date)) )" +
          "as yingshou_shouyi "+
          "from calaccuraldto  as A where " +
          "strftime('%s',A.back_date)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',A.back_date)<= strftime('%s',date('now','start of month','1 month','-1 day')) group by t";
		 GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		 try {
	    	 //获取执行查询语句后的结果
	          List<String[]> resultList = genericRawResult.getResults();
	          if (resultList.size() > 0) {
	              String[] arryString = null;
	              for (Iterator it = resultList.iterator(); it.hasNext();) {
	            	  arryString = (String[]) it.next();
	                  ZiChanPageFourSX2DTO dto = new ZiChanPageFourSX2DTO();
	                  dto.setYishou_qishu(arryString[0]!=null? arryString[0]:"0");
	                  dto.setYishou_jl(arryString[1]!=null? arryString[1]:"0");
	                  dto.setYishou_benjin(arryString[2]!=null? arryString[2]:"0");
	                  dto.setYishou_lixi(arryString[3]!=null? arryString[3]:"0");
	                  dto.setT(arryString[4]!=null? arryString[4]:"0");
	                  dto.setYingshou_shouyi(arryString[5]!=null? arryString[5]:"0");
	                  listdto.add(dto);
	              }
	          }
	      } catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		 //通过当前时间向前推一年，没有期数的补齐
		 List<ZiChanPageFourSX2DTO> finallist = new ArrayList<ZiChanPageFourSX2DTO>();
	     String date ="";
		 // Offsets -11 to 0 for TimeUtils.getMontg, matching the yyyy-MM key t.
		 for(int i =1;i<13;i++){
			 List<Integer> intList = new ArrayList<Integer>();
			 date = TimeUtils.getMontg(i-12);
			 ZiChanPageFourSX2DTO dto = new ZiChanPageFourSX2DTO();
			 for (int j = 0; j < listdto.size(); j++) {
				String t = listdto.get(j).getT();
				if(date.equals(t)){
					dto = listdto.get(j);
					intList.add(j);
					break;
				}
			 }
			 if(intList.size()==0){
				 dto.setYingshou_shouyi("0");
				 dto.setYishou_qishu("0");
				 dto.setYishou_jl("0");
				 dto.setYishou_benjin("0");
				 dto.setYishou_lixi("0");
				 dto.setT(TimeUtils.getMontg(i-12));
			 }
			 finallist.add(dto);
			 for (Integer integer : intList) {
			 // intValue selects remove by position.
			 listdto.remove(integer.intValue());
			 }
		 }
		 return finallist;
	}
	/**
	 * Reads pending and overdue figures by back_date month and pads them to twelve months from the
	 * current one.
	 */
	private List<ZiChanPageFourSX3DTO> Page4ChaXunXS3DTO() {
		List<ZiChanPageFourSX3DTO> listdto = new ArrayList<ZiChanPageFourSX3DTO>();
		 // Limited to investments with a state-0 installment. yuqi_count counts state -1 rows
		 // through a non-null expression, and the window runs from the start of this month to the
		 // start of the month twelve months on.
		 String sql = "select  strftime('%Y-%m',A.back_date) as t,count(case when A.state=-1 then (A.princpal+A.per_prize+A.real_get) else null end) as yuqi_count,sum(case when A.state=-1 then (A.princpal+A.per_prize+A.real_get) else 0 end) as yuqi_invest,"+
      		"count(case when A.state=0 then A.id else null end) as daishou_count,sum(case when A.state=0 then A.princpal else 0 end) as daishou_benjin,sum(case when A.state=0 then A.real_get else 0 end) as daishou_lixi,sum(case when A.state=0 then A.per_prize else 0 end) as daishou_jl "+
      		"from (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0)) as A where "+
          "strftime('%s',A.back_date)> strftime('%s',date('now','start of month')) and strftime('%s',A.back_date)<= strftime('%s',date('now','start of month','+12 month')) group by t;";
		 GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		 try {
	    	 //获取执行查询语句后的结果
	          List<String[]> resultList = genericRawResult.getResults();
	          if (resultList.size() > 0) {
	              String[] arryString = null;
	              for (Iterator it = resultList.iterator(); it.hasNext();) {
	            	  arryString = (String[]) it.next();
	                  ZiChanPageFourSX3DTO dto = new ZiChanPageFourSX3DTO();
	                  dto.setT(arryString[0]!=null? arryString[0]:"0");
	                  dto.setYuqi_count(arryString[1]!=null? arryString[1]:"0");
	                  dto.setYuqi_invest(arryString[2]!=null? arryString[2]:"0");
	                  dto.setDaishou_count(arryString[3]!=null? arryString[3]:"0");
	                  dto.setDaishou_benjin(arryString[4]!=null? arryString[4]:"0");
	                  dto.setDaishou_lixi(arryString[5]!=null? arryString[5]:"0");
	                  dto.setDaishou_jl(arryString[6]!=null? arryString[6]:"0");
	                  listdto.add(dto);
	              }
	          }
	      } catch (Exception e) {
			e.printStackTrace();
	      }finally{
	    	  try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
	    	  }
		 //通过当前时间向后推一年，没有期数的补齐
		 List<ZiChanPageFourSX3DTO> finallist = new ArrayList<ZiChanPageFourSX3DTO>();
	     String date ="";
		 // Offsets 0 to 11, so row 0 is the current month.
		 for (int i = 0; i < 12; i++) {
			 List<Integer> intList = new ArrayList<Integer>();
			 date = TimeUtils.getMontg(i);
			 ZiChanPageFourSX3DTO dto = new ZiChanPageFourSX3DTO();
			 for (int j = 0; j < listdto.size(); j++) {
				String t = listdto.get(j).getT();
				if(date.equals(t)){
					dto = listdto.get(j);
					intList.add(j);
					break;
				}
			 }
			 if(intList.size()==0){
				 dto.setT(TimeUtils.getMontg(i));
				 dto.setYuqi_count("0");
				 dto.setYuqi_invest("0");
				 dto.setDaishou_count("0");
				 dto.setDaishou_benjin("0");
				 dto.setDaishou_lixi("0");
				 dto.setDaishou_jl("0");	
			 }
			 finallist.add(dto);
			 for (Integer integer : intList) {
			 listdto.remove(integer.intValue());
			 }
		}
		 return finallist;
	}
	
		/**
		 * Sums the bucket counts as a double, skipping empty values; counts 4 and 6 give 10.0.
		 */
		public double getallcount(List<ZiChanPageTwoSX5DTO> list){
			double jine = 0;
	          for (ZiChanPageTwoSX5DTO dto : list) {
	        	  String bishu = dto.getAll_count();
					if(!TextUtils.isEmpty(bishu)){
						jine=jine+Double.parseDouble(bishu);
					}
	          }
			return jine;
		}
		/**
		 * Sums the repayment-type counts as an int, skipping empty values; the result divides each
		 * count in setDataPage2_3.
		 */
		public int getallcount1(List<ZiChanPageTwoSX6DTO> list){
			int jine = 0;
	          for (ZiChanPageTwoSX6DTO dto : list) {
	        	  String bishu = dto.getBack_type_count();
					if(!TextUtils.isEmpty(bishu)){
						jine=jine+Integer.parseInt(bishu);
					}
	          }
			return jine;
		}
		//回款方式编号转为文字
		public String geteHKtype(int i ) {
			String type = "" ;
			switch (i) {
			case 100:
				type="到期还本息";
				break;
			case 101:
				type="按月付息，到期还本";
				break;
			case 102:
				type="等额本息";
				break;
			case 103:
				type="按日计息，按月付息，到期还本";
				break;
			case 104:
				type="标满付息，到期还本";
				break;
			case 105:
				type="每月付息，按季等额本金";
				break;
			case 106:
				type="按季付息，到期还本";
				break;
			}
			return type;
		}
		
		/**
		 * Fills the page-two panel for one month. i is the month's index in page2touzijinelist.
		 */
		private void handlepage2_sx1_toview(ZiChanPageTwoSX1DTO dto1,int i){
			tv_p2_bt_date.setVisibility(View.VISIBLE);
			String month = dto1.getRiqi();
			// The stored share is a fraction; 0.2 appears in the centre as 20 with a percent sign
			// after formatting.
			float nianhualv = Float.parseFloat(numlistp2_1.get(i)[1]);
			if(!TextUtils.isEmpty(month)){
				tv_p2_bt_date.setText(month);//头上的时间
			}
			String bishu = dto1.getMonth_bishu();
			if(!TextUtils.isEmpty(bishu)){
				tv_p2_bt_jinebishu.setText("投资总额("+bishu+"笔)");//头上的笔数
			}
			String jine = dto1.getMonth_invest();
			if(!TextUtils.isEmpty(jine)){
				tv_p2_bt_count.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(jine)));
			}
			chart2_pie.setCenterText(month+"\n"+YuMiTouShouApplication.getMyformat().format(100*nianhualv)+"%");//饼状图中间的文字
			// Header count and amount cover the whole window; all_invest is the same on every row,
			// so row 0 serves.
			tv_p2_touzibishu.setText(pageTwoTopSize1()+"笔");
			tv_p2_num.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(page2touzijinelist.get(0).getAll_invest())));
		}
		/**
		 * Fills the panel for one rate bucket. page2Str rows hold label, amount and count, and i
		 * is the bucket index.
		 */
		private void handlepage2_sx2_toview(List<String[]> page2Str ,int i){
			tv_p2_bt_jinebishu.setText("投资总额("+page2Str.get(i)[2]+"笔)");//头上的笔数
			String name = page2Str.get(i)[0];
			float jine_zhanbi = avgs_nianhualilv.get(i);
			if(!TextUtils.isEmpty(name)){
				tv_p2_bt_date.setText(name);//头上的标题
			}
			String bishu = page2Str.get(i)[1];
			if(!TextUtils.isEmpty(bishu)){
				tv_p2_bt_count.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(bishu)));
			}
			chart2_pie.setCenterText(name+"\n"+YuMiTouShouApplication.getMyformat().format(100*jine_zhanbi)+"%");
			tv_p2_touzibishu.setText(pageTwoTopSize2()+"笔");
			// The header amount is the sum of the five bucket amounts.
			tv_p2_num.setText(YuMiTouShouApplication.getMyformat().format(getPageTwoJqnh())+"");
		}
		/**
		 * Fills the panel for one amount bucket; rows and index work as in handlepage2_sx2_toview.
		 */
		private void handlepage2_sx3_toview(List<String[]> page2Str_sx4 ,int xIndex){
			tv_p2_bt_jinebishu.setText("投资总额("+page2Str_sx4.get(xIndex)[2]+"笔)");
			String name = page2Str_sx4.get(xIndex)[0];
			float jine_zhanbi = avgs_jinezhanbi.get(xIndex);
			if(!TextUtils.isEmpty(name)){
				tv_p2_bt_date.setText(name);
			}
			String bishu = page2Str_sx4.get(xIndex)[1];
			if(!TextUtils.isEmpty(bishu)){
				tv_p2_bt_count.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(bishu)));
			}
			chart2_pie.setCenterText(name+"\n"+YuMiTouShouApplication.getMyformat().format(100*jine_zhanbi)+"%");
			tv_p2_touzibishu.setText(pageTwoTopSize4()+"笔");
			tv_p2_num.setText(YuMiTouShouApplication.getMyformat().format(getPageTwoJezb()));
		}
		/**
		 * Fills the panel for one term bucket; i indexes both the rows and avgs_touziqixian.
		 */
		private void handlepage2_sx5_toview(ZiChanPageTwoSX5DTO dto5,int i ){
			tv_p2_bt_jinebishu.setText("投资总额("+page2touziqixianlist.get(i).getAll_count()+"笔)");
			String touziqixian = dto5.getType();
			float zhanbi = avgs_touziqixian.get(i);
			if(!TextUtils.isEmpty(touziqixian)){
				tv_p2_bt_date.setText(touziqixian);
			}
			String touziejne = dto5.getAll_invest_value();
			if(!TextUtils.isEmpty(touziejne)){
				tv_p2_bt_count.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(touziejne)));
			}
			chart2_pie.setCenterText(touziqixian+"\n"+YuMiTouShouApplication.getMyformat().format(100*zhanbi)+"%");
			tv_p2_touzibishu.setText(pageTwoTopSize5()+"笔");
			tv_p2_num.setText(YuMiTouShouApplication.getMyformat().format(getPageTwoTZQX()));
		}
		
		/**
		 * Fills the panel for one repayment type; the back_type code is parsed as an int and
		 * turned into its label by geteHKtype.
		 */
		private void handlepage2_sx6_toview(ZiChanPageTwoSX6DTO dto6,int i ){
			tv_p2_bt_jinebishu.setText("投资总额("+(TextUtils.isEmpty(dto6.getBack_type_count())?"0":dto6.getBack_type_count())+"笔)");
			float zhanbi = Float.parseFloat(numlistp2_6.get(i)[0]);
			String back_type =geteHKtype(Integer.parseInt(dto6.getBack_type()));
			if(!TextUtils.isEmpty(back_type)){
				tv_p2_bt_date.setText(back_type);
			}
			String touziejne = dto6.getInvest_value();
			if(!TextUtils.isEmpty(touziejne)){
				tv_p2_bt_count.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(touziejne)));
			}
			chart2_pie.setCenterText(back_type+"\n"+YuMiTouShouApplication.getMyformat().format(100*zhanbi)+"%");
			tv_p2_touzibishu.setText(pageTwoTopSize6()+"笔");
			tv_p2_num.setText(YuMiTouShouApplication.getMyformat().format(getPageTwoHKFS()));
		}
		/**
		 * Blanks the page-two panel and header when there is no data.
		 */
		private void handlepage2_nodata(){
			tv_p2_bt_jinebishu.setText("");//头上的笔数
			tv_p2_bt_date.setText("");
			tv_p2_bt_count.setText("");
			chart2_pie.setCenterText("");
			tv_p2_touzibishu.setText("0笔");//投资笔数
			tv_p2_num.setText("");
		}
		/**
		 * Routes a chart tap to the current page's current filter, turning the entry's xIndex into
		 * a row index where slices were filtered.
		 */
		@Override
		public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
			// A tap can arrive with no entry; it is ignored.
			if (e == null) return;
			switch (currIndex) {
			case 0:
				switch (click_page1_sx_index) {
				case 1:				
					// Bar xIndex is the row position, because the setData methods add bars in list
					// order.
					page1_pie1_default_Click(e.getXIndex());
					break;
				case 2:				
					page1_pie2_default_Click(e.getXIndex());
					break;
				case 3:				
					page1_pie3_default_Click(e.getXIndex());
					break;
				case 4:				
					page1_pie4_default_Click(e.getXIndex());
					break;
				} 
				break;
			case 1:
				switch (click_page2_sx_index) {
				case 1:				
					// xIndex picks the numlistp2_1 row, and its element 0 is the month's data
					// index.
					page2_pie1_default_Click(Integer.parseInt(numlistp2_1.get(e.getXIndex())[0]));
					break;
				case 2:				
					// xIndex is the slice position; numlistp2_2 turns it into the bucket index.
					page2_pie2_default_Click(numlistp2_2.get(e.getXIndex()));
					break;
				case 4:
					page2_pie3_default_Click(numlistp2_4.get(e.getXIndex()));
					break;
				case 5:
					page2_pie4_default_Click(numlistp2_5.get(e.getXIndex()));
					break;
				case 6:
					// Element 1 of the numlistp2_6 row is the repayment type's data index.
					page2_pie5_default_Click(Integer.parseInt(numlistp2_6.get(e.getXIndex())[1]));
					break;
				} 
				break;
			case 2:
				switch (click_page3_sx_index) {
				case 1:				
					// Page-three pies keep zero slices, so xIndex is already the row index.
					page3_pie1_default_Click(e.getXIndex());
					break;
				case 2:
					page3_pie2_default_Click(e.getXIndex());
					break;
				case 3:
					page3_pie3_default_Click(e.getXIndex());
					break;
				} 
				break;
			case 3:
				if (click_page4_sx_index == 1) {				
					// Page-four bars are the twelve padded months, so xIndex is the row index.
					page4_pie1_default_Click(e.getXIndex());
				} 
				else if (click_page4_sx_index == 2) {
					page4_pie2_default_Click(e.getXIndex());
				} else if(click_page4_sx_index == 3){
					page4_pie3_default_Click(e.getXIndex());
				}
				break;
			}
		}

    /**
     * Fills the page-one panel for one past day. copyAll gives every field a value, so the direct
     * parses below see "0" at worst.
     */
    private void handlepage1_sx_toview(ZiChanPageOneSXDTO dto) {
        String date_str = dto.getBack_date();
        String t = dto.getT();
        double lixi_db = 0;
        double benjin_db = 0;
        if (!TextUtils.isEmpty(dto.getLixi())) {
            tv_bt_lixi.setText(YuMiTouShouApplication.getMyformat().format(
                    Double.parseDouble(dto.getLixi())));
            lixi_db = Double.parseDouble(dto.getLixi());
        }
        if (!TextUtils.isEmpty(dto.getBenjin())) {
            tv_bt_benjin.setText(YuMiTouShouApplication.getMyformat().format(
                    Double.parseDouble(dto.getBenjin())));
            benjin_db = Double.parseDouble(dto.getBenjin());
        }
        // The prize figure sums four prize parts: per-installment prize plus the three prize sums
        // over saved records.
        tv_bt_jiangli.setText(YuMiTouShouApplication
                .getMyformat()
                .format(Double.parseDouble(dto.getJl())
                        + Double.parseDouble(dto.getJl2())
                        + Double.parseDouble(dto.getJl3())
                        + Double.parseDouble(dto.getJl4())));

        tv_ts_lilv.setText(pageOneTopSize1() + "期");
        // The total line sums every day in the list, using the same formula as the bars.
        tv_tianshuneizonge.setText(YuMiTouShouApplication.getMyformat()
                .format(getPageOnewAllCount1())
                + "");
        // 回款
        double huikuan = lixi_db + benjin_db + Double.parseDouble(dto.getJl())
                + Double.parseDouble(dto.getJl2())
                + Double.parseDouble(dto.getJl3())
                + Double.parseDouble(dto.getJl4());
        // The installment date is preferred; padded and save-only rows have back_date "0", so T is
        // used, and a row with neither gets no text.
        if (date_str.length() > 1) {
            tv_bt_shijian.setText(date_str
                    + " 回款(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));

        } else if (t.length() > 1) {
            tv_bt_shijian.setText(t
                    + " 回款(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));
        } else {
            tv_bt_shijian.setText("");
        }

    }

    /**
     * Monthly past version: P, the installment month, is preferred over T for the title line.
     */
    private void handlepage1_sx2_toview(ZiChanPageOneSX2DTO dto) {
        String date_str = dto.getP();
        String t = dto.getT();
        if (!TextUtils.isEmpty(dto.getLixi())) {
            tv_bt_lixi.setText(YuMiTouShouApplication.getMyformat().format(
                    Double.parseDouble(dto.getLixi())));
        }

        if (!TextUtils.isEmpty(dto.getBenjin())) {
            tv_bt_benjin.setText(YuMiTouShouApplication.getMyformat().format(
                    Double.parseDouble(dto.getBenjin())));
        }

        tv_bt_jiangli.setText(YuMiTouShouApplication
                .getMyformat()
                .format(Double.parseDouble(dto.getJl())
                        + Double.parseDouble(dto.getJl2())
                        + Double.parseDouble(dto.getJl3())
                        + Double.parseDouble(dto.getJl4())));
        tv_tianshuneizonge.setText(YuMiTouShouApplication.getMyformat()
                .format(getPageOnewAllCount2())
                + "");

        tv_ts_lilv.setText(pageOneTopSize2() + "期");

        // 回款
        double huikuan = Double.parseDouble(dto.getLixi())
                + Double.parseDouble(dto.getBenjin())
                + Double.parseDouble(dto.getJl()) + +Double.parseDouble(dto.getJl2())
                + Double.parseDouble(dto.getJl3())
                + Double.parseDouble(dto.getJl4());
        if (date_str.length() > 1) {
            tv_bt_shijian.setText(date_str
                    + " 回款(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));

        } else if (t.length() > 1) {
            tv_bt_shijian.setText(t
                    + " 回款(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));
        } else {
            tv_bt_shijian.setText("");
        }
    }

    /**
     * Daily future version. Interest and principal go through NumberUtil.NumberFormat, not the
     * application's shared format.
     */
    private void handlepage1_sx3_toview(ZiChanPageOneSX3DTO dto) {
        String date_str = dto.getBack_date();
        String t = dto.getT();
        if (!TextUtils.isEmpty(dto.getLixi())) {
            tv_bt_lixi.setText(NumberUtil.NumberFormat(dto.getLixi()));
        }
        if (!TextUtils.isEmpty(dto.getBenjin())) {
            tv_bt_benjin.setText(NumberUtil.NumberFormat(dto.getBenjin()));
        }
        tv_bt_jiangli.setText(YuMiTouShouApplication
                .getMyformat()
                .format(Double.parseDouble(dto.getJl())
                        + Double.parseDouble(dto.getJl2())
                        + Double.parseDouble(dto.getJl3())
                        + Double.parseDouble(dto.getJl4())));
        tv_tianshuneizonge.setText(YuMiTouShouApplication.getMyformat()
                .format(getPageOnewAllCount3())
                + "");
        tv_ts_lilv.setText(pageOneTopSize3() + "期");
        // 待收
        double huikuan = Double.parseDouble(dto.getLixi())
                + Double.parseDouble(dto.getBenjin())
                + Double.parseDouble(dto.getJl())
                + +Double.parseDouble(dto.getJl2())
                + Double.parseDouble(dto.getJl3())
                + Double.parseDouble(dto.getJl4());
        if (date_str.length() > 1) {
            tv_bt_shijian.setText(date_str
                    + " 待收(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));

        } else if (t.length() > 1) {
            tv_bt_shijian.setText(t
                    + " 待收(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));
        } else {
            tv_bt_shijian.setText("");
        }
    }

    /**
     * Monthly future version, with the same formatting as the daily one.
     */
    private void handlepage1_sx4_toview(ZiChanPageOneSX4DTO dto) {
        String date_str = dto.getP();
        String t = dto.getT();
        if (!TextUtils.isEmpty(dto.getLixi())) {
            tv_bt_lixi.setText(NumberUtil.NumberFormat(dto.getLixi()));
        }
        if (!TextUtils.isEmpty(dto.getBenjin())) {
            tv_bt_benjin.setText(NumberUtil.NumberFormat(dto.getBenjin()));
        }

        tv_bt_jiangli.setText(YuMiTouShouApplication
                .getMyformat()
                .format(Double.parseDouble(dto.getJl())
                        + Double.parseDouble(dto.getJl2())
                        + Double.parseDouble(dto.getJl3())
                        + Double.parseDouble(dto.getJl4())));

        tv_tianshuneizonge.setText(YuMiTouShouApplication.getMyformat()
                .format(getPageOnewAllCount4())
                + "");
        tv_ts_lilv.setText(pageOneTopSize4() + "期");
        // 待收
        double huikuan = Double.parseDouble(dto.getLixi())
                + Double.parseDouble(dto.getBenjin())
                + Double.parseDouble(dto.getJl())
                + +Double.parseDouble(dto.getJl2())
                + Double.parseDouble(dto.getJl3())
                + Double.parseDouble(dto.getJl4());
        if (date_str.length() > 1) {
            tv_bt_shijian.setText(date_str
                    + " 待收(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));

        } else if (t.length() > 1) {
            tv_bt_shijian.setText(t
                    + " 待收(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));
        } else {
            tv_bt_shijian.setText("");
        }

    }

    /**
     * Zeroes the page-one panel for an empty chart.
     */
    private void handlepage1_nodata() {
        tv_bt_lixi.setText("0.00");
        tv_bt_benjin.setText("0.00");
        tv_bt_jiangli.setText("");
        tv_tianshuneizonge.setText("");
        tv_ts_lilv.setText("0期");
        tv_bt_shijian.setText("");
    }


    /**
     * Fills the page-three panel for one place in the portfolio filter.
     */
    private void handlepage3_sx1_toview(ZiChanPageThreeSX1DTO dto2) {

        // 占比(该平台投资总额/投资总额)
        float avg = (float) (Double.parseDouble(dto2
                .getTotal_everypt_invest()) / Double.parseDouble(dto2
                .getTotal_invest())) * 100;

        // Row labels carry the place's counts, so they are rewritten on every selection.
        tv_p3_btn_dec1.setText("投资总额(" + dto2.getBishu() + "笔)");
        tv_p3_btn_dec2.setText("在投金额(" + dto2.getZt_bishu() + "笔)");
        tv_p3_btn_dec3.setText("待收总额(" + dto2.getDaishou_qishu() + "期)");
        tv_p3_btn_dec4.setText("已收总额(" + dto2.getYishou_qishu() + "期)");

        tv_p3_btn_title.setText(dto2.getPlace());

        // Weighted rate as a fraction × 100; 0.1 becomes 10 before formatting.
        tv_p3_btn_pjnh.setText(
                "加权年化:"
                        + YuMiTouShouApplication
                                .getMyformat()
                                .format(Double
                                        .parseDouble(dto2.getJiaquan_rate()) * 100)
                        + "%");
        tv_p3_btn_dec1_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getTotal_everypt_invest())));
        tv_p3_btn_dec2_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getZt_zonge())));
        tv_p3_btn_dec3_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getDaishou_zonge())));
        tv_p3_btn_dec4_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getYishou_zonge())));
        piechart_pg3.setCenterText(dto2.getPlace() + "\n"
                + YuMiTouShouApplication.getMyformat().format(avg) + "%");
        // Header count and amount are summed over every place in the list.
        tv_p3_touzibishu.setText(pageThreeTopSize1() + "笔");
        tv_p3_num.setText(YuMiTouShouApplication.getMyformat().format(
                getPageThree1()));
    }

    /**
     * Resets the portfolio panel to zero counts and amounts.
     */
    private void handlepage3_sx1_toview_nodata() {
        tv_p3_btn_dec1.setText("投资总额(0笔)");
        tv_p3_btn_dec2.setText("在投金额(元)");
        tv_p3_btn_dec3.setText("待收总额(元)");
        tv_p3_btn_dec4.setText("已收总额(元)");

        tv_p3_btn_title.setText("");
        tv_p3_btn_pjnh.setText("");
        tv_p3_btn_dec1_value.setText("0.00");
        tv_p3_btn_dec2_value.setText("0.00");
        tv_p3_btn_dec3_value.setText("0.00");
        tv_p3_btn_dec4_value.setText("0.00");
        piechart_pg3.setCenterText("");
        tv_p3_touzibishu.setText("0笔");
        tv_p3_num.setText("0.00");
    }

    /**
     * Fills the page-three panel for one place in the pending filter.
     */
    private void handlepage3_sx2_toview(ZiChanPageThreeSX2DTO dto2) {


        // 占比(待收本金+奖励+利息/待收总额)
        double fenzi = Double.parseDouble(dto2
                .getDaishou_benjin())
                + Double.parseDouble(dto2.getDaishou_jl())
                + Double.parseDouble(dto2.getDaishou_shou_lixi());

        // Share of all pending money in percent: 300 of 1200 gives 25.
        float avg = (float) (fenzi / getPage3Ds()) * 100;

        tv_p3_btn_dec1.setText("待收总额(" + dto2.getDaishoushou_qishu() + "笔)");
        tv_p3_btn_dec2.setText("待收本金(元)");
        tv_p3_btn_dec3.setText("待收利息(元)");
        tv_p3_btn_dec4.setText("待收奖励(元)");

        tv_p3_btn_title.setText(dto2.getPlace());
        // The rate comes from a separate query for this place over the current range, so each
        // selection runs one more query.
        tv_p3_btn_pjnh
                .setText("待收年化:"
                        + PageThreeDsRate(dto2.getPlace(),
                                click_page3_hx_index) + "%");
        tv_p3_btn_dec1_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getDaishou_benjin())
                        + Double.parseDouble(dto2.getDaishou_shou_lixi())
                        + Double.parseDouble(dto2.getDaishou_jl())));
        tv_p3_btn_dec2_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getDaishou_benjin())));
        tv_p3_btn_dec3_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getDaishou_shou_lixi())));
        tv_p3_btn_dec4_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getDaishou_jl())));
        tv_p3_btn_dec5_value.setText("0.00");
        piechart_pg3.setCenterText(dto2.getPlace() + "\n"
                + YuMiTouShouApplication.getMyformat().format(avg) + "%");
        tv_p3_touzibishu.setText(pageThreeTopSize2() + "笔");
        tv_p3_num.setText(YuMiTouShouApplication.getMyformat().format(
                getPageThree2()));

    }

    private void handlepage3_sx2_toview_nodata() {
        tv_p3_btn_dec1.setText("待收总额(0笔)");
        tv_p3_btn_dec2.setText("待收本金(元)");
        tv_p3_btn_dec3.setText("待收利息(元)");
        tv_p3_btn_dec4.setText("待收奖励(元)");
        tv_p3_btn_dec5.setText("逾期总额(元)");

        tv_p3_btn_title.setText("");
        tv_p3_btn_pjnh.setText("待收年化:0.0%");
        tv_p3_btn_dec1_value.setText("0.00");
        tv_p3_btn_dec2_value.setText("0.00");
        tv_p3_btn_dec3_value.setText("0.00");
        tv_p3_btn_dec4_value.setText("0.00");
        tv_p3_btn_dec5_value.setText("0.00");
        piechart_pg3.setCenterText("");
        tv_p3_touzibishu.setText("0笔");
        tv_p3_num.setText("0.00");

    }

    /**
     * Fills the page-three panel for one place in the received filter.
     */
    private void handlepage3_sx3_toview(ZiChanPageThreeSX3DTO dto2) {


        // 占比(已收本金+奖励+利息/已收总额)
        double fenzi = Double.parseDouble(dto2
                .getYishou_benjin())
                + Double.parseDouble(dto2.getYishou_jl())
                + Double.parseDouble(dto2.getYishou_lixi());

        // Share of all received money in percent, using getPage3Ys as the total.
        float avg = (float) (fenzi / getPage3Ys()) * 100;
        tv_p3_btn_dec1.setText("已收总额(" + dto2.getYishou_qishu() + "笔)");
        tv_p3_btn_dec2.setText("已收本金(元)");
        tv_p3_btn_dec3.setText("应收收益(元)");
        tv_p3_btn_dec4.setText("已收利息(元)");
        tv_p3_btn_dec5.setText("已收奖励(元)");

        tv_p3_btn_title.setText(dto2.getPlace());
        tv_p3_btn_pjnh
                .setText("已收年化:"
                        + PageThreeYsRate(dto2.getPlace(),
                                click_page3_hx_index) + "%");
        tv_p3_btn_dec1_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getYishou_benjin())
                        + Double.parseDouble(dto2.getYishou_lixi())
                        + Double.parseDouble(dto2.getYishou_jl())));
        tv_p3_btn_dec2_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getYishou_benjin())));
        tv_p3_btn_dec3_value.setText("0.00");
        tv_p3_btn_dec4_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getYishou_lixi())));
        tv_p3_btn_dec5_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getYishou_jl())));
        piechart_pg3.setCenterText(dto2.getPlace() + "\n"
                + YuMiTouShouApplication.getMyformat().format(avg) + "%");
        tv_p3_touzibishu.setText(pageThreeTopSize3() + "笔");
        tv_p3_num.setText(YuMiTouShouApplication.getMyformat().format(
                getPageThree3()));
    }

    private void handlepage3_sx3_toview_nodata() {
        tv_p3_btn_dec1.setText("已收总额(0笔)");
        tv_p3_btn_dec2.setText("已收本金(元)");
        tv_p3_btn_dec3.setText("应收收益(元)");
        tv_p3_btn_dec4.setText("已收利息(元)");
        tv_p3_btn_dec5.setText("已收奖励(元)");

        tv_p3_btn_title.setText("");
        tv_p3_btn_pjnh.setText("已收年化:0.0%");
        tv_p3_btn_dec1_value.setText("0.00");
        tv_p3_btn_dec2_value.setText("0.00");
        tv_p3_btn_dec3_value.setText("0.00");
        tv_p3_btn_dec4_value.setText("0.00");
        tv_p3_btn_dec5_value.setText("0.00");
        piechart_pg3.setCenterText("");
        tv_p3_touzibishu.setText("0");
        tv_p3_num.setText("0.00");

    }

    /**
     * Fills the page-four panel for one month of the invested filter; the month key is the title.
     */
    private void handlepage4_sx1_toview(ZiChanPageFourSX1DTO dto) {
        tv_p4_btn_dec1.setText("投资总额(" + dto.getTz_bishu() + "期)");
        tv_p4_btn_title.setText(dto.getRiqi());
        // Weighted rate as fraction × 100.
        tv_p4_btn_pjnh.setText(
                "加权年化:"
                        + YuMiTouShouApplication
                                .getMyformat()
                                .format(Double.parseDouble(dto.getJiaquan_rate()) * 100)
                        + "%");
        tv_p4_btn_dec1_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto.getTotal_invest())));
        // Platform count shown as stored text, without number formatting.
        tv_p4_btn_dec2_value.setText(dto.getPt_num());
        tv_p4_btn_dec3_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto.getZt_invest())));
        tv_p4_touzibishu.setText(pageFourTopSize1() + "期");
        tv_p4_num.setText(YuMiTouShouApplication.getMyformat().format(
                getPageFour1()));

    }
	/**
	 * Fills the panel for one received month; the rate comes from a separate query for that month.
	 */
	private void handlepage4_sx2_toview(ZiChanPageFourSX2DTO dto1){//已收款
		tv_p4_btn_dec1.setText("已收总额("+dto1.getYishou_qishu()+"期)");
		tv_p4_btn_title.setText(dto1.getT());
		tv_p4_btn_pjnh.setText("已收年化:"+Page4_ysjqnh(dto1.getT())+"%");
		tv_p4_btn_dec1_value.setText(YuMiTouShouApplication.getMyformat().format(
				(Double.parseDouble(dto1.getYishou_benjin())
						+Double.parseDouble(dto1.getYishou_jl())+Double.parseDouble(dto1.getYishou_lixi()))));
		tv_p4_btn_dec2_value.setText(YuMiTouShouApplication.getMyformat().format(
				Double.parseDouble(dto1.getYishou_benjin())));
		tv_p4_btn_dec3_value.setText(YuMiTouShouApplication.getMyformat().format(
				Double.parseDouble(dto1.getYingshou_shouyi())));
		tv_p4_btn_dec4_value.setText(YuMiTouShouApplication.getMyformat().format(
				Double.parseDouble(dto1.getYishou_lixi())));
		tv_p4_btn_dec5_value.setText(YuMiTouShouApplication.getMyformat().format(
				Double.parseDouble(dto1.getYishou_jl())));
		tv_p4_touzibishu.setText(pageFourTopSize2()+"期");
		tv_p4_num.setText(YuMiTouShouApplication.getMyformat().format(getPageFour2()));
	}
	/**
	 * Fills the panel for one pending month, including the overdue amount in row five.
	 */
	private void handlepage4_sx3_toview(ZiChanPageFourSX3DTO dto1){//待收款
		tv_p4_btn_dec1.setText("待收总额("+dto1.getDaishou_count()+"期)");
		tv_p4_btn_title.setText(dto1.getT());
		tv_p4_btn_pjnh.setText("待收年化:"+Page4_dsjqnh(dto1.getT())+"%");
		tv_p4_btn_dec1_value.setText(YuMiTouShouApplication.getMyformat().format(
				(Double.parseDouble(dto1.getDaishou_benjin())
				+Double.parseDouble(dto1.getDaishou_jl())+Double.parseDouble(dto1.getDaishou_lixi()))));
		tv_p4_btn_dec2_value.setText(YuMiTouShouApplication.getMyformat().format(
				Double.parseDouble(dto1.getDaishou_benjin())));
		tv_p4_btn_dec3_value.setText(YuMiTouShouApplication.getMyformat().format(
				Double.parseDouble(dto1.getDaishou_lixi())));
		tv_p4_btn_dec4_value.setText(YuMiTouShouApplication.getMyformat().format(
				Double.parseDouble(dto1.getDaishou_jl())));
		tv_p4_btn_dec5_value.setText(YuMiTouShouApplication.getMyformat().format(
				Double.parseDouble(dto1.getYuqi_invest())));
		tv_p4_touzibishu.setText(pageFourTopSize3()+"期");
		tv_p4_num.setText(YuMiTouShouApplication.getMyformat().format(getPageFour3()));
	}
	
	/**
	 * Zeroes the page-four panel values and header.
	 */
	private void handlepage4_nodata(){//查询没有数据时的显示
		tv_p4_btn_title.setText("");
		tv_p4_btn_pjnh.setText("");
		tv_p4_btn_dec1_value.setText("0.00");
		tv_p4_btn_dec2_value.setText("0.00");
		tv_p4_btn_dec3_value.setText("0.00");
		tv_p4_btn_dec4_value.setText("0.00");
		tv_p4_btn_dec5_value.setText("0.00");
		tv_p4_touzibishu.setText("0期");
		tv_p4_num.setText("");
	}
	/**
	 * Hides detail rows five and six for the portfolio and pending filters.
	 */
	public void page3_bt_viewll1() {
		if (ll_p3_btn_dec5.getVisibility() == View.VISIBLE) {
			ll_p3_btn_dec5.setVisibility(View.GONE);
		}
		if (ll_p3_btn_dec6.getVisibility() == View.VISIBLE) {
			ll_p3_btn_dec6.setVisibility(View.GONE);
		}
	}

	public void page3_bt_viewll2() {
		if (ll_p3_btn_dec5.getVisibility() == View.GONE) {
			ll_p3_btn_dec5.setVisibility(View.VISIBLE);
		}
		if (ll_p3_btn_dec6.getVisibility() == View.VISIBLE) {
			ll_p3_btn_dec6.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows row five and hides row six for the received filter.
	 */
	public void page3_bt_viewll3() {
		if (ll_p3_btn_dec5.getVisibility() == View.GONE) {
			ll_p3_btn_dec5.setVisibility(View.VISIBLE);
		}
		if (ll_p3_btn_dec6.getVisibility() == View.VISIBLE) {
			ll_p3_btn_dec6.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the rate of one month's pending installments, weighted by each investment's pending
	 * total, as a formatted percent.
	 */
	private String Page4_dsjqnh(String time) {
		String result = "";
		// F has one row per investment with its pending total for the month. Totals 1000 at 0.08
		// and 3000 at 0.12 give (80 + 360) / 4000 = 0.11, returned as 11.
		String sql = "SELECT (SUM (F.daishou_total*F.real_year_rate)/sum(F.daishou_total)) as daishou_nianhua from "
				+ "(select b.place,b.real_year_rate,sum(A.real_get+a.princpal+a.per_prize) as daishou_total from calaccuraldto as A"
				+ " inner join  saveonedto as B ON a.save_dto_id=b.id where strftime('%Y-%m',a.back_date)='"
				+ time + "' and A.state=0 group by A.save_dto_id) as F";
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
				.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext,
						SaveOneDTO.class);
		try {
			List<String[]> resultList = genericRawResult.getResults();

			if (resultList.size() > 0) {
				Iterator<String[]> iterator = resultList.iterator();
				String[] arryString = null;
				while (iterator.hasNext()) {
					arryString = iterator.next();
					// With no matching rows the aggregate is NULL, which becomes "0" and then 0.
					if (arryString[0] != null) {
						result = arryString[0];
					} else {
						result = "0";
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return YuMiTouShouApplication.getMyformat().format(
				Double.parseDouble(result) * 100);

	}

	/**
	 * Returns the rate of one month's received installments as a formatted percent. Each
	 * investment's weight adds its received total, three prize amounts and penalty, minus
	 * transfer.
	 */
	private String Page4_ysjqnh(String time) {
		String result = "";
		// Received 1000 plus 50 of prizes at 0.1 and 950 at 0.2 weigh (105 + 190) / 2000 = 0.1475,
		// returned as 14.75.
		String sql = "SELECT(sum(D.real_year_rate*(D.yishou_total+D.yishou_jl1+D.yishou_jl2+D.yishou_jl3+D.weiyuejin-D.zhuanrangjin))/sum(D.yishou_total+D.yishou_jl1+D.yishou_jl2+D.yishou_jl3+D.weiyuejin-D.zhuanrangjin)) as yishou_nianhua "
				+ "FROM "
				+ "(SELECT real_year_rate,place,yishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl1,((re_bid_prize*invest_value)/100) as yishou_jl2,"
				+ "( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as yishou_jl3,damage_money as weiyuejin, transfer_pay as zhuanrangjin FROM (select b.*"
				+ ",sum(A.real_get+a.princpal+a.per_prize) as yishou_total from calaccuraldto as A inner"
				+ " join  saveonedto as B ON a.save_dto_id=b.id where strftime('%Y-%m',a.back_date)='"
				+ time
				+ "'and (A.state=1 or A.state=2 or A.state=3) group by A.save_dto_id) as F) AS D";
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
				.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext,
						SaveOneDTO.class);
		try {
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {
				Iterator<String[]> iterator = resultList.iterator();
				String[] arryString = null;
				while (iterator.hasNext()) {
					arryString = iterator.next();
					if (arryString[0] != null) {
						result = arryString[0];
					} else {
						result = "0";
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return YuMiTouShouApplication.getMyformat().format(
				Double.parseDouble(result) * 100);

	}
	private List<ZiChanPageFour_jybDTO> page4_jyb() {
		List<ZiChanPageFour_jybDTO> listdto=new ArrayList<ZiChanPageFour_jybDTO>();
		String sql = "select  sum(CASE WHEN b1.bid_prize_back_type=0 THEN (b1.invest_value*b1.bid_prize)/100 ELSE 0 END) as jl1,sum((b1.re_bid_prize*b1.invest_value)/100) as jl2,sum( CASE WHEN b1.extr_prize_back_type=0 THEN b1.extr_prize ELSE 0 END) as jl3,strftime('%Y-%m',saveTime) as t "
				+ "from saveonedto as b1 group by t";
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
				.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext,
						SaveOneDTO.class);
		try {
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {
				Iterator<String[]> iterator = resultList.iterator();
				String[] arryString = null;
				while (iterator.hasNext()) {
					arryString = iterator.next();
					//jl1,jl2,jl3,t
					ZiChanPageFour_jybDTO dto=new ZiChanPageFour_jybDTO();
					if (arryString[0] != null) {
						dto.setJl1(arryString[0]);
					} else {
						dto.setJl1("0");
					}
					if (arryString[1] != null) {
						dto.setJl2(arryString[1]);
					} else {
						dto.setJl2("0");
					}
					if (arryString[2] != null) {
						dto.setJl3(arryString[2]);
					} else {
						dto.setJl3("0");
					}
					if (arryString[3] != null) {
						dto.setT(arryString[3]);
					} else {
						dto.setT("0");
					}
					listdto.add(dto);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return listdto;
		
	}
	private String Page4_ykzqzrj() {
		String result = "";
		String sql = "SELECT(sum(D.real_year_rate*(D.yishou_total+D.yishou_jl1+D.yishou_jl2+D.yishou_jl3+D.weiyuejin-D.zhuanrangjin))/sum(D.yishou_total+D.yishou_jl1+D.yishou_jl2+D.yishou_jl3+D.weiyuejin-D.zhuanrangjin)) as yishou_nianhua "
				+ "FROM "
				+ "(SELECT real_year_rate,place,yishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl1,((re_bid_prize*invest_value)/100) as yishou_jl2,"
				+ "( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as yishou_jl3,damage_money as weiyuejin, transfer_pay as zhuanrangjin FROM (select b.*"
				+ ",sum(A.real_get+a.princpal+a.per_prize) as yishou_total from calaccuraldto as A inner"
				+ " join  saveonedto as B ON a.save_dto_id=b.id where strftime('%Y-%m',a.back_date)=";
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
				.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext,
						SaveOneDTO.class);
		try {
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {
				Iterator<String[]> iterator = resultList.iterator();
				String[] arryString = null;
				while (iterator.hasNext()) {
					arryString = iterator.next();
					if (arryString[0] != null) {
						result = arryString[0];
					} else {
						result = "0";
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	private String Page4_yswyj() {
		String result = "";
		String sql = "SELECT(sum(D.real_year_rate*(D.yishou_total+D.yishou_jl1+D.yishou_jl2+D.yishou_jl3+D.weiyuejin-D.zhuanrangjin))/sum(D.yishou_total+D.yishou_jl1+D.yishou_jl2+D.yishou_jl3+D.weiyuejin-D.zhuanrangjin)) as yishou_nianhua "
				+ "FROM "
				+ "(SELECT real_year_rate,place,yishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl1,((re_bid_prize*invest_value)/100) as yishou_jl2,"
				+ "( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as yishou_jl3,damage_money as weiyuejin, transfer_pay as zhuanrangjin FROM (select b.*"
				+ ",sum(A.real_get+a.princpal+a.per_prize) as yishou_total from calaccuraldto as A inner"
				+ " join  saveonedto as B ON a.save_dto_id=b.id where strftime('%Y-%m',a.back_date)=";
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
				.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext,
						SaveOneDTO.class);
		try {
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {
				Iterator<String[]> iterator = resultList.iterator();
				String[] arryString = null;
				while (iterator.hasNext()) {
					arryString = iterator.next();
					if (arryString[0] != null) {
						result = arryString[0];
					} else {
						result = "0";
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	/**
	 * i is a bar position from 0 to 29, matching page1DtoList's rows.
	 */
	private void page1_pie1_default_Click(int i) {
		ZiChanPageOneSXDTO dto = page1DtoList.get(i);
		handlepage1_sx_toview(dto);
	}
	private void page1_pie2_default_Click(int i) {
		ZiChanPageOneSX2DTO dto = page1Dto2List.get(i);
		handlepage1_sx2_toview(dto);
	}
	private void page1_pie3_default_Click(int i) {
		ZiChanPageOneSX3DTO dto3 = page1Dto3List.get(i);
		handlepage1_sx3_toview(dto3);
	}
	private void page1_pie4_default_Click(int i) {
		ZiChanPageOneSX4DTO dto = page1Dto4List.get(i);
		handlepage1_sx4_toview(dto);
	}
	
	/*page2*/
	private void page2_pie1_default_Click(int i) {
		ZiChanPageTwoSX1DTO dto1 = page2touzijinelist.get(i);
		handlepage2_sx1_toview(dto1,i);
	}
	/**
	 * Builds the five rate-bucket rows (label, amount, count) from the single query row, in the
	 * bucket order numlistp2_2 indexes.
	 */
	private void page2_pie2_default_Click(int i) {
		List<String[]> page2Str = new ArrayList<String[]>();
		String[] strs0 = new String[] { "5%以下",
				page2jiaquannianhualist.get(0).getLt5_invest(),
				"" + page2jiaquannianhualist.get(0).getLt5_bishu() };
		page2Str.add(strs0);
		String[] strs1 = new String[] {
				"5%-10%",
				page2jiaquannianhualist.get(0).getB5t10_invest(),
				"" + page2jiaquannianhualist.get(0).getB5t10_bishu() };
		page2Str.add(strs1);
		String[] strs2 = new String[] {
				"10%-15%",
				page2jiaquannianhualist.get(0).getB10t15_invest(),
				"" + page2jiaquannianhualist.get(0).getB10t15_bishu() };
		page2Str.add(strs2);
		String[] strs3 = new String[] {
				"15%-20%",
				page2jiaquannianhualist.get(0).getB15t20_invest(),
				"" + page2jiaquannianhualist.get(0).getB15t20_bishu() };
		page2Str.add(strs3);
		String[] strs4 = new String[] { "20%以上",
				page2jiaquannianhualist.get(0).getGt20_invest(),
				"" + page2jiaquannianhualist.get(0).getGt20_bishu() };
		page2Str.add(strs4);
		handlepage2_sx2_toview(page2Str,i);
	}
	/**
	 * Builds the five amount-bucket rows in the same form, in the bucket order numlistp2_4
	 * indexes.
	 */
	private void page2_pie3_default_Click(int index) {
		List<String[]> page2Str_sx4 = new ArrayList<String[]>();
		String[] strs_sx = new String[] { "1万以下",page2jinezhanbilist.get(0).getLt1w_invest(), String.valueOf(page2jinezhanbilist.get(0).getLt1w_bishu()) };
		page2Str_sx4.add(strs_sx);
		String[] strs_sx1 = new String[] { "1-10万",page2jinezhanbilist.get(0).getB1wt5w_invest(), String.valueOf(page2jinezhanbilist.get(0).getB1wt5w_bishu()) };
		page2Str_sx4.add(strs_sx1);
		String[] strs_sx2 = new String[] { "10-20万",page2jinezhanbilist.get(0).getB5wt10w_invest(), String.valueOf(page2jinezhanbilist.get(0).getB5wt10w_bishu()) };
		page2Str_sx4.add(strs_sx2);
		String[] strs_sx3 = new String[] { "20-50万",page2jinezhanbilist.get(0).getB10wt20w_invest(), String.valueOf(page2jinezhanbilist.get(0).getB10wt20w_bishu()) };
		page2Str_sx4.add(strs_sx3);
		String[] strs_sx4 = new String[] { "50万以上",page2jinezhanbilist.get(0).getGt20w_invest(), String.valueOf(page2jinezhanbilist.get(0).getGt20w_bishu()) };
		page2Str_sx4.add(strs_sx4);
		handlepage2_sx3_toview(page2Str_sx4,index);
	}
	
	/**
	 * index is a term bucket, 0 to 4.
	 */
	private void page2_pie4_default_Click(int index) {
		ZiChanPageTwoSX5DTO dto5 = page2touziqixianlist.get(index);
		handlepage2_sx5_toview( dto5,index);
	}
	
	/**
	 * index is the repayment type's row in page2touzihuankuanfangshilist.
	 */
	private void page2_pie5_default_Click(int index) {
		ZiChanPageTwoSX6DTO dto6 = page2touzihuankuanfangshilist.get(index);
		handlepage2_sx6_toview(dto6,index);
	}
	
	/**
	 * The size check lets range changes call this on an empty result without indexing.
	 */
	private void page3_pie1_default_Click(int index) {
		if(page3touzizuhelist.size()>0){
			ZiChanPageThreeSX1DTO dto2 = page3touzizuhelist.get(index);
			handlepage3_sx1_toview(dto2);
		}
	}
	private void page3_pie2_default_Click(int index) {
		if(page3dslist.size()>0){
			ZiChanPageThreeSX2DTO dto = page3dslist.get(index);
			handlepage3_sx2_toview( dto);
		}
	}
	private void page3_pie3_default_Click(int index) {
		if(page3yslist.size()>0){
			ZiChanPageThreeSX3DTO dto3 = page3yslist.get(index);
			handlepage3_sx3_toview( dto3);
		}
	}
	/**
	 * index is a month from 0 to 11 in the padded list.
	 */
	private void page4_pie1_default_Click(int index) {
		ZiChanPageFourSX1DTO dto4 = page4touzijinelist.get(index);
		handlepage4_sx1_toview(dto4);
	}
	private void page4_pie2_default_Click(int index) {
		ZiChanPageFourSX2DTO dto1 = page4yslist.get(index);
		handlepage4_sx2_toview(dto1);
	}
	private void page4_pie3_default_Click(int index) {
		ZiChanPageFourSX3DTO dto1 = page4dslist.get(index);
		handlepage4_sx3_toview(dto1);
	}


	/*刷新头信息*/
	private void refreshHead(){
		tv_name.setText(YuMiTouShouApplication.getInstance().sharereferences.getString("nick_name", ""));
		ImageLoader.getInstance().displayImage(YuMiTouShouApplication.getInstance().sharereferences.getString("head_url", ""),circleview, YuMiTouShouApplication.getInstance().options);
	}

	/**
	 * Total pending money over every place; setDataPage3_1 and handlepage3_sx2_toview divide by
	 * it.
	 */
	public double getPage3Ds(){
		double count = 0;
		for(ZiChanPageThreeSX2DTO gg:page3dslist){
			count+=Double.parseDouble(gg.getDaishou_benjin())+Double.parseDouble(gg.getDaishou_jl())+Double.parseDouble(gg.getDaishou_shou_lixi());
		}
		return count;
	}
	/**
	 * Total received money over every place, the denominator for received shares.
	 */
	public double getPage3Ys(){
		double count = 0;
		for(ZiChanPageThreeSX3DTO gg:page3yslist){
			count+=Double.parseDouble(gg.getYishou_benjin())+Double.parseDouble(gg.getYishou_jl())+Double.parseDouble(gg.getYishou_lixi());
		}
		return count;
	}

	/**
	 * Sums the bar formula over all 30 days: penalty minus transfer plus interest, principal and
	 * four prizes.
	 */
	public float getPageOnewAllCount1(){
		float count = 0.0f;
		for(ZiChanPageOneSXDTO gg:page1DtoList){
			float weiyuejin_fl = Float.parseFloat(gg.getWeiyuejin()!=null?gg.getWeiyuejin():"0");
			float zhuanrangjin_fl = Float.parseFloat(gg.getZhuanrangjin()!=null?gg.getZhuanrangjin():"0");
			float lixi_fl = Float.parseFloat(gg.getLixi()!=null?gg.getLixi():"0");
			float benjin_fl = Float.parseFloat(gg.getBenjin()!=null?gg.getBenjin():"0");
			float jl_fl = Float.parseFloat(gg.getJl()!=null?gg.getJl():"0");
			float jl2_fl = Float.parseFloat(gg.getJl2()!=null?gg.getJl2():"0");
			float jl3_fl = Float.parseFloat(gg.getJl3()!=null?gg.getJl3():"0");
			float jl4_fl = Float.parseFloat(gg.getJl4()!=null?gg.getJl4():"0");
			count = count+weiyuejin_fl- zhuanrangjin_fl+lixi_fl+benjin_fl+jl_fl+jl2_fl+jl3_fl+jl4_fl;
		}
		return count;
	}
	/**
	 * Sums the six monthly past bars, without transfer, as setDataPage1_1 draws them.
	 */
	public float getPageOnewAllCount2(){
		float count = 0.0f;
		for(ZiChanPageOneSX2DTO gg:page1Dto2List){
			float weiyuejin_fl = Float.parseFloat(gg.getWeiyuejin()!=null?gg.getWeiyuejin():"0");
			float lixi_fl = Float.parseFloat(gg.getLixi()!=null?gg.getLixi():"0");
			float benjin_fl = Float.parseFloat(gg.getBenjin()!=null?gg.getBenjin():"0");
			float jl_fl = Float.parseFloat(gg.getJl()!=null?gg.getJl():"0");
			float jl2_fl = Float.parseFloat(gg.getJl2()!=null?gg.getJl2():"0");
			float jl3_fl = Float.parseFloat(gg.getJl3()!=null?gg.getJl3():"0");
			float jl4_fl = Float.parseFloat(gg.getJl4()!=null?gg.getJl4():"0");
			count = count+weiyuejin_fl+lixi_fl+benjin_fl+jl_fl+jl2_fl+jl3_fl+jl4_fl;
		}
		return count;
	}
	/**
	 * Sums the 30 future days: interest, principal and four prizes.
	 */
	public float getPageOnewAllCount3(){
		float count = 0.0f;
		for(ZiChanPageOneSX3DTO gg:page1Dto3List){
			float lixi_fl = Float.parseFloat(gg.getLixi()!=null?gg.getLixi():"0");
			float benjin_fl = Float.parseFloat(gg.getBenjin()!=null?gg.getBenjin():"0");
			float jl_fl = Float.parseFloat(gg.getJl()!=null?gg.getJl():"0");
			float jl2_fl = Float.parseFloat(gg.getJl2()!=null?gg.getJl2():"0");
			float jl3_fl = Float.parseFloat(gg.getJl3()!=null?gg.getJl3():"0");
			float jl4_fl = Float.parseFloat(gg.getJl4()!=null?gg.getJl4():"0");
			count = count+lixi_fl+benjin_fl+jl_fl+jl2_fl+jl3_fl+jl4_fl;
		}
		return count;
	}
	/**
	 * Sums the six future months with the penalty-minus-transfer formula.
	 */
	public float getPageOnewAllCount4(){
		float count = 0.0f;
		for(ZiChanPageOneSX4DTO gg:page1Dto4List){
			float weiyuejin_fl = Float.parseFloat(gg.getWeiyuejin()!=null?gg.getWeiyuejin():"0");
			float zhuanrangjin_fl = Float.parseFloat(gg.getZhuanrangjin()!=null?gg.getZhuanrangjin():"0");
			float lixi_fl = Float.parseFloat(gg.getLixi()!=null?gg.getLixi():"0");
			float benjin_fl = Float.parseFloat(gg.getBenjin()!=null?gg.getBenjin():"0");
			float jl_fl = Float.parseFloat(gg.getJl()!=null?gg.getJl():"0");
			float jl2_fl = Float.parseFloat(gg.getJl2()!=null?gg.getJl2():"0");
			float jl3_fl = Float.parseFloat(gg.getJl3()!=null?gg.getJl3():"0");
			float jl4_fl = Float.parseFloat(gg.getJl4()!=null?gg.getJl4():"0");
			count = count+weiyuejin_fl-zhuanrangjin_fl+lixi_fl+benjin_fl+jl_fl+jl2_fl+jl3_fl+jl4_fl;
		}
		return count;
	}
	/**
	 * Total invested amount over the five rate buckets of the single query row.
	 */
	public double getPageTwoJqnh(){
		double count = 0.0f;
		for(ZiChanPageTwoSX2DTO gg:page2jiaquannianhualist){
			double lt5_invest_fl = Double.parseDouble(gg.getLt5_invest());
			double b5t10_invest_fl = Double.parseDouble(gg.getB5t10_invest());
			double b10t15_invest_fl = Double.parseDouble(gg.getB10t15_invest());
			double b15t20_invest_fl = Double.parseDouble(gg.getB15t20_invest());
			double gt20_invest_fl = Double.parseDouble(gg.getGt20_invest());
			count+=lt5_invest_fl+b5t10_invest_fl+b10t15_invest_fl+b15t20_invest_fl+gt20_invest_fl;
		}
		return count;
	}
	/**
	 * Total invested amount over the five amount buckets.
	 */
	public double getPageTwoJezb(){
		double count = 0.0f;
		for(ZiChanPageTwoSX4DTO gg:page2jinezhanbilist){
			double lt1w_invest_fl = Double.parseDouble(gg.getLt1w_invest());
			double b1wt5w_invest_fl = Double.parseDouble(gg.getB1wt5w_invest());
			double b5wt10w_invest_fl = Double.parseDouble(gg.getB5wt10w_invest());
			double b10wt20w_invest_fl = Double.parseDouble(gg.getB10wt20w_invest());
			double gt20w_invest_fl = Double.parseDouble(gg.getGt20w_invest());
			count+=lt1w_invest_fl+b1wt5w_invest_fl+b5wt10w_invest_fl+b10wt20w_invest_fl+gt20w_invest_fl;
		}
		return count;
	}
	/**
	 * Total invested amount over the five term buckets.
	 */
	public double getPageTwoTZQX(){
		double count = 0.0f;
		for(ZiChanPageTwoSX5DTO gg:page2touziqixianlist){
			double all_invest_value_fl = Double.parseDouble(gg.getAll_invest_value());
			count+=all_invest_value_fl;
		}
		return count;
	}
	/**
	 * Total invested amount over every repayment type.
	 */
	public double getPageTwoHKFS(){
		double count = 0.0f;
		for(ZiChanPageTwoSX6DTO gg:page2touzihuankuanfangshilist){
			double invest_value_fl = Double.parseDouble(gg.getInvest_value());
			count+=invest_value_fl;
		}
		return count;
	}
	/**
	 * Total invested amount over every place in the portfolio list.
	 */
	public double getPageThree1(){
		double count = 0.0f;
		for(ZiChanPageThreeSX1DTO gg:page3touzizuhelist){
			double all_invest_value_fl = Double.parseDouble(gg.getTotal_everypt_invest());
			count+=all_invest_value_fl;
		}
		return count;
	}
	/**
	 * Total pending principal, prize and interest over every place, the same sum as getPage3Ds.
	 */
	public double getPageThree2(){
		double count = 0.0f;
		for(ZiChanPageThreeSX2DTO gg:page3dslist){
			double benjin = Double.parseDouble(gg.getDaishou_benjin());
			double jl = Double.parseDouble(gg.getDaishou_jl());
			double chixu_nianhua = Double.parseDouble(gg.getDaishou_shou_lixi());
			count+=benjin+jl+chixu_nianhua;
		}
		return count;
	}
	/**
	 * Total received principal, prize and interest over every place, the same sum as getPage3Ys.
	 */
	public double getPageThree3(){
		double count = 0.0f;
		for(ZiChanPageThreeSX3DTO gg:page3yslist){
			double benjin = Double.parseDouble(gg.getYishou_benjin());
			double jl = Double.parseDouble(gg.getYishou_jl());
			double chixu_nianhua = Double.parseDouble(gg.getYishou_lixi());
			count+=benjin+jl+chixu_nianhua;
		}
		return count;
	}
	/**
	 * Total invested amount over the twelve months.
	 */
	public double getPageFour1(){
		double count = 0.0f;
		for(ZiChanPageFourSX1DTO gg:page4touzijinelist){
			double all_invest_value_fl = Double.parseDouble(gg.getTotal_invest());
			count+=all_invest_value_fl;
		}
		return count;
	}
	/**
	 * Total received principal, interest and prize over the twelve months.
	 */
	public double getPageFour2(){
		double count = 0.0f;
		for(ZiChanPageFourSX2DTO gg:page4yslist){
			double benjin = Double.parseDouble(gg.getYishou_benjin());
			double jl = Double.parseDouble(gg.getYishou_lixi());
			double chixu_nianhua = Double.parseDouble(gg.getYishou_jl());
			count+=benjin+jl+chixu_nianhua;
		}
		return count;
	}
	/**
	 * Total pending principal, interest and prize over the twelve months.
	 */
	public double getPageFour3(){
		double count = 0.0f;
		for(ZiChanPageFourSX3DTO gg:page4dslist){
			double benjin = Double.parseDouble(gg.getDaishou_benjin());
			double jl = Double.parseDouble(gg.getDaishou_lixi());
			double chixu_nianhua = Double.parseDouble(gg.getDaishou_jl());
			count+=benjin+jl+chixu_nianhua;
		}
		return count;
	}
	/**
	 * Switches between chart and no-data text; on false it also zeroes the detail panel.
	 */
	public void HaveData_page1(Boolean have){
		if(have){
			barchart_pg1.setVisibility(View.VISIBLE);
			tv_p1_nodata.setVisibility(View.GONE);
		}else{
			barchart_pg1.setVisibility(View.GONE);
			tv_p1_nodata.setVisibility(View.VISIBLE);
			// handlepage1_nodata then writes "0期" over this value.
			tv_ts_lilv.setText("0");
			handlepage1_nodata();
		}
	}
	
	/**
	 * Switches between pie and no-data text; on false it also blanks the detail panel.
	 */
	public void HaveData_page2(Boolean have){
			if(have){
				chart2_pie.setVisibility(View.VISIBLE);
				tv_p2_nodata.setVisibility(View.GONE);
			}else{
				chart2_pie.setVisibility(View.GONE);
				tv_p2_nodata.setVisibility(View.VISIBLE);
				tv_p2_touzibishu.setText("0");
				handlepage2_nodata();
			}
	}
	
	/**
	 * On false the reset is chosen by click_page3_sx_index, so the filter index must be set before
	 * the setData call that triggers it.
	 */
	public void HaveData_page3(Boolean have){
		
			if(have){
				piechart_pg3.setVisibility(View.VISIBLE);
				tv_p3_nodata.setVisibility(View.GONE);
			}else{
				piechart_pg3.setVisibility(View.GONE);
				tv_p3_nodata.setVisibility(View.VISIBLE);
				tv_p3_touzibishu.setText("0");
				switch (click_page3_sx_index) {
				case 1:
					handlepage3_sx1_toview_nodata();
					break;
				case 2:
					handlepage3_sx2_toview_nodata();
					break;
				case 3:
					handlepage3_sx3_toview_nodata();
					break;
				default:
					break;
				}
			}
	}
	/**
	 * Switches between bar chart and no-data text; on false it also zeroes the detail panel.
	 */
	public void HaveData_page4(Boolean have){
		
		if(have){
			barchart_pg4.setVisibility(View.VISIBLE);
			tv_p4_nodata.setVisibility(View.GONE);
		}else{
			barchart_pg4.setVisibility(View.GONE);
			tv_p4_nodata.setVisibility(View.VISIBLE);
			tv_p4_touzibishu.setText("0");
			handlepage4_nodata();
		}
	}
	/**
	 * Sums the period counts of all rows; padded rows hold "0", so every value parses.
	 */
	public int pageOneTopSize1(){
		int count = 0;
		for(ZiChanPageOneSXDTO gg:page1DtoList){
			count+=Integer.parseInt(gg.getQishu_count());
		}
		return count;
	}
	public int pageOneTopSize2(){
		int count = 0;
		for(ZiChanPageOneSX2DTO gg:page1Dto2List){
			count+=Integer.parseInt(gg.getQishu());
		}
		return count;
	}
	public int pageOneTopSize3(){
		int count = 0;
		for(ZiChanPageOneSX3DTO gg:page1Dto3List){
			count+=Integer.parseInt(gg.getQishu());
		}
		return count;
	}
	public int pageOneTopSize4(){
		int count = 0;
		for(ZiChanPageOneSX4DTO gg:page1Dto4List){
			count+=Integer.parseInt(gg.getQishu());
		}
		return count;
	}
	/**
	 * Sums the monthly counts of page2touzijinelist.
	 */
	public int pageTwoTopSize1(){
		int count = 0;
		for(ZiChanPageTwoSX1DTO gg:page2touzijinelist){
			count+=Integer.parseInt(gg.getMonth_bishu());
		}
		return count;
	}
	/**
	 * Sums the Java-computed bucket totals of the single rate row.
	 */
	public int pageTwoTopSize2(){
		int count = 0;
		for(ZiChanPageTwoSX2DTO gg:page2jiaquannianhualist){
			count+=gg.getAll_bishu();
		}
		return count;
	}
	public int pageTwoTopSize4(){
		int count = 0;
		for(ZiChanPageTwoSX4DTO gg:page2jinezhanbilist){
			count+=gg.getAll_bishu();
		}
		return count;
	}
	/**
	 * Sums the five term-bucket counts.
	 */
	public int pageTwoTopSize5(){
		int count = 0;
		for(ZiChanPageTwoSX5DTO gg:page2touziqixianlist){
			count+=Integer.parseInt(gg.getAll_count());
		}
		return count;
	}
	/**
	 * Sums the repayment-type counts.
	 */
	public int pageTwoTopSize6(){
		int count = 0;
		for(ZiChanPageTwoSX6DTO gg:page2touzihuankuanfangshilist){
			count+=Integer.parseInt(gg.getBack_type_count());
		}
		return count;
	}
	/**
	 * Sums each place's investment count.
	 */
	public int pageThreeTopSize1(){
		int count = 0;
		for(ZiChanPageThreeSX1DTO gg:page3touzizuhelist){
			count+=Integer.parseInt(gg.getBishu());
		}
		return count;
	}
	/**
	 * Sums each place's pending period count.
	 */
	public int pageThreeTopSize2(){
		int count = 0;
		for(ZiChanPageThreeSX2DTO gg:page3dslist){
			count+=Integer.parseInt(gg.getDaishoushou_qishu());
		}
		return count;
	}
	/**
	 * Sums each place's installment count (yingshou_qishu).
	 */
	public int pageThreeTopSize3(){
		int count = 0;
		for(ZiChanPageThreeSX3DTO gg:page3yslist){
			count+=Integer.parseInt(gg.getYingshou_qishu());
		}
		return count;
	}
	/**
	 * Sums the monthly investment counts over twelve months.
	 */
	public int pageFourTopSize1(){
		int count = 0;
		for(ZiChanPageFourSX1DTO gg:page4touzijinelist){
			count+=Integer.parseInt(gg.getTz_bishu());
		}
		return count;
	}
	/**
	 * Sums the received period counts over twelve months.
	 */
	public int pageFourTopSize2(){
		int count = 0;
		for(ZiChanPageFourSX2DTO gg:page4yslist){
			count+=Integer.parseInt(gg.getYishou_qishu());
		}
		return count;
	}
	/**
	 * Sums the pending period counts over twelve months.
	 */
	public int pageFourTopSize3(){
		int count = 0;
		for(ZiChanPageFourSX3DTO gg:page4dslist){
			count+=Integer.parseInt(gg.getDaishou_count());
		}
		return count;
	}
	
    /**
     * Tab click listener bound to one page index. setCurrentItem then triggers onPageSelected,
     * which moves the cursor and recolors the tabs.
     */
    private class MyOnClickListener implements View.OnClickListener{
		private int index=0;
		public MyOnClickListener(int i){
			index=i;
		}
		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}   	
    }  
    
    /**
     * Moves the cursor and recolors the tabs when the page changes, and replays the entering
     * page's chart animation.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {    
        /**
         * Distance between tab positions, read from offset and bmpW when the listener is created:
         * 105 × 2 + 60 = 270, a quarter of a 1080-pixel screen.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;
        @Override
        public void onPageSelected(int arg0) {   
            // Animates from the old tab's position to the new one; moving from tab 0 to tab 2 goes
            // from 0 to 540.
            Animation animation = new TranslateAnimation(one*currIndex, one*arg0, 0, 0);
            // Updated before the switch, so chart taps from now on are routed to the new page.
            currIndex = arg0;               
            // fillAfter keeps the cursor at its end position after the animation.
            animation.setFillAfter(true);
            animation.setDuration(300);
            imageView.startAnimation(animation);
            switch (arg0) {
            case 0:
				iv_pic1.setBackgroundResource(R.drawable.zc_vp1ed);
            	iv_pic2.setBackgroundResource(R.drawable.zc_vp2);
            	iv_pic3.setBackgroundResource(R.drawable.zc_vp3);
            	iv_pic4.setBackgroundResource(R.drawable.zc_vp4);
            	tv_1.setTextColor(getActivity().getResources().getColor(R.color.shenhuang));
            	tv_2.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_3.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_4.setTextColor(getActivity().getResources().getColor(R.color.gray));
                // The chart animation replays every time page one comes into view.
                barchart_pg1.animateXY(2000, 2000);
                break;
            case 1:
            	iv_pic1.setBackgroundResource(R.drawable.zc_vp1);
            	iv_pic2.setBackgroundResource(R.drawable.zc_vp2ed);
            	iv_pic3.setBackgroundResource(R.drawable.zc_vp3);
            	iv_pic4.setBackgroundResource(R.drawable.zc_vp4);
            	tv_2.setTextColor(getActivity().getResources().getColor(R.color.shenhuang));
            	tv_1.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_3.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_4.setTextColor(getActivity().getResources().getColor(R.color.gray));
                break;
            case 2:
            	iv_pic1.setBackgroundResource(R.drawable.zc_vp1);
            	iv_pic2.setBackgroundResource(R.drawable.zc_vp2);
            	iv_pic3.setBackgroundResource(R.drawable.zc_vp3ed);
            	iv_pic4.setBackgroundResource(R.drawable.zc_vp4);
            	tv_3.setTextColor(getActivity().getResources().getColor(R.color.shenhuang));
            	tv_2.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_1.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_4.setTextColor(getActivity().getResources().getColor(R.color.gray));
                piechart_pg3.animateY(1500, Easing.EasingOption.EaseInOutQuad);
                break;
            case 3:
            	iv_pic1.setBackgroundResource(R.drawable.zc_vp1);
            	iv_pic2.setBackgroundResource(R.drawable.zc_vp2);
            	iv_pic3.setBackgroundResource(R.drawable.zc_vp3);
            	iv_pic4.setBackgroundResource(R.drawable.zc_vp4ed);
            	tv_4.setTextColor(getActivity().getResources().getColor(R.color.shenhuang));
            	tv_2.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_3.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_1.setTextColor(getActivity().getResources().getColor(R.color.gray));
                barchart_pg4.animateXY(2000, 2000);
                break;
            }   
        }    
        @Override    
        public void onPageScrollStateChanged(int arg0) {    
        }    
       	@Override    
       	public void onPageScrolled(int arg0, float arg1, int arg2) {    
       	}    
    }    
	//按平台计算待收部分的加权年化收益率(百分比)，witch: 1=前后6个月, 2=前后12个月, 3=全部
	private String PageThreeDsRate(String place,int witch){

		 // Runs one of three queries by witch and returns the place's pending weighted rate as a
		 // formatted percent.
		 GenericRawResults<String[]> genericRawResult=null;
		 String shengyu="";
		 // Single quotes in the place name are doubled so the name stays inside its quoted SQL
		 // literal: A'B becomes A''B.
		 String safePlace = place == null ? null : place.replace("'", "''");
		 switch (witch) {
		case 1:
            // E holds each of the place's investments that have state-0 installments in the
            // window, with its pending total. The outer query weights each rate by that total plus
            // three prize amounts.
            String sqlt = " SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1,((re_bid_prize*invest_value)/100) as daishou_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3 FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=0 then (real_get+per_prize+princpal) else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','+6 month')) and save_dto_id in (SELECT id FROM  saveonedto  WHERE place='"+safePlace+"'))   group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0) group by save_dto_id) as E  on E.save_dto_id=F.id) as H";           		      		
       		genericRawResult = QueryBySqlUtil.getSumByCloum(sqlt,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
			break;
		case 2:
            String sqlf = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1,((re_bid_prize*invest_value)/100) as daishou_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3 FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=0 then (real_get+per_prize+princpal) else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','+12 month')) and save_dto_id in (SELECT id FROM  saveonedto  WHERE place='"+safePlace+"'))   group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0) group by save_dto_id) as E  on E.save_dto_id=F.id) as H";
            genericRawResult = QueryBySqlUtil.getSumByCloum(sqlf,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
			break;
		case 3:
            String sqlthr = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1,((re_bid_prize*invest_value)/100) as daishou_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3 FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=0 then (real_get+per_prize+princpal) else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where save_dto_id in (SELECT id FROM  saveonedto  WHERE place='"+safePlace+"'))  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0) group by save_dto_id) as E  on E.save_dto_id=F.id) as H";
            genericRawResult = QueryBySqlUtil.getSumByCloum(sqlthr,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
			break;
		default:
			break;
		} 
    
            try{           
         		// Only reached when witch is 1, 2 or 3; callers pass click_page3_hx_index, which
         		// onClick keeps in that range.
         		List<String[]> results  =genericRawResult.getResults();
         		if(results.size()>0)
         		{
         		  Iterator<String[]> iter=results.iterator();
         		  while (iter.hasNext()) {
						String arryString[]=iter.next();
						// Fraction × 100: 0.095 becomes 9.5 before formatting. If the rate is
						// NULL, parsing throws, the error is printed, and an empty string is
						// returned.
						shengyu=YuMiTouShouApplication.getMyformat().format(Double.parseDouble(arryString[0])*100);
         		  }
         		}
			}catch(Exception e){
				e.printStackTrace();
			}finally{
                  try {
					genericRawResult.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
            return shengyu;
}
	//按平台计算已收部分的加权年化收益率(百分比)，witch: 1=前后6个月, 2=前后12个月, 3=全部
		private String PageThreeYsRate(String place,int witch){

			 GenericRawResults<String[]> genericRawResult=null;
			 String shengyu="";
			 // Quotes in the place name are doubled the same way as in PageThreeDsRate.
			 String safePlace = place == null ? null : place.replace("'", "''");
			 switch (witch) {
			case 1:
	            // Only investments with no state-0 installment left count here. Weights add
	            // received totals, three prize amounts and penalty, minus transfer; the daishou
	            // aliases are reused for received sums.
	            String sqlt = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1,((re_bid_prize*invest_value)/100) as daishou_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3,damage_money as weiyuejin,transfer_pay as zhuanrangjin FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=1 or state=2 or state=3 then real_get+per_prize+princpal else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','+6 month')) and save_dto_id in (SELECT id FROM  saveonedto  WHERE place='"+safePlace+"')) group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)=0) group by save_dto_id) as E  on E.save_dto_id=F.id) as H";           		      		
	       		genericRawResult = QueryBySqlUtil.getSumByCloum(sqlt,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
				break;
			case 2:
	            String sqlf = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1,((re_bid_prize*invest_value)/100) as daishou_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3,damage_money as weiyuejin,transfer_pay as zhuanrangjin FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=1 or state=2 or state=3 then real_get+per_prize+princpal else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','+12 month')) and save_dto_id in (SELECT id FROM  saveonedto  WHERE place='"+safePlace+"')) group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)=0) group by save_dto_id) as E  on E.save_dto_id=F.id) as H";
	            genericRawResult = QueryBySqlUtil.getSumByCloum(sqlf,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
				break;
			case 3:
	            String sqlthr = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1,((re_bid_prize*invest_value)/100) as daishou_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3,damage_money as weiyuejin,transfer_pay as zhuanrangjin FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=1 or state=2 or state=3 then real_get+per_prize+princpal else 0 end))as daishou_total from calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where save_dto_id in (SELECT id FROM  saveonedto  WHERE place='"+safePlace+"')) group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)=0) group by save_dto_id) as E  on E.save_dto_id=F.id) as H";
	            genericRawResult = QueryBySqlUtil.getSumByCloum(sqlthr,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
				break;
			default:
				break;
			} 
	    
	            try{           
	         		List<String[]> results  =genericRawResult.getResults();
	         		if(results.size()>0)
	         		{
	         		  Iterator<String[]> iter=results.iterator();
	         		  while (iter.hasNext()) {
							String arryString[]=iter.next();
							// Same conversion and NULL handling as PageThreeDsRate.
							shengyu=YuMiTouShouApplication.getMyformat().format(Double.parseDouble(arryString[0])*100);
	         		  }
	         		}
				}catch(Exception e){
					e.printStackTrace();
				}finally{
	                  try {
						genericRawResult.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
	            return shengyu;
	}
	/**
	 * Calendar.MONTH counts from 0, so 1 is added. With year Y and month M the text reads
	 * (Y-1)年M月至Y年M月.
	 */
	public String getTime(){
		Calendar cal = Calendar.getInstance();
		String danmgqianyue=cal.get(Calendar.YEAR)+"年"+(cal.get(Calendar.MONTH)+1)+"月";//当年当前月
		String shangyinianyue=(cal.get(Calendar.YEAR)-1)+"年"+(cal.get(Calendar.MONTH)+1)+"月";//上一年加当前月
		String time=shangyinianyue+"至"+danmgqianyue;//获取上一年到当前月时间
		return time;
	}
	
}
