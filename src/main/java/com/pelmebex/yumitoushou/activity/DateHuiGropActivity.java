/*
 * Lists the pending repayment rows whose back_date falls in a window chosen by the "dateNumber"
 * intent extra, and sums their principal, income and count. These are calaccuraldto rows with
 * state '0', joined to their saveonedto. Each onResume calls getDateGroupData, which runs one of
 * four SQL strings, maps the 19 result columns into DateGropDTO objects in the shared list, then
 * refreshes the adapter, the empty state and the totals. Tapping a row opens an action dialog, and
 * each action writes the new state and reloads the list. In the today view a manage button toggles
 * an edit mode in which due rows can be selected and handled in bulk.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.adpter.DateGroupAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.DateGropDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.utils.DateUtil;
import com.pelmebex.yumitoushou.utils.DialogUtils;
import com.pelmebex.yumitoushou.utils.SetContentByNumber;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.utils.Tools;
import com.pelmebex.yumitoushou.utils.UpdateCalState;
import com.pelmebex.yumitoushou.view.PinnedHeaderListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DateHuiGropActivity extends Activity implements View.OnClickListener {

	/**
	 * Chooses the query in getDateGroupData: 18 today, 19 seven days, 20 thirty days, 21 this
	 * month. The default of -1, or any other value, runs no query and shows an empty list.
	 */
	int dateNumber;

	TextView dateTitle;

	DateGroupAdapter adapter;

	PinnedHeaderListView listView;
	
	LinearLayout ll_back;
	
	LinearLayout ll_yuefen;
	
	RelativeLayout bottom;

	private View pinned_headView;
	
	View footerView;

	LinearLayout nodataLinear;
	
	LinearLayout bottom_empty_lin;
	
	LinearLayout bottom_all_lin;

	/**
	 * Backing list shared by the adapter, click handlers and totals; getDateGroupData clears and
	 * refills it, so list positions stay valid only until the next reload.
	 */
	List<DateGropDTO> list = new ArrayList<DateGropDTO>();

	/**
	 * Running totals rebuilt from zero on every reload and shown by setAllValue: principal,
	 * principal-free income, and row count.
	 */
	double daiShouPrinAll;;
	
	double daiShouRealAll ;

	int daiShouCountAll;

	TextView value1;

	TextView value2;

	TextView value3;
	
	TextView titl1;

	TextView title2;

	TextView title3;

	LinearLayout select_all_lin;
	
	ImageView allIv;
	
	LinearLayout pichuli_lin;
	
	// 当前是正常样式还是编辑样式
	boolean isEdit;
	
	/**
	 * Selects every still-pending row (state '0') due today or earlier, so past-due rows appear
	 * too. The date is concatenated when the field is initialised, so it stays fixed for the life
	 * of this activity instance. Column order must match the index mapping in getDateGroupData.
	 */
	String toadaySql = "SELECT   (SELECT image_path from placedto WHERE placedto.place_name = S.place) ,C.back_date,  not_back_all,"
			+ "(SELECT count(B.id) from calaccuraldto as B  WHERE (B.state = '1' Or B.state='2' Or B.state = '3') "
			+ "And B.save_dto_id = C.save_dto_id )as backChild,(SELECT count(B.id) from calaccuraldto as B  where B.save_dto_id = C.save_dto_id)"
			+ "as alChild,C.period,C.princpal ,S.back_type,C.real_get,S.bid_prize,S.bid_prize_back_type,S.re_bid_prize,"
			+ "S.extr_prize,S.extr_prize_back_type,S.place ,C.id,C.per_prize, mana_pay,start_time from saveonedto as S INNER JOIN calaccuraldto as C ON S.id = C.save_dto_id  "
			+ "WHERE  back_date<='"+Tools.DataFormat(DateUtil.getToaday())+"' And C.state = '0' Order By C.back_date  ";

	/**
	 * The upper bound is measured from the current moment and the lower bound from the start of
	 * the current day, both taken in local time. 7*24*3600 = 604800 seconds, so rows due from
	 * today through about seven days ahead are included.
	 */
	String sql7 = "SELECT   (SELECT image_path from placedto WHERE placedto.place_name = S.place) ,C.back_date,  not_back_all,"
			+ "(SELECT count(B.id) from calaccuraldto as B  WHERE  (B.state=1 Or B.state=2 Or B.state=3)  "
			+ "AND  B.save_dto_id = C.save_dto_id)as backChild,(SELECT count(B.id) from calaccuraldto as B INNER JOIN saveonedto As A ON B.save_dto_id = A.id"
			+ " WHERE  B.save_dto_id = C.save_dto_id)as alChild,C.period,C.princpal ,S.back_type,C.real_get,S.bid_prize,S.bid_prize_back_type,S.re_bid_prize,"
			+ "S.extr_prize,S.extr_prize_back_type ,S.place ,C.id ,C.per_prize ,mana_pay,start_time from saveonedto as S INNER JOIN calaccuraldto as C ON S.id = C.save_dto_id  "
			+ "WHERE  strftime('%s', back_date)-strftime('%s','now','localtime' )<=7*24*3600 And strftime('%s', back_date)-strftime('%s',date('now','localtime') )>=0 And C.state = '0' Order By C.back_date";
	

	/**
	 * Same window logic as sql7 but with 30*24*3600 = 2592000 seconds, so it covers rows due from
	 * today through about thirty days ahead.
	 */
	String sql30 = "SELECT   (SELECT image_path from placedto WHERE placedto.place_name = S.place) ,C.back_date,  not_back_all,"
			+ "(SELECT count(B.id) from calaccuraldto as B   WHERE (B.state = '1' Or B.state='2' Or B.state='3' ) AND B.save_dto_id = C.save_dto_id  "
			+ ") as backChild,(SELECT count(B.id) from calaccuraldto as B   WHERE   B.save_dto_id = C.save_dto_id )as alChild,C.period,C.princpal ,S.back_type,"
			+ "C.real_get,S.bid_prize,S.bid_prize_back_type,S.re_bid_prize,S.extr_prize,S.extr_prize_back_type,S.place ,C.id ,C.per_prize,mana_pay,start_time from saveonedto as S"
			+ " INNER JOIN calaccuraldto as C ON S.id = C.save_dto_id  WHERE   strftime('%s', back_date)-strftime('%s','now','localtime' )<=30*24*3600 And strftime('%s', back_date)-strftime('%s',date('now','localtime') )>=0 And C.state = '0' Order By C.back_date";


	/**
	 * Bounds the rows to the current local month. For example, in a 30-day month the lower bound
	 * is the 1st at 00:00 and the upper bound is the 30th at 00:00, computed as start of month,
	 * plus one month, minus one day.
	 */
	String sqlBenYue = "SELECT   (SELECT image_path from placedto WHERE placedto.place_name = S.place) ,C.back_date, (not_back_all)as backALl,(SELECT count(B.id) from calaccuraldto as B   WHERE (B.state = '1' Or B.state='2' Or B.state='3' ) And B.save_dto_id= C.save_dto_id  "
			+ ")as backChild,(SELECT count(B.id) from calaccuraldto as B  WHERE B.save_dto_id = C.save_dto_id )as alChild,C.period,(C.princpal)as prin ,S.back_type,"
			+ "(C.real_get)AS real,S.bid_prize,S.bid_prize_back_type,S.re_bid_prize,S.extr_prize,S.extr_prize_back_type ,S.place ,C.id,C.per_prize,mana_pay,start_time from saveonedto as S "
			+ "INNER JOIN calaccuraldto as C ON S.id = C.save_dto_id  WHERE  strftime('%s', C.back_date)>= strftime('%s',date('now','localtime','start of month' )) AND strftime('%s', C.back_date)<= strftime('%s',date('now','localtime','start of month','+1 month','-1 day')) And C.state = '0' Order By C.back_date  ";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_date_group);
		// A missing extra yields -1, which matches no case in getDateGroupData.
		dateNumber = getIntent().getIntExtra("dateNumber", -1);
		initView();
		setEditButtonShow();
		// The list is loaded in onResume, not here, so data is refreshed after returning from any
		// detail or edit screen.
		SetContentByNumber.setDateTileByNumber(dateNumber, dateTitle);
		adapter = new DateGroupAdapter(list, this);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(adapter);
		listView.setPinnedHeaderView(pinned_headView);
		// The footer counts as an extra adapter position equal to list.size(), which the click
		// handler below filters out.
		listView.addFooterView(footerView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {
				if (Tools.isFastDoubleClick()) {
					return;
				}
				// Ignores taps on the footer row, which has no matching list entry.
				if(position==list.size()){
					return;
				}
				if (isEdit) {
					// 未到期的不能选择
					if(Tools.getDateByStr(list.get(position).getBack_date()).after(Tools.getDateByStr(DateUtil.getToadayFormat()))){
						return;
					}
					// 标记该元素被选中,改变UI
					list.get(position).setSelect(!list.get(position).isSelect());
					if (list.get(position).isSelect()) {
						// Only additions are tracked here. showTwoAllYiYu rebuilds selectList from
						// the select flags before use, so the flags are what counts.
						selectList.add(list.get(position));
					}
					refreshListView();
				} else {
					// Due or past-due rows get the fuller dialog that also offers marking overdue.
					// Rows not yet due get the shorter dialog without it.
					if(isOverDate(position)){
					showFourDialog(position);			
					}else {
						showTwoTZ(position);
					}
				}
			}
		});
	}

	private boolean isOverDate(int position){
		// Returns true when back_date is today or earlier, comparing both as dates parsed by
		// Tools.getDateByStr.
		if(!Tools.getDateByStr(list.get(position).getBack_date()).after(Tools.getDateByStr(DateUtil.getToadayFormat()))){
			return true;
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		getDateGroupData();
	}

	/**
	 * Wires the four labelled actions to the returned, overdue, early-repayment and transfer
	 * handlers; the fifth listener opens the detail screen.
	 */
	private void showFourDialog(final int position) {
		DialogUtils.showDialogFour(DateHuiGropActivity.this, "已回", "逾期",
				"提前还款", "债权转让", new DialogUtils.DialogClickLister() {
					@Override
					public void click() {
						// 已回
						yihui(position);
					}

					
				}, new DialogUtils.DialogClickLister() {
					@Override
					public void click() {

						// 逾期
						yuqi(position);
					}
				}, new DialogUtils.DialogClickLister() {
					@Override
					public void click() {
						// 提前还款
						showInputDamageMoneyDialog(position);
					}
				}, new DialogUtils.DialogClickLister() {
					@Override
					public void click() {
						// 债权转让
						showInputTranPayDialog(position);
					}
				}, new DialogUtils.DialogClickLister() {
					@Override
					public void click() {
						goDetail(position);
					}
				});

	}
	
	/**
	 * Offers early repayment, transfer and returned for a row not yet due; the fourth listener
	 * opens the detail screen.
	 */
	private void showTwoTZ(final int position){
		DialogUtils.showDialogThree(DateHuiGropActivity.this, "提前还款", "债权转让", "已回", 
				new DialogUtils.DialogClickLister() {
			
			@Override
			public void click() {
				// 提前还款
				showInputDamageMoneyDialog(position);
			}
		}, new DialogUtils.DialogClickLister() {
			
			@Override
			public void click() {
				// 债权转让
				showInputTranPayDialog(position);
				
			}
		}, new DialogUtils.DialogClickLister() {
			
			@Override
			public void click() {
				yihui(position);
				
			}
		}, new DialogUtils.DialogClickLister() {
			
			@Override
			public void click() {
				goDetail(position);
			}
		}, 1);
	}

	// 今日时显示管理按钮
	private void setEditButtonShow(){
		// 18 is the today view, the only one whose manage button (ll_yuefen) is shown.
		if(dateNumber==18){
			ll_yuefen.setVisibility(View.VISIBLE);
		}
	}
	
	private void initView() {
		dateTitle=(TextView)findViewById(R.id.dateTitle);
		listView = (PinnedHeaderListView) findViewById(R.id.listview1);
		// The pinned header is inflated with the application context and the list as parent,
		// without attaching it; PinnedHeaderListView draws it itself.
		pinned_headView = LayoutInflater.from(YuMiTouShouApplication.getInstance().applicationContext).inflate(
				R.layout.place_pinned_listview_head, listView,false);
		ll_yuefen=(LinearLayout)findViewById(R.id.ll_yuefen);
		bottom=(RelativeLayout)findViewById(R.id.bottom_re);
		pichuli_lin=(LinearLayout)findViewById(R.id.pichuli_lin);
		pichuli_lin.setOnClickListener(this);
		select_all_lin=(LinearLayout)findViewById(R.id.select_all_lin);
		select_all_lin.setOnClickListener(this);
		ll_yuefen.setOnClickListener(this);
		allIv=(ImageView)findViewById(R.id.pichuli);
		
		ll_back=(LinearLayout)findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		nodataLinear=(LinearLayout)findViewById(R.id.nodataLinear);
		// The footer is inflated detached; bottom_empty_lin lives inside it, so it is found
		// through footerView rather than the activity.
		footerView=View.inflate(this,R.layout.footer,null);
		
		bottom_empty_lin=(LinearLayout)footerView.findViewById(R.id.footer_lin);
		bottom_all_lin=(LinearLayout)findViewById(R.id.bottom_all_lin);
		bottom_all_lin.setOnClickListener(this);

		
		value1=(TextView)findViewById(R.id.fir_value);
		value2=(TextView)findViewById(R.id.sec_value);
		value3=(TextView)findViewById(R.id.thir_value);

		titl1=(TextView)findViewById(R.id.fir_title);
		
		title2=(TextView)findViewById(R.id.sec_title);
		title3=(TextView)findViewById(R.id.thir_title);
		// Labels for the three totals that setAllValue fills: pending principal, pending income
		// and pending period count.
		titl1.setText("待收本金");
		title2.setText("待收收益");
		title3.setText("待收期数");
		
	}

	/**
	 * Must run after every change to list or to select flags, because it also switches between the
	 * no-data view and the totals bar.
	 */
	private void refreshListView() {
		adapter.notifyDataSetChanged();
		if (list.size()==0) {
			nodataLinear.setVisibility(View.VISIBLE);
			bottom_all_lin.setVisibility(View.GONE);
			// The footer's inner layout is only ever hidden here; nothing in this branch makes it
			// visible again.
			bottom_empty_lin.setVisibility(View.GONE);
			
		} else {
			nodataLinear.setVisibility(View.GONE);
			bottom_all_lin.setVisibility(View.VISIBLE);	
		}
		
		// In the today view the manage button is hidden (INVISIBLE keeps its space) whenever there
		// is nothing to manage.
		if(dateNumber==18){
			if(list.size()==0){
				ll_yuefen.setVisibility(View.INVISIBLE);
			}else {
				ll_yuefen.setVisibility(View.VISIBLE);
			}
		}
   	 }
	
	private void yihui(int position) {
		// Resolves the database id before the update, since the row's position is invalid after
		// reload.
		int id = getItemIdByPosition(position);
		String sql=" UPDATE calaccuraldto SET state='1' WHERE id = '"+id+"'"; 
		// The UPDATE runs through the query helper, whose result is ignored. hanleCongCalByCal
		// then receives the same id and state 1, and the reload drops the row because only state
		// '0' rows are queried.
		QueryBySqlUtil.getSumByCloum(sql,this, CalAccuralDTO.class);
		new UpdateCalState(this).hanleCongCalByCal(id,1);
		getDateGroupData();
	}

	private void yuqi(int position) {
		int id = getItemIdByPosition(position);
		// State '-1' marks the period overdue; like yihui, it updates the row, passes the state on
		// to UpdateCalState, and reloads so the row leaves the list.
		String sql=" UPDATE calaccuraldto SET state='-1' WHERE id = '"+id+"'"; 
		QueryBySqlUtil.getSumByCloum(sql,this, CalAccuralDTO.class);
		new UpdateCalState(this).hanleCongCalByCal(id,-1);
		getDateGroupData();
	}
	
	private int getItemIdByPosition(int position){
		return list.get(position).getId();
	}

	private void getDateGroupData() {
		// Clearing first also discards any select flags, since fresh DTOs are created below.
		list.clear();
		List<String[]> result=null;
		switch (dateNumber) {
		// 今日
		case 18:
			// 汇总地址今天应回的所有的金额，实回收益，期数
			try {
				result = QueryBySqlUtil.getSumByCloum(toadaySql, this,
						SaveOneDTO.class).getResults();
				Log.e("", "toadaySql->" + toadaySql);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		// 七日内
		case 19:
			try {
				result = QueryBySqlUtil.getSumByCloum(sql7, this,
						SaveOneDTO.class).getResults();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;

		// 三十日内
		case 20:
			try {
				result = QueryBySqlUtil.getSumByCloum(sql30, this,
						SaveOneDTO.class).getResults();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		//本月
		case 21:
			try {
				result = QueryBySqlUtil.getSumByCloum(sqlBenYue, this,
						SaveOneDTO.class).getResults();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		// Totals are reset before mapping so a reload never adds to the previous sums.
		daiShouPrinAll=0;
		daiShouRealAll=0;
		daiShouCountAll=0;
		if (result != null && result.size() > 0) {
			for (String[] strings : result) {
				DateGropDTO aloneDTO = new DateGropDTO();
				// Each column is set only when non-empty, so NULL or empty cells keep the DTO's
				// defaults. Numeric columns are parsed directly, and a non-numeric value would
				// throw. Index order matches the SELECT lists: 0 image, 1 back_date, 2
				// not_back_all, 3 backChild, 4 alChild, 5 period, and so on through 18 start_time.
				if (!TextUtils.isEmpty(strings[0])) {
					aloneDTO.setImage_path((strings[0]));
				}
				if (!TextUtils.isEmpty(strings[1])) {
					aloneDTO.setBack_date(strings[1]);
				}
				if (!TextUtils.isEmpty(strings[2])) {
					aloneDTO.setBack_all(Double.parseDouble(strings[2]));
				}
				if (!TextUtils.isEmpty(strings[3])) {
					aloneDTO.setBack_child(Integer.parseInt(strings[3]));
				}

				if (!TextUtils.isEmpty(strings[4])) {
					aloneDTO.setAll_child_count(Integer.parseInt(strings[4]));
				}
				if (!TextUtils.isEmpty(strings[5])) {
					aloneDTO.setPeriod_index(Integer.parseInt(strings[5]));
				}
				if (!TextUtils.isEmpty(strings[6])) {
					aloneDTO.setPrinciple(Double.parseDouble(strings[6]));
				}

				if (!TextUtils.isEmpty(strings[7])) {
					aloneDTO.setBack_type(Integer.parseInt(strings[7]));
				}
				if (!TextUtils.isEmpty(strings[8])) {
					aloneDTO.setReal_get(Double.parseDouble(strings[8]));
				}

				if (!TextUtils.isEmpty(strings[9])) {
					aloneDTO.setBid_prize(Double.parseDouble(strings[9]));
				}
				if (!TextUtils.isEmpty(strings[10])) {
					aloneDTO.setBid_prize_back_type(Integer
							.parseInt(strings[10]));
				}

				if (!TextUtils.isEmpty(strings[11])) {
					aloneDTO.setRe_bid_prize(Double.parseDouble(strings[11]));
				}

				if (!TextUtils.isEmpty(strings[12])) {
					aloneDTO.setExtra_prize(Double.parseDouble(strings[12]));
				}

				if (!TextUtils.isEmpty(strings[13])) {
					aloneDTO.setExtra_prize_back_type(Integer
							.parseInt(strings[13]));
				}

				if (!TextUtils.isEmpty(strings[14])) {
					aloneDTO.setPlace_name(strings[14]);
				}

				if (!TextUtils.isEmpty(strings[15])) {
					aloneDTO.setId(Integer.parseInt(strings[15]));
				}

				if (!TextUtils.isEmpty(strings[16])) {
					aloneDTO.setPer_prize(Double.parseDouble(strings[16]));
				}

				if (!TextUtils.isEmpty(strings[17])) {
					aloneDTO.setManege_pay(Double.parseDouble(strings[17]));
				}
				if (!TextUtils.isEmpty(strings[18])) {
					aloneDTO.setStatr_time(strings[18]);
				}
				list.add(aloneDTO);
				daiShouPrinAll+=aloneDTO.getPrinciple();
				// Income per row is real_get plus per_prize. For example, rows with principal 1000
				// and 500, real_get 10 and 5, and per_prize 2 and 1 give totals 1500, 18 and 2.
				daiShouRealAll+=(aloneDTO.getReal_get()+aloneDTO.getPer_prize());
				daiShouCountAll++;
			}
		}
		refreshListView();
		setAllValue();
	}

	private void setAllValue() {
		// Amounts use the application's shared number format; the count is shown as a plain
		// integer.
		value1.setText(YuMiTouShouApplication.getInstance().getMyformat().format(daiShouPrinAll));
		value2.setText(YuMiTouShouApplication.getInstance().getMyformat().format(daiShouRealAll));
		value3.setText((daiShouCountAll+""));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.ll_yuefen:
			//管理按钮
			selectList.clear();
			editToggle();
			refreshListView();
			break;
		case R.id.select_all_lin:
			// Select-all skips rows not yet due, matching the single-tap rule, and marks each
			// remaining row selected.
			for (DateGropDTO dgd:list) {
				if(Tools.getDateByStr(dgd.getBack_date()).after(Tools.getDateByStr(DateUtil.getToadayFormat()))){
					continue;
				}
				dgd.setSelect(true);
				selectList.add(dgd);
			}
			refreshListView();
			break;
		case R.id.pichuli_lin://批量处理
			showTwoAllYiYu();
			break;
		case R.id.bottom_all_lin:
			break;
		default:
			break;
		}
	}
	
	private void showTwoAllYiYu() {
		// Rebuilds selectList from the current flags so the bulk action covers exactly the rows
		// shown as selected.
		getSelectList();
		DialogUtils.showDialogTwo(this, "一键已回", "一键逾期", new DialogUtils.DialogClickLister() {

			@Override
			public void click() {
				// After the bulk update the list is reloaded, and editToggle then leaves edit
				// mode, since this dialog is reached from the edit-mode bottom bar.
				new UpdateCalState(DateHuiGropActivity.this).allYiHui(selectList, DateHuiGropActivity.this);
				getDateGroupData();
				editToggle();
			}
		}, new DialogUtils.DialogClickLister() {

			@Override
			public void click() {
				new UpdateCalState(DateHuiGropActivity.this).allYuQi(selectList, DateHuiGropActivity.this);
				getDateGroupData();
				editToggle();
			}
		}, new DialogUtils.DialogClickLister() {	
			// The third listener does nothing, so that choice only closes the dialog.
			@Override
			public void click() {
			}
		}, 2, true);
	}
	/**
	 * Rows chosen for bulk handling; it holds references to entries of list and is rebuilt from
	 * their select flags before each bulk action.
	 */
	List<DateGropDTO> selectList=new ArrayList<DateGropDTO>();
	private void getSelectList() {
		selectList.clear();
		for(DateGropDTO dgdt:list){
			if(dgdt.isSelect()){
				selectList.add(dgdt);
			}
		}
	}
	
	/**
	 * Flips edit mode, switching the adapter's display, the bottom bar and the select-all icon
	 * together. Leaving edit mode also clears every row's select flag so a later entry starts
	 * unselected.
	 */
	private void editToggle() {
		if (isEdit == false) {
			adapter.setEdit(true);
			bottom.setVisibility(View.VISIBLE);
			allIv.setImageResource(R.drawable.all_close);
			isEdit = true;
		} else {
			adapter.setEdit(false);
			isEdit = false;
			bottom.setVisibility(View.GONE);
			allIv.setImageResource(R.drawable.all_open);
			for (DateGropDTO ele : list) {
				ele.setSelect(false);
			}
		}

	}
	
	
	private void goDetail(int position){
		// The detail screen needs the parent saveonedto id, so the period id is mapped to it
		// first; "goTwo" is passed as true.
		int id=getItemIdByPosition(position);
		Intent intent = new Intent(this,
				TouBiaoXiangXiActivity.class);
		intent.putExtra("id", getSaveOneIdBycalId(id));
		intent.putExtra("goTwo", true);
		startActivity(intent);
	}
	
	private int getSaveOneIdBycalId(int calId){
		// Stays 0 when the lookup finds no row, the cell is empty, or the query throws, so the
		// detail screen then receives 0.
		int id = 0;
		String sql = "SELECT saveonedto.id from saveonedto JOIN calaccuraldto ON saveonedto.id = calaccuraldto.save_dto_id "
				+ " WHERE calaccuraldto.id='"
				+ calId + "'";
		List<String[]> res;
		try {
			res = QueryBySqlUtil.getSumByCloum(sql, this, SaveOneDTO.class).getResults();
			if (res != null && res.size() > 0) {
				if (!TextUtils.isEmpty(res.get(0)[0])) {
					id = Integer.parseInt(res.get(0)[0]);
				}
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}	
		return id;
	}
	
	
	private void showInputDamageMoneyDialog(final int position) {
		// The field accepts digits with a decimal point; nothing else is checked until the user
		// confirms.
		final EditText inputServer = new EditText(this);
		inputServer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请输入含违约金等实际值金额").setView(inputServer)
				.setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int id=getItemIdByPosition(position);
				String damage = inputServer.getText().toString();
				// Empty input passes this check and goes on to the update; only non-empty text
				// that Tools.isPointNumber rejects is refused with a toast.
				if (!TextUtils.isEmpty(damage) && !Tools.isPointNumber(damage)) {
					ToastUtil.showMessage(DateHuiGropActivity.this, "违约金格式不正确",
							false);
				} else {
					// The period is marked as repaid early and the list reloaded before the
					// entered amount, possibly empty, is written against the same period id.
					new UpdateCalState(DateHuiGropActivity.this).tiqianhuikuan(position,id);
					getDateGroupData();
					new UpdateCalState(DateHuiGropActivity.this).updateDamageSaveOne(damage,id);
					
				}
			}
		});
		builder.show();
	}
	
	private void showInputTranPayDialog(final int position) {
		final EditText inputServer = new EditText(this);
		// Same flow as the early-repayment dialog, but for a transfer: empty input is accepted,
		// and invalid non-empty input only shows a toast.
		inputServer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请输入含转让费等实际值金额").setView(inputServer)
				.setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int id=getItemIdByPosition(position);
				String tranPay = inputServer.getText().toString();
				if (!TextUtils.isEmpty(tranPay) && !Tools.isPointNumber(tranPay)) {
					ToastUtil.showMessage(DateHuiGropActivity.this, "服务费格式不正确",
							false);
				} else {
					// Marks the period as transferred, reloads the list, then stores the entered
					// fee amount against the same period id.
					new UpdateCalState(DateHuiGropActivity.this).zaixianzhuanrang(position, id);
					getDateGroupData();
					new UpdateCalState(DateHuiGropActivity.this).updateTranPaySaveOne(tranPay,id);
				}
			}
		});
		builder.show();
	}
}
