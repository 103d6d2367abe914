package unnamed;

import android.widget.ProgressBar;

import com.belmelio.app.ui.reward.UnclaimedReferralRewardsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardsRetryAction extends Lambda implements Function0 {
    public final UnclaimedReferralRewardsActivity activity;
    @Override
    public final Object invoke() {
        int page = UnclaimedReferralRewardsActivity.pageNumber2;
        UnclaimedReferralRewardsActivity act = this.activity;
        // Loads only while the view model reports more pages. 8 is View.GONE.
        if (act.getViewModel().hasMore) {
            ((ProgressBar) act.findCachedView(ViewIds.progressBar))
                    .setVisibility(8);
            UnclaimedReferralViewModel vm = act.getViewModel();
            // Pre-increment: the stored page number advances before loadPage, which receives the
            // new value.
            int next = ++act.pageNumber;
            vm.loadPage(next, act, act);
        }
        return Unit.INSTANCE;
    }
    public RewardsRetryAction(UnclaimedReferralRewardsActivity a) {
        super(0);
        this.activity = a;
    }
}
