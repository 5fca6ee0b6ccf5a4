/*
 * Shows a settings list of HomeSetDTO options split by two header rows. getCount adds two to the
 * list size for the headers at positions 0 and 9. getItemViewType marks those two positions TYPE_1
 * and every other position TYPE_2, so getView inflates and recycles separate layouts for headers
 * and options. Option rows show the entry's text and show a check icon only when isSelect is true.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.entity.HomeSetDTO;

import java.util.List;

public class HomeSetAdapter extends BaseAdapter{

	Context context;
	List<HomeSetDTO> setList;
	final int TYPE_1 = 0;// 标签
	final int TYPE_2 = 1;// 内容
    
	public HomeSetAdapter(Context context,List<HomeSetDTO> list){
		this.context=context;
		this.setList=list;
	}
	@Override
	public int getCount() {
		return setList.size()+2;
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
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		int type = TYPE_2;
		if(position==0||position==9){
			type=TYPE_1;
		}else
			type=TYPE_2;
		return type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type= getItemViewType(position);
		ViewHolder viewHolder=null;
		if(convertView==null){
			viewHolder=new ViewHolder();
			switch (type) {
			case TYPE_1:
				convertView=View.inflate(context, R.layout.set_item_tip, null);
				viewHolder.tipContentTv=(TextView)convertView.findViewById(R.id.tip_content);
				viewHolder.tipTitleTv=(TextView)convertView.findViewById(R.id.tip_title);
				break;
			case TYPE_2:
				convertView=View.inflate(context, R.layout.set_item_content, null);
				viewHolder.setConentTv=(TextView)convertView.findViewById(R.id.set_content_tv);
				viewHolder.selectIv=(ImageView)convertView.findViewById(R.id.select_iv);
				break;
			}
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder)convertView.getTag();
		}
		switch (type) {
		case TYPE_1:
			// The header texts state the selection limits: exactly 3 options in the upper part and
			// at most 4 in the lower part. This adapter only displays them.
			switch (position) {
			case 0:
				viewHolder.tipTitleTv.setText("上部分数据呈现");
				viewHolder.tipContentTv.setText("(必须选择3个选项哦)");
				break;
			case 9:
				viewHolder.tipTitleTv.setText("下部分数据呈现");
				viewHolder.tipContentTv.setText("(最多4个选项哦)");
				break;
				
	     	 }
			break;
		case TYPE_2:
			// Positions 1–8 map to entries 0–7, skipping one header. Positions from 10 on map to
			// entry position-2, skipping both headers, e.g. position 10 shows entry 8. The list
			// therefore needs at least eight entries for the second header to sit at position 9.
			if(position<=8){
				viewHolder.setConentTv.setText(setList.get(position-1).getContentString());
				if(setList.get(position-1).isSelect()){
					viewHolder.selectIv.setVisibility(View.VISIBLE);
				}else{
					viewHolder.selectIv.setVisibility(View.GONE);
				}
			}else if(position>=10){
				viewHolder.setConentTv.setText(setList.get(position-2).getContentString());
				if(setList.get(position-2).isSelect()){
					viewHolder.selectIv.setVisibility(View.VISIBLE);
				}else{
					viewHolder.selectIv.setVisibility(View.GONE);
				}
			}
			break;

		}
		return convertView;
	}

	class ViewHolder{
		TextView setConentTv;//设置内容
		TextView tipTitleTv;
		TextView tipContentTv;
		ImageView selectIv;
	}
	
	
	
	

}
