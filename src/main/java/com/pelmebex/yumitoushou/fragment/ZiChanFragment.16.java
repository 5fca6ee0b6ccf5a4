package com.pelmebex.yumitoushou.fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.view.DemoBase;
import com.pelmebex.yumitoushou.view.MyViewPager;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Asset page: a four-tab pager with an animated tab indicator, plus per-platform weighted annual
 * rate queries for pending and collected amounts.
 */
public class ZiChanFragment extends	DemoBase implements View.OnClickListener,OnChartValueSelectedListener{
	
	private MyViewPager viewPager;
	private ImageView imageView;
	private int offset = 0;
	private int currIndex = 0;
	private int bmpW;
	private ImageView iv_pic1,iv_pic2,iv_pic3,iv_pic4;
	private TextView tv_1,tv_2,tv_3,tv_4;
	/**
	 * 项目真中条状图
	 */
	private BarChart barchart_pg1;
	/**
	 * 投资真行分布饼状图
	 */
	private PieChart piechart_pg3;
	/**
	 * 未到期本息条状图
	 */
	private BarChart barchart_pg4;
	
    /**
     * Maps a tab header to page index i, so a tap switches the pager to that page.
     */
    private class MyOnClickListener implements View.OnClickListener{
		private int index=0;
		public MyOnClickListener(int i){
			index=i;
		}
		@Override
		public void onClick(View v) {
			viewPager.setCurrentItem(index);
		}   	
    }  
    public class MyViewPagerAdapter extends PagerAdapter{  
        private List<View> mListViews;  
          
