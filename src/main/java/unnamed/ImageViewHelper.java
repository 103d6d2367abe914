/*
 * Applies an image resource, XML image attributes and tint to a single ImageView it wraps. Setting
 * a resource or reading attributes loads the drawable through DrawableResources and passes it to
 * DrawableHelper.fixDrawable before use. applySupportImageTint runs after each setImageResource:
 * on API 21 it copies the view's own tint list and mode into a reused TintState and applies them
 * with ResourceCache. If nothing was applied that way, it falls back to srcTintInfo.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public final class ImageViewHelper {
    public int resId = 0;

    @NonNull
    public final ImageView imageView;
    /**
     * Scratch state reused on API 21; it is reset and refilled on every applySupportImageTint
     * call, so it never carries values between calls.
     */
    public TintState imageTintInfo;
    /**
     * Fallback tint, used only when the API 21 path applied nothing; null means no tint is applied
     * in that case.
     */
    public TintState srcTintInfo;

    public ImageViewHelper(@NonNull ImageView view) {
        this.imageView = view;
    }

    /**
     * Sets the given resource as the content of this image view.
     *
     * @param resId Resource identifier of the desired image. Passing 0
     *              will clear the image view.
     */
    public final void setImageResource(final int resId) {
        final ImageView view = imageView;
        if (resId == 0) {
            imageView.setImageDrawable(null);
        } else {
            final Drawable drawable = DrawableResources.getDrawable(view.getContext(), resId);
            if (drawable != null) {
                // A null drawable is still set on the view, which leaves it empty, but it is not
                // passed to fixDrawable.
                DrawableHelper.fixDrawable(drawable);
            }
            view.setImageDrawable(drawable);
        }
        // Runs after every image change because the new drawable has not received any tint yet.
        applySupportImageTint();
    }

    public final void loadFromAttributes(final AttributeSet attrs, final int defStyleAttr) {
        final ImageView view = imageView;
        // The wrapper must be recycled once reading ends; the finally block does this even when a
        // read throws.
        TypedArrayWrapper rh =
                TypedArrayWrapper.obtain(view.getContext(),
                        attrs,
                        AppCompatStyleables.AppCompatImageView,
                        defStyleAttr);
        ViewAttributeSaver.saveAttributeDataForStyleable(view, view.getContext(), AppCompatStyleables.AppCompatImageView,
                attrs,
                rh.typedArray,
                defStyleAttr);

        try {
            Drawable drawable = view.getDrawable();
            // srcCompat is read only when the view has no drawable yet, so an existing drawable
            // wins; the -1 default marks the attribute as absent.
            if (drawable == null) {
                final int id = rh.getResourceId(AppCompatStyleables.AppCompatImageView_srcCompat, -1);
                if (id != -1) {
                    drawable = DrawableResources.getDrawable(view.getContext(), id);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableHelper.fixDrawable(drawable);
            }

            if (rh.hasValue(AppCompatStyleables.AppCompatImageView_tint)) {
                ImageTintCompat.setImageTintList(view, rh.getColorStateList(AppCompatStyleables.AppCompatImageView_tint));
            }
            if (rh.hasValue(AppCompatStyleables.AppCompatImageView_tintMode)) {
                // The raw attribute integer is turned into a PorterDuff mode; -1 and a null
                // fallback are passed when it cannot be read.
                final PorterDuff.Mode parseTintMode = DrawableHelper.parseTintMode(rh.getInt(AppCompatStyleables.AppCompatImageView_tintMode,
                        -1),
                        null);
                final int sdk = Build.VERSION.SDK_INT;

                ImageTintCompat.IMPL.setImageTintMode(view, parseTintMode);
                // On API 21 only, after the mode is set, the drawable is re-set when a tint list
                // exists, after copying the view's drawable state onto it if it is stateful.
                if (sdk == 21) {
                    final Drawable imageDrawable = view.getDrawable();
                    if (imageDrawable != null) {
                        final boolean hasTint = ImageTintCompat.IMPL.getImageTintList(view) != null;
                        if (hasTint) {
                            if (imageDrawable.isStateful()) {
                                imageDrawable.setState(view.getDrawableState());
                            }
                            view.setImageDrawable(imageDrawable);
                        }
                    }
                }
            }
        } finally {
            rh.recycle();
        }
    }

    public final void applySupportImageTint() {
        final ImageView view = imageView;
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            DrawableHelper.fixDrawable(drawable);
        }

        if (drawable != null) {
            final int sdk = Build.VERSION.SDK_INT;
            boolean applied = false;
            // The four fields are cleared first, so a tint list or mode found on an earlier call
            // does not persist once the view loses it.
            if (sdk == Build.VERSION_CODES.LOLLIPOP) {
                if (imageTintInfo == null) {
                    this.imageTintInfo = new TintState();
                }
                final TintState tintInfo = this.imageTintInfo;
                tintInfo.tintList = null;
                tintInfo.hasTintList = false;
                tintInfo.tintMode = null;
                tintInfo.hasTintMode = false;
                final ColorStateList tintList = ImageTintCompat.IMPL.getImageTintList(view);
                if (tintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = tintList;
                }
                final PorterDuff.Mode tintMode = ImageTintCompat.IMPL.getImageTintMode(view);
                if (tintMode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = tintMode;
                }

                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    ResourceCache.applyTint(drawable, tintInfo, view.getDrawableState());
                    applied = true;
                }
            }
            // Reached on every API level other than 21, or on API 21 when the view has neither a
            // tint list nor a tint mode.
            if (!applied && srcTintInfo != null) {
                ResourceCache.applyTint(drawable, srcTintInfo, view.getDrawableState());
            }
        }
    }
}
