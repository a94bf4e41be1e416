/*
 * Draws the bitmap as an anti-aliased circle through a clamped BitmapShader held by one shared
 * Paint. setAlpha and setColorFilter change that Paint, and the intrinsic size stays the full
 * bitmap size.
 */
package com.welvaria;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Shows a bitmap cut to a circle, e.g. the user's photo.
 */
public class RoundImage extends Drawable {

	private final Bitmap bitmap;
	private final Paint paint;

	public RoundImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
	}

	@Override
	public void draw(Canvas canvas) {
		// The diameter is the shorter side, so a non-square picture loses the ends of its longer
		// side: a 200×100 bitmap gives radius 50 at (100, 50), covering only the middle 100 pixels
		// of the width.
		float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f;
		canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, radius, paint);
	}

	@Override
	public int getIntrinsicWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return bitmap.getHeight();
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
