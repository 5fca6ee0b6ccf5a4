/*
 * Downloads a full data snapshot and imports it into the local SQLite store while a progress
 * dialog tracks the transfer. downLoad first asks the server for a file address, then
 * downLoadByUrl fetches that file, parses it into a DownDataResponse and imports the non-project
 * tables in one transaction through OPOtherData. When project data is present, it clears the
 * project tables and hands off to LoginUtil.deleteAllData. Each outcome reaches the caller through
 * downLoadSucListner together with the shared progress dialog.
 */
package com.pelmebex.yumitoushou.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.j256.ormlite.misc.TransactionManager;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.CustomizeDTO;
import com.pelmebex.yumitoushou.entity.DeleteDTO;
import com.pelmebex.yumitoushou.entity.DownLoadUrlDTO;
import com.pelmebex.yumitoushou.entity.FundFlowDTO;
import com.pelmebex.yumitoushou.entity.HomeSettingDTO;
import com.pelmebex.yumitoushou.entity.ModelDTO;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.http.AHttpClient;
import com.pelmebex.yumitoushou.http.ResponseHandler;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.response.DownDataResponse;
import com.pelmebex.yumitoushou.view.CustomProgressDialog;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 下载工具
 *
 */
@SuppressLint("HandlerLeak")
public class DownLoadUtil {

	Activity activity;
	
	CustomProgressDialog cuProDialog;
	ProgressBar progressBar;
	TextView proTv;
	
	/**
	 * Reset at the start of OPOtherData and set in its catch, then read by downLoadByUrl right
	 * after that call, since OPOtherData returns nothing.
	 */
	private boolean otherDataFailed;
	
