/*
 * Wraps ORMLite DAO calls for entity classes behind static methods: looking rows up by column
 * value, by pattern or by an upper bound, and inserting, updating and deleting them. Every method
 * first gets the typed Dao from one shared DataHelper created by getHelper, then hands it to a
 * SimpleDataDaoImpl instance or builds an ORMLite query directly. Methods taking a DataOprCallback
 * run the database step in an AsyncTask and report on the main thread in onPostExecute. The
 * numbered variants (2, 3) and the two-column query run on the caller's thread and return the list
 * or nothing, printing exceptions instead of reporting them.
 */
package com.pelmebex.yumitoushou.locationopration;

import android.content.Context;
import android.os.AsyncTask;

import com.j256.ormlite.dao.Dao;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.utils.ChageDataFormat;

import java.sql.SQLException;
import java.util.List;

public class SqliteOpretionTool {
	/**
	 * The one helper shared by every method here; it is null until the first getHelper call and is
	 * then kept for the life of the process.
	 */
	public static DataHelper dataHelper = null;

	/**
	 * 根据where条件查询数据
	 * 
	 * @param context
	 *            context
	 * @param where
	 *            查询字段
	 * @param content
	 *            查询值
	 */
	public static <T> void queryByWhere(Context context, final String where,
			final Object content, final Class clazz,
			final DataOprCallback callback) {
		try {
			final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
			// The DAO lookup runs on the calling thread before the task starts; only the query
			// itself moves to the background thread.
			final Dao<T, Integer> simpledatadao = getHelper(context).getDao(
					clazz);
			// list and failed are fields of the anonymous task, so the value written in
			// doInBackground is read later in onPostExecute. AsyncTask runs those two steps one
			// after the other.
			new AsyncTask<Void, Void, List>() {
				List list;
				boolean failed;

				@Override
				protected List doInBackground(Void... params) {
					try {
						list = simpledataDao.findSimpleDataforWhere(
								simpledatadao, where, content);
					} catch (SQLException e) {
						e.printStackTrace();
						// On failure only a flag is set here; onPostExecute reports faile()
						// on the main thread instead of searchSuccess.
						failed = true;
					}
					// When the query threw, this returns whatever list held, which is null for a
					// fresh task, and onPostExecute goes by failed rather than by this value.
					return list;

				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void onPostExecute(List result) {
					super.onPostExecute(result);
					// searchSuccess, or faile() if the query failed, and finish run on the
					// main thread after doInBackground returns.
					if (callback != null) {
						if (failed) {
							callback.faile();
						} else {
							callback.searchSuccess(result);
						}
						callback.finish();
					}
				}
			}.execute();

		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Synchronous form of queryByWhere. It runs on the caller's thread and returns null if the DAO
	 * lookup or the query throws SQLException, so callers must check for null.
	 */
	public static <T> List queryByWhere2(Context context, String where,
			String content, Class clazz) {
		final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
		List list = null;
		try {
			final Dao<T, Integer> simpledatadao = getHelper(context).getDao(
					clazz);
			list = simpledataDao.findSimpleDataforWhere(simpledatadao, where,
					content);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return list;

	}
    /**
     * Passes two column/value pairs to findSimpleDataforTwoWhere on the caller's thread. Like
     * queryByWhere2, it prints SQLException and returns null.
     */
    public static <T> List queryByTwoWhere(Context context, String where1,
                                           Object content1,String where2,Object content2, Class clazz) {
        final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
        List list = null;
        try {
            final Dao<T, Integer> simpledatadao = getHelper(context).getDao(
                    clazz);
            list = simpledataDao.findSimpleDataforTwoWhere(simpledatadao, where1,
                    content1,where2,content2);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return list;

    }
	/**
	 * 查询出所有的数据
	 * 
	 * @param context
	 *            context
	 */
	public static <T> void queryAll(Context context, final Class clazz,
			final DataOprCallback callback) {
		try {
			final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
			final Dao<T, Integer> simpledatadao = getHelper(context).getDao(
					clazz);
			new AsyncTask<Void, Void, List>() {
				@Override
				protected List doInBackground(Void... params) {
					// The catch below takes any Exception, not only SQLException, so a runtime
					// error inside findallSimpleData also sets failed and leads to faile().
					List list = null;
					try {
						list = simpledataDao.findallSimpleData(simpledatadao,
								clazz);
					} catch (Exception e) {
						e.printStackTrace();
						failed = true;
					}
					return list;
				}

				// An instance field of the anonymous task, false until doInBackground sets it.
				// Declaring it after the method that uses it changes nothing in Java.
				boolean failed;

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void onPostExecute(List result) {
					super.onPostExecute(result);
					if (callback != null) {
						if (failed) {
							callback.faile();
						} else {
							callback.searchSuccess(result);
						}
						callback.finish();
					}
				}
			}.execute();
		} catch (Exception e) {
			// Reached when getHelper or getDao throws. faile() is then called at once on the
			// calling thread, and finish() is not called on this path.
			e.printStackTrace();
			if (callback != null) {
				callback.faile();
			}
		}

	}

	/**
	 * 查询出所有的数据
	 * 
	 * @param context
	 *            context
	 */
	public static <T> List queryAll2(Context context, Class clazz) {
		// Synchronous form of queryAll. It stays null if the DAO lookup or findallSimpleData
		// throws SQLException.
		List list = null;
		try {
			final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
			final Dao<T, Integer> simpledatadao = getHelper(context).getDao(
					clazz);

			list = simpledataDao.findallSimpleData(simpledatadao, clazz);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 根据investId查询所有的明细
	 * 
	 * @param context
	 * @param investId
	 * @param callback
	 */
	public static void queryCalByInvestId(Context context, final int investId,
			final DataOprCallback callback) {
		try {
			final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
			// The entity class is fixed here to CalAccuralDTO, and investId goes unchanged to
			// findAllCalDTOsByInvestId.
			final Dao<CalAccuralDTO, Integer> simpledatadao = getHelper(context)
					.getDao(CalAccuralDTO.class);

			new AsyncTask<Void, Void, List>() {
				@Override
				protected List doInBackground(Void... params) {
					List<CalAccuralDTO> list = null;
					try {
						list = simpledataDao.findAllCalDTOsByInvestId(
								simpledatadao, investId);
					} catch (Exception e) {
						e.printStackTrace();
						failed = true;
					}
					return list;
				}

				boolean failed;

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void onPostExecute(List result) {
					super.onPostExecute(result);
					if (callback != null) {
						if (failed) {
							callback.faile();
						} else {
							callback.searchSuccess(result);
						}
						callback.finish();
					}
				}
			}.execute();

		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.faile();
			}
		}
	}

	/**
	 * 异步插入数据
	 * 
	 * @param context
	 *            context
	 * @param simpleData
	 */
	public static <T> void inserData(Context context, final T simpleData,
			final Class clazz, final DataOprCallback callback) {
		try {
			final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
			final Dao<T, Integer> simpledatadao = getHelper(context).getDao(
					clazz);
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						// simpleData is read on the background thread, so changes the caller makes
						// to that object before the callback runs can race with the insert.
						simpledataDao.addSimpleData(simpledatadao, simpleData);
					} catch (SQLException e) {
						e.printStackTrace();
						failed = true;
					}
					return null;
				}

				boolean failed;

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					if (callback != null) {
						// insertSuccess(null) runs only when the insert did not fail;
						// finish() runs in both cases.
						if (failed) {
							callback.faile();
						} else {
							callback.insertSuccess(null);
						}
						callback.finish();
					}
				}
			}.execute();
		} catch (Exception e) {
			e.printStackTrace();
			if (callback != null) {
				callback.faile();
			}
		}

	}

	/**
	 * 同步插入数据
	 * 
	 * @param context
	 *            context
	 * @param simpleData
	 */
	public static <T> void inserData2(Context context, T simpleData,
			Class clazz) {
		// Synchronous insert. A SQLException is only printed, so the caller has no return value or
		// callback to tell success from failure.
		SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
		try {
			final Dao<T, Integer> simpledatadao = getHelper(context).getDao(
					clazz);
			simpledataDao.addSimpleData(simpledatadao, simpleData);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据日期模糊查询数据
	 * 
	 * @param context
	 * @param where
	 * @param content
	 * @param callback
	 */
	public static void findByLikeDate(Context context, final String where,
			final String content, final DataOprCallback callback) {

		try {
			final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
			final Dao<SaveOneDTO, Integer> simpledatadao = getHelper(context)
					.getDao(SaveOneDTO.class);
			// The pattern is built on the calling thread. For example, if DataFormat returned
			// "abc", value would be "%abc%" and would match any stored value containing abc
			// anywhere.
			final String value = "%" + ChageDataFormat.DataFormat(content)
					+ "%";
			new AsyncTask<Void, Void, List>() {
				List list = null;

				@Override
				protected List doInBackground(Void... params) {
					// Not wrapped in a try: since doInBackground declares no exceptions,
					// findByLike cannot throw a checked exception here.
					list = simpledataDao.findByLike(simpledatadao, where, value);
					return list;
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void onPostExecute(List result) {
					super.onPostExecute(result);
					// No failed flag is kept in this task, so the result, even if empty or null,
					// goes straight to searchSuccess followed by finish().
					if (callback != null) {
						callback.searchSuccess(result);
						callback.finish();
					}
				}
			}.execute();
		} catch (SQLException e1) {
			e1.printStackTrace();
			if (callback != null) {
				callback.faile();
			}
		}

	}

	/**
	 * 根据日期模糊查询数据
	 * 
	 * @param context
	 * @param where
	 * @param content
	 * @return
	 */
	public static List findByLikeDate2(Context context, final String where,
			final String content) {
		// Synchronous SaveOneDTO form of findByLikeDate. It uses the same "%...%" pattern and
		// returns null on SQLException.
		List<SaveOneDTO> list = null;
		try {
			final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
			final Dao<SaveOneDTO, Integer> simpledatadao = getHelper(context)
					.getDao(SaveOneDTO.class);

			final String value = "%" + ChageDataFormat.DataFormat(content)
					+ "%";
			list = simpledataDao.findByLike(simpledatadao, where, value);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return list;

	}

	/**
	 * Same pattern search as findByLikeDate2, but over CalAccuralDTO rows through findByLike1.
	 */
	public static List findByLikeDate3(Context context, final String where,
			final String content) {
		List<CalAccuralDTO> list = null;
		try {
			final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
			final Dao<CalAccuralDTO, Integer> simpledatadao = getHelper(
					context).getDao(CalAccuralDTO.class);

			final String value = "%" + ChageDataFormat.DataFormat(content)
					+ "%";
			list = simpledataDao.findByLike1(simpledatadao, where, value);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;

	}

	/**
	 * Lazy shared helper. Only the context passed on the first call is used to build it, and the
	 * contexts of later calls are ignored. Every caller gets the same instance back.
	 */
	public static DataHelper getHelper(Context context) {
		if (dataHelper == null) { // 第一重判断
			// 锁定代码块
			synchronized (DataHelper.class) {
				// The second check is needed because two threads can both pass the first check.
				// The one entering the lock second then finds the helper already built and does
				// not create another.
				if (dataHelper == null) { // 第二重空值判断
					dataHelper = new DataHelper(context);
				}
			}

		}
		return dataHelper;
	}

	/**
	 * 根据条件删除
	 * 
	 * @param context
	 * @param clazz
	 * @param where
	 * @param content
	 */
	public static <T> void deleteByWhere(Context context, final String where,
			final Object content, final Class clazz,
			final DataOprCallback callback) {
		// Async delete. The callback gets faile() if the delete threw, then finish().
		try {
			final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
			final Dao<T, Integer> simpledatadao = getHelper(context).getDao(
					clazz);
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						// content is passed through as an Object, so its type must suit the column
						// named by where.
						simpledataDao.deleteSimpleDataforWhere(simpledatadao,
								where, content);
					} catch (Exception e) {
						e.printStackTrace();
						failed = true;
					}
					return null;
				}

				boolean failed;

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					if (callback != null) {
						if (failed) {
							callback.faile();
						}
						callback.finish();
					}
				}
			}.execute();

		} catch (SQLException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * 根据条件删除
	 * 
	 * @param context
	 * @param clazz
	 * @param where
	 * @param content
	 */
	public static <T> void deleteByWhere2(Context context, String where,
			Object content, Class clazz) {

		// Synchronous delete. Both SQLException and any other Exception are caught and printed, so
		// nothing reaches the caller and there is no result to check.
		SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
		try {
			Dao<T, Integer> simpledatadao = getHelper(context).getDao(clazz);
			simpledataDao
					.deleteSimpleDataforWhere(simpledatadao, where, content);
		} catch (SQLException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 根据条件更新
	 * 
	 * @param context
	 * @param where
	 * @param content
	 * @param cloumName
	 * @param value
	 * @param clazz
	 * @param callback
	 */
	public static <T> void updateOneByWhere(Context context,
			final String where, final Object content, final String cloumName,
			final Object value, Class clazz, final DataOprCallback callback) {
		// Sets column cloumName to value on rows where "where" matches content. The callback gets
		// faile() if the update threw, then finish().
		try {
			final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
			final Dao<T, Integer> simpledatadao = getHelper(context).getDao(
					clazz);
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						simpledataDao.updateByWhere(simpledatadao, where,
								content, cloumName, value);
					} catch (Exception e) {
						e.printStackTrace();
						failed = true;
					}
					return null;
				}

				boolean failed;

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					if (callback != null) {
						if (failed) {
							callback.faile();
						}
						callback.finish();
					}
				}
			}.execute();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Synchronous form of updateOneByWhere. Only SQLException is caught here, so a runtime
	 * exception from updateByWhere propagates to the caller.
	 */
	public static <T> void updateOneByWhere2(Context context, String where,
			Object content, String cloumName, Object value, Class clazz) {

		SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
		try {
			Dao<T, Integer> simpledatadao = getHelper(context).getDao(clazz);
			simpledataDao.updateByWhere(simpledatadao, where, content,
					cloumName, value);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Updates the SaveOneDTO row whose column id equals idContent. The callback gets faile()
	 * after an error, then finish().
	 */
	public static void updateSaveOneById(Context context, final String id,
			final String idContent, final SaveOneDTO saveOneDTO,
			final DataOprCallback callback) {
		try {
			final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
			final Dao<SaveOneDTO, Integer> simpledatadao = getHelper(context)
					.getDao(SaveOneDTO.class);
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						simpledataDao.updateSaveOneDTO(simpledatadao, id,
								idContent, saveOneDTO);
					} catch (Exception e) {
						e.printStackTrace();
						failed = true;
					}
					return null;
				}

				boolean failed;

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					if (callback != null) {
						if (failed) {
							callback.faile();
						}
						callback.finish();
					}
				}
			}.execute();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Same flow as updateSaveOneById but for SaveOneCongDTO. The task keeps no failure flag, so
	 * the callback receives only finish(), whether or not the update threw.
	 */
	public static void updateSaveOneCongById(Context context, final String id,
			final String idContent, final SaveOneCongDTO saveOneCongDTO,
			final DataOprCallback callback) {
		try {
			final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
			final Dao<SaveOneCongDTO, Integer> simpledatadao = getHelper(
					context).getDao(SaveOneCongDTO.class);
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						simpledataDao.updateSaveOneCongDTO(simpledatadao, id,
								idContent, saveOneCongDTO);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return null;
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					if (callback != null) {
						callback.finish();
					}
				}
			}.execute();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Updates the PlaceDTO matched by idContent. The callback receives faile() after an error, then finish().
	 */
	public static void updatePlaceDTOById(Context context,
			final Object idContent, final PlaceDTO placeDTO,
			final DataOprCallback callback) {
		try {
			final SimpleDataDaoImpl simpledataDao = new SimpleDataDaoImpl();
			final Dao<PlaceDTO, Integer> simpledatadao = getHelper(context)
					.getDao(PlaceDTO.class);
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						simpledataDao.updatePlaceDTO(simpledatadao, idContent,
								placeDTO);
					} catch (Exception e) {
						e.printStackTrace();
						failed = true;
					}
					return null;
				}

				boolean failed;

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					if (callback != null) {
						if (failed) {
							callback.faile();
						}
						callback.finish();
					}
				}
			}.execute();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Despite the callback parameter, this runs on the calling thread, and callBack is invoked
	 * before the method returns. le builds "where <= content": with content 5, rows holding 3 or 5
	 * match and 6 does not. On SQLException the callback is not invoked, and a null queryCallBack
	 * throws NullPointerException once the query succeeds.
	 */
	public static <T> void quryLow(Context context, String where, Object content,
			Class clazz, QueryCallBack queryCallBack) {
		Dao<T, Integer> simpledatadao;
		try {
			simpledatadao = getHelper(context).getDao(clazz);
			List<T> list = simpledatadao.queryBuilder().where()
					.le(where, content).query();
			queryCallBack.callBack(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the same "<=" query as quryLow instead of passing it to a callback. The result is
	 * null if the lookup or query throws SQLException.
	 */
	public static <T> List quryLow3(Context context, String where, Object content,
			Class clazz) {
		Dao<T, Integer> simpledatadao;
		List<T> list = null;
		try {
			simpledatadao = getHelper(context).getDao(clazz);
			list = simpledatadao.queryBuilder().where().le(where, content)
					.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static <T> List quryLow2(Context context, String where, Object content,
			Class clazz) {

		Dao<T, Integer> simpledatadao;
		List<T> list = null;
		try {
			simpledatadao = getHelper(context).getDao(clazz);
			// Adds "state = 0" to the "<=" bound. With content 5, a row holding 4 with state 1 is
			// left out, and one holding 4 with state 0 is kept.
			list = simpledatadao.queryBuilder().where().le(where, content)
					.and().eq("state", 0).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Receives the raw result list from quryLow on the caller's thread.
	 */
	public static interface QueryCallBack {
		void callBack(List list);

	}

}
