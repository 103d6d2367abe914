/*
 * Activity base that registers a context-available listener when constructed and injects its
 * dependencies at most once, using the injected2 flag.
 */
package com.belmelio.app.brand.landing;

import com.belmelio.app.ui.activity.RdBaseActivity;

import unnamed.BrandLandingActivityInjector;
import unnamed.InjectOnContextAvailableListener;

public abstract class Hilt_BrandLandingActivity extends RdBaseActivity {
    public boolean injected2 = false;
    public Hilt_BrandLandingActivity() {
        addOnContextAvailableListener(new InjectOnContextAvailableListener(this));
    }
    // Injects the activity's dependencies only once
    @Override
    public final void inject() {
        if (!injected2) {
            // The cast requires the runtime object to be a BrandLandingActivity.
            injected2 = true;
            ((BrandLandingActivityInjector) generatedComponent()).injectBrandLandingActivity((BrandLandingActivity) this);
        }
    }
}
