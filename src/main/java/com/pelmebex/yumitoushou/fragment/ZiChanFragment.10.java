package com.pelmebex.yumitoushou.fragment;

import android.view.View;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX5DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX6DTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.view.DemoBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the asset page figures from raw SQLite queries over saveonedto and calaccuraldto. Every
 * helper here only logs query errors and returns whatever rows it had already collected.
 */
public class ZiChanFragment extends DemoBase implements View.OnClickListener, OnChartValueSelectedListener {

	/**
	 * Returns up to five rows in a fixed order: under 30 days, 1-3, 4-6, 7-12, then over 12. Only
	 * records saved after the start of the month twelve months back, up to the last day of the
	 * current month, are counted. Each OR branch repeats the whole date window because AND binds
	 * tighter than OR. A window written once before the OR would restrict only the first branch.
	 * Each bucket pairs a limitType 6 range with a limitType 5 range, e.g. 1-3 with 30-90. BETWEEN
	 * is inclusive, so 90 lands in the second bucket and 91 in the third.
	 */
	private List<ZiChanPageTwoSX5DTO> Page2ChaXunXS5DTO() {
		List<ZiChanPageTwoSX5DTO> listdto = new ArrayList<ZiChanPageTwoSX5DTO>();
		// 存产品天数在30天以下的个数
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(
				"SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value FROM saveonedto  "
						+ "WHERE "
						+ " strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= "
						+ "strftime('%s',date('now','start of month','1 month','-1 day')) and  limitType=5 and `limit` < 30",
				YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		// 存产品天数在(1-3个月)的个数
		GenericRawResults<String[]> genericRawResult1 = QueryBySqlUtil
				.getSumByCloum(
						"SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value FROM saveonedto WHERE "
								+ "strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= "
								+ "strftime('%s',date('now','start of month','1 month','-1 day')) "
								+ "and "
								+ "limitType=6 and `limit` between 1 and 3 or strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) "
								+ "and "
								+ "strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=5 and `limit` between 30 and 90",
						YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		// 存产品天数在(4-6个月)的个数
		GenericRawResults<String[]> genericRawResult2 = QueryBySqlUtil
				.getSumByCloum(
						"SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value  FROM saveonedto "
								+ " WHERE "
								+ "strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= "
								+ "strftime('%s',date('now','start of month','1 month','-1 day')) "
								+ "and "
								+ "limitType=6 and `limit` between 4 and 6 or strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) "
								+ "and "
								+ "strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=5 and `limit` between 91 and 180",
						YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		// 存产品天数在(7-12个月)的个数
		GenericRawResults<String[]> genericRawResult3 = QueryBySqlUtil
				.getSumByCloum(
						"SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value  FROM saveonedto "
								+ " WHERE "
								+ "strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= "
								+ "strftime('%s',date('now','start of month','1 month','-1 day')) "
								+ "and limitType=6 and `limit` between 7 and 12  or strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=5 and `limit` between 181 and 360",
						YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		// 存产品天数大于12个月
		GenericRawResults<String[]> genericRawResult4 = QueryBySqlUtil
				.getSumByCloum(
						"SELECT count(*) as all_count,ifnull(sum(invest_value),0) as all_invest_value FROM saveonedto "
								+ " WHERE "
								+ "strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= "
								+ "strftime('%s',date('now','start of month','1 month','-1 day')) "
								+ "and limitType=6 and `limit` >12 or strftime('%s',saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','1 month','-1 day')) and limitType=5 and `limit` > 360",
						YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		// count(*) with no GROUP BY always yields exactly one row, even when nothing matches.
		// ifnull turns the empty sum into 0, so a successful query gives its bucket one DTO with
		// "0" values instead of dropping it.
		try {
			// getResults reads the whole result set. All five results are closed in the finally
			// block, so each must be read before it.
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {

				for (String[] arryString : resultList) {
					ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
					dto.setAll_count(arryString[0] != null ? arryString[0]
							: "0");
					dto.setAll_invest_value(arryString[1] != null ? arryString[1]
							: "0");
					dto.setType("1个月以下");
					listdto.add(dto);

				}
			}
			List<String[]> resultList1 = genericRawResult1.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList1) {
					ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
					dto.setAll_count(arryString[0] != null ? arryString[0]
							: "0");
					dto.setAll_invest_value(arryString[1] != null ? arryString[1]
							: "0");
					dto.setType("1-3个月");
					listdto.add(dto);

				}
			}
			List<String[]> resultList2 = genericRawResult2.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList2) {
					ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
					dto.setAll_count(arryString[0] != null ? arryString[0]
							: "0");
					dto.setAll_invest_value(arryString[1] != null ? arryString[1]
							: "0");
					dto.setType("4-6个月");
					listdto.add(dto);

				}
			}
			List<String[]> resultList3 = genericRawResult3.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList3) {
					ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
					dto.setAll_count(arryString[0] != null ? arryString[0]
							: "0");
					dto.setAll_invest_value(arryString[1] != null ? arryString[1]
							: "0");
					dto.setType("7-12个月");
					listdto.add(dto);

				}
			}
			List<String[]> resultList4 = genericRawResult4.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList4) {
					ZiChanPageTwoSX5DTO dto = new ZiChanPageTwoSX5DTO();
					dto.setAll_count(arryString[0] != null ? arryString[0]
							: "0");
					dto.setAll_invest_value(arryString[1] != null ? arryString[1]
							: "0");
					dto.setType("12个月以上");
					listdto.add(dto);

				}
			}

		} catch (Exception e) {
			// A failure is only logged, and the list returned may then hold fewer than five rows.
			// Position alone does not identify a bucket; the type label does.
			e.printStackTrace();
		} finally {
			// All five result sets are closed here, including any left unread after an exception.
			try {
				genericRawResult.close();
				genericRawResult1.close();
				genericRawResult2.close();
				genericRawResult3.close();
				genericRawResult4.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}

		return listdto;

	}

	/**
	 * 
	 * 资产页面第二部分收益分类的对应数据
	 * 
	 */

	private List<ZiChanPageTwoSX6DTO> Page2ChaXunXS6DTO() {
		// One row per distinct back_type, using the same twelve-month window as the method above.
		// With no matching records the list stays empty. Unlike the other queries, no "0" defaults
		// are applied, so a null back_type or sum reaches the DTO as null.
		List<ZiChanPageTwoSX6DTO> listdto = new ArrayList<ZiChanPageTwoSX6DTO>();
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(
				"SELECT b.back_type,sum(B.invest_value) as invest_value,count(*) AS back_type_count "
						+ "FROM "
						+ "saveonedto AS B "
						+ " WHERE "
						+ "strftime('%s',B.saveTime)> strftime('%s',date('now','start of month','-12 month')) and strftime('%s',B.saveTime)<= "
						+ "strftime('%s',date('now','start of month','1 month','-1 day'))" + " group by B.back_type",
				YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		try {
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList) {
					ZiChanPageTwoSX6DTO dto = new ZiChanPageTwoSX6DTO();
					// The SELECT order back_type, invest_value, back_type_count fixes these
					// indices.
					dto.setBack_type(arryString[0]);
					dto.setInvest_value(arryString[1]);
					dto.setBack_type_count(arryString[2]);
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

		return listdto;

	}

	/**
	 * 
	 * 资产页面中的短中长期的数据统计
	 * 
	 */

	private List<ZiChanPageThreeSX1DTO> Page3ChaXunXS1DTO(int index) {
		// index picks the window. 1 is six months either side of the current month's start, 2 is
		// twelve months either side, and 3 applies no window. Every query groups by place. Because
		// of the inner join, a platform appears only if it has at least one calaccuraldto row.
		List<ZiChanPageThreeSX1DTO> listdto = new ArrayList<ZiChanPageThreeSX1DTO>();
		// 已收总额（yishou_zonge）的前半段，后接时间条件
		final String shougeSz_str = "(sum( case when C.state=1 or C.state=2 or C.state=3 "
				+ "then (c.per_prize+c.princpal+c.real_get) else 0 end)+"
				+ "(select sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 "
				+ "THEN extr_prize ELSE 0 END)+sum(damage_money)-sum(transfer_pay) from saveonedto where ";
		String ziChan3Title = "SELECT  ";
		GenericRawResults<String[]> genericRawResult = null;
		switch (index) {
		// The join repeats each saveonedto row once per matching calaccuraldto row. The DISTINCT
		// sums keep those repeats from multiplying the invested totals. Example: 1000 at rate 5
		// and 3000 at rate 7 give jiaquan_rate = (5000 + 21000) / 4000 = 6.5. States 1-3 feed the
		// yishou columns, 0 the daishou columns and -1 the yuqi columns. shougeSz_str ends in an
		// open WHERE. Each case appends its date condition, then "))" to close the subquery and
		// the yishou_zonge expression.
		case 1:
			// 前后6个月内的产品，按平台分组
			genericRawResult = QueryBySqlUtil
					.getSumByCloum(
							"SELECT   ifnull((select sum(invest_value) "
									+ "from "
									+ "(select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto   group by save_dto_id having count(distinct case when state=0 OR state=-1 "
									+ "then  save_dto_id else null end)>0) and strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-6 month')) "
									+ "and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month'))"
									+ ") as Y_T where Y_T.place=A.place),0) as zt_zonge, "
									+ "ifnull((select count(*) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  "
									+ "group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0) "
									+ "and strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-6 month')) "
									+ "and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month'))"
									+ ") as Y_T where Y_T.place=A.place),0) as zt_bishu,"
									+ "(sum(DISTINCT (A.invest_value*A.real_year_rate))/"
									+ " sum(DISTINCT " + "A.invest_value) " + ") as jiaquan_rate,"
									+ "count(distinct case when C.state=-1  THEN C.id ELSE  null END ) as yuqi_qishu,"
									+ "sum( case when C.state=-1 then (c.per_prize+c.princpal+c.real_get) else 0 end) as yuqi_zonge,"
									+ "count(distinct case when C.state=1 or C.state=2 or C.state=3 THEN c.id ELSE  null END ) as yishou_qishu,"
									+ "" + shougeSz_str
									+ "strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-6 month')) "
									+ "and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month'))))"
									+ "as yishou_zonge,(sum( case when C.state=0 then (c.per_prize+c.princpal+c.real_get) else 0 end)+"
									+ "(select  sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)"
									+ "+sum( CASE WHEN extr_prize_back_type=0 "
									+ "THEN extr_prize ELSE 0 END) from saveonedto where strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+6 month')) ))"
									+ " as daishou_zonge,count(distinct case when C.state=0 THEN c.id ELSE  null END ) as daishou_qishu,"
									+ "sum(distinct  A.invest_value) "
									+ "AS total_everypt_invest,"
									+ "count(DISTINCT(C.save_dto_id)) as bishu,(SELECT sum(invest_value) from saveonedto where strftime('%s',saveTime)>strftime('%s',date('now','start of month','-6 month')) "
									+ "and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+6 month')) )as total_invest,place FROM saveonedto "
									+ "AS A " + " INNER JOIN calaccuraldto as C on C.save_dto_id=A.id where strftime('%s',A.saveTime)"
									+ ">strftime('%s',date('now','start of month','-6 month')) and " + "strftime('%s',A.saveTime)"
									+ "<= strftime('%s',date('now','start of month','+6 month')) group by A.place;",
							YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
			break;
		case 2:
			// Same columns and order as case 1, with a twelve-month window on each side.
			genericRawResult = QueryBySqlUtil
					.getSumByCloum(
							"SELECT   ifnull((select sum(invest_value) "
									+ "from "
									+ "(select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto   group by save_dto_id having count(distinct case when state=0 OR state=-1 "
									+ "then  save_dto_id else null end)>0) and strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-12 month')) "
									+ "and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+12 month'))"
									+ ") as Y_T where Y_T.place=A.place),0) as zt_zonge, "
									+ "ifnull((select count(*) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  "
									+ "group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0) "
									+ "and strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-12 month')) "
									+ "and strftime('%s',A.saveTime)"
									+ "<= strftime('%s',date('now','start of month','+6 month'))) as Y_T where Y_T.place=A.place),0)"
									+ " as zt_bishu,"// 已投产品份数
									+ "(sum(DISTINCT (A.invest_value*A.real_year_rate))/"
									+ " sum(DISTINCT A.invest_value) " + ") as jiaquan_rate,"// 按投资额加权的年化利率
									+ "count(distinct case when C.state=-1  THEN C.id ELSE  null END ) as yuqi_qishu,"
									+ "sum( case when C.state=-1 then (c.per_prize+c.princpal+c.real_get) else 0 end) as yuqi_zonge,"
									+ "count(distinct case when C.state=1 or C.state=2 or C.state=3 THEN c.id ELSE  null END ) as yishou_qishu," + shougeSz_str
									+ "strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-12 month')) "
									+ "and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+12 month'))" + "))" + "as "
									+ "yishou_zonge,"
									+ "(sum( case when C.state=0 then (c.per_prize+c.princpal+c.real_get) else 0 end)+"
									+ "(select  sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)"
									+ "+sum( CASE WHEN extr_prize_back_type=0 "
									+ "THEN extr_prize ELSE 0 END) from saveonedto where strftime('%s',A.saveTime)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',A.saveTime)<= strftime('%s',date('now','start of month','+12 month')) ))"
									+ " as daishou_zonge,count(distinct case when C.state=0 THEN c.id ELSE  null END ) as daishou_qishu,"// 待收起数
									+ "sum(distinct  A.invest_value) "// A是saveonedto
																		// 存储投资的表
									+ "AS total_everypt_invest,"
									+ "count(DISTINCT(C.save_dto_id)) as bishu,(SELECT sum(invest_value) from saveonedto where strftime('%s',saveTime)>strftime('%s',date('now','start of month','-12 month')) "
									+ "and strftime('%s',saveTime)<= strftime('%s',date('now','start of month','+12 month')) )as "
									+ "total_invest,place FROM saveonedto " + "AS A " + " INNER JOIN calaccuraldto as C on C.save_dto_id=A.id where strftime('%s',A.saveTime)"
									+ ">strftime('%s',date('now','start of month','-12 month')) and " + "strftime('%s',A.saveTime)"
									+ "<= strftime('%s',date('now','start of month','+12 month')) group by A.place;",
							YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
			break;
		// With no window, the extra income in yishou_zonge covers this place's records saved
		// before today. The extra income in daishou_zonge covers records saved after today. The
		// '%Y-%m-%d' strings compare correctly as text because they are zero-padded. A record
		// saved today falls in neither sum.
		case 3:
			// 取出所有产品情况 + totalmoney
			ziChan3Title += "ifnull((select sum(invest_value) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  "
					+ "group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)"
					+ ") as Y_T where Y_T.place=A.place),0) as zt_zonge, "// 已投产品所有总额
					+ "ifnull((select count(*) from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  "
					+ "group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)"
					+ ") as Y_T where Y_T.place=A.place),0) "
					+ "as zt_bishu,"// 已投产品份数
					+ "(sum(DISTINCT (A.invest_value*A.real_year_rate))/"// A是saveonedto
																			// 存储投资的表
					+ " sum(DISTINCT A.invest_value) " + ") as jiaquan_rate,"// 按投资额加权的年化利率
			+ "count(distinct case when C.state=-1  THEN C.id ELSE  null END ) as yuqi_qishu," + "sum( case when C.state=-1 then (c.per_prize+c.princpal+c.real_get) else 0 end) as yuqi_zonge,"
					+ "count(distinct case when C.state=1 or C.state=2 or C.state=3 THEN c.id ELSE  null END ) as yishou_qishu,"
					+ "(sum( case when C.state=1 or C.state=2 or C.state=3 then (c.per_prize+c.princpal+c.real_get) else 0 end) "
					+ "+(select sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)+sum( CASE WHEN extr_prize_back_type=0 "
					+ "THEN extr_prize ELSE 0 END)+sum(damage_money)-sum(transfer_pay) from saveonedto where "
					+ "place=A.place and strftime('%Y-%m-%d',saveTime)<strftime('%Y-%m-%d','now')))" + "as "
					+ "yishou_zonge," + "(sum( case when C.state=0 then (c.per_prize+c.princpal+c.real_get) else 0 end) "
					+ "+(select sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)+sum((re_bid_prize*invest_value)/100)"
					+ "+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) from saveonedto where strftime('%Y-%m-%d',saveTime)>strftime('%Y-%m-%d','now'))"
					+ ")as daishou_zonge,"// 待收总额
					+ "count(distinct case when C.state=0 THEN c.id ELSE  null END ) as daishou_qishu,"// 待收起数
					+ "sum(distinct  A.invest_value) "// A是saveonedto 存储投资的表
					+ "AS total_everypt_invest,"// a总计投资金额
					+ "count(DISTINCT(C.save_dto_id)) as bishu,"// 所有投资产品个数 即产品的份数
					+ "(SELECT sum(invest_value) from saveonedto)"
					+ "as total_invest,"// 所有产品总额即存储的所有的总额
					+ "place " + "FROM saveonedto " + "AS A " + " INNER JOIN calaccuraldto as C on C.save_dto_id=A.id  group by A.place;";
			// ziChan3Title starts as "SELECT  ", so the appended text must begin with the first
			// column expression.
			genericRawResult = QueryBySqlUtil.getSumByCloum(ziChan3Title, YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
			break;

		default:
			break;
		}

		try {
			// Indices 0-12 follow the SELECT order: zt_zonge, zt_bishu, jiaquan_rate, yuqi_qishu,
			// yuqi_zonge, yishou_qishu, yishou_zonge, daishou_zonge, daishou_qishu,
			// total_everypt_invest, bishu, total_invest, place. That order is the same in all
			// three queries, so adding or moving a column means renumbering here and in every
			// case.
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList) {
					ZiChanPageThreeSX1DTO dto = new ZiChanPageThreeSX1DTO();
					// NULL columns become "0". Examples are a sum over no rows, or jiaquan_rate
					// when the invested total is 0, since SQLite returns NULL for division by
					// zero.
					dto.setZt_zonge(arryString[0] != null ? arryString[0] : "0");// zt_zonge,
					dto.setZt_bishu(arryString[1] != null ? arryString[1] : "0");
					dto.setJiaquan_rate(arryString[2] != null ? arryString[2] : "0");
					dto.setYuqi_qishu(arryString[3] != null ? arryString[3] : "0");
					dto.setYuqi_zonge(arryString[4] != null ? arryString[4] : "0");
					dto.setYishou_qishu(arryString[5] != null ? arryString[5] : "0");
					dto.setYishou_zonge(arryString[6] != null ? arryString[6] : "0");
					dto.setDaishou_zonge(arryString[7] != null ? arryString[7] : "0");
					dto.setDaishou_qishu(arryString[8] != null ? arryString[8] : "0");
					dto.setTotal_everypt_invest(arryString[9] != null ? arryString[9] : "0");
					dto.setBishu(arryString[10] != null ? arryString[10] : "0");
					dto.setTotal_invest(arryString[11] != null ? arryString[11] : "0");
					// place also falls back to "0" when null, so a "0" place can stand for a
					// missing platform value.
					dto.setPlace(arryString[12] != null ? arryString[12] : "0");
					listdto.add(dto);
				}
			}

		} catch (Exception e) {
			// Errors are only logged, and the rows read so far are still returned.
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
