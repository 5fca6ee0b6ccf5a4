/*
 * Sends local investment records and deletions to the backend, and turns local rows into their
 * upload form. sendData2Server looks up SaveOneDTO rows by the upServer column and, if there are
 * any, upSaveOnes wraps them in a PostDTO with app id, device id, version, qq and wechat, then
 * posts it and only logs the reply. deleteUpToServer collects the guids of all DeleteDTO rows,
 * posts them, and on reply code 1 notifies the listener and empties the DeleteDTO table. The
 * package-level helpers build JSON arrays and UpCalDTO lists from the local tables through raw SQL
 * joins.
 */
package com.pelmebex.yumitoushou.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.j256.ormlite.dao.GenericRawResults;
import com.loopj.android.http.RequestParams;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.DeleteDTO;
import com.pelmebex.yumitoushou.entity.DeleteUpServer;
import com.pelmebex.yumitoushou.entity.PostDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.UpCalDTO;
import com.pelmebex.yumitoushou.entity.UpSaveOne;
import com.pelmebex.yumitoushou.locationopration.DataOprCallback;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.response.UpDateResponse;
import com.pelmebex.yumitoushou.utils.DeviceUtil;
import com.pelmebex.yumitoushou.utils.GsonUtils;
import com.pelmebex.yumitoushou.utils.Tools;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SendPost {

	/**
	 * Joins each saveonedto row to its calaccuralcongdto rows by save_dto_id; getDetailArrays and
	 * getDetailArraysOld read the eleven columns by position, so their order here must not change.
	 */
	private static final String selectGuId = "SELECT " +
			"saveonedto.guid,"
			+"calaccuralcongdto.back_date," +
			"calaccuralcongdto.all_count," +
			"calaccuralcongdto.accural," +
			"calaccuralcongdto.shuold_back_all," +
			"calaccuralcongdto.not_back_all," +
			"calaccuralcongdto.real_get," +
			"calaccuralcongdto.princpal," +
			"calaccuralcongdto.period," +
			"calaccuralcongdto.state ," +
			"calaccuralcongdto.per_prize " +
			" FROM saveonedto,calaccuralcongdto WHERE saveonedto.id = calaccuralcongdto.save_dto_id;";
	/**
	 * 上传记一笔数据
	 * @param context
	 */
	public static void sendData2Server(final Context context){

		// Queries SaveOneDTO rows whose upServer column equals false; the callback receives the
		// list and hands it on.
		SqliteOpretionTool.queryByWhere(context, "upServer", false, SaveOneDTO.class, new DataOprCallback(context){

			@Override
			public void searchSuccess(List cur) {
				List<SaveOneDTO> upSaveOnes = cur;
				// An empty result posts nothing and only logs.
				if(upSaveOnes.size() > 0){
					upSaveOnes(upSaveOnes,context);
				}else{
					Log.e("","没有可以上传的记一笔数据");
				}};});
	}

	/**
	 * 上传记一笔数据
	 * @param context
	 */
	private static void upSaveOnes(final List<SaveOneDTO> saveOneDTOs,final Context context){
		PostDTO dto = new PostDTO();
		// The envelope of appid "1", device IMEI and version code is the same one deleteUpToServer
		// builds.
		dto.setAppid("1");
		dto.setDid(DeviceUtil.getIMEI(context));
		dto.setVersion(""+DeviceUtil.getVersionCode(context));
		List<SaveOneDTO> list = saveOneDTOs;
		List<UpSaveOne> uplist = new ArrayList<UpSaveOne>();
		for (SaveOneDTO dto2 : list) {
			// Each record is converted with Tools.getUpSaveOne, the same conversion
			// getSaveOneArrays uses.
			UpSaveOne one = Tools.getUpSaveOne(dto2);
			uplist.add(one);
		}
		dto.setXinxi(uplist);
		dto.setQq(YuMiTouShouApplication.getInstance().sharereferences.getString("qq",""));
		dto.setWeixin(YuMiTouShouApplication.getInstance().sharereferences.getString("wechat",""));
		String json = GsonUtils.object2String(dto, PostDTO.class);
		Log.e("json->",""+json);
		RequestParams params = new RequestParams();
		// The whole JSON document travels in one form field named response.
		params.put("response",json);
		// Passing false means no loading dialog is created, so onStart and onFinish show nothing.
		AHttpClient.post("https://admin.app-backend.example/Api/Index/index", params, new ResponseHandler(context, false){
			@Override
			public void onStart() {
				super.onStart();
				// super.onStart runs but shows nothing, since this handler has no dialog.
				Log.e("","有"+saveOneDTOs.size()+"条上传");
		}
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				Log.e("","请求成功,返回"+response);
				// A null body is skipped, and so is a reply that string2Obj turns into null.
				if(response != null){
					UpDateResponse serveResponse =
							GsonUtils.string2Obj(response, UpDateResponse.class);
					if(null != serveResponse){
						// Only code 1 is logged as saved; no local row is changed on any outcome.
						if(serveResponse.getCode()==1){
							Log.e("","上传保存成功");
						}}}}
			@Override
			public void onFailure(Throwable error, String response) {
				super.onFailure(error, response);
				Log.e("","请求失败");
			}}, context);
	}

	/**
	 * 上传删除数据接口
	 * @param context
	 * @param upListener 
	 */
	public static void deleteUpToServer(final Context context, final UpListener upListener){
		// Built before the query so the callback can append guids to it; getGuid() must return a
		// non-null list.
		final DeleteUpServer deleteUpServer = new DeleteUpServer();
		deleteUpServer.setAppid("1");
		deleteUpServer.setDid(DeviceUtil.getIMEI(context));
		deleteUpServer.setVersion(""+DeviceUtil.getVersionCode(context));
		deleteUpServer.setQq(YuMiTouShouApplication.getInstance().sharereferences.getString("qq",""));
		deleteUpServer.setWeixin(YuMiTouShouApplication.getInstance().sharereferences.getString("wechat",""));
		// The post is made from inside the query callback and happens even when the DeleteDTO
		// table has no rows.
		SqliteOpretionTool.queryAll(context, DeleteDTO.class, new DataOprCallback(context){
					@Override
					public void searchSuccess(List cur) {
						super.searchSuccess(cur);
						List<DeleteDTO> deleteDTOs = cur;
						for (DeleteDTO deleteDTO : deleteDTOs) {
							// Guids are appended to whatever list the DeleteUpServer already
							// holds.
							deleteUpServer.getGuid().add(deleteDTO.guid);
						}
						String json = GsonUtils.object2String(deleteUpServer, DeleteUpServer.class);
						Log.e("json->",""+json);
						RequestParams params = new RequestParams();
						params.put("response",json);
						AHttpClient.post("https://admin.app-backend.example/Api/Index/del_record", params, new ResponseHandler(context, false){
							@Override
							public void onSuccess(String response) {
								super.onSuccess(response);
								Log.e("","返回"+response);
								if(response != null){
									UpDateResponse serveResponse =
											GsonUtils.string2Obj(response, UpDateResponse.class);
									if(null != serveResponse){
										// Code 1 is the only success: the listener's onSuccess
										// runs first, then the DeleteDTO table is emptied so these
										// guids are not sent again.
										if(serveResponse.getCode()==1){
											Log.e("","上传删除成功");
											if(upListener != null){
												upListener.onSuccess();
											}
											//成功后清空删除数据表；
											String sql = "delete from DeleteDTO";
											QueryBySqlUtil.executeWithArgs(sql, context,DeleteDTO.class);
										}else{
											// Any other code, like a null parsed reply, a null
											// body or a transport failure, calls onFaile and
											// leaves the DeleteDTO rows in place, so the next call
											// sends them again.
											if(upListener != null){
												upListener.onFaile();
											}
										}
									}else{
										if(upListener != null){
											upListener.onFaile();
										}
									}
								}else{
									if(upListener != null){
										upListener.onFaile();
									}
								}}
							@Override
							public void onFailure(Throwable error, String response) {
								super.onFailure(error, response);
								Log.e("","上传删除失败");
								if(upListener != null){
									upListener.onFaile();
								}}}, context);
						}});
	}
	/** JSON array of the investments in their upload form. */
	static String getSaveOneArrays(List<SaveOneDTO> saveOneDTOs) {
		// Same conversion as upSaveOnes, but returns only the array, without the device and
		// account envelope.
		List<UpSaveOne> uplist = new ArrayList<UpSaveOne>();
		for (SaveOneDTO dto : saveOneDTOs) {
			uplist.add(Tools.getUpSaveOne(dto));
		}
		return GsonUtils.gson.toJson(uplist);
	}

	/** JSON array of the guids of deleted investments. */
	static String getIdArrays(Context context) {
		List<String> guids = new ArrayList<String>();
		// queryAll2 returns the rows directly, so this method can return its result, unlike
		// deleteUpToServer, which waits for a callback.
		for (Object dto : SqliteOpretionTool.queryAll2(context, DeleteDTO.class)) {
			guids.add(((DeleteDTO) dto).guid);
		}
		return GsonUtils.gson.toJson(guids);
	}

	/**
	 * 级连查找上传到服务器的格式
	 * @param context 
	 * @return
	 */
	static List<UpCalDTO> getDetailArrays(Context context) {
		List<UpCalDTO> list = new ArrayList<UpCalDTO>();
		// Each result row is a String array whose positions follow the selectGuId column list.
		GenericRawResults<String[]> genericRawResultCount = QueryBySqlUtil.getSumByCloum(selectGuId, context,SaveOneDTO.class);
		try {
			List<String[]> list2 = genericRawResultCount.getResults();
			if(list2 != null && list2.size() > 0){
				for (String[]arry : list2) {
					UpCalDTO dto = new UpCalDTO();
					// Columns map by position: accural to yingshoulixi, shuold_back_all to
					// daishouzonge, not_back_all to shishouzonge, real_get to shouyi, princpal to
					// benjin, period to qishu_id. An empty or null column leaves its field at the
					// default, so a row with period "3" and empty per_prize gives qishu_id 3 and
					// an unset per_prize. A non-numeric value throws NumberFormatException, which
					// this method does not catch.
					if(!TextUtils.isEmpty(arry[0]))
					dto.guid = arry[0];
					if(!TextUtils.isEmpty(arry[1]))
					dto.back_date = arry[1];
					if(!TextUtils.isEmpty(arry[2]))
					dto.all_count = Integer.parseInt(arry[2]);
					if(!TextUtils.isEmpty(arry[3]))
					dto.yingshoulixi = Double.parseDouble(arry[3]);
					if(!TextUtils.isEmpty(arry[4]))
					dto.daishouzonge = Double.parseDouble(arry[4]);
					if(!TextUtils.isEmpty(arry[5]))
					dto.shishouzonge = Double.parseDouble(arry[5]);
					if(!TextUtils.isEmpty(arry[6]))
					dto.shouyi = Double.parseDouble(arry[6]);
					if(!TextUtils.isEmpty(arry[7]))
					dto.benjin = Double.parseDouble(arry[7]);
					if(!TextUtils.isEmpty(arry[8]))
					dto.qishu_id = Integer.parseInt(arry[8]);
					if(!TextUtils.isEmpty(arry[9]))
					dto.state = Integer.parseInt(arry[9]);
					if(!TextUtils.isEmpty(arry[10])){
						dto.per_prize = Double.parseDouble(arry[10]);
					}
					list.add(dto);
				}
			}
		} catch (SQLException e) {
			// On SQLException the method still returns the rows mapped so far, possibly none.
			e.printStackTrace();}
		if(genericRawResultCount != null){
			try {
				// The results are closed after reading, including after an SQLException while
				// reading.
				genericRawResultCount.close();
			} catch (SQLException e) {
				e.printStackTrace();
		}}
		return list;
	}

	/**
	 * 级连查找上传到服务器的格式
	 * @param context 
	 * @return
	 */
	static List<UpCalDTO> getDetailArraysCal(Context context) {
		List<UpCalDTO> list = new ArrayList<UpCalDTO>();
		// Same column order as selectGuId but taken from calaccuraldto through an explicit JOIN,
		// so the position-by-position mapping below matches getDetailArrays.
		String selctAll = "SELECT saveonedto.guid,calaccuraldto.back_date,calaccuraldto.all_count,calaccuraldto.accural," +
				"calaccuraldto.shuold_back_all,calaccuraldto.not_back_all,calaccuraldto.real_get,calaccuraldto.princpal," +
				"calaccuraldto.period,calaccuraldto.state ," +
				"calaccuraldto.per_prize " +
				" FROM saveonedto JOIN calaccuraldto ON saveonedto.id = calaccuraldto.save_dto_id;";
		GenericRawResults<String[]> genericRawResultCount = QueryBySqlUtil.getSumByCloum(selctAll, context,SaveOneDTO.class);
		try {
			List<String[]> list2 = genericRawResultCount.getResults();
			if(list2 != null && list2.size() > 0){
				for (String[]arry : list2) {
					UpCalDTO dto = new UpCalDTO();
					if(!TextUtils.isEmpty(arry[0]))
					dto.guid = arry[0];
					if(!TextUtils.isEmpty(arry[1]))
					dto.back_date = arry[1];
					if(!TextUtils.isEmpty(arry[2]))
					dto.all_count = Integer.parseInt(arry[2]);
					if(!TextUtils.isEmpty(arry[3]))
					dto.yingshoulixi = Double.parseDouble(arry[3]);
					if(!TextUtils.isEmpty(arry[4]))
					dto.daishouzonge = Double.parseDouble(arry[4]);
					if(!TextUtils.isEmpty(arry[5]))
					dto.shishouzonge = Double.parseDouble(arry[5]);
					if(!TextUtils.isEmpty(arry[6]))
					dto.shouyi = Double.parseDouble(arry[6]);
					if(!TextUtils.isEmpty(arry[7]))
					dto.benjin = Double.parseDouble(arry[7]);
					if(!TextUtils.isEmpty(arry[8]))
					dto.qishu_id = Integer.parseInt(arry[8]);
					if(!TextUtils.isEmpty(arry[9]))
					dto.state = Integer.parseInt(arry[9]);
					if(!TextUtils.isEmpty(arry[10])){
						dto.per_prize = Double.parseDouble(arry[10]);
				
					}

					list.add(dto);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();}
		if(genericRawResultCount != null){
			try {
				genericRawResultCount.close();
			} catch (SQLException e) {
				e.printStackTrace();
		}}
		return list;
	}

	/**
	 * 级连查找上传到服务器的格式
	 * @param context 
	 * @return
	 */
	static List<UpCalDTO> getDetailArraysOld(Context context) {
		List<UpCalDTO> list = new ArrayList<UpCalDTO>();
		// Reads the same eleven-column query as getDetailArrays but never maps column 10, so
		// per_prize keeps its default in every UpCalDTO it returns.
		GenericRawResults<String[]> genericRawResultCount = QueryBySqlUtil.getSumByCloum(selectGuId, context,SaveOneDTO.class);
		try {
			List<String[]> list2 = genericRawResultCount.getResults();
			if(list2 != null && list2.size() > 0){
				for (String[]arry : list2) {
					UpCalDTO dto = new UpCalDTO();
					if(!TextUtils.isEmpty(arry[0]))
					dto.guid = arry[0];
					if(!TextUtils.isEmpty(arry[1]))
					dto.back_date = arry[1];
					if(!TextUtils.isEmpty(arry[2]))
					dto.all_count = Integer.parseInt(arry[2]);
					if(!TextUtils.isEmpty(arry[3]))
					dto.yingshoulixi = Double.parseDouble(arry[3]);
					if(!TextUtils.isEmpty(arry[4]))
					dto.daishouzonge = Double.parseDouble(arry[4]);
					if(!TextUtils.isEmpty(arry[5]))
					dto.shishouzonge = Double.parseDouble(arry[5]);
					if(!TextUtils.isEmpty(arry[6]))
					dto.shouyi = Double.parseDouble(arry[6]);
					if(!TextUtils.isEmpty(arry[7]))
					dto.benjin = Double.parseDouble(arry[7]);
					if(!TextUtils.isEmpty(arry[8]))
					dto.qishu_id = Integer.parseInt(arry[8]);
					if(!TextUtils.isEmpty(arry[9]))
					dto.state = Integer.parseInt(arry[9]);
					list.add(dto);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();}
		if(genericRawResultCount != null){
			try {
				genericRawResultCount.close();
			} catch (SQLException e) {
				e.printStackTrace();
		}}
		return list;
	}

	/**
	 * Outcome callback for deleteUpToServer: onSuccess fires only on reply code 1, onFaile on
	 * every other outcome, and a null listener gets neither.
	 */
	public interface UpListener{
		void onSuccess();
		void onFaile();
	}
}
