/*
 * Declares a single inject method that takes a LoyaltyRedClubVoucherActivity.
 */
package unnamed;

import com.belmelio.app.ui.loyalty.LoyaltyRedClubVoucherActivity;

public interface LoyaltyVoucherInjector {
    public void inject(LoyaltyRedClubVoucherActivity context);
}
