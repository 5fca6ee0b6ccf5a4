/*
 * Lists overdue repayment entries in the same calendar row layout, filling place, outstanding
 * amount, date, principal, interest and the installment count from each CalAccuralDTO. getView
 * inflates a new row per call rather than reusing convertView. refreshDatas points the adapter at
 * a new list and triggers a redraw.
 */
package com.pelmebex.yumitoushou.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;

import java.util.List;

/**逾期 adapter
 */
@SuppressLint("ViewHolder")
public class YuQiSwipeMenuAdapter extends BaseAdapter {

	Context context;
	List<CalAccuralDTO>data;
	private LayoutInflater mInflater;
	
	public YuQiSwipeMenuAdapter(Context c, List<CalAccuralDTO> data) {
		this.context = c;
		this.data=data;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();

	}
	
	/**
	 * Keeps the caller's list by reference, so later changes to that list also need a
	 * notifyDataSetChanged call to appear.
	 */
	public void refreshDatas(List<CalAccuralDTO> datas){
		this.data = datas;
		this.notifyDataSetChanged();
	}
	@Override
	public CalAccuralDTO getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a fresh row, so the recycled convertView is never consulted and no
		// stale values carry over between entries.
		View view = View.inflate(this.context,R.layout.slidelistview_item_rili, null);
		TextView title = (TextView) view.findViewById(R.id.head_tv);
		TextView touzijine = (TextView) view.findViewById(R.id.touzijine);
		TextView chaoxishijian = (TextView) view.findViewById(R.id.chaoxishijian);
		TextView tv_tingshoubenjin = (TextView) view.findViewById(R.id.tv_tingshoubenjin);
		TextView tv_tingshoulixi = (TextView) view.findViewById(R.id.tv_tingshoulixi);
		TextView tv_bishu = (TextView) view.findViewById(R.id.tv_bishu);
		CalAccuralDTO calAccuralDTO= data.get(position);
		// For a null entry the row keeps its layout defaults. A non-null entry whose invest is
		// null throws on the next line.
		if(calAccuralDTO!=null){
			title.setText(calAccuralDTO.invest.place);
			// The value is rounded to two decimals for display.
			touzijine.setText(String.format("%1$.2f", calAccuralDTO.not_back_all));
			chaoxishijian.setText(calAccuralDTO.back_date);
			tv_tingshoubenjin.setText(String.format("%1$.2f", calAccuralDTO.princpal));
			tv_tingshoulixi.setText(String.format("%1$.2f", calAccuralDTO.accural));
			// Builds the installment text from two numbers; for example, period 3 with all_count
			// 12 produces "第3笔还款/共12笔".
			tv_bishu.setText("第"+calAccuralDTO.period+"笔还款/共"+calAccuralDTO.all_count+"笔");
		}
		return view;
	}
}
