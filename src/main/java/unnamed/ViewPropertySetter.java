/*
 * Applies an animation value to one View property. Each simple subclass passes the position
 * through the inherited get and writes the result to a single property such as alpha, rotation,
 * pivot, translation or scale. CustomSplineSetter instead fits a multi-value curve over keyframes
 * of a custom attribute and writes all components at once. MotionProgressSetter drives setProgress
 * on MotionLayout directly, or by reflection on other views. NoOpSetter ignores the value.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ViewPropertySetter extends KeyframeSpline {

    public static final class AlphaSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setAlpha(get(value));
        }
    }

    public static final class ElevationSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setElevation(get(value));
        }
    }

    public static final class RotationSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setRotation(get(value));
        }
    }

    public static final class RotationXSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setRotationX(get(value));
        }
    }

    public static final class RotationYSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setRotationY(get(value));
        }
    }

    public static final class PivotXSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setPivotX(get(value));
        }
    }

    public static final class PivotYSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setPivotY(get(value));
        }
    }

    public static final class TranslationXSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setTranslationX(get(value));
        }
    }

    public static final class TranslationYSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setTranslationY(get(value));
        }
    }

    public static final class TranslationZSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setTranslationZ(get(value));
        }
    }

    public static final class ScaleXSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setScaleX(get(value));
        }
    }

    public static final class ScaleYSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            view.setScaleY(get(value));
        }
    }

    public static final class CustomSplineSetter extends ViewPropertySetter {

        /**
         * Keyframes keyed by position in hundredths, each holding several values; this array, not
         * setPoint2, is the only source of points.
         */
        public final SparseArray<AttributeValue> points;

        /**
         * Scratch array sized to the first keyframe's value count, reused both for reading
         * keyframes in setup and for evaluated output in setValue.
         */
        public float[] values;

        public CustomSplineSetter(String tag, SparseArray<AttributeValue> sets) {
            String name = tag.split(",")[1];
            this.points = sets;
        }

        @Override
        public final void setPoint2(int position, float value) {
            throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
        }

        @Override
        public final void setup(int size) {
            // The local values is the keyframe count and shadows the field. n comes from the first
            // keyframe, so the array must hold at least one entry.
            int values = this.points.size();
            int n = this.points.valueAt(0).valueCount();
            double[] timePoint = new double[values];
            this.values = new float[n];
            double[][] y = new double[values][n];
            for (int i = 0; i < values; i++) {
                int s = this.points.keyAt(i);
                AttributeValue a = this.points.valueAt(i);
                // Example: key 25 gives time 0.25; keys 0 and 100 span 0.0 to 1.0.
                timePoint[i] = (s) * (double) 0.01;
                // Each keyframe is read into the shared scratch array, then copied into its own
                // row of y, giving one row per keyframe.
                a.readValues(this.values);
                for (int j = 0; j < this.values.length; j++) {
                    y[i][j] = this.values[j];
                }
            }
            // setValue relies on this curve, so setup must run before any setValue call.
            curveFit = CurveFit.create(size, timePoint, y);
        }

        @Override
        public final void setValue(View view, float t) {
            // Evaluates every component at t into the shared array, then applies them together
            // with the first keyframe.
            curveFit.evaluate(t, values);
            ChipStyler.applyAttribute(points.valueAt(0), view, values);
        }
    }

    public static final class NoOpSetter extends ViewPropertySetter {
        @Override
        public final void setValue(View view, float value) {
            // Ignore
        }
    }

    public static final class MotionProgressSetter extends ViewPropertySetter {
        /**
         * Once set, no further reflection is tried for any view this setter later receives, even
         * one of another class.
         */
        public boolean reflectionFailed = false;

        @Override
        public final void setValue(View view, float value) {
            // getMethod only finds public methods, and the lookup repeats on every call until one
            // fails.
            if (view instanceof MotionLayout) {
                ((MotionLayout) view).setProgress(get(value));
            } else {
                if (reflectionFailed) {
                    return;
                }
                Method method = null;
                try {
                    method = view.getClass().getMethod("setProgress", float.class);
                } catch (NoSuchMethodException e) {
                    reflectionFailed = true;
                }
                if (method != null) {
                    try {
                        // Access or invocation failures are swallowed without setting
                        // reflectionFailed, so the lookup is tried again next call.
                        method.invoke(view, get(value));
                    } catch (IllegalAccessException | InvocationTargetException e) {
                    }
                }
            }
        }
    }

    /**
     * Called with the animation position; each subclass decides how it changes the view.
     */
    public abstract void setValue(View view, float value);
}
