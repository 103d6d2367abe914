/*
 * Function with no arguments that builds a new NestedScrollView on the stored context each time
 * invoke runs.
 */
package unnamed;

import android.content.Context;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NestedScrollViewFactory2 extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        return new NestedScrollView(this.context, null);
    }

    public NestedScrollViewFactory2(Context context) {
        // Arity 0 matches Function0.
        super(0);
        this.context = context;
    }
}
