/*
 * Shows the investment repayment schedule in three tabs (pending, returned, overdue), either as a
 * month calendar with a list for the tapped day or as a plain list, and lets the user change the
 * state of one installment or of all overdue or today's pending installments at once. Most rows
 * come from raw SQL over calaccuraldto joined with saveonedto and are parsed by column position
 * into DTOs; pending rows are split into four date buckets (before today, today, rest of this
 * month, later) that feed a pinned-header list. Loads run on AsyncTasks or a fixed thread pool,
 * and results reach the views through onPostExecute or handler messages that rebind adapters and
 * refresh the totals bar. Mutable fields such as whichPage, index, kindofstate, calaccuralList and
 * the bucket lists are shared by all of these paths, and the text of tv_liebiao tells which of the
 * two layouts is on screen. Every state change is written to calaccuraldto first and then mirrored
 * into calaccuralcongdto.
 */
package com.pelmebex.yumitoushou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.adpter.FinalDaTaListAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.NewCalAccuralDTO;
import com.pelmebex.yumitoushou.entity.NewDaiHuiEntity;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.utils.BeansUtil;
import com.pelmebex.yumitoushou.utils.CalculateTools;
import com.pelmebex.yumitoushou.utils.ChageDataFormat;
import com.pelmebex.yumitoushou.utils.DateUtil;
import com.pelmebex.yumitoushou.utils.Tools;
import com.pelmebex.yumitoushou.view.LoadingDialog3;
import com.pelmebex.yumitoushou.view.PinnedHeaderListView;
import com.pelmebex.yumitoushou.view.clander.CalendarAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 投资回款计划
 *
 */
@SuppressLint("SimpleDateFormat")
public class HuiKuanJiHuaActivity extends Activity implements OnClickListener {
    /**
     * Static, so a value left by one instance is seen by the next one; InitCalander copies it and
     * then resets it to 0, so each newly created screen opens on the current month. The prev and
     * next buttons move it by one and copy it into realMonth.
     */
    private static int jumpMonth = 0; // 每次滑动，增加或减去一个月,默认为0（即显示当前月）
    /**
     * Never moved away from 0 in this class; InitCalander resets it, and every CalendarAdapter
     * built here receives it as given.
     */
    private static int jumpYear = 0; // 滑动跨越一年，则增加或者减去一年,默认为0(即当前年)
    private LinearLayout btn_prev_month; // 上个月
    private LinearLayout btn_next_month; // 下个月
    private RelativeLayout daihuikuanxiang_big;
    /**
     * Rebuilt by the handler over the current calaccuralList, because background tasks assign a
     * new list object to that field rather than editing the old one.
     */
    private HuankuanRiLiAdapter mAdapter;// 和日历一起加载的数据源
    private TextView tv_liebiao, daihuikuanxiang, yihuikuanxiang, yueqikuanxiang, tv_nodata, tv_nodata_small; // 四个分类标识
    private TextView tv_zonge, tv_zonges, tv_lixi, tv_lixis, tv_bishu, tv_bishus;
    private TextView head_tv_duoshao_hkjh, head_tv_riqi;// 日历专用
    private LinearLayout ll_clander, ll_daohang;
    ImageView imageView;
    /**
     * Sort code last used for the pending buckets: 1 date descending, 2 date ascending, 3 amount
     * descending, 4 amount ascending. The bulk actions pass it to handleDataByJiangxu when they
     * reload, so the chosen order survives them.
     */
    private int indexSort = 2;
    private LinearLayout ll_liebiao, ll_back, ll_yijianchuli;
    private CalendarAdapter calV = null;
    /**
     * Message code that makes the handler redraw the calendar grid through riliViewChanged.
     */
    private final int LIEBIAO_RILI = 10087;
    /**
     * Chooses the state menu that mListView offers on a row tap: 0 early repayment only, 1
     * returned or overdue, 2 a date-dependent menu for returned rows, 3 pending or returned for
     * overdue rows. Set by the tab switches and by handleDataByriliOfone after a day is loaded.
     */
    private int index = 0;
    /**
     * State value of the current tab (0 pending, 1 returned, -1 overdue); the calendar tap passes
     * it to the one-day query so the day list matches the tab.
     */
    private int kindofstate = 0;
    private GridView gridView;
    private TextView topText;
    /**
     * year_c, month_c and day_c hold today's numbers, parsed from currentDate in the constructor
     * and again in InitCalander; every CalendarAdapter built here receives them.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    /**
     * Today as yyyy-M-d, so a single-digit month or day is not zero-padded; queries pass it
     * through Tools.DataFormat before use, whereas getToaday builds a padded form.
     */
    private String currentDate = "";
    private RelativeLayout headview;// 日历专用
    /**
     * Pinned-header list for the merged pending buckets, shown in list mode on the pending tab
     * only.
     */
    private PinnedHeaderListView dataListView;
    /**
     * Underline markers under the three tabs; each tab switch shows its own marker and hides the
     * other two.
     */
    private ImageView cursor, cursor1, cursor2;
    /**
     * scheduleDay, scheduleMonth and scheduleYear describe the last tapped calendar cell; month
     * and day are zero-padded to two digits before nowTime is built from them.
     */
    private String scheduleDay;
    private String scheduleMonth;
    private String scheduleYear;
    private String daiChuLiDate;
    /**
     * Set once in InitCalander from currentDate; handleData and handleDataByJiangxu derive every
     * bucket boundary from it.
     */
    private String today;
    /**
     * Day whose rows the calendar's day list shows, in yyyy-MM-dd once a cell is tapped; it starts
     * as today and liebiaoBackrili1 reloads that day after a state change.
     */
    private String nowTime;
    /**
     * Month offset from the current month handed to CalendarAdapter; the prev and next buttons
     * keep it equal to jumpMonth.
     */
    private int realMonth = 0;
    private String msg;
    /**
     * These four labels go into the bucket queries as a literal column that is read back into
     * NewDaiHuiEntity.date; the bucket-list row click compares against the same texts for 待处理 and
     * 今日, so both places must use the same words.
     */
    public static final String jinri_str = "今日";
    public static final String dachuli_str = "待处理";
    public static final String yigeyuenei_str = "一个月以内";
    public static final String yigeyueyihou_str = "一个月以后";
    /**
     * Totals shown under the tabs by setValueForText: amount, interest and row count of whatever
     * list is current. Background tasks, onPostExecute callbacks and the handler all write them.
     */
    private int all_zongbishu;
    private double all_zonge;
    private double all_zonglixi;
    /**
     * Sum over the shown month from CalculateTools.getBackYue1, displayed in the header above the
     * day list.
     */
    private float dangyuezonge;
    /**
     * Row count for one date, written by the month loaders while they build riqishuzu.
     */
    private int numofmessage = -1;
    private int whichPage = 1;//1代表待回款项，2代表已经回款项，3代表逾期回款项
    /**
     * The column order is fixed: addCongCalByCalId reads result indexes 0 to 10 in exactly this
     * order.
     */
    private static final String selectAllCal = "SELECT calaccuraldto.save_dto_id,calaccuraldto.back_date,calaccuraldto.shuold_back_all,calaccuraldto.real_get,calaccuraldto.accural,calaccuraldto.not_back_all," +
            "calaccuraldto.princpal,calaccuraldto.period,calaccuraldto.id,calaccuraldto.all_count," +
            "calaccuraldto.state FROM calaccuraldto";
    /**
     * Menu labels; updateState and updateStatefromdata turn them into states 1 for 已回, -1 for 逾期,
     * 0 for 待回, and 1 for early repayment, which counts as returned.
     */
    public static final String what_yihui = "已回";
    public static final String what_yuqi = "逾期";
    public static final String what_daihui = "待回";
    public static final String what_tiqianhuankuan = "提前还款";
    /**
     * Entries accumulate across month loads, since nothing in this class clears the list; the
     * calendar tap only tests whether the tapped date is present, so repeated entries do not
     * change that result.
     */
    private List<String> schDateTagFlag = new ArrayList<String>();// 存放有日程安排的日期列表
    /**
     * Pairs of {back_date, row count} used as the calendar's markers. This same list object is
     * passed to every CalendarAdapter, and the month loaders clear and refill it on a background
     * thread.
     */
    private List<String[]> riqishuzu = new ArrayList<>();
    /**
     * Backing list of datadapter; it must be changed in place and never reassigned, or
     * notifyDataSetChanged would redraw an old list.
     */
    private List<NewDaiHuiEntity> newfinallists = new ArrayList<>();
    /**
     * Bucket lists for pending rows: dated before today, today, after today up to month end, and
     * after month end. Loaders replace them with new list objects before the handler merges them
     * into newfinallists.
     */
    private List<NewDaiHuiEntity> newdaichulilist = new ArrayList<>();
    private List<NewDaiHuiEntity> newjinrilist = new ArrayList<>();
    private List<NewDaiHuiEntity> newyuenelist = new ArrayList<>();
    private List<NewDaiHuiEntity> newyuehoulist = new ArrayList<>();
    /**
     * Rows for mListView. Loaders assign a new list here, and row clicks and updateState read it
     * by position, so it has to match what mAdapter currently shows.
     */
    private List<NewCalAccuralDTO> calaccuralList = new ArrayList<NewCalAccuralDTO>(); // 数据源
    /**
     * Every row of the shown month for the current state, used only to compute dangyuezonge.
     */
    private List<NewCalAccuralDTO> anyueList = new ArrayList<>();
    /**
     * Used only by handleData; shut down in onDestroy, after which handleData returns without
     * submitting.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(10);
    /**
     * Fixed when onCreate runs; row taps and day loads compare row dates against it with
     * Tools.daysBetween, so it stays the same even if the screen is left open past midnight.
     */
    private Date curDate;
    PopupWindow pop1, pop2, pop3;
    /**
     * Records which of the four sort items was picked, 1 to 4 in item order; the loading code
     * reads indexSort instead.
     */
    int paiXuFlag = 1;
    /**
     * Adapter over newfinallists, created once in initListView and refreshed only through
     * notifyDataSetChanged.
     */
    private FinalDaTaListAdapter datadapter;
    private ListView mListView;
    /**
     * Shared loading dialog; startLoading and endLoading check isShowing, so extra calls in either
     * direction do nothing.
     */
    private LoadingDialog3 dialog_loading;
    /**
     * Toggled by changeTrangle to choose between the two arrow images on the pending tab.
     */
    boolean flag;
    boolean isFirst;
    private View pinned_headView;
    /**
     * Check marks beside the four sort items; onClick makes only the mark of the chosen item
     * visible.
     */
    ImageView y1, y2, y3, y4;
    /**
     * Sent by handleData once the four buckets have been loaded in default order.
     */
    private static final int NEW_HANDLEDATA_MSG = 111;

