/*
 * Injects the points activity once through its generated component, cast to LoyaltyPointsCallback;
 * the constructor registers a PointsContextListener for this activity through
 * addOnContextAvailableListener.
 */
package com.belmelio.app.ui.loyalty;

import com.belmelio.app.ui.activity.RdBaseActivity;

import unnamed.LoyaltyPointsCallback;
import unnamed.PointsContextListener;

public abstract class Hilt_LoyaltyPointsActivity extends RdBaseActivity {
    public boolean injected = false;

    public Hilt_LoyaltyPointsActivity() {
        addOnContextAvailableListener(new PointsContextListener(this));
    }

    @Override
    public final void inject() {
        // Once the flag is set, later inject() calls do nothing, so fields are injected at most
        // once.
        if (!injected) {
            injected = true;
            ((LoyaltyPointsCallback) generatedComponent())
                    .injectLoyaltyPointsActivity(((LoyaltyPointsActivity) this));
        }
    }

}
