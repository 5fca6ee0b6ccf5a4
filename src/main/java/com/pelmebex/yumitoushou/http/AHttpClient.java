/*
 * A static helper that sends the app's HTTP traffic through one shared loopj client. get and post
 * wrap a caller's ResponseHandler and decode response bodies as UTF-8. Failure bodies go to
 * checkResponse, which shows a toast or, for auth error codes, a dialog that clears the stored
 * token and opens a login screen. The upload methods turn local database changes or a full data
 * snapshot into JSON and post it as a stream part named "data"; the download method fetches binary
 * data and reports progress. Every URL passes through serverUrl, and getClient changes the shared
 * client's headers and timeout on each call.
 */
package com.pelmebex.yumitoushou.http;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.support.ConnectionSource;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.pelmebex.yumitoushou.activity.BroPlaceSelectActivity;
import com.pelmebex.yumitoushou.activity.New_LoginActivity;
import com.pelmebex.yumitoushou.activity.New_Login_PageActivity;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.AllDataUpDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.CustomizeDTO;
import com.pelmebex.yumitoushou.entity.DeleteDTO;
import com.pelmebex.yumitoushou.entity.ErrorResponse;
import com.pelmebex.yumitoushou.entity.FundFlowDTO;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.DataOprCallback;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.response.DownDataResponse;
import com.pelmebex.yumitoushou.response.PlaceResponse;
import com.pelmebex.yumitoushou.utils.BeansUtil;
import com.pelmebex.yumitoushou.utils.GetCustomUtil;
import com.pelmebex.yumitoushou.utils.GsonUtils;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.utils.Tools;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.http.Header;

public class AHttpClient {

	/**
	 * SyncHttpClient：内部封装了同步请求方式
	 */
	private static AsyncHttpClient syncHttpClient = new SyncHttpClient();
	/**
	 * Used by every request through getClient, so the headers set for one call stay on this
	 * instance for the calls that follow.
	 */
	private static AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
	private static final String Tag = "AHttpClient";

