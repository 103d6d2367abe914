/*
 * Shows or hides the home screen's gift card container using two translation entries that list the
 * allowed domains and currencies. onTranslationsLoaded splits each list at commas and checks the
 * user's stored domain and currency against them. The container is shown only when both match, the
 * purchase preference is on and the logged-in user has an id. onTranslated ignores single strings.
 */
package unnamed;

import android.text.TextUtils;

import com.belmelio.app.ui.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import android.view.View;

public final class GiftCardVisibilityCallback implements TranslationCallback {
    public final HomeFragment fragment;

    public GiftCardVisibilityCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // unnamed.TranslationCallback
    public final void onTranslated(String str) {
    }

    @Override // unnamed.TranslationCallback
    public final void onTranslationsLoaded(HashMap<String, String> hashMap) {
        // A null or empty map returns before any change, so the container keeps its current
        // visibility.
        if (hashMap == null || hashMap.isEmpty()) {
            return;
        }
        ArrayList<String> arrayList2 = new ArrayList<>();
        ArrayList<String> arrayList = new ArrayList<>();
        String allowedDomains = hashMap.get("purchase_gift_card_for_domain");
        String allowedCurrencies = hashMap.get("purchase_gift_card_for_currency");
        // A missing key hides the container. An empty string does not hide it here; it becomes a
        // single empty entry, which no non-empty user value can match.
        if (allowedDomains == null || allowedCurrencies == null) {
            this.fragment.getGiftCardContainer().setVisibility(View.GONE);
            return;
        }
        // Split entries are trimmed. "ID, SG" gives "ID" and "SG", and the user values
        // are trimmed before lookup.
        if (!TextUtils.isEmpty(allowedDomains) && allowedDomains.contains(",")) {
            for (String part : allowedDomains.split(",")) arrayList2.add(part.trim());
        } else {
            arrayList2.add(allowedDomains.trim());
        }
        if (!TextUtils.isEmpty(allowedCurrencies) && allowedCurrencies.contains(",")) {
            for (String part : allowedCurrencies.split(",")) arrayList.add(part.trim());
        } else {
            arrayList.add(allowedCurrencies.trim());
        }
        String domainName = this.fragment.preferences.getDomainName();
        String currency = this.fragment.preferences.getCurrencyUpper();
        // A null or empty user value never counts as a match, even against an empty entry.
        boolean contains = !TextUtils.isEmpty(domainName) && arrayList2.contains(domainName.trim());
        boolean contains2 = !TextUtils.isEmpty(currency) && arrayList.contains(currency.trim());
        // The preference defaults to false, so the card stays hidden until that flag has been
        // stored as true.
        boolean z = this.fragment.preferences.prefs.getBoolean("pref_gift_card_purchase_enabled", false) && contains && contains2;
        AppPreferences appPreferences = this.fragment.preferences;
        // Without a user id the gift card stays hidden.
        if (appPreferences != null && (appPreferences.getLoginUser() == null || appPreferences.getLoginUser().getId() == null)) {
            z = false;
        }
        if (z) {
            this.fragment.getGiftCardContainer().setVisibility(View.VISIBLE);
        } else {
            this.fragment.getGiftCardContainer().setVisibility(View.GONE);
        }
    }
}
