/*
 * Callback that receives the member's RedClubLoyaltyData and finds the tier in benefitList whose
 * name equals the member's tier, ignoring case. It shows that tier's highlighted benefits in the
 * fragment's RecyclerView. A null or blank member tier, no matching tier, a null or empty benefit
 * list, or no highlighted benefits each hide the fragment root instead.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.model.RedClubLoyaltyData;
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyYourBenefits;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the highlighted benefits of the tier that matches the member's loyalty tier.
 */
public final class RedClubBenefitsCallback extends Lambda implements Function1 {

    public final RedClubLoyaltyYourBenefits fragment;
    public final List<LoyaltyPage.RedClubTier> benefitList;

    public RedClubBenefitsCallback(RedClubLoyaltyYourBenefits fragment, List<LoyaltyPage.RedClubTier> benefitList) {
        super(1);
        this.fragment = fragment;
        this.benefitList = benefitList;
    }

    @Override
    public final Object invoke(Object o) {
        RedClubLoyaltyData redClubDetails = (RedClubLoyaltyData) o;
        if (redClubDetails.getTier() == null || StringUtils2.isBlank(redClubDetails.getTier())) {
            fragment.setRootVisibility(false);
        } else {
            final String loyaltyLevel = redClubDetails.getTier() == null ? "" : redClubDetails.getTier();
            LoyaltyPage.RedClubTier benefitItem = null;
            // The first case-insensitive match wins; null or blank tier names never match.
            for (LoyaltyPage.RedClubTier benefit : benefitList) {
                if (benefit.getTier() != null && !StringUtils2.isBlank(benefit.getTier())
                        && StringsKt.equals(loyaltyLevel, benefit.getTier(), true)) {
                    benefitItem = benefit;
                    break;
                }
            }

            if (benefitItem == null || (benefitItem.getBenefitList() == null)
                    || (benefitItem.getBenefitList().isEmpty())) {
                fragment.setRootVisibility(false);
            } else {
                BenefitAdapter adapter;

                List<LoyaltyPage.TierBenefit2> filteredBenefits = new ArrayList<>();

                // Only benefits with getHighlight true are shown; the rest of the tier's list is
                // dropped.
                for (LoyaltyPage.TierBenefit2 item : benefitItem.getBenefitList()) {
                    if (item.getHighlight()) {
                        filteredBenefits.add(item);
                    }
                }

                if (filteredBenefits.isEmpty()) {
                    fragment.setRootVisibility(false);
                } else {
                    adapter = new BenefitAdapter(filteredBenefits);

                    FragmentRedClubLoyaltyYourBenefitsBinding binding = fragment.getBinding();
                    // Binding is read twice; if it is null the adapter is not attached, yet the
                    // root is still made visible below.
                    if (binding != null && binding.recyclerView != null) {
                        binding.recyclerView.setHasFixedSize(true);
                    }
                    FragmentRedClubLoyaltyYourBenefitsBinding currentBinding = fragment.getBinding();
                    RecyclerView recyclerView = currentBinding != null ? currentBinding.recyclerView : null;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(adapter);
                    }

                    // The root is made visible only on this path; every other branch hides it.
                    fragment.setRootVisibility(true);
                }
            }


        }
        return Unit.INSTANCE;
    }
}
