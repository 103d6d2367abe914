/*
 * Binds the loyalty landing layout. inflate creates the tree from the layout resource and hands
 * the root to bind, which fetches twelve views by id and throws on the first one absent. The
 * private constructor stores them next to the LinearLayout root. Seven of the fields are
 * FrameLayout containers, three are LinearLayout groups, and one each is a TextView and a Button;
 * this class only looks them up and puts nothing in them. A binding stays tied to the tree it came
 * from, as every field is final.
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
 * View binding of activity_loyalty_landing.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ActivityLoyaltyLandingBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which keeps the LinearLayout type.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * This class adds nothing to the FrameLayout containers; filling them is left to the code
     * holding the binding.
     */
    @NonNull
    public final android.widget.FrameLayout containerLoyaltyHeaderTop;

    /**
     * secondContainer is declared before firstContainer and is also looked up first in bind, so if
     * both ids are missing the error names secondContainer.
     */
    @NonNull
    public final android.widget.LinearLayout secondContainer;

    @NonNull
    public final android.widget.FrameLayout containerLoyaltyUpgradeView;

    @NonNull
    public final android.widget.FrameLayout containerYourBenefitsView;

    @NonNull
    public final android.widget.LinearLayout firstContainer;

    @NonNull
    public final android.widget.FrameLayout containerLoyaltyRedClubTier;

    @NonNull
    public final android.widget.FrameLayout containerLoyaltyHowToUse;

    @NonNull
    public final android.widget.FrameLayout containerLoyaltyHowItWorks;

    @NonNull
    public final android.widget.FrameLayout containerLoyaltyFaqs;

    @NonNull
    public final android.widget.LinearLayout bottomDescriptionVG;

    @NonNull
    public final android.widget.TextView txtBottomDescription;

    @NonNull
    public final android.widget.Button btnBookNextStay;

    /**
     * Private so that every binding comes from bind; each argument lands in the field of the same
     * name.
     */
    private ActivityLoyaltyLandingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout containerLoyaltyHeaderTop, @NonNull android.widget.LinearLayout secondContainer, @NonNull android.widget.FrameLayout containerLoyaltyUpgradeView, @NonNull android.widget.FrameLayout containerYourBenefitsView, @NonNull android.widget.LinearLayout firstContainer, @NonNull android.widget.FrameLayout containerLoyaltyRedClubTier, @NonNull android.widget.FrameLayout containerLoyaltyHowToUse, @NonNull android.widget.FrameLayout containerLoyaltyHowItWorks, @NonNull android.widget.FrameLayout containerLoyaltyFaqs, @NonNull android.widget.LinearLayout bottomDescriptionVG, @NonNull android.widget.TextView txtBottomDescription, @NonNull android.widget.Button btnBookNextStay) {
        this.rootView = rootView;
        this.containerLoyaltyHeaderTop = containerLoyaltyHeaderTop;
        this.secondContainer = secondContainer;
        this.containerLoyaltyUpgradeView = containerLoyaltyUpgradeView;
        this.containerYourBenefitsView = containerYourBenefitsView;
        this.firstContainer = firstContainer;
        this.containerLoyaltyRedClubTier = containerLoyaltyRedClubTier;
        this.containerLoyaltyHowToUse = containerLoyaltyHowToUse;
        this.containerLoyaltyHowItWorks = containerLoyaltyHowItWorks;
        this.containerLoyaltyFaqs = containerLoyaltyFaqs;
        this.bottomDescriptionVG = bottomDescriptionVG;
        this.txtBottomDescription = txtBottomDescription;
        this.btnBookNextStay = btnBookNextStay;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate with no parent and no attaching. With no parent, the root's layout_
     * attributes are not turned into LayoutParams, so the caller decides how getRoot is placed.
     */
    @NonNull
    public static ActivityLoyaltyLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoyaltyLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to the inflater only to produce LayoutParams for the root; attachToRoot
        // stays false and attaching happens below.
        View root = inflater.inflate(R.layout.activity_loyalty_landing, parent, false);
        // attachToParent true with a null parent throws NullPointerException here, before any view
        // is looked up.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already in parent when bind runs, so a failing lookup leaves it attached.
        return bind(root);
    }

    /**
     * Lookups use findViewById, which also matches rootView itself and takes the first match if an
     * id occurs more than once. Each null result throws NullPointerException carrying the resource
     * name of the id, resolved through rootView's resources, so the order of these blocks decides
     * which missing id is reported.
     */
    @NonNull
    public static ActivityLoyaltyLandingBinding bind(@NonNull View rootView) {
        // Assigning the generic result to a FrameLayout local casts it, so a view of another class
        // under this id throws ClassCastException instead.
        android.widget.FrameLayout containerLoyaltyHeaderTop = rootView.findViewById(R.id.containerLoyaltyHeaderTop);
        if (containerLoyaltyHeaderTop == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerLoyaltyHeaderTop));
        }
        android.widget.LinearLayout secondContainer = rootView.findViewById(R.id.secondContainer);
        if (secondContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondContainer));
        }
        android.widget.FrameLayout containerLoyaltyUpgradeView = rootView.findViewById(R.id.containerLoyaltyUpgradeView);
        if (containerLoyaltyUpgradeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerLoyaltyUpgradeView));
        }
        android.widget.FrameLayout containerYourBenefitsView = rootView.findViewById(R.id.containerYourBenefitsView);
        if (containerYourBenefitsView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerYourBenefitsView));
        }
        android.widget.LinearLayout firstContainer = rootView.findViewById(R.id.firstContainer);
        if (firstContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.firstContainer));
        }
        android.widget.FrameLayout containerLoyaltyRedClubTier = rootView.findViewById(R.id.containerLoyaltyRedClubTier);
        if (containerLoyaltyRedClubTier == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerLoyaltyRedClubTier));
        }
        android.widget.FrameLayout containerLoyaltyHowToUse = rootView.findViewById(R.id.containerLoyaltyHowToUse);
        if (containerLoyaltyHowToUse == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerLoyaltyHowToUse));
        }
        android.widget.FrameLayout containerLoyaltyHowItWorks = rootView.findViewById(R.id.containerLoyaltyHowItWorks);
        if (containerLoyaltyHowItWorks == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerLoyaltyHowItWorks));
        }
        android.widget.FrameLayout containerLoyaltyFaqs = rootView.findViewById(R.id.containerLoyaltyFaqs);
        if (containerLoyaltyFaqs == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.containerLoyaltyFaqs));
        }
        android.widget.LinearLayout bottomDescriptionVG = rootView.findViewById(R.id.bottomDescriptionVG);
        if (bottomDescriptionVG == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomDescriptionVG));
        }
        android.widget.TextView txtBottomDescription = rootView.findViewById(R.id.txtBottomDescription);
        if (txtBottomDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtBottomDescription));
        }
        // Last lookup; reaching the return below means all twelve ids resolved.
        android.widget.Button btnBookNextStay = rootView.findViewById(R.id.btnBookNextStay);
        if (btnBookNextStay == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnBookNextStay));
        }
        // The cast to LinearLayout runs only after every lookup, so a root of another type throws
        // ClassCastException once the id checks have passed.
        return new ActivityLoyaltyLandingBinding((android.widget.LinearLayout) rootView, containerLoyaltyHeaderTop, secondContainer, containerLoyaltyUpgradeView, containerYourBenefitsView, firstContainer, containerLoyaltyRedClubTier, containerLoyaltyHowToUse, containerLoyaltyHowItWorks, containerLoyaltyFaqs, bottomDescriptionVG, txtBottomDescription, btnBookNextStay);
    }
}
