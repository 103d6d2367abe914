/*
 * Image view that clips its drawing to a rounded rectangle filling the view, with radius 10,
 * before the parent class draws the image.
 */
package com.belmelio.app.longstay.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {
    public final float cornerRadius = 10.0f;
    public Path clipPath = new Path();

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        RectF rect = new RectF(0, 0, w, h);
        // The shared path is reset on each draw so rectangles do not pile up, and is rebuilt from
        // the current size.
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
