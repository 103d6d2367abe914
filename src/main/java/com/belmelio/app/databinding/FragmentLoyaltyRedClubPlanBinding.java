/*
 * Binds the fragment_loyalty_red_club_plan layout, exposing its LinearLayout root with a TextView
 * txtBuy, a RecyclerView, an ImageView imgLock and a description TextView. inflate creates the
 * tree and bind looks up those four ids in order, throwing on the first absent one.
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
 * View binding of fragment_loyalty_red_club_plan.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentLoyaltyRedClubPlanBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView txtBuy;

    /**
     * Only the RecyclerView reference is held; no adapter or layout manager is set here, so the
     * caller must supply them before it can show items.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvRedClubPlanTier;

    @NonNull
    public final android.widget.ImageView imgLock;

    @NonNull
    public final android.widget.TextView txtRedClubPlanDesc;

    private FragmentLoyaltyRedClubPlanBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtBuy, @NonNull androidx.recyclerview.widget.RecyclerView rcvRedClubPlanTier, @NonNull android.widget.ImageView imgLock, @NonNull android.widget.TextView txtRedClubPlanDesc) {
        this.rootView = rootView;
        this.txtBuy = txtBuy;
        this.rcvRedClubPlanTier = rcvRedClubPlanTier;
        this.imgLock = imgLock;
        this.txtRedClubPlanDesc = txtRedClubPlanDesc;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoyaltyRedClubPlanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoyaltyRedClubPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects;
        // attaching, if asked, happens next through addView, and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_loyalty_red_club_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoyaltyRedClubPlanBinding bind(@NonNull View rootView) {
        // Lookup order matches the constructor order: txtBuy, rcvRedClubPlanTier, imgLock,
        // txtRedClubPlanDesc; an absent txtBuy is reported even if later ids are also absent.
        android.widget.TextView txtBuy = rootView.findViewById(R.id.txtBuy);
        if (txtBuy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtBuy));
        }
        androidx.recyclerview.widget.RecyclerView rcvRedClubPlanTier = rootView.findViewById(R.id.rcvRedClubPlanTier);
        if (rcvRedClubPlanTier == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcvRedClubPlanTier));
        }
        android.widget.ImageView imgLock = rootView.findViewById(R.id.imgLock);
        if (imgLock == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgLock));
        }
        android.widget.TextView txtRedClubPlanDesc = rootView.findViewById(R.id.txtRedClubPlanDesc);
        if (txtRedClubPlanDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtRedClubPlanDesc));
        }
        // Reached only with all four views found; the root cast fails with ClassCastException if
        // the layout's top element is not a LinearLayout.
        return new FragmentLoyaltyRedClubPlanBinding((android.widget.LinearLayout) rootView, txtBuy, rcvRedClubPlanTier, imgLock, txtRedClubPlanDesc);
    }
}
