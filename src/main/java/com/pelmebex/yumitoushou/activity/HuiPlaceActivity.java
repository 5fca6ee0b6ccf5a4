/*
 * Shows the repayment periods of one place, filtered by the "type" extra into overdue (-1),
 * pending (0) or received (states 1, 2, 3), and lets the user move a period to another state.
 * getData joins saveonedto with calaccuraldto, turns each result row into a DateGropDTO in the
 * shared list, sums principal, income and count, then refreshes the adapter and the header totals.
 * A tap on a row opens a dialog chosen by type and, for pending rows, by due date. Each
 * state-changing action writes the new state, calls UpdateCalState and then reloads through
 * getData, which rebuilds the list in the same order as the query. Reloading also happens on every
 * onResume.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import java.util.Date;
import java.util.List;

public class HuiPlaceActivity extends Activity implements View.OnClickListener {
	/** 返回按钮 */
	LinearLayout ll_back;
	/**
	 * Shown when the query returns no rows, hidden otherwise.
	 */
	LinearLayout nodataLinear;
	PinnedHeaderListView listView;
	/**
	 * Header labels are filled by setAllTitleByType and the values under them by setAllValue.
	 */
	TextView titl1, title2, title3, value1, value2, value3;

	View footerView;
	TextView dateTitle;
	/**
	 * The adapter is built over this same list instance, so getData clears and refills it in place
	 * instead of replacing it, then calls notifyDataSetChanged.
	 */
	List<DateGropDTO> list = new ArrayList<DateGropDTO>();
	DateGroupAdapter myAdapter;

	/**
	 * Totals rebuilt on each getData: the principal sum, the sum of real_get plus per_prize, and
	 * the number of rows.
	 */
	double daiShouPrinAll, daiShouRealAll;
	int daiShouCountAll;

	/** 在哪个页面转过来的 */
	private int type;
	/**
	 * Place name from the "place" extra, matched against saveonedto.place; it is null when the
	 * extra is absent.
	 */
	String placeName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hui_place);
		// A missing extra gives 0, so the screen then lists pending periods.
		type = getIntent().getIntExtra("type", 0);// -1逾期，0待收，1已收
		placeName = getIntent().getStringExtra("place");
		// The adapter has to exist before initView attaches it to the list view.
		myAdapter = new DateGroupAdapter(list, this);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate means data changed while another activity was in
		// front is shown again on return.
		getData();
	}

	private void initView() {
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);

		listView = (PinnedHeaderListView) findViewById(R.id.calender_child_list_view);
		listView.setAdapter(myAdapter);

		value1 = (TextView) findViewById(R.id.fir_value);
		value2 = (TextView) findViewById(R.id.sec_value);
		value3 = (TextView) findViewById(R.id.thir_value);

		titl1 = (TextView) findViewById(R.id.fir_title);
		title2 = (TextView) findViewById(R.id.sec_title);
		title3 = (TextView) findViewById(R.id.thir_title);
		dateTitle = (TextView) findViewById(R.id.dateTitle);

		// The titles depend on type, which is why type is read before initView runs.
		setAllTitleByType();

		SetContentByNumber.setBackTileByNumber(type, dateTitle);

		nodataLinear = (LinearLayout) findViewById(R.id.nodataLinear);

		footerView = View.inflate(this, R.layout.footer, null);
		listView.addFooterView(footerView);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Returns early when Tools.isFastDoubleClick reports a repeated tap, so one tap
				// opens at most one dialog.
				if (Tools.isFastDoubleClick()) {
					return;
				}
				// The footer sits at position list.size(), so taps on it and any position past the
				// data rows are ignored.
				if (position < list.size()) {
					switch (type) {
					case -1:
						showTwoDaiYi(position);
						break;
					case 0:
						// A pending row due today or earlier gets the four-option dialog, which
						// includes marking it overdue; a row with a future due date gets the
						// three-option dialog without that choice.
						if (isOverDate(position)) {
							showFourDialog(position);
						} else {
							showTwoTZ(position);
						}
						break;
					case 1:
						// Received rows with state 2 or 3 only show a toast; every other state
						// opens the pending/overdue dialog.
						boolean isEdit = true;
						// 提前还款和债券转让的不可编辑
						if (list.get(position).getState() == 2 || list.get(position).getState() == 3) {
							isEdit = false;
						}
						if (isEdit) {
							showTwoDaiYu(position);
						} else {
							ToastUtil.showMessage(HuiPlaceActivity.this, "提前还款或者债券转让，不可编辑", false);
						}

						break;

					default:
						break;
					}
				}
			}
		});

	}

	private void setAllTitleByType() {
		// Any type other than -1, 0 or 1 leaves the titles as the layout defines them.
		switch (type) {
		case -1:// 逾期
			titl1.setText("逾期本金");
			title2.setText("逾期收益");
			title3.setText("逾期期数");
			break;
		case 0:// 待收
			titl1.setText("待收本金");
			title2.setText("待收收益");
			title3.setText("待收期数");
			break;
		case 1:// 已收
			titl1.setText("已收本金");
			title2.setText("已收收益");
			title3.setText("已收期数");
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	private void getData() {
		// Clearing the list and totals first keeps repeated onResume calls from adding duplicate
		// rows or doubling the totals.
		list.clear();
		daiShouPrinAll = 0;
		daiShouRealAll = 0;
		daiShouCountAll = 0;
		// 0待回，-1逾期，1已回，2提前回款，3债权转让
		String sb = "";
		// 转义单引号，避免地点名破坏SQL
		String safePlace = placeName == null ? null : placeName.replace("'", "''");
		// All three queries select the same 20 columns in the same order and differ only in the
		// state filter; the res[] indexes in the loop below depend on that column order.
		switch (type) {
		case -1:// 逾期本息
			// backChild counts this investment's periods already in state 1, 2 or 3, alChild
			// counts all of its periods, and the newest due dates come first.
			sb = "SELECT "
					+ "  (SELECT image_path from placedto WHERE placedto.place_name = S.place) "
					+ ",C.back_date, "
					+ " not_back_all,"
					+ "(SELECT count(B.id) from calaccuraldto as B "
					+ " WHERE (B.state = '1' Or B.state = '2' Or B.state = '3') And  B.save_dto_id =C.save_dto_id)as backChild,"
					+ "(SELECT count(B.id) from calaccuraldto as B "
					+ " Where B.save_dto_id =C.save_dto_id )as alChild,C.period,C.princpal ,"
					+ "S.back_type,C.real_get,S.bid_prize,S.bid_prize_back_type,S.re_bid_prize,S.extr_prize,S.extr_prize_back_type ,S.place ,C.id ,C.state ,"
					+ "C.per_prize,C.accural,S.start_time "
					+ "from saveonedto as S INNER JOIN calaccuraldto as C ON S.id = C.save_dto_id"
					+ "  WHERE S.place LIKE '" + safePlace + "' And (C.state = '-1')"
					+ " ORDER BY C.back_date DESC";
			break;

		case 0:// 待收本息
			sb = "SELECT "
					+ "  (SELECT image_path from placedto WHERE placedto.place_name = S.place) "
					+ ",C.back_date, "
					+ " not_back_all,"
					+ "(SELECT count(B.id) from calaccuraldto as B "
					+ " WHERE (B.state = '1' Or B.state = '2' Or B.state = '3') And  B.save_dto_id =C.save_dto_id)as backChild,"
					+ "(SELECT count(B.id) from calaccuraldto as B "
					+ " Where B.save_dto_id =C.save_dto_id )as alChild,C.period,C.princpal ,"
					+ "S.back_type,C.real_get,S.bid_prize,S.bid_prize_back_type,S.re_bid_prize,S.extr_prize,S.extr_prize_back_type ,S.place ,C.id ,C.state ,"
					+ "C.per_prize,C.accural,S.start_time "
					+ "from saveonedto as S INNER JOIN calaccuraldto as C ON S.id = C.save_dto_id"
					+ "  WHERE S.place LIKE '" + safePlace + "' And (C.state = '0')"
					+ " ORDER BY C.back_date DESC";
			break;
		case 1:// 已回本息
			sb = "SELECT "
					+ "  (SELECT image_path from placedto WHERE placedto.place_name = S.place) "
					+ ",C.back_date, "
					+ " not_back_all,"
					+ "(SELECT count(B.id) from calaccuraldto as B "
					+ " WHERE (B.state = '1' Or B.state = '2' Or B.state = '3') And  B.save_dto_id =C.save_dto_id)as backChild,"
					+ "(SELECT count(B.id) from calaccuraldto as B "
					+ " Where B.save_dto_id =C.save_dto_id )as alChild,C.period,C.princpal ,"
					+ "S.back_type,C.real_get,S.bid_prize,S.bid_prize_back_type,S.re_bid_prize,S.extr_prize,S.extr_prize_back_type ,S.place ,C.id ,C.state ,"
					+ "C.per_prize,C.accural,S.start_time "
					+ "from saveonedto as S INNER JOIN calaccuraldto as C ON S.id = C.save_dto_id"
					+ "  WHERE S.place LIKE '" + safePlace + "' And (C.state = '1' Or C.state = '2' Or C.state = '3' )"
					+ " ORDER BY C.back_date DESC";
			break;

		default:
			break;
		}
		try {
			// Each row comes back as a String array indexed by the column's position in the
			// SELECT.
			List<String[]> ress = QueryBySqlUtil.getSumByCloum(sb, HuiPlaceActivity.this, CalAccuralDTO.class)
					.getResults();
			if (ress != null && ress.size() > 0) {
				for (String[] res : ress) {

					DateGropDTO alone = new DateGropDTO();
					// Each field is set only for a non-empty column, so nulls keep the DTO
					// default; a non-numeric value in a parsed column throws
					// NumberFormatException, which the SQLException handler does not catch.
					if (!TextUtils.isEmpty(res[0])) {
						alone.setImage_path(res[0]);
					}
					if (!TextUtils.isEmpty(res[1])) {
						alone.setBack_date(res[1]);
					}
					if (!TextUtils.isEmpty(res[2])) {
						alone.setBack_all(Double.parseDouble(res[2]));
					}
					if (!TextUtils.isEmpty(res[3])) {
						alone.setBack_child(Integer.parseInt(res[3]));
					}
					if (!TextUtils.isEmpty(res[4])) {
						alone.setAll_child_count(Integer.parseInt(res[4]));
					}
					if (!TextUtils.isEmpty(res[5])) {
						alone.setPeriod_index(Integer.parseInt(res[5]));
					}
					if (!TextUtils.isEmpty(res[6])) {
						alone.setPrinciple(Double.parseDouble(res[6]));
					}
					if (!TextUtils.isEmpty(res[7])) {
						alone.setBack_type(Integer.parseInt(res[7]));
					}
					if (!TextUtils.isEmpty(res[8])) {
						alone.setReal_get(Double.parseDouble(res[8]));
					}
					if (!TextUtils.isEmpty(res[9])) {
						alone.setBid_prize(Double.parseDouble(res[9]));
					}
					if (!TextUtils.isEmpty(res[10])) {
						alone.setBid_prize_back_type(Integer.parseInt(res[10]));
					}
					if (!TextUtils.isEmpty(res[11])) {
						alone.setRe_bid_prize(Double.parseDouble(res[11]));
					}
					if (!TextUtils.isEmpty(res[12])) {
						alone.setExtra_prize(Double.parseDouble(res[12]));
					}
					if (!TextUtils.isEmpty(res[13])) {
						alone.setExtra_prize_back_type(Integer.parseInt(res[13]));
					}
					if (!TextUtils.isEmpty(res[14])) {
						alone.setPlace_name(res[14]);
					}
					if (!TextUtils.isEmpty(res[15])) {
						alone.setId(Integer.parseInt(res[15]));
					}
					if (!TextUtils.isEmpty(res[16])) {
						alone.setState(Integer.parseInt(res[16]));
					}
					if (!TextUtils.isEmpty(res[17])) {
						alone.setPer_prize(Double.parseDouble(res[17]));
					}
					if (!TextUtils.isEmpty(res[18])) {
						alone.setAccural(Double.parseDouble(res[18]));
					}
					if (!TextUtils.isEmpty(res[19])) {
						alone.setStatr_time(res[19]);
					}
					list.add(alone);
					daiShouPrinAll += alone.getPrinciple();
					// Income per row is real_get plus per_prize, e.g. 12.5 and 1.0 add 13.5 to the
					// total.
					daiShouRealAll += alone.getReal_get() + alone.getPer_prize();
					// The count is one per period row, not one per investment.
					daiShouCountAll++;
				}
			}
			myAdapter.notifyDataSetChanged();
			setAllValue();
			if (list.size() == 0) {
				nodataLinear.setVisibility(View.VISIBLE);
			} else {
				nodataLinear.setVisibility(View.GONE);
			}
		} catch (SQLException e) {
			// A query failure is only logged; the adapter, totals and empty view are not refreshed
			// in that case.
			e.printStackTrace();
		}
	}

	private boolean isOverDate(int position) {
		boolean isOver = false;
		// Both dates go through Tools.getDateByStr, so today's formatted date is compared at the
		// same granularity as back_date.
		Date cDate = Tools.getDateByStr(list.get(position).getBack_date());
		Date nowDate = Tools.getDateByStr(DateUtil.getToadayFormat());
		// A period due exactly today is not after today, so it counts as due; e.g. back_date equal
		// to today returns true.
		if (!cDate.after(nowDate)) {
			isOver = true;
		}
		return isOver;
	}

	/**
	 * 已回
	 * 
	 * @param position
	 */
	private void yihui(int position) {
		// The id is read before the reload, because getData rebuilds the list and the position may
		// then point at a different row.
		int id = getItemIdByPosition(position);
		String hql = " UPDATE calaccuraldto SET state='1' WHERE id = '" + id + "'";
		// The UPDATE is sent through the same query helper and its result is not read.
		QueryBySqlUtil.getSumByCloum(hql, HuiPlaceActivity.this, CalAccuralDTO.class);
		UpdateCalState localUpdate = new UpdateCalState(HuiPlaceActivity.this);
		// The same id and the new state are passed on to hanleCongCalByCal; getData then reloads,
		// so a row that no longer matches the type filter disappears, e.g. a pending row marked
		// received.
		localUpdate.hanleCongCalByCal(id, 1);
		getData();
	}

	/**
	 * 逾期
	 * 
	 * @param position
	 */
	private void yuqi(int position) {
		// Same steps as yihui, with state -1.
		int id = getItemIdByPosition(position);
		String hql = " UPDATE calaccuraldto SET state='-1' WHERE id = '" + id + "'";
		QueryBySqlUtil.getSumByCloum(hql, HuiPlaceActivity.this, CalAccuralDTO.class);
		UpdateCalState localUpdate = new UpdateCalState(HuiPlaceActivity.this);
		localUpdate.hanleCongCalByCal(id, -1);
		getData();
	}

	/**
	 * 待回
	 * 
	 * @param position
	 */
	private void daihui(int position) {
		// Same steps as yihui, with state 0.
		int id = getItemIdByPosition(position);
		String hql = " UPDATE calaccuraldto SET state='0' WHERE id = '" + id + "'";
		QueryBySqlUtil.getSumByCloum(hql, HuiPlaceActivity.this, CalAccuralDTO.class);
		UpdateCalState localUpdate = new UpdateCalState(HuiPlaceActivity.this);
		localUpdate.hanleCongCalByCal(id, 0);
		getData();
	}

	/**
	 * 提前还款在线
	 * 
	 * @param position
	 */
	private void showInputDamageMoneyDialog(final int position) {
		final EditText inputServer = new EditText(HuiPlaceActivity.this);
		AlertDialog.Builder builder = new AlertDialog.Builder(HuiPlaceActivity.this);
		inputServer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		inputServer.setHint("提前收回该笔后续所有期的本金");
		builder.setTitle("请输入含违约金等实际值金额").setView(inputServer).setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The id is taken before tiqianhuikuan and the reload, so it still refers to the
				// tapped row when updateDamageSaveOne runs after getData.
				int id = getItemIdByPosition(position);
				String borrowMoney = inputServer.getText().toString();
				// An empty input is not checked and is passed on as is; a non-empty input that
				// fails Tools.isPointNumber shows a toast and returns without any change.
				if (!TextUtils.isEmpty(borrowMoney)) {
					if (!Tools.isPointNumber(borrowMoney)) {
						ToastUtil.showMessage(HuiPlaceActivity.this, "违约金格式不正确", false);
						return;
					}
				}
				UpdateCalState localUpdate = new UpdateCalState(HuiPlaceActivity.this);
				// tiqianhuikuan receives both the list position and the row id.
				localUpdate.tiqianhuikuan(position, id);
				getData();
				new UpdateCalState(HuiPlaceActivity.this).updateDamageSaveOne(borrowMoney, id);
			}
		});
		builder.show();
	}

	/**
	 * 债权转让
	 * 
	 * @param position
	 */
	private void showInputTranPayDialog(final int position) {
		// Same flow as showInputDamageMoneyDialog, but it calls zaixianzhuanrang and then
		// updateTranPaySaveOne, and the input has no hint.
		final EditText inputServer = new EditText(HuiPlaceActivity.this);
		inputServer.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		AlertDialog.Builder builder = new AlertDialog.Builder(HuiPlaceActivity.this);
		builder.setTitle("请输入含转让费等实际值金额").setView(inputServer).setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int id = getItemIdByPosition(position);
				String borrowMoney = inputServer.getText().toString();
				if (!TextUtils.isEmpty(borrowMoney)) {
					if (!Tools.isPointNumber(borrowMoney)) {
						ToastUtil.showMessage(HuiPlaceActivity.this, "服务费格式不正确", false);
						return;
					}
				}
				UpdateCalState localUpdate = new UpdateCalState(HuiPlaceActivity.this);
				localUpdate.zaixianzhuanrang(position, id);
				getData();
				new UpdateCalState(HuiPlaceActivity.this).updateTranPaySaveOne(borrowMoney, id);
			}
		});
		builder.show();
	}

	/**
	 * 获取点击那个项的id
	 * 
	 * @param position
	 * @return
	 */
	private int getItemIdByPosition(int position) {
		// This is the calaccuraldto row id (C.id), not the saveonedto id; goDetail converts it to
		// the parent id before starting the detail screen.
		return list.get(position).getId();
	}

	private void showFourDialog(final int position) {
		// The first four listeners follow the order of the four labels; the fifth opens the detail
		// screen.
		DialogUtils.showDialogFour(HuiPlaceActivity.this, "已回", "逾期", "提前还款", "债权转让",
				new DialogUtils.DialogClickLister() {
					@Override
					public void click() {
						yihui(position);
					}
				}, new DialogUtils.DialogClickLister() {
					@Override
					public void click() {
						yuqi(position);
					}
				}, new DialogUtils.DialogClickLister() {
					@Override
					public void click() {
						showInputDamageMoneyDialog(position);
					}
				}, new DialogUtils.DialogClickLister() {
					@Override
					public void click() {
						showInputTranPayDialog(position);
					}
				}, new DialogUtils.DialogClickLister() {
					@Override
					public void click() {
						goDetail(position);
					}
				});
	}

	private void showTwoTZ(final int position) {
		// The three action listeners follow the label order, and the fourth opens the detail
		// screen.
		DialogUtils.showDialogThree(HuiPlaceActivity.this, "提前还款", "债权转让", "已回", new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
				showInputDamageMoneyDialog(position);
			}
		}, new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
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
		}, 2);

	}

	private void showTwoDaiYu(final int position) {
		// Offered only for received rows; the third listener opens the detail screen.
		DialogUtils.showDialogTwo(HuiPlaceActivity.this, "待回", "逾期", new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
				daihui(position);
			}
		}, new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
				yuqi(position);
			}
		}, new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
				goDetail(position);
			}
		}, 1, false);
	}

	private void showTwoDaiYi(final int position) {
		// Offered only for overdue rows, letting them be marked received or moved back to pending.
		DialogUtils.showDialogTwo(HuiPlaceActivity.this, "已回", "待回", new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
				yihui(position);
			}
		}, new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
				daihui(position);
			}
		}, new DialogUtils.DialogClickLister() {
			@Override
			public void click() {
				goDetail(position);
			}
		}, 1, false);
	}

	private void goDetail(int position) {
		int id = getItemIdByPosition(position);
		Intent intent = new Intent(HuiPlaceActivity.this, TouBiaoXiangXiActivity.class);
		// The parent saveonedto id is passed under "id"; it is 0 when the lookup finds nothing or
		// fails.
		intent.putExtra("id", getSaveOneIdBycalId(id));
		intent.putExtra("goTwo", true);
		startActivity(intent);
	}

	private int getSaveOneIdBycalId(int calId) {
		// Finds the saveonedto row that owns the period through the save_dto_id link.
		String hql = "SELECT saveonedto.id from saveonedto JOIN calaccuraldto ON saveonedto.id = calaccuraldto.save_dto_id"
				+ "  WHERE calaccuraldto.id='" + calId + "'";
		// Stays 0 when there is no matching row, when the column is empty, or when the query
		// throws SQLException.
		int id = 0;
		try {
			List<String[]> res = QueryBySqlUtil.getSumByCloum(hql, HuiPlaceActivity.this, SaveOneDTO.class)
					.getResults();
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

	private void setAllValue() {
		// The sums use the application-wide number format, while the count is shown as a plain
		// integer.
		value1.setText(YuMiTouShouApplication.getMyformat().format(daiShouPrinAll));
		value2.setText(YuMiTouShouApplication.getMyformat().format(daiShouRealAll));
		value3.setText(daiShouCountAll + "");

	}
}
