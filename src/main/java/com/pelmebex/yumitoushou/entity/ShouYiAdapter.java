/*
 * Shows a list of ShouYiDTO income rows grouped by their back_date string, with an inline date
 * header on the first row of each date and a pinned header for the date at the top of the screen.
 * getView fills a recycled row from the DTO and picks its layout by showType.
 * getSectionForPosition and getPositionForSection find where each date group starts, and
 * getPinnedHeaderState uses them to tell the header to show or be pushed up. The list is kept by
 * reference, and rows with the same date must be adjacent for the grouping to hold. onScroll only
 * updates the pinned header when this adapter is set as the list view's scroll listener.
 */
package com.pelmebex.yumitoushou.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.utils.SetContentByNumber;
import com.pelmebex.yumitoushou.view.PinnedHeaderListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 收益适配器.
 */

public class ShouYiAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter,
		AbsListView.OnScrollListener {

	/**
	 * Compared in getPinnedHeaderState; -1 means no position is held.
	 */
	private int mLocationPosition = -1;

	/**
	 * Rows in display order. This is the caller's own list object, so changes to it appear once
	 * the adapter is notified and the list is redrawn.
	 */
	List<ShouYiDTO> list;
	Context context;

	/**
	 * Keeps both references without checks; a null list makes getCount throw.
	 */
	public ShouYiAdapter(List<ShouYiDTO> shouYiDTOs, Context context) {
		this.list = shouYiDTOs;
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

		// Rows are recycled. A new view is inflated and its child views are looked up once, then
		// the holder is stored as the view's tag so later calls skip findViewById.
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.home_shouyi_item, null);
			holder.ll_data_head = (LinearLayout) convertView.findViewById(R.id.ll_data_head);
			holder.tv_data_head = (TextView) convertView.findViewById(R.id.tv_data_head);
			holder.imageView = (ImageView) convertView.findViewById(R.id.place_logo);// 投资图标.
			holder.placeName = (TextView) convertView.findViewById(R.id.place_name);// 投标名称.
			holder.backAll = (TextView) convertView.findViewById(R.id.zonge);// 回款总额.
			holder.peroidIndex = (TextView) convertView.findViewById(R.id.periodIndex);// 还款记数.
			holder.periodAll = (TextView) convertView.findViewById(R.id.allCount);// 总记数.
			holder.backType = (TextView) convertView.findViewById(R.id.backType);// 回款类型.
			holder.jiangliTitle = (TextView) convertView.findViewById(R.id.jiangliTitle);// 收益总额.
			holder.twoJiangli = (TextView) convertView.findViewById(R.id.twoJiangli);// 回款奖励.
			holder.detail_lin = (LinearLayout) convertView.findViewById(R.id.detail_lin);// 详情.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 头部数据设值.
		final String prefix = getSectionForPosition(position);
		// The header shows only on the first row whose date equals this row's, found by scanning
		// from the start. With dates A, A, B, rows 0 and 2 show a header and row 1 hides it. Every
		// row needs a non-null back_date, since equals is called on it.
		if (getPositionForSection(prefix) == position) {
			holder.ll_data_head.setVisibility(View.VISIBLE);
			holder.tv_data_head.setText(list.get(position).getBack_date());
		} else {
			holder.ll_data_head.setVisibility(View.GONE);
		}

		// Each case sets every visibility it uses, because a recycled view keeps the state of its
		// previous row. Any other showType sets none of these texts, so a reused view keeps its
		// earlier row's values.
		int tempType = list.get(position).getShowType();
		switch (tempType) {
		case 1:
			double lixi = list.get(position).getReal_get();
			double perPrize = list.get(position).getPer_prize();
			holder.jiangliTitle.setText("利息:" + YuMiTouShouApplication.getMyformat().format(lixi) + "元");
			holder.peroidIndex.setText("第" + list.get(position).getPeriod_index() + "期还款/"); // 期数.

			// 总数.
			holder.periodAll.setText("共" + list.get(position).getAll_child_count() + "期");
			
			// The total adds interest and the per-period prize. For example, real_get 12.5 and
			// per_prize 2 give "+" followed by the app format of 14.5.
			holder.backAll.setText("+" + YuMiTouShouApplication.getMyformat().format(lixi + perPrize));
			SetContentByNumber.setBackType(list.get(position).getBack_type(), holder.backType, false);
			
			// 有期回奖励时显示.
			if (perPrize > 0 ) {
				holder.twoJiangli.setVisibility(View.VISIBLE);
				holder.twoJiangli.setText("期回奖励:" + YuMiTouShouApplication.getMyformat().format(perPrize) + "元");
			} else {
				holder.twoJiangli.setVisibility(View.GONE);
			}
			holder.detail_lin.setVisibility(View.VISIBLE);
			break;
			
		case 2:
			double tb1 = list.get(position).getTb1();
			double tb2 = list.get(position).getTb2();
			double tb3 = list.get(position).getTb3();
			// Bid rows have no period, so both period texts are cleared.
			holder.peroidIndex.setText("");
			holder.periodAll.setText("");

			holder.twoJiangli.setVisibility(View.VISIBLE);
			holder.twoJiangli.setText("投标回奖励");
			// For example, tb1 5, tb2 0 and tb3 2 give "+" followed by the formatted 7.0.
			holder.backAll.setText("+" + YuMiTouShouApplication.getMyformat().format(tb1 + tb2 + tb3));

			holder.jiangliTitle.setText("0元");

			String t1 = "";
			String t2 = "";
			String t3 = "";
			if (tb1 > 0) {
				t1 += "投标:" + tb1 + "元";
			}

			if (tb2 > 0) {
				t2 += "续投:" + tb2 + "元";
			}

			if (tb3 > 0) {
				t3 += "额外:" + tb3 + "元";
			}

			// "+" joins each shown part to any shown part before it, e.g. "投标:5.0元+额外:2.0元".
			// The parts use plain double text, not the app
			// format.
			if (tb1 > 0 && tb2 > 0) {
				t2 = "+" + t2;
			}

			if ((tb1 > 0 || tb2 > 0) && tb3 > 0) {
				t3 = "+" + t3;
			}

			// If no amount is above zero, the joined text is empty and replaces the "0元" set
			// earlier.
			holder.jiangliTitle.setText(t1 + t2 + t3);

			holder.detail_lin.setVisibility(View.GONE);
			break;

		default:
			break;
		}

		// 附加显示数据.
		holder.placeName.setText(list.get(position).getPlace_name());
		// An empty or null path cancels any pending load on the recycled ImageView, so an older
		// request cannot replace the default image.
		if (!TextUtils.isEmpty(list.get(position).getImage_path())) {
			ImageLoader.getInstance().displayImage(list.get(position).getImage_path(), holder.imageView, YuMiTouShouApplication.getInstance().options);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView.setImageResource(R.drawable.default_place);
		}

		return convertView;
	}

	/**
	 * Child views of one row, looked up once and kept as that row's tag.
	 */
	class ViewHolder {
		LinearLayout ll_data_head; // 标题头.
		TextView tv_data_head;
		ImageView imageView;

		TextView placeName;
		TextView jiangli; // 奖励.
		TextView peroidIndex;// 还款次数.
		TextView periodAll; // 总次数.
		TextView backAll;// 回款总额.
		TextView backType;// 回款类型.
		TextView jiangliTitle; // 收益类型.
		TextView twoJiangli; // 期回奖励.

		LinearLayout detail_lin;
	}

	// ---------------------->以下使用到了PinnedHeaderListView.------------------------>

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only a PinnedHeaderListView is told to reposition its header, based on the first visible
		// row.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}

	}

	/**
	 * 0隐藏, 1显示, 2被下一个标题顶起.
	 */
	@Override
	public int getPinnedHeaderState(int position) {
		// Returns 2 when the next row starts a new date, so the current header is about to be
		// pushed. With dates A, A, B, position 1 gives 2 and position 0 gives 1. A negative
		// position gives 0, and the last row gives 1 because no row follows it.
		final int realPosition = position;
		if (realPosition < 0 || (mLocationPosition != -1 && mLocationPosition == realPosition)) {
			return 0;
		}
		mLocationPosition = -1;
		int nextSectionPosition = -1;
		if (list.size() > realPosition + 1) { // 避免越界.
			String nextSection = getSectionForPosition(realPosition + 1);
			nextSectionPosition = getPositionForSection(nextSection);
		}

		if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
			return 2;
		}
		return 1;
	}

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		// An empty list leaves the header blank; otherwise position must be a valid index into the
		// list.
		if (list.size() > 0) { // 避免数据为空.
			TextView textView = (TextView) header.findViewById(R.id.self_setting_list_header);
			textView.setText(list.get(position).getBack_date());
		} else {
			TextView textView = (TextView) header.findViewById(R.id.self_setting_list_header);
			textView.setText("");
		}
	}

	/**
	 * The section key is the row's back_date string itself.
	 */
	public String getSectionForPosition(int position) {
		return list.get(position).getBack_date();// 通过position获取指定标记
	}

	public int getPositionForSection(String section) {
		// This is a linear scan, so each call costs up to the list size, and getView makes one
		// call per row.
		for (int i = 0; i < getCount(); i++) { // 循环数据源获取标题数据
			String sortStr = list.get(i).getBack_date();
			if (sortStr.equals(section)) {// 找到第一个标题相同的位置则返回
				return i;
			}

		}

		// -1 when no row has that date.
		return -1;

	}

}
