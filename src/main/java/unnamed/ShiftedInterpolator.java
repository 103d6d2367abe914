package unnamed;

/**
 * Interpolator that delegates both getInterpolation and getFraction to activeCurve. setRange
 * points activeCurve back at the linear curve and configures it for movement from offset to
 * position in either direction.
 */
public final class ShiftedInterpolator extends FractionInterpolator {
    public CurveListener listener;
    public final LinearCurve linearCurve = new LinearCurve();
    /**
     * Field initializers run in declaration order, so linearCurve already exists here and
     * activeCurve is never null.
     */
    public Curve activeCurve = linearCurve;

    public final void setRange(float offset, float position, float controlMin, float controlMax, float viewKeyFrame, float endPosition) {
        LinearCurve curve = this.linearCurve;
        this.activeCurve = curve;
        curve.startPosition = offset;
        // The curve always gets a nonnegative distance: when moving backwards the sign is carried
        // by negating controlMin instead. Example: offset 10 and position 4 give reversed true,
        // distance 6 and -controlMin; offset 4 and position 10 give distance 6 and controlMin
        // unchanged.
        boolean reversed = offset > position;
        curve.reversed = reversed;
        if (reversed) {
            curve.configure(-controlMin, offset - position, viewKeyFrame, endPosition, controlMax);
        } else {
            curve.configure(controlMin, position - offset, viewKeyFrame, endPosition, controlMax);
        }
    }

    @Override
    public final float getInterpolation(float progress) {
        return this.activeCurve.getInterpolation(progress);
    }

    @Override
    public final float getFraction() {
        return this.activeCurve.getValue();
    }
}
