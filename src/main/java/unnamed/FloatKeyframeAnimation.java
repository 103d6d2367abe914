/*
 * Produces float values between animation keyframes. getCurrentValue passes the current keyframe
 * and its progress to getFloatValue, which first lets an optional value callback supply the result
 * and otherwise combines the keyframe's start and end floats with the progress through
 * FloatMath.lerp. The unboxed start and end floats are cached on the keyframe itself.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class FloatKeyframeAnimation extends KeyframeAnimation {
    public FloatKeyframeAnimation(List list) {
        super(list);
    }

    public final float getFloatValue(Keyframe<Float> keyframe, float f) {
        Float callbackValue;
        // Both ends are required even when a callback would supply the value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // Marks a start or end float that has not been read from its value yet
        float unsetValue = -3987645.8f;
        ValueCallback valueCallback = this.valueCallback;
        if (valueCallback != null) {
            callbackValue = (Float) valueCallback.getValueInternal(keyframe.startProgress, keyframe.endProgress,
                    (Float) keyframe.startValue, (Float) keyframe.endValue, f,
                    getInterpolatedCurrentKeyframeProgress(), this.progress);
        } else {
            callbackValue = null;
        }
        // A non-null callback result wins over the keyframe values.
        if (callbackValue != null) {
            return callbackValue.floatValue();
        }
        // Unboxing happens once per keyframe and the result is stored, so later frames read the
        // cached float.
        if (keyframe.startFloat == unsetValue) {
            keyframe.startFloat = ((Float) keyframe.startValue).floatValue();
        }
        float startFloat = keyframe.startFloat;
        if (keyframe.endFloat == unsetValue) {
            keyframe.endFloat = ((Float) keyframe.endValue).floatValue();
        }
        float endFloat = keyframe.endFloat;
        PointF pointF = PointUtils.origin;
        return FloatMath.lerp(endFloat, startFloat, f, startFloat);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        return getFloatValue(keyframe, f);
    }

    public final float getCurrentValue() {
        return getFloatValue(getCurrentKeyframe(), getKeyframeProgress());
    }
}
