/*
 * Runs dependency injection for the payment settings activity the first time a context becomes
 * available to it. The activity owns the injected flag, and on the callback the listener asks the
 * activity's generated component to inject it.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.pp.Hilt_ProfilePaymentSettingsActivity;
import com.belmelio.app.ui.pp.ProfilePaymentSettingsActivity;

/** (written: the class was missing) Injects ProfilePaymentSettingsActivity once, when its context becomes available. */
public final class ProfilePaymentSettingsActivityContextListener implements OnContextAvailableListener {
    /**
     * Used both as the owner of the injected flag and as the injection target; it is cast to
     * ProfilePaymentSettingsActivity, so it must be an instance of it.
     */
    public final Hilt_ProfilePaymentSettingsActivity activity;

    public ProfilePaymentSettingsActivityContextListener(Hilt_ProfilePaymentSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a later context callback finds it true and does not
        // inject the same activity again.
        if (!activity.injected) {
            activity.injected = true;
            ((ProfilePaymentSettingsActivity_GeneratedInjector) activity.generatedComponent())
                    .injectProfilePaymentSettingsActivity((ProfilePaymentSettingsActivity) activity);
        }
    }
}
