/*
 * Formats amounts with thousands separators, can count up to them with an animation, and refits
 * the text size whenever the text or the width changes. Each setText triggers onTextChanged, which
 * calls fit, so the animated count also refits on every frame.
 */
package com.pelmebex.yumitoushou.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * A one-line amount label that shrinks its text size until the text fits its width.
 */
public class AutoAjustSizeTextView extends TextView {
	/**
	 * Holds the layout text size. fit always starts from it, so shorter text grows back to full
	 * size.
	 */
	private float maxSize;
	/**
	 * Kept so that a new animation cancels the running one; otherwise both would write the text.
	 */
	private ValueAnimator animator;

	public AutoAjustSizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maxSize = getTextSize();
		setSingleLine();
	}

	/** Shows the number as "##,##0.00". */
	public void setNumber(float number) {
		setText(new DecimalFormat("##,##0.00").format(number));
	}

	/** Counts up from 0 to the number in one second, ending on the same text as setNumber. */
	public void showNumberWithAnimation(float number) {
		if (animator != null) {
			animator.cancel();
		}
		animator = ValueAnimator.ofFloat(0, number).setDuration(1000);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setNumber((Float) animation.getAnimatedValue());
			}
		});
		animator.start();
	}

	private void fit(int width) {
		int avail = width - getPaddingLeft() - getPaddingRight();
		// Skips fitting before layout, when the width is 0, or when padding uses up the whole
		// width.
		if (avail <= 0 || maxSize == 0) {
			return;
		}
		TextPaint paint = new TextPaint(getPaint());
		float size = maxSize;
		paint.setTextSize(size);
		String text = getText().toString();
		// Shrinks by 1px at a time and stops at 8px even if the text still overflows. For example,
		// text 300px wide at 40px in a 240px space stops at about 32px.
		while (size > 8 && paint.measureText(text) > avail) {
			paint.setTextSize(--size);
		}
		// setTextSize is only called when the size changes, because it triggers a new layout.
		if (size != getTextSize()) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// getWidth is 0 before the first layout, so the first real fit happens in onSizeChanged.
		fit(getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			fit(w);
		}
	}
}
