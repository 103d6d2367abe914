/*
 * Scales a bitmap to fill the requested size while keeping its aspect ratio, centres it and crops
 * whatever overflows, drawing into a bitmap taken from the pool. All instances compare equal,
 * share one hash code and add the same fixed ID bytes to the disk cache key, so their cached
 * results are interchangeable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BaseBitmapTransformation {

    public static final byte[] CENTER_CROP_ID = "com.bumptech.glide.load.resource.bitmap.CenterCrop"
            .getBytes(CacheKey.CHARSET);

    @Override
    public final Bitmap transform(@NonNull Pool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        Paint defaultPaint = TransformationHelper.DEFAULT_PAINT;
        // A bitmap already at the target size is returned unchanged, and nothing is taken from the
        // pool.
        if (toTransform.getWidth() != outWidth || toTransform.getHeight() != outHeight) {
            Matrix matrix = new Matrix();
            // Cross-multiplying compares the aspect ratios without division. For example, 200x100
            // into 100x100 gives 20000 against 10000, so the height sets the scale (1.0), and dx =
            // (100 - 200) * 0.5 = -50 crops 50 pixels from each side.
            int scaledWidth = toTransform.getWidth() * outHeight;
            int scaledHeight = toTransform.getHeight() * outWidth;
            float dx = 0.0F;
            float scale;
            float dy;
            if (scaledWidth > scaledHeight) {
                scale = (float) outHeight / toTransform.getHeight();
                dx = (outWidth - toTransform.getWidth() * scale) * 0.5F;
                dy = 0.0F;
            } else {
                scale = (float) outWidth / toTransform.getWidth();
                dy = (outHeight - toTransform.getHeight() * scale) * 0.5F;
            }
            matrix.setScale(scale, scale);
            // Rounds the offsets to whole pixels before translating.
            matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
            // A source bitmap with no config gets ARGB_8888.
            Bitmap result = pool.get(outWidth, outHeight,
                    toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
            result.setHasAlpha(toTransform.hasAlpha());
            TransformationHelper.applyMatrix(toTransform, result, matrix);
            toTransform = result;
        }
        return toTransform;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof CenterCropTransformation;
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CENTER_CROP_ID);
    }
}
