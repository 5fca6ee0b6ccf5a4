/*
 * Lists the SaveOneDTO records whose place equals the intent extra palacename, reloading them on
 * every resume while reporting resume and pause to MobclickAgent. A tap opens
 * TouziItemDetailActivity with the record and the isFromPlaceActivity flag, then closes this
 * screen. A long press offers deletion: linked Cong rows first, then CalAccuralDTO children, then
 * the SaveOneDTO itself, after which the list is reloaded and a DeleteDTO holding the guid is
 * inserted.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.yumitoushou.adpter.FinalPlaceListAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.DeleteDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.DataOprCallback;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PlaceListsActivity extends Activity implements View.OnClickListener {

	private ListView mListView;
	/**
	 * initData replaces this reference with each query result, and the click handlers read the
	 * field, so they see the latest list.
	 */
	private List<SaveOneDTO> saveLists = new ArrayList<SaveOneDTO>();
	private FinalPlaceListAdapter mAdapter;

	private LinearLayout ll_back;

	private TextView tv_placename;
	private String palceName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_placelist);
		palceName = getIntent().getStringExtra("palacename");
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		initData();
		// The onResume and onPause calls to MobclickAgent are paired so each visible period is
		// reported.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void initData() {
		// Runs after onCreate has built mAdapter, so the callback can hand it the rows.
		SqliteOpretionTool.queryByWhere(YuMiTouShouApplication.getInstance().applicationContext, "place",
				palceName, SaveOneDTO.class, new DataOprCallback(this) {

					@SuppressWarnings("unchecked")
					@Override
					public void searchSuccess(List cur) {
						saveLists = cur;
						mAdapter.refreshDatas(saveLists);
					}
				});

	}

	private void initView() {
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		tv_placename = (TextView) findViewById(R.id.tv_placename);
		if (palceName.length() > 0) {
			tv_placename.setText(palceName);
		}

		mListView = (ListView) findViewById(R.id.listview);
		mAdapter = new FinalPlaceListAdapter(this, saveLists);
		mListView.setAdapter(mAdapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes saveLists directly, since no header or footer is added.
				SaveOneDTO saveonedto = saveLists.get(position);
				Intent itemDetailIntent = new Intent(PlaceListsActivity.this, TouziItemDetailActivity.class);
				itemDetailIntent.putExtra("saveonedto", saveonedto);
				itemDetailIntent.putExtra("isFromPlaceActivity", true);
				startActivity(itemDetailIntent);
				// This screen closes after opening the detail, so going back skips it.
				finish();
			}
		});
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long ids) {
				String[] items = { "删除" };
				// The id is taken when the dialog opens; both deletes below use it.
				final int id = saveLists.get(position).id;
				new AlertDialog.Builder(PlaceListsActivity.this).setTitle("请选择操作")
						.setItems(items, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

								handleCongCalDelete(saveLists.get(position));

								// The children are removed by save_dto_id, and only in that
								// callback is the parent SaveOneDTO removed by id.
								SqliteOpretionTool.deleteByWhere(YuMiTouShouApplication.getInstance().applicationContext,
										"save_dto_id", id, CalAccuralDTO.class,
										new DataOprCallback(PlaceListsActivity.this.getApplicationContext()) {
											@Override
											public void finish() {
												SqliteOpretionTool.deleteByWhere(
														YuMiTouShouApplication.getInstance().applicationContext, "id",
														id, SaveOneDTO.class,
														new DataOprCallback(PlaceListsActivity.this.getApplicationContext()) {
															@Override
															public void finish() {
																// Calls initData, then reads the guid at position in
																// saveLists to build the DeleteDTO.
																initData();
																DeleteDTO dt = new DeleteDTO();
																dt.guid = saveLists.get(position).getGuid();
																Log.e("", "guid->" + dt.guid);
																SqliteOpretionTool.inserData2(PlaceListsActivity.this.getApplicationContext(),
																		dt, DeleteDTO.class);
															}
														});

											}
										});

							}
						}).show();

				return true;
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * 删除关联的CalAccuralCongDTO和SaveOneCongDTO记录
	 * 
	 * @param save_dto
	 */
	private void handleCongCalDelete(SaveOneDTO save_dto) {
		// The id is numeric and is put into the literal as it is; only the guid is escaped.
		String selectIdFromCal = "DELETE from  CalAccuralCongDTO WHERE save_dto_id = '" + save_dto.getId() + "'";
		QueryBySqlUtil.getSumByCloum(selectIdFromCal, PlaceListsActivity.this, CalAccuralCongDTO.class);

		String deleteSaveCong = "DELETE from SaveOneCongDTO WHERE guid = '" + escapeSql(save_dto.getGuid()) + "'";
		QueryBySqlUtil.getSumByCloum(deleteSaveCong, PlaceListsActivity.this, SaveOneCongDTO.class);
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles single quotes; for example, a'b becomes a''b. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
}
