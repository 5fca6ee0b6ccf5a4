package com.pelmebex.yumitoushou.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX3DTO;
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
import com.pelmebex.yumitoushou.utils.ColorFormat;
import com.pelmebex.yumitoushou.view.AutoAjustSizeTextView;
import com.pelmebex.yumitoushou.view.CircleImageView;
import com.pelmebex.yumitoushou.view.DemoBase;
import com.pelmebex.yumitoushou.view.MyViewPager;
import java.util.ArrayList;
import java.util.List;

public class ZiChanFragment extends DemoBase implements View.OnClickListener, OnChartValueSelectedListener{

	/** 顶部导航 **/
	private LinearLayout ll_wdzc,ll_tzgk,ll_ydsj,ll_ptsj;
	private TextView tv_1,tv_2,tv_3,tv_4;
	
	private ImageView imageView;// 动画图片 
	private Bitmap cusorMap;//动画图片
	private int bmpW;// 动画图片宽度
	/**
	 * Computed in InitImageView from the screen width. It stays 0 until that runs.
	 */
	private int offset = 0;// 动画图片偏移量
	/**
	 * Must start equal to the first page shown, index 0.
	 */
	private int currIndex = 0;// 当前页卡编号

	private MyViewPager viewPager;// 页卡内容
	private List<View> views;// VP适配器数据
	private View view1, view2, view3, view4;// 页卡视图
	private Typeface mTf;
	
	/** 我的资产 **/
	private CircleImageView circleview;
	private ImageView iv_tubiao;//图标
	private ImageView iv_sx1, iv_sx2, iv_sx3, iv_sx4;//筛选
	private RelativeLayout rl_sx1,rl_sx2,rl_sx3,rl_sx4;
	private TextView tv_sx1, tv_sx2, tv_sx3, tv_sx4;//筛选
	private PieChart chart2_pie;//图表
	private BarChart barchart_pg1;//图表
	private ImageView iv_pic1;//图片
	private LinearLayout lol_btn_more,ll_p1_base, ll_p1_gengduo;
	private ImageView iv_p1_more;
	private TextView tv_name,tv_content; 
	private TextView tv_p1_nodata;
	private AutoAjustSizeTextView tv_yishouzonge,tv_daishouzonge;
	private TextView tv_yishoubishu,tv_daishoubishu;
	private TextView tv_ys_tv1,tv_ys_tv2,tv_ys_tv3;
	private TextView tv_ds_tv1,tv_ds_tv2,tv_ds_tv3;
	private TextView tv_ztysbenjin_new,tv_ztysjiangli_new,tv_ztyslixi_new,tv_ztysqishi_new;
	private AutoAjustSizeTextView tv_ztyszonge_new;
	private TextView tv_ztdsbenjin_new,tv_ztdsjiangli_new,tv_ztdslixi_new,tv_ztdsqishu_new;
	private AutoAjustSizeTextView tv_ztdszonge_new;
	
	/** 投资概况 **/
	private TextView tv_p2_title,tv_p2_touzibishu;
	private ImageView iv_pic2;//图片
	private TextView tv_p2_num,tv_p2_time;
	private List<Float> avgs_nianhualilv;
	private List<Float> avgs_jinezhanbi;
	private List<Float> avgs_touziqixian;
	private TextView tv_p2_touzijine,
	tv_bt_benjin,tv_bt_lixi,tv_bt_jiangli,tv_bt_shijian,
	tv_p2_bt_count,tv_p2_bt_date,tv_ts_lilv,tv_pingjunlilv_new,tv_pingtai_new,
	tv_pingtaishu,tv_duostianhuikuan,tv_tianshu,tv_tianshuneizonge,tv_p2_nodata;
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
	private AutoAjustSizeTextView tv_touzibishu,tv_touzizonge,tv_touzibishu_new,tv_touzizonge_new;
	
	/** 投资详情 **/
	private ImageView iv_pic3;
	private ImageView iv_p3_tubiao;
	private TextView tv_p3_title,tv_p3_bannianshuju,tv_p3_yinianshuju,tv_p3_quanbushuju;
	private TextView tv_p3_touzibishu,tv_p3_num,tv_p3_nodata;
	private PieChart piechart_pg3;//图表
	private ImageView iv_p3_sx1,iv_p3_sx2,iv_p3_sx3;
	private RelativeLayout rl_p3_sx1,rl_p3_sx2,rl_p3_sx3;
	private TextView tv_p3_sx1,tv_p3_sx2,tv_p3_sx3;
	private TextView tv_p3_btn_title,tv_p3_btn_touzijine,tv_p3_btn_daishoujine,
	tv_p3_btn_pingjnianhua,tv_p3_btn_pjnh;
	private TextView tv_p3_btn_dec1,tv_p3_btn_dec1_value,tv_p3_btn_dec2,tv_p3_btn_dec2_value,
	tv_p3_btn_dec3,tv_p3_btn_dec3_value,tv_p3_btn_dec4,tv_p3_btn_dec4_value,
	tv_p3_btn_dec5,tv_p3_btn_dec5_value,tv_p3_btn_dec6,tv_p3_btn_dec6_value;
	private LinearLayout ll_p3_btn_dec5,ll_p3_btn_dec6;
	
