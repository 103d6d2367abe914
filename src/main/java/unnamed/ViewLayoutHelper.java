/*
 * Each method forwards one call to an Android graphics, text or collection API with fixed or given
 * arguments.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;
import android.text.StaticLayout;
import android.util.ArraySet;
import android.view.Gravity;

/** Direct method-call wrappers. */
public final class ViewLayoutHelper {

    public static void setCenterGravity(LayerDrawable ld) {
		// Applies centered gravity only to the layer at index 1, the drawable's second layer.
		ld.setLayerGravity(1, Gravity.CENTER);
	}

    public static void setLineSpacing(StaticLayout.Builder b, float add, float mult) {
		// add is the extra spacing added to each line and mult the multiplier applied to the line
		// height, in the order StaticLayout.Builder expects.
		b.setLineSpacing(add, mult);
	}

    /**
     * The set is a raw ArraySet, so no element type is checked at compile time.
     */
    public static void addToSet(ArraySet set, String value) {
		set.add(value);
	}
}
