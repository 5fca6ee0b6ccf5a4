/*
 * Keeps the push aliases and the local investment database in step with the logged-in user. The
 * two alias methods read the stored QQ and WeChat ids from shared preferences on an AsyncTask
 * worker thread and either remove them from the push agent or add them again. The deleteAllData
 * overloads take a downloaded response and, inside one ORMLite transaction on a worker thread,
 * pass each UpSaveOne record to upSaveOne2SaveOne. That method turns the record into a SaveOneDTO
 * row plus its CalAccuralDTO schedule rows. Afterwards the overloads tell a DownLoadUtil listener
 * how the import went.
 */
package com.pelmebex.yumitoushou.utils;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.entity.UpCalDTO;
import com.pelmebex.yumitoushou.entity.UpSaveOne;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.response.DownDataResponse;
import com.pelmebex.yumitoushou.view.CustomProgressDialog;
import com.umeng.message.PushAgent;
import com.umeng.message.proguard.aD;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Has no fields; every method works from its arguments and the application singleton.
 */
public class LoginUtil {
	
	/**
	 * Removes the WeChat alias first, then the QQ alias, each only when its stored id is
	 * non-empty, so an empty or missing preference skips that call. Nothing is reported back to
	 * the caller, and a failure only prints a stack trace.
	 */
	public void removeAliasId() {
		final PushAgent agent = YuMiTouShouApplication.getInstance().getPushAgent();
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					String QQId = YuMiTouShouApplication.getInstance().sharereferences.getString("qq", "");
					String WeId = YuMiTouShouApplication.getInstance().sharereferences.getString("wechat", "");
					if(!TextUtils.isEmpty(WeId)) {
						agent.removeAlias(WeId, "WEIXIN");
					}
					if(!TextUtils.isEmpty(QQId)) {
						Log.e("", "清除原有Id");
						agent.removeAlias(QQId, "QQ");
					}
				} catch (aD.e e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		}.execute();
	}
	
	/**
	 * Does the reverse of removeAliasId and registers the same stored ids under the alias types
	 * WEIXIN and QQ. Each preference is read once for the empty test and again for the value that
	 * is sent.
	 */
	public void reSetAliasId() {
		final PushAgent agent = YuMiTouShouApplication.getInstance().getPushAgent();
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					String QQId = YuMiTouShouApplication.getInstance().sharereferences.getString("qq", "");
					String WeId = YuMiTouShouApplication.getInstance().sharereferences.getString("wechat", "");
					if(!TextUtils.isEmpty(WeId)) {
						agent.addAlias(YuMiTouShouApplication.getInstance().sharereferences.getString("wechat", ""), "WEIXIN");
					}
					if(!TextUtils.isEmpty(QQId)) {
						Log.e("", "设置新的Id");
						agent.addAlias(YuMiTouShouApplication.getInstance().sharereferences.getString("qq", ""), "QQ");
					}
				} catch (aD.e e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		}.execute();
	}
	
	/**
	 * 将下载的数据插入数据库
	 * */
	public void deleteAllData(final CustomProgressDialog cuProDialog,final DownDataResponse downDataResponse,final Activity newLoginActivity,final DownLoadUtil.downLoadSucListner listener) {
		// Runs on a background thread. All inserts share one ORMLite transaction, so an exception
		// from any record rolls back the whole batch. A failure is reported with downFail, and
		// downSuc and the three QueryBySqlUtil recalculations run only after a commit.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					// ORMLite wraps a non-SQL exception thrown from call(), such as a
					// NullPointerException from a null data list, as SQLException, so the single
					// catch below also sees it.
					TransactionManager.callInTransaction(SqliteOpretionTool.getHelper(newLoginActivity).getConnectionSource(), new Callable<Void>() {
						@Override
						public Void call() throws Exception {
							// An empty list commits an empty transaction and still counts as
							// success.
							List<UpSaveOne> listUpSaveOnes = downDataResponse.getData();
							for(UpSaveOne upSaveOne : listUpSaveOnes) {
								upSaveOne2SaveOne(newLoginActivity, upSaveOne);
							} 
							return null;
						}
					});
				} catch (SQLException e) {
					e.printStackTrace();
					listener.downFail(cuProDialog);
					return null;
				}
				Log.e("", "数据更新完成");
				// downSuc, downFail and the three recalculations all run on the worker thread, not
				// the UI thread. The listener hears of success before the derived rates are
				// rebuilt.
				listener.downSuc(cuProDialog);
				new QueryBySqlUtil().setOldRealYearRateAll(newLoginActivity);
				new QueryBySqlUtil().setOldNewYearRate(YuMiTouShouApplication.getInstance().applicationContext);
				new QueryBySqlUtil().setPrizeNormalBig(YuMiTouShouApplication.getInstance().applicationContext);
				return null;
			}
		}.execute();
	}
	
	/**
	 * 将下载的数据插入数据库
	 * */
	public void deleteAllData(final DownDataResponse downDataResponse,final Activity newLoginActivity,final DownLoadUtil.downLoadSucListner listener) {
		// Imports the same data without a dialog, with two differences. downSuc(null) is called
		// inside call(), before callInTransaction commits. A SQLException is only printed, so the
		// listener hears nothing on failure, and no QueryBySqlUtil recalculation follows in either
		// case.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					TransactionManager.callInTransaction(SqliteOpretionTool.getHelper(newLoginActivity).getConnectionSource(), new Callable<Void>() {
						@Override
						public Void call() throws Exception {
							List<UpSaveOne> listUpSaveOnes = downDataResponse.getData();
							for(UpSaveOne upSaveOne : listUpSaveOnes) {
								upSaveOne2SaveOne(newLoginActivity, upSaveOne);
							} 
							listener.downSuc(null);
							return null;
						}
					});
				} catch (SQLException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.execute();
	}
	
	/**
	 * Maps one downloaded UpSaveOne to a SaveOneDTO and inserts it, then inserts one CalAccuralDTO
	 * for each entry of upCalDTOs, built with that SaveOneDTO as its parent. Date strings pass
	 * through Tools.DataFormat before storage. A null upCalDTOs list inserts the parent row alone,
	 * and any exception thrown here reaches the enclosing transaction.
	 */
	private void upSaveOne2SaveOne(Context context,UpSaveOne upSaveOne) {
		SaveOneDTO saveOneDTO = new SaveOneDTO(upSaveOne.year_rate, upSaveOne.limit, upSaveOne.invest_value, upSaveOne.mana_pay, upSaveOne.bid_prize, upSaveOne.re_bid_prize,
				upSaveOne.off_line_prize, upSaveOne.extr_prize, upSaveOne.place, upSaveOne.re_mark,  Tools.DataFormat(upSaveOne.start_time), upSaveOne.back_type, upSaveOne.limittype, upSaveOne.out_time);
		saveOneDTO.imagepath = upSaveOne.imagePath;
		saveOneDTO.outTime = Tools.DataFormat(upSaveOne.out_time);
		saveOneDTO.discribleMana = upSaveOne.discribleMana;
		saveOneDTO.isAdd = upSaveOne.isAdd;
		saveOneDTO.guid = upSaveOne.guid;
		saveOneDTO.saveTime = Tools.DataFormat(upSaveOne.savetime);
		// The row has just come from the server, so it is stored as already uploaded.
		saveOneDTO.upServer = true;
		saveOneDTO.new_rate = upSaveOne.new_rate;
		saveOneDTO.new_rate_type = upSaveOne.new_rate_type;
		saveOneDTO.is360Year = upSaveOne.is360year;
		saveOneDTO.is30Month = upSaveOne.is30month;
		saveOneDTO.lastHkDay = upSaveOne.lasthkday;
		saveOneDTO.guDingHKDay = upSaveOne.gudinghkday;
		saveOneDTO.bid_prize_back_type = upSaveOne.bid_prize_back_type;
		saveOneDTO.extr_prize_back_type = upSaveOne.extr_prize_back_type;
		saveOneDTO.real_year_rate = upSaveOne.real_year_rate;
		saveOneDTO.guDingHKDay = upSaveOne.gudinghkday;
		saveOneDTO.damage_money = upSaveOne.damage_money;
		saveOneDTO.transfer_pay = upSaveOne.transfer_pay;
		saveOneDTO.createTime = upSaveOne.createtime;
		if (null != saveOneDTO) {
			// The parent row is inserted before its schedule rows, because each of them is built
			// with saveOneDTO as its parent reference.
			SqliteOpretionTool.inserData2(context, saveOneDTO, SaveOneDTO.class);
			List<UpCalDTO> lisUpCalDTOs = upSaveOne.upCalDTOs;
			if(null != lisUpCalDTOs) {
				for(UpCalDTO upCalDTO : lisUpCalDTOs) {
					CalAccuralDTO accuralDTO = new CalAccuralDTO(upCalDTO.getQishu_id(), upCalDTO.getBenjin(), upCalDTO.getYingshoulixi(), upCalDTO.getShishouzonge(),
							upCalDTO.getShouyi(), upCalDTO.getState(),Tools.DataFormat(upCalDTO.getBack_date()), saveOneDTO, upCalDTO.getAll_count(), upCalDTO.getDaishouzonge());
					// per_prize is not a constructor argument, so it is copied separately.
					accuralDTO.per_prize = upCalDTO.per_prize;
					SqliteOpretionTool.inserData2(context, accuralDTO, CalAccuralDTO.class);
				}
			} 
		}
	}
}
