/*
 * Injection contract that supplies dependencies to a LoyaltyHowToUseFragment.
 */
package unnamed;

import com.belmelio.app.ui.loyalty.fragments.LoyaltyHowToUseFragment;

public interface LoyaltyHowToUseInjector {

    void injectLoyaltyHowToUseFragment(LoyaltyHowToUseFragment loyaltyHowToUseFragment);
}
