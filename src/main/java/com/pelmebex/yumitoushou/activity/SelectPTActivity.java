/*
 * Lets the user pick a place from a list grouped and sorted by the pinyin initial of each name,
 * and returns the chosen name to the calling activity. Each onResume reloads every PlaceDTO from
 * the local database through requestData, which converts the records to PlaceModel rows, sorts
 * them and then signals handler. The handler builds the adapter and pinned header on the first
 * load and passes the new list to that adapter on later loads. placeList is shared by the loader,
 * the handler and the item-click listener, so a click indexes the most recently loaded sorted
 * list.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.adpter.PlacePinnedAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.entity.PlaceModel;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.utils.PinyinComparator;
import com.pelmebex.yumitoushou.utils.PinyingUtil;
import com.pelmebex.yumitoushou.view.PinnedHeaderListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectPTActivity extends Activity implements View.OnClickListener {

	private PinnedHeaderListView place_pinnedheader_lv;
	private PlacePinnedAdapter adapter;
	/**
	 * Replaced with a new list on every load; the adapter receives it through its constructor or
	 * through updateListView.
	 */
	List<PlaceModel> placeList;
	private LinearLayout ll_back;
	/**
	 * Created in a field initializer, so it is bound to the looper of the thread that constructs
	 * the activity; both the posted load and the refresh message run on that thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 10086:
				// The first load creates the adapter and registers it as the list's scroll
				// listener as well as its data source.
				if (adapter == null) {
					adapter = new PlacePinnedAdapter(placeList,
							YuMiTouShouApplication.getInstance().applicationContext);
					place_pinnedheader_lv.setAdapter(adapter);
					place_pinnedheader_lv.setOnScrollListener(adapter);
					place_pinnedheader_lv.setPinnedHeaderView(LayoutInflater
							.from(YuMiTouShouApplication.getInstance().applicationContext).inflate(
									R.layout.place_pinned_listview_head,
									place_pinnedheader_lv, false));

				} else if (adapter != null) {
					// Later loads inflate a fresh header view before handing the new list to the
					// existing adapter.
					place_pinnedheader_lv.setPinnedHeaderView(LayoutInflater
							.from(YuMiTouShouApplication.getInstance().applicationContext).inflate(
									R.layout.place_pinned_listview_head,
									place_pinnedheader_lv, false));
					adapter.updateListView(placeList);
				}
				break;

			default:
				break;
			}
		};
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectpt);
		initView();
	}

	protected void onResume() {
		super.onResume();
		requestData();
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void requestData() {
		// Posting defers the query until onResume has returned; the runnable still runs on the
		// handler's thread and ends by sending the refresh message.
		handler.post(new Runnable() {

			@Override
			public void run() {
				placeList = new ArrayList<PlaceModel>();
				List<PlaceDTO> list1 = new ArrayList<PlaceDTO>();
				list1 = (List<PlaceDTO>) SqliteOpretionTool.queryAll2(
						getApplicationContext(), PlaceDTO.class);
				for (int i = 0; i < list1.size(); i++) {
					PlaceModel palcemodel = new PlaceModel();
					String name = list1.get(i).place_name;
					// The sort key comes from the first character of place_name passed through
					// getHeadByString, stringArrayToString and getAlpha; place_name must be
					// non-empty, because substring(0, 1) throws on an empty string.
					String pystr = PinyingUtil.getAlpha(PinyingUtil
							.stringArrayToString(PinyingUtil
									.getHeadByString(list1.get(i).place_name
											.substring(0, 1))));
					palcemodel.setSortLetters(pystr);
					palcemodel.setHeadpath(list1.get(i).image_path);
					palcemodel.setId(list1.get(i).id);
					palcemodel.setName(name);
					
					palcemodel.setManagePayDisc(list1.get(i).discrible);
					palcemodel.setManagePay((list1.get(i).manage_rate));
					palcemodel.setAdd(list1.get(i).isAdd);
					placeList.add(palcemodel);
				}
				// Sorting before the message is sent gives the adapter the same order as
				// placeList, and the click listener relies on that.
				Collections.sort(placeList, new PinyinComparator());
				handler.sendEmptyMessage(10086);
			}
		});
	}

	private void initView() {
		place_pinnedheader_lv = (PinnedHeaderListView) this
				.findViewById(R.id.place_pinnedheader_lv);
		
		place_pinnedheader_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(SelectPTActivity.this,
						SaveOneActivity.class);
				// position is looked up in placeList, so it must match the adapter's row order;
				// the caller receives the name under the extra key selectPlace together with
				// RESULT_OK.
				String selectStr = placeList.get(position).getName();
				intent.putExtra("selectPlace", selectStr);
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		ll_back = (LinearLayout) this.findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
	}

	public void onClick(View v) {
		 switch(v.getId())
		 {
		 case R.id.ll_back: 
			 finish();
			 break;
		 }
	}
	

}
