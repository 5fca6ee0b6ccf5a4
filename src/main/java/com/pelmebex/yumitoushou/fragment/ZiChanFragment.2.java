package com.pelmebex.yumitoushou.fragment;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.ZiChanAllDataDTO;
import com.pelmebex.yumitoushou.entity.ZiChanAllDataDTO2;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSXDTO;
import com.pelmebex.yumitoushou.view.AutoAjustSizeTextView;
import com.pelmebex.yumitoushou.view.CircleImageView;
import com.pelmebex.yumitoushou.view.DemoBase;
import java.util.ArrayList;
import java.util.List;

/**
 * Assets page fragment. It fills the head summary and the first page with totals, then draws a bar
 * chart of returns. It listens both to view clicks and to bar selection.
 */
public class ZiChanFragment extends DemoBase implements View.OnClickListener,
		OnChartValueSelectedListener {

	private TextView tv_name;//用户姓名
	private TextView tv_content;
	private TextView tv_tianshu;//天数
	private AutoAjustSizeTextView tv_touzizonge;//投资总额
	private AutoAjustSizeTextView tv_touzizonge_new;//在投总额
	private AutoAjustSizeTextView tv_ztyszonge_new;//已收总额
	private AutoAjustSizeTextView tv_ztdszonge_new;//待收总额
	
	private TextView tv_pingjunlilv_new;//平均利率
	private TextView tv_pingtai_new;//平台个数
	
	private AutoAjustSizeTextView tv_touzibishu;//投资笔数
	private AutoAjustSizeTextView tv_touzibishu_new;//投资笔数
	private AutoAjustSizeTextView tv_yishouzonge;//已收总额
	private TextView tv_yishoubishu;//已收笔数
	private AutoAjustSizeTextView tv_daishouzonge;//待收总额
	private TextView tv_daishoubishu;//代收笔数
	private TextView tv_lilv;//利率
	private TextView tv_pingtaishu;//平台数
	private TextView tv_ys_tv1;//已收1
	private TextView tv_ys_tv2;//已收2
	private TextView tv_ys_tv3;//已收3
	private TextView tv_ds_tv1;//待收1
	private TextView tv_ds_tv2;//待收2
	private TextView tv_ds_tv3;//待收3
	private TextView tv_bt_shijian;//选中柱图的时间
	private TextView tv_bt_benjin;//选中柱图的已收本金
	private TextView tv_bt_lixi;//选中柱图的已收利息
	private TextView tv_bt_jiangli;//选中柱图的已收奖励

	private TextView tv_p1_nodata;

	private ImageView iv_sx1;
	private ImageView iv_sx2;
	private ImageView iv_sx3;
	private ImageView iv_sx4;
	private TextView tv_sx1;
	private TextView tv_sx2;
	private TextView tv_sx3;
	private TextView tv_sx4;


	private RelativeLayout rl_sx1;
	private RelativeLayout rl_sx2;
	private RelativeLayout rl_sx3;
	private RelativeLayout rl_sx4;

	private CircleImageView circleview; //头像

	private BarChart barchart_pg1;//柱图
	private Typeface mTf;
	private List<ZiChanPageOneSXDTO> page1DtoList = new ArrayList<ZiChanPageOneSXDTO>();
	/**
	 * 1-based index of the selected filter on page 1. TianChongPage1 resets it to 1 on every fill,
	 * which matches tv_sx1 being highlighted at start.
	 */
	private int click_page1_sx_index = 1;
	
	private LinearLayout lol_btn_more;//更多
	private TextView tv_ztdsbenjin_new;//在投待收本金
	private TextView tv_ztdsjiangli_new;//在投待收奖励
	private TextView tv_ztdslixi_new;//在投待收利息
	private TextView tv_ztdsqishu_new;//在投待收期数
	private TextView tv_duostianhuikuan;//多少天内回款，默认30天
	private TextView tv_ts_lilv;//天数内利率标题
	private TextView tv_tianshuneizonge;//天数内回款总额
	private TextView tv_ztysbenjin_new;//已收本金
	private TextView tv_ztysjiangli_new;//已收奖励
	private TextView tv_ztyslixi_new;//已收利息
	private TextView tv_ztysqishi_new;//已收期数
	private LinearLayout ll_p1_gengduo;//更多
	
	private ImageView iv_p1_more;//更多
	private LinearLayout ll_p1_base;//基础部分
	private ImageView iv_tubiao;//天数内回款图标
	/**
	 * 初始化第一页
	 */
	private void initViewOfPage1(View view) {
		// Every view must be bound before the two fill calls at the end of this method. Those
		// calls write to these fields and to barchart_pg1 directly, so moving them above the
		// binding would hit null fields.
		lol_btn_more = (LinearLayout) view.findViewById(R.id.lol_btn_more);
		lol_btn_more.setOnClickListener(this);
		circleview = (CircleImageView) view.findViewById(R.id.circleview);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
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
		// The first filter starts highlighted, matching click_page1_sx_index starting at 1.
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
		barchart_pg1 = (BarChart) view.findViewById(R.id.chart1);
		barchart_pg1.setDrawValueAboveBar(true);
		barchart_pg1.setDescription("");
		// The chart draws value labels only while fewer than 60 entries are visible.
		barchart_pg1.setMaxVisibleValueCount(60);
		barchart_pg1.setPinchZoom(false);
		barchart_pg1.setDrawGridBackground(false);
		// Bar taps are routed to this fragment as the chart's value-selected listener.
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
		leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		YAxis rightAxis = barchart_pg1.getAxisRight();
		// Only the left axis carries labels; the right axis and the legend are hidden.
		rightAxis.setEnabled(false);
		Legend l = barchart_pg1.getLegend();
		l.setEnabled(false);
		
		// Page 1 is filled before the head, and each reads from its own DTO.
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
		
		// Fills the head block. Each string is parsed only when non-empty, since TextUtils.isEmpty
		// treats null and "" alike. A non-numeric string still makes Double.parseDouble throw
		// NumberFormatException.
		String ztzonge_str=dto2.getZaitou_total();
		if(!TextUtils.isEmpty(ztzonge_str)){
			tv_touzizonge_new.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(ztzonge_str)));
		}
		String pj_rate_str=dto2.getJiaquan_rate();
		if(!TextUtils.isEmpty(pj_rate_str)){
			// The rate arrives as a fraction and is shown as a percent. For example, "0.085"
			// becomes 8.5 before formatting, and then "%" is appended.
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
		
		// Missing parts count as 0, and the four labels below are always set, so the shown total
		// equals the sum of the shown parts. For example, 1000 principal, 50 interest and 5 reward
		// give 1055.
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
		// Fills page 1 from dto. A view whose field is empty keeps its previous text, except the
		// received total, the reward lines and the pending total, which are always set.
		if (!TextUtils.isEmpty(touzizonge_str)) {
			tv_touzizonge.setText(YuMiTouShouApplication.getMyformat().format(
					Double.parseDouble(touzizonge_str)));
		}
		String lilv = dto.getJiaquan_rate();
		if (!TextUtils.isEmpty(lilv)) {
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
		
		// Empty reward fields stayed at 0.00, so jlall is the sum of the parsed rewards only.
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
		

		// Each fill returns the chart to the first filter, so the index, the "30 days" label and
		// the loaded list stay in step.
		click_page1_sx_index = 1;

		tv_duostianhuikuan.setText("最近30天回款");
		page1DtoList = Page1ChaXunXSDTO(click_page1_sx_index);
		// The chart is built from the list length, and animateY replays the bars rising over 2000
		// ms.
		setDataPage1(page1DtoList.size());
		barchart_pg1.animateY(2000);
		// The default selection of bar 0 runs only when there is at least one entry, since an
		// empty list has no index 0.
		if (page1DtoList.size() > 0) {
			page1_pie1_default_Click(0);
		}
	}	

}
