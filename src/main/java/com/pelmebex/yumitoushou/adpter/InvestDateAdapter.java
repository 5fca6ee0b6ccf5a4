/*
 * Shows one row per InvestDateDTO with a shortened date, a record count, invested amount,
 * principal, summed earnings and a repayment progress bar with its percentage. getView inflates
 * date_touzi_item only for a new row, caches the child views in a ViewHolder stored as the tag,
 * and fills them from the DTO at the position. All money values pass through the application's
 * shared formatter.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.InvestDateDTO;

import java.util.List;

/*
 * 投资列表中，按照日期分类
 */
public class InvestDateAdapter extends BaseAdapter {

	List<InvestDateDTO> list;
	Context context;

	public InvestDateAdapter(List<InvestDateDTO> list, Context context) {
		super();
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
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
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.date_touzi_item, null);

			holder.backDateTv = (TextView) convertView.findViewById(R.id.date);
			holder.countTv = (TextView) convertView.findViewById(R.id.count);
			holder.investTv = (TextView) convertView.findViewById(R.id.invest_sum);
			holder.prinTv = (TextView) convertView.findViewById(R.id.invest_prin);
			holder.realGetTv = (TextView) convertView.findViewById(R.id.invest_shouyi);
			holder.proTv = (TextView) convertView.findViewById(R.id.invest_pro_date);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.invest_progress_bar_date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// With an empty list the row is returned without any data written into it.
		if (list.size() <= 0) {
			return convertView;
		}
		// A non-empty date loses its first two characters, so "abcdef" becomes "cdef"; a null or
		// empty date leaves the text view untouched.
		if (list.get(position).getBackDate() != null) {
			String backDate = list.get(position).getBackDate();
			if (!TextUtils.isEmpty(backDate)) {
				holder.backDateTv
						.setText(backDate.substring(2, backDate.length()));// 去掉前两个字符
			}
		}

		holder.countTv.setText("(" + list.get(position).getCount() + "笔)");
		holder.investTv.setText(""
				+ YuMiTouShouApplication.getInstance().getMyformat()
						.format(list.get(position).getInvestValue()));
		holder.prinTv.setText(""
				+ YuMiTouShouApplication.getInstance().getMyformat()
						.format(list.get(position).getPrincpal()));

		// Earnings shown are the sum of realGet, tiqian and daiShouTouBiaoPrize.
		double real1 = list.get(position).getRealGet();
		double real2 = list.get(position).getTiqian();
		double real3 = list.get(position).getDaiShouTouBiaoPrize();
		holder.realGetTv.setText(""
				+ YuMiTouShouApplication.getInstance().getMyformat()
						.format(real1 + real2 + real3));

		// Progress is backChildCount divided by allChildCount, scaled to 0–100 and truncated: 3 of
		// 8 gives 0.375, so the bar is set to 37 and the label reads 37%.
		int a = list.get(position).getBackChildCount();
		int b = list.get(position).getAllChildCount();
		double progress = (double) a / b;

		holder.progressBar.setProgress((int) (100 * progress));
		holder.progressBar.setProgress((int) (100 * progress));
		holder.proTv.setText(((int) (100 * progress)) + "%");

		return convertView;
	}

	class ViewHolder {
		TextView backDateTv;
		TextView countTv;
		TextView investTv;
		TextView prinTv;
		TextView realGetTv;
		TextView proTv;
		ProgressBar progressBar;
	}

}
