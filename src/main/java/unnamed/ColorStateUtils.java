/*
 * Resolves theme attributes into colors and color state lists for a Context, and derives a
 * disabled color from them. Each lookup writes the attribute id into the shared one-element
 * buffer, obtains a styled TypedArray for it and recycles the array in a finally block.
 * getDisabledColor builds on the other two lookups: it prefers the disabled entry of a stateful
 * list, and otherwise scales the plain color's alpha by the theme's disabledAlpha.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

public final class ColorStateUtils {

    /**
     * Shared by every lookup to pass a single attribute id; each call overwrites its only slot
     * before obtaining attributes.
     */
    public static final int[] singleAttrBuffer = new int[1];
    /**
     * A negated state attribute matches views where that state is absent, so this array selects
     * the not-enabled state.
     */
    public static final int[] stateDisabled = new int[]{-android.R.attr.state_enabled};
    public static final int[] stateChecked = new int[]{android.R.attr.state_checked};
    public static final int[] stateFocused = new int[]{android.R.attr.state_focused};
    public static final int[] stateNone = new int[0];
    public static final int[] statePressed = new int[]{android.R.attr.state_pressed};
    /**
     * Per-thread scratch TypedValue, so getDisabledColor allocates one at most once per thread.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();


    public static ColorStateList getColorStateList(int attrResId, @NonNull Context context) {
        singleAttrBuffer[0] = attrResId;
        TypedArray array = context.obtainStyledAttributes(null, singleAttrBuffer);

        try {
            // A referenced resource goes through ContextCompat first. If that gives null, or the
            // attribute holds a plain value, the array's own list is used.
            if (array.hasValue(0)) {
                int resId = array.getResourceId(0, 0);
                if (resId != 0) {
                    ColorStateList cs = ContextCompat.getColorStateList(context, resId);
                    if (cs != null) {
                        return cs;
                    }
                }
            }

            return array.getColorStateList(0);
        } finally {
            array.recycle();
        }
    }

    public static int getColor(int attrResId, @NonNull Context context) {
        singleAttrBuffer[0] = attrResId;
        TypedArray a = context.obtainStyledAttributes(null, singleAttrBuffer);

        int color;
        try {
            // Gives 0, a fully transparent color, when the attribute holds no color.
            color = a.getColor(0, 0);
        } finally {
            a.recycle();
        }

        return color;
    }

    public static int getDisabledColor(int attrResId, @NonNull Context context) {
        ColorStateList cl = getColorStateList(attrResId, context);
        if (cl != null && cl.isStateful()) {
            // A stateful list with no disabled entry falls back to its default color.
            return cl.getColorForState(stateDisabled, cl.getDefaultColor());
        } else {
            ThreadLocal<TypedValue> cache = typedValueCache;
            TypedValue outValue = cache.get();
            if (outValue == null) {
                outValue = new TypedValue();
                cache.set(outValue);
            }

            // With resolveRefs true the theme follows references to the final value; getFloat then
            // reads disabledAlpha as a float.
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, outValue, true);
            float disabledAlpha = outValue.getFloat();
            int baseColor = getColor(attrResId, context);
            // Example: a base alpha of 255 and a disabledAlpha of 0.5 give Math.round(127.5) =
            // 128, which is passed with the base color to ColorMath.withAlpha.
            return ColorMath.withAlpha(baseColor, Math.round((float) Color.alpha(baseColor) * disabledAlpha));
        }
    }

    public static void checkActionBarStyle(@NonNull Context context, @NonNull View view) {
        TypedArray typedArray = context.obtainStyledAttributes(AppCompatStyleables.AppCompatTheme);

        try {
            if (!typedArray.hasValue(AppCompatStyleables.AppCompatTheme_windowActionBar)) {
                view.getClass().toString();
            }
        } finally {
            typedArray.recycle();
        }

    }
}
