/*
 * Binds the loyalty_tnc_bottom_sheet_dialog layout: its LinearLayout root, a TextView, an
 * ImageView and an HtmlTextView from the org.sufficientlysecure htmltextview library. The
 * one-argument inflate delegates to the three-argument one, which inflates detached, optionally
 * attaches the root to parent, then calls bind. bind returns only after all three ids are found
 * with View.findViewById.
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
 * View binding of loyalty_tnc_bottom_sheet_dialog.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class LoyaltyTncBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView txtTitle;

    @NonNull
    public final android.widget.ImageView imgCross;

    /**
     * Declared as HtmlTextView rather than TextView, so the view under id txtContent in the XML
     * must be that class or a subclass. Otherwise the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final org.sufficientlysecure.htmltextview.HtmlTextView txtContent;

    private LoyaltyTncBottomSheetDialogBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtTitle, @NonNull android.widget.ImageView imgCross, @NonNull org.sufficientlysecure.htmltextview.HtmlTextView txtContent) {
        this.rootView = rootView;
        this.txtTitle = txtTitle;
        this.imgCross = imgCross;
        this.txtContent = txtContent;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoyaltyTncBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoyaltyTncBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams. With attachToParent true, it must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.loyalty_tnc_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoyaltyTncBottomSheetDialogBinding bind(@NonNull View rootView) {
        // View.findViewById searches rootView and its whole subtree. The ids txtTitle and imgCross
        // are also looked up by LayoutLoyaltyOnboardingBottomSheetBinding, which causes no
        // conflict because each lookup is confined to its own root.
        android.widget.TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtTitle));
        }
        android.widget.ImageView imgCross = rootView.findViewById(R.id.imgCross);
        if (imgCross == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgCross));
        }
        org.sufficientlysecure.htmltextview.HtmlTextView txtContent = rootView.findViewById(R.id.txtContent);
        if (txtContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtContent));
        }
        // All three children are non-null here. The cast requires the layout root to be a
        // LinearLayout.
        return new LoyaltyTncBottomSheetDialogBinding((android.widget.LinearLayout) rootView, txtTitle, imgCross, txtContent);
    }
}
