/*
 * Registers the moment of injection: when the host activity's context becomes available, this
 * listener calls inject() on the held Hilt_BrandLandingActivity and ignores the Context argument.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.brand.landing.Hilt_BrandLandingActivity;

/** Hilt_BrandLandingActivity's context listener: injects the activity once its context is available. */
public final class InjectOnContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_BrandLandingActivity activity;

    public InjectOnContextAvailableListener(Hilt_BrandLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The listener keeps no flag of its own, so each context-available dispatch reaches
        // inject().
        this.activity.inject();
    }
}
