/*
 * Reacts to each Resource emission it is given, holding the activity it drives; a state other than
 * the three handled returns Unit with no side effects. Success shows a dialog only when the data
 * carries a non-empty plan list whose first entry is not null.
 */
package unnamed;

import com.belmelio.app.model.RedClubBuyTier;
import com.belmelio.app.model.RedClubTierPlans;
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity;
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Lambda;

// Kotlin lambda handling Resource states for LoyaltyLandingActivity.
// Shows the wait dialog while loading, dismisses it and opens LoyaltyBuyRedClubBottomSheetDialog
// with the first plan on success (if plans exist), and launches LoyaltyReloadAction on error.
public final class LoyaltyStateHandler extends Lambda implements Function1 {
    public final LoyaltyLandingActivity activity;

    public LoyaltyStateHandler(LoyaltyLandingActivity activity) {
        // Arity 1 matches the single Resource argument of invoke.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Loading) {
            activity.showWaitDialog(true);
        } else if (resource instanceof Resource.Success) {
            activity.dismissProgressDialog();
            Resource.Success success = (Resource.Success) resource;
            RedClubTierPlans redClubTierPlans = (RedClubTierPlans) success.getData();
            Collection plans = redClubTierPlans != null ? redClubTierPlans.getPlans() : null;
            // A null data object or a null or empty plan list ends here, with only the progress
            // dialog dismissed.
            if (!(plans == null || plans.isEmpty())) {
                RedClubTierPlans redClubTierPlans2 = (RedClubTierPlans) success.getData();
                RedClubBuyTier redClubBuyTier = null;
                ArrayList<RedClubBuyTier> tierPlans;
                // Re-reads the plans under the same null guards; the earlier check already ensures
                // a first element exists.
                if (!(redClubTierPlans2 == null || (tierPlans = redClubTierPlans2.getPlans()) == null)) {
                    redClubBuyTier = tierPlans.get(0);
                }
                if (redClubBuyTier != null) {
                    LoyaltyBuyRedClubBottomSheetDialog.Companion factory = LoyaltyBuyRedClubBottomSheetDialog.Companion;
                    String tier = redClubBuyTier.getTier();
                    // A missing tier name is passed on as an empty string.
                    if (tier == null) {
                        tier = "";
                    }
                    // The fragment tag comes from AppUtil.classTag applied to the dialog
                    // companion, and a fixed source label is passed alongside the tier.
                    factory.newInstance(tier, redClubBuyTier, "RedClub Loyalty Landing Screen").show(activity.getSupportFragmentManager(), AppUtil.classTag(factory));
                }
            }
        } else if (resource instanceof Resource.Error) {
            activity.dismissProgressDialog();
            LoyaltyLandingActivity loyaltyLandingActivity = activity;
            // Skips the reload when the activity is destroyed or finishing.
            if ((loyaltyLandingActivity.isDestroyed() || loyaltyLandingActivity.isFinishing()) ? false : true) {
                // The coroutine runs in the activity's lifecycle scope with default start, so it
                // is cancelled when the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(loyaltyLandingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoyaltyReloadAction(loyaltyLandingActivity, null));
            }
        }
        return Unit.INSTANCE;
    }
}
