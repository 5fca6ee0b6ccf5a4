/*
 * Shows one platform's summary, built from the New_ZiChanDaiShouZhanBiDTO passed in the intent
 * under "entity", together with its fund-flow rows read from local SQLite through raw ORMLite
 * queries. onCreate binds the views and then runs initData, which fills the totals from the DTO's
 * string fields and calls GetShouYiAndBenJin to store three aggregates in fields. onResume then
 * calls initFundDataAndView, which reloads the fund rows and combines their sums with those
 * fields, so initData has to run before the first resume for the balances to use the aggregates.
 * Tapping a row opens a confirmation dialog, and its delete button removes that row by id and
 * reloads the screen.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j256.ormlite.dao.GenericRawResults;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.adpter.FundFlowAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.FundFlowDTO;
import com.pelmebex.yumitoushou.entity.FundFlowEntity;
import com.pelmebex.yumitoushou.entity.New_ZiChanDaiShouZhanBiDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.view.AutoAjustSizeTextView;
import com.pelmebex.yumitoushou.view.MyListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class New_PlaceXiangQingActivity extends Activity implements OnClickListener{
	
	private LinearLayout ll_back,ll_jia;
	
	private AutoAjustSizeTextView tv_daishouzonge,tv_pingtaizichan,tv_keyongzijin;
	
	private LinearLayout ll_nodata,ll_zijinjinchu,ll_wenhao,ll_wenhao1,ll_havefunddata;
	
	private TextView tv_nodata,placename,tv_daishouzongeandqishu,tv_cktz;
	
	private TextView tv_top1_1,tv_top1_2,tv_top2_1,tv_top2_2,tv_top3_1,tv_top3_2,tv_chongzhi,tv_tixian;
	
	private ImageView iv_palce;
	
	private TextView tv_place;
	
	private New_ZiChanDaiShouZhanBiDTO entity;
	
	private MyListView listview;
	
	private FundFlowAdapter adapter;
	
	private double yishouzonge=0.00,zaitouzonge=0.00,daishouzonge=0.00;
	
	/**
	 * The adapter is built on this initial list, but initFundDataAndView replaces the reference
	 * and passes each new list through refreshDatas. onItemClick indexes this field, so positions
	 * match the list last given to the adapter.
	 */
	private List<FundFlowEntity> fundlist=new ArrayList<FundFlowEntity>();
	
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zichan_pingtaixiangqing);
        // If the extra is missing, entity is null and both initData and initFundDataAndView skip
        // all their work.
        entity = (New_ZiChanDaiShouZhanBiDTO) getIntent().getSerializableExtra("entity");
        // initViews must come first, because initData writes into the views and
        // initFundDataAndView uses the adapter created there.
        initViews();
        initData();
        
    } 
	
	protected void onResume() {
		super.onResume();
		// The rows are reloaded on every resume, so changes made while another screen was on top
		// show when the user returns.
		initFundDataAndView();
	}
	
	private Dialog dialog;
	private TextView title;
	private TextView btn3;
	private TextView close1;
	
	private double chongzhidb,tixiandb;
	
	/**
	 * Set by the list's item click and read by the dialog's delete button. It is 0 until a row is
	 * tapped.
	 */
	private int deleteid=0;
	
	private void initFundDataAndView(){
		if(entity!=null){
			if(!TextUtils.isEmpty(entity.getPlace())){
				// If the place is empty, fundlist keeps its previous contents, which start out
				// empty.
				fundlist=ChaXunFundDatas(entity.getPlace());
			}
			if(fundlist.size()>0){
				if(ll_havefunddata.getVisibility()==View.GONE){
					ll_havefunddata.setVisibility(View.VISIBLE);
				}
				if(ll_nodata.getVisibility()==View.VISIBLE){
					ll_nodata.setVisibility(View.GONE);
				}
				// These sums are reset because every resume runs this method again, and they would
				// otherwise add up across calls.
				chongzhidb=0.00;tixiandb=0.00;
				// The loop variable hides the entity field, so inside the loop entity is a fund
				// row. For example, rows of type "0" 500, type "1" 200 and type "0" 300 give
				// chongzhidb 800 and tixiandb 200. Any other type is ignored.
				for (FundFlowEntity entity : fundlist) {
					if (entity.getType().equals("0")) {//充值
						chongzhidb+=Double.parseDouble(entity.getMoney());
					}else if(entity.getType().equals("1")){//提现
						tixiandb+=Double.parseDouble(entity.getMoney());
					}
				}
				tv_chongzhi.setText(YuMiTouShouApplication.getMyformat().format(chongzhidb));
				tv_tixian.setText(YuMiTouShouApplication.getMyformat().format(tixiandb));
				
				
				// With the sums above and newshouyi 50, the result is 800 + 50 - 200 = 650.
				double pintaizijin = chongzhidb + newshouyi - tixiandb;
				tv_pingtaizichan.setText(YuMiTouShouApplication.getMyformat().format(pintaizijin));
				// 可用资金
				double keyongzijin = (chongzhidb + newyishou_shouyi - tixiandb)
						- newzaitou_benjin;
				// Continuing the example with newyishou_shouyi 30 and newzaitou_benjin 400, the
				// result is (800 + 30 - 200) - 400 = 230.
				tv_keyongzijin.setText(YuMiTouShouApplication.getMyformat().format(keyongzijin));
				listview.setVisibility(View.VISIBLE);
				tv_nodata.setVisibility(View.GONE);
				
			}else{
				if(ll_havefunddata.getVisibility()==View.VISIBLE){
					ll_havefunddata.setVisibility(View.GONE);
				}
				if(ll_nodata.getVisibility()==View.GONE){
					ll_nodata.setVisibility(View.VISIBLE);
				}
				tv_chongzhi.setText("0.00");
				tv_tixian.setText("0.00");
				listview.setVisibility(View.GONE);
				tv_nodata.setVisibility(View.VISIBLE);
			}
			// This runs in both branches, so deleting the last row also clears the list on screen.
			adapter.refreshDatas(fundlist);
		}
	}

	/**
	 * Also registers this activity as the click listener for the back, add, no-data, two
	 * question-mark and tv_cktz views, which onClick tells apart by id.
	 */
	private void initViews() {
		
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		placename = (TextView) findViewById(R.id.placename);
		
		ll_back=(LinearLayout)findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		
		ll_jia=(LinearLayout)findViewById(R.id.ll_jia);
		ll_jia.setOnClickListener(this);
		
		ll_nodata=(LinearLayout)findViewById(R.id.ll_nodata);
		ll_nodata.setOnClickListener(this);
		
		ll_zijinjinchu=(LinearLayout)findViewById(R.id.ll_zijinjinchu);
		
		tv_daishouzonge=(AutoAjustSizeTextView)findViewById(R.id.tv_daishouzonge);
		tv_pingtaizichan=(AutoAjustSizeTextView)findViewById(R.id.tv_pingtaizichan);
		tv_keyongzijin=(AutoAjustSizeTextView)findViewById(R.id.tv_keyongzijin);
		tv_daishouzongeandqishu=(TextView)findViewById(R.id.tv_daishouzongeandqishu);
		tv_top1_1=(TextView)findViewById(R.id.tv_top1_1);
		tv_top1_2=(TextView)findViewById(R.id.tv_top1_2);
		tv_top2_1=(TextView)findViewById(R.id.tv_top2_1);
		tv_top2_2=(TextView)findViewById(R.id.tv_top2_2);
		tv_top3_1=(TextView)findViewById(R.id.tv_top3_1);
		tv_top3_2=(TextView)findViewById(R.id.tv_top3_2);
		tv_chongzhi=(TextView)findViewById(R.id.tv_chongzhi);
		tv_tixian=(TextView)findViewById(R.id.tv_tixian);
		
		ll_wenhao=(LinearLayout)findViewById(R.id.ll_wenhao);
		ll_wenhao.setOnClickListener(this);
		
		ll_wenhao1=(LinearLayout)findViewById(R.id.ll_wenhao1);
		ll_wenhao1.setOnClickListener(this);
		
		ll_havefunddata=(LinearLayout)findViewById(R.id.ll_havefunddata);
		
		listview=(MyListView)findViewById(R.id.listview);
		adapter=new FundFlowAdapter(this, fundlist);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Ids are kept as strings. ChaXunFundDatas stores "0" when the column is null, so
				// parseInt gets a number in that case.
				deleteid=Integer.parseInt((fundlist.get(position)).getId());
				ShowDialog();
			}
		});
		
		iv_palce=(ImageView)findViewById(R.id.iv_palce);
		tv_place=(TextView)findViewById(R.id.tv_place);
		
		tv_cktz=(TextView)findViewById(R.id.tv_cktz);
		tv_cktz.setOnClickListener(this);
		
	}
	
	private void initData(){
		if(entity!=null){
			if(!TextUtils.isEmpty(entity.getPlace())){
				// This fills newshouyi, newyishou_shouyi and newzaitou_benjin. If the place is
				// empty they stay 0 and the balances use only deposits and withdrawals.
				GetShouYiAndBenJin(entity.getPlace());
				tv_place.setText(entity.getPlace());
			}
			
			// ImageLoader always gets a non-empty string: the DTO's path when it has one,
			// otherwise this fixed value.
			String path="111";
			if(!TextUtils.isEmpty(entity.getImage_path())){
				path=entity.getImage_path();
			}
			ImageLoader.getInstance().displayImage(path, iv_palce, YuMiTouShouApplication.getInstance().options);
			
			// Each empty field counts as 0. A non-empty value that is not numeric makes
			// Double.parseDouble throw NumberFormatException.
			double daishou_benjin=0,daishou_lixi=0,daishou_qjl=0,daishou_tjl=0;
			if(!TextUtils.isEmpty(entity.getDaishou_benjin())){
				daishou_benjin=Double.parseDouble(entity.getDaishou_benjin());
			}
			if(!TextUtils.isEmpty(entity.getDaishou_lixi())){
				daishou_lixi=Double.parseDouble(entity.getDaishou_lixi());
			}
			if(!TextUtils.isEmpty(entity.getDaishou_qjl())){
				daishou_qjl=Double.parseDouble(entity.getDaishou_qjl());
			}
			if(!TextUtils.isEmpty(entity.getDaishou_tjl())){
				daishou_tjl=Double.parseDouble(entity.getDaishou_tjl());
			}
			// For example, benjin 1000, lixi 50, tjl 5 and qjl 10 give 1065, formatted by
			// getMyformat.
			tv_daishouzonge.setText(YuMiTouShouApplication.getMyformat().format(daishou_benjin+daishou_lixi+daishou_tjl+daishou_qjl));
			
			if(!TextUtils.isEmpty(entity.getDaishou_qishu())){
				tv_daishouzongeandqishu.setText("待收总额(元) "+entity.getDaishou_qishu()+"期");
			}
			
			double yishou_benjin=0,yishou_lixi=0,yishou_qjl=0,yishou_tjl=0;
			if(!TextUtils.isEmpty(entity.getYishou_benjin())){
				yishou_benjin=Double.parseDouble(entity.getYishou_benjin());
			}
			if(!TextUtils.isEmpty(entity.getYishou_lixi())){
				yishou_lixi=Double.parseDouble(entity.getYishou_lixi());
			}
			if(!TextUtils.isEmpty(entity.getYishou_qjl())){
				yishou_qjl=Double.parseDouble(entity.getYishou_qjl());
			}
			if(!TextUtils.isEmpty(entity.getYishou_tjl())){
				yishou_tjl=Double.parseDouble(entity.getYishou_tjl());
			}
			// The received total is built the same way from the four yishou fields.
			tv_top1_2.setText(YuMiTouShouApplication.getMyformat().format(yishou_benjin+yishou_lixi+yishou_tjl+yishou_qjl));
			
			if(!TextUtils.isEmpty(entity.getBishu())){
				tv_top2_1.setText("在投金额(元) "+entity.getBishu()+"笔");
			}
			// This shows only the outstanding principal, not the full total shown above.
			tv_top2_2.setText(YuMiTouShouApplication.getMyformat().format(daishou_benjin));
			if(!TextUtils.isEmpty(entity.getJiaquan_rate())){
				// The rate is stored as a fraction and multiplied by 100 before formatting, so
				// "0.125" becomes 12.5 followed by "%".
				tv_top3_2.setText(YuMiTouShouApplication.getMyformat().format(Double.parseDouble(entity.getJiaquan_rate())*100)+"%");
			}
			
		}
	}
	
	/**
	 * TextUtils.isEmpty is true for both null and "", so either one gives 0. Any other text goes
	 * to Double.parseDouble and can throw.
	 */
	private double parseOrZero(String s){
		return TextUtils.isEmpty(s)?0:Double.parseDouble(s);
	}
	
	private void chongzhiState(){
		
	}
	
	/**
	 * Handles the dialog's buttons as well, since ShowDialog registers this activity on btn3 and
	 * close1.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			this.finish();
			break;
		case R.id.ll_jia:
			Intent cztxit = new Intent(this,
					New_ChongZhiTixianActivity.class);
			// The target activity reads the platform name under "plat". ll_nodata below starts the
			// same screen the same way.
			cztxit.putExtra("plat", entity.getPlace());
			startActivity(cztxit);
			break;
		case R.id.tv_cktz:
			Intent intent = new Intent(this, PlaceAloneActivity.class);
			// The same platform name is sent here under the key "placeName", along with "all" set
			// to true.
			intent.putExtra("placeName", entity.getPlace());
			intent.putExtra("all", true);
			startActivity(intent);
			break;
		case R.id.ll_nodata:
			Intent cztxit1 = new Intent(this,
					New_ChongZhiTixianActivity.class);
			cztxit1.putExtra("plat", entity.getPlace());
			startActivity(cztxit1);
			break;
		case R.id.ll_wenhao:
			Intent itwenhao=new Intent(this, New_BingXingActivity.class);
			itwenhao.putExtra("title", "待收");
			// As in initData, an empty value counts as 0.
			itwenhao.putExtra("zonge", parseOrZero(entity.getDaishou_benjin())+parseOrZero(entity.getDaishou_lixi())+parseOrZero(entity.getDaishou_qjl())+parseOrZero(entity.getDaishou_tjl()));
			itwenhao.putExtra("benjin", parseOrZero(entity.getDaishou_benjin()));
			itwenhao.putExtra("lixi", parseOrZero(entity.getDaishou_lixi()));
			// jiangli is the sum of qjl and tjl, so zonge equals benjin + lixi + jiangli.
			itwenhao.putExtra("jiangli",parseOrZero(entity.getDaishou_qjl())+ parseOrZero(entity.getDaishou_tjl()));
			// The period count is passed as the raw string and can be null.
			itwenhao.putExtra("shuliang",entity.getDaishou_qishu());
			startActivity(itwenhao);
			break;
		case R.id.ll_wenhao1:
			Intent itwenhao1=new Intent(this, New_BingXingActivity.class);
			itwenhao1.putExtra("title", "已收");
			itwenhao1.putExtra("zonge",parseOrZero(entity.getYishou_benjin())+ parseOrZero(entity.getYishou_lixi()) + parseOrZero(entity.getYishou_qjl()) + parseOrZero(entity.getYishou_tjl()));
			itwenhao1.putExtra("benjin", parseOrZero(entity.getYishou_benjin()));
			itwenhao1.putExtra("lixi", parseOrZero(entity.getYishou_lixi()));
			itwenhao1.putExtra("jiangli",parseOrZero(entity.getYishou_qjl())+ parseOrZero(entity.getYishou_tjl()));
			itwenhao1.putExtra("shuliang",entity.getYishou_qishu());
			startActivity(itwenhao1);
			break;
		case R.id.btn3:
			// Removes the fund row whose id was saved on item click, then reloads so the list and
			// all totals are worked out again before the dialog closes.
			SqliteOpretionTool.deleteByWhere2(getBaseContext(), "id", deleteid, FundFlowDTO.class);
			initFundDataAndView();
			if(dialog!=null){
				dialog.dismiss();
			}
			
			break;
		case R.id.close1:
			if(dialog!=null){
				dialog.dismiss();
			}
			break;
		
		}
	}
	
	/**
	 * Returns a new list ordered newest first by createtime. If reading fails, the exception is
	 * printed and the rows collected so far are returned, which may be none.
	 */
	private List<FundFlowEntity> ChaXunFundDatas(String plat) {
	
		List<FundFlowEntity> listdto=new ArrayList<FundFlowEntity>();
		// escape quotes so the name stays inside the SQL literal
		plat=plat.replace("'", "''");
		String sql="SELECT id,type,createtime,platform,money FROM fundflowdto" +
				" WHERE platform ='"+plat+"'order by createtime desc" ;
		GenericRawResults<String[]> genericRawResult=QueryBySqlUtil.getSumByCloum(sql,YuMiTouShouApplication.getInstance().applicationContext,FundFlowDTO.class);
		try {
			List<String[]> resultList= genericRawResult.getResults();
			if(resultList.size()>0){
				for (String[] arryString : resultList) {
					FundFlowEntity dto=new FundFlowEntity();
					// Null columns become "0", so the type comparison and parseDouble in
					// initFundDataAndView never see null.
					dto.setId(arryString[0] !=null?arryString[0]:"0");
					dto.setType(arryString[1] !=null? arryString[1]:"0");
					dto.setCreatetime(arryString[2] !=null?arryString[2]:"0");
					dto.setPlatform(arryString[3] !=null?arryString[3]:"0");
					dto.setMoney(arryString[4] !=null?arryString[4]:"0");
					listdto.add(dto);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				// Closing in finally releases the raw result on both the success and the failure
				// path.
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return listdto;
		
	}
	 
	/**
	 * A new Dialog is built on each call and replaces the field. Because it cannot be cancelled,
	 * only btn3 or close1 closes it.
	 */
	public void ShowDialog(){
       	dialog = new Dialog(this,R.style.MyDialog1);
       	dialog.setContentView(R.layout.layout_shujuduihuakuang1);
       	dialog.setCancelable(false);
       	android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
       	// The dialog is three quarters of the screen width, for example 1080 * 6 / 8 = 810 pixels.
       	lp.width=YuMiTouShouApplication.getInstance().screenW*6/8;
		dialog.getWindow().setAttributes(lp);
       	title = (TextView) dialog.findViewById(R.id.title);
       	title.setText("确定删除该条数据？");
       	btn3 = (TextView) dialog.findViewById(R.id.btn3);
       	btn3.setText("删除");
       	btn3.setOnClickListener(this);
       	close1 = (TextView) dialog.findViewById(R.id.close1);
       	close1.setOnClickListener(this);
       	dialog.show();
       	
	}
	
	/**
	 * Filled by GetShouYiAndBenJin and read by initFundDataAndView. They stay 0 until the query
	 * succeeds.
	 */
	private double newshouyi = 0.00, newyishou_shouyi = 0.00,
	newzaitou_benjin = 0.00;
	
	/**
	 * Runs a single aggregate query over saveonedto joined to calaccuraldto for one place,
	 * returning three columns: shouyi, yishou_shouyi and zaitou_benjin.
	 */
	private void GetShouYiAndBenJin(String place) {
		// escape quotes so the name stays inside the SQL literals
		place = place.replace("'", "''");
		// shouyi is a per-place subtotal from saveonedto plus the joined sums of real_get and
		// per_prize. That subtotal adds invest_value * bid_prize / 100 when bid_prize_back_type is
		// 0, re_bid_prize * invest_value / 100, extr_prize when extr_prize_back_type is 0, and
		// damage_money minus transfer_pay. For example, invest_value 10000 with bid_prize 1.5 adds
		// 150. yishou_shouyi limits the subtotal to saveTime no later than today and counts
		// real_get and per_prize only for state 1, 2 or 3. zaitou_benjin sums princpal where state
		// is 0 or -1.
		String sql = "select ((select ((IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL(sum((re_bid_prize*invest_value)/100),0)+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0))+(ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0))) as tjl_duliu from  saveonedto where place='"
				+ place+ "') +sum(real_get)+sum(per_prize) ) as shouyi," +
						"((select ((IFNULL(sum(CASE WHEN bid_prize_back_type=0 THEN (invest_value*bid_prize)/100 ELSE 0 END),0)+IFNULL(sum((re_bid_prize*invest_value)/100),0)+IFNULL(sum( CASE WHEN extr_prize_back_type=0 THEN extr_prize ELSE 0 END),0))+(ifnull(sum(damage_money),0)-ifnull(sum(transfer_pay),0))) as tjl_duliu from  saveonedto where place='"
				+ place+ "'and strftime('%s',saveTime)<=strftime('%s',date('now','localtime'))) " +
						"+sum(case when state=1 or state=2 or state=3 then real_get else 0 end)+sum(case when state=1 or state=2 or state=3 then per_prize else 0 end) ) as yishou_shouyi," +
								"sum(case when state=0 or state=-1 then princpal else 0 end) as zaitou_benjin from calaccuraldto  as A inner join saveonedto as B ON a.save_dto_id=b.id" +
								" where b.place='"+ place + "'";
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
				.getSumByCloum(sql, YuMiTouShouApplication.getInstance().applicationContext,SaveOneDTO.class);
		try {
			List<String[]> resultList = genericRawResult.getResults();
			// SQLite's sum over no joined rows is NULL, and NULL added to anything stays NULL. The
			// null checks turn such columns into 0. The loop keeps the values of the last row.
			if (resultList.size() > 0) {
				for (String[] arryString : resultList) {
					newshouyi = Double
							.parseDouble(arryString[0] != null ? arryString[0]
									: "0");
					newyishou_shouyi = Double
							.parseDouble(arryString[1] != null ? arryString[1]
									: "0");
					newzaitou_benjin = Double.parseDouble(arryString[2] != null ? arryString[2]
							: "0");
				}

			}
		} catch (Exception e) {
			// If parsing fails partway, fields set before the failure keep their new values and
			// the rest keep their old ones.
			e.printStackTrace();
		} finally {
			try {
				genericRawResult.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
 
}
