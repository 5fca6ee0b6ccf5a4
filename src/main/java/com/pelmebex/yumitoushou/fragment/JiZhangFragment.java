/*
 * Builds a three-page home screen from the local tables saveonedto, calaccuraldto (linked to
 * saveonedto by save_dto_id) and placedto. Page 0 holds repayment lists, page 1 holds header
 * figures and configurable summary rows, and page 2 holds investment lists. Every figure comes
 * from raw SQL run through QueryBySqlUtil.getSumByCloum. Each result row arrives as a String array
 * and is parsed into a DTO by column index, then shown in one ListView per page whose adapter is
 * swapped to suit the current view. huiIndex and investIndex choose the sub-tab, and the text of
 * hui_tab_by and touzi_tab_by chooses the grouping, which together pick the query; onResume reruns
 * the current ones. Local data is uploaded from the send button, or automatically on Wi-Fi, and
 * the local tables are deleted after an "ok" reply.
 */
package com.pelmebex.yumitoushou.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.activity.DateAloneActivity;
import com.pelmebex.yumitoushou.activity.DateHuiGropActivity;
import com.pelmebex.yumitoushou.activity.HomeSettingActivity;
import com.pelmebex.yumitoushou.activity.HuiPlaceActivity;
import com.pelmebex.yumitoushou.activity.NewHuiKuanJiHuaActivity;
import com.pelmebex.yumitoushou.activity.PlaceAloneActivity;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.activity.ShouYiActivity;
import com.pelmebex.yumitoushou.adpter.HomeListAdapter;
import com.pelmebex.yumitoushou.adpter.HuiKuanAdapter;
import com.pelmebex.yumitoushou.adpter.HuiKuanPlaceAdapter;
import com.pelmebex.yumitoushou.adpter.InvestDateAdapter;
import com.pelmebex.yumitoushou.adpter.InvestPlaceAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.HomeListDTO;
import com.pelmebex.yumitoushou.entity.HomeSettingDTO;
import com.pelmebex.yumitoushou.entity.HuiKuanDTO;
import com.pelmebex.yumitoushou.entity.HuiPlaceDTO;
import com.pelmebex.yumitoushou.entity.InvestDateDTO;
import com.pelmebex.yumitoushou.entity.InvestPlaceDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.CustomFont;
import com.pelmebex.yumitoushou.utils.DateUtil;
import com.pelmebex.yumitoushou.utils.HomeUtil;
import com.pelmebex.yumitoushou.utils.NetWorkUtil;
import com.pelmebex.yumitoushou.utils.ShareHomeUtil;
import com.pelmebex.yumitoushou.utils.SortUtil;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.utils.Tools;
import com.pelmebex.yumitoushou.view.AutoAjustSizeTextView;
import com.pelmebex.yumitoushou.view.CustomProgressDialog;
import com.pelmebex.yumitoushou.view.LoadingDialog3;
import com.pelmebex.yumitoushou.view.MyListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are shared by the click handlers, the pager listener and the query methods. Only the
 * doInBackground halves of the AsyncTasks run off the UI thread, and they fill only their own
 * local rows lists.
 */
