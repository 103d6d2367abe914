/*
 * Builds the property map for the "Homescreen Visited" analytics event when a translation callback
 * fires, then sends that same map to CleverTap and AppsFlyer. Values come from the fragment's
 * preferences, from the last campaign name held statically on the app class, and from whether the
 * reported key is an enabled CleverTap flag. The promo-visibility check runs inside a try block.
 * If it throws, the error is only logged and the event is still sent without that property. The
 * translations-loaded callback is empty.
 */
package com.belmelio.app.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.belmelio.app.app.BelmeLioApp;

import java.util.HashMap;

import unnamed.AnalyticsUtils3;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.ErrorLogger2;
import unnamed.TranslationCallback;

public final class HomeVisitedTracker implements TranslationCallback {
    public final HomeFragment homeFragment;

    public HomeVisitedTracker(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onTranslationsLoaded(HashMap<String, String> translations) {
    }

    @Override
    public final void onTranslated(String key) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("source", BelmeLioApp.lastCampaignName);
        // The value is "up" for any positive recommended time and "down" for zero or negative
        // values.
        props.put("recommended",
                homeFragment.preferences.getRecommendedTime() > 0 ? "up" : "down");
        props.put("Category", "HOTELS");
        props.put("non-redclub_loyalty",
                homeFragment.preferences.getNonRedClubLoyalty());

        boolean flagEnabled = AnalyticsUtils3.isCleverTapFlagEnabled(
                homeFragment.getContext(),
                key);
        // The flag result picks the test bucket: an enabled flag gives "A" and a disabled one
        // gives "B".
        props.put("search_improvement_abtest",
                flagEnabled ? "A" : "B");

        // RFM promo check
        try {
            AppPreferences p = homeFragment.preferences;
            // The promo counts as visible only when the user is logged in, both the loyalty banner
            // tag and the reward segment id are non-empty, and the spotlight header is currently
            // VISIBLE. A null user or login object along the chain yields false instead of
            // throwing.
            if (p != null && p.isLoggedIn()
                    && p.getLoginUser() != null
                    && p.getLoginUser().getUser() != null
                    && !TextUtils.isEmpty(
                    p.getLoginUser().getUser().getLoyaltyBannerTag)
                    && !TextUtils.isEmpty(
                    p.getLoginUser().getUser().getRewardSegmentId)
                    && homeFragment.getHomeBinding().getHeaderViewSpotlight().getVisibility() == View.VISIBLE) {
                props.put("rfm_promo_visible", true);
            } else {
                props.put("rfm_promo_visible", false);
            }
        } catch (Exception e) {
            // The error is reported only while the fragment is attached to an activity and
            // Crashlytics is enabled in preferences. In either case rfm_promo_visible is left out
            // of props.
            if (homeFragment.getActivity() != null &&
                    AppPreferences.getInstance(homeFragment.getActivity()).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }

        props.put("multibrand_abtest", "B");
        props.put("redclub_pricing_abtest",
                homeFragment.preferences.getRedClubPricingAbTest());
        props.put("redclub_pricing_factor",
                homeFragment.preferences.getRedClubPricingFactor());

        // Both trackers receive the same event name and the same map, so any property added above
        // reaches both.
        AnalyticsUtils3.trackCleverTapEvent("Homescreen Visited", props);
        AnalyticsUtils3.logAppsFlyerEvent("Homescreen Visited", props);
    }
}
