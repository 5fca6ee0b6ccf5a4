/*
 * Handles touches itself: a downward drag at the top, or any drag while the header is stretched,
 * resizes the header and is not passed on. Release animates the header back, and everything else
 * goes to the normal ScrollView handling.
 */
package com.pelmebex.yumitoushou.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.pelmebex.yumitoushou.activity.R;

/**
 * A ScrollView with a stretchable header (attr header = the header view's id): the header shows
 * headerVisibleHeight; pulling down at the top stretches it up to headerHeight, and it springs back on
 * release. Without a header it is a plain ScrollView.
 */
public class MyScrollView extends ScrollView {
	/**
	 * headerVisibleHeight defaults to headerHeight, which leaves no room to stretch.
	 */
	private int headerId, headerHeight, headerVisibleHeight;
	private View header;
	private float lastY = -1;

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyScrollView);
		headerId = a.getResourceId(R.styleable.MyScrollView_header, 0);
		headerHeight = a.getDimensionPixelSize(R.styleable.MyScrollView_headerHeight, 0);
		headerVisibleHeight = a.getDimensionPixelSize(R.styleable.MyScrollView_headerVisibleHeight, headerHeight);
		a.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Looked up after inflation among this view's children, so the header has to be inside
		// this ScrollView.
		header = headerId == 0 ? null : findViewById(headerId);
		if (header != null) {
			setHeaderHeight(headerVisibleHeight);
		}
	}

	private void setHeaderHeight(int height) {
		header.getLayoutParams().height = height;
		header.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (header != null) {
			int h = header.getLayoutParams().height;
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// The first MOVE after a reset gives dy 0, so a stale lastY does not cause a jump.
				float dy = lastY < 0 ? 0 : ev.getY() - lastY;
				lastY = ev.getY();
				// Resizes only at the top of the content. This also happens while the header is
				// already stretched, so pushing up shrinks it back before the content scrolls.
				if (getScrollY() == 0 && (dy > 0 || h > headerVisibleHeight)) {
					// Uses half the finger movement, clamped between the visible height and
					// headerHeight. For example, visible 200, max 400, h 200 and a 60px drag down
					// give 230. Returning true keeps ScrollView from also scrolling.
					setHeaderHeight((int) Math.max(headerVisibleHeight, Math.min(headerHeight, h + dy / 2)));
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				lastY = -1;
				if (h > headerVisibleHeight) {
					// Springs back over 200ms. A drag that starts during the animation competes
					// with it for the height.
					ValueAnimator back = ValueAnimator.ofInt(h, headerVisibleHeight).setDuration(200);
					back.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
						@Override
						public void onAnimationUpdate(ValueAnimator animation) {
							setHeaderHeight((Integer) animation.getAnimatedValue());
						}
					});
					back.start();
				}
				break;
			default:
				// DOWN and other actions record the starting Y for the next MOVE.
				lastY = ev.getY();
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
