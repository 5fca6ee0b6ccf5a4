/*
 * Shows, month by month, the interest collected on each day. onResume and the previous/next month
 * buttons each move or read currentCalendar, update the month label, and run getDateByDate.
 * getDateByDate sums real_get and counts ids per back_date for calaccuraldto rows with state '1'
 * whose back_date starts with the chosen year-month, then refills currentlistyiShou. The inner
 * adapter draws that list directly. A popup opened from the title bar leads to two other screens,
 * each replacing this one, and an arrow image flips each time the popup opens or closes.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.YiShouLiXiDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.Tools;
import com.pelmebex.yumitoushou.view.LoadingDialog3;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * ClassName: YiShouLiXiActivity
 * Description: 已收利息的界面
 *
 */
public class YiShouLiXiActivity extends Activity implements View.OnClickListener{

	RelativeLayout layout;
	/**
	 * Start time in milliseconds, taken in onCreate; infilterList logs how long has passed since
	 * then.
	 */
	private long secondTime;
	TextView daiBt;
	LoadingDialog3 dialog3;
	ListView listView ;
	YiShouLiXiAdapter adapter;
	/**
	 * Full list that infilterList filters by month; onCreate creates it empty.
	 */
	List<YiShouLiXiDTO> listYiShou;
	/**
	 * Rows for the month in currentCalendar. The adapter reads this list directly, so it is
	 * cleared and refilled in place rather than replaced.
	 */
	List<YiShouLiXiDTO> currentlistyiShou;
	LinearLayout nodataImageView;
	PopupWindow pop;
	RelativeLayout relear;
	ImageView imageView;
	/**
	 * Arrow state flipped by changeTrangle: true shows sanjiaoxing2, false shows sanjiaoxing.
	 */
	boolean flag;
	/**
	 * Month being shown. Only the year and month fields are read; the day of month is left as it
	 * was when the calendar was created.
	 */
	Calendar currentCalendar  ;
	
