/*
 * Inflates or wraps the gift card details layout and exposes its scroll root and six views as
 * fields: order id, amount, bank icon, account number, pay-within text and the purchase history
 * button. Both inflate overloads end in bind, which looks the views up in a fixed order and throws
 * a NullPointerException naming the first missing id. Callers therefore get either a binding with
 * every field set or an exception, never a partly filled one.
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
 * View binding of activity_gc_details.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ActivityGcDetailsBinding implements ViewBinding {
    @NonNull
    private final android.widget.ScrollView rootView;

    @NonNull
    public final android.widget.TextView txtOrderId;

    @NonNull
    public final android.widget.TextView txtAmount;

    @NonNull
    public final android.widget.ImageView imgBankIcon;

    @NonNull
    public final android.widget.TextView txtAccountNumber;

    @NonNull
    public final android.widget.TextView txtPayWithin;

    @NonNull
    public final android.widget.Button btnPurchaseHistory;

    /**
     * Private, so instances come only from bind, once every lookup has found its view.
     */
    private ActivityGcDetailsBinding(@NonNull android.widget.ScrollView rootView, @NonNull android.widget.TextView txtOrderId, @NonNull android.widget.TextView txtAmount, @NonNull android.widget.ImageView imgBankIcon, @NonNull android.widget.TextView txtAccountNumber, @NonNull android.widget.TextView txtPayWithin, @NonNull android.widget.Button btnPurchaseHistory) {
        this.rootView = rootView;
        this.txtOrderId = txtOrderId;
        this.txtAmount = txtAmount;
        this.imgBankIcon = imgBankIcon;
        this.txtAccountNumber = txtAccountNumber;
        this.txtPayWithin = txtPayWithin;
        this.btnPurchaseHistory = btnPurchaseHistory;
    }

    @Override
    @NonNull
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGcDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no layout parameters from a parent until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGcDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false keeps the inflater from attaching; the parent only supplies layout parameters.
        // The addView below attaches when asked, and bind always receives the inflated root
        // itself.
        View root = inflater.inflate(R.layout.activity_gc_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGcDetailsBinding bind(@NonNull View rootView) {
        // Each lookup searches the whole tree below rootView, so the ids must be unique within
        // this layout or the first match is taken.
        android.widget.TextView txtOrderId = rootView.findViewById(R.id.txtOrderId);
        if (txtOrderId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtOrderId));
        }
        android.widget.TextView txtAmount = rootView.findViewById(R.id.txtAmount);
        if (txtAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtAmount));
        }
        android.widget.ImageView imgBankIcon = rootView.findViewById(R.id.imgBankIcon);
        if (imgBankIcon == null) {
            // getResourceName turns the id into its resource name, so the exception names the
            // missing view rather than a number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgBankIcon));
        }
        android.widget.TextView txtAccountNumber = rootView.findViewById(R.id.txtAccountNumber);
        if (txtAccountNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtAccountNumber));
        }
        android.widget.TextView txtPayWithin = rootView.findViewById(R.id.txtPayWithin);
        if (txtPayWithin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtPayWithin));
        }
        // Last lookup: reaching the constructor means none of the six views is null.
        android.widget.Button btnPurchaseHistory = rootView.findViewById(R.id.btnPurchaseHistory);
        if (btnPurchaseHistory == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnPurchaseHistory));
        }
        // The cast expects the layout's root to be a ScrollView; another root type fails here with
        // a ClassCastException.
        return new ActivityGcDetailsBinding((android.widget.ScrollView) rootView, txtOrderId, txtAmount, imgBankIcon, txtAccountNumber, txtPayWithin, btnPurchaseHistory);
    }
}
