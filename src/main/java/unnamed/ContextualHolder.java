/*
 * BaseAdHandler subclass with no behavior of its own; it only forwards the Context.
 */
package unnamed;

import android.content.Context;

public final class ContextualHolder extends BaseAdHandler {
    public ContextualHolder(Context context) {
        super(context);
    }
}
