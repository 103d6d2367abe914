/*
 * Context wrapper type with a shared static lock and a static check that returns at once when the
 * context is this type or its resources are already a ResourcesWrapper.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

public final class ContextWrapperCompat extends ContextWrapper {

    public static final Object sLock = new Object();

    protected ContextWrapperCompat() {
        super(null);
    }

    public static void ensureWrapped(@NonNull Context c) {

        if ((c instanceof ContextWrapperCompat) || (c.getResources() instanceof ResourcesWrapper))
            return;

        c.getResources();
        int version = ResourceConstants.DEFAULT_VALUE;
    }
}
