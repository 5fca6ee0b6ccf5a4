/*
 * Binds a list of BeiFenDTO to item_beifen rows, showing each entry's title and name in two text
 * views; refreshDatas swaps in a new list and redraws.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.entity.BeiFenDTO;

import java.util.List;

public class BeiFenAdapter extends BaseAdapter {

	List<BeiFenDTO> daiLiXiList;
	Context context;

	public BeiFenAdapter(List<BeiFenDTO> daiLiXiList, Context context) {
		this.daiLiXiList = daiLiXiList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return daiLiXiList.size();
	}

	@Override
	public BeiFenDTO getItem(int position) {
		return daiLiXiList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Stores the given reference without copying it, so later changes to that list show on the
	 * next redraw.
	 */
	public void refreshDatas(List<BeiFenDTO> datas) {
		this.daiLiXiList = datas;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Looks up the two text views only for newly inflated rows and caches them in the tag for
		// recycled ones.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_beifen, null);
			holder = new ViewHolder();
			holder.tv_biaoti = (TextView) convertView
					.findViewById(R.id.tv_biaoti);
			holder.tv_neirong = (TextView) convertView
					.findViewById(R.id.tv_neirong);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// getView reads by the position the list view passes, which stays below getCount.
		BeiFenDTO entity = daiLiXiList.get(position);
		holder.tv_biaoti.setText(entity.getTitle());
		holder.tv_neirong.setText(entity.getName());
		return convertView;
	}

	class ViewHolder {
		TextView tv_biaoti;
		TextView tv_neirong;
	}
}
