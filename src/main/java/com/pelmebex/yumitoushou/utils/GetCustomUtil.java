/*
 * Gathers home-screen customisation into one CustomizeDTO: the top and bottom table lists that
 * ShareHomeUtil stores under save1 and save2, the names of places flagged ofen_used = 1, and all
 * ModelDTO rows; getFundData separately returns all FundFlowDTO rows.
 */
package com.pelmebex.yumitoushou.utils;

import android.text.TextUtils;

import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CustomizeDTO;
import com.pelmebex.yumitoushou.entity.FundFlowDTO;
import com.pelmebex.yumitoushou.entity.ModelDTO;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class GetCustomUtil {

    //获取自定制数据
    public CustomizeDTO getCustom() {

        CustomizeDTO customizeDTO = new CustomizeDTO();

        //首页表格
        List<Integer> list1 = new ShareHomeUtil().getSaveDTO("save1").getList();
        List<Integer> list2 = new ShareHomeUtil().getSaveDTO("save2").getList();
        customizeDTO.getHomeList_top().addAll(list1);
        customizeDTO.getHomeList_bottom().addAll(list2);

        //首页地点
        List<String> places = new ArrayList<>();
        try {
            String sql ="SELECT place_name FROM placedto WHERE ofen_used  =1";
            // Rows with an empty name are skipped; if the query throws, no place names are added,
            // but the model list below is still filled.
            List<String[]> res = QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext, PlaceDTO.class).getResults();
            if(res != null && res.size() >0){
                for(String[] array:res){
                    if(!TextUtils.isEmpty(array[0])){
                        places.add(array[0]);
                    }
                }
            }

            customizeDTO.getCustomPlaceNames().addAll(places);

        } catch (SQLException e) {
            e.printStackTrace();
        }



        //首页模板
        List<ModelDTO> modles = SqliteOpretionTool.queryAll2(YuMiTouShouApplication.getInstance().applicationContext,
                ModelDTO.class);
        // A null result leaves the model list of the DTO as it was constructed.
        if(modles != null){
            customizeDTO.getModelDTOs().addAll(modles);
        }

        return customizeDTO;

    }

    public List<FundFlowDTO> getFundData(){
        List<FundFlowDTO> list = SqliteOpretionTool.queryAll2(YuMiTouShouApplication.getInstance().applicationContext,
                FundFlowDTO.class);
        return list;
    }
}
