/*
 * Lets the user choose entries from a string array in two groups, whose ids are kept in dto1 (up
 * to three) and dto2 (up to four). Both DTOs are loaded from ShareHomeUtil under save1 and save2
 * before the list is built. Each tap edits one DTO's id list, then list1Copy2List and
 * list2Copy2List copy those ids back into the select flags that the adapter draws. Leaving through
 * the back row or the back key writes both DTOs back.
 */
package com.pelmebex.yumitoushou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmebex.yumitoushou.adpter.HomeSetAdapter;
import com.pelmebex.yumitoushou.entity.HomeSetDTO;
import com.pelmebex.yumitoushou.entity.HomeSettingDTO;
import com.pelmebex.yumitoushou.utils.ShareHomeUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeSettingActivity extends Activity implements View.OnClickListener{

	HomeSetAdapter adapter;
	List<HomeSetDTO> list;
	LinearLayout ll_back;
	ListView listView;
	HomeSettingDTO dto1,dto2;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_setting);
		getSave();
		list = new ArrayList<HomeSetDTO>();
		initView();
		adapter = new HomeSetAdapter(this, list);
		listView.setAdapter(adapter);
		initData();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@SuppressLint("UseValueOf")
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions 1-8 map to list indices 0-7 (ids 10-17); for example, position 5 gives
				// index 4 and id 14. Group one only adds: a chosen id stays until three newer
				// choices push it out, oldest first.
				if(position>=1&&position<=8){
					Integer own = new Integer(list.get(position - 1).getId());
					if(!dto1.list.contains(own)){
						if(dto1.list.size()==3){
							dto1.list.remove(0);
						}
						dto1.list.add(new Integer(list.get(position-1).getId()));
						
					}
				}else if(position>=10&&position<=18){
					// Positions 0 and 9 change nothing; positions 10-18 map to index position-2,
					// so position 12 gives index 10 and id 20. Group two toggles, and when it is
					// full at four the oldest id is evicted. Because own is an Integer,
					// remove(own) deletes by value, whereas remove(0) deletes by index.
					Integer own = new Integer(list.get(position - 2).getId());
					if(dto2.list.contains(own)){
						dto2.list.remove(own);
					}else{
						if(dto2.list.size()==4){
							dto2.list.remove(0);
						}
						dto2.list.add(new Integer(list.get(position-2).getId()));
					}
				}
				// The selection flags are rebuilt from both DTOs after every tap, and then the
				// adapter redraws.
				list1Copy2List();
				list2Copy2List();
				adapter.notifyDataSetChanged();
			}
		});
	}
	//将三个元素拷贝至list中进行对比
	private void list1Copy2List(){
		// Clears the first eight flags, then sets each flag whose id appears in dto1, so the flags
		// match dto1.
		for (int i = 0; i < 8; i++) {
			list.get(i).setSelect(false);
		}
		for (Integer integer : dto1.list) {
			for (int i = 0; i < 8; i++) {
				if(integer==list.get(i).getId()){
					list.get(i).setSelect(true);
				}
			}
		}
	}
	private void list2Copy2List(){
		// Does the same for entries from index 8 onward, checked against dto2.
		for (int i = 8; i < list.size(); i++) {
			list.get(i).setSelect(false);
		}
		for (Integer integer : dto2.list) {
			for (int i = 8; i < list.size(); i++) {
				if(integer==list.get(i).getId()){
					list.get(i).setSelect(true);
				}
			}
		}
	}
	@SuppressLint("UseValueOf")
	private void initData() {
		// isHave means a first group was already saved; only when none exists are the first three
		// entries (ids 10, 11, 12) seeded into dto1 as defaults.
		boolean isHave = false;
		if(dto1.list.size()>0)
			isHave = true;
		String[] Array = getResources().getStringArray(R.array.set_select);
		for (int i = 0; i < Array.length; i++) {
			HomeSetDTO dto = new HomeSetDTO(Array[i]);
			if(i>=0&&i<=2){
				dto.setSelect(true);
				if(!isHave)
					dto1.list.add(new Integer(i+10));
			}
			dto.setId(i+10);
			list.add(dto);
		}
		// With a saved or seeded first group the flags are synced again, so saved choices replace
		// the default marks on the first three entries.
		if(dto1.list.size()>0){
			list1Copy2List();
			list2Copy2List();
		}
		adapter.notifyDataSetChanged();
	}

	private void initView() {
		listView = (ListView) findViewById(R.id.home_set_list_view);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
	}
	void getSave(){
		// Must run before initData, which reads dto1.
		dto1 = new ShareHomeUtil().getSaveDTO("save1");
		dto2 = new ShareHomeUtil().getSaveDTO("save2");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			// Both groups are saved on each exit path: the back row here and the back key below.
			new ShareHomeUtil().setSaveDTO("save1", dto1);
			new ShareHomeUtil().setSaveDTO("save2", dto2);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		new ShareHomeUtil().setSaveDTO("save1", dto1);
		new ShareHomeUtil().setSaveDTO("save2", dto2);
		finish();
	}
	

}