	/**
	 * @param url
	 *            请求地址
	 * @param params
	 *            请求参数
	 * @param responseHandler
	 *            默认的回调
	 */
	public static void get(final String url, RequestParams params,
			final ResponseHandler responseHandler, final Context context) {
		final ResponseHandler responseHandlers = responseHandler;
		// getClient(true) first puts the stored token in the Authorization header, and serverUrl
		// may swap the host before the request is queued.
		getClient(true).get(serverUrl(url), params, new AsyncHttpResponseHandler() {
			/* 开始请求动作 */
			@Override
			public void onStart() {
				responseHandlers.onStart();
				Log.e(Tag, "开始->" + url);
			}

			/* 请求失败 */
			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] errorResponse,
					Throwable error) {
				Log.e(Tag, url + "失败返回");
				// A failure with no body only calls onFailure(null, null): checkResponse is
				// skipped, so no toast or dialog appears.
				if (errorResponse != null) {
					String _error;
					try {
						_error = new String(errorResponse, "UTF-8");
						responseHandlers.onFailure(error, _error);
						Log.e(Tag, "请求失败，返回->" + _error);
						// Runs after the caller's onFailure, so any toast or login dialog appears
						// after the caller has handled the failure.
						checkResponse(_error, context);
					} catch (UnsupportedEncodingException e) {

						e.printStackTrace();
					}

				} else {
					responseHandlers.onFailure(null, null);
				}

			}

			/* 请求成功后的处理 */
			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] response) {
				String result;
				// A success with a null body never reaches the caller's onSuccess, but onFinish is
				// still forwarded below.
				if (response != null) {
					try {
						result = new String(response, "UTF-8");
						responseHandlers.onSuccess(result);
						Log.e(Tag, url + "请求成功，返回->" + result);

					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

				}
			}

			public void onProgress(int bytesWritten, int totalSize) {
				super.onProgress(bytesWritten, totalSize);

			}

			// Forwarded after the library's own finish handling, so callers can close progress UI
			// here whether the request succeeded or failed.
			public void onFinish() {
				super.onFinish();
				responseHandlers.onFinish();
			}

		});

	}

	/**
	 * Works like get, with the same Authorization header, UTF-8 decoding and error checks, but
	 * does not log the URL on failure.
	 */
	public static void post(final String url, RequestParams params,
			final ResponseHandler responseHandler, final Context context) {
		final ResponseHandler responseHandlers = responseHandler;
		getClient(true).post(serverUrl(url), params, new AsyncHttpResponseHandler() {

			/* 开始请求动作 */
			@Override
			public void onStart() {
				responseHandlers.onStart();
				Log.e(Tag, "开始->" + url);
			}

			/* 请求失败 */
			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] errorResponse,
					Throwable error) {
				if (errorResponse != null) {
					String _error;
					try {
						_error = new String(errorResponse, "UTF-8");
						responseHandlers.onFailure(error, _error);
						Log.e(Tag, "请求失败，返回->" + _error);
						checkResponse(_error, context);
					} catch (UnsupportedEncodingException e) {

						e.printStackTrace();
					}

				} else {
					responseHandlers.onFailure(null, null);
				}

			}

			/* 请求成功后的处理 */
			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] response) {
				String result;
				if (response != null) {
					try {
						result = new String(response, "UTF-8");
						responseHandlers.onSuccess(result);
						Log.e(Tag, url + "请求成功，返回->" + result);

					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

				}
			}

			public void onFinish() {
				super.onFinish();
				responseHandlers.onFinish();
			}

		});
	}

	/**
	 * 检查返回是否正确
	 * 
	 * @param _error
	 * @param context
	 */
	static void checkResponse(String _error, final Context context) {
		// Parses the failure body as an error object; if the text does not parse, a generic
		// network toast is shown instead.
		ErrorResponse errorResponse = GsonUtils.string2Obj(_error,
				ErrorResponse.class);
		if (errorResponse == null) {
			ToastUtil.showMessage(context, "网络异常~", false);
			return;
		}
		// Codes of 21000 and above are treated as identity errors and open the dialog. Lower codes
		// show the server's error text. For example, code 21330 opens the dialog with the
		// wrong-password message, while code 20001 with error "x" shows the toast "x".
		if (errorResponse.getCode() >= 21000) {
			int code = errorResponse.getCode();
			opBreakToken(context, code);
		} else {
			String message = errorResponse.getError();
			// An empty message and the exact no-image message show nothing.
			if (!TextUtils.isEmpty(message) && !message.equals("暂无图片")) {
				ToastUtil.showMessage(context, message, false);
			}
		}
	}

	public static void opBreakToken(final Context context, final int code) {
		String message;
		// The default text asks the user to log in again; only code 21330 replaces it.
		message = "身份验证出错！\n请重新登录/忘记密码";
		if (code == 21330) {
			message = "用户不存在或者密码错误";
		}
		new AlertDialog.Builder(context).setTitle("身份验证出错提示").setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						String logintype = YuMiTouShouApplication
								.getInstance().sharereferences.getString(
										"LoginType", "");
						// Pressing OK always empties the stored token, so the next getClient(true)
						// call sends "OAuth " followed by an empty string.
						YuMiTouShouApplication.getInstance().sharereferences
								.edit().putString("Authorization", "").commit();
						// For code 21330 only the token is cleared and no screen is started.
						if (code != 21330) {
							// A LoginType of "ym" opens New_Login_PageActivity; any other value,
							// including the empty default, opens New_LoginActivity. In both cases
							// the screen is not started again if it is already the current
							// activity.
							if (logintype.equals("ym")) {
								if (!Tools.getCurrentActivityName(context)
										.equals("New_Login_PageActivity")) {
									Intent intent = new Intent(context,
											New_Login_PageActivity.class);
									// Both extras tell the login screen it was opened by a token
									// failure.
									intent.putExtra("re_login", true);
									intent.putExtra("check_token", true);
									context.startActivity(intent);
								}
							} else {
								if (!Tools.getCurrentActivityName(context)
										.equals("New_LoginActivity")) {
									Intent intent = new Intent(context,
											New_LoginActivity.class);
									intent.putExtra("re_login", true);
									intent.putExtra("check_token", true);
									context.startActivity(intent);
								}
							}
						}

					}
				}).show();
	}

	public static void DownLoadFileMethod(String downloadUrl,
			final ResponseHandler responseHandler) {
		// BinaryHttpResponseHandler accepts only the content types listed here; a response of any
		// other type goes to onFailure.
		String[] allowedTypes = new String[] { "application/json" };
		Log.e("", "下载从->" + downloadUrl);
		// getClient(false) removes every header from the shared client, including Authorization,
		// and it stays removed until the next getClient(true) call.
		getClient(false).get(serverUrl(downloadUrl),
				new BinaryHttpResponseHandler(allowedTypes) {
					// 开始下载
					@Override
					public void onStart() {
						super.onStart();
						Log.e("cdsv", "下载开始");
						responseHandler.onStart();
					}

					// 下载失败
					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] binaryData, Throwable error) {
						Log.e("cdsv", "下载失败");
						// A download failure ignores the status code and body and never calls
						// checkResponse.
						responseHandler.onFailure(null, null);
					}

					// 下载成功
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] binaryData) {

						String result = null;
						try {
							result = new String(binaryData, "utf-8");
							Log.e("binaryData:", "共下载了：" + binaryData.length
									+ "--" + result);
							responseHandler.onSuccess(result);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

					}

					// 下载进度
					@Override
					public void onProgress(long bytesWritten, long totalSize) {
						super.onProgress(bytesWritten, totalSize);
						// The percentage comes from double division. For example, 512 of 2048
						// bytes gives 0.25 * 100 = 25. If totalSize is 0, the result is infinity
						// and the int cast gives Integer.MAX_VALUE.
						int progess = (int) ((bytesWritten * 1.0 / totalSize) * 100);
						responseHandler.onProgess(progess);
					}

				});
	}

	public static void upLoadFileMethod(final Context context,
			boolean isShowPro, int isRestore,
			final ResponseHandler upResonseHandler) {

		// Each group of pending changes is added only when its change table is not empty; the
		// empty checks come from QueryBySqlUtil.
		AllDataUpDTO allDataUpDTO = new AllDataUpDTO();
		if (QueryBySqlUtil.isCongSaveOneNull(context)) {
			Log.e("SendPost", "没有记一笔更改");
		} else {
			Log.e("SendPost", "记一笔更改上传");
			List<SaveOneCongDTO> saveOnes = new ArrayList<SaveOneCongDTO>();
			// The empty list created above is replaced by the query result.
			saveOnes = SqliteOpretionTool.queryAll2(context,
					SaveOneCongDTO.class);
			allDataUpDTO.setSaveOnes(saveOnes);

		}
		if (QueryBySqlUtil.isCongCalNull(context)) {
			Log.e("SendPost", "没有详情更改");
		} else {
			Log.e("SendPost", "详情更改上传");
			allDataUpDTO.setStatas(SendPost.getDetailArrays(context));

		}
		if (QueryBySqlUtil.isCongDeleteNull(context)) {
			Log.e("SendPost", "没有删除更改");
		} else {
			List<DeleteDTO> deleteDTOs = SqliteOpretionTool.queryAll2(context,
					DeleteDTO.class);
			if (deleteDTOs != null) {
				for (DeleteDTO deleteDTO : deleteDTOs) {
					// Only the guid of each deleted row is sent, appended to the list from
					// getGuids(), which must already exist.
					allDataUpDTO.getGuids().add(deleteDTO.guid);
				}
			}
		}
		// Customize settings and fund flow data are added whenever they exist, even when no change
		// table has rows.
		CustomizeDTO customizeDTO = new GetCustomUtil().getCustom();
		if (customizeDTO != null) {
			allDataUpDTO.setCustomize(customizeDTO);
		}
		List<FundFlowDTO> fos = new GetCustomUtil().getFundData();
		if (fos != null) {
			allDataUpDTO.setFlowfund(fos);
		}

		String json = GsonUtils.object2String(allDataUpDTO,
				AllDataUpDTO.class);
		Log.e("json->恢复标志" + isRestore, "" + json);
		try {
			// The JSON is sent as an InputStream parameter, so the library uploads it as a stream
			// part of a multipart body rather than as a plain form field.
			InputStream is = new ByteArrayInputStream(json.getBytes("utf-8"));

			RequestParams requestParams = new RequestParams();
			if (is != null) {
				requestParams.put("data", is);
				// The restore flag from the caller is sent unchanged next to the data.
				requestParams.put("restore", isRestore);
			}
			// This fixed endpoint is still rewritten by serverUrl when the server property is set.
			String url = serverUrl("https://api.sync-host.example/v2/Sync/change_data");
			getClient(true).post(url, requestParams,
					new AsyncHttpResponseHandler() {

						@Override
						public void onStart() {
							upResonseHandler.onStart();

						}

						@Override
						public void onFailure(int arg0, Header[] arg1,
								byte[] response, Throwable arg3) {
							// The caller hears of the failure with null arguments first; the body,
							// if present, is then passed to checkResponse for a toast or dialog.
							upResonseHandler.onFailure(null, null);
							Log.e("", "上传失败");
							if (response != null) {
								String _error;
								try {
									_error = new String(response, "UTF-8");
									Log.e(Tag, "请求失败，返回->" + _error);
									checkResponse(_error, context);
								} catch (UnsupportedEncodingException e) {

									e.printStackTrace();
								}

							}

						}

						@Override
						public void onFinish() {
							upResonseHandler.onFinish();
						}

						@Override
						public void onSuccess(int arg0, Header[] arg1,
								byte[] binaryData) {
							String result = null;
							try {
								result = new String(binaryData, "utf-8");
								Log.e("", "上传返回" + result);
								upResonseHandler.onSuccess(result);
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onProgress(long bytesWritten, long totalSize) {
							super.onProgress(bytesWritten, totalSize);
							// The same percentage formula as in the download method.
							int progess = (int) ((bytesWritten * 1.0 / totalSize) * 100);
							upResonseHandler.onProgess(progess);
						}
					});

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	public static void upLoadFileMethodAll(final Context context,
			boolean isShowPro, final ResponseHandler upResonseHandler) {
		// The snapshot is built and serialised in doInBackground, off the UI thread. onPostExecute
		// then starts the post on the main thread with the JSON it returns.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				DownDataResponse downDataResponse = new DownDataResponse();
				// Replaces the empty response object with the full local data set from BeansUtil.
				downDataResponse = new BeansUtil().getDownData(context);
				CustomizeDTO customizeDTO = new GetCustomUtil().getCustom();
				if (customizeDTO != null) {
					downDataResponse.setCustomize(customizeDTO);
				}
				List<FundFlowDTO> fos = new GetCustomUtil().getFundData();
				if (fos != null) {
					downDataResponse.setFundflow(fos);
				}

				String json = GsonUtils.object2String(downDataResponse,
						DownDataResponse.class);
				Log.e("json->", "" + json);
				return json;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected void onPostExecute(String json) {
				super.onPostExecute(json);
				try {
					InputStream is = new ByteArrayInputStream(
							json.getBytes("utf-8"));

					RequestParams requestParams = new RequestParams();
					if (is != null) {
						// Unlike the change upload, no restore parameter is sent; the whole
						// snapshot goes to the backup endpoint.
						requestParams.put("data", is);

					}
					String url = serverUrl("https://api.sync-host.example/v2/Sync/backup");
					getClient(true).post(url, requestParams,
							new AsyncHttpResponseHandler() {

								@Override
								public void onStart() {
									upResonseHandler.onStart();

								}

								@Override
								public void onFailure(int arg0, Header[] arg1,
										byte[] response, Throwable arg3) {
									upResonseHandler.onFailure(null, null);
									Log.e("", "上传失败");
									if (response != null) {
										String _error;
										try {
											_error = new String(response,
													"UTF-8");
											Log.e(Tag, "请求失败，返回->" + _error);
											checkResponse(_error, context);
										} catch (UnsupportedEncodingException e) {

											e.printStackTrace();
										}

									}

								}

								@Override
								public void onFinish() {
									upResonseHandler.onFinish();
								}

								@Override
								public void onSuccess(int arg0, Header[] arg1,
										byte[] binaryData) {
									String result = null;
									try {
										result = new String(binaryData, "utf-8");
										Log.e("", "上传返回" + result);
										upResonseHandler.onSuccess(result);
									} catch (UnsupportedEncodingException e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onProgress(long bytesWritten,
										long totalSize) {
									super.onProgress(bytesWritten, totalSize);
									int progess = (int) ((bytesWritten * 1.0 / totalSize) * 100);
									upResonseHandler.onProgess(progess);
								}
							});

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}.execute();
	}

	public static void upLoadFileMethodOldInsert(final Context context) {

		// Finds SaveOneDTO rows whose upServer is false and copies each one, with its
		// CalAccuralDTO children, into the change tables that upLoadFileMethod reads later.
		SqliteOpretionTool.queryByWhere(context, "upServer", false,
				SaveOneDTO.class, new DataOprCallback(context) {
					@Override
					public void searchSuccess(List cur) {
						final List<SaveOneDTO> upSaveOnes = cur;
						Log.e("", "查询旧的大小" + upSaveOnes.size());
						if (upSaveOnes.size() > 0) {
							final List<SaveOneDTO> oldSaveOnes = upSaveOnes;
							ConnectionSource connectionSource = SqliteOpretionTool
									.getHelper(context).getConnectionSource();
							try {
								// All copies run inside a single ORMLite transaction through
								// callInTransaction. An SQLException from it is only printed.
								TransactionManager.callInTransaction(
										connectionSource, new Callable<Void>() {
											@Override
											public Void call() throws Exception {
												Log.e("", "插入旧的数据");
												for (SaveOneDTO saveOneDTO : oldSaveOnes) {
													SaveOneCongDTO congDTO = new SaveOneCongDTO();
													// Each old record is mapped into a fresh change
													// object and inserted, then each of its accrual rows
													// is copied the same way.
													congDTO = BeansUtil
															.getCongSaveFromOldSaveOne(
																	congDTO,
																	saveOneDTO);
													SqliteOpretionTool
															.inserData(
																	context,
																	congDTO,
																	SaveOneCongDTO.class,
																	null);
													Collection<CalAccuralDTO> c = saveOneDTO.calAccuralDTOs;
													Iterator<CalAccuralDTO> i = c
															.iterator();
													while (i.hasNext()) {
														CalAccuralCongDTO calDTO = new CalAccuralCongDTO();
														calDTO = BeansUtil
																.calCongCopy2(
																		calDTO,
																		i.next());
														SqliteOpretionTool
																.inserData(
																		context,
																		calDTO,
																		CalAccuralCongDTO.class,
																		null);
													}
												}
												return null;
											}
										});
							} catch (SQLException e) {
								e.printStackTrace();
							}
						}
					}
				});

	}

	public static void upLoadFileMethodOld(final Context context) {

		SqliteOpretionTool.queryByWhere(context, "upServer", false,
				SaveOneDTO.class, new DataOprCallback(context) {
					@Override
					public void searchSuccess(List cur) {
						// With no unsent rows nothing is built.
						if (cur.size() == 0) {
							Log.e("", "没有更新");
							return;
						} else {
							Log.e("", "更新记一笔的大小:" + cur.size());
							// Combines the unsent records, the detail arrays and the deleted ids
							// into one JSON object with the keys saveOnes, statas and guids.
							String json = GsonUtils.jsonInsertIntoArray1(
									SendPost.getSaveOneArrays(cur), "saveOnes");
							String details = GsonUtils.gson.toJson(SendPost
									.getDetailArrays(context));
							String guids = SendPost.getIdArrays(context);
							Log.e("details->", details);
							String upJson = GsonUtils.jsonInsertIntoArray2(
									"saveOnes", json, "statas", details,
									"guids", guids);
							Log.e("json->", "" + upJson);
						}
					}
				});

	}

	/** The one setting: system property yumitoushou.server (e.g. "http://127.0.0.1:8080"), or null. */
	public static String serverBase() {
		String base = System.getProperty("yumitoushou.server");
		return base == null || base.isEmpty() ? null : base.replaceAll("/+$", "");
	}

	/** With the setting, a URL's scheme, host and port become its base (path kept); without, the URL as written. */
	public static String serverUrl(String url) {
		String base = serverBase();
		return base == null || url == null ? url : url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*",
				java.util.regex.Matcher.quoteReplacement(base));
	}

	/**
	 * @return 获取异步httpClient
	 */
	static AsyncHttpClient getClient(boolean isHeader) {
		// The token is read from preferences on every call, so a token cleared by opBreakToken
		// takes effect on the next request.
		if (isHeader) {
			asyncHttpClient
					.addHeader(
							"Authorization",
							"OAuth "
									+ YuMiTouShouApplication.getInstance().sharereferences
											.getString("Authorization", ""));
		} else {
			asyncHttpClient.removeAllHeaders();
		}
		// The 8000 ms timeout is set again on each call on the shared client.
		asyncHttpClient.setTimeout(8000);
		return asyncHttpClient;
	}

	public static void getPlaceFromServer(final Context context,
			final BroPlaceSelectActivity.refreshPlaceListener listener) {
		// The stored platform version, 1 if none is saved, is sent as the "version" parameter.
		final int p_version = YuMiTouShouApplication.getInstance().sharereferences
				.getInt("p_version", 1);
		RequestParams params = new RequestParams();
		params.put("version", p_version);
		// Sent through post, so the URL goes through serverUrl and failures reach checkResponse.
		AHttpClient.post("http://api.sync-host.example/v2/Sync/platform", params,
				new ResponseHandler(context, true) {
					@Override
					public void onSuccess(String response) {
						PlaceResponse placeResponse = GsonUtils.string2Obj(
								response, PlaceResponse.class);
						// If the response has no platform list, the listener is not called and the
						// stored version stays the same.
						if (placeResponse.platformdtos != null) {
							for (PlaceDTO dto : placeResponse.platformdtos) {
								// Entries with an empty place_name are skipped; each other entry
								// is passed to refreshPlace on its own.
								if (!TextUtils.isEmpty(dto.place_name)) {
									refreshPlace(java.util.Collections.singletonList(dto));
								}
							}
							if (listener != null) {
								listener.onSuc();
							}
							Editor editor2 = YuMiTouShouApplication
									.getInstance().sharereferences.edit();
							// The new version is saved only after the places have been written and
							// the listener has been notified.
							editor2.putInt("p_version",
									placeResponse.platform_version);
							editor2.commit(); // 提交数据
						}
					}
				}, context);
	}

	static void refreshPlace(List<PlaceDTO> dtOs) {
		for (PlaceDTO dto : dtOs) {
			// Rows are matched by place_name: a match is updated with raw SQL, and no match leads
			// to an insert of the whole object.
			List<PlaceDTO> placeDTOs = SqliteOpretionTool.queryByWhere2(
					YuMiTouShouApplication.getInstance().applicationContext,
					"place_name", dto.place_name, PlaceDTO.class);
			if (placeDTOs != null && placeDTOs.size() > 0) {
				// Every value is escaped before it is joined into the SQL text. For example,
				// O'Neil becomes O''Neil, and a null field is written as the text null.
				String sql = "UPDATE placedto SET manage_rate ='"
						+ escapeSql(dto.manage_rate) + "' ,image_path='" + escapeSql(dto.image_path)
						+ "',message='" + escapeSql(dto.message) + "',guid='" + escapeSql(dto.guid)
						+ "',trusteeship='" + escapeSql(dto.trusteeship)
						+ "' WHERE placedto.place_name = '" + escapeSql(dto.place_name)
						+ "'";
				// getSumByCloum is the call that runs this UPDATE statement.
				QueryBySqlUtil.getSumByCloum(
						sql,
						YuMiTouShouApplication.getInstance().applicationContext,
						PlaceDTO.class);
			} else {

				SqliteOpretionTool
						.inserData2(
								YuMiTouShouApplication.getInstance().applicationContext,
								dto, PlaceDTO.class);
			}
		}
	}

	/** 转义 SQL 字符串字面量中的单引号 */
	private static String escapeSql(Object value) {
		// Doubles each single quote, as SQL string literals require. String.valueOf turns a null
		// into "null".
		return String.valueOf(value).replace("'", "''");
	}

}
