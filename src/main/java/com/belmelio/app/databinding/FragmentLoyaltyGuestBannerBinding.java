/*
 * Binds the loyalty guest banner layout, whose one child view is an ImageView under a LinearLayout
 * root. bind resolves that image by id and throws a NullPointerException naming the id if it is
 * absent, so every instance holds a non-null image. Both inflate overloads pass through bind.
 */
package com.belmelio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of fragment_loyalty_guest_banner.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentLoyaltyGuestBannerBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView ivLoyaltyGuestBanner;

    private FragmentLoyaltyGuestBannerBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivLoyaltyGuestBanner) {
        this.rootView = rootView;
        this.ivLoyaltyGuestBanner = ivLoyaltyGuestBanner;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoyaltyGuestBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and no parent-derived layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoyaltyGuestBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only; attaching is done below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_loyalty_guest_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoyaltyGuestBannerBinding bind(@NonNull View rootView) {
        // findViewById matches the root itself if it carries this id and otherwise searches its
        // descendants; a view of another class under this id makes the assignment fail with
        // ClassCastException.
        android.widget.ImageView ivLoyaltyGuestBanner = rootView.findViewById(R.id.iv_loyalty_guest_banner);
        if (ivLoyaltyGuestBanner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_loyalty_guest_banner));
        }
        // The cast throws ClassCastException when the root is not a LinearLayout.
        return new FragmentLoyaltyGuestBannerBinding((android.widget.LinearLayout) rootView, ivLoyaltyGuestBanner);
    }
}
