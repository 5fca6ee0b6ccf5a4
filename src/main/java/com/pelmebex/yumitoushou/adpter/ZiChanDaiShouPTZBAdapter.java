/*
 * Fills ranking rows for platforms with pending collections. Each row shows a logo, rank badges on
 * the first two positions, the total pending amount, principal, weighted annual rate and the
 * principal's share. getView caches child views in a ViewHolder, parses the DTO's string amounts
 * to doubles and formats them with the application's shared formatter. getProgressByStr turns
 * benjin/total into a whole percent for the progress bar, while the share text is computed
 * separately from the same two strings.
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
import com.pelmebex.yumitoushou.entity.New_ZiChanDaiShouZhanBiDTO;
import com.pelmebex.yumitoushou.view.AutoAjustSizeTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ZiChanDaiShouPTZBAdapter extends BaseAdapter {
	
	Context context;
	List<New_ZiChanDaiShouZhanBiDTO>data;

	public ZiChanDaiShouPTZBAdapter(Context context,List<New_ZiChanDaiShouZhanBiDTO> list) {
		this.context = context;
	    data=list;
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
	 * Swaps the list reference and redraws; the new list is not copied.
	 */
	public void refreshDatas(List<New_ZiChanDaiShouZhanBiDTO>datas){
		this.data=datas;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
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
		New_ZiChanDaiShouZhanBiDTO map=data.get(position);
		// A fixed fallback string is used when the entry has no image path, so displayImage never
		// receives an empty or null path.
		String image_path="111";
		if(!TextUtils.isEmpty(map.getImage_path())){
			image_path=map.getImage_path();
		}
		// Only positions 0 and 1 get rank badges. Setting GONE for the rest also hides a badge
		// left on a recycled row that was once at the top.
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
		holder.tv_daishouzongeandqishu
				.setText("待收总额(元) " + map.getDaishou_qishu() + "期");
		// The pending total is benjin + lixi + qjl + tjl, e.g. "1000" + "50" + "5" + "2" gives
		// 1057. A null or non-numeric field makes parseDouble throw.
		holder.tv_daishouzonge.setText(YuMiTouShouApplication.getMyformat()
				.format(Double.parseDouble(map.getDaishou_benjin())
						+ (Double.parseDouble(map.getDaishou_lixi()))
						+ Double.parseDouble(map.getDaishou_qjl())
						+ Double.parseDouble(map.getDaishou_tjl())));
		holder.tv_benjinzongeandqishu.setText("本金金额(元) " + map.getBishu() + "笔");
		holder.tv_benjinjine.setText(YuMiTouShouApplication.getMyformat()
				.format(Double.parseDouble(map.getDaishou_benjin())));

		// The rate is held as a fraction and scaled by 100, so "0.085" is shown as 8.5 followed by
		// "%".
		holder.tv_jiaquannianhua.setText("年化利率: "
				+ YuMiTouShouApplication.getMyformat().format(
						Double.parseDouble(map.getJiaquan_rate()) * 100)
				+ "%");
		// The bar and the text can differ. With benjin 996 and total 1000, the bar gets 99 from
		// getProgressByStr, while the text formats the unrounded 99.6. A total of "0" makes the
		// text ratio Infinity, or NaN when benjin is also 0.
		int bilie=getProgressByStr(map.getTotal(), map.getBenjin());
		holder.pr_zhanbi.setProgress(bilie);
		double zanbilie = Double.parseDouble(map.getBenjin()) / Double.parseDouble(map.getTotal());
		zanbilie *=100;
		holder.tv_beifenzhanbi.setText("占比: " + YuMiTouShouApplication.getMyformat().format(zanbilie) + "%");
		return convertView;
	}
    /**
     * 获取占比
     * @param big
     * @param small
     * @return
     */
    public static int getProgressByStr(String big, String small) {
   		// Returns small/big as a whole percent, rounded half-to-even by Math.rint. A small value
   		// of zero or less returns 0 before dividing. For example, 1 and 3 give 0.3333, and
   		// rint(33.33) is 33.
   		float bigf = Float.parseFloat(big);
   		float smallf = Float.parseFloat(small);
   		if (smallf <= 0) {
   			return 0;
   		} else {
   			float result = smallf / bigf;
   			int temp= (int) (Math.rint(result*100));
   			//四舍五入100，判断是否小于100，若小于novalue=99
   			if(temp==100){
   				// With 996/1000, rint(99.6) is 100, so the result is set back to 99. Ratios above
   				// 1 are not capped: 1.2 returns 120.
   				temp=result<1?99:100;
   			}
   			return temp;
   		}
   	}
	/**
	 * Holds the row's views, found once per inflated row and reused whenever the row is recycled.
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
