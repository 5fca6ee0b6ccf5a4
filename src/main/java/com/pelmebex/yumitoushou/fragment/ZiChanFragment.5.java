package com.pelmebex.yumitoushou.fragment;

import android.graphics.Color;
import android.view.View;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX3DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSX4DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageOneSXDTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX1DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX2DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX4DTO;
import com.pelmebex.yumitoushou.entity.ZiChanPageTwoSX5DTO;
import com.pelmebex.yumitoushou.view.DemoBase;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the asset pages. Page one is a bar chart fed from one of four lists, and page two is a pie
 * chart fed from one of four lists. Each setData method resets its own state and replaces the
 * chart data completely.
 */
public class ZiChanFragment extends DemoBase implements View.OnClickListener, OnChartValueSelectedListener {
	/* 第一页 */
	private List<ZiChanPageOneSXDTO> page1DtoList = new ArrayList<ZiChanPageOneSXDTO>();
	private List<ZiChanPageOneSX2DTO> page1Dto2List = new ArrayList<ZiChanPageOneSX2DTO>();
	private List<ZiChanPageOneSX3DTO> page1Dto3List = new ArrayList<ZiChanPageOneSX3DTO>();
	private List<ZiChanPageOneSX4DTO> page1Dto4List = new ArrayList<ZiChanPageOneSX4DTO>();

	/* 第二页 */
	private List<ZiChanPageTwoSX1DTO> page2touzijinelist = new ArrayList<ZiChanPageTwoSX1DTO>();
	private List<ZiChanPageTwoSX2DTO> page2jiaquannianhualist = new ArrayList<ZiChanPageTwoSX2DTO>();
	private List<ZiChanPageTwoSX4DTO> page2jinezhanbilist = new ArrayList<ZiChanPageTwoSX4DTO>();
	private List<ZiChanPageTwoSX5DTO> page2touziqixianlist = new ArrayList<ZiChanPageTwoSX5DTO>();

	/**
	 * Number of bars with a positive total in the last draw of each page-one mode.
	 */
	private int PageOneCount1 = 0;
	private int PageOneCount2 = 0;
	private int PageOneCount3 = 0;
	private int PageOneCount4 = 0;
	// 饼状图
	private PieChart chart2_pie;
	// 柱状图
	private BarChart barchart_pg1;
	// 饼状图
	ArrayList<Integer> colors = new ArrayList<Integer>();
	/**
	 * Maps each slice back to the source row or bucket it came from, because zero values are
	 * dropped before drawing.
	 */
	List<String[]> numlistp2_1 = new ArrayList<String[]>();
	List<Integer> numlistp2_2 = new ArrayList<Integer>();
	List<Integer> numlistp2_4 = new ArrayList<Integer>();
	List<Integer> numlistp2_5 = new ArrayList<Integer>();
	private List<Float> avgs_nianhualilv;
	private List<Float> avgs_jinezhanbi;
	private List<Float> avgs_touziqixian;

