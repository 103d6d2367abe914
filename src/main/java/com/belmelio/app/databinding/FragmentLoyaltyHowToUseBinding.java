/*
 * Binds the loyalty how-to-use layout: six text views and a RoundRectCornerImageView under a
 * LinearLayout root. bind looks up the seven views one after another and stops at the first
 * missing one. It throws a NullPointerException carrying that view's resource name, so no binding
 * is built with a null field. The constructor only stores what bind found. Both inflate overloads
 * inflate the layout and then call bind.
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
 * View binding of fragment_loyalty_how_to_use.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentLoyaltyHowToUseBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView txtLoyaltyPoints;

    @NonNull
    public final android.widget.TextView txtLoyaltyPointsDiscount;

    @NonNull
    public final android.widget.TextView txtLoyaltySavedPoints;

    @NonNull
    public final android.widget.TextView txtUseRedPoints;

    @NonNull
    public final android.widget.TextView txtLoyaltyAvailDiscountTitle;

    @NonNull
    public final android.widget.TextView txtLoyaltyAvailDiscountDesc;

    /**
     * Typed as the app's RoundRectCornerImageView, so the view with id imgLoyalty must be that
     * class or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final com.belmelio.app.longstay.utils.RoundRectCornerImageView imgLoyalty;

    private FragmentLoyaltyHowToUseBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtLoyaltyPoints, @NonNull android.widget.TextView txtLoyaltyPointsDiscount, @NonNull android.widget.TextView txtLoyaltySavedPoints, @NonNull android.widget.TextView txtUseRedPoints, @NonNull android.widget.TextView txtLoyaltyAvailDiscountTitle, @NonNull android.widget.TextView txtLoyaltyAvailDiscountDesc, @NonNull com.belmelio.app.longstay.utils.RoundRectCornerImageView imgLoyalty) {
        this.rootView = rootView;
        this.txtLoyaltyPoints = txtLoyaltyPoints;
        this.txtLoyaltyPointsDiscount = txtLoyaltyPointsDiscount;
        this.txtLoyaltySavedPoints = txtLoyaltySavedPoints;
        this.txtUseRedPoints = txtUseRedPoints;
        this.txtLoyaltyAvailDiscountTitle = txtLoyaltyAvailDiscountTitle;
        this.txtLoyaltyAvailDiscountDesc = txtLoyaltyAvailDiscountDesc;
        this.imgLoyalty = imgLoyalty;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoyaltyHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoyaltyHowToUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching returns the root itself rather than the
        // parent; the addView below then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_loyalty_how_to_use, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoyaltyHowToUseBinding bind(@NonNull View rootView) {
        // Checks run in field order and each throw ends the method; a layout missing both
        // txtUseRedPoints and imgLoyalty reports only txtUseRedPoints.
        android.widget.TextView txtLoyaltyPoints = rootView.findViewById(R.id.txtLoyaltyPoints);
        if (txtLoyaltyPoints == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtLoyaltyPoints));
        }
        // As with every lookup here, getResourceName turns the numeric id into a readable resource
        // name for the message.
        android.widget.TextView txtLoyaltyPointsDiscount = rootView.findViewById(R.id.txtLoyaltyPointsDiscount);
        if (txtLoyaltyPointsDiscount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtLoyaltyPointsDiscount));
        }
        android.widget.TextView txtLoyaltySavedPoints = rootView.findViewById(R.id.txtLoyaltySavedPoints);
        if (txtLoyaltySavedPoints == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtLoyaltySavedPoints));
        }
        android.widget.TextView txtUseRedPoints = rootView.findViewById(R.id.txtUseRedPoints);
        if (txtUseRedPoints == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtUseRedPoints));
        }
        android.widget.TextView txtLoyaltyAvailDiscountTitle = rootView.findViewById(R.id.txtLoyaltyAvailDiscountTitle);
        if (txtLoyaltyAvailDiscountTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtLoyaltyAvailDiscountTitle));
        }
        android.widget.TextView txtLoyaltyAvailDiscountDesc = rootView.findViewById(R.id.txtLoyaltyAvailDiscountDesc);
        if (txtLoyaltyAvailDiscountDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtLoyaltyAvailDiscountDesc));
        }
        // This lookup is typed as the custom image view, so a plain ImageView under this id fails
        // on the cast rather than on the null check.
        com.belmelio.app.longstay.utils.RoundRectCornerImageView imgLoyalty = rootView.findViewById(R.id.imgLoyalty);
        if (imgLoyalty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgLoyalty));
        }
        // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
        // root is not a LinearLayout.
        return new FragmentLoyaltyHowToUseBinding((android.widget.LinearLayout) rootView, txtLoyaltyPoints, txtLoyaltyPointsDiscount, txtLoyaltySavedPoints, txtUseRedPoints, txtLoyaltyAvailDiscountTitle, txtLoyaltyAvailDiscountDesc, imgLoyalty);
    }
}
