// Stand-in for MPAndroidChart 2.0.x's pie chart: draws the slices in the data set's colours (clockwise from
// rotationAngle, 0 = 3 o'clock), the hole and the centre text. A tap inside the circle selects the slice at
// that angle; a tap outside selects nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public class PieChart extends Chart<PieData> {

	private String centerText = "";
	private float centerTextSize = 12f;
	private Typeface centerTypeface;
	private boolean drawHole = true;
	private float holeRadius = 50f;
	/**
	 * The angle starts at 0, the 3 o'clock position, while MPAndroidChart starts at 270, the top.
	 */
	private float rotationAngle;
	private final RectF oval = new RectF();

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PieChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setCenterText(String text) {
		centerText = text == null ? "" : text;
		invalidate();
	}

	/** In dp. */
	public void setCenterTextSize(float size) {
		centerTextSize = size;
	}

	public void setCenterTextTypeface(Typeface tf) {
		centerTypeface = tf;
	}

	/**
	 * This is ignored, as are setTransparentCircleRadius and setRotationEnabled below;
	 * MPAndroidChart uses them for spin friction, the translucent ring around the hole and
	 * rotating by drag.
	 */
	public void setDragDecelerationFrictionCoef(float coef) {
	}

	public void setDrawHoleEnabled(boolean enabled) {
		drawHole = enabled;
	}

	/** In percent of the radius. */
	public void setHoleRadius(float percent) {
		holeRadius = percent;
	}

	public void setTransparentCircleRadius(float percent) {
	}

	public void setRotationAngle(float angle) {
		rotationAngle = angle;
	}

	public void setRotationEnabled(boolean enabled) {
	}

	/**
	 * This redraws at once, while MPAndroidChart animates the slices over the duration.
	 */
	public void animateY(int durationMillis, Easing.EasingOption option) {
		invalidate();
	}

	private float radius() {
		return Math.min(getWidth(), getHeight()) / 2f - dp(10);
	}

	private static float total(List<Entry> entries) {
		float sum = 0;
		for (Entry e : entries) {
			sum += Math.abs(e.getVal());
		}
		return sum;
	}

	@Override
	protected int[] hit(float x, float y) {
		float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
		List<Entry> entries = data.getDataSets().get(0).getYVals();
		float sum = total(entries);
		if (sum <= 0 || Math.sqrt(dx * dx + dy * dy) > radius()) {
			return null;
		}
		float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
		angle = ((angle % 360) + 360) % 360;
		float end = 0;
		for (int i = 0; i < entries.size(); i++) {
			end += 360f * Math.abs(entries.get(i).getVal()) / sum;
			if (angle < end || i == entries.size() - 1) {
				return new int[] { 0, i };
			}
		}
		return null;
	}

	/**
	 * No legend is drawn, unlike MPAndroidChart when its legend is enabled.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
		if (data != null && r > 0) {
			PieDataSet set = data.getDataSets().get(0);
			List<Entry> entries = set.getYVals();
			float sum = total(entries);
			float start = rotationAngle;
			float textRadius = drawHole ? r * (1 + holeRadius / 100f) / 2 : r * 0.7f;
			for (int i = 0; i < entries.size() && sum > 0; i++) {
				Entry e = entries.get(i);
				float sweep = 360f * Math.abs(e.getVal()) / sum;
				float rr = isHighlighted(0, e) ? r + dp(set.getSelectionShift()) : r;
				oval.set(cx - rr, cy - rr, cx + rr, cy + rr);
				paint.setColor(set.getColor(i));
				canvas.drawArc(oval, start, sweep, true, paint);
				if (data.isDrawValuesEnabled()) {
					double mid = Math.toRadians(start + sweep / 2);
					paint.setColor(data.getValueTextColor());
					paint.setTextSize(dp(data.getValueTextSize()));
					paint.setTextAlign(Paint.Align.CENTER);
					canvas.drawText(data.format(e.getVal()), cx + textRadius * (float) Math.cos(mid),
							cy + textRadius * (float) Math.sin(mid), paint);
				}
				start += sweep;
			}
			if (drawHole) {
				paint.setColor(Color.WHITE);
				canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
			}
		}
		paint.setColor(Color.BLACK);
		paint.setTextSize(dp(centerTextSize));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(centerTypeface);
		String[] lines = centerText.split("\n");
		float lineHeight = paint.getFontSpacing();
		float y = cy - lineHeight * (lines.length - 1) / 2 + paint.getTextSize() / 3;
		for (String line : lines) {
			canvas.drawText(line, cx, y, paint);
			y += lineHeight;
		}
		paint.setTypeface(null);
	}
}
