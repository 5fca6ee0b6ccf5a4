package com.pelmebex.yumitoushou.fragment;
import android.view.View;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX4DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSXDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.TimeUtils;
import com.pelmebex.yumitoushou.view.DemoBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * *************************************************************
 * 类名：ZiChanFragment
 * *************************************************************
 */
public class ZiChanFragment extends DemoBase implements View.OnClickListener,
        OnChartValueSelectedListener {

    /**
     * Builds the two monthly result sets for the asset page and hands both to copyAll4. Rows from
     * the first query are keyed by month in T, and rows from the second are keyed by month in P.
     * If either query fails, the error is only logged, and whatever rows were read before the
     * failure are passed on, possibly none.
     */
    private List<ZiChanPageOneSX4DTO> Page1ChaXunXS4DTO() {
        List<ZiChanPageOneSX4DTO> listpage1 = new ArrayList<>();
        List<ZiChanPageOneSX4DTO> listpage2 = new ArrayList<>();
        // // Z资产界面No4 上下上下的
        GenericRawResults<String[]> rawResults1 = QueryBySqlUtil
                .getSumByCloum(
                        "select strftime('%Y-%m',saveTime) as t," +
                                "sum(damage_money) as yishou_weiyuejin," +
                                "sum(transfer_pay) as yishou_zhuanrangjin," +
                                "sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) " +
                                "AS yishou_jl2,sum((re_bid_prize*invest_value)/100) as yishou_jl3," +
                                "sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) " +
                                "AS yishou_jl4 " +
                                "from saveonedto  where " +
                                "strftime('%s',saveTime) < strftime('%s',date('now','start of month','+6 month')) and " +
                                "strftime('%s',saveTime) >= strftime('%s',date('now','start of month')) group by t;",
                        YuMiTouShouApplication.getInstance().applicationContext,
                        CalAccuralDTO.class);

        // Scans pending repayments (state=0) whose back_date falls from the first day of this
        // month up to and including the first day of the month twelve months ahead. total_daishou
        // and total_qishu are scalar subqueries over the whole window, so every monthly row
        // carries the same two totals in columns 0 and 1.
        GenericRawResults<String[]> rawResults2 = QueryBySqlUtil
                .getSumByCloum("select " +
                                "(select sum(real_get+princpal) from calaccuraldto where " +
                                "strftime('%s',back_date) <= strftime('%s',date('now','start of month','+12 month')) and " +
                                "strftime('%s',back_date) >= strftime('%s',date('now','start of month'))  and " +
                                "state=0 ) as total_daishou," +
                                "(select count(*) from calaccuraldto where " +
                                "strftime('%s',back_date) <= strftime('%s',date('now','start of month','12 month')) and " +
                                "strftime('%s',back_date) >= strftime('%s',date('now','start of month'))  and " +
                                "state=0 ) as total_qishu," +
                                "strftime('%Y-%m', B.back_date) as p," +
                                "sum(B.real_get) as daishou_lixi," +
                                "sum(B.princpal) as daishou_benjin," +
                                "count(B.id) as daishou_qishu," +
                                "sum(B.per_prize)  as daishou_jl1 from saveonedto as A join " +
                                "calaccuraldto as B on A.id=B.save_dto_id " +
                                "" +
                                " where strftime('%s',B.back_date) <= strftime('%s',date('now','start of month','+12 month')) and " +
                                "strftime('%s',B.back_date) >= strftime('%s',date('now','start of month')) and " +
                                "B.state=0 group by strftime('%Y-%m',  B.back_date);",
                        YuMiTouShouApplication.getInstance().applicationContext,
                        CalAccuralDTO.class);
        // Column indexes below follow the SELECT order of each query, so reordering or adding a
        // selected column shifts every index that follows it.
        try {
            List<String[]> s1 = rawResults1.getResults();
            List<String[]> s2 = rawResults2.getResults();
            if (s1.size() > 0) {
                Iterator<String[]> it1 = s1.iterator();
                while (it1.hasNext()) {
                    ZiChanPageOneSX4DTO sx4dto = new ZiChanPageOneSX4DTO();
                    String[] arryString1 = (String[]) it1.next();
                    // SQLite's sum() yields NULL when a group has no non-null values, so each
                    // missing column is stored as the string "0" rather than null.
                    sx4dto.setT(arryString1[0] != null ? arryString1[0] : "0");
                    sx4dto.setWeiyuejin(arryString1[1] != null ? arryString1[1] : "0");
                    sx4dto.setZhuanrangjin(arryString1[2] != null ? arryString1[2] : "0");
                    sx4dto.setJl2(arryString1[3] != null ? arryString1[3] : "0");
                    sx4dto.setJl3(arryString1[4] != null ? arryString1[4] : "0");
                    sx4dto.setJl4(arryString1[5] != null ? arryString1[5] : "0");
                    listpage1.add(sx4dto);
                }
            }

            if (s2.size() > 0) {
                Iterator<String[]> it1 = s2.iterator();
                while (it1.hasNext()) {
                    ZiChanPageOneSX4DTO sx4dto2 = new ZiChanPageOneSX4DTO();
                    String[] arryString2 = (String[]) it1.next();
                    // Column 0 holds the window-wide total, not this month's value, and it repeats
                    // identically on every row.
                    sx4dto2.setDaishou(arryString2[0] != null ? arryString2[0] : "0");
                    sx4dto2.setTotal_qishu(arryString2[1] != null ? arryString2[1] : "0");
                    sx4dto2.setP(arryString2[2] != null ? arryString2[2] : "0");
                    sx4dto2.setLixi(arryString2[3] != null ? arryString2[3] : "0");
                    sx4dto2.setBenjin(arryString2[4] != null ? arryString2[4] : "0");
                    sx4dto2.setQishu(arryString2[5] != null ? arryString2[5] : "0");
                    sx4dto2.setJl(arryString2[6] != null ? arryString2[6] : "0");
                    listpage2.add(sx4dto2);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both result sets are closed in finally, so their cursors are released even when
            // reading the results throws.
            try {
                rawResults1.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            if (rawResults2 != null) {
                try {
                    rawResults2.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }

        }
        return this.copyAll4(listpage1, listpage2);
    }

    // 按日期合并两个结果列表，并补齐最近30天中缺失的日期
    public List<ZiChanPageOneSXDTO> copyAll(
            List<ZiChanPageOneSXDTO> listsx1,
            List<ZiChanPageOneSXDTO> listsx2) {
        // alllist collects rows in three passes: first the rows whose keys matched across both
        // lists, then rows found only in listsx1, then rows found only in listsx2.
        List<ZiChanPageOneSXDTO> alllist = new ArrayList<ZiChanPageOneSXDTO>();

        // 表与表想按照T即日期，p即月份关联，组合成一个新表，部分行有空的
        for (ZiChanPageOneSXDTO zcp1 : listsx1) {

            ZiChanPageOneSXDTO copyDto = new ZiChanPageOneSXDTO();
            for (ZiChanPageOneSXDTO zcp2 : listsx2) {
                // A row matches when listsx1's T equals listsx2's Back_date as strings, so both
                // must use the same date format. getT() is called without a null check, so every
                // listsx1 row needs a non-null T.
                if (zcp1.getT().equals(zcp2.getBack_date())) {
                    copyDto.setT(zcp1.getT());
                    copyDto.setWeiyuejin(zcp1.getWeiyuejin() != null ? zcp1.getWeiyuejin() : "0");
                    copyDto.setZhuanrangjin(zcp1.getZhuanrangjin() != null ? zcp1.getZhuanrangjin() : "0");
                    copyDto.setJl2(zcp1.getJl2() != null ? zcp1.getJl2() : "0");
                    copyDto.setJl3(zcp1.getJl3() != null ? zcp1.getJl3() : "0");
                    copyDto.setJl4(zcp1.getJl4() != null ? zcp1.getJl4() : "0");
                    copyDto.setTotal_huikuan(zcp2.getTotal_huikuan() != null ? zcp2.getTotal_huikuan() : "0");
                    copyDto.setQishu_count(zcp2.getQishu_count() != null ? zcp2.getQishu_count() : "0");
                    copyDto.setBack_date(zcp2.getBack_date() != null ? zcp2.getBack_date() : "0");
                    copyDto.setLixi(zcp2.getLixi() != null ? zcp2.getLixi() : "0");
                    copyDto.setJl(zcp2.getJl() != null ? zcp2.getJl() : "0");
                    copyDto.setBenjin(zcp2.getBenjin() != null ? zcp2.getBenjin() : "0");
                    // 成功一个删除两个（这个对象移动到另外一个表中），防止重复
                    listsx1.remove(copyDto);
                    listsx2.remove(copyDto);
                    alllist.add(copyDto);
                }
            }
        }
        // 把list1中剩余行写入alllist
        for (ZiChanPageOneSXDTO zcp1 : listsx1) {
            ZiChanPageOneSXDTO copyDto = new ZiChanPageOneSXDTO();
            copyDto.setT(zcp1.getT());
            copyDto.setWeiyuejin(zcp1.getWeiyuejin() != null ? zcp1.getWeiyuejin() : "0");
            copyDto.setZhuanrangjin(zcp1.getZhuanrangjin() != null ? zcp1.getZhuanrangjin() : "0");
            copyDto.setJl2(zcp1.getJl2() != null ? zcp1.getJl2() : "0");
            copyDto.setJl3(zcp1.getJl3() != null ? zcp1.getJl3() : "0");
            copyDto.setJl4(zcp1.getJl4() != null ? zcp1.getJl4() : "0");
            // Rows with no partner get "0" for every listsx2 field, including Back_date, so the
            // day lookup below can find them only through T.
            copyDto.setTotal_huikuan("0");
            copyDto.setQishu_count("0");
            copyDto.setBack_date("0");
            copyDto.setLixi("0");
            copyDto.setJl("0");
            copyDto.setBenjin("0");
            alllist.add(copyDto);
        }
        // 把list2中剩余行写入alllist
        for (ZiChanPageOneSXDTO zcp2 : listsx2) {
            ZiChanPageOneSXDTO copyDto = new ZiChanPageOneSXDTO();
            // T is set to "0", so the day lookup below can find this row only through its
            // Back_date.
            copyDto.setT("0");
            copyDto.setWeiyuejin("0");
            copyDto.setZhuanrangjin("0");
            copyDto.setJl2("0");
            copyDto.setJl3("0");
            copyDto.setJl4("0");
            copyDto.setTotal_huikuan(zcp2.getTotal_huikuan() != null ? zcp2.getTotal_huikuan() : "0");
            copyDto.setQishu_count(zcp2.getQishu_count() != null ? zcp2.getQishu_count() : "0");
            copyDto.setBack_date(zcp2.getBack_date() != null ? zcp2.getBack_date() : "0");
            copyDto.setLixi(zcp2.getLixi() != null ? zcp2.getLixi() : "0");
            copyDto.setJl(zcp2.getJl() != null ? zcp2.getJl() : "0");
            copyDto.setBenjin(zcp2.getBenjin() != null ? zcp2.getBenjin() : "0");
            alllist.add(copyDto);
        }

        // 根据30天前的日期到第30天的日期是那几天，制作一个新的由30个对象组成的表格
        List<ZiChanPageOneSXDTO> listnew = new ArrayList<ZiChanPageOneSXDTO>();
        // i runs 1..30, so i2 = i - 30 runs -29..0. For example, i=1 gives offset -29 and i=30
        // gives offset 0. The result therefore covers the 30 days ending today, in ascending
        // order.
        for (int i = 1; i < 31; i++) {

            List<Integer> index = new ArrayList<Integer>();

            int i2 = 0 - 30 + i;
            String today = TimeUtils.getDate(i2);
            ZiChanPageOneSXDTO zichan12 = new ZiChanPageOneSXDTO();
            // Only the first row whose Back_date or T equals the day string is taken. Any later
            // row with the same date is not used for that day.
            loop:
            for (int j = 0; j < alllist.size(); j++) {
                String date1 = alllist.get(j).getBack_date();
                String date2 = alllist.get(j).getT();
                if (today.equals(date1) || today.equals(date2)) {// 要么与回款日期相同，要么与T相同
                    // The matched row object itself goes into the result, not a copy of it.
                    zichan12 = alllist.get(j);
                    index.add(j);// 记录这个表中行的位置
                    break loop;
                }
            }
            // 如果真实数据表从30天前到今天没有任何行，采取强制赋初值，从中抽取日期
            if (index.size() == 0) {
                zichan12.setT(TimeUtils.getDate(i2));
                zichan12.setWeiyuejin("0");
                zichan12.setZhuanrangjin("0");
                zichan12.setJl2("0");
                zichan12.setJl3("0");
                zichan12.setJl4("0");
                zichan12.setTotal_huikuan("0");
                zichan12.setQishu_count("0");
                zichan12.setBack_date("0");
                zichan12.setLixi("0");
                zichan12.setJl("0");
                zichan12.setBenjin("0");
            }
            listnew.add(zichan12);

            for (Integer i1 : index) {
                alllist.remove(i1);
            }
        }

        return listnew;
    }

    // 按月份合并两个结果列表，并补齐最近6个月中缺失的月份
    public List<ZiChanPageOneSX2DTO> copyAll2(
            List<ZiChanPageOneSX2DTO> listsx1,
            List<ZiChanPageOneSX2DTO> listsx2) {
        // Same three-pass merge as copyAll, but keyed on listsx1's T against listsx2's P, which
        // are month strings.
        List<ZiChanPageOneSX2DTO> alllist = new ArrayList<ZiChanPageOneSX2DTO>();

        // 表与表想按照T即日期，p即月份关联，组合成一个新表，部分行有空的
        for (ZiChanPageOneSX2DTO zcp1 : listsx1) {

            ZiChanPageOneSX2DTO copyDto = new ZiChanPageOneSX2DTO();
            for (ZiChanPageOneSX2DTO zcp2 : listsx2) {
                // listsx1 rows need a non-null T here as well, because equals is called on it
                // directly.
                if (zcp1.getT().equals(zcp2.getP())) {
                    copyDto.setT(zcp1.getT());

                    copyDto.setWeiyuejin(zcp1.getWeiyuejin() != null ? zcp1.getWeiyuejin() : "0");
                    copyDto.setJl2(zcp1.getJl2() != null ? zcp1.getJl2() : "0");
                    copyDto.setJl3(zcp1.getJl3() != null ? zcp1.getJl3() : "0");

                    copyDto.setJl4(zcp1.getJl4() != null ? zcp1.getJl4() : "0");
                    copyDto.setQishu(zcp2.getQishu() != null ? zcp2.getQishu() : "0");
                    copyDto.setQita(zcp2.getQita() != null ? zcp2.getQita() : "0");
                    copyDto.setP(zcp2.getP() != null ? zcp2.getP() : "0");
                    copyDto.setLixi(zcp2.getLixi() != null ? zcp2.getLixi() : "0");
                    copyDto.setJl(zcp2.getJl() != null ? zcp2.getJl() : "0");
                    copyDto.setBenjin(zcp2.getBenjin() != null ? zcp2.getBenjin() : "0");
                    copyDto.setHuikuan(zcp2.getHuikuan() != null ? zcp2.getHuikuan() : "0");
                    // 成功一个删除两个（这个对象移动到另外一个表中），防止重复
                    listsx1.remove(copyDto);
                    listsx2.remove(copyDto);
                    alllist.add(copyDto);
                }
            }
        }
        // 把list1中剩余行写入alllist
        for (ZiChanPageOneSX2DTO zcp1 : listsx1) {
            ZiChanPageOneSX2DTO copyDto = new ZiChanPageOneSX2DTO();
            copyDto.setT(zcp1.getT());
            copyDto.setWeiyuejin(zcp1.getWeiyuejin() != null ? zcp1.getWeiyuejin() : "0");
            copyDto.setJl2(zcp1.getJl2() != null ? zcp1.getJl2() : "0");
            copyDto.setJl3(zcp1.getJl3() != null ? zcp1.getJl3() : "0");
            copyDto.setJl4(zcp1.getJl4() != null ? zcp1.getJl4() : "0");
            copyDto.setQishu("0");
            copyDto.setQita("0");
            // P is set to "0" for list1-only rows, so the month lookup below finds them only
            // through T.
            copyDto.setP("0");
            copyDto.setLixi("0");
            copyDto.setJl("0");
            copyDto.setBenjin("0");
            copyDto.setHuikuan("0");
            alllist.add(copyDto);
        }
        // 把list2中剩余行写入alllist
        for (ZiChanPageOneSX2DTO zcp2 : listsx2) {
            ZiChanPageOneSX2DTO copyDto = new ZiChanPageOneSX2DTO();
            // T is set to "0" for list2-only rows, so the month lookup below finds them only
            // through P.
            copyDto.setT("0");
            copyDto.setWeiyuejin("0");
            copyDto.setJl2("0");
            copyDto.setJl3("0");
            copyDto.setJl4("0");
            copyDto.setQishu(zcp2.getQishu() != null ? zcp2.getQishu() : "0");
            copyDto.setQita(zcp2.getQita() != null ? zcp2.getQita() : "0");
            copyDto.setP(zcp2.getP() != null ? zcp2.getP() : "0");
            copyDto.setLixi(zcp2.getLixi() != null ? zcp2.getLixi() : "0");
            copyDto.setJl(zcp2.getJl() != null ? zcp2.getJl() : "0");
            copyDto.setBenjin(zcp2.getBenjin() != null ? zcp2.getBenjin() : "0");
            copyDto.setHuikuan(zcp2.getHuikuan() != null ? zcp2.getHuikuan() : "0");
            alllist.add(copyDto);
        }

        // 根据6个月前的日期到第6个月的日期是那几个月，制作一个新的由6个对象组成的表格
        List<ZiChanPageOneSX2DTO> listnew = new ArrayList<ZiChanPageOneSX2DTO>();
        // i runs 1..6, so i2 runs -5..0. The months passed to TimeUtils.getMontg are the five
        // previous months plus the current one, oldest first.
        for (int i = 1; i < 7; i++) {
            List<Integer> index = new ArrayList<Integer>();
            int i2 = 0 - 6 + i;
            String today = TimeUtils.getMontg(i2);
            ZiChanPageOneSX2DTO zichan12 = new ZiChanPageOneSX2DTO();
            loop:
            for (int j = 0; j < alllist.size(); j++) {
                String date1 = alllist.get(j).getP();
                String date2 = alllist.get(j).getT();
                if (today.equals(date1) || today.equals(date2)) {// 要么与P相同，要么与T相同
                    // The matched row is added to listnew directly inside the search loop. The
                    // placeholder built just above is used only when nothing matched.
                    listnew.add(alllist.get(j));
                    index.add(j);// 记录这个表中行的位置
                    break loop;
                }
            }
            // 如果真实数据表在这个月没有任何行，采取强制赋初值，从中抽取日期
            if (index.size() == 0) {
                zichan12.setT(TimeUtils.getMontg(i2));
                zichan12.setWeiyuejin("0");
                zichan12.setJl2("0");
                zichan12.setJl3("0");
                zichan12.setJl4("0");
                zichan12.setQishu("0");
                zichan12.setQita("0");
                zichan12.setP("0");
                zichan12.setLixi("0");
                zichan12.setJl("0");
                zichan12.setBenjin("0");
                zichan12.setHuikuan("0");
                listnew.add(zichan12);
            }

            for (Integer ii : index) {
                alllist.remove(ii);

            }
        }
        return listnew;
    }

    // 按日期合并两个结果列表，并补齐今后30天中缺失的日期
    public List<ZiChanPageOneSX3DTO> copyAll3(
            List<ZiChanPageOneSX3DTO> listsx1,
            List<ZiChanPageOneSX3DTO> listsx2) {
        // Same merge as copyAll, keyed on listsx1's T against listsx2's Back_date, but with fewer
        // fields carried over.
        List<ZiChanPageOneSX3DTO> alllist = new ArrayList<ZiChanPageOneSX3DTO>();

        // 表与表想按照T即日期，p即月份关联，组合成一个新表，部分行有空的
        for (ZiChanPageOneSX3DTO zcp1 : listsx1) {

            ZiChanPageOneSX3DTO copyDto = new ZiChanPageOneSX3DTO();
            for (ZiChanPageOneSX3DTO zcp2 : listsx2) {
                // listsx1 rows need a non-null T, because equals is called on it without a check.
                if (zcp1.getT().equals(zcp2.getBack_date())) {
                    copyDto.setT(zcp1.getT());
                    copyDto.setJl2(zcp1.getJl2() != null ? zcp1.getJl2() : "0");
                    copyDto.setJl3(zcp1.getJl3() != null ? zcp1.getJl3() : "0");
                    copyDto.setJl4(zcp1.getJl4() != null ? zcp1.getJl4() : "0");
                    copyDto.setQishu(zcp2.getQishu() != null ? zcp2.getQishu() : "0");
                    copyDto.setJl(zcp2.getJl() != null ? zcp2.getJl() : "0");
                    copyDto.setBack_date(zcp2.getBack_date() != null ? zcp2.getBack_date() : "0");
                    copyDto.setBenjin(zcp2.getBenjin() != null ? zcp2.getBenjin() : "0");
                    copyDto.setLixi(zcp2.getLixi() != null ? zcp2.getLixi() : "0");
                    // 成功一个删除两个（这个对象移动到另外一个表中），防止重复
                    listsx1.remove(copyDto);
                    listsx2.remove(copyDto);
                    alllist.add(copyDto);
                }
            }
        }
        // 把list1中剩余行写入alllist
        for (ZiChanPageOneSX3DTO zcp1 : listsx1) {
            ZiChanPageOneSX3DTO copyDto = new ZiChanPageOneSX3DTO();
            copyDto.setT(zcp1.getT());
            copyDto.setJl2(zcp1.getJl2() != null ? zcp1.getJl2() : "0");
            copyDto.setJl3(zcp1.getJl3() != null ? zcp1.getJl3() : "0");
            copyDto.setJl4(zcp1.getJl4() != null ? zcp1.getJl4() : "0");
            copyDto.setQishu("0");
            copyDto.setJl("0");
            // Back_date is set to "0" for list1-only rows, so the day lookup below matches them
            // only through T.
            copyDto.setBack_date("0");
            copyDto.setBenjin("0");
            copyDto.setLixi("0");
            alllist.add(copyDto);
        }
        // 把list2中剩余行写入alllist
        for (ZiChanPageOneSX3DTO zcp2 : listsx2) {
            ZiChanPageOneSX3DTO copyDto = new ZiChanPageOneSX3DTO();
            // T is set to "0" for list2-only rows, so the day lookup below matches them only
            // through Back_date.
            copyDto.setT("0");
            copyDto.setJl2("0");
            copyDto.setJl3("0");
            copyDto.setJl4("0");
            copyDto.setQishu(zcp2.getQishu() != null ? zcp2.getQishu() : "0");
            copyDto.setJl(zcp2.getJl() != null ? zcp2.getJl() : "0");
            copyDto.setBack_date(zcp2.getBack_date() != null ? zcp2.getBack_date() : "0");
            copyDto.setBenjin(zcp2.getBenjin() != null ? zcp2.getBenjin() : "0");
            copyDto.setLixi(zcp2.getLixi() != null ? zcp2.getLixi() : "0");
            alllist.add(copyDto);
        }

        // 根据今天到30天后的日期是那几天，制作一个新的由30个对象组成的表格
        List<ZiChanPageOneSX3DTO> listnew = new ArrayList<ZiChanPageOneSX3DTO>();
        // Unlike copyAll, the offset here starts at 0. i2 runs 0..29, covering today and the
        // following 29 days, in ascending order.
        for (int i = 0; i < 30; i++) {

            List<Integer> index = new ArrayList<Integer>();

            int i2 = 0 - 0 + i;
            String today = TimeUtils.getDate(i2);
            ZiChanPageOneSX3DTO zichan12 = new ZiChanPageOneSX3DTO();
            // Only the first row matching the day on Back_date or T is used for that day.
            loop:
            for (int j = 0; j < alllist.size(); j++) {
                String date1 = alllist.get(j).getBack_date();
                String date2 = alllist.get(j).getT();
                if (today.equals(date1) || today.equals(date2)) {// 要么与回款日期相同，要么与T相同
                    zichan12 = alllist.get(j);
                    index.add(j);// 记录这个表中行的位置
                    break loop;
                }
            }
            // 如果真实数据表在这一天没有任何行，采取强制赋初值，从中抽取日期
            if (index.size() == 0) {
                zichan12.setT(TimeUtils.getDate(i2));
                zichan12.setJl2("0");
                zichan12.setJl3("0");
                zichan12.setJl4("0");
                zichan12.setQishu("0");
                zichan12.setJl("0");
                zichan12.setBack_date("0");
                zichan12.setBenjin("0");
                zichan12.setLixi("0");
            }
            listnew.add(zichan12);

            for (Integer i1 : index) {
                alllist.remove(i1);
            }
        }
        return listnew;
    }


}
