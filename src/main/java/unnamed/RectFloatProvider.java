package unnamed;

import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Computes a float value from a rectangle.
 */
public interface RectFloatProvider {
    /**
     * @param bounds the bounds to compute the value from.
     * @return the computed value.
     */
    float computeValue(@NonNull RectF bounds);
}