        public MyViewPagerAdapter(List<View> mListViews) {  
            this.mListViews = mListViews;  
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {  
        	container.removeView(mListViews.get(position));
        }  
        
        /**
         * The view itself is the page key. isViewFromObject compares by identity, and destroyItem
         * removes the same instance from mListViews, so views are reused, never rebuilt.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {     
        	container.addView(mListViews.get(position), 0);
        	return mListViews.get(position);
        }  
    	   
	@Override 
    	public int getCount() { 
        	return mListViews.size();  
    	}  
   	 
    	@Override  
    	public boolean isViewFromObject(View arg0, Object arg1) {  
        	return arg0==arg1;  
   	 }  
    } 
    
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {    
        /**
         * These are read once, when the listener is constructed, so offset and bmpW must be set
         * before it is created. For example, offset 20 and bmpW 100 give one = 140, so moving from
         * page 0 to page 2 slides the indicator from 0 to 280.
         */
        int one = offset * 2 + bmpW;
        int two = one * 2;
        @Override
        public void onPageSelected(int arg0) {   
            // The start position uses the old currIndex, so the animation must be built before
            // currIndex is overwritten on the next line.
            Animation animation = new TranslateAnimation(one*currIndex, one*arg0, 0, 0);
            currIndex = arg0;               
            // Without fill-after the indicator would jump back to its layout position when the 300
            // ms animation ends.
            animation.setFillAfter(true);
            animation.setDuration(300);
            imageView.startAnimation(animation);
            // Cases follow page order 0 to 3. Each case gives only the selected tab its "ed"
            // drawable and the shenhuang colour, and greys out the other three. The chart on that
            // page replays its animation; page 1 has no chart animation.
            switch (arg0) {
            case 0:
				iv_pic1.setBackgroundResource(R.drawable.zc_vp1ed);
            	iv_pic2.setBackgroundResource(R.drawable.zc_vp2);
            	iv_pic3.setBackgroundResource(R.drawable.zc_vp3);
            	iv_pic4.setBackgroundResource(R.drawable.zc_vp4);
            	tv_1.setTextColor(getActivity().getResources().getColor(R.color.shenhuang));
            	tv_2.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_3.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_4.setTextColor(getActivity().getResources().getColor(R.color.gray));
                barchart_pg1.animateXY(2000, 2000);
                break;
            case 1:
            	iv_pic1.setBackgroundResource(R.drawable.zc_vp1);
            	iv_pic2.setBackgroundResource(R.drawable.zc_vp2ed);
            	iv_pic3.setBackgroundResource(R.drawable.zc_vp3);
            	iv_pic4.setBackgroundResource(R.drawable.zc_vp4);
            	tv_2.setTextColor(getActivity().getResources().getColor(R.color.shenhuang));
            	tv_1.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_3.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_4.setTextColor(getActivity().getResources().getColor(R.color.gray));
                break;
            case 2:
            	iv_pic1.setBackgroundResource(R.drawable.zc_vp1);
            	iv_pic2.setBackgroundResource(R.drawable.zc_vp2);
            	iv_pic3.setBackgroundResource(R.drawable.zc_vp3ed);
            	iv_pic4.setBackgroundResource(R.drawable.zc_vp4);
            	tv_3.setTextColor(getActivity().getResources().getColor(R.color.shenhuang));
            	tv_2.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_1.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_4.setTextColor(getActivity().getResources().getColor(R.color.gray));
                piechart_pg3.animateY(1500, Easing.EasingOption.EaseInOutQuad);
                break;
            case 3:
            	iv_pic1.setBackgroundResource(R.drawable.zc_vp1);
            	iv_pic2.setBackgroundResource(R.drawable.zc_vp2);
            	iv_pic3.setBackgroundResource(R.drawable.zc_vp3);
            	iv_pic4.setBackgroundResource(R.drawable.zc_vp4ed);
            	tv_4.setTextColor(getActivity().getResources().getColor(R.color.shenhuang));
            	tv_2.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_3.setTextColor(getActivity().getResources().getColor(R.color.gray));
            	tv_1.setTextColor(getActivity().getResources().getColor(R.color.gray));
                barchart_pg4.animateXY(2000, 2000);
                break;
            }   
        }    
        @Override    
        public void onPageScrollStateChanged(int arg0) {    
        }    
       	@Override    
       	public void onPageScrolled(int arg0, float arg1, int arg2) {    
       	}    
    }    
	//按平台计算待收部分的加权年化收益率(百分比)，witch: 1=前后6个月, 2=前后12个月, 3=全部
	private String PageThreeDsRate(String place,int witch){

		 GenericRawResults<String[]> genericRawResult=null;
		 String shengyu="";
		 // Doubling single quotes keeps a quote inside the place name within the SQL string
		 // literal.
		 String safePlace = place == null ? null : place.replace("'", "''");
		 switch (witch) {
		case 1:
            // Weighted average of the pending amount: SUM(amount*real_year_rate)/SUM(amount). For
            // example, 1000 at 0.10 and 3000 at 0.06 give (100+180)/4000 = 0.07, shown as 7 after
            // the *100 below. A record qualifies only if it has at least one state=0 row with
            // back_date after the start of the month six months ago and up to and including the
            // start of the month six months ahead. Its daishou_total then sums every state=0 row
            // of that record, including rows outside the window.
            String sqlt = " SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1,((re_bid_prize*invest_value)/100) as daishou_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3 FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=0 then (real_get+per_prize+princpal) else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','+6 month')) and save_dto_id in (SELECT id FROM  saveonedto  WHERE place='"+safePlace+"'))   group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0) group by save_dto_id) as E  on E.save_dto_id=F.id) as H";           		      		
       		genericRawResult = QueryBySqlUtil.getSumByCloum(sqlt,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
			break;
		case 2:
            // Same query as case 1 with a twelve-month window on each side.
            String sqlf = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1,((re_bid_prize*invest_value)/100) as daishou_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3 FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=0 then (real_get+per_prize+princpal) else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','+12 month')) and save_dto_id in (SELECT id FROM  saveonedto  WHERE place='"+safePlace+"'))   group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0) group by save_dto_id) as E  on E.save_dto_id=F.id) as H";
            genericRawResult = QueryBySqlUtil.getSumByCloum(sqlf,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
			break;
		case 3:
            // Same query without any back_date filter, so every record of the place with a state=0
            // row counts.
            String sqlthr = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1,((re_bid_prize*invest_value)/100) as daishou_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3 FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=0 then (real_get+per_prize+princpal) else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where save_dto_id in (SELECT id FROM  saveonedto  WHERE place='"+safePlace+"'))  group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)>0) group by save_dto_id) as E  on E.save_dto_id=F.id) as H";
            genericRawResult = QueryBySqlUtil.getSumByCloum(sqlthr,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
			break;
		// Only 1, 2 and 3 assign genericRawResult. The code after the switch dereferences it,
		// including close() in finally.
		default:
			break;
		} 
    
