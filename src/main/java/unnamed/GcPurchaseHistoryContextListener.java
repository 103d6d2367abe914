/*
 * Runs the activity's member injection through its generated component, cast to
 * GcPurchaseHistoryActivity_GeneratedInjector; the public injected flag is state shared with the
 * activity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.gc.purchase.Hilt_GcPurchaseHistoryActivity;

/** Injects the activity once, when its context first becomes available (its Hilt_ base adds it). */
public final class GcPurchaseHistoryContextListener implements OnContextAvailableListener {
    public final Hilt_GcPurchaseHistoryActivity activity;

    public GcPurchaseHistoryContextListener(Hilt_GcPurchaseHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a later callback on the same activity does not
        // inject a second time.
        if (!activity.injected) {
            activity.injected = true;
            ((GcPurchaseHistoryActivity_GeneratedInjector) activity.generatedComponent()).injectGcPurchaseHistoryActivity();
        }
    }
}
