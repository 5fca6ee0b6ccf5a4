/*
 * A form that records one fund-flow entry in the local SQLite store. Two toggle buttons set
 * savetype: 0 after tv_chongzhi, 1 after tv_tixian. The date row opens a DatePickerDialog, and
 * onDateSet writes the chosen date into tv_time. The confirm button runs saveData, which parses
 * et_jine and inserts a FundFlowDTO built from savetype, the amount, the "plat" extra and the
 * tv_time text. tv_time is the only place the chosen date is kept; saveData reads it back.
 */
package com.pelmebex.yumitoushou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.entity.FundFlowDTO;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.utils.ToastUtil;
import com.pelmebex.yumitoushou.view.datatimepick.data.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class New_ChongZhiTixianActivity extends FragmentActivity implements
		View.OnClickListener, DatePickerDialog.OnDateSetListener {
	private LinearLayout ll_back;
	private TextView tv_chongzhi, tv_tixian; // 充值提现
	private TextView tv_time, tv_queding;
	private EditText et_jine;
	private RelativeLayout re_time;
	private Calendar calendar;
	public static final String DATEPICKER_TAG = "datepicker";

	private DatePickerDialog datePickerDialog;

	/**
	 * Starts at 0, the same value a tv_chongzhi tap sets, and changes only in onClick.
	 */
	private int savetype = 0;
	private String plat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zichan_chongzhitianxian);
		calendar = Calendar.getInstance();
		// Created once with today as the first selection, so reopening it does not reset to today
		// after a pick.
		datePickerDialog = DatePickerDialog.newInstance(this,
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), true);
		plat = getIntent().getStringExtra("plat");
		initView();
	}

	private void initView() {
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		tv_chongzhi = (TextView) findViewById(R.id.tv_chongzhi);
		tv_chongzhi.setOnClickListener(this);
		tv_tixian = (TextView) findViewById(R.id.tv_tixian);
		tv_tixian.setOnClickListener(this);
		tv_time = (TextView) findViewById(R.id.tv_time);
		// Preset to today, so saving without picking a date records the current day.
		tv_time.setText(getNowTime());
		re_time = (RelativeLayout) findViewById(R.id.re_time);
		re_time.setOnClickListener(this);
		et_jine = (EditText) findViewById(R.id.et_jine);
		tv_queding = (TextView) findViewById(R.id.tv_queding);
		tv_queding.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		case R.id.tv_chongzhi:
			chongzhiClick();
			// The button style and savetype are updated in the same click, so the highlighted
			// button matches the type that will be saved.
			savetype = 0;
			break;
		case R.id.tv_tixian:
			tixianClick();
			savetype = 1;
			break;
		case R.id.re_time:
			// The year range is applied again before each show.
			datePickerDialog.setYearRange(1985, 2028);
			datePickerDialog.show(getSupportFragmentManager(), DATEPICKER_TAG);
			break;
		case R.id.tv_queding:
			saveData();
			// The keyboard is hidden after every confirm tap, whether or not the save passed
			// validation.
			hideSoftInputView();
			break;
		default:
			break;
		}
	}

	private void saveData() {
		String time = tv_time.getText().toString();
		// Empty input and unparseable input show the same message and save nothing. Any text that
		// Double.parseDouble accepts is stored, including surrounding spaces or a leading minus
		// sign.
		if (TextUtils.isEmpty(et_jine.getEditableText().toString())) {
			ToastUtil.showMessage(getBaseContext(), "请输入金额!", false);
		} else {
			double money;
			try {
				money = Double.parseDouble(et_jine.getEditableText()
						.toString());
			} catch (NumberFormatException e) {
				ToastUtil.showMessage(getBaseContext(), "请输入金额!", false);
				return;
			}
			FundFlowDTO dto = new FundFlowDTO();
			dto.setType(savetype);
			dto.setMoney(money);
			dto.setPlatform(plat);
			// The stored date is whatever tv_time shows: today's date or the last picked date.
			dto.setCreatetime(time);
			SqliteOpretionTool.inserData2(getBaseContext(), dto,
					FundFlowDTO.class);
			ToastUtil.showMessage(getBaseContext(), "数据添加成功", false);
			// Only the amount is cleared. savetype and the date stay, so the next entry reuses
			// them.
			et_jine.setText("");
		}

	}

	private void chongzhiClick() {
		tv_chongzhi.setTextColor(getResources().getColor(R.color.white));
		tv_tixian.setTextColor(getResources().getColor(R.color.black));
		tv_chongzhi
				.setBackgroundResource(R.drawable.chongzhitixian_left_click);
		tv_tixian
				.setBackgroundResource(R.drawable.chongzhitixian_right_normal);
	}

	private void tixianClick() {
		tv_tixian.setTextColor(getResources().getColor(R.color.white));
		tv_chongzhi.setTextColor(getResources().getColor(R.color.black));
		tv_chongzhi
				.setBackgroundResource(R.drawable.chongzhitixian_left_normal);
		tv_tixian
				.setBackgroundResource(R.drawable.chongzhitixian_right_click);
	}

	/**
	 * Uses the same yyyy-MM-dd shape that onDateSet builds, so saved dates have one format
	 * whichever way they were set.
	 */
	@SuppressLint("SimpleDateFormat")
	public String getNowTime() {
		// 获取当前系统时间
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());
		return formatter.format(curDate);

	}

	@Override
	public void onDateSet(DatePickerDialog datePickerDialog, int year,
			int month, int day) {
		String finalData = null;
		// The month arrives zero-based, matching the Calendar.MONTH value given to the dialog.
		// Month index 0 becomes "01" and day 5 becomes "05".
		int finalmonth = month + 1;
		String monthStr = "";
		if (finalmonth < 10) {
			monthStr = "0" + finalmonth;
		} else {
			monthStr = finalmonth + "";
		}
		String dayStr = "";
		if (day < 10) {
			dayStr = "0" + day;
		} else {
			dayStr = day + "";
		}
		finalData = year + "-" + monthStr + "-" + dayStr;

		tv_time.setText(finalData);
	}
	
	/**
	 * 隐藏虚拟键盘
	 */
	public void hideSoftInputView() {
		InputMethodManager manager = ((InputMethodManager) this
				.getSystemService(Activity.INPUT_METHOD_SERVICE));
		// Nothing is done when the window's soft input state is hidden, or when no view has focus
		// to supply a window token.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

}
