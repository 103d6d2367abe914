/*
 * Runs member injection for the GcDetails activity when its context becomes available. The
 * activity's injected flag is shared state: it is set before injecting, so any later context
 * callback finds it true and skips injection. The activity's generated component must implement
 * GcDetailsActivity_GeneratedInjector, or the cast throws.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.gc.purchase.GcDetailsActivity;
import com.belmelio.app.ui.gc.purchase.Hilt_GcDetailsActivity;

public final class GcDetailsInjector implements OnContextAvailableListener {
    public final Hilt_GcDetailsActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_GcDetailsActivity hiltActivity = this.activity;
        // Inject only once, the first time a context becomes available.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // The component returned by generatedComponent is cast here, so its type must match or
            // a ClassCastException ends the callback.
            GcDetailsActivity_GeneratedInjector injector = (GcDetailsActivity_GeneratedInjector) hiltActivity.generatedComponent();
            GcDetailsActivity gcDetailsActivity = (GcDetailsActivity) hiltActivity;
            injector.injectGcDetailsActivity();
        }
    }

    public GcDetailsInjector(Hilt_GcDetailsActivity hiltActivity) {
        this.activity = hiltActivity;
    }
}
