/*
 * Lists PlaceDTO entries, one row each, with the name, the discrible text, a logo and a highlight
 * background for entries flagged isAdd. The tuo label shows when trusteeship equals 1.
 * updateListView swaps the backing list and triggers a redraw. getView inflates place_select_item
 * only for a new row, caches its views in a ViewHolder tag, and on every call resets each field,
 * including the background and label visibility, so recycled rows carry nothing over.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 
 *@description：常用平台，平台选择界面需要使用到
 */
public class OfenPlaceAdapter extends BaseAdapter {

	List<PlaceDTO> placeList;
	Context context;
 
	public OfenPlaceAdapter(Context context, List<PlaceDTO> placeList) {
		super();
		this.context = context;
		this.placeList = placeList;
	}

	@Override
	public int getCount() {
		return placeList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Replaces the list reference and notifies the widget, so it asks getCount and getView again.
	 */
	public void updateListView(List<PlaceDTO> list) {
		this.placeList = list;
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(context,R.layout.place_select_item ,null);
			holder.placeNameTv = (TextView)convertView.findViewById(R.id.place_name_tv);
		 
			holder.PlaceRateTv = (TextView)convertView.findViewById(R.id.more_place_manage_rate_tv);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.place_container);
			holder.tuo = (TextView)  convertView.findViewById(R.id.tuo);
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		// Fields are read directly from the DTO; place_name, discrible and image_path are shown as
		// they are, with no null handling other than the image check.
		PlaceDTO place = placeList.get(position);
		holder.placeNameTv.setText(place.place_name); 
		holder.PlaceRateTv.setText(place.discrible);
		
		String imagepath = place.image_path;
		// Without a path, any pending load for this recycled ImageView is cancelled first, so a
		// slow earlier download cannot replace the default logo.
		if (!TextUtils.isEmpty(imagepath)) {
			ImageLoader.getInstance().displayImage(imagepath,holder.imageView, YuMiTouShouApplication.getInstance().options);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView.setImageResource(R.drawable.default_place);

		}
		
		// Both branches set a color, so a recycled row never keeps the highlight of the row it
		// showed before.
		if (place.isAdd) {// 选中过的表中设置背景
			holder.layout.setBackgroundColor(context.getResources().getColor(R.color.aqua1));
		} else {
			holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		
		// Any trusteeship value other than 1, including 0 or negatives, hides tuo.
		if(place.getTrusteeship()==1){
			holder.tuo.setVisibility(View.VISIBLE);
			 
		}else{
			holder.tuo.setVisibility(View.GONE);
		}
		
 
		return convertView;
	}
	
	public static class ViewHolder{
		TextView placeNameTv;
		TextView PlaceRateTv;
		ImageView imageView;
		RelativeLayout layout;
		TextView tuo;
	}

}
