/*
 * Screen that lists the user's cloud backups, restores one on tap, deletes one on long-press and
 * uploads a new one from the "new" button. The backup list is fetched again on every resume into
 * `list`, which the adapter displays and the click listeners read by position. Network callbacks
 * only post codes to `handler`, which drives the progress dialog and the toasts. A restore
 * downloads the backup, parses it into a `DownDataResponse` and, on a background task, runs
 * `OPOtherData` first and then `OPData`. `OPData` clears the bill tables and chains delete, prune,
 * restore and re-upload steps through callbacks.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.j256.ormlite.misc.TransactionManager;
import com.loopj.android.http.RequestParams;
import com.pelmebex.yumitoushou.adpter.CloudeDataAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.CloudeDTO;
import com.pelmebex.yumitoushou.entity.CustomizeDTO;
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
import com.pelmebex.yumitoushou.utils.DownLoadUtil;
import com.pelmebex.yumitoushou.utils.GsonUtils;
import com.pelmebex.yumitoushou.utils.LoginUtil;
import com.pelmebex.yumitoushou.utils.RestorDataUtil;
import com.pelmebex.yumitoushou.utils.ShareHomeUtil;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.view.CustomProgressDialog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云备份界面
 */
public class New_QuanJuBenFiActivity extends Activity implements View.OnClickListener {
    /**
     * `ll_back` closes the screen and `ll_xinjian` starts an upload; both route to `onClick`
     * through this activity.
     */
    private LinearLayout ll_back, ll_xinjian;
    private ListView listView;
    /**
     * Backing data for the adapter and the same instance passed to it. It is cleared and refilled
     * by `getBackupList`, appended to by `upData`, and read by position in the click listeners.
     * Each change is followed by `notifyDataSetChanged` so the ListView matches it.
     */
    List<CloudeDTO> list = new ArrayList<CloudeDTO>();
    CloudeDataAdapter adapter;
    /**
     * Codes for `msg.what` in `handler`; each network callback maps its event to one of these
     * instead of touching views itself.
     */
    static final int show_dialog = 1, dismiss_dialog = 2, show_pro = 3, restor_suc = 4, fail_internet = 5, shanchu_suc = 6;
    /**
     * The dialog is created in `initViews`, and `progressBar`/`proTv` are looked up inside it.
     * They must exist before any request can post `show_pro`.
     */
    CustomProgressDialog cuProDialog;
    ProgressBar progressBar;
    TextView proTv;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it binds to the main looper. `handleMessage` then runs on the UI thread even when a callback
     * posts from elsewhere.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case show_dialog:
                    cuProDialog.show();
                    break;
                case dismiss_dialog:
                    cuProDialog.dismiss();
                    break;
                case show_pro:
                    // Progress arrives in `arg1`. Values up to 100 move the bar and the label,
                    // e.g. 42 gives "42%". Larger values leave the bar where it was and only pin
                    // the label to "100%".
                    int pro = msg.arg1;
                    if (pro <= 100) {
                        progressBar.setProgress(pro);
                        proTv.setText(pro + "%");
                    } else {
                        proTv.setText("100%");
                    }
                    break;
                case restor_suc:
                    ToastUtil.showMessage(New_QuanJuBenFiActivity.this, "数据恢复成功", false);
                    break;
                // The failure callbacks send only this code, not `dismiss_dialog`, so the dialog
                // is closed here before the error toast.
                case fail_internet:
                    cuProDialog.dismiss();
                    ToastUtil.showMessage(New_QuanJuBenFiActivity.this, "抱歉出错了，请检查网络稍后重试~", false);
                    break;
                case shanchu_suc:
                    ToastUtil.showMessage(New_QuanJuBenFiActivity.this, "数据删除成功", false);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `initViews` must run before the adapter is attached, because `listView` is only assigned
        // there.
        setContentView(R.layout.activity_quanjubeifen);
        initViews();
        // The adapter holds the same `list` object that the callbacks mutate, so notifying it is
        // enough to refresh the rows.
        adapter = new CloudeDataAdapter(list, New_QuanJuBenFiActivity.this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The URL is read from the list when the item is tapped, not when the user
                // confirms.
                final String url = list.get(position).getUrl();
                new AlertDialog.Builder(New_QuanJuBenFiActivity.this).setTitle("数据恢复").setMessage("确认恢复数据吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                         // Restoring replaces local data with the chosen backup, hence the
                         // confirmation dialog first.
                         dowCloudData(url);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();

            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Same pattern as a tap, but a confirmed long-press deletes the backup on the
                // server instead of restoring it.
                final String url = list.get(position).getUrl();
                new AlertDialog.Builder(New_QuanJuBenFiActivity.this).setTitle("数据恢复").setMessage("确认删除数据吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deletData(url);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
                // Returning true consumes the long-press, so the tap listener does not also open
                // the restore dialog.
                return true;
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and each time the screen returns to the foreground, so the list
        // reflects deletions or uploads made meanwhile.
        getBackupList();
    }

    private void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listview);
        cuProDialog = new CustomProgressDialog(this);
        // Both views are looked up in the progress dialog's own view, not the activity layout,
        // which is why they depend on `cuProDialog`.
        progressBar = (ProgressBar) cuProDialog.getmDialog().findViewById(R.id.custom_pro_bar);
        proTv = (TextView) cuProDialog.getmDialog().findViewById(R.id.pro_tv);
        ll_xinjian = (LinearLayout) findViewById(R.id.ll_xinjian);
        ll_xinjian.setOnClickListener(this);
    }

