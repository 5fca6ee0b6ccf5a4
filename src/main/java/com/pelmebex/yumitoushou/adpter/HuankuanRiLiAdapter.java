/*
 * Lists repayment-calendar entries, one CalAccuralDTO per row, in a swipe-menu list. getView
 * inflates slidelistview_item_rili for a new row and caches its views in an EntityHolder. It then
 * loads the row icon through Universal Image Loader and fills in the place, amounts, back date and
 * repayment count. refreshDatas replaces the list and redraws.
 */
package com.pelmebex.yumitoushou.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.view.swipelistview.SwipeMenuCreator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 左划条目适配器
 * 
 */
public class HuankuanRiLiAdapter extends BaseAdapter {

	Context context;
	List<CalAccuralDTO> data;
	private LayoutInflater mInflater;
	private ListView listview;
	private int index;
	private List<SwipeMenuCreator> creatorList;
	

	public HuankuanRiLiAdapter(Context context,List<CalAccuralDTO> data,ListView listView,List<SwipeMenuCreator> creatorList,int index) {
		this.context = context;
		this.data = data;
		this.listview=listView;
		this.creatorList=creatorList;
		this.index=index;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}
	
	/**
	 * 刷新数据
	 * @param datas
	 */
	public void refreshDatas(List<CalAccuralDTO> datas){
		// Swaps in the new list reference and triggers a redraw. getCount and getView read
		// whichever list is current.
		this.data=datas;
		this.notifyDataSetChanged();
	}

	@Override
	public CalAccuralDTO getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EntityHolder entityHolder = null;
		if (convertView == null) {
			entityHolder = new EntityHolder();
			convertView = View.inflate(context, R.layout.slidelistview_item_rili, null);
			entityHolder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
			entityHolder.title = (TextView) convertView.findViewById(R.id.head_tv);
			entityHolder.touzijine = (TextView) convertView.findViewById(R.id.touzijine);
			entityHolder.chaoxishijian = (TextView) convertView.findViewById(R.id.chaoxishijian);
			entityHolder.tv_tingshoubenjin=(TextView)convertView.findViewById(R.id.tv_tingshoubenjin);
			entityHolder.tv_tingshoulixi=(TextView)convertView.findViewById(R.id.tv_tingshoulixi);
			entityHolder.tv_shidelixi=(TextView)convertView.findViewById(R.id.tv_shidelixi);
			entityHolder.tv_bishu=(TextView)convertView.findViewById(R.id.tv_bishu);
			convertView.setTag(entityHolder);
		} else {
			entityHolder = (EntityHolder) convertView.getTag();
		}

		// item.invest and its imagepath must be non-null. An empty path skips loading and
		// clears the row's image.
		CalAccuralDTO item = data.get(position);
		String imagepath = item.invest.imagepath;
		if(imagepath.length()>0){
			int id = context.getResources().getIdentifier(imagepath,"drawable","com.pelmebex.yumitoushou.activity");
			String imageUri = "drawable://"+id;
			ImageLoader.getInstance().displayImage(imageUri, entityHolder.iv_head, YuMiTouShouApplication.getInstance().options);
		} else {
			// Cancelling matters for recycled rows: a load started for an earlier position could
			// otherwise finish later and put its image into this row.
			ImageLoader.getInstance().cancelDisplayTask(entityHolder.iv_head);
			entityHolder.iv_head.setImageDrawable(null);
		}
		entityHolder.title.setText(item.invest.place);
		// Amounts are formatted with the default locale and no grouping. E.g.
		// 1234.5 becomes "1234.50", and cents are kept for large values.
		entityHolder.touzijine.setText(String.format("%1$.2f",item.not_back_all));
		entityHolder.chaoxishijian.setText(item.back_date);
		
		// Principal and interest use the same two-decimal format, and tv_shidelixi repeats the
		// not_back_all value shown in touzijine.
		entityHolder.tv_tingshoubenjin.setText(String.format("%1$.2f", item.princpal));
		entityHolder.tv_tingshoulixi.setText(String.format("%1$.2f", item.accural));
		entityHolder.tv_shidelixi.setText(String.format("%1$.2f",item.not_back_all));
		
		// E.g. period 3 and all_count 12 render as 第3笔还款/共12笔, meaning repayment 3 of 12.
		entityHolder.tv_bishu.setText("第"+item.period+"笔还款/共"+item.all_count+"笔");
		return convertView;
	}

	/**
	 * Caches the row's views once per inflated layout, so getView on a recycled row only rebinds
	 * data.
	 */
	private class EntityHolder {
		ImageView iv_head;
		TextView title;
		TextView touzijine;
		TextView chaoxishijian;
		
		TextView tv_tingshoubenjin;
		TextView tv_tingshoulixi;
		TextView tv_shidelixi;
		TextView tv_bishu;
	}

}
