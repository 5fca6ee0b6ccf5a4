/*
 * Fills ranking rows for platforms' collection history, using the same row layout as the
 * pending-collections list with relabeled fields. getView reuses rows through a ViewHolder in the
 * tag, shows rank badges for the first two positions and formats string amounts with the
 * application's shared formatter. getProgressByStr computes touzi_zonge/total as a whole percent,
 * and that one integer drives both the share text and the progress bar.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.New_ZiChanLishiPTZBDTO;
import com.pelmebex.yumitoushou.view.AutoAjustSizeTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ZiChanLiShiPTZBAdapter extends BaseAdapter {

	Context context;
	List<New_ZiChanLishiPTZBDTO> data;

	public ZiChanLiShiPTZBAdapter(Context context,
			List<New_ZiChanLishiPTZBDTO> list) {
		this.context = context;
		data = list;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Points the adapter at a new list without copying it and notifies observers so the next
	 * layout pass reads it.
	 */
	public void refreshDatas(List<New_ZiChanLishiPTZBDTO>datas){
		this.data = datas;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation and the nine findViewById lookups happen only for a new row; a recycled row's
		// holder comes from its tag.
		if (convertView == null) {

			holder = new ViewHolder();

			convertView = View.inflate(context, R.layout.item_newzichan_shouye,
					null);
			holder.num=(ImageView) convertView.findViewById(R.id.num);
			holder.iv_place = (ImageView) convertView
					.findViewById(R.id.iv_place);

			holder.tv_daishouzongeandqishu = (TextView) convertView
					.findViewById(R.id.tv_daishouzongeandqishu);
			holder.tv_benjinzongeandqishu = (TextView) convertView
					.findViewById(R.id.tv_benjinzongeandqishu);
			holder.tv_jiaquannianhua = (TextView) convertView
					.findViewById(R.id.tv_jiaquannianhua);
			holder.tv_beifenzhanbi = (TextView) convertView
					.findViewById(R.id.tv_beifenzhanbi);
			holder.tv_daishouzonge = (AutoAjustSizeTextView) convertView
					.findViewById(R.id.tv_daishouzonge);
			holder.tv_benjinjine = (AutoAjustSizeTextView) convertView
					.findViewById(R.id.tv_benjinjine);
			holder.pr_zhanbi = (ProgressBar) convertView
					.findViewById(R.id.pr_zhanbi);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		New_ZiChanLishiPTZBDTO map = data.get(position);
		// The fallback string keeps displayImage from ever receiving an empty or null path when
		// the entry has none.
		String image_path="111";
		if(!TextUtils.isEmpty(map.getImage_path())){
			image_path=map.getImage_path();
		}
		// Rows past index 1 are set to GONE, so a recycled row that once showed rank 1 or 2 does
		// not keep its badge.
		if(position==0){
			holder.num.setVisibility(View.VISIBLE);
			holder.num.setBackgroundResource(R.drawable.rang1);
		}else if(position==1){
			holder.num.setVisibility(View.VISIBLE);
			holder.num.setBackgroundResource(R.drawable.rang2);
		}else{
			holder.num.setVisibility(View.GONE);
		}
		ImageLoader.getInstance().displayImage(image_path,holder.iv_place,YuMiTouShouApplication.getInstance().options);
		
		holder.tv_daishouzongeandqishu.setText("投资总额(元) " + map.getYishou_qishu()
				+ "期");
		// The first amount shows only yishou_benjin, parsed from a string; a null or non-numeric
		// value throws NumberFormatException or NullPointerException.
		holder.tv_daishouzonge
				.setText(YuMiTouShouApplication.getMyformat().format(
						Double.parseDouble(map.getYishou_benjin())));
		holder.tv_benjinzongeandqishu.setText("已收收益(元) " + map.getYishou_qishu()
				+ "期");
		// Earnings are lixi + pjl + tjl + duliu; for example "40" + "3" + "2" + "1" gives 46
		// before formatting.
		holder.tv_benjinjine
				.setText(YuMiTouShouApplication.getMyformat().format(
						Double.parseDouble(map.getYishou_lixi())
								+ Double.parseDouble(map.getYishou_pjl())
								+ Double.parseDouble(map.getYishou_tjl())
								+ Double.parseDouble(map.getYishou_duliu())));

		// The fraction rate is multiplied by 100 for display, so "0.12" shows as 12 followed by
		// "%".
		holder.tv_jiaquannianhua.setText("年化利率: "
				+ YuMiTouShouApplication.getMyformat().format(
						Double.parseDouble(map.getJiaquan_rate()) * 100)
				+ "%");

		// Text and bar share one integer, so they always agree. For example, touzi_zonge 250 of
		// total 1000 gives 25 for both "占比: 25%" and the bar.
		int bilie = getProgressByStr(map.getTotal(), map.getTouzi_zonge());
		holder.tv_beifenzhanbi.setText("占比: " + bilie + "%");
		holder.pr_zhanbi.setProgress(bilie);
		return convertView;
	}

	/**
	 * 获取占比
	 * 
	 * @param big
	 * @param small
	 * @return
	 */
	public static int getProgressByStr(String big, String small) {
		// Parses both strings as floats and returns small/big as a whole percent rounded by
		// Math.rint, which rounds halves to even. A small value of zero or less returns 0 without
		// dividing.
		float bigf = Float.parseFloat(big);
		float smallf = Float.parseFloat(small);
		if (smallf <= 0) {
			return 0;
		} else {
			float result = smallf / bigf;
			int temp= (int) (Math.rint(result*100));
			//四舍五入100，判断是否小于100，若小于novalue=99
   			if(temp==100){
   				// For a ratio of 0.997, rint(99.7) gives 100, which becomes 99 because the ratio
   				// is below 1. A ratio of 1.3 still returns 130.
   				temp=result<1?99:100;
   			}
   			return temp;
		}
	}

	/**
	 * Caches one inflated row's child views so getView can rebind a recycled row without searching
	 * the layout again.
	 */
	static class ViewHolder {
		private TextView tv_daishouzongeandqishu;
		private AutoAjustSizeTextView tv_daishouzonge;
		private TextView tv_benjinzongeandqishu;
		private AutoAjustSizeTextView tv_benjinjine;
		private TextView tv_jiaquannianhua;
		private TextView tv_beifenzhanbi;
		private ImageView iv_place;
		private ProgressBar pr_zhanbi;
		private ImageView num;
	}
}
