/*
 * Backs a list of fund-flow records, one row per FundFlowEntity. getView inflates item_fundflow
 * for a new row, caches its four TextViews in a ViewHolder tag for reuse, then fills them from the
 * entity at that position. The entity's type picks the icon, label, sign and amount color.
 * refreshDatas swaps the whole list and asks the list view to redraw.
 */
package com.pelmebex.yumitoushou.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.FundFlowEntity;

import java.util.List;

public class FundFlowAdapter extends BaseAdapter {

	List<FundFlowEntity> data;
	Context context;
	private FundFlowEntity entity;

	public FundFlowAdapter(Context context, List<FundFlowEntity> list) {
		this.context = context;
		this.data = list;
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
	 * 刷新适配器数据
	 * 
	 * @param datas
	 */
	public void refreshDatas(List<FundFlowEntity> datas) {
		// Only the reference is replaced, so getCount and getView read the new list from the next
		// redraw on.
		this.data=datas;
		this.notifyDataSetChanged();
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_fundflow, null);
			holder.tv_what = (TextView) convertView.findViewById(R.id.tv_what);
			holder.tv_tzjl_title = (TextView) convertView.findViewById(R.id.tv_tzjl_title);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_zongje = (TextView) convertView.findViewById(R.id.tv_zongje);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FundFlowEntity entity;
		// A position outside the list, or a null entry, returns the row as inflated or recycled
		// without filling it, instead of throwing.
		try {
			entity = data.get(position);
			if (entity == null)
				return convertView;
		}catch (Exception e){
			return convertView;
		}
		String money = "";
		// Money must be a numeric string, because parseDouble throws on any other text. An empty
		// or null value leaves money as "", so a deposit row shows just "+".
		if(!TextUtils.isEmpty(entity.getMoney())){
			money = YuMiTouShouApplication.getMyformat().format(Double.parseDouble(entity.getMoney()));
		}
		// An empty type falls back to "4", which matches neither case. So only type 0 (deposit:
		// green, "+") and type 1 (withdrawal: huangfc8301, "-") set the icon, label and amount,
		// and parseInt throws on a non-numeric type.
		String type = "4";
		if (!TextUtils.isEmpty(entity.getType())) {
			type = entity.getType();
		}
		if (!TextUtils.isEmpty(type)) {
			switch (Integer.parseInt(type)) {
			case 0:
				holder.tv_what.setBackgroundResource(R.drawable.circle_chongzhi_green);//充值
				holder.tv_what.setText("收");
				holder.tv_zongje.setTextColor(Color.parseColor("#33cc99"));
				holder.tv_zongje.setText("+" + money);
				holder.tv_tzjl_title.setText("充值");
				break;
			case 1:
				holder.tv_what.setBackgroundResource(R.drawable.circle_chongzhi_queding);//提现
				holder.tv_what.setText("支");
				holder.tv_zongje.setTextColor(context.getResources().getColor(R.color.huangfc8301));
				holder.tv_zongje.setText("-" + money);
				holder.tv_tzjl_title.setText("提现");
				break;
			}
		}

		String time = entity.getCreatetime();
		if (!TextUtils.isEmpty(time))
			holder.tv_time.setText(time);
		return convertView;
	}

	static class ViewHolder {
		TextView tv_what, tv_tzjl_title, tv_time, tv_zongje;
	}

}
