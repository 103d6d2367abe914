/*
 * Triggers an activity's injection when its context becomes available: onContextAvailable calls
 * inject on the stored Hilt_LoyaltyLandingActivity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belmelio.app.ui.loyalty.Hilt_LoyaltyLandingActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    /**
     * Kept so the callback can reach the activity that registered it.
     */
    public final Hilt_LoyaltyLandingActivity activity;

    public ActivityContextListener(Hilt_LoyaltyLandingActivity hilt_LoyaltyLandingActivity) {
        this.activity = hilt_LoyaltyLandingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
