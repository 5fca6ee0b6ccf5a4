/*
 * Backs a list with a List<CloudeDTO>: each row shows an entry's name in tv_biaoti and its time in
 * tv_neirong on an item_beifen view. The constructor keeps the caller's list itself, not a copy,
 * so changes to it appear after the adapter is told its data changed.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.entity.CloudeDTO;

import java.util.List;

/**
 * Rows of the cloud backup list: backup name and time, on the item_beifen row.
 */
public class CloudeDataAdapter extends BaseAdapter {

	List<CloudeDTO> list;
	Context context;

	public CloudeDataAdapter(List<CloudeDTO> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public CloudeDTO getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so an item's id shifts whenever earlier items are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; both text views are overwritten below, so no text
		// from an earlier position stays on screen.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_beifen, null);
		}
		CloudeDTO entity = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_biaoti)).setText(entity.getName());
		((TextView) convertView.findViewById(R.id.tv_neirong)).setText(entity.getTime());
		return convertView;
	}
}
