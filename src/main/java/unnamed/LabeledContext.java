package unnamed;

import android.content.Context;

/**
 * Holds a context together with an optional label.
 */
public final class LabeledContext {
    public Context context;
    public String label = null;

    /**
     * @param context the source context
     * @param label an optional label identifier
     */
    public LabeledContext(Context context, String label) {
        this.context = context;
        this.label = label;
    }
}