	private void setDataPage1(int count) {
		PageOneCount1 = 0;
		ArrayList<String> xVals = new ArrayList<String>();
		// count must not exceed page1DtoList.size(), or get throws IndexOutOfBoundsException.
		for (int i = 0; i < count; i++) {
			String t = page1DtoList.get(i).getT();
			String back_date = page1DtoList.get(i).getBack_date();
			// The label is the day of month, the third dash-separated field of t, or of back_date
			// when t is one character or shorter. Parsing as int drops a leading zero, so "07"
			// becomes "7". A null t throws NullPointerException.
			if (t.length() > 1) {
				xVals.add(Integer.parseInt(t.split("-")[2]) + "");
			} else {
				xVals.add(Integer.parseInt(back_date.split("-")[2]) + "");
			}
		}
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		for (int i = 0; i < count; i++) {
			float val = 0;
			// A null amount counts as 0. A non-numeric string throws NumberFormatException.
			float weiyuejin_fl = Float
					.parseFloat((page1DtoList.get(i).getWeiyuejin() != null ? page1DtoList
							.get(i).getWeiyuejin() : "0"));
			float zhuanrangjin_fl = Float
					.parseFloat((page1DtoList.get(i).getZhuanrangjin() != null ? page1DtoList
							.get(i).getZhuanrangjin() : "0"));
			float lixi_fl = Float
					.parseFloat((page1DtoList.get(i).getLixi() != null ? page1DtoList
							.get(i).getLixi() : "0"));
			float benjin_fl = Float
					.parseFloat((page1DtoList.get(i).getBenjin() != null ? page1DtoList
							.get(i).getBenjin() : "0"));
			float jl_fl = Float
					.parseFloat((page1DtoList.get(i).getJl() != null ? page1DtoList
							.get(i).getJl() : "0"));
			float jl2_fl = Float
					.parseFloat((page1DtoList.get(i).getJl2() != null ? page1DtoList
							.get(i).getJl2() : "0"));
			float jl3_fl = Float
					.parseFloat((page1DtoList.get(i).getJl3() != null ? page1DtoList
							.get(i).getJl3() : "0"));
			float jl4_fl = Float
					.parseFloat((page1DtoList.get(i).getJl4() != null ? page1DtoList
							.get(i).getJl4() : "0"));
			// The transfer amount is subtracted, not added, so a row whose transfers outweigh its
			// other amounts sums to zero or less. Such a row is still plotted but does not count
			// toward PageOneCount1.
			val = val + weiyuejin_fl - zhuanrangjin_fl + lixi_fl + benjin_fl
					+ jl_fl + jl2_fl + jl3_fl + jl4_fl;
			// Only bars with a positive sum are counted. The chart is shown when at least one such
			// bar exists, otherwise HaveData_page1(false) hides it.
			if (val > 0) {
				PageOneCount1++;
			}
			// Entry index i matches xVals index i, so each bar sits under its own date label.
			yVals1.add(new BarEntry(val, i));
		}
		if (PageOneCount1 > 0) {
			HaveData_page1(true);
			BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
			set1.setColor(Color.rgb(71, 198, 119));
			ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
			dataSets.add(set1);
			BarData data = new BarData(xVals, dataSets);
			data.setDrawValues(false);
			barchart_pg1.setData(data);
			barchart_pg1.invalidate();
		} else {
			HaveData_page1(false);
		}

	}

