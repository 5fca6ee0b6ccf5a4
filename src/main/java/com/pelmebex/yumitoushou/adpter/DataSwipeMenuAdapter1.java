/*
 * Binds a list of DaiHuiEntity rows to a ListView and groups them under date headers. getView asks
 * getSectionForPosition for a row's date and getPositionForSection for the first index with that
 * date, and shows the header only on that first row. Each row's body is filled from the entity's
 * CalAccuralDTO, and refreshDatas swaps in a whole new list and redraws.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.util.Log;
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

public class DataSwipeMenuAdapter1 extends BaseAdapter {

	Context context;
	List<DaiHuiEntity> data;
	private LayoutInflater mInflater;

	public DataSwipeMenuAdapter1(Context context,List<DaiHuiEntity> data) {
		this.context = context;
		this.data = data;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;

	}
	/**
	 * Replaces the list reference rather than copying it. notifyDataSetChanged then makes the list
	 * call getCount and getView again.
	 */
	public void refreshDatas(List<DaiHuiEntity> datas) {
		data=datas;
		notifyDataSetChanged();
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so no visibility or text
		// carries over from an earlier row.
		convertView = mInflater.inflate(R.layout.slidelistview_item_data,null);
		TextView title = (TextView) convertView.findViewById(R.id.head_tv);
		TextView touzijine = (TextView) convertView.findViewById(R.id.touzijine);

		LinearLayout ll_data_head = (LinearLayout) convertView.findViewById(R.id.ll_data_head);
		TextView tv_data_head = (TextView) convertView.findViewById(R.id.tv_data_head);
		RelativeLayout re_content=(RelativeLayout) convertView.findViewById(R.id.re_content);


		TextView chaoxishijian = (TextView) convertView.findViewById(R.id.chaoxishijian);
		TextView tv_tingshoubenjin = (TextView) convertView.findViewById(R.id.tv_tingshoubenjin);
		TextView tv_tingshoulixi = (TextView) convertView.findViewById(R.id.tv_tingshoulixi);

		TextView tv_bishu = (TextView) convertView.findViewById(R.id.tv_bishu);
		// Null when the entity has no repayment detail; such a row can still show its date header.
		final CalAccuralDTO item = data.get(position).getCalaccural();

		String section = getSectionForPosition(position);
        // Only the first row of each date shows a header. For dates [d1, d1, d2], position 1 maps
        // back to index 0 and hides its header, while positions 0 and 2 show one.
        if (getPositionForSection(section) == position) {
        	ll_data_head.setVisibility(View.VISIBLE);
        	tv_data_head.setText(data.get(position).getDate());
        	// A header row without detail hides its body and returns early, so only the date is
        	// visible.
        	if(item==null){
        		re_content.setVisibility(View.GONE);
        		return convertView;
        	}else{
        		re_content.setVisibility(View.VISIBLE);
        	}
		} else {
			ll_data_head.setVisibility(View.GONE);
        }
        if(item!=null)
        {
        	title.setText(item.invest.place);
    		// The amount is cast to float and printed with two decimals, e.g. 1234.5 becomes
    		// "1234.50".
    		touzijine.setText(String.format("%1$.2f", (float) item.not_back_all));
    		Log.v("position","..."+position+"..."+"日期"+data.get(position).getCalaccural().back_date);
    		chaoxishijian.setText(data.get(position).getCalaccural().back_date);
    		tv_tingshoubenjin.setText(String.format("%1$.2f", (float) item.princpal));
    		tv_tingshoulixi.setText(String.format("%1$.2f", (float) item.accural));
    		// For period 2 and all_count 12 this reads "第2笔还款/共12笔".
    		tv_bishu.setText("第" + item.period + "笔还款/共" + item.all_count + "笔");
        }
		return convertView;
	}
	/**
	 * Linear scan that returns the first index whose date equals section, or -1. Rows with the
	 * same date must be adjacent, or only the first run of that date gets a header.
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

}
