// Stand-in for MPAndroidChart 2.0.x's chart data base: data sets and how values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

	private final List<T> dataSets;
	private boolean drawValues = true;
	private ValueFormatter formatter;
	private int valueTextColor = Color.BLACK;
	private float valueTextSize = 10f;

	/**
	 * xVals is dropped here, while MPAndroidChart keeps the values as the x-axis and slice labels.
	 */
	public ChartData(List<String> xVals, List<T> dataSets) {
		this.dataSets = dataSets;
	}

	public List<T> getDataSets() {
		return dataSets;
	}

	public void setDrawValues(boolean enabled) {
		drawValues = enabled;
	}

	public boolean isDrawValuesEnabled() {
		return drawValues;
	}

	public void setValueFormatter(ValueFormatter f) {
		formatter = f;
	}

	/** The value as the chart writes it. */
	public String format(float value) {
		return formatter == null ? String.valueOf(value) : formatter.getFormattedValue(value);
	}

	public void setValueTextColor(int color) {
		valueTextColor = color;
	}

	public int getValueTextColor() {
		return valueTextColor;
	}

	/** In dp. */
	public void setValueTextSize(float size) {
		valueTextSize = size;
	}

	public float getValueTextSize() {
		return valueTextSize;
	}
}
