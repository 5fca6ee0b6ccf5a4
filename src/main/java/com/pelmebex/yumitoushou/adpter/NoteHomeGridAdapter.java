/*
 * Fills a grid of ranked places, one cell per PlaceRankDTO. Each cell has a name, investment count
 * and sum, a rank number, the not-yet-returned value and count, a percentage share and a logo
 * looked up among drawable resources by name. updateListView swaps in a new list and asks the grid
 * to redraw. getView inflates note_sec_home only for a new cell, caches its views in a viewHolder
 * tag and refills them each time. The constructor stores headerDTO, but no method in this class
 * reads it.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.NoteHeaderDTO;
import com.pelmebex.yumitoushou.entity.PlaceRankDTO;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NoteHomeGridAdapter extends BaseAdapter {
	List<PlaceRankDTO> list;
	Context mContext;
	LayoutInflater inflater;
	NoteHeaderDTO headerDTO;
	
	public NoteHomeGridAdapter(Context mContext, List<PlaceRankDTO> list,NoteHeaderDTO headerDTO) {
		super();
		this.mContext = mContext;
		this.list = list;
		this.inflater = LayoutInflater.from(mContext);
		this.headerDTO = headerDTO;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Replaces the list reference and calls notifyDataSetChanged, so the grid asks getCount and
	 * getView again against the new list.
	 */
	public void updateListView(List<PlaceRankDTO> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder = null;
		
		// Views are looked up once per new cell; recycled cells reuse the holder kept in their
		// tag.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.note_sec_home, null);
			holder = new viewHolder();
			holder.placeName = (TextView) convertView.findViewById(R.id.placeNameTv);
			holder.investCount = (TextView) convertView.findViewById(R.id.sum_invest_count);
			holder.investSum = (TextView) convertView.findViewById(R.id.sum_invest);
			holder.rankTv = (TextView) convertView.findViewById(R.id.rankImageView);
			holder.notBackPrinAccValue = (TextView) convertView.findViewById(R.id.sum_should_back);
			holder.nontBackCount = (TextView) convertView.findViewById(R.id.sum_should_back_count);
			holder.partOfAllTv = (TextView) convertView.findViewById(R.id.percentTv);
			holder.logoImageView = (ImageView) convertView.findViewById(R.id.logoImageView);
			convertView.setTag(holder);
		} 
	
		else {
			holder = (viewHolder) convertView.getTag();
		}
		holder.placeName.setText(list.get(position).getPlaceName());
		holder.investCount.setText(new StringBuilder(String.valueOf(list.get(position).getInvestCount())).toString());
		holder.investSum.setText(""+YuMiTouShouApplication
				.getInstance().getMyformat().format(list.get(position).getInvestSum()));
		// The rank comes from the position alone, so the list must already be in rank order;
		// position 0 shows 1.
		holder.rankTv.setText(new StringBuilder(String.valueOf(position+1)).toString());
		holder.notBackPrinAccValue.setText(""	+ YuMiTouShouApplication.getInstance().getMyformat().format(list.get(position).getNotBackPrinAccuralValue()));
		holder.nontBackCount.setText(new StringBuilder(String.valueOf(list.get(position).getNotBackPrinAccuralCount())).toString());
		// partOfAll is a fraction shown with one decimal in the default locale: 0.256 becomes
		// 25.6%.
		holder.partOfAllTv.setText(new StringBuilder(String.valueOf(String.format("%1$.1f", (float) (list.get(position).getPartOfAll() * 100)))).append("%").toString());
		
		if(list.get(position).getImagePath()!=null){
			int imageResId = mContext.getResources()
					.getIdentifier(list.get(position).getImagePath(),"drawable", "com.pelmebex.yumitoushou.activity");
			String imageUri = "drawable://" + imageResId;
			ImageLoader.getInstance().displayImage(imageUri,holder.logoImageView, YuMiTouShouApplication.getInstance().options);
		}else{
			ImageLoader.getInstance().displayImage("1111",holder.logoImageView, YuMiTouShouApplication.getInstance().options);
		}
		
		return convertView;
	}
	
	
	static class viewHolder {
		TextView placeName;
		TextView investCount;
		TextView investSum;
		TextView countHeadTv;
		TextView countTv;
		TextView lixiTypeTv;
		TextView lixiValueTv;
		TextView rankTv;
		TextView notBackPrinAccValue;
		TextView nontBackCount;
		TextView partOfAllTv;
		ImageView logoImageView;
	}
}
