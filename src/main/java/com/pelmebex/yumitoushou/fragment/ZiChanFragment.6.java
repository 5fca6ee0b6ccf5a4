package com.pelmebex.yumitoushou.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.ZiChanAllDataDTO;
import com.pelmebex.yumitoushou.entity.ZiChanAllDataDTO2;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX6DTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.view.DemoBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment that loads asset totals with raw SQL and draws them as pie and bar charts. Pie slices
 * and bars get empty x labels or month labels.
 */
public class ZiChanFragment extends DemoBase
        implements View.OnClickListener,
        OnChartValueSelectedListener {
    /**
     * Count of months with a positive amount in the last data loaded by setDataPage4,
     * setDataPage4_2 and setDataPage4_3, respectively.
     */
    private int PageFourCount1 = 0;// 统计4sy1值有效个数
    private int PageFourCount2 = 0;// 统计4sy2值有效个数
    private int PageFourCount3 = 0;// 统计4sy3值有效个数
    private PieChart chart2_pie;
    private List<ZiChanPageTwoSX6DTO> page2touzihuankuanfangshilist = new ArrayList<ZiChanPageTwoSX6DTO>();// 投资还款方式
    private List<ZiChanPageThreeSX1DTO> page3touzizuhelist = new ArrayList<ZiChanPageThreeSX1DTO>();// 投资组合
    private List<ZiChanPageThreeSX2DTO> page3dslist = new ArrayList<ZiChanPageThreeSX2DTO>();// 代收金额
    private List<ZiChanPageThreeSX3DTO> page3yslist = new ArrayList<ZiChanPageThreeSX3DTO>();// 已收金额
    private List<ZiChanPageFourSX1DTO> page4touzijinelist = new ArrayList<ZiChanPageFourSX1DTO>();// 投资金额
    private List<ZiChanPageFourSX2DTO> page4yslist = new ArrayList<ZiChanPageFourSX2DTO>();// 已收金额
    private List<ZiChanPageFourSX3DTO> page4dslist = new ArrayList<ZiChanPageFourSX3DTO>();// 待收金额

    private PieChart piechart_pg3;// 第三页的饼状图
    private BarChart barchart_pg4;

    /**
     * The same color list is given to every pie data set in this fragment.
     */
    ArrayList<Integer> colors = new ArrayList<Integer>();// 颜色集合

    /**
     * Each element is {share, row index}, both stored as strings.
     */
    List<String[]> numlistp2_6 = new ArrayList<String[]>();// 页面2中第6项

    private void setDataPage2_3(int count, float range, List<ZiChanPageTwoSX6DTO> list,
                                int all_count) {
        // 加载数据前设置居中文本为空
        chart2_pie.setCenterText("");

        // 有数据时，两个图表和左圈同时显示
        if (page2touzihuankuanfangshilist.size() != 0) {
            // Switches the page into its has-data layout before the chart is filled. With an empty
            // list, only the no-data state is shown.
            HaveData_page2(true);
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            ArrayList<String> xVals = new ArrayList<String>();

            // Cleared on every load so that shares from an earlier call don't pile up in the new
            // pie.
            numlistp2_6.clear();
            double fenzi;
            float per_num;
            String[] str;
            // A share is kept only when the count is non-empty and the share is non-zero, so pie
            // slices are never zero-sized. The original row index i is stored with it. Example:
            // back_type_count "3" and all_count 12 give 0.25.
            for (int i = 0; i < page2touzihuankuanfangshilist.size(); i++) {
                String fenzi_str = page2touzihuankuanfangshilist.get(i)
                        .getBack_type_count();
                if (!TextUtils.isEmpty(fenzi_str)) {
                    fenzi = Double.parseDouble(fenzi_str);
                    per_num = (float) (fenzi / all_count);

                    if (per_num != 0) {
                        str = new String[2];
                        str[0] = per_num + "";
                        str[1] = i + "";
                        numlistp2_6.add(str);
                    }
                }
            }
            for (int j = 0; j < numlistp2_6.size(); j++) {
                // The second argument is the slice's x index. It is parsed back from the string
                // pair built above, so share and index stay together.
                yVals1.add(new Entry(Float.parseFloat(numlistp2_6.get(j)[0]),
                        Integer.parseInt(numlistp2_6.get(j)[1])));
                xVals.add("");
            }
            PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);

            dataSet.setColors(colors);
            PieData data = new PieData(xVals, dataSet);
            data.setDrawValues(false);// 不显示数字
            chart2_pie.setData(data);

            // undo all highlights
            chart2_pie.highlightValues(null);

            chart2_pie.invalidate();
        } else {
            HaveData_page2(false);
        }
    }

    private void setDataPage3() {
        // 加载数据前设置居中文本为空
        piechart_pg3.setCenterText("");

        // 有数据时，两个图表和左圈同时显示
        if (page3touzizuhelist.size() != 0) {
            HaveData_page3(true);
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            double fenzi;
            double zaotal;
            float per_num;
            // The share of each row is its own total_everypt_invest over its total_invest.
            // Example: 2000 / 8000 = 0.25.
            for (int i = 0; i < page3touzizuhelist.size(); i++) {
                fenzi = Double.parseDouble(page3touzizuhelist.get(i)
                        .getTotal_everypt_invest());
                zaotal = Double.parseDouble(page3touzizuhelist.get(i)
                        .getTotal_invest());
                per_num = (float) (fenzi / zaotal);
                yVals1.add(new Entry(per_num, i));
            }
            ArrayList<String> xVals = new ArrayList<String>();
            for (int i = 0; i < page3touzizuhelist.size(); i++) {
                xVals.add("");
            }
            PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);

            dataSet.setColors(colors);
            PieData data = new PieData(xVals, dataSet);
            data.setDrawValues(false);// 不显示数字
            piechart_pg3.setData(data);

            // undo all highlights
            piechart_pg3.highlightValues(null);

            piechart_pg3.invalidate();
        } else {
            HaveData_page3(false);
        }
    }

    private void setDataPage3_1(int i) {
        // 加载数据前设置居中文本为空
        piechart_pg3.setCenterText("");

        // 有数据时，两个图表和左图同时显示
        if (i != 0) {
            HaveData_page3(true);
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            double fenzi;
            double zaotal;
            float per_num;
            // i is the number of leading rows of page3dslist to chart, so it must not exceed the
            // list size. A slice is (benjin + jl + lixi) / getPage3Ds(). Example: 500 + 20 + 30 =
            // 550 over 2200 gives 0.25.
            for (int j = 0; j < i; j++) {
                fenzi = Double.parseDouble(page3dslist.get(j)
                        .getDaishou_benjin())
                        + Double.parseDouble(page3dslist.get(j).getDaishou_jl())
                        + Double.parseDouble(page3dslist.get(j)
                        .getDaishou_shou_lixi());
                zaotal = getPage3Ds();
                per_num = (float) (fenzi / zaotal);
                yVals1.add(new Entry(per_num, j));
            }
            ArrayList<String> xVals = new ArrayList<String>();
            for (int j = 0; j < i; j++) {
                xVals.add("");
            }
            PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);

            dataSet.setColors(colors);
            PieData data = new PieData(xVals, dataSet);
            data.setDrawValues(false);// 不显示数字
            piechart_pg3.setData(data);

            // undo all highlights
            piechart_pg3.highlightValues(null);

            piechart_pg3.invalidate();
        } else {
            HaveData_page3(false);
        }
    }

    private void setDataPage3_2() {
        // 加载数据前设置居中文本为空
        piechart_pg3.setCenterText("");

        // 有数据时，两个图表和左图同时显示
        if (page3yslist.size() != 0) {
            HaveData_page3(true);
            ArrayList<Entry> yVals1 = new ArrayList<Entry>();
            double fenzi;
            double zaotal;
            float per_num;
            // A slice is the received principal + reward + interest of one row divided by
            // getPage3Ys(). A null or non-numeric string throws here, because nothing catches it.
            for (int j = 0; j < page3yslist.size(); j++) {
                fenzi = Double.parseDouble(page3yslist.get(j).getYishou_benjin())
                        + Double.parseDouble(page3yslist.get(j).getYishou_jl())
                        + Double.parseDouble(page3yslist.get(j).getYishou_lixi());
                zaotal = getPage3Ys();
                per_num = (float) (fenzi / zaotal);
                yVals1.add(new Entry(per_num, j));
            }
            ArrayList<String> xVals = new ArrayList<String>();
            for (int j = 0; j < page3yslist.size(); j++) {
                xVals.add("");
            }
            PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
            dataSet.setSliceSpace(3f);
            dataSet.setSelectionShift(5f);

            dataSet.setColors(colors);
            PieData data = new PieData(xVals, dataSet);
            data.setDrawValues(false);// 不显示数字
            piechart_pg3.setData(data);

            // undo all highlights
            piechart_pg3.highlightValues(null);

            piechart_pg3.invalidate();
        } else {
            HaveData_page3(false);
        }
    }

    private void setDataPage4(int i) {
        // The counter is reset before recounting, so it only reflects the data just loaded. Every
        // row still gets a bar; the counter counts only rows whose amount is above zero.
        PageFourCount1 = 0;
        ArrayList<String> xVals = new ArrayList<String>();
        for (int j = 0; j < page4touzijinelist.size(); j++) {
            // The date must contain at least one '-'. The second part becomes the month label, and
            // parseInt drops a leading zero, so "03" becomes "3月".
            String[] aa = page4touzijinelist.get(j).getRiqi().split("-");
            xVals.add((Integer.parseInt(aa[1])) + "月");
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        float tzjine;
        for (int j = 0; j < page4touzijinelist.size(); j++) {
            tzjine = Float.parseFloat(page4touzijinelist.get(j)
                    .getTotal_invest());
            if (tzjine > 0) {
                PageFourCount1++;
            }
            yVals1.add(new BarEntry(tzjine, j));
        }
        BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
        set1.setColor(Color.rgb(71, 198, 119));
        set1.setBarSpacePercent(35f);
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(xVals, dataSets);
        data.setDrawValues(false);
        barchart_pg4.setData(data);
        barchart_pg4.invalidate();

    }

    private void setDataPage4_2(int i) {
        // The counter is reset before recounting. A bar's height is principal + interest + reward
        // for that month.
        PageFourCount2 = 0;
        ArrayList<String> xVals = new ArrayList<String>();
        for (int j = 0; j < page4yslist.size(); j++) {
            String[] aa = page4yslist.get(j).getT().split("-");
            xVals.add((Integer.parseInt(aa[1])) + "月");
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        float ysjine;
        for (int j = 0; j < page4yslist.size(); j++) {
            ysjine = Float.parseFloat(page4yslist.get(j).getYishou_benjin())
                    + Float.parseFloat(page4yslist.get(j).getYishou_lixi())
                    + Float.parseFloat(page4yslist.get(j).getYishou_jl());
            if (ysjine > 0) {
                PageFourCount2++;
            }
            yVals1.add(new BarEntry(ysjine, j));
        }
        BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
        set1.setColor(Color.rgb(71, 198, 119));
        set1.setBarSpacePercent(35f);
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(xVals, dataSets);
        data.setDrawValues(false);
        barchart_pg4.setData(data);
        barchart_pg4.invalidate();

    }

    private void setDataPage4_3(int i) {
        PageFourCount3 = 0;
        ArrayList<String> xVals = new ArrayList<String>();
        // Only the first i rows of page4dslist are charted, so i must not exceed the list size.
        for (int j = 0; j < i; j++) {
            String[] aa = page4dslist.get(j).getT().split("-");
            xVals.add((Integer.parseInt(aa[1])) + "月");
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        float ysjine;
        for (int j = 0; j < i; j++) {
            ysjine = Float.parseFloat(page4dslist.get(j).getDaishou_benjin())
                    + Float.parseFloat(page4dslist.get(j).getDaishou_lixi())
                    + Float.parseFloat(page4dslist.get(j).getDaishou_jl());
            if (ysjine > 0) {
                PageFourCount3++;
            }
            yVals1.add(new BarEntry(ysjine, j));
        }
        BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
        set1.setColor(Color.rgb(71, 198, 119));
        set1.setBarSpacePercent(35f);
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(xVals, dataSets);
        data.setDrawValues(false);
        barchart_pg4.setData(data);
        barchart_pg4.invalidate();

    }

    @Override
    public void onNothingSelected() {
    }

    // 页面一总数据sql查询
    private ZiChanAllDataDTO ChaXunAllData() {
        ZiChanAllDataDTO alldatadto = new ZiChanAllDataDTO();
        // 总利息查询
        String guanliSql = " select "
                // 代收奖励
                + "(SELECT SUM(per_prize) from calaccuraldto WHERE state=0) as daishou_jl,"
                // 已收奖励
                + "(SELECT SUM(per_prize) from calaccuraldto WHERE state=1 or state=2 or state=3) as yishou_jl,"
                // 延时类型是0的到期部分
                + "sum( CASE WHEN bid_prize_back_type=0 and strftime('%Y-%m-%d',saveTime)<strftime('%Y-%m-%d','now') THEN (invest_value*bid_prize)/100 ELSE 0 END) AS yishou_jl2, "
                // 原生加权
                + "sum(case when strftime('%Y-%m-%d',saveTime)<strftime('%Y-%m-%d','now') then (re_bid_prize*invest_value)/100 else 0 end) as yishou_jl3,"
                // 延时类型是1的到期部分
                + "sum( CASE WHEN extr_prize_back_type=0 and strftime('%Y-%m-%d',saveTime)<strftime('%Y-%m-%d','now') THEN extr_prize ELSE 0 END) AS yishou_jl4,"
                // 加权收益率
                + "(sum(A.real_year_rate*A.invest_value)/sum(A.invest_value)) as jiaquan_rate ,"
                // 总投资金额
                + "sum(A.invest_value) as total_invest,"
                // 总笔数
                + "count(*) as bishu,"
                // PT数量
                + "count(DISTINCT(A.place)) as pt_num,"
                // 已收期数
                + "(select count(*) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=1 or B.state=2 or B.state=3) as yishou_qishu,"
                // 已收本金
                + "(select sum(B.princpal) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=1 or B.state=2 or B.state=3) as yishou_benjin,"
                // 已收利息
                + "(select sum(B.real_get) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=1 or B.state=2 or B.state=3) as yishou_lixi,"
                // 待收期数
                + "(select count(*) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=0) as daishou_qishu,"
                // 待收本金
                + "(select sum(B.princpal) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=0) as daishou_benjin,"
                // 待收利息
                + "(select sum(B.real_get) from calaccuraldto as B INNER JOIN saveonedto as C on B.save_dto_id=C.id where B.state=0) as daishou_lixi,"
                // 收益是指的到期和延时到期时赚取的红利还有奖励
                // 延时中的到期部分和原生加权
                // 收益
                + "(select sum( CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END)"
                + "+sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END)"
                + "+sum((re_bid_prize*invest_value)/100) "
                + " from saveonedto where strftime('%Y-%m-%d',saveTime)>=strftime('%Y-%m-%d','now')) as daishou_jl2"
                + " from  saveonedto as A; ";
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
                .getSumByCloum(
                        guanliSql,
                        YuMiTouShouApplication.getInstance().applicationContext,
                        SaveOneDTO.class);
        String[] arryString;
        // The query aggregates over the whole table, so it yields one row. If reading fails, the
        // error is only printed and the DTO is returned with whatever fields were set up to that
        // point.
        try {
            List<String[]> resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                Iterator<String[]> iterator = resultList.iterator();
                while (iterator.hasNext()) {
                    arryString = iterator.next();
                    // Each index matches the position of a column in the SELECT above (0 is
                    // daishou_jl, 15 is daishou_jl2), so adding, removing or reordering a column
                    // in the SQL means renumbering every index here. SQLite returns NULL for a SUM
                    // over no rows, which is stored as "0".
                    alldatadto
                            .setDaishou_jl(arryString[0] != null ? arryString[0]
                                    : "0");
                    alldatadto
                            .setYishou_jl(arryString[1] != null ? arryString[1]
                                    : "0");
                    alldatadto
                            .setYishou_jl2(arryString[2] != null ? arryString[2]
                                    : "0");
                    alldatadto
                            .setYishou_jl3(arryString[3] != null ? arryString[3]
                                    : "0");
                    alldatadto
                            .setYishou_jl4(arryString[4] != null ? arryString[4]
                                    : "0");
                    alldatadto
                            .setJiaquan_rate(arryString[5] != null ? arryString[5]
                                    : "0");
                    alldatadto
                            .setTotal_invest(arryString[6] != null ? arryString[6]
                                    : "0");
                    alldatadto.setBishu(arryString[7] != null ? arryString[7]
                            : "0");
                    alldatadto
                            .setPt_num(arryString[8] != null ? arryString[8]
                                    : "0");
                    alldatadto
                            .setYishou_qishu(arryString[9] != null ? arryString[9]
                                    : "0");
                    alldatadto
                            .setYishou_benjin(arryString[10] != null ? arryString[10]
                                    : "0");
                    alldatadto
                            .setYishou_lixi(arryString[11] != null ? arryString[11]
                                    : "0");
                    alldatadto
                            .setDaishou_qishu(arryString[12] != null ? arryString[12]
                                    : "0");
                    alldatadto
                            .setDaishou_benjin(arryString[13] != null ? arryString[13]
                                    : "0");
                    alldatadto
                            .setDaishou_lixi(arryString[14] != null ? arryString[14]
                                    : "0");
                    alldatadto
                            .setDaishou_jl2(arryString[15] != null ? arryString[15]
                                    : "0");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The raw results are closed whether or not reading succeeded.
            try {
                genericRawResult.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alldatadto;

    }

    // 总利息查询sql以及就收益查询
    private ZiChanAllDataDTO2 ChaXunAllData2() {
        ZiChanAllDataDTO2 alldatadto2 = new ZiChanAllDataDTO2();
        // 总资产查询
        String sql1 = " select "
                // 原生加权总收益率
                + "(sum(A.invest_value*A.real_year_rate)/sum(A.invest_value)) as jiaquan_rate,"
                // 实际收益
                + "sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as jl1,"
                // 原生加权
                + "sum((re_bid_prize*invest_value)/100) as jl2,"
                + "sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as jl3,"
                // 总违约金
                + "sum(damage_money) as all_weiyuejin,"
                // 总转让金
                + "sum(transfer_pay) as all_zhuanrangjin,"
                // 投资总金额
                + "sum(invest_value) AS zaitou_total,"
                // 笔数
                + "count(*) as zaitou_bishu,"
                // pt数量
                + "count(distinct place) as zaitou_pt "
                + "from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0)"
                + ") as A;";
        GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
                .getSumByCloum(
                        sql1,
                        YuMiTouShouApplication.getInstance().applicationContext,
                        SaveOneDTO.class);

        // 总资产状况
        String sql2 = "SELECT SUM(case when A.state=1 or A.state=2 or A.state=3 then A.princpal else 0 end) as yishou_benjin,"
                + "sum(case when A.state=1 or A.state=2 or A.state=3 then A.real_get else 0 end) as yishou_lixi,"
                + "sum(case when A.state=1 or A.state=2 or A.state=3 then A.per_prize else 0 end) as yishou_jl,"
                + "count(case when A.state=1 or A.state=2 or A.state=3 then A.id else null end) as yishou_qishu,"
                + "sum(case when A.state=0 then A.princpal else 0 end) as daishou_benjin,"
                + "sum(case when A.state=0 then A.real_get else 0 end) as daishou_lixi,"
                + "sum(case when A.state=0 then A.per_prize else 0 end) as daishou_jl,"
                + "count(case when A.state=0 then A.id else null end) as daishou_qishu "
                // 查询还没有回款完成的标的
                + "FROM  (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0)) as A;";
        GenericRawResults<String[]> genericRawResult2 = QueryBySqlUtil
                .getSumByCloum(
                        sql2,
                        YuMiTouShouApplication.getInstance().applicationContext,
                        SaveOneDTO.class);
        String[] arryString;
        try {
            List<String[]> resultList = genericRawResult.getResults();
            if (resultList.size() > 0) {
                Iterator<String[]> iterator = resultList.iterator();
                while (iterator.hasNext()) {
                    arryString = iterator.next();
                    // Unlike ChaXunAllData, nothing here replaces NULL with "0". When no
                    // investment has a pending installment, the SUM columns arrive as null and are
                    // passed on unchanged.
                    alldatadto2.setJiaquan_rate(arryString[0]);
                    alldatadto2.setJl1(arryString[1]);
                    alldatadto2.setJl2(arryString[2]);
                    alldatadto2.setJl3(arryString[3]);
                    alldatadto2.setAll_weiyuejin(arryString[4]);
                    alldatadto2.setAll_zhuanrangjin(arryString[5]);
                    alldatadto2.setZaitou_total(arryString[6]);
                    alldatadto2.setZaitou_bishu(arryString[7]);
                    alldatadto2.setZaitou_pt(arryString[8]);
                }
            }
            List<String[]> resultList2 = genericRawResult2.getResults();
            if (resultList2.size() > 0) {
                Iterator<String[]> iterator = resultList2.iterator();
                while (iterator.hasNext()) {
                    arryString = iterator.next();
                    alldatadto2.setYishou_benjin(arryString[0]);
                    alldatadto2.setYishou_lixi(arryString[1]);
                    alldatadto2.setYishou_jl(arryString[2]);
                    alldatadto2.setYishou_qishu(arryString[3]);
                    alldatadto2.setDaishou_benjin(arryString[4]);
                    alldatadto2.setDaishou_lixi(arryString[5]);
                    alldatadto2.setDaishou_jl(arryString[6]);
                    alldatadto2.setDaishou_qishu(arryString[7]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both raw results were opened before the try block, so both are closed here.
            try {
                genericRawResult.close();
                genericRawResult2.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return alldatadto2;

    }
}
