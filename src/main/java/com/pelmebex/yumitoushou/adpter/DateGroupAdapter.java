/*
 * Adapts a list of DateGropDTO repayment records to a PinnedHeaderListView, grouping rows by back
 * date. getView shows an inline date header on the first row of each date. It also fills in
 * amounts, period counts, repayment type, start time and a place logo. A selection mark appears
 * only in edit mode, and only on rows with state 0 that are due today or earlier. Acting as the
 * scroll listener, the adapter passes the first visible position to the list, which calls
 * getPinnedHeaderState and configurePinnedHeader to draw the floating header.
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
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.DateGropDTO;
import com.pelmebex.yumitoushou.utils.DateUtil;
import com.pelmebex.yumitoushou.utils.SetContentByNumber;
import com.pelmebex.yumitoushou.utils.Tools;
import com.pelmebex.yumitoushou.view.PinnedHeaderListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DateGroupAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
	List<DateGropDTO> list;
	Context context;
	/**
	 * When true, rows that qualify show their selection mark. setEdit only stores the flag, so
	 * rows change on the next getView, such as after refreshDatas.
	 */
	boolean isEdit;

	public boolean isEdit() {
		return isEdit;
	}

	public void setEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}

	public List<DateGropDTO> getList() {
		return list;
	}

	/**
	 * Swaps the list without notifying the view, unlike refreshDatas.
	 */
	public void setList(List<DateGropDTO> list) {
		this.list = list;
	}

	public DateGroupAdapter(List<DateGropDTO> list, Context context) {
		super();
		this.list = list;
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
    public void refreshDatas(List<DateGropDTO> datas) {
		this.list=datas;
		notifyDataSetChanged();
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Child views are looked up once per inflated row and kept as the row's tag.
	 */
	class ViewHolder {
		LinearLayout ll_data_head;
		TextView tv_data_head;
		ImageView imageView;
		TextView placeName, principle, backAll, peroidIndex, realGet, jiangli, backType;
		TextView periodAll;
		ImageView select_flag;
		TextView prize_title;
		TextView guanlifei,start_time_tv;
		LinearLayout start_time_lin;
		LinearLayout benjin_lin;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.date_group_item, null);
			convertView.setTag(holder);
			holder.ll_data_head = (LinearLayout) convertView.findViewById(R.id.ll_data_head);
			holder.tv_data_head = (TextView) convertView.findViewById(R.id.tv_data_head);

			holder.imageView = (ImageView) convertView.findViewById(R.id.place_logo);
			holder.placeName = (TextView) convertView.findViewById(R.id.place_name);
			holder.principle = (TextView) convertView.findViewById(R.id.principle);
			holder.backAll = (TextView) convertView.findViewById(R.id.back_all);

			holder.peroidIndex = (TextView) convertView.findViewById(R.id.periodIndex);
			holder.periodAll = (TextView) convertView.findViewById(R.id.allCount);

			holder.backType = (TextView) convertView.findViewById(R.id.backType);
			holder.realGet = (TextView) convertView.findViewById(R.id.lixi);
			holder.jiangli = (TextView) convertView.findViewById(R.id.jiangli);
			holder.select_flag = (ImageView) convertView.findViewById(R.id.select_flag);
			holder.prize_title = (TextView) convertView.findViewById(R.id.prize_title);
			holder.benjin_lin = (LinearLayout) convertView.findViewById(R.id.benjin_lin);
			holder.guanlifei = (TextView) convertView.findViewById(R.id.guanlifei);
			holder.start_time_tv = (TextView) convertView.findViewById(R.id.start_time_tv);
			holder.start_time_lin = (LinearLayout) convertView.findViewById(R.id.start_time_lin);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String section = getSectionForPosition(position);
		// The header shows only on the first row with a given back date. For dates [A, A, B], rows
		// 0 and 2 show it and row 1 hides it.
		if (getPositionForSection(section) == position) {
			holder.ll_data_head.setVisibility(View.VISIBLE);
			holder.tv_data_head.setText(list.get(position).getBack_date());
		} else {
			holder.ll_data_head.setVisibility(View.GONE);
		}
		int state=list.get(position).getState();
		holder.placeName.setText(list.get(position).getPlace_name());
		
		double prin=list.get(position).getPrinciple();
		// The principal line is shown only for a positive principal. A zero or negative value
		// hides the whole line, not just the text.
		if(prin>0){
			holder.benjin_lin.setVisibility(View.VISIBLE);
			holder.principle.setText(YuMiTouShouApplication.getInstance().getMyformat().format(prin)+"元");
		}else{
			holder.benjin_lin.setVisibility(View.GONE);
		}
		// The total is principal plus real_get plus per_prize. For example, 1000 + 12.5 + 3 =
		// 1015.5, formatted by the application's shared formatter and prefixed with ￥.
		holder.backAll.setText("￥" + YuMiTouShouApplication.getInstance().getMyformat()
				.format(list.get(position).getPrinciple() + list.get(position).getReal_get()+list.get(position).getPer_prize()));
		holder.realGet.setText(YuMiTouShouApplication.getInstance().getMyformat().format(list.get(position).getReal_get())+"元");
		SetContentByNumber.setBackType(list.get(position).getBack_type(), holder.backType, false);

		holder.peroidIndex.setText("第" + list.get(position).getPeriod_index() + "期还款" + "/");
		holder.periodAll.setText("共" + list.get(position).getAll_child_count() + "期");
		if(list.get(position).getPer_prize()>0){
			holder.jiangli.setText(YuMiTouShouApplication.getInstance().getMyformat().format(list.get(position).getPer_prize()));
			holder.prize_title.setVisibility(View.VISIBLE);
		}else{
			holder.prize_title.setVisibility(View.GONE);
			// The prize text is cleared so a recycled row does not keep an earlier row's prize.
			holder.jiangli.setText("");
		}
		if(!TextUtils.isEmpty(list.get(position).getImage_path())){
			ImageLoader.getInstance().displayImage(list.get(position).getImage_path(), holder.imageView,YuMiTouShouApplication.getInstance().options);
		}else{
			// Cancels any pending load for this ImageView so an earlier request for a recycled row
			// cannot replace the default logo.
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView.setImageResource(R.drawable.default_place);
		}
		// A row is selectable only when its state is 0 and its back date is not after today. For
		// example, a row due yesterday or today qualifies, but one due tomorrow does not.
		if(state==0 && !Tools.getDateByStr(list.get(position).getBack_date()).after(Tools.getDateByStr(DateUtil.getToadayFormat()))){
			if(list.get(position).isSelect()){
				holder.select_flag.setImageResource(R.drawable.zhucechenggong);
			}else{
				holder.select_flag.setImageResource(R.drawable.gray_circle);
			}
			if(isEdit){
				holder.select_flag.setVisibility(View.VISIBLE);
			}else{
				holder.select_flag.setVisibility(View.GONE);
			}
		}else{
			// Every other row hides the mark, so a recycled view never keeps one.
			holder.select_flag.setVisibility(View.GONE);
		}
		// The start-time line appears only when a start time string is present.
		if(!TextUtils.isEmpty(list.get(position).getStatr_time())){
			holder.start_time_tv.setText(list.get(position).getStatr_time());
			holder.start_time_lin.setVisibility(View.VISIBLE);
		}else{
			holder.start_time_lin.setVisibility(View.GONE);
		}
		return convertView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Forwards the first visible position so the list can restyle its pinned header on each
		// scroll step.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	/**
	 * Returns 0 for a negative position or for the position held in mLocationPosition. Returns 2
	 * when the next row starts a new date, and 1 otherwise or when the list has at most one row.
	 * The list view interprets these codes.
	 */
	@Override
	public int getPinnedHeaderState(int position) {

		if (position < 0) {
			return 0;
		}
		if (mLocationPosition != -1) {
			if (mLocationPosition == position) {
				return 0;
			}
		}
		// Cleared on every call that passes the check above, so a stored position suppresses the
		// header only once.
		mLocationPosition = -1;
		if (list.size() <= 1) {
			return 1;
		}
		// For dates [A, A, B], position 1 looks up row 2's date B, whose first index is 2. Because
		// 1 == 2 - 1, it returns 2. Position 0 finds A at index 0 and returns 1.
		int nextSectionPosition = getPositionForSection(getSectionForPosition(position + 1));
		if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
			return 2;
		}

		return 1;

	}

	/**
	 * Starts at -1, meaning no stored position.
	 */
	private int mLocationPosition = -1; // 行号索引

	@Override
	public void configurePinnedHeader(View header, int position, int alpha) {
		if (list.size() > 0) {
			String title = null;
			title = list.get(position).getBack_date();
			TextView textView = ((TextView) header.findViewById(R.id.self_setting_list_header));
			textView.setText(title);
		} else {
			((TextView) header.findViewById(R.id.self_setting_list_header)).setText("");
		}
	}

	public String getSectionForPosition(int position) {
		return list.get(position).getBack_date();
	}

	/**
	 * Returns the first index whose back date equals section, or -1. Rows with equal dates must be
	 * adjacent for grouping to work.
	 */
	public int getPositionForSection(String section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = list.get(i).getBack_date();
			if (sortStr.equals(section)) {
				return i;
			}
		}
		return -1;
	}

}
