/*
 * Lets the list scroll past its top and bottom by up to 100dp; the platform handles the
 * spring-back.
 */
package com.pelmebex.yumitoushou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that can be pulled past its ends and springs back.
 */
public class BounceListview extends ListView {
	private int maxOverScroll;

	public BounceListview(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 100dp converted to pixels, for example 300px at density 3.
		maxOverScroll = (int) (context.getResources().getDisplayMetrics().density * 100);
		setOverScrollMode(OVER_SCROLL_ALWAYS);
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// Only the vertical limit is replaced; the horizontal limit passes through unchanged.
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
				maxOverScroll, isTouchEvent);
	}
}
