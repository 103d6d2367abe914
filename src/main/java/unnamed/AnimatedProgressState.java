/*
 * A drawable spinner whose start and stop switch the running flag and own the animator; the bounds
 * set the arc's rectangle, and draw strokes a 270-degree arc beginning at progress.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The spinning arc that CircularProgressButton draws while it shows progress. padding is the width
 * of the arc's stroke and color its colour. While running, an endless animator turns progress from
 * 0 to 360 degrees (the arc's start angle) and AnimatorInvalidateListener redraws view on each frame.
 */
public final class AnimatedProgressState extends Drawable implements Animatable {
    public final float padding;
    public final View view;
    public final Paint paint;
    public final RectF arcBounds = new RectF();
    public ValueAnimator animator;
    public float progress;
    public boolean shouldInvalidate;
    public boolean running;

    public AnimatedProgressState(float padding, int color, View view) {
        this.padding = padding;
        this.view = view;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(padding);
        paint.setColor(color);
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        // A new animator is built on each start and cancelled on stop, and the running check keeps
        // a second start from leaving two animators turning at once.
        animator = ValueAnimator.ofFloat(0.0F, 360.0F);
        animator.setInterpolator(new LinearInterpolator());
        // Linear over 2000 ms, so one full turn takes two seconds, about 0.18 degrees per
        // millisecond.
        animator.setDuration(2000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new AnimatorInvalidateListener(this));
        animator.start();
    }

    @Override
    public void stop() {
        // The animator is null until the first start, so this check lets stop before any start
        // return without touching it.
        if (!running) {
            return;
        }
        running = false;
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void draw(Canvas canvas) {
        // The sweep stays 270 degrees, leaving a quarter gap that turns with progress: at progress
        // 90 the arc runs from 90 to 360 degrees.
        canvas.drawArc(arcBounds, progress, 270.0F, false, paint);
    }

    /**
     * Keeps the whole stroke inside the bounds.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // A stroke is centred on its path, so insetting by half its width keeps it whole: stroke 8
        // and bounds 0,0,100,100 give an arc rectangle of 4,4,96,96.
        float half = padding / 2.0F;
        arcBounds.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half);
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
