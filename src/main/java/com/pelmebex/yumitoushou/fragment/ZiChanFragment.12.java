package com.pelmebex.yumitoushou.fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX5DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX6DTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.TimeUtils;
import com.pelmebex.yumitoushou.view.DemoBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ZiChanFragment extends DemoBase
		implements View.OnClickListener, OnChartValueSelectedListener{

	private PieChart chart2_pie ;//饼状图
	private List<ZiChanPageTwoSX1DTO> page2touzijinelist = new ArrayList<ZiChanPageTwoSX1DTO>();//每页item的数据
	private List<ZiChanPageTwoSX5DTO> page2touziqixianlist = new ArrayList<ZiChanPageTwoSX5DTO>();//每页item的数据

	private TextView tv_p2_bt_jinebishu;//item注解标题的投资笔数
	private TextView tv_p2_bt_date;//item注解标题的时间
	private TextView tv_p2_bt_count;//item注解标题的金额（顶部的）
	private TextView tv_p2_touzibishu;//投资笔数
	private TextView tv_p2_num;//顶部的金额
	
	private int currIndex = 0;	// 当前页卡编号
	//顶部概念所需变量----------------------------------
	private List<Float> avgs_nianhualilv;//年化利率
	private List<Float> avgs_jinezhanbi;//金额占比
	private List<Float> avgs_touziqixian;//投资期限
	private int click_page1_sx_index = 1;//表示各页选中的第几个属性
	private int click_page2_sx_index = 1;
	private int click_page3_sx_index = 1;
	private int click_page4_sx_index = 1;
	/**
	 * These lists map page 2 pie slices to data. numlistp2_1 rows are {data index, rate as
	 * fraction}, numlistp2_6 rows are {fraction, data index}, and the Integer lists hold the data
	 * index directly.
	 */
	List<String[]> numlistp2_1 = new ArrayList<String[]>();
	List<Integer> numlistp2_2 = new ArrayList<Integer>();
	List<Integer> numlistp2_4 = new ArrayList<Integer>();
	List<Integer> numlistp2_5 = new ArrayList<Integer>();
	List<String[]> numlistp2_6 = new ArrayList<String[]>();
	//顶部概念所需变量----------------------------------
	/*
	 * 页4的数据
	 */
	private List<ZiChanPageFourSX2DTO> Page4ChaXunXS2DTO() {
		List<ZiChanPageFourSX2DTO> listdto = new ArrayList<ZiChanPageFourSX2DTO>();
		 // The column order must match the arryString indices read below (0 yishou_qishu through 5
		 // yingshou_shouyi). Only states 1, 2 and 3 count as collected. yingshou_shouyi adds
		 // per_prize+real_get for every state in the month, plus the saveonedto bonuses whose
		 // saveTime falls in that month. The window starts after the first day of the month 12
		 // months back and ends on the last day of the current month.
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
	                  // A SUM over no matching rows gives NULL, so each null column becomes "0" to
	                  // keep later parsing from failing.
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
		 // Pads the result to exactly 12 rows, one per month offset i-12 (-11 through 0), in that
		 // order. A month the query did not return gets a fresh DTO with every field "0". If the
		 // query threw, listdto is empty and all 12 rows are zeros.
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
			 // intValue() makes this call List.remove(int). Passing the Integer itself would pick
			 // remove(Object), which finds no equal DTO and removes nothing. Dropping the matched
			 // row shortens later scans, and intList holds at most one index because of the break.
			 listdto.remove(integer.intValue());
			 }
		 }
		 return finallist;
	}
	private List<ZiChanPageFourSX3DTO> Page4ChaXunXS3DTO() {
		List<ZiChanPageFourSX3DTO> listdto = new ArrayList<ZiChanPageFourSX3DTO>();
		 // Only repayments of saves that still have at least one state=0 row are included. State
		 // -1 counts as overdue and state 0 as pending. The window starts after the first day of
		 // the current month and ends at the start of the month 12 months on.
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
		 // Same padding as the past-year query, but forward: offsets 0 through 11, always 12 rows.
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
			 // Same intValue() rule: the index overload is needed to remove the matched row.
			 listdto.remove(integer.intValue());
			 }
		}
		 return finallist;
	}
	
		/**
		 * Empty counts are skipped. A non-numeric count throws NumberFormatException. An empty
		 * list returns 0.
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
		 * Same rule, summed as int, so a total past Integer.MAX_VALUE wraps negative.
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
		
		private void handlepage2_sx1_toview(ZiChanPageTwoSX1DTO dto1,int i){
			tv_p2_bt_date.setVisibility(View.VISIBLE);
			String month = dto1.getRiqi();
			// The fraction is multiplied by 100 for display, so 0.085 shows as 8.5%. It is parsed
			// before the empty checks, so a null or non-numeric entry throws before any header
			// text is set.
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
			tv_p2_touzibishu.setText(pageTwoTopSize1()+"笔");
			// page2touzijinelist must not be empty, or get(0) throws.
			tv_p2_num.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(page2touzijinelist.get(0).getAll_invest())));
		}
		private void handlepage2_sx2_toview(List<String[]> page2Str ,int i){
			// Each page2Str row is {name, amount, count}. i must be in range for both page2Str and
			// avgs_nianhualilv.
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
			tv_p2_num.setText(YuMiTouShouApplication.getMyformat().format(getPageTwoJqnh())+"");
		}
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
		
		private void handlepage2_sx6_toview(ZiChanPageTwoSX6DTO dto6,int i ){
			tv_p2_bt_jinebishu.setText("投资总额("+(TextUtils.isEmpty(dto6.getBack_type_count())?"0":dto6.getBack_type_count())+"笔)");
			// Unlike numlistp2_1, the fraction is at [0] and the data index at [1].
			float zhanbi = Float.parseFloat(numlistp2_6.get(i)[0]);
			// getBack_type must be a numeric string, since Integer.parseInt throws on null or
			// empty.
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
		 * Used when page 2 has no data. The count shows "0笔" rather than blank.
		 */
		private void handlepage2_nodata(){
			tv_p2_bt_jinebishu.setText("");//头上的笔数
			tv_p2_bt_date.setText("");
			tv_p2_bt_count.setText("");
			chart2_pie.setCenterText("");
			tv_p2_touzibishu.setText("0笔");//投资笔数
			tv_p2_num.setText("");
		}
		@Override
		public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
			// No entry means no slice to map, so nothing changes.
			if (e == null) return;
			// currIndex selects the page (0 to 3), and that page's click_pageN_sx_index selects
			// the chart shown. Any value without a case does nothing.
			switch (currIndex) {
			case 0:
				switch (click_page1_sx_index) {
				case 1:				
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
					// On page 2 the slice position is first mapped through the numlistp2_* lists
					// to a data index. The other pages pass the slice position through unchanged.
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
					page2_pie5_default_Click(Integer.parseInt(numlistp2_6.get(e.getXIndex())[1]));
					break;
				} 
				break;
			case 2:
				switch (click_page3_sx_index) {
				case 1:				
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
}
