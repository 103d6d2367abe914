/*
 * Wraps a TypedArray with its Context so attribute reads can resolve resource ids through
 * ContextCompat, a shared ResourceCache or ResourcesCompat font loading, falling back to the raw
 * array where the getDrawable and getColorStateList lookups find nothing. Build it with obtain or
 * the constructor, read values by index, then call recycle, after which the array must not be
 * read.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public final class TypedArrayWrapper {

    public final TypedArray typedArray;
    public final Context context;
    /**
     * Created on the first getFont call that finds a resource id, then reused by later calls.
     */
    public TypedValue cachedValue;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        // defStyleRes is passed as 0, so only defStyleAttr supplies defaults from the theme.
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public final boolean getBoolean(int index, boolean defValue) {
        return typedArray.getBoolean(index, defValue);
    }

    @Nullable
    public final Drawable getDrawable(int index) {
        // A resource reference is loaded through ContextCompat; a missing attribute or one that is
        // not a reference gives id 0, e.g. a raw color, and then the array's own getDrawable is
        // used.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return ContextCompat.getDrawable(context, resourceId);
            }
        }

        return typedArray.getDrawable(index);
    }

    @Nullable
    public final Drawable getCachedDrawable(int index) {
        // Unlike getDrawable there is no fallback: a missing or non-reference attribute gives
        // null.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ResourceCache cache = ResourceCache.getInstance();
                Drawable drawable;
                // Lookups are serialized on the shared cache instance.
                synchronized (cache) {
                    drawable = cache.resourceManager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    @Nullable
    public final ColorStateList getColorStateList(int index) {
        // Same resolution order as getDrawable, with ContextCompat tried first for reference
        // values.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                // A null from ContextCompat also falls back to the array.
                ColorStateList value = ContextCompat.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return typedArray.getColorStateList(index);
    }

    public final int getDimensionPixelSize(int index, int defaultValue) {
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }

    public final int getDimensionPixelOffset(int index, int defaultValue) {
        return typedArray.getDimensionPixelOffset(index, defaultValue);
    }

    public final int getResourceId(int index, int defaultValue) {
        return typedArray.getResourceId(index, defaultValue);
    }

    @Nullable
    public final Typeface getFont(int index, int style, FontCallbacks.FontResultCallback fontCallback) {
        // A missing or non-reference attribute gives id 0 and returns null before any font
        // loading.
        final int id = typedArray.getResourceId(index, 0);
        if (id == 0) {
            return null;
        }
        if (cachedValue == null) {
            cachedValue = new TypedValue();
        }
        final TypedValue value = cachedValue;
        ThreadLocal<TypedValue> tempTypedValue = ResourcesCompat.TEMP_TYPED_VALUE;
        Typeface result = null;
        // A restricted context loads no font, so null is returned.
        if (!context.isRestricted()) {
            result = ResourcesCompat.loadFont(context, id, value, style, fontCallback, true, false);
        }
        return result;
    }

    /**
     * Call once, after every read, since the array must not be used after recycling.
     */
    public final void recycle() {
        typedArray.recycle();
    }

    public final String getString(int index) {
        return typedArray.getString(index);
    }

    public final CharSequence getText(int index) {
        return typedArray.getText(index);
    }

    public final boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public final int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }
}
