/*
 * Supplies views on demand: each invoke builds a new FrameLayout in the stored context and sets
 * its background from a parsed color string, so no view is reused.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public final class FrameLayoutFactory extends pd3 implements Function0<View> {
    public final Context context;

    public FrameLayoutFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final View invoke() {
        View view = new FrameLayout(this.context);
        view.setBackgroundColor(Color.parseColor(""));
        return view;
    }
}
