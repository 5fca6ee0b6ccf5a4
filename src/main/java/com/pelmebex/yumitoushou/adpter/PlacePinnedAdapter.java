/*
 * Binds PlaceModel rows to place_pinned_listview_item views grouped by sort letters, serving both
 * a PinnedHeaderListView and the SectionIndexer contract. A section is the character code of a
 * row's first sort letter. A row shows its own header only when it is the first row of that
 * section, so rows sharing a first letter must be adjacent. onScroll forwards the top visible row
 * to the list, which then uses getPinnedHeaderState and configurePinnedHeader for the floating
 * header. Each row also shows a logo, the name, the management fee text, a highlight colour for
 * added places and a trusteeship badge.
 */
package com.pelmebex.yumitoushou.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.PlaceModel;
import com.pelmebex.yumitoushou.view.PinnedHeaderListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressWarnings("unused")
public class PlacePinnedAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener, SectionIndexer {

	private LayoutInflater inflater;

	private List<PlaceModel> dataList;
	private Context cxt;
	/**
	 * Reset to -1 by every getPinnedHeaderState call that gets past the hide check.
	 */
	private int mLocationPosition = -1;

	public PlacePinnedAdapter(List<PlaceModel> dataList, Context context) {
		this.inflater = LayoutInflater.from(context);
		this.dataList = dataList;
		this.cxt = context;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getItemId, returns the PlaceModel itself.
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/*更新数据*/
	public void updateListView(List<PlaceModel> dataList) {
		// Keeps the caller's list reference and redraws through notifyDataSetChanged.
		this.dataList = dataList;
		notifyDataSetChanged();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final EntityHolder entityHolder;

		if (convertView == null) {
			// 获取自定义布局文件的视图
			entityHolder = new EntityHolder();
			convertView = inflater.inflate(R.layout.place_pinned_listview_item, null);
			entityHolder.place_list_item_header = (LinearLayout) convertView.findViewById(R.id.place_list_item_header);
			entityHolder.place_list_item_header_text = (TextView) convertView.findViewById(R.id.place_list_item_header_text);
			entityHolder.place_list_item_content_text = (TextView) convertView.findViewById(R.id.place_list_item_content_text);
			entityHolder.more_imageView = (ImageView) convertView.findViewById(R.id.more_imageView);
			entityHolder.managePay = (TextView) convertView.findViewById(R.id.more_place_manage_rate_tv);
			//背景
			entityHolder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.place_back);
			// 是否托管
			entityHolder.tuo = (TextView) convertView.findViewById(R.id.tuo);
			// Tagging the holder lets recycled views skip the findViewById lookups.
			convertView.setTag(entityHolder);

		} else {
			entityHolder = (EntityHolder) convertView.getTag();
		}
		// Header rule by example: a sort string starting with 'B' gives section 66. The header
		// shows only if this row is the first whose upper-cased first letter has code 66.
		PlaceModel model = dataList.get(position);

		//设置标题的数据，一级标题
		int section = getSectionForPosition(position);

		// 如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
		if (getPositionForSection(section) == position) {
			entityHolder.place_list_item_header.setVisibility(View.VISIBLE);

			entityHolder.place_list_item_header_text.setText(model.getSortLetters());
		} else {
			entityHolder.place_list_item_header.setVisibility(View.GONE);
		}
		//加载地盘logo
		final String imagePath = model.getHeadpath();
		// Cancelling the pending load on a reused ImageView keeps a late download from covering
		// the default logo.
		if (!TextUtils.isEmpty(imagePath)) {
			ImageLoader.getInstance().displayImage(imagePath, entityHolder.more_imageView, YuMiTouShouApplication.getInstance().options);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(entityHolder.more_imageView);
			entityHolder.more_imageView.setImageResource(R.drawable.default_place);

		}
		entityHolder.place_list_item_content_text.setText(model.getName());
		entityHolder.managePay.setText(model.getManagePayDisc());
		// Added places get aqua1. All other places are set to white explicitly, because a recycled
		// row may still carry aqua1 from an earlier place.
		if (model.isAdd()) {
			//设置背景色
			entityHolder.relativeLayout.setBackgroundColor(YuMiTouShouApplication.getInstance().applicationContext.getResources().getColor(R.color.aqua1));
		} else {
			entityHolder.relativeLayout.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		// Only the value 1 shows the badge; any other value hides it.
		if (model.getTrusteeship() == 1) {
			entityHolder.tuo.setVisibility(View.VISIBLE);
		} else {
			entityHolder.tuo.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public int getPositionForSection(int section) {
		// Upper-cases each row's sort letters, takes the first char and compares its code with
		// section. The first match wins, and -1 is returned when none matches.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = dataList.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the raw first char as an int, without upper-casing; charAt(0) needs a non-empty
		// sort string.
		return dataList.get(position).getSortLetters().charAt(0);
	}

	// 0: 隐藏, 1: 显示, 2: 被下一分组顶起
	@Override
	public int getPinnedHeaderState(int position) {
		int realPosition = position;
		if (realPosition < 0	|| (mLocationPosition != -1 && mLocationPosition == realPosition)) {
			return 0;
		}
		mLocationPosition = -1;
		// Returns 2 when the next row starts a new section. For example, with first letters A, A,
		// B, position 1 gets 2 because the next section begins at 2.
		if (dataList.size() > 1) {
			int nextSection = getSectionForPosition(realPosition + 1);
			int nextSectionPosition = getPositionForSection(nextSection);
			if (nextSectionPosition != -1
					&& realPosition == nextSectionPosition - 1) {
				return 2;
			}
		}
		return 1;
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		// Only sets the text; with an empty list the header view is left as it was.
		if (dataList.size() > 0) {
			TextView lSectionHeader = (TextView) header.findViewById(R.id.self_setting_list_header);
			lSectionHeader.setText(dataList.get(position).getSortLetters());
		}
	}

	@Override
	public Object[] getSections() {
		// No section labels are offered through SectionIndexer.
		return null;
	}

	private class EntityHolder {
		public TextView place_list_item_header_text;
		public TextView place_list_item_content_text;
		public LinearLayout place_list_item_header;
		public ImageView more_imageView ;		
		public TextView managePay;
		RelativeLayout relativeLayout;
		public TextView tuo;
	}
}
