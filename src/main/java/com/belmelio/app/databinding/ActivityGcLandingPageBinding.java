/*
 * Turns the gift card landing layout into typed references. inflate creates the view tree from the
 * layout resource and hands its root to bind. bind looks up twelve views by id and throws if any
 * is absent, and the private constructor stores the results. Callers get a binding through
 * inflate, or through bind directly when the tree already exists. The fields never change
 * afterwards, so one instance belongs to one inflated tree.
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
 * View binding of activity_gc_landing_page.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ActivityGcLandingPageBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, which returns it with its LinearLayout type
     * so callers need no cast.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.TextView txtPurchaseHistory;

    @NonNull
    public final android.widget.TextView footerText;

    /**
     * tertiaryList, primaryList and secondaryList are the three RecyclerView fields; this class
     * sets no adapter or layout manager on any of them, so the code holding the binding has to
     * attach those.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tertiaryList;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView primaryList;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondaryList;

    @NonNull
    public final android.widget.Button actionButton;

    /**
     * Private, so every instance passes through bind and its null checks; each argument is stored
     * in the field of the same name.
     */
    private ActivityGcLandingPageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView avatarImage, @NonNull android.widget.TextView dateText, @NonNull android.widget.TextView priceText, @NonNull android.widget.TextView txtPurchaseHistory, @NonNull android.widget.TextView footerText, @NonNull androidx.recyclerview.widget.RecyclerView tertiaryList, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView titleText, @NonNull androidx.recyclerview.widget.RecyclerView primaryList, @NonNull android.widget.TextView descriptionText, @NonNull androidx.recyclerview.widget.RecyclerView secondaryList, @NonNull android.widget.Button actionButton) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.dateText = dateText;
        this.priceText = priceText;
        this.txtPurchaseHistory = txtPurchaseHistory;
        this.footerText = footerText;
        this.tertiaryList = tertiaryList;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.primaryList = primaryList;
        this.descriptionText = descriptionText;
        this.secondaryList = secondaryList;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * turned into LayoutParams; the caller then places getRoot itself, for example with
     * setContentView.
     */
    @NonNull
    public static ActivityGcLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGcLandingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even though attachToRoot is false so the inflater can build
        // LayoutParams for the root from it; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_gc_landing_page, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it with no
        // check; with false the parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a lookup throws, the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * The lookups run in a fixed order, and the first id that findViewById cannot find under
     * rootView (the root itself included) ends the method. It throws a NullPointerException whose
     * message carries the full resource name of that id, and no binding is constructed.
     */
    @NonNull
    public static ActivityGcLandingPageBinding bind(@NonNull View rootView) {
        // The generic findViewById result is cast to the local's type at this assignment, so a
        // view with this id but of another class throws ClassCastException rather than the
        // missing-view error.
        android.widget.ImageView avatarImage = rootView.findViewById(R.id.avatarImage);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatarImage));
        }
        android.widget.TextView dateText = rootView.findViewById(R.id.dateText);
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dateText));
        }
        android.widget.TextView priceText = rootView.findViewById(R.id.priceText);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.priceText));
        }
        android.widget.TextView txtPurchaseHistory = rootView.findViewById(R.id.txtPurchaseHistory);
        if (txtPurchaseHistory == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtPurchaseHistory));
        }
        android.widget.TextView footerText = rootView.findViewById(R.id.footerText);
        if (footerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.footerText));
        }
        androidx.recyclerview.widget.RecyclerView tertiaryList = rootView.findViewById(R.id.tertiaryList);
        if (tertiaryList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tertiaryList));
        }
        android.widget.TextView subtitleText = rootView.findViewById(R.id.subtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitleText));
        }
        android.widget.TextView titleText = rootView.findViewById(R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
        }
        androidx.recyclerview.widget.RecyclerView primaryList = rootView.findViewById(R.id.primaryList);
        if (primaryList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.primaryList));
        }
        android.widget.TextView descriptionText = rootView.findViewById(R.id.descriptionText);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.descriptionText));
        }
        androidx.recyclerview.widget.RecyclerView secondaryList = rootView.findViewById(R.id.secondaryList);
        if (secondaryList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondaryList));
        }
        android.widget.Button actionButton = rootView.findViewById(R.id.actionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionButton));
        }
        // The cast of rootView comes last, so a root that is not a LinearLayout fails with
        // ClassCastException only once all twelve lookups have passed.
        return new ActivityGcLandingPageBinding((android.widget.LinearLayout) rootView, avatarImage, dateText, priceText, txtPurchaseHistory, footerText, tertiaryList, subtitleText, titleText, primaryList, descriptionText, secondaryList, actionButton);
    }
}
