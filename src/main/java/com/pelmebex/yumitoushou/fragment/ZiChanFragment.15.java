package com.pelmebex.yumitoushou.fragment;
import android.view.View;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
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
import com.pelmebex.yumitoushou.view.CircleImageView;
import com.pelmebex.yumitoushou.view.DemoBase;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment with four pages of asset figures, each drawn as a bar or pie chart with a matching
 * no-data text. Each list below backs one filter on one page. The sum methods parse string fields
 * from a list and total them.
 */
public class ZiChanFragment extends DemoBase implements
		View.OnClickListener, OnChartValueSelectedListener {
	private CircleImageView circleview;

	private BarChart barchart_pg1,barchart_pg4;
	private PieChart chart2_pie,piechart_pg3;

	private TextView tv_name, tv_p1_nodata,tv_p2_nodata,tv_p3_nodata,tv_p4_nodata,tv_p2_touzibishu,tv_ts_lilv,tv_p3_touzibishu,tv_p4_touzibishu;


	/**
	 * These lists start empty, never null. Every sum method returns 0 for an empty list, so an
	 * empty page shows zero totals instead of throwing.
	 */
	private List<ZiChanPageOneSXDTO> page1DtoList = new ArrayList<ZiChanPageOneSXDTO>();
	private List<ZiChanPageOneSX2DTO> page1Dto2List = new ArrayList<ZiChanPageOneSX2DTO>();
	private List<ZiChanPageOneSX3DTO> page1Dto3List = new ArrayList<ZiChanPageOneSX3DTO>();
	private List<ZiChanPageOneSX4DTO> page1Dto4List = new ArrayList<ZiChanPageOneSX4DTO>();

	private List<ZiChanPageTwoSX1DTO> page2touzijinelist = new ArrayList<ZiChanPageTwoSX1DTO>();
	private List<ZiChanPageTwoSX2DTO> page2jiaquannianhualist = new ArrayList<ZiChanPageTwoSX2DTO>();
	private List<ZiChanPageTwoSX4DTO> page2jinezhanbilist = new ArrayList<ZiChanPageTwoSX4DTO>();
	private List<ZiChanPageTwoSX5DTO> page2touziqixianlist = new ArrayList<ZiChanPageTwoSX5DTO>();
	private List<ZiChanPageTwoSX6DTO> page2touzihuankuanfangshilist = new ArrayList<ZiChanPageTwoSX6DTO>();
	
	private List<ZiChanPageThreeSX1DTO> page3touzizuhelist = new ArrayList<ZiChanPageThreeSX1DTO>();
	private List<ZiChanPageThreeSX2DTO> page3dslist = new ArrayList<ZiChanPageThreeSX2DTO>();
	private List<ZiChanPageThreeSX3DTO> page3yslist = new ArrayList<ZiChanPageThreeSX3DTO>();
	
	private List<ZiChanPageFourSX1DTO> page4touzijinelist = new ArrayList<ZiChanPageFourSX1DTO>();
	private List<ZiChanPageFourSX2DTO> page4yslist = new ArrayList<ZiChanPageFourSX2DTO>();
	private List<ZiChanPageFourSX3DTO> page4dslist = new ArrayList<ZiChanPageFourSX3DTO>();
	/**
	 * Uses only the first record of page2jinezhanbilist, whatever index is. That record becomes
	 * five rows of {label, amount string, count string}, always in the same bucket order. It
	 * throws IndexOutOfBoundsException when the list is empty.
	 */
	private void page2_pie3_default_Click(int index) {
		List<String[]> page2Str_sx4 = new ArrayList<String[]>();
		// The amount is passed through unparsed, so a null getter value goes into the row as null.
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
	 * There is no size check here. An index outside page2touziqixianlist throws, unlike the page 3
	 * handlers.
	 */
	private void page2_pie4_default_Click(int index) {
		ZiChanPageTwoSX5DTO dto5 = page2touziqixianlist.get(index);
		handlepage2_sx5_toview( dto5,index);
	}
	
	private void page2_pie5_default_Click(int index) {
		ZiChanPageTwoSX6DTO dto6 = page2touzihuankuanfangshilist.get(index);
		handlepage2_sx6_toview(dto6,index);
	}
	
	/**
	 * The guard only covers an empty list. An index at or past size() still throws.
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
	 * The three page 4 handlers call get(index) unguarded, so callers must pass an index inside
	 * the matching list.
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
	
	/**
	 * Picks which page 3 no-data handler HaveData_page3 runs. Only 1 to 3 do anything; any other
	 * value leaves the page 3 text untouched apart from the count.
	 */
	private int click_page3_sx_index=1;


	/*刷新头信息*/
	private void refreshHead(){
		// Missing preferences fall back to "", so the name shows blank and the image loader is
		// given an empty URI.
		tv_name.setText(YuMiTouShouApplication.getInstance().sharereferences.getString("nick_name", ""));
		ImageLoader.getInstance().displayImage(YuMiTouShouApplication.getInstance().sharereferences.getString("head_url", ""),circleview, YuMiTouShouApplication.getInstance().options);
	}

	/**
	 * Sum over page3dslist of principal + jl + interest. It gives the same result as
	 * getPageThree2.
	 */
	public double getPage3Ds(){
		double count = 0;
		for(ZiChanPageThreeSX2DTO gg:page3dslist){
			count+=Double.parseDouble(gg.getDaishou_benjin())+Double.parseDouble(gg.getDaishou_jl())+Double.parseDouble(gg.getDaishou_shou_lixi());
		}
		return count;
	}
	public double getPage3Ys(){
		double count = 0;
		for(ZiChanPageThreeSX3DTO gg:page3yslist){
			count+=Double.parseDouble(gg.getYishou_benjin())+Double.parseDouble(gg.getYishou_jl())+Double.parseDouble(gg.getYishou_lixi());
		}
		return count;
	}

	/**
	 * Float total for filter 1 of page 1. Null fields count as "0", but an empty or non-numeric
	 * string still throws NumberFormatException. Float keeps about seven significant digits:
	 * 123456.78 is stored as 123456.78125.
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
			// zhuanrangjin is the only subtracted term. With weiyuejin 10, zhuanrangjin 3, lixi 5,
			// benjin 100 and every jl at 0, one record adds 10 - 3 + 5 + 100 = 112.
			count = count+weiyuejin_fl- zhuanrangjin_fl+lixi_fl+benjin_fl+jl_fl+jl2_fl+jl3_fl+jl4_fl;
		}
		return count;
	}
	/**
	 * Same as filter 1 without zhuanrangjin, so every term is added.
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
	 * Has neither weiyuejin nor zhuanrangjin: only interest, principal and the four jl fields.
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
	 * Same terms and sign as getPageOnewAllCount1, over page1Dto4List.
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
	 * Adds the five rate-bucket amounts of every record. Unlike the page 1 totals there is no null
	 * fallback, so a null field throws NullPointerException from Double.parseDouble.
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
	 * Adds the five amount-bucket fields of every record. page2_pie3_default_Click reads the same
	 * five fields from the first record only.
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
	public double getPageTwoTZQX(){
		double count = 0.0f;
		for(ZiChanPageTwoSX5DTO gg:page2touziqixianlist){
			double all_invest_value_fl = Double.parseDouble(gg.getAll_invest_value());
			count+=all_invest_value_fl;
		}
		return count;
	}
	public double getPageTwoHKFS(){
		double count = 0.0f;
		for(ZiChanPageTwoSX6DTO gg:page2touzihuankuanfangshilist){
			double invest_value_fl = Double.parseDouble(gg.getInvest_value());
			count+=invest_value_fl;
		}
		return count;
	}
	public double getPageThree1(){
		double count = 0.0f;
		for(ZiChanPageThreeSX1DTO gg:page3touzizuhelist){
			double all_invest_value_fl = Double.parseDouble(gg.getTotal_everypt_invest());
			count+=all_invest_value_fl;
		}
		return count;
	}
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
	public double getPageFour1(){
		double count = 0.0f;
		for(ZiChanPageFourSX1DTO gg:page4touzijinelist){
			double all_invest_value_fl = Double.parseDouble(gg.getTotal_invest());
			count+=all_invest_value_fl;
		}
		return count;
	}
	/**
	 * Addition order does not change the total, so each record still contributes principal +
	 * interest + jl.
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
	 * Shows the chart or the no-data text, never both. Passing null unboxes and throws
	 * NullPointerException. With no data, the count is reset to "0" before the page's empty
	 * handler runs.
	 */
	public void HaveData_page1(Boolean have){
		if(have){
			barchart_pg1.setVisibility(View.VISIBLE);
			tv_p1_nodata.setVisibility(View.GONE);
		}else{
			barchart_pg1.setVisibility(View.GONE);
			tv_p1_nodata.setVisibility(View.VISIBLE);
			tv_ts_lilv.setText("0");
			handlepage1_nodata();
		}
	}
	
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
	
	public void HaveData_page3(Boolean have){
		
			if(have){
				piechart_pg3.setVisibility(View.VISIBLE);
				tv_p3_nodata.setVisibility(View.GONE);
			}else{
				piechart_pg3.setVisibility(View.GONE);
				tv_p3_nodata.setVisibility(View.VISIBLE);
				tv_p3_touzibishu.setText("0");
				// Uses the last filter chosen on page 3, so the empty view matches the selected
				// filter.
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
	 * Integer totals of period or count strings. Integer.parseInt throws on null or non-integer
	 * text. A sum past Integer.MAX_VALUE wraps negative without an error.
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
	public int pageTwoTopSize1(){
		int count = 0;
		for(ZiChanPageTwoSX1DTO gg:page2touzijinelist){
			count+=Integer.parseInt(gg.getMonth_bishu());
		}
		return count;
	}
	/**
	 * getAll_bishu already returns an int, so nothing is parsed and a record cannot throw here.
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
	public int pageTwoTopSize5(){
		int count = 0;
		for(ZiChanPageTwoSX5DTO gg:page2touziqixianlist){
			count+=Integer.parseInt(gg.getAll_count());
		}
		return count;
	}
	public int pageTwoTopSize6(){
		int count = 0;
		for(ZiChanPageTwoSX6DTO gg:page2touzihuankuanfangshilist){
			count+=Integer.parseInt(gg.getBack_type_count());
		}
		return count;
	}
	public int pageThreeTopSize1(){
		int count = 0;
		for(ZiChanPageThreeSX1DTO gg:page3touzizuhelist){
			count+=Integer.parseInt(gg.getBishu());
		}
		return count;
	}
	public int pageThreeTopSize2(){
		int count = 0;
		for(ZiChanPageThreeSX2DTO gg:page3dslist){
			count+=Integer.parseInt(gg.getDaishoushou_qishu());
		}
		return count;
	}
	public int pageThreeTopSize3(){
		int count = 0;
		for(ZiChanPageThreeSX3DTO gg:page3yslist){
			count+=Integer.parseInt(gg.getYingshou_qishu());
		}
		return count;
	}
	public int pageFourTopSize1(){
		int count = 0;
		for(ZiChanPageFourSX1DTO gg:page4touzijinelist){
			count+=Integer.parseInt(gg.getTz_bishu());
		}
		return count;
	}
	public int pageFourTopSize2(){
		int count = 0;
		for(ZiChanPageFourSX2DTO gg:page4yslist){
			count+=Integer.parseInt(gg.getYishou_qishu());
		}
		return count;
	}
	public int pageFourTopSize3(){
		int count = 0;
		for(ZiChanPageFourSX3DTO gg:page4dslist){
			count+=Integer.parseInt(gg.getDaishou_count());
		}
		return count;
	}
}
