/*
 * Binds DaiHuiEntity items to slidelistview_item_data rows. Each row reads the item's
 * CalAccuralDTO for the invest place, the not_back_all amount, back_date, the princpal and accural
 * amounts, and which period out of all_count it is.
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

public class DataSwipeMenuAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	Context context;
	List<DaiHuiEntity> data;

	public DataSwipeMenuAdapter(Context context, List<DaiHuiEntity> data) {
		this.context = context;
		this.data = data;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * Replaces the list reference and redraws at once; the new list is not copied.
	 */
	public void refreshDatas(List<DaiHuiEntity> datas) {
		this.data = datas;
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
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.slidelistview_item_data, null);
			// the holder attaches itself to the view as its tag
			new ViewHolder(convertView);
		} 
		// Works for both new and recycled views, because the ViewHolder constructor stores itself
		// as the view's tag.
		holder = (ViewHolder) convertView.getTag();
		CalAccuralDTO item = data.get(position).getCalaccural();
		holder.title.setText(item.invest.place);
		// Each amount is cast to float and then printed to two decimals, so 1234.5 shows as
		// 1234.50.
		holder.touzijine.setText(String.format("%1$.2f", (float) item.not_back_all));
		holder.chaoxishijian.setText(item.back_date);
		holder.tv_tingshoubenjin.setText(String.format("%1$.2f", (float) item.princpal));
		holder.tv_tingshoulixi.setText(String.format("%1$.2f", (float) item.accural));
		// Period 3 with all_count 12 reads 第3笔还款/共12笔.
		holder.tv_bishu.setText("第"+item.period+"笔还款/共"+item.all_count+"笔");
		return convertView;
	}
	public class ViewHolder{
		public TextView title;
		public TextView touzijine;
		public LinearLayout ll_data_head;
		public TextView tv_data_head;
		public RelativeLayout re_content;
		public TextView chaoxishijian;
		public TextView tv_tingshoubenjin;
		public TextView tv_tingshoulixi;
		public TextView tv_bishu;
		/**
		 * Finds each child view once and sets itself as the view's tag; getView depends on this
		 * step to get the holder back.
		 */
		ViewHolder(View view) {
			title = (TextView) view.findViewById(R.id.head_tv);
			touzijine = (TextView) view.findViewById(R.id.touzijine);
			ll_data_head = (LinearLayout) view.findViewById(R.id.ll_data_head);
			tv_data_head = (TextView) view.findViewById(R.id.tv_data_head);
			re_content = (RelativeLayout) view.findViewById(R.id.re_content);
			chaoxishijian = (TextView) view.findViewById(R.id.chaoxishijian);
			tv_tingshoubenjin = (TextView) view.findViewById(R.id.tv_tingshoubenjin);
			tv_tingshoulixi = (TextView) view.findViewById(R.id.tv_tingshoulixi);
			tv_bishu = (TextView) view.findViewById(R.id.tv_bishu);
			view.setTag(this);
		}
	}
}