            try{           
         		List<String[]> results  =genericRawResult.getResults();
         		if(results.size()>0)
         		{
         		  Iterator<String[]> iter=results.iterator();
         		  while (iter.hasNext()) {
						String arryString[]=iter.next();
						// No matching rows, or amounts that sum to zero, make SQLite return NULL.
						// Double.parseDouble then throws, the catch swallows it, and "" is
						// returned. The loop keeps only the last row; the query yields a single
						// row.
						shengyu=YuMiTouShouApplication.getMyformat().format(Double.parseDouble(arryString[0])*100);
         		  }
         		}
			}catch(Exception e){
				e.printStackTrace();
			}finally{
                  try {
					genericRawResult.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
            return shengyu;
}
	//按平台计算已收部分的加权年化收益率(百分比)，witch: 1=前后6个月, 2=前后12个月, 3=全部
		private String PageThreeYsRate(String place,int witch){

			 GenericRawResults<String[]> genericRawResult=null;
			 String shengyu="";
			 String safePlace = place == null ? null : place.replace("'", "''");
			 switch (witch) {
			case 1:
	            // Collected counterpart of PageThreeDsRate. Only records with no state=0 row
	            // inside the window qualify, so a record that is pending only outside the window
	            // is still counted. Amounts sum rows in states 1, 2 and 3, add damage_money and
	            // subtract transfer_pay.
	            String sqlt = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1,((re_bid_prize*invest_value)/100) as daishou_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3,damage_money as weiyuejin,transfer_pay as zhuanrangjin FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=1 or state=2 or state=3 then real_get+per_prize+princpal else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-6 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','+6 month')) and save_dto_id in (SELECT id FROM  saveonedto  WHERE place='"+safePlace+"')) group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)=0) group by save_dto_id) as E  on E.save_dto_id=F.id) as H";           		      		
	       		genericRawResult = QueryBySqlUtil.getSumByCloum(sqlt,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
				break;
			case 2:
	            String sqlf = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1,((re_bid_prize*invest_value)/100) as daishou_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3,damage_money as weiyuejin,transfer_pay as zhuanrangjin FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=1 or state=2 or state=3 then real_get+per_prize+princpal else 0 end))as daishou_total from  calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where strftime('%s',back_date)>strftime('%s',date('now','start of month','-12 month')) and strftime('%s',back_date)<= strftime('%s',date('now','start of month','+12 month')) and save_dto_id in (SELECT id FROM  saveonedto  WHERE place='"+safePlace+"')) group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)=0) group by save_dto_id) as E  on E.save_dto_id=F.id) as H";
	            genericRawResult = QueryBySqlUtil.getSumByCloum(sqlf,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
				break;
			case 3:
	            String sqlthr = "SELECT (SUM((daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)*real_year_rate)/SUM(daishou_total+daishou_jl1+daishou_jl2+daishou_jl3+weiyuejin-zhuanrangjin)) AS daishou_nianhua FROM (SELECT place,real_year_rate,daishou_total,(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END) as daishou_jl1,((re_bid_prize*invest_value)/100) as daishou_jl2,(CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END) as daishou_jl3,damage_money as weiyuejin,transfer_pay as zhuanrangjin FROM saveonedto  AS F inner join (select save_dto_id,(sum(case when state=1 or state=2 or state=3 then real_get+per_prize+princpal else 0 end))as daishou_total from calaccuraldto where save_dto_id in (select save_dto_id as ds from (select * from  calaccuraldto where save_dto_id in (SELECT id FROM  saveonedto  WHERE place='"+safePlace+"')) group by save_dto_id having count(distinct case when state=0 then  save_dto_id else null end)=0) group by save_dto_id) as E  on E.save_dto_id=F.id) as H";
	            genericRawResult = QueryBySqlUtil.getSumByCloum(sqlthr,YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
				break;
			default:
				break;
			} 
	    
	            try{           
	         		List<String[]> results  =genericRawResult.getResults();
	         		if(results.size()>0)
	         		{
	         		  Iterator<String[]> iter=results.iterator();
	         		  while (iter.hasNext()) {
							String arryString[]=iter.next();
							shengyu=YuMiTouShouApplication.getMyformat().format(Double.parseDouble(arryString[0])*100);
	         		  }
	         		}
				}catch(Exception e){
					e.printStackTrace();
				}finally{
	                  try {
						genericRawResult.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
	            return shengyu;
	}
	public String getTime(){
		Calendar cal = Calendar.getInstance();
		// Calendar.MONTH is zero-based, hence the +1. Month index 2 gives 3月.
		String danmgqianyue=cal.get(Calendar.YEAR)+"年"+(cal.get(Calendar.MONTH)+1)+"月";//当年当前月
		String shangyinianyue=(cal.get(Calendar.YEAR)-1)+"年"+(cal.get(Calendar.MONTH)+1)+"月";//上一年加当前月
		// The result reads "<last year>年<m>月至<this year>年<m>月", always spanning exactly twelve
		// months back from the current month.
		String time=shangyinianyue+"至"+danmgqianyue;//获取上一年到当前月时间
		return time;
	}

}
