/*
 * Interpolator base whose subclasses must also report a fraction through getFraction.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class FractionInterpolator implements Interpolator {
    public abstract float getFraction();
}
