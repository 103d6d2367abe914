/*
 * Binds the gift card purchase history layout. inflate builds the tree from the layout resource,
 * bind checks four views by id, and the private constructor keeps them with the FrameLayout root.
 * A binding is tied to the single tree it was built from, since every field is final.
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
 * View binding of activity_gc_purchase_history.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ActivityGcPurchaseHistoryBinding implements ViewBinding {
    /**
     * Reached through getRoot, which returns it typed as FrameLayout so the caller needs no cast.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.TextView txtNoHistory;

    @NonNull
    public final android.widget.Button btnCreateGiftCard;

    /**
     * Private, so instances only come from bind after all four lookups have succeeded.
     */
    private ActivityGcPurchaseHistoryBinding(@NonNull android.widget.FrameLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.LinearLayout contentLayout, @NonNull android.widget.TextView txtNoHistory, @NonNull android.widget.Button btnCreateGiftCard) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.txtNoHistory = txtNoHistory;
        this.btnCreateGiftCard = btnCreateGiftCard;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate with a null parent and no attaching; the caller adds getRoot to a window or
     * container itself.
     */
    @NonNull
    public static ActivityGcPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGcPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only to build LayoutParams for the root. Attaching waits
        // for the check below, which needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_gc_purchase_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is checked in turn, and the first id missing under rootView throws
     * NullPointerException naming that id's resource. For example, with both recyclerView and
     * txtNoHistory absent, the message names recyclerView.
     */
    @NonNull
    public static ActivityGcPurchaseHistoryBinding bind(@NonNull View rootView) {
        // Assigning the generic result to a RecyclerView local casts it, so a view of another
        // class under this id throws ClassCastException instead.
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        android.widget.LinearLayout contentLayout = rootView.findViewById(R.id.contentLayout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contentLayout));
        }
        android.widget.TextView txtNoHistory = rootView.findViewById(R.id.txtNoHistory);
        if (txtNoHistory == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtNoHistory));
        }
        android.widget.Button btnCreateGiftCard = rootView.findViewById(R.id.btnCreateGiftCard);
        if (btnCreateGiftCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnCreateGiftCard));
        }
        // rootView must be a FrameLayout; the cast happens after the lookups, so a wrong root type
        // surfaces as ClassCastException only when all four ids are present.
        return new ActivityGcPurchaseHistoryBinding((android.widget.FrameLayout) rootView, recyclerView, contentLayout, txtNoHistory, btnCreateGiftCard);
    }
}
