/*
 * Callback that receives the RedClubLoyaltyUpgrade fragment when a club upgrade happens.
 */
package unnamed;

import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyUpgrade;

public interface RedClubUpgradeListener {
    void onClubUpgrade(RedClubLoyaltyUpgrade fragment);
}
