package com.pelmebex.yumitoushou.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.ZiChanPageFourSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX4DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSXDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageThreeSX3DTO;
import com.pelmebex.yumitoushou.utils.NumberUtil;
import com.pelmebex.yumitoushou.view.DemoBase;

/**
 * Fragment for the asset pages. Each handle*_toview method copies one DTO into the text views its
 * page shares, and each *_nodata method resets those same views to zero or empty text.
 */
public class ZiChanFragment extends DemoBase implements View.OnClickListener,
        OnChartValueSelectedListener {
    private TextView tv_bt_shijian;
    private TextView tv_bt_lixi;
    private TextView tv_bt_benjin;
    private TextView tv_bt_jiangli;
    private TextView tv_ts_lilv;
    private TextView tv_tianshuneizonge;
 
    // 饼状控件
    private PieChart piechart_pg3;
    private TextView tv_p3_btn_title;
    private TextView tv_p3_btn_dec1;
    private TextView tv_p3_btn_dec1_value;
    private TextView tv_p3_btn_dec2;
    private TextView tv_p3_btn_dec2_value;
    private TextView tv_p3_btn_dec3;
    private TextView tv_p3_btn_dec3_value;
    private TextView tv_p3_btn_dec4;
    private TextView tv_p3_btn_dec4_value;
    private TextView tv_p3_btn_dec5;
    private TextView tv_p3_btn_dec5_value;
    private TextView tv_p3_btn_pjnh;
    private TextView tv_p3_touzibishu;
    private TextView tv_p3_num;

    private TextView tv_p4_btn_title;
    private TextView tv_p4_btn_dec1;
    private TextView tv_p4_btn_dec1_value;
    private TextView tv_p4_btn_dec2_value;
    private TextView tv_p4_btn_dec3_value;
    private TextView tv_p4_btn_pjnh;
    private TextView tv_p4_touzibishu;
    private TextView tv_p4_num;
    /**
     * Passed unchanged, with the place name, to PageThreeDsRate and PageThreeYsRate. Starts at 1.
     */
    private int click_page3_hx_index = 1;

    /**
     * Fills page one from a filtered record. Lixi and benjin are optional and count as 0 in the
     * total when empty. Jl to jl4 must parse as numbers, since Double.parseDouble throws on null
     * or empty text.
     */
    private void handlepage1_sx_toview(ZiChanPageOneSXDTO dto) {
        String date_str = dto.getBack_date();
        String t = dto.getT();
        double lixi_db = 0;
        double benjin_db = 0;
        if (!TextUtils.isEmpty(dto.getLixi())) {
            tv_bt_lixi.setText(YuMiTouShouApplication.getMyformat().format(
                    Double.parseDouble(dto.getLixi())));
            lixi_db = Double.parseDouble(dto.getLixi());
        }
        if (!TextUtils.isEmpty(dto.getBenjin())) {
            tv_bt_benjin.setText(YuMiTouShouApplication.getMyformat().format(
                    Double.parseDouble(dto.getBenjin())));
            benjin_db = Double.parseDouble(dto.getBenjin());
        }
        // The reward is the sum of the four jl parts, e.g. 1.5 + 0 + 2 + 0.5 = 4.0 before
        // formatting.
        tv_bt_jiangli.setText(YuMiTouShouApplication
                .getMyformat()
                .format(Double.parseDouble(dto.getJl())
                        + Double.parseDouble(dto.getJl2())
                        + Double.parseDouble(dto.getJl3())
                        + Double.parseDouble(dto.getJl4())));

        tv_ts_lilv.setText(pageOneTopSize1() + "期");
        tv_tianshuneizonge.setText(YuMiTouShouApplication.getMyformat()
                .format(getPageOnewAllCount1())
                + "");
        // 回款
        double huikuan = lixi_db + benjin_db + Double.parseDouble(dto.getJl())
                + Double.parseDouble(dto.getJl2())
                + Double.parseDouble(dto.getJl3())
                + Double.parseDouble(dto.getJl4());
        // The heading prefers back_date, then t. A value of one character or less counts as
        // absent, and when both are absent the heading is blanked. A null date_str throws, and so
        // does a null t when date_str is too short.
        if (date_str.length() > 1) {
            tv_bt_shijian.setText(date_str
                    + " 回款(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));

        } else if (t.length() > 1) {
            tv_bt_shijian.setText(t
                    + " 回款(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));
        } else {
            tv_bt_shijian.setText("");
        }

    }

    /**
     * Same layout as handlepage1_sx, but the date comes from p. The total parses lixi and benjin
     * unconditionally, so both must be numeric here even though the display lines above accept
     * empty values.
     */
    private void handlepage1_sx2_toview(ZiChanPageOneSX2DTO dto) {
        String date_str = dto.getP();
        String t = dto.getT();
        if (!TextUtils.isEmpty(dto.getLixi())) {
            tv_bt_lixi.setText(YuMiTouShouApplication.getMyformat().format(
                    Double.parseDouble(dto.getLixi())));
        }

        if (!TextUtils.isEmpty(dto.getBenjin())) {
            tv_bt_benjin.setText(YuMiTouShouApplication.getMyformat().format(
                    Double.parseDouble(dto.getBenjin())));
        }

        tv_bt_jiangli.setText(YuMiTouShouApplication
                .getMyformat()
                .format(Double.parseDouble(dto.getJl())
                        + Double.parseDouble(dto.getJl2())
                        + Double.parseDouble(dto.getJl3())
                        + Double.parseDouble(dto.getJl4())));
        tv_tianshuneizonge.setText(YuMiTouShouApplication.getMyformat()
                .format(getPageOnewAllCount2())
                + "");

        tv_ts_lilv.setText(pageOneTopSize2() + "期");

        // 回款
        double huikuan = Double.parseDouble(dto.getLixi())
                + Double.parseDouble(dto.getBenjin())
                + Double.parseDouble(dto.getJl()) + +Double.parseDouble(dto.getJl2())
                + Double.parseDouble(dto.getJl3())
                + Double.parseDouble(dto.getJl4());
        if (date_str.length() > 1) {
            tv_bt_shijian.setText(date_str
                    + " 回款(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));

        } else if (t.length() > 1) {
            tv_bt_shijian.setText(t
                    + " 回款(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));
        } else {
            tv_bt_shijian.setText("");
        }
    }

    /**
     * Formats lixi and benjin with NumberUtil.NumberFormat rather than the application formatter,
     * and labels the heading 待收 instead of 回款. All six amounts must parse for the total.
     */
    private void handlepage1_sx3_toview(ZiChanPageOneSX3DTO dto) {
        String date_str = dto.getBack_date();
        String t = dto.getT();
        if (!TextUtils.isEmpty(dto.getLixi())) {
            tv_bt_lixi.setText(NumberUtil.NumberFormat(dto.getLixi()));
        }
        if (!TextUtils.isEmpty(dto.getBenjin())) {
            tv_bt_benjin.setText(NumberUtil.NumberFormat(dto.getBenjin()));
        }
        tv_bt_jiangli.setText(YuMiTouShouApplication
                .getMyformat()
                .format(Double.parseDouble(dto.getJl())
                        + Double.parseDouble(dto.getJl2())
                        + Double.parseDouble(dto.getJl3())
                        + Double.parseDouble(dto.getJl4())));
        tv_tianshuneizonge.setText(YuMiTouShouApplication.getMyformat()
                .format(getPageOnewAllCount3())
                + "");
        tv_ts_lilv.setText(pageOneTopSize3() + "期");
        // 待收
        double huikuan = Double.parseDouble(dto.getLixi())
                + Double.parseDouble(dto.getBenjin())
                + Double.parseDouble(dto.getJl())
                + +Double.parseDouble(dto.getJl2())
                + Double.parseDouble(dto.getJl3())
                + Double.parseDouble(dto.getJl4());
        if (date_str.length() > 1) {
            tv_bt_shijian.setText(date_str
                    + " 待收(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));

        } else if (t.length() > 1) {
            tv_bt_shijian.setText(t
                    + " 待收(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));
        } else {
            tv_bt_shijian.setText("");
        }
    }

    /**
     * Same as handlepage1_sx3, with the date taken from p.
     */
    private void handlepage1_sx4_toview(ZiChanPageOneSX4DTO dto) {
        String date_str = dto.getP();
        String t = dto.getT();
        if (!TextUtils.isEmpty(dto.getLixi())) {
            tv_bt_lixi.setText(NumberUtil.NumberFormat(dto.getLixi()));
        }
        if (!TextUtils.isEmpty(dto.getBenjin())) {
            tv_bt_benjin.setText(NumberUtil.NumberFormat(dto.getBenjin()));
        }

        tv_bt_jiangli.setText(YuMiTouShouApplication
                .getMyformat()
                .format(Double.parseDouble(dto.getJl())
                        + Double.parseDouble(dto.getJl2())
                        + Double.parseDouble(dto.getJl3())
                        + Double.parseDouble(dto.getJl4())));

        tv_tianshuneizonge.setText(YuMiTouShouApplication.getMyformat()
                .format(getPageOnewAllCount4())
                + "");
        tv_ts_lilv.setText(pageOneTopSize4() + "期");
        // 待收
        double huikuan = Double.parseDouble(dto.getLixi())
                + Double.parseDouble(dto.getBenjin())
                + Double.parseDouble(dto.getJl())
                + +Double.parseDouble(dto.getJl2())
                + Double.parseDouble(dto.getJl3())
                + Double.parseDouble(dto.getJl4());
        if (date_str.length() > 1) {
            tv_bt_shijian.setText(date_str
                    + " 待收(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));

        } else if (t.length() > 1) {
            tv_bt_shijian.setText(t
                    + " 待收(元):"
                    + YuMiTouShouApplication.getMyformat().format(huikuan));
        } else {
            tv_bt_shijian.setText("");
        }

    }

    /**
     * Resets page one. Jiangli and the total are blanked rather than zeroed, and the count reads
     * 0期.
     */
    private void handlepage1_nodata() {
        tv_bt_lixi.setText("0.00");
        tv_bt_benjin.setText("0.00");
        tv_bt_jiangli.setText("");
        tv_tianshuneizonge.setText("");
        tv_ts_lilv.setText("0期");
        tv_bt_shijian.setText("");
    }


    /**
     * The centre share is this platform's investment over the overall investment, cast to float
     * before scaling. For example, 2500 / 10000 = 0.25, times 100 gives 25. A total of 0 yields
     * Infinity or NaN rather than an exception.
     */
    private void handlepage3_sx1_toview(ZiChanPageThreeSX1DTO dto2) {

        // 占比(该平台投资总额/投资总额)
        float avg = (float) (Double.parseDouble(dto2
                .getTotal_everypt_invest()) / Double.parseDouble(dto2
                .getTotal_invest())) * 100;

        tv_p3_btn_dec1.setText("投资总额(" + dto2.getBishu() + "笔)");
        tv_p3_btn_dec2.setText("在投金额(" + dto2.getZt_bishu() + "笔)");
        tv_p3_btn_dec3.setText("待收总额(" + dto2.getDaishou_qishu() + "期)");
        tv_p3_btn_dec4.setText("已收总额(" + dto2.getYishou_qishu() + "期)");

        tv_p3_btn_title.setText(dto2.getPlace());

        // jiaquan_rate is treated as a fraction and scaled to percent, so 0.085 becomes 8.5 before
        // formatting.
        tv_p3_btn_pjnh.setText(
                "加权年化:"
                        + YuMiTouShouApplication
                                .getMyformat()
                                .format(Double
                                        .parseDouble(dto2.getJiaquan_rate()) * 100)
                        + "%");
        tv_p3_btn_dec1_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getTotal_everypt_invest())));
        tv_p3_btn_dec2_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getZt_zonge())));
        tv_p3_btn_dec3_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getDaishou_zonge())));
        tv_p3_btn_dec4_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getYishou_zonge())));
        piechart_pg3.setCenterText(dto2.getPlace() + "\n"
                + YuMiTouShouApplication.getMyformat().format(avg) + "%");
        tv_p3_touzibishu.setText(pageThreeTopSize1() + "笔");
        tv_p3_num.setText(YuMiTouShouApplication.getMyformat().format(
                getPageThree1()));
    }

    /**
     * Reset for the first page-three view. Only the first label keeps a count; the others switch
     * to a (元) unit label.
     */
    private void handlepage3_sx1_toview_nodata() {
        tv_p3_btn_dec1.setText("投资总额(0笔)");
        tv_p3_btn_dec2.setText("在投金额(元)");
        tv_p3_btn_dec3.setText("待收总额(元)");
        tv_p3_btn_dec4.setText("已收总额(元)");

        tv_p3_btn_title.setText("");
        tv_p3_btn_pjnh.setText("");
        tv_p3_btn_dec1_value.setText("0.00");
        tv_p3_btn_dec2_value.setText("0.00");
        tv_p3_btn_dec3_value.setText("0.00");
        tv_p3_btn_dec4_value.setText("0.00");
        piechart_pg3.setCenterText("");
        tv_p3_touzibishu.setText("0笔");
        tv_p3_num.setText("0.00");
    }

    private void handlepage3_sx2_toview(ZiChanPageThreeSX2DTO dto2) {


        // 占比(待收本金+奖励+利息/待收总额)
        double fenzi = Double.parseDouble(dto2
                .getDaishou_benjin())
                + Double.parseDouble(dto2.getDaishou_jl())
                + Double.parseDouble(dto2.getDaishou_shou_lixi());

        // Share of the pending total. For example, benjin 300, jl 20 and lixi 30 over a
        // getPage3Ds() of 1400 give 350 / 1400 × 100 = 25. A zero divisor yields Infinity or NaN.
        float avg = (float) (fenzi / getPage3Ds()) * 100;

        tv_p3_btn_dec1.setText("待收总额(" + dto2.getDaishoushou_qishu() + "笔)");
        tv_p3_btn_dec2.setText("待收本金(元)");
        tv_p3_btn_dec3.setText("待收利息(元)");
        tv_p3_btn_dec4.setText("待收奖励(元)");

        tv_p3_btn_title.setText(dto2.getPlace());
        tv_p3_btn_pjnh
                .setText("待收年化:"
                        + PageThreeDsRate(dto2.getPlace(),
                                click_page3_hx_index) + "%");
        // The headline value is the same three-part sum used as the share's numerator.
        tv_p3_btn_dec1_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getDaishou_benjin())
                        + Double.parseDouble(dto2.getDaishou_shou_lixi())
                        + Double.parseDouble(dto2.getDaishou_jl())));
        tv_p3_btn_dec2_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getDaishou_benjin())));
        tv_p3_btn_dec3_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getDaishou_shou_lixi())));
        tv_p3_btn_dec4_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getDaishou_jl())));
        // This view derives no fifth figure, so its value is set to 0.00.
        tv_p3_btn_dec5_value.setText("0.00");
        piechart_pg3.setCenterText(dto2.getPlace() + "\n"
                + YuMiTouShouApplication.getMyformat().format(avg) + "%");
        tv_p3_touzibishu.setText(pageThreeTopSize2() + "笔");
        tv_p3_num.setText(YuMiTouShouApplication.getMyformat().format(
                getPageThree2()));

    }

    /**
     * Also sets the fifth label, which handlepage3_sx2_toview leaves as it finds it.
     */
    private void handlepage3_sx2_toview_nodata() {
        tv_p3_btn_dec1.setText("待收总额(0笔)");
        tv_p3_btn_dec2.setText("待收本金(元)");
        tv_p3_btn_dec3.setText("待收利息(元)");
        tv_p3_btn_dec4.setText("待收奖励(元)");
        tv_p3_btn_dec5.setText("逾期总额(元)");

        tv_p3_btn_title.setText("");
        tv_p3_btn_pjnh.setText("待收年化:0.0%");
        tv_p3_btn_dec1_value.setText("0.00");
        tv_p3_btn_dec2_value.setText("0.00");
        tv_p3_btn_dec3_value.setText("0.00");
        tv_p3_btn_dec4_value.setText("0.00");
        tv_p3_btn_dec5_value.setText("0.00");
        piechart_pg3.setCenterText("");
        tv_p3_touzibishu.setText("0笔");
        tv_p3_num.setText("0.00");

    }

    private void handlepage3_sx3_toview(ZiChanPageThreeSX3DTO dto2) {


        // 占比(已收本金+奖励+利息/已收总额)
        double fenzi = Double.parseDouble(dto2
                .getYishou_benjin())
                + Double.parseDouble(dto2.getYishou_jl())
                + Double.parseDouble(dto2.getYishou_lixi());

        // Same share rule, measured against getPage3Ys(). A zero divisor gives Infinity or NaN.
        float avg = (float) (fenzi / getPage3Ys()) * 100;
        tv_p3_btn_dec1.setText("已收总额(" + dto2.getYishou_qishu() + "笔)");
        tv_p3_btn_dec2.setText("已收本金(元)");
        tv_p3_btn_dec3.setText("应收收益(元)");
        tv_p3_btn_dec4.setText("已收利息(元)");
        tv_p3_btn_dec5.setText("已收奖励(元)");

        tv_p3_btn_title.setText(dto2.getPlace());
        tv_p3_btn_pjnh
                .setText("已收年化:"
                        + PageThreeYsRate(dto2.getPlace(),
                                click_page3_hx_index) + "%");
        tv_p3_btn_dec1_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getYishou_benjin())
                        + Double.parseDouble(dto2.getYishou_lixi())
                        + Double.parseDouble(dto2.getYishou_jl())));
        tv_p3_btn_dec2_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getYishou_benjin())));
        // No receivable-income figure is derived here, so this slot always shows 0.00.
        tv_p3_btn_dec3_value.setText("0.00");
        tv_p3_btn_dec4_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getYishou_lixi())));
        tv_p3_btn_dec5_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto2.getYishou_jl())));
        piechart_pg3.setCenterText(dto2.getPlace() + "\n"
                + YuMiTouShouApplication.getMyformat().format(avg) + "%");
        tv_p3_touzibishu.setText(pageThreeTopSize3() + "笔");
        tv_p3_num.setText(YuMiTouShouApplication.getMyformat().format(
                getPageThree3()));
    }

    private void handlepage3_sx3_toview_nodata() {
        tv_p3_btn_dec1.setText("已收总额(0笔)");
        tv_p3_btn_dec2.setText("已收本金(元)");
        tv_p3_btn_dec3.setText("应收收益(元)");
        tv_p3_btn_dec4.setText("已收利息(元)");
        tv_p3_btn_dec5.setText("已收奖励(元)");

        tv_p3_btn_title.setText("");
        tv_p3_btn_pjnh.setText("已收年化:0.0%");
        tv_p3_btn_dec1_value.setText("0.00");
        tv_p3_btn_dec2_value.setText("0.00");
        tv_p3_btn_dec3_value.setText("0.00");
        tv_p3_btn_dec4_value.setText("0.00");
        tv_p3_btn_dec5_value.setText("0.00");
        piechart_pg3.setCenterText("");
        tv_p3_touzibishu.setText("0");
        tv_p3_num.setText("0.00");

    }

    /**
     * pt_num is shown as sent, without formatting. The other amounts must parse as numbers, and
     * jiaquan_rate is scaled by 100 as on page three.
     */
    private void handlepage4_sx1_toview(ZiChanPageFourSX1DTO dto) {
        tv_p4_btn_dec1.setText("投资总额(" + dto.getTz_bishu() + "期)");
        tv_p4_btn_title.setText(dto.getRiqi());
        tv_p4_btn_pjnh.setText(
                "加权年化:"
                        + YuMiTouShouApplication
                                .getMyformat()
                                .format(Double.parseDouble(dto.getJiaquan_rate()) * 100)
                        + "%");
        tv_p4_btn_dec1_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto.getTotal_invest())));
        tv_p4_btn_dec2_value.setText(dto.getPt_num());
        tv_p4_btn_dec3_value.setText(YuMiTouShouApplication.getMyformat()
                .format(Double.parseDouble(dto.getZt_invest())));
        tv_p4_touzibishu.setText(pageFourTopSize1() + "期");
        tv_p4_num.setText(YuMiTouShouApplication.getMyformat().format(
                getPageFour1()));

    }
}
