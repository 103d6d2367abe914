/*
 * A one-argument Kotlin function that decides whether the loyalty benefits fragment shows anything
 * for a list of benefits. A null or empty list hides the fragment's root. A non-empty list
 * subscribes a callback to the shared view model's loyalty LiveData, so the list is handled
 * together with loyalty data.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyYourBenefits;
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltySharedViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BenefitsResultHandler extends Lambda  implements Function1 {
    public final RedClubLoyaltyYourBenefits  benefitsFragment;

    public BenefitsResultHandler(RedClubLoyaltyYourBenefits benefitsFragment) {
        super(1);
        this.benefitsFragment = benefitsFragment;

    }

    @Override
    public final Object invoke(Object benefits) {
        List benefitsFragment = (List)benefits;
        // isBenefits is 1 when the list is null or empty and 0 when it has items, so a non-zero
        // value means there is nothing to show.
        int isBenefits = benefitsFragment != null && !((Collection)benefitsFragment).isEmpty() ? 0 : 1;
        if (isBenefits != 0) {
            this.benefitsFragment.setRootVisibility(false);
        } else {
            LoyaltySharedViewModel sharedViewModel = this.benefitsFragment.sharedViewModel;
            LiveData loyaltyData;
            // Without a shared view model or its loyalty LiveData, the root is hidden, the same as
            // for an empty list.
            if (sharedViewModel != null && (loyaltyData = sharedViewModel.redClubLoyaltyData) != null) {
                RedClubBenefitsCallback callback = new RedClubBenefitsCallback(this.benefitsFragment, benefitsFragment);
                // The fragment is the lifecycle owner, so the observation stops when the
                // fragment's lifecycle ends.
                loyaltyData.observe(this.benefitsFragment, new FunctionObserver(callback, 22));
            } else {
                this.benefitsFragment.setRootVisibility(false);
            }
        }

        return Unit.INSTANCE;
    }


}
