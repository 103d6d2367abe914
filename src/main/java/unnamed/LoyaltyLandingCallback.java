/*
 * Declares one injection hook that receives a LoyaltyLandingActivity.
 */
package unnamed;

import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity;

public interface LoyaltyLandingCallback {
   void injectLoyaltyLandingActivity(LoyaltyLandingActivity activity);
}