    private void dowCloudData(String url) {
        // Callback order: `onStart` shows the dialog, `onProgess` updates the percentage, and
        // `onSuccess` closes it and parses the body. If parsing yields null, nothing is restored
        // and no message is shown.
        AHttpClient.DownLoadFileMethod(url, new ResponseHandler(this, false) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                handler.sendEmptyMessage(dismiss_dialog);
                final DownDataResponse serveResponse = GsonUtils.string2Obj(response, DownDataResponse.class);
                if (serveResponse != null) {
                    // The restore does many database deletes and inserts, so it runs in
                    // `doInBackground` off the main thread. The pre- and post-execute hooks add
                    // nothing beyond the base class.
                    AsyncTask<Void, Void, Void> asyTask = new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        protected Void doInBackground(Void... params) {
                            CloudDataRestore(serveResponse);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);
                        }
                    };
                    asyTask.execute();
                }
            }

            @Override
            public void onProgess(int progress) {
                super.onProgess(progress);
                Message msg = new Message();
                msg.what = show_pro;
                msg.arg1 = progress;
                handler.sendMessage(msg);
            }

            @Override
            public void onStart() {
                super.onStart();
                handler.sendEmptyMessage(show_dialog);
            }

            @Override
            public void onFailure(Throwable e, String response) {
                super.onFailure(e, response);
                handler.sendEmptyMessage(fail_internet);
            }
        });

    }

    /**
     * Settings, places, models and fund flows are written first inside one transaction; the bill
     * and account tables are handled afterwards.
     */
    private void CloudDataRestore(final DownDataResponse serveResponse) {
        // 恢复其他的数据
        OPOtherData(serveResponse);
        //恢复账单数据
        OPData(serveResponse);
    }

    /**
     * 上传数据文件
     * */
    public void upData() {
        // `onSuccess` appends the `CloudeDTO` parsed from the server reply to the list directly
        // instead of fetching the whole list again. A null parse leaves the list unchanged.
        AHttpClient.upLoadFileMethodAll(this, false, new ResponseHandler(this, false) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                handler.sendEmptyMessage(dismiss_dialog);
                CloudeDTO cloudeDTO = GsonUtils.string2Obj(response, CloudeDTO.class);
                if (cloudeDTO != null) {
                    list.add(cloudeDTO);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                handler.sendEmptyMessage(show_dialog);
            }

            @Override
            public void onFailure(Throwable e, String response) {
                super.onFailure(e, response);
                handler.sendEmptyMessage(fail_internet);
            }

            @Override
            public void onProgess(int progress) {
                super.onProgess(progress);
                // Upload progress is logged as well as shown in the dialog.
                Log.e("New_QuanJuBenFiActivity", "进度" + progress);
                Message msg = new Message();
                msg.what = show_pro;
                msg.arg1 = progress;
                handler.sendMessage(msg);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_xinjian:
                upData();
                break;
            default:
                break;
        }
    }

    /**
     * 获取所有的备份数据
     */
    private void getBackupList() {
        // Clearing first means the list appears empty while the request is in flight, and it stays
        // empty if the request fails.
        list.clear();
        adapter.notifyDataSetChanged();
        final String url = "https://api.cloud-books.example/v2/Sync/backuplist";
        AHttpClient.get(url, null, new ResponseHandler(this, false) {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The body must be a JSON array of objects, each with "name", "url" and "time". A
                // missing key throws `JSONException`, which is caught and only printed.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONArray arr = new JSONArray(response);
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject temp = (JSONObject) arr.get(i);
                            String name = temp.getString("name");
                            // This `url` shadows the endpoint `url` of the enclosing method; it is
                            // the per-backup address later used to restore or delete.
                            String url = temp.getString("url");
                            String time = temp.getString("time");
                            CloudeDTO cloudeDTO = new CloudeDTO(name, url, time);
                            list.add(cloudeDTO);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Throwable e, String response) {
                super.onFailure(e, response);
                handler.sendEmptyMessage(fail_internet);

            }
        }, this);
    }

    //处理账单和账户数据
    private void OPData(DownDataResponse serveResponse) {
        // Four raw DELETE statements empty the bill, accrual and their "cong" tables through
        // `getSumByCloum`. These run outside the transaction used in `OPOtherData`.
        final String sqlSaveDelete = "DELETE from saveonedto";
        QueryBySqlUtil.getSumByCloum(sqlSaveDelete, YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
        final String sqlCalDelete = "DELETE from calaccuraldto";
        QueryBySqlUtil.getSumByCloum(sqlCalDelete, YuMiTouShouApplication.getInstance().applicationContext, CalAccuralDTO.class);
        final String sql = "DELETE FROM saveonecongdto";
        QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext, SaveOneCongDTO.class);
        final String sql2 = "DELETE FROM calaccuralcongdto";
        QueryBySqlUtil.getSumByCloum(sql2, YuMiTouShouApplication.getInstance().applicationContext, CalAccuralCongDTO.class);
        // Every later step runs only inside `downSuc`. `downFail` is empty, so a failure here
        // shows no message and the tables cleared above stay empty.
        new LoginUtil().deleteAllData(serveResponse, this, new DownLoadUtil.downLoadSucListner() {
            @Override
            public void downSuc(CustomProgressDialog cuProDialog) {
                // Accrual rows pointing at bills with a null `place` are removed first, because
                // the subquery needs those bill rows still present. Then the bills themselves are
                // deleted.
                final String sql = "DELETE FROM calaccuraldto   WHERE  calaccuraldto.save_dto_id in( SELECT id FROM saveonedto WHERE saveonedto.place ISNULL )";
                QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext, CalAccuralDTO.class);
                final String saSql = "DELETE from saveonedto WHERE place ISNULL";
                QueryBySqlUtil.getSumByCloum(saSql, YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
                new RestorDataUtil().restorAll(New_QuanJuBenFiActivity.this, new RestorDataUtil.restorListener() {
                    @Override
                    public void restoreSuc() {
                        // Once `restorAll` reports success, data is uploaded with mode 1. Only
                        // when that upload succeeds does `deleteAllTable` clear the local
                        // database.
                        AHttpClient.upLoadFileMethod(New_QuanJuBenFiActivity.this, false , 1, new ResponseHandler(New_QuanJuBenFiActivity.this, false) {
                            @Override
                            public void onSuccess(String response) {
                                super.onSuccess(response);
                                // 上传成功后清空数据库
                                QueryBySqlUtil.deleteAllTable(New_QuanJuBenFiActivity.this);
                            }
                        });

                    }


                });
                // Sent as soon as `restorAll` has been started, not from `restoreSuc`, so the
                // success toast does not wait for the restore or upload to finish.
                handler.sendEmptyMessage(restor_suc);
                Log.e("", "恢复数据成功");
            }

            @Override
            public void downFail(CustomProgressDialog cuProDialog) {

            }
        });
    }

    private void OPOtherData(final DownDataResponse downDataResponse) {
        try {
            // Every write in `call()` runs in one ORMLite transaction on the app helper's
            // connection source, which is rolled back if the callable throws. A `SQLException` is
            // only printed.
            TransactionManager.callInTransaction(SqliteOpretionTool.getHelper(YuMiTouShouApplication.getInstance().applicationContext).getConnectionSource(),
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            if (downDataResponse != null) {
                                List<PlaceDTO> placeDTOs = downDataResponse.getPlatform();
                                // The place table is replaced only when the backup carries at
                                // least one place; a null or empty list keeps the existing rows.
                                if (placeDTOs != null && placeDTOs.size() > 0) {
                                    String sql = "delete from placeDTO";
                                    QueryBySqlUtil.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext, PlaceDTO.class);
                                    for (PlaceDTO placeDTO : placeDTOs) {
                                        SqliteOpretionTool.inserData2(YuMiTouShouApplication.getInstance().applicationContext, placeDTO, PlaceDTO.class);
                                    }
                                }
                                // Home layout, models, custom place names and fund flows are all
                                // nested under this check, so a backup without `customize`
                                // restores none of them.
                                CustomizeDTO customizeDTO = downDataResponse.getCustomize();
                                if (customizeDTO != null) {
                                    // The top and bottom layouts are saved under "save1" and
                                    // "save2" even when the backup list is null, in which case a
                                    // DTO without a list is stored.
                                    HomeSettingDTO topDto = new HomeSettingDTO();
                                    List<Integer> topList = customizeDTO.getHomeList_top();
                                    if (topList != null) {
                                        topDto.setList(topList);
                                    }
                                    new ShareHomeUtil().setSaveDTO("save1", topDto);

                                    HomeSettingDTO bottomDto = new HomeSettingDTO();
                                    List<Integer> bottomList = customizeDTO.getHomeList_bottom();
                                    if (bottomList != null) {
                                        bottomDto.setList(bottomList);
                                    }
                                    new ShareHomeUtil().setSaveDTO("save2", bottomDto);
                                    List<ModelDTO> modelDTOs = customizeDTO.getModelDTOs();
                                    if (modelDTOs != null) {
                                        // A non-null model list, even an empty one, wipes the
                                        // table before inserting, so an empty list leaves no
                                        // models.
                                        final String modelSql = "delete from ModelDTO";
                                        QueryBySqlUtil.getSumByCloum(modelSql, New_QuanJuBenFiActivity.this, ModelDTO.class);
                                        for (ModelDTO modelDTO : modelDTOs) {
                                            SqliteOpretionTool.inserData2(YuMiTouShouApplication.getInstance().applicationContext, modelDTO, ModelDTO.class);
                                        }
                                    }
                                    // Runs after the place table has been rewritten, so the
                                    // `ofen_used` flag is set on the freshly inserted rows whose
                                    // `place_name` matches each saved name.
                                    List<String> cusPlaces = customizeDTO.getCustomPlaceNames();
                                    if (cusPlaces != null) {
                                        for (String name : cusPlaces) {
                                            SqliteOpretionTool.updateOneByWhere2(YuMiTouShouApplication.getInstance().applicationContext, "place_name", name, "ofen_used", true, PlaceDTO.class);
                                        }
                                    }
                                    List<FundFlowDTO> listFo = downDataResponse.getFundflow();
                                    if (listFo != null) {
                                        // As with models, a non-null fund-flow list clears the
                                        // table before its entries are inserted one by one.
                                        final String fundSql = "delete from FundFlowDTO";
                                        QueryBySqlUtil.getSumByCloum(fundSql, New_QuanJuBenFiActivity.this, ModelDTO.class);
                                        for (FundFlowDTO flowDTO : listFo) {
                                            SqliteOpretionTool.inserData2(YuMiTouShouApplication.getInstance().applicationContext, flowDTO, FundFlowDTO.class);
                                        }
                                    }
                                }
                            }
                            return null;
                        }
                    }
            );
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    //删除数据
    private void deletData(String urlpath) {
        // The server identifies the backup by its own URL, sent as the "url" form field.
        RequestParams params = new RequestParams();
        params.put("url", urlpath);
        final String url = "https://api.cloud-books.example/v2/Sync/backupdelete";
        AHttpClient.post(url, params, new ResponseHandler(this, false) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // After a successful delete, the toast is shown and the list is fetched again, so
                // the removed entry disappears. On failure only the base handler runs.
                handler.sendEmptyMessage(shanchu_suc);
                getBackupList();
            }

            @Override
            public void onFailure(Throwable e, String response) {
                super.onFailure(e, response);
            }
        }, this);
    }


}
