/*
 * cell, cx and cy map point indexes to circle centres on a square grid below the hint band.
 * Touches extend path, and on ACTION_UP check uses the verified and first fields to move through
 * verify, first drawing and confirmation. fail shows the red path and message and ignores touches
 * until clear runs one second later.
 */
package com.pelmebex.yumitoushou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.pelmebex.yumitoushou.application.YuMiTouShouApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 gesture-password pad. The pattern is the string of the touched points' indexes 0-8, row by row
 * (e.g. "0124"), as stored in pref "pwd". Modes: 200 verify against "pwd", 201 set (drawn twice), 202
 * change (verify "pwd", then set). onComplete gets the verified or new pattern and the mode.
 */
public class LocusPassWordView extends View {

	public interface OnCompleteListener {
		void onComplete(String password, int type);
	}

	/**
	 * Applies only to a new pattern; a pattern being verified may have any length.
	 */
	private static final int MIN_POINTS = 4;
	private final int mode;
	private final OnCompleteListener listener;
	/**
	 * Read once when the view is built, so later changes to "pwd" are not seen here.
	 */
	private final String stored;
	private final List<Integer> path = new ArrayList<Integer>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Used only in mode 202. It is set once the old pattern matches, which sends later drawings to
	 * the setting branches.
	 */
	private boolean verified;
	private boolean error;
	/**
	 * The first drawing of the new pattern, waiting for confirmation; null means none yet.
	 */
	private String first;
	private String hint;
	private float touchX, touchY;
	/**
	 * Runs one second after a failure and ends the error state, so touches are accepted again.
	 */
	private final Runnable clear = new Runnable() {
		@Override
		public void run() {
			error = false;
			path.clear();
			invalidate();
		}
	};

	public LocusPassWordView(Context context, int mode, OnCompleteListener listener) {
		super(context);
		this.mode = mode;
		this.listener = listener;
		stored = YuMiTouShouApplication.getInstance().sharereferences.getString("pwd", "");
		hint = mode == 201 ? "请绘制手势密码" : mode == 202 ? "请绘制原手势密码" : "请绘制手势密码解锁";
		setBackgroundColor(Color.WHITE);
	}

	private float cell() {
		// Makes a square grid that fits the width and the height below the hint band. For example,
		// a 600x900 view gives textArea 150 and cell min(600, 750)/3 = 200.
		return Math.min(getWidth(), getHeight() - textArea()) / 3f;
	}

	private float textArea() {
		return getHeight() / 6f;
	}

	private float cx(int i) {
		// i%3 is the column, and the grid is centred horizontally. In the example, column 0 gives
		// 0 + 200*0.5 = 100.
		return (getWidth() - 3 * cell()) / 2 + cell() * (i % 3 + 0.5f);
	}

	private float cy(int i) {
		// i/3 is the row. In the example, row 0 gives 150 + 100 = 250.
		return textArea() + cell() * (i / 3 + 0.5f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The ring radius is a quarter of the cell, which is 50 in the example.
		float r = cell() / 4;
		int color = error ? Color.RED : Color.parseColor("#3399ff");
		paint.setTextSize(r * 0.8f);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(error ? Color.RED : Color.DKGRAY);
		canvas.drawText(hint, getWidth() / 2f, textArea() / 2, paint);
		paint.setStrokeWidth(r / 6);
		for (int i = 0; i < 9; i++) {
			boolean on = path.contains(i);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(on ? color : Color.LTGRAY);
			canvas.drawCircle(cx(i), cy(i), r, paint);
			if (on) {
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(cx(i), cy(i), r / 3, paint);
			}
		}
		paint.setColor(color);
		for (int i = 1; i < path.size(); i++) {
			canvas.drawLine(cx(path.get(i - 1)), cy(path.get(i - 1)), cx(path.get(i)), cy(path.get(i)), paint);
		}
		// Draws the line from the last point to the finger, except while an error is shown.
		if (!path.isEmpty() && !error) {
			int last = path.get(path.size() - 1);
			canvas.drawLine(cx(last), cy(last), touchX, touchY, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are consumed and ignored while an error is shown.
		if (error) {
			return true;
		}
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < 9; i++) {
				// The hit radius is a third of the cell (about 67 in the example), which is wider
				// than the drawn ring. A fast move can pass a point between two samples without
				// adding it.
				if (!path.contains(i) && Math.hypot(touchX - cx(i), touchY - cy(i)) < cell() / 3) {
					add(i);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!path.isEmpty()) {
				StringBuilder sb = new StringBuilder();
				for (int i : path) {
					sb.append(i);
				}
				check(sb.toString());
			}
			break;
		}
		invalidate();
		return true;
	}

	private void add(int i) {
		if (!path.isEmpty()) {
			int last = path.get(path.size() - 1);
			// Even column and row sums mean one point lies exactly between the two, for example 0
			// and 2 give 1, 0 and 8 give 4, and 2 and 6 give 4. That middle point is added first
			// unless it is already used.
			if ((last % 3 + i % 3) % 2 == 0 && (last / 3 + i / 3) % 2 == 0) {
				int mid = (last + i) / 2;
				if (!path.contains(mid)) {
					path.add(mid);
				}
			}
		}
		path.add(i);
	}

	private void check(String pattern) {
		// The verification phase runs for modes 200 and 202 until a match.
		if (mode != 201 && !verified) {
			if (pattern.equals(stored)) {
				// Mode 200 reports at once, and the pattern passed equals the stored one.
				if (mode == 200) {
					path.clear();
					listener.onComplete(pattern, mode);
					return;
				}
				verified = true;
				hint = "请绘制新手势密码";
				path.clear();
			} else {
				fail("密码错误，请重新绘制");
			}
		} else if (first == null) {
			// Length is checked only on the first drawing; the confirming drawing just has to
			// equal it.
			if (path.size() < MIN_POINTS) {
				fail("至少连接" + MIN_POINTS + "个点，请重新绘制");
			} else {
				first = pattern;
				hint = "请再次绘制手势密码";
				path.clear();
			}
		} else if (pattern.equals(first)) {
			path.clear();
			listener.onComplete(pattern, mode);
		} else {
			// A mismatch discards the first drawing, so the new pattern has to be drawn twice
			// again.
			first = null;
			fail("与上次绘制不一致，请重新绘制");
		}
	}

	private void fail(String message) {
		hint = message;
		error = true;
		// The path is kept, so it stays on screen in red until clear runs.
		postDelayed(clear, 1000);
	}
}
