package unnamed;

import com.belmelio.app.ui.loyalty.LoyaltyPointsActivity;

/** The activity component's injector of LoyaltyPointsActivity (its Hilt_ base calls it). */
public interface LoyaltyPointsCallback {
    void injectLoyaltyPointsActivity(LoyaltyPointsActivity activity);
}
