/*
 * Resolves attributes from a Context's current theme. resolveThemeAttr does the lookup and returns
 * null when the attribute is unresolved. requireThemeAttr turns that null into an
 * IllegalArgumentException, and getThemeAttrData reads data from its result, while getThemeBoolean
 * falls back to a default.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public final class ThemeAttrs {
    @NonNull
    public static TypedValue requireThemeAttr(int attrResId, @NonNull String attributeName, @NonNull Context context) {
        TypedValue resolveThemeAttr = resolveThemeAttr(attrResId, context);
        if (resolveThemeAttr != null) {
            return resolveThemeAttr;
        }
        // %1$s takes attributeName and %2$s the full resource name of attrResId.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", attributeName, context.getResources().getResourceName(attrResId)));
    }

    public static TypedValue resolveThemeAttr(int attrResId, @NonNull Context context) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so the value holds the final resource rather than
        // another attribute reference.
        if (context.getTheme().resolveAttribute(attrResId, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean getThemeBoolean(@NonNull Context context, int attrResId, boolean defaultBool) {
        TypedValue resolveThemeAttr = resolveThemeAttr(attrResId, context);
        // Any other type, or an unresolved attribute,
        // keeps defaultBool.
        if (resolveThemeAttr != null && resolveThemeAttr.type == TypedValue.TYPE_INT_BOOLEAN) {
            defaultBool = false;
            // For example, data 0 gives false and any non-zero data gives true.
            if (resolveThemeAttr.data != 0) {
                defaultBool = true;
            }
        }
        return defaultBool;
    }

    public static int getThemeAttrData(int attrResId, @NonNull String attributeName, @NonNull Context context) {
        // Throws instead of returning a default when the attribute does not resolve.
        return ThemeAttrs.requireThemeAttr(attrResId, attributeName, context).data;
    }
}
