/*
 * Drawable that stretches one bitmap over its bounds with a smoothing Paint. It reports the
 * bitmap's size as both its intrinsic and minimum size, and always reports itself as translucent.
 * Alpha and colour filter go straight to the shared paint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.PixelFormat;

public final class BitmapDrawableCompat extends Drawable {
    public Bitmap bitmap;
    /**
     * Sized once in the constructor, and 0 when the bitmap is null. Reassigning the bitmap later
     * does not update height or width.
     */
    public int height;
    /**
     * Scaled bitmaps are smoothed.
     */
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public int width;
    /**
     * Holds the value last passed to setAlpha, starting fully opaque at 255.
     */
    public int alpha = 255;

    public BitmapDrawableCompat(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            this.width = bitmap.getWidth();
            this.height = this.bitmap.getHeight();
        } else {
            this.width = 0;
            this.height = 0;
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            // A null source rectangle draws the whole bitmap scaled into the bounds. A null or
            // recycled bitmap draws nothing.
            canvas.drawBitmap(this.bitmap, null, getBounds(), this.paint);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        return this.alpha;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.width;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getMinimumHeight() {
        return this.height;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getMinimumWidth() {
        return this.width;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.alpha = i;
        this.paint.setAlpha(i);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public final void setFilterBitmap(boolean z) {
        this.paint.setFilterBitmap(z);
    }
}
