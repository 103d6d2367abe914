/*
 * A no-argument callback that, when its activity's view model is enabled, hides the progress bar
 * and asks the view model for the next page of referral rewards, passing the activity as both
 * trailing arguments.
 */
package unnamed;

import android.widget.ProgressBar;

import com.belmelio.app.ui.reward.UnclaimedReferralRewardsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.view.View;

public final class RewardsRetryAction extends Lambda implements Function0 {
    public final UnclaimedReferralRewardsActivity activity;
    @Override
    public final Object invoke() {
        UnclaimedReferralRewardsActivity act = this.activity;
        // Loads only while the view model reports more pages.
        if (act.getViewModel().getEnabled()) {
            ((ProgressBar) act.findViewById(ViewIds.progressBar))
                    .setVisibility(View.GONE);
            ClaimRewardViewModel vm = act.getViewModel();
            // The stored page number advances before fetchReferralRewards, which receives the
            // new value.
            int next = act.getPageNumber() + 1;
            act.setPageNumber(next);
            vm.fetchReferralRewards(next, act, act);
        }
        // Unit is returned on both paths, because Function0 must return an Object.
        return Unit.INSTANCE;
    }
    public RewardsRetryAction(UnclaimedReferralRewardsActivity a) {
        // Arity 0 matches the no-argument Function0 interface.
        super(0);
        this.activity = a;
    }
}
