/*
 * Shows one banner image chosen by a key, hidden until a banner with an image is found. The key is
 * read from arguments or the fragment tag when the view is made. The banner is looked up from
 * preferences in onViewCreated and again on every BannerEvent from EventBus, and both paths end in
 * refreshBanner. A tap on a banner that has a description logs an analytics event and opens
 * BannerDescriptionActivity with the same key. The fragment stays registered on EventBus from its
 * first view until onDestroy.
 */
package com.belmelio.app.ui.fragment;

import unnamed.ErrorLogger2;
import unnamed.AnalyticsUtils3;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.belmelio.app.R;
import com.belmelio.app.model.Banner;
import com.belmelio.app.ui.activity.BannerDescriptionActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtil;
import unnamed.BannerEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.GlideImageLoader;

public class HygienePassFragment extends BaseFragment {

    public ImageView bannerImage;
    public LinearLayout rootLayout;

    public Banner banner;
    public String bannerKey;

    /**
     * A null or empty key is not stored, so onCreateView falls back to the tag, or to the key
     * already held.
     */
    public static HygienePassFragment newInstance(String bannerKey) {
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(bannerKey)) {
            args.putString("extra_banner_key", bannerKey);
        }
        HygienePassFragment fragment = new HygienePassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hygiene_pass, container, false);

        Bundle arguments = getArguments();
        // Arguments are kept, so a recreated fragment reads the key again. Without one it uses the
        // tag. If the tag is null, it keeps the key already in the field.
        if (arguments != null && arguments.containsKey("extra_banner_key")) {
            bannerKey = arguments.getString("extra_banner_key");
        } else if (getTag() != null) {
            bannerKey = getTag();
        }

        rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
        // Hidden from the start so an empty row never shows while no banner has been found.
        rootLayout.setVisibility(View.GONE);

        bannerImage = view.findViewById(R.id.ivBanner);
        bannerImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap can arrive after detach or before any lookup succeeded; a banner without a
                // description makes the tap do nothing.
                if (getActivity() != null && banner != null) {
                    if (!TextUtils.isEmpty(banner.description)) {
                        // An analytics failure is only logged, and only when Crashlytics is
                        // enabled, so the activity still opens.
                        try {
                            HashMap<String, Object> propertiesMap = new HashMap<>();
                            propertiesMap.put("Source", "homepage");
                            AnalyticsUtils3.trackCleverTapEvent("hygiene_pass_banner_clicked", propertiesMap);
                        } catch (Exception e) {
                            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                new ErrorLogger2();
                                ErrorLogger2.logError(AppUtil.classTag(HygienePassFragment.this), e.getMessage(), e);
                            }
                        }

                        Intent intent = new Intent(getActivity(), BannerDescriptionActivity.class);
                        intent.putExtra("extra_banner_key", bannerKey);
                        startActivity(intent);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistered only in onDestroy, so events can arrive while no view exists; refreshBanner
        // checks getView for that case.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BannerEvent e) {
        // Looked up again on each event so newer banner data replaces the cached one; a null
        // result makes refreshBanner hide the row.
        if (preferences != null) {
            banner = preferences.getBannerByKey(bannerKey);
        }
        refreshBanner("handleMessage");
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs for every new view while this instance stays registered, and EventBus
        // throws when one subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (preferences != null) {
            banner = preferences.getBannerByKey(bannerKey);
        }
        // With no banner the row keeps the GONE state set in onCreateView.
        if (banner != null) {
            refreshBanner("onViewCreated");
        }
    }

    public final void refreshBanner(String where) {
        if (getView() != null) {
            // Row shows only for a banner with a non-empty image URL; any other case, including a
            // banner removed since the last event, hides it.
            if (banner != null && !TextUtils.isEmpty(banner.mImage)) {
                rootLayout.setVisibility(View.VISIBLE);
                GlideImageLoader.loadReferBanner(bannerImage.getContext(), banner.mImage, bannerImage);
            } else {
                rootLayout.setVisibility(View.GONE);
            }
        }
    }
}
