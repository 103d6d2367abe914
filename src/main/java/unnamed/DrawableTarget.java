/*
 * Wraps a drawable as a held resource whose recycle does nothing and whose size is estimated from
 * its intrinsic dimensions.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableTarget extends DrawableHolder<Drawable> {
    public DrawableTarget(Drawable view) {
        super(view);
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final int getSize() {
        // Four bytes per pixel, with a floor of 1: a 10x20 drawable gives 800.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @NonNull
    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }
}
