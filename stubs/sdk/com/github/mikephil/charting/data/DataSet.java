// Stand-in for MPAndroidChart 2.0.x's data set base: the entries and their colours (used by index, cycling).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {

	private final List<T> yVals;
	protected List<Integer> colors = new ArrayList<Integer>();

	public DataSet(List<T> yVals, String label) {
		this.yVals = yVals;
	}

	public List<T> getYVals() {
		return yVals;
	}

	public int getColor(int index) {
		return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
	}
}