	/** 收支详情 **/
	private ImageView iv_pic4;
	private BarChart barchart_pg4;//图表
	private TextView tv_p4_title,tv_p4_title_top,tv_p4_touzibishu,tv_p4_num,tv_p4_time,tv_p4_nodata;
	private ImageView iv_p4_sx1,iv_p4_sx2,iv_p4_sx3;
	private RelativeLayout rl_p4_sx1,rl_p4_sx2,rl_p4_sx3;
	private TextView tv_p4_sx1,tv_p4_sx2,tv_p4_sx3;
	private TextView tv_p4_btn_title,tv_p4_btn_pjnh;
	private TextView tv_p4_btn_dec1,tv_p4_btn_dec1_value,tv_p4_btn_dec2,tv_p4_btn_dec2_value,
	tv_p4_btn_dec3,tv_p4_btn_dec3_value,tv_p4_btn_dec4,tv_p4_btn_dec4_value,
	tv_p4_btn_dec5,tv_p4_btn_dec5_value,tv_p4_btn_dec6,tv_p4_btn_dec6_value,
	tv_p4_btn_dec7,tv_p4_btn_dec7_value;
	private LinearLayout ll_p4_btn_ll3;
	
	private List<ZiChanPageOneSXDTO> page1DtoList = new ArrayList<ZiChanPageOneSXDTO>();//我的资产资金账户
	private List<ZiChanPageOneSX2DTO> page1Dto2List = new ArrayList<ZiChanPageOneSX2DTO>();//我的资产受限资金账户
	private List<ZiChanPageOneSX3DTO> page1Dto3List = new ArrayList<ZiChanPageOneSX3DTO>();//我的资产债权
	private List<ZiChanPageOneSX4DTO> page1Dto4List = new ArrayList<ZiChanPageOneSX4DTO>();//我的资产资产汇总
	private List<ZiChanPageTwoSX1DTO> page2touzijinelist = new ArrayList<ZiChanPageTwoSX1DTO>();//投资概况投资金额概括
	private List<ZiChanPageTwoSX2DTO> page2jiaquannianhualist = new ArrayList<ZiChanPageTwoSX2DTO>();//投资概况加权年华利率
	private List<ZiChanPageTwoSX4DTO> page2jinezhanbilist = new ArrayList<ZiChanPageTwoSX4DTO>();//投资概况金额占比
	private List<ZiChanPageTwoSX5DTO> page2touziqixianlist = new ArrayList<ZiChanPageTwoSX5DTO>();//投资概况投资期限
	private List<ZiChanPageTwoSX6DTO> page2touzihuankuanfangshilist = new ArrayList<ZiChanPageTwoSX6DTO>();//投资概况投资还款方式
	private List<ZiChanPageThreeSX1DTO> page3touzizuhelist = new ArrayList<ZiChanPageThreeSX1DTO>();//投资详情组合
	private List<ZiChanPageThreeSX2DTO> page3dslist = new ArrayList<ZiChanPageThreeSX2DTO>();//投资详情待收
	private List<ZiChanPageThreeSX3DTO> page3yslist = new ArrayList<ZiChanPageThreeSX3DTO>();//投资详情已收
	private List<ZiChanPageFourSX1DTO> page4touzijinelist = new ArrayList<ZiChanPageFourSX1DTO>();//收支详情投资金额
	private List<ZiChanPageFourSX2DTO> page4yslist = new ArrayList<ZiChanPageFourSX2DTO>();//收支详情已收
	private List<ZiChanPageFourSX3DTO> page4dslist = new ArrayList<ZiChanPageFourSX3DTO>();//收支详情待收
	
	//资产数量
	private int PageOneCount1 = 0,PageOneCount2 = 0,PageOneCount3 = 0,PageOneCount4 = 0;
	//当前第一页页点击的筛选
	private int click_page1_sx_index = 1;
	//当前第二页页点击的筛选
	private int click_page2_sx_index = 1;
	//当前第三页页点击的筛选
	private int click_page3_hx_index = 1;//后筛选
	private int click_page3_sx_index = 1;//前筛选
	//当前第四页页点击的筛选
	private int click_page4_sx_index = 1;
	//筛选按钮是否被点击
	private Boolean arrow_up = false;
	
