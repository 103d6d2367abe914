/*
 * A zero-argument Kotlin function that builds a new vertical LinearLayout aligned to the end edge
 * from the stored context each time it is invoked.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

public final class RightAlignedLayoutProvider extends Lambda implements Function0 {
    public final Context context;

    public RightAlignedLayoutProvider(Context context) {
        // Passes 0 as the arity of this Kotlin Lambda, matching Function0.
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        LinearLayout linearLayout = new LinearLayout(this.context);
        // 1 is LinearLayout.VERTICAL; Gravity.END follows layout direction, so it means right in
        // left-to-right layouts.
        linearLayout.setOrientation(1);
        linearLayout.setGravity(Gravity.END);
        return linearLayout;
    }
}
