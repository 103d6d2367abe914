package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.view.Gravity;

public final class LinearLayoutFactory2 extends Lambda implements Function0 {
    public final Context context;
    public final ClickListener listener;

    public LinearLayoutFactory2(Context context, ClickListener clickListener) {
        super(0);
        this.context = context;
        this.listener = clickListener;
    }

    @Override
    public final Object invoke() {
        LinearLayout linearLayout = new LinearLayout(this.context);
        // generateViewId gives ids that do not clash with earlier generated ones, so several
        // layouts from this factory can coexist in one hierarchy.
        linearLayout.setId(View.generateViewId());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOnClickListener(new ViewClickDispatcher2(this.listener, 0));
        return linearLayout;
    }
}
