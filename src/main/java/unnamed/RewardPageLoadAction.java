/*
 * Runs as a no-argument callback that loads the next page of unclaimed rewards for a loyalty
 * activity. When the view model is enabled, it hides the progress bar and advances the activity's
 * page number. If the load call returns true, it also registers the activity for reward
 * observation.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.belmelio.app.ui.reward.LoyaltyUnclaimedRewardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardPageLoadAction extends Lambda implements Function0 {
    public RewardPageLoadAction(LoyaltyUnclaimedRewardActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        LoyaltyUnclaimedRewardActivity.RewardCountListener rewardCountListener = LoyaltyUnclaimedRewardActivity.rewardCountListener;
        if(this.activity.getViewModel().isEnabled) {
            ((ProgressBar)this.activity.findViewById(ViewIds.progressBar)).setVisibility(View.GONE);
            // The page number is incremented before the call, so it advances even when
            // loadRewardList returns false.
            if (this.activity.getViewModel().loadRewardList(null, "unclaimed", ++this.activity.pageNumber)) {
                this.activity.getViewModel().observeRewards(this.activity, this.activity, false);
            }
        }

        return Unit.INSTANCE;
    }

   public final LoyaltyUnclaimedRewardActivity activity;
}
