package com.pelmebex.yumitoushou.fragment;

import android.view.View;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX4DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX4DTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.TimeUtils;
import com.pelmebex.yumitoushou.view.DemoBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds methods that merge two lists of asset records, and methods that run grouped
 * SQL summary queries and map the rows into page-two DTOs.
 */
public class ZiChanFragment extends DemoBase implements View.OnClickListener,
       OnChartValueSelectedListener
{


	// 拷贝对象四：合并两个列表，并按最近六个月整理
	public List<ZiChanPageOneSX4DTO> copyAll4(List<ZiChanPageOneSX4DTO> T, List<ZiChanPageOneSX4DTO> lists) {
		// The result is built in three passes: paired records, then records from T alone, then
		// records from lists alone. The six-month pass below takes the first match in this order.
		List<ZiChanPageOneSX4DTO> MergeResultList = new ArrayList<ZiChanPageOneSX4DTO>();
		for (ZiChanPageOneSX4DTO fundflow : T) {
			ZiChanPageOneSX4DTO fd = new ZiChanPageOneSX4DTO();
			for (ZiChanPageOneSX4DTO aliInOut : lists) {
				// A record of T pairs with a record of lists when its T value equals the other's
				// P. Every element of T must have a non-null T, since equals is called on it.
				if (fundflow.getT().equals(aliInOut.getP())) {
					fd.setT(fundflow.getT());
					// Missing amounts become the string "0", so readers of the merged DTO never
					// see null in these fields.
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
			
			// Records taken from T alone get "0" for every field that only lists could supply.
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
			// Records taken from lists alone get T "0", so the month pass can find them only
			// through P.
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
		// There is one slot for each i from 0 to 5, so the result always has exactly six entries
		// in the order of i, whatever the inputs hold.
		for (int i = 0; i < 6; i++) {
			List<Integer> temp = new ArrayList<Integer>();
			String date = TimeUtils.getMontg(i);
			ZiChanPageOneSX4DTO fans = new ZiChanPageOneSX4DTO();

			for (int j = 0; j < MergeResultList.size(); j++) {

				String back_date = MergeResultList.get(j).getP();
				String t = MergeResultList.get(j).getT();
				// A record counts for a slot if either its P or its T equals the slot's date
				// string. The break keeps only the first such record.
				if (date.equals(back_date)||date.equals(t)) {
					fans = MergeResultList.get(j);
					temp.add(j);
					break;
				}
			}
			// With no match, fans is still the fresh object made above. The slot gets the date
			// string as T and "0" for every amount instead of being left out.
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
		// If reading rows fails, the exception is printed and the rows mapped so far are returned.
		// Callers get a list, possibly empty, never null.
		List<ZiChanPageTwoSX1DTO> listdto = new ArrayList<ZiChanPageTwoSX1DTO>();

		// All three queries use the same window. saveTime is compared in epoch seconds: it must be
		// after midnight on the first day of the month twelve months back, and at or before
		// midnight on the last day of the current month. date() carries no time of day, so both
		// bounds fall at midnight. Rows are grouped by year-month, so up to thirteen rows come
		// back, and none when the window is empty. all_bishu and all_invest repeat the window
		// totals on every row. month_jq_rate is the invest-weighted mean of real_year_rate: 100 at
		// 0.10 and 300 at 0.05 give (10 + 15) / 400 = 0.0625.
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
			// Indices 0 to 5 follow the column order of the SELECT, so reordering the SQL columns
			// means changing these indices too.
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList) {
					ZiChanPageTwoSX1DTO fd = new ZiChanPageTwoSX1DTO();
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
				// Closing in finally releases the raw results whether mapping succeeded or threw.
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
		List<ZiChanPageTwoSX2DTO> listdto = new ArrayList<ZiChanPageTwoSX2DTO>();
		
		// There is no GROUP BY and every column is a scalar subquery, so exactly one row comes
		// back. The counts bucket real_year_rate*100 into <5, [5,10), [10,15), [15,20) and >=20.
		// For example, a rate of 0.12 gives 12 and lands in b10t15. ifnull turns an empty bucket's
		// sum into 0 instead of NULL.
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

					// Counts arrive as integer strings. A value parseInt cannot read jumps to the
					// catch below, and no DTO is added.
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
					
					// all_bishu is the sum of the five bucket counts, e.g. 2 + 3 + 0 + 1 + 4 = 10.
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
		List<ZiChanPageTwoSX4DTO> listdto = new ArrayList<ZiChanPageTwoSX4DTO>();
		// This query uses the same window and returns one row of scalar subqueries. invest_value
		// is banded into <10000, [10000,100000), [100000,200000), [200000,500000) and >=500000, so
		// 150000 counts in b5wt10w. Each band's sum is 0 when the band is empty.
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
					
					
					// all_bishu is the sum of the five band counts, read from the even indices 0
					// to 8.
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
	
}
