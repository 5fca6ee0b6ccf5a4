/*
 * Lists repayment summaries, one HuiKuanDTO per row. getView caches huikuan_item's five TextViews
 * in a ViewHolder for reuse. It fills them with the back date, the installment count, and the
 * principal, interest-plus-reward and total amounts, each amount formatted by the application's
 * shared formatter.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.HuiKuanDTO;

import java.util.List;

public class HuiKuanAdapter extends BaseAdapter {
	List<HuiKuanDTO> huiList;
	Context context;

	public HuiKuanAdapter(List<HuiKuanDTO> list, Context context) {
		this.huiList = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return huiList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the DTO, so callers read huiList directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.huikuan_item, null);
			viewHolder.backDateTv = (TextView) convertView.findViewById(R.id.back_date);
			viewHolder.countTv = (TextView) convertView.findViewById(R.id.count);
			viewHolder.sumTv = (TextView) convertView.findViewById(R.id.sum);
			viewHolder.princpalTv = (TextView) convertView.findViewById(R.id.princpal);
			viewHolder.realGetTv = (TextView) convertView.findViewById(R.id.real_get);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();

		}
		if (huiList.size() > 0) {
				String backDate = "";
				if (!TextUtils.isEmpty(huiList.get(position).getBackDate())) {
					backDate = huiList.get(position).getBackDate();
				}
				// A non-empty date loses its first two characters, e.g. "abcdef" shows as "cdef",
				// so it must be at least two characters long. An empty or null date clears the
				// field.
				if (!TextUtils.isEmpty(backDate))
					viewHolder.backDateTv.setText(backDate.substring(2, backDate.length()));
				else
					viewHolder.backDateTv.setText("");
				viewHolder.countTv.setText("(共" + huiList.get(position).getCount() + "期)");
				double perPrize = huiList.get(position).getPerPrize();//奖励 reward
				double prin = huiList.get(position).getPrincpal();//回款本金 repayments
				double realGet = huiList.get(position).getRealGet();//回款利息interest payments
				// The reward is folded into the interest, so both the interest field and the total
				// include it. E.g. principal 1000, interest 10 and reward 2 show 12 as interest
				// and 1012 as the total.
				realGet = realGet + perPrize;
				viewHolder.sumTv.setText(YuMiTouShouApplication.getMyformat().format(prin + realGet));//本金+利息+奖励
				viewHolder.princpalTv.setText(YuMiTouShouApplication.getMyformat().format(prin));
				viewHolder.realGetTv.setText(YuMiTouShouApplication.getMyformat().format(realGet));
		}
		return convertView;
	}

	class ViewHolder {
		TextView backDateTv;
		TextView countTv;
		TextView sumTv;
		TextView princpalTv;
		TextView realGetTv;
	}

}
