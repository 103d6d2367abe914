/*
 * Holds the gift card review screen's view tree: a ScrollView root and sixteen required
 * descendants, one ImageView and fifteen TextViews. The static inflate methods create the tree
 * from R.layout.fragment_gift_card_review and hand it to bind, which looks up each child by id in
 * a fixed order and throws on the first one missing; only when all are found does the private
 * constructor store them. Callers may also call bind directly on a tree they inflated themselves,
 * as long as its root is a ScrollView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belmelio.app.R;

/**
 * View binding of fragment_gift_card_review.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentGiftCardReviewBinding implements ViewBinding {
    /**
     * Typed as ScrollView, the framework container that takes at most one direct child, so the
     * sixteen views below sit inside that child; bind still reaches them because findViewById
     * searches all descendants, not just direct children.
     */
    @NonNull
    private final android.widget.ScrollView rootView;

    /**
     * Assigned only in the constructor from bind's checked lookup of R.id.img_gc_card_bg, so it is
     * non-null for the binding's whole life.
     */
    @NonNull
    public final android.widget.ImageView imgGcCardBg;

    /**
     * Like the other TextView fields, this is declared as TextView but may hold any subclass; a
     * view of an unrelated class under this id makes bind throw ClassCastException at the
     * assignment.
     */
    @NonNull
    public final android.widget.TextView txtGcName;

    @NonNull
    public final android.widget.TextView txtUserName;

    @NonNull
    public final android.widget.TextView txtUserMessage;

    @NonNull
    public final android.widget.TextView txtReviewUserDetails;

    @NonNull
    public final android.widget.TextView txtChangeMessageDetails;

    @NonNull
    public final android.widget.TextView txtRecepientDetailReview;

    @NonNull
    public final android.widget.TextView txtChangeRecepientDetails;

    @NonNull
    public final android.widget.TextView txtReviewRecepientName;

    /**
     * The fields are public and final, so other code reads them directly without getters but
     * cannot swap in a different view after construction.
     */
    @NonNull
    public final android.widget.TextView txtRecepientEmail;

    @NonNull
    public final android.widget.TextView txtRecepientPhone;

    @NonNull
    public final android.widget.TextView txtGcPaymentTitle;

    @NonNull
    public final android.widget.TextView txtSelectedCardCount;

    @NonNull
    public final android.widget.TextView txtSelectedCardAmount;

    @NonNull
    public final android.widget.TextView txtGcTotalAmountTitle;

    @NonNull
    public final android.widget.TextView txtGcTotalAmountValue;

    /**
     * Private, so the only way to build an instance is bind, which passes every view in the same
     * order as these parameters; adding a view means changing the field, this parameter list, the
     * lookup in bind and the constructor call together.
     */
    private FragmentGiftCardReviewBinding(@NonNull android.widget.ScrollView rootView, @NonNull android.widget.ImageView imgGcCardBg, @NonNull android.widget.TextView txtGcName, @NonNull android.widget.TextView txtUserName, @NonNull android.widget.TextView txtUserMessage, @NonNull android.widget.TextView txtReviewUserDetails, @NonNull android.widget.TextView txtChangeMessageDetails, @NonNull android.widget.TextView txtRecepientDetailReview, @NonNull android.widget.TextView txtChangeRecepientDetails, @NonNull android.widget.TextView txtReviewRecepientName, @NonNull android.widget.TextView txtRecepientEmail, @NonNull android.widget.TextView txtRecepientPhone, @NonNull android.widget.TextView txtGcPaymentTitle, @NonNull android.widget.TextView txtSelectedCardCount, @NonNull android.widget.TextView txtSelectedCardAmount, @NonNull android.widget.TextView txtGcTotalAmountTitle, @NonNull android.widget.TextView txtGcTotalAmountValue) {
        this.rootView = rootView;
        this.imgGcCardBg = imgGcCardBg;
        this.txtGcName = txtGcName;
        this.txtUserName = txtUserName;
        this.txtUserMessage = txtUserMessage;
        this.txtReviewUserDetails = txtReviewUserDetails;
        this.txtChangeMessageDetails = txtChangeMessageDetails;
        this.txtRecepientDetailReview = txtRecepientDetailReview;
        this.txtChangeRecepientDetails = txtChangeRecepientDetails;
        this.txtReviewRecepientName = txtReviewRecepientName;
        this.txtRecepientEmail = txtRecepientEmail;
        this.txtRecepientPhone = txtRecepientPhone;
        this.txtGcPaymentTitle = txtGcPaymentTitle;
        this.txtSelectedCardCount = txtSelectedCardCount;
        this.txtSelectedCardAmount = txtSelectedCardAmount;
        this.txtGcTotalAmountTitle = txtGcTotalAmountTitle;
        this.txtGcTotalAmountValue = txtGcTotalAmountValue;
    }

    /**
     * Declared with the ScrollView type instead of View, so callers can use ScrollView methods
     * such as fullScroll on the root without casting.
     */
    @Override
    @NonNull
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftCardReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so no layout params are made from the root's XML
        // layout attributes at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftCardReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is wanted: the inflater then returns the
        // layout root itself, which bind needs, instead of the parent; a given parent is still
        // used to build layout params for that root.
        View root = inflater.inflate(R.layout.fragment_gift_card_review, parent, false);
        // Attaching happens by hand after inflation; with attachToParent true the parent must be
        // non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftCardReviewBinding bind(@NonNull View rootView) {
        // Each lookup follows the same pattern: search the tree for the id, and if nothing matches
        // throw NullPointerException naming the id by its full resource name, which ends in
        // id/img_gc_card_bg here, so the failure points at the layout rather than at a later use
        // of the field.
        android.widget.ImageView imgGcCardBg = rootView.findViewById(R.id.img_gc_card_bg);
        if (imgGcCardBg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_gc_card_bg));
        }
        android.widget.TextView txtGcName = rootView.findViewById(R.id.txt_gc_name);
        if (txtGcName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_gc_name));
        }
        android.widget.TextView txtUserName = rootView.findViewById(R.id.txt_user_name);
        if (txtUserName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_user_name));
        }
        android.widget.TextView txtUserMessage = rootView.findViewById(R.id.txt_user_message);
        if (txtUserMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_user_message));
        }
        android.widget.TextView txtReviewUserDetails = rootView.findViewById(R.id.txt_review_user_details);
        if (txtReviewUserDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_review_user_details));
        }
        android.widget.TextView txtChangeMessageDetails = rootView.findViewById(R.id.txt_change_message_details);
        if (txtChangeMessageDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_change_message_details));
        }
        // Lookups run in field order and stop at the first failure, so a layout lacking both this
        // id and a later one reports only this one.
        android.widget.TextView txtRecepientDetailReview = rootView.findViewById(R.id.txt_recepient_detail_review);
        if (txtRecepientDetailReview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_recepient_detail_review));
        }
        android.widget.TextView txtChangeRecepientDetails = rootView.findViewById(R.id.txt_change_recepient_details);
        if (txtChangeRecepientDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_change_recepient_details));
        }
        android.widget.TextView txtReviewRecepientName = rootView.findViewById(R.id.txt_review_recepient_name);
        if (txtReviewRecepientName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_review_recepient_name));
        }
        android.widget.TextView txtRecepientEmail = rootView.findViewById(R.id.txt_recepient_email);
        if (txtRecepientEmail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_recepient_email));
        }
        android.widget.TextView txtRecepientPhone = rootView.findViewById(R.id.txt_recepient_phone);
        if (txtRecepientPhone == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_recepient_phone));
        }
        android.widget.TextView txtGcPaymentTitle = rootView.findViewById(R.id.txt_gc_payment_title);
        if (txtGcPaymentTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_gc_payment_title));
        }
        android.widget.TextView txtSelectedCardCount = rootView.findViewById(R.id.txt_selected_card_count);
        if (txtSelectedCardCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_selected_card_count));
        }
        android.widget.TextView txtSelectedCardAmount = rootView.findViewById(R.id.txt_selected_card_amount);
        if (txtSelectedCardAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_selected_card_amount));
        }
        android.widget.TextView txtGcTotalAmountTitle = rootView.findViewById(R.id.txt_gc_total_amount_title);
        if (txtGcTotalAmountTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_gc_total_amount_title));
        }
        // Last lookup; only after it succeeds is the root cast and the binding built.
        android.widget.TextView txtGcTotalAmountValue = rootView.findViewById(R.id.txt_gc_total_amount_value);
        if (txtGcTotalAmountValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_gc_total_amount_value));
        }
        // The ScrollView cast comes after all lookups, so a tree with every id present but a
        // different root class fails here with ClassCastException.
        return new FragmentGiftCardReviewBinding((android.widget.ScrollView) rootView, imgGcCardBg, txtGcName, txtUserName, txtUserMessage, txtReviewUserDetails, txtChangeMessageDetails, txtRecepientDetailReview, txtChangeRecepientDetails, txtReviewRecepientName, txtRecepientEmail, txtRecepientPhone, txtGcPaymentTitle, txtSelectedCardCount, txtSelectedCardAmount, txtGcTotalAmountTitle, txtGcTotalAmountValue);
    }
}
