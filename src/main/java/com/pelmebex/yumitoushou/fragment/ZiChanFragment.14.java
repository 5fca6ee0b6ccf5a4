package com.pelmebex.yumitoushou.fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFour_jybDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX4DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSXDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX2DTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.view.DemoBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Asset overview fragment. For page 4 it shows received or pending totals and weighted yields per
 * month. It also handles clicks and chart value selection.
 */
public class ZiChanFragment extends DemoBase implements
		View.OnClickListener, OnChartValueSelectedListener {
	private TextView tv_p4_num;//总收益
	private TextView tv_p4_btn_title;//已收title
	private TextView tv_p4_btn_pjnh;//平均年化
	private TextView tv_p4_btn_dec1;//已收总额
	private TextView tv_p4_btn_dec1_value;//已收总额
	private TextView tv_p4_btn_dec2_value;//待收本金
	private TextView tv_p4_btn_dec3_value;//待收收益
	private TextView tv_p4_btn_dec4_value;//已收利息
	private TextView tv_p4_btn_dec5_value;//已收奖励
	private LinearLayout ll_p3_btn_dec5;
	private LinearLayout ll_p3_btn_dec6;
	private TextView tv_p4_touzibishu;
	
	private List<ZiChanPageOneSXDTO> page1DtoList = new ArrayList<ZiChanPageOneSXDTO>();
	private List<ZiChanPageOneSX2DTO> page1Dto2List = new ArrayList<ZiChanPageOneSX2DTO>();
	private List<ZiChanPageOneSX3DTO> page1Dto3List = new ArrayList<ZiChanPageOneSX3DTO>();
	private List<ZiChanPageOneSX4DTO> page1Dto4List = new ArrayList<ZiChanPageOneSX4DTO>();
	private List<ZiChanPageTwoSX1DTO> page2touzijinelist = new ArrayList<ZiChanPageTwoSX1DTO>();
	private List<ZiChanPageTwoSX2DTO> page2jiaquannianhualist = new ArrayList<ZiChanPageTwoSX2DTO>();
	private void handlepage4_sx2_toview(ZiChanPageFourSX2DTO dto1){//已收款
		// The received total is principal plus reward plus interest. Each getter must hold a
		// numeric string, or parseDouble throws before any later field is set.
		tv_p4_btn_dec1.setText("已收总额("+dto1.getYishou_qishu()+"期)");
		tv_p4_btn_title.setText(dto1.getT());
		// The yield runs a query for the same month key that is shown in the title.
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
	 * Mirrors the received view, but the pending total is benjin + jl + lixi and the yield comes
	 * from state=0 rows.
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
		// In the pending view the fifth value shows yuqi_count, printed with the same money
		// format.
		tv_p4_btn_dec5_value.setText(YuMiTouShouApplication.getMyformat().format(
				Double.parseDouble(dto1.getYuqi_count())));
		tv_p4_touzibishu.setText(pageFourTopSize3()+"期");
		tv_p4_num.setText(YuMiTouShouApplication.getMyformat().format(getPageFour3()));
	}
	
	/**
	 * The "(n期)" label in tv_p4_btn_dec1 is not reset here and keeps its last text.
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
	 * Hides both optional rows. The checks only skip calls that would change nothing.
	 */
	public void page3_bt_viewll1() {
		if (ll_p3_btn_dec5.getVisibility() == View.VISIBLE) {
			ll_p3_btn_dec5.setVisibility(View.GONE);
		}
		if (ll_p3_btn_dec6.getVisibility() == View.VISIBLE) {
			ll_p3_btn_dec6.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows row 5 and hides row 6. viewll3 below has the same effect.
	 */
	public void page3_bt_viewll2() {
		if (ll_p3_btn_dec5.getVisibility() == View.GONE) {
			ll_p3_btn_dec5.setVisibility(View.VISIBLE);
		}
		if (ll_p3_btn_dec6.getVisibility() == View.VISIBLE) {
			ll_p3_btn_dec6.setVisibility(View.GONE);
		}
	}

	public void page3_bt_viewll3() {
		if (ll_p3_btn_dec5.getVisibility() == View.GONE) {
			ll_p3_btn_dec5.setVisibility(View.VISIBLE);
		}
		if (ll_p3_btn_dec6.getVisibility() == View.VISIBLE) {
			ll_p3_btn_dec6.setVisibility(View.GONE);
		}
	}

	private String Page4_dsjqnh(String time) {
		String result = "";
		// Pending-yield average for one month: each record's pending total is weighted by its
		// real_year_rate, so sum(total*rate)/sum(total). Example: 1000 at 0.08 and 3000 at 0.12
		// give (80+360)/4000 = 0.11, which is shown as 11 after the *100 below. time must be in
		// strftime's '%Y-%m' form or no row matches.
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
				// Only the last row's first column is kept. The aggregate query returns a single
				// row.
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
				// Closing in finally releases the raw results even when reading them throws.
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		// If the query throws, result stays "" and parseDouble throws NumberFormatException, which
		// is not caught here. A month with no rows still yields one row whose value is NULL, and
		// that NULL becomes "0".
		return YuMiTouShouApplication.getMyformat().format(
				Double.parseDouble(result) * 100);

	}

	private String Page4_ysjqnh(String time) {
		String result = "";
		// Received-yield average for one month, counting states 1, 2 and 3 as received. Each
		// record's weight adds rewards to its received total. jl1 is invest_value*bid_prize/100
		// only when bid_prize_back_type=0, jl2 is always re_bid_prize*invest_value/100, and jl3 is
		// extr_prize only when extr_prize_back_type=0. damage_money is then added and transfer_pay
		// subtracted. Example: invest 10000 with bid_prize 1 gives jl1 = 100.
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
		// Reward sums per saveTime month, using the same jl1/jl2/jl3 rules as the received yield.
		// Column order is jl1, jl2, jl3, t, matching the indexes read below.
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
					// NULL sums become "0" so the DTO always holds numeric strings.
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
					// Rows whose saveTime gives no month are grouped under NULL and get "0" as
					// their month key.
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
	 * i must be a valid index into page1DtoList, or get throws IndexOutOfBoundsException. The same
	 * holds for the other page 1 and page 2 click handlers.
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
	 * Always reads element 0, so page2jiaquannianhualist must not be empty. i is only passed on to
	 * the view. Each row is {range label, invested amount, count}, with the five rate buckets in
	 * ascending order.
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
}
