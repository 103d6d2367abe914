/*
 * Receives a translated tier label and writes a one-line loyalty summary into the MoreFragment's
 * description text view; the bulk-translation callback is ignored.
 */
package unnamed;

import com.belmelio.app.model.RedClubLoyaltyData;
import com.belmelio.app.ui.fragment.MoreFragment;

import java.util.HashMap;

public final class LoyaltyTierTextUpdater implements TranslationCallback {

    public final MoreFragment fragment;
    public final RedClubLoyaltyData loyaltyData;

    public LoyaltyTierTextUpdater(MoreFragment fragment, RedClubLoyaltyData data) {
        this.fragment = fragment;
        this.loyaltyData = data;
    }

    @Override
    public final void onTranslated(String activeTierTxt) {
        // A null translation leaves the current text unchanged.
        if (activeTierTxt == null) {
            return;
        }

        RedClubLoyaltyData data = this.loyaltyData;
        // Example: tier "Gold", balance 1200 and label "points" give "Gold · 1200 points".
        StringBuilder tierSummary = new StringBuilder();
        tierSummary.append(data.getTierName());
        tierSummary.append(" · ");
        tierSummary.append(data.getPointBalance());
        tierSummary.append(" ");
        tierSummary.append(activeTierTxt);

        this.fragment.descriptionTv.setText(tierSummary.toString());
    }

    @Override
    public final void onTranslationsLoaded(HashMap<String, String> hashMap) {
    }
}
