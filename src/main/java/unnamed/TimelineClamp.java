/*
 * Holds a target value, an optional override and optional lower and upper bounds, and clampTarget
 * folds them into one clamped value. When that result changes, the tracked target value takes it
 * and the sampled value, its time and the pending offset are cleared. In this class, lowerLimit,
 * upperLimit, scale and the three rates are only set in the constructor.
 */
package unnamed;

public final class TimelineClamp implements Seekable {

    public final long lowerLimit;
    public final long upperLimit;
    public final float scale;

    public long target;
    public long minOverride;
    public long minBound;
    public long maxBound;

    public float slowRate;
    public float fastRate;
    public float normalRate;
    public long pendingOffset;
    public long clampedValue;
    public long targetValue;
    public long lastSampled;
    public long lastSampledTime;

    public TimelineClamp(long lower, long upper, float scaleFactor) {
        this.lowerLimit = lower;
        this.upperLimit = upper;
        this.scale = scaleFactor;
        // Long.MIN_VALUE + 1 is used throughout as the unset marker, so every tracked value starts
        // unset.
        this.target = -9223372036854775807L;
        this.minOverride = -9223372036854775807L;
        this.minBound = -9223372036854775807L;
        this.maxBound = -9223372036854775807L;
        this.slowRate = 0.97f;
        this.fastRate = 1.03f;
        this.normalRate = 1.0f;
        this.pendingOffset = -9223372036854775807L;
        this.clampedValue = -9223372036854775807L;
        this.targetValue = -9223372036854775807L;
        this.lastSampled = -9223372036854775807L;
        this.lastSampledTime = -9223372036854775807L;
    }

    /*
     * Recomputes the effective target (the override wins over the target, then it is kept
     * within the bounds) and resets the tracked values when the result changes.
     * -9223372036854775807L marks an unset value.
     */
    public final void clampTarget() {
        long value = this.target;
        if (value != -9223372036854775807L) {
            if (this.minOverride != -9223372036854775807L) {
                // The override replaces the target even when it is lower, and the bounds still
                // apply afterwards: target 500, override 200 and minBound 300 give 300.
                value = this.minOverride;
            }
            // The bounds are checked min first, then max, so if minBound exceeds maxBound the
            // result ends up at maxBound.
            if (this.minBound != -9223372036854775807L && value < this.minBound) {
                value = this.minBound;
            }
            if (this.maxBound != -9223372036854775807L && value > this.maxBound) {
                value = this.maxBound;
            }
        } else {
            value = -9223372036854775807L;
        }

        // An unchanged result returns early, so repeated calls keep the sampled values; an unset
        // target with an already unset clamped value also stops here.
        if (this.clampedValue == value) {
            return;
        }

        this.clampedValue = value;
        this.targetValue = value;
        this.lastSampled = -9223372036854775807L;
        this.lastSampledTime = -9223372036854775807L;
        this.pendingOffset = -9223372036854775807L;
    }
}
