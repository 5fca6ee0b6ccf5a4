/*
 * The touch Y position selects a slot of equal height. The listener and the popup fire only when
 * the slot changes, and any action other than DOWN or MOVE clears the highlight and hides the
 * popup.
 */
package com.pelmebex.yumitoushou.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmebex.yumitoushou.activity.R;

/**
 * A vertical A-Z and # index bar. Touching it reports the letter under the finger and shows it large in
 * the middle of the screen.
 */
public class BladeView extends View {

	public interface OnItemClickListener {
		void onItemClick(String s);
	}

	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
			"O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private OnItemClickListener mOnItemClickListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * -1 means no letter is highlighted. It also stops repeated callbacks while the finger stays
	 * in one slot.
	 */
	private int choose = -1;
	private PopupWindow popup;
	private TextView popupText;

	public BladeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(getResources().getDimension(R.dimen.bladeview_fontsize));
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each of the 27 letters gets an equal slice of the height.
		float h = getHeight() / (float) LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.GRAY);
			// Places the baseline at the slice centre plus a third of the text size, which roughly
			// centres the glyph vertically.
			canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h / 2 + paint.getTextSize() / 3, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// For example, height 540 and y 100 give 100/540*27 = 5, which is "F". A finger dragged
		// above or below the view gives an out-of-range index, which is ignored below.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			if (index != choose && index >= 0 && index < LETTERS.length) {
				choose = index;
				showPopup(LETTERS[index]);
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(LETTERS[index]);
				}
				invalidate();
			}
			return true;
		// UP, CANCEL and any other action reset the highlight and hide the popup.
		default:
			choose = -1;
			if (popup != null) {
				popup.dismiss();
			}
			invalidate();
			return true;
		}
	}

	private void showPopup(String letter) {
		// The popup is built once on first use and then only has its text changed.
		if (popup == null) {
			popupText = new TextView(getContext());
			popupText.setBackgroundColor(Color.GRAY);
			popupText.setTextColor(Color.WHITE);
			popupText.setGravity(Gravity.CENTER);
			popupText.setTextSize(0, getResources().getDimension(R.dimen.bladeview_popup_fontsize));
			int size = getResources().getDimensionPixelSize(R.dimen.bladeview_popup_height);
			popup = new PopupWindow(popupText, size, size);
		}
		popupText.setText(letter);
		// Skipped when the view is not attached to a window, because showAtLocation needs a window
		// token.
		if (!popup.isShowing() && getWindowToken() != null) {
			popup.showAtLocation(this, Gravity.CENTER, 0, 0);
		}
	}
}
