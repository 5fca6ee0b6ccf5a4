package com.pelmebex.yumitoushou.fragment;
import android.view.View;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX3DTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.TimeUtils;
import com.pelmebex.yumitoushou.view.DemoBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ZiChanFragment extends DemoBase 
		implements View.OnClickListener, OnChartValueSelectedListener{
	
	
	/**
	 * Sums the schedule rows in calaccuraldto per place for investments that still have at least
	 * one state=0 row, one result row per place. btnFlag picks the back_date window, and only 1, 2
	 * and 3 assign a query.
	 */
	private List<ZiChanPageThreeSX2DTO> Page3ChaXunXS2DTO(int btnFlag) {
		//查询跟条件btnFlag有关的
		List<ZiChanPageThreeSX2DTO> listdto = new ArrayList<ZiChanPageThreeSX2DTO>();
		GenericRawResults<String[]> genericRawResult = null;
		// 1 keeps back_date after the first of the month six months back, up to and including the
		// first of the month six months ahead. 2 does the same with twelve months. 3 has no date
		// filter.
		switch (btnFlag) {
		case 1:
			genericRawResult = QueryBySqlUtil.getSumByCloum(
					"select A.place as place,count(B.save_dto_id) as yingshou_qishu, "
											+ "count(case  when B.state=0 then B.save_dto_id else 0 end)"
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
											+ "count(case  when B.state=0 then B.save_dto_id else 0 end)"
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
															+ "count(case  when B.state=0 then B.save_dto_id else 0 end)"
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
			// On any exception the trace is printed and the rows built so far are returned, so the
			// list can be partial.
			try {
				// 返回的结果集
				List<String[]> resultList = genericRawResult.getResults();
					if (resultList.size() > 0) {
						for (String[] arryString : resultList) {
							ZiChanPageThreeSX2DTO dto = new ZiChanPageThreeSX2DTO();
							// The indices follow the SELECT column order (place, yingshou_qishu,
							// daishoushou_qishu, daishou_benjin, daishou_shou_lixi, daishou_jl).
							// Reordering the SQL columns means changing these indices too. A null
							// column becomes "0", so the setters never get null.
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
					// Closes the raw results even when reading failed.
					genericRawResult.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		return listdto;
	}
	/**
	 * Same shape as Page3ChaXunXS2DTO, but only for investments with no state=0 row left. The
	 * yishou figures count rows in state 1, 2 or 3. Each case reads and closes its own results, so
	 * any other btnFlag runs no query and returns an empty list.
	 */
	private List<ZiChanPageThreeSX3DTO> Page3ChaXunXS3DTO(int btnFlag) {
		List<ZiChanPageThreeSX3DTO> listdto = new ArrayList<ZiChanPageThreeSX3DTO>();
		GenericRawResults<String[]> genericRawResult = null;
		switch (btnFlag) {
		// Window of six months either side of the current month start, the same as
		// Page3ChaXunXS2DTO case 1.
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
			// This query selects an extra bid-reward column right after place. Because of that,
			// the indices below are shifted by one against cases 2 and 3 and map to a different
			// setter order.
			try {
				List<String[]> resultList = genericRawResult.getResults();
					if (resultList.size() > 0) {
						for (String[] arryString : resultList) {
							ZiChanPageThreeSX3DTO dto = new ZiChanPageThreeSX3DTO();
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
			
		// Twelve months either side of the current month start.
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
		// No back_date filter: every fully settled investment counts.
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
	 * Builds a per-month summary of saveonedto by saveTime for the current month and the eleven
	 * before it. It always returns exactly 12 entries, oldest month first.
	 */
	private List<ZiChanPageFourSX1DTO> Page4ChaXunXS1DTO() {
		List<ZiChanPageFourSX1DTO> listdto = new ArrayList<ZiChanPageFourSX1DTO>();
		GenericRawResults<String[]> genericRawResult = null;
			// The window starts after the first of the month twelve months back and ends at the
			// last day of the current month. Rows are grouped by the 'YYYY-MM' text of saveTime.
			// all_bishu and all_invest are scalar subqueries over the whole window, so every month
			// row carries the same two values.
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
							// jiaquan_rate is the investment-weighted mean of real_year_rate. For
							// example, 1000 at 10 and 3000 at 6 give (10000 + 18000) / 4000 = 7.
							dto.setJiaquan_rate((arryString[5] != null) ? arryString[5]
									: "0");
							dto.setRiqi((arryString[6] != null) ? arryString[6]: "0");
							dto.setTotal_invest((arryString[7] != null) ? arryString[7]
									: "0");
							dto.setPt_num((arryString[8] != null) ? arryString[8]
									: "0");
							dto.setTz_bishu((arryString[9] != null) ? arryString[9]
									: "0");
							// zt_invest sums invest_value of that month's investments that still
							// have a state=0 schedule row.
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
		
		
		
		// Pads the query rows into one entry per calendar month, so months with no investment
		// still appear.
		List<ZiChanPageFourSX1DTO> finallist = new ArrayList<ZiChanPageFourSX1DTO>();
		for(int i=1;i<13;i++){
			List<Integer> intList = new ArrayList<Integer>();
			// value runs from -11 to 0: eleven months back up to the current month.
			int value = i-12;
			// Matching relies on getMontg producing the same 'YYYY-MM' text that strftime('%Y-%m')
			// put into riqi.
			String date = TimeUtils.getMontg(value);
			ZiChanPageFourSX1DTO dto = new ZiChanPageFourSX1DTO();
			for(int j=0;j<listdto.size();j++){
				String t = listdto.get(j).getRiqi();
				if(date.equals(t)){
					 dto = listdto.get(j);
					 intList.add(j);
					 // Months are unique after GROUP BY, so the first match is the only one, and
					 // intList holds at most one index.
					 break;
				}
			}
			// No row for this month: the fresh dto gets its month plus "0" in every figure, the
			// same default the null columns get.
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
				// The (int) cast selects remove(int index) rather than remove(Object). Dropping
				// the used row shortens later scans.
				listdto.remove((int) k);
			}
			
		}
		return finallist;
	}
}
