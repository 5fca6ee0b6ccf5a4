/*
 * Builds the repayment schedule for one saved investment and writes it to SQLite. Each public
 * method handles one repayment mode: it works out each period's interest, net amount and
 * principal, wraps them in a CalAccuralDTO, lets CalPrizeUtil.setPrizeValueForPer adjust the
 * record and then inserts it. Every inserted CalAccuralDTO is followed by insertCalCongDTO, which
 * copies it into a CalAccuralCongDTO tied to simpleData.id, so the two tables receive matching
 * rows. Where a method derives the annual rate itself, a SaveOneDTO rate of type 8 is scaled by
 * 360 or 365 depending on is360Year. The fixed-day path reads its inputs directly from two Android
 * views, with dates() producing the dates that getGuDingOpe prices.
 */
package com.pelmebex.yumitoushou.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class PerPeriodInsert {
    /**
     * Used for most inserts; ThirdTypeOpration and FivthTypeOpration write their main rows through
     * the application context instead, but their copied rows still go through this field.
     */
    Context context;

    public PerPeriodInsert(Context context) {
        this.context = context;
    }

    /**
     * Produces a single record that returns principal and interest together on one date, so the
     * schedule has exactly one period.
     */
    public void FirstTypeOpration(String startTimeStr, int limitType, double investValue, double yearRate, double managePay, int limit, SaveOneDTO simpleData) {
        // The returned array needs at least four elements; they are placed into the constructor in
        // the order 2, 1, 0, and index 3 becomes the last argument.
        double[] result = Tools.typeFirstCal(investValue, managePay, limitType, limit, simpleData.new_rate, simpleData.new_rate_type, simpleData.is360Year);
        String backDate = Tools.firstBackDateCal(startTimeStr, limitType, limit, simpleData.is30Month);
        CalAccuralDTO accuralDTO1 = new CalAccuralDTO(1, investValue, result[2], result[1], result[0], 0, backDate, simpleData, 1, result[3]);
        // The flag is true because this sole record is also the last one of the schedule.
        CalPrizeUtil.setPrizeValueForPer(accuralDTO1, simpleData, 1, true);
        SqliteOpretionTool.inserData2(context, accuralDTO1, CalAccuralDTO.class);
        insertCalCongDTO(accuralDTO1, simpleData.id);
    }

    /**
     * Writes limit - 1 interest-only records followed by one closing record that also carries
     * investValue; with limit 1 the loop is skipped and only the closing record is written.
     */
    public void SecondTypeOpration(String startTimeStr, String[] backDates, int limitType, double investValue, double yearRate, double managePay, int limit, SaveOneDTO simpleData) {
        double[] result_2 = Tools.typeTwoCal(investValue, managePay, limit, startTimeStr, simpleData.new_rate, simpleData.new_rate_type, simpleData.is360Year);
        // Period i uses backDates[i - 1], so backDates needs at least limit - 1 entries, and the
        // closing record reads its last element.
        for (int i = 1; i < limit; i++) {
            CalAccuralDTO calAccuralDTO = new CalAccuralDTO(i, 0, result_2[2], result_2[0], result_2[0], 0,
                    backDates[i - 1], simpleData, limit, result_2[3]);
            CalPrizeUtil.setPrizeValueForPer(calAccuralDTO, simpleData, limit, false);
            SqliteOpretionTool.inserData2(context, calAccuralDTO, CalAccuralDTO.class);
            insertCalCongDTO(calAccuralDTO, simpleData.id);
        }
        //最后的回款
        CalAccuralDTO calAccuralDTO = new CalAccuralDTO(limit, investValue, result_2[2], result_2[1], result_2[0], 0,
                backDates[backDates.length - 1], simpleData, limit, result_2[4]);
        // Only the closing record passes true; its last argument comes from result_2[4], while the
        // earlier periods use result_2[3].
        CalPrizeUtil.setPrizeValueForPer(calAccuralDTO, simpleData, limit, true);
        SqliteOpretionTool.inserData2(context, calAccuralDTO, CalAccuralDTO.class);
        insertCalCongDTO(calAccuralDTO, simpleData.id);
    }

    /**
     * Equal-installment schedule: Tools.calculateEquBackToPer yields one entry per period, keyed
     * by that period's principal part and valued by its interest.
     */
    public void ThirdTypeOpration(String startTimeStr, String[] backDates, int limitType, double investValue, double yearRate, double managePay, int limit, SaveOneDTO simpleData) {
        double new_rate = yearRate;
        // A type 8 rate is scaled to a yearly figure, for example 0.02 × 365 = 7.3, or 7.2 when
        // is360Year is 1; any other type keeps yearRate unchanged.
        if (simpleData.new_rate_type == 8) {
            if (simpleData.is360Year == 1) {
                new_rate = new_rate * 360;
            } else {
                new_rate = new_rate*365;
            }
        } else if (simpleData.new_rate_type == 8) {
        }
        Map<Double, Double> backToPerMap = new TreeMap<>();
        // The freshly built TreeMap is replaced by the map returned here, so iteration order
        // follows that map.
        backToPerMap = Tools.calculateEquBackToPer(new_rate, investValue, limit);

        Set<Map.Entry<Double, Double>> set = backToPerMap.entrySet();
        int index = 1;
        // perAllBack is the same total installment for every period and is stored unchanged on
        // each record.
        double perAllBack = Tools.typeThreeCal_perShouldAll(investValue, new_rate, limit);
        for (Iterator<Map.Entry<Double, Double>> it = set.iterator(); it.hasNext(); ) {
            Map.Entry<Double, Double> entry = it.next();
            double prin = entry.getKey();
            double accural = entry.getValue();
            // The fee comes off the interest only; with interest 10, managePay 5 and perAllBack
            // 100, realGet is 9.5 and realBack is 100 - 0.5 = 99.5.
            double realGet = accural * (1 - managePay / 100);
            double realBack = perAllBack - accural * managePay / 100;
            CalAccuralDTO accuralDTO3 = new CalAccuralDTO(index, prin, accural, realBack, realGet, 0,
                    backDates[index - 1], simpleData, limit, perAllBack);
            // index runs from 1 up to the entry count, so only the final entry passes true.
            if (index < set.size()) {
                CalPrizeUtil.setPrizeValueForPer(accuralDTO3, simpleData, set.size(), false);
            } else {
                CalPrizeUtil.setPrizeValueForPer(accuralDTO3, simpleData, set.size(), true);
            }
            // Writes the main row through the application context, not the field.
            SqliteOpretionTool.inserData2(YuMiTouShouApplication.getInstance().applicationContext, accuralDTO3, CalAccuralDTO.class);
            insertCalCongDTO(accuralDTO3, simpleData.id);
            index++;
        }
    }

    /**
     * Pay-on-a-repayment-day schedules; limitType 5 prices periods by actual day counts and 6
     * prices them by month, while any other limitType writes nothing.
     */
    public void FourthTypeOpration(String startTimeStr, String[] backDates, int limitType, double investValue, double yearRate, double managePay, int limit, SaveOneDTO simpleData, EditText gdhkDayEdit, TextView lastHkTv) {
        switch (limitType) {
            case 5://回款日方式,实际天数
                // Any non-empty text in gdhkDayEdit switches to the fixed repayment day path in
                // getGuDingOpe.
                if (!isGuDing(gdhkDayEdit)) {
                    // perDates gives each period's date, and perFirstDays gives how many days each
                    // period covers, counted from startTimeStr.
                    String[] perDates = Tools.getPerDateByRevDay(limit, startTimeStr);
                    int[] perFirstDays = Tools.getPerDaysByRevDay(perDates, startTimeStr);
                    for (int i = 1; i < perFirstDays.length; i++) {
                        // Interest is the per-day interest times the days in the period; for
                        // example, 0.5 per day over 31 days gives 15.5.
                        double accural = Tools.typeFourPerDayAccural(investValue, simpleData.new_rate, simpleData.new_rate_type, simpleData.is360Year) * perFirstDays[i - 1];
                        double real_get = accural * (1 - managePay / 100);
                        CalAccuralDTO calAccuralDTO = new CalAccuralDTO(i, 0, accural, real_get, real_get, 0,
                                perDates[i - 1], simpleData, perFirstDays.length, accural);
                        CalPrizeUtil.setPrizeValueForPer(calAccuralDTO, simpleData, perFirstDays.length, false);
                        SqliteOpretionTool.inserData2(context, calAccuralDTO, CalAccuralDTO.class);
                        insertCalCongDTO(calAccuralDTO, simpleData.id);
                    }
                    // The closing period uses the last day count and the last date, and it adds
                    // investValue to both the received amount and the total.
                    double accuralLast = Tools.typeFourPerDayAccural(investValue, simpleData.new_rate, simpleData.new_rate_type, simpleData.is360Year) * perFirstDays[perFirstDays.length - 1];
                    double real_getLast = accuralLast * (1 - managePay / 100);
                    //本金回款日
                    CalAccuralDTO calAccuralDTOLast = new CalAccuralDTO(perFirstDays.length, investValue, accuralLast, real_getLast + investValue, real_getLast, 0,
                            perDates[perDates.length - 1], simpleData, perFirstDays.length, investValue + accuralLast);
                    CalPrizeUtil.setPrizeValueForPer(calAccuralDTOLast, simpleData, perFirstDays.length, true);
                    SqliteOpretionTool.inserData2(context, calAccuralDTOLast, CalAccuralDTO.class);
                    insertCalCongDTO(calAccuralDTOLast, simpleData.id);
                } else {
                    Log.e("perPeriodInsert", "固定，按日");
                    getGuDingOpe(startTimeStr, investValue, simpleData, gdhkDayEdit, lastHkTv);
                }
                break;
            case 6://回款日方式，按月
                //回款日方式，自然月份
                if (simpleData.is30Month == 0) {
                    if (!isGuDing(gdhkDayEdit)) {
                        // perDays must hold at least limit values: the loop reads
                        // perDays[0..limit-2] and the closing record reads the last one.
                        int[] perDays = Tools.getPerDaysByNormal(limit, startTimeStr, backDates);
                        for (int i = 1; i < limit; i++) {
                            double accural = Tools.typeFourPerDayAccural(investValue, simpleData.new_rate, simpleData.new_rate_type, simpleData.is360Year) * perDays[i - 1];
                            double real_get = accural * (1 - managePay / 100);
                            CalAccuralDTO calAccuralDTO = new CalAccuralDTO(i, 0, accural, real_get, real_get, 0,
                                    backDates[i - 1], simpleData, limit, accural);
                            CalPrizeUtil.setPrizeValueForPer(calAccuralDTO, simpleData, limit, false);
                            SqliteOpretionTool.inserData2(context, calAccuralDTO, CalAccuralDTO.class);
                            insertCalCongDTO(calAccuralDTO, simpleData.id);
                        }
                        //本金回款日
                        double accural = Tools.typeFourPerDayAccural(investValue, simpleData.new_rate, simpleData.new_rate_type, simpleData.is360Year) * perDays[perDays.length - 1];
                        double real_get = accural * (1 - managePay / 100);
                        CalAccuralDTO calAccuralDTO = new CalAccuralDTO(limit, investValue, accural, real_get + investValue, real_get, 0,
                                backDates[backDates.length - 1], simpleData, limit, accural + investValue);
                        CalPrizeUtil.setPrizeValueForPer(calAccuralDTO, simpleData, limit, true);
                        SqliteOpretionTool.inserData2(context, calAccuralDTO, CalAccuralDTO.class);
                        insertCalCongDTO(calAccuralDTO, simpleData.id);
                    } else {
                        Log.e("perPeriodInsert", "固定，按月(自然月)");
                        getGuDingOpe(startTimeStr, investValue, simpleData, gdhkDayEdit, lastHkTv);
                    }
                }
                //回款日方式，按30天
                else {
                    //计算利息30天的
                    if (!isGuDing(gdhkDayEdit)) {
                        // Every period gets the same interest, for example 0.5 per day × 30 = 15,
                        // so only the closing record differs, because it also carries investValue.
                        double accural = Tools.typeFourPerDayAccural(investValue, simpleData.new_rate, simpleData.new_rate_type, simpleData.is360Year) * 30;
                        double real_get = accural * (1 - managePay / 100);
                        for (int i = 1; i < limit; i++) {
                            CalAccuralDTO calAccuralDTO = new CalAccuralDTO(i, 0, accural, real_get, real_get, 0,
                                    backDates[i - 1], simpleData, limit, accural);
                            CalPrizeUtil.setPrizeValueForPer(calAccuralDTO, simpleData, limit, false);
                            SqliteOpretionTool.inserData2(context, calAccuralDTO, CalAccuralDTO.class);
                            insertCalCongDTO(calAccuralDTO, simpleData.id);
                        }
                        CalAccuralDTO calAccuralDTO = new CalAccuralDTO(limit, investValue, accural, real_get + investValue, real_get, 0,
                                backDates[backDates.length - 1], simpleData, limit, accural + investValue);
                        CalPrizeUtil.setPrizeValueForPer(calAccuralDTO, simpleData, limit, true);
                        SqliteOpretionTool.inserData2(context, calAccuralDTO, CalAccuralDTO.class);
                        insertCalCongDTO(calAccuralDTO, simpleData.id);
                    } else {
                        Log.e("perPeriodInsert", "固定，按月(30天)");
                        getGuDingOpe(startTimeStr, investValue, simpleData, gdhkDayEdit, lastHkTv);
                    }
                }
                break;
        }
    }

    /**
     * 回款日方式中固定还款日的处理
     */
    private String getGuDingOpe(String startTimeStr, double investValue, SaveOneDTO simpleData, EditText gdhkDayEdit, TextView lastHkTv) {
        // Prices a fixed repayment day schedule that runs from startTimeStr to the date shown in
        // lastHkTv, taking the day number from gdhkDayEdit.
        Date startDate = Tools.getDateByStr(startTimeStr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        String monStr = addZero(month);
        // The field text is trimmed and parsed as an int, so it must hold only digits, or parseInt
        // throws NumberFormatException.
        String guDingDay = addZero(Integer.parseInt(gdhkDayEdit.getText().toString().trim()));
        String zuiHouHuanKuanRi = lastHkTv.getText().toString();
        // betwees is the day count between the start date and the last repayment date, and it
        // drives the choice below.
        int betwees = Tools.daysBetween(startDate, Tools.getDateByStr(zuiHouHuanKuanRi));
        double perDayAccural = Tools.typeFourPerDayAccural(investValue, simpleData.new_rate, simpleData.new_rate_type, simpleData.is360Year);
        // Spans under 30 days form one period that pays principal plus all interest; for example,
        // 20 days at 0.5 per day gives interest 10.
        if (betwees < 30) {//等于最后一期
            double accural = perDayAccural * betwees;
            // The fee rate here comes from simpleData.mana_pay, not from a managePay argument.
            double real_get = accural * (1 - simpleData.mana_pay / 100);
            //他本金和利息在一次返回
            CalAccuralDTO accuralDTO =
                    new CalAccuralDTO(1, investValue, accural, investValue + real_get, real_get, 0, zuiHouHuanKuanRi, simpleData,
                            1, investValue + accural);
            CalPrizeUtil.setPrizeValueForPer(accuralDTO, simpleData, 1, true);
            SqliteOpretionTool.inserData2(context, accuralDTO, CalAccuralDTO.class);
            insertCalCongDTO(accuralDTO, simpleData.id);
        } else {//大于一期，
            // dates() cuts betwees days into periods that end on the fixed day, with the final one
            // ending after exactly betwees days.
            List<String> days = dates(startTimeStr, guDingDay, betwees);
            // The first period runs from the start date to the first generated date.
            int interval = Tools.daysBetween(startDate, Tools.getDateByStr(days.get(0)));
            if (days != null && days.size() > 0) {
                for (int i = 0; i < days.size(); i++) {
                    if (i != 0) {
                        // Each later period spans the days between two consecutive generated
                        // dates.
                        interval = Tools.daysBetween(Tools.getDateByStr(days.get(i - 1)), Tools.getDateByStr(days.get(i)));
                    }
                    double accural = interval * perDayAccural;
                    double real_get = accural * (1 - simpleData.mana_pay / 100);
                    // Every entry but the last is interest only; the last one adds investValue and
                    // passes true.
                    if (i < days.size() - 1) {
                        CalAccuralDTO accuralDTO =
                                new CalAccuralDTO(i + 1, 0, accural, real_get, real_get, 0, days.get(i), simpleData,
                                        days.size(), accural);
                        CalPrizeUtil.setPrizeValueForPer(accuralDTO, simpleData, days.size(), false);
                        SqliteOpretionTool.inserData2(context, accuralDTO, CalAccuralDTO.class);
                        insertCalCongDTO(accuralDTO, simpleData.id);
                    } else {
                        CalAccuralDTO accuralDTO =
                                new CalAccuralDTO(days.size(), investValue, accural, investValue + real_get, real_get, 0, days.get(days.size() - 1), simpleData,
                                        days.size(), investValue + accural);
                        CalPrizeUtil.setPrizeValueForPer(accuralDTO, simpleData, days.size(), true);
                        SqliteOpretionTool.inserData2(context, accuralDTO, CalAccuralDTO.class);
                        insertCalCongDTO(accuralDTO, simpleData.id);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 回款日方式中的日期
     */
    private List<String> dates(String dateStr, String guDingRi, int total) {
        // Walks forward from dateStr, adding each period's end date, until total days are used up:
        // first to the fixed day, then one month length at a time, and finally the remainder.
        int i = 0;
        List<String> backDates = new ArrayList<String>();
        int guDianDay = Integer.parseInt(guDingRi);//固定还款日
        int index = Tools.getDayIndexByDate(dateStr);//起息日的序号
        int lstAllDays = Tools.getMonthDaysByDate(dateStr);
        // Days to the first fixed day, wrapped by the month length; with fixed day 15, index 10
        // and 31 days this gives (15 - 10 + 31) % 31 = 5, and a fixed day equal to index gives 0.
        int interVal = (guDianDay - index + lstAllDays) % (lstAllDays);//起息日距离第一个还款日的天数
        while (total > 0) {
            if (i != 0) {
                // After the first pass each step is the month length of the date just reached,
                // because dateStr is moved forward on every pass.
                interVal = Tools.getMonthDaysByDate(dateStr);
            }
            // The final step is cut short so the dates end exactly total days after the start; for
            // example, 14 days left with a 28-day step gives a step of 14.
            if (total < interVal) {
                interVal = total;
            }
            // A zero first step adds no date; i still advances, so the next pass uses a full month
            // length and the loop cannot stall.
            if (interVal != 0) {
                total -= interVal;
                // The new date becomes both the next starting point and an entry in the returned
                // list.
                dateStr = Tools.getDateStrAddZero(Tools.getStrBySdf(Tools.dateAddDays(dateStr, interVal)));
                backDates.add(dateStr);
            }
            i++;
        }
        return backDates;
    }

    /**
     * Two-record schedule: record 1 is dated startTimeStr and carries interest only, and record 2
     * carries the principal on the date from Tools.firstBackDateCal.
     */
    public void FivthTypeOpration(String startTimeStr, int limitType, double investValue, double yearRate, double managePay, int limit, SaveOneDTO simpleData) {
        double[] result5 = Tools.typeFiveCal(investValue, managePay, limitType, limit, simpleData.new_rate, simpleData.new_rate_type, simpleData.is360Year);
        CalAccuralDTO accuralDTO5 = new CalAccuralDTO(1, 0, result5[0], result5[1], result5[1], 0, startTimeStr,
                simpleData, 2, result5[2]);
        // Both records report a schedule length of 2, and only the second passes true.
        CalPrizeUtil.setPrizeValueForPer(accuralDTO5, simpleData, 2, false);
        // The fee is taken from record 1's interest but deducted here, so record 2's received
        // amount is investValue - result5[0] × managePay / 100.
        CalAccuralDTO accuralDTO6 = new CalAccuralDTO(2, investValue, 0, investValue - result5[0] * managePay / 100, 0, 0, Tools.firstBackDateCal(startTimeStr, limitType, limit,
                simpleData.is30Month),
                simpleData, 2, result5[3]);
        CalPrizeUtil.setPrizeValueForPer(accuralDTO6, simpleData, 2, true);
        // Rows are written in period order, record 1 and its copy first, through the application
        // context.
        SqliteOpretionTool.inserData2(YuMiTouShouApplication.getInstance().applicationContext, accuralDTO5, CalAccuralDTO.class);
        insertCalCongDTO(accuralDTO5, simpleData.id);
        SqliteOpretionTool.inserData2(YuMiTouShouApplication.getInstance().applicationContext, accuralDTO6, CalAccuralDTO.class);
        insertCalCongDTO(accuralDTO6, simpleData.id);
    }

    /**
     * 第6种方式，每月付息，每三期还一次本金
     */
    public void sixthTypeOpration(String startTimeStr, String[] backDates, int limitType, double investValue, int limit, double place_rate, SaveOneDTO simpleData) {
        // If new_rate_type is neither 8 nor 7, year_rate stays 0 and every period's interest is 0.
        double year_rate = 0;
        double place_new_rate = place_rate / 100;
        if (simpleData.new_rate_type == 8) {
            if (simpleData.is360Year == 1) {
                year_rate = simpleData.new_rate * 360;
            } else {
                year_rate = simpleData.new_rate * 365;
            }
        } else if (simpleData.new_rate_type == 7) {
            year_rate = simpleData.new_rate;
        }
        // Principal comes back in limit / 3 equal parts; for example, limit 12 and investValue
        // 12000 give 4 parts of 3000.
        int realLimit = limit / 3;
        double perPrin = investValue / realLimit;
        double realInvest = investValue;
        // Only the first realLimit slots are filled; at a 12% rate these are monthly interest 120,
        // 90, 60 and 30, because each is computed on the balance left after earlier repayments.
        double[] perPeridAccural = new double[limit];//每个月的利息
        for (int i = 0; i < realLimit; i++) {
            perPeridAccural[i] = realInvest * year_rate / 100 / 12;
            realInvest -= perPrin;
        }
        int periodIndex = 1;
        for (int i = 1; i <= realLimit; i++) {
            // Each group of three periods shares one interest figure; only its third period also
            // returns perPrin.
            for (int j = 1; j <= 3; j++) {
                if (j < 3) {
                    CalAccuralDTO accuralDTO = new CalAccuralDTO(periodIndex, 0, perPeridAccural[i - 1],
                            perPeridAccural[i - 1] * (1 - place_new_rate),
                            perPeridAccural[i - 1] * (1 - place_new_rate),
                            0, backDates[periodIndex - 1], simpleData, limit,
                            perPeridAccural[i - 1]);
                    // The flag is true only when periodIndex reaches limit, which happens only
                    // when limit is a multiple of 3.
                    if (periodIndex < limit) {
                        CalPrizeUtil.setPrizeValueForPer(accuralDTO, simpleData, limit, false);
                    } else {
                        CalPrizeUtil.setPrizeValueForPer(accuralDTO, simpleData, limit, true);
                    }
                    SqliteOpretionTool.inserData2(context, accuralDTO, CalAccuralDTO.class);
                    insertCalCongDTO(accuralDTO, simpleData.id);
                } else {
                    CalAccuralDTO accuralDTO = new CalAccuralDTO(periodIndex, perPrin, perPeridAccural[i - 1],
                            perPeridAccural[i - 1] * (1 - place_new_rate) + perPrin,
                            perPeridAccural[i - 1] * (1 - place_new_rate),
                            0, backDates[periodIndex - 1], simpleData, limit,
                            perPeridAccural[i - 1] + perPrin);
                    if (periodIndex < limit) {
                        CalPrizeUtil.setPrizeValueForPer(accuralDTO, simpleData, limit, false);
                    } else {
                        CalPrizeUtil.setPrizeValueForPer(accuralDTO, simpleData, limit, true);
                    }
                    SqliteOpretionTool.inserData2(context, accuralDTO, CalAccuralDTO.class);
                    insertCalCongDTO(accuralDTO, simpleData.id);
                }
                periodIndex++;
            }
        }

    }

    /**
     * 方式7，按季付息，到期还本
     */
    public void sevthTypeOpration(String startTimeStr, int limitType, double investValue, int limit, double place_rate, SaveOneDTO simpleData) {
        // place_rate is a percentage, so 2 becomes 0.02 and is deducted from the interest as (1 -
        // 0.02).
        double place_new_rate = place_rate / 100;
        double year_rate = 0;
        if (simpleData.new_rate_type == 8) {
            if (simpleData.is360Year == 1) {
                year_rate = simpleData.new_rate * 360;
            } else {
                year_rate = simpleData.new_rate * 365;
            }
        } else if (simpleData.new_rate_type == 7) {
            year_rate = simpleData.new_rate;
        }
        // One date per quarter; limit / 3 quarters in total, with any remainder months dropped.
        String[] backDate = getSevBackDates(startTimeStr, limit, simpleData.is30Month);
        // Quarterly interest is a quarter of the yearly rate; for example, 10000 at 8 gives 10000
        // × 0.02 = 200 per quarter.
        double perJiAccural = investValue * (year_rate / 100 / 4);
        // Quarters 1 to limit / 3 - 1 are interest only and use dates backDate[0] onward.
        for (int i = 1; i < limit / 3; i++) {
            CalAccuralDTO accuralDTO = new CalAccuralDTO(i, 0, perJiAccural, perJiAccural * (1 - place_new_rate), perJiAccural * (1 - place_new_rate),
                    0, backDate[i - 1], simpleData, limit / 3,
                    perJiAccural);
            CalPrizeUtil.setPrizeValueForPer(accuralDTO, simpleData, limit / 3, false);
            SqliteOpretionTool.inserData2(context, accuralDTO, CalAccuralDTO.class);
            insertCalCongDTO(accuralDTO, simpleData.id);
        }
        //本金还款日
        CalAccuralDTO accuralDTO = new CalAccuralDTO(limit / 3, investValue, perJiAccural, perJiAccural * (1 - place_new_rate) + investValue, perJiAccural * (1 - place_new_rate),
                0, backDate[limit / 3 - 1], simpleData, limit / 3,
                perJiAccural + investValue);
        // The closing quarter reads backDate[limit / 3 - 1], so limit must be at least 3.
        CalPrizeUtil.setPrizeValueForPer(accuralDTO, simpleData, limit / 3, true);
        SqliteOpretionTool.inserData2(context, accuralDTO, CalAccuralDTO.class);
        insertCalCongDTO(accuralDTO, simpleData.id);
    }

    /**
     * 方式8，按月付息，每期等额还本
     */
    public void eithTypeOPration(String startTimeStr, String[] backDates, int limitType, double investValue, int limit, double place_rate, SaveOneDTO simpleData) {
        // If new_rate_type is neither 8 nor 7, year_rate stays 0 and only principal is paid back.
        double year_rate = 0;
        double place_new_rate = place_rate / 100;
        if (simpleData.new_rate_type == 8) {
            if (simpleData.is360Year == 1) {
                year_rate = simpleData.new_rate * 360;
            } else {
                year_rate = simpleData.new_rate * 365;
            }
        } else if (simpleData.new_rate_type == 7) {
            year_rate = simpleData.new_rate;
        }
        int realLimit = limit / 1;
        // Every period returns an equal share of principal; for example, 12000 over 12 periods
        // gives 1000 each.
        double perPrin = investValue / realLimit;
        double realInvest = investValue;
        double[] perPeridAccural = new double[limit];//每个月的利息
        // Interest is computed on the balance before each repayment; at a 12% rate on 12000 it
        // runs 120, 110, … down to 10.
        for (int i = 0; i < realLimit; i++) {
            perPeridAccural[i] = realInvest * year_rate / 100 / 12;
            realInvest -= perPrin;
        }
        int periodIndex = 1;
        for (int i = 1; i <= realLimit; i++) {
            for (int j = 1; j <= 1; j++) {
                if (j < 1) {
                    CalAccuralDTO accuralDTO = new CalAccuralDTO(periodIndex, 0, perPeridAccural[i - 1],
                            perPeridAccural[i - 1] * (1 - place_new_rate),
                            perPeridAccural[i - 1] * (1 - place_new_rate),
                            0, backDates[periodIndex - 1], simpleData, limit,
                            perPeridAccural[i - 1]);
                    if (periodIndex < limit) {
                        CalPrizeUtil.setPrizeValueForPer(accuralDTO, simpleData, limit, false);
                    } else {
                        CalPrizeUtil.setPrizeValueForPer(accuralDTO, simpleData, limit, true);
                    }
                    SqliteOpretionTool.inserData2(context, accuralDTO, CalAccuralDTO.class);
                    insertCalCongDTO(accuralDTO, simpleData.id);
                } else {
                    // Each record carries its principal share plus its interest less the
                    // place_rate fee, and the final period passes true.
                    CalAccuralDTO accuralDTO = new CalAccuralDTO(periodIndex, perPrin, perPeridAccural[i - 1],
                            perPeridAccural[i - 1] * (1 - place_new_rate) + perPrin,
                            perPeridAccural[i - 1] * (1 - place_new_rate),
                            0, backDates[periodIndex - 1], simpleData, limit,
                            perPeridAccural[i - 1] + perPrin);
                    if (periodIndex < limit) {
                        CalPrizeUtil.setPrizeValueForPer(accuralDTO, simpleData, limit, false);
                    } else {
                        CalPrizeUtil.setPrizeValueForPer(accuralDTO, simpleData, limit, true);
                    }
                    SqliteOpretionTool.inserData2(context, accuralDTO, CalAccuralDTO.class);
                    insertCalCongDTO(accuralDTO, simpleData.id);
                }
                periodIndex++;
            }
        }
    }

    /**
     * 第7种方式的回款日
     *
     * @param startTimeStr
     * @param limit
     * @param is30Month
     * @return
     */
    private String[] getSevBackDates(String startTimeStr, int limit, int is30Month) {
        // Each date is a further 3 calendar months, or a further 90 days when is30Month is not 0,
        // after the previous date, because the same Calendar keeps advancing.
        String[] backDates = new String[limit / 3];
        Date startDate = Tools.getDateByStr(startTimeStr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        if (is30Month == 0) {
            for (int i = 0; i < limit / 3; i++) {
                // Calendar.add(MONTH) clamps to the month end, so Jan 31 becomes Apr 30 and then
                // Jul 30.
                calendar.add(Calendar.MONTH, 3);
                backDates[i] = Tools.getStrBySdf(calendar.getTime());
            }
            return backDates;
        } else {
            for (int i = 0; i < limit / 3; i++) {
                // Adding days can roll over into later months and years, so each step is exactly
                // 90 days.
                calendar.add(Calendar.DAY_OF_MONTH, 90);
                backDates[i] = Tools.getStrBySdf(calendar.getTime());
            }
            return backDates;
        }
    }

    //子类数据插入
    private void insertCalCongDTO(CalAccuralDTO calAccuralDTO, int save_dto_id) {
        // save_dto_id is set before the copy, and the object that BeansUtil.calCongCopy returns is
        // the one inserted.
        CalAccuralCongDTO accuralCongDTO = new CalAccuralCongDTO();
        accuralCongDTO.save_dto_id = save_dto_id;
        accuralCongDTO = BeansUtil.calCongCopy(accuralCongDTO, calAccuralDTO);
        //插入子类的计算数据
        SqliteOpretionTool.inserData2(context, accuralCongDTO, CalAccuralCongDTO.class);
    }

    //判断是否为固定还款
    private boolean isGuDing(EditText gdhkDayEdit) {
        // Only emptiness is checked, so text made only of spaces also counts as a fixed repayment
        // day.
        if (!TextUtils.isEmpty(gdhkDayEdit.getText().toString())) {
            return true;//是固定还款日
        } else {
            return false;//不是固定还款日
        }
    }

    //回款日方式加0补位
    private String addZero(int mord) {
        String lstNum = "";
        // Pads single-digit values to two characters: 7 becomes "07", while 12 stays "12".
        if (mord < 10) {
            lstNum = "0" + mord;
        } else {
            lstNum = mord + "";
        }
        return lstNum;
    }
}
