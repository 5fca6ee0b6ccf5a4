/*
 * Binds SaveOneDTO rows to slidelistview_item views. Each row shows a saved investment's place,
 * amount, start date, repayment method, annual rate, term and the share of completed periods.
 * Every getView call inflates a fresh view and looks up its children, since convertView is never
 * reused. The row logo is a drawable resource named by the DTO's image path.
 */
package com.pelmebex.yumitoushou.adpter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SwipeMenuAdapter extends BaseAdapter {

	/**
	 * The constructor sets ctx and context to the same Context.
	 */
	private Context ctx;
	private LayoutInflater mInflater;
	List<SaveOneDTO> data;
	Context context;

	public SwipeMenuAdapter(Context context,List<SaveOneDTO> data) {
		this.context = context;
		this.data = data;
		ctx = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data.size();
	}
	public void refreshDatas(List<SaveOneDTO> datas){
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
	@SuppressLint("ViewHolder")
    public View getView(int position, View convertView, ViewGroup parent) {
		// Because each row gets a new view, nothing carries over between rows, and any field not
		// set below keeps the layout's default.
		convertView = View.inflate(context, R.layout.slidelistview_item, null);
		ImageView iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
		TextView title = (TextView) convertView.findViewById(R.id.head_tv);
		TextView touzijine = (TextView) convertView.findViewById(R.id.touzijine);
		TextView chaoxishijian = (TextView) convertView.findViewById(R.id.chaoxishijian);
		TextView anyuefuxi = (TextView) convertView.findViewById(R.id.anyuefuxi);
		TextView nianlilv = (TextView) convertView.findViewById(R.id.nianlilv);
		ProgressBar progressbar = (ProgressBar) convertView.findViewById(R.id.progressbar);
		TextView qixian = (TextView) convertView.findViewById(R.id.qixian);
		
		SaveOneDTO saveOneDTO = data.get(position);
		String imagepath = saveOneDTO.imagepath;
		if(imagepath.length()>0){
			int id = ctx.getResources().getIdentifier(imagepath, "drawable", "com.pelmebex.yumitoushou.activity");
			String url = "drawable://"+id;		
			ImageLoader.getInstance().displayImage(url, iv_head, YuMiTouShouApplication.getInstance().options);
		}
		//地盘名称
		title.setText(saveOneDTO.place);
		//投资金额
		touzijine.setText(saveOneDTO.invest_value+"元");
		//起息时间
		chaoxishijian.setText(saveOneDTO.start_time);
		//还款方式
		switch (saveOneDTO.back_type) {
		// Codes 100 to 106 map to repayment labels; other codes leave the layout's text.
		case 100:
			 anyuefuxi.setText("到期还本息");
			break;
		case 101:
			anyuefuxi.setText("按月付息，到期还本");
			break;
		case 102:
			anyuefuxi.setText("等额本息");
			break;
		case 103:
			anyuefuxi.setText("按日计息，按月付息，到期还本");
			break;
		case 104:
			anyuefuxi.setText("标满付息，到期还本");
			break;
		case 105:
			anyuefuxi.setText("每月付息，按季等额本金");
			break;
		case 106:
			anyuefuxi.setText("按季付息，到期还本");
			break;
		default:
			break;
		}
		//年利率
		nianlilv.setText(saveOneDTO.year_rate+"%");
		//进度条：已完成期数与总共期数的占比
		//总期数
		int qishu = saveOneDTO.calAccuralDTOs.size();
		int statesize = 0;
		Collection<CalAccuralDTO> accuralDTOs = saveOneDTO.calAccuralDTOs;
		Iterator<CalAccuralDTO> iterator = accuralDTOs.iterator();
		while(iterator.hasNext()){
			CalAccuralDTO next = iterator.next();
			if(next.state==1){
				statesize++;
			}
		}
		// For example, 12 periods with 3 in state 1 give 3/12*100 = 25. With no periods, 0.0/0 is
		// NaN, and the int cast gives 0.
		double bifen = ((double)statesize/qishu)*100;
		progressbar.setProgress((int)bifen);
		//设置期限
		if(saveOneDTO.limitType==5){
			// limitType 5 adds days and 6 adds months; other values leave the term text as
			// inflated.
			qixian.setText(saveOneDTO.limit+"天");
		}else if(saveOneDTO.limitType == 6){
			qixian.setText(saveOneDTO.limit+"个月");
		}
		return convertView;
	}
}
