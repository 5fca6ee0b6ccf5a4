/*
 * Binds a list of PlaceAloneDTO rows to place_list_item views grouped by save time, and drives the
 * floating header of a PinnedHeaderListView. getView shows a row's own header only on the first
 * row of its save-time group, which it finds through getSectionForPosition and
 * getPositionForSection, so rows with equal save times must sit next to each other. onScroll hands
 * the first visible row to the list. getPinnedHeaderState and configurePinnedHeader then say
 * whether the floating header shows or is pushed up, and what text it holds. refreshDatas swaps
 * the backing list and redraws.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.PlaceAloneDTO;
import com.pelmebex.yumitoushou.utils.SetContentByNumber;
import com.pelmebex.yumitoushou.view.PinnedHeaderListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PlaceAloneGroupAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener{
	
	List<PlaceAloneDTO> list;
	Context context;
	/**
	 * Reset to -1 by every getPinnedHeaderState call that gets past the hide check.
	 */
	private int mLocationPosition = -1;
	
	public PlaceAloneGroupAdapter(List<PlaceAloneDTO> list,Context context) {
		this.list = list;
		this.context = context;
	}
	
	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the PlaceAloneDTO at that position.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	//刷新数据
	public void refreshDatas(List<PlaceAloneDTO> datas){
		// Keeps the caller's list reference without copying it; notifyDataSetChanged makes the
		// list ask getCount and getView again.
		this.list = datas;
		notifyDataSetChanged();
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;	
		//converView为null重新加载数据
		if(convertView==null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.place_list_item, null);
			// The holder is tagged before its fields are filled, which works because getTag later
			// returns this same object.
			convertView.setTag(holder);

			holder.ll_data_head = (LinearLayout) convertView.findViewById(R.id.ll_data_head);
			holder.tv_data_head = (TextView) convertView.findViewById(R.id.tv_data_head);
			
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.place_logo);
			holder.placeName = (TextView) convertView
					.findViewById(R.id.place_name);
			holder.investValue = (TextView) convertView
					.findViewById(R.id.invest_value);
			holder.rate = (TextView) convertView.findViewById(R.id.rate);
			holder.startTime = (TextView) convertView
					.findViewById(R.id.start_time);
			holder.progress = (TextView) convertView
					.findViewById(R.id.invest_progress_tv);
			holder.backType = (TextView) convertView
					.findViewById(R.id.back_type);
			holder.limit = (TextView) convertView.findViewById(R.id.limit);
			holder.limitType = (TextView) convertView
					.findViewById(R.id.limitType);
			holder.progressBar = (ProgressBar) convertView.findViewById(R.id.invest_progress_bar);
			
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Header rule by example: save times [A, A, B] give first positions 0, 0, 2, so rows 0 and
		// 2 show the header and row 1 hides it.
		String section = getSectionForPosition(position);
		if (getPositionForSection(section) == position) {			
			holder.ll_data_head.setVisibility(View.VISIBLE);
			holder.tv_data_head.setText(list.get(position).getSaveTime());
		} else {	
			holder.ll_data_head.setVisibility(View.GONE);
		}
		
		holder.placeName.setText(list.get(position).getPlaceName());
		holder.investValue.setText("￥"
				+ (YuMiTouShouApplication.getInstance()).getMyformat()
						.format(list.get(position).getInvestValue()));
		// 利率
		holder.rate.setText(list.get(position).getRate() + "%");
		// 起息时间
		holder.startTime.setText(list.get(position).getStartTime() + "起息");
		// 期限
		holder.limit.setText(list.get(position).getLimit() + "");
		SetContentByNumber.setBackType(
				list.get(position).getBackType(), holder.backType,false);
		int limitType = list.get(position).getLimitType();
		SetContentByNumber.setLimitType(limitType, holder.limitType);
		int backChild = list.get(position).getBackChildCount();
		int allChild = list.get(position).getAllChildCount();
		// The repaid share of children: 3 of 4 gives 0.75, shown as 75 on the bar and "75%". The
		// int cast truncates, so 2 of 3 shows 66.
		double buffer = (double) backChild / allChild;
		holder.progressBar.setProgress((int) (buffer* 100));
		holder.progress.setText((int) (buffer * 100) + "%");

		// 加载地盘logo
		final String imagePath = list.get(position).getImagePath();
		// An empty or null path cancels any pending load on this reused ImageView, so a late
		// download for an earlier row cannot replace the default logo.
		if (!TextUtils.isEmpty(imagePath)) {
			ImageLoader.getInstance().displayImage(
					imagePath,
					holder.imageView,
					YuMiTouShouApplication.getInstance().options);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView
					.setImageResource(R.drawable.default_place);
		}
		return convertView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only a PinnedHeaderListView has configureHeaderView; other AbsListViews are left alone.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	// 0: 隐藏, 1: 显示, 2: 被下一分组顶起
	@Override
	public int getPinnedHeaderState(int position) {
		int realPosition = position;
		// A negative position, as when no row is visible, returns 0 and hides the header.
		if (realPosition < 0	|| (mLocationPosition != -1 && mLocationPosition == realPosition)) {
			return 0;
		}
		mLocationPosition = -1;
		// Returns 2 when the row is the last of its group. With save times [A, A, B], position 1
		// finds the next group starting at 2, and 1 == 2 - 1. Position 0 finds group A starting at
		// 0 and gets 1.
		if (list.size() > 1) {
			String nextSection = getSectionForPosition(realPosition + 1);
			int nextSectionPosition = getPositionForSection(nextSection);
			if (nextSectionPosition != -1	&& realPosition == nextSectionPosition - 1) {
				return 2;
			}
		}
		return 1;
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		// The floating header shows the save time of the given row; with an empty list it is
		// hidden instead.
		if (list.size() > 0) {
			TextView lSectionHeader = (TextView) header
					.findViewById(R.id.self_setting_list_header);
			lSectionHeader.setText(list.get(position).getSaveTime());
			lSectionHeader.setVisibility(View.VISIBLE);
		}else{
			TextView lSectionHeader = (TextView) header
					.findViewById(R.id.self_setting_list_header);
			lSectionHeader.setVisibility(View.GONE);
		}
	}

	public String getSectionForPosition(int position) {
		return list.get(position).getSaveTime();
	}

	/**
	 * Linear scan that returns the first row whose save time equals the section, or -1 when none
	 * matches; getView calls it for every bound row.
	 */
	public int getPositionForSection(String section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getSaveTime();
			if (sortStr.equals(section)) {
				return i;
			}
		}
		return -1;
	}
	
	class ViewHolder{
		ImageView imageView;
		TextView placeName, investValue, rate, startTime, limit, progress,limitType,backType;
		ProgressBar progressBar;
		LinearLayout ll_data_head;
		TextView tv_data_head;
	}
}
