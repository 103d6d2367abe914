/*
 * When a translation callback reports a key, this checks whether that key is an enabled CleverTap
 * flag for the fragment's context. If it is, the given banner view is added to the home widget
 * container with full-width layout parameters. The translations-loaded callback does nothing, so
 * onTranslated is the only path that acts.
 */
package com.belmelio.app.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

import unnamed.AnalyticsUtils3;
import unnamed.TranslationCallback;
import unnamed.UiUtils;

public final class HomeBannerLayoutHelper implements TranslationCallback {
    public final HomeFragment homeFragment;
    public final View bannerView;

    public HomeBannerLayoutHelper(HomeFragment homeFragment, View bannerView) {
        this.homeFragment = homeFragment;
        this.bannerView = bannerView;
    }

    @Override
    public final void onTranslationsLoaded(HashMap<String, String> translations) {
    }

    @Override
    public final void onTranslated(String key) {
        boolean isEnabled = AnalyticsUtils3.isCleverTapFlagEnabled(
                this.homeFragment.getContext(),
                key
        );

        if (isEnabled) {
            // Full-width banner with 16dp side margins and a doubled top margin
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );


            // The 16dp value is converted to pixels once and reused: the side margins take it as
            // is and the top margin doubles it. For example, at a 2.625 density 16dp is 42px,
            // which gives 42px start and end margins and an 84px top margin.
            int margin = (int) UiUtils.dpToPx(16f, homeFragment.getContext());
            lp.setMarginStart(margin);
            lp.setMarginEnd(margin);
            lp.topMargin = margin * 2;

            // The layout params are set before addView, so the container measures the banner with
            // these margins from its first layout.
            bannerView.setLayoutParams(lp);
            homeFragment.getHomeBinding().getHomeWidgetReshulffle().addView(bannerView);
        }
    }
}
