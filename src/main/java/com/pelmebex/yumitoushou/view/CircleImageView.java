/*
 * Draws the bitmap through a shader, scaled and centred so that it fills a circle, then strokes
 * the ring around it. Padding and scaleType are not used by this drawing.
 */
package com.pelmebex.yumitoushou.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelmebex.yumitoushou.activity.R;

/**
 * A round image (centre-cropped into a circle) with an optional ring (attrs border_width, border_color).
 */
public class CircleImageView extends ImageView {
	private int borderWidth;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		borderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, Color.WHITE));
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable d = getDrawable();
		// Drawables that are not bitmaps, and an unmeasured view, fall back to normal ImageView
		// drawing with no circle or ring.
		Bitmap bitmap = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
		if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
			super.onDraw(canvas);
			return;
		}
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		// The radius shrinks by the border width so the ring still fits inside the view.
		float radius = Math.min(cx, cy) - borderWidth;
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// Scales the shorter side of the bitmap to the circle's diameter. For example, a 200x100
		// bitmap in a 120px view with no border gives radius 60 and scale 120/100 = 1.2.
		float scale = 2 * radius / Math.min(bitmap.getWidth(), bitmap.getHeight());
		Matrix m = new Matrix();
		m.setScale(scale, scale);
		// Centres the scaled bitmap on the view, so the longer side is cropped equally at both
		// ends.
		m.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
		shader.setLocalMatrix(m);
		paint.setShader(shader);
		canvas.drawCircle(cx, cy, radius, paint);
		if (borderWidth > 0) {
			// A stroke is centred on its path, so radius plus half the width puts the ring just
			// outside the image circle.
			canvas.drawCircle(cx, cy, radius + borderWidth / 2f, borderPaint);
		}
	}
}