	private void setDataPage1_1(int count) {
		PageOneCount2 = 0;
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			String t = page1Dto2List.get(i).getT();
			String back_date = page1Dto2List.get(i).getP();
			// The label is the month, the second dash-separated field, followed by "月". The code
			// falls back to getP() and then to an empty label when both strings are one character
			// or shorter.
			if (t.length() > 1) {
				xVals.add(Integer.parseInt(t.split("-")[1]) + "月");
			} else if (back_date.length() > 1) {
				xVals.add(Integer.parseInt(back_date.split("-")[1]) + "月");
			} else {
				xVals.add("");
			}
		}
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		for (int i = 0; i < count; i++) {
			float val = 0;
			float weiyuejin_fl = Float
					.parseFloat((page1Dto2List.get(i).getWeiyuejin() != null ? page1Dto2List
							.get(i).getWeiyuejin() : "0"));
			float lixi_fl = Float
					.parseFloat((page1Dto2List.get(i).getLixi() != null ? page1Dto2List
							.get(i).getLixi() : "0"));
			float benjin_fl = Float
					.parseFloat((page1Dto2List.get(i).getBenjin() != null ? page1Dto2List
							.get(i).getBenjin() : "0"));
			float jl_fl = Float
					.parseFloat((page1Dto2List.get(i).getJl() != null ? page1Dto2List
							.get(i).getJl() : "0"));
			float jl2_fl = Float
					.parseFloat((page1Dto2List.get(i).getJl2() != null ? page1Dto2List
							.get(i).getJl2() : "0"));
			float jl3_fl = Float
					.parseFloat((page1Dto2List.get(i).getJl3() != null ? page1Dto2List
							.get(i).getJl3() : "0"));
			float jl4_fl = Float
					.parseFloat((page1Dto2List.get(i).getJl4() != null ? page1Dto2List
							.get(i).getJl4() : "0"));
			// There is no transfer-amount term here, unlike setDataPage1 and setDataPage1_3. The
			// bar is the plain sum of the remaining amounts.
			val = val + weiyuejin_fl + lixi_fl + benjin_fl + jl_fl + jl2_fl
					+ jl3_fl + jl4_fl;
			if (val > 0) {
				PageOneCount2++;
			}
			yVals1.add(new BarEntry(val, i));
		}
		if (PageOneCount2 > 0) {
			HaveData_page1(true);
			BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
			set1.setColor(Color.rgb(71, 198, 119));
			// setDataPage1 does not set this, so its bars use the library's default spacing.
			set1.setBarSpacePercent(35f);
			ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
			dataSets.add(set1);
			BarData data = new BarData(xVals, dataSets);
			data.setDrawValues(false);
			barchart_pg1.setData(data);
			barchart_pg1.invalidate();
		} else {
			HaveData_page1(false);
		}
	}

	private void setDataPage1_2(int count) {
		PageOneCount3 = 0;
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			String t = page1Dto3List.get(i).getT();
			String back_date = page1Dto3List.get(i).getBack_date();
			if (t.length() > 1) {
				xVals.add(Integer.parseInt(t.split("-")[2]) + "");
			} else {
				xVals.add(Integer.parseInt(back_date.split("-")[2]) + "");
			}
		}
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		for (int i = 0; i < count; i++) {
			float val = 0;
			float lixi_fl = Float
					.parseFloat((page1Dto3List.get(i).getLixi() != null ? page1Dto3List
							.get(i).getLixi() : "0"));
			float benjin_fl = Float
					.parseFloat((page1Dto3List.get(i).getBenjin() != null ? page1Dto3List
							.get(i).getBenjin() : "0"));
			float jl_fl = Float
					.parseFloat((page1Dto3List.get(i).getJl() != null ? page1Dto3List
							.get(i).getJl() : "0"));
			float jl2_fl = Float
					.parseFloat((page1Dto3List.get(i).getJl2() != null ? page1Dto3List
							.get(i).getJl2() : "0"));
			float jl3_fl = Float
					.parseFloat((page1Dto3List.get(i).getJl3() != null ? page1Dto3List
							.get(i).getJl3() : "0"));
			float jl4_fl = Float
					.parseFloat((page1Dto3List.get(i).getJl4() != null ? page1Dto3List
							.get(i).getJl4() : "0"));
			val = val + lixi_fl + benjin_fl + jl_fl + jl2_fl + jl3_fl + jl4_fl;
			if (val > 0) {
				PageOneCount3++;
			}
			yVals1.add(new BarEntry(val, i));
		}
		if (PageOneCount3 > 0) {
			HaveData_page1(true);
			BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
			set1.setColor(Color.rgb(71, 198, 119));
			set1.setBarSpacePercent(35f);
			ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
			dataSets.add(set1);
			BarData data = new BarData(xVals, dataSets);
			data.setDrawValues(false);
			barchart_pg1.setData(data);
			barchart_pg1.invalidate();
		} else {
			HaveData_page1(false);
		}
	}

	private void setDataPage1_3(int count) {
		PageOneCount4 = 0;
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			String t = page1Dto4List.get(i).getT();
			String back_date = page1Dto4List.get(i).getP();
			if (t.length() > 1) {
				xVals.add(Integer.parseInt(t.split("-")[1]) + "月");
			} else if (back_date.length() > 1) {
				xVals.add(Integer.parseInt(back_date.split("-")[1]) + "月");
			} else {
				xVals.add("");
			}
		}
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		for (int i = 0; i < count; i++) {
			float val = 0;
			float weiyuejin_fl = Float
					.parseFloat((page1Dto4List.get(i).getWeiyuejin() != null ? page1Dto4List
							.get(i).getWeiyuejin() : "0"));
			float zhuanrangjin_fl = Float
					.parseFloat((page1Dto4List.get(i).getZhuanrangjin() != null ? page1Dto4List
							.get(i).getZhuanrangjin()
							: "0"));
			float lixi_fl = Float
					.parseFloat((page1Dto4List.get(i).getLixi() != null ? page1Dto4List
							.get(i).getLixi() : "0"));
			float benjin_fl = Float
					.parseFloat((page1Dto4List.get(i).getBenjin() != null ? page1Dto4List
							.get(i).getBenjin() : "0"));
			float jl_fl = Float
					.parseFloat((page1Dto4List.get(i).getJl() != null ? page1Dto4List
							.get(i).getJl() : "0"));
			float jl2_fl = Float
					.parseFloat((page1Dto4List.get(i).getJl2() != null ? page1Dto4List
							.get(i).getJl2() : "0"));
			float jl3_fl = Float
					.parseFloat((page1Dto4List.get(i).getJl3() != null ? page1Dto4List
							.get(i).getJl3() : "0"));
			float jl4_fl = Float
					.parseFloat((page1Dto4List.get(i).getJl4() != null ? page1Dto4List
							.get(i).getJl4() : "0"));
			val = val + weiyuejin_fl - zhuanrangjin_fl + lixi_fl + benjin_fl
					+ jl_fl + jl2_fl + jl3_fl + jl4_fl ;
			if (val > 0) {
				PageOneCount4++;
			}
			yVals1.add(new BarEntry(val, i));
		}
		if (PageOneCount4 > 0) {
			HaveData_page1(true);
			BarDataSet set1 = new BarDataSet(yVals1, "DataSet");
			set1.setColor(Color.rgb(71, 198, 119));
			set1.setBarSpacePercent(35f);
			ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
			dataSets.add(set1);
			BarData data = new BarData(xVals, dataSets);
			data.setDrawValues(false);
			barchart_pg1.setData(data);
			barchart_pg1.invalidate();
		} else {
			HaveData_page1(false);
		}
	}

	private void setDataPage2_1_new() {
		// The center text is cleared before every redraw so nothing from the previous pie remains.
		chart2_pie.setCenterText("");
		if (page2touzijinelist.size() != 0) {
			HaveData_page2(true);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			float avg = 0.0f;
			numlistp2_1.clear();
			for (int i = 0; i < page2touzijinelist.size(); i++) {
				// This is the share of each row's month investment in its total investment, e.g.
				// 250 / 1000 gives 0.25. The division is in double, so a zero total gives Infinity
				// or NaN rather than an exception.
				avg = (float) (Double.parseDouble(page2touzijinelist.get(i)
						.getMonth_invest()) / Double
						.parseDouble(page2touzijinelist.get(i).getAll_invest()));
				// Zero shares are left out so the pie draws no empty slices. Each kept entry
				// stores its source row index next to its share, both as strings.
				if (avg != 0) {
					String[] str = { i + "", avg + "" };
					numlistp2_1.add(str);
				}
			}
			for (int j = 0; j < numlistp2_1.size(); j++) {
				// The entry's x index is the original row index from numlistp2_1, not the loop
				// counter j. Skipped rows therefore leave gaps in the indices.
				yVals1.add(new Entry(Float.parseFloat(numlistp2_1.get(j)[1]),
						Integer.parseInt(numlistp2_1.get(j)[0])));
				xVals.add("");
			}
			PieDataSet dataSet = new PieDataSet(yVals1, "投资总额");
			dataSet.setSliceSpace(3);
			dataSet.setSelectionShift(5);
			// All pies share one colour list, and colours are reused in order once the list runs
			// out.
			dataSet.setColors(colors);
			PieData data = new PieData(xVals, dataSet);
			// The percent formatter applies only if value drawing is turned on again, since values
			// are hidden on the next line.
			data.setValueFormatter(new PercentFormatter());
			data.setDrawValues(false);
			chart2_pie.setData(data);
			// Any selection is cleared because a highlighted index from the previous data set
			// could point at a different slice in the new one.
			chart2_pie.highlightValues(null);
			chart2_pie.invalidate();
		} else {
			HaveData_page2(false);
		}
	}

	private void setDataPage2_2_new() {
		chart2_pie.setCenterText("");
		if (page2jiaquannianhualist.size() != 0) {
			HaveData_page2(true);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			// A new list is created on every call, so earlier bucket shares are not kept.
			avgs_nianhualilv = new ArrayList<Float>();
			float avg0 = 0.0f;
			float avg1 = 0.0f;
			float avg2 = 0.0f;
			float avg3 = 0.0f;
			float avg4 = 0.0f;
			numlistp2_2.clear();
			// Only the first row of the list is read. Casting the divisor to double forces
			// floating-point division, e.g. 3 of 12 gives 0.25. Zero in getAll_bishu yields NaN or
			// Infinity, not an exception.
			avg0 = (float) (page2jiaquannianhualist.get(0).getLt5_bishu() / (double) page2jiaquannianhualist
					.get(0).getAll_bishu());
			avg1 = (float) (page2jiaquannianhualist.get(0).getB5t10_bishu() / (double) page2jiaquannianhualist
					.get(0).getAll_bishu());
			avg2 = (float) (page2jiaquannianhualist.get(0).getB10t15_bishu() / (double) page2jiaquannianhualist
					.get(0).getAll_bishu());
			avg3 = (float) (page2jiaquannianhualist.get(0).getB15t20_bishu() / (double) page2jiaquannianhualist
					.get(0).getAll_bishu());
			avg4 = (float) (page2jiaquannianhualist.get(0).getGt20_bishu() / (double) page2jiaquannianhualist
					.get(0).getAll_bishu());
			avgs_nianhualilv.add(avg0);
			avgs_nianhualilv.add(avg1);
			avgs_nianhualilv.add(avg2);
			avgs_nianhualilv.add(avg3);
			avgs_nianhualilv.add(avg4);
			// Buckets whose share is exactly zero are dropped. numlistp2_2 then maps each slice
			// position j back to its bucket index 0 to 4.
			for (int i = 0; i < 5; i++) {
				if (avgs_nianhualilv.get(i) != 0.0f) {
					numlistp2_2.add(i);
				}
			}
			for (int j = 0; j < numlistp2_2.size(); j++) {
				// Slices are numbered contiguously by j, so slice j shows bucket
				// numlistp2_2.get(j).
				yVals1.add(new Entry(
						avgs_nianhualilv.get(numlistp2_2.get(j)).floatValue(),
						j));
				xVals.add("");
			}

			PieDataSet dataSet = new PieDataSet(yVals1, "年化利率");
			dataSet.setSliceSpace(3);
			dataSet.setSelectionShift(5);
			dataSet.setColors(colors);
			PieData data = new PieData(xVals, dataSet);
			data.setDrawValues(false);
			chart2_pie.setData(data);
			chart2_pie.invalidate();
		} else {
			HaveData_page2(false);
		}
	}

	private void setDataPage2_1() {
		chart2_pie.setCenterText("");
		if (page2jinezhanbilist.size() != 0) {
			HaveData_page2(true);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			avgs_jinezhanbi = new ArrayList<Float>();
			float avg0 = 0.0f;
			float avg1 = 0.0f;
			float avg2 = 0.0f;
			float avg3 = 0.0f;
			float avg4 = 0.0f;
			numlistp2_4.clear();
			avg0 = (float) (page2jinezhanbilist.get(0).getLt1w_bishu() / (double) page2jinezhanbilist
					.get(0).getAll_bishu());
			avg1 = (float) (page2jinezhanbilist.get(0).getB1wt5w_bishu() / (double) page2jinezhanbilist
					.get(0).getAll_bishu());
			avg2 = (float) (page2jinezhanbilist.get(0).getB5wt10w_bishu() / (double) page2jinezhanbilist
					.get(0).getAll_bishu());
			avg3 = (float) (page2jinezhanbilist.get(0).getB10wt20w_bishu() / (double) page2jinezhanbilist
					.get(0).getAll_bishu());
			avg4 = (float) (page2jinezhanbilist.get(0).getGt20w_bishu() / (double) page2jinezhanbilist
					.get(0).getAll_bishu());
			avgs_jinezhanbi.add(avg0);
			avgs_jinezhanbi.add(avg1);
			avgs_jinezhanbi.add(avg2);
			avgs_jinezhanbi.add(avg3);
			avgs_jinezhanbi.add(avg4);
			// The same filtering as the annual-rate pie is used, and numlistp2_4 records which of
			// the five amount buckets each slice came from.
			for (int i = 0; i < 5; i++) {
				if (avgs_jinezhanbi.get(i) != 0) {
					numlistp2_4.add(i);
				}
			}

			for (int j = 0; j < numlistp2_4.size(); j++) {
				yVals1.add(new Entry(avgs_jinezhanbi.get(numlistp2_4.get(j))
						.floatValue(), j));
				xVals.add("");
			}
			PieDataSet dataSet = new PieDataSet(yVals1, "金额占比");
			dataSet.setSliceSpace(3f);
			dataSet.setSelectionShift(5f);
			dataSet.setColors(colors);
			PieData data = new PieData(xVals, dataSet);
			data.setDrawValues(false);
			chart2_pie.setData(data);
			chart2_pie.highlightValues(null);
			chart2_pie.invalidate();
		} else {
			HaveData_page2(false);
		}

	}

	private void setDataPage2_2(int count, float range, List<ZiChanPageTwoSX5DTO> page2touziqixianlist2,double allcount) {
		chart2_pie.setCenterText("");
		// The emptiness check is on the field list, not on the page2touziqixianlist2 parameter.
		if (page2touziqixianlist.size() != 0) {
			HaveData_page2(true);
			ArrayList<Entry> yVals1 = new ArrayList<Entry>();
			ArrayList<String> xVals = new ArrayList<String>();
			avgs_touziqixian = new ArrayList<Float>();
			float avg0 = 0.0f;
			float avg1 = 0.0f;
			float avg2 = 0.0f;
			float avg3 = 0.0f;
			float avg4 = 0.0f;
			// This reads rows 0 to 4 of the field list, so it needs at least five rows or get
			// throws IndexOutOfBoundsException. Each share is that row's count divided by
			// allcount.
			avg0 = (float) (Double.parseDouble(page2touziqixianlist
					.get(0).getAll_count()) / allcount);
			avg1 = (float) (Double.parseDouble(page2touziqixianlist
					.get(1).getAll_count()) / allcount);
			avg2 = (float) (Double.parseDouble(page2touziqixianlist
					.get(2).getAll_count()) / allcount);
			avg3 = (float) (Double.parseDouble(page2touziqixianlist
					.get(3).getAll_count()) / allcount);
			avg4 = (float) (Double.parseDouble(page2touziqixianlist
					.get(4).getAll_count()) / allcount);
			avgs_touziqixian.add(avg0);
			avgs_touziqixian.add(avg1);
			avgs_touziqixian.add(avg2);
			avgs_touziqixian.add(avg3);
			avgs_touziqixian.add(avg4);
			numlistp2_5.clear();
			for (int i = 0; i < avgs_touziqixian.size(); i++) {
				if (avgs_touziqixian.get(i) != 0.0f) {
					numlistp2_5.add(i);
				}
			}
			for (int j = 0; j < numlistp2_5.size(); j++) {
				yVals1.add(new Entry(avgs_touziqixian.get(numlistp2_5.get(j))
						.floatValue(), j));
				xVals.add("");
			}
			PieDataSet dataSet = new PieDataSet(yVals1, "投资期限");
			dataSet.setSliceSpace(3f);
			dataSet.setSelectionShift(5f);
			dataSet.setColors(colors);
			PieData data = new PieData(xVals, dataSet);
			data.setDrawValues(false);
			chart2_pie.setData(data);
			chart2_pie.highlightValues(null);
			chart2_pie.invalidate();
		} else {
			HaveData_page2(false);
		}
	}
}
