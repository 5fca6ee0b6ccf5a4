/*
 * Shows a pie chart that splits the total passed in the extra "zonge" into up to three parts:
 * benjin, lixi and jiangli. onCreate reads the extras into fields and loads a font. initViews then
 * finds the views and sets up the chart. tianchongshuju fills the labels and builds the matching
 * colors and dblist lists, which setdataForPie turns into chart entries. The font and the chart
 * must be ready before tianchongshuju runs.
 */
package com.pelmebex.yumitoushou.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.pelmebex.yumitoushou.activity.R;
import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;
import com.pelmebex.yumitoushou.utils.ColorFormat;
import com.pelmebex.yumitoushou.view.AutoAjustSizeTextView;
import com.umeng.common.message.Log;

import java.util.ArrayList;
import java.util.List;

public class New_BingXingActivity extends Activity implements View.OnClickListener {
	private LinearLayout ll_back;
	private TextView tv_1, tv_2, tv_3,tv_nodata;
	private AutoAjustSizeTextView tv_daishouzonge;
	private TextView tv_daishouzongeandqishu;

	private PieChart mChart;
	private String title;
	List<String[]> numlistp2_1 = new ArrayList<String[]>();
	private Typeface mTf;
	/**
	 * colors and dblist grow together, one pair per positive part, so slice i always gets
	 * colors.get(i).
	 */
	ArrayList<Integer> colors = new ArrayList<Integer>();
	List<Double> dblist = new ArrayList<Double>();
	private double zonge;
	private double benjin;
	private double lixi;
	private double jiangli;
	private String qishu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bingxing);
		title = getIntent().getStringExtra("title");
		// A missing extra defaults to 0, which tianchongshuju treats as having no data to chart.
		zonge = getIntent().getDoubleExtra("zonge", 0);
		benjin = getIntent().getDoubleExtra("benjin", 0);
		lixi = getIntent().getDoubleExtra("lixi", 0);
		jiangli = getIntent().getDoubleExtra("jiangli", 0);
		qishu=getIntent().getStringExtra("shuliang");
		// Loaded before initViews, because initViews passes mTf to the chart's center text.
		mTf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
		
		initViews();
		tianchongshuju();
	}

	private void initViews() {
		tv_nodata=(TextView) findViewById(R.id.tv_nodata);
		ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		tv_1 = (TextView) findViewById(R.id.tv_1);
		tv_2 = (TextView) findViewById(R.id.tv_2);
		tv_3 = (TextView) findViewById(R.id.tv_3);
		tv_daishouzonge = (AutoAjustSizeTextView) findViewById(R.id.tv_daishouzonge);
		tv_daishouzongeandqishu=(TextView) findViewById(R.id.tv_daishouzongeandqishu);
		mChart = (PieChart) findViewById(R.id.chart);
		// 设置饼状图
		mChart.setCenterTextSize(15);
		mChart.setDescription("");
		mChart.setDragDecelerationFrictionCoef(1.f);
		mChart.setCenterTextTypeface(mTf);
		mChart.setDrawHoleEnabled(true);
		// Both radii are percentages of the pie radius. The transparent circle at 61 reaches three
		// points past the 58 hole, which leaves a thin translucent band around it.
		mChart.setHoleRadius(58f);
		mChart.setTransparentCircleRadius(61f);
		mChart.setRotationAngle(0);
		mChart.setRotationEnabled(true);
		mChart.getLegend().setPosition(null);
		
		
	}

	private void tianchongshuju() {
		// A zero or negative total shows the no-data view and skips setdataForPie, so the division
		// by zonge there never sees zero.
		if(zonge<=0)
		{
			tv_nodata.setVisibility(View.VISIBLE);
			mChart.setVisibility(View.GONE);
		}else{
			tv_nodata.setVisibility(View.GONE);
			mChart.setVisibility(View.VISIBLE);
				// Only positive parts become slices, but each part keeps its fixed palette slot.
				// For example, benjin 0, lixi 50 and jiangli 10 give dblist [50, 10] and colors
				// [PieColors1[1], PieColors1[2]].
				if (benjin > 0) {
					colors.add(ColorFormat.PieColors1[0]);
					dblist.add(benjin);
				}
				if (lixi > 0) {
					colors.add(ColorFormat.PieColors1[1]);
					dblist.add(lixi);
				}
				if (jiangli > 0) {
					colors.add(ColorFormat.PieColors1[2]);
					dblist.add(jiangli);
				}

			
				tv_daishouzongeandqishu.setText(title + "总额(元) "+qishu+"期");
				tv_daishouzonge.setText(YuMiTouShouApplication.getMyformat().format(zonge));
				// All three labels are filled even when a part is zero and has no slice.
				tv_1.setText(title + "本金: " + YuMiTouShouApplication.getMyformat().format(benjin));
				tv_2.setText(title + "利息: "+ YuMiTouShouApplication.getMyformat().format(lixi));
				tv_3.setText(title + "奖励: "+ YuMiTouShouApplication.getMyformat().format(jiangli));
				
	        Log.e("dblist",dblist.size()+"");
	        setdataForPie();
		}
	}

	private void setdataForPie() {
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();
		float tempres;
		for (int i = 0; i < dblist.size(); i++) {

			// Each slice is a share of zonge, not of the sum of the parts. For example, with zonge
			// 1000 and parts 800, 150 and 50, the slices are 80, 15 and 5.
			tempres=(float) (dblist.get(i)/zonge)*100;
			yVals1.add(new Entry(tempres, (int) i));
			// Each entry gets one empty x label, so the slices are drawn without names and the
			// label count matches the entries.
			xVals.add("");
		}
		PieDataSet dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(3f);
		dataSet.setSelectionShift(5f);
		dataSet.setColors(colors);

		// 添加数据
		PieData data = new PieData(xVals, dataSet);
		// PercentFormatter adds the percent sign to values that are already scaled to 0–100 above.
		data.setValueFormatter(new PercentFormatter());
		data.setDrawValues(true);
		data.setValueTextColor(Color.WHITE);
		data.setValueTextSize(10f);
		mChart.setData(data);

		// undo all highlights
		mChart.highlightValues(null);

		// 刷新图表
		mChart.invalidate();
	}

	@Override
	public void onClick(View v) {
		// Only the back row is handled, and it closes the screen.
		switch (v.getId()) {
		case R.id.ll_back:
			finish();
			break;
		default:
			break;
		}
	}

}
