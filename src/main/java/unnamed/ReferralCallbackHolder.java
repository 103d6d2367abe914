/*
 * Singleton holder for the referral listener contract: rewards loaded, a successful claim, an
 * error with a code and message, and completion.
 */
package unnamed;

import com.belmelio.app.model.ClaimReferralRewardModel;
import com.belmelio.app.model.ReferralRewardsModel;

import org.jetbrains.annotations.NotNull;

public final class ReferralCallbackHolder {
    @NotNull
    public static final ReferralCallbackHolder INSTANCE=new ReferralCallbackHolder();
    public interface ReferralListener{
        public void onRewardsLoaded(ReferralRewardsModel claimReferralRewardModel);
        public void onClaimed(ClaimReferralRewardModel claimReferralRewardModel);
        public void onError(Integer errorCode,String errorMessage);
        public void onComplete();
    }

}