	LinearLayout btn_prev_month;
	LinearLayout btn_next_month;
	TextView tv_month;
	Handler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yishoulixi);
		dialog3 = new LoadingDialog3(this);
		layout = (RelativeLayout) findViewById(R.id.back_button_re);
		layout.setOnClickListener(this);
		daiBt = (TextView) findViewById(R.id.daishoulixiBt);
		listView = (ListView) findViewById(R.id.listView);
		nodataImageView = (LinearLayout) findViewById(R.id.nodataLinear);
		relear = (RelativeLayout) findViewById(R.id.showPop);
		imageView = (ImageView) findViewById(R.id.delta);
		relear.setOnClickListener(this);
		
		btn_prev_month = (LinearLayout) findViewById(R.id.btn_prev_month);
		btn_next_month = (LinearLayout) findViewById(R.id.btn_next_month);
		btn_prev_month.setOnClickListener(this);
		btn_next_month.setOnClickListener(this);
		tv_month = (TextView) findViewById(R.id.tv_month);
		// pop must exist before any showPop click and before onStop, since both use it without a
		// null check.
		setPop();
		secondTime = System.currentTimeMillis();
		
		listYiShou = new ArrayList<YiShouLiXiDTO>();
		currentlistyiShou = new ArrayList<YiShouLiXiDTO>();
		
		adapter = new YiShouLiXiAdapter();
		listView.setAdapter(adapter);
		
		// Sets only the calendar and the label; the data load happens in onResume, which runs
		// after onCreate.
		getCurrentDate();
	}

	private void getCurrentDate() {
		currentCalendar = new GregorianCalendar();
		showDate();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.showPop:
			showPop();
			// Flips the arrow here; the popup's dismiss listener flips it again whenever the popup
			// closes.
			changeTrangle();
			break;
		case R.id.back_button_re:
			finish();
			break;
		case R.id.btn_prev_month:
			preMoth();
			break;
		case R.id.btn_next_month:
			nextMonth();
			break;
		case R.id.item1:
			// item1 and item2 belong to the popup layout; setPop registers this activity as their
			// click listener.
			Intent intent1 =  new Intent(this,DaiShouLiXiActivity.class);
			startActivity(intent1);
			// finish makes the new screen replace this one instead of stacking on top of it.
			finish();
			break;
		case R.id.item2:
			Intent intent2 =  new Intent(this,DaiShouZongEActivity.class);
			startActivity(intent2);
			finish();
			break;
		default:
			break;
		}
		
	}
	
	private void nextMonth(){
		// Calendar.add carries into the year, so month 12 plus one becomes month 1 of the next
		// year; the day is clamped if the new month is shorter.
		currentCalendar.add(Calendar.MONTH, 1);
		showDate();
		getDateByDate();
	}
	
	private void preMoth(){
		currentCalendar.add(Calendar.MONTH, -1);
		showDate();
		getDateByDate();
	}
	
	
	private void showDate(){
		int currentYear = currentCalendar.get(Calendar.YEAR);
		int currentMonth = currentCalendar.get(Calendar.MONTH);
		// Calendar.MONTH is zero-based, so month index 2 shows as 3月.
		++currentMonth;
		tv_month.setText(new StringBuilder().append(currentYear).append("年")
		.append(currentMonth).append("月").toString());
		
	}
	
	private void showDialog(){
		if(dialog3 != null){
			dialog3.show();
		}
	}
	
	private void disMissDialog(){
		if(dialog3 != null && dialog3.isShowing()){
			dialog3.dismiss();
		}
	}
	
	private void getDateByDate(){
		// The query runs on the calling thread, so the spinner is closed in the finally block of
		// this same call.
		showDialog();//转菊花
		currentlistyiShou.clear();
		int currentYear = currentCalendar.get(Calendar.YEAR);
		int currentMonth = currentCalendar.get(Calendar.MONTH);
		++currentMonth;
		String monthStr;
		// Zero-pads the month to two digits so the prefix lines up with a yyyy-MM-dd back_date;
		// year 2016 with month index 2 gives "2016-03" and the pattern "2016-03%".
		if(currentMonth < 10){
			monthStr = "-0" + currentMonth;
		}else{
			monthStr = "-" + currentMonth;
		}
		String back_date = currentYear + monthStr;
		String back_dateLike = back_date + "%";
		
		// Groups by the full back_date, so each result row is one day: column 0 is the date,
		// column 1 is the real_get sum, and column 2 is the row count.
		String daiShouLiXiSql = "select back_date,sum(real_get) ,count(id) from calaccuraldto WHERE " 
			+ "back_date LIKE'" + back_dateLike + "' AND state ='1'  GROUP BY back_date ";
		
		GenericRawResults<String[]> sumByCloum = QueryBySqlUtil.getSumByCloum(daiShouLiXiSql, this, CalAccuralDTO.class);
		try {
			List<String[]> resultList = sumByCloum.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList) {
					// Converts the string columns back to numbers, in select-list order.
					YiShouLiXiDTO dto = new YiShouLiXiDTO(arryString[0], Double.parseDouble(arryString[1]), Integer.parseInt(arryString[2]));
					currentlistyiShou.add(dto);
				}
			}
			// Notifies even when nothing matched, so the previous month's rows disappear; the
			// no-data view is shown only when the list is empty.
			adapter.notifyDataSetChanged();
			if (currentlistyiShou.size() == 0) {
				nodataImageView.setVisibility(View.VISIBLE);
			}else{
				nodataImageView.setVisibility(View.GONE);
			}
		} catch (SQLException e) {
			e.printStackTrace();
			// On a query error, whatever rows were added before it are kept, and the view is
			// refreshed in the same way.
			adapter.notifyDataSetChanged();
			nodataImageView.setVisibility(currentlistyiShou.size() == 0 ? View.VISIBLE : View.GONE);
		}finally{
			// Closes the spinner whether the query succeeded or threw SQLException.
			disMissDialog();
		}
		
		
	}
	
	/**
	 * 过滤出符合条件的 list
	 */
	private void infilterList() {
		currentlistyiShou.clear();
		int currentYear = currentCalendar.get(Calendar.YEAR);
		int currentMonth = currentCalendar.get(Calendar.MONTH);
		++currentMonth;
		for (YiShouLiXiDTO dto : listYiShou) {
			// getYMFromDai is called once per index; a failed parse yields {0,0}, which cannot
			// match the calendar's year.
			if (currentYear == getYMFromDai(dto)[0] && currentMonth == getYMFromDai(dto)[1]) {
				currentlistyiShou.add(dto);
			}
		}
		adapter.notifyDataSetChanged();
		if (currentlistyiShou.size() == 0) {
			nodataImageView.setVisibility(View.VISIBLE);
		}else{
			nodataImageView.setVisibility(View.GONE);
		}
		
		Log.e("endTime",String.valueOf(System.currentTimeMillis() - secondTime));
	}
	
	/**
	 * 获取年 月
	 */
	int[] getYMFromDai(YiShouLiXiDTO dto) {
		// Starts as {0,0} and is returned unchanged if parsing fails.
		int[] dateArray = new int[2];
		try {
			String date1Str = dto.getShouDate();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Appends a midnight time so a yyyy-MM-dd string fits the full pattern; the month is
			// then made 1-based, so "2016-03-05" gives {2016, 3}.
			Date date = sdf.parse(date1Str + " 00:00:00");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			dateArray[0] = calendar.get(Calendar.YEAR);
			dateArray[1] = calendar.get(Calendar.MONTH) + 1;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateArray;
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Reloads on every resume, so coming back from another screen refreshes the month in
		// currentCalendar.
		getDateByDate();
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Closes the popup when the screen stops; this also fires the dismiss listener, which
		// flips the arrow.
		if(pop.isShowing()){
			pop.dismiss();
		}
	}
	
	
	/**
	 * 隐藏显示PopUpWindow
	 */
	private void showPop(){
		if(!pop.isShowing()){
			// Drops the popup directly below daiBt, with no offset.
			pop.showAsDropDown(daiBt, 0, 0);
		}else{
			pop.dismiss();
		}
	}
	
	
	private void setPop() {
		// Inflated with a null parent, so the size comes from the width and height passed to the
		// PopupWindow.
		View view = LayoutInflater.from(this).inflate(R.layout.daishoulixi_pop, null);
		// 创建一个PopuWidow对象
		pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		pop.setAnimationStyle(R.style.popwin_anim_style);
		TextView item1 = (TextView) view.findViewById(R.id.item1);
		TextView item2 = (TextView) view.findViewById(R.id.item2);
		item1.setText("待收利息");
		item2.setText("待收总额");
		// 要为popWindow设置一个背景才有效
		pop.setBackgroundDrawable(new BitmapDrawable());
		// 设置popupWindow外部可点击
		pop.setOutsideTouchable(true);
		// 设置可以获取焦点
		pop.setFocusable(true);
		// 设置popupWindow弹出窗体的动画效果
		pop.setAnimationStyle(R.style.popwin_anim_style);
		item1.setOnClickListener(this);
		item2.setOnClickListener(this);
		// 设置popupWindow销毁监听事件
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// 在这里改变箭头的图片
				changeTrangle();
			}
		});
	}
	
	private void changeTrangle() {
		flag = !flag;
		if(flag){
			imageView.setImageResource(R.drawable.sanjiaoxing2);
		}else{
			imageView.setImageResource(R.drawable.sanjiaoxing);
		}
	}
	
	
	/**
	 * Draws currentlistyiShou from the enclosing activity; getItem returns the position, not the
	 * row.
	 */
	class YiShouLiXiAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return currentlistyiShou.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				// Inflates a new row only when no recycled view is offered; the holder stored as
				// the tag saves repeated findViewById calls.
				convertView = View.inflate(getApplicationContext(), R.layout.item_yishoulixi, null);
				holder = new ViewHolder();
				holder.shouDate = (TextView) convertView.findViewById(R.id.shou_date_tv);
				holder.shouValue = (TextView) convertView.findViewById(R.id.shou_value_tv);
				holder.shouCount = (TextView) convertView.findViewById(R.id.shou_conut_tv);
				holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.item);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			if (currentlistyiShou.size() > 0) {
				holder.shouDate.setText(currentlistyiShou.get(position).getShouDate());
				// Two decimals plus 元, so 12.5 shows as 12.50元.
				holder.shouValue.setText(String.format("%1$.2f", currentlistyiShou.get(position).getShouValue()) + "元");
				holder.shouCount.setText(currentlistyiShou.get(position).getShouCount() + "期");
				// Rows for which Tools.isToday returns 1 get a fixed color. Other rows get the
				// default background back, which is needed because recycled rows keep their
				// earlier color.
				if (Tools.isToday(currentlistyiShou.get(position).getShouDate()) == 1) {
					holder.linearLayout.setBackgroundColor(Color.parseColor("#DCF1E4"));
				} else {
					holder.linearLayout.setBackgroundResource(R.drawable.list_item_bg);
				}
			}
			
			return convertView;
		}
		
		class ViewHolder{
			LinearLayout linearLayout;
			TextView shouDate;
			TextView shouValue;
			TextView shouCount;
		}

	}

}
