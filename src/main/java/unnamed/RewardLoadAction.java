/*
 * A no-argument Kotlin function that, when the view model is enabled, hides the progress bar,
 * loads the next reward page and observes rewards only if that load returns true.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.belmelio.app.ui.reward.AllLoyaltyRewardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RewardLoadAction extends Lambda implements Function0 {

    public final AllLoyaltyRewardFragment fragment;

    public RewardLoadAction(AllLoyaltyRewardFragment viewModel) {
        super(0);
        this.fragment = viewModel;
    }

    @Override
    public Object invoke() {
        int defaultPage = AllLoyaltyRewardFragment.DEFAULT_PAGE;
        AllLoyaltyRewardFragment fragment = this.fragment;
        if (fragment.getViewModel().isEnabled) {
            ((ProgressBar)fragment.getCachedView(ViewIds.progressBar))
                    .setVisibility(View.GONE);
            // The pre-increment stores the new page on the fragment before the call, whatever it
            // returns; e.g. page 1 becomes 2 and page 2 is requested.
            if (fragment.getViewModel().loadRewardList(fragment.filterType, null, ++fragment.currentPage)) {
                fragment.getViewModel().observeRewards(fragment, fragment, false);
            }

        }
        return Unit.INSTANCE;
    }
}
