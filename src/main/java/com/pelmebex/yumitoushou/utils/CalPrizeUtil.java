/*
 * Computes reward amounts and an effective yearly rate for one saved investment record
 * (SaveOneDTO) and its per-period repayment rows (CalAccuralDTO). backPrize and allPrize turn
 * percentage rates into amounts from the invested sum. setPrizeValueForPer writes a period's
 * reward onto one repayment row. calRealYearRate starts from allPrize and sums queried from the
 * saveonedto and calaccuraldto tables, joined on save_dto_id and filtered by the record's guid. It
 * divides by the term that getRealLimit returns, and each guid passes through escapeSql before it
 * is placed in the SQL text.
 */
package com.pelmebex.yumitoushou.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;

import java.sql.SQLException;
import java.util.List;

public class CalPrizeUtil {

    /**
     * 计算回款奖励
     *
     * @param investValue     投资总额
     * @param bidPrizeRate    标地的年化息率,注意是百分制
     * @param bidType         标地相关奖励获得方式
     * @param rePrizeRate     复投加息的百分制年化息率
     * @param extraPrizeValue 额外费用
     * @param extraType       额外获得方式
     * @param backCount       此次回款的期数
     * @param allCount        总回款期数
     * @return 回款合计
     */
    public static double backPrize(double investValue, double bidPrizeRate, int bidType, double rePrizeRate,
                                   double extraPrizeValue, int extraType, int backCount, int allCount) {

        // 计算比率
        bidPrizeRate = bidPrizeRate / 100;
        // Both rates arrive as percentages; after this step a rate of 6 means 0.06.
        rePrizeRate = rePrizeRate / 100;

        // bidValue and extraBidValue stay 0 for any type the switches below do not match, and for
        // the full-term types until the last period.
        double bidValue = 0.0;
        double extraBidValue = 0.0;

        // 第一级判断标地奖励方式
        switch (bidType) {
            case 0:
                // 每次回款都奖励
                bidValue = investValue * bidPrizeRate;
                break;
            // Spread mode pays the share earned so far: with investValue 10000, rate 0.06,
            // allCount 12 and backCount 3, bidValue is 10000 * 0.06 / 12 * 3 = 150.
            case 1:
                // 分摊奖励
                bidValue = investValue * bidPrizeRate / allCount * backCount;
                break;
            // Full-term mode pays the whole bid reward only when backCount equals allCount;
            // earlier periods contribute 0.
            case 2:
                // 满标奖励
                if (backCount == allCount) {
                    bidValue = investValue * bidPrizeRate;
                }
                break;
        }

        // 第二级，额外的奖励方式
        switch (extraType) {
            case 0:
                // 每次回款都奖励
                extraBidValue = extraPrizeValue;
                break;
            case 1:
                // 分摊奖励

                break;
            case 2:
                // 满标奖励
                if (backCount == allCount) {
                    extraBidValue = extraPrizeValue;
                }
                break;
        }


        // 复投人每次都获得的奖励
        double reBidValue = investValue * rePrizeRate;

        // The reinvestment part is investValue * rePrizeRate in every period, whatever bidType or
        // extraType say; for example, 10000 at 1% adds 100 to each period.
        return bidValue + reBidValue + extraBidValue;
    }

    /**
     * 计算奖励合计
     *
     * @param investValue     投资总额
     * @param bidPrizeRate    标地的年化息率,注意是百分制
     * @param bidType         标地相关奖励获得方式
     * @param rePrizeRate     复投加息的百分制年化息率
     * @param extraPrizeValue 额外费用
     * @param extraType       额外获得方式
     * @return 奖励合计
     */
    public static double allPrize(double investValue, double bidPrizeRate, int bidType, double rePrizeRate,
                                  double extraPrizeValue, int extraType) {
        // bidType and extraType are ignored: the total is the combined rate times the investment,
        // plus the extra amount once, e.g. (6/100 + 1/100) * 10000 + 50 = 750.
        return (bidPrizeRate / 100 + rePrizeRate / 100) * investValue + extraPrizeValue;
    }

