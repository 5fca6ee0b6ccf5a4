/*
 * Clears locally stored records and their accrual rows on an AsyncTask, and in deleteAllData
 * replaces them with records from a download response. Both deletion paths first read every
 * SaveOneDTO, remove the CalAccuralDTO rows whose save_dto_id matches each record's id, and then
 * remove the records themselves. deleteAllData then turns each downloaded UpSaveOne into a
 * SaveOneDTO plus its accrual rows through upSaveOne2SaveOne, and opens New_MainActivity once
 * inserting is done.
 */
package com.pelmebex.yumitoushou.utils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.pelmebex.yumitoushou.activity.New_MainActivity;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.UpCalDTO;
import com.pelmebex.yumitoushou.entity.UpSaveOne;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.response.DownDataResponse;

import java.util.List;

public class DeleteUtil {
	
	public static void deleteDataBefor(final Context context){
		
		  new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					List<SaveOneDTO> listSaveOne = SqliteOpretionTool.queryAll2(context, SaveOneDTO.class);
					for(SaveOneDTO saveOneDTO : listSaveOne){
						// Accrual rows are removed before their parent records, keyed by the ids
						// from the list read above.
						SqliteOpretionTool.deleteByWhere2(context, "save_dto_id", saveOneDTO.id, CalAccuralDTO.class);
					}
					for(SaveOneDTO saveOneDTO : listSaveOne){
						SqliteOpretionTool.deleteByWhere2(context, "id", saveOneDTO.id, SaveOneDTO.class);
					}
					Log.e("", "删除完成");
					
					return null;
				}
		  }.execute();
		
		
	}

	public static void deleteAllData(final Context context, final DownDataResponse downDataResponse) {
		
		
		new AsyncTask<Void, Void, Void>() {
			
			
			@Override
			protected Void doInBackground(Void... params) {
				
				List<SaveOneDTO> listSaveOne = SqliteOpretionTool.queryAll2(context, SaveOneDTO.class);
				for(SaveOneDTO saveOneDTO : listSaveOne){
					SqliteOpretionTool.deleteByWhere2(context, "save_dto_id", saveOneDTO.id, CalAccuralDTO.class);
				}
				for(SaveOneDTO saveOneDTO : listSaveOne){
					SqliteOpretionTool.deleteByWhere2(context, "id", saveOneDTO.id, SaveOneDTO.class);
				}
				Log.e("", "删除完成");
				
				
				// Inserting starts only after both delete loops, so downloaded records are not
				// mixed with the old ones.
				List<UpSaveOne> listUpSaveOnes = downDataResponse.getData();
				for(UpSaveOne upSaveOne :listUpSaveOnes){
					upSaveOne2SaveOne(context, upSaveOne);
				}
				Log.e("", "数据更新完成");
				
				// Started from the background thread after every downloaded record has been
				// written.
				Intent intent = new Intent(context,New_MainActivity.class);
				context.startActivity(intent);
				
				return null;
			}
	  }.execute();
	  
	}

	
	private static void upSaveOne2SaveOne(Context context,
			UpSaveOne upSaveOne) {
		SaveOneDTO saveOneDTO =  new SaveOneDTO(upSaveOne.year_rate,
		upSaveOne.limit,
		upSaveOne.invest_value,
		upSaveOne.mana_pay, 
		upSaveOne.bid_prize,
		upSaveOne.re_bid_prize,
		upSaveOne.off_line_prize,
		upSaveOne.extr_prize,
		upSaveOne.place, 
		upSaveOne.re_mark, 
		upSaveOne.start_time,
		upSaveOne.back_type,
		upSaveOne.limittype,
		upSaveOne.out_time);
		// These fields are not constructor arguments, so they are copied one by one.
		saveOneDTO.imagepath = upSaveOne.imagePath;
		saveOneDTO.outTime = upSaveOne.out_time;
		saveOneDTO.discribleMana = upSaveOne.discribleMana;
		saveOneDTO.isAdd = upSaveOne.isAdd;
		
		// The parent is inserted before its accrual rows, and each of those rows is built with a
		// reference to this SaveOneDTO.
		SqliteOpretionTool.inserData2(context, saveOneDTO, SaveOneDTO.class);
		List<UpCalDTO> lisUpCalDTOs = upSaveOne.upCalDTOs;
		for(UpCalDTO upCalDTO:lisUpCalDTOs){
			CalAccuralDTO accuralDTO = new CalAccuralDTO(upCalDTO.getQishu_id(), 
					upCalDTO.getBenjin(), 
					upCalDTO.getYingshoulixi(),
					upCalDTO.getShishouzonge(), 
					upCalDTO.getShouyi(), 
					upCalDTO.getState(), 
					upCalDTO.getBack_date(),
					saveOneDTO,upCalDTO.getAll_count(),upCalDTO.getDaishouzonge());
			SqliteOpretionTool.inserData2(context, accuralDTO, CalAccuralDTO.class);
		}
	}

}
