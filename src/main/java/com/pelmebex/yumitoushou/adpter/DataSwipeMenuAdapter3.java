/*
 * Shows date-grouped repayment rows like the other swipe-menu adapter, but it reuses row views. A
 * row is inflated once, and its child views are looked up into a ViewHolder that is stored as the
 * view's tag. Later calls rebind that holder. A recycled row keeps the visibility and text it last
 * had, so getView sets the header and body visibility on every path. The first row of each date
 * shows the date header, which is found through getSectionForPosition and getPositionForSection.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.DaiHuiEntity;

import java.util.List;

public class DataSwipeMenuAdapter3 extends BaseAdapter {

	Context context;
	List<DaiHuiEntity> data;
	private LayoutInflater mInflater;

	public DataSwipeMenuAdapter3(Context context,List<DaiHuiEntity> data) {
		this.context = context;
		this.data = data;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}
	/**
	 * Replaces the list reference without copying it and triggers a full rebind through
	 * notifyDataSetChanged.
	 */
	public void refreshDatas(List<DaiHuiEntity> datas) {
		data=datas;
		notifyDataSetChanged();
	}

	@Override
	public DaiHuiEntity getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// The holder constructor tags itself onto the new view. The else branch depends on that
		// tag being present on every recycled row.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.slidelistview_item_data, null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Null when the entity has no repayment detail. Both branches below handle this case
		// before any field is read.
		final CalAccuralDTO item = data.get(position).getCalaccural();
		String section = getSectionForPosition(position);
		// For dates [d1, d1, d2], position 1 resolves to first index 0 and hides its header, while
		// positions 0 and 2 show it.
		if (getPositionForSection(section) == position) {
			holder.ll_data_head.setVisibility(View.VISIBLE);
			holder.tv_data_head.setText(data.get(position).getDate());
			if (item == null) {
				holder.re_content.setVisibility(View.GONE);
				return convertView;
			} else {
				holder.re_content.setVisibility(View.VISIBLE);
			}
		} else {
			holder.ll_data_head.setVisibility(View.GONE);
			// A non-header row without detail hides its body, because a recycled view may still
			// show another row's amounts.
			if (item == null) {
				holder.re_content.setVisibility(View.GONE);
				return convertView;
			}
		}
		// Set again here because a recycled row may have had its body hidden by one of the null
		// branches.
		holder.re_content.setVisibility(View.VISIBLE);
		holder.title.setText(item.invest.place);
            // Two-decimal output after a float cast, e.g. 1234.5 becomes "1234.50".
            holder.touzijine.setText(String.format("%1$.2f", (float) item.not_back_all));
		holder.chaoxishijian.setText(item.back_date);
		holder.tv_tingshoubenjin.setText(String.format("%1$.2f", (float) item.princpal));
		holder.tv_tingshoulixi.setText(String.format("%1$.2f", (float) item.accural));
		// For period 2 and all_count 12 this reads "第2笔还款/共12笔".
		holder.tv_bishu.setText("第" + item.period + "笔还款/共" + item.all_count + "笔");
		return convertView;
	}
	/**
	 * Returns the first index with the same date, or -1. Each call scans from 0, so one getView
	 * costs up to getCount comparisons.
	 */
	public int getPositionForSection(String section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = data.get(i).getDate();
			if (sortStr.equals(section)) {
				return i;
			}
		}
		return -1;
	}
	public String getSectionForPosition(int position) {
		return data.get(position).getDate();
	}

    /**
     * Caches the row's child views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    private static class ViewHolder {
        public TextView title;
        public TextView touzijine;
        public LinearLayout ll_data_head;
        public TextView tv_data_head;
		public RelativeLayout re_content;
        public TextView chaoxishijian;
        public TextView tv_tingshoubenjin;
        public TextView tv_tingshoulixi;
        public TextView tv_bishu;



        ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.head_tv);
            touzijine = (TextView) view.findViewById(R.id.touzijine);
			ll_data_head = (LinearLayout) view.findViewById(R.id.ll_data_head);
			tv_data_head = (TextView) view.findViewById(R.id.tv_data_head);
			re_content=(RelativeLayout) view.findViewById(R.id.re_content);
			chaoxishijian = (TextView) view.findViewById(R.id.chaoxishijian);

			tv_tingshoubenjin = (TextView) view.findViewById(R.id.tv_tingshoubenjin);
			tv_tingshoulixi = (TextView) view.findViewById(R.id.tv_tingshoulixi);

			tv_bishu = (TextView) view.findViewById(R.id.tv_bishu);
            // getView reads this tag back through getTag whenever the list hands it a recycled
            // view.
            view.setTag(this);
        }
    }

}
