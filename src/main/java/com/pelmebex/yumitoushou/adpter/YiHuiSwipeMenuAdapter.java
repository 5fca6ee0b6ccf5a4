/*
 * Shows calendar repayment entries, one row per CalAccuralDTO, with place, outstanding amount,
 * date, principal, interest and an "installment N of M" line. getView builds a fresh row on every
 * call and ignores convertView. refreshDatas swaps in a new list and asks the attached list view
 * to redraw.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;

import java.util.List;

/**日历授以回 adapter
 */

public class YiHuiSwipeMenuAdapter extends BaseAdapter {

	Context context;
	List<CalAccuralDTO>data;
	private LayoutInflater mInflater;
	
	public YiHuiSwipeMenuAdapter(Context c, List<CalAccuralDTO> data) {
		this.context = c;
		this.data=data;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();

	}
	
	/**
	 * Replaces the list reference without copying it, then notifies observers so getCount and
	 * getView read the new list on the next layout pass.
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
		// A new row is inflated for every call, so no text from an earlier entry can remain in it,
		// at the cost of one inflation per displayed row.
		View view = View.inflate(this.context,R.layout.slidelistview_item_rili, null);
		TextView title = (TextView) view.findViewById(R.id.head_tv);
		TextView touzijine = (TextView) view.findViewById(R.id.touzijine);
		TextView chaoxishijian = (TextView) view.findViewById(R.id.chaoxishijian);
		TextView tv_tingshoubenjin = (TextView) view.findViewById(R.id.tv_tingshoubenjin);
		TextView tv_tingshoulixi = (TextView) view.findViewById(R.id.tv_tingshoulixi);
		TextView tv_bishu = (TextView) view.findViewById(R.id.tv_bishu);
		CalAccuralDTO calAccuralDTO= data.get(position);
		// A null entry leaves the new row with its layout defaults. A non-null entry must have a
		// non-null invest, or reading place throws NullPointerException.
		if(calAccuralDTO!=null){
			title.setText(calAccuralDTO.invest.place);
			// Amounts are formatted as doubles, so the cents are kept for large values.
			touzijine.setText(String.format("%1$.2f", calAccuralDTO.not_back_all));
			chaoxishijian.setText(calAccuralDTO.back_date);
			tv_tingshoubenjin.setText(String.format("%1$.2f", calAccuralDTO.princpal));
			tv_tingshoulixi.setText(String.format("%1$.2f", calAccuralDTO.accural));
			// With period 2 and all_count 6, this yields "第2笔还款/共6笔".
			tv_bishu.setText("第"+calAccuralDTO.period+"笔还款/共"+calAccuralDTO.all_count+"笔");
		}
		return view;
	}

}
