/*
 * Holds references to the views of a horizontal payment-type section, all resolved once in the
 * private constructor from a LinearLayout root. Both inflate overloads and bind funnel into that
 * constructor, which searches the root and its descendants by id. Two public fields are extra
 * handles on views already held: pmRootView is the root itself, and paymentContainer is the same
 * ConstraintLayout as layout. Code written against either name therefore changes the same view.
 * The nested warning binding is built on the viewBlockedPayment container, so it and the
 * viewBlockedPayment field share one view.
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
 * Binding of frag_horizontal_payment_type.xml, written by hand as view binding generates it: the views by id.
 */
public final class FragHorizontalPaymentTypeBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.ImageView arrowImg1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    @NonNull
    public final android.widget.ImageView paymentIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewBlockedPayment;
    @NonNull
    public final unnamed.BlockedPaymentWarningBinding blockedWarning;
    @NonNull
    public final android.widget.LinearLayout paymentActionView;
    @NonNull
    public final android.widget.Button payNowButton;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView secondaryView;
    @NonNull
    public final android.widget.TextView tertiaryView;
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout group;
    @NonNull
    public final com.belmelio.app.ui.widget.HtmlTextView linkedText;
    /** The section's root: the section collectors show or hide the whole section through it. */
    @NonNull
    public final android.view.View pmRootView;
    /** The section's header row (the card collector's name for {@link #layout}). */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout paymentContainer;

    /**
     * Assignment order matters for paymentContainer, which copies layout and so must come after
     * it; every other field is looked up independently.
     */
    private FragHorizontalPaymentTypeBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.arrowImg1 = rootView.findViewById(R.id.arrowImg1);
        this.layout = rootView.findViewById(R.id.layout);
        this.paymentIcon = rootView.findViewById(R.id.paymentIcon);
        this.viewBlockedPayment = rootView.findViewById(R.id.viewBlockedPayment);
        // The nested binding receives the viewBlockedPayment view as its root, so it covers the
        // same container as the viewBlockedPayment field; what it exposes comes from that class's
        // own bind.
        this.blockedWarning = unnamed.BlockedPaymentWarningBinding.bind(rootView.findViewById(R.id.viewBlockedPayment));
        this.paymentActionView = rootView.findViewById(R.id.paymentActionView);
        this.payNowButton = rootView.findViewById(R.id.payNowButton);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
        this.logoImage = rootView.findViewById(R.id.logoImage);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.secondaryView = rootView.findViewById(R.id.secondaryView);
        // The field name differs from the layout id: tertiaryView is the view whose id is
        // footerText.
        this.tertiaryView = rootView.findViewById(R.id.footerText);
        this.summaryText = rootView.findViewById(R.id.summaryText);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.group = rootView.findViewById(R.id.group);
        // Likewise, linkedText is the HtmlTextView whose id is htmlDescription.
        this.linkedText = rootView.findViewById(R.id.htmlDescription);
        // Same object as rootView, exposed under the plain View type.
        this.pmRootView = rootView;
        this.paymentContainer = this.layout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragHorizontalPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragHorizontalPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only to build the root's layout params; attaching happens below, and a
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.frag_horizontal_payment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragHorizontalPaymentTypeBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the layout root is not a LinearLayout; all view
        // lookups then happen in the constructor.
        return new FragHorizontalPaymentTypeBinding((android.widget.LinearLayout) rootView);
    }
}
