/*
 * Shows a per-place investment summary, one row per InvestPlaceDTO. Each row has a logo, place
 * name, invested sum, record count, principal, summed earnings, a progress bar, a weighted annual
 * rate and the place's share of the total invested across the whole list. The isEnd flag, fixed at
 * construction, switches the principal and earnings titles between received and pending wording.
 * getView inflates place_touzi_item only for a new row, keeps child views in a ViewHolder tag and
 * rewrites all of them on each call. It calls getAll every time to get the denominator for the
 * share.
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
import com.pelmebex.yumitoushou.entity.InvestPlaceDTO;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class InvestPlaceAdapter extends BaseAdapter {

	List<InvestPlaceDTO> investPlaceList;
	Context context;
	/**
	 * Decides the title wording for every row; it cannot be changed after construction.
	 */
	boolean isEnd;
	
	public InvestPlaceAdapter(List<InvestPlaceDTO> investPlaceList, Context context,boolean isEnd) {
		super();
		this.investPlaceList = investPlaceList;
		this.context = context;
		this.isEnd = isEnd;
	}

	@Override
	public int getCount() {
		return investPlaceList.size();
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
		ViewHolder viewHolder;
		if(convertView==null){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context,R.layout.place_touzi_item,null);
			viewHolder.logo = (ImageView) convertView.findViewById(R.id.place_logo);
			viewHolder.placeNameTv = (TextView) convertView.findViewById(R.id.place_name);
			viewHolder.investSumTv = (TextView) convertView.findViewById(R.id.invest_value);
			viewHolder.countTv = (TextView) convertView.findViewById(R.id.invest_count);
			viewHolder.prinTv = (TextView) convertView.findViewById(R.id.invest_prin);
			viewHolder.realGetTv = (TextView) convertView.findViewById(R.id.invest_lixi);
			viewHolder.progressTv = (TextView) convertView.findViewById(R.id.invest_progress_tv);
			viewHolder.rateTv = (TextView) convertView.findViewById(R.id.invest_per_nianhua);
			viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.invest_progress_bar);
			viewHolder.benjinTitle = (TextView)convertView.findViewById(R.id.benjin_title);
			viewHolder.shouyiTitle = (TextView)convertView.findViewById(R.id.shouyi_title);
			viewHolder.invest_per = (TextView)convertView.findViewById(R.id.invest_percenty);
			
			
			
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// The titles are written on every call so a recycled row always matches the adapter's
		// flag.
		if(isEnd){
			viewHolder.benjinTitle.setText("已收本金:");
			viewHolder.shouyiTitle.setText("已收收益");
		}else{
			viewHolder.benjinTitle.setText("待收本金:");
			viewHolder.shouyiTitle.setText("待收收益");
		}
		
		
		double sum = investPlaceList.get(position).getInvestSum();
		viewHolder.investSumTv.setText("￥"+ YuMiTouShouApplication.getInstance().getMyformat().format(sum));
		
		int count = investPlaceList.get(position).getCount();
		viewHolder.countTv.setText("("+count+"笔)");
		viewHolder.prinTv.setText(""+ YuMiTouShouApplication.getInstance().getMyformat().format(investPlaceList.get(position).getPrincpal())+"元");
		
		// Earnings are realGet + tiqian + daiShouTouBiaoPrize, shown formatted with a 元 suffix.
		double real1 = investPlaceList.get(position).getRealGet();
		double real2 = investPlaceList.get(position).getTiqian();
		double rea3 = investPlaceList.get(position).getDaiShouTouBiaoPrize();
		viewHolder.realGetTv.setText(""+ YuMiTouShouApplication.getInstance().getMyformat().format(real1+real2+rea3)+"元");
		
		
		// Without a path, the pending load for this recycled ImageView is cancelled before the
		// default logo is set, so an older download cannot overwrite it.
		if(!TextUtils.isEmpty(investPlaceList.get(position).getImagePath())){
			 ImageLoader.getInstance().displayImage(investPlaceList.get(position).getImagePath() ,viewHolder.logo, YuMiTouShouApplication.getInstance().options);
		}else{
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.logo);
			viewHolder.logo.setImageResource(R.drawable.default_place);
		}
		
		
		// Progress is notChildCount divided by allChildCount: 2 of 5 gives 0.4, so the bar is set
		// to 40 and the label reads 40%.
		int a = investPlaceList.get(position).getNotChildCount();
		int b = investPlaceList.get(position).getAllChildCount();
		double progress = (double) a/b;
		viewHolder.progressBar.setProgress((int) (100 * progress));
		
		viewHolder.progressTv.setText(""+((int) (100 * progress))+"%");
		viewHolder.placeNameTv.setText(investPlaceList.get(position).getPlace());
		
		// jiaquanRate is held as a fraction and multiplied by 100 for display, so 0.125 appears as
		// the formatted 12.5 followed by %.
		double allRate = investPlaceList.get(position).getJiaquanRate();
		viewHolder.rateTv.setText("加权年化:"+YuMiTouShouApplication.getInstance().getMyformat().format(allRate*100)+"%");
		
		// The share is sum × 100 over the list total: 300 out of 1200 gives 25 before formatting.
		// Because getAll runs for every row drawn, the cost grows with list length.
		double allInvest = getAll();
		viewHolder.invest_per.setText(YuMiTouShouApplication.getInstance().getMyformat().format((100*sum)/allInvest)+"%");
		
		return convertView;
	}
	
	class ViewHolder{
		ImageView logo;
		TextView placeNameTv;
		TextView investSumTv;
		TextView countTv;
		TextView prinTv;
		TextView rateTypeTv;
		TextView rateTv;
		TextView realGetTv;
		TextView progressTv;
		ProgressBar progressBar;
		TextView benjinTitle;
		TextView shouyiTitle;
		TextView invest_per;
	}
	
	
	/**
	 * Adds investSum over every entry in the list; an empty list yields 0.
	 */
	private double getAll(){
		double all  =0;
		for (InvestPlaceDTO dto : investPlaceList) {
			all+=dto.getInvestSum();
		}
		return all;
	}

}
