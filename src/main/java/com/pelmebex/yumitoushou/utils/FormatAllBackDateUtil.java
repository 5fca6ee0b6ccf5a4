/*
 * Repairs stored date text that SQLite's strftime cannot read, in three passes that formatMethod
 * runs in one transaction: back_date of calaccuraldto, then saveTime and start_time of saveonedto.
 * Each pass selects every id together with strftime('%Y-%m-%d', column). A row whose result is
 * empty is re-read, its raw text is rewritten through Tools.DataFormat, and the new value is
 * mirrored into the matching congdto table. The mirror row is updated when it already exists, and
 * a copy of the master row is inserted otherwise. All SQL is built by string concatenation and run
 * through QueryBySqlUtil and SqliteOpretionTool.
 */
package com.pelmebex.yumitoushou.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.misc.TransactionManager;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class FormatAllBackDateUtil {
    /**
     * The column order here fixes the array indexes that addCongCalByCalId reads, from cal[0]
     * save_dto_id to cal[10] state, so adding or moving a column means changing those indexes too;
     * callers append their own where clause.
     */
    private static final String selectAllCal = "SELECT calaccuraldto.save_dto_id,calaccuraldto.back_date,calaccuraldto.shuold_back_all,calaccuraldto.real_get,calaccuraldto.accural," +
            "calaccuraldto.not_back_all,calaccuraldto.princpal,calaccuraldto.period,calaccuraldto.id,calaccuraldto.all_count,calaccuraldto.state FROM calaccuraldto";

    /**
     * Runs the three passes through TransactionManager.callInTransaction on the connection source
     * of the helper opened with the application context, so their writes are committed together
     * when call returns, while the passes themselves query with the context passed in; a
     * SQLException that leaves the transaction is only printed.
     */
    public void formatMethod(final Context context) {
        try {
            TransactionManager.callInTransaction(SqliteOpretionTool.getHelper(YuMiTouShouApplication.getInstance().applicationContext)
                            .getConnectionSource(),
                    new Callable<Void>() {
                        public Void call() throws Exception {
                            formatAllData(context);
                            formatAllSaveTime(context);
                            formatAllStartTime(context);
                            return null;
                        }
                    });

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void formatAllStartTime(Context context) {
        Log.e("FormatAllBackDateUtil","开始格式化起息时间");
        try {
            // strftime yields NULL for text SQLite cannot read as a date, and also for a null
            // column, so array[1] is empty for exactly those rows; rows whose start_time already
            // parses are left alone.
            String sql = "select id,strftime(\"%Y-%m-%d\",start_time) from saveonedto";
            GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, context,
                    SaveOneDTO.class);
            List<String[]> res = genericRawResult.getResults();
            if (res != null && res.size() > 0) {
                for (String[] array : res) {
                    if (TextUtils.isEmpty(array[1])) {
                        String id = array[0];
                        if (!TextUtils.isEmpty(id)) {
                            Log.e("FormatAllBackDateUtil", "id为" + id + "的起息记录日期需要格式化");

                            //需要修改的
                            String formatSql = "SELECT start_time from SaveOneDTO  WHERE id = '" + id + "'";
                            GenericRawResults<String[]> results = QueryBySqlUtil.getSumByCloum(formatSql, context, SaveOneDTO.class);
                            if (results.getResults() != null) {
                                List<String[]> formatRes = QueryBySqlUtil.getSumByCloum(formatSql, context, SaveOneDTO.class).getResults();
                                for (String[] array2 : formatRes) {
                                    if (!TextUtils.isEmpty(array2[0])) {
                                        Log.e("FormatAllBackDateUtil", "id为" + id + "的起息记录格式化前是" + array2[0]);
                                        String newBackDate = Tools.DataFormat(array2[0]);
                                        if (!TextUtils.isEmpty(newBackDate)) {
                                            Log.e("FormatAllBackDateUtil", "id为" + id + "的起息记录格式化后是" + newBackDate);
                                            // The master row is updated before opStartTimeCong
                                            // runs, so when that method has to insert a copy, it
                                            // copies a row that already holds the rewritten date.
                                            String setSql = "UPDATE saveonedto SET start_time = '" + newBackDate + "' WHERE id = '" + id + "'";
                                            QueryBySqlUtil.executeWithArgs(setSql, context, SaveOneDTO.class);

                                            //修改从表
                                            opStartTimeCong(newBackDate, id, context);

                                        }


                                    }
                                }

                            }


                        }
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }


    }


    /**
     * Mirrors a rewritten start_time into saveonecongdto, matching on the guid of the first
     * SaveOneDTO row with this id; nothing is written when that guid is empty or no row is found.
     */
    private void opStartTimeCong(String newBackDate, String id, Context context) {
        Log.e("Format", "改变start_time从表");
        String sql = "select guid from SaveOneDTO  where id  = '" + id + "'";
        try {
            GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, context, SaveOneDTO.class);
            List<String[]> res = genericRawResult.getResults();
            if (res != null && res.size() != 0) {
                if (!TextUtils.isEmpty(res.get(0)[0])) {
                    String guid = res.get(0)[0];
                    //从表已有则修改，否则新增
                    if (isExsitSaveDTOInCong(guid, context)) {
                        // An existing copy gets only its start_time column changed, so its other
                        // fields keep the values they had.
                        String updateSql = "UPDATE saveonecongdto set start_time = '" + newBackDate + "' WHERE guid = '" + guid + "'";
                        QueryBySqlUtil.executeWithArgs(updateSql, context, SaveOneCongDTO.class);
                    } else {
                        // With no copy yet, a whole SaveOneCongDTO is built from the master row,
                        // which already carries the new date.
                        addSaveOneCongByGuId(guid, context);
                    }

                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scan as formatAllStartTime, applied to saveTime. It runs before the start_time pass in
     * formatMethod, so when a row has no copy in saveonecongdto yet, this pass inserts it and the
     * later pass finds it and only updates it.
     */
    public void formatAllSaveTime(Context context) {
        Log.e("FormatAllBackDateUtil","开始格式化投资时间");
        try {
            String sql = "select id,strftime(\"%Y-%m-%d\",saveTime) from saveonedto";
            GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, context,
                    SaveOneDTO.class);
            List<String[]> res = genericRawResult.getResults();
            if (res != null && res.size() > 0) {
                for (String[] array : res) {
                    if (TextUtils.isEmpty(array[1])) {
                        String id = array[0];
                        if (!TextUtils.isEmpty(id)) {
                            Log.e("FormatAllBackDateUtil", "id为" + id + "的投资记录日期需要格式化");

                            //需要修改的
                            String formatSql = "SELECT saveTime from SaveOneDTO  WHERE id = '" + id + "'";
                            GenericRawResults<String[]> results = QueryBySqlUtil.getSumByCloum(formatSql, context, SaveOneDTO.class);
                            if (results.getResults() != null) {
                                List<String[]> formatRes = QueryBySqlUtil.getSumByCloum(formatSql, context, SaveOneDTO.class).getResults();
                                for (String[] array2 : formatRes) {
                                    if (!TextUtils.isEmpty(array2[0])) {
                                        Log.e("FormatAllBackDateUtil", "id为" + id + "的投资记录格式化前是" + array2[0]);
                                        String newBackDate = Tools.DataFormat(array2[0]);
                                        if (!TextUtils.isEmpty(newBackDate)) {
                                            Log.e("FormatAllBackDateUtil", "id为" + id + "的投资记录格式化后是" + newBackDate);
                                            String setSql = "UPDATE saveonedto SET saveTime = '" + newBackDate + "' WHERE id = '" + id + "'";
                                            QueryBySqlUtil.executeWithArgs(setSql, context, SaveOneDTO.class);

                                            //修改从表
                                            opSaveTimeCong(newBackDate, id, context);

                                        }


                                    }
                                }

                            }


                        }
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Counterpart of opStartTimeCong for saveTime: it does the same guid lookup and makes the same
     * update-or-insert choice, and only the updated column differs.
     */
    private void opSaveTimeCong(String newBackDate, String id, Context context) {
        Log.e("Format", "改变SaveTime从表");
        String sql = "select guid from SaveOneDTO  where id  = '" + id + "'";
        try {
            GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, context, SaveOneDTO.class);
            List<String[]> res = genericRawResult.getResults();
            if (res != null && res.size() != 0) {
                if (!TextUtils.isEmpty(res.get(0)[0])) {
                    String guid = res.get(0)[0];

                    //从表已有则修改，否则新增
                    if (isExsitSaveDTOInCong(guid, context)) {
                        String updateSql = "UPDATE saveonecongdto set saveTime = '" + newBackDate + "' WHERE guid = '" + guid + "'";
                        QueryBySqlUtil.executeWithArgs(updateSql, context, SaveOneCongDTO.class);
                    } else {
                        addSaveOneCongByGuId(guid, context);
                    }


                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true when at least one SaveOneCongDTO row has this guid; both an empty result and a
     * SQLException give false, which makes callers insert a new copy.
     */
    public boolean isExsitSaveDTOInCong(String guId, Context context) {
        String isSaveOneSql = "select * from SaveOneCongDTO WHERE guid = '" + guId + "'";
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(isSaveOneSql, context,
                SaveOneCongDTO.class);
        boolean isSave = false;
        try {
            List<String[]> list = genericRawResult.getResults();
            if (list != null && list.size() > 0) {
                isSave = true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return isSave;
    }

    /**
     * Builds a SaveOneCongDTO of the row with this guid with BeansUtil.saveOneProCopy and inserts
     * it. Does nothing when no row has it.
     */
    private void addSaveOneCongByGuId(String guid, Context context) {
        List<SaveOneDTO> saveOneDTOs = SqliteOpretionTool.queryByWhere2(context, "guid", guid, SaveOneDTO.class);
        if (saveOneDTOs != null && saveOneDTOs.size() != 0) {
            SaveOneDTO saveOneDTO = saveOneDTOs.get(0);
            if (saveOneDTO != null) {
                SaveOneCongDTO congDTO = new SaveOneCongDTO();
                // The return value of saveOneProCopy replaces the fresh instance, and that value
                // is what gets inserted.
                congDTO = BeansUtil.saveOneProCopy(congDTO, saveOneDTO);
                SqliteOpretionTool.inserData2(context, congDTO, SaveOneCongDTO.class);
            }
        }
    }


    /**
     * Same scan for calaccuraldto.back_date, except that each rewritten row is mirrored into
     * calaccuralcongdto by hanleCongCalByCal, which matches on the row id rather than on a guid.
     */
    public void formatAllData(Context context) {
        Log.e("FormatAllBackDateUtil", "开始格式化回款日期");
        try {
            String sql = "select id,strftime(\"%Y-%m-%d\",back_date) from calaccuraldto";
            GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, context,
                    CalAccuralDTO.class);
            List<String[]> res = genericRawResult.getResults();
            if (res != null && res.size() > 0) {
                for (String[] array : res) {
                    // Only rows whose formatted value is empty are handled, and an empty id is
                    // skipped because the UPDATE is keyed on it.
                    if (TextUtils.isEmpty(array[1])) {
                        String id = array[0];
                        if (!TextUtils.isEmpty(id)) {
                            Log.e("FormatAllBackDateUtil", "id为" + id + "的回款记录日期需要格式化");

                            //需要修改的
                            String formatSql = "SELECT back_date from calaccuraldto  WHERE id = '" + id + "'";
                            GenericRawResults<String[]> results = QueryBySqlUtil.getSumByCloum(formatSql, context, CalAccuralDTO.class);
                            if (results.getResults() != null) {
                                List<String[]> formatRes = QueryBySqlUtil.getSumByCloum(formatSql, context, CalAccuralDTO.class).getResults();
                                for (String[] array2 : formatRes) {
                                    if (!TextUtils.isEmpty(array2[0])) {
                                        Log.e("FormatAllBackDateUtil", "id为" + id + "的回款记录格式化前是" + array2[0]);
                                        String newBackDate = Tools.DataFormat(array2[0]);
                                        if (!TextUtils.isEmpty(newBackDate)) {
                                            Log.e("FormatAllBackDateUtil", "id为" + id + "的回款记录格式化后是" + newBackDate);
                                            String setSql = "UPDATE calaccuraldto SET back_date = '" + newBackDate + "' WHERE id = '" + id + "'";
                                            QueryBySqlUtil.executeWithArgs(setSql, context, CalAccuralDTO.class);

                                            //修改从表
                                            hanleCongCalByCal(id, newBackDate, context);


                                        }


                                    }
                                }

                            }


                        }
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks for calaccuralcongdto rows whose onlyId equals the calaccuraldto id. If any exist,
     * updateOneByWhere2 sets back_date where onlyId matches; otherwise addCongCalByCalId inserts a
     * full copy. The raw results are closed in finally, also when the lookup throws.
     */
    public void hanleCongCalByCal(String calId, String backDate, Context context) {
        String sql = "SELECT id from calaccuralcongdto WHERE onlyId = '" + calId + "'";
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(sql, context,
                SaveOneDTO.class);
        try {
            List<String[]> list = genericRawResult.getResults();
            if (list != null && list.size() > 0) {
                //修改
                SqliteOpretionTool.updateOneByWhere2(context, "onlyId", calId, "back_date",
                        backDate, CalAccuralCongDTO.class);
            } else {
                //新增
                addCongCalByCalId(calId, context);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (genericRawResult != null) {
                try {
                    genericRawResult.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Rebuilds a CalAccuralDTO from the first selectAllCal row for this id by parsing each column
     * by position, then copies it into a CalAccuralCongDTO and inserts that; when no row is found,
     * nothing is inserted.
     */
    private void addCongCalByCalId(String id, Context context) {
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil.getSumByCloum(selectAllCal + " where id='" + id + "'", context,
                CalAccuralDTO.class);
        try {
            List<String[]> list = genericRawResult.getResults();
            if (list != null && list.size() > 0) {
                String[] cal = list.get(0);
                CalAccuralDTO accuralDTO = new CalAccuralDTO();
                // save_dto_id is kept in a local and set directly on the copy rather than on
                // accuralDTO. A null or non-numeric column makes parseInt or parseDouble throw an
                // unchecked exception, which the SQLException catch below does not handle.
                int save_dto_id = Integer.parseInt(cal[0]);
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
                // The return value of calCongCopy is not used, so the insert carries only what
                // calCongCopy writes into accuralCongDTO itself.
                BeansUtil.calCongCopy(accuralCongDTO, accuralDTO);
                SqliteOpretionTool.inserData2(context, accuralCongDTO, CalAccuralCongDTO.class);

            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (genericRawResult != null) {
                try {
                    genericRawResult.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
