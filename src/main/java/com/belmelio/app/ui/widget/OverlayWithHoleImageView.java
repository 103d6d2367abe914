/*
 * Image view that draws a translucent dark layer over its image. The layer has a transparent
 * circular hole near the bottom right, and the ic_connector bitmap is drawn above the hole.
 * onMeasure stores the size that onDraw needs. onDraw builds the layer in an offscreen bitmap, so
 * the CLEAR paint erases pixels of that layer rather than the image drawn beneath it.
 */
package com.belmelio.app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.belmelio.app.R;

import unnamed.Logger3;

public class OverlayWithHoleImageView extends AppCompatImageView {

    public final Paint iconPaint = new Paint();
    public final Paint clearPaint = new Paint();
    public final Paint overlayPaint = new Paint();
    /**
     * Radius of the hole in pixels, fixed at 120.
     */
    public final int radius;
    public int width, height;
    public int iconX;
    public int iconY;

    public OverlayWithHoleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 120;
        clearPaint.setColor(getResources().getColor(android.R.color.transparent));
        // CLEAR sets the pixels it covers to fully transparent, which is what cuts the hole.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        clearPaint.setXfermode(xfermode);
        overlayPaint.setColor(Color.parseColor("#99000000"));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // onDraw uses the dimension that super.onMeasure sets.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
        setMeasuredDimension(width, height);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first measure, or at zero size, there is nothing to draw, and
        // Bitmap.createBitmap would throw for a zero dimension.
        if (width <= 0 || height <= 0) {
            return;
        }
        final Bitmap finalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas finalCanvas = new Canvas(finalBitmap);
        finalCanvas.drawRect(0, 0, finalCanvas.getWidth(), finalCanvas.getHeight(),
                overlayPaint);
        // punch a transparent hole into the dark overlay
        int centreX = width * 5 / 6;
        int centreY = height - (radius / 3);
        finalCanvas.drawCircle(centreX,
                centreY,
                radius,
                clearPaint);
        final Bitmap drawable = BitmapFactory.decodeResource(getResources(), R.drawable.ic_connector);
        iconPaint.setColor(Color.RED);

        // The icon's bottom sits 150 pixels (five quarters of the radius) above the bottom edge.
        // With a 48-pixel icon in a 600 by 400 view, this gives iconX 476 and iconY 202, centring
        // the icon on the hole's x.
        iconY = height - (radius * 5 / 4) - drawable.getHeight();
        iconX = width * 5 / 6 - (drawable.getWidth() / 2);
        Logger3.debug("chk 2", iconX + " " + iconY);
        finalCanvas.drawBitmap(drawable, iconX, iconY, iconPaint);
        // The finished layer is drawn over the image that super.onDraw has already drawn.
        canvas.drawBitmap(finalBitmap, 0, 0, iconPaint);
    }

    public int getRadius() {
        return this.radius;
    }
}
