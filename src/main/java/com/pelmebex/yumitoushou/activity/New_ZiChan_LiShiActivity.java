/*
 * Shows a history screen for finished investments: a totals summary plus a per-platform list
 * ordered by each platform's share of the money invested. onCreate inflates the layout and calls
 * initViews, which wires the views and the adapter and then runs handData. handData runs two raw
 * SQL queries through QueryBySqlUtil, one for the overall totals and one grouped by platform, and
 * pushes the results into the summary views and the list adapter. The lishiDto and ptzblist fields
 * hold the latest query results, and the item click handler reads ptzblist to pick the entry to
 * open.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.adpter.ZiChanLiShiPTZBAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.New_ZiChanLishiDTO;
import com.pelmebex.yumitoushou.entity.New_ZiChanLishiPTZBDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.view.AutoAjustSizeTextView;
import com.pelmebex.yumitoushou.view.MyListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class New_ZiChan_LiShiActivity extends Activity implements
		OnClickListener {
	private TextView tv_yishouzongeandqishu,tv_tzbishu,tv_tzqishu,tv_ptshu;
	private AutoAjustSizeTextView tv_touzizonge,tv_yishouzonge,tv_yishoulixi,tv_yishoujiangli,tv_jiaquannianhua;
	private LinearLayout ll_daishou,ll_back;
	private MyListView listView;
	private ZiChanLiShiPTZBAdapter adapter;
	/**
	 * Replaced by handData with the result of ChaXunAllData; TianChongShuJu reads its string
	 * fields and parses them as numbers.
	 */
	private New_ZiChanLishiDTO lishiDto=new New_ZiChanLishiDTO();
	/**
	 * handData reassigns this field to a new list, so the adapter's original list and this field
	 * can differ; the click handler always reads the field, so it must match what the adapter was
	 * last given.
	 */
	private List<New_ZiChanLishiPTZBDTO> ptzblist=new ArrayList<New_ZiChanLishiPTZBDTO>();
	private TextView tv_nodata;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zichanlishi);
		initViews();
	}

	private void initViews() {
		tv_nodata=(TextView) findViewById(R.id.tv_nodata);
		ll_daishou=(LinearLayout) findViewById(R.id.ll_daishou);
		ll_daishou.setOnClickListener(this);
		ll_back=(LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		tv_yishouzonge=(AutoAjustSizeTextView) findViewById(R.id.tv_yishouzonge);
		tv_touzizonge=(AutoAjustSizeTextView) findViewById(R.id.tv_touzizonge);
		tv_yishoulixi=(AutoAjustSizeTextView) findViewById(R.id.tv_yishoulixi);
		tv_yishoujiangli=(AutoAjustSizeTextView) findViewById(R.id.tv_yishoujiangli);
		tv_jiaquannianhua=(AutoAjustSizeTextView) findViewById(R.id.tv_jiaquannianhua);
		tv_yishouzongeandqishu=(TextView) findViewById(R.id.tv_yishouzongeandqishu);
		tv_tzbishu=(TextView) findViewById(R.id.tv_tzbishu);
		tv_tzqishu=(TextView) findViewById(R.id.tv_tzqishu);
		tv_ptshu=(TextView) findViewById(R.id.tv_ptshu);

		listView=(MyListView) findViewById(R.id.listview_lishi);
		// The adapter starts with the still-empty field list; real rows arrive later through
		// refreshDatas in handData.
		adapter=new ZiChanLiShiPTZBAdapter(getBaseContext(), ptzblist);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// position is used directly as an index into ptzblist, which relies on the adapter
				// showing the same list in the same order.
				New_ZiChanLishiPTZBDTO entity=ptzblist.get(position);
				Intent itemIntent=new Intent(New_ZiChan_LiShiActivity.this,New_PlaceLiShiXiangQingActivity.class);
				itemIntent.putExtra("entity", entity);
				startActivity(itemIntent);
			}
		});
		// Runs last, because it writes to views and to the adapter assigned above.
		handData();
	}

	private void handData() {
		// Totals must be loaded before TianChongShuJu, which formats lishiDto's fields.
		lishiDto=ChaXunAllData();
		TianChongShuJu();
		ptzblist=ChaXunPingTaiZhanBi();
		// An empty platform list hides the list and shows the no-data text instead, so only one of
		// the two is visible at a time.
		if(ptzblist.size()>0){
			tv_nodata.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}else{
			tv_nodata.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		adapter.refreshDatas(ptzblist);
	}

	/**
	 * Each value is parsed with Double.parseDouble, which throws on null or non-numeric text, so
	 * this depends on ChaXunAllData having set every field, null columns included as "0". The
	 * received total is principal + interest + period rewards + other rewards, e.g. 1000 + 50 + 5
	 * + 10 = 1065.
	 */
	private void TianChongShuJu() {
		tv_yishouzonge.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(lishiDto.getYishou_benjin())+Double.parseDouble(lishiDto.getYishou_lixi())+
				Double.parseDouble(lishiDto.getYishou_qjl())+Double.parseDouble(lishiDto.getYishou_tjl())));
		tv_yishouzongeandqishu.setText("已收总额(元): "+lishiDto.getYishou_qishu()+"期");
		tv_touzizonge.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(lishiDto.getTouzi_zonge())));
		tv_tzbishu.setText(lishiDto.getTouzi_bishu()+"笔");
		tv_yishoulixi.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(lishiDto.getYishou_lixi())));
		tv_tzqishu.setText(lishiDto.getYishou_qishu()+"期");
		tv_yishoujiangli.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(lishiDto.getYishou_qjl())+Double.parseDouble(lishiDto.getYishou_tjl())));
		// The weighted rate comes back as a fraction and is multiplied by 100 before formatting,
		// e.g. 0.085 becomes 8.5.
		tv_jiaquannianhua.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(lishiDto.getJiaquan_t_rate())*100));
		tv_ptshu.setText(lishiDto.getTouzi_pt()+"家平台");
	}

	/**
	 * The weighted rate is sum(invest_value*real_year_rate)/sum(invest_value); for 1000 at 0.08
	 * and 3000 at 0.12 that is (80+360)/4000 = 0.11. yishou_qishu and the received sums cover only
	 * periods in state 1, 2 or 3. yishou_tjl adds bid_prize percent of the amount when
	 * bid_prize_back_type is 0, plus re_bid_prize percent, plus extr_prize when
	 * extr_prize_back_type is 0, counting only investments saved on or before today; e.g. 2000
	 * with bid_prize 1 gives 20.
	 */
	private New_ZiChanLishiDTO ChaXunAllData() {
		New_ZiChanLishiDTO alldatadto=new New_ZiChanLishiDTO();
		// Only investments without any pending period (state 0 or -1) count as finished history
		GenericRawResults<String[]> genericRawResult=QueryBySqlUtil.getSumByCloum("select " +
				" (select sum(invest_value*real_year_rate)/sum(invest_value) from (select * from  saveonedto" +
				" where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id" +
				"  having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)))" +
				" as jiaquan_t_rate," +
				" (select count(distinct place) from" +
				" (select * from  saveonedto" +
				" where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id" +
				" having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) as B )" +
				" as touzi_pt," +
				" (select sum(invest_value) from" +
				" (select * from  saveonedto" +
				" where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id" +
				" having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)))" +
				" as touzi_zonge," +
				" (select count(*) from" +
				" (select * from  saveonedto" +
				" where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id" +
				" having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) )" +
				" as touzi_bishu," +
				" count(id) as yishou_qishu," +
				" sum(a.princpal) as yishou_benjin," +
				" sum(real_get) as yishou_lixi," +
				" sum(per_prize) as yishou_qjl," +
				" (select ifnull(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)" +
				" +ifnull(sum((re_bid_prize*invest_value)/100),0)+" +
				" ifnull(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0)" +
				" from (select * from  saveonedto" +
				" where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id" +
				" having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) where strftime('%s',saveTime) <=strftime('%s',date('now'),'localtime') ) as yishou_tjl " +
				" from (select * from  calaccuraldto  where save_dto_id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id" +
				" having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) as A where A.state=1 or A.state=2 or A.state=3",
				YuMiTouShouApplication.getInstance().applicationContext, SaveOneDTO.class);
		// The outer finally closes the raw results even if reading them fails, and the inner catch
		// only logs errors, so a failed read returns a DTO with whatever fields had been set by
		// then.
		try{
			String[] arryString=null;
			try {
				List<String[]> resultList = genericRawResult.getResults();
				if(resultList.size()>0){
					// The outer query aggregates without GROUP BY, so it yields a single row; the
					// loop would keep only the last row if there were more.
					for(Iterator<String[]> iterator=resultList.iterator();iterator.hasNext();){
						arryString=iterator.next();
						// Column indexes follow the SELECT order: rate, platform count, invested
						// total, investment count, period count, principal, interest, period
						// reward, other rewards. Null sums become "0" so later parsing does not
						// fail.
						alldatadto.setJiaquan_t_rate(arryString[0]!=null?arryString[0]:"0");
						alldatadto.setTouzi_pt(arryString[1]!=null?arryString[1]:"0");
						alldatadto.setTouzi_zonge(arryString[2]!=null?arryString[2]:"0");
						alldatadto.setTouzi_bishu(arryString[3]!=null?arryString[3]:"0");
						alldatadto.setYishou_qishu(arryString[4]!=null?arryString[4]:"0");
						alldatadto.setYishou_benjin(arryString[5]!=null?arryString[5]:"0");
						alldatadto.setYishou_lixi(arryString[6]!=null?arryString[6]:"0");
						alldatadto.setYishou_qjl(arryString[7]!=null?arryString[7]:"0");
						alldatadto.setYishou_tjl(arryString[8]!=null?arryString[8]:"0");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} finally{
			try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return alldatadto;
	}

	/**
	 * Produces one row per platform (place) by joining finished investments B with their periods
	 * A. total is the invested sum over all platforms and touzi_zonge is the platform's own sum,
	 * so ordering by touzi_zonge/total descending puts the largest share first: 3000 of 4000
	 * (0.75) comes before 1000 of 4000 (0.25). yishou_duliu is damage_money minus transfer_pay for
	 * investments saved up to today, and image_path is looked up in placedto by place_name.
	 */
	private List<New_ZiChanLishiPTZBDTO> ChaXunPingTaiZhanBi() {
		List<New_ZiChanLishiPTZBDTO> listdto=new ArrayList<New_ZiChanLishiPTZBDTO>();
		GenericRawResults<String[]> genericRawResult=QueryBySqlUtil.getSumByCloum("select " +
				" B.place as place," +
				" (select sum(invest_value*real_year_rate)/sum(invest_value) from (select * from  saveonedto" +
				" where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id" +
				" having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0))" +
				" where place=B.place)as jiaquan_rate," +
				" (select sum(invest_value) from" +
				" (select * from  saveonedto" +
				" where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id" +
				" having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)))" +
				" as total," +
				" (select sum(invest_value) from" +
				" (select * from  saveonedto" +
				" where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id" +
				" having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) where place=B.place) as touzi_zonge," +
				" (select count(id) from" +
				" (select * from  saveonedto" +
				" where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id" +
				" having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) where place=B.place) as touzi_bishu," +
				" sum(case when state=1 or state=2 or state=3 then A.princpal else 0 end) as yishou_benjin," +
				" sum(case when state=1 or state=2 or state=3 then real_get else 0 end) as yishou_lixi," +
				" sum(case when state=1 or state=2 or state=3 then per_prize else 0 end) as yishou_pjl," +
				" (select ifnull(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)" +
				" +ifnull(sum((re_bid_prize*invest_value)/100),0)+ifnull(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0)" +
				" from (select * from  saveonedto" +
				" where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id" +
				" having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) where place=B.place and strftime('%s',saveTime) <=strftime('%s',date('now'),'localtime')) as yishou_tjl," +
				" (select ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0) from (select * from  saveonedto" +
				" where id in (select save_dto_id as ds from calaccuraldto  group by save_dto_id" +
				" having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) where place=B.place and strftime('%s',saveTime) <=strftime('%s',date('now'),'localtime')) as yishou_duliu," +
				" count(case when state=1 or state=2 or state=3 then a.id else null end) as yishou_qishu," +
				" (SELECT image_path from placedto where place_name = B.place ) as image_path from" +
				" (select * from  calaccuraldto" +
				" where save_dto_id in (select save_dto_id as ds from calaccuraldto group by save_dto_id" +
				" having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0)) as A" +
				" inner join (select * from  saveonedto where id in (select save_dto_id as ds from calaccuraldto" +
				" group by save_dto_id having count(distinct case when state=0 OR state=-1 then  save_dto_id else null end)=0))" +
				" as B on A.save_dto_id=b.id group by B.place" +
				" Order By touzi_zonge/total" +
				" desc",
				YuMiTouShouApplication.getInstance().applicationContext, CalAccuralDTO.class);
		try{
			String[] arryString=null;
			try {
				List<String[]> resultList = genericRawResult.getResults();
				if(resultList.size()>0){
					for(Iterator<String[]> iterator=resultList.iterator();iterator.hasNext();){
						// A fresh DTO is needed for each row, because the list keeps a reference
						// to every object added.
						New_ZiChanLishiPTZBDTO dto=new New_ZiChanLishiPTZBDTO();
						arryString=iterator.next();
						// Indexes 0 to 11 follow the SELECT column order. Every null value,
						// including place and image_path, is replaced with the text "0".
						dto.setPlace(arryString[0]!=null?arryString[0]:"0");
						dto.setJiaquan_rate(arryString[1]!=null?arryString[1]:"0");
						dto.setTotal(arryString[2]!=null?arryString[2]:"0");
						dto.setTouzi_zonge(arryString[3]!=null?arryString[3]:"0");
						dto.setTouzi_bishu(arryString[4]!=null?arryString[4]:"0");
						dto.setYishou_benjin(arryString[5]!=null?arryString[5]:"0");
						dto.setYishou_lixi(arryString[6] != null ? arryString[6] : "0");
						dto.setYishou_pjl(arryString[7] != null ? arryString[7] : "0");
						dto.setYishou_tjl(arryString[8]!=null?arryString[8]:"0");
						dto.setYishou_duliu(arryString[9] != null ? arryString[9] : "0");
						dto.setYishou_qishu(arryString[10] != null ? arryString[10] : "0");
						dto.setImage_path(arryString[11] != null ? arryString[11] : "0");
						listdto.add(dto);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} finally{
			try {
				// Closed in finally so the raw results are released even when getResults or the
				// row mapping throws.
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return listdto;
	}

	@Override
	public void onClick(View v) {
		// Both the back control and the ll_daishou control simply close this screen.
		switch(v.getId()){
		case R.id.ll_back:
			finish();
			break;
		case R.id.ll_daishou:
			finish();
			break;
		}
	}

}
