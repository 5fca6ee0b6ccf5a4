/*
 * Binds ModelDTO rows to model_item views that show a place's name, management fee, rate, term,
 * rate type, repayment method and logo. getView reuses views through a tagged ViewHolder, and
 * refreshDatas swaps the backing list and redraws.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.ModelDTO;
import com.pelmebex.yumitoushou.utils.SetContentByNumber;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SaveModelAdapter extends BaseAdapter {
	List<ModelDTO> modelList; 
	Context context;
	
	public SaveModelAdapter(List<ModelDTO> modelList,Context context) {
		this.modelList = modelList;
		this.context = context;
	}

	@Override
	public int getCount() {
		return modelList.size();
	}
	public void refreshDatas(List<ModelDTO> modelList){
		// Stores the given list reference as is, then asks the list to rebind its rows.
		this.modelList = modelList;
		notifyDataSetChanged();
	}
	@Override
	public Object getItem(int position) {
		// Returns the position, not the ModelDTO.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView==null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.model_item, null);
			holder.iv = (ImageView) convertView.findViewById(R.id.placeIv);
			//地盘名称
			holder.placeNameTv = (TextView) convertView.findViewById(R.id.placeTv);
			//期限
			holder.limit = (TextView)convertView.findViewById(R.id.limitTv);
			//投资利率
			holder.lilv = (TextView)convertView.findViewById(R.id.touziLiLv);
			//管理费
			holder.guanlifei = (TextView)convertView.findViewById(R.id.guanlifeiTv);
			//还款方式
			holder.backType = (TextView)convertView.findViewById(R.id.backType);
			//利率方式
			holder.lilvName = (TextView)convertView.findViewById(R.id.lilvName);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		ModelDTO dto = modelList.get(position);
		//地盘名称
		holder.placeNameTv.setText(dto.place);
		//管理费
		holder.guanlifei.setText(dto.mana_pay+"%");
		//投资利率
		holder.lilv.setText(dto.new_rate+"%");
		//期限
		switch (dto.limitType) {
		// limitType 5 means days and 6 means months, so limit 30 with type 6 reads "30个月". Any
		// other value sets no text and leaves the TextView's current content.
		case 5:
			holder.limit.setText(dto.limit+"天");
			break;
		case 6:
			holder.limit.setText(dto.limit+"个月");
			break;
		default:
			break;
		}
		//利率方式
		switch (dto.new_rate_type) {
		// Rate type 7 labels an annual rate and 8 a daily one; other values leave the label
		// unchanged.
		case 7:
			holder.lilvName.setText("年利率");
			break;
		case 8:
			holder.lilvName.setText("日利率");
			break;
		default:
			break;
		}
		//还款方式
		SetContentByNumber.setBackType(dto.back_type, holder.backType,false);
		//地盘图片地址
		String imagepath = dto.imagepath;
		// Logs every bound path at error level, once per getView call.
		Log.e("SaveModelAdapter", "imagepath->"+imagepath);
		// An empty or null path cancels any pending load on the reused ImageView before the
		// default logo is set.
		if(!TextUtils.isEmpty(imagepath)){
			ImageLoader.getInstance().displayImage(imagepath, holder.iv,YuMiTouShouApplication.getInstance().options);
		}else{
			ImageLoader.getInstance().cancelDisplayTask(holder.iv);
			holder.iv.setImageResource(R.drawable.default_place);
		}
		
		return convertView;
	}
	class ViewHolder{
		ImageView iv;
		TextView placeNameTv;
		TextView limit;
		//投资利率
		TextView lilv;
		//管理费
		TextView guanlifei;
		//还款方式
		TextView backType;
		//利率方式：年利率或日利率
		TextView lilvName;
	}
}
