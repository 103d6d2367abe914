/*
 * Binds the fragment_loyalty_red_club_tiers layout: a LinearLayout root holding a title TextView,
 * a RecyclerView and a ViewPager. inflate builds the tree, and bind looks up each of the three by
 * id in order.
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
 * View binding of fragment_loyalty_red_club_tiers.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentLoyaltyRedClubTiersBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView txtRedClubTierTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvTierHeader;

    /**
     * The androidx ViewPager class; a layout declaring another class under viewPager makes the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Only bind calls this, after all three views passed their null checks.
     */
    private FragmentLoyaltyRedClubTiersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtRedClubTierTitle, @NonNull androidx.recyclerview.widget.RecyclerView rcvTierHeader, @NonNull androidx.viewpager.widget.ViewPager viewPager) {
        this.rootView = rootView;
        this.txtRedClubTierTitle = txtRedClubTierTitle;
        this.rcvTierHeader = rcvTierHeader;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoyaltyRedClubTiersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoyaltyRedClubTiersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than the parent, and
        // bind gets the tree it expects; with attachToParent true the parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.fragment_loyalty_red_club_tiers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoyaltyRedClubTiersBinding bind(@NonNull View rootView) {
        android.widget.TextView txtRedClubTierTitle = rootView.findViewById(R.id.txtRedClubTierTitle);
        if (txtRedClubTierTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtRedClubTierTitle));
        }
        androidx.recyclerview.widget.RecyclerView rcvTierHeader = rootView.findViewById(R.id.rcvTierHeader);
        if (rcvTierHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcvTierHeader));
        }
        // Last lookup; if it is the only absent id, the message names viewPager after the title
        // and RecyclerView were already found.
        androidx.viewpager.widget.ViewPager viewPager = rootView.findViewById(R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewPager));
        }
        // Reached only when all three views exist; the root cast to LinearLayout can still throw
        // ClassCastException.
        return new FragmentLoyaltyRedClubTiersBinding((android.widget.LinearLayout) rootView, txtRedClubTierTitle, rcvTierHeader, viewPager);
    }
}