	public DownLoadUtil(Activity activity) {
		this.activity = activity;
		cuProDialog = new CustomProgressDialog(this.activity);
		progressBar = (ProgressBar) cuProDialog.getmDialog().findViewById(R.id.custom_pro_bar);
		proTv = (TextView) cuProDialog.getmDialog().findViewById(R.id.pro_tv);
	}
	/**
	 * A Handler built with no Looper binds to the thread that creates this object, so progress
	 * messages are applied on that thread. Only what 100 is handled.
	 */
	Handler handler = new Handler() {
		
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 100:
				int progress = msg.arg1;
				progressBar.setProgress(progress);
				proTv.setText("已下载"+progress+"%");
				// For example, arg1 45 sets the bar to 45 and puts 45 in the label. At 100 the
				// label switches to a processing text and the dialog closes, though the import has
				// yet to run.
				if (progress >= 100) {
					proTv.setText("数据处理中...");
					if (cuProDialog != null) {
						cuProDialog.dismiss();
					}
				}
				break;
			}
		};
	};
	
	
	/**
	 * Failure is reported if the request fails, the body is empty, it does not parse into
	 * DownLoadUrlDTO, or it carries no URL. Only a non-empty URL moves on to downLoadByUrl.
	 */
	public void downLoad(final downLoadSucListner listner) {
		AHttpClient.get("https://api.app.example/v2/Sync/download", null, new ResponseHandler(activity, true) {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				if (TextUtils.isEmpty(response)) {
					listner.downFail(cuProDialog);
					return;
				}
				DownLoadUrlDTO downLoadUrlDTO = GsonUtils.string2Obj(response, DownLoadUrlDTO.class);
				if (downLoadUrlDTO == null) {
					listner.downFail(cuProDialog);
					return;
				}
				String downUrl = downLoadUrlDTO.getUrl();
				if (TextUtils.isEmpty(downUrl)) {
					listner.downFail(cuProDialog);
					return;
				}
				downLoadByUrl(downUrl,listner);
			}
			
			public void onFailure(Throwable e, String errorResponse) {
				super.onFailure(e, errorResponse);
				listner.downFail(cuProDialog);
			};
		}, activity);
	}
	
	public void downLoadByUrl(String downUrl, final downLoadSucListner listner) {
		AHttpClient.DownLoadFileMethod(downUrl, new ResponseHandler(activity, false) {
			
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				DownDataResponse serveResponse = GsonUtils.string2Obj(response, DownDataResponse.class);
				if (serveResponse == null) {
					listner.downFail(cuProDialog);
					return;
				}
				/** 导入非项目数据 **/
				OPOtherData(serveResponse);
				// Non-project data is imported before any project table is touched, so a failed
				// import stops here with the project tables left as they were.
				if (otherDataFailed) {
					listner.downFail(cuProDialog);
					return;
				}
				
				// A null or empty project list skips all deletes and reports success directly,
				// keeping the existing project rows.
				if (serveResponse.getData() != null && serveResponse.getData().size() > 0) {
					/** 删除所有数据表数据 **/
					String sqlSaveDelete = "DELETE from saveonedto";
					// Five tables are emptied one after another with raw DELETE statements,
					// outside the transaction used by OPOtherData, before deleteAllData receives
					// the response.
					QueryBySqlUtil.getSumByCloum(sqlSaveDelete, YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);

					String sqlCalDelete = "DELETE from calaccuraldto";
					QueryBySqlUtil.getSumByCloum(sqlCalDelete, YuMiTouShouApplication.getInstance().applicationContext, CalAccuralDTO.class);

					String sql = "DELETE FROM saveonecongdto";
					QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext, SaveOneCongDTO.class);

					String caTong = "DELETE FROM calaccuralcongdto";
					QueryBySqlUtil.getSumByCloum(caTong, YuMiTouShouApplication.getInstance().applicationContext, CalAccuralCongDTO.class);

					String delete = "DELETE FROM deletedto";
					QueryBySqlUtil.getSumByCloum(delete, YuMiTouShouApplication.getInstance().applicationContext, DeleteDTO.class);
					
					// The wrapper forwards both outcomes unchanged, so the caller's result comes
					// from whichever callback deleteAllData invokes.
					new LoginUtil().deleteAllData(cuProDialog,serveResponse, activity, new downLoadSucListner() {
						
						@Override
						public void downSuc(CustomProgressDialog cuProDialog) {
							listner.downSuc(cuProDialog);
						}
						
						@Override
						public void downFail(CustomProgressDialog cuProDialog) {
							listner.downFail(cuProDialog);
						}
					});
				}else {
					listner.downSuc(cuProDialog);
				}
			}
			
			@Override
			public void onFailure(Throwable e, String errorResponse) {
				super.onFailure(e, errorResponse);
				listner.downFail(cuProDialog);
			}
			
			@Override
			public void onStart() {
				super.onStart();
				// The dialog appears when the transfer starts; the handler closes it once progress
				// reaches 100.
				cuProDialog.show();
			}
			
			@Override
			public void onProgess(int progress) {
				super.onProgess(progress);
				// Progress is posted to the handler instead of touching the views here, so the bar
				// and label change on the handler's thread.
				Message msg = new Message();
				msg.what = 100;
				msg.arg1 = progress;
				handler.sendMessage(msg);
				Log.e("", "进度"+progress);
			}
		});
	}
	
	/** 导入非项目数据 **/
	private void OPOtherData(final DownDataResponse downDataResponse) {
		otherDataFailed = false;
		try {
			// All non-project imports share one transaction. A SQLException is printed and
			// recorded, so the download flow stops and reports failure.
			TransactionManager.callInTransaction(
					SqliteOpretionTool.getHelper(YuMiTouShouApplication.getInstance().applicationContext).getConnectionSource(), new Callable<Void>() {

						@Override
						public Void call() throws Exception {
							// A null response leaves every table unchanged and counts as success.
							if (downDataResponse == null) {
								return null;
							}
							List<PlaceDTO> placeDTOs = downDataResponse.getPlatform();
							if (placeDTOs != null) {
								// The platform table is replaced, not merged: all rows are
								// deleted, then each downloaded PlaceDTO is inserted. A null list
								// leaves the table alone, while an empty list clears it.
								String sql = "delete from placeDTO";
								QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext, PlaceDTO.class);
								for (PlaceDTO placeDTO : placeDTOs) {
									SqliteOpretionTool.inserData2(YuMiTouShouApplication.getInstance().applicationContext, placeDTO, PlaceDTO.class);
								}
							}
							CustomizeDTO customizeDTO = downDataResponse.getCustomize();
							if (customizeDTO != null) {
								/** 设置存于第一格的数据 **/
								HomeSettingDTO dto = new HomeSettingDTO();
								// Both home slots are written even when their lists are null, in
								// which case the saved HomeSettingDTO has no list set.
								List<Integer> list1 = customizeDTO.getHomeList_top();
								if (list1 != null) {
									dto.setList(list1);
								}
								new ShareHomeUtil().setSaveDTO("save1", dto);
								/** 设置存于第二格的数据 **/
								HomeSettingDTO dto2 = new HomeSettingDTO();
								List<Integer> list2 = customizeDTO.getHomeList_bottom();
								if (list2 != null) {
									dto2.setList(list2);
								}
								new ShareHomeUtil().setSaveDTO("save2", dto2);
								/** 导入ModelDTO **/
								List<ModelDTO> modelDTOs = customizeDTO.getModelDTOs();
								if (modelDTOs != null) {
									for (ModelDTO dto3 : modelDTOs) {
										SqliteOpretionTool.inserData2(YuMiTouShouApplication.getInstance().applicationContext, dto3, ModelDTO.class);
									}
								}
								/** 自定义类型更新 **/
								List<String> cusPlaces = customizeDTO.getCustomPlaceNames();
								if (cusPlaces != null) {
									// This runs after the platform rows were reinserted, so each
									// custom name marks its freshly inserted place row with
									// ofen_used true.
									for (String name : cusPlaces) {
										SqliteOpretionTool.updateOneByWhere2(YuMiTouShouApplication.getInstance().applicationContext, "place_name", name, "ofen_used",
												true, PlaceDTO.class);
									}
								}
								// Fund flow rows are imported only inside the customize branch, so
								// a response without customize data skips them.
								List<FundFlowDTO> listFo = downDataResponse.getFundflow();
								if (listFo != null) {
									for (FundFlowDTO flowDTO : listFo) {
										SqliteOpretionTool.inserData2(YuMiTouShouApplication.getInstance().applicationContext, flowDTO, FundFlowDTO.class);
									}
								}
							}
							else {
								return null;
							}
							return null;
						}
					});
		} catch (SQLException e) {
			e.printStackTrace();
			otherDataFailed = true;
		}

	}
	
	/**
	 * Both callbacks receive the shared progress dialog so the caller can close it; it may already
	 * be dismissed once progress reached 100.
	 */
	public interface downLoadSucListner{
		public void downSuc(CustomProgressDialog cuProDialog);
		public void downFail(CustomProgressDialog cuProDialog);
	}
}