    /**
     * 异步加载数据完成后，再更新UI界面
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Runs on the main thread, so background loaders hand their results here by message before
        // any view or adapter is touched.
        @Override
        public void handleMessage(Message msg) {
            // Codes: 111 and 231 merge the pending buckets into the bucket list, 321, 232 and 233
            // rebind the day or state list to calaccuralList, and LIEBIAO_RILI redraws the
            // calendar.
            switch (msg.what) {
                case NEW_HANDLEDATA_MSG:
                    // 停止加载
                    endLoading();
                    // The four buckets are appended in a fixed order: overdue pending (待处理), today
                    // (今日), the rest of this month, then later. The sort chosen in the popup only
                    // orders rows inside each bucket, never across them. datadapter was built on
                    // this list object and is only refreshed with notifyDataSetChanged, so the
                    // list is cleared and filled with addAll rather than replaced.
                    newfinallists.clear();
                    newfinallists.addAll(newdaichulilist);
                    newfinallists.addAll(newjinrilist);
                    newfinallists.addAll(newyuenelist);
                    newfinallists.addAll(newyuehoulist);
                    datadapter.notifyDataSetChanged();
                    // Totals come from the merged rows, so they cover all four buckets together;
                    // whichPage tells CalculateTools which tab's amounts to sum.
                    all_zonge = CalculateTools.getBackTotal2(newfinallists, whichPage);
                    all_zonglixi = CalculateTools.getBacklix1(newfinallists, whichPage);
                    all_zongbishu = newfinallists.size();
                    setValueForText();

                    break;
                // A new adapter each time, because calaccuralList may now be a different list
                // object from the one the previous adapter holds.
                case 321:
                    setValueForText();
                    mAdapter = new HuankuanRiLiAdapter(HuiKuanJiHuaActivity.this, calaccuralList);
                    mListView.setAdapter(mAdapter);
                    break;
                case 233:
                    setValueForText();
                    mAdapter = new HuankuanRiLiAdapter(HuiKuanJiHuaActivity.this, calaccuralList);
                    mListView.setAdapter(mAdapter);
                    break;

                case 232:
                    setValueForText();
                    mAdapter = new HuankuanRiLiAdapter(HuiKuanJiHuaActivity.this, calaccuralList);
                    mListView.setAdapter(mAdapter);
                    // 显示数据个数和总数额
                    setValueForText();
                    break;
                case LIEBIAO_RILI:
                    riliViewChanged();
                    break;
                // Same merge as NEW_HANDLEDATA_MSG; this code is sent after a re-sort by
                // handleDataByJiangxu.
                case 231:
                    endLoading();
                    newfinallists.clear();
                    newfinallists.addAll(newdaichulilist);
                    newfinallists.addAll(newjinrilist);
                    newfinallists.addAll(newyuenelist);
                    newfinallists.addAll(newyuehoulist);
                    datadapter.notifyDataSetChanged();
                    all_zonge = CalculateTools.getBackTotal2(newfinallists, whichPage);
                    all_zonglixi = CalculateTools.getBacklix1(newfinallists, whichPage);
                    all_zongbishu = newfinallists.size();
                    setValueForText();

                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Runs before onCreate, so today's numbers are ready when InitCalander builds the first
     * CalendarAdapter.
     */
    public HuiKuanJiHuaActivity() {
        super();
        Date date = new Date();
        // The pattern yyyy-M-d leaves month and day unpadded; splitting on '-' yields year, month
        // 1 to 12 and day of month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        currentDate = sdf.format(date); // 当期日期
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huikuanjihua);
        // Created before any load so that startLoading in onResume finds a dialog.
        dialog_loading = new LoadingDialog3(this);
        curDate = new Date(System.currentTimeMillis());
        // Views are found first because InitCalander writes to topText and uses gridView; data is
        // not loaded here but in onResume, which always follows onCreate.
        InitTextView();
        InitCalander();
        initListView();
        // Optional extras; a non-empty note opens a reminder dialog whose only button just closes
        // it.
        daiChuLiDate = getIntent().getStringExtra("daichulidate");
        msg = getIntent().getStringExtra("note");
        if (!TextUtils.isEmpty(msg)) {
            new AlertDialog.Builder(HuiKuanJiHuaActivity.this).setTitle("回款提醒").setMessage(msg)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        }
        // Builds the sort popup that the pending tab opens; onClick relies on pop1 and y1 to y4
        // existing.
        setPop1();

    }

    @SuppressLint("InflateParams")
    private void setPop1() {
        View view = LayoutInflater.from(this).inflate(R.layout.paixu_pop, null);
        // Full-screen size, so the backdrop con_lin covers the rest of the screen and a tap on it
        // closes the popup.
        pop1 = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
        pop1.setAnimationStyle(R.style.MyDialogStyleBottom);
        TextView item1 = (TextView) view.findViewById(R.id.item1);
        TextView item2 = (TextView) view.findViewById(R.id.item2);
        TextView item3 = (TextView) view.findViewById(R.id.item3);
        TextView item4 = (TextView) view.findViewById(R.id.item4);
        LinearLayout con_lin = (LinearLayout) view.findViewById(R.id.con_lin);
        con_lin.setOnClickListener(this);
        y1 = (ImageView) view.findViewById(R.id.y1);
        y2 = (ImageView) view.findViewById(R.id.y2);
        y3 = (ImageView) view.findViewById(R.id.y3);
        y4 = (ImageView) view.findViewById(R.id.y4);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        // A background drawable together with outside-touchable and focusable lets the popup close
        // on an outside touch or the back key.
        pop1.setBackgroundDrawable(new BitmapDrawable());
        pop1.setOutsideTouchable(true);
        pop1.setFocusable(true);


        // Closing flips the arrow; opening from the pending tab also flips it once, so each open
        // and close pair leaves the arrow as it was.
        pop1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeTrangle();
            }
        });
    }

    @SuppressLint("InflateParams")
    private void initListView() {
        ll_yijianchuli = (LinearLayout) findViewById(R.id.ll_yijianchuli);
        ll_yijianchuli.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the bulk dialog for pending rows dated before today or today.
                ShowPopForDelete();
            }
        });
        headview = (RelativeLayout) findViewById(R.id.re_head);
        head_tv_riqi = (TextView) headview.findViewById(R.id.head_tv_riqi);
        head_tv_duoshao_hkjh = (TextView) headview.findViewById(R.id.head_tv_duoshao_hkjh);
        mListView = (ListView) findViewById(R.id.listview);
        dataListView = (PinnedHeaderListView) findViewById(R.id.listview1);
        // The adapter keeps the newfinallists object itself, which is why the handler refills that
        // list instead of replacing it; the adapter also receives the list's scroll events.
        datadapter = new FinalDaTaListAdapter(newfinallists, YuMiTouShouApplication.getInstance().applicationContext);
        dataListView.setAdapter(datadapter);
        dataListView.setOnScrollListener(datadapter);
        // Inflated against the list for its layout parameters but not attached, then handed to the
        // list as the pinned title view.
        pinned_headView = LayoutInflater.from(YuMiTouShouApplication.getInstance().applicationContext).inflate(
                R.layout.place_pinned_listview_head, dataListView, false);// 添加置顶的titile
        dataListView.setPinnedHeaderView(pinned_headView);
        dataListView.setOnItemClickListener(new OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] items1 = {what_yihui, what_yuqi};
                String[] items2 = {what_tiqianhuankuan};
                // Rows labelled 待处理 or 今日 are due, so they may be marked returned or overdue; rows
                // in the later buckets can only be repaid early.
                if (datadapter.getItem(position).getDate().equals("待处理") || datadapter.getItem(position).getDate().equals("今日")) {
                    showDiolag(items1, position);
                } else {
                    showDiolag(items2, position);
                }

            }

        });

        mListView.setOnItemClickListener(new OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // back_date of the tapped row; only the index 2 menu needs it.
                String date = mAdapter.getItem(position).back_date;
                String[] items0 = {what_tiqianhuankuan};
                String[] items1 = {what_yihui, what_yuqi};
                String[] items2 = {what_daihui, what_yuqi};
                String[] items3 = {what_daihui};
                String[] items4 = {what_daihui, what_yihui};

                // index picks the menu: 0 early repayment, 1 returned or overdue, 2 depends on the
                // row date, 3 pending or returned.
                switch (index) {
                    case 0:
                        showDiolag1(items0, position);
                        break;
                    case 1:
                        showDiolag1(items1, position);
                        break;
                    case 2:

                        // Days from the screen's creation time to the row date; a result of zero
                        // or less offers pending or overdue, anything larger offers only pending.
                        int days = Tools.daysBetween(curDate, Tools.getDateByStr(date));
                        if (days <= 0) {
                            showDiolag1(items2, position);
                        } else {
                            showDiolag1(items3, position);
                        }
                        break;
                    case 3:
                        showDiolag1(items4, position);
                    default:
                        break;

                }
            }
        });

    }

    /**
     * Offers the two bulk actions for pending rows dated before today: the first item runs
     * allYiHui, any other item runs allYuQi.
     */
    public void showSelectDialog() {
        final String[] items = {"一键已回", "一键逾期"};
        new AlertDialog.Builder(HuiKuanJiHuaActivity.this).setTitle("待处理回款批处理选择").setCancelable(true)
                .setItems(items, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            allYiHui();
                        } else {
                            allYuQi();
                        }
                    }

                }).show();
    }

    /**
     * Marks every pending row dated before today as returned in calaccuraldto and in
     * calaccuralcongdto, then reloads the pending buckets with indexSort. Its SQL runs on the
     * calling thread, which for the shown callers is the main thread.
     */
    private void allYiHui() {
        // back_date is compared as text against getToaday(), so the comparison follows date order
        // only while both sides are zero-padded yyyy-MM-dd.
        String sql0 = "select count(id) from calaccuralcongdto  WHERE state='0' And  back_date < '" + getToaday() + "'";
        try {
            // Counts pending rows before today already present in the cong table; the answer
            // decides below whether copies are inserted first.
            List<String[]> list0 = QueryBySqlUtil.getSumByCloum(sql0, HuiKuanJiHuaActivity.this, CalAccuralCongDTO.class)
                    .getResults();
            // Read before the UPDATE below changes the state column of calaccuraldto.
            List<CalAccuralDTO> listDaiChuLi = SqliteOpretionTool.quryLow2(HuiKuanJiHuaActivity.this, "back_date",
                    getToaday(), CalAccuralDTO.class);// 拿到全部待处理项
            // The main table is moved first; the cong table follows in the branches below.
            String sql = "UPDATE calaccuraldto SET state='1' WHERE state='0' And back_date < '" + getToaday() + "'";
            QueryBySqlUtil.getSumByCloum(sql, HuiKuanJiHuaActivity.this, CalAccuralDTO.class).getResults();

            if (list0 != null) {
                // A missing or zero count means no pending cong rows before today: copies of the
                // rows read above are inserted, then the same UPDATE runs on the cong table.
                // Otherwise only that UPDATE runs and no copies are inserted.
                if (list0.size() == 0 || Integer.parseInt(list0.get(0)[0]) == 0) {
                    if (listDaiChuLi != null) {
                        for (CalAccuralDTO accuralDTO : listDaiChuLi) {
                            CalAccuralCongDTO accuralCongDTO = new CalAccuralCongDTO();
                            accuralCongDTO = BeansUtil.calCongCopy2(accuralCongDTO, accuralDTO);
                            SqliteOpretionTool.inserData2(HuiKuanJiHuaActivity.this, accuralCongDTO, CalAccuralCongDTO.class);
                        }
                        // Sets the freshly inserted copies, together with any other pending cong
                        // rows before today, to state 1.
                        String sql3 = "UPDATE calaccuralcongdto SET state='1' WHERE state='0' And back_date < '"
                                + getToaday() + "'";
                        QueryBySqlUtil.getSumByCloum(sql3, HuiKuanJiHuaActivity.this, CalAccuralCongDTO.class).getResults();
                    }
                } else {
                    String sql3 = "UPDATE calaccuralcongdto SET state='1' WHERE state='0' And back_date < '" + getToaday()
                            + "'";
                    QueryBySqlUtil.getSumByCloum(sql3, HuiKuanJiHuaActivity.this, CalAccuralCongDTO.class).getResults();
                }
            }

        } catch (SQLException e) {
            // A failed query is only logged; the reload below still runs, so the list reflects
            // whatever was written.
            e.printStackTrace();
        }
        // Reloads in the last chosen order; the handler's message 231 closes the loading dialog
        // that the caller opened.
        handleDataByJiangxu(indexSort);
    }

    /**
     * Same steps as allYiHui, but for pending rows dated exactly today; the rows to copy are read
     * by back_date equal to today and state 0.
     */
    private void allYiHui1() {// 按日子今日显示的一键已回方法
        // Equality on back_date, so the same zero-padded text format is needed as in the
        // before-today variant.
        String sql0 = "select count(id)  from calaccuralcongdto  WHERE  state='0' And back_date = '" + getToaday() + "'";
        try {
            List<String[]> list0 = QueryBySqlUtil.getSumByCloum(sql0, HuiKuanJiHuaActivity.this, CalAccuralCongDTO.class)
                    .getResults();
            List<CalAccuralDTO> listDaiChuLi = SqliteOpretionTool.queryByTwoWhere(HuiKuanJiHuaActivity.this, "back_date",
                    getToaday(), "state", 0, CalAccuralDTO.class);// 拿到全部待处理项
            String sql = "UPDATE calaccuraldto SET state='1' WHERE  state='0' And back_date = '" + getToaday() + "'";
            QueryBySqlUtil.getSumByCloum(sql, HuiKuanJiHuaActivity.this, CalAccuralDTO.class);

            if (list0 != null) {
                if (list0.size() == 0 || Integer.parseInt(list0.get(0)[0]) == 0) {
                    if (listDaiChuLi != null) {
                        for (CalAccuralDTO accuralDTO : listDaiChuLi) {
                            CalAccuralCongDTO accuralCongDTO = new CalAccuralCongDTO();
                            accuralCongDTO = BeansUtil.calCongCopy2(accuralCongDTO, accuralDTO);
                            SqliteOpretionTool.inserData2(HuiKuanJiHuaActivity.this, accuralCongDTO, CalAccuralCongDTO.class);
                        }
                        String sql3 = "UPDATE calaccuralcongdto SET state='1' WHERE  state='0' And back_date = '"
                                + getToaday() + "'";
                        QueryBySqlUtil.getSumByCloum(sql3, HuiKuanJiHuaActivity.this, CalAccuralCongDTO.class).getResults();
                    }
                } else {
                    String sql3 = "UPDATE calaccuralcongdto SET state='1' WHERE  state='0' And back_date = '" + getToaday()
                            + "'";
                    QueryBySqlUtil.getSumByCloum(sql3, HuiKuanJiHuaActivity.this, CalAccuralCongDTO.class).getResults();
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        handleDataByJiangxu(indexSort);
    }

    /**
     * Same steps as allYiHui, but pending rows dated before today move to overdue, state -1, in
     * both tables.
     */
    private void allYuQi() {
        String sql0 = "select count(id) from calaccuralcongdto WHERE state='0' And back_date < '" + getToaday() + "'";
        try {
            List<String[]> list0 = QueryBySqlUtil.getSumByCloum(sql0, HuiKuanJiHuaActivity.this, CalAccuralCongDTO.class)
                    .getResults();
            List<CalAccuralDTO> listDaiChuLi = SqliteOpretionTool.quryLow2(HuiKuanJiHuaActivity.this, "back_date",
                    getToaday(), CalAccuralDTO.class);// 拿到全部待处理项
            // The overdue state is written as '-1' here and in the cong UPDATE below.
            String sql = "UPDATE calaccuraldto SET state='-1' WHERE state='0' And back_date < '" + getToaday() + "'";
            QueryBySqlUtil.getSumByCloum(sql, HuiKuanJiHuaActivity.this, CalAccuralDTO.class);

            if (list0 != null) {
                if (list0.size() == 0 || Integer.parseInt(list0.get(0)[0]) == 0) {
                    if (listDaiChuLi != null) {
                        for (CalAccuralDTO accuralDTO : listDaiChuLi) {
                            CalAccuralCongDTO accuralCongDTO = new CalAccuralCongDTO();
                            accuralCongDTO = BeansUtil.calCongCopy2(accuralCongDTO, accuralDTO);
                            SqliteOpretionTool.inserData2(HuiKuanJiHuaActivity.this, accuralCongDTO, CalAccuralCongDTO.class);
                        }
                        String sql3 = "UPDATE calaccuralcongdto SET state='-1' WHERE state='0' And back_date < '"
                                + getToaday() + "'";
                        QueryBySqlUtil.getSumByCloum(sql3, HuiKuanJiHuaActivity.this, CalAccuralCongDTO.class).getResults();
                    }
                } else {
                    String sql3 = "UPDATE calaccuralcongdto SET state='-1' WHERE state='0' And back_date < '" + getToaday()
                            + "'";
                    QueryBySqlUtil.getSumByCloum(sql3, HuiKuanJiHuaActivity.this, CalAccuralCongDTO.class).getResults();
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        handleDataByJiangxu(indexSort);
    }

    /**
     * Same steps as allYuQi for pending rows dated exactly today.
     */
    private void allYuQi1() {
        String sql0 = "select count(id) from calaccuralcongdto  WHERE state='0' And back_date = '" + getToaday() + "'";// 当天数据
        try {
            List<String[]> list0 = QueryBySqlUtil.getSumByCloum(sql0, HuiKuanJiHuaActivity.this, CalAccuralCongDTO.class)
                    .getResults();

            List<CalAccuralDTO> listDaiChuLi = SqliteOpretionTool.queryByTwoWhere(HuiKuanJiHuaActivity.this, "back_date",
                    getToaday(), "state", 0, CalAccuralDTO.class);// 拿到全部待处理项
            String sql = "UPDATE calaccuraldto SET state='-1' WHERE  state='0' And back_date = '" + getToaday() + "'";
            QueryBySqlUtil.getSumByCloum(sql, HuiKuanJiHuaActivity.this, CalAccuralDTO.class);

            if (list0 != null) {
                if (list0.size() == 0 || Integer.parseInt(list0.get(0)[0]) == 0) {
                    if (listDaiChuLi != null) {
                        for (CalAccuralDTO accuralDTO : listDaiChuLi) {
                            CalAccuralCongDTO accuralCongDTO = new CalAccuralCongDTO();
                            accuralCongDTO = BeansUtil.calCongCopy2(accuralCongDTO, accuralDTO);
                            SqliteOpretionTool.inserData2(HuiKuanJiHuaActivity.this, accuralCongDTO, CalAccuralCongDTO.class);
                        }
                        String sql3 = "UPDATE calaccuralcongdto SET state='-1' WHERE  state='0' And back_date = '"
                                + getToaday() + "'";
                        QueryBySqlUtil.getSumByCloum(sql3, HuiKuanJiHuaActivity.this, CalAccuralCongDTO.class).getResults();
                    }
                } else {
                    String sql3 = "UPDATE calaccuralcongdto SET state='-1' WHERE  state='0' And back_date = '" + getToaday()
                            + "'";
                    QueryBySqlUtil.getSumByCloum(sql3, HuiKuanJiHuaActivity.this, CalAccuralCongDTO.class).getResults();
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        handleDataByJiangxu(indexSort);
    }

    /**
     * Sets up the calendar at the current month: the static jump offsets are read into locals and
     * reset to 0, the grid is found and wired, then a CalendarAdapter is built with riqishuzu,
     * which stays empty until a month loader fills it.
     */
    private void InitCalander() {
        int year = jumpYear;
        int month = jumpMonth;
        // Reset before the adapter is built so a static offset left by an earlier screen is not
        // shown.
        jumpMonth = 0;
        jumpYear = 0;
        // Must run before setAdapter, because it is what assigns gridView.
        addGridView();
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);
        calV = new CalendarAdapter(HuiKuanJiHuaActivity.this, getResources(), realMonth, jumpYear, year_c, month_c,
                day_c, riqishuzu);
        gridView.setAdapter(calV);
        // 显示当前月份
        addTextToTopTextView(topText);
        // Both start as the unpadded currentDate; nowTime is replaced by the padded date of a
        // tapped cell.
        today = currentDate;
        nowTime = today;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page resume to Umeng analytics; onPause makes the matching pause call.
        MobclickAgent.onResume(this);
        startLoading();
        handleData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the pool before the activity goes; tasks already submitted still run, and later
        // handleData calls skip the pool.
        executorService.shutdown();
        super.onDestroy();
    }

    /**
     * 初始化界面中的控件
     */
    private void InitTextView() {
        daihuikuanxiang_big = (RelativeLayout) findViewById(R.id.daihuikuanxiang_big);
        daihuikuanxiang_big.setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.delta);
        daihuikuanxiang = (TextView) findViewById(R.id.daihuikuanxiang);
        yihuikuanxiang = (TextView) findViewById(R.id.yihuikuanxiang);
        tv_nodata = (TextView) findViewById(R.id.tv_nodata);
        tv_nodata_small = (TextView) findViewById(R.id.tv_nodata_small);
        yueqikuanxiang = (TextView) findViewById(R.id.yueqikuanxiang);
        cursor = (ImageView) findViewById(R.id.cursor);
        cursor1 = (ImageView) findViewById(R.id.cursor1);
        cursor2 = (ImageView) findViewById(R.id.cursor2);
        ll_liebiao = (LinearLayout) findViewById(R.id.ll_liebiao);
        tv_liebiao = (TextView) findViewById(R.id.tv_liebiao);
        topText = (TextView) findViewById(R.id.tv_month);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        yihuikuanxiang.setOnClickListener(this);
        yueqikuanxiang.setOnClickListener(this);
        ll_liebiao.setOnClickListener(this);
        btn_prev_month = (LinearLayout) findViewById(R.id.btn_prev_month);
        btn_prev_month.setOnClickListener(this);
        btn_next_month = (LinearLayout) findViewById(R.id.btn_next_month);
        btn_next_month.setOnClickListener(this);
        ll_clander = (LinearLayout) findViewById(R.id.ll_clander);
        ll_daohang = (LinearLayout) findViewById(R.id.ll_daohang);
        tv_zonge = (TextView) findViewById(R.id.tv_zonge);
        tv_zonges = (TextView) findViewById(R.id.tv_zonges);
        tv_lixi = (TextView) findViewById(R.id.tv_lixi);
        tv_lixis = (TextView) findViewById(R.id.tv_lixis);
        tv_bishu = (TextView) findViewById(R.id.tv_bishu);
        tv_bishus = (TextView) findViewById(R.id.tv_bishus);
        // Pending-tab labels, matching the starting whichPage of 1.
        changeTextByIndex(1);
    }

    /**
     * Toggles the sort popup, anchored under the pending tab's marker.
     */
    private void showPop1() {
        if (!pop1.isShowing()) {
            pop1.showAsDropDown(cursor, 0, 0);
        } else {
            pop1.dismiss();
        }
    }

    /**
     * 监听所有Button的点击事件
     */
    public void onClick(View v) {
        // A tap that Tools.isFastDoubleClick reports as a quick repeat is dropped before any
        // action.
        if (Tools.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();

                break;
            // Moves the calendar one month back and redraws it at once, with the previous month's
            // markers still in riqishuzu, then loads the new month for the current tab; the loader
            // redraws again when it finishes. Tabs 1, 2 and 3 map to states 0, 1 and -1.
            case R.id.btn_prev_month: // 监听向前点击事件
                jumpMonth--;
                realMonth = jumpMonth;
                riliViewChanged();
                startLoading();
                switch (whichPage) {
                    case 1:
                        liebiaoBackrili(0);
                        break;
                    case 2:
                        liebiaoBackrili(1);
                        break;
                    case 3:
                        liebiaoBackrili(-1);
                        break;
                    default:
                        break;
                }
                break;
            // Same as the previous-month case, one month forward.
            case R.id.btn_next_month: // 监听向后点击事件
                jumpMonth++;
                realMonth = jumpMonth;
                riliViewChanged();
                startLoading();
                switch (whichPage) {
                    case 1:
                        liebiaoBackrili(0);
                        break;
                    case 2:
                        liebiaoBackrili(1);
                        break;
                    case 3:
                        liebiaoBackrili(-1);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ll_liebiao: // 监听了列表切换事件
                // tv_liebiao names the layout it switches to: text 列表 means the calendar is on
                // screen now, 日历 means the list is.
                if (tv_liebiao.getText().equals("列表")) { // 切换到列表界面
                    if (tv_nodata_small.getVisibility() == View.VISIBLE) {
                        tv_nodata_small.setVisibility(View.GONE);
                    }
                    tv_liebiao.setText("日历");
                    ll_clander.setVisibility(View.GONE);
                    ll_daohang.setVisibility(View.GONE);
                    headview.setVisibility(View.GONE);
                    // Pending rows go to the bucket list together with the bulk button; returned
                    // and overdue rows go to mListView, loaded across all dates newest first.
                    switch (whichPage) {
                        case 1:
                            ll_yijianchuli.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                            dataListView.setVisibility(View.VISIBLE);
                            startLoading();
                            handleData();
                            break;
                        case 2:
                            ll_yijianchuli.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                            dataListView.setVisibility(View.GONE);
                            startLoading();
                            handleDataByState("1");
                            break;
                        case 3:
                            ll_yijianchuli.setVisibility(View.GONE);
                            mListView.setVisibility(View.VISIBLE);
                            dataListView.setVisibility(View.GONE);
                            startLoading();
                            handleDataByState("-1");
                            break;

                        default:
                            break;
                    }
                } else if (tv_liebiao.getText().equals("日历")) {
                    tv_nodata.setVisibility(View.GONE);
                    tv_liebiao.setText("列表");
                    ll_yijianchuli.setVisibility(View.GONE);
                    calaccuralList.clear();
                    ll_clander.setVisibility(View.VISIBLE);
                    ll_daohang.setVisibility(View.VISIBLE);
                    dataListView.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    switch (whichPage) {
                        case 1:
                            ll_yijianchuli.setVisibility(View.GONE);
                            startLoading();
                            liebiaoBackrili(Integer.parseInt("0"));
                            break;
                        case 2:
                            ll_yijianchuli.setVisibility(View.GONE);
                            index = 2;
                            startLoading();
                            liebiaoBackrili(Integer.parseInt("1"));
                            break;
                        case 3:
                            ll_yijianchuli.setVisibility(View.GONE);
                            index = 3;
                            startLoading();
                            liebiaoBackrili(Integer.parseInt("-1"));
                            break;

                        default:
                            break;
                    }
                }
                break;
            // Pending tab. In calendar mode it reloads the month with state 0. In list mode a tap
            // while already on this tab opens the sort popup, and a tap from another tab reloads
            // the buckets with indexSort.
            case R.id.daihuikuanxiang_big:
                ll_yijianchuli.setVisibility(View.VISIBLE);
                if (tv_liebiao.getText().equals("列表")) {
                    viewChangeRefresh1();
                } else {
                    if (whichPage == 1) {
                        showPop1();
                        changeTrangle();
                    }
                    if (whichPage != 1)
                        handleDataByJiangxu(indexSort);
                    viewChangeRefresh1();
                    cursor.setVisibility(View.VISIBLE);
                    cursor1.setVisibility(View.GONE);
                    cursor2.setVisibility(View.GONE);

                }
                break;
            // Returned tab; the loading dialog opened here is closed by the loader that
            // viewChangeRefresh2 starts.
            case R.id.yihuikuanxiang:
                startLoading();
                ll_yijianchuli.setVisibility(View.GONE);
                viewChangeRefresh2();
                break;

            // Overdue tab; same pattern as the returned tab, with state -1.
            case R.id.yueqikuanxiang:

                startLoading();
                ll_yijianchuli.setVisibility(View.GONE);
                viewChangeRefresh3();
                break;
            // Sort items map to handleDataByJiangxu codes: item1 to 2, item2 to 1, item3 to 4,
            // item4 to 3. The code is stored in indexSort for later reloads; the loader receives
            // it as an argument, so storing it afterwards does not change this load.
            case R.id.item1://按日期排序
                y1.setVisibility(View.VISIBLE);
                y2.setVisibility(View.GONE);
                y3.setVisibility(View.GONE);
                y4.setVisibility(View.GONE);
                startLoading();
                handleDataByJiangxu(2);
                indexSort = 2;
                pop1.dismiss();
                viewChangeRefresh1();
                paiXuFlag = 1;
                break;
            case R.id.item2://按日期倒序
                y1.setVisibility(View.GONE);
                y2.setVisibility(View.VISIBLE);
                y3.setVisibility(View.GONE);
                y4.setVisibility(View.GONE);
                startLoading();
                handleDataByJiangxu(1);
                indexSort = 1;
                pop1.dismiss();
                viewChangeRefresh1();
                paiXuFlag = 2;
                break;
            // A tap on the backdrop outside the items only closes the popup.
            case R.id.con_lin:
                pop1.dismiss();
                break;
            case R.id.item3:
                y1.setVisibility(View.GONE);
                y2.setVisibility(View.GONE);
                y3.setVisibility(View.VISIBLE);
                y4.setVisibility(View.GONE);
                startLoading();
                handleDataByJiangxu(4);
                indexSort = 4;
                pop1.dismiss();
                viewChangeRefresh1();
                paiXuFlag = 3;
                break;
            case R.id.item4:
                y1.setVisibility(View.GONE);
                y2.setVisibility(View.GONE);
                y3.setVisibility(View.GONE);
                y4.setVisibility(View.VISIBLE);
                startLoading();
                handleDataByJiangxu(3);
                indexSort = 3;
                pop1.dismiss();
                viewChangeRefresh1();
                paiXuFlag = 4;
                break;
            default:
                break;
        }
    }

    /**
     * Switches state to the pending tab. In list mode it only shows dataListView and leaves
     * loading to the caller; in calendar mode it clears the day list and loads the month with
     * state 0.
     */
    private void viewChangeRefresh1() { // 待处理回款按钮点击刷新
        kindofstate = 0;
        whichPage = 1;
        changeTextByIndex(whichPage);
        cursor.setVisibility(View.VISIBLE);
        cursor1.setVisibility(View.GONE);
        cursor2.setVisibility(View.GONE);
        if (tv_liebiao.getText().equals("日历")) {
            if (tv_nodata.getVisibility() == View.VISIBLE) {
                tv_nodata.setVisibility(View.GONE);
            }
            mListView.setVisibility(View.GONE);
            dataListView.setVisibility(View.VISIBLE);
        } else {
            // Clearing first keeps rows of another tab from showing while the month loads.
            calaccuralList.clear();
            dataListView.setVisibility(View.GONE);
            ll_clander.setVisibility(View.VISIBLE);
            ll_daohang.setVisibility(View.VISIBLE);
            liebiaoBackrili(0);
        }
    }

    /**
     * Switches to the returned tab, state 1 and index 2. List mode loads every returned row;
     * calendar mode loads the shown month.
     */
    private void viewChangeRefresh2() { // 已回回款按钮点击刷新
        kindofstate = 1;
        whichPage = 2;
        changeTextByIndex(whichPage);
        index = 2;
        cursor.setVisibility(View.GONE);
        cursor1.setVisibility(View.VISIBLE);
        cursor2.setVisibility(View.GONE);
        dataListView.setVisibility(View.GONE);
        if (tv_liebiao.getText().equals("日历")) {
            mListView.setVisibility(View.VISIBLE);
            headview.setVisibility(View.GONE);
            ll_daohang.setVisibility(View.GONE);
            ll_clander.setVisibility(View.GONE);
            handleDataByState("1");
        } else {
            ll_clander.setVisibility(View.VISIBLE);
            ll_daohang.setVisibility(View.VISIBLE);
            liebiaoBackrili(1);
        }
    }

    /**
     * Switches to the overdue tab, state -1 and index 3, with the same two modes as the returned
     * tab.
     */
    private void viewChangeRefresh3() { // 逾期回款按钮点击刷新
        kindofstate = -1;
        whichPage = 3;
        changeTextByIndex(whichPage);
        index = 3;
        cursor.setVisibility(View.GONE);
        cursor1.setVisibility(View.GONE);
        cursor2.setVisibility(View.VISIBLE);
        dataListView.setVisibility(View.GONE);
        if (tv_liebiao.getText().equals("日历")) {
            mListView.setVisibility(View.VISIBLE);
            headview.setVisibility(View.GONE);
            ll_daohang.setVisibility(View.GONE);
            ll_clander.setVisibility(View.GONE);
            handleDataByState("-1");
        } else {
            ll_clander.setVisibility(View.VISIBLE);
            ll_daohang.setVisibility(View.VISIBLE);
            liebiaoBackrili(-1);
        }
    }

    /**
     * Loads the shown month's rows for one state in the background, computes totals and the
     * per-date markers, then redraws the calendar. In calendar mode the redraw empties
     * calaccuralList, so the day list stays hidden until a day is tapped.
     */
    private void liebiaoBackrili(final int kind)// 0待处理 1已回款 -1逾期
    {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // AnYueChaXun reads the month from calV, so the calendar must already show the new
                // month before this task starts, as the prev and next handlers ensure.
                calaccuralList = AnYueChaXun(kind);
                all_zonge = CalculateTools.getBackTotal1(calaccuralList, whichPage);
                all_zonglixi = CalculateTools.getBacklixi(calaccuralList, whichPage);
                all_zongbishu = calaccuralList.size();
                // Rebuilt from scratch on every load; CalendarAdapter instances share this list
                // object.
                riqishuzu.clear();
                String endstart = "";
                for (NewCalAccuralDTO entity : calaccuralList) {
                    schDateTagFlag.add(entity.back_date);
                    String str1 = entity.back_date;
                    // A marker is added only when the date differs from the previous row's, one
                    // per run of equal adjacent dates, with a count from a separate query by date
                    // and state. Rows dated A, A, B give {A, "2"} and {B, "1"} when those counts
                    // match.
                    if (!endstart.equals(str1)) {
                        numofmessage = SqliteOpretionTool.queryByTwoWhere(
                                YuMiTouShouApplication.getInstance().applicationContext, "back_date", str1, "state",
                                kind, CalAccuralDTO.class).size();
                        String strs[] = {str1, numofmessage + ""};
                        riqishuzu.add(strs);
                    }
                    endstart = str1;
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {

                super.onPostExecute(result);
                // Fields written in doInBackground are visible here, as AsyncTask guarantees for
                // onPostExecute.
                endLoading();
                // 显示数据个数和总数额
                setValueForText();
                riliViewChanged();
            }

        }.execute();
    }

    /**
     * Like liebiaoBackrili, then keeps the rows of day nowTime, so the day list stays on the
     * selected day after a state change; message 321 rebinds mAdapter to them.
     */
    private void liebiaoBackrili1(final int kind)// 0待处理 1已回款 -1逾期
    {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                calaccuralList = AnYueChaXun(kind);
                all_zonge = CalculateTools.getBackTotal1(calaccuralList, whichPage);
                all_zonglixi = CalculateTools.getBacklixi(calaccuralList, whichPage);
                all_zongbishu = calaccuralList.size();
                riqishuzu.clear();
                String endstart = "";

                for (int i = 0; i < calaccuralList.size(); i++) {
                    schDateTagFlag.add(calaccuralList.get(i).back_date);
                    String str1 = calaccuralList.get(i).back_date;
                    if (!endstart.equals(str1)) {
                        numofmessage = SqliteOpretionTool.queryByTwoWhere(
                                YuMiTouShouApplication.getInstance().applicationContext, "back_date", str1, "state",
                                kind, CalAccuralDTO.class).size();
                        String strs[] = {str1, numofmessage + ""};
                        riqishuzu.add(strs);
                    }
                    endstart = str1;
                }

                // Replaces the month rows with the selected day's rows; the totals computed above
                // still describe the whole month.
                calaccuralList = DangRiChaXun(nowTime, kind);

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {

                super.onPostExecute(result);
                endLoading();
                // riliViewChanged empties calaccuralList in calendar view, so the day rows are
                // kept aside while it runs.
                List<NewCalAccuralDTO> dayList = calaccuralList;
                calaccuralList = new ArrayList<NewCalAccuralDTO>();
                riliViewChanged();
                calaccuralList = dayList;
                // Shows or hides the day list and its header by the day's row count.
                ifGone(calaccuralList.size());
                handler.sendEmptyMessage(321);
            }

        }.execute();
    }

    /**
     * 刷新日历界面
     */
    public void riliViewChanged() {
        if (tv_nodata_small.getVisibility() == View.VISIBLE) {
            tv_nodata_small.setVisibility(View.GONE);
        }
        if (tv_liebiao.getText().equals("列表")) {
            // Clearing in place also empties mAdapter when it holds this same list object;
            // ifGone(0) then hides the list and its header.
            calaccuralList.clear();
            ifGone(calaccuralList.size());
        }
        calV = new CalendarAdapter(HuiKuanJiHuaActivity.this, getResources(), realMonth, jumpYear, year_c, month_c,
                day_c, riqishuzu);
        gridView.setAdapter(calV);
        addTextToTopTextView(topText);
    }

    /**
     * 后台加载待回款项（默认排序）
     */
    private void handleData() {
        if (executorService.isShutdown()) {
            // After onDestroy the pool takes no new work, so the load is skipped.
            return;
        }
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // The four bucket lists are replaced by fresh query results. The handler clears
                // newfinallists in place, because datadapter was built on it, and merges them on
                // the main thread.
                newdaichulilist.clear();
                newjinrilist.clear();
                newyuenelist.clear();
                newyuehoulist.clear();
                newdaichulilist = DauHuidaichuliPAaiXu(Tools.DataFormat(today), 1, 1);
                newjinrilist = DauHuijinriPaiXu(Tools.DataFormat(today), 1, 1);
                newyuenelist = DauHuiyigeyueneiPaiXu(Tools.DataFormat(today),
                        DateUtil.getMonthLastDay(Tools.DataFormat(today)), 1, 1);
                newyuehoulist = DauHuiyigeyueyihouPaiXu(DateUtil.getMonthLastDay(Tools.DataFormat(today)), 1, 1);
                handler.sendEmptyMessage(NEW_HANDLEDATA_MSG);
            }
        });
    }

    /**
     * 按排序方式加载待回款项：1日期倒序 2日期正序 3金额倒序 4金额正序
     */
    private void handleDataByJiangxu(final int item) {
        // Callers may already have opened the dialog; startLoading does nothing in that case.
        startLoading();
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                newdaichulilist.clear();
                newjinrilist.clear();
                newyuenelist.clear();
                newyuehoulist.clear();
                switch (item) {
                    case 1:
                        newdaichulilist = DauHuidaichuliPAaiXu(Tools.DataFormat(today), 1, -1);
                        newjinrilist = DauHuijinriPaiXu(Tools.DataFormat(today), 1, -1);
                        newyuenelist = DauHuiyigeyueneiPaiXu(Tools.DataFormat(today),
                                DateUtil.getMonthLastDay(Tools.DataFormat(today)), 1, -1);
                        newyuehoulist = DauHuiyigeyueyihouPaiXu(DateUtil.getMonthLastDay(Tools.DataFormat(today)), 1, -1);
                        break;
                    case 2:
                        newdaichulilist = DauHuidaichuliPAaiXu(Tools.DataFormat(today), 1, 1);
                        newjinrilist = DauHuijinriPaiXu(Tools.DataFormat(today), 1, 1);
                        newyuenelist = DauHuiyigeyueneiPaiXu(Tools.DataFormat(today),
                                DateUtil.getMonthLastDay(Tools.DataFormat(today)), 1, 1);
                        newyuehoulist = DauHuiyigeyueyihouPaiXu(DateUtil.getMonthLastDay(Tools.DataFormat(today)), 1, 1);
                        break;
                    case 3:
                        newdaichulilist = DauHuidaichuliPAaiXu(Tools.DataFormat(today), 2, -1);
                        newjinrilist = DauHuijinriPaiXu(Tools.DataFormat(today), 2, -1);
                        newyuenelist = DauHuiyigeyueneiPaiXu(Tools.DataFormat(today),
                                DateUtil.getMonthLastDay(Tools.DataFormat(today)), 2, -1);
                        newyuehoulist = DauHuiyigeyueyihouPaiXu(DateUtil.getMonthLastDay(Tools.DataFormat(today)), 2, -1);
                        break;
                    case 4:
                        newdaichulilist = DauHuidaichuliPAaiXu(Tools.DataFormat(today), 2, 1);
                        newjinrilist = DauHuijinriPaiXu(Tools.DataFormat(today), 2, 1);
                        newyuenelist = DauHuiyigeyueneiPaiXu(Tools.DataFormat(today),
                                DateUtil.getMonthLastDay(Tools.DataFormat(today)), 2, 1);
                        newyuehoulist = DauHuiyigeyueyihouPaiXu(DateUtil.getMonthLastDay(Tools.DataFormat(today)), 2, 1);
                        break;
                    default:
                        break;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                handler.sendEmptyMessage(231);
            }

        }.execute();
    }

    /**
     * 按状态加载全部回款项（0待处理 1已回款 -1逾期）
     */
    private void handleDataByState(final String state) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                calaccuralList = ChaXunAllByState(state);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                endLoading();
                // The no-data label reflects only this load; tv_nodata_small is the calendar's
                // separate label.
                if (calaccuralList.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                }
                // Totals are set here on the main thread before the handler shows them.
                all_zonge = CalculateTools.getBackTotal1(calaccuralList, whichPage);
                all_zonglixi = CalculateTools.getBacklixi(calaccuralList, whichPage);
                all_zongbishu = calaccuralList.size();
                switch (Integer.parseInt(state)) {
                    case -1:
                        handler.sendEmptyMessage(233);
                        break;
                    case 0:
                        handler.sendEmptyMessage(321);
                        break;
                    case 1:
                        handler.sendEmptyMessage(232);
                        break;
                    default:
                        break;
                }
            }

        }.execute();
    }

    /**
     * 日历gridView中的每一个item事件处理
     */
    private void addGridView() {
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 使点击gridItem时无阴影效果
        // 注册item单击事件
        gridView.setOnItemClickListener(new OnItemClickListener() {
            // 响应gridview的View中包含的“元素”的点击事件
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                int startPosition = calV.getStartPositon();
                int endPosition = calV.getEndPosition();
                // Walks the grid's child views and shows the frame only on the child at the tapped
                // position.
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
                // Taps are handled only for positions from startPosition - 7 up to endPosition -
                // 7; with startPosition 10 and endPosition 40, positions 3 to 33 pass.
                if (startPosition <= position + 7 && position <= endPosition - 7) {
                    // The day is the text before the first '.' in the string calV returns for the
                    // cell.
                    scheduleDay = calV.getDateByClickItem(position).split("\\.")[0];// 这一天的阳历
                    scheduleYear = calV.getShowYear();
                    scheduleMonth = calV.getShowMonth();
                    // Zero-padded so nowTime matches stored back_date text: month 3 becomes 03,
                    // day 7 becomes 07.
                    if (Integer.parseInt(scheduleMonth) < 10) {
                        scheduleMonth = "0" + scheduleMonth;
                    }
                    if (Integer.parseInt(scheduleDay) < 10) {
                        scheduleDay = "0" + scheduleDay;
                    }
                    nowTime = scheduleYear + "-" + scheduleMonth + "-" + scheduleDay;
                    // Each non-matching date seen before a match shows the no-data label and hides
                    // the list; on a match the label is hidden again, the day loads and the loop
                    // stops. If no date matches, the screen ends on the no-data label.
                    if (schDateTagFlag.size() != 0) {
                        for (int i = 0; i < schDateTagFlag.size(); i++) {
                            // 点击的日期是否有回款安排
                            if (nowTime.equals(schDateTagFlag.get(i))) {
                                if (tv_nodata_small.getVisibility() == View.VISIBLE) {
                                    tv_nodata_small.setVisibility(View.GONE);
                                }
                                handleDataByriliOfone(nowTime, kindofstate);
                                break;
                            } else {
                                if (tv_nodata_small.getVisibility() == View.GONE) {
                                    tv_nodata_small.setVisibility(View.VISIBLE);
                                }
                                headview.setVisibility(View.GONE);
                                head_tv_riqi.setText(scheduleYear + "年" + scheduleMonth + "月");
                                mListView.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        // No loaded dates at all: only the no-data label is shown.
                        if (tv_nodata_small.getVisibility() == View.GONE) {
                            tv_nodata_small.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }
        });
    }

    /**
     * 在顶部显示当前年月
     *
     * @param view
     */
    public void addTextToTopTextView(TextView view) {
        StringBuffer textDate = new StringBuffer();
        textDate.append(calV.getShowYear()).append("年").append(calV.getShowMonth()).append("月").append("\t");
        view.setText(textDate);
        view.setTextColor(Color.BLACK);
        view.setTypeface(Typeface.DEFAULT_BOLD);

    }

    /**
     * The day list and its header are shown together when size is positive and hidden together
     * otherwise.
     */
    public void ifGone(int size) {
        if (size > 0) {// 有数据
            mListView.setVisibility(View.VISIBLE);
            headview.setVisibility(View.VISIBLE);
        } else {
            headview.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the state of the calaccuralList row at position from a menu label, mirrors it into the
     * cong table, then reloads the current tab's view. position must still index the tapped row
     * when the background work runs; the where argument is not read.
     */
    public void updateState(final String state, final int position, final String where) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                String goToState = "";
                // Labels map to states: 已回 and 提前还款 to 1, 待回 to 0, 逾期 to -1.
                if (state.equals(what_yihui)) {
                    SqliteOpretionTool.updateOneByWhere2(YuMiTouShouApplication.getInstance().applicationContext, "id",
                            calaccuralList.get(position).id, "state", Integer.parseInt("1"), CalAccuralDTO.class);
                    goToState = "1";
                } else if (state.equals(what_daihui)) {
                    SqliteOpretionTool.updateOneByWhere2(YuMiTouShouApplication.getInstance().applicationContext, "id",
                            calaccuralList.get(position).id, "state", Integer.parseInt("0"), CalAccuralDTO.class);
                    goToState = "0";
                } else if (state.equals(what_yuqi)) {
                    SqliteOpretionTool.updateOneByWhere2(YuMiTouShouApplication.getInstance().applicationContext, "id",
                            calaccuralList.get(position).id, "state", Integer.parseInt("-1"), CalAccuralDTO.class);
                    goToState = "-1";
                } else if (state.equals(what_tiqianhuankuan)) {
                    SqliteOpretionTool.updateOneByWhere2(YuMiTouShouApplication.getInstance().applicationContext, "id",
                            calaccuralList.get(position).id, "state", Integer.parseInt("1"), CalAccuralDTO.class);
                    goToState = "1";
                }
                // Runs after the main table update, so a cong copy made now is read from the
                // updated row.
                hanleCongCalByCal(calaccuralList.get(position), goToState);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // The pending tab reloads the month and the selected day. Returned and overdue
                // tabs reload every row by state in list mode, or month and day in calendar mode.
                switch (whichPage) {
                    case 1:
                        liebiaoBackrili1(Integer.parseInt("0"));
                        break;
                    case 2:
                        if (tv_liebiao.getText().equals("日历"))
                            handleDataByState("1");
                        else
                            liebiaoBackrili1(Integer.parseInt("1"));
                        break;
                    case 3:
                        if (tv_liebiao.getText().equals("日历"))
                            handleDataByState("-1");
                        else
                            liebiaoBackrili1(Integer.parseInt("-1"));
                        break;
                    default:
                        break;
                }

            }

        }.execute();
    }

    /**
     * Same update for the row of the merged bucket list at position, then reloads the buckets in
     * date-ascending order through handleData, whose message closes the loading dialog.
     */
    public void updateStatefromdata(final String state, final int position) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                String goToState = "";
                if (state.equals(what_tiqianhuankuan)) {
                    SqliteOpretionTool.updateOneByWhere2(YuMiTouShouApplication.getInstance().applicationContext, "id",
                            newfinallists.get(position).id, "state", Integer.parseInt("1"), CalAccuralDTO.class);
                    goToState = "1";
                } else if (state.equals(what_yihui)) {
                    SqliteOpretionTool.updateOneByWhere2(YuMiTouShouApplication.getInstance().applicationContext, "id",
                            newfinallists.get(position).id, "state", Integer.parseInt("1"), CalAccuralDTO.class);
                    goToState = "1";
                } else if (state.equals(what_yuqi)) {
                    SqliteOpretionTool.updateOneByWhere2(YuMiTouShouApplication.getInstance().applicationContext, "id",
                            newfinallists.get(position).id, "state", Integer.parseInt("-1"), CalAccuralDTO.class);
                    goToState = "-1";
                }
                // The cong mirror is updated or created after the main table, as in updateState.
                hanleCongCalByCalNewDaiHui(newfinallists.get(position), goToState);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {

                super.onPostExecute(result);
                handleData();
            }

        }.execute();
    }

    /**
     * Labels for the totals bar by tab: 1 pending, 2 returned, 3 overdue; any other value keeps
     * the current labels.
     */
    public void changeTextByIndex(int index) {
        switch (index) {
            case 1:
                tv_zonge.setText("待回本息(元)");
                tv_lixi.setText("待回利息(元)");
                tv_bishu.setText("待回期数");
                break;
            case 2:
                tv_zonge.setText("已回本息(元)");
                tv_lixi.setText("已回利息(元)");
                tv_bishu.setText("已回期数");
                break;
            case 3:
                tv_zonge.setText("逾期本息(元)");
                tv_lixi.setText("逾期利息(元)");
                tv_bishu.setText("逾期期数");
                break;
            default:
                break;
        }
    }

    /**
     * Two decimals in the default locale, so 1234.5 shows as 1234.50; the count is shown as a
     * plain integer.
     */
    public void setValueForText() {
        tv_zonges.setText(String.format("%1$.2f", all_zonge));
        tv_lixis.setText(String.format("%1$.2f", all_zonglixi));
        tv_bishus.setText(all_zongbishu + "");
    }

    /**
     * Menu for a bucket-list row; the loading dialog opened on a choice is closed by the handler
     * after handleData finishes.
     */
    public void showDiolag(final String[] items, final int position) {

        new AlertDialog.Builder(HuiKuanJiHuaActivity.this).setTitle("处理该期还款状态")
                .setItems(items, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        String what = items[which];
                        startLoading();
                        updateStatefromdata(what, position);

                    }
                }).show();

    }

    /**
     * Menu for a day or state list row. The loading dialog is closed first, and the reloads that
     * follow updateState do not reopen it.
     */
    public void showDiolag1(final String[] items, final int position) {

        new AlertDialog.Builder(HuiKuanJiHuaActivity.this).setTitle("处理该期还款状态")
                .setItems(items, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        String what = items[which];
                        endLoading();
                        updateState(what, position, "rili");
                    }
                }).show();

    }

    /**
     * Flips flag on each call and shows the arrow image that matches the new value.
     */
    private void changeTrangle() {
        flag = !flag;
        if (flag) {
            imageView.setImageResource(R.drawable.sanjiaoxing2);
        } else {
            imageView.setImageResource(R.drawable.sanjiaoxing);
        }

    }

    /**
     * Bulk-action dialog with two folding panels, one for pending rows dated before today and one
     * for today's. Opening one panel closes the other. Each action closes the dialog, shows
     * loading and runs its bulk method on the main thread.
     */
    private void ShowPopForDelete() {
        final Dialog dialog = new Dialog(HuiKuanJiHuaActivity.this, R.style.MyDialog1);
        dialog.setContentView(R.layout.layout_dialog_changebg);
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Width is five sixths of the screen width: a 1080-pixel screen gives 900.
        lp.width = YuMiTouShouApplication.getInstance().screenW * 5 / 6;
        dialog.getWindow().setAttributes(lp);
        final View item1 = (View) dialog.findViewById(R.id.ll_item1);
        final View item2 = (View) dialog.findViewById(R.id.ll_item2);
        View view = (View) dialog.findViewById(R.id.tv_dialog_daichuli);
        // Header of the before-today panel, item1; it toggles its own panel and always collapses
        // item2.
        view.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                if (item1.getVisibility() == View.VISIBLE) {
                    item1.setVisibility(View.GONE);
                } else {
                    item1.setVisibility(View.VISIBLE);
                }
                if (item2.getVisibility() == View.VISIBLE) {
                    item2.setVisibility(View.GONE);
                }
            }
        });
        // Header of today's panel, item2; it toggles its own panel and always collapses item1.
        View view1 = (View) dialog.findViewById(R.id.tv_dialog_jinri);
        view1.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                if (item2.getVisibility() == View.VISIBLE) {
                    item2.setVisibility(View.GONE);
                } else {
                    item2.setVisibility(View.VISIBLE);
                }
                if (item1.getVisibility() == View.VISIBLE) {
                    item1.setVisibility(View.GONE);
                }
            }
        });
        // Before-today actions: allYiHui here and allYuQi below.
        View view2 = (View) dialog.findViewById(R.id.tv_item1_1);// 一键已回
        view2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                startLoading();
                allYiHui();
            }
        });
        View view3 = (View) dialog.findViewById(R.id.tv_item1_2);// 一键逾期
        view3.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                startLoading();
                allYuQi();
            }
        });
        // Today's actions: allYiHui1 here and allYuQi1 below.
        View view4 = (View) dialog.findViewById(R.id.tv_item2_1);// 一键已回
        view4.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                startLoading();
                allYiHui1();
            }
        });
        View view5 = (View) dialog.findViewById(R.id.tv_item2_2);// 一键逾期
        view5.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                startLoading();
                allYuQi1();
            }
        });
        dialog.show();
    }

    /**
     * Adapter for NewCalAccuralDTO rows of the day or state list; it reads the list it was given,
     * and the handler builds a new adapter whenever calaccuralList is replaced.
     */
    public class HuankuanRiLiAdapter extends BaseAdapter {
        Context context;
        List<NewCalAccuralDTO> data;
        private LayoutInflater mInflater;

        public HuankuanRiLiAdapter(Context context, List<NewCalAccuralDTO> alist) {
            super();
            this.context = context;
            data = alist;
            mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return data.size();
        }

        /**
         * Swaps the list and redraws; the handler builds new adapters instead of calling this.
         */
        public void refreshDatas(List<NewCalAccuralDTO> alist) {
            this.data = alist;
            notifyDataSetChanged();
        }

        public NewCalAccuralDTO getItem(int position) {
            return data.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        public View getView(int position, View convertView, ViewGroup parent) {
            EntityHolder holder_rili = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.slidelistview_item_rili, null);
                holder_rili = new EntityHolder(convertView);
            } else {
                holder_rili = (EntityHolder) convertView.getTag();
            }
            NewCalAccuralDTO item = data.get(position);
            // 设置图片图像
            String imagepath = item.getImagepath();
            if (imagepath != null) {
                int id = context.getResources().getIdentifier(imagepath, "drawable",
                        "com.pelmebex.yumitoushou.activity");
                String imageUri = "drawable://" + id;

                ImageLoader.getInstance().displayImage(imageUri, holder_rili.iv_head,
                        YuMiTouShouApplication.getInstance().options);
            } else {
                // Rows without an image name get a fixed URI string instead.
                ImageLoader.getInstance().displayImage("1111", holder_rili.iv_head,
                        YuMiTouShouApplication.getInstance().options);
            }

            holder_rili.title.setText(item.getPalce());
            String date = item.back_date;
            holder_rili.chaoxishijian.setText(date);
            int kindofpay = item.getBack_type();
            // back_type codes 100 to 107 map to repayment method labels; any other code leaves the
            // label as the recycled view had it.
            switch (kindofpay) {
                case 100:
                    holder_rili.tv_huankanfangshi.setText("到期还本息");
                    break;
                case 101:
                    holder_rili.tv_huankanfangshi.setText("按月付息，到期还本");
                    break;
                case 102:
                    holder_rili.tv_huankanfangshi.setText("等额本息");
                    break;
                case 103:
                    holder_rili.tv_huankanfangshi.setText("按日计息，按月付息，到期还本");
                    break;
                case 104:
                    holder_rili.tv_huankanfangshi.setText("标满付息，到期还本");
                    break;
                case 105:
                    holder_rili.tv_huankanfangshi.setText("每月付息，按季等额本金");
                    break;
                case 106:
                    holder_rili.tv_huankanfangshi.setText("按季付息，到期还本");
                    break;
                case 107:
                    holder_rili.tv_huankanfangshi.setText("等额本金");
                    break;

                default:
                    break;
            }
            holder_rili.tv_tingshoubenjin
                    .setText(String.format("%1$.2f", item.princpal) + "" + "元");
            holder_rili.tv_tingshoulixi.setText(String.format("%1$.2f", item.accural) + "" + "元");
            holder_rili.tv_shidelixi.setText(String.format("%1$.2f", item.real_get) + "" + "元");
            // Displayed total is principal plus real_get: 10000 and 75.5 show as 10075.50元.
            double all = item.princpal + item.real_get;
            holder_rili.touzijine.setText(String.format("%1$.2f", all) + "" + "元");

            // 期数
            holder_rili.tv_bishu.setText("第" + item.period + "期还款/共" + item.getAll_count() + "期");
            return convertView;
        }

        /**
         * Holds the row's views; its constructor stores itself as the view tag, which getView
         * reads back on reuse.
         */
        private class EntityHolder {
            ImageView iv_head;
            TextView title, touzijine, chaoxishijian, tv_huankanfangshi, tv_tingshoubenjin, tv_tingshoulixi,
                    tv_shidelixi, tv_bishu;
            RelativeLayout re_content;

            EntityHolder(View convertView) {
                iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
                title = (TextView) convertView.findViewById(R.id.head_tv);
                touzijine = (TextView) convertView.findViewById(R.id.touzijine);
                chaoxishijian = (TextView) convertView.findViewById(R.id.chaoxishijian);
                tv_huankanfangshi = (TextView) convertView.findViewById(R.id.tv_huankanfangshi);
                tv_tingshoubenjin = (TextView) convertView.findViewById(R.id.tv_tingshoubenjin);
                tv_tingshoulixi = (TextView) convertView.findViewById(R.id.tv_tingshoulixi);
                tv_shidelixi = (TextView) convertView.findViewById(R.id.tv_shidelixi);
                tv_bishu = (TextView) convertView.findViewById(R.id.tv_bishu);
                re_content = (RelativeLayout) convertView.findViewById(R.id.re_content);
                convertView.setTag(this);
            }
        }

    }

    /**
     * 按某一天获取回款项目
     */
    private void handleDataByriliOfone(final String nowTime, final int kind) {
        // The header month is set at once from the last tapped cell, before the load finishes.
        String nowyue11 = scheduleYear + "年" + scheduleMonth + "月";
        head_tv_riqi.setText(nowyue11);
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                // The parameter nowTime shadows the field of the same name; both hold the tapped
                // day here.
                calaccuralList = DangRiChaXun(nowTime, kind);
                anyueList = AnYueChaXun(kind);
                // The header shows the sum over the whole month, not just the tapped day.
                dangyuezonge = CalculateTools.getBackYue1(anyueList);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                try {
                    // For pending rows, zero or fewer days from the screen's creation date means
                    // due, giving menu 1 (returned or overdue); otherwise menu 0 (early
                    // repayment). If the date cannot be parsed, index keeps its previous value.
                    int days = Tools.daysBetween(curDate, Tools.getDateByStr(nowTime));
                    if (days <= 0) {
                        index = 1;
                    } else {
                        index = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The returned and overdue tabs override the date-based choice with their own
                // menus.
                switch (kind) {
                    case -1:
                        index = 3;
                        break;
                    case 1:
                        index = 2;
                        break;
                    default:
                        break;
                }
                ifGone(calaccuralList.size());
                // 同时更新头部回款多少钱
                head_tv_duoshao_hkjh
                        .setText(String.format("%1$.2f", (float) dangyuezonge) + "" + "元");
                // Rebinds mAdapter to the day's rows through the handler.
                handler.sendEmptyMessage(321);
            }

        }.execute();

    }

    /**
     * Year and month of the calendar page, formatted by ChageDataFormat.DataFormat; AnYueChaXun
     * uses it as a LIKE prefix.
     */
    public String getChaXunMonth() {
        String nowYueTime = calV.getShowYear() + "-" + calV.getShowMonth();
        return ChageDataFormat.DataFormat(nowYueTime);
    }

    /**
     * 后台查询 月
     *
     * @return
     */
    private List<NewCalAccuralDTO> AnYueChaXun(int state) {
        List<NewCalAccuralDTO> alist = new ArrayList<NewCalAccuralDTO>();
        // The trailing % makes LIKE match every back_date that starts with the month prefix.
        String month = getChaXunMonth() + "%";
        // calaccuraldto与saveonedto联表查询所需字段
        String daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                + "A.princpal,A.period,A.id,A.all_count,"
                + "A.state,B.imagepath,B.place,B.back_type FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date LIKE'"
                + month + "' AND state ='" + state + "'";
        // Result columns are read by index: 0, save_dto_id, is skipped, and 1 to 13 go into the
        // fields in select order.
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(daiShouLiXiSql,
                HuiKuanJiHuaActivity.this, CalAccuralDTO.class);
        List<String[]> resultList = null;// 存放返回的结果
        try {
            resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                // A parse error in any row ends the loop; rows already added are still returned.
                for (String arryString[] : resultList) {
                    NewCalAccuralDTO dto = new NewCalAccuralDTO();
                    dto.back_date = arryString[1];
                    dto.shuold_back_all = Double.parseDouble(arryString[2]);
                    dto.real_get = Double.parseDouble(arryString[3]);
                    dto.accural = Double.parseDouble(arryString[4]);
                    dto.not_back_all = Double.parseDouble(arryString[5]);
                    dto.princpal = Double.parseDouble(arryString[6]);
                    dto.period = Integer.parseInt(arryString[7]);
                    dto.id = Integer.parseInt(arryString[8]);
                    dto.all_count = Integer.parseInt(arryString[9]);
                    dto.state = Integer.parseInt(arryString[10]);
                    dto.imagepath = arryString[11];
                    dto.palce = arryString[12];
                    dto.back_type = Integer.parseInt(arryString[13]);
                    alist.add(dto);

                }

            }
        } catch (Exception e) {
            // Any failure, including a null result from getSumByCloum or a bad number, lands here,
            // and the list built so far is returned.
            e.printStackTrace();
        } finally {
            try {
                // The raw results are closed whether or not reading succeeded.
                if (genericRawResult != null) {
                    genericRawResult.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alist;
    }

    /**
     * Same column mapping as AnYueChaXun across all dates, ordered by back_date descending as
     * text, which follows date order for zero-padded yyyy-MM-dd.
     */
    private List<NewCalAccuralDTO> ChaXunAllByState(String state) {// 0待处理1已回款-1逾期
        List<NewCalAccuralDTO> alist = new ArrayList<NewCalAccuralDTO>();
        String daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                + "A.princpal,A.period,A.id,A.all_count,"
                + "A.state,B.imagepath,B.place,B.back_type FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE state ='"
                + state + "' ORDER BY back_date DESC";
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(daiShouLiXiSql,
                HuiKuanJiHuaActivity.this, CalAccuralDTO.class);
        List<String[]> resultList = null;// 存放返回的结果
        try {
            resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                for (String arryString[] : resultList) {
                    NewCalAccuralDTO dto = new NewCalAccuralDTO();
                    dto.back_date = arryString[1];
                    dto.shuold_back_all = Double.parseDouble(arryString[2]);
                    dto.real_get = Double.parseDouble(arryString[3]);
                    dto.accural = Double.parseDouble(arryString[4]);
                    dto.not_back_all = Double.parseDouble(arryString[5]);
                    dto.princpal = Double.parseDouble(arryString[6]);
                    dto.period = Integer.parseInt(arryString[7]);
                    dto.id = Integer.parseInt(arryString[8]);
                    dto.all_count = Integer.parseInt(arryString[9]);
                    dto.state = Integer.parseInt(arryString[10]);
                    dto.imagepath = arryString[11];
                    dto.palce = arryString[12];
                    dto.back_type = Integer.parseInt(arryString[13]);
                    alist.add(dto);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (genericRawResult != null) {
                    genericRawResult.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alist;
    }

    /**
     * 后台查询 日
     *
     * @return
     */
    private List<NewCalAccuralDTO> DangRiChaXun(String rizi, int state) {
        List<NewCalAccuralDTO> alist = new ArrayList<NewCalAccuralDTO>();
        // 临时表挑出来的字段
        String daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                + "A.princpal,A.period,A.id,A.all_count,"
                + "A.state,B.imagepath,B.place,B.back_type FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date = '"
                + rizi + "' AND state ='" + state + "'";
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(daiShouLiXiSql,
                HuiKuanJiHuaActivity.this, CalAccuralDTO.class);
        List<String[]> resultList = null;// 存放返回的结果
        try {
            resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                for (String arryString[] : resultList) {
                    NewCalAccuralDTO dto = new NewCalAccuralDTO();
                    dto.back_date = arryString[1];
                    dto.shuold_back_all = Double.parseDouble(arryString[2]);
                    dto.real_get = Double.parseDouble(arryString[3]);
                    dto.accural = Double.parseDouble(arryString[4]);
                    dto.not_back_all = Double.parseDouble(arryString[5]);
                    dto.princpal = Double.parseDouble(arryString[6]);
                    dto.period = Integer.parseInt(arryString[7]);
                    dto.id = Integer.parseInt(arryString[8]);
                    dto.all_count = Integer.parseInt(arryString[9]);
                    dto.state = Integer.parseInt(arryString[10]);
                    dto.imagepath = arryString[11];
                    dto.palce = arryString[12];
                    dto.back_type = Integer.parseInt(arryString[13]);

                    alist.add(dto);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (genericRawResult != null) {
                    genericRawResult.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alist;
    }

    /**
     * 后台查询 待处理
     *
     * @return
     */
    private List<NewDaiHuiEntity> DauHuidaichuli(String rizi) {
        List<NewDaiHuiEntity> alist = new ArrayList<NewDaiHuiEntity>();
        // 临时表挑出来的字段
        String daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                + "A.princpal,A.period,A.id,A.all_count,"
                + "A.state,B.imagepath,B.place,B.back_type,'" + dachuli_str
                + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date < '"
                + rizi + "' AND state = '0'";
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(daiShouLiXiSql,
                HuiKuanJiHuaActivity.this, CalAccuralDTO.class);
        List<String[]> resultList = null;// 存放返回的结果
        try {
            resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                for (String arryString[] : resultList) {
                    NewDaiHuiEntity dto = new NewDaiHuiEntity();
                    dto.back_date = arryString[1];
                    dto.shuold_back_all = Double.parseDouble(arryString[2]);
                    dto.real_get = Double.parseDouble(arryString[3]);
                    dto.accural = Double.parseDouble(arryString[4]);
                    dto.not_back_all = Double.parseDouble(arryString[5]);
                    dto.princpal = Double.parseDouble(arryString[6]);
                    dto.period = Integer.parseInt(arryString[7]);
                    dto.id = Integer.parseInt(arryString[8]);
                    dto.all_count = Integer.parseInt(arryString[9]);
                    dto.state = Integer.parseInt(arryString[10]);
                    dto.imagepath = arryString[11];
                    dto.place = arryString[12];
                    dto.back_type = Integer.parseInt(arryString[13]);
                    dto.date = arryString[14];
                    alist.add(dto);
                    // Each row is logged at error level with its date and label.
                    Log.e("", "待处理->" + dto.back_date + "~" + dto.date);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (genericRawResult != null) {
                    genericRawResult.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alist;
    }

    /**
     * Same rows as DauHuidaichuli in a chosen order: type 1 sorts by back_date, any other type by
     * not_back_all; upFlag 1 is ascending, any other value descending. The pair (2, -1) puts the
     * largest outstanding amount first.
     */
    private List<NewDaiHuiEntity> DauHuidaichuliPAaiXu(String rizi, int type, int upFlag) {
        List<NewDaiHuiEntity> alist = new ArrayList<NewDaiHuiEntity>();
        // 临时表挑出来的字段
        String daiShouLiXiSql = "";
        if (type == 1) {// 1按日期排序，其他按金额排序
            if (upFlag == 1) {// 1升序，其他降序
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'" + dachuli_str
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date < '"
                        + rizi + "' AND state = '0' ORDER BY back_date ASC";
            } else {
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'" + dachuli_str
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date < '"
                        + rizi + "' AND state = '0' ORDER BY back_date DESC ";
            }
        } else {
            if (upFlag == 1) {
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'" + dachuli_str
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date < '"
                        + rizi + "' AND state = '0' ORDER BY not_back_all ASC";
            } else {
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'" + dachuli_str
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date < '"
                        + rizi + "' AND state = '0' ORDER BY not_back_all DESC ";
            }
        }


        // Parsing below is the same as in DauHuidaichuli, including the label column at index 14.
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(daiShouLiXiSql,
                HuiKuanJiHuaActivity.this, CalAccuralDTO.class);
        List<String[]> resultList = null;// 存放返回的结果
        try {
            resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                for (String arryString[] : resultList) {
                    NewDaiHuiEntity dto = new NewDaiHuiEntity();
                    dto.back_date = arryString[1];
                    dto.shuold_back_all = Double.parseDouble(arryString[2]);
                    dto.real_get = Double.parseDouble(arryString[3]);
                    dto.accural = Double.parseDouble(arryString[4]);
                    dto.not_back_all = Double.parseDouble(arryString[5]);
                    dto.princpal = Double.parseDouble(arryString[6]);
                    dto.period = Integer.parseInt(arryString[7]);
                    dto.id = Integer.parseInt(arryString[8]);
                    dto.all_count = Integer.parseInt(arryString[9]);
                    dto.state = Integer.parseInt(arryString[10]);
                    dto.imagepath = arryString[11];
                    dto.place = arryString[12];
                    dto.back_type = Integer.parseInt(arryString[13]);
                    dto.date = arryString[14];
                    alist.add(dto);
                    Log.e("", "待处理->" + dto.back_date + "~" + dto.date);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (genericRawResult != null) {
                    genericRawResult.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alist;
    }

    /**
     * 后台查询 今日
     *
     * @return
     */
    private List<NewDaiHuiEntity> DauHuijinri(String rizi) {
        List<NewDaiHuiEntity> alist = new ArrayList<NewDaiHuiEntity>();
        // 临时表挑出来的字段
        String daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                + "A.princpal,A.period,A.id,A.all_count,"
                + "A.state,B.imagepath,B.place,B.back_type,'" + jinri_str
                + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date = '"
                + rizi + "' AND state = '0'";
        Log.e("daiShouLiXiSql - jinri", daiShouLiXiSql);
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(daiShouLiXiSql,
                HuiKuanJiHuaActivity.this, CalAccuralDTO.class);
        List<String[]> resultList = null;// 存放返回的结果
        try {
            resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                for (String arryString[] : resultList) {
                    NewDaiHuiEntity dto = new NewDaiHuiEntity();
                    dto.back_date = arryString[1];
                    dto.shuold_back_all = Double.parseDouble(arryString[2]);
                    dto.real_get = Double.parseDouble(arryString[3]);
                    dto.accural = Double.parseDouble(arryString[4]);
                    dto.not_back_all = Double.parseDouble(arryString[5]);
                    dto.princpal = Double.parseDouble(arryString[6]);
                    dto.period = Integer.parseInt(arryString[7]);
                    dto.id = Integer.parseInt(arryString[8]);
                    dto.all_count = Integer.parseInt(arryString[9]);
                    dto.state = Integer.parseInt(arryString[10]);
                    dto.imagepath = arryString[11];
                    dto.place = arryString[12];
                    dto.back_type = Integer.parseInt(arryString[13]);
                    dto.date = arryString[14];
                    alist.add(dto);
                    Log.e("", "今日->" + dto.back_date + "~" + dto.date);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (genericRawResult != null) {
                    genericRawResult.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alist;
    }

    /**
     * Ordered like DauHuidaichuliPAaiXu; since every row here shares one back_date, only the
     * amount orders change their sequence.
     */
    private List<NewDaiHuiEntity> DauHuijinriPaiXu(String rizi, int type, int upFlag) {
        String daiShouLiXiSql = "";
        if (type == 1) {// 1按日期排序，其他按金额排序
            if (upFlag == 1) {// 1升序，其他降序
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'"
                        + jinri_str
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date = '"
                        + rizi + "' AND state = '0' ORDER BY back_date ASC ";
            } else {
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'"
                        + jinri_str
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date = '"
                        + rizi + "' AND state = '0' ORDER BY back_date DESC ";
            }
        } else {
            if (upFlag == 1) {
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'"
                        + jinri_str
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date = '"
                        + rizi + "' AND state = '0' ORDER BY not_back_all ASC ";
            } else {
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'"
                        + jinri_str
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date = '"
                        + rizi + "' AND state = '0' ORDER BY not_back_all DESC ";
            }
        }

        List<NewDaiHuiEntity> alist = new ArrayList<NewDaiHuiEntity>();

        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(daiShouLiXiSql,
                HuiKuanJiHuaActivity.this, CalAccuralDTO.class);
        List<String[]> resultList = null;// 存放返回的结果
        try {
            resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                for (String arryString[] : resultList) {
                    NewDaiHuiEntity dto = new NewDaiHuiEntity();
                    dto.back_date = arryString[1];
                    dto.shuold_back_all = Double.parseDouble(arryString[2]);
                    dto.real_get = Double.parseDouble(arryString[3]);
                    dto.accural = Double.parseDouble(arryString[4]);
                    dto.not_back_all = Double.parseDouble(arryString[5]);
                    dto.princpal = Double.parseDouble(arryString[6]);
                    dto.period = Integer.parseInt(arryString[7]);
                    dto.id = Integer.parseInt(arryString[8]);
                    dto.all_count = Integer.parseInt(arryString[9]);
                    dto.state = Integer.parseInt(arryString[10]);
                    dto.imagepath = arryString[11];
                    dto.place = arryString[12];
                    dto.back_type = Integer.parseInt(arryString[13]);
                    dto.date = arryString[14];
                    alist.add(dto);
                    Log.e("", "今日->" + dto.back_date + "~" + dto.date);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (genericRawResult != null) {
                    genericRawResult.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alist;
    }

    /**
     * 后台查询 一个月以内
     *
     * @return
     */
    private List<NewDaiHuiEntity> DauHuiyigeyuenei(String rizi, String rizi1) {
        List<NewDaiHuiEntity> alist = new ArrayList<NewDaiHuiEntity>();
        // 临时表挑出来的字段
        String daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                + "A.princpal,A.period,A.id,A.all_count,"
                + "A.state,B.imagepath,B.place,B.back_type,'" + yigeyuenei_str
                + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date > '"
                + rizi + "' AND back_date <= '" + rizi1 + "' AND state = '0' ";
        Log.e("daiShouLiXiSql - yinei", daiShouLiXiSql);
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(daiShouLiXiSql,
                HuiKuanJiHuaActivity.this, CalAccuralDTO.class);
        List<String[]> resultList = null;// 存放返回的结果
        try {
            resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                for (String arryString[] : resultList) {
                    NewDaiHuiEntity dto = new NewDaiHuiEntity();
                    dto.back_date = arryString[1];
                    dto.shuold_back_all = Double.parseDouble(arryString[2]);
                    dto.real_get = Double.parseDouble(arryString[3]);
                    dto.accural = Double.parseDouble(arryString[4]);
                    dto.not_back_all = Double.parseDouble(arryString[5]);
                    dto.princpal = Double.parseDouble(arryString[6]);
                    dto.period = Integer.parseInt(arryString[7]);
                    dto.id = Integer.parseInt(arryString[8]);
                    dto.all_count = Integer.parseInt(arryString[9]);
                    dto.state = Integer.parseInt(arryString[10]);
                    dto.imagepath = arryString[11];
                    dto.place = arryString[12];
                    dto.back_type = Integer.parseInt(arryString[13]);
                    dto.date = arryString[14];
                    alist.add(dto);
                    Log.e("", "一个月以内->" + dto.back_date + "~" + dto.date);


                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (genericRawResult != null) {
                    genericRawResult.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alist;
    }

    /**
     * Ordered version of the same range, with type and upFlag as in the other sorted bucket
     * queries.
     */
    private List<NewDaiHuiEntity> DauHuiyigeyueneiPaiXu(String rizi, String rizi1, int type, int upFlag) {
        String daiShouLiXiSql = "";
        if (type == 1) {// 1按日期排序，其他按金额排序
            if (upFlag == 1) {// 1升序，其他降序
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'"
                        + yigeyuenei_str// 一个月以内
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date > '"
                        + rizi + "' AND back_date <= '" + rizi1 + "' AND state = '0' ORDER BY back_date ASC";
            } else {
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'"
                        + yigeyuenei_str// 一个月以内
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date > '"
                        + rizi + "' AND back_date <= '" + rizi1 + "' AND state = '0' ORDER BY back_date DESC";
            }
        } else {
            if (upFlag == 1) {
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'"
                        + yigeyuenei_str// 一个月以内
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date > '"
                        + rizi + "' AND back_date <= '" + rizi1 + "' AND state = '0' ORDER BY not_back_all ASC";
            } else {
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'"
                        + yigeyuenei_str// 一个月以内
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date > '"
                        + rizi + "' AND back_date <= '" + rizi1 + "' AND state = '0' ORDER BY not_back_all DESC";
            }

        }

        List<NewDaiHuiEntity> alist = new ArrayList<NewDaiHuiEntity>();

        Log.e("daiShouLiXiSql - yinei", daiShouLiXiSql);
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(daiShouLiXiSql,
                HuiKuanJiHuaActivity.this, CalAccuralDTO.class);
        List<String[]> resultList = null;// 存放返回的结果
        try {
            resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                for (String arryString[] : resultList) {
                    NewDaiHuiEntity dto = new NewDaiHuiEntity();
                    dto.back_date = arryString[1];
                    dto.shuold_back_all = Double.parseDouble(arryString[2]);
                    dto.real_get = Double.parseDouble(arryString[3]);
                    dto.accural = Double.parseDouble(arryString[4]);
                    dto.not_back_all = Double.parseDouble(arryString[5]);
                    dto.princpal = Double.parseDouble(arryString[6]);
                    dto.period = Integer.parseInt(arryString[7]);
                    dto.id = Integer.parseInt(arryString[8]);
                    dto.all_count = Integer.parseInt(arryString[9]);
                    dto.state = Integer.parseInt(arryString[10]);
                    dto.imagepath = arryString[11];
                    dto.place = arryString[12];
                    dto.back_type = Integer.parseInt(arryString[13]);
                    dto.date = arryString[14];
                    alist.add(dto);
                    Log.e("", "一个月以内->" + dto.back_date + "~" + dto.date);


                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (genericRawResult != null) {
                    genericRawResult.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alist;
    }

    /**
     * 后台查询 一个月以外
     *
     * @return
     */
    private List<NewDaiHuiEntity> DauHuiyigeyueyihou(String rizi) {
        List<NewDaiHuiEntity> alist = new ArrayList<NewDaiHuiEntity>();
        // 临时表挑出来的字段
        String daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                + "A.princpal,A.period,A.id,A.all_count,"
                + "A.state,B.imagepath,B.place,B.back_type,'" + yigeyueyihou_str
                + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date > '"
                + rizi + "' AND state = '0' ";
        Log.e("daiShouLiXiSql - yihou", daiShouLiXiSql);
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(daiShouLiXiSql,
                HuiKuanJiHuaActivity.this, CalAccuralDTO.class);
        List<String[]> resultList = null;// 存放返回的结果
        try {
            resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                for (String arryString[] : resultList) {
                    NewDaiHuiEntity dto = new NewDaiHuiEntity();
                    dto.back_date = arryString[1];
                    dto.shuold_back_all = Double.parseDouble(arryString[2]);
                    dto.real_get = Double.parseDouble(arryString[3]);
                    dto.accural = Double.parseDouble(arryString[4]);
                    dto.not_back_all = Double.parseDouble(arryString[5]);
                    dto.princpal = Double.parseDouble(arryString[6]);
                    dto.period = Integer.parseInt(arryString[7]);
                    dto.id = Integer.parseInt(arryString[8]);
                    dto.all_count = Integer.parseInt(arryString[9]);
                    dto.state = Integer.parseInt(arryString[10]);
                    dto.imagepath = arryString[11];
                    dto.place = arryString[12];
                    dto.back_type = Integer.parseInt(arryString[13]);
                    dto.date = arryString[14];
                    alist.add(dto);
                    Log.e("", "一个月以后->" + dto.back_date + "~" + dto.date);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (genericRawResult != null) {
                    genericRawResult.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alist;
    }

    /**
     * Ordered version of the after-rizi bucket; the callers pass the month's last day as rizi, so
     * the bucket starts on the next month's first day.
     */
    private List<NewDaiHuiEntity> DauHuiyigeyueyihouPaiXu(String rizi, int type, int upFlag) {
        // 临时表挑出来的字段
        String daiShouLiXiSql = "";
        if (type == 1) {// 1按日期排序，其他按金额排序
            if (upFlag == 1) {// 1升序，其他降序
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'"
                        + yigeyueyihou_str// 一个月以后
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date > '"
                        + rizi + "' AND state = '0' ORDER BY back_date ASC ";
            } else {
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'"
                        + yigeyueyihou_str// 一个月以后
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date > '"
                        + rizi + "' AND state = '0' ORDER BY back_date DESC ";
            }
        } else {
            if (upFlag == 1) {
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'"
                        + yigeyueyihou_str// 一个月以后
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date > '"
                        + rizi + "' AND state = '0' ORDER BY not_back_all ASC ";
            } else {
                daiShouLiXiSql = "SELECT A.save_dto_id,A.back_date,A.shuold_back_all,A.real_get,A.accural,A.not_back_all,"
                        + "A.princpal,A.period,A.id,A.all_count,"
                        + "A.state,B.imagepath,B.place,B.back_type,'"
                        + yigeyueyihou_str// 一个月以后
                        + "'as date FROM calaccuraldto as A INNER JOIN saveonedto as B ON A.save_dto_id = B.id WHERE back_date > '"
                        + rizi + "' AND state = '0' ORDER BY not_back_all DESC ";

            }
        }

        List<NewDaiHuiEntity> alist = new ArrayList<NewDaiHuiEntity>();
        Log.e("daiShouLiXiSql - yihou", daiShouLiXiSql);
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(daiShouLiXiSql,
                HuiKuanJiHuaActivity.this, CalAccuralDTO.class);
        List<String[]> resultList = null;// 存放返回的结果
        try {
            resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                for (String arryString[] : resultList) {
                    NewDaiHuiEntity dto = new NewDaiHuiEntity();
                    dto.back_date = arryString[1];
                    dto.shuold_back_all = Double.parseDouble(arryString[2]);
                    dto.real_get = Double.parseDouble(arryString[3]);
                    dto.accural = Double.parseDouble(arryString[4]);
                    dto.not_back_all = Double.parseDouble(arryString[5]);
                    dto.princpal = Double.parseDouble(arryString[6]);
                    dto.period = Integer.parseInt(arryString[7]);
                    dto.id = Integer.parseInt(arryString[8]);
                    dto.all_count = Integer.parseInt(arryString[9]);
                    dto.state = Integer.parseInt(arryString[10]);
                    dto.imagepath = arryString[11];
                    dto.place = arryString[12];
                    dto.back_type = Integer.parseInt(arryString[13]);
                    dto.date = arryString[14];
                    alist.add(dto);
                    Log.e("", "一个月以后->" + dto.back_date + "~" + dto.date);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (genericRawResult != null) {
                    genericRawResult.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alist;
    }

    /**
     * Mirrors a state change into calaccuralcongdto, keyed by onlyId equal to the calaccuraldto
     * id: an existing cong row gets goToState, otherwise a copy of the main row is inserted.
     */
    private void hanleCongCalByCal(NewCalAccuralDTO newCalAccuralDTO, String goToState) {
        int calId = newCalAccuralDTO.id;
        GenericRawResults<String[]> genericRawResult = null;
        // The id is quoted as text in the WHERE clause.
        String sql1 = "SELECT id from calaccuralcongdto WHERE onlyId = '" + calId + "'";// 核对cong中是否已有该条记录
        genericRawResult = QueryBySqlUtil.getSumByCloum(sql1, HuiKuanJiHuaActivity.this, SaveOneDTO.class);
        List<String[]> list1 = null;
        try {
            list1 = genericRawResult.getResults();
            if (list1 != null && list1.size() > 0) {// 存在
                // 更新onlyId为当前这个id的记录状态
                SqliteOpretionTool.updateOneByWhere2(HuiKuanJiHuaActivity.this, "onlyId", calId, "state",
                        Integer.parseInt(goToState), CalAccuralCongDTO.class);
            } else {
                // The copy is read from calaccuraldto after the caller's update of that row.
                addCongCalByCalId(newCalAccuralDTO.id);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            try {
                if (genericRawResult != null)
                    genericRawResult.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same mirror step as hanleCongCalByCal, for a row taken from the merged bucket list.
     */
    private void hanleCongCalByCalNewDaiHui(NewDaiHuiEntity newCalAccuralDTO, String goToState) {
        // cong中已有对应记录则更新状态，否则新增
        int calId = newCalAccuralDTO.id;
        GenericRawResults<String[]> genericRawResult = null;
        String sql1 = "SELECT id from calaccuralcongdto WHERE onlyId = '" + calId + "'";// 核对cong中是否已有该条记录
        genericRawResult = QueryBySqlUtil.getSumByCloum(sql1, HuiKuanJiHuaActivity.this, SaveOneDTO.class);
        List<String[]> list1 = null;
        try {
            list1 = genericRawResult.getResults();
            if (list1 != null && list1.size() > 0) {
                // 存在
                // 更新onlyId为当前这个id的记录状态
                SqliteOpretionTool.updateOneByWhere2(HuiKuanJiHuaActivity.this, "onlyId", calId, "state",
                        Integer.parseInt(goToState), CalAccuralCongDTO.class);
            } else {
                addCongCalByCalId(newCalAccuralDTO.id);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            try {
                if (genericRawResult != null)
                    genericRawResult.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads one calaccuraldto row by id with selectAllCal and inserts a cong copy; nothing is
     * inserted when no row matches, and only the first row is used.
     */
    private void addCongCalByCalId(int id) {
        GenericRawResults<String[]> genericRawResult = null;
        genericRawResult = QueryBySqlUtil.getSumByCloum(selectAllCal + " where id='" + id + "'", HuiKuanJiHuaActivity.this,
                CalAccuralDTO.class);
        List<String[]> list1 = null;
        try {
            list1 = genericRawResult.getResults();
            if (list1 != null && list1.size() > 0) {
                // 说明存在
                String[] cal = list1.get(0);
                CalAccuralDTO accuralDTO = new CalAccuralDTO();
                // save_dto_id is set on the copy directly; the other fields travel through the
                // CalAccuralDTO filled here and BeansUtil.calCongCopy.
                int save_dto_id = Integer.parseInt(cal[0]);
                accuralDTO.back_date = cal[1];
                accuralDTO.shuold_back_all = Double.parseDouble(cal[2]);
                accuralDTO.real_get = Double.parseDouble(cal[3]);
                accuralDTO.accural = Double.parseDouble(cal[4]);
                accuralDTO.not_back_all = Double.parseDouble(cal[5]);
                accuralDTO.princpal = Double.parseDouble(cal[6]);
                accuralDTO.period = Integer.parseInt(cal[7]);
                accuralDTO.id = Integer.parseInt(cal[8]);
                accuralDTO.all_count = Integer.parseInt(cal[9]);
                accuralDTO.state = Integer.parseInt(cal[10]);

                CalAccuralCongDTO accuralCongDTO = new CalAccuralCongDTO();
                accuralCongDTO.save_dto_id = save_dto_id;
                BeansUtil.calCongCopy(accuralCongDTO, accuralDTO);
                SqliteOpretionTool.inserData2(HuiKuanJiHuaActivity.this, accuralCongDTO, CalAccuralCongDTO.class);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            try {
                if (genericRawResult != null)
                    genericRawResult.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    // 得到当前日期，格式yyyy-MM-dd
    private String getToaday() {
        // Builds today as zero-padded yyyy-MM-dd: month 3 and day 7 give -03-07, so the text
        // compares in date order with back_date values of the same form.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String dayStr = "";
        String mStr = "";
        if (month < 10) {
            mStr = "0" + month;
        } else {
            mStr = "" + month;
        }
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = "" + day;
        }
        String todayStr = year + "-" + mStr + "-" + dayStr;
        return todayStr;

    }

    /**
     * startLoading
     */
    public void startLoading() {
        // Shows the loading dialog once; calls while it is already up do nothing.
        if (dialog_loading != null && !dialog_loading.isShowing()) {
            dialog_loading.show();
        }
    }

    /**
     * endLoading
     */
    public void endLoading() {
        // Closes the loading dialog if it is showing and does nothing otherwise.
        if (dialog_loading != null && dialog_loading.isShowing()) {
            dialog_loading.dismiss();
        }
    }
}
