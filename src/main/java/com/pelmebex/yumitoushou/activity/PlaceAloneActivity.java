/*
 * Shows the investment records saved for one place, using the intent extras placeName, huing and
 * all, with totals for principal, return and record count. Each onResume calls getData, which
 * builds one of three SQL queries and parses each row into a PlaceAloneDTO in the list shared with
 * the adapter. It then refreshes the list and, through setAllValue and getPlaceIngRealAll, the
 * totals bar. A tap opens TouBiaoXiangXiActivity with the row id. A long press offers deletion,
 * which removes the linked Cong rows, then the CalAccuralDTO children, then the SaveOneDTO parent,
 * records the guid as a DeleteDTO and reloads.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.adpter.PlaceAloneGroupAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.DeleteDTO;
import com.pelmebex.yumitoushou.entity.PlaceAloneDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.DataOprCallback;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.view.PinnedHeaderListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PlaceAloneActivity extends Activity implements View.OnClickListener {

	PlaceAloneGroupAdapter adapter;
	LinearLayout ll_back;
	/**
	 * The adapter holds this same list object, so getData clears and refills it in place and
	 * notifyDataSetChanged is enough to show new rows.
	 */
	List<PlaceAloneDTO> list = new ArrayList<PlaceAloneDTO>();
	LinearLayout nodataLinear;

	TextView value1;
	TextView value2;
	TextView value3;

	TextView titl1;
	TextView title2;
	TextView title3;

	LinearLayout bottom_all_lin;
	TextView tv_placename;
	String placeName = "";

	PinnedHeaderListView listView;
	/**
	 * Totals rebuilt by getData: investPrinAll sums each row's investValue and investCountAll
	 * counts rows, while investRealAll comes from one aggregate query in getPlaceIngRealAll.
	 */
	double investPrinAll;
	double investRealAll;
	int investCountAll;

	/**
	 * When all is false, huing true selects records that still have a CalAccuralDTO child in state
	 * 0 or -1, and huing false selects records with no such child.
	 */
	boolean huing;

	/**
	 * When true, huing is ignored and every record at the place that has any CalAccuralDTO row is
	 * shown.
	 */
	boolean all;

	private View pinned_headView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_place_alone);
		huing = getIntent().getBooleanExtra("huing", false);
		placeName = getIntent().getStringExtra("placeName");
		all = getIntent().getBooleanExtra("all", false);
		// initView must run first because it assigns listView and pinned_headView, which the
		// following lines use, and it adds the footer before setAdapter.
		initView();
		adapter = new PlaceAloneGroupAdapter(list, this);
		listView.setAdapter(adapter);

		// The adapter is registered for the list's scroll events as well as supplying its rows.
		listView.setOnScrollListener(adapter);
		listView.setPinnedHeaderView(pinned_headView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The footer added in initView takes the position just past the data, so position
				// equal to list.size() is ignored.
				if (position < list.size()) {
					Intent in = new Intent(PlaceAloneActivity.this,
							TouBiaoXiangXiActivity.class);
					in.putExtra("id", list.get(position).getId());
					startActivity(in);
				}

			}
		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 长按删除
				deleteItem(position);
				// Returning true consumes the long press so a normal item click is not also
				// delivered.
				return true;
			}
		});
	}

	private void initView() {
		listView = (PinnedHeaderListView) findViewById(R.id.listview1);
		tv_placename = (TextView) findViewById(R.id.tv_placename);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		nodataLinear = (LinearLayout) findViewById(R.id.nodataLinear);

		value1 = (TextView) findViewById(R.id.fir_value);
		value2 = (TextView) findViewById(R.id.sec_value);
		value3 = (TextView) findViewById(R.id.thir_value);

		titl1 = (TextView) findViewById(R.id.fir_title);
		title2 = (TextView) findViewById(R.id.sec_title);
		title3 = (TextView) findViewById(R.id.thir_title);

		titl1.setText("投资本金");
		title2.setText("投资收益");
		title3.setText("投资笔数");

		bottom_all_lin = (LinearLayout) findViewById(R.id.bottom_all_lin);
		bottom_all_lin.setOnClickListener(this);

		footerView = View.inflate(PlaceAloneActivity.this, R.layout.footer,
				null);
		listView.addFooterView(footerView);
		
		
		// Inflated against listView with attachToRoot false, so it gets list layout params without
		// being added as a child; onCreate passes it to setPinnedHeaderView.
		pinned_headView = LayoutInflater.from(YuMiTouShouApplication.getInstance().applicationContext).inflate(
				R.layout.place_pinned_listview_head, listView, false);
		
		// A null or empty extra leaves the title text from the layout.
		if (!TextUtils.isEmpty(placeName)) {
			tv_placename.setText(placeName);
		}

	}

	View footerView;

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume makes the list and totals match the database each time the
		// screen returns to the front.
		getData();
	}

	private void getData() {
		// Clearing the list and zeroing the totals keeps repeated calls from adding to earlier
		// results.
		list.clear();
		investPrinAll = 0;
		investRealAll = 0;
		investCountAll = 0;
		String sql = "";
		// Every query returns one row per SaveOneDTO at this place, newest saveTime first, with 13
		// columns: children in state 1, 2 or 3, all children, saveTime, place, invest_value
		// rounded to 2 places, start_time, back_type, new_rate, limit, limitType, the place's
		// image_path, id and guid. Only the parent filter differs between branches.
		if (!all) {
			if (huing) {
				// The HAVING keeps a parent when at least one of its children has state 0 or -1;
				// the distinct count is then 1, so it passes >0.
				sql = " SELECT  (SELECT count(CASE  WHEN state=1 Or state=2  Or state=3   THEN id ELSE  NULL END) from calaccuraldto WHERE save_dto_id = wancheng.id ),  (SELECT count(*) from calaccuraldto WHERE save_dto_id = wancheng.id),  saveTime ,place,round(invest_value,2),start_time,back_type,new_rate,\"limit\",limitType ,(SELECT image_path from placedto WHERE placedto.place_name = place )as imagePath ,id,guid from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state = -1) then  save_dto_id else null end)>0)) as wancheng WHERE place='"
						+ escapeSql(placeName) + "' Order By saveTime DESC";
			} else {
				// With =0 only parents whose children have no state 0 or -1 are kept.
				sql = "SELECT  (SELECT count(CASE  WHEN state=1 Or state=2  Or state=3   THEN id ELSE  NULL END) from calaccuraldto WHERE save_dto_id = wancheng.id ),  (SELECT count(*) from calaccuraldto WHERE save_dto_id = wancheng.id),  saveTime ,place,round(invest_value,2),start_time,back_type,new_rate,\"limit\",limitType ,(SELECT image_path from placedto WHERE placedto.place_name = place )as imagePath ,id,guid from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when (state=0 Or state = -1) then  save_dto_id else null end)=0)) as wancheng WHERE place='"
						+ escapeSql(placeName) + "' Order By saveTime DESC";
			}
		} else {
			// No HAVING here, so any parent with at least one calaccuraldto row is kept.
			sql = "SELECT  (SELECT count(CASE  WHEN state=1 Or state=2  Or state=3   THEN id ELSE  NULL END) from calaccuraldto WHERE save_dto_id = wancheng.id ),  (SELECT count(*) from calaccuraldto WHERE save_dto_id = wancheng.id),  saveTime ,place,round(invest_value,2),start_time,back_type,new_rate,\"limit\",limitType ,(SELECT image_path from placedto WHERE placedto.place_name = place )as imagePath ,id,guid from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id )) as wancheng WHERE place='"
					+ escapeSql(placeName) + "' Order By saveTime DESC";
		}

		try {
			List<String[]> result = QueryBySqlUtil.getSumByCloum(sql, this,
					SaveOneDTO.class).getResults();
			if (result != null && result.size() > 0) {
				for (String[] strings : result) {
					PlaceAloneDTO dto = new PlaceAloneDTO();
					// Each cell is parsed only when non-empty, so blank columns leave the DTO's
					// own default. Integer columns go through Integer.parseInt, which throws
					// NumberFormatException on text such as 2.5, and only SQLException is caught
					// below.
					if (!TextUtils.isEmpty(strings[0]))
						dto.setBackChildCount(Integer.parseInt(strings[0]));
					if (!TextUtils.isEmpty(strings[1]))
						dto.setAllChildCount(Integer.parseInt(strings[1]));
					if (!TextUtils.isEmpty(strings[2]))
						dto.setSaveTime(strings[2]);
					if (!TextUtils.isEmpty(strings[3]))
						dto.setPlaceName(strings[3]);
					if (!TextUtils.isEmpty(strings[4]))
						dto.setInvestValue(Double.parseDouble(strings[4]));

					if (!TextUtils.isEmpty(strings[5]))
						dto.setStartTime(strings[5]);

					if (!TextUtils.isEmpty(strings[6]))
						dto.setBackType(Integer.parseInt(strings[6]));
					if (!TextUtils.isEmpty(strings[7]))
						dto.setRate(Double.parseDouble(strings[7]));
					if (!TextUtils.isEmpty(strings[8]))
						dto.setLimit(Integer.parseInt(strings[8]));
					if (!TextUtils.isEmpty(strings[9]))
						dto.setLimitType(Integer.parseInt(strings[9]));
					if (!TextUtils.isEmpty(strings[10]))
						dto.setImagePath(strings[10]);
					if (!TextUtils.isEmpty(strings[11]))
						dto.setId(Integer.parseInt(strings[11]));
					if (!TextUtils.isEmpty(strings[12]))
						dto.setGuid(strings[12]);

					list.add(dto);
					// For example, rows with invest values 1000.00 and 500.50 give investPrinAll
					// 1500.5 and investCountAll 2.
					investPrinAll += dto.getInvestValue();
					investCountAll++;
				}

			}
			// The list is refreshed before the totals, and setAllValue runs the second query
			// itself.
			refreshListView();
			setAllValue();
		} catch (SQLException e) {
			// If the query fails, the list has already been cleared but the adapter is not
			// notified and the totals are not redrawn.
			e.printStackTrace();
		}

	}

	/**
	 * Holds the last query built by getPlaceIngRealAll.
	 */
	String realAllSql = "";

	/**
	 * Computes investRealAll with the same parent filter as getData; in the all branch, >=0 holds
	 * for every group, so any parent with a child row matches. The result adds bonus terms summed
	 * over the matching parents (invest_value*bid_prize/100 when bid_prize_back_type is 0,
	 * re_bid_prize*invest_value/100, extr_prize when extr_prize_back_type is 0, and damage_money
	 * minus transfer_pay) to the sum of real_get and per_prize over their joined CalAccuralDTO
	 * rows. For example, invest_value 1000 with bid_prize 2 and type 0 contributes 20.
	 */
	private void getPlaceIngRealAll() {
		if (all) {
			realAllSql = "select ((select ((IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL(sum((re_bid_prize*invest_value)/100),0)+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0))+(ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0))) as tjl_duliu from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>=0)) where place='"
					+ escapeSql(placeName)
					+ "') +sum(real_get)+sum(per_prize) ) as shouyi from"
					+ " (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>=0))  as A inner join "
					+ "(select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>=0)) as B "
					+ "ON a.save_dto_id=b.id where b.place='" + escapeSql(placeName)
					+ "'";

		} else if (huing) {
			realAllSql = "select ((select ((IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL(sum((re_bid_prize*invest_value)/100),0)+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0))+(ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0))) as tjl_duliu from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) where place='"
					+ escapeSql(placeName)
					+ "') +sum(real_get)+sum(per_prize) ) as shouyi from"
					+ " (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0))  as A inner join "
					+ "(select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)>0)) as B "
					+ "ON a.save_dto_id=b.id where b.place='" + escapeSql(placeName) + "'";
		} else {
			realAllSql = "select ((select ((IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL(sum((re_bid_prize*invest_value)/100),0)+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0))+(ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0))) as tjl_duliu from (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) where place='"
					+ escapeSql(placeName)
					+ "') +sum(real_get)+sum(per_prize) ) as shouyi from"
					+ " (select * from  calaccuraldto where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0))  as A inner join "
					+ "(select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) as B "
					+ "ON a.save_dto_id=b.id where b.place='" + escapeSql(placeName) + "'";
		}
		try {
			List<String[]> res = QueryBySqlUtil.getSumByCloum(realAllSql, this,
					SaveOneDTO.class).getResults();
			if (res != null && res.size() > 0) {
				// An empty first cell leaves investRealAll at the 0 that getData set.
				if (!TextUtils.isEmpty(res.get(0)[0])) {
					investRealAll = Double.parseDouble(res.get(0)[0]);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	private void setAllValue() {
		// Runs first because value2 displays investRealAll, which only this call fills in.
		getPlaceIngRealAll();
		value1.setText(YuMiTouShouApplication.getInstance().getMyformat()
				.format(investPrinAll));
		value2.setText(YuMiTouShouApplication.getInstance().getMyformat()
				.format(investRealAll));
		value3.setText(investCountAll + "");
	}

	private void refreshListView() {
		adapter.notifyDataSetChanged();
		// An empty result shows the no-data view and hides the totals bar; otherwise the reverse.
		if (list.size() > 0) {
			nodataLinear.setVisibility(View.GONE);
			bottom_all_lin.setVisibility(View.VISIBLE);
		} else {
			nodataLinear.setVisibility(View.VISIBLE);
			bottom_all_lin.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled; clicks on bottom_all_lin reach the default branch and
		// do nothing.
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * 删除投标
	 * 
	 * @param position
	 */
	private void deleteItem(final int position) {
		// Skips the footer position, as the tap handler does.
		if (position < list.size()) {
			String[] items = { "删除" };
			// The record id is captured when the dialog opens, and the delete chain below uses it.
			final int id = list.get(position).getId();
			new AlertDialog.Builder(this).setTitle("请选择操作")
					.setItems(items, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// The linked Cong rows are deleted first, by the record id and guid.
							handleCongCalDelete(list.get(position).getId(),
									list.get(position).getGuid());

							// The children are deleted by save_dto_id, and only in that callback
							// is the parent SaveOneDTO deleted, so the parent is removed after its
							// children.
							SqliteOpretionTool
									.deleteByWhere(
											YuMiTouShouApplication.getInstance().applicationContext,
											"save_dto_id", id,
											CalAccuralDTO.class,
											new DataOprCallback(
													PlaceAloneActivity.this.getApplicationContext()) {
												@Override
												public void finish() {
													SqliteOpretionTool
															.deleteByWhere(
																	YuMiTouShouApplication
																			.getInstance().applicationContext,
																	"id", id,
																	SaveOneDTO.class,
																	new DataOprCallback(
																			PlaceAloneActivity.this.getApplicationContext()) {
																		@Override
																		public void finish() {
																			DeleteDTO dt = new DeleteDTO();
																			// The guid is read from the list before getData
																			// clears it.
																			dt.guid = list.get(
																					position)
																					.getGuid();
																			Log.e("",
																					"guid->"
																							+ dt.guid);
																			SqliteOpretionTool
																					.inserData2(
																							PlaceAloneActivity.this.getApplicationContext(),
																							dt,
																							DeleteDTO.class);
																			// Reloading rebuilds the list and totals without the
																			// deleted record.
																			getData();
																		}
																	});

												}
											});

						}
					}).show();
		}
	}

	/**
	 * 删除关联的CalAccuralCongDTO和SaveOneCongDTO记录
	 * 
	 * @param save_id
	 * @param guid
	 */
	private void handleCongCalDelete(int save_id, String guid) {
		// save_id is an int, so it goes into the literal as it is; only the guid goes through
		// escapeSql.
		String selectIdFromCal = "DELETE from  CalAccuralCongDTO WHERE save_dto_id = '"
				+ save_id + "'";
		// getSumByCloum is used here only to run the DELETE statement, and its result is
		// discarded.
		QueryBySqlUtil.getSumByCloum(selectIdFromCal, PlaceAloneActivity.this,
				CalAccuralCongDTO.class);

		String deleteSaveCong = "DELETE from SaveOneCongDTO WHERE guid = '"
				+ escapeSql(guid) + "'";
		QueryBySqlUtil.getSumByCloum(deleteSaveCong, PlaceAloneActivity.this,
				SaveOneCongDTO.class);
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside its quoted literal; for example,
		// Tom's becomes Tom''s. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

}
