/*
 * Lists pending interest for one calendar month, kept in currentCalendar and changed by the
 * previous and next month buttons. refreshListByDate builds a "year-MM%" LIKE pattern and runs a
 * grouped raw query on calaccuraldto rows with state '0'. It fills the list shared with the
 * adapter with DaiShouLiXiDTO rows of date, summed real_get and count, and shows the empty view
 * when nothing matches. A drop-down popup jumps to the received-interest or pending-total screens,
 * and the flag field switches the triangle icon as the popup opens and closes. Tapping a row opens
 * HuiKuanJiHuaActivity when Tools.isToday returns -1 for its date.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.adpter.DaiHuiLXAdapter;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.DaiShouLiXiDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.Tools;
import com.pelmebex.yumitoushou.view.LoadingDialog3;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 代收利息
 */
public class DaiShouLiXiActivity extends Activity implements View.OnClickListener {
	TextView daiBt;
	PopupWindow pop;
	LinearLayout nodataImageView;
	ImageView imageView;
	/**
	 * The triangle icon's state, flipped by changeTrangle on popup clicks and by the popup's
	 * dismiss listener.
	 */
	boolean flag;
	RelativeLayout relear;
	
	RelativeLayout layout;
	ListView listView;
	/**
	 * The same list instance is given to the adapter, so refreshes clear and refill it in place
	 * and then call notifyDataSetChanged.
	 */
	List<DaiShouLiXiDTO> currentDaiLiXiList;
	DaiHuiLXAdapter adapter;
	LinearLayout btn_prev_month;
	LinearLayout btn_next_month;
	TextView tv_month;
	Calendar currentCalendar;
	LoadingDialog3 dialog3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daishoulixi);
		 dialog3=new LoadingDialog3(DaiShouLiXiActivity.this);
		listView = (ListView) findViewById(R.id.listView);
		layout = (RelativeLayout) findViewById(R.id.back_button_re);
		daiBt=(TextView) findViewById(R.id.daishoulixiBt);
		nodataImageView=(LinearLayout) findViewById(R.id.nodataLinear);
		imageView=(ImageView) findViewById(R.id.delta);
		relear=(RelativeLayout) findViewById(R.id.showPop);
		relear.setOnClickListener(this);
		layout.setOnClickListener(this);
		btn_prev_month=(LinearLayout) findViewById(R.id.btn_prev_month);
		btn_next_month=(LinearLayout) findViewById(R.id.btn_next_month);
		btn_prev_month.setOnClickListener(this);
		btn_next_month.setOnClickListener(this);
		tv_month=(TextView) findViewById(R.id.tv_month);
		setPop();
		currentDaiLiXiList=new ArrayList<DaiShouLiXiDTO>();
		adapter=new DaiHuiLXAdapter(currentDaiLiXiList, DaiShouLiXiActivity.this);
		listView.setAdapter(adapter);
		getCurrentDate();
		refreshListByDate();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Only rows for which Tools.isToday returns -1 open the plan screen with that
				// row's date; other taps do nothing.
				if(Tools.isToday(currentDaiLiXiList.get(position).getBackDate())==-1 ){
					Intent intent=new Intent(DaiShouLiXiActivity.this,HuiKuanJiHuaActivity.class);
					intent.putExtra("daichulidate", currentDaiLiXiList.get(position).getBackDate());
					startActivity(intent);
				}
				return;
			}
		});
	}
	private void getCurrentDate(){
		// A new GregorianCalendar starts at the current date and time.
		currentCalendar=new GregorianCalendar();
		showDate();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.showPop:
			showPop();
			changeTrangle();
			break;
		case R.id.back_button_re:
			finish();
			break;
		case R.id.btn_prev_month://前一月
			preMoth();
			break;
		case R.id.btn_next_month://下一月
			nextMonth();
			break;
		case R.id.item1:
			Intent intent1=new Intent(DaiShouLiXiActivity.this,YiShouLiXiActivity.class);
			startActivity(intent1);
			finish();
			break;
		case R.id.item2:
			Intent intent2=new Intent(DaiShouLiXiActivity.this,DaiShouZongEActivity.class);
			startActivity(intent2);
			finish();
			break;

		default:
			break;
		}
	}
	private void nextMonth() {
		
		// Calendar.add carries over the year, so December plus one month gives January of the next
		// year.
		currentCalendar.add(GregorianCalendar.MONTH, 1);
		showDate();
		refreshListByDate();
	}
	private void preMoth(){
	currentCalendar.add(GregorianCalendar.MONTH, -1);
	showDate();
	refreshListByDate();
	}
	private void showDate(){
		int year=currentCalendar.get(GregorianCalendar.YEAR);
		int month=currentCalendar.get(GregorianCalendar.MONTH);
		// Calendar.MONTH is zero-based, so 0 (January) is shown as 1.
		month++;
		tv_month.setText(year+"年"+month+"月");
		
	}
	private void showDialog(){
		if(dialog3!=null){
			dialog3.show();
		}
	}
	private void disMissDialog(){
		if(dialog3!=null&&dialog3.isShowing()){
			dialog3.dismiss();
		}
	}
	//根据时间去显示该时间段的代收利息
	private void refreshListByDate() {
		showDialog();
		currentDaiLiXiList.clear();
		int year=currentCalendar.get(GregorianCalendar.YEAR);
 		int month = currentCalendar.get(GregorianCalendar.MONTH);  
        month ++;
        String monthStr;
        // Zero-pads the month to match the stored date text; March gives "-03" and November gives
        // "-11".
        if (month<10) {//格式化月
        	monthStr="-0"+month;
		}else {
			monthStr="-"+month;
		}
		String back_date= year+monthStr;
		String back_dateLike=back_date+"%";
		
		// Each result row comes back as strings in column order: back_date, summed real_get, then
		// row count. The loop below reads them by position.
		String daiShouLiXiSql="select back_date,sum(real_get) ,count(id) from calaccuraldto "+"WHERE back_date LIKE'"+back_dateLike+"'"+"AND state ='0'"+" GROUP BY back_date ";
		GenericRawResults sumByCloum = QueryBySqlUtil.getSumByCloum(daiShouLiXiSql, DaiShouLiXiActivity.this, CalAccuralDTO.class);
		GenericRawResults<String[]> genericRawResult=sumByCloum;
		try {
			
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList) {
					// Index 0 is the date, 1 the sum parsed as a double, and 2 the count parsed as
					// an int.
					DaiShouLiXiDTO dto=new DaiShouLiXiDTO(arryString[0], Double.parseDouble(arryString[1]), Integer.parseInt(arryString[2]));
					currentDaiLiXiList.add(dto);
				}
			}
			adapter.notifyDataSetChanged();
			if (currentDaiLiXiList.size()==0) {
				nodataImageView.setVisibility(View.VISIBLE);
			}else {
				nodataImageView.setVisibility(View.GONE);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			adapter.notifyDataSetChanged();
			// On a query failure the list stays cleared, so the empty view is shown.
			nodataImageView.setVisibility(currentDaiLiXiList.size() == 0 ? View.VISIBLE : View.GONE);
		}finally{
			// Runs on both the success and failure paths, so the loading dialog never stays open
			// after a refresh.
			disMissDialog();
		}
		
		
	}
	protected void onStop() {
		super.onStop();
		// Closes a popup that is still open when the screen stops, for example after navigating to
		// another screen.
		if(pop.isShowing()){
			pop.dismiss();
		}
	}
	protected void onResume() {
		super.onResume();
		 MobclickAgent.onResume(this);
	}
	
		protected void onPause() {
			super.onPause();
			 MobclickAgent.onPause(this);
		}
	/**
	 * 显示popwindow。
	 */
		private void showPop(){
			// Each click opens the popup below the title text if it is closed and closes it if it
			// is open.
			if(!pop.isShowing())
			pop.showAsDropDown(daiBt, 0, 0);
			else{
				pop.dismiss();
			}
		}
		private void setPop() {
			View view = LayoutInflater.from(this).inflate(R.layout.daishoulixi_pop, null);
			pop=new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
			pop.setAnimationStyle(R.style.popwin_anim_style);
			pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
				
				@Override
				public void onDismiss() {
					// Any dismissal, including touches outside and the back key, flips the
					// triangle icon.
					changeTrangle();
				}
			});
			TextView item1= (TextView) view.findViewById(R.id.item1);
			TextView item2=(TextView) view.findViewById(R.id.item2);
			item1.setText("已收利息");
			item2.setText("待收总额");
			// The popup gets a background drawable together with outside-touchable and focusable,
			// so a touch outside it or the back key can close it.
			pop.setBackgroundDrawable( new BitmapDrawable());
			pop.setOutsideTouchable(true);
			pop.setFocusable(true);
			// This activity's onClick handles both items; each starts its target screen and then
			// finishes this one.
			item1.setOnClickListener(DaiShouLiXiActivity.this);
			item2.setOnClickListener(DaiShouLiXiActivity.this);
		}
		private void changeTrangle() {
			
			flag=!flag;
			if(flag){
				imageView.setImageResource(R.drawable.sanjiaoxing2);
			}else{
				imageView.setImageResource(R.drawable.sanjiaoxing);
			}
			
		}
}
