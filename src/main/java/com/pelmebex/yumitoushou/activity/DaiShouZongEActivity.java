/*
 * Shows, one month at a time, the pending totals from the local calaccuraldto records, with one
 * row per back_date holding the summed not_back_all and the record count. onCreate wires the views
 * and the popup and sets the calendar to now. onResume and the previous/next month buttons call
 * refreshListByDate, which refills the shared currentListZong that the inner adapter reads
 * directly. Tapping a row whose date Tools.isToday rates -1 opens the repayment plan for that
 * date. The popup's two items open the interest screens and finish this one, and the flag field
 * tracks which triangle icon is shown.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.DaiShouZongEDTO;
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
 * 待收总额的Activity
 * 
 */
public class DaiShouZongEActivity extends Activity implements
		View.OnClickListener {
	/**
	 * Only YEAR and MONTH are read from it, so the day of month never affects the query.
	 */
	Calendar currentCalendar;// 当前的Calendar
	LinearLayout btn_next_month, btn_prev_month;
	TextView tv_month, daiBt;
	/**
	 * The adapter holds no copy of the rows, so this list is cleared and refilled in place and the
	 * adapter is then notified.
	 */
	List<DaiShouZongEDTO> currentListZong;
	ListView listView;
	/**
	 * False at start, which matches the sanjiaoxing image; every changeTrangle call flips it.
	 */
	boolean flag;// 标记三角形是是否在拐点状态
	LoadingDialog3 dialog3;
	ImageView imageView;
	RelativeLayout layout;
	PopupWindow pop;
	DaiHuiZongEAdapter adapter;
	Handler handler;
	RelativeLayout relear;
	LinearLayout nodataImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daishouzonge);
		dialog3 = new LoadingDialog3(this);
		layout = (RelativeLayout) findViewById(R.id.back_button_re);
		listView = (ListView) findViewById(R.id.listView);
		daiBt = (TextView) findViewById(R.id.daishoulixiBt);
		nodataImageView=(LinearLayout) findViewById(R.id.nodataLinear);
		layout.setOnClickListener(this);
		relear = (RelativeLayout) findViewById(R.id.showPop);
		imageView = (ImageView) findViewById(R.id.delta);
		relear.setOnClickListener(this);
		// 初始化参数
		btn_prev_month = (LinearLayout) findViewById(R.id.btn_prev_month);
		btn_next_month = (LinearLayout) findViewById(R.id.btn_next_month);
		btn_prev_month.setOnClickListener(this);
		btn_next_month.setOnClickListener(this);

		tv_month = (TextView) findViewById(R.id.tv_month);
		// The popup must exist before showPop or onStop use pop, and tv_month must be found before
		// getCurrentDate calls showDate.
		setPop();
		getCurrentDate();

		// No query runs here, because onResume follows onCreate and calls refreshListByDate.
		currentListZong = new ArrayList<DaiShouZongEDTO>();
		adapter = new DaiHuiZongEAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Only rows rated -1 open the plan, and these are the same rows that show the yuqi
				// label; the row's date string is passed as the "daichulidate" extra.
				if (Tools.isToday(currentListZong.get(position).getZongDate()) == -1) {
					Intent intent = new Intent(DaiShouZongEActivity.this,
							HuiKuanJiHuaActivity.class);
					intent.putExtra("daichulidate", currentListZong.get(position)
							.getZongDate());
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * 获取当前的日期
	 */
	private void getCurrentDate() {
		currentCalendar = new GregorianCalendar();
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
		case R.id.btn_prev_month:// 上一个月
			preMoth();
			break;
		case R.id.btn_next_month:// 下一个月
			nextMonth();
			break;
		case R.id.item1:
			Intent intent1 = new Intent(this, DaiShouLiXiActivity.class);
			startActivity(intent1);
			finish();
			break;
		case R.id.item2:
			Intent intent2 = new Intent(this, YiShouLiXiActivity.class);
			startActivity(intent2);
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * 显示下一个月
	 */
	private void nextMonth() {
		// Calendar.add carries into the year, so moving forward from December shows January of the
		// next year.
		currentCalendar.add(Calendar.MONTH, 1);
		showDate();// 重新显示日期
		refreshListByDate();
	}

	/**
	 * 显示上一个月
	 */
	private void preMoth() {
		currentCalendar.add(Calendar.MONTH, -1);
		showDate();// 重新显示日期
		refreshListByDate();
	}

	/**
	 * 更新日期
	 */
	private void showDate() {
		int year = currentCalendar.get(Calendar.YEAR);
		int month = currentCalendar.get(Calendar.MONTH);
		// Calendar.MONTH counts from zero, so March is 2 and is shown as "3月".
		month = month + 1;
		tv_month.setText(new StringBuilder().append(year).append("年")
				.append(month).append("月").toString());

	}

	private void showDialog() {
		if (dialog3 != null) {
			dialog3.show();
		}
	}

	private void disMissDialog() {
		if (dialog3 != null && dialog3.isShowing()) {
			dialog3.dismiss();
		}
	}

	private void refreshListByDate() {
		showDialog();
		currentListZong.clear();
		int year = currentCalendar.get(Calendar.YEAR);
		int month = currentCalendar.get(Calendar.MONTH);
		String monthStr;
		month += 1;
		// Pads to two digits so the prefix matches the stored date text; for March the prefix
		// becomes the year followed by "-03", and the LIKE pattern adds "%".
		if (month < 10) {
			monthStr = "-0" + month;
		} else {
			monthStr = "-" + month;
		}
		String back_date = new StringBuilder().append(year).append(monthStr)
				.toString();
		String back_dateLike = new StringBuilder().append(back_date)
				.append("%").toString();
		// Keeps only rows with state '0'; the select order of date, sum and count fixes the
		// indexes 0, 1 and 2 read below.
		String daiShouLiXiSql = "select back_date,sum(not_back_all) ,count(id) from calaccuraldto "
				+ "WHERE back_date LIKE'"
				+ back_dateLike + "'AND state ='0' GROUP BY back_date ";
		GenericRawResults sumByCloum = QueryBySqlUtil.getSumByCloum(
				daiShouLiXiSql, this, CalAccuralDTO.class);
		try {
			GenericRawResults<String[]> genericRawResult = sumByCloum;
			List<String[]> resultList = genericRawResult.getResults();
			if (resultList.size() > 0) {
				for (String[] arryString : resultList) {
					// A sum or count that does not parse throws an exception the SQLException
					// handler does not catch; finally still closes the dialog.
					DaiShouZongEDTO dto = new DaiShouZongEDTO(arryString[0],
							Double.parseDouble(arryString[1]),
							Integer.parseInt(arryString[2]));
					currentListZong.add(dto);
				}
			}
			// 列表已清空，无数据时也要通知刷新
			adapter.notifyDataSetChanged();
			// The no-data layout appears only when the month returned no rows.
			if (currentListZong.size() == 0) {
				nodataImageView.setVisibility(View.VISIBLE);
			} else {
				nodataImageView.setVisibility(View.GONE);
			}
		} catch (SQLException e) {
			// Rows added before the failure stay in the list and are still shown.
			e.printStackTrace();
			adapter.notifyDataSetChanged();
			nodataImageView.setVisibility(currentListZong.size() == 0 ? View.VISIBLE : View.GONE);
		} finally {
			disMissDialog();
		}

	}

	/**
	 * getItem returns the position rather than the row, so callers read currentListZong
	 * themselves.
	 */
	class DaiHuiZongEAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return currentListZong.size();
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
			// Inflates a row only when there is no view to recycle, and keeps its child views in a
			// ViewHolder stored as the tag.
			if (convertView == null) {
				convertView = View.inflate(getApplicationContext(),
						R.layout.item_daizong, null);
				holder = new ViewHolder();
				holder.shouDate = (TextView) convertView
						.findViewById(R.id.zong_date_tv);
				holder.shouValue = (TextView) convertView
						.findViewById(R.id.zong_value_tv);
				holder.shouCount = (TextView) convertView
						.findViewById(R.id.zong_count_tv);
				holder.item=(LinearLayout) convertView.findViewById(R.id.item);
				holder.yuqiTv=(TextView) convertView.findViewById(R.id.yuqi);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (currentListZong.size() > 0) {
				holder.shouDate.setText(currentListZong.get(position)
						.getZongDate());
				holder.shouValue.setText(new StringBuilder().append(
				String.format("%1$.2f", currentListZong.get(position).getZongValue()))
						.append("元").toString());
		//处理背景颜色
				if (Tools.isToday(currentListZong.get(position).getZongDate()) == 1) {
					holder.item.setBackgroundColor(Color.parseColor("#DCF1E4"));
				} else {
					holder.item.setBackgroundResource(R.drawable.list_item_bg);
				}
				holder.shouCount.setText(new StringBuilder().append(
						currentListZong.get(position).getZongCount()).append(
						"期").toString());
			// GONE is set explicitly for the same reason, so the label is not left over from a
			// recycled row.
			if (Tools.isToday(currentListZong.get(position).getZongDate()) == -1) {
				holder.yuqiTv.setVisibility(View.VISIBLE);
			}else {
				holder.yuqiTv.setVisibility(View.GONE);
			}
			}

			return convertView;
		}

		class ViewHolder {
			TextView shouDate, shouCount, shouValue;
			LinearLayout item;
			TextView yuqiTv;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Runs on every resume, so the totals reload after returning from the plan screen.
		refreshListByDate();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Dismissing here also runs the dismiss listener, which flips the triangle icon.
		if (pop.isShowing()) {
			pop.dismiss();
		}

	}

	private void showPop() {

		// Toggles: a second call while the popup is showing closes it instead.
		if (!pop.isShowing()) {
			pop.showAsDropDown(daiBt, 0, 0);
		} else {
			pop.dismiss();
		}
	}

	private void setPop() {
		View view = LayoutInflater.from(this).inflate(R.layout.daishoulixi_pop,
				null);
		// The popup is created non-focusable and is made focusable a few lines below.
		pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, false);
		pop.setAnimationStyle(R.style.popwin_anim_style);
		TextView item1 = (TextView) view.findViewById(R.id.item1);
		TextView item2 = (TextView) view.findViewById(R.id.item2);
		item1.setText("待收利息");
		item2.setText("已收利息");
		// The background, outside-touchable and focusable settings together let a touch outside
		// the popup or the back key dismiss it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.setFocusable(true);
		// 解决条形框和三角形转换的问题
		pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Every dismissal, by item, outside touch or onStop, flips the icon through here.
				changeTrangle();
			}
		});
		// Both items route to this activity's onClick, where the item1 and item2 cases handle
		// them.
		item1.setOnClickListener(this);
		item2.setOnClickListener(this);

	}

	/**
	 * 切换箭头的方向
	 */
	private void changeTrangle() {
		// Icon state follows the flag alone, so every open or dismiss flips it once.
		flag = !flag;
		if (flag) {
			imageView.setImageResource(R.drawable.sanjiaoxing2);
		} else {
			imageView.setImageResource(R.drawable.sanjiaoxing);
		}

	}

}
