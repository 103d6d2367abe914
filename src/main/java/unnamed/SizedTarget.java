/*
 * Provides a base target with a fixed width and height and one stored request. Most lifecycle
 * callbacks do nothing, and the size callback reports the stored dimensions at once.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class SizedTarget<T> implements cd7<T> {
    public final int width;
    public final int height;
    public r96 request;

    public SizedTarget() {
        this(0);
    }

    // Both dimensions are fixed to Integer.MIN_VALUE; the argument is not used.
    public SizedTarget(int ignored) {
        int width = Integer.MIN_VALUE;
        int height = Integer.MIN_VALUE;
        boolean valid;
        // The pair must pass the gv7.xgPBpldabL check; otherwise construction fails with an
        // IllegalArgumentException naming both values.
        if (gv7.xgPBpldabL(width, height)) {
            valid = true;
        } else {
            valid = false;
        }

        if (!valid) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + width + " and height: " + height);
        }
        this.width = width;
        this.height = height;
    }

    @Override
    public final void F8qdfC7KDZ() {
    }

    @Override
    public final void vZAIUmffYj() {
    }

    @Override
    public final void yUlEn2vg80() {
    }

    @Override
    public final void jlFRFHM5KJ(Drawable placeholder) {
    }

    @Override
    public final void u8DNSCV9wE(@NonNull vz6 cb) {
    }

    @Override
    public final void DAXN0HBf7c(@NonNull vz6 cb) {
        // Answers the size request synchronously with the fixed width and height.
        cb.vZAIUmffYj(this.width, this.height);
    }

    @Override
    public final void REBH49npUj(Drawable errorDrawable) {
    }

    @Override
    public final r96 mlvrn4BMyU() {
        return this.request;
    }

    @Override
    public final void iQYRwilBue(r96 request) {
        // Only the latest request is kept; mlvrn4BMyU returns it, or null before any is set.
        this.request = request;
    }
}
