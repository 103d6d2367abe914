/*
 * Drawable that draws nothing and ignores alpha and color filters; its useful part is
 * computeOffset, a static helper for shadow padding.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ShadowDrawable extends Drawable {
    public static final int SHADOW_ALPHA;
    public static final double COS_45;

    static {
        SHADOW_ALPHA = 0;
        COS_45 = Math.cos(Math.toRadians(45));
    }

    public static float computeOffset(float shadowSize, float cornerRadius, boolean addCornerPadding) {
        if (addCornerPadding) {
            // Adds the share of the corner radius cut in by a 45-degree corner, (1 - cos 45°) ≈
            // 0.293 of the radius, to 1.5 times the shadow size. For example, shadowSize 4 and
            // cornerRadius 10 give about 2.93 + 6 = 8.93, or just 6 without corner padding.
            return (float) ((1.0 - COS_45) * cornerRadius + shadowSize * 1.5f);
        }
        return shadowSize * 1.5f;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }
}
