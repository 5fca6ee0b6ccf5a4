/*
 * Records a new investment or edits an existing one. It reads the form, validates it, writes a
 * SaveOneDTO row plus a matching SaveOneCongDTO row, builds the repayment schedule in a background
 * transaction, and finally stores the computed real yearly rate. Edit mode is chosen by the
 * launching intent; a positive saveOneDTOId then turns the insert into an update and first deletes
 * the old schedule rows. Saving runs onClick → checkTouziShiJian → checkInput → checkValue →
 * doubleSaveEvent → insertOrUpdateService → insertAllData → childItemsServiceAsy → finishActivity.
 * A slide-in panel lists stored ModelDTO templates that prefill the form. One shared
 * DatePickerDialog serves three date fields, routed by timeSelectFlag.
 */
package com.pelmebex.yumitoushou.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.misc.TransactionManager;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.adpter.SaveModelAdapter;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralCongDTO;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.ModelDTO;
import com.pelmebex.yumitoushou.entity.PlaceDTO;
import com.pelmebex.yumitoushou.entity.SaveOneCongDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.DataOprCallback;
import com.pelmebex.yumitoushou.locationopration.QueryBySqlUtil;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.utils.BeansUtil;
import com.pelmebex.yumitoushou.utils.CalPrizeUtil;
import com.pelmebex.yumitoushou.utils.DateUtil;
import com.pelmebex.yumitoushou.utils.DeviceUtil;
import com.pelmebex.yumitoushou.utils.NetWorkUtil;
import com.pelmebex.yumitoushou.utils.PerPeriodInsert;
import com.pelmebex.yumitoushou.utils.SetContentByNumber;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.utils.Tools;
import com.pelmebex.yumitoushou.view.MyScrollView;
import com.pelmebex.yumitoushou.view.datatimepick.data.DatePickerDialog;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The activity is its own click listener for the form rows and buttons, date listener for the
 * shared picker, and touch listener for the management fee field.
 */
