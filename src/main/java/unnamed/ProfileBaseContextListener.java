/*
 * Calls inject() on the stored Hilt_ProfileBaseActivity when that activity reports its context
 * available.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.profile.Hilt_ProfileBaseActivity;

/**
 * Injects the profile screen's base level once its context is available.
 */
public final class ProfileBaseContextListener implements OnContextAvailableListener {

    public final Hilt_ProfileBaseActivity activity;

    public ProfileBaseContextListener(Hilt_ProfileBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The Context argument goes unused, and the stored activity injects itself.
        this.activity.inject();
    }
}
