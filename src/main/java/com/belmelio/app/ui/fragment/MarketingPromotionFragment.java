/*
 * Shows the marketing promotion banner from preferences under a label set through dbHelper, hidden
 * until the banner has an image. onViewCreated registers on EventBus and loads the banner, each
 * BannerEvent loads it again, and refreshBanner shows or hides the row. Taps go to
 * ClickDispatcher10; registration lasts until onDestroy.
 */
package com.belmelio.app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmelio.app.R;
import com.belmelio.app.model.Banner;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BannerEvent;
import unnamed.ClickDispatcher10;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.GlideImageLoader;

public class MarketingPromotionFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;
    public ImageView bannerImage;
    public LinearLayout rootLayout;
    public TextView labelView;
    public Banner banner;

    @Override
    public final void refreshLabels(boolean visible) {
        // The label is set whatever value visible has.
        dbHelper.setTextLabel(labelView, "marketing_promotions");
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marketing_promotion, container, false);

        rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
        rootLayout.setVisibility(View.GONE);
        labelView = (TextView) view.findViewById(R.id.tvLabel);

        bannerImage = view.findViewById(R.id.ivBanner);
        // Tap handling is passed to ClickDispatcher10 with this fragment and the value 5.
        bannerImage.setOnClickListener(new ClickDispatcher10(this, 5));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BannerEvent e) {
        // Reloaded on each event so a changed or removed banner is reflected; refreshBanner then
        // hides the row if none is left.
        if (preferences != null) {
            banner = preferences.getMarketingBanner();
        }
        refreshBanner("handleMessage");
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The instance stays registered across views until onDestroy, and EventBus throws on a
        // second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (preferences != null) {
            banner = preferences.getMarketingBanner();
        }
        if (banner != null) {
            refreshBanner("onViewCreated");
        }
    }

    public final void refreshBanner(String where) {
        // An event can arrive while no view exists; without this check rootLayout would be a view
        // that is no longer shown.
        if (getView() != null) {
            if (banner != null && !TextUtils.isEmpty(banner.mImage)) {
                rootLayout.setVisibility(View.VISIBLE);
                GlideImageLoader.loadPromoBanner(bannerImage.getContext(), banner.mImage, bannerImage);
            } else {
                rootLayout.setVisibility(View.GONE);
            }
        }
    }


}
