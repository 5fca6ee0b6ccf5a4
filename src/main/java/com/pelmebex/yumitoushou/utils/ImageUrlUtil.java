/*
 * Appends an imageView2/1 query to an image URL, with width and height converted from dp to pixels
 * by DisplayUtil.dip2px against the application context.
 */
package com.pelmebex.yumitoushou.utils;

import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;

public class ImageUrlUtil {
    public static String getRealImageUrl(String baseUrl,int wDip,int hDip){

        String realUrl = baseUrl+"?imageView2/1/w/"+ DisplayUtil.dip2px(YuMiTouShouApplication
                .getInstance().applicationContext,wDip)+"/"+
                "h/"+DisplayUtil.dip2px(YuMiTouShouApplication
                .getInstance().applicationContext,hDip);
        return realUrl;
    }
}
