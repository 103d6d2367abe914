/*
 * Callback that receives a LoyaltyLandingHeaderFragment through its single injection method.
 */
package unnamed;

import com.belmelio.app.ui.loyalty.fragments.LoyaltyLandingHeaderFragment;

public interface LoyaltyHeaderCallback {
    public void injectLoyaltyLandingHeaderFragment(LoyaltyLandingHeaderFragment headerFragment);
}
