// Stand-in for MPAndroidChart 2.0.x's bar chart: the width is split into one column per entry index, each
// column into one slot per data set; bars rise from the bottom in the set's colour, scaled to the largest
// value. A tap anywhere in a column selects that column's bar of the data set whose slot was tapped.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends Chart<BarData> {

	private final XAxis xAxis = new XAxis();
	private final YAxis axisLeft = new YAxis();
	private final YAxis axisRight = new YAxis();

	public BarChart(Context context) {
		super(context);
	}

	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BarChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * This and the four setters below store nothing, while MPAndroidChart applies each: value
	 * position, visible value limit, pinch zoom, grid background and bar shadows.
	 */
	public void setDrawValueAboveBar(boolean enabled) {
	}

	public void setMaxVisibleValueCount(int count) {
	}

	public void setPinchZoom(boolean enabled) {
	}

	public void setDrawGridBackground(boolean enabled) {
	}

	public void setDrawBarShadow(boolean enabled) {
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	/**
	 * This redraws at once instead of animating over the duration as MPAndroidChart does;
	 * animateXY below does the same.
	 */
	public void animateY(int durationMillis) {
		invalidate();
	}

	public void animateXY(int durationMillisX, int durationMillisY) {
		invalidate();
	}

	private int columns() {
		int n = 0;
		for (BarDataSet set : data.getDataSets()) {
			n = Math.max(n, set.getYVals().size());
		}
		return n;
	}

	@Override
	protected int[] hit(float x, float y) {
		int n = columns(), sets = data.getDataSets().size();
		if (n == 0 || x < 0 || x >= getWidth()) {
			return null;
		}
		float columnWidth = getWidth() / (float) n;
		int column = (int) (x / columnWidth);
		int set = Math.min(sets - 1, (int) ((x - column * columnWidth) / (columnWidth / sets)));
		return column < data.getDataSets().get(set).getYVals().size() ? new int[] { set, column } : null;
	}

	/**
	 * Only the bars are drawn, with no axes or value labels, unlike MPAndroidChart.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		if (data == null || columns() == 0) {
			return;
		}
		List<BarDataSet> sets = data.getDataSets();
		float max = 0;
		for (BarDataSet set : sets) {
			for (BarEntry e : set.getYVals()) {
				max = Math.max(max, e.getVal());
			}
		}
		float slot = getWidth() / (float) columns() / sets.size();
		float bottom = getHeight(), height = getHeight() - dp(8);
		for (int s = 0; s < sets.size(); s++) {
			List<BarEntry> entries = sets.get(s).getYVals();
			for (int i = 0; i < entries.size(); i++) {
				BarEntry e = entries.get(i);
				float left = (i * sets.size() + s) * slot + slot * 0.15f;
				float top = max <= 0 ? bottom : bottom - Math.max(0, e.getVal()) / max * height;
				paint.setColor(sets.get(s).getColor(i));
				canvas.drawRect(left, top, left + slot * 0.7f, bottom, paint);
				if (isHighlighted(s, e)) {
					paint.setColor(0x40000000);
					canvas.drawRect(left, top, left + slot * 0.7f, bottom, paint);
				}
			}
		}
	}
}
