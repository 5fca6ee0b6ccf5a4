/*
 * Manages the app's SQLite database through OrmLite, and caches DAOs. On a fresh install onCreate
 * builds eight entity tables. When the stored version is lower than DATABASE_VERSION, onUpgrade
 * steps the schema forward: it adds columns, creates tables and resets the new fields, then calls
 * QueryBySqlUtil to recompute old rows. After a successful upgrade it asks AHttpClient to upload
 * the earlier data. DAOs come from getDao, which caches one per entity simple name; onUpgrade also
 * gets its DAO there.
 */
package com.pelmebex.yumitoushou.locationopration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.DeleteDTO;
import com.pelmebex.yumitoushou.entity.FundFlowDTO;
import com.pelmebex.yumitoushou.entity.ModelDTO;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.http.AHttpClient;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DataHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * SQLiteOpenHelper opens this file name, so changing it opens a different, empty database
	 * instead of the existing one.
	 */
	private static final String DATABASE_NAME = "Meilin.db";
	/**
	 * SQLiteOpenHelper compares this with the stored version. Raising it to 7 makes onUpgrade run
	 * with oldVersion 6, and onUpgrade only branches on oldVersion, so a version-7 step needs its
	 * own block there.
	 */
	public static int DATABASE_VERSION = 6;
	/**
	 * Filled lazily by getDao and keyed by Class.getSimpleName(), for example "SaveOneDTO".
	 */
	private Map<String, Dao> daos = new HashMap<String, Dao>();

	/**
	 * The null cursor factory makes SQLite use its default cursors.
	 */
	public DataHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * 在SQLite数据库被创建的时候回调
	 */
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		Log.e(DataHelper.class.getName(), "开始创建数据库");
		// If one createTable throws, the tables after it are not created in this call. The
		// exception is only printed, so the success log below still runs.
		try {
			//创建单笔的表格
			TableUtils.createTable(connectionSource, SaveOneDTO.class);
			//创建单笔计算的表格
			TableUtils.createTable(connectionSource, CalAccuralDTO.class);
			//创建placedto
			TableUtils.createTable(connectionSource, PlaceDTO.class);
			//创建单笔删除
			TableUtils.createTable(connectionSource, DeleteDTO.class);
			//创建单笔属性
			TableUtils.createTable(connectionSource, ModelDTO.class);
			//创建多笔计算
			TableUtils.createTable(connectionSource, CalAccuralCongDTO.class);
			//创建多笔表
			TableUtils.createTable(connectionSource, SaveOneCongDTO.class);
			// FundFlowDTO is created here as well, so a fresh install gets the same tables as a
			// database upgraded through version 5.
			TableUtils.createTable(connectionSource, FundFlowDTO.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		Log.e(DataHelper.class.getName(), "创建数据库成功");
	}

	/**
	 * 在SQLite需要升级的时候回调
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Each block below runs when the stored version is older than its number, so a database at
		// version 1 passes through every block in order. Later blocks rely on earlier ones:
		// ALTERs on SaveOneCongDTO and CalAccuralCongDTO run only if version 3 did not just create
		// them, and ALTERs on ModelDTO only if version 2 did not just create it.
		try {
			// This one DAO is only used to run raw SQL. Its executeRaw also carries the ALTERs for
			// CalAccuralDTO, PlaceDTO, ModelDTO and the Cong tables.
			Dao<SaveOneDTO, Integer> simpledatadao = this.getDao(SaveOneDTO.class);

			// Worked example: a database stored at version 4 skips the version-2, 3 and 4 blocks.
			// It runs only the version-5 and version-6 blocks, and both take their oldVersion >= 2
			// branches.
			if (oldVersion < 2) {
				simpledatadao.executeRaw("ALTER TABLE 'SaveOneDTO' ADD COLUMN new_rate double;");
				simpledatadao.executeRaw("ALTER TABLE 'SaveOneDTO' ADD COLUMN new_rate_type INTEGER");
				simpledatadao.executeRaw("ALTER TABLE 'SaveOneDTO' ADD COLUMN is360Year INTEGER");
				simpledatadao.executeRaw("ALTER TABLE 'SaveOneDTO' ADD COLUMN is30Month INTEGER");
				simpledatadao.executeRaw("ALTER TABLE 'SaveOneDTO' ADD COLUMN guDingHKDay text");
				simpledatadao.executeRaw("ALTER TABLE 'SaveOneDTO' ADD COLUMN lastHkDay text");
				//创建modeldto表格
				TableUtils.createTable(connectionSource, ModelDTO.class);
				// This runs with the application context instead of db, after the ALTERs and the
				// ModelDTO table above.
				new QueryBySqlUtil().setOldNewYearRate(YuMiTouShouApplication.getInstance().applicationContext);
			}
			//创建多笔表格
			if (oldVersion < 3) {
				// createTable builds these tables from the current entity classes. SQLite rejects
				// ADD COLUMN for a column that already exists, which is why the later Cong ALTERs
				// are guarded.
				TableUtils.createTable(connectionSource, CalAccuralCongDTO.class);
				TableUtils.createTable(connectionSource, SaveOneCongDTO.class);
				//刷新所有老数据
				new QueryBySqlUtil().setOldNewYearRate(YuMiTouShouApplication.getInstance().applicationContext);
			}

			//保存一笔更新
			if (oldVersion < 4) {
				Log.e("", "升级数据库字段");
				//保存一笔升级
				//先更新数据库的字段
				simpledatadao.executeRaw("ALTER TABLE 'SaveOneDTO' ADD COLUMN bid_prize_back_type int");
				simpledatadao.executeRaw("ALTER TABLE 'SaveOneDTO' ADD COLUMN extr_prize_back_type int");
				simpledatadao.executeRaw("ALTER TABLE 'SaveOneDTO' ADD COLUMN real_year_rate double");
				simpledatadao.executeRaw("ALTER TABLE 'SaveOneDTO' ADD COLUMN damage_money double");
				simpledatadao.executeRaw("ALTER TABLE 'SaveOneDTO' ADD COLUMN transfer_pay double");
				simpledatadao.executeRaw("ALTER TABLE 'SaveOneDTO' ADD COLUMN createTime text");
				//多笔
				if (oldVersion >= 3) {
					simpledatadao.executeRaw("ALTER TABLE 'SaveOneCongDTO' ADD COLUMN bid_prize_back_type int");
					simpledatadao.executeRaw("ALTER TABLE 'SaveOneCongDTO' ADD COLUMN extr_prize_back_type int");
					simpledatadao.executeRaw("ALTER TABLE 'SaveOneCongDTO' ADD COLUMN real_year_rate double");
					simpledatadao.executeRaw("ALTER TABLE 'SaveOneCongDTO' ADD COLUMN damage_money double");
					simpledatadao.executeRaw("ALTER TABLE 'SaveOneCongDTO' ADD COLUMN transfer_pay double");
					simpledatadao.executeRaw("ALTER TABLE 'SaveOneCongDTO' ADD COLUMN createTime text");
				}
				//单笔的calculation
				simpledatadao.executeRaw("ALTER TABLE 'CalAccuralDTO' ADD COLUMN per_prize double D");
				//多笔计算
				if (oldVersion >= 3) {
					simpledatadao.executeRaw("ALTER TABLE 'CalAccuralCongDTO' ADD COLUMN per_prize double");
				}
				Log.e("", "升级placeDTO");
				//升级placedto
				simpledatadao.executeRaw("ALTER TABLE 'PlaceDTO' ADD COLUMN message text");
				simpledatadao.executeRaw("ALTER TABLE 'PlaceDTO' ADD COLUMN platform_back text");
				simpledatadao.executeRaw("ALTER TABLE 'PlaceDTO' ADD COLUMN guid text");
				simpledatadao.executeRaw("ALTER TABLE 'PlaceDTO' ADD COLUMN taste text");
				simpledatadao.executeRaw("ALTER TABLE 'PlaceDTO' ADD COLUMN serve text");
				simpledatadao.executeRaw("ALTER TABLE 'PlaceDTO' ADD COLUMN safety text");
				simpledatadao.executeRaw("ALTER TABLE 'PlaceDTO' ADD COLUMN praise text");
				simpledatadao.executeRaw("ALTER TABLE 'PlaceDTO' ADD COLUMN user_total text");
				//所有的数据更新成为0
				setPerPrize();
				//升级固定年利率和随机年利率
				new QueryBySqlUtil().setOldNewYearRate(YuMiTouShouApplication.getInstance().applicationContext);
				//升级实际投资年利率
				new QueryBySqlUtil().setOldRealYearRate(YuMiTouShouApplication.getInstance().applicationContext);
				// These three recalculations run after setPerPrize has set the new columns to 0.
				new QueryBySqlUtil().setPrizeNormal(YuMiTouShouApplication.getInstance().applicationContext);
			}

			//升级新增资金流向表格
			if (oldVersion<5) {
				//创建资金流表格
				TableUtils.createTable(connectionSource, FundFlowDTO.class);
				//数据表增加固定还款日字段
				if (oldVersion >= 2) {
					// Worked example: at oldVersion 4 this adds two ModelDTO columns, and the
					// version-6 block adds two more, four in total.
					simpledatadao.executeRaw("ALTER TABLE 'ModelDTO' ADD COLUMN guDingHKDay text");
					simpledatadao.executeRaw("ALTER TABLE 'ModelDTO' ADD COLUMN lastHkDay text");
				}
				//增加托管字段
				simpledatadao.executeRaw("ALTER TABLE 'PlaceDTO' ADD COLUMN trusteeship INTEGER");
			}
			// Version 6 changes only ModelDTO. A database at version 1 skips this branch, because
			// version 2 created ModelDTO with these fields.
			if (oldVersion<6) {
				//数据表增加360或365年AND30/31/X月字段
				if (oldVersion >= 2) {
					simpledatadao.executeRaw("ALTER TABLE 'ModelDTO' ADD COLUMN is360Year int");
					simpledatadao.executeRaw("ALTER TABLE 'ModelDTO' ADD COLUMN is30Month int");
				}
			}

		} catch (SQLException e) {
			// This is logged before the rethrow below, so the success logs and the upload are
			// skipped.
			Log.e(DataHelper.class.getName(), "更新数据库出错");
			e.printStackTrace();
			// Rethrown so that SQLiteOpenHelper rolls the upgrade back and keeps the old version; the
			// next open runs it again.
			throw new RuntimeException(e);
		}
		// These logs are reached only when every step above finished without an SQLException.
		Log.e(DataHelper.class.getName(), "更新数据库成功");
		Log.e("DataHelper", "需上传之前数据");
		// This upload runs after every upgrade that completed.
		AHttpClient.upLoadFileMethodOldInsert(YuMiTouShouApplication.getInstance().applicationContext);
	}

	/**
	 * Sends six UPDATE statements, each through QueryBySqlUtil.getSumByCloum with the application
	 * context and CalAccuralDTO.class. They set per_prize in CalAccuralDTO, and five of the
	 * columns added in the version-4 block of SaveOneDTO, to 0 on every row. SQLite table names
	 * ignore case, so "calaccuraldto" names the CalAccuralDTO table. Because these are UPDATEs on
	 * the new columns, onUpgrade calls this only after its ALTERs.
	 */
	private void setPerPrize() {
		//所有的数据计算的奖励成为0
		String sql = "UPDATE calaccuraldto SET per_prize =0";
		QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext, CalAccuralDTO.class);
		//投标奖励成为标准
		String sql1 = "UPDATE SaveOneDTO SET bid_prize_back_type =0";
		QueryBySqlUtil.getSumByCloum(sql1, YuMiTouShouApplication.getInstance().applicationContext, CalAccuralDTO.class);
		//额外奖励成为标准
		String sql2 = "UPDATE SaveOneDTO SET extr_prize_back_type =0";
		QueryBySqlUtil.getSumByCloum(sql2, YuMiTouShouApplication.getInstance().applicationContext, CalAccuralDTO.class);
		//真实的利率成为0
		String sql3 = "UPDATE SaveOneDTO SET real_year_rate =0";
		QueryBySqlUtil.getSumByCloum(sql3, YuMiTouShouApplication.getInstance().applicationContext, CalAccuralDTO.class);
		//损耗金额成为0
		String sql4 = "UPDATE SaveOneDTO SET damage_money =0";
		QueryBySqlUtil.getSumByCloum(sql4, YuMiTouShouApplication.getInstance().applicationContext, CalAccuralDTO.class);
		//转让费成为0
		String sql5 = "UPDATE SaveOneDTO SET transfer_pay =0";
		QueryBySqlUtil.getSumByCloum(sql5, YuMiTouShouApplication.getInstance().applicationContext, CalAccuralDTO.class);
	}

	/**
	 * The daos map is not cleared here, so a later getDao on this helper returns the DAO instances
	 * cached before closing.
	 */
	@Override
	public void close() {
		for (String key : daos.keySet()) {
			Dao dao = daos.get(key);
		}
		super.close();
	}

	/**
	 * On a cache miss, this asks OrmLite for the DAO and stores it under the class's simple name.
	 * For example, the first getDao(SaveOneDTO.class) misses and stores the DAO under
	 * "SaveOneDTO", and every later call returns that same object. Being synchronized means two
	 * threads asking for one class at once cannot both miss and store separate DAOs.
	 */
	@Override
	public synchronized Dao getDao(Class clazz) throws SQLException {
		Dao dao = null;
		String className = clazz.getSimpleName();
		if (daos.containsKey(className)) {
			dao = daos.get(className);
		}
		if (dao == null) {
			dao = super.getDao(clazz);
			daos.put(className, dao);
		}
		return dao;
	}
}
