/*
 * Fills the home-screen summary list, where each HomeListDTO's id, not its position, decides the
 * kind of row. getView caches the views of home_list_item in a ViewHolder. It then calls
 * setHomeIvByType, setHomeItemBack and setTitle to set the icon, badge background and title from
 * the id, and setContent for the amounts. By their titles, ids 18–21 are pending-collection rows
 * showing principal and earnings, and 22–25 are earnings rows showing interest and reward. Id 26
 * is the month's investment total, which skips setContent and hides the summary line.
 */
package com.pelmebex.yumitoushou.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.HomeListDTO;

import java.util.List;

public class HomeListAdapter extends BaseAdapter {//首页待收，待收益，已投资列表适配器
	private List<HomeListDTO> list;
	Context context;
	public HomeListAdapter(List<HomeListDTO> list,Context context) {
		this.list=list;
		this.context=context;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the DTO, so callers must read the list directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if(convertView==null){
			holder=new ViewHolder();
			convertView=View.inflate(context, R.layout.home_list_item, null);
			holder.titleTv=(TextView)convertView.findViewById(R.id.title1);
			holder.content1 = (TextView) convertView.findViewById(R.id.benjin1);
			holder.conent2 = (TextView) convertView.findViewById(R.id.lixi1);
			holder.allZong = (TextView) convertView.findViewById(R.id.jiangli1);
			holder.countTv=(TextView)convertView.findViewById(R.id.count);
			holder.iv=(ImageView)convertView.findViewById(R.id.fir_iv);
			holder.left=(LinearLayout)convertView.findViewById(R.id.left);
			holder.title1 = (TextView) convertView.findViewById(R.id.first_title);
			holder.title2 = (TextView) convertView.findViewById(R.id.title2);
			holder.yuan1=(TextView)convertView.findViewById(R.id.yuan1);
			holder.yuan2=(TextView)convertView.findViewById(R.id.yuan2);
			holder.arrow1=(ImageView)convertView.findViewById(R.id.arrow1);
			holder.all_lin=(LinearLayout)convertView.findViewById(R.id.all_lin);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		setHomeIvByType(list.get(position).getId(),holder);//设置图标
		setHomeItemBack(list.get(position).getId(),holder);//设置item背景色
		setTitle(list.get(position).getId(),holder);//设置标题
		// Only id 18 shows the count badge at this point, and setContent hides it again when its
		// count is not positive.
		if(list.get(position).getId()==18){
			holder.countTv.setVisibility(View.VISIBLE);
		}else{
			holder.countTv.setVisibility(View.GONE);
		}
		// Every text view is set for id 26, which clears values that a recycled row may still hold
		// from another id. The 8 and 0 passed to setVisibility are View.GONE and View.VISIBLE.
		if(list.get(position).getId()==26){//本月投资
			holder.title1.setText("投资总额");
			holder.title2.setText("");
			holder.content1.setText(YuMiTouShouApplication.getMyformat().format(list.get(position).getBenyueInvest()));//设置本金
			holder.conent2.setText("");//利息
			holder.allZong.setText("");//利息+奖励
			holder.yuan2.setText("");//单位
			holder.all_lin.setVisibility(8);
		}else{
			holder.all_lin.setVisibility(0);
			setContent(holder,position);
		}
		return convertView;
	}

	/**
	 * 根据id设置内容
	 * @param holder
	 * @param position
	 */
	private void setContent(ViewHolder holder,int position) {
		// For ids 18–21 the earnings field adds lixi, prtPrize and ptShouYi, and the total adds
		// benjin as well. E.g. benjin 1000, lixi 10, prtPrize 2 and ptShouYi 1 give 13 for
		// earnings and "￥" plus 1013 as the total, each formatted by the application's shared
		// formatter.
		double realGet = list.get(position).getLixi();
		double perPrize = list.get(position).getPrtPrize();
		switch (list.get(position).getId()) {
		
		case 18:
		case 19:
		case 20:
		case 21:
			holder.allZong.setTextColor(context.getResources().getColor(R.color.daishou_sum));//设置合计颜色
			double ptShouYi=list.get(position).getPtShouYi();
			holder.allZong.setVisibility(0);
			holder.title1.setText("本金");
			holder.title2.setText("收益");
			
			
			double benjin=list.get(position).getBenjin();
			holder.conent2.setText(YuMiTouShouApplication.getMyformat().format(realGet + perPrize+ptShouYi));
			holder.content1.setText(YuMiTouShouApplication.getMyformat().format(benjin));
			holder.allZong.setText("￥"+YuMiTouShouApplication.getMyformat().format(benjin+realGet + perPrize+ptShouYi));
			if(list.get(position).getCount()>0&&list.get(position).getId()==18){//显示今日待收数量
				holder.countTv.setText(list.get(position).getCount()+"");
				holder.countTv.setVisibility(View.VISIBLE);
			}else{
				holder.countTv.setVisibility(View.GONE);
			}
			break;
		// Every other id, 22–25 among them, shows interest and getJiangli's reward side by side,
		// with their sum as the total. E.g. 10 and 2 give "￥" plus 12.
		default:
			holder.allZong.setTextColor(context.getResources().getColor(R.color.shouyi_sum));
			double prize = list.get(position).getJiangli();
			holder.countTv.setVisibility(View.GONE);
			holder.title1.setText("利息");
			holder.title2.setText("奖励");
			holder.content1.setText(YuMiTouShouApplication.getMyformat().format(realGet));
			holder.conent2.setText(YuMiTouShouApplication.getMyformat().format(prize));
			holder.allZong.setText("￥"+YuMiTouShouApplication.getMyformat().format(realGet + prize));
			break;
		}
	}

	/**
	 * 根据type设置标题
	 * @param id 
	 * @param holder
	 */
	private void setTitle(int id, ViewHolder holder) {
		// Ids outside 18–26 set no title, leaving the title view's current text in place.
		switch (id) {
		case 18:
			holder.titleTv.setText("今日待收");
			break;
		case 19:
			holder.titleTv.setText("近7日待收");
			break;
		case 20:
			holder.titleTv.setText("近30日待收");
			break;
		case 21:
			holder.titleTv.setText("本月待收");
			break;
		case 22:
			holder.titleTv.setText("今日收益");
			break;
		case 23:
			holder.titleTv.setText("近7日收益");
			break;
		case 24:
			holder.titleTv.setText("近30日收益");
			break;
		case 25:
			holder.titleTv.setText("本月收益");
			break;
		case 26:
			holder.titleTv.setText("本月投资");
			break;
		}
	}

	/**
	 * 设置item背景
	 */
	private void setHomeItemBack(int type, ViewHolder holder) {
		// Three badge backgrounds: one shared by 18–21, one shared by 22–25, and circle_touzi for
		// every other id, 26 included.
		switch (type) {
		case 18:
		case 19:
		case 20:
		case 21:
			holder.left.setBackgroundResource(R.drawable.huangse_cir);
			break;
		case 22:
		case 23:
		case 24:
		case 25:
			holder.left.setBackgroundResource(R.drawable.shenhuang_cir);
			break;
		default:
			holder.left.setBackgroundResource(R.drawable.circle_touzi);
			break;
		}
	}

	/**
	 * Picks the row icon by id. Ids 20 and 21 share one drawable, as do 24 and 25, and ids outside
	 * 18–26 leave the icon unchanged.
	 */
	private void setHomeIvByType(int type, ViewHolder holder) {
		switch (type) {
		case 18:
			holder.iv.setImageResource(R.drawable.jinridaishou);
			break;
		case 19:
			holder.iv.setImageResource(R.drawable.jin7daishou);
			break;
		case 20:
			holder.iv.setImageResource(R.drawable.jin30daishou);
			break;
		case 21:
			holder.iv.setImageResource(R.drawable.jin30daishou);
			break;
		case 22:
			holder.iv.setImageResource(R.drawable.jinrishouyi);
			break;
		case 23:
			holder.iv.setImageResource(R.drawable.jin7shouyi);
			break;
		case 24:
			holder.iv.setImageResource(R.drawable.jin30shouyi);
			break;
		case 25:
			holder.iv.setImageResource(R.drawable.jin30shouyi);
			break;
		case 26:
			holder.iv.setImageResource(R.drawable.touzi);
			break;
		}
	}
	
	/**
	 * Holds the views found once per inflated row, so recycled rows skip findViewById.
	 */
	class ViewHolder{
		ImageView iv,arrow1;//图标
		TextView titleTv;//标题
		TextView content1;//本金或投资总额
		TextView conent2;//收益
		TextView allZong;//合计
		TextView countTv;//待收标数量
		TextView title1,title2;//文字
		TextView yuan1;//“元”标签
		TextView yuan2;//”元“标签
		LinearLayout all_lin;
		LinearLayout left;
	}
	
	
}
