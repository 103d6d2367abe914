/*
 * Shows one offer image whose inflated layout root is itself the rounded image view. onViewCreated
 * loads the image and keeps the target link only for offers marked clickable. A tap routes that
 * link through DeepLinkRouter and sends an analytics event, and does nothing when no link was
 * kept. Each onStart logs a screen-visit event.
 */
package com.belmelio.app.ui.fragment;

import unnamed.AnalyticsUtils3;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belmelio.app.R;
import com.belmelio.app.util.RoundRectCornerImageView;

import unnamed.GlideImageLoader;
import unnamed.UrlUtils;
import unnamed.DeepLinkRouter;
import android.net.Uri;

/**
 * One offer page. All of its settings come from arguments read in onViewCreated.
 */
public class OfferFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;
    public String targetUrl;
    public int position;
    public String bannerKey;
    public RoundRectCornerImageView offerImage;
    public String listingBrandType = "";
    public boolean comingFromLongStay = false;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle bundle) {
        // The cast relies on the layout root being a RoundRectCornerImageView; that same view is
        // returned and gets the click listener.
        offerImage = (RoundRectCornerImageView) layoutInflater.inflate(R.layout.fragment_offer, viewGroup, false);
        offerImage.setOnClickListener(this);
        return offerImage;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sent on every start, not once per instance, so returning to the screen logs it again.
        AnalyticsUtils3.trackSimpleEvent("offers_screen_visited");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("is_coming_from_longstay")) {
                // Read before the image load because the loader takes this flag.
                comingFromLongStay = bundle.getBoolean("is_coming_from_longstay");
            }
            if (bundle.containsKey("extra_offer_image_url")) {
                GlideImageLoader.loadFragmentImage(this, bundle.getString("extra_offer_image_url"), offerImage, comingFromLongStay);
            }
            // getBoolean gives false when the key is missing, so the link is kept only for offers
            // marked clickable; otherwise targetUrl stays null and taps are ignored.
            if (bundle.getBoolean("extra_offer_clickable")) {
                targetUrl = bundle.getString("extra_offer_target_url");
            }
            if (bundle.containsKey("extra_offer_position")) {
                // containsKey keeps position at 0 when the key is missing.
                position = bundle.getInt("extra_offer_position", DEFAULT_POSITION);
            }
            if (bundle.containsKey("extra_banner_key")) {
                bannerKey = bundle.getString("extra_banner_key");
            }
            if (bundle.containsKey("listing_brand_type")) {
                listingBrandType = bundle.getString("listing_brand_type");
            }
            // Arguments are kept, so a recreated view reads them again and loads the image.
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (offerImage != null) {
            // Drops the bitmap so the view no longer holds the loaded image after destroy.
            offerImage.setImageBitmap(null);
        }
    }

    @Override
    public final void onClick(View view) {
        // A null or empty link ignores the tap entirely, analytics included.
        if (!TextUtils.isEmpty(targetUrl)) {
            FragmentActivity activity = getActivity();
            // A tap after detach skips the deep link but still sends the analytics event.
            if (activity != null) {
                DeepLinkRouter.handleDeepLink(activity, Uri.parse(targetUrl), "homepageofferbanner");
            }
            AnalyticsUtils3.sendGaCategoryAction("homepage-launch-banner", "homepage-launch-banner");
        }
    }
}
