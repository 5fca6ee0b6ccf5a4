/*
 * Shows one row per HuiPlaceDTO with a logo, place name, period count and three money figures, all
 * formatted by the application's shared number format. getView inflates item_hui_place only for a
 * new row, keeps its child views in a ViewHolder stored as the view tag, and refills every field
 * from the DTO at the position on each call. The type code passed to the constructor never changes
 * afterwards. It picks the two title labels and whether the last-date line shows: -1 and 1 hide
 * it, 0 shows it.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.HuiPlaceDTO;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HuiKuanPlaceAdapter extends BaseAdapter {

	List<HuiPlaceDTO> list;
	Context context;
	/**
	 * Read only by the switch in getView; a value other than -1, 0 or 1 matches no case, so titles
	 * and visibility are left as the row already had them.
	 */
	int type;
	
	public HuiKuanPlaceAdapter(List<HuiPlaceDTO> list, Context context,
			int type) {
		super();
		this.list = list;
		this.context = context;
		this.type =type;
	}
	
	
	@Override
	public int getCount() {
		// Dereferences list directly, so the list must be non-null whenever the widget asks for a
		// count.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position index itself rather than the DTO, so callers must index list
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflation and view lookups happen once per new row; a recycled row gets its cached
		// holder back from the tag.
		if(convertView ==null){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context,R.layout.item_hui_place,null);
		 
			viewHolder.lastDateTv = (TextView) convertView.findViewById(R.id.last_date);
			viewHolder.countTv = (TextView) convertView.findViewById(R.id.count);
			viewHolder.sumTv = (TextView) convertView.findViewById(R.id.back_all);
			viewHolder.princpalTv = (TextView) convertView.findViewById(R.id.benjin);
			viewHolder.realAllGetTv = (TextView) convertView.findViewById(R.id.shouyi);
			viewHolder.realAllTitleTv = (TextView) convertView.findViewById(R.id.shouyi_title);
			viewHolder.prinTitleTv = (TextView) convertView.findViewById(R.id.prin_title);
			viewHolder.placeNameTv = (TextView) convertView.findViewById(R.id.place_name);
			viewHolder.logo = (ImageView) convertView.findViewById(R.id.place_logo);
			viewHolder.lastTitleTv = (TextView) convertView.findViewById(R.id.lastTitle);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		if(list==null||list.size()==0){
			return convertView;
		}
		
		HuiPlaceDTO dto = list.get(position);
		
	
		
		// Without a path, any pending load for this recycled ImageView is cancelled first, so a
		// late download started for an earlier row cannot replace the default logo.
		if(!TextUtils.isEmpty(dto.getImagePath())){
			ImageLoader.getInstance().displayImage(dto.getImagePath(), viewHolder.logo, YuMiTouShouApplication.getInstance().options);
		}
		else{
			  ImageLoader.getInstance().cancelDisplayTask(viewHolder.logo);
			  viewHolder.logo.setImageResource(R.drawable.default_place);
		}
		// The name is cleared explicitly so a recycled row never shows the previous row's name.
		if(!TextUtils.isEmpty(dto.getPlaceName())){
			viewHolder.placeNameTv.setText(dto.getPlaceName());
		}else{
			viewHolder.placeNameTv.setText("");
		}
		
		
		viewHolder.countTv.setText("("+dto.getCount()+"期)");
		// Income is realGet plus prize, and the total adds principal: realGet 12.5, prize 2.5 and
		// principal 1000 give an income of the formatted 15 and a total of ¥ followed by the
		// formatted 1015.
		viewHolder.realAllGetTv.setText(YuMiTouShouApplication.getInstance().getMyformat().format(dto.getRealGet()+dto.getPrize()));
		viewHolder.princpalTv.setText(YuMiTouShouApplication.getInstance().getMyformat().format(dto.getPrincpal()));
		viewHolder.sumTv.setText("￥"+YuMiTouShouApplication.getInstance().getMyformat().format(dto.getRealGet()+dto.getPrize()+dto.getPrincpal()));
		
		// Each case sets the title texts on every call, so rows are correct regardless of what
		// they showed before.
		switch (type) {
		case -1:
			viewHolder.lastTitleTv.setVisibility(View.GONE);
			viewHolder.lastDateTv.setVisibility(View.GONE);
			viewHolder.realAllTitleTv.setText("逾期收益");
			viewHolder.prinTitleTv.setText("逾期本金");
			break;

		case 0:
			viewHolder.lastTitleTv.setVisibility(View.VISIBLE);
			viewHolder.lastDateTv.setVisibility(View.VISIBLE);
			viewHolder.realAllTitleTv.setText("待回收益");
			viewHolder.prinTitleTv.setText("待回本金");
			// An empty date string clears the text the row already had.
			if(!TextUtils.isEmpty(dto.getLastDateStr())){
				viewHolder.lastDateTv.setText(dto.getLastDateStr());
			}else{
				viewHolder.lastDateTv.setText("");
			}
			break;
		case 1 :
			viewHolder.realAllTitleTv.setText("已回收益");
			viewHolder.prinTitleTv.setText("已回本金");
			viewHolder.lastTitleTv.setVisibility(View.GONE);
			viewHolder.lastDateTv.setVisibility(View.GONE);
			break;
		}
		
		
		return convertView;
	}
	
	class ViewHolder{
		ImageView logo;
		TextView placeNameTv;
		TextView countTv;
		TextView sumTv;
		TextView lastDateTv;
		TextView princpalTv;
		TextView realAllGetTv;
		TextView realAllTitleTv;
		TextView prinTitleTv;
		TextView lastTitleTv;
	}

	 
}
