/*
 * Inflates or wraps the layout_loyalty_onboarding_bottom_sheet layout and exposes its LinearLayout
 * root and seven child views as final fields. The one-argument inflate delegates to the
 * three-argument form, which inflates detached, optionally adds the root to parent, then hands it
 * to bind. bind checks each id in turn with View.findViewById and throws on the first one missing,
 * so every constructed instance has all fields non-null.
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
 * View binding of layout_loyalty_onboarding_bottom_sheet.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class LayoutLoyaltyOnboardingBottomSheetBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView txtTitle;

    @NonNull
    public final android.widget.ImageView imgCross;

    /**
     * Typed as FrameLayout, so the view with id fragmentContainer in the XML must be a FrameLayout
     * or a subclass. Otherwise the implicit cast at its assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    @NonNull
    public final android.widget.LinearLayout dummyMarginView;

    @NonNull
    public final android.widget.TextView txtSkip;

    @NonNull
    public final android.widget.TextView txtShowMore;

    @NonNull
    public final android.widget.TextView txtGotIt;

    /**
     * Arguments are positional and three of them share the TextView type, so bind must pass them
     * in exactly the order declared here.
     */
    private LayoutLoyaltyOnboardingBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtTitle, @NonNull android.widget.ImageView imgCross, @NonNull android.widget.FrameLayout fragmentContainer, @NonNull android.widget.LinearLayout dummyMarginView, @NonNull android.widget.TextView txtSkip, @NonNull android.widget.TextView txtShowMore, @NonNull android.widget.TextView txtGotIt) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.imgCross = imgCross;
        this.fragmentContainer = fragmentContainer;
        this.dummyMarginView = dummyMarginView;
        this.txtSkip = txtSkip;
        this.txtShowMore = txtShowMore;
        this.txtGotIt = txtGotIt;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoyaltyOnboardingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoyaltyOnboardingBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams for the root, and attachment happens below. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_loyalty_onboarding_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoyaltyOnboardingBottomSheetBinding bind(@NonNull View rootView) {
        // Unlike ViewBindings.findChildViewById used elsewhere, View.findViewById also matches
        // rootView itself and searches its whole subtree. The generic result is cast to TextView
        // at this assignment, so a view of another type under this id throws ClassCastException
        // here.
        android.widget.TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        if (txtTitle == null) {
            // The resource name is looked up only when a view is missing. Each check throws before
            // any later id is searched, so a layout lacking both txtSkip and txtGotIt reports only
            // txtSkip.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtTitle));
        }
        android.widget.ImageView imgCross = rootView.findViewById(R.id.imgCross);
        if (imgCross == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgCross));
        }
        android.widget.FrameLayout fragmentContainer = rootView.findViewById(R.id.fragmentContainer);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fragmentContainer));
        }
        android.widget.LinearLayout dummyMarginView = rootView.findViewById(R.id.dummyMarginView);
        if (dummyMarginView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dummyMarginView));
        }
        android.widget.TextView txtSkip = rootView.findViewById(R.id.txtSkip);
        if (txtSkip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtSkip));
        }
        android.widget.TextView txtShowMore = rootView.findViewById(R.id.txtShowMore);
        if (txtShowMore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtShowMore));
        }
        android.widget.TextView txtGotIt = rootView.findViewById(R.id.txtGotIt);
        if (txtGotIt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtGotIt));
        }
        // Reached only when all seven lookups returned non-null. The cast requires the inflated
        // root to be a LinearLayout.
        return new LayoutLoyaltyOnboardingBottomSheetBinding((android.widget.LinearLayout) rootView, txtTitle, imgCross, fragmentContainer, dummyMarginView, txtSkip, txtShowMore, txtGotIt);
    }
}
