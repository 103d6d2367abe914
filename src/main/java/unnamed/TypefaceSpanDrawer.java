/*
 * Draws a span's glyph from a shared char array in the repository's typeface, swapping that
 * typeface into the paint only for the draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

public final class TypefaceSpanDrawer extends wz0 {
    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, @NonNull Paint paint) {
        gz0.yUlEn2vg80().getClass();
        tz0 rasterizer = this.rFzCvy14g3;
        k94 repo = rasterizer.vZAIUmffYj;
        Typeface doubleTextTypeface = repo.DAXN0HBf7c;
        // The paint is passed in by the caller, so its typeface is saved here and restored after
        // drawing.
        Typeface origTypeface = paint.getTypeface();
        paint.setTypeface(doubleTextTypeface);
        // Each glyph occupies two chars in the repository's char array.
        canvas.drawText(repo.vZAIUmffYj, 2 * rasterizer.yUlEn2vg80, 2, f, i4, paint);
        paint.setTypeface(origTypeface);
    }

    public TypefaceSpanDrawer(tz0 rasterizer) {
        super(rasterizer);
    }
}