	/**
	 * Chart slice colors, filled once per onCreateView by initColors.
	 */
	ArrayList<Integer> colors = new ArrayList<Integer>();
	
	//投资概况列表数据
	List<String[]> numlistp2_1 =new ArrayList<String[]>();//投资投资金额概括
	List<Integer> numlistp2_2 =new ArrayList<Integer>();//加权年华利率 - 年华利率
	List<Integer> numlistp2_4 =new ArrayList<Integer>();//金额占比(左边)
	List<Integer> numlistp2_5 =new ArrayList<Integer>();//投资期限
	List<String[]> numlistp2_6 =new ArrayList<String[]>();//投资还款方式
	
	//收支详情数量
	private int PageFourCount1 = 0,PageFourCount2 = 0,PageFourCount3 = 0;
	
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			
			// attachToRoot is false because the fragment framework adds the returned view to the
			// container itself.
			View root = inflater.inflate(R.layout.fragment_third, container, false);
			
			// colors is a field, so each call appends both palettes again. The list keeps growing
			// if the view is rebuilt while the fragment instance survives.
			initColors();
			InitImageView(root);
			InitViewPager(root);
			initViews(root);

			return root;
		}
		
		/** 初始化图表颜色数据 **/
		private void initColors(){
			// App pie colors go first, so charts that index into colors use them before the
			// library palette.
			for (int c : ColorFormat.PieColors)
				colors.add(c);

			for (int c : ColorTemplate.VORDIPLOM_COLORS)
				colors.add(c);
		}
	
		/** 初始化动画 **/
		private void InitImageView(View root) {
			imageView = (ImageView) root.findViewById(R.id.cursor);
			cusorMap = BitmapFactory.decodeResource(getResources(), R.drawable.cusor_yellow);
			bmpW = cusorMap.getWidth();// 获取图片宽度
			DisplayMetrics dm = new DisplayMetrics();
			// getActivity() is only non-null while attached, so this must run from onCreateView or
			// later, not from the constructor.
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			int screenW = dm.widthPixels;// 获取分辨率宽度
			
			// Centers the cursor inside the first of four equal tabs. For example, a 1080 px
			// screen and a 60 px cursor give (270 - 60) / 2 = 105. If the cursor is wider than a
			// quarter of the screen, the offset goes negative and the cursor starts left of the
			// edge.
			offset = (screenW / 4 - bmpW) / 2;// 计算偏移量
			
			Matrix matrix = new Matrix();
			matrix.postTranslate(offset, 0);
			imageView.setImageMatrix(matrix);// 设置动画初始位置
		}

		/** 初始化VP **/
		@SuppressLint("InflateParams")
		private void InitViewPager(View root) {
			viewPager = (MyViewPager) root.findViewById(R.id.vPager);
			views = new ArrayList<View>();
			LayoutInflater inflater = getActivity().getLayoutInflater();
			mTf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
			// Inflated without a parent, so the root layout params are ignored until the pager
			// adds the view. The SuppressLint on this method covers that.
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
			// The order of adding fixes the page indices 0 to 3. These must line up with the four
			// top tabs and with the quarter-screen cursor width.
			views.add(view1);
			views.add(view2);
			views.add(view3);
			views.add(view4);
			
			viewPager.setAdapter(new MyViewPagerAdapter(views));
			// Starting on page 0 matches currIndex's initial 0 and the cursor position set in
			// InitImageView.
			viewPager.setCurrentItem(0);
			viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		}
		
		/**
		 * Pages are the same four View objects for the fragment's life, never recreated. A page
		 * must be removed from the container before it is added again, or addView fails because
		 * the view already has a parent.
		 */
		public class MyViewPagerAdapter extends PagerAdapter {
			private List<View> mListViews;

			public MyViewPagerAdapter(List<View> mListViews) {
				this.mListViews = mListViews;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				// Detaches the same view that instantiateItem added, so it can be re-added when
				// the user pages back.
				container.removeView(mListViews.get(position));
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The page itself is the key object, which is why isViewFromObject below can
				// compare by identity. Index 0 only affects child order in the container, not
				// which page is shown.
				container.addView(mListViews.get(position), 0);
				return mListViews.get(position);
			}

			@Override
			public int getCount() {
				// Always 4 here, one per page added in InitViewPager.
				return mListViews.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		}
	
}