public class SaveOneActivity extends FragmentActivity implements View.OnClickListener,
		DatePickerDialog.OnDateSetListener,View.OnTouchListener{

	/**
	 * Platform name shown on the form. It is filled by onResume, by a template or by the edited
	 * record, and an empty value blocks saving in checkInput.
	 */
	TextView placeTextView;

	RelativeLayout broPlaceRe;

	// 起息日期
	TextView startTimeTv;

	/**
	 * Row that opens the picker for the value-start date shown in startTimeTv (timeSelectFlag 1).
	 */
	private RelativeLayout re_qixiriqi;

	/**
	 * Used only to seed the picker with today's date in onCreate; the last-repayment branch of
	 * onClick builds its own local Calendar.
	 */
	private Calendar calendar;

	/**
	 * Invested amount. getInvestValue falls back to the hint when the text is empty, and
	 * checkValue requires a value above 0 and at most 10000000.
	 */
	EditText outValueEd;

	/**
	 * Read by both getYearRate and getNewRate, so year_rate and new_rate are always saved from the
	 * same text.
	 */
	EditText yearRateEd;

	/**
	 * Term unit selector: radioDay maps to limit type 5 (days) and any other state to 6 (months).
	 * Changing it clears the back type and the term.
	 */
	RadioGroup groupLimitType;

	/**
	 * Term length, counted in days or months depending on groupLimitType; checkValue caps it at
	 * 1825 days or 60 months.
	 */
	EditText deadLine;

	/**
	 * Management fee rate. onResume fills it from the platform, edit mode puts it in the hint,
	 * touching it clears the hint, and getManagePay treats empty as "0".
	 */
	EditText stateManaPay;

	EditText extPrize;

	// 投标奖励
	EditText toubiaojiangli_ed;

	// 续投奖励
	EditText xutoujiangli_ed;

	// 回款方式
	TextView backSelectButton;

	// 保存方式
	TextView saveButton;

	/**
	 * "Save and record another" button; it sets buttonFlag to 1 before validation.
	 */
	TextView saveReButton;

	/**
	 * Switched to the edit title when the intent asks for edit mode.
	 */
	TextView titleTv;

	/**
	 * Rate unit selector; getRateType turns radioYearRate into 7 and anything else into 8.
	 */
	RadioGroup liLvGroup;

	// 最外层滚动
	MyScrollView myScrollView;

	// 备注
	EditText reMarkEd;

	// 选择回款方式
	RelativeLayout selectBackLinear;

	/**
	 * Back row in the title bar; it behaves like onBackPressed.
	 */
	RelativeLayout backButtonRe;

	/**
	 * Hint beside the investment date, hidden once a date has been picked or loaded.
	 */
	TextView touziTimeHintTv;

	/**
	 * Optional investment date. checkTouziShiJian rejects it if it is after the start date, and
	 * insertAllData falls back to the start date when it is empty.
	 */
	TextView touziTimeTv;

	/**
	 * Row that opens the picker for the investment date (timeSelectFlag 2).
	 */
	RelativeLayout touzisjRe;

	/**
	 * 360-day-year option; insertOrUpdateService stores is360Year as 1 only when the box is
	 * checked and also visible.
	 */
	CheckBox isSamllYearCheck;

	/**
	 * 30-day-month option, visible only for month terms; its checked state alone decides
	 * is30Month.
	 */
	CheckBox isThirTyDayCheck;

	// 是否保存为模板
	CheckBox isModelCheck;

	// 回款时间整月备选日期说明
	RelativeLayout bjsrRe;

	// 最后还款日
	TextView lastHkTv;

	// 固定还款日输入
	EditText gdhkDayEdit;

	/**
	 * Container of the fixed repayment day input. checkValue validates the fixed day only while
	 * this container is visible.
	 */
	LinearLayout guding_lin;

	/**
	 * Overlay holding the template panel; tapping it outside the list hides the panel.
	 */
	LinearLayout slidLinear;

	// 模板显示按钮
	RelativeLayout modelShow;

	/**
	 * Template list pane, made visible only after the slide-in animation ends and hidden as soon
	 * as the slide-out starts.
	 */
	LinearLayout leftSide;

	/**
	 * Template list. A tap applies the template, and a long press offers to delete it.
	 */
	ListView modelListView;

	/**
	 * Empty-state view, shown by getModelData when no templates are stored.
	 */
	LinearLayout nodata_lin;

	/**
	 * Adapter over modelList; getModelData replaces the list and calls refreshDatas after each
	 * query.
	 */
	SaveModelAdapter modelAdapter;

	/**
	 * Replaced by the query result in getModelData, so the positions used by the list listeners
	 * index into the latest result.
	 */
	List<ModelDTO> modelList;

	// 用户选择的模板
	ModelDTO useModelDTO;

	/**
	 * Bid reward payout selector, mapped to 0, 1 or 2 by getTouBiaoJiangLiType.
	 */
	RadioGroup toubiaoGrop;

	/**
	 * Extra reward payout selector, mapped to 0 or 2 by getExtraJiangLiType.
	 */
	RadioGroup extraGroup;

	Spinner spinner;

	Handler handler;

	/**
	 * Set by clearAllContent once a record has been saved and the form reset. Leaving the screen
	 * then also opens New_MainActivity.
	 */
	private boolean goMainActivityFlag;

	/**
	 * Id of the last inserted record, used by the "view details" button of the post-save dialog.
	 */
	private int currentInvestId;

	/**
	 * A positive value means edit mode. It comes from the intent extra "id" and decides update
	 * versus insert, whether the old schedule is deleted, and whether the template button is
	 * shown; clearAllContent resets it to 0 so the next save inserts.
	 */
	private int saveOneDTOId;

	/**
	 * Static, so the value is held at class level rather than per screen: 1 routes the picked date
	 * to the start date, 2 to the investment date and 3 to the last repayment date.
	 */
	private static int timeSelectFlag;// 用来判断是投资起息时间还是投资时间或者最后还款日呢

	// Datetimepicker
	public static final String DATEPICKER_TAG = "datepicker";

	/**
	 * 0 for plain save, 1 for "save and record another"; finishActivity branches on it after the
	 * database work is done.
	 */
	private int buttonFlag = 0;

	/**
	 * Inflates the layout, builds the date picker, binds views, fills today's date as the default
	 * start date, and loads the record when started for editing.
	 */
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_save_one_second);

		handler = new Handler();
		calendar = Calendar.getInstance();
		// Built once with today's date; each click path resets the year range before showing it.
		datePickerDialog = DatePickerDialog.newInstance(this,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), true);

		initView();

		// 默认起息日
		String[] dates = Tools.getYear();

		// Tools.getYear is read as year, month and day strings; month and day are padded to two
		// digits, so 3 and 7 become "03" and "07", the same yyyy-MM-dd shape onDateSet writes.
		int month = Integer.parseInt(dates[1]);
		int day = Integer.parseInt(dates[2]);

		String monthStr = null;
		String dayStr = null;

		if (month < 10) {
			monthStr = 0 + "" + month;
		} else {
			monthStr = "" + month;
		}

		if (day < 10) {
			dayStr = "0" + day;
		} else {
			dayStr = "" + day;
		}

		// 默认起息日
		startTimeTv.setText(dates[0] + "-" + monthStr + "-" + dayStr);

		// The list and adapter exist before any template query, so getModelData can refresh the
		// adapter at any time.
		modelList = new ArrayList<ModelDTO>();
		modelAdapter = new SaveModelAdapter(modelList, this);
		modelListView.setAdapter(modelAdapter);
		// Edit mode only when the extra "activity" equals 1; any other value, or none, leaves a
		// blank new entry.
		if (getIntent() != null && getIntent().getIntExtra("activity", -1) != -1) {
			int activity = getIntent().getIntExtra("activity", -1);
			if (activity == 1) {// 从编辑按钮启动过来的
				titleTv.setText("编辑");
				// Stores the edited record's id and then loads that record into the form.
				saveOneDTOId = getIntent().getIntExtra("id", -1);
				// 设置初始显示内容
				setContentViewShow();
			}
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		// Re-reads analytics state, the template button visibility and the platform each time the
		// screen comes to the front.
		super.onResume();
		MobclickAgent.onResume(this);

		// update模板按钮是否显示
		if (saveOneDTOId > 0) {
			modelShow.setVisibility(View.GONE);
		} else {
			modelShow.setVisibility(View.VISIBLE);
		}

		// selectPlaceName is checked second, so it wins over nowNewPlaceName when both are set.
		String nowUseName = "";
		if (!TextUtils.isEmpty(YuMiTouShouApplication.nowNewPlaceName)) {
			nowUseName = YuMiTouShouApplication.nowNewPlaceName;
		}

		if (!TextUtils.isEmpty(YuMiTouShouApplication.selectPlaceName)) {
			nowUseName = YuMiTouShouApplication.selectPlaceName;
		}

		if (!TextUtils.isEmpty(nowUseName)) {
			// The name is used only when a PlaceDTO row with that place_name exists; otherwise the
			// platform field is cleared.
			List<PlaceDTO> list = SqliteOpretionTool
					.queryByWhere2(getApplicationContext(),
							"place_name", nowUseName,
							PlaceDTO.class);
			if (list.size() > 0) {
				// Also fills the fee field with the rate QueryBySqlUtil returns for this platform,
				// replacing whatever fee was typed.
				placeTextView.setText(nowUseName);
				// 同时设置后面的管理费率
				stateManaPay.setText(new QueryBySqlUtil()
						.getManageRateByPlace(nowUseName, this));
			} else {
				// Clears both the platform and the fee hint, so an unknown name cannot be saved.
				placeTextView.setText("");
				stateManaPay.setHint("");
			}

		}

	}

	/**
	 * Uses performClick rather than setChecked so the group's change listener runs. Note that this
	 * listener clears the back type and the term, so callers set those fields afterwards.
	 */
	private void checkLimitType(int id) {
		RadioButton radioButton = (RadioButton) groupLimitType
				.findViewById(id);
		radioButton.performClick();
	}

	private void checkRateType(int id) {
		RadioButton radioButton = (RadioButton) liLvGroup.findViewById(id);
		radioButton.performClick();
	}

	private void checkBidPrizeType(int id) {
		RadioButton radioButton = (RadioButton) toubiaoGrop.findViewById(id);
		radioButton.performClick();
	}

	private void checkExtraPrizeType(int id) {
		RadioButton radioButton = (RadioButton) extraGroup.findViewById(id);
		radioButton.performClick();
	}

	/**
	 * Binds every view and wires this activity as the click and touch listener, plus the list and
	 * radio-group listeners.
	 */
	private void initView() {
		broPlaceRe = (RelativeLayout) findViewById(R.id.bro_place_re);
		startTimeTv = (TextView) findViewById(R.id.start_lixi_time);
		re_qixiriqi = (RelativeLayout) findViewById(R.id.re_qixiriqi);
		saveButton = (TextView) findViewById(R.id.save_button);
		saveReButton = (TextView) findViewById(R.id.save_re_button);
		placeTextView = (TextView) findViewById(R.id.place_value);
		outValueEd = (EditText) findViewById(R.id.out_value_input);
		yearRateEd = (EditText) findViewById(R.id.year_lilv_input);
		deadLine = (EditText) findViewById(R.id.dead_line_input);
		stateManaPay = (EditText) findViewById(R.id.manage_pay_input);
		extPrize = (EditText) findViewById(R.id.extra_prize_input);
		toubiaojiangli_ed = (EditText) findViewById(R.id.toubiaojiangli_ed);
		xutoujiangli_ed = (EditText) findViewById(R.id.xutoujiangli_ed);
		backSelectButton = (TextView) findViewById(R.id.back_select);
		titleTv = (TextView) findViewById(R.id.title);
		groupLimitType = (RadioGroup) findViewById(R.id.limit_type_radio);
		liLvGroup = (RadioGroup) findViewById(R.id.type_Linear_lilv);
		myScrollView = (MyScrollView) findViewById(R.id.save_one_scroll_view);
		reMarkEd = (EditText) findViewById(R.id.remark_ed);
		selectBackLinear = (RelativeLayout) findViewById(R.id.huikuanfangshi_re);
		backButtonRe = (RelativeLayout) findViewById(R.id.back_button_re);
		touziTimeHintTv = (TextView) findViewById(R.id.discrible_touzi);
		touziTimeTv = (TextView) findViewById(R.id.touizi_time);
		touzisjRe = (RelativeLayout) findViewById(R.id.touzisj_re);
		isSamllYearCheck = (CheckBox) findViewById(R.id.issmallYear);
		isThirTyDayCheck = (CheckBox) findViewById(R.id.isThirTyDayCheck);
		isModelCheck = (CheckBox) findViewById(R.id.isModelCheck);
		bjsrRe = (RelativeLayout) findViewById(R.id.biaojsri_con);
		lastHkTv = (TextView) findViewById(R.id.last_hk_day);
		gdhkDayEdit = (EditText) findViewById(R.id.gdhkDayEdit);
		slidLinear = (LinearLayout) findViewById(R.id.slidLinear);
		modelShow = (RelativeLayout) findViewById(R.id.modelShow);
		leftSide = (LinearLayout) findViewById(R.id.leftSide);
		modelListView = (ListView) findViewById(R.id.modelListView);
		nodata_lin = (LinearLayout) findViewById(R.id.nodata_lin);
		guding_lin = (LinearLayout) findViewById(R.id.guding_lin);
		toubiaoGrop = (RadioGroup) findViewById(R.id.toubiao_jiangli_group);
		extraGroup = (RadioGroup) findViewById(R.id.extra_prize_group);
		slidLinear.setOnClickListener(this);
		bjsrRe.setOnClickListener(this);
		touzisjRe.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		saveReButton.setOnClickListener(this);
		broPlaceRe.setOnClickListener(this);
		re_qixiriqi.setOnClickListener(this);
		selectBackLinear.setOnClickListener(this);
		backButtonRe.setOnClickListener(this);
		modelShow.setOnClickListener(this);
		// Touching the fee field clears its hint (see onTouch).
		stateManaPay.setOnTouchListener(this);

		modelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Applies the tapped template and slides the panel away.
				if (modelList != null && modelList.size() > 0) {
					useModelDTO = modelList.get(position);
					useModel();
					hideModel();
				}
			}

		});

		// 长按删除模板
		modelListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// Long press asks for confirmation before deleting that template.
				new AlertDialog.Builder(SaveOneActivity.this).setTitle("提示")
						.setMessage("确认删除这条模板吗?")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The template id is read by position when "confirm" is pressed;
								// after the delete finishes, getModelData reloads the list.
								int id = modelList.get(position).id;
								SqliteOpretionTool.deleteByWhere(
										getApplicationContext(),
										"id", id,
										ModelDTO.class, new DataOprCallback(
												getApplicationContext()) {

											@Override
											public void finish() {
												super.finish();
												ToastUtil.showMessage(
														getApplicationContext(),
														"删除成功!", false);
												// update 一下
												getModelData();
											}

										});

							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();

				// Returning true consumes the long press so the item click, which would apply the
				// template, does not also fire.
				return true;
			}

		});

		// 当选择月期的是否，显示整月时间选择的单选
		groupLimitType
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// The 30-day-month box applies only to month terms; INVISIBLE rather than
						// GONE keeps the layout from shifting.
						if (group.getCheckedRadioButtonId() == R.id.radioMonth) {
							isThirTyDayCheck.setVisibility(View.VISIBLE);
						} else {
							isThirTyDayCheck.setVisibility(View.INVISIBLE);
						}

						// Both are cleared because the offered back types and the meaning of the
						// term depend on the unit; showSelectDialog offers fewer types for day
						// terms.
						backSelectButton.setText("");
						deadLine.setText("");

					}
				});

	}

	/**
	 * Shared picker for all three date fields; onDateSet routes the result by timeSelectFlag.
	 */
	private DatePickerDialog datePickerDialog;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (goMainActivityFlag) {
			Intent intent = new Intent(this, New_MainActivity.class);
			startActivity(intent);
		}
		finish();
	}
	
	

	// 设置固定还款日可显示
	private void setGuDingShow(boolean isShow) {
		// Shows or hides the fixed repayment day input; checkValue skips fixed-day checks while it
		// is hidden.
		if (isShow) {
			guding_lin.setVisibility(View.VISIBLE);
		} else {
			guding_lin.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Clicks that Tools.isFastDoubleClick flags are ignored, so double taps do not run a save
		// twice.
		if (!Tools.isFastDoubleClick()) {

			switch (v.getId()) {

			case R.id.back_button_re:
				if (goMainActivityFlag) {
					Intent intent1 = new Intent(this, New_MainActivity.class);
					startActivity(intent1);
				}
				finish();
				break;
			case R.id.modelShow:
				// Toggles the template panel on each tap.
				if (slidLinear.getVisibility() != View.VISIBLE) {
					showModel();
				} else {
					hideModel();
				}
				break;
			case R.id.bro_place_re:// 平台选择
				// Opens platform selection with request code 1; onResume then re-reads the
				// platform name from the application fields when this screen returns.
				Intent intent = new Intent(this, BroPlaceSelectActivity.class);
				startActivityForResult(intent, 1);
				break;
			case R.id.re_qixiriqi:// 起息时间
				// Start date picker, with years limited to 1985 through 2028.
				timeSelectFlag = 1;
				datePickerDialog.setYearRange(1985, 2028);
				datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
				break;
			case R.id.huikuanfangshi_re:// 回款方式的选择
				showSelectDialog();
				break;
			case R.id.biaojsri_con:// 回款时间当月时间选择
				// The last repayment date needs a start date and a term. The picker's last year is
				// today plus the term: an 18-month term picked in November moves the calendar two
				// years ahead, and that year becomes the upper bound.
				timeSelectFlag = 3;
				if (TextUtils.isEmpty(startTimeTv.getText().toString())) {
					ToastUtil.showMessage(getApplicationContext(), "请先选择投资时间", false);
				} else {
					if (TextUtils.isEmpty(deadLine.getEditableText().toString())) {
						ToastUtil.showMessage(getApplicationContext(),
								"请先填投资期限", false);
					} else {
						Calendar calendar = Calendar.getInstance();

						int limitValue = getLimitType();
						int limit = Integer.parseInt(deadLine.getEditableText()
								.toString().trim());
						switch (limitValue) {// 大于360天选择日期范围的时候要考虑360和365如何计算结束日
						case 5:
							calendar.add(Calendar.DAY_OF_MONTH, limit);
							break;
						case 6:
							calendar.add(Calendar.MONTH, limit);
							break;
						default:
							break;
						}
						int lastYear = calendar.get(Calendar.YEAR);

						datePickerDialog.setYearRange(1985, lastYear);
						datePickerDialog.show(getSupportFragmentManager(),
								DATEPICKER_TAG);
					}
				}

				break;
			case R.id.touzisj_re:// 投资时间
				// The investment date may not be later than the start date's year. Date.getYear
				// counts from 1900, hence the +1900.
				timeSelectFlag = 2;
				Date startDate = Tools.getDateByStr(startTimeTv.getText()
						+ "");
				int lastYear = startDate.getYear() + 1900;

				datePickerDialog.setYearRange(1985, lastYear);
				datePickerDialog.show(getSupportFragmentManager(),
						"datepicker");
				break;
			case R.id.save_button:// 保存
				// The investment date is checked before anything else. In edit mode a dialog first
				// warns that the existing repayment plan will be replaced.
				if (checkTouziShiJian()) {
					if (saveOneDTOId > 0) {
						new AlertDialog.Builder(SaveOneActivity.this)
								.setTitle("提示")
								.setMessage("该笔投资项目已存在的回款计划将被清空，确认修改吗？")
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// buttonFlag is set before validation so finishActivity
										// later knows which button started the save.
										buttonFlag = 0;
										if (checkInput()) {
											if (checkValue()) {
												doubleSaveEvent();
											}
										}
									}
								})
								.setNegativeButton("取消", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).show();
					} else {
						buttonFlag = 0;
						if (checkInput()) {
							if (checkValue()) {
								doubleSaveEvent();
							}
						}
					}
				}
				break;
			case R.id.save_re_button:// 保存并记下一笔
				// Same flow as the save button, but buttonFlag 1 makes finishActivity reset the
				// form instead of leaving the screen.
				if (checkTouziShiJian()) {
					if (saveOneDTOId > 0) {
						new AlertDialog.Builder(SaveOneActivity.this)
								.setTitle("提示")
								.setMessage("之前的数据将会被清空，确定保存修改吗？")
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										buttonFlag = 1;
										if (checkInput()) {
											if (checkValue()) {
												doubleSaveEvent();
											}
										}
									}
								})
								.setNegativeButton("取消", new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								}).show();
					} else {
						buttonFlag = 1;
						if (checkInput()) {
							if (checkValue()) {
								doubleSaveEvent();
							}
						}
					}
				}
				break;

			case R.id.slidLinear:
				// Tapping the dimmed overlay closes the template panel.
				hideModel();
				break;

			default:
				break;
			}

		}
	}

	/**
	 * Starts the write once validation has passed. A missing network only produces a toast, and
	 * saving goes on.
	 */
	private void doubleSaveEvent() {
		if (!NetWorkUtil.isNetworkConnected(this)) {
			ToastUtil.showMessage(this, "为了你的记账数据的安全与备份，一定要联网啊！", false);
		}
		// When editing, old schedule rows tied to this record are removed from both accrual
		// tables. insertOrUpdateService runs only in the delete callback, so the new schedule is
		// written after the old one is gone.
		if (saveOneDTOId > 0) {
			String deleteFromCalCong = "DELETE from calaccuralcongdto WHERE calaccuralcongdto.save_dto_id = '"
					+ saveOneDTOId + "'";
			QueryBySqlUtil.getSumByCloum(deleteFromCalCong, this,
					CalAccuralCongDTO.class);
			SqliteOpretionTool.deleteByWhere(getApplicationContext(),
					"save_dto_id",
					saveOneDTOId + "", CalAccuralDTO.class,
					new DataOprCallback(getApplicationContext()) {
						@Override
						public void finish() {
							insertOrUpdateService();
						}
					});
		} else {
			insertOrUpdateService();
		}
	}

	/**
	 * Saves the current values as a template, unless QueryBySqlUtil.judgeModelRepeat reports an
	 * identical one, in which case only a toast is shown.
	 */
	private void insertValue2Model(SaveOneDTO simpleData) {

		// 先判断对应的模板是否存在，不存在才插入
		boolean isEqulal = new QueryBySqlUtil().judgeModelRepeat(
				SaveOneActivity.this, simpleData.place, simpleData.back_type,
				simpleData.limitType, simpleData.new_rate, simpleData.mana_pay,
				simpleData.new_rate_type, simpleData.limit,
				simpleData.imagepath, simpleData.guDingHKDay,
				simpleData.lastHkDay);

		ModelDTO model = new ModelDTO(simpleData.place, simpleData.back_type,
				simpleData.limitType, simpleData.new_rate, simpleData.mana_pay,
				(int) simpleData.new_rate_type, simpleData.limit,
				simpleData.imagepath, simpleData.guDingHKDay,
				simpleData.lastHkDay);

		// The flags are copied only when they are non-null, so a null leaves the ModelDTO's own
		// value.
		if (simpleData.is30Month != null) {
			model.is30Month = simpleData.is30Month;
		}

		if (simpleData.is360Year != null) {
			model.is360Year = simpleData.is360Year;
		}

		if (!isEqulal) {
			SqliteOpretionTool.inserData(getApplicationContext(), model,
					ModelDTO.class, new DataOprCallback(
							SaveOneActivity.this) {

						@Override
						public void insertSuccess(String result) {
							Log.e("", "模板成功");

						}

						@Override
						public void faile() {
							super.faile();
							Log.e("", "模板失败");
						}

					});
		} else {
			ToastUtil.showMessage(SaveOneActivity.this, "已存在相同的模板了~", false);
		}
	}

	/**
	 * Runs last, after the schedule and real rate are stored. It marks the platform as often used
	 * and clears both application place names so onResume does not refill them, then decides what
	 * the screen does next.
	 */
	private void finishActivity() {

		// 先更改意愿数据库中平台对应的数据,存储：1.新增的平台，2.选中的平台
		String selectPlace = placeTextView.getText().toString();
		SqliteOpretionTool.updateOneByWhere(this,
				"place_name", selectPlace,
				"ofen_used", true, PlaceDTO.class,
				new DataOprCallback(SaveOneActivity.this));
		YuMiTouShouApplication.nowNewPlaceName = "";
		YuMiTouShouApplication.selectPlaceName = "";

		ToastUtil.showMessage(getApplicationContext(), "保存成功", false);
		// 修改的话，如果点击保存并自动跳到详细界面，否则清除当前界面
		if (saveOneDTOId > 0) {
			if (buttonFlag == 0) {
				Intent intent = new Intent(this, TouBiaoXiangXiActivity.class);
				intent.putExtra("id", saveOneDTOId);
				setResult(RESULT_OK, intent);
				finish();
			} else {// 保存并记录下一笔，清除页面内容
				clearAllContent();
			}
		} else {
			if (buttonFlag == 0) {
				// 创建完后，再次确认
				clearAllContent();
				showActivitySelectDialog();
			} else if (buttonFlag == 1) {
				clearAllContent();
			}
		}
	}

	// 从主页面进行的保存，跳转选择框
	private void showActivitySelectDialog() {
		// Cannot be dismissed without choosing. "View details" opens the record with
		// currentInvestId; "back home" opens the main screen and closes this one.
		new AlertDialog.Builder(this).setTitle("跳转提示").setCancelable(false)
				.setMessage("记账成功！你可以选择")
				.setPositiveButton("查看详细", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setClass(SaveOneActivity.this,
								TouBiaoXiangXiActivity.class);
						intent.putExtra("id", currentInvestId);
						startActivity(intent);
					}
				}).setNegativeButton("返回首页", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent();
						intent.setClass(SaveOneActivity.this,
								New_MainActivity.class);
						startActivity(intent);
						finish();
					}

				}).show();
	}

	/**
	 * Offers back types from R.array.backTypes. Day terms get only entries 0, 3 and 4, so position
	 * 1 there is the same fixed-day entry as position 3 in the full list; either way getBackType
	 * maps it to 103, which shows the fixed day input.
	 */
	private void showSelectDialog() {
		final String[] items = getResources().getStringArray(R.array.backTypes);
		int type = getLimitType();// 期限为天的话，只显示其中三项
		final String[] items2 = { items[0], items[3], items[4] };
		if (type == 5) {
			new AlertDialog.Builder(SaveOneActivity.this).setTitle("请选择")
					.setItems(items2, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							backSelectButton.setText(items2[which]);
							// 选择固定还款日方式的时候显示固定还款日
							if (which != 1) {
								setGuDingShow(false);
							} else {
								setGuDingShow(true);
							}
						}
					}).show();
		} else {
			// 调用系统自带的AlertDialog
			new AlertDialog.Builder(SaveOneActivity.this).setTitle("请选择")
					.setItems(items, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							backSelectButton.setText(items[which]);
							// 选择固定还款日方式的时候显示固定还款日
							if (which != 3) {
								setGuDingShow(false);
							} else {
								setGuDingShow(true);
							}
						}
					}).show();
		}
	}

	// 清除页面数据
	private void clearAllContent() {
		// Resets the form for another entry but keeps the start and investment dates. It sets
		// goMainActivityFlag and drops saveOneDTOId to 0, so a following save inserts a new
		// record.
		goMainActivityFlag = true;
		// 清除页面 outValue,yearRate,deadLine,extraPrize,remark
		outValueEd.setText("");
		yearRateEd.setText("");
		deadLine.setText("");
		extPrize.setText("");
		reMarkEd.setText("");
		placeTextView.setText("");
		backSelectButton.setText("");
		stateManaPay.setText("");
		stateManaPay.setHint("");
		isSamllYearCheck.setChecked(false);
		isThirTyDayCheck.setChecked(false);
		checkLimitType(R.id.radioMonth);
		checkRateType(R.id.radioYearRate);
		isModelCheck.setChecked(false);
		toubiaojiangli_ed.setText("");
		xutoujiangli_ed.setText("");
		extPrize.setText("");
		lastHkTv.setText("");
		gdhkDayEdit.setText("");
		checkBidPrizeType(R.id.toubiaohui1);
		checkExtraPrizeType(R.id.toubiaohui3);

		if (saveOneDTOId > 0) {
			saveOneDTOId = 0;// 修改的时候清除
		}
	}

	// 将选中的期限类型返回
	private int getLimitType() {
		// Only radioDay yields 5. Month, or no selection at all, yields 6.
		int type = 6;
		int radioButtonId = groupLimitType.getCheckedRadioButtonId();
		switch (radioButtonId) {
		case R.id.radioDay:
			type = 5;
			break;
		default:
			break;
		}
		return type;

	}

	/**
	 * 获取标的奖励的返回方式
	 * 
	 * @return
	 */
	private int getTouBiaoJiangLiType() {
		// toubiaohui1 gives 0 and meiqihui1 gives 1; daoqihui1, or no selection, falls to 2.
		int radioButtonId = toubiaoGrop.getCheckedRadioButtonId();
		int type;
		switch (radioButtonId) {
		case R.id.toubiaohui1:
			type = 0;
			break;

		case R.id.meiqihui1:
			type = 1;
			break;

		default:
			type = 2;
			break;
		}
		return type;
	}

	/**
	 * 各种额外奖励的返回方式
	 * 
	 * @return
	 */
	private int getExtraJiangLiType() {
		// toubiaohui3 gives 0; anything else, including no selection, gives 2.
		int radioButtonId = extraGroup.getCheckedRadioButtonId();
		int type;
		switch (radioButtonId) {
		case R.id.toubiaohui3:
			type = 0;
			break;

		default:
			type = 2;
			break;
		}
		return type;
	}

	// 将回款方式返回
	private int getBackType() {
		// Maps the shown text to its position in R.array.backTypes plus 100. For example, entry 4
		// gives 104; text matching none of entries 0–6, even empty text, gives 107.
		int back_type = 100;
		String backStr = backSelectButton.getText().toString();
		String[] items = getResources().getStringArray(R.array.backTypes);
		if (backStr.equals(items[0])) {
			back_type = 100;
		} else if (backStr.equals(items[1])) {
			back_type = 101;
		} else if (backStr.equals(items[2])) {
			back_type = 102;
		} else if (backStr.equals(items[3])) {
			back_type = 103;
		} else if (backStr.equals(items[4])) {
			back_type = 104;
		} else if (backStr.equals(items[5])) {
			back_type = 105;
		} else if (backStr.equals(items[6])) {
			back_type = 106;
		} else {
			back_type = 107;
		}
		return back_type;
	}

	// 非空判断
	private boolean checkInput() {
		// Required fields are checked first, then number formats. Optional reward and fee fields
		// are checked only when non-empty. The first failure shows a toast and returns false.
		// Values come through the getters, so a hint counts as input.
		boolean result = false;
		String investStr = getInvestValue();
		String placeStr = placeTextView.getText().toString();
		String backTypeStr = backSelectButton.getText().toString();
		if (TextUtils.isEmpty(getYearRate())) {
			ToastUtil.showMessage(SaveOneActivity.this, "利率不能为空", false);
		} else if (TextUtils.isEmpty(getLimitRealStr())) {
			ToastUtil.showMessage(SaveOneActivity.this, "期限不能为空", false);
		} else if (TextUtils.isEmpty(investStr)) {
			ToastUtil.showMessage(SaveOneActivity.this, "投资金额不能为空", false);
		} else if (TextUtils.isEmpty(placeStr)) {
			ToastUtil.showMessage(SaveOneActivity.this, "投资平台不能为空", false);
		} else if (TextUtils.isEmpty(backTypeStr)) {
			ToastUtil.showMessage(SaveOneActivity.this, "还款方式不能为空", false);
		} else if (!Tools.isPointNumber(getYearRate())) {
			ToastUtil.showMessage(SaveOneActivity.this, "利率格式不正确", false);
		} else if (!Tools.isPointNumber(investStr)) {
			ToastUtil.showMessage(SaveOneActivity.this, "投资金额格式不正确", false);
		}

		else {
			String mangaPay = getManagePay();
			if (!TextUtils.isEmpty(mangaPay)) {
				if (!Tools.isPointNumber(mangaPay)) {
					ToastUtil.showMessage(SaveOneActivity.this, "利息管理费格式不正确",
							false);
					return result;
				}
			}

			// 检查投标奖励金额与奖励格式
			String toubiaojiangli = getTouBiaoJiangliStr();
			if (!TextUtils.isEmpty(toubiaojiangli)
					&& !Tools.isPointNumber(toubiaojiangli)) {
				ToastUtil.showMessage(SaveOneActivity.this, "投标奖励格式不正确",
						false);
				return result;
			}

			// 检查续投奖励金额与奖励格式
			String xutoujiangli = getXuTouJiangliStr();
			if (!TextUtils.isEmpty(xutoujiangli)
					&& !Tools.isPointNumber(xutoujiangli)) {
				ToastUtil.showMessage(SaveOneActivity.this, "续投奖励格式不正确",
						false);
				return result;
			}

			// 检查额外奖金与奖励格式
			String extraPrize = getExtrePrize();
			if (!TextUtils.isEmpty(extraPrize)
					&& !Tools.isPointNumber(extraPrize)) {
				ToastUtil.showMessage(SaveOneActivity.this, "额外奖金格式不正确", false);
				return result;
			}

			// A visible last repayment date other than "0" requires a fixed day, and a visible
			// fixed day other than "0" requires a last date; the two are entered as a pair.
			if (!TextUtils.isEmpty(lastHkTv.getText().toString())
					&& lastHkTv.getVisibility() == View.VISIBLE) {
				if (!(lastHkTv.getText().toString().equals("0"))) {
					if (TextUtils.isEmpty(gdhkDayEdit.getEditableText()
							.toString())) {
						ToastUtil.showMessage(SaveOneActivity.this, "固定还款日不能为空",
								false);
						return result;
					}
				}
			}
			
			if(!TextUtils.isEmpty(gdhkDayEdit.getText().toString())&&gdhkDayEdit.getVisibility()==View.VISIBLE)
			{
				if (!(gdhkDayEdit.getText().toString().equals("0"))) {
					if (TextUtils.isEmpty(lastHkTv.getText()
							.toString())) {
						ToastUtil.showMessage(SaveOneActivity.this, "最后还款日不能为空",
								false);
						return result;
					}
				}
			}

			result = true;
		}
		return result;
	}

	// 条件限制
	private boolean checkValue() {
		// Range rules, run only after checkInput, so the parses here see values that have already
		// passed the format checks. Fee up to 20, amount above 0 and at most 10000000, term up to
		// 1825 days or 60 months.
		boolean result = false;
		double yearRateDouble = Double.parseDouble(getYearRate());
		if (yearRateDouble <= 0) {
			ToastUtil.showMessage(getApplicationContext(), "年利率不能小于等于0", false);
			return result;
		}

		int limit = Integer.parseInt(getLimitRealStr());
		int limitType = getLimitType();
		double investValue = Double.parseDouble(getInvestValue());
		double manageRate = Double.parseDouble(getManagePay());

		if (manageRate > 20) {
			ToastUtil.showMessage(getApplicationContext(), "平台管理费率不能大于20%",
					false);
			return result;
		}

		if (investValue > 10000000) {
			ToastUtil.showMessage(getApplicationContext(), "投资金额不能大于10000000",
					false);
			return result;
		}

		if (investValue <= 0) {
			ToastUtil.showMessage(getApplicationContext(), "投资金额不能小于等于0",
					false);
			return result;
		}

		switch (limitType) {
		case 5:
			if (limit > 1825) {
				ToastUtil.showMessage(getApplicationContext(), "期限不能大于3年",
						false);
				return result;
			}
			break;

		case 6:
			if (limit > 60) {
				ToastUtil.showMessage(getApplicationContext(), "期限不能大于5年",
						false);
				return result;
			}
			break;
		default:
			break;
		}

		// 如果回款方式是季度的话，期限需要是3的倍数
		String backTypeStr = backSelectButton.getText().toString();

		// Back types at positions 5 and 6 need a term that is a multiple of 3: 12 passes, while 10
		// fails because 10 % 3 is 1.
		if (backTypeStr.equals(getResources().getStringArray(R.array.backTypes)[5])
				|| backTypeStr.equals(getResources().getStringArray(
						R.array.backTypes)[6])) {
			if ((limit % 3) != 0) {
				ToastUtil.showMessage(getApplicationContext(), "此种还款方式期限必须是3的倍数",
						false);
				return result;
			}
		}

		// 检查固定还款日
		if (!TextUtils.isEmpty(gdhkDayEdit.getEditableText().toString().trim())
				&& guding_lin.getVisibility() == View.VISIBLE) {
			String gdStr = gdhkDayEdit.getEditableText().toString().trim();
			// Days above 28 are rejected. "0" means today's day of month, so on the 30th it fails.
			int gdDay = Integer.parseInt(gdStr);
			if (gdDay > 28) {
				ToastUtil.showMessage(getApplicationContext(), "固定还款日不能大于28日",
						false);
				return result;
			}

			if (gdhkDayEdit.getEditableText().toString().equals("0")) {
				String nowDayStr = Tools.getDate()[2];
				int day = Integer.parseInt(nowDayStr);
				if (day > 28) {
					ToastUtil.showMessage(getApplicationContext(), "固定还款日输入不合法",
							false);
					return result;
				}
			}
		}

		// 如果输入了最后还款日的话，要比起息日要大
		if (!TextUtils.isEmpty(lastHkTv.getText().toString())
				&& bjsrRe.getVisibility() == View.VISIBLE) {
			// A last repayment date earlier than the start date is rejected; the same day passes
			// because before is strict.
			if (!(lastHkTv.getText().toString().equals("0"))) {
				Date lastDate = Tools.getDateByStr(lastHkTv
						.getText().toString());
				Date startDate = Tools.getDateByStr(startTimeTv
						.getText().toString());

				if (lastDate.before(startDate)) {
					ToastUtil.showMessage(SaveOneActivity.this, "最后还款日不能小于起息时间",
							false);
					return result;
				}
			}
		}

		result = true;
		return result;
	}

	/**
	 * Assembles the SaveOneDTO from the parsed values and the view state, then updates it (edit)
	 * or inserts it (new). Each path continues in its callback to the mirror table and the
	 * background schedule.
	 */
	private void insertAllData(double yearRate, int limit, double investValue,
			double managePay, double extrPrizeStr, String placeStr,
			String reMarkStr, String startTimeStr, int back_type,
			int limitType, String out_time, double newRate, int rateType,
			int is360Year, int is30Month, double toubiaojiangli,
			double xutoujiangli, int touBiaoJiangLiType, int extraJiangLiType) {
		// 填入所有的数值
		final SaveOneDTO simpleData = new SaveOneDTO(yearRate, limit,
				investValue, managePay, extrPrizeStr, placeStr, reMarkStr,
				startTimeStr, back_type, limitType, out_time);

		simpleData.new_rate = newRate;
		simpleData.new_rate_type = rateType;
		simpleData.is360Year = is360Year;
		simpleData.is30Month = is30Month;

		simpleData.bid_prize = toubiaojiangli;
		simpleData.re_bid_prize = xutoujiangli;
		simpleData.bid_prize_back_type = touBiaoJiangLiType;
		simpleData.extr_prize_back_type = extraJiangLiType;

		// 设置创建时间
		simpleData.createTime = DateUtil.getCurrentTime();

		// 如果输入过固定还款日
		if (!TextUtils.isEmpty(gdhkDayEdit.getEditableText().toString())) {
			// A fixed day of "0" is stored as today's day of month from Tools.getDate.
			if (gdhkDayEdit.getEditableText().toString().equals("0")) {
				String nowDay = Tools.getDate()[2];
				simpleData.guDingHKDay = nowDay;
			} else {
				simpleData.guDingHKDay = gdhkDayEdit.getEditableText()
						.toString();
			}
		}

		// 如果输入了最后还款日的话
		if (!TextUtils.isEmpty(lastHkTv.getText().toString())
				&& !(gdhkDayEdit.getEditableText().toString().equals("0"))) {
			// The last repayment date is stored only when the fixed day is not "0".
			simpleData.lastHkDay = lastHkTv.getText().toString();
		}

		String touziTimeStr = touziTimeTv.getText().toString();
		// With no investment date picked, saveTime takes the start date.
		if (TextUtils.isEmpty(touziTimeStr)) {
			simpleData.saveTime = startTimeTv.getText().toString();
		} else {
			simpleData.saveTime = touziTimeStr;
		}

		// 修改
		if (saveOneDTOId > 0) {
			// Update by id. In the callback the mirror row is updated or created before the
			// schedule is rebuilt, and that step also fills simpleData.guid, which the real-rate
			// update uses.
			simpleData.id = saveOneDTOId;
			SqliteOpretionTool.updateSaveOneById(getApplicationContext(),
					"id", saveOneDTOId + "",
					simpleData, new DataOprCallback(getApplicationContext()) {
						@Override
						public void finish() {
							saveOneCongUpDate(simpleData);
							childItemsServiceAsy(simpleData);
						}

					});
		}

		// 插入
		else {

			// 记一笔中使用guid
			simpleData.guid = DeviceUtil.generateVer3UUID();

			// A new guid is generated before insert. After a successful insert the mirror row is
			// added if none exists for this record, and then the schedule is built.
			SqliteOpretionTool.inserData(this, simpleData, SaveOneDTO.class,
					new DataOprCallback(SaveOneActivity.this) {

						@Override
						public void insertSuccess(String result) {
							currentInvestId = simpleData.id;

							// 记一笔从表插入
							// 判断是否存在
							if (!new QueryBySqlUtil().isExsitSaveDTOInCong(
									simpleData, SaveOneActivity.this)) {
								addDTO2SaveOneCong(simpleData);
							}

							childItemsServiceAsy(simpleData);

						}
					});
		}

		// Template saving is called right after the insert or update call returns, using the same
		// simpleData.
		if (isModelCheck.isChecked()) {
			insertValue2Model(simpleData);
		}

	}

	/**
	 * 后台插入详细数据，结束后更新实际年化率
	 * 
	 * @param simpleData
	 */
	private void childItemsServiceAsy(final SaveOneDTO simpleData) {
		// Builds the repayment schedule off the UI thread. On completion it computes the real
		// yearly rate, writes it to both tables by guid, and only then calls finishActivity.
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				childItemsService(simpleData);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);

				// 插入实际的年化率进入数据库
				double real = CalPrizeUtil.calRealYearRate(simpleData,
						SaveOneActivity.this);
				// The real rate is written by guid, so this relies on simpleData.guid having been
				// set on the insert or update path.
				String newSql = "UPDATE saveonedto SET real_year_rate = '"
						+ real + "' WHERE guid = '" + simpleData.guid + "'";

				// 记一笔投资
				QueryBySqlUtil.getSumByCloum(newSql, SaveOneActivity.this,
						SaveOneDTO.class);

				// 记一笔从表
				// 判断是否存在
				if (!TextUtils.isEmpty(simpleData.guid)) {
					// The mirror table is updated only when a guid is known.
					String guid = simpleData.guid;
					new QueryBySqlUtil().opRealYearRateCong(guid,
							SaveOneActivity.this, real);
				}
				finishActivity();
			}

		}.execute();
	}

	/**
	 * All schedule rows go through TransactionManager.callInTransaction, so they are committed or
	 * rolled back together. A SQLException is only printed, and onPostExecute still runs.
	 */
	private void childItemsService(final SaveOneDTO simpleData) {
		// 在事务中插入回款明细
		try {
			TransactionManager.callInTransaction(SqliteOpretionTool
					.getHelper(this).getConnectionSource(),
					new Callable<Void>() {
						public Void call() throws Exception {

							// Repayment dates are computed once from start date, term and the
							// 30-day-month flag; only types 101, 102, 103, 105 and 107 pass them
							// on.
							String[] backDates = DateUtil.getNormalBackDates2(
									simpleData.start_time, simpleData.limit,
									simpleData.is30Month);

							// back_type picks the PerPeriodInsert routine. 103 also receives the
							// fixed day and last date views, and 105–107 take term before fee
							// rather than a rate.
							switch (simpleData.back_type) {
							case 100:
								new PerPeriodInsert(getApplicationContext())
										.FirstTypeOpration(simpleData.start_time,
												simpleData.limitType, simpleData.invest_value,
												simpleData.year_rate, simpleData.mana_pay,
												simpleData.limit,simpleData);
								break;
							case 101:
								new PerPeriodInsert(getApplicationContext())
										.SecondTypeOpration(simpleData.start_time,
												backDates, simpleData.limitType,
												simpleData.invest_value,
												simpleData.year_rate,
												simpleData.mana_pay,
												simpleData.limit,simpleData);
								break;
							case 102:
								new PerPeriodInsert(getApplicationContext())
										.ThirdTypeOpration(simpleData.start_time,
												backDates,
												simpleData.limitType,
												simpleData.invest_value,
												simpleData.year_rate,
												simpleData.mana_pay,
												simpleData.limit,simpleData);
								break;
							case 103:
								new PerPeriodInsert(getApplicationContext())
										.FourthTypeOpration(simpleData.start_time,
												backDates, simpleData.limitType,
												simpleData.invest_value,
												simpleData.year_rate,
												simpleData.mana_pay,
												simpleData.limit,simpleData,gdhkDayEdit,lastHkTv);
								break;
							case 104:
								new PerPeriodInsert(getApplicationContext())
										.FivthTypeOpration(simpleData.start_time,
												simpleData.limitType,
												simpleData.invest_value,
												simpleData.year_rate,
												simpleData.mana_pay,
												simpleData.limit,simpleData);
								break;
							case 105:
								new PerPeriodInsert(getApplicationContext())
										.sixthTypeOpration(simpleData.start_time,
												backDates, simpleData.limitType,
												simpleData.invest_value,
												simpleData.limit,
												simpleData.mana_pay,simpleData);
								break;
							case 106:
								new PerPeriodInsert(getApplicationContext())
										.sevthTypeOpration(simpleData.start_time,
												simpleData.limitType,
												simpleData.invest_value,
												simpleData.limit,
												simpleData.mana_pay,simpleData);
								break;
							case 107:
								new PerPeriodInsert(getApplicationContext())
										.eithTypeOPration(simpleData.start_time,
												backDates, simpleData.limitType,
												simpleData.invest_value,
												simpleData.limit,
												simpleData.mana_pay,simpleData);
								break;
							default:
								break;
							}

							return null;
						}
					});
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Converts the validated form text into numbers and flags, computes out_time from start date,
	 * unit and term, then hands everything to insertAllData.
	 */
	private void insertOrUpdateService()
	{
		double yearRate = Double.parseDouble(getYearRate());
		int limit = Integer.parseInt(getLimitRealStr());
		double investValue = Double.valueOf(getInvestValue());
		// Empty reward and fee fields default to 0; they are parsed only when present.
		double toubiaojiangli = 0,xutoujiangli = 0;
		
		if(!TextUtils.isEmpty(getTouBiaoJiangliStr()))
			toubiaojiangli = Double.parseDouble(getTouBiaoJiangliStr());
		
		if(!TextUtils.isEmpty(getXuTouJiangliStr()))
			xutoujiangli = Double.parseDouble(getXuTouJiangliStr());
		
		int touBiaoJiangLiType = getTouBiaoJiangLiType();
		int extraJiangLiType = getExtraJiangLiType();
		double managePay = 0, extrPrizeStr = 0;

		if (!TextUtils.isEmpty(getManagePay())) {
			managePay = Double.parseDouble(getManagePay());
		}

		if (!TextUtils.isEmpty(getExtrePrize())) {
			extrPrizeStr = Double.parseDouble(getExtrePrize());
		}

		// new_rate reads the same field as yearRate, so the two numbers are always equal here.
		double new_rate = Double.parseDouble(getNewRate());
		int new_rate_type = getRateType();

		int is360Year;
		// Both checked and visible are required, so a hidden but checked box stores 0.
		if (isSamllYearCheck.isChecked()&&isSamllYearCheck.getVisibility()==View.VISIBLE) {
			is360Year = 1;
		} else {
			is360Year = 0;
		}

		int is30Month;
		if (isThirTyDayCheck.isChecked()) {
			is30Month = 1;
		} else {
			is30Month = 0;
		}

		String placeStr = placeTextView.getText().toString();
		String reMarkStr = reMarkEd.getText().toString();
		String startTimeStr = startTimeTv.getText().toString();
		int back_type = getBackType();
		int limitType = getLimitType();

		String out_time = DateUtil.calculateOutTime(startTimeStr, limitType,
				limit);
		
		insertAllData(yearRate, limit, investValue, managePay, extrPrizeStr,
				placeStr, reMarkStr, startTimeStr, back_type, limitType,
				out_time, new_rate, new_rate_type, is360Year, is30Month,
				toubiaojiangli, xutoujiangli, touBiaoJiangLiType, extraJiangLiType);
	}

	/**
	 * month arrives zero-based, hence +1. Picking March 5 gives "yyyy-03-05", the format the other
	 * date fields and Tools.getDateByStr use.
	 */
	@Override
	public void onDateSet(DatePickerDialog view, int year, int month, int day) {
		int finalmonth = month + 1;
		String monthStr = null;
		String dayStr = null;
		if (finalmonth < 10) {
			monthStr = "0" + finalmonth;
		} else
			monthStr = finalmonth + "";
		if (day < 10) {
			dayStr = "0" + day;
		} else {
			dayStr = day + "";
		}
		String finalData = year + "-" + monthStr + "-" + dayStr;
		if (timeSelectFlag == 1) {
			startTimeTv.setText(finalData);
		} else if (timeSelectFlag == 2) {
			// Picking an investment date also hides its hint.
			touziTimeTv.setText(finalData);
			touziTimeHintTv.setVisibility(View.GONE);
		} else if (timeSelectFlag == 3) {
			lastHkTv.setText(finalData);
		}

	}

	// 投资产品的金额
	private String getInvestValue() {
		// The hint is taken first and typed text overrides it; in edit mode values loaded into
		// hints still count as input.
		String investStr = "";
		if (!TextUtils.isEmpty((outValueEd.getHint()))) {
			investStr = outValueEd.getHint().toString();
		}
		if (!TextUtils.isEmpty((outValueEd.getEditableText().toString()))) {
			investStr = outValueEd.getEditableText().toString();
		}
		return investStr;
	}

	// 额外奖励
	private String getExtrePrize() {
		String extrePrizeStr = "";
		if (!TextUtils.isEmpty(extPrize.getHint())) {
			extrePrizeStr = extPrize.getHint().toString();
		}
		if (!TextUtils.isEmpty(extPrize.getEditableText())) {
			extrePrizeStr = extPrize.getEditableText().toString();
		}
		return extrePrizeStr;
	}

	// 投标奖励
	private String getTouBiaoJiangliStr() {
		String toubiaoJiangli = "";
		if (!TextUtils.isEmpty(toubiaojiangli_ed.getHint())) {
			toubiaoJiangli = toubiaojiangli_ed.getHint().toString();
		}
		if (!TextUtils.isEmpty(toubiaojiangli_ed.getEditableText())) {
			toubiaoJiangli = toubiaojiangli_ed.getEditableText().toString();
		}
		return toubiaoJiangli;
	}

	// 续投奖励
	private String getXuTouJiangliStr() {

		String xutouJiangLiStr = "";
		if (!TextUtils.isEmpty(xutoujiangli_ed.getHint())) {
			xutouJiangLiStr = xutoujiangli_ed.getHint().toString();
		}
		if (!TextUtils.isEmpty(xutoujiangli_ed.getEditableText())) {
			xutouJiangLiStr = xutoujiangli_ed.getEditableText().toString();
		}
		return xutouJiangLiStr;
	}

	// 利息管理费
	private String getManagePay() {
		// Falls back to "0" when both text and hint are empty, so checkValue's parseDouble always
		// gets a value.
		String manageStr = "";
		if (!TextUtils.isEmpty(stateManaPay.getHint())) {
			manageStr = stateManaPay.getHint().toString();
		}
		if (!TextUtils.isEmpty(stateManaPay.getEditableText())) {
			manageStr = stateManaPay.getEditableText().toString();
		}
		if (TextUtils.isEmpty(manageStr)) {
			manageStr = "0";
		}
		return manageStr;
	}

	// 年利率
	private String getYearRate() {
		String yearRateStr = "";
		if (!TextUtils.isEmpty(yearRateEd.getHint())) {
			yearRateStr = yearRateEd.getHint().toString();
		}
		if (!TextUtils.isEmpty(yearRateEd.getEditableText())) {
			yearRateStr = yearRateEd.getEditableText().toString();
		}
		return yearRateStr;
	}

	// 期限
	private String getLimitRealStr() {
		String limitStr = "";
		if (!TextUtils.isEmpty(deadLine.getHint())) {
			limitStr = deadLine.getHint().toString();
		}
		if (!TextUtils.isEmpty(deadLine.getEditableText())) {
			limitStr = deadLine.getEditableText().toString();
		}
		return limitStr;
	}

	private String getNewRate() {
		String rateStr = "";
		if (!TextUtils.isEmpty(yearRateEd.getHint())) {
			rateStr = yearRateEd.getHint().toString();
		}

		if (!TextUtils.isEmpty(yearRateEd.getEditableText())) {
			rateStr = yearRateEd.getEditableText().toString();
		}
		return rateStr;
	}

	// 7 年利率，8 日利率
	private int getRateType() {
		int selectId = liLvGroup.getCheckedRadioButtonId();
		// 7 for yearly rate; any other state, including no selection, is 8.
		return selectId == R.id.radioYearRate ? 7
				: 8;
	}
	
	
	// 检查投资时间是否符合
	private boolean checkTouziShiJian() {
		// Runs only when an investment date is set. A date strictly after the start date fails,
		// and the same day passes.
		boolean result=false;
		if (!TextUtils.isEmpty(touziTimeTv.getText().toString())) {
			Date startDate = Tools.getDateByStr(startTimeTv
					.getText().toString());
			Date touziDate = Tools.getDateByStr(touziTimeTv.getText()
					.toString());
			if (touziDate.after(startDate)) {
				ToastUtil.showMessage(SaveOneActivity.this, "投资时间不能大于起息时间",
						false);
				return result;
			}
		}

		return true;

	}
	
	

	/**
	 * 以下都是模板相关
	 */
	private void showModel() {
		// Reloads templates before showing, so deletions and new templates appear. The list pane
		// becomes visible when the slide-in animation ends.
		getModelData();
		slidLinear.setVisibility(View.VISIBLE);
		Animation ir = AnimationUtils.loadAnimation(this, R.anim.ir);
		ir.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				leftSide.setVisibility(View.VISIBLE);
			}
		});
		slidLinear.startAnimation(ir);
	}

	private void hideModel() {
		// The panel is set GONE before the slide-out starts, and onAnimationEnd sets GONE again.
		slidLinear.setVisibility(View.GONE);
		Animation or = AnimationUtils.loadAnimation(this, R.anim.or);
		or.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				leftSide.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				slidLinear.setVisibility(View.GONE);

			}
		});
		slidLinear.startAnimation(or);

	}

	/**
	 * Queries every ModelDTO, attaches each template's platform image by looking up PlaceDTO by
	 * place name, then refreshes the adapter and the empty-state view.
	 */
	private void getModelData() {

		SqliteOpretionTool.queryAll(getApplicationContext(), ModelDTO.class,
				new DataOprCallback(SaveOneActivity.this) {

					@SuppressWarnings("unchecked")
					@Override
					public void searchSuccess(List cur) {
						modelList = (List<ModelDTO>) cur;

						// 模板中加入图片
						for (ModelDTO dto : modelList) {
							String placeName = dto.place;
							List<PlaceDTO> places = SqliteOpretionTool
									.queryByWhere2(SaveOneActivity.this,
											"place_name",
											placeName, PlaceDTO.class);

							if (places != null && places.size() > 0) {
								dto.setImagepath(places.get(0).image_path);
							}
						}

						modelAdapter.refreshDatas(modelList);

						if (modelList.size() == 0) {
							nodata_lin.setVisibility(View.VISIBLE);
						} else {
							nodata_lin.setVisibility(View.GONE);
						}

					}

				});

	}

	/**
	 * Loads the edited record by id and fills the form. Radio groups are set first, because
	 * checkLimitType's listener clears the back type and term, which are written later.
	 */
	private void setContentViewShow() {

		SqliteOpretionTool.queryByWhere(getApplicationContext(),
				"id", saveOneDTOId + "",
				SaveOneDTO.class, new DataOprCallback(getApplicationContext()) {

					@Override
					public void searchSuccess(List cur) {
						List<SaveOneDTO> list = cur;
						// Takes the first row returned for the id.
						SaveOneDTO saveOneDTO = list.get(0);
						// 期限类型
						switch (saveOneDTO.limitType) {// 期限类型
						case 5:
							checkLimitType(R.id.radioDay);
							break;

						case 6:
							checkLimitType(R.id.radioMonth);
							break;
						default:
							break;
						}

						// The rate type may be null, in which case the current radio choice stays.
						if (saveOneDTO.new_rate_type != null) {
							switch (saveOneDTO.new_rate_type) {
							case 7:
								checkRateType(R.id.radioYearRate);
								break;

							case 8:
								checkRateType(R.id.radioDayRate);
								break;
							default:
								break;
							}
						}
						
						switch(saveOneDTO.bid_prize_back_type)
						{
						case 0:
							checkBidPrizeType(R.id.toubiaohui1);
							break;
						case 1:
							checkBidPrizeType(R.id.meiqihui1);
							break;
						case 2:
							checkBidPrizeType(R.id.daoqihui1);
							break;
						default:
							break;
						}
						
						switch(saveOneDTO.extr_prize_back_type)
						{
						case 0:
							checkExtraPrizeType(R.id.toubiaohui3);
							break;
						case 2:
							checkExtraPrizeType(R.id.daoqihui3);
							break;
						default:
							break;
						}

						if (saveOneDTO.is360Year != null) {
							if (saveOneDTO.is360Year == 1) {
								isSamllYearCheck.setChecked(true);
							} else {
								isSamllYearCheck.setChecked(false);
							}
						}

						if (saveOneDTO.limitType == 6) {
							isThirTyDayCheck.setVisibility(View.VISIBLE);
							if (saveOneDTO.is30Month != null) {
								if (saveOneDTO.is30Month == 1) {
									isThirTyDayCheck.setChecked(true);
								} else {
									isThirTyDayCheck.setChecked(false);
								}
							}
						} else {
							isThirTyDayCheck.setVisibility(View.INVISIBLE);
						}

						placeTextView.setText(saveOneDTO.place);
						// When Tools.isTwoZeroAfterPoint holds, the amount is shown through the
						// application's shared formatter; otherwise as plain double text.
						if (Tools.isTwoZeroAfterPoint(saveOneDTO.invest_value)) {
							outValueEd.setText(YuMiTouShouApplication
									.getMyformat2().format(
											saveOneDTO.invest_value));
						} else {
							outValueEd.setText(saveOneDTO.invest_value + "");
						}

						// new_rate is preferred when positive, falling back to year_rate, with two
						// decimals: 8.5 shows as "8.50".
						if (saveOneDTO.new_rate > 0) {
							yearRateEd.setText(String.format("%1$.2f",
									(float) saveOneDTO.new_rate));
						} else {
							yearRateEd.setText(String.format("%1$.2f",
									(float) saveOneDTO.year_rate));
						}

						deadLine.setText(saveOneDTO.limit + "");

						startTimeTv.setText(saveOneDTO.start_time);
						if (!TextUtils.isEmpty(saveOneDTO.saveTime)) {
							touziTimeTv.setText(saveOneDTO.saveTime);
							touziTimeHintTv.setVisibility(View.GONE);
						}

						// The fee is loaded into the hint, not the text, so getManagePay still
						// returns it while touching the field clears it for new input.
						stateManaPay.setHint(String.format("%1$.2f",
								(float) saveOneDTO.mana_pay)
								+ "");

						xutoujiangli_ed.setText(String.format("%1$.2f",
								(float) saveOneDTO.re_bid_prize)
								+ "");

						toubiaojiangli_ed.setText(String.format("%1$.2f",
								(float) saveOneDTO.bid_prize)
								+ "");

						extPrize.setText(String.format("%1$.2f",
								(float) saveOneDTO.extr_prize)
								+ "");

						reMarkEd.setText(saveOneDTO.re_mark);

						// Turns the stored code back into the list text, and code 103 also shows
						// the fixed day input.
						SetContentByNumber.setBackType(saveOneDTO.back_type,
								backSelectButton, false);
						// 固定还款日方式显示固定还款日
						if (saveOneDTO.back_type == 103) {
							setGuDingShow(true);
						}

						// 添加最后还款日
						if (!TextUtils.isEmpty(saveOneDTO.lastHkDay)) {
							lastHkTv.setText(saveOneDTO.lastHkDay);
						}

						// 添加固定还款日
						if (!TextUtils.isEmpty(saveOneDTO.guDingHKDay)) {
							gdhkDayEdit.setText(saveOneDTO.guDingHKDay);
						}

					}
				});

	}

	/**
	 * Prefills the form from the chosen template. The unit radio is set before the term and back
	 * type, because checkLimitType's listener clears both.
	 */
	private void useModel() {
		if (useModelDTO != null) {

			switch (useModelDTO.new_rate_type) {
			case 7:
				checkRateType(R.id.radioYearRate);
				break;

			case 8:
				checkRateType(R.id.radioDayRate);
				break;
			default:
				break;
			}

			switch (useModelDTO.limitType) {
			case 5:
				checkLimitType(R.id.radioDay);
				break;

			case 6:
				checkLimitType(R.id.radioMonth);
				break;
			default:
				break;
			}

			// Unlike edit loading, both flags are always set here from the template's values.
			if (useModelDTO.is360Year == 1) {
				isSamllYearCheck.setChecked(true);
			} else {
				isSamllYearCheck.setChecked(false);
			}

			if (useModelDTO.is30Month == 1) {
				isThirTyDayCheck.setChecked(true);
			} else {
				isThirTyDayCheck.setChecked(false);
			}

			SetContentByNumber.setBackType(useModelDTO.back_type, backSelectButton, false);
			deadLine.setText(useModelDTO.limit + "");
			placeTextView.setText(useModelDTO.place);
			yearRateEd.setText(useModelDTO.new_rate + "");
			stateManaPay.setText(useModelDTO.mana_pay + "");

			// The fixed day and last date are filled only for fixed-day templates (103), and only
			// when they are non-empty.
			if (useModelDTO.back_type == 103) {
				setGuDingShow(true);
				if (!TextUtils.isEmpty(useModelDTO.guDingHKDay)) {
					gdhkDayEdit.setText(useModelDTO.guDingHKDay);
				}
				if (!TextUtils.isEmpty(useModelDTO.lastHkDay)) {
					lastHkTv.setText(useModelDTO.lastHkDay);
				}
			}

		}
	}

	// 触摸管理费时清空提示值
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Clears the hint loaded in edit mode; returning false lets the EditText still handle the
		// touch for focus and cursor.
		stateManaPay.setHint("");
		return false;
	}

	/**
	 * Reads the record's guid back from saveonedto by id, copies the record into a SaveOneCongDTO
	 * with BeansUtil.saveOneProCopy and inserts it. If no row is found, nothing is inserted.
	 */
	private void addDTO2SaveOneCong(SaveOneDTO simpleData) {
		SaveOneCongDTO saveOneCongDTO = new SaveOneCongDTO();
		String saveGuIdSql = "SELECT  guid from saveonedto WHERE id = '"
				+ simpleData.id + "'";
		GenericRawResults sumByCloum = QueryBySqlUtil.getSumByCloum(
				saveGuIdSql, this, SaveOneDTO.class);
		try {
			List<String[]> guList = sumByCloum.getResults();
			if (guList != null && guList.size() > 0) {
				String guId = guList.get(0)[0];
				simpleData.guid = guId;
				saveOneCongDTO = BeansUtil.saveOneProCopy(saveOneCongDTO,
						simpleData);
				SqliteOpretionTool.inserData(this, saveOneCongDTO,
						SaveOneCongDTO.class, new DataOprCallback(this) {

							@Override
							public void insertSuccess(String result) {
								Log.e("", "记一笔从表插入新值成功");
							}

						});
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the mirror table in step after an edit: it updates the existing mirror row or creates
	 * one when none exists.
	 */
	private void saveOneCongUpDate(SaveOneDTO simpleData) {
		// 判断是否存在
		if (new QueryBySqlUtil().isExsitSaveDTOInCong(simpleData,
				SaveOneActivity.this)) {
			Log.e("", "存在");
			upDateSaveOneCong(simpleData);
		} else {
			Log.e("", "不存在");
			addDTO2SaveOneCong(simpleData);
		}
	}

	/**
	 * Same guid lookup as addDTO2SaveOneCong, but it updates the mirror row keyed by guid. If the
	 * row is not found, guid stays empty and the update uses that empty key.
	 */
	private void upDateSaveOneCong(SaveOneDTO simpleData) {
		SaveOneCongDTO saveOneCongDTO = new SaveOneCongDTO();
		String saveGuIdSql = "SELECT  guid from saveonedto WHERE id = '"
				+ simpleData.id + "'";
		GenericRawResults<String[]> genericRawResult = QueryBySqlUtil
				.getSumByCloum(saveGuIdSql, this, SaveOneDTO.class);
		String guId = "";
		try {
			List<String[]> guList = genericRawResult.getResults();
			if (guList != null && guList.size() > 0) {
				guId = guList.get(0)[0];
			}

			simpleData.guid = guId;
			saveOneCongDTO = BeansUtil.saveOneProCopy(saveOneCongDTO,
					simpleData);
			SqliteOpretionTool.updateSaveOneCongById(this, "guid", simpleData.guid, saveOneCongDTO,
					new DataOprCallback(this) {
						@Override
						public void finish() {
							Log.e("", "更新记一笔从表成功");
						}
					});

		} catch (SQLException e) {
			e.printStackTrace();
		}

	}
}
