/*
 * Injects the landing activity once through its generated component, cast to
 * LoyaltyLandingCallback; the constructor registers an ActivityContextListener for this activity
 * through addOnContextAvailableListener.
 */
package com.belmelio.app.ui.loyalty;

import com.belmelio.app.ui.activity.RdBaseActivity;

import unnamed.ActivityContextListener;
import unnamed.LoyaltyLandingCallback;

public abstract class Hilt_LoyaltyLandingActivity extends RdBaseActivity {
    public boolean injected = false;

    public Hilt_LoyaltyLandingActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final void inject() {
        // After the first call sets the flag, later inject() calls do nothing.
        if (!injected) {
            injected = true;
            ((LoyaltyLandingCallback) generatedComponent())
                    .injectLoyaltyLandingActivity(((LoyaltyLandingActivity) this));
        }
    }

}
