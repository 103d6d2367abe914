/*
 * Lets a bitmap transformation act on a GifDrawable. equals, hashCode and the disk cache key all
 * defer to the wrapped transformation, so wrappers around equal transformations compare equal and
 * produce the same cache key.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class GifBitmapTransformation implements Transformation2<GifDrawable> {
    public final Transformation2<Bitmap> bitmapTransformation;
    
    public GifBitmapTransformation(Transformation2<Bitmap> bitmapTransformation) {
        StringUtils2.checkNotNull(bitmapTransformation);
        this.bitmapTransformation = bitmapTransformation;
    }
    
    @Override
    public final boolean equals(Object object) {
        // instanceof is false for null, so equals(null) returns false without a separate null
        // check.
        if (!(object instanceof GifBitmapTransformation)) {
            return false;
        }
        GifBitmapTransformation other = (GifBitmapTransformation) object;
        return this.bitmapTransformation.equals(other.bitmapTransformation);
    }
    
    @Override
    public final int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
    
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }
    
    // Transforms the first frame and hands the bitmap transformation on to the frame loader
    @Override
    @NonNull
    public final Resource3 transform(@NonNull com.bumptech.glide.F8qdfC7KDZ context, @NonNull Resource3 resource, int outWidth, int outHeight) {
        GifDrawable drawable = (GifDrawable) resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.yUlEn2vg80.vZAIUmffYj(context).eeCMkibgkg;
        Bitmap firstFrame = drawable.state.frameLoader.firstFrame;
        BitmapHolder frameResource = new BitmapHolder(firstFrame, bitmapPool);
        Resource3 transform = this.bitmapTransformation.transform(context, frameResource, outWidth, outHeight);
        // Only a holder the transformation did not return is recycled. When it returns that same
        // holder, its bitmap is the one handed on below and must stay usable.
        if (!frameResource.equals(transform)) {
            frameResource.recycle();
        }
        Bitmap bitmap = (Bitmap) transform.get();
        Transformation2<Bitmap> transformation = this.bitmapTransformation;
        drawable.state.frameLoader.setFrameTransformation(transformation, bitmap);
        // The input resource is returned as is; the transformed frame reaches the drawable only
        // through the frame loader call above.
        return resource;
    }
}
