/*
 * Rebuilds the copy tables saveonecongdto and calaccuralcongdto from the SaveOneDTO and
 * CalAccuralDTO tables. restorAll runs restorData on a worker thread, then calls restoreSuc from
 * onPostExecute on the UI thread.
 */
package com.pelmebex.yumitoushou.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;

import java.util.List;

public class RestorDataUtil {
	
	/**
	 * Callback for restorAll; restoreSuc is called once restorData has returned, whether or not
	 * any rows were copied.
	 */
	public interface restorListener {
		public void restoreSuc();
	}
	
	public void restorAll(final Context context,final restorListener listener) {
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				Log.e("RestorDataUtil","恢复后数据复制");
				restorData(context);
				return null;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				listener.restoreSuc();
			}

		}.execute();
	}
	
	/**
	 * Clears both copy tables, then copies every SaveOneDTO and every CalAccuralDTO row through
	 * BeansUtil and inserts each copy. A null or empty source list leaves the matching copy table
	 * empty. The deletes and inserts are separate calls, not one transaction, so an exception
	 * partway leaves the copy tables partly filled.
	 */
	public void restorData(Context context) {
		String sql1 = "DELETE FROM saveonecongdto";
		String sql2 = "DELETE FROM calaccuralcongdto";
		QueryBySqlUtil.getSumByCloum(sql1, context, SaveOneCongDTO.class);
		QueryBySqlUtil.getSumByCloum(sql2,context, SaveOneCongDTO.class);
		List<SaveOneDTO> list = SqliteOpretionTool.queryAll2(context, SaveOneDTO.class);
		if(list != null && list.size()>0) {
			for(SaveOneDTO o : list) {
				SaveOneCongDTO  saveOneCongDTO = new SaveOneCongDTO();
				// The value returned by saveOneProCopy replaces the new object, so whatever that
				// call returns is what gets inserted.
				saveOneCongDTO = BeansUtil.saveOneProCopy(saveOneCongDTO, o);
			    SqliteOpretionTool.inserData2(context, saveOneCongDTO, SaveOneCongDTO.class);
			}
		}
		List<CalAccuralDTO> list2 = SqliteOpretionTool.queryAll2(context, CalAccuralDTO.class);
		if(list2 != null && list2.size()>0) {
			for(CalAccuralDTO l : list2) {
				CalAccuralCongDTO calAccuralCongDTO = new CalAccuralCongDTO();
				calAccuralCongDTO = BeansUtil.calCongCopy2(calAccuralCongDTO, l);
				SqliteOpretionTool.inserData2(context, calAccuralCongDTO, CalAccuralCongDTO.class);
			}
		}
	}
	

}
