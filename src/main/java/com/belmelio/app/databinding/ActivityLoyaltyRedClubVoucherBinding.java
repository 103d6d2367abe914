/*
 * Wraps an inflated voucher screen whose root is a ScrollView, holding one final reference per
 * child view so callers reach them without repeated lookups. Both inflate overloads end in bind.
 * bind resolves each id with findViewById, stops at the first view it cannot find, and only then
 * calls the private constructor, so a built instance never holds a null view. The binding keeps no
 * other state and does not change after construction.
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
 * View binding of activity_loyalty_red_club_voucher.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ActivityLoyaltyRedClubVoucherBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ScrollView rather
     * than as a plain View.
     */
    @NonNull
    private final android.widget.ScrollView rootView;

    /**
     * Each public view field is final and assigned once in the constructor from a lookup that bind
     * has already checked for null, so it stays non-null for the life of the binding.
     */
    @NonNull
    public final android.widget.TextView txtVoucherTitle;

    @NonNull
    public final android.widget.TextView txtMemberName;

    @NonNull
    public final android.widget.TextView txtMemberId;

    @NonNull
    public final android.widget.TextView txtTier;

    @NonNull
    public final android.widget.TextView txtValidity;

    @NonNull
    public final android.widget.TextView txtAmount;

    @NonNull
    public final android.widget.TextView txtPaymentChannel;

    @NonNull
    public final android.widget.TextView txtStatus;

    @NonNull
    public final android.widget.TextView txtTransactionId;

    @NonNull
    public final android.widget.Button btnGoToLanding;

    /**
     * Private, so instances come only from bind, which passes the views in the same order it
     * looked them up.
     */
    private ActivityLoyaltyRedClubVoucherBinding(@NonNull android.widget.ScrollView rootView, @NonNull android.widget.TextView txtVoucherTitle, @NonNull android.widget.TextView txtMemberName, @NonNull android.widget.TextView txtMemberId, @NonNull android.widget.TextView txtTier, @NonNull android.widget.TextView txtValidity, @NonNull android.widget.TextView txtAmount, @NonNull android.widget.TextView txtPaymentChannel, @NonNull android.widget.TextView txtStatus, @NonNull android.widget.TextView txtTransactionId, @NonNull android.widget.Button btnGoToLanding) {
        this.rootView = rootView;
        this.txtVoucherTitle = txtVoucherTitle;
        this.txtMemberName = txtMemberName;
        this.txtMemberId = txtMemberId;
        this.txtTier = txtTier;
        this.txtValidity = txtValidity;
        this.txtAmount = txtAmount;
        this.txtPaymentChannel = txtPaymentChannel;
        this.txtStatus = txtStatus;
        this.txtTransactionId = txtTransactionId;
        this.btnGoToLanding = btnGoToLanding;
    }

    @Override
    @NonNull
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoyaltyRedClubVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated with no parent layout params and
        // is not attached anywhere; the caller adds getRoot() to a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoyaltyRedClubVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root gets layout params that fit it;
        // attachment stays false here and is done by the addView below instead.
        View root = inflater.inflate(R.layout.activity_loyalty_red_club_voucher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoyaltyRedClubVoucherBinding bind(@NonNull View rootView) {
        // findViewById also matches the root view itself, not only its descendants. Each lookup is
        // followed by a null check that throws at once, so with two views missing the message
        // names the earlier one in this order.
        android.widget.TextView txtVoucherTitle = rootView.findViewById(R.id.txt_voucher_title);
        if (txtVoucherTitle == null) {
            // getResourceName turns the numeric id into its full resource name, of the form
            // package:id/entry, so the message names the layout id rather than a number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_voucher_title));
        }
        android.widget.TextView txtMemberName = rootView.findViewById(R.id.txt_member_name);
        if (txtMemberName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_member_name));
        }
        android.widget.TextView txtMemberId = rootView.findViewById(R.id.txt_member_id);
        if (txtMemberId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_member_id));
        }
        android.widget.TextView txtTier = rootView.findViewById(R.id.txt_tier);
        if (txtTier == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_tier));
        }
        android.widget.TextView txtValidity = rootView.findViewById(R.id.txt_validity);
        if (txtValidity == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_validity));
        }
        android.widget.TextView txtAmount = rootView.findViewById(R.id.txt_amount);
        if (txtAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_amount));
        }
        android.widget.TextView txtPaymentChannel = rootView.findViewById(R.id.txt_payment_channel);
        if (txtPaymentChannel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_payment_channel));
        }
        android.widget.TextView txtStatus = rootView.findViewById(R.id.txt_status);
        if (txtStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_status));
        }
        android.widget.TextView txtTransactionId = rootView.findViewById(R.id.txt_transaction_id);
        if (txtTransactionId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_transaction_id));
        }
        android.widget.Button btnGoToLanding = rootView.findViewById(R.id.btn_go_to_landing);
        if (btnGoToLanding == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_go_to_landing));
        }
        // The cast throws ClassCastException if the given root is not a ScrollView, even when
        // every child view was found.
        return new ActivityLoyaltyRedClubVoucherBinding((android.widget.ScrollView) rootView, txtVoucherTitle, txtMemberName, txtMemberId, txtTier, txtValidity, txtAmount, txtPaymentChannel, txtStatus, txtTransactionId, btnGoToLanding);
    }
}