    /**
     * 给没期的回款附加上奖励
     *
     * @param someOne  对应的信息
     * @param saveOneDTO 对应的主信息
     * @param period   回款期数总和
     * @param isLast   是否最后一期
     */
    public static void setPrizeValueForPer(CalAccuralDTO someOne, SaveOneDTO saveOneDTO, int period, boolean isLast) {


        // The bid rate read here is a percentage; the extra reward is a fixed amount.
        double yearRate = saveOneDTO.bid_prize;
        int prizeType = saveOneDTO.bid_prize_back_type;
        double extraPrize = saveOneDTO.extr_prize;
        int eprize_type = saveOneDTO.extr_prize_back_type;

        yearRate = yearRate / 100;
        // perRate is the bid reward spread evenly over the installments, e.g. 10000 * 0.06 / 12 =
        // 50.
        double perRate = saveOneDTO.invest_value * yearRate / period;

        // Type 1 writes the even share on every row and type 2 writes the full reward only on the
        // last row; any other type leaves per_prize as it was.
        switch (prizeType) {
            case 1:
                someOne.per_prize = perRate;
                break;
            case 2:
                if (isLast) {
                    someOne.per_prize = saveOneDTO.invest_value * yearRate;
                }
                break;
        }

        // Only extra type 2 is handled: the extra amount is added on top of per_prize on the last
        // row, so this step must run after the bid reward has been set.
        switch (eprize_type) {
            case 2:
                if (isLast) {
                    someOne.per_prize += extraPrize;
                }
                break;
        }
    }