public class JiZhangFragment extends Fragment implements View.OnClickListener{
	//header区头的布局
	TextView goodmor_tv;
	AutoAjustSizeTextView show1Tv;
	TextView show1TitleTv;
	AutoAjustSizeTextView show2Tv;
	TextView show2TitleTv;
	AutoAjustSizeTextView show3Tv;
	TextView show3TitleTv;
	TextView perNianHuaTv;
	/**
	 * Three header codes returned by SortUtil.sortThree, drawn in this order into header slots 1,
	 * 2 and 3 by getHeaderData.
	 */
	int[] array;
	/**
	 * Raw codes read from the "save1" setting before they are passed to SortUtil.sortThree.
	 */
	int show1Number;
	int show2Number;
	int show3Number;
	/**
	 * Set after the first selection of page 0 or page 2, so that the month-grouped load in
	 * onPageSelected runs only once per view creation; later loads come from onResume and from
	 * taps.
	 */
	boolean isFirstHui, isFirstTou;
	//上传数据时的dialog
	CustomProgressDialog cuProDialog;
	private LoadingDialog3 dialog_loading;
	ProgressBar progressBar;
	TextView proTv;
	RelativeLayout iv_setting;
	// tab标题
	RelativeLayout tabOne, tabTwo, tabThree,send_bt,tabPlace,tabPlaceHui;
	TextView huiKuanTv, jiZhangTv, touziTv;
	ViewPager viewPager;
	TextView hui_tab_by,touzi_tab_by,daihuiTv,yihuiTv,yuqiTv,wanChengTv,zhengHuiKuanTv;
	ImageView cursor1,cursor2,cursor3,touZiCur1,touZiCur2;
	RelativeLayout daihuiRe,yihuiRe,yuqiRe,firstRe,secondRe;
	TextView zongETitleTv,benJinTitleTv,benjinTitle,liXiTitleTv,shouyiTitle;
	//listview
	ListView huiListView,investListView;
	MyListView home_list_view;
	LinearLayout nodataLinearHui,paertHeaderLin,nodataLinearTou,hui_place_title_lin;
	//vigwpaget
	List<View> viewList;
	/**
	 * Last page index reported by onPageSelected: 0, 1 or 2.
	 */
	int viewPagerIndex = 0;
	// 回款数据源
	HuiKuanAdapter daihuiAdapter, yihuiAdapter, yuqiAdapter;
	HuiKuanPlaceAdapter daihuiPlaceAdapter, yihuiPlaceAdapter, yuqiPlaceAdapter;
	HomeListAdapter homeListAdapter;
	HomeSettingDTO dto2;
	/**
	 * Passed to HomeListAdapter in initView; getHomeListData clears and refills this same list in
	 * place and then calls notifyDataSetChanged instead of building a new adapter.
	 */
	List<HomeListDTO> home_list = new ArrayList<HomeListDTO>();
	/**
	 * Month-grouped repayment lists for huiIndex 1, 2 and 3; each is handed to its HuiKuanAdapter
	 * once and later cleared and refilled by getDaiHui, getYiHui or getYuQi.
	 */
	List<HuiKuanDTO> daihuiList = new ArrayList<HuiKuanDTO>(), 
			         yihuiList = new ArrayList<HuiKuanDTO>(), 
			         yuqiList = new ArrayList<HuiKuanDTO>();
	/**
	 * Platform-grouped repayment lists for huiIndex 1, 2 and 3, filled by getDaiHuiPlace,
	 * getYiHuiPlace and getYuQiPlace.
	 */
	List<HuiPlaceDTO> daihuiPlaceList = new ArrayList<HuiPlaceDTO>(), 
	         yihuiPlaceList = new ArrayList<HuiPlaceDTO>(), 
	         yuqiPlaceList = new ArrayList<HuiPlaceDTO>();
	/**
	 * Platform-grouped investment lists: the first for investIndex 1 (saveonedto rows that still
	 * have a state 0 or -1 row), the second for investIndex 2 (none left).
	 */
	List<InvestPlaceDTO> placeHuingList=new ArrayList<InvestPlaceDTO>(),
			placeHuedList=new ArrayList<InvestPlaceDTO>();
	/**
	 * Month-grouped investment lists with the same split as the platform lists above, filled by
	 * getHuingDateInvest and getHuedDateInvest.
	 */
	List<InvestDateDTO> dateHuingList=new ArrayList<InvestDateDTO>(),
			dateHuedList=new ArrayList<InvestDateDTO>();
	/**
	 * Sub-tab of page 0, 1 to 3, set by daihuiClick, yihuiClick and yuqiClick; the row click
	 * handler also reads it to choose which list a tapped position indexes.
	 */
	int huiIndex=1;
	/**
	 * Sub-tab of page 2, 1 or 2, set in onClick before huingClick or huedClick runs; it also
	 * chooses the list read by the investment row click.
	 */
	int investIndex=1;
	InvestPlaceAdapter placeHuingAdapter,placeHuedAdapter;
	InvestDateAdapter datehuingAdapter,datehuedAdapter;
	
	
	/**
	 * Message codes for handler; SendAllData2Server sends the literals 1 and -1, so these values
	 * must stay equal to them.
	 */
	private static final int upServerSuc=1;
	private static final int upServerFail=-1;
	/**
	 * Created in initView, which runs inside onCreateView on the UI thread, so the upload
	 * callbacks post their toasts and table deletion back to that thread.
	 */
	Handler handler;
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_first, container, false);
		initView(view);
		viewPager.setAdapter(new HomeViewPagerAdater());
		// Each selection restyles the tab strip through tabOneClick, tabTwoClick or tabThreeClick
		// and shows exactly one toggle: tabPlaceHui on page 0, iv_setting on page 1, tabPlace on
		// page 2. Those methods call setCurrentItem with the page that is already current, which
		// ViewPager ignores, so the listener does not fire again.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				viewPagerIndex = position;
				switch (position) {
				case 0:
					tabOneClick();	
					tabPlaceHui.setVisibility(View.VISIBLE);
					tabPlace.setVisibility(View.GONE);
					iv_setting.setVisibility(View.GONE);
					// The first visit loads the month-grouped list for the current huiIndex
					// whatever hui_tab_by says; for example, the first swipe to page 0 with
					// huiIndex 1 runs getDaiHui.
					if (!isFirstHui) {
						switch (huiIndex) {
						case 1:
							getDaiHui();
							break;
						case 2:
							getYiHui();
							break;
						case 3:
							getYuQi();
							break;

						default:
							break;
						}
						isFirstHui = true;
					}
					break;
				case 1:
					tabPlaceHui.setVisibility(View.GONE);
					tabPlace.setVisibility(View.GONE);
					iv_setting.setVisibility(View.VISIBLE);
					tabTwoClick();
					break;
				case 2:
					tabThreeClick();
					tabPlaceHui.setVisibility(View.GONE);
					tabPlace.setVisibility(View.VISIBLE);
					iv_setting.setVisibility(View.GONE);
					// The same one-time load for page 2: investIndex 1 runs getHuingDateInvest and
					// investIndex 2 runs getHuedDateInvest.
					if (!isFirstTou) {
						switch (investIndex) {
						case 1:
							getHuingDateInvest();
							break;
						case 2:
							getHuedDateInvest();
							break;
						default:
							break;
						}
						isFirstTou = true;
					}
					break;
				default:
					break;
				}
				
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Opens on the middle page, which is view2, the summary layout.
		viewPager.setCurrentItem(1);
		// The greeting in goodmor_tv is set once per view creation, not on every resume.
		new DateUtil().setMorning(goodmor_tv);
		return view;
	}

	@SuppressLint("CutPasteId")
	private void initView(View view) {
		dialog_loading=new LoadingDialog3(getActivity());
		cuProDialog = new CustomProgressDialog(getActivity());
		// The bar and percentage text live inside the upload dialog, so onProgess in
		// SendAllData2Server can update them while it is shown.
		progressBar = (ProgressBar) cuProDialog.getmDialog().findViewById(
				R.id.custom_pro_bar);
		proTv = (TextView) cuProDialog.getmDialog().findViewById(R.id.pro_tv);
		// tab
		tabOne = (RelativeLayout) view.findViewById(R.id.tab_one);
		tabOne.setOnClickListener(this);
		tabTwo = (RelativeLayout) view.findViewById(R.id.tab_two);
		tabTwo.setOnClickListener(this);
		tabThree = (RelativeLayout) view.findViewById(R.id.tab_three);
		tabThree.setOnClickListener(this);
		huiKuanTv = (TextView) view.findViewById(R.id.huikuan);
		jiZhangTv = (TextView) view.findViewById(R.id.jizhang);
		touziTv = (TextView) view.findViewById(R.id.touzi);
		// viewpager
		viewPager = (ViewPager) view.findViewById(R.id.view_pager_home);
		touzi_tab_by=(TextView)view.findViewById(R.id.touzi_tab_by);
		hui_tab_by=(TextView)view.findViewById(R.id.hui_tab_by);
		iv_setting = (RelativeLayout) view.findViewById(R.id.iv_setting);
		iv_setting.setOnClickListener(this);
		// red_point is declared next to setPoint, which is the only place that changes its
		// visibility.
		red_point=(TextView)view.findViewById(R.id.red_point);
		// Inflated without a parent; the pager adapter adds and removes this view as page 0.
		View view1 = View.inflate(getActivity(), R.layout.huikuan_view, null);
		send_bt=(RelativeLayout) view.findViewById(R.id.send_bt);
		send_bt.setOnClickListener(this);
		tabPlace=(RelativeLayout)view.findViewById(R.id.tab_place);
		tabPlace.setOnClickListener(this);
		tabPlaceHui=(RelativeLayout)view.findViewById(R.id.tab_place_hui);
		tabPlaceHui.setOnClickListener(this);
		daihuiRe=(RelativeLayout)view1.findViewById(R.id.daihui_re);
		daihuiRe.setOnClickListener(this);
		daihuiTv=(TextView)view1.findViewById(R.id.daihuikuanxiang);
		cursor1=(ImageView)view1.findViewById(R.id.cursor1);
		yihuiRe=(RelativeLayout)view1.findViewById(R.id.yihui_re);
		yihuiRe.setOnClickListener(this);
		yihuiTv=(TextView)view1.findViewById(R.id.yihuikuanxiang);
		cursor2=(ImageView)view1.findViewById(R.id.cursor2);
		yuqiRe=(RelativeLayout)view1.findViewById(R.id.yuqi_re);
		yuqiRe.setOnClickListener(this);
		yuqiTv=(TextView)view1.findViewById(R.id.yuqikuanxiang);
		cursor3=(ImageView)view1.findViewById(R.id.cursor3);
		zongETitleTv=(TextView)view1.findViewById(R.id.zonge);
		benJinTitleTv=(TextView)view1.findViewById(R.id.benjin);
		liXiTitleTv=(TextView)view1.findViewById(R.id.lixi);
		//回款ListView
		huiListView=(ListView)view1.findViewById(R.id.hui_list_view);
		nodataLinearHui=(LinearLayout)view1.findViewById(R.id.nodataLinear);
		hui_place_title_lin=(LinearLayout)view1.findViewById(R.id.hui_place_title_lin);
		//记账
		View view2 = View.inflate(getActivity(), R.layout.jizhang_view, null);
		home_list_view = (MyListView) view2.findViewById(R.id.home_list);
		
		show1TitleTv = (TextView) view2.findViewById(R.id.show1_title);
		show2TitleTv = (TextView) view2.findViewById(R.id.show2_title);
		show3TitleTv = (TextView) view2.findViewById(R.id.show3_title);
		show1Tv = (AutoAjustSizeTextView) view2.findViewById(R.id.show1_content);
		show2Tv = (AutoAjustSizeTextView) view2.findViewById(R.id.show2_content);
		show3Tv = (AutoAjustSizeTextView) view2.findViewById(R.id.show3_content);
		
		perNianHuaTv = (TextView) view2.findViewById(R.id.per_nianhua);
		perNianHuaTv.setTypeface(CustomFont.getTypeFace());
		goodmor_tv=(TextView)view2.findViewById(R.id.goodmor_tv);
		//touzi
		View view3=View.inflate(getActivity(),R.layout.touzi_view,null);
		firstRe=(RelativeLayout)view3.findViewById(R.id.zhengzaihuikuan_re);
		firstRe.setOnClickListener(this);
		secondRe=(RelativeLayout)view3.findViewById(R.id.shoukuanwancheng_re);
		secondRe.setOnClickListener(this);
		zhengHuiKuanTv=(TextView)view3.findViewById(R.id.zhengzaihuikuan);
		wanChengTv=(TextView)view3.findViewById(R.id.shoukuanwancheng);
		touZiCur1=(ImageView)view3.findViewById(R.id.cursor1);
		touZiCur2=(ImageView)view3.findViewById(R.id.cursor2);
		investListView=(ListView)view3.findViewById(R.id.invest_list_view);
		paertHeaderLin=(LinearLayout)view3.findViewById(R.id.header_lin);
		benjinTitle=(TextView)view3.findViewById(R.id.benjinTitle);
		shouyiTitle=(TextView)view3.findViewById(R.id.shouyiTitle);
		nodataLinearTou=(LinearLayout)view3.findViewById(R.id.nodataLinear);
		// The order of viewList fixes the page indexes (0 is view1, 1 is view2, 2 is view3) that
		// onPageSelected and the tab click methods rely on.
		viewList = new ArrayList<View>();
		viewList.add(view1);
		viewList.add(view2);
		viewList.add(view3);
        //适配器初始化
		homeListAdapter=new HomeListAdapter(home_list,getActivity());
		home_list_view.setAdapter(homeListAdapter);
		// Every adapter is built once over its field list; refreshHui, refreshTouPlace and
		// refreshTouDate later decide which adapter each ListView shows.
		daihuiAdapter=new HuiKuanAdapter(daihuiList,getActivity());
		yihuiAdapter=new HuiKuanAdapter(yihuiList,getActivity());
		yuqiAdapter=new HuiKuanAdapter(yuqiList,getActivity());
		//按照平台分组回款适配器
		daihuiPlaceAdapter=new HuiKuanPlaceAdapter(daihuiPlaceList,getActivity(),0);
		yihuiPlaceAdapter=new HuiKuanPlaceAdapter(yihuiPlaceList,getActivity(),1);
		yuqiPlaceAdapter=new HuiKuanPlaceAdapter(yuqiPlaceList,getActivity(),-1);
		//投资 按照平台分组 适配器
		placeHuingAdapter=new InvestPlaceAdapter(placeHuingList,getActivity(),false);
		placeHuedAdapter=new InvestPlaceAdapter(placeHuedList,getActivity(),true);
		//按照时间分组 投资适配器
		datehuingAdapter=new InvestDateAdapter(dateHuingList,getActivity());
		datehuedAdapter=new InvestDateAdapter(dateHuedList,getActivity());
		// 回款列表点击事件
		huiListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {        
			Intent intent;
			/**
             * type:type表示是回款那种状态 0为待回 1为已回 -1位逾期
             * backDate:表示状态为 待回；已回；逾期哪一个列表月份
             */
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				intent = new Intent();
				// While the label reads "平台" the month-grouped lists are on screen, so the month
				// string (strftime '%Y-%m') opens NewHuiKuanJiHuaActivity; otherwise the platform
				// lists are shown and the place name opens HuiPlaceActivity.
				if (hui_tab_by.getText().equals("平台")) {
					intent.setClass(getActivity(), NewHuiKuanJiHuaActivity.class);
					switch (huiIndex) {
					case 1:
						intent.putExtra("type", 0);
						intent.putExtra("month_date", daihuiList.get(position)
								.getBackDate());
						break;
					case 2:
						intent.putExtra("type", 1);
						intent.putExtra("month_date", yihuiList.get(position)
								.getBackDate());
						break;
					case 3:
						intent.putExtra("type", -1);
						intent.putExtra("month_date", yuqiList.get(position)
								.getBackDate());
						break;

					// A huiIndex outside 1 to 3 starts the activity with no extras.
					default:
						break;
					}
				}else {
					intent.setClass(getActivity(), HuiPlaceActivity.class);
					switch (huiIndex) {
					case 1:
						intent.putExtra("type", 0);
						intent.putExtra("place", daihuiPlaceList.get(position)
								.getPlaceName());
						break;
					case 2:
						intent.putExtra("type", 1);
						intent.putExtra("place", yihuiPlaceList.get(position)
								.getPlaceName());
						break;
					case 3:
						intent.putExtra("type", -1);
						intent.putExtra("place", yuqiPlaceList.get(position)
								.getPlaceName());
						break;

					default:
						break;
					}
				}

				startActivity(intent);
			}
		});
		// 首页ListViewitem点击事件
		home_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					Intent intent;
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
											long id) {
						intent = new Intent();
						intent.putExtra("dateNumber", home_list.get(position).getId());
						int idNumber = home_list.get(position).getId();
						if (idNumber == 26) { // 本月投资
							intent.setClass(getActivity(), DateAloneActivity.class);
							intent.putExtra("all", true);
							intent.putExtra("date", DateUtil.getCurrentMonth());
						} else if (idNumber == 21) { // 本月待收点进去显示所有待收
							intent.setClass(getActivity(), NewHuiKuanJiHuaActivity.class);
							intent.putExtra("type", 0);
							intent.putExtra("month_date", DateUtil.getCurrentMonth());
						} else if (idNumber == 18 || idNumber == 19 || idNumber == 20) { // 即将待收这块去
							intent.setClass(getActivity(), DateHuiGropActivity.class);
						}  else {
							intent.setClass(getActivity(), ShouYiActivity.class);
						}
						startActivity(intent);
					}
				});
		// While touzi_tab_by reads "时间" the platform lists are shown (see tabInvestShowType), so
		// the row's place opens PlaceAloneActivity; otherwise its month opens DateAloneActivity.
		// The "huing" extra is added only for investIndex 1.
		investListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent=new Intent();
				if (touzi_tab_by.getText().equals("时间")) {
					intent.setClass(getActivity(),PlaceAloneActivity.class);
					if (investIndex==1) {
						intent.putExtra("placeName", placeHuingList.get(position).getPlace());
						intent.putExtra("huing", true);
					}else {
						intent.putExtra("placeName", placeHuedList.get(position).getPlace());
					}
				}else {
					intent.setClass(getActivity(), DateAloneActivity.class);
					if (investIndex==1) {
						intent.putExtra("date",dateHuingList.get(position).getBackDate());
						intent.putExtra("huing", true);
					}else {
						intent.putExtra("date", dateHuedList.get(position).getBackDate());
						
					}
				}
				startActivity(intent);
			}
		});
		// On success the local tables are deleted before setPoint runs, so the red dot reads the
		// table state after deletion; on failure only the toast and a recheck of the dot happen.
		handler=new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case upServerFail:
					ToastUtil.showMessage(getActivity(), "当前操作人数过多，请稍后再试~", false);
					setPoint();
					break;
				case upServerSuc:
					ToastUtil.showMessage(getActivity(), "数据已全部上传到云端~", false);
					QueryBySqlUtil.deleteAllTable(getActivity());
					setPoint();
					break;

				default:
					break;
				}
			}
			
		};
	}
	@Override
	public void onResume() {
		super.onResume();
		setPoint();
		setOnresumeRefresh();
		// wifi下有未上传数据时自动上传
		if (NetWorkUtil.isWifiConnected(getActivity())&&QueryBySqlUtil.isShowPoint(getActivity())) {
			Log.e("New_MainActivity", "wifi下自动上传");
			// Only onSuccess is overridden here. A reply whose "result" is "ok" deletes the local
			// tables and rechecks the dot; another result, or a JSONException (which getString
			// also throws when "result" is absent), leaves the tables as they were.
			AHttpClient.upLoadFileMethod(getActivity(), false, 0,
					new ResponseHandler(getActivity(), false) {

						@Override
						public void onSuccess(String response) {
							super.onSuccess(response);
							JSONObject jsonObject;
							try {
								jsonObject = new JSONObject(response);
								if (jsonObject.getString("result").equals("ok")) {
									Log.e("New_MainActivity", "自动上传成功");
									QueryBySqlUtil.deleteAllTable(getActivity());
									setPoint();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
		}
	}
	/**
	 * Reloads the header and the home list, then the current sub-list of page 0 and of page 2 in
	 * the grouping each label selects. Example: huiIndex 3 with hui_tab_by "时间" runs getYuQiPlace;
	 * investIndex 2 with touzi_tab_by "平台" runs getHuedDateInvest.
	 */
	private void setOnresumeRefresh() {
		getJiZhangData();
		switch (huiIndex) {
		case 1:
			if (hui_tab_by.getText().equals("平台")) {
				getDaiHui();
			}else {
				getDaiHuiPlace();
			}
			break;
		case 2:
			if (hui_tab_by.getText().equals("平台")) {
				getYiHui();
			}else {
				getYiHuiPlace();
			}
			break;
		case 3:
			if (hui_tab_by.getText().equals("平台")) {
				getYuQi();
			}else {
				getYuQiPlace();
			}
			break;
		default:
			break;
		}
		switch (investIndex) {
		case 1:
			if (touzi_tab_by.getText().equals("时间")) {
				getHuingPlaceInvest();
			}else {
				getHuingDateInvest();
			}
			break;
		case 2:
			if (touzi_tab_by.getText().equals("时间")) {
				getHuedPlaceInvest();
			}else {
				getHuedDateInvest();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Shown while QueryBySqlUtil.isShowPoint returns true; setPoint is called from onResume, from
	 * both handler branches, and after a successful automatic upload.
	 */
	TextView red_point;
	private void setPoint() {
		if (QueryBySqlUtil.isShowPoint(getActivity())) {
			red_point.setVisibility(View.VISIBLE);
		}else {
			red_point.setVisibility(View.GONE);
		}
	}
	long startTime;  
	long endTime;  
	@Override
	public void onClick(View v) {
		// A tap is dropped entirely when Tools.isFastDoubleClick returns true.
		if (!Tools.isFastDoubleClick()) {
			 switch (v.getId()) {
			case R.id.iv_setting:
				Intent intent=new Intent(getActivity(),HomeSettingActivity.class);
				startActivity(intent);
				break;
			case R.id.send_bt:
				// Without a network connection the send button only shows a toast and no upload is
				// attempted.
				if (!NetWorkUtil.isNetworkConnected(getActivity())) {
					ToastUtil.showMessage(getActivity(), "联网后享受数据云备份~", false);
					return;
				}
				SendAllData2Server();
				break;
			case R.id.tab_place:
				tabInvestShowType();
				break;
			case R.id.tab_place_hui:
				tabHuiPlace();
				break;
			case R.id.tab_one:
				tabOneClick();
				break;
			case R.id.tab_two:
				tabTwoClick();
				break;
			case R.id.tab_three:
				tabThreeClick();
				break;
			case R.id.daihui_re:
				daihuiClick();
				break;
			case R.id.yihui_re:
				yihuiClick();
				break;
			case R.id.yuqi_re:
				yuqiClick();
				break;
			case R.id.zhengzaihuikuan_re:
				// investIndex must be set before huingClick or huedClick, because
				// setOnresumeRefresh and the row click read it later; the repayment click methods
				// set huiIndex themselves.
				investIndex=1;
				huingClick();
				break;
			case R.id.shoukuanwancheng_re:
				investIndex=2;
				huedClick();
				break;
			default:
				break;
			}
		}
	}
	/**
	 * Swaps hui_tab_by between "时间" and "平台" and reloads the current huiIndex list in the new
	 * grouping; the title row hui_place_title_lin is visible only in month grouping. Trace: the
	 * label reads "时间" with huiIndex 1, so it becomes "平台", the title row appears, and getDaiHui
	 * runs.
	 */
	private void tabHuiPlace() {
		if (hui_tab_by.getText().equals("时间")) {
			hui_place_title_lin.setVisibility(View.VISIBLE);
			hui_tab_by.setText("平台");
			switch (huiIndex) {
			case 1:
				getDaiHui();
				break;
			case 2:
				getYiHui();
				break;
			case 3:
				getYuQi();
				break;
			default:
				break;
			}
		}else {
			hui_tab_by.setText("时间");
			hui_place_title_lin.setVisibility(View.GONE);
			switch (huiIndex) {
			case 1:
				getDaiHuiPlace();
				break;
			case 2:
				getYiHuiPlace();
				break;
			case 3:
				getYuQiPlace();
				break;
			default:
				break;
			}
		}

	}
	/**
	 * 逾期按照平台分组
	 */
	private void getYuQiPlace() {
		// Runs synchronously on the calling thread. For each saveonedto row that has at least one
		// state -1 row, it totals per_prize, real_get, princpal and the row count over those state
		// -1 rows, then sums those totals per place and looks up image_path in placedto by
		// place_name. Places are sorted ascending by prize+real+prin, smallest total first.
		startLoading();
		yuqiPlaceList.clear();
		try {
			// The HAVING test is true when a save_dto_id has any state -1 row: the CASE yields
			// that id for such rows and NULL otherwise, so the distinct count is 1. Example: one
			// id whose rows have states 0, -1 and -1 gives a count of 1 and is kept.
			String placeSql = "select (SELECT image_path FROM placedto WHERE place_name =H.place )as image_path, H.place,sum(H.p_yuqi_jl)as prize,sum(H.yuqi_lixi)as real,sum(H.yuqi_benjin)as prin,SUM(H.yuqi_qishu) from (select (select min(back_date) from calaccuraldto where save_dto_id=a.id and state=-1) as zuijin_riqi,(select sum(per_prize) from calaccuraldto where save_dto_id=a.id and state=-1) as p_yuqi_jl,(select sum(real_get) from calaccuraldto where save_dto_id=a.id and state=-1) as yuqi_lixi,(select sum(princpal) from calaccuraldto where save_dto_id=a.id and state=-1) as yuqi_benjin,(select count(*) from calaccuraldto where save_dto_id=a.id and state=-1) as yuqi_qishu,id,place,saveTime from  saveonedto as a  where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=-1 then  save_dto_id else null end)>0)) as H GROUP BY H.place ORDER BY prize+real+prin;";
			List<String[]> placeList=QueryBySqlUtil.getSumByCloum(placeSql, getActivity(),CalAccuralDTO.class).getResults();
			// Result columns 0 to 5 are image_path, place, prize, real, prin and the summed count;
			// reordering the SELECT means changing these indexes too. An empty or NULL cell leaves
			// that DTO field at its default.
			if (placeList!=null&&placeList.size()>0) {
				for (String[] strings : placeList) {
					HuiPlaceDTO placeDTO=new HuiPlaceDTO();
					if (strings.length>0) {
						if (!TextUtils.isEmpty(strings[0])) {
							placeDTO.setImagePath(strings[0]);
						}
						if (!TextUtils.isEmpty(strings[1])) {
							placeDTO.setPlaceName(strings[1]);
						}
						if (!TextUtils.isEmpty(strings[2])) {
							placeDTO.setPrize(Double.parseDouble(strings[2]));
						}
						if (!TextUtils.isEmpty(strings[3])) {
							placeDTO.setRealGet(Double.parseDouble(strings[3]));
						}
						if (!TextUtils.isEmpty(strings[4])) {
							placeDTO.setPrincpal(Double.parseDouble(strings[4]));
						}
						if (!TextUtils.isEmpty(strings[5])) {
							placeDTO.setCount(Integer.parseInt(strings[5]));
						}
					}
					yuqiPlaceList.add(placeDTO);
				}
			}
			refreshHui(yuqiPlaceAdapter, 3);
			endLoading();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 已回按照平台分组
	 */
	private void getYiHuiPlace() {
		// Same shape as getYuQiPlace, but states 1, 2 and 3 are taken together for both the
		// per-row totals and the HAVING test; places are again sorted ascending by their total.
		startLoading();
		yihuiPlaceList.clear();
		try {
			String placeSql = "select (SELECT image_path FROM placedto WHERE place_name =H.place )as image_path ,H.place,sum(H.p_yihui_jl)as prize,sum(H.yihui_lixi)as real,sum(H.yihui_benjin)as prin,SUM(H.yihui_qishu) from (select (select min(back_date) from calaccuraldto where save_dto_id=a.id and (state=1 or state=2 or state=3)) as zuijin_riqi,(select sum(per_prize) from calaccuraldto where save_dto_id=a.id and (state=1 or state=2 or state=3)) as p_yihui_jl,(select sum(real_get) from calaccuraldto where save_dto_id=a.id and (state=1 or state=2 or state=3)) as yihui_lixi,(select sum(princpal) from calaccuraldto where save_dto_id=a.id and (state=1 or state=2 or state=3)) as yihui_benjin,(select count(*) from calaccuraldto where save_dto_id=a.id and (state=1 or state=2 or state=3)) as yihui_qishu,id,place,saveTime from  saveonedto as a  where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=1 or state=2 or state=3) then  save_dto_id else null end)>0)) as H GROUP BY H.place ORDER BY prize+real+prin";
			List<String[]> placeList=QueryBySqlUtil.getSumByCloum(placeSql, getActivity(),CalAccuralDTO.class).getResults();
			if (placeList!=null&&placeList.size()>0) {
				for (String[] strings : placeList) {
					HuiPlaceDTO placeDTO=new HuiPlaceDTO();
					if (strings.length>0) {
						if (!TextUtils.isEmpty(strings[0])) {
							placeDTO.setImagePath(strings[0]);
						}
						if (!TextUtils.isEmpty(strings[1])) {
							placeDTO.setPlaceName(strings[1]);
						}
						if (!TextUtils.isEmpty(strings[2])) {
							placeDTO.setPrize(Double.parseDouble(strings[2]));
						}
						if (!TextUtils.isEmpty(strings[3])) {
							placeDTO.setRealGet(Double.parseDouble(strings[3]));
						}
						if (!TextUtils.isEmpty(strings[4])) {
							placeDTO.setPrincpal(Double.parseDouble(strings[4]));
						}
						if (!TextUtils.isEmpty(strings[5])) {
							placeDTO.setCount(Integer.parseInt(strings[5]));
						}
					}
					yihuiPlaceList.add(placeDTO);
				}
			}
			refreshHui(yihuiPlaceAdapter, 2);
			endLoading();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 待回按照平台分组
	 * 每个平台按待回总额从高到低排序
	 * */
	private void getDaiHuiPlace() {
		startLoading();
		daihuiPlaceList.clear();
		try {
			// Unlike the other two place queries, this one also returns a seventh column: the
			// earliest state 0 back_date per place, taken as the minimum of each saveonedto row's
			// own minimum. It is read at index 6 as LastDateStr.
			String placeSql="select (SELECT image_path FROM placedto WHERE place_name = H.place )as image_path, H.place,sum(H.p_daihui_jl)as prize,sum(H.daihui_lixi)as real,sum(H.daihui_benjin)as prin,SUM(H.daihui_qishu),min(zuijin_riqi) as  zuijin_riqi from (select (select min(back_date) from calaccuraldto where save_dto_id=a.id and state=0) as zuijin_riqi,(select sum(per_prize) from calaccuraldto where save_dto_id=a.id and state=0) as p_daihui_jl,(select sum(real_get) from calaccuraldto where save_dto_id=a.id and state=0) as daihui_lixi,(select sum(princpal) from calaccuraldto where save_dto_id=a.id and state=0) as daihui_benjin,(select count(*) from calaccuraldto where save_dto_id=a.id and state=0) as daihui_qishu,id,place,saveTime,(ifnull((CASE WHEN bid_prize_back_type=0 and (strftime('%s','saveTime')>strftime('%s','now','localtime')) THEN (invest_value*bid_prize)/100   ELSE 0 END),0)+ifnull((case when (strftime('%s','saveTime')>strftime('%s','now','localtime')) then (re_bid_prize*invest_value)/100 else 0 end),0)+ifnull((CASE WHEN extr_prize_back_type=0  and (strftime('%s','saveTime')>strftime('%s','now','localtime')) THEN extr_prize ELSE 0 END),0)) as  t_daishou_jl from  saveonedto as a  where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0)) as H GROUP BY H.place ORDER BY prize+real+prin DESC";
			List<String[]> placeList=QueryBySqlUtil.getSumByCloum(placeSql, getActivity(),CalAccuralDTO.class).getResults();
			if (placeList!=null&&placeList.size()>0) {
				for (String[] strings : placeList) {
					HuiPlaceDTO placeDTO=new HuiPlaceDTO();
					if (strings.length>0) {
						if (!TextUtils.isEmpty(strings[0])) {
							placeDTO.setImagePath(strings[0]);
						}
						if (!TextUtils.isEmpty(strings[1])) {
							placeDTO.setPlaceName(strings[1]);
						}
						if (!TextUtils.isEmpty(strings[2])) {
							placeDTO.setPrize(Double.parseDouble(strings[2]));
						}
						if (!TextUtils.isEmpty(strings[3])) {
							placeDTO.setRealGet(Double.parseDouble(strings[3]));
						}
						if (!TextUtils.isEmpty(strings[4])) {
							placeDTO.setPrincpal(Double.parseDouble(strings[4]));
						}
						if (!TextUtils.isEmpty(strings[5])) {
							placeDTO.setCount(Integer.parseInt(strings[5]));
						}
						if (!TextUtils.isEmpty(strings[6])) {
							placeDTO.setLastDateStr(strings[6]);
						}
					}
					daihuiPlaceList.add(placeDTO);
				}
			}
			refreshHui(daihuiPlaceAdapter, 1);
			endLoading();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 在投点击事件
	 */
	private void huingClick() {
		// Highlights the first investment sub-tab and loads it in the grouping chosen by
		// touzi_tab_by; investIndex has already been set by onClick.
		zhengHuiKuanTv.setTextColor(getResources().getColor(R.color.shenhuang));
		wanChengTv.setTextColor(getResources().getColor(R.color.sixblack));
		touZiCur1.setVisibility(View.VISIBLE);
		touZiCur2.setVisibility(View.GONE);
		if (touzi_tab_by.getText().equals("时间")) {
			getHuingPlaceInvest();
		} else {
			getHuingDateInvest();
		}
	}
	/**
	 * 已经回款完成
	 */
	private void huedClick() {
		// Highlights the second investment sub-tab and loads the completed lists in the current
		// grouping.
		zhengHuiKuanTv.setTextColor(getResources().getColor(R.color.sixblack));
		wanChengTv.setTextColor(getResources().getColor(R.color.shenhuang));
		touZiCur1.setVisibility(View.GONE);
		touZiCur2.setVisibility(View.VISIBLE);
		if (touzi_tab_by.getText().equals("时间")) {
			getHuedPlaceInvest();
		}else {
			getHuedDateInvest();
		}
	}
	/**
	 * 在投 按照平台投资
	 */
	private void getHuingPlaceInvest() {
		// Per-place view over saveonedto rows that still have a state 0 or -1 row, joined to all
		// of their calaccuraldto rows as a. The month header paertHeaderLin belongs to the month
		// grouping only, so it is hidden here.
		paertHeaderLin.setVisibility(View.GONE);
		new AsyncTask<Void, Void, Void>(){

			List<InvestPlaceDTO> rows = new ArrayList<InvestPlaceDTO>();
			@Override
			protected Void doInBackground(Void... params) {
				// The rows are read into a local list on the background thread. onPostExecute then
				// swaps them into the list and attaches the adapter on the UI thread.
				try {
					// Places are ordered by the received-row share, backCount over allCount;
					// multiplying both by 0.1 turns the division real in SQLite. Example: 3 of 12
					// rows received gives 0.3/1.2 = 0.25, where plain integer division of 3 by 12
					// would give 0.
					String huingPlaceInvestSql="select "
							 +"count(case when state=1 OR state=2 or state=3 then  id else null end)as backCount,"
							 +"count(*)as allCount,"
							 +"(select sum(round(invest_value,2)) from (select * from  saveonedto  where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0  Or state=-1) then  save_dto_id else null end)>0))  as S  where s.place=a.place)as sum_invest,"
							 +"(select sum(invest_value*real_year_rate)/sum(invest_value) from (select * from  saveonedto where id in (select save_dto_id as ds from  calaccuraldto  group by save_dto_id having count(distinct case when (state=0  Or state=-1) then  save_dto_id else null end)>0))  as S where s.place=a.place) as jiaquan,"
							 +"sum(case  when (state=0 Or state =-1) then per_prize+real_get else 0 end),"
							 +"place,"
							 +"count(distinct save_dto_id),"
							 +"sum( case when (state=0  Or state=-1) then princpal else 0 end),"
							 +"(SELECT  image_path from placedto WHERE placedto.place_name = place),"
							 +"(select sum(case when bid_prize_back_type=0 then (invest_value*bid_prize)/100 else 0 end)+sum ((re_bid_prize*invest_value)/100)+sum(case when extr_prize_back_type=0 then extr_prize else 0 end)+sum(damage_money)-sum(transfer_pay) from (select * from  saveonedto where id  in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)>0))  as S where  s.place=a.place) AS tb_jl "
							 +"from  (select l.*,H.place,H.saveTime,H.invest_value from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by  save_dto_id having count(distinct case when (state=0  Or state=-1) then  save_dto_id else null end)>0)) as H inner join (select * from  calaccuraldto  where save_dto_id in  (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0   Or state=-1) then  save_dto_id else null end)>0)) as L ON  H.id=L.save_dto_id) as a group by a.place ORDER BY  (backCount*0.1)/(allCount*0.1) DESC";
					List<String[]> huingPlaces=QueryBySqlUtil.getSumByCloum(huingPlaceInvestSql, getActivity(),CalAccuralDTO.class).getResults();
					if (huingPlaces!=null&&huingPlaces.size()>0) {
						for (String[] strings : huingPlaces) {
							InvestPlaceDTO investPlaceDTO=new InvestPlaceDTO();
							// Columns 0 to 9 are backCount, allCount, sum_invest (each
							// invest_value rounded to 2 places), jiaquan, pending
							// per_prize+real_get, place, distinct save_dto_id count, pending
							// princpal, image_path and tb_jl.
							if (strings.length>0) {
								if (!TextUtils.isEmpty(strings[0])) {
									investPlaceDTO.setNotChildCount(Integer.parseInt(strings[0]));
								}
								if (!TextUtils.isEmpty(strings[1])) {
									investPlaceDTO.setAllChildCount(Integer.parseInt(strings[1]));
								}
								if (!TextUtils.isEmpty(strings[2])) {
									investPlaceDTO.setInvestSum(Double.parseDouble(strings[2]));
								}
								if (!TextUtils.isEmpty(strings[3])) {
									// jiaquan is a rate weighted by amount:
									// sum(invest_value*real_year_rate)/sum(invest_value). Example:
									// 2000 at 10 and 6000 at 6 gives (20000+36000)/8000 = 7.
									investPlaceDTO.setJiaquanRate(Double.parseDouble(strings[3]));
								}
								if (!TextUtils.isEmpty(strings[4])) {
									investPlaceDTO.setRealGet(Double.parseDouble(strings[4]));
								}
								if (!TextUtils.isEmpty(strings[5])) {
									investPlaceDTO.setPlace(strings[5]);
								}
								if (!TextUtils.isEmpty(strings[6])) {
									investPlaceDTO.setCount(Integer.parseInt(strings[6]));
								}
								if (!TextUtils.isEmpty(strings[7])) {
									investPlaceDTO.setPrincpal(Double.parseDouble(strings[7]));
								}
								if (!TextUtils.isEmpty(strings[8])) {
									investPlaceDTO.setImagePath(strings[8]);
								}
								if (!TextUtils.isEmpty(strings[9])) {
									// tb_jl adds invest_value*bid_prize/100 where
									// bid_prize_back_type is 0, re_bid_prize*invest_value/100,
									// extr_prize where extr_prize_back_type is 0, and
									// damage_money, then subtracts transfer_pay. Example: 10000
									// with bid_prize 1, re_bid_prize 0.5, extr_prize 20,
									// damage_money 0 and transfer_pay 5 gives 100+50+20+0-5 = 165.
									investPlaceDTO.setDaiShouTouBiaoPrize(Double.parseDouble(strings[9]));
								}
							}
							rows.add(investPlaceDTO);
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				return null;
			}
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				startLoading();
			}
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				placeHuingList.clear();
				placeHuingList.addAll(rows);
				// refreshTouPlace decides the empty view from placeHuingList.size(), so the list
				// must be refilled before it is called.
				refreshTouPlace(placeHuingAdapter, 1);
				endLoading();
			}
		}.execute();
	}
	/**
	 * 获取已经回款的按照平台 投资
	 */
	private void getHuedPlaceInvest(){
		// Same background and UI split as getHuingPlaceInvest, over saveonedto rows that have no
		// state 0 or -1 row left. A saveonedto row with no calaccuraldto rows at all appears in
		// neither investment list.
		paertHeaderLin.setVisibility(View.GONE);
		new AsyncTask<Void, Void,Void>(){

			
			List<InvestPlaceDTO> rows = new ArrayList<InvestPlaceDTO>();
			@Override
			protected Void doInBackground(Void... params) {
				try {
					// The HAVING ... = 0 test keeps a save_dto_id whose rows all have other
					// states. Example: states 1, 2 and 3 give a distinct count of 0 and are kept.
					// Places are sorted by sum_invest, largest first, and sum_invest is not
					// rounded per row here.
					String huedPlaceInvestSql="select "
							   +"count(case when state=1 OR state=2 or state=3 then  id else null end),"
							   +"count(*),"
							   +"(select sum(case when bid_prize_back_type=0 then (invest_value*bid_prize)/100 else 0 end)+sum((re_bid_prize*invest_value)/100)+sum(case when extr_prize_back_type=0 then extr_prize else 0 end)+sum(damage_money)-sum(transfer_pay) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)=0))  as S where s.place=a.place) AS duliu,"
							   +"(select sum(invest_value) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)=0))  as S where s.place=a.place) as sum_invest,"
							   +"(select sum(invest_value*real_year_rate)/sum(invest_value) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)=0))  as S where s.place=a.place) as jiaquan,"
							   +"sum(case when state=1 or state=2 or state=3  then per_prize+real_get else 0 end),"
							   +"place,"
							   +"count(distinct save_dto_id),"
							   +"sum(case when state=1 or state=2 or state=3 then princpal else 0 end),"
							   +"(SELECT  image_path from placedto WHERE placedto.place_name = place) "
							   +"from  (select l.*,H.place,H.saveTime,H.invest_value from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)=0)) as H inner join (select * from  calaccuraldto  where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id"
							   +" having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)=0)) as L ON H.id=L.save_dto_id) as a group by a.place ORDER BY sum_invest DESC";
					List<String[]> huedPlaces=QueryBySqlUtil.getSumByCloum(huedPlaceInvestSql, getActivity(),CalAccuralDTO.class).getResults();
					if (huedPlaces!=null&&huedPlaces.size()>0) {
						for (String[] strings : huedPlaces) {
							InvestPlaceDTO investPlaceDTO=new InvestPlaceDTO();
							if (strings.length>0) {
								// Ten columns, with the bonus total (duliu, same formula as tb_jl)
								// third, at index 2, stored through setTiqian; every later column
								// shifts by one compared with the pending query.
								if (!TextUtils.isEmpty(strings[0])) {
									investPlaceDTO.setNotChildCount(Integer.parseInt(strings[0]));
								}
								if (!TextUtils.isEmpty(strings[1])) {
									investPlaceDTO.setAllChildCount(Integer.parseInt(strings[1]));
								}
								if (!TextUtils.isEmpty(strings[2])) {
									investPlaceDTO.setTiqian(Double.parseDouble(strings[2]));
								}
								if (!TextUtils.isEmpty(strings[3])) {
									investPlaceDTO.setInvestSum(Double.parseDouble(strings[3]));
								}
								if (!TextUtils.isEmpty(strings[4])) {
									investPlaceDTO.setJiaquanRate(Double.parseDouble(strings[4]));
								}
								if (!TextUtils.isEmpty(strings[5])) {
									investPlaceDTO.setRealGet(Double.parseDouble(strings[5]));
								}
								if (!TextUtils.isEmpty(strings[6])) {
									investPlaceDTO.setPlace(strings[6]);
								}
								if (!TextUtils.isEmpty(strings[7])) {
									investPlaceDTO.setCount(Integer.parseInt(strings[7]));
								}
								if (!TextUtils.isEmpty(strings[8])) {
									investPlaceDTO.setPrincpal(Double.parseDouble(strings[8]));
								}
								if (!TextUtils.isEmpty(strings[9])) {
									investPlaceDTO.setImagePath(strings[9]);
								}
							}
							rows.add(investPlaceDTO);
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				return null;
			}
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				startLoading();
			}
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				placeHuedList.clear();
				placeHuedList.addAll(rows);
				refreshTouPlace(placeHuedAdapter, 2);
				endLoading();
			}
			
		}.execute();
		
	}
	/**
	 * 在投 按照投资时间
	 */
	private void getHuingDateInvest(){
		// Runs synchronously on the calling thread, unlike the place variants. It groups pending
		// saveonedto rows and their calaccuraldto rows by the month of saveTime, newest first, and
		// shows the month header row.
		paertHeaderLin.setVisibility(View.VISIBLE);
        startLoading();
        dateHuingList.clear();
       try {
		   // Column 3 sums invest_value of the pending saveonedto rows saved in the same month.
		   // Column 7 counts bonuses only for rows whose saveTime is still later than now, and
		   // IFNULL turns a month without such rows into 0.
		   String huingSql = "select strftime('%Y-%m',saveTime) as t,"
				   			 + "count(case when state=1 OR state=2 or state=3 then  id else null end),"
                             + "count(*),"
                             +"(select sum(invest_value) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)>0))  as S where strftime('%Y-%m',s.saveTime)=strftime('%Y-%m',a.saveTime)),"
                             + "sum(case when (state=0 Or state=-1) then per_prize+real_get else 0 end),"
                             + "count(distinct save_dto_id),"
                             + "sum( case when (state=0 Or state=-1) then princpal else 0 end) as dai_benjin,"
                             + "ifnull((select sum(case when bid_prize_back_type=0 then (invest_value*bid_prize)/100 else 0 end)+sum((re_bid_prize*invest_value)/100)+sum(case when extr_prize_back_type=0 then extr_prize else 0 end)+sum(damage_money)-sum(transfer_pay) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)>0))  as S where strftime('%Y-%m',s.saveTime)=strftime('%Y-%m',a.saveTime) and strftime('%s',s.saveTime)>strftime('%s','now','localtime') ),0) AS tb_jl "
                             + "from  (select l.*,H.place,H.saveTime from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)>0)) as H inner join (select * from  calaccuraldto  where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)>0)) as L ON H.id=L.save_dto_id) as a group by strftime('%Y-%m',saveTime) ORDER BY t DESC";
		   List<String[]> huingDats=QueryBySqlUtil.getSumByCloum(huingSql, getActivity(),CalAccuralDTO.class).getResults();
		   if (huingDats!=null&&huingDats.size()>0 ) {
			   for (String[] str : huingDats) {
				   InvestDateDTO investDateDTO=new InvestDateDTO();
				   if (str.length>0) {
					   if (!TextUtils.isEmpty(str[0])) {
						   investDateDTO.setBackDate(str[0]);
					   }
					   if (!TextUtils.isEmpty(str[1])) {
						   investDateDTO.setBackChildCount(Integer.parseInt(str[1]));
					   }
					   if (!TextUtils.isEmpty(str[2])) {
						   investDateDTO.setAllChildCount(Integer.parseInt(str[2]));
					   }
					   if (!TextUtils.isEmpty(str[3])) {
						   investDateDTO.setInvestValue(Double.parseDouble(str[3]));
					   }
					   if (!TextUtils.isEmpty(str[4])) {
						   investDateDTO.setRealGet(Double.parseDouble(str[4]));
					   }
					   if (!TextUtils.isEmpty(str[5])) {
						   investDateDTO.setCount(Integer.parseInt(str[5]));
					   }
					   if (!TextUtils.isEmpty(str[6])) {
						   investDateDTO.setPrincpal(Double.parseDouble(str[6]));
					   }
					   if (!TextUtils.isEmpty(str[7])) {
						   investDateDTO.setDaiShouTouBiaoPrize(Double.parseDouble(str[7]));
					   }
				   }
				   dateHuingList.add(investDateDTO);
			   }
		   }
	} catch (SQLException e) {
		e.printStackTrace();
	}
       // dateHuingList was cleared before the try, so after an SQLException the adapter shows an
       // empty list and the no-data view appears.
       refreshTouDate(datehuingAdapter, 1);
       endLoading();
	}
	/**
	 * 已收完成 按照投资时间
	 */
	private void getHuedDateInvest(){
		// Month grouping over completed saveonedto rows, newest first; column 7 totals the bonuses
		// with no time condition and is stored through setTiqian.
		paertHeaderLin.setVisibility(View.VISIBLE);
        dateHuedList.clear();
		try {
			String huedSql = "select strftime('%Y-%m',saveTime) as t,"
					+ "count(case when state=1 OR state=2 or state=3 then  id else null end),"
					+ "count(*),"
					+ "(select sum(invest_value) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)=0))  as S where strftime('%Y-%m',s.saveTime)=strftime('%Y-%m',a.saveTime)),"
					+ "sum(case when state=1 or state=2 or state=3  then per_prize+real_get else 0 end),"
					+ "count(distinct save_dto_id),"
					+ "sum( case when state=1 or state=2 or state=3 then princpal else 0 end) as dai_benjin,"
					+ "(select sum(case when bid_prize_back_type=0 then (invest_value*bid_prize)/100 else 0 end)+sum((re_bid_prize*invest_value)/100)+sum(case when extr_prize_back_type=0 then extr_prize else 0 end)+sum(damage_money)-sum(transfer_pay) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)=0))  as S where strftime('%Y-%m',s.saveTime)=strftime('%Y-%m',a.saveTime)) AS duliu "
					+ "from  (select l.*,H.place,H.saveTime from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)=0)) as H inner join (select * from  calaccuraldto  where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state=-1) then  save_dto_id else null end)=0)) as L ON H.id=L.save_dto_id) as a group by strftime('%Y-%m',saveTime) ORDER BY t DESC";
			List<String[]> huedgDats=QueryBySqlUtil.getSumByCloum(huedSql, getActivity(),CalAccuralDTO.class).getResults();
			if (huedgDats!=null&&huedgDats.size()>0 ) {
				for (String[] str : huedgDats) {
					InvestDateDTO investDateDTO=new InvestDateDTO();
					if (str.length>0) {
						if (!TextUtils.isEmpty(str[0])) {
							investDateDTO.setBackDate(str[0]);
						}
						if (!TextUtils.isEmpty(str[1])) {
							investDateDTO.setBackChildCount(Integer.parseInt(str[1]));
						}
						if (!TextUtils.isEmpty(str[2])) {
							investDateDTO.setAllChildCount(Integer.parseInt(str[2]));
						}
						if (!TextUtils.isEmpty(str[3])) {
							investDateDTO.setInvestValue(Double.parseDouble(str[3]));
						}
						if (!TextUtils.isEmpty(str[4])) {
							investDateDTO.setRealGet(Double.parseDouble(str[4]));
						}
						if (!TextUtils.isEmpty(str[5])) {
							investDateDTO.setCount(Integer.parseInt(str[5]));
						}
						if (!TextUtils.isEmpty(str[6])) {
							investDateDTO.setPrincpal(Double.parseDouble(str[6]));
						}
						if (!TextUtils.isEmpty(str[7])) {
							investDateDTO.setTiqian(Double.parseDouble(str[7]));
						}
					}
					dateHuedList.add(investDateDTO);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Runs even when the query threw, showing the list as it stands after the clear above.
		refreshTouDate(datehuedAdapter, 2);
		endLoading();
	}
	/**
	 * 切换平台/时间 对应显示的投资模式
	 */
	private void tabInvestShowType() {
		// Swaps touzi_tab_by between "时间" and "平台" and reloads the current investIndex list in the
		// new grouping. Trace: the label reads "时间" with investIndex 2, so it becomes "平台" and
		// getHuedDateInvest loads the month grouping.
		if (touzi_tab_by.getText().equals("时间")) {
			touzi_tab_by.setText("平台");
			switch (investIndex) {
			case 1:
				getHuingDateInvest();
				break;
			case 2:
				getHuedDateInvest();
				break;
			default:
				break;
			}
		}else {
			touzi_tab_by.setText("时间");
			switch (investIndex) {
			case 1:
				getHuingPlaceInvest();
				break;
			case 2:
				getHuedPlaceInvest();
				break;
			default:
				break;
			}
		}
	}
	/**
	 * 获取首页历史数据的地方
	 */
	private void getJiZhangData() {
		// Both steps run synchronously on the UI thread, header first.
		getHeaderData();// 获取头部数据
		getHomeListData();// 获取列表数据
	}
	
	private void getDaiHui() {
		// Groups state '0' calaccuraldto rows by the month of back_date, oldest first. Each amount
		// is rounded to 2 places before summing: three rows of 33.333 give 99.99, not the 100.00
		// that rounding the total 99.999 would give.
		startLoading();
		daihuiList.clear();
		try {
			String daihuikuanxiangSql = "select strftime('%Y-%m',back_date)as y_m, "
					+ "count(id), "  // 回款条数count
					+ "sum(round(princpal,2)+round(real_get,2)) ," // sum
					+ "sum(round(princpal,2)),"// 回款本金
					+ "sum(round(real_get,2))," // 回款收益
					+ "sum(round(per_prize,2)) "// 回款奖励
					+ "from calaccuraldto WHERE state = '0' group by y_m ORDER BY y_m";
			// Columns 0 to 5 are month, row count, principal plus real_get, principal, real_get
			// and per_prize, in the order of the setters below.
			List<String[]> daihuis = QueryBySqlUtil.getSumByCloum(daihuikuanxiangSql,
					getActivity(), CalAccuralDTO.class).getResults();
			if (daihuis != null && daihuis.size() > 0) {
				for (String[] str : daihuis) {
					HuiKuanDTO brower = new HuiKuanDTO();
					if (str.length > 0) {
						if (!TextUtils.isEmpty(str[0])) {
							brower.setBackDate(str[0]);
						}
						if (!TextUtils.isEmpty(str[1])) {
							brower.setCount(Integer.parseInt(str[1]));
						}
						if (!TextUtils.isEmpty(str[2])) {
							brower.setSum(Double.parseDouble(str[2]));
						}
						if (!TextUtils.isEmpty(str[3])) {
							brower.setPrincpal(Double.parseDouble(str[3]));
						}
						if (!TextUtils.isEmpty(str[4])) {
							brower.setRealGet(Double.parseDouble(str[4]));
						}
						if (!TextUtils.isEmpty(str[5])) {
							brower.setPerPrize(Double.parseDouble(str[5]));
						}
					}
					daihuiList.add(brower);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		refreshHui(daihuiAdapter, 1);
		endLoading();
	}
     /**
      * 
      * @param adapter
      * @param adapterType 1待回 2已回 3逾期
      */
	private void refreshHui(BaseAdapter adapter,int adapterType){
		// Setting the adapter each time lets one ListView switch between month and platform
		// adapters, and it resets the scroll position. For types 1 to 3 the empty view follows
		// the given adapter's rows, month or platform alike, and any other type hides it.
		huiListView.setAdapter(adapter);
		switch (adapterType) {
		case 1:
			if (adapter.getCount() == 0) {
				nodataLinearHui.setVisibility(View.VISIBLE);
			} else {
				nodataLinearHui.setVisibility(View.GONE);
			}
			break;
		case 2:
			if (adapter.getCount() == 0) {
				nodataLinearHui.setVisibility(View.VISIBLE);
			} else {
				nodataLinearHui.setVisibility(View.GONE);
			}
			break;
		case 3:
			if (adapter.getCount() == 0) {
				nodataLinearHui.setVisibility(View.VISIBLE);
			} else {
				nodataLinearHui.setVisibility(View.GONE);
			}
			break;

		default:
			nodataLinearHui.setVisibility(View.GONE);
			break;
		}
	}
	/**
	 * Unlike refreshHui, the empty view follows the size of placeHuingList or placeHuedList rather
	 * than the adapter's count, and any other type leaves its visibility as it was.
	 */
	private void refreshTouPlace(InvestPlaceAdapter adapter,int adapterType){
		investListView.setAdapter(adapter);
		switch (adapterType) {
		case 1:
			if (placeHuingList.size() == 0) {
				nodataLinearTou.setVisibility(View.VISIBLE);
			} else {
				nodataLinearTou.setVisibility(View.GONE);
			}
			break;
		case 2:
			if (placeHuedList.size() == 0) {
				nodataLinearTou.setVisibility(View.VISIBLE);
			} else {
				nodataLinearTou.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Besides swapping the adapter, it rewrites the two column titles in view3's header to the
	 * pending or completed wording before deciding the empty view from the matching list.
	 */
	private void refreshTouDate(InvestDateAdapter adapter,int adapterType){
		investListView.setAdapter(adapter);
		switch (adapterType) {
		case 1:
			benjinTitle.setText("待收本金");
			shouyiTitle.setText("待收收益");
			if (dateHuingList.size() == 0) {
				nodataLinearTou.setVisibility(View.VISIBLE);
			} else {
				nodataLinearTou.setVisibility(View.GONE);
			}
			break;
		case 2:
			benjinTitle.setText("已收本金");
			shouyiTitle.setText("已收收益");
			if (dateHuedList.size() == 0) {
				nodataLinearTou.setVisibility(View.VISIBLE);
			} else {
				nodataLinearTou.setVisibility(View.GONE);
			}
			break;
           default:
        	   break;
		}
	}

	private void getYiHui() {
		// Queries calaccuraldto rows in states 1, 2 and 3 by the month of back_date, newest first,
		// on a background thread, and swaps the rows into yihuiList on the UI thread.
		new AsyncTask<Void,Void,Void>(){

			List<HuiKuanDTO> rows = new ArrayList<HuiKuanDTO>();
			@Override
			protected Void doInBackground(Void... params) {
				try {
					// Column 2 sums unrounded princpal+real_get while columns 3 and 4 round each
					// row, so the total can differ in the last cent from column 3 plus column 4.
					String yihuikuanxiangSql = "select strftime('%Y-%m',back_date)as y_m, count(id), sum(princpal+real_get) ,sum(round(princpal,2) ),sum(round(real_get,2)),sum(round(per_prize,2)) from calaccuraldto WHERE (state = '1' Or state='2' Or state='3') group by y_m ORDER BY y_m DESC";
					List<String[]> yihuis = QueryBySqlUtil.getSumByCloum(yihuikuanxiangSql, getActivity(), CalAccuralDTO.class).getResults();
					if (yihuis != null && yihuis.size() > 0) {
						for (String[] str : yihuis) {
							HuiKuanDTO brower = new HuiKuanDTO();
							if (str.length > 0) {
								if (!TextUtils.isEmpty(str[0])) {
									brower.setBackDate(str[0]);
								}
								if (!TextUtils.isEmpty(str[1])) {
									brower.setCount(Integer.parseInt(str[1]));
								}
								if (!TextUtils.isEmpty(str[2])) {
									brower.setSum(Double.parseDouble(str[2]));
								}
								if (!TextUtils.isEmpty(str[3])) {
									brower.setPrincpal(Double.parseDouble(str[3]));
								}
								if (!TextUtils.isEmpty(str[4])) {
									brower.setRealGet(Double.parseDouble(str[4]));
								}
								if (!TextUtils.isEmpty(str[5])) {
									brower.setPerPrize(Double.parseDouble(str[5]));
								}
							}
							rows.add(brower);
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				return null;
			}
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				startLoading();
			}
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				yihuiList.clear();
				yihuiList.addAll(rows);
				refreshHui(yihuiAdapter, 2);
				endLoading();
			}
			
		}.execute();
		
	}

	private void getYuQi() {
// Background query over state '-1' rows by the month of back_date, oldest first, with the same six
// columns as getYiHui and the same unrounded total in column 2.
new AsyncTask<Void, Void,Void>(){
		   List<HuiKuanDTO> rows = new ArrayList<HuiKuanDTO>();
		   @Override
			protected Void doInBackground(Void... params) {
			try {
				String yuqikuanxiangSql = "select strftime('%Y-%m',back_date)as y_m, count(id), sum(princpal+real_get) ,sum(round(princpal,2)),sum(round(real_get,2)),sum(round(per_prize,2))from calaccuraldto WHERE state = '-1' group by y_m ORDER BY y_m";
				List<String[]> yuqis = QueryBySqlUtil.getSumByCloum(yuqikuanxiangSql,
						getActivity(), CalAccuralDTO.class).getResults();
				if (yuqis != null && yuqis.size() > 0) {
					for (String[] str : yuqis) {
						HuiKuanDTO brower = new HuiKuanDTO();
						if (str.length > 0) {
							if (!TextUtils.isEmpty(str[0])) {
								brower.setBackDate(str[0]);
							}
							if (!TextUtils.isEmpty(str[1])) {
								brower.setCount(Integer.parseInt(str[1]));
							}
							if (!TextUtils.isEmpty(str[2])) {
								brower.setSum(Double.parseDouble(str[2]));
							}
							if (!TextUtils.isEmpty(str[3])) {
								brower.setPrincpal(Double.parseDouble(str[3]));
							}
							if (!TextUtils.isEmpty(str[4])) {
								brower.setRealGet(Double.parseDouble(str[4]));
							}
							if (!TextUtils.isEmpty(str[5])) {
								brower.setPerPrize(Double.parseDouble(str[5]));
							}
						}
						rows.add(brower);
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
				return null;
			}
		   @Override
			protected void onPreExecute() {
				super.onPreExecute();
				startLoading();
			}
		   @Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			yuqiList.clear();
			yuqiList.addAll(rows);
			refreshHui(yuqiAdapter, 3);
			endLoading();
		}
		   
		}.execute();
		
		
	}
	/**
	 * 获取首页显示的切换项目
	 */
	private void setHeaderShowType() {
		// Reads the "save1" setting through ShareHomeUtil and uses its first three entries as
		// header codes; the list must hold at least three entries or get throws
		// IndexOutOfBoundsException.
		ShareHomeUtil shareHomeUtil = new ShareHomeUtil();
		HomeSettingDTO dto1 = shareHomeUtil.getSaveDTO("save1");
		
		List<Integer> save1 = dto1.list;
		show1Number = save1.get(0);
		show2Number = save1.get(1);
		show3Number = save1.get(2);
		array = SortUtil.sortThree(show1Number, show2Number, show3Number);
	}

	/**
	 * 获取首页显示的头部数据与titile
	 */
	private void getHeaderData() {
		// setHeaderShowType must run first because it fills array, which the three calls below
		// read.
		setHeaderShowType();
		setHeaderShowContent(show1TitleTv, show1Tv, array[0]);
		setHeaderShowContent(show2TitleTv, show2Tv, array[1]);
		setHeaderShowContent(show3TitleTv, show3Tv, array[2]);
		// 得到年化收益率
		calYearPer(getActivity());

	}

	/**
	 * 设置首页显示头部的title和对应的值
	 * 
	 * @param title
	 * @param content
	 * @param showType
	 */
	private void setHeaderShowContent(TextView title,AutoAjustSizeTextView content, int showType) {
		// Runs one single-row query per code from 10 to 17. Column 0 is the count appended to the
		// title with "期" (or "笔" for code 13), and column 1 is the amount; a NULL amount shows
		// "0.00". homeSwitch, true when unset, chooses the animated display. Any other code leaves
		// title and content unchanged.
		boolean homeSwitch = YuMiTouShouApplication.getInstance().sharereferences.getBoolean("homeSwitch", true);
		switch (showType) {
		case 10:// 待收本金
			try {
				// The princpal>0 filter drops zero-principal rows from both the count and the sum.
				String daishouBenjinSql = "SELECT count(id),sum(princpal) FROM calaccuraldto where state = '0' AND princpal>0 ";
				List<String[]> resultList = QueryBySqlUtil.getSumByCloum(
						daishouBenjinSql, getActivity(), CalAccuralDTO.class)
						.getResults();
				// Amounts are parsed with Float.parseFloat, which keeps about seven significant
				// digits, so 12345678.91 is displayed from 12345679.
				if (resultList != null && resultList.size() > 0) {
					title.setText("待收本金(元) "+ resultList.get(0)[0]+ "期");
					if (resultList.get(0)[1] != null) {
						if (homeSwitch) {
							content.showNumberWithAnimation( Float.parseFloat(resultList.get(0)[1]));
						}else {
							content.setNumber( Float.parseFloat(resultList.get(0)[1]));
						}
					} else {
						content.setText("0.00" );
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		case 11:// 待收收益
			try {
				// Adds real_get+per_prize of all state 0 rows to the bonuses of saveonedto rows
				// whose start_time is still ahead of now. Only the bonus part is IFNULL-wrapped,
				// so with no state 0 rows the sum is NULL and "0.00" is shown.
				String daishouLiXiSql = "SELECT (select count(id) from calaccuraldto where state=0) AS qishu,(select sum(real_get+per_prize)  as mq_sy from calaccuraldto where state=0)+IFNULL((select (sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100) + sum(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END)) as daishou_total from saveonedto where strftime('%s','now','localtime')<strftime('%s',start_time)),0)  ";
				List<String[]> resultList = QueryBySqlUtil.getSumByCloum(daishouLiXiSql, getActivity(), CalAccuralDTO.class).getResults();
				if (resultList != null && resultList.size() > 0) {
					title.setText("待收收益(元) "+ resultList.get(0)[0]+ "期");
					if (resultList.get(0)[1] != null) {
						if (homeSwitch) {
							content.showNumberWithAnimation( Float.parseFloat(resultList.get(0)[1]));
						}else {
							content.setNumber( Float.parseFloat(resultList.get(0)[1]));
						}
						
					} else {
						content.setText("0.00" );
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		break;
		case 12:// 已收收益
			try {
				// Bonuses, damage_money and transfer_pay are taken from every saveonedto row
				// whose start_time has come. To them is added interest plus prize of installments
				// in state 1, 2 or 3.
				String yishouLiXiSql = "select "
										+ "(select count(id)  as qishu from calaccuraldto where (state=1 or state=2 or state=3)) as qishu,"
										+ "((select (sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100) + sum(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) +sum(damage_money)-sum(transfer_pay)) as jyb_total from saveonedto where strftime('%s','now','localtime')>=strftime('%s',start_time))+(select sum(real_get+per_prize)  as mq_sy from calaccuraldto where (state=1 or state=2 or state=3))) as zonge"; 
			List<String[]> resultList = QueryBySqlUtil.getSumByCloum(
					yishouLiXiSql, getActivity(),CalAccuralDTO.class).getResults();
			if (resultList != null && resultList.size() > 0) {
			title.setText("已收收益(元) "	+ resultList.get(0)[0] + "期");
				if (resultList.get(0)[1] != null) {
					if (homeSwitch) {
						content.showNumberWithAnimation(Float.parseFloat(resultList.get(0)[1]));
					}else {
						content.setNumber(Float.parseFloat(resultList.get(0)[1]));
					}
				} else {
					content.setText("0.00" );
				}
			}
			} catch (SQLException e) {
			e.printStackTrace();
			}
		  break;
		case 13:// 投资总额
			try {
				// Counts and sums every saveonedto row, whatever the state of its calaccuraldto
				// rows.
				String touZiZongESql = "SELECT count(id),sum(invest_value) FROM saveonedto";
				List<String[]> resultList = QueryBySqlUtil.getSumByCloum(
						touZiZongESql, getActivity(), CalAccuralDTO.class)
						.getResults();
				if (resultList != null && resultList.size() > 0) {
					title.setText("投资总额(元) "+ resultList.get(0)[0]+ "笔");
					if (resultList.get(0)[1] != null) {
						if (homeSwitch) {
							content.showNumberWithAnimation(Float.parseFloat(resultList.get(0)[1]));
						}else {
							content.setNumber(Float.parseFloat(resultList.get(0)[1]));
						}
					} else {
						content.setText("0.00" );
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		case 14:// 待收总额
			try {
				// Same as code 11 with princpal added to each state 0 row, so the same NULL case
				// applies when there are no state 0 rows.
				String daiShouZongESql = "SELECT (select count(id) from calaccuraldto where state=0) AS qishu,((select sum ( real_get + princpal +per_prize )  as mq_sy from calaccuraldto where state=0)+IFNULL((select (sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100) + sum(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END)) as daishou_total from saveonedto where strftime('%s','now','localtime')<strftime('%s',start_time)),0)) AS total";
				List<String[]> resultList = QueryBySqlUtil.getSumByCloum(
						daiShouZongESql, getActivity(), CalAccuralDTO.class)
						.getResults();
				if (resultList != null && resultList.size() > 0) {
					title.setText("待收总额(元) " + resultList.get(0)[0]+ "期");
					if (resultList.get(0)[1] != null) {
						if (homeSwitch) {
							content.showNumberWithAnimation(Float.parseFloat(resultList.get(0)[1]));
						}else {
							content.setNumber(Float.parseFloat(resultList.get(0)[1]));
						}
					} else {
						content.setText("0.00" );
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		case 15:// 已收总额
			try {
				// Same construction as code 12 with princpal added to the received rows; neither
				// part is IFNULL-wrapped, so if either side finds no rows the result is NULL and
				// "0.00" is shown.
				String yiShouZongESql = "select "
										+ "(select count(id)  as qishu from calaccuraldto where (state=1 or state=2 or state=3)) as qishu,"
										+"((select (sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100) + sum(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) +sum(damage_money)-sum(transfer_pay)) as jyb_total from saveonedto where strftime('%s','now','localtime')>=strftime('%s',start_time))+(select sum(real_get+princpal+per_prize)  as mq_sy from calaccuraldto where (state=1 or state=2 or state=3))) as zonge"; 
				List<String[]> resultList = QueryBySqlUtil.getSumByCloum(
						yiShouZongESql, getActivity(),CalAccuralDTO.class).getResults();
				if (resultList != null && resultList.size() > 0) {
				title.setText("已收总额(元) "	+ resultList.get(0)[0] + "期");
					if (resultList.get(0)[1] != null) {
						if (homeSwitch) {
							content.showNumberWithAnimation(Float.parseFloat(resultList.get(0)[1]));
						}else {
							content.setNumber(Float.parseFloat(resultList.get(0)[1]));
						}
					} else {
						content.setText("0.00" );
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		case 16:// 已收本金
			try {
				// Each principal is rounded to 2 places before summing, and zero-principal rows
				// are left out of the count.
				String yiShouBenjinESql = "SELECT count(id), sum(round(princpal,2) )  from calaccuraldto WHERE (state = '1'  Or state='2' Or state='3')And princpal>0";
				List<String[]> resultList = QueryBySqlUtil.getSumByCloum(
						yiShouBenjinESql, getActivity(), CalAccuralDTO.class)
						.getResults();
				if (resultList != null && resultList.size() > 0) {
					title.setText("已收本金 (元) "+ resultList.get(0)[0]+ "期 ");
					if (resultList.get(0)[1] != null) {
						if (homeSwitch) {
							content.showNumberWithAnimation( Float.parseFloat(resultList.get(0)[1]));
						}else {
							content.setNumber( Float.parseFloat(resultList.get(0)[1]));
						}
					} else {
						content.setText( "0.00");
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		case 17:// 已收奖励
			try {
				// Only one column comes back, so the title carries no installment count and the
				// value is read from index 0. per_prize is summed over installments in state 1, 2
				// or 3, and bonuses count once start_time has passed.
				String yiShouJiangliESql = "select "
										+ "(select "
										+ "(IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN"
										+ " (invest_value*bid_prize)/100 ELSE 0 END),0)"
										+ "+IFNULL(SUM(CASE WHEN extr_prize_back_type=0 THEN"
										+ " extr_prize ELSE 0 END),0)"
										+ "+IFNULL(SUM((re_bid_prize*invest_value)/100),0)"
										+ ") AS jyb_jl from saveonedto where strftime('%s','now','localtime')>=strftime('%s',start_time))+(select IFNULL(sum(per_prize),0) as jl from calaccuraldto where (state=1 or state=2 or state=3)) as jl";
				List<String[]> resultList = QueryBySqlUtil.getSumByCloum(
						yiShouJiangliESql, getActivity(), CalAccuralDTO.class)
						.getResults();
				if (resultList != null && resultList.size() > 0) {
					title.setText("已收奖励(元)");
					if (resultList.get(0)[0] != null) {
						if (homeSwitch) {
							content.showNumberWithAnimation( Float.parseFloat(resultList.get(0)[0]));
						}else {
							content.setNumber( Float.parseFloat(resultList.get(0)[0]));
						}
					} else {
						content.setText("0.00" );
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	// 得到年化收益率
	public void calYearPer(Context context) {
		// Shows the weighted mean of real_year_rate over all saveonedto rows, weighted by
		// invest_value: each row adds invest_value/total*rate. A NULL or empty total shows "0.00".
		// A row with an empty rate adds 0 but its amount still counts in the total.
		String daiShouInvestSumSql = "select sum(invest_value) from saveonedto";
		GenericRawResults<String[]> genericRawResultInvestSum = QueryBySqlUtil.getSumByCloum(daiShouInvestSumSql,
				getActivity(), SaveOneDTO.class);
		double allInvestValue, everyYearPer = 0, yearPer = 0;
		try {
			String investSum = genericRawResultInvestSum.getResults().get(0)[0];
			if (!TextUtils.isEmpty(investSum)) {
				allInvestValue = Double.parseDouble(investSum);
				String selectPerSql = "SELECT real_year_rate,  invest_value from saveonedto ";
				List<String[]> everyInvest = QueryBySqlUtil.getSumByCloum(
						selectPerSql, getActivity(), SaveOneDTO.class)
						.getResults();
				if (everyInvest != null && everyInvest.size() > 0) {
					for (String[] str : everyInvest) {
						double real = 0;
						if (!TextUtils.isEmpty(str[0])) {
							real = Double.parseDouble(str[0]);
						}
						// Example: 1000 at 0.10 and 3000 at 0.06 with a total of 4000 gives
						// 0.25*0.10 + 0.75*0.06 = 0.07, displayed after multiplying by 100 as 7 in
						// the application's number format.
						everyYearPer = (Double.parseDouble(str[1])
								/ allInvestValue * real);
						yearPer += everyYearPer;
					}
					perNianHuaTv.setText(new StringBuilder().append(
							YuMiTouShouApplication.getInstance().getMyformat()
									.format(yearPer * 100)).toString());
				} else {
					perNianHuaTv.setText("0.00" );
				}
			} else {
				perNianHuaTv.setText("0.00");
			}
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}

	// 设置homeListView
	private void getHomeListData() {
		// Rebuilds home_list from the ids in the "save2" setting; each known id from 18 to 26 adds
		// one HomeListDTO, and unknown ids add nothing. The try is inside the loop, so an
		// SQLException skips only that one row.
		startLoading();
		home_list.clear();
		HomeListDTO homeDto;
		// 设置homelistview显示内容
		ShareHomeUtil utils2 = new ShareHomeUtil();
		dto2 = utils2.getSaveDTO("save2");
		// Sorting makes the home rows follow ascending item id (18 to 26), not the order in which
		// the settings were saved.
		Collections.sort(dto2.list);
		for (Integer in : dto2.list) {
			try {
			switch (in) {
			case 18:
				// Takes every state '0' row with back_date up to today's formatted date, so
				// earlier rows still in state 0 are counted too. count(id) always returns a
				// number, which is why index 0 is parsed without a check.
				String toadaySql = "SELECT  count(id) ,sum(princpal),sum(real_get),sum(per_prize) from calaccuraldto WHERE back_date <='"+ Tools.DataFormat(DateUtil.getToaday()) +"' And state = '0'";
				homeDto = new HomeListDTO();
				homeDto.setId(18);
				List<String[]> toadayList=QueryBySqlUtil.getSumByCloum(toadaySql, getActivity(), CalAccuralDTO.class).getResults(); 
				if (toadayList!=null&&toadayList.size()>0) {
					homeDto.setCount(Integer.parseInt(toadayList.get(0)[0]));
					if (!TextUtils.isEmpty(toadayList.get(0)[1])) {
						homeDto.setBenjin(Double.parseDouble(toadayList.get(0)[1]));
					}
					if (!TextUtils.isEmpty(toadayList.get(0)[2])) {
						homeDto.setLixi(Double.parseDouble(toadayList.get(0)[2]));
					}
					if (!TextUtils.isEmpty(toadayList.get(0)[3])) {
						homeDto.setPrtPrize(Double.parseDouble(toadayList.get(0)[3]));
					}
				}
				home_list.add(homeDto);
				break;
			case 19:// 最近7天待收
				// 7*24*3600 = 604800 seconds. A back_date qualifies from today's midnight up to
				// 604800 seconds after the current instant. Both are taken in local time. The subquery
				// adds the platform bonuses of investments whose start_time falls in the same
				// window; they are read as column 4.
				String jin7daishouSql = "SELECT  count(id) ,sum(princpal),sum(real_get),sum(per_prize),"
						+ "(SELECT sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100"
						+ " ELSE 0 END)+sum(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END)"
						+ "+sum((re_bid_prize*invest_value)/100)as pt_daishou from saveonedto"
						+ " WHERE  strftime('%s',start_time)- strftime('%s','now','localtime')<=7*24*3600 and"
						+ " strftime('%s',start_time)- strftime('%s',date('now','localtime'))>=0    ) from calaccuraldto"
						+ " WHERE strftime('%s',back_date)- strftime('%s','now','localtime')<=7*24*3600 and"
						+ " strftime('%s',back_date)- strftime('%s',date('now','localtime'))>=0 And state = '0'";
				Log.e("JiZhang", "jin7daishouSql->"+jin7daishouSql);
				homeDto = new HomeListDTO();
				homeDto.setId(19);
				List<String[]> jin7List=QueryBySqlUtil.getSumByCloum(jin7daishouSql, getActivity(), CalAccuralDTO.class).getResults(); 
				if (jin7List!=null&&jin7List.size()>0) {
					homeDto.setCount(Integer.parseInt(jin7List.get(0)[0]));
					if (!TextUtils.isEmpty(jin7List.get(0)[1])) {
						homeDto.setBenjin(Double.parseDouble(jin7List.get(0)[1]));
					}
					if (!TextUtils.isEmpty(jin7List.get(0)[2])) {
						homeDto.setLixi(Double.parseDouble(jin7List.get(0)[2]));
					}
					if (!TextUtils.isEmpty(jin7List.get(0)[3])) {
						homeDto.setPrtPrize(Double.parseDouble(jin7List.get(0)[3]));
					}
					if (!TextUtils.isEmpty(jin7List.get(0)[4])) {
						homeDto.setPtShouYi(Double.parseDouble(jin7List.get(0)[4]));
					}
				}
				home_list.add(homeDto);
				break;
			case 20:// 最近30天待收
				// Same window shape as code 19, with 30*24*3600 = 2592000 seconds in place of
				// 604800.
				String jin30daishouSql = "SELECT  count(id) ,sum(princpal),sum(real_get),sum(per_prize),"
						+ "(SELECT sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100"
						+ " ELSE 0 END)+sum(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END)"
						+ "+sum((re_bid_prize*invest_value)/100)as pt_daishou from saveonedto"
						+ " WHERE  strftime('%s',start_time)- strftime('%s','now','localtime')<=30*24*3600 and"
						+ " strftime('%s',start_time)- strftime('%s',date('now','localtime'))>=0    ) from calaccuraldto"
						+ " WHERE strftime('%s',back_date)- strftime('%s','now','localtime')<=30*24*3600 and"
						+ " strftime('%s',back_date)- strftime('%s',date('now','localtime'))>=0 And state = '0'";
				homeDto = new HomeListDTO();
				homeDto.setId(20);
				List<String[]> jin30List=QueryBySqlUtil.getSumByCloum(jin30daishouSql, getActivity(), CalAccuralDTO.class).getResults(); 
				if (jin30List!=null&&jin30List.size()>0) {
					homeDto.setCount(Integer.parseInt(jin30List.get(0)[0]));
					if (!TextUtils.isEmpty(jin30List.get(0)[1])) {
						homeDto.setBenjin(Double.parseDouble(jin30List.get(0)[1]));
					}
					if (!TextUtils.isEmpty(jin30List.get(0)[2])) {
						homeDto.setLixi(Double.parseDouble(jin30List.get(0)[2]));
					}
					if (!TextUtils.isEmpty(jin30List.get(0)[3])) {
						homeDto.setPrtPrize(Double.parseDouble(jin30List.get(0)[3]));
					}
					if (!TextUtils.isEmpty(jin30List.get(0)[4])) {
						homeDto.setPtShouYi(Double.parseDouble(jin30List.get(0)[4]));
					}
				}
				home_list.add(homeDto);
				break;
			case 21:// 本月待收
				// The window runs from the first day of the current month to date('now','localtime','start of
				// month','+1 month','-1 day'), the month's last calendar day (the 30th in a 30-day
				// month).
				String benyuedaishouSql = "SELECT  count(id) ,sum(princpal),sum(real_get),sum(per_prize),"
						+ "(SELECT sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100"
						+ " ELSE 0 END)+sum(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END)"
						+ "+sum((re_bid_prize*invest_value)/100)as pt_daishou from saveonedto"
						+" WHERE  strftime('%s',start_time)>=strftime('%s',date('now','localtime','start of month')) and"
						+" strftime('%s',start_time)<=strftime('%s',date('now','localtime','start of month','+1 month','-1 day'))"
						+"  ) from calaccuraldto WHERE strftime('%s',back_date)>=strftime('%s',date('now','localtime','start of month')) and"
						+" strftime('%s',back_date)<=strftime('%s',date('now','localtime','start of month','+1 month','-1 day'))"
						+" And state = '0'";
				Log.e("JiZhang", "benyuedaishouSql->"+benyuedaishouSql);
				homeDto = new HomeListDTO();
				homeDto.setId(21);
				List<String[]> bySumByCloum=QueryBySqlUtil.getSumByCloum(benyuedaishouSql, getActivity(), CalAccuralDTO.class).getResults(); 
				if (bySumByCloum!=null&&bySumByCloum.size()>0) {
					homeDto.setCount(Integer.parseInt(bySumByCloum.get(0)[0]));
					if (!TextUtils.isEmpty(bySumByCloum.get(0)[1])) {
						homeDto.setBenjin(Double.parseDouble(bySumByCloum.get(0)[1]));
					}
					if (!TextUtils.isEmpty(bySumByCloum.get(0)[2])) {
						homeDto.setLixi(Double.parseDouble(bySumByCloum.get(0)[2]));
					}
					if (!TextUtils.isEmpty(bySumByCloum.get(0)[3])) {
						homeDto.setPrtPrize(Double.parseDouble(bySumByCloum.get(0)[3]));
					}
				}
				home_list.add(homeDto);
				break;
			case 22:// 今日收益
				// start_time and back_date are compared with "=" against
				// strftime('%Y-%m-%d','now','localtime'). They only match when stored as bare "YYYY-MM-DD"
				// text, and today is the local date. Both columns are IFNULL-wrapped, so the row always
				// carries two numbers.
				String newJInRiShouYi = "select (select (IFNULL(sum(CASE WHEN bid_prize_back_type=0"
						+ " THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL("
						+ "SUM(CASE WHEN extr_prize_back_type=0 THEN extr_prize"
						+ " ELSE 0 END),0)+IFNULL(SUM((re_bid_prize*invest_value)/100),0)"
						+ ") AS jyb_jl from saveonedto where start_time=strftime('%Y-%m-%d','now','localtime'))+"
						+ "(select  IFNULL(sum(per_prize),0) as jl from calaccuraldto where "
						+ "back_date=strftime('%Y-%m-%d','now','localtime')"
						+ " AND (state = 1 Or state = 2 Or state = 3)) as jl,"
						+ "(select IFNULL(sum(real_get),0)  as lixi from calaccuraldto "
						+ "where back_date=strftime('%Y-%m-%d','now','localtime')AND (state = 1 Or "
						+ "state = 2 Or state = 3) )as lixi";
				Log.e("JiZhang", "jinrishouyiSql->"+newJInRiShouYi);
				homeDto = new HomeListDTO();
				homeDto.setId(22);
				List<String[]> sumByCloum=QueryBySqlUtil.getSumByCloum(newJInRiShouYi, getActivity(), CalAccuralDTO.class).getResults(); 
				if (sumByCloum!=null&&sumByCloum.size()>0) {
					if (!TextUtils.isEmpty(sumByCloum.get(0)[0]))
					homeDto.setJiangli(Double.parseDouble(sumByCloum.get(0)[0]));
					if (!TextUtils.isEmpty(sumByCloum.get(0)[1]))
					homeDto.setLixi(Double.parseDouble(sumByCloum.get(0)[1]));
				}
				home_list.add(homeDto);
				break;
			case 23:// 最近7天收益
				// Windows are measured back from now. The bonus part takes start_time at most
				// 604800 seconds before now and not after today's midnight. The per_prize part
				// takes back_date from midnight minus 604800 up to midnight, inclusive. real_get
				// uses strict less-than, so a back_date exactly seven days before midnight counts
				// for the prize but not for the interest. HomeUtil.HomeData fills the DTO from
				// this query.
				String sql7 = "select"
						+ " ((select (IFNULL(sum(CASE WHEN bid_prize_back_type=0"
						+ " THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL("
						+ "SUM(CASE WHEN extr_prize_back_type=0 THEN extr_prize"
						+ " ELSE 0 END),0)+IFNULL(SUM((re_bid_prize*invest_value)/100),0)"
						+ ") AS jyb_jl from saveonedto where strftime('%s','now','localtime')-strftime('%s',start_time)<=7*24*3600"
						+" and strftime('%s',date('now','localtime'))-strftime('%s',start_time)>=0)+(select IFNULL(sum(per_prize),0)"
						+"  as jl from calaccuraldto where strftime('%s',date('now','localtime'))-strftime('%s',back_date)<=7*24*3600 and strftime('%s',date('now','localtime'))"
						+"-strftime('%s',back_date)>=0  AND (state=1 Or state=2 Or  state=3 ) )) as jl,"
						+ "(select ifnull(sum(real_get),0) as lixi from calaccuraldto where "
						+ "strftime('%s',date('now','localtime'))-strftime('%s',back_date)<7*24*3600 and "
						+"strftime('%s',date('now','localtime'))-strftime('%s',back_date)>=0  AND"
						+" (state=1 Or state=2 Or  state=3 ))as lixi";
				homeDto = new HomeListDTO();
				homeDto.setId(23);
				
				home_list.add(new HomeUtil(getActivity()).HomeData(homeDto,sql7));
				break;
			case 24:// 最近30天收益
				// Same shape as code 23 with 2592000 seconds, except that the per_prize upper
				// distance is measured from now rather than from today's midnight.
				String sql30 = "select"
						+ " ((select (IFNULL(sum(CASE WHEN bid_prize_back_type=0"
						+ " THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL("
						+ "SUM(CASE WHEN extr_prize_back_type=0 THEN extr_prize"
						+ " ELSE 0 END),0)+IFNULL(SUM((re_bid_prize*invest_value)/100),0)"
						+ ") AS jyb_jl from saveonedto where strftime('%s','now','localtime')-strftime('%s',start_time)<=30*24*3600"
						+" and strftime('%s',date('now','localtime'))-strftime('%s',start_time)>=0)+(select IFNULL(sum(per_prize),0)"
						+" as jl from calaccuraldto where strftime('%s','now','localtime')-strftime('%s',back_date)<=30*24*3600 and strftime('%s',date('now','localtime'))"
						+"-strftime('%s',back_date)>=0 AND (state=1 Or state = 2 Or state = 3 ))) as jl,"
						+"(select IFNULL(sum(real_get),0)  as lixi from calaccuraldto where strftime('%s',date('now','localtime'))-strftime('%s'"
						+",back_date)<30*24*3600 and strftime('%s',date('now','localtime'))-strftime('%s',back_date)>=0  AND"
						+"( state=1 Or state = 2 Or state = 3)) as lixi";
				homeDto = new HomeListDTO();
				homeDto.setId(24);
				home_list.add(new HomeUtil(getActivity()).HomeData(homeDto,sql30));
				break;
			case 25:// 本月收益
				// The three windows differ: bonuses take start_time anywhere in the current month,
				// per_prize takes back_date from the first of the month up to today, and real_get
				// takes back_date across the whole month. Both columns are IFNULL-wrapped.
				String benyueshouyiSql="select  ((select (IFNULL(sum(CASE WHEN bid_prize_back_type=0"
						+" THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL("
						+"SUM(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0"
						+" END),0)+IFNULL(SUM((re_bid_prize*invest_value)/100),0)"
						+") AS jyb_jl from saveonedto where strftime('%s',start_time)>=strftime('%s',date('now','localtime'"
						+",'start of month')) and strftime('%s',start_time)<=strftime('%s',date('now','localtime','start of month',"
						+"'+1 month','-1 day')))+(select  IFNULL(sum(per_prize),0) as jl from calaccuraldto where "
						+"strftime('%s',back_date)>=strftime('%s',date('now','localtime','start of month')) and" 
						+" strftime('%s',back_date)<=strftime('%s',date('now','localtime')) AND (state =1 Or state=2 Or state=3) )) as jl,"
						+"(select IFNULL( sum(real_get),0) as lixi from calaccuraldto where strftime('%s',back_date)"
						+">=strftime('%s',date('now','localtime','start of month')) and strftime('%s',back_date)<=strftime"
						+"('%s',date('now','localtime','start of month','+1 month','-1 day')) AND (state =1 Or state=2 Or state=3) )"
						+"as lixi";
				Log.e("JiZhang", "benyueshouyiSql->"+benyueshouyiSql);
				homeDto=new HomeListDTO();
				homeDto.setId(25);
				List<String[]> list=QueryBySqlUtil.getSumByCloum(benyueshouyiSql, getActivity(), CalAccuralDTO.class).getResults(); 
				if (list!=null&&list.size()>0) {
					if (!TextUtils.isEmpty(list.get(0)[0]))
					homeDto.setJiangli(Double.parseDouble(list.get(0)[0]));
					if (!TextUtils.isEmpty(list.get(0)[1]))
					homeDto.setLixi(Double.parseDouble(list.get(0)[1]));
				}
				home_list.add(homeDto);
				break;
			case 26:// 本月投资
				// SQLite accepts the '1 month' modifier without a plus sign. The upper bound is
				// midnight of the month's last day, so if saveTime carries a time of day, entries
				// after that midnight fall outside; with no matching rows the NULL sum leaves
				// benyueInvest at its default.
				String benyuetouziSql = "select sum(" + "invest_value)" +
						" from saveonedto where strftime('%s',date('now','localtime','start of month'))"
					+" <= strftime('%s',saveTime) and strftime('%s',saveTime)<=strftime('%s',"
					+"date('now','localtime','start of month','1 month','-1 day'));";
				Log.e("JiZhang", "benyuedaishouSql->"+benyuetouziSql);
				homeDto = new HomeListDTO();
				homeDto.setId(26);
				List<String[]> temps = QueryBySqlUtil.getSumByCloum(benyuetouziSql, getActivity(), CalAccuralDTO.class).getResults(); 
				if (temps!=null&&temps.size()>0&&!TextUtils.isEmpty(temps.get(0)[0])) {
					homeDto.setBenyueInvest(Double.parseDouble(temps.get(0)[0]));
				}
				home_list.add(homeDto);
				break;

			default:
				break;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		}
		// The adapter is notified once, after every configured row has been added.
		homeListAdapter.notifyDataSetChanged();
		endLoading();
	}
	// 切换回款状态tab
	private void daihuiClick() {
		// huiIndex is set before the load because setOnresumeRefresh and the row click read it
		// later. The three sub-tab methods differ only in the index, the highlighted tab, the
		// column titles and the query pair they choose from.
		huiIndex=1;
		daihuiTv.setTextColor(getResources().getColor(R.color.shenhuang));
		cursor1.setVisibility(View.VISIBLE);
		yihuiTv.setTextColor(getResources().getColor(R.color.sixblack));
		cursor2.setVisibility(View.GONE);
		yuqiTv.setTextColor(getResources().getColor(R.color.sixblack));
		cursor3.setVisibility(View.GONE);
		zongETitleTv.setText("待回总额");
		benJinTitleTv.setText("待回本金");
		liXiTitleTv.setText("待回收益");
		if (hui_tab_by.getText().equals("平台")) {
			getDaiHui();
		}else {
			getDaiHuiPlace();
		}
	}

	private void yihuiClick() {
		huiIndex=2;
		daihuiTv.setTextColor(getResources().getColor(R.color.sixblack));
		cursor1.setVisibility(View.GONE);
		yihuiTv.setTextColor(getResources().getColor(R.color.shenhuang));
		cursor2.setVisibility(View.VISIBLE);
		yuqiTv.setTextColor(getResources().getColor(R.color.sixblack));
		cursor3.setVisibility(View.GONE);
		zongETitleTv.setText("已回总额");
		benJinTitleTv.setText("已回本金");
		liXiTitleTv.setText("已回收益");
		if (hui_tab_by.getText().equals("平台")) {
			getYiHui();
		}else {
			getYiHuiPlace();
		}
	}

	private void yuqiClick() {
		huiIndex=3;
		daihuiTv.setTextColor(getResources().getColor(R.color.sixblack));
		cursor1.setVisibility(View.GONE);
		yihuiTv.setTextColor(getResources().getColor(R.color.sixblack));
		cursor2.setVisibility(View.GONE);
		yuqiTv.setTextColor(getResources().getColor(R.color.shenhuang));
		cursor3.setVisibility(View.VISIBLE);
		zongETitleTv.setText("逾期总额");
		benJinTitleTv.setText("逾期本金");
		liXiTitleTv.setText("逾期收益");
		if (hui_tab_by.getText().equals("平台")) {
			getYuQi();
		}else {
			getYuQiPlace();
		}
	}

	private void tabOneClick() {
		// When the page actually changes, setCurrentItem raises onPageSelected, which calls this
		// method again (a no-op on the pager) and switches the toggle buttons, so a tab tap ends
		// up on the same path as a swipe.
		viewPager.setCurrentItem(0);
		huiKuanTv.setTextColor(Color.WHITE);
		jiZhangTv.setTextColor(getResources().getColor(R.color.sixblack));
		touziTv.setTextColor(getResources().getColor(R.color.sixblack));
		tabOne.setBackgroundResource(R.drawable.huikuan_bc);
		tabThree.setBackgroundResource(R.drawable.touzi_bc_em);
		tabTwo.setBackgroundResource(R.drawable.jizhang_bc_em);
	}

	private void tabTwoClick() {
		// Selects page 1 and restyles the tab strip; no data is loaded here because onResume keeps
		// page 1's figures current.
		viewPager.setCurrentItem(1);
		jiZhangTv.setTextColor(Color.WHITE);
		huiKuanTv.setTextColor(getResources().getColor(R.color.sixblack));
		touziTv.setTextColor(getResources().getColor(R.color.sixblack));
		tabTwo.setBackgroundResource(R.drawable.jiazhang_bc);
		tabThree.setBackgroundResource(R.drawable.touzi_bc_em);
		tabOne.setBackgroundResource(R.drawable.huikuan_bc_em);
	}

	private void tabThreeClick() {
		// Selects page 2; the listener then performs the one-time investment load if it has not
		// run yet.
		viewPager.setCurrentItem(2);
		touziTv.setTextColor(Color.WHITE);
		huiKuanTv.setTextColor(getResources().getColor(R.color.sixblack));
		jiZhangTv.setTextColor(getResources().getColor(R.color.sixblack));
		tabThree.setBackgroundResource(R.drawable.touzi_bc);
		tabOne.setBackgroundResource(R.drawable.huikuan_bc_em);
		tabTwo.setBackgroundResource(R.drawable.jizhang_bc_em);
	}

	/**
	 * 将手机数据上传到服务器
	 */
	private void SendAllData2Server() {
		// onStart shows cuProDialog, onProgess moves its bar, and onFinish dismisses it. An "ok"
		// result posts upServerSuc and onFailure posts upServerFail. Any other result posts
		// nothing, so only the dialog closes.
		AHttpClient.upLoadFileMethod(getActivity(), true, 0,
				new ResponseHandler(getActivity(), false) {
					@Override
					public void onSuccess(String response) {
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(response);
							if (jsonObject.getString("result").equals("ok")) {// 成功
								handler.sendEmptyMessage(1);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onStart() {
						cuProDialog.show();
					}

					@Override
					public void onFailure(Throwable e, String response) {
						handler.sendEmptyMessage(-1);
					}

					@Override
					public void onFinish() {
						super.onFinish();
						cuProDialog.dismiss();
					}

					@Override
					public void onProgess(final int progress) {
						// Progress is capped for display: a reported 130 shows a full bar and
						// "100%".
						if (progress >= 100) {
							progressBar.setProgress(100);
							proTv.setText("100%");
						} else {
							progressBar.setProgress(progress);
							proTv.setText(new StringBuilder().append(progress)
									.append("%").toString());
						}
					}
				});
	}

	/**
	 * Serves the three views built once in initView. instantiateItem adds the same View object
	 * back each time, so a page's lists and text survive being removed and re-added.
	 * isViewFromObject compares by identity because the view itself is the page key, and
	 * POSITION_NONE makes every page count as changed when the adapter is notified.
	 */
	class HomeViewPagerAdater extends PagerAdapter {
		@Override
		public int getCount() {
			return viewList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(viewList.get(position));
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View view = viewList.get(position);
			((ViewPager)container).addView(view);
			return view;
		}
	}
	public void startLoading() {
		// One loading dialog is shared by all loads; showing it only when it is hidden keeps
		// overlapping loads from opening it twice.
		if (dialog_loading != null && !dialog_loading.isShowing()) {
			dialog_loading.show();
		}
	}

	public void endLoading() {
		// Dismisses only a showing dialog, so extra calls, such as getHuedDateInvest's, which
		// never calls startLoading, do nothing.
		if (dialog_loading != null && dialog_loading.isShowing()) {
			dialog_loading.dismiss();
		}
	}
}
