/*
 * Shows a list of SaveOneDTO investment records, one inflated slidelistview_item row per record.
 * The child views are cached in an EntityHolder kept as the row's tag. getView fills the icon,
 * title, formatted amount, start date, repayment label, yearly rate, a progress bar and the term.
 * The progress is the share of entries in the record's calAccuralDTOs whose state is 1.
 * refreshDatas swaps in a new list and tells the list view to redraw.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.view.SwipeView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class FinalPlaceListAdapter extends BaseAdapter {

	/**
	 * context and ctx hold the same Context. getView inflates rows with context and looks up
	 * drawables with ctx.
	 */
	Context context;
	List<SaveOneDTO> data;
	private LayoutInflater mInflater;
	private Context ctx;

	public FinalPlaceListAdapter(Context context, List<SaveOneDTO> data) {

		this.context = context;
		this.data = data;
		ctx = context;
		mInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * Replaces the list reference without copying it and notifies observers so the visible rows
	 * are rebound. The new list must not be null, because getCount reads its size.
	 */
	public void refreshDatas(List<SaveOneDTO> datas) {
		this.data = datas;
		notifyDataSetChanged();
	}

	@Override
	public SaveOneDTO getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(context, R.layout.slidelistview_item,
					null);
			// The holder constructor attaches itself with setTag, so the new holder does not need
			// to be kept here.
			new EntityHolder(convertView);

		}
		EntityHolder holder_touzi = (EntityHolder) convertView.getTag();

		SaveOneDTO monTouziItemdate = data.get(position);

		// 投资项目图标
		String path = monTouziItemdate.imagepath;
		if (path != null) {
			int imageResource = ctx.getResources().getIdentifier(
					path, "drawable",
					"com.pelmebex.yumitoushou.activity");
			String imageUri = "drawable://" + imageResource;
			ImageLoader.getInstance().displayImage(imageUri,
					holder_touzi.iv_head,
					YuMiTouShouApplication.getInstance().options);
		} else {
			ImageLoader.getInstance().displayImage("1111",
					holder_touzi.iv_head,
					YuMiTouShouApplication.getInstance().options);
		}

		// 标题
		holder_touzi.title.setText(monTouziItemdate.place);

		// The amount text uses the application-wide formatter from getMyformat, followed by 元.
		holder_touzi.touzijine.setText(YuMiTouShouApplication.getMyformat()
				.format(monTouziItemdate.invest_value)
				+ "元");

		// 起息日
		holder_touzi.chaoxishijian.setText(monTouziItemdate.start_time);

		// 还款方式
		int backType = monTouziItemdate.back_type;
		// Only codes 100 to 107 set the label. Other codes clear it.
		switch (backType) {
			case 100:
				holder_touzi.anyuefuxi.setText("到期还本息");
				break;
			case 101:
				holder_touzi.anyuefuxi.setText("按月付息，到期还本");
				break;
			case 102:
				holder_touzi.anyuefuxi.setText("等额本息");
				break;
			case 103:
				holder_touzi.anyuefuxi.setText("按日计息，按月付息，到期还本");
				break;
			case 104:
				holder_touzi.anyuefuxi.setText("标满付息，到期还本");
				break;
			case 105:
				holder_touzi.anyuefuxi.setText("每月付息，按季等额本金");
				break;
			case 106:
				holder_touzi.anyuefuxi.setText("按季付息，到期还本");
				break;
			case 107:
				holder_touzi.anyuefuxi.setText("等额本金");
				break;
			default:
				holder_touzi.anyuefuxi.setText("");
				break;
		}
		// 年利率
		holder_touzi.nianlilv.setText(String.format("%1$.2f",
				(float) monTouziItemdate.year_rate)
				+ "%");
		// 总期数
		int zongqishu = monTouziItemdate.calAccuralDTOs.size();
		// 已经还款完成期数
		int i = 0;
		// Holds only the state of the current schedule entry. The loop counts in i the entries
		// whose state is 1.
		int haskaungqishu = 0;
		Collection<CalAccuralDTO> c = monTouziItemdate.calAccuralDTOs;
		Iterator<CalAccuralDTO> it = c.iterator();
		while (it.hasNext()) {
			haskaungqishu = it.next().state;
			if (haskaungqishu == 1) {
				i++;
			}
		}

		// Progress is completed entries over total entries as a percentage, truncated by the int
		// cast. For example, 3 of 12 gives 25 and 1 of 3 gives 33. An empty schedule gives 0.0 /
		// 0.0, which is NaN and casts to 0.
		double b = (double) i;
		double a = (double) zongqishu;
		double value = (b / a) * 100;
		holder_touzi.progressbar.setProgress((int) value);

		// 期限
		if (monTouziItemdate.limitType == 5) {
			// limitType 5 means days and 6 means months. Any other type clears the term text.
			holder_touzi.qixian.setText(monTouziItemdate.limit + "天");
		} else if (monTouziItemdate.limitType == 6) {
			holder_touzi.qixian.setText(monTouziItemdate.limit + "个月");
		} else {
			holder_touzi.qixian.setText("");
		}

		return convertView;
	}
	/**
	 * Built once per inflated row. It caches the child views by id and stores itself as the tag
	 * that getView casts back.
	 */
	private class EntityHolder {

		ImageView iv_head;
		TextView title;
		TextView touzijine;
		TextView chaoxishijian;
		TextView anyuefuxi;
		TextView nianlilv;

		ProgressBar progressbar;
		TextView qixian;
		TextView tv_view_shanchu;
		SwipeView swipeView_touzi;
		RelativeLayout re_content_touzi;

		EntityHolder(View convertView) {
			iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
			title = (TextView) convertView.findViewById(R.id.head_tv);

			touzijine = (TextView) convertView.findViewById(R.id.touzijine);
			chaoxishijian = (TextView) convertView
					.findViewById(R.id.chaoxishijian);
			anyuefuxi = (TextView) convertView.findViewById(R.id.anyuefuxi);
			nianlilv = (TextView) convertView.findViewById(R.id.nianlilv);

			progressbar = (ProgressBar) convertView
					.findViewById(R.id.progressbar);
			qixian = (TextView) convertView.findViewById(R.id.qixian);
			tv_view_shanchu = (TextView) convertView
					.findViewById(R.id.tv_view_shanchu);
			swipeView_touzi = (SwipeView) convertView
					.findViewById(R.id.swipeView_touzi);
			re_content_touzi = (RelativeLayout) convertView
					.findViewById(R.id.re_content_touzi);
			convertView.setTag(this);
		}
	}

}
