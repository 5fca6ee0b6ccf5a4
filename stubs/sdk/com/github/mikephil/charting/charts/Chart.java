// Stand-in for MPAndroidChart 2.0.x's chart view base: keeps the data and the selection. A tap (ACTION_UP)
// on an entry selects it and reports entry, data set index and Highlight to the OnChartValueSelectedListener;
// a tap on no entry clears the selection and reports onNothingSelected.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

	protected T data;
	protected Highlight highlight;
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnChartValueSelectedListener listener;
	private final Legend legend = new Legend();

	public Chart(Context context) {
		super(context);
	}

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Chart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setData(T data) {
		this.data = data;
		highlight = null;
		invalidate();
	}

	public void setDescription(String desc) {
	}

	public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
		listener = l;
	}

	public Legend getLegend() {
		return legend;
	}

	/** Marks the first given highlight (null clears); the listener is not told. */
	public void highlightValues(Highlight[] highs) {
		highlight = highs == null || highs.length == 0 ? null : highs[0];
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int[] hit = data == null ? null : hit(event.getX(), event.getY());
			Entry e = hit == null ? null : data.getDataSets().get(hit[0]).getYVals().get(hit[1]);
			highlight = e == null ? null : new Highlight(e.getXIndex(), hit[0]);
			invalidate();
			if (listener != null && e == null) {
				listener.onNothingSelected();
			} else if (listener != null) {
				listener.onValueSelected(e, hit[0], highlight);
			}
		}
		return true;
	}

	/** {data set index, entry index} of the entry drawn at (x, y), or null. */
	protected abstract int[] hit(float x, float y);

	protected boolean isHighlighted(int dataSetIndex, Entry e) {
		return highlight != null && highlight.getDataSetIndex() == dataSetIndex
				&& highlight.getXIndex() == e.getXIndex();
	}

	protected float dp(float value) {
		return value * getResources().getDisplayMetrics().density;
	}
}
