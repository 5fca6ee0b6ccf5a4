/*
 * Fills a caller's HomeListDTO from the first row of a caller-supplied SQL query, run through the
 * CalAccuralDTO DAO.
 */
package com.pelmebex.yumitoushou.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.HomeListDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;

import java.sql.SQLException;
import java.util.List;

/*
  首页工具
 */

public class HomeUtil {
    Context context;

    public HomeUtil(Context context) {
        this.context = context;
    }

    public HomeListDTO HomeData(HomeListDTO dto, String sql) {
        try {
            List<String[]> res1 = QueryBySqlUtil.getSumByCloum(sql, context,
                    CalAccuralDTO.class).getResults();


            // The query must return at least one row with two columns: column 0 goes to setJiangli
            // and column 1 to setLixi, each parsed as a double. An empty or null value leaves that
            // field unchanged, and a SQLException returns dto unchanged.
            if (!TextUtils.isEmpty(res1.get(0)[0])) {
                dto.setJiangli(Double.parseDouble(res1.get(0)[0]));
            }
            if (!TextUtils.isEmpty(res1.get(0)[1])) {
                dto.setLixi(Double.parseDouble(res1.get(0)[1]));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return dto;
    }


}
