/*
 * Draws a separate header view over the top of a ListView, moving and fading it as sections scroll
 * past. The header is measured and laid out with the list but never added as a child, so
 * dispatchDraw paints it by hand after the rows. configureHeaderView asks the adapter for a state
 * and lets it fill the header. The mHeaderViewVisible flag it sets decides whether dispatchDraw
 * paints the header at all.
 */
package com.pelmebex.yumitoushou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the header of the top row's section pinned at its top. The next section's first
 * row pushes the pinned header up.
 */
public class PinnedHeaderListView extends ListView {

	/** Supplies and fills the pinned header. */
	public interface PinnedHeaderAdapter {
		/**
		 * Any state other than the two below, including this one, hides the header.
		 */
		int PINNED_HEADER_GONE = 0;
		int PINNED_HEADER_VISIBLE = 1;
		int PINNED_HEADER_PUSHED_UP = 2;

		/**
		 * Called with the list's first visible position and expected to return one of the three
		 * constants.
		 */
		int getPinnedHeaderState(int position);

		/**
		 * alpha runs from 0 to MAX_ALPHA; the adapter applies it and binds the section's title.
		 */
		void configurePinnedHeader(View header, int position, int alpha);
	}

	private static final int MAX_ALPHA = 255;
	/**
	 * Not a child of this list; it is measured, laid out and drawn only by the overrides below.
	 */
	private View mHeaderView;
	/**
	 * Set by configureHeaderView and read by dispatchDraw.
	 */
	private boolean mHeaderViewVisible;
	private int mHeaderViewWidth;
	private int mHeaderViewHeight;
	private ListAdapter mListAdapter;

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPinnedHeaderView(View view) {
		mHeaderView = view;
		if (mHeaderView != null) {
			// Turns the list's fading edge off whenever a header is set.
			setFadingEdgeLength(0);
		}
		// Makes onMeasure and onLayout size and place the new header.
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// The adapter is kept as passed, because ListView may wrap it when header or footer views
		// are added, and the wrapper would fail the PinnedHeaderAdapter check.
		mListAdapter = adapter;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mHeaderView != null) {
			// Measures the header with the list's own specs, so it can be as wide as the list.
			measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
			mHeaderViewWidth = mHeaderView.getMeasuredWidth();
			mHeaderViewHeight = mHeaderView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (mHeaderView != null) {
			// Resets the header to the top before configureHeaderView may shift it up.
			mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
			configureHeaderView(getFirstVisiblePosition());
		}
	}

	/**
	 * Places the pinned header for the given first visible position. Footer positions hide it, and the last
	 * data row is never asked about, as the adapters read the row after the one asked about.
	 */
	public void configureHeaderView(int position) {
		if (mHeaderView == null || !(mListAdapter instanceof PinnedHeaderAdapter)) {
			return;
		}
		PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) mListAdapter;
		int count = mListAdapter.getCount();
		// Example with 10 rows: position 10 or more gives GONE, position 9 gives VISIBLE without
		// asking the adapter, and positions 0 to 8 ask the adapter.
		int state = position >= count ? PinnedHeaderAdapter.PINNED_HEADER_GONE
				: position == count - 1 && position > 0 ? PinnedHeaderAdapter.PINNED_HEADER_VISIBLE
				: adapter.getPinnedHeaderState(position);
		switch (state) {
		case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
			adapter.configurePinnedHeader(mHeaderView, position, MAX_ALPHA);
			// Re-lays out only if an earlier push-up left the header shifted.
			if (mHeaderView.getTop() != 0) {
				mHeaderView.layout(0, 0, mHeaderViewWidth, mHeaderViewHeight);
			}
			mHeaderViewVisible = true;
			break;
		case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
			View first = getChildAt(0);
			int y = 0;
			int alpha = MAX_ALPHA;
			// The header is pushed only once the first row's bottom rises above the header's
			// height; otherwise it stays at y 0 with full alpha.
			if (first != null && first.getBottom() < mHeaderViewHeight) {
				y = first.getBottom() - mHeaderViewHeight;
				// Multiplying before dividing keeps the integer result from collapsing to 0.
				// Example: height 60 and first row bottom 45 give y -15 and alpha 255*45/60 = 191.
				alpha = MAX_ALPHA * (mHeaderViewHeight + y) / mHeaderViewHeight;
			}
			adapter.configurePinnedHeader(mHeaderView, position, alpha);
			if (mHeaderView.getTop() != y) {
				mHeaderView.layout(0, y, mHeaderViewWidth, mHeaderViewHeight + y);
			}
			mHeaderViewVisible = true;
			break;
		default:
			mHeaderViewVisible = false;
			break;
		}
		// Repaints so dispatchDraw shows, moves or drops the header.
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mHeaderViewVisible) {
			// Drawn after the rows so it covers them, using the list's drawing time.
			drawChild(canvas, mHeaderView, getDrawingTime());
		}
	}
}
