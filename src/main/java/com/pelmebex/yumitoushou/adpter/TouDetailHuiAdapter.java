/*
 * Fills one list row per repayment entry with its date, period, principal, repayment, reward, a
 * summed total and a status badge. getView reuses a recycled row through a ViewHolder kept in the
 * row's tag, then reads the entry at that position from the shared list. It then calls
 * setStateContent, which sets the badge and the row background from the entry's status code. The
 * list is held by reference, so a caller that changes it must notify the adapter itself.
 */
package com.pelmebex.yumitoushou.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.TouDetailHuiDTO;

import java.util.List;
import java.util.Locale;

public class TouDetailHuiAdapter extends BaseAdapter {

	List<TouDetailHuiDTO> list;
	Context context;

	public TouDetailHuiAdapter(List<TouDetailHuiDTO> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the entry, so callers that want the entry
		// must index the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only when no recycled row is passed in is the layout inflated and its seven child views
		// looked up; the holder is stored as the tag so reuse skips findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.invest_detail_item,
					null);
			holder.backDate = (TextView) convertView.findViewById(R.id.date);
			holder.period = (TextView) convertView.findViewById(R.id.period);
			holder.principle = (TextView) convertView
					.findViewById(R.id.benjin);
			holder.all = (TextView) convertView.findViewById(R.id.all);
			holder.realGet = (TextView) convertView
					.findViewById(R.id.realget);
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.all_lin);
			holder.state = (TextView) convertView.findViewById(R.id.state);

			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		holder.backDate.setText(list.get(position).getBackDate());
		holder.period.setText("("+list.get(position).getPeriod() + "期)");
		
		// Each amount is formatted with Locale.US and parsed back, which rounds it to two decimals
		// with a dot separator that parseDouble accepts. For example, 1234.567 becomes "1234.57"
		// and then 1234.57. A comma separator would make parseDouble throw NumberFormatException.
		double principle =Double.parseDouble(String.format(Locale.US, "%1$.2f", list.get(position)
				.getPrincpal()));
		double realGet =Double.parseDouble(String.format(Locale.US, "%1$.2f", list.get(position)
				.getRealGet()));	
		double prize =Double.parseDouble(String.format(Locale.US, "%1$.2f", list.get(position)
				.getPrize()));
		// The rounded double is concatenated into a string, so trailing zeros drop: 100.00
		// displays as "100.0".
		holder.principle.setText(principle+"");	
		if(prize>0){//如果有奖励显示本息加奖励
			// The zero test above uses the rounded prize, so a prize below 0.005 counts as 0 and
			// shows no reward line. The text here formats the raw, unrounded prize with the
			// application's shared formatter.
			holder.realGet.setText(realGet + "\n+奖励"
					+ YuMiTouShouApplication.getInstance().getMyformat().format(list.get(position)
							.getPrize()));
		}else{
			holder.realGet.setText(realGet + "");
		}		
		//合计
		holder.all.setText(String.format("%1$.2f",
				principle+realGet+prize)+ "");
		// Codes outside -1 to 3 hit the default branch, which sets nothing, so a recycled row
		// keeps the badge text and colors from its earlier entry.
		setStateContent(holder.state, list.get(position).getState(),
				holder.layout);

		return convertView;
	}

	/**
	 * Maps status codes to a label and a badge drawable. Codes -1 and 0 keep a white row
	 * background, while 1, 2 and 3 share the green badge and the aqua1 row color.
	 */
	private void setStateContent(TextView state, int statecode,
			LinearLayout layout) {
		switch (statecode) {
		case -1:
			state.setText("逾期");
			state.setBackgroundResource(R.drawable.rect_bg_blue);
			layout.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			break;
		case 0:
			state.setText("待回");
			state.setBackgroundResource(R.drawable.rect_bg_yellow);
			layout.setBackgroundColor(context.getResources().getColor(
					R.color.white));
			break;
		case 1:
			state.setText("已回");
			state.setBackgroundResource(R.drawable.rect_bg_green);
			layout.setBackgroundColor(context.getResources().getColor(
					R.color.aqua1));
			break;
		case 2:
			state.setText("提前还款");
			state.setBackgroundResource(R.drawable.rect_bg_green);
			layout.setBackgroundColor(context.getResources().getColor(
					R.color.aqua1));
			break;
		case 3:
			state.setText("债券转让");
			state.setBackgroundResource(R.drawable.rect_bg_green);
			layout.setBackgroundColor(context.getResources().getColor(
					R.color.aqua1));
			break;
		default:
			break;
		}
	}

	/**
	 * Caches the row's child views once at inflation so they can be reused each time the row view
	 * is recycled.
	 */
	class ViewHolder {
		TextView backDate; // 回款日期
		TextView period;
		TextView principle;// 本金
		TextView all;// 合计
		TextView realGet;// 本息
		TextView state;
		LinearLayout layout;
	}
}
