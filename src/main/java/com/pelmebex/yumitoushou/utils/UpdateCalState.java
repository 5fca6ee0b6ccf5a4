/*
 * Most methods first write a change to a calaccuraldto row, or to the SaveOneDTO row it points to
 * through save_dto_id, and then mirror it into calaccuralcongdto (matched by onlyId =
 * calaccuraldto id) or saveonecongdto (matched by guid); hanleCongCalByCal writes only the mirror.
 * When no mirror row exists yet, a copy of the main row is inserted instead of an update being
 * run. Statements are built as raw SQL strings and run through QueryBySqlUtil.getSumByCloum, while
 * SqliteOpretionTool reads and inserts whole rows. The two fee edits end by recomputing
 * real_year_rate with CalPrizeUtil and passing it to the mirror. Each SQLException is printed and
 * not rethrown.
 */
package com.pelmebex.yumitoushou.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.DateGropDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UpdateCalState {
	/**
	 * Used by the instance methods for their queries; allYiHui and allYuQi take a context
	 * parameter of the same name, which shadows this field inside them.
	 */
	Context context;
	private static final String Tag = "UpdateCalState";

	public UpdateCalState(Context context) {
		super();
		this.context = context;
	}

	/** 转义SQL字符串字面量中的单引号 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside one quoted SQL literal, e.g. 12'5
		// becomes 12''5; a null input returns null, which string concatenation then writes as the
		// text null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Sets state '1' on each given calaccuraldto row, then makes sure each one has a matching
	 * calaccuralcongdto row with that state; a null or empty list does nothing.
	 */
	public void allYiHui(List<DateGropDTO> dateItems, Context context) {
		if (null == dateItems || dateItems.size() == 0) {
			return;
		}
		// The ids are collected once so both loops below work on the same set, in list order.
		int[] ids = new int[dateItems.size()];
		for (int i = 0; i < dateItems.size(); i++) {
			ids[i] = dateItems.get(i).getId();
		}
		// 先是本表，再是汇总表因为两个都需要数据

		for (int onlyId : ids) {
			String sql = "UPDATE calaccuraldto SET state='1' WHERE id = '"
					+ onlyId + "'";
			QueryBySqlUtil.getSumByCloum(sql, context, CalAccuralDTO.class);
		}
		// This loop runs only after every main-table update, so any row copied below is read after
		// its state was already changed.
		for (int onlyId : ids) {
			String sql = null;
			// count(id) returns one row whose first column is the number of mirror rows for this
			// onlyId, e.g. "0" or "1".
			String calSql1 = "select count(id) from calaccuralcongdto where onlyId  = '"
					+ onlyId + "'";

			GenericRawResults<String[]> congResult;
			try {
				congResult = QueryBySqlUtil.getSumByCloum(calSql1, context,
						CalAccuralCongDTO.class);
				List<String[]> congRes = congResult.getResults();
				int count = 0;
				if (null != congRes && congRes.size() > 0) {
					count = Integer.parseInt(congRes.get(0)[0]);
				}
				if (count > 0) {// 若存在，则直接修改
					sql = "UPDATE CalAccuralCongDTO SET state='1' WHERE onlyId ='"
							+ onlyId + "'";
					QueryBySqlUtil.getSumByCloum(sql, context,
							CalAccuralCongDTO.class);

				} else {// 若不存在，则先copy一份，再修改
					// No mirror row yet: the main row is read by id and inserted as a new mirror
					// row through calCongCopy2, so no separate state update is run on it here.
					List<CalAccuralDTO> calList = SqliteOpretionTool
							.queryByWhere2(context, "id", onlyId + "",
									CalAccuralDTO.class);
					if (null != calList && calList.size() > 0) {
						CalAccuralCongDTO calAccuralCongDTO = new CalAccuralCongDTO();
						calAccuralCongDTO = BeansUtil.calCongCopy2(
								calAccuralCongDTO, calList.get(0));
						SqliteOpretionTool.inserData2(context,
								calAccuralCongDTO,
								CalAccuralCongDTO.class);
					} else {
						Log.e(Tag, "数据出错");
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Same flow as allYiHui but sets state '-1', and the main table is updated twice, row by row
	 * and then once with an IN list.
	 */
	public void allYuQi(List<DateGropDTO> dateItems, Context context) {
		if (null == dateItems || dateItems.size() == 0) {
			return;
		}
		int[] ids = new int[dateItems.size()];
		for (int i = 0; i < dateItems.size(); i++) {
			ids[i] = dateItems.get(i).getId();
		}
		for (int onlyId : ids) {
			String sql = "UPDATE calaccuraldto SET state='-1' WHERE id = '"
					+ onlyId + "'";
			QueryBySqlUtil.getSumByCloum(sql, context, CalAccuralDTO.class);
		}
		// Builds the IN list from the ids, e.g. ids 4, 7, 9 give "(4,7,9)"; the list cannot be
		// empty because empty input returned earlier.
		StringBuilder idsIn = new StringBuilder("(");
		for (int i = 0; i < ids.length; i++) {
			if (i > 0) {
				idsIn.append(",");
			}
			idsIn.append(ids[i]);
		}
		idsIn.append(")");
		String sql1 = "UPDATE calaccuraldto SET state='-1' WHERE id in "
				+ idsIn;
		QueryBySqlUtil.getSumByCloum(sql1, context, CalAccuralDTO.class);

		// Mirror step: update existing calaccuralcongdto rows to '-1', or copy the main row when
		// none exists.
		for (int onlyId : ids) {
			String sql = null;
			String calSql1 = "select  count(id) from calaccuralcongdto where onlyId  = '"
					+ onlyId + "'";
			GenericRawResults<String[]> congResult;
			try {
				congResult = QueryBySqlUtil.getSumByCloum(calSql1, context,
						CalAccuralCongDTO.class);
				List<String[]> congRes = congResult.getResults();
				int count = 0;
				if (null != congRes && congRes.size() > 0) {
					count = Integer.parseInt(congRes.get(0)[0]);
				}
				if (count > 0) {// 若存在，则直接修改
					sql = "UPDATE CalAccuralCongDTO SET state='-1' WHERE onlyId ='"
							+ onlyId + "'";
					QueryBySqlUtil.getSumByCloum(sql, context,
							CalAccuralCongDTO.class);

				} else {// 若不存在，则先copy一份，再修改
					List<CalAccuralDTO> calList = SqliteOpretionTool
							.queryByWhere2(context, "id", onlyId + "",
									CalAccuralDTO.class);
					if (null != calList && calList.size() > 0) {
						CalAccuralCongDTO calAccuralCongDTO = new CalAccuralCongDTO();
						calAccuralCongDTO = BeansUtil.calCongCopy2(
								calAccuralCongDTO, calList.get(0));
						SqliteOpretionTool.inserData2(context,
								calAccuralCongDTO,
								CalAccuralCongDTO.class);
					} else {
						Log.e(Tag, "数据出错");
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Writes damage_money to the SaveOneDTO row linked to calaccuraldto row id, then mirrors it by
	 * guid, then recomputes real_year_rate; this order lets the recomputation read the new fee.
	 */
	public void updateDamageSaveOne(String damageFee, int id) {
		String sql = "update SaveOneDTO set damage_money = '"
				+ escapeSql(damageFee)
				+ "' where id in(SELECT save_dto_id FROM calaccuraldto WHERE calaccuraldto.id = '"
				+ id + "')";
		QueryBySqlUtil.getSumByCloum(sql, context, SaveOneDTO.class);
		opDamageCong(damageFee, id, context);
		updateRealYealRateAfterChangeDamage(id);
	}

	/**
	 * Looks up the guid of the SaveOneDTO row behind calId and updates or creates the
	 * saveonecongdto row with that guid.
	 */
	private void opDamageCong(String damageFee, int calId, Context context) {
		String sql = "select guid from SaveOneDTO  where id in(SELECT save_dto_id FROM calaccuraldto WHERE calaccuraldto.id = '"
				+ calId + "')";
		GenericRawResults<String[]> genericRaw = QueryBySqlUtil.getSumByCloum(
				sql, context, SaveOneDTO.class);
		try {
			List<String[]> res = genericRaw.getResults();
			// Nothing happens when the calaccuraldto row has no linked SaveOneDTO row or that row
			// has an empty guid.
			if (null != res && res.size() != 0 && !TextUtils.isEmpty(res.get(0)[0])) {
				String guId = res.get(0)[0];
				if (isExsitSaveDTOInCong(guId, context)) {
					String updateSql = "UPDATE saveonecongdto set damage_money = '"
							+ escapeSql(damageFee) + "' WHERE guid = '" + guId + "'";
					QueryBySqlUtil.getSumByCloum(updateSql, context,
							SaveOneCongDTO.class);
				} else {
					// The main row already holds the new damage_money, so the copy made here is
					// taken from the updated row.
					addSaveOneCongByGuId(guId, context);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private void addSaveOneCongByGuId(String guId, Context context) {

		// Copies the row with this guid into a new summary row. Without one, nothing is inserted.
		List<SaveOneDTO> saveOneDTOs = SqliteOpretionTool.queryByWhere2(context,
				"guid", guId, SaveOneDTO.class);
		if (null == saveOneDTOs || saveOneDTOs.size() == 0) {
			return;
		} else {
			SaveOneDTO saveOneDTO = saveOneDTOs.get(0);
			// Only the first row with this guid is copied, even if more share it.
			if (null != saveOneDTO) {
				SaveOneCongDTO congDTO = new SaveOneCongDTO();
				congDTO = BeansUtil.saveOneProCopy(congDTO, saveOneDTO);
				SqliteOpretionTool.inserData2(context, congDTO,
						SaveOneCongDTO.class);
			}
		}
	}

	/**
	 * Returns true when at least one saveonecongdto row has this guid; an empty result or a
	 * SQLException gives false.
	 */
	public boolean isExsitSaveDTOInCong(String guId, Context context) {
		String isSaveOneSql = "select * from SaveOneCongDTO WHERE guid = '"
				+ guId + "'";
		GenericRawResults<String[]> genericRawResult1 = QueryBySqlUtil
				.getSumByCloum(isSaveOneSql, context, SaveOneCongDTO.class);
		try {
			List<String[]> list = genericRawResult1.getResults();
			if (list != null && list.size() > 0) {
				return true;
			} else {
				return false;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * Same sequence as updateDamageSaveOne but for transfer_pay: main row, mirror by guid, then
	 * real_year_rate.
	 */
	public void updateTranPaySaveOne(String tranPayFee, int id) {
		String sql = "update SaveOneDTO set transfer_pay = '" + escapeSql(tranPayFee)
				+ "'" + "where id in (SELECT save_dto_id FROM calaccuraldto"
				+ " WHERE calaccuraldto.id = '" + id + "')";
		QueryBySqlUtil.getSumByCloum(sql, context, SaveOneDTO.class);
		opTranCong(tranPayFee, id, context);
		updateRealYealRateAfterChangeDamage(id);
	}

	/**
	 * Its queries run on the instance field context rather than the context2 argument.
	 */
	private void opTranCong(String tranPayFee, int calId, Context context2) {
		String sql = "select guid from SaveOneDTO  where id in(SELECT save_dto_id FROM calaccuraldto WHERE calaccuraldto.id = '"
				+ calId + "')";
		GenericRawResults<String[]> genericRaw = QueryBySqlUtil.getSumByCloum(
				sql, context, SaveOneDTO.class);
		try {
			List<String[]> res = genericRaw.getResults();
			// Skipped when no linked SaveOneDTO row or no guid is found.
			if (null != res && res.size() != 0 && !TextUtils.isEmpty(res.get(0)[0])) {
				String guId = res.get(0)[0];
				if (isExsitSaveDTOInCong(guId, context)) {
					String updateSql = "UPDATE saveonecongdto set transfer_pay = '"
							+ escapeSql(tranPayFee) + "' WHERE guid = '" + guId + "'";
					QueryBySqlUtil.getSumByCloum(updateSql, context,
							SaveOneCongDTO.class);
				} else {
					// The copy is taken after the main update, so it comes from the row already
					// holding the new transfer_pay.
					addSaveOneCongByGuId(guId, context);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Finds the SaveOneDTO row behind calaccuraldto row calId, recomputes its real yearly rate
	 * from the row as now stored, saves it, and passes it to the mirror row when the SaveOneDTO
	 * row has a guid.
	 */
	public void updateRealYealRateAfterChangeDamage(int calId) {
		String sql = "SELECT save_dto_id  from calaccuraldto WHERE id = '"
				+ calId + "'";
		GenericRawResults<String[]> genericRaw = QueryBySqlUtil.getSumByCloum(
				sql, context, CalAccuralDTO.class);
		try {
			List<String[]> res = genericRaw.getResults();
			if (null != res && res.size() > 0 && !TextUtils.isEmpty(res.get(0)[0])) {
				// save_dto_id comes back as text and is passed to queryByWhere2 as the id value to
				// match.
				String id = res.get(0)[0];
				List<SaveOneDTO> saveList = SqliteOpretionTool.queryByWhere2(
						context, "id", id, SaveOneDTO.class);
				if (null != saveList && saveList.size() > 0) {
					SaveOneDTO dto = saveList.get(0);
					// The DTO is loaded after the fee update in the callers, so the rate is
					// computed from the new values.
					double newReanYear = CalPrizeUtil
							.calRealYearRate(dto, context);
					// 更新数据库
					String newSql = "UPDATE saveonedto SET real_year_rate = '"
							+ newReanYear + "' WHERE id = '" + dto.id + "'";
					QueryBySqlUtil.getSumByCloum(newSql, context,
							SaveOneDTO.class);
					// Without a guid there is no key to find the saveonecongdto row, so only the
					// main table gets the new rate.
					if (!TextUtils.isEmpty(dto.guid)) {
						String guId = dto.guid;
						new QueryBySqlUtil().opRealYearRateCong(guId, context,
								newReanYear);
					}
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Column order here is fixed; addCongCalByCalId reads the result by index, with save_dto_id at
	 * 0 through state at 10.
	 */
	private static final String selectAllCal = "SELECT calaccuraldto.save_dto_id,calaccuraldto.back_date,calaccuraldto.shuold_back_all,calaccuraldto.real_get,calaccuraldto.accural,calaccuraldto.not_back_all,calaccuraldto.princpal,calaccuraldto.period,calaccuraldto.id,calaccuraldto.all_count,calaccuraldto.state FROM calaccuraldto";

	/**
	 * For the SaveOneDTO behind calaccuraldto row id, marks every sibling row still in state '0'
	 * or '-1' as state '2' with today's date and zeroed per_prize, real_get and accural, then
	 * mirrors that into calaccuralcongdto.
	 */
	public void tiqianhuikuan(int position, int id) {
		// The matching ids are read before the update, because once their state becomes '2' the
		// same state filter would no longer find them.
		String calIds = "select id from  calaccuraldto   WHERE id IN(SELECT id from calaccuraldto WHERE save_dto_id = (SELECT save_dto_id from calaccuraldto WHERE id = '"
				+ id + "' ) AND (state = '0' OR state='-1'))";
		GenericRawResults<String[]> calIdResult;
		List<String> idList = new ArrayList<String>();
		try {
			calIdResult = QueryBySqlUtil.getSumByCloum(calIds, context,
					CalAccuralDTO.class);
			List<String[]> calIdRes = calIdResult.getResults();
			if (null != calIdRes && calIdRes.size() > 0) {
				for (String[] ss : calIdRes) {
					idList.add(ss[0]);
				}

			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		// 更新当前数据库
		// 设置准备金为0 实计为0，结转日为当前日期,利息为0
		String sql = "UPDATE calaccuraldto SET back_date  =strftime('%Y-%m-%d', 'now','localtime' ) , state ='2' ,per_prize = 0,real_get = 0 ,accural =0 WHERE id IN(SELECT id from calaccuraldto WHERE save_dto_id = (SELECT save_dto_id from calaccuraldto WHERE id = '"
				+ id + "' ) AND (state = '0' OR state='-1'))";
		// strftime with 'now' and 'localtime' stores the device's local date as YYYY-MM-DD.
		QueryBySqlUtil.getSumByCloum(sql, context, CalAccuralDTO.class);
		// Each collected id gets its mirror row updated the same way, or a copy of the updated
		// main row inserted when none exists.
		if (null != idList && idList.size() > 0) {
			Iterator<String> it = idList.iterator();
			while (it.hasNext()) {
				String calId = it.next();
				String calSql1 = "select  count(id) from calaccuralcongdto where onlyId  = '"
						+ calId + "'";
				GenericRawResults<String[]> congResult;
				try {
					congResult = QueryBySqlUtil.getSumByCloum(calSql1, context,
							CalAccuralCongDTO.class);
					List<String[]> congRes = congResult.getResults();
					int count = 0;
					if (null != congRes && congRes.size() > 0) {
						count = Integer.parseInt(congRes.get(0)[0]);
					}
					if (count > 0) {// 若存在，则直接修改
						sql = "UPDATE CalAccuralCongDTO SET back_date  =strftime('%Y-%m-%d', 'now','localtime' ) , state ='2',per_prize = 0,real_get = 0 ,accural =0 WHERE onlyId ='"
								+ calId + "'";
						QueryBySqlUtil.getSumByCloum(sql, context,
								CalAccuralCongDTO.class);

					} else {// 若不存在，则先copy一份，再修改
						List<CalAccuralDTO> calList = SqliteOpretionTool
								.queryByWhere2(context, "id", calId + "",
										CalAccuralDTO.class);
						if (null != calList && calList.size() > 0) {
							CalAccuralCongDTO calAccuralCongDTO = new CalAccuralCongDTO();
							calAccuralCongDTO = BeansUtil.calCongCopy2(
									calAccuralCongDTO, calList.get(0));
							SqliteOpretionTool.inserData2(context,
									calAccuralCongDTO,
									CalAccuralCongDTO.class);
						} else {
							Log.e(Tag, "数据出错");
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Like tiqianhuikuan but sets state '3' and only on rows whose id is at least the given id;
	 * e.g. siblings 10 to 15 all in state '0' with id 12 affect 12, 13, 14 and 15 only.
	 */
	public void zaixianzhuanrang(int position, int id) {

		// 所有状态为未到期或逾期并且id大于等于当前id的记录
		String calIds = "select id from  calaccuraldto   WHERE id IN(SELECT id from calaccuraldto WHERE save_dto_id = (SELECT save_dto_id from calaccuraldto WHERE id = '"
				+ id + "') AND (state = '0' OR state='-1') AND id>='" + id + "' )";
		GenericRawResults<String[]> calIdResult;
		List<String> idList = new ArrayList<String>();
		try {
			calIdResult = QueryBySqlUtil.getSumByCloum(calIds, context,
					CalAccuralDTO.class);
			List<String[]> calIdRes = calIdResult.getResults();
			if (null != calIdRes && calIdRes.size() > 0) {
				for (String[] ss : calIdRes) {
					idList.add(ss[0]);
				}
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		// 用来更新当前的数据库
		// 设置准备金为0 实计为0，结转日为当前日期,利息为0
		String sql = "UPDATE calaccuraldto SET back_date  =strftime('%Y-%m-%d', 'now','localtime' ) , state ='3' ,real_get='0',accural = '0',per_prize=0  WHERE id IN(SELECT id from calaccuraldto WHERE save_dto_id = (SELECT save_dto_id from calaccuraldto WHERE id = '"
				+ id + "') AND (state = '0' OR state='-1') AND id>='" + id + "' )";
		// Run after the ids were collected, since the state change removes these rows from the
		// filter.
		QueryBySqlUtil.getSumByCloum(sql, context, CalAccuralDTO.class);
		// 用来更新汇总数据库
		if (null != idList && idList.size() > 0) {
			Iterator<String> it = idList.iterator();
			while (it.hasNext()) {
				String calId = it.next();
				String calSql1 = "select  count(id) from calaccuralcongdto where onlyId  = '"
						+ calId + "'";
				GenericRawResults<String[]> congResult;
				try {
					congResult = QueryBySqlUtil.getSumByCloum(calSql1, context,
							CalAccuralCongDTO.class);
					List<String[]> congRes = congResult.getResults();
					int count = 0;
					if (null != congRes && congRes.size() > 0) {
						count = Integer.parseInt(congRes.get(0)[0]);
					}
					if (count > 0) {// 若存在，则直接修改
						sql = "UPDATE CalAccuralCongDTO SET back_date =strftime('%Y-%m-%d', 'now','localtime' ) , state ='3' ,real_get='0',accural = '0',per_prize=0 WHERE onlyId ='"
								+ calId + "'";
						QueryBySqlUtil.getSumByCloum(sql, context,
								CalAccuralCongDTO.class);

					} else {// 若不存在，则先copy一份，再修改
						List<CalAccuralDTO> calList = SqliteOpretionTool
								.queryByWhere2(context, "id", calId + "",
										CalAccuralDTO.class);
						if (null != calList && calList.size() > 0) {
							CalAccuralCongDTO calAccuralCongDTO = new CalAccuralCongDTO();
							calAccuralCongDTO = BeansUtil.calCongCopy2(
									calAccuralCongDTO, calList.get(0));
							SqliteOpretionTool.inserData2(context,
									calAccuralCongDTO,
									CalAccuralCongDTO.class);
						} else {
							Log.e(Tag, "数据出错");
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/** 根据抽象列表中的ID来改变对应数据汇总列表中的相应的状态 */
	public void hanleCongCalByCal(int calId, int goToState) {
		// The calaccuralcongdto row exists when any row has onlyId equal to calId; in that case
		// only its state changes, otherwise a new mirror row is built from the main row.
		String sql1 = "SELECT id from calaccuralcongdto WHERE onlyId = '"
				+ calId + "'";
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
				.getSumByCloum(sql1, context, SaveOneDTO.class);
		try {
			List<String[]> resultList = genericRawResult.getResults();
			if (null != resultList && resultList.size() > 0) {
				// 修改合集表中的状态
				SqliteOpretionTool.updateOneByWhere2(context, "onlyId", calId,
						"state", goToState, CalAccuralCongDTO.class);
			} else { // 新增一条汇总表数据
				// The new mirror row takes the main row's current state, not goToState.
				addCongCalByCalId(calId);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				// The raw result is closed whether or not the lookup failed.
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/** 根据抽象列表中的id添加一条数据 */
	private void addCongCalByCalId(int id) {
		// Reads one calaccuraldto row by id with the fixed column list and inserts it as a new
		// calaccuralcongdto row; no row means no insert.
		String sql = selectAllCal + " where id='" + id + "'";
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
				.getSumByCloum(sql, context, CalAccuralDTO.class);
		try {
			List<String[]> resultList = genericRawResult.getResults();
			if (null != resultList && resultList.size() > 0) {
				String[] cal = resultList.get(0);
				// Each column arrives as a string and is parsed by index; a null or non-numeric
				// value throws NumberFormatException, which is not caught here and reaches the
				// caller.
				int save_dto_id = Integer.parseInt(cal[0]);
				CalAccuralDTO accuralDTO = new CalAccuralDTO();
				accuralDTO.back_date = cal[1];
				accuralDTO.shuold_back_all = Double.parseDouble(cal[2]);
				accuralDTO.real_get = Double.parseDouble(cal[3]);
				accuralDTO.accural = Double.parseDouble(cal[4]);
				accuralDTO.not_back_all = Double.parseDouble(cal[5]);
				accuralDTO.princpal = Double.parseDouble(cal[6]);
				accuralDTO.period = Integer.parseInt(cal[7]);
				accuralDTO.id = Integer.parseInt(cal[8]);
				accuralDTO.all_count = Integer.parseInt(cal[9]);
				accuralDTO.state = Integer.parseInt(cal[10]);
				CalAccuralCongDTO accuralCongDTO = new CalAccuralCongDTO();
				accuralCongDTO.save_dto_id = save_dto_id;
				// save_dto_id is set directly on the mirror object before calCongCopy copies the
				// remaining fields from accuralDTO.
				BeansUtil.calCongCopy(accuralCongDTO, accuralDTO);
				SqliteOpretionTool.inserData2(context, accuralCongDTO,
						CalAccuralCongDTO.class);

			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// Closed in finally so the raw result is released on both success and SQLException.
			if (null != genericRawResult) {
				try {
					genericRawResult.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
