/*
 * Builds a motion description from animator resources, keyed by animated property name. One map
 * holds each property's timing (delay, duration, interpolator, repeat count and mode) and the
 * other holds its value holders. The resource and attribute loaders return null when the animator
 * is absent or loading fails, while createFromAnimators and getTiming throw on bad input. Equality
 * and hashing use the timings alone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class MotionSpec {
    /**
     * A later animator for the same property replaces the earlier entry in both maps.
     */
    public final ArrayMap2<String, Timing> timings = new ArrayMap2<>();
    public final ArrayMap2<String, PropertyValuesHolder[]> propertyValues = new ArrayMap2<>();

    @NonNull
    public static MotionSpec createFromAnimators(@NonNull ArrayList list) {
        MotionSpec motionSpec = new MotionSpec();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            if (!(animator instanceof ObjectAnimator)) {
                // Any animator that is not an ObjectAnimator stops the whole build.
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            motionSpec.propertyValues.put(objectAnimator.getPropertyName(), objectAnimator.getValues());
            String propertyName = objectAnimator.getPropertyName();
            long startDelay = objectAnimator.getStartDelay();
            long duration = objectAnimator.getDuration();
            TimeInterpolator interpolator = objectAnimator.getInterpolator();
            // A null interpolator or an AccelerateDecelerateInterpolator becomes
            // ACCELERATE_DECELERATE. Accelerate and Decelerate interpolators map to their shared
            // constants, and any other interpolator is kept as it is.
            if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                if (interpolator instanceof AccelerateInterpolator) {
                    interpolator = Interpolators.ACCELERATE;
                } else if (interpolator instanceof DecelerateInterpolator) {
                    interpolator = Interpolators.DECELERATE;
                }
            } else {
                interpolator = Interpolators.ACCELERATE_DECELERATE;
            }
            Timing timing = new Timing(startDelay, duration, interpolator);
            timing.repeatCount = objectAnimator.getRepeatCount();
            timing.repeatMode = objectAnimator.getRepeatMode();
            motionSpec.timings.put(propertyName, timing);
        }
        return motionSpec;
    }

    public static MotionSpec createFromResource(int i, @NonNull Context context) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, i);
            if (loadAnimator instanceof AnimatorSet) {
                // Only the set's direct child animations are used.
                return createFromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(loadAnimator);
                return createFromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            Integer.toHexString(i);
            return null;
        }
    }

    public static MotionSpec createFromAttribute(@NonNull Context context, @NonNull TypedArray typedArray, int i) {
        // Returns null when the attribute is unset or has no resource id, because 0 is the
        // fallback passed to getResourceId.
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                return createFromResource(resourceId, context);
            }
            return null;
        }
        return null;
    }

    public final Timing getTiming(String str) {
        ArrayMap2<String, Timing> arrayMap2 = this.timings;
        // A name that is absent, or mapped to null, throws IllegalArgumentException rather than
        // returning null.
        if (arrayMap2.getOrDefault(str, null) != null) {
            return arrayMap2.getOrDefault(str, null);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        // propertyValues is ignored, so specs with equal timings but different values are equal;
        // hashCode follows the same rule.
        return this.timings.equals(((MotionSpec) obj).timings);
    }

    @Override
    @NonNull
    public final String toString() {
        // The identity hash in hex tells apart instances whose timings print the same.
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }
}
