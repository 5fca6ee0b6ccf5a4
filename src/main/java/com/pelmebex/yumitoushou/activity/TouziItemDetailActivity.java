/*
 * Shows one saved investment record passed in the intent as a SaveOneDTO: its amounts, rate, term,
 * prizes, fee and repayment method, with a list of repayment periods underneath. onCreate binds
 * the views and fills the summary from the intent object. Each onResume reloads the period rows
 * from SQLite by the record's id and hands them to the main-thread handler, which rebuilds the
 * list through addViews. The edit button opens SaveOneActivity for a result; when it returns, the
 * record is queried again by id and the summary is redrawn.
 */
package com.pelmebex.yumitoushou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.entity.CalAccuralDTO;
import com.pelmebex.yumitoushou.entity.SaveOneDTO;
import com.pelmebex.yumitoushou.locationopration.DataOprCallback;
import com.pelmebex.yumitoushou.locationopration.SqliteOpretionTool;
import com.pelmebex.yumitoushou.utils.Tools;
import com.pelmebex.yumitoushou.view.LoadingDialog3;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TouziItemDetailActivity extends Activity implements
		View.OnClickListener {

	private SaveOneDTO saveonedto;
	private TextView pingtainame;
	private TextView touzijine;
	private TextView nianhualilv;
	private TextView qixiriqi;
	private TextView touziqixian;
	private TextView toubiaojiangli;
	private TextView xutoujiangli;
	private TextView xianxiajiangli;
	private TextView ewaijiangjin;
	private TextView pingtaifeilv;
	private TextView pingtaiguanlifei;
	private TextView lixis;
	private TextView shouyi;
	private TextView huankuanfangshi;
	private TextView beizhu;
	private ImageView iv_head;
	private TextView zongshouyi;
	// 返回
	private LinearLayout ll_back;
	private LinearLayout ll_bianji;
	private boolean fromPlaceActivity;
	private LoadingDialog3 dialog_loading;// 加载框
	private LinearLayout ll_itemdetail_view;// 详情布局
	/**
	 * Period rows for the list. Cleared on each resume, then replaced wholesale by the list the
	 * database callback returns, not appended to.
	 */
	private List<CalAccuralDTO> calaccuraldtos = new ArrayList<>()  ;
	private TextView touzishijianTv;
	TextView rateName;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		// Message 10001 clears the container before adding rows, so repeated resumes or edits do
		// not stack duplicate period rows. The loading dialog is dismissed only after all rows are
		// added.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 10001:
				ll_itemdetail_view.removeAllViews();
				for (CalAccuralDTO calaccuraldto : calaccuraldtos) {
					addViews(calaccuraldto);
				}
				disMissDialog();
				break;

			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_touzidetail);
		saveonedto = (SaveOneDTO) getIntent().getSerializableExtra("saveonedto");
		// When true, leaving this screen by back or the back button also starts PlaceListsActivity
		// for the record's place.
		fromPlaceActivity = getIntent().getBooleanExtra("isFromPlaceActivity", false);
		initview();
		initdata();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);
		if (calaccuraldtos.size() > 0) {
			calaccuraldtos.clear();
		}

		showDialog();
		// Matches rows whose save_dto_id equals the record id, passed as a string. The spinner is
		// shown first and is closed from whichever callback sees the outcome.
		SqliteOpretionTool.queryByWhere(YuMiTouShouApplication.getInstance().applicationContext,
				"save_dto_id", saveonedto.id + "", CalAccuralDTO.class,
				new DataOprCallback(this) {
					@Override
					public void searchSuccess(List cur) {
						// The raw List from the callback is taken unchecked as CalAccuralDTO rows.
						// Only a non-empty result goes through the handler; an empty one just
						// closes the dialog.
						calaccuraldtos = cur;
						if (calaccuraldtos.size() > 0) {
							handler.sendEmptyMessage(10001);
						} else {
							disMissDialog();
						}

					}

					@Override
					public void finish() {
						// Covers the no-rows case again; disMissDialog checks isShowing, so a
						// second dismiss is harmless.
						super.finish();
						if (calaccuraldtos.size() <= 0) {
							disMissDialog();
						}

					}
				});
	}

	private void initview() {
		dialog_loading = new LoadingDialog3(
				TouziItemDetailActivity.this);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		ll_bianji = (LinearLayout) findViewById(R.id.ll_bianji);
		ll_bianji.setOnClickListener(this);

		pingtainame = (TextView) findViewById(R.id.pingtainame);
		touzijine = (TextView) findViewById(R.id.touzijine);
		nianhualilv = (TextView) findViewById(R.id.nianhualilv);
		qixiriqi = (TextView) findViewById(R.id.qixiriqi);
		touziqixian = (TextView) findViewById(R.id.touziqixian);
		toubiaojiangli = (TextView) findViewById(R.id.toubiaojiangli);
		xutoujiangli = (TextView) findViewById(R.id.xutoujiangli);
		xianxiajiangli = (TextView) findViewById(R.id.xianxiajiangli);
		ewaijiangjin = (TextView) findViewById(R.id.ewaijiangjin);
		pingtaifeilv = (TextView) findViewById(R.id.pingtaifeilv);
		pingtaiguanlifei = (TextView) findViewById(R.id.pingtaiguanlifei);
		lixis = (TextView) findViewById(R.id.lixis);
		shouyi = (TextView) findViewById(R.id.shouyi);
		huankuanfangshi = (TextView) findViewById(R.id.huankuanfangshi);
		beizhu = (TextView) findViewById(R.id.beizhu);
		iv_head = (ImageView) findViewById(R.id.iv_head);
		zongshouyi = (TextView) findViewById(R.id.zongshouyi);
		ll_itemdetail_view = (LinearLayout) findViewById(R.id.ll_itemdetail_view);
		touzishijianTv = (TextView) findViewById(R.id.touzishijianTv);
		rateName = (TextView) findViewById(R.id.rate_tip);
	}

	private void initdata() {
		pingtainame.setText(saveonedto.place);
		String value = saveonedto.imagepath;
		if (value != null) {
			int resImgId = getResources().getIdentifier(value, "drawable",
					"com.pelmebex.yumitoushou.activity");
			String path = "drawable://" + resImgId;
			ImageLoader.getInstance().displayImage(path, iv_head,
					YuMiTouShouApplication.getInstance().options);
		} else {
			ImageLoader.getInstance()
					.displayImage("1111", iv_head,
							YuMiTouShouApplication.getInstance().options);
		}

		touzijine.setText("" + YuMiTouShouApplication.getMyformat().format(saveonedto.invest_value)
				+ "元");
		// Types 7 and 1 are labelled annual and 8 and 0 daily; both show new_rate with two
		// decimals. Any other type leaves the label and rate text as they were. With no type set,
		// the older year_rate field is shown as annual.
		if (saveonedto.new_rate_type != null) {
			if (saveonedto.new_rate_type == 7 || saveonedto.new_rate_type == 1) {
				rateName.setText("投资利率(年化):");
				nianhualilv.setText(String.format("%1$.2f", saveonedto.new_rate) + "%");
			} else if (saveonedto.new_rate_type == 8 || saveonedto.new_rate_type == 0) {
				rateName.setText("投资利率(日化):");
				nianhualilv.setText(String.format("%1$.2f", saveonedto.new_rate) + "%");
			}
		} else {
			rateName.setText("投资利率(年化):");
			nianhualilv.setText(String.format("%1$.2f", saveonedto.year_rate) + "%");
		}
		qixiriqi.setText(saveonedto.start_time);
		touzishijianTv.setText(saveonedto.saveTime);
		// Totals come from the record's own calAccuralDTOs, not the rows reloaded in onResume. For
		// example, accural 100 and 50 with real_get 90 and 45 give 150 interest and 135 net. That
		// yields a management fee of "-15.00元".
		double numoflixi = 0;
		double numofshouyi = 0;
		Collection<CalAccuralDTO> calcol = saveonedto.calAccuralDTOs;

		for (Iterator<CalAccuralDTO> it = calcol.iterator(); it.hasNext();) {
			CalAccuralDTO cald = it.next();
			numoflixi = numoflixi + cald.accural;
			numofshouyi = numofshouyi + cald.real_get;
		}

		// Type 5 is days and 6 is months; is30Month equal to 1 replaces the month text with the
		// 30-day-month wording. Other types leave the term field unchanged.
		if (saveonedto.limitType == 5) {
			touziqixian.setText(saveonedto.limit + "天");
		} else if (saveonedto.limitType == 6) {
			touziqixian.setText(saveonedto.limit + "个月");
			if(saveonedto.is30Month!=null&&saveonedto.is30Month==1){
				touziqixian.setText(saveonedto.limit + "个月(月30天)");
			}
		}
		toubiaojiangli.setText(String.format("%1$.2f",
				saveonedto.bid_prize)+ "元");
		xutoujiangli.setText(String.format("%1$.2f",
				saveonedto.re_bid_prize) + "元");
		xianxiajiangli.setText(String.format("%1$.2f",
				saveonedto.off_line_prize) + "元");
		ewaijiangjin.setText(String.format("%1$.2f",
				saveonedto.extr_prize) + "元");
		String feilvstr;
		String feilv;
		// Zero is shown as "(0)" without a percent sign; any other value is shown as the value
		// followed by "%", in parentheses.
		if (saveonedto.mana_pay == 0) {
			feilvstr = "0";
		} else {
			feilvstr = (saveonedto.mana_pay) + "%";
		}
		feilv = "(" + feilvstr + ")";
		pingtaifeilv.setText(feilv);
		pingtaiguanlifei.setText("-"
				+ String.format("%1$.2f", (numoflixi - numofshouyi)) + "元");
		lixis.setText(String.format("%1$.2f", numoflixi) + "元");
		shouyi.setText(String.format("%1$.2f", numofshouyi) + "元");
		// The total adds the net interest to the four prize amounts. For example, 135 net plus
		// prizes of 10, 5, 0 and 0 shows "150.00元".
		zongshouyi.setText(String.format("%1$.2f",
				(numofshouyi + saveonedto.re_bid_prize + saveonedto.bid_prize
						+ saveonedto.off_line_prize + saveonedto.extr_prize))
				+ "元");
		// 还款方式
		switch (saveonedto.back_type) {
		// 到期还本息
		case 100:
			huankuanfangshi.setText("到期还本息");
			break;
		// 按月付息，到期还本
		case 101:
			huankuanfangshi.setText("按月付息，到期还本");
			break;
		// 等额本息
		case 102:
			huankuanfangshi.setText("等额本息");
			break;
		// 按日计息，按月付息，到期还本
		case 103:
			huankuanfangshi.setText("按日计息，按月付息，到期还本");
			break;
		// 标满付息，到期还本
		case 104:
			huankuanfangshi.setText("标满付息，到期还本");
			break;
		// 每月付息，按季等额本金
		case 105:
			huankuanfangshi.setText("每月付息，按季等额本金");
			break;
		// 按季付息，到期还本
		case 106:
			huankuanfangshi.setText("按季付息，到期还本");
			break;
		// 等额本金
		case 107:
			huankuanfangshi.setText("等额本金");
			break;
		// An unknown back_type leaves the repayment text from the layout or the previous fill.
		default:
			break;
		}
		beizhu.setText(saveonedto.re_mark);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {// 结果码
			switch (requestCode) {
			// Request code 1 is the one used when the edit screen is launched from onClick.
			case 1:

				// Falls back to 0 if the edit screen returned no id.
				int id = data.getIntExtra("id", 0);
				SqliteOpretionTool.queryByWhere(
						getApplicationContext(),
						"id", id + "",SaveOneDTO.class,
						new DataOprCallback(getApplicationContext()) {
							@Override
							public void searchSuccess(List cur) {
								List<SaveOneDTO> list = cur;
								// Takes the first matching row as the edited record and refreshes
								// only the summary. The period list is rebuilt by onResume, which
								// runs after this result on return.
								saveonedto = list.get(0);
								initdata();
							}
						});

				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this activity. The optional PlaceListsActivity
		// launch still happens because startActivity is called from the same callback.
		super.onBackPressed();
		if (fromPlaceActivity) {
			Intent in = new Intent(TouziItemDetailActivity.this,
					PlaceListsActivity.class);
			// The extra key is spelled "palacename"; the receiving screen must read the same key.
			in.putExtra("palacename", saveonedto.place);
			startActivity(in);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		// Taps that come too soon after the previous one are ignored, so a double tap cannot open
		// the edit screen twice.
		if (!Tools.isFastDoubleClick()) {
			switch (v.getId()) {
			case R.id.ll_back:
				if (fromPlaceActivity) {
					Intent in = new Intent(TouziItemDetailActivity.this,
							PlaceListsActivity.class);
					in.putExtra("palacename", saveonedto.place);
					startActivity(in);
				}
				finish();
				break;
			case R.id.ll_bianji:
				Intent intent = new Intent(TouziItemDetailActivity.this,
						SaveOneActivity.class);
				intent.putExtra("id", saveonedto.id);
				// The extra "activity" set to 1 tells SaveOneActivity to edit the record whose id
				// is passed, not create a new one.
				intent.putExtra("activity", 1);// 编辑标识
				startActivityForResult(intent, 1);// 1编辑标识
				break;

			default:
				break;
			}
		}
	}

	/**
	 * 展示加载框
	 */
	private void showDialog() {
		// The dialog is created in initview, which onCreate runs before the first onResume.
		if (dialog_loading != null) {
			dialog_loading.show();
		}
	}

	/**
	 * 取消加载框
	 */
	private void disMissDialog() {
		if (dialog_loading != null && dialog_loading.isShowing()) {
			dialog_loading.dismiss();
		}
	}
	
	/**
	 * Inflates one row per period with no parent and appends it to the detail container. Principal
	 * and real_get are shown, and their sum is the amount received: 1000 plus 8.5 shows "1008.50".
	 * State -1 is overdue (blue), 0 pending (yellow) and 1 returned (green, with the whole row
	 * tinted). Any other state leaves the status cell blank.
	 */
	public void addViews(CalAccuralDTO calaccuraldto){
		LinearLayout childView;
		childView = (LinearLayout) (getLayoutInflater().inflate(
				R.layout.layout_itemdetail_view, null));
		TextView tv_qishu = (TextView) childView
				.findViewById(R.id.tv_qishu);
		TextView tv_benjin = (TextView) childView
				.findViewById(R.id.tv_benjin);
		TextView tv_lixi = (TextView) childView.findViewById(R.id.tv_lixi);
		TextView tv_shide = (TextView) childView.findViewById(R.id.tv_shide);
		TextView tv_huankuanriqi = (TextView) childView
				.findViewById(R.id.tv_huankuanriqi);
		TextView tv_zhuangtai = (TextView) childView
				.findViewById(R.id.tv_zhuangtai);
		tv_qishu.setText(calaccuraldto.period + "");
		tv_benjin.setText(String.format("%1$.2f", calaccuraldto.princpal));
		tv_lixi.setText(String.format("%1$.2f", calaccuraldto.real_get));
		double shide = calaccuraldto.princpal + calaccuraldto.real_get;
		tv_shide.setText(String.format("%1$.2f", shide));
		tv_huankuanriqi.setText(calaccuraldto.back_date + "");
		switch (calaccuraldto.state) {
		case -1:
			tv_zhuangtai.setText("逾期");
			tv_zhuangtai
					.setBackgroundResource(R.drawable.rect_bg_blue);
			break;
		case 0:
			tv_zhuangtai.setText("待回");
			tv_zhuangtai
					.setBackgroundResource(R.drawable.rect_bg_yellow);
			break;
		case 1:
			tv_zhuangtai.setText("已回");
			tv_zhuangtai
					.setBackgroundResource(R.drawable.rect_bg_green);
			childView.setBackgroundColor(getResources().getColor(R.color.aqua1));
			break;
		default:
			break;
		}
		ll_itemdetail_view.addView(childView);
	}
}
