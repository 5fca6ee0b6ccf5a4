/*
 * Binds a list of NewDaiHuiEntity rows to a ListView and groups the rows by their date string. A
 * header strip appears above the first row of each group, and a pinned header follows scrolling.
 * getView draws each row and uses getSectionForPosition with getPositionForSection to decide
 * whether the row starts a group. As the scroll listener, onScroll passes the first visible
 * position to PinnedHeaderListView, which calls getPinnedHeaderState to choose how to draw the
 * pinned header and configurePinnedHeader to set its text. Groups are found by string equality of
 * dates, so rows that share a date need to sit next to each other.
 */
package com.pelmebex.yumitoushou.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.NewDaiHuiEntity;
import com.pelmebex.yumitoushou.view.PinnedHeaderListView;
import com.pelmebex.yumitoushou.view.SwipeView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FinalDaTaListAdapter extends BaseAdapter implements
		PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
	/**
	 * Reset to -1 by every getPinnedHeaderState call that does not return the hidden state.
	 */
	private int mLocationPosition = -1;
	/**
	 * The constructor replaces this empty list with the caller's list by reference, so the adapter
	 * reads the caller's list directly.
	 */
	private List<NewDaiHuiEntity> newdatas = new ArrayList<NewDaiHuiEntity>();
	Context context;
	private LayoutInflater mInflater;
	public static TextView head_textView;
	public static LinearLayout head_linearLayout;
	/**
	 * These date strings label groups. getView shows the tips icon only for the 今日 and 待处理 groups.
	 */
	public static final String jinri_str = "今日";
	public static final String dachuli_str = "待处理";
	public static final String yigeyuenei_str = "一个月以内";
	public static final String yigeyueyihou_str = "一个月以后";

	/**
	 * datas is stored as given, not copied. A null list makes getCount throw.
	 */
	public FinalDaTaListAdapter(List<NewDaiHuiEntity> datas,
								Context context) {
		this.context = context;
		this.newdatas = datas;
		mInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return newdatas.size();
	}

	@Override
	public NewDaiHuiEntity getItem(int position) {
		return newdatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Fills one row with its group header, tips icon, title, image, dates, repayment label,
	 * amounts and period text. Each of these is set on both branches, so a recycled row shows only
	 * this item's values.
	 */
	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = View.inflate(context,
					R.layout.swipe_layout_content, null);
			// The holder constructor attaches itself with setTag, so the new holder does not need
			// to be kept in a variable here.
			new ViewHolder(convertView);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		NewDaiHuiEntity data = newdatas.get(position);
		// A row starts a group when the first index with its date is this index. For example,
		// dates [今日, 今日, 待处理] show headers at 0 and 2 only. Each call scans from the start of the
		// list, so the cost grows with the list length.
		String section = getSectionForPosition(position);
		if (getPositionForSection(section) == position) {
			holder.ll_data_head.setVisibility(View.VISIBLE);
			holder.tv_data_head.setText(data.getDate());
		} else {
			holder.ll_data_head.setVisibility(View.GONE);
		}
		// Only rows in the 待处理 and 今日 groups show the iv_tips icon.
		if (data.getDate().equals(dachuli_str) || data.getDate().equals(jinri_str)) {
			holder.iv_tips.setVisibility(View.VISIBLE);
		} else {
			holder.iv_tips.setVisibility(View.GONE);
		}
		holder.title.setText(data.getPlace());
		String path = data.getImagepath();
		if (path != null) {
			int imageResource = context.getResources().getIdentifier(path,
					"drawable", "com.pelmebex.yumitoushou.activity");
			String imageUri = "drawable://" + imageResource;
			ImageLoader.getInstance().displayImage(imageUri,
					holder.iv_head,
					YuMiTouShouApplication.getInstance().options);
		} else {
			// A null path still goes through the loader with the same display options, with this
			// fixed string passed as the URI.
			ImageLoader.getInstance().displayImage("1111",
					holder.iv_head,
					YuMiTouShouApplication.getInstance().options);
		}
		holder.chaoxishijian.setText(data.getBack_date());
		int kindofpay = data.getBack_type();
		// Only codes 100 to 107 set a label. Any other code clears the text.
		switch (kindofpay) {
			case 100:
				holder.tv_huankanfangshi.setText("到期还本息");
				break;
			case 101:
				holder.tv_huankanfangshi.setText("按月付息，到期还本");
				break;
			case 102:
				holder.tv_huankanfangshi.setText("等额本息");
				break;
			case 103:
				holder.tv_huankanfangshi.setText("按日计息，按月付息，到期还本");
				break;
			case 104:
				holder.tv_huankanfangshi.setText("标满付息，到期还本");
				break;
			case 105:
				holder.tv_huankanfangshi.setText("每月付息，按季等额本金");
				break;
			case 106:
				holder.tv_huankanfangshi.setText("按季付息，到期还本");
				break;
			case 107:
				holder.tv_huankanfangshi.setText("等额本金");
				break;
			default:
				holder.tv_huankanfangshi.setText("");
				break;
		}
		// Amounts are rounded to two decimals, e.g. 1234.567 shows as
		// "1234.57元".
		holder.tv_tingshoubenjin.setText(String.format("%1$.2f", data.getPrincpal()) + "元");
		holder.tv_tingshoulixi.setText(String.format("%1$.2f", data.getAccural()) + "元");
		holder.tv_shidelixi.setText(String.format("%1$.2f", data.getReal_get()) + "元");
		// The shown total is principal plus real_get, not accrual. It is summed as a double and
		// narrowed to float before formatting, so 1000.0 and 12.5 give "1012.50元".
		float totalPrice = (float) (data.getPrincpal() + data.getReal_get());
		holder.touzijine.setText(String.format("%1$.2f", totalPrice) + "元");

		// For example, period 3 of 12 reads "第3期还款/共12期".
		holder.tv_bishu.setText("第" + data.getPeriod() + "期还款/共" + data.getAll_count() + "期");
		return convertView;
	}


	/**
	 * Built once per inflated row. It caches the child views by id and stores itself as the row's
	 * tag, which getView casts back on every call.
	 */
	public class ViewHolder {
		public ImageView iv_head;
		public TextView title, touzijine, tv_data_head,
				chaoxishijian, tv_tingshoubenjin, tv_bishu, tv_shidelixi;
		public TextView tv_huankanfangshi;
		public LinearLayout ll_data_head;
		public RelativeLayout re_content;
		public ImageView iv_tips;
		public TextView tv_tingshoulixi;
		public SwipeView swipeView;
		public TextView delete;
		public TextView delete1;
		public LinearLayout ll_layout_delete2;
		public TextView tv_yihui;
		public TextView tv_yuqi;
		public TextView tv_tiqianhuankuan;
		public LinearLayout ll_layout_content;

		ViewHolder(View convertView) {
			iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
			title = (TextView) convertView.findViewById(R.id.head_tv);
			touzijine = (TextView) convertView.findViewById(R.id.touzijine);
			ll_data_head = (LinearLayout) convertView
					.findViewById(R.id.ll_data_head);
			tv_data_head = (TextView) convertView
					.findViewById(R.id.tv_data_head);
			re_content = (RelativeLayout) convertView
					.findViewById(R.id.re_content);
			chaoxishijian = (TextView) convertView
					.findViewById(R.id.chaoxishijian);
			tv_huankanfangshi = (TextView) convertView
					.findViewById(R.id.tv_huankanfangshi);
			tv_tingshoubenjin = (TextView) convertView
					.findViewById(R.id.tv_tingshoubenjin);
			tv_tingshoulixi = (TextView) convertView
					.findViewById(R.id.tv_tingshoulixi);
			tv_bishu = (TextView) convertView.findViewById(R.id.tv_bishu);
			tv_shidelixi = (TextView) convertView
					.findViewById(R.id.tv_shidelixi);
			iv_tips = (ImageView) convertView.findViewById(R.id.iv_tips);
			swipeView = (SwipeView) convertView.findViewById(R.id.swipeView);
			delete = (TextView) convertView.findViewById(R.id.delete);
			delete1 = (TextView) convertView.findViewById(R.id.delete1);
			ll_layout_delete2 = (LinearLayout) convertView
					.findViewById(R.id.ll_layout_delete2);
			tv_yihui = (TextView) convertView.findViewById(R.id.tv_yihui);
			tv_yuqi = (TextView) convertView.findViewById(R.id.tv_yuqi);
			tv_tiqianhuankuan = (TextView) convertView
					.findViewById(R.id.tv_tiqianhuankuan);
			ll_layout_content = (LinearLayout) convertView
					.findViewById(R.id.ll_layout_content);
			convertView.setTag(this);
		}
	}

	/**
	 * A linear scan that returns the first index whose date equals section, compared with
	 * equals(), or -1 if no row matches. An empty list returns -1.
	 */
	public int getPositionForSection(String section) {
		for (int i = 0; i < this.getCount(); i++) {
			NewDaiHuiEntity newDaiHuiEntity = newdatas.get(i);
			String item = newDaiHuiEntity.getDate();
			if (item.equals(section)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * A row's section is its date string. The position must be inside the list, or get throws.
	 */
	public String getSectionForPosition(int position) {
		NewDaiHuiEntity newDaiHuiEntity = newdatas.get(position);
		return newDaiHuiEntity.getDate();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * 此处需要监听滑动，时刻更新headView的内容，重新getSectionForPosition
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		// Only a PinnedHeaderListView receives header updates; any other AbsListView is ignored.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view)
					.configureHeaderView(firstVisibleItem);
		}
	}

	/**
	 * Returns 0 (hidden) for negative positions, 2 when the row is the last one of its group, and
	 * 1 otherwise. With dates [今日, 今日, 待处理], position 1 looks at row 2, whose group first appears
	 * at 2, so it returns 2. Position 0 looks at row 1, whose group starts at 0, so it returns 1.
	 */
	@Override
	public int getPinnedHeaderState(int position) {
		if (position < 0 || (mLocationPosition != -1)
				&& mLocationPosition == position) {
			// header hidden
			return 0;
		}
		mLocationPosition = -1;
		int realPosition = position;
		// 计算分组中最后一个item位置，
		if (newdatas.size() > 1) {
			// Reads the row after position, so position + 1 must be a valid index. With only one
			// row this step is skipped and the header stays visible.
			String section = getSectionForPosition(realPosition + 1);
			int nextSectionPosition = getPositionForSection(section);
			// A -1 result would mean the next row's date is not found; otherwise the row just
			// before the next group's first row is the last of its own group.
			if (nextSectionPosition != -1
					&& realPosition == nextSectionPosition - 1) {
				// header pushed up by the next section
				return 2;
			}
		}
		// header visible
		return 1;
	}

	/**
	 * Copies the date of the row at position into the header's self_setting_list_header text. An
	 * empty list leaves the header text unchanged.
	 */
	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		if (newdatas.size() > 0) {
			String headerTextView = newdatas.get(position).getDate();
			TextView idTextView = (TextView) header
					.findViewById(R.id.self_setting_list_header);
			idTextView.setText(headerTextView);
		}
	}

}
