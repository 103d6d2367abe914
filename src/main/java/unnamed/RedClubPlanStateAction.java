/*
 * Reacts to each state of a request for Red Club tier plans on behalf of a fragment and returns
 * Unit, as a one-argument Kotlin function. A loading state hands false to setLoadingState. Success
 * hides progress and opens a purchase bottom sheet for the first plan. Error hides progress and
 * shows a toast while the activity is alive.
 */
package unnamed;

import android.app.Activity;

import com.belmelio.app.model.RedClubBuyTier;
import com.belmelio.app.model.RedClubTierPlans;
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog;
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubPlanFragment;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RedClubPlanStateAction extends Lambda implements Function1 {
    /**
     * The fragment whose UI every state branch updates.
     */
    public final LoyaltyRedClubPlanFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object object) {
        Collection<RedClubBuyTier> plans;
        Resource state = (Resource) object;
        boolean isLoading = state instanceof Resource.Loading;
        LoyaltyRedClubPlanFragment loyaltyRedClubPlanFragment = this.fragment;
        if (isLoading) {
            loyaltyRedClubPlanFragment.setLoadingState(false);
        } else if (state instanceof Resource.Success) {
            loyaltyRedClubPlanFragment.hideProgress();
            RedClubTierPlans redClubTierPlans = (RedClubTierPlans) ((Resource.Success) state).getData();
            RedClubBuyTier redClubBuyTier = null;
            if (redClubTierPlans != null) {
                plans = redClubTierPlans.getPlans();
            } else {
                plans = null;
            }
            // Only a non-empty plan list goes on; null data, a null list or an empty list leaves
            // the screen with progress hidden and no sheet shown.
            if (plans != null && !plans.isEmpty()) {
                // The data is read again from the state, and the plan at index 0 is the one
                // offered.
                RedClubTierPlans redClubTierPlans2 = (RedClubTierPlans) ((Resource.Success) state).getData();
                if (redClubTierPlans2 != null) {
                    ArrayList<RedClubBuyTier> plans2 = redClubTierPlans2.getPlans();
                    if (plans2 != null) {
                        redClubBuyTier = plans2.get(0);
                    }
                }
                if (redClubBuyTier != null) {
                    LoyaltyBuyRedClubBottomSheetDialog.Companion builder = LoyaltyBuyRedClubBottomSheetDialog.Companion;
                    // The sheet is shown through the child fragment manager, so it belongs to this
                    // fragment, with a tag built by AppUtil.classTag from the companion.
                    builder.newInstance(loyaltyRedClubPlanFragment.tierType(), redClubBuyTier, "RedClub Loyalty Landing Screen").show(loyaltyRedClubPlanFragment.getChildFragmentManager(), AppUtil.classTag(builder));
                }
            }
        } else if (state instanceof Resource.Error) {
            loyaltyRedClubPlanFragment.hideProgress();
            if (loyaltyRedClubPlanFragment.getActivity() != null) {
                Activity activity = loyaltyRedClubPlanFragment.getActivity();
                boolean isActivityAlive = false;
                // A toast appears only when the activity exists and is neither destroyed nor
                // finishing; other states fall through silently.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    isActivityAlive = true;
                }
                if (isActivityAlive) {
                    UiUtils.showToast(loyaltyRedClubPlanFragment.getActivity(), loyaltyRedClubPlanFragment.errorMessage(), false);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public RedClubPlanStateAction(LoyaltyRedClubPlanFragment loyaltyRedClubPlanFragment) {
        // Arity 1 matches the single state argument of Function1.
        super(1);
        this.fragment = loyaltyRedClubPlanFragment;
    }
}