    /**
     * 计算实际利率
     * 投标实际收益/平均每天投资净额*365(360)/投资时长（天）
     */
    public static double calRealYearRate(SaveOneDTO saveOneDTO, Context context) {

        // realRate stays 0 unless one of the branches below sets it.
        double realRate = 0.0;

        // 投标额外奖励
        double bidExtra = allPrize(saveOneDTO.invest_value, saveOneDTO.bid_prize, saveOneDTO.bid_prize_back_type, saveOneDTO.re_bid_prize, saveOneDTO.extr_prize, saveOneDTO.extr_prize_back_type);

        // 借款人年化息率
        double jkrRate = saveOneDTO.new_rate / 100;
        // 未设置利率类型时按日利率处理
        switch (saveOneDTO.getNew_rate_type() == null?8:saveOneDTO.getNew_rate_type()) {
            // Type 8, which also covers a null type, scales the rate by the year length, e.g. 0.05
            // becomes 0.0005 * 365 = 0.1825. Any other type, or an is360Year other than 0 or 1,
            // leaves jkrRate at new_rate / 100.
            case 8:
                // A null or 0 is360Year means 365 days and 1 means 360.
                switch (saveOneDTO.is360Year == null ? 0 : saveOneDTO.is360Year) {
                    case  1:
                        // 360天
                        jkrRate = jkrRate * 360;
                        break;
                    case  0:
                        //365
                        jkrRate = jkrRate * 365;
                        break;
                }
        }

        // With no bid reward and no management fee, the borrower rate is used as is and no query
        // runs.
        if (bidExtra == 0 && saveOneDTO.mana_pay == 0) {
            realRate = jkrRate;
        } else {
            String guid = saveOneDTO.guid;
            double allAC = 0.0;
            double firstAc = 0.0;
            /** 借款实际存续期限 */
            int realLimit = getRealLimit(saveOneDTO, context);
            // Back types 102, 105 and 107 work from interest: the sum over all periods and the
            // principal and interest of period 1.
            if (saveOneDTO.getBack_type() == 102 || saveOneDTO.getBack_type() == 105 || saveOneDTO.getBack_type() == 107) {

                String allACSql = "SELECT  IFNULL(sum(B.accural),0) from saveonedto as A JOIN calaccuraldto as B on A.id = B.save_dto_id WHERE A.guid='" + escapeSql(guid) + "'";
                String realMeetSql = "SELECT B.princpal,B.accural from saveonedto as A JOIN calaccuraldto as B on A.id = B.save_dto_id WHERE A.guid='" + escapeSql(guid) + "' AND B.period=1";

                try {
                    List<String[]> acValue = QueryBySqlUtil.getSumByCloum(allACSql, context, SaveOneDTO.class).getResults();
                    List<String[]> meetSql = QueryBySqlUtil.getSumByCloum(realMeetSql, context, SaveOneDTO.class).getResults();
                    // An empty query result returns 0 and skips the rest of the calculation.
                    if (acValue.size() == 0 || meetSql.size() == 0) {
                        return 0.0;
                    }
                    // The first query's single column is the summed interest; for the second
                    // query, column 1 is period 1's accural, because its columns are princpal and
                    // then accural.
                    allAC = Double.parseDouble(acValue.get(0)[0]);
                    firstAc = Double.parseDouble(meetSql.get(0)[1]);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // mana_pay is a percentage of the total interest, spread over realLimit.
                double sub1 = saveOneDTO.mana_pay / 100 * allAC / realLimit;
                bidExtra = CalPrizeUtil.allPrize(saveOneDTO.invest_value, saveOneDTO.bid_prize, saveOneDTO.bid_prize_back_type, saveOneDTO.re_bid_prize, saveOneDTO.extr_prize, saveOneDTO.extr_prize_back_type);
                // jiangli is the extra gain: the damage money plus the rewards, minus the transfer
                // fee.
                double jiangli = saveOneDTO.damage_money + bidExtra - saveOneDTO.transfer_pay;

                // The gain is weighted by the first period's share of all interest, then added to
                // the first-period interest and reduced by sub1. The result is divided by the
                // investment and times 12. Example: jiangli 100, firstAc 50, allAC 600, sub1 0 and
                // investment 10000 give (100 * 50 / 600 + 50) / 10000 * 12 = 0.07.
                realRate = (jiangli * (allAC == 0?0:(firstAc / allAC)) + firstAc - sub1) / saveOneDTO.invest_value * 12;
            } else {
                // Without a guid no rows can be matched, so the rate is 0.
                if (TextUtils.isEmpty(guid)) {


                    realRate = 0.0;
                } else {
                    // Sums real_get over all repayment rows of the record.
                    String sql = "SELECT IFNULL(sum(real_get),0) FROM saveonedto  as A  JOIN calaccuraldto  as B ON A.id =B.save_dto_id  WHERE A.guid = '" + escapeSql(guid) + "'";


                    try {
                        List<String[]> sumReal = QueryBySqlUtil.getSumByCloum(sql, context, SaveOneDTO.class).getResults();
                        if (sumReal == null || sumReal.size() == 0) {
                            return 0.00;

                        } else {
                            double result = Double.parseDouble(sumReal.get(0)[0]);
                            // 总共的收益 （其他方式回款的金额）
                            double allShouyi = (saveOneDTO.damage_money + result - saveOneDTO.transfer_pay + bidExtra);
                            // 当期实际回款利率
                            double  realF = 0.0;
                            // zhuangtai is the number of periods per year: 12 by default, and 365
                            // or 360 for limitType 5 or back type 103.
                            int zhuangtai = 12;
                            if(saveOneDTO.limitType == 5 || saveOneDTO.back_type == 103){
                                // 每天回款  或者自定义回款
                                if(saveOneDTO.is360Year == null){
                                    // A null is360Year is written back as 0 on the passed record,
                                    // so after this call the record is set to 365 days.
                                    saveOneDTO.setIs360Year(0);
                                }

                                // 0 maps to 365 and 1 to 360, as in the rate-type switch above.
                                zhuangtai = (saveOneDTO.is360Year == 0)?365:360;
                            }
                           // Gain over investment, times periods per year, divided by the term:
                           // gain 300, investment 10000, 12 periods and realLimit 6 give 300 /
                           // 10000 * 12 / 6 = 0.06.
                           realF = allShouyi / saveOneDTO.invest_value * (zhuangtai)/realLimit;

                            realRate = realF;
                        }

                    } catch (SQLException e) {
                        e.printStackTrace();
                        return 0.00;
                    }
                }

            }

            return realRate;

        }
        return realRate;
    }

    /**
     * Returns the term used as a divisor. Back type 103 gives days from the start, limitType 5 and
     * back types 100, 104 and 106 give the stored limit, and any other case gives the count of
     * repayment rows. The result stays 0 when a query returns no count.
     */
    private static int getRealLimit(SaveOneDTO saveOneDTO, Context context) {
        int realLimit = 0;
        if(saveOneDTO.back_type == 103){

            // A missing last repayment day, including the literal text "(null)", makes the term
            // come from the limit instead.
            if(TextUtils.isEmpty(saveOneDTO.lastHkDay)||saveOneDTO.lastHkDay.equals("(null)")){

                if(saveOneDTO.limitType == 5) {
                    realLimit = saveOneDTO.limit;
                }else {
                    // The term is first estimated at 30 days per month, e.g. 3 months gives 90.
                    // When the end date formats to non-empty text, the estimate is replaced by the
                    // exact day count from start_time to the date limit months later.
                    realLimit = saveOneDTO.limit*30;
                    String dateStr = Tools.getStrBySdf(Tools.dateAddOneMonth(Tools.getDateByStr(saveOneDTO.start_time), saveOneDTO.limit));
                    if (!TextUtils.isEmpty(dateStr)) {
                        realLimit = Tools.daysBetweenStr(saveOneDTO.start_time, dateStr);
                    }
                }
            }else {
                // When the last repayment day is known, the term is the number of days from
                // start_time to that day.
                realLimit = Tools.daysBetweenStr(saveOneDTO.start_time,saveOneDTO.lastHkDay);
            }

        } else {
            if(saveOneDTO.limitType == 5){
                realLimit = saveOneDTO.limit;
            }else if(saveOneDTO.back_type == 104 || saveOneDTO.back_type == 100 || saveOneDTO.back_type == 106){
                realLimit = saveOneDTO.limit;
            } else{

                // Other back types count the record's repayment rows, so the term is in periods.
                String limitSql = "SELECT count(B.id) from saveonedto as A JOIN calaccuraldto as B on A.id = B.save_dto_id  WHERE  A.guid = '" + escapeSql(saveOneDTO.guid) + "'";
                try {
                    List<String[]> limitRes = QueryBySqlUtil.getSumByCloum(limitSql, context, SaveOneDTO.class).getResults();
                    // The count is parsed only when a non-empty value comes back; otherwise
                    // realLimit remains 0.
                    if (limitRes != null && limitRes.size() > 0 && !TextUtils.isEmpty(limitRes.get(0)[0])) {
                        realLimit = Integer.parseInt(limitRes.get(0)[0]);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return realLimit;
    }

    // 转义 SQL 字符串字面量中的单引号
    private static String escapeSql(String value) {
        // Doubles each single quote so the value can sit inside a single-quoted SQL literal, e.g.
        // a'b becomes a''b; null stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Removes thousands separators by splitting on commas and joining the pieces, then parses the
     * result, e.g. "1,234.5" gives 1234.5. A null input throws NullPointerException, and text that
     * is not a number throws NumberFormatException.
     */
    public static double getNumberOutDivide(String beforeNumber) {
        double result;
        String[] arry = beforeNumber.split(",");
        String sum = "";
        for (int i = 0; i < arry.length; i++) {
            String a = arry[i];
            sum += a;
        }
        result = Double.parseDouble(sum);
        return result;
    }
}
