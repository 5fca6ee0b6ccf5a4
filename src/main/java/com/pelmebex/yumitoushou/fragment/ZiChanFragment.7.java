package com.pelmebex.yumitoushou.fragment;
import android.view.View;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSXDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.view.DemoBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ZiChanFragment extends DemoBase  implements
        View.OnClickListener,
        OnChartValueSelectedListener {

	// 页面 1 的 查询 [时间,未逾回款,转让回款,道具奖励,现金盈利]
		private List<ZiChanPageOneSXDTO> Page1ChaXunXSDTO(int days){
			List<ZiChanPageOneSXDTO> listdto=new ArrayList<ZiChanPageOneSXDTO>();
			List<ZiChanPageOneSXDTO> listdto1=new ArrayList<ZiChanPageOneSXDTO>();
			
	        		// Daily totals from saveonedto by save date, for records saved before now and
	        		// less than 30 days (30*24*3600 = 2,592,000 seconds) before today's midnight.
	        		// Bid prize is a percent of the invested amount, e.g. 10000 invested at 1.5
	        		// gives 150, and it only counts when its back type is 0.
	        		GenericRawResults<String[]> rawResults=QueryBySqlUtil.getSumByCloum("select strftime('%Y-%m-%d',saveTime) as t,sum(damage_money) as yishou_weiyuejin,sum(transfer_pay) AS yishou_zhuanrangjin,sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl2,sum((re_bid_prize*invest_value)/100) as yishou_jl3,sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) AS yishou_jl4 from saveonedto  where   (strftime('%s',date('now'))-strftime('%s',saveTime))<30*24*3600  and (strftime('%s','now')-strftime('%s',saveTime))>0 group by t;",YuMiTouShouApplication.getInstance().applicationContext,CalAccuralDTO.class);
			        // total_huikuan and the count come from scalar subqueries, so every grouped
			        // row carries the same two totals. The per-date sums cover only states 1, 2
			        // and 3.
			        GenericRawResults<String[]> rawResults2=QueryBySqlUtil.getSumByCloum("select (select sum(C.real_get+C.princpal) from calaccuraldto as C where  (strftime('%s',date('now'))-strftime('%s',C.back_date))<30*24*3600   and (strftime('%s','now')-strftime('%s',C.back_date))>0 and (C.state=1 or C.state=2 or C.state=3)) as total_huikuan,(select count(*) from calaccuraldto as C where  (strftime('%s','now')-strftime('%s',C.back_date))<30*24*3600   and (strftime('%s',date('now'))-strftime('%s',C.back_date))>=0 and (C.state=1 or C.state=2 or C.state=3)) AS yishou_qishu_count,B.back_date,sum(B.real_get) as yishou_lixi ,sum(B.per_prize) as yishou_jl,sum(B.princpal) as yishou_benjin from saveonedto as A join calaccuraldto as B on A.id=B.save_dto_id  where (strftime('%s','now')-strftime('%s',B.back_date))<30*24*3600 and (strftime('%s',date('now'))-strftime('%s',B.back_date))>=0 and (B.state=1 or B.state=2 or B.state=3) group by B.back_date;",YuMiTouShouApplication.getInstance().applicationContext,CalAccuralDTO.class);
			
			 try {
				List<String[]> result=rawResults.getResults();
				List<String[]> result2=rawResults2.getResults();
				
				// An empty result leaves listdto empty, not null.
				if (result.size()>0) {
					
					for (String[] strings : result) {
						ZiChanPageOneSXDTO dto=new ZiChanPageOneSXDTO();
						// SUM gives NULL when a group has no non-null value, and "0" is used
						// instead so no field is left null.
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
						// Indices follow the select order: total, count, date, interest, reward,
						// principal.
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
				// A failure is only logged, and whatever rows were read so far are still returned.
				e.printStackTrace();
			}finally {
				try {
					// close() can itself throw SQLException, which is logged here so it does not
					// replace the return value.
					rawResults.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				
				
			}
			
			// Both lists are passed, one per query, even when they are empty.
			return  copyAll(listdto, listdto1);
		}
		
		//页面1 的 第 2 个 查询  [日期 回款 其他 奖励 利息 本金]
		private List<ZiChanPageOneSX2DTO> Page1ChaXunXS2DTO(){
			List<ZiChanPageOneSX2DTO> listdto2=new ArrayList<ZiChanPageOneSX2DTO>();
			List<ZiChanPageOneSX2DTO> listdto21=new ArrayList<ZiChanPageOneSX2DTO>();
			
			// Monthly buckets run from the first day of the month six months back up to today's
			// midnight, so up to seven months can appear.
			GenericRawResults<String[]> rawResults=QueryBySqlUtil.getSumByCloum("select strftime('%Y-%m',saveTime) as t,sum(damage_money) as yishou_weiyuejin,sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl2,sum((re_bid_prize*invest_value)/100) as yishou_jl3,sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) AS yishou_jl4 from saveonedto  where strftime('%s',saveTime) >= strftime('%s',date('now','start of month','-6 month')) and strftime('%s',saveTime) <= strftime('%s',date('now')) group by t;",YuMiTouShouApplication.getInstance().applicationContext,CalAccuralDTO.class);  
	        // The three subquery totals repeat on every month row, and total_qita is worked out
	        // per row for that row's save_dto_id. Outer rows are grouped by the year-month of
	        // back_date, starting at the first day of the month twelve months back.
	        GenericRawResults<String[]> rawResults2=QueryBySqlUtil.getSumByCloum("select (select count(*) from calaccuraldto where strftime('%s',back_date)> strftime('%s',date('now','start of month','-6 month')) and strftime('%s',back_date)<= strftime('%s',date('now'))  and  state=1 or state=2 or state=3) as total_qishu,(select sum(damage_money)-sum(transfer_pay) from saveonedto where saveonedto.id=B.save_dto_id) as total_qita,(select sum(real_get+princpal+per_prize) from calaccuraldto where strftime('%s',back_date)> strftime('%s',date('now','start of month','-6 month')) and strftime('%s',back_date)<= strftime('%s',date('now'))  and state=1 or state=2 or state=3) as total_huikuan,strftime('%Y-%m',B.back_date) as p,SUM(B.real_get) as yishou_lixi,sum(B.princpal) as yishou_benjin,sum(per_prize) as yishou_jl from saveonedto as A join calaccuraldto as B on A.id=B.save_dto_id  where   strftime('%s',B.back_date)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',B.back_date)<= strftime('%s',date('now'))  and (B.state=1 or B.state=2 or B.state=3) group by strftime('%Y-%m',B.back_date);",YuMiTouShouApplication.getInstance().applicationContext,CalAccuralDTO.class); 
	        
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
						dto.setJl2(strings[4]!=null?strings[4]:"0");
						
						
						listdto2.add(dto);
						
					}
					
				}
				
				
				if (result2.size()>0) {
					
					for (String[] strings : result2) {
						ZiChanPageOneSX2DTO dto=new ZiChanPageOneSX2DTO();
						// There are seven columns in select order, and index 3 is the year-month.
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
			
			
			return   copyAll2(listdto2, listdto21);
		}

		
		/**
		 * 页面1 的第三个 查询
		 */
		private List<ZiChanPageOneSX3DTO> Page1ChaXunXS3DTO(){
			List<ZiChanPageOneSX3DTO> listdto2=new ArrayList<ZiChanPageOneSX3DTO>();
			List<ZiChanPageOneSX3DTO> listdto21=new ArrayList<ZiChanPageOneSX3DTO>();
			
			//待收表格
			GenericRawResults<String[]> rawResults=QueryBySqlUtil.getSumByCloum("select strftime('%Y-%m-%d',saveTime) as t,sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl2,sum((re_bid_prize*invest_value)/100) as yishou_jl3,sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) AS yishou_jl4 from saveonedto  where  (strftime('%s',saveTime)-strftime('%s',date('now')))<=30*24*3600  and (strftime('%s',saveTime)-strftime('%s',date('now')))>=0 group by t;",YuMiTouShouApplication.getInstance().applicationContext,CalAccuralDTO.class);
			// State 0 marks instalments still pending. Only back dates after today's midnight and
			// less than 30 days later are counted.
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
						// Index 0 is the pending reward sum, which is selected first.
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
}
