/*
 * Lays its children out in one row, the first as wide as the row and the rest past its right edge,
 * and scrolls its own content sideways to show them. onTouchEvent turns a mostly horizontal drag
 * into scrolling, limited to the width of the hidden children. On release it hands the move to the
 * Scroller, which computeScroll steps frame by frame. Taps and long presses are forwarded by hand
 * to the nearest enclosing AdapterView's listeners, because this view takes the touches itself.
 */
package com.pelmebex.yumitoushou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * A list row that swipes left to reveal what lies right of its first child. The first child fills the row;
 * the others (e.g. a delete button) sit beyond the right edge. A tap or long press without a swipe goes to
 * the enclosing list as an item click or long click.
 */
public class SwipeView extends ViewGroup {
	private final Scroller scroller;
	private final int touchSlop;
	/**
	 * Where the gesture began, and lastX is the previous event's x, so each move scrolls by the
	 * step since then.
	 */
	private float downX, downY, lastX;
	private boolean dragging, longPressed;
	/**
	 * Posted on each down and removed once a drag starts or the finger lifts. If it runs, it sets
	 * longPressed so the following up does not also click.
	 */
	private final Runnable longPress = new Runnable() {
		@Override
		public void run() {
			longPressed = true;
			AdapterView<?> list = list();
			if (list != null) {
				int pos = list.getPositionForView(SwipeView.this);
				if (pos != AdapterView.INVALID_POSITION && list.getOnItemLongClickListener() != null) {
					// rowView gives the list's direct child, the view the list reports for that
					// position.
					list.getOnItemLongClickListener().onItemLongClick(list, rowView(list), pos, list.getItemIdAtPosition(pos));
				}
			}
		}
	};

	public SwipeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// The first child is forced to the row's width, whatever the spec's mode. The others
			// take their own layout width, unbounded, and the first child's measured height.
			int ws = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
					: getChildMeasureSpec(MeasureSpec.UNSPECIFIED, 0, child.getLayoutParams().width);
			int hs = i == 0 ? getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height)
					: MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
			child.measure(ws, hs);
			if (i == 0) {
				height = child.getMeasuredHeight();
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int x = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Example: row width 400 and a 120 px button place the button at 400 to 520, off
			// screen until scrolled.
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	/**
	 * The total width of the visible children after the first, which is the furthest the row can
	 * scroll.
	 */
	private int hiddenWidth() {
		int w = 0;
		for (int i = 1; i < getChildCount(); i++) {
			if (getChildAt(i).getVisibility() != GONE) {
				w += getChildAt(i).getMeasuredWidth();
			}
		}
		return w;
	}

	/**
	 * Walks up the parents to the nearest AdapterView; returns null if there is none.
	 */
	private AdapterView<?> list() {
		ViewParent p = getParent();
		while (p != null && !(p instanceof AdapterView)) {
			p = p.getParent();
		}
		return (AdapterView<?>) p;
	}

	/**
	 * Requires this view to be inside list; walks up to the ancestor whose parent is the list.
	 */
	private View rowView(AdapterView<?> list) {
		View v = this;
		while (v.getParent() != list) {
			v = (View) v.getParent();
		}
		return v;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastX = ev.getX();
			downY = ev.getY();
			dragging = longPressed = false;
			postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
			return true;
		case MotionEvent.ACTION_MOVE:
			// A drag starts only when the horizontal travel passes the slop and beats the vertical
			// travel. Example: slop 8 with dx 12 and dy 5 drags, but dx 12 and dy 20 does not,
			// leaving the list free to scroll.
			if (!dragging && Math.abs(ev.getX() - downX) > touchSlop && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
				dragging = true;
				removeCallbacks(longPress);
				// Stops the list from taking the gesture over as a vertical scroll.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			if (dragging) {
				// Moving left raises the scroll. Example: scroll 50, lastX 200 and x 180 give 70,
				// kept between 0 and hiddenWidth().
				scrollTo((int) Math.max(0, Math.min(hiddenWidth(), getScrollX() + lastX - ev.getX())), 0);
			}
			lastX = ev.getX();
			return true;
		case MotionEvent.ACTION_UP:
			removeCallbacks(longPress);
			if (dragging) {
				// Snaps open once more than half is revealed. Example: with 120 hidden, a scroll
				// of 70 opens fully and 50 closes.
				smoothTo(getScrollX() > hiddenWidth() / 2 ? hiddenWidth() : 0);
			} else if (getScrollX() != 0) {
				smoothTo(0);
			} else if (!longPressed) {
				AdapterView<?> list = list();
				if (list != null) {
					int pos = list.getPositionForView(this);
					if (pos != AdapterView.INVALID_POSITION) {
						list.performItemClick(rowView(list), pos, list.getItemIdAtPosition(pos));
					}
				}
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(longPress);
			if (dragging) {
				// An open row touched without a drag stays open on cancel.
				smoothTo(0);
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private void smoothTo(int x) {
		// Uses the Scroller's default duration; invalidate leads to computeScroll on the next
		// draw.
		scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// Each frame moves to the Scroller's current x and asks for another frame until the run
		// ends.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		}
	}
}
