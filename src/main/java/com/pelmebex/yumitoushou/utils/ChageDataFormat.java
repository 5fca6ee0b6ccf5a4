/*
 * Pads the month part of a "year-month" string to two digits, so a month of "3" becomes "03"; a
 * null or empty input returns an empty string.
 */
package com.pelmebex.yumitoushou.utils;

import android.text.TextUtils;

public class ChageDataFormat {

    public static String DataFormat(String data) {
        String str="";
        if (!TextUtils.isEmpty(data)) {
            String[] yearsAndMonth=data.split("-");//将本页年月分离
            String moon="";
            // The month is parsed as an integer, so input with no dash or with a non-numeric month
            // throws, and anything after a second dash is dropped.
            if (Integer.parseInt(yearsAndMonth[1])<10) {
                moon="0"+Integer.parseInt(yearsAndMonth[1]);
            }else {
                moon= yearsAndMonth[1];
            }
           str= yearsAndMonth[0]+"-"+moon;
        }
        return str;
    }
}
