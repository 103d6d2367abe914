/*
 * Redraws a bitmap with rounded corners of a fixed radius. transform takes a same-sized bitmap
 * from the pool and clears it. It then paints the source through a clamped BitmapShader into a
 * round rectangle covering the whole result, under the shared bitmap lock. equals, hashCode and
 * updateDiskCacheKey depend only on roundingRadius, so instances with the same radius match as
 * cache keys.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class RoundedCornersTransformation extends BaseBitmapTransformation {
    public static final byte[] ID =
            "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(DiskCacheKey.CHARSET);
    public final int roundingRadius;

    public RoundedCornersTransformation(int i) {
        ArgumentChecks.checkArgument(i > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = i;
    }

    @Override
    public final Bitmap transform(
            @NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int i, int i2) {
        Paint defaultPaint = BitmapUtils.DEFAULT_PAINT;
        int roundingRadius = this.roundingRadius;
        ArgumentChecks.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        Bitmap.Config config = BitmapUtils.safeConfig(bitmap);
        Bitmap source = BitmapUtils.alphaSafeBitmap(bitmap, bitmapPool);
        Bitmap result = bitmapPool.get(source.getWidth(), source.getHeight(), config);
        // The corners outside the round rectangle stay transparent, so the result must carry an
        // alpha channel.
        result.setHasAlpha(true);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0.0F, 0.0F, result.getWidth(), result.getHeight());
        Lock lock = BitmapUtils.BITMAP_LOCK;
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // Clearing to transparent first means only the rounded rectangle is drawn, whatever
            // the result bitmap held before.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float radius = roundingRadius;
            canvas.drawRoundRect(rect, radius, radius, paint);
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // source can be a different bitmap from the input; only then is it handed back to the
        // pool, because the caller still owns the input.
        if (!source.equals(bitmap)) {
            bitmapPool.put(source);
        }
        return result;
    }

    @Override // unnamed.DiskCacheKey
    public final boolean equals(Object obj) {
        if (obj instanceof RoundedCornersTransformation) {
            return this.roundingRadius == ((RoundedCornersTransformation) obj).roundingRadius;
        }
        return false;
    }

    @Override // unnamed.DiskCacheKey
    public final int hashCode() {
        char[] cArr = Lists.CHAR_TABLE;
        // For radius 10: (10 + 527) * 31 = 16647, and -569625254 + 16647 gives -569608607, so
        // equal radii always hash alike.
        int i = (this.roundingRadius + 527) * 31;
        return (-569625254) + i;
    }

    @Override // unnamed.DiskCacheKey
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The fixed ID bytes followed by the radius as four big-endian bytes make the disk cache
        // key differ per radius.
        messageDigest.update(ID);
        messageDigest.update(
                ByteBuffer.allocate(4).putInt(this.roundingRadius).array());
    }
}
