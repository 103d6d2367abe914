/*
 * Wraps one inflated fragment_loyalty_landing_header tree and exposes its LinearLayout root and
 * nine views found by id as final fields. The two inflate methods build the tree from the layout
 * resource and hand its root to bind. bind can also be called directly on a tree inflated
 * elsewhere. It looks up every required id in a fixed order and throws on the first one absent.
 * Instances come only from bind, so a binding never holds a partial set of views.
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
 * View binding of fragment_loyalty_landing_header.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentLoyaltyLandingHeaderBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; bind casts the view it receives to LinearLayout,
     * so any other root type fails there with ClassCastException.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Each public view field is named from its resource id in camel case, so img_club_icon becomes
     * imgClubIcon, and is assigned once in the constructor, never null after bind succeeds.
     */
    @NonNull
    public final android.widget.ImageView imgClubIcon;

    @NonNull
    public final android.widget.TextView txtHeaderTitle;

    @NonNull
    public final android.widget.LinearLayout membershipLayout;

    @NonNull
    public final android.widget.LinearLayout pendingView;

    @NonNull
    public final android.widget.LinearLayout llPendingPaymentStatus;

    @NonNull
    public final android.widget.TextView txtPendingPaymentStatus;

    @NonNull
    public final android.widget.LinearLayout successView;

    @NonNull
    public final android.widget.LinearLayout llRedClubDetails;

    @NonNull
    public final android.widget.TextView txtRedClubDetails;

    /**
     * Private so the only way in is bind, which passes views already checked non-null; arguments
     * are stored as given with no further checks.
     */
    private FragmentLoyaltyLandingHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView imgClubIcon, @NonNull android.widget.TextView txtHeaderTitle, @NonNull android.widget.LinearLayout membershipLayout, @NonNull android.widget.LinearLayout pendingView, @NonNull android.widget.LinearLayout llPendingPaymentStatus, @NonNull android.widget.TextView txtPendingPaymentStatus, @NonNull android.widget.LinearLayout successView, @NonNull android.widget.LinearLayout llRedClubDetails, @NonNull android.widget.TextView txtRedClubDetails) {
        this.rootView = rootView;
        this.imgClubIcon = imgClubIcon;
        this.txtHeaderTitle = txtHeaderTitle;
        this.membershipLayout = membershipLayout;
        this.pendingView = pendingView;
        this.llPendingPaymentStatus = llPendingPaymentStatus;
        this.txtPendingPaymentStatus = txtPendingPaymentStatus;
        this.successView = successView;
        this.llRedClubDetails = llRedClubDetails;
        this.txtRedClubDetails = txtRedClubDetails;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete
     * layout without casting.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentLoyaltyLandingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoyaltyLandingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because inflate would otherwise return the
        // parent instead of the layout's own root, which bind needs; the parent is still passed so
        // layout params are generated for the root.
        View root = inflater.inflate(R.layout.fragment_loyalty_landing_header, parent, false);
        // With attachToParent true the parent must be non-null, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoyaltyLandingHeaderBinding bind(@NonNull View rootView) {
        // findViewById searches the root and its descendants and the result is cast to the
        // declared type on assignment, so a view of another class under this id throws
        // ClassCastException rather than returning null.
        android.widget.ImageView imgClubIcon = rootView.findViewById(R.id.img_club_icon);
        if (imgClubIcon == null) {
            // getResourceName gives the full name, of the form package:id/img_club_icon, so the
            // message names the absent id; checks run top to bottom and stop at the first failure.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_club_icon));
        }
        android.widget.TextView txtHeaderTitle = rootView.findViewById(R.id.txt_header_title);
        if (txtHeaderTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_header_title));
        }
        android.widget.LinearLayout membershipLayout = rootView.findViewById(R.id.membership_layout);
        if (membershipLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.membership_layout));
        }
        android.widget.LinearLayout pendingView = rootView.findViewById(R.id.pending_view);
        if (pendingView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pending_view));
        }
        android.widget.LinearLayout llPendingPaymentStatus = rootView.findViewById(R.id.ll_pending_payment_status);
        if (llPendingPaymentStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_pending_payment_status));
        }
        android.widget.TextView txtPendingPaymentStatus = rootView.findViewById(R.id.txt_pending_payment_status);
        if (txtPendingPaymentStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_pending_payment_status));
        }
        android.widget.LinearLayout successView = rootView.findViewById(R.id.success_view);
        if (successView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.success_view));
        }
        android.widget.LinearLayout llRedClubDetails = rootView.findViewById(R.id.ll_red_club_details);
        if (llRedClubDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_red_club_details));
        }
        android.widget.TextView txtRedClubDetails = rootView.findViewById(R.id.txt_red_club_details);
        if (txtRedClubDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_red_club_details));
        }
        // Reached only when all nine lookups succeeded; the root cast runs after the lookups, so a
        // wrong root type is reported only once every id is present.
        return new FragmentLoyaltyLandingHeaderBinding((android.widget.LinearLayout) rootView, imgClubIcon, txtHeaderTitle, membershipLayout, pendingView, llPendingPaymentStatus, txtPendingPaymentStatus, successView, llRedClubDetails, txtRedClubDetails);
    }
}
