/*
 * A corner size that returns the same radius whatever rectangle it is given. Two instances are
 * equal when their radii compare equal, and the hash is derived from that radius alone.
 */
package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class FixedCornerSize implements RectFloatProvider {
    public final float radius;

    public FixedCornerSize(float radius) {
        this.radius = radius;
    }

    @Override
    public final float computeValue(@NonNull RectF relativeToRect) {
        return radius;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FixedCornerSize)) {
            return false;
        }
        FixedCornerSize that = (FixedCornerSize) o;
        return this.radius == that.radius;
    }

    @Override
    public final int hashCode() {
        // Wraps the radius in a one-element array, so the hash equals Arrays.hashCode of that
        // single boxed value.
        return Arrays.hashCode(new Object[] {radius});
    }
}
