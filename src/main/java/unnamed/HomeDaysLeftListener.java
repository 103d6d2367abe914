/*
 * Fills the home screen's renew card once remote translations arrive. It picks a days-left or
 * renew message and, when the logged-in user has a non-zero saving, a savings message built from
 * the currency symbol and the amount. The fragment and the day count are fixed at construction,
 * and onTranslated ignores its label.
 */
package unnamed;

import android.text.TextUtils;

import com.belmelio.app.ui.fragment.HomeFragment;

import java.util.HashMap;
import java.util.regex.Matcher;

public final class HomeDaysLeftListener implements TranslationCallback {
    public final HomeFragment fragment;
    public final int daysLeft;

    public HomeDaysLeftListener(HomeFragment fragment, int daysLeft) {
        this.fragment = fragment;
        this.daysLeft = daysLeft;
    }

    @Override
    public final void onTranslationsLoaded(HashMap<String, String> remoteHashMap) {
        String daysLeft;
        String savings;
        boolean savingsNotNullOrEmpty;
        // A null or empty map leaves both texts unchanged.
        if (remoteHashMap != null && !remoteHashMap.isEmpty()) {
            // A negative count switches to the renew message. Otherwise every ### in the template
            // becomes the count, so 5 turns "### days" into "5 days".
            if (this.daysLeft >= 0) {
                daysLeft = remoteHashMap.get("rc_home_daysLeft");
                if (daysLeft != null) {
                    daysLeft = daysLeft.replace("###", "" + this.daysLeft);
                }
            } else {
                daysLeft = remoteHashMap.get("rcwidgetrenewmessage");
            }

            this.fragment.getRedClubRenewBinding().getRenewMessageText().setText(daysLeft);
            StringBuilder savingsAmount = new StringBuilder();
            savingsAmount.append(this.fragment.preferences.getLoginUser().getCurrencySymbol());
            savingsAmount.append(" ");
            savingsAmount.append(this.fragment.preferences.getLoginUser().getRedClubSaving());
            savings = savingsAmount.toString();
            String saving = this.fragment.preferences.getLoginUser().getRedClubSaving();
            // A saving that is empty, "0" or "0.0" leaves the savings text as it was.
            savingsNotNullOrEmpty = !TextUtils.isEmpty(saving) && !saving.equals("0.0") && !saving.equals("0");
            if (savingsNotNullOrEmpty) {
                daysLeft = remoteHashMap.get("rc_home_savings");
                if (daysLeft != null)
                    daysLeft = daysLeft.replaceFirst("###", Matcher.quoteReplacement(savings));

                this.fragment.getRedClubRenewBinding().getRenewSavingsText().setText(daysLeft);
            }
        }
    }

    @Override
    public final void onTranslated(String label) {}
}
