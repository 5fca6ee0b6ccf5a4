/*
 * Runs raw SQL and ORMLite queries against the app's SQLite tables through DAOs obtained from
 * SqliteOpretionTool's helper. Three small helpers (getSumByCloum, queryWithArgs, executeWithArgs)
 * carry all the raw statements; the rest build on them to test whether tables are empty, clear
 * tables, find duplicate models and place rates, and sum invest_value. The maintenance routines
 * rewrite columns in saveonedto: prizes become percents of invest_value, a missing new_rate is
 * filled from year_rate, and real_year_rate is recomputed. After each master update, a matching
 * SaveOneCongDTO row found by guid is updated, or the master row is copied in when none exists.
 * SQLExceptions are printed and swallowed throughout, so failures show up as empty or default
 * results.
 */
package com.pelmebex.yumitoushou.locationopration;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.DeleteDTO;
import com.pelmebex.yumitoushou.entity.ModelDTO;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.utils.BeansUtil;
import com.pelmebex.yumitoushou.utils.CalPrizeUtil;
import com.umeng.message.proguard.T;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 执行sql语句 专门查询的地方
 * 
 */
public class QueryBySqlUtil {

	/** 正常情况下【查询】执行sql */
	public static GenericRawResults<String[]> getSumByCloum(String sql,
			Context context, Class clazz) {
		// Runs sql raw on the DAO for clazz. The class only picks which DAO executes it; the table
		// is whatever the SQL names. Each row comes back as a String array with columns in SELECT
		// order. On SQLException the trace is printed and null is returned instead of results.
		GenericRawResults<String[]> sumValues=null;
		try {
			Dao<T, Integer> simpledatadao = SqliteOpretionTool.getHelper(
					context).getDao(clazz);
			 sumValues = simpledatadao.queryRaw(sql);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return sumValues;
	}

	/** 带参数【查询】执行sql */
	private static GenericRawResults<String[]> queryWithArgs(String sql,
			Context context, Class clazz, String... args) {
		// Binds args to the ? placeholders in order, for example ("select ... where id = ?", "5").
		// Like getSumByCloum, it returns null after a printed SQLException.
		GenericRawResults<String[]> values = null;
		try {
			Dao<T, Integer> simpledatadao = SqliteOpretionTool.getHelper(
					context).getDao(clazz);
			values = simpledatadao.queryRaw(sql, args);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return values;
	}

	/** 带参数【更新/删除】执行sql */
	public static void executeWithArgs(String sql, Context context,
			Class clazz, String... args) {
		// Errors are printed and swallowed, so callers cannot tell whether the statement ran. When
		// no args are passed, the sql must contain no placeholders.
		try {
			Dao<T, Integer> simpledatadao = SqliteOpretionTool.getHelper(
					context).getDao(clazz);
			simpledatadao.executeRaw(sql, args);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/** 查看计息表中有没有数据 */
	public static boolean isCongCalNull(Context context) {
		// Returns true both when the table is empty and when the query throws, so only a false
		// result is definite.
		String sql = "SELECT id from calaccuralcongdto";

		try {
			List<String[]> res = getSumByCloum(sql, context,
					CalAccuralCongDTO.class).getResults();
			if (res != null && res.size() > 0)
				return false;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return true;
	}

	/** 查看SaveOneCongDTO表中有没有数据 */
	public static boolean isCongSaveOneNull(Context context) {
		String sql = "SELECT id from SaveOneCongDTO";

		try {
			List<String[]> res = getSumByCloum(sql, context,
					SaveOneCongDTO.class).getResults();
			if (res != null && res.size() > 0)
				return false;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return true;
	}

	/** 查看DeleteDTO表中有没有数据 */
	public static boolean isCongDeleteNull(Context context) {
		String sql = "SELECT id from DeleteDTO";

		try {
			// The DAO class only chooses the connection that runs the raw statement; the rows
			// counted come from DeleteDTO as named in the SQL.
			List<String[]> res = getSumByCloum(sql, context,
					SaveOneCongDTO.class).getResults();
			if (res != null && res.size() > 0)
				return false;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return true;
	}
	
	/** 删除计息表记一笔详情的表数据 */
	public static void deleteAllTable(Context context){
		// Each delete swallows its own error, so a failure on one table does not stop the later
		// deletes. The steps run outside a transaction, so a partial clear can remain.
		String sql = "delete from SaveOneCongDTO";
		executeWithArgs(sql, context, SaveOneCongDTO.class);
		Log.e("","删除记一笔从表");
		sql="DELETE from calaccuralcongdto";
		executeWithArgs(sql, context, CalAccuralCongDTO.class);
		Log.e("","删除详情从表");
		sql="delete from DeleteDTO";
		executeWithArgs(sql, context, DeleteDTO.class);
		Log.e("","删除从表");
		
		
	}
	
	

	/** 用户是否小圆点红点显示 */
	public static boolean isShowPoint(Context context) {
		// Short-circuits in the order DeleteDTO, SaveOneCongDTO, calaccuralcongdto and runs at
		// most three queries. It returns false only when all three report empty, which includes a
		// query that failed.
		if (!isCongDeleteNull(context))
			return true;

		if (!isCongSaveOneNull(context))
			return true;
		if (!isCongCalNull(context))
			return true;
		return false;
	}
	

	/** 记一笔是否已存在于从表中 */
	public  boolean isExsitSaveDTOInCong(SaveOneDTO fromDTO,final Context context) {
		// res stays false throughout; a match returns true directly from the inner check.
		boolean res =false;
		String guid="";
		String sql= "select guid from saveonedto WHERE id = ?";
		// Step one reads the guid of the saveonedto row with fromDTO.id.
		GenericRawResults<String[]> sumValues = queryWithArgs(sql,context, SaveOneCongDTO.class, String.valueOf(fromDTO.id));
		List<String[]> sumTemp=new ArrayList<>();
		try {
			sumTemp=sumValues.getResults();
			
			// When no row matches, guid stays "", and step two looks for SaveOneCongDTO rows with
			// an empty guid.
			if(sumTemp!=null&&sumTemp.size()>0)
				guid =sumTemp.get(0)[0];
			
			String sql2= "select * from SaveOneCongDTO WHERE guid = ?";
			GenericRawResults<String[]> sumValues2 = queryWithArgs(sql2,context, SaveOneCongDTO.class, String.valueOf(guid));
			try {
				List<String[]> sumTemp2=sumValues2.getResults();
				 
				if(sumTemp2!=null&&sumTemp2.size()>0)
					return true;
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return res;
	}

	public boolean judgeModelRepeat(Context context, String place,
			int back_type, int limitType, double new_rate, double mana_pay,
			int new_rate_type, int limit, String imagepath, String guDingHKDay,
			String lastHkDay) {
		try {
			// Returns true when at least one ModelDTO row equals every given field. It returns
			// false when none match and also after a SQLException.
			Dao<ModelDTO, Integer> simpledatadao = SqliteOpretionTool
					.getHelper(context).getDao(ModelDTO.class);
			QueryBuilder<ModelDTO, Integer> builder = simpledatadao
					.queryBuilder();
			Where<ModelDTO, Integer> where = builder.where();
			// The imagepath condition is added only when imagepath is non-empty, so an empty or
			// null imagepath matches models with any image.
			if (!TextUtils.isEmpty(imagepath)) {
				where.eq("place", place).and()
						.eq("back_type", back_type).and()
						.eq("limitType", limitType).and()
						.eq("new_rate", new_rate).and()
						.eq("mana_pay", mana_pay).and()
						.eq("new_rate_type", new_rate_type).and()
						.eq("limit", limit).and()
						.eq("imagepath", imagepath);
			} else {
				where.eq("place", place).and()
						.eq("back_type", back_type).and()
						.eq("limitType", limitType).and()
						.eq("new_rate", new_rate).and()
						.eq("mana_pay", mana_pay).and()
						.eq("new_rate_type", new_rate_type).and()
						.eq("limit", limit);
			}
			// ORMLite refuses eq with a null value, so a null day is compared as NULL.
			if (guDingHKDay == null) {
				where.and().isNull("guDingHKDay");
			} else {
				where.and().eq("guDingHKDay", guDingHKDay);
			}
			if (lastHkDay == null) {
				where.and().isNull("lastHkDay");
			} else {
				where.and().eq("lastHkDay", lastHkDay);
			}
			List<ModelDTO> list = builder.query();
			if (list.size() > 0)
				return true;

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns the first row's manage_rate for the place, or "" when there is no row or the value
	 * is empty. Doubling quotes turns A'B into 'A''B' inside the literal, and String.valueOf turns
	 * a null place into the text null.
	 */
	public String getManageRateByPlace(String place, Context context) {
		// 转义单引号，防止拼接进sql时出错
		String sql = "SELECT manage_rate from placedto where place_name = '"
				+ String.valueOf(place).replace("'", "''") + "'";
		try {
			List<String[]> res = getSumByCloum(sql, context, PlaceDTO.class)
					.getResults();
			if (res.size() > 0 && !TextUtils.isEmpty(res.get(0)[0])) {

				return res.get(0)[0];
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return "";

	}

	/*** 将保存一笔中的中标额*****/
	public void setPrizeNormal(final Context context) {
		try {
			// Runs setPrizeRe in one transaction. An exception that escapes the callable rolls the
			// batch back, but SQLExceptions that setPrizeRe catches itself do not.
			TransactionManager.callInTransaction(
					SqliteOpretionTool.getHelper(context).getConnectionSource(),
					new Callable<Void>() {
						@Override
						public Void call() throws Exception {
							setPrizeRe(context);
							return null;
						}
					});
		} catch (SQLException e) {

			e.printStackTrace();
		}
	}
	
	/*** 将保存一笔中的中标额*****/
	public void setPrizeNormalBig(final Context context) {
		try {
			// Runs setPrizeReBig in one transaction, with the same rollback rule as
			// setPrizeNormal.
			TransactionManager.callInTransaction(
					SqliteOpretionTool.getHelper(context).getConnectionSource(),
					new Callable<Void>() {
						@Override
						public Void call() throws Exception {
							setPrizeReBig(context);
							return null;
						}
					});
		} catch (SQLException e) {

			e.printStackTrace();
		}
	}
	/** 处理奖励值过大(>=20)的数据，换算为相对投资额的百分比 */
	public void setPrizeReBig(Context context) {
		try {
			// The >= 20 filter picks only values large enough to still be raw amounts. For
			// example, bid_prize 200 on invest_value 10000 gives 0.02, which is stored as 2.0 and
			// is skipped on later runs.
			String sqlBid = "SELECT  id ,invest_value,bid_prize,guid FROM saveonedto where bid_prize>=20";
			String sqlReBid = "SELECT  id ,invest_value,re_bid_prize,guid FROM saveonedto where re_bid_prize>=20";

			List<String[]> res = getSumByCloum(sqlBid, context,
					SaveOneDTO.class).getResults();
			List<String[]> res2 = getSumByCloum(sqlReBid, context,
					SaveOneDTO.class).getResults();

			if (res != null && res.size() > 0) {
				Log.e("Que","投标奖励异常数据处理..."+res.get(0)[2]);
				for (String[] temp : res) {
					double invest_value = Double.parseDouble(temp[1]);
					String guid = temp[3];
					double bid_prize = Double.parseDouble(temp[2]);
				
					Log.e("Que","bidPrize1:过大->"+bid_prize+"--guid1:"+guid);
					// This is the unscaled ratio; both the update below and oprCongBid multiply it
					// by 100 themselves.
					bid_prize = bid_prize / invest_value;

					Log.e("Que","bidPrize:处理后->"+(bid_prize)+"--guid:"+guid);
					
					
					String updateSql = "UPDATE saveonedto SET bid_prize ='"
							+ (bid_prize * 100) + "' WHERE guid = ?";
					// Keyed by guid, unlike setPrizeRe, so every saveonedto row sharing this guid
					// receives this row's percent.
					executeWithArgs(updateSql, context, SaveOneDTO.class, String.valueOf(guid));

					oprCongBid(bid_prize, guid, context);

				}
			}

			// Same conversion for re_bid_prize, synced to the copy table through oprCongReBid.
			if (res2 != null && res2.size() > 0) {
				Log.e("Que","续投奖励异常数据处理...");
				for (String[] temp : res2) {
					int id = Integer.parseInt(temp[0]);
					double invest_value = Double.parseDouble(temp[1]);
					double re_bid_prize = Double.parseDouble(temp[2]);
					String guid = temp[3];
					
					re_bid_prize = re_bid_prize / invest_value;

					String updateSql = "UPDATE saveonedto SET re_bid_prize ='"
							+ (re_bid_prize * 100) + "' WHERE guid = ?";
					executeWithArgs(updateSql, context, SaveOneDTO.class, String.valueOf(guid));

					oprCongReBid(re_bid_prize, guid, context);

				}
			}

			return;
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
	

	/** 将全部投标奖励换算为相对投资额的百分比 */
	public void setPrizeRe(Context context) {
		Log.e("Que","投标奖励异常数据处理...");
		try {
			// With no WHERE clause every row is converted. The step is not idempotent: each call
			// divides the stored value by invest_value again.
			String sqlBid = "SELECT  id ,invest_value,bid_prize,guid FROM saveonedto ";
			String sqlReBid = "SELECT  id ,invest_value,re_bid_prize,guid FROM saveonedto ";

			List<String[]> res = getSumByCloum(sqlBid, context,
					SaveOneDTO.class).getResults();
			List<String[]> res2 = getSumByCloum(sqlReBid, context,
					SaveOneDTO.class).getResults();

			if (res != null && res.size() > 0) {
				Log.e("Que","投标奖励异常数据处理...");
				for (String[] temp : res) {
					int id = Integer.parseInt(temp[0]);
					double invest_value = Double.parseDouble(temp[1]);
					double bid_prize = Double.parseDouble(temp[2]);
					String guid=temp[3];
					bid_prize = bid_prize / invest_value;

					// The stored bid_prize becomes a percent of invest_value: a prize of 50 on
					// 10000 gives 0.005, stored as 0.5. oprCongBid stores the same percent in the
					// copy table.
					String updateSql = "UPDATE saveonedto SET bid_prize ='"
							+ (bid_prize * 100) + "' WHERE id = '" + id + "'";
					executeWithArgs(updateSql, context, SaveOneDTO.class);
					
					oprCongBid(bid_prize, guid, context);

				}
			}

			// Second pass over re_bid_prize. Its rows were read before the bid_prize loop ran, but
			// that loop never touches this column.
			if (res2 != null && res2.size() > 0) {
				Log.e("Que","续投奖励异常数据处理...");
				for (String[] temp : res2) {
					int id = Integer.parseInt(temp[0]);
					double invest_value = Double.parseDouble(temp[1]);
					double re_bid_prize = Double.parseDouble(temp[2]);
					String guid=temp[3];
					re_bid_prize = re_bid_prize / invest_value;

					String updateSql = "UPDATE saveonedto SET re_bid_prize ='"
							+ (re_bid_prize * 100) + "' WHERE id = '" + id + "'";
					executeWithArgs(updateSql, context, SaveOneDTO.class);
				 
					oprCongReBid ( re_bid_prize,  guid,  context);

				}
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Keeps SaveOneCongDTO in step by guid. If a row exists, only re_bid_prize is overwritten, with
	 * the given ratio as a percent, as the master holds it.
	 * Otherwise the whole current SaveOneDTO row is copied in, carrying whatever re_bid_prize the
	 * master holds.
	 */
	private void oprCongReBid ( double re_bid_prize,final String guid, final Context context)
	{
		String sql1 = "select count(id) from SaveOneCongDTO where guid  = ?";
		try {
			List<String[]> res2 = queryWithArgs(sql1, context,
					CalAccuralCongDTO.class, String.valueOf(guid)).getResults();
			// A count(id) query yields one row; the parsed count chooses between updating the copy
			// and inserting a fresh copy.
			if (res2 != null && res2.size() > 0
					&& Integer.parseInt(res2.get(0)[0]) > 0) {
				Log.e("Que", "reBid大小统一从表改变");
				String updateSql2 = "UPDATE SaveOneCongDTO SET "
						+ "re_bid_prize='" + (re_bid_prize * 100)
						+ "' WHERE guid = ?";
				executeWithArgs(updateSql2, context, CalAccuralCongDTO.class, String.valueOf(guid));
			} else {
				Log.e("Que", "reBid大小统一从表增加_3");
				List<SaveOneDTO> res3 = SqliteOpretionTool
						.queryByWhere2(context, "guid", guid + "",
								SaveOneDTO.class);
				if (res3 != null && res3.size() > 0) {
					SaveOneCongDTO cong = new SaveOneCongDTO();
					cong = BeansUtil.saveOneProCopy(cong, res3.get(0));
					SqliteOpretionTool.inserData2(context, cong,
							SaveOneCongDTO.class);
				}
			}

		} catch (SQLException e1) {

			e1.printStackTrace();
		}
	}

	/**
	 * Mirrors oprCongReBid for bid_prize. An existing SaveOneCongDTO row with this guid gets
	 * bid_prize set to the ratio times 100; otherwise the first saveonedto row with the guid is
	 * copied in through BeansUtil.saveOneProCopy.
	 */
	private void oprCongBid(double bid_prize, final String guid,
			final Context context) {
		String sql1 = "select count(id) from SaveOneCongDTO where guid  = ?";
		try {
			List<String[]> res2 = queryWithArgs(sql1, context,
					CalAccuralCongDTO.class, String.valueOf(guid)).getResults();
			// The count comes back as text in the single result row; a value above zero means a
			// copy row exists.
			if (res2 != null && res2.size() > 0
					&& Integer.parseInt(res2.get(0)[0]) > 0) {
				Log.e("Que", "Bid大小统一从表改变");
				String updateSql2 = "UPDATE SaveOneCongDTO SET "
						+ "bid_prize='" + (bid_prize * 100)
						+ "' WHERE guid = ?";
				executeWithArgs(updateSql2, context, CalAccuralCongDTO.class, String.valueOf(guid));
			} else {
				// The callers update the master before calling here, so the copied row already
				// carries the converted bid_prize.
				Log.e("Que", "Bid大小统一从表增加_4");
				List<SaveOneDTO> res3 = SqliteOpretionTool
						.queryByWhere2(context, "guid", guid + "",
								SaveOneDTO.class);
				if (res3 != null && res3.size() > 0) {
					SaveOneCongDTO cong = new SaveOneCongDTO();
					cong = BeansUtil.saveOneProCopy(cong, res3.get(0));
					SqliteOpretionTool.inserData2(context, cong,
							SaveOneCongDTO.class);
				}
			}

		} catch (SQLException e1) {

			e1.printStackTrace();
		}
	}

	/** 设置有老收益 没有新收益率的现在有新收益率 */
	public void setOldNewYearRate(final Context context) {
		try {
			// SQLExceptions are caught inside the callable, so they do not roll back updates that
			// were already made; only other exceptions thrown from call do.
			TransactionManager.callInTransaction(
					SqliteOpretionTool.getHelper(context).getConnectionSource(),
					new Callable<Void>() {
						@Override
						public Void call() throws Exception {
							String sql;
							try {
								// Rows whose new_rate is 0 are treated as lacking a new rate.
								sql = "SELECT id ,year_rate,guid FROM saveonedto WHERE new_rate =0";

								List<String[]> res = getSumByCloum(sql,
										context, SaveOneDTO.class)
										.getResults();
								if (res != null && res.size() > 0) {

									for (String[] temp : res) {

										Log.e("QuerBySql", "set newrate ...");

										// Rows with an empty id or year_rate are skipped, because
										// both values are bound into the update.
										if (TextUtils.isEmpty(temp[0])
												|| TextUtils.isEmpty(temp[1]))
											continue;
										// The year_rate text is bound as new_rate, and
										// new_rate_type is set to 7.
										String newSql = "UPDATE saveonedto SET new_rate = ?"
												+ ",new_rate_type = '" + 7
												+ "'  WHERE id = ?";
										executeWithArgs(newSql, context,
												SaveOneDTO.class, temp[1], temp[0]);
										// The copy table is synced only for rows that have a guid
										// to match on.
										if (!TextUtils.isEmpty(temp[2])) {
											String guid = temp[2];

											opNewYearRateCong(guid, context,
													temp[1]);
										}

									}
								}

							} catch (SQLException e) {
								e.printStackTrace();
							}
							return null;
						}
					});
		} catch (SQLException e) {

			e.printStackTrace();
		}
	}

	protected void opNewYearRateCong(String guid, Context context,
			String newYearRateTemp) {
		// Same update-or-copy pattern: an existing copy gets new_rate and new_rate_type 7,
		// otherwise the master row, already updated, is copied in.
		String sql1 = "select count(id) from SaveOneCongDTO where guid  = ?";
		try {
			List<String[]> res2 = queryWithArgs(sql1, context,
					CalAccuralCongDTO.class, String.valueOf(guid)).getResults();
			if (res2 != null && res2.size() > 0
					&& Integer.parseInt(res2.get(0)[0]) > 0) {
				Log.e("Que", "Bid大小统一从表改变");

				String updateSql2 = "UPDATE SaveOneCongDTO SET new_rate = ?"
						+ ",new_rate_type = '"
						+ 7
						+ "'  WHERE guid = ?";
				executeWithArgs(updateSql2, context, CalAccuralCongDTO.class,
						String.valueOf(newYearRateTemp), String.valueOf(guid));

			} else {
				Log.e("Que", "Bid大小统一从表增加_1");
				List<SaveOneDTO> res3 = SqliteOpretionTool
						.queryByWhere2(context, "guid", guid + "",
								SaveOneDTO.class);
				if (res3 != null && res3.size() > 0) {
					SaveOneCongDTO cong = new SaveOneCongDTO();
					cong = BeansUtil.saveOneProCopy(cong, res3.get(0));
					SqliteOpretionTool.inserData2(context, cong,
							SaveOneCongDTO.class);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**** 设置聚财计划历史数据的实际年化收益 */
	public void setOldRealYearRateAll(final Context context) {
		// Recomputes real_year_rate for every saveonedto row with CalPrizeUtil.calRealYearRate.
		// Unlike setOldRealYearRate, it leaves SaveOneCongDTO untouched and runs outside a
		// transaction.
		List<SaveOneDTO> res = SqliteOpretionTool.queryAll2(context,
				SaveOneDTO.class);
		if (res == null || res.size() == 0)
			return;

		for (SaveOneDTO dto : res) {

			double realYearRate = CalPrizeUtil.calRealYearRate(dto, context);
			String newSql = "UPDATE saveonedto SET real_year_rate = '"
					+ realYearRate + "' WHERE guid = ?";
			Log.e("Que","下载的时候重新计算实际年化利率");
			executeWithArgs(newSql, context, SaveOneDTO.class, String.valueOf(dto.guid));
			
		}

	}

	/** 设置聚财计划没有实际年化收益的数据 */
	public void setOldRealYearRate(final Context context) {

		// Selects only rows whose real_year_rate equals "0". The update is keyed by guid, so rows
		// sharing a guid all receive the rate computed for the current dto.
		List<SaveOneDTO> res = SqliteOpretionTool.queryByWhere2(context,
				"real_year_rate", "0", SaveOneDTO.class);
		if (res == null || res.size() == 0)
			return;

		for (SaveOneDTO dto : res) {

			double realYearRate = CalPrizeUtil.calRealYearRate(dto, context);
			String newSql = "UPDATE saveonedto SET real_year_rate = '"
					+ realYearRate + "' WHERE guid = ?";
			Log.e("","设置->"+newSql);
			executeWithArgs(newSql, context, SaveOneDTO.class, String.valueOf(dto.guid));
			// The copy table is synced only when the dto has a guid.
			if (!TextUtils.isEmpty(dto.guid)) {
				String guid = dto.guid;

				opRealYearRateCong(guid, context, realYearRate);
			}

		}

	}

	public void opRealYearRateCong(String guid, Context context,
			double realYearRate) {
		// Same update-or-copy pattern for real_year_rate: an existing copy row is overwritten,
		// otherwise the already-updated master row is copied in.
		String sql1 = "select count(id) from SaveOneCongDTO where guid  = ?";
		try {
			List<String[]> res2 = queryWithArgs(sql1, context,
					CalAccuralCongDTO.class, String.valueOf(guid)).getResults();
			if (res2 != null && res2.size() > 0
					&& Integer.parseInt(res2.get(0)[0]) > 0) {
				Log.e("Que", "Bid大小统一从表改变_5");
				String updateSql = "UPDATE SaveOneCongDTO SET real_year_rate = '"
						+ realYearRate + "' WHERE guid = ?";

				executeWithArgs(updateSql, context,
						CalAccuralCongDTO.class, String.valueOf(guid));
			} else {
				Log.e("Que", "Bid大小统一从表增加_2");
				List<SaveOneDTO> res3 = SqliteOpretionTool
						.queryByWhere2(context, "guid", guid + "",
								SaveOneDTO.class);
				if (res3 != null && res3.size() > 0) {
					SaveOneCongDTO cong = new SaveOneCongDTO();
					cong = BeansUtil.saveOneProCopy(cong, res3.get(0));
					SqliteOpretionTool.inserData2(context, cong,
							SaveOneCongDTO.class);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	public double getAllSumValue(Context context) {
		// SUM over an empty table yields NULL. That reads as an empty value, so the method returns
		// 0, as it does after a SQLException.
		String sql = "SELECT sum(invest_value) from saveonedto ";
		try {
			List<String[]> res = getSumByCloum(sql, context, SaveOneDTO.class).getResults();
			if (res != null && res.size() > 0&&!TextUtils.isEmpty(res.get(0)[0])) {
				return Double.parseDouble(res.get(0)[0]);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

}
