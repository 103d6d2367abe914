/*
 * An animation with no keyframes that ends at progress 1. It always produces its value by passing
 * the fixed value as both start and end, plus the stored progress, to the value callback.
 */
package unnamed;

import java.util.Collections;

public final class StaticValueKeyframe<K, A> extends BaseKeyframeAnimation<K, A> {
    public final A value;

    public StaticValueKeyframe(ValueCallback valueCallback, A value) {
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        this.value = value;
    }

    @Override
    public void notifyListeners() {
        // Listeners are notified only once a value callback is set.
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public float getEndProgress() {
        return 1;
    }

    @Override public A getValue() {
        return (A) valueCallback.compute(0, 0, value, value, progress, progress, progress);
    }

    @Override public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override public void setProgress(float progress) {
        this.progress = progress;
    }
}
