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
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView txtChangeMessageDetails;

    @NonNull
    public final android.widget.TextView txtChangeRecepientDetails;

    @NonNull
    public final android.widget.ImageView imgGcCardBg;

    @NonNull
    public final android.widget.TextView txtGcName;

    @NonNull
    public final android.widget.TextView txtUserName;

    @NonNull
    public final android.widget.TextView txtReviewUserDetails;

    @NonNull
    public final android.widget.TextView txtUserMessage;

    @NonNull
    public final android.widget.TextView txtSelectedCardCount;

    @NonNull
    public final android.widget.TextView txtGcTotalAmountValue;

    @NonNull
    public final android.widget.TextView txtSelectedCardAmount;

    private FragmentGiftCardReviewBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtChangeMessageDetails, @NonNull android.widget.TextView txtChangeRecepientDetails, @NonNull android.widget.ImageView imgGcCardBg, @NonNull android.widget.TextView txtGcName, @NonNull android.widget.TextView txtUserName, @NonNull android.widget.TextView txtReviewUserDetails, @NonNull android.widget.TextView txtUserMessage, @NonNull android.widget.TextView txtSelectedCardCount, @NonNull android.widget.TextView txtGcTotalAmountValue, @NonNull android.widget.TextView txtSelectedCardAmount) {
        this.rootView = rootView;
        this.txtChangeMessageDetails = txtChangeMessageDetails;
        this.txtChangeRecepientDetails = txtChangeRecepientDetails;
        this.imgGcCardBg = imgGcCardBg;
        this.txtGcName = txtGcName;
        this.txtUserName = txtUserName;
        this.txtReviewUserDetails = txtReviewUserDetails;
        this.txtUserMessage = txtUserMessage;
        this.txtSelectedCardCount = txtSelectedCardCount;
        this.txtGcTotalAmountValue = txtGcTotalAmountValue;
        this.txtSelectedCardAmount = txtSelectedCardAmount;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftCardReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftCardReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gift_card_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftCardReviewBinding bind(@NonNull View rootView) {
        android.widget.TextView txtChangeMessageDetails = rootView.findViewById(R.id.txt_change_message_details);
        if (txtChangeMessageDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_change_message_details));
        }
        android.widget.TextView txtChangeRecepientDetails = rootView.findViewById(R.id.txt_change_recepient_details);
        if (txtChangeRecepientDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_change_recepient_details));
        }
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
        android.widget.TextView txtReviewUserDetails = rootView.findViewById(R.id.txt_review_user_details);
        if (txtReviewUserDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_review_user_details));
        }
        android.widget.TextView txtUserMessage = rootView.findViewById(R.id.txt_user_message);
        if (txtUserMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_user_message));
        }
        android.widget.TextView txtSelectedCardCount = rootView.findViewById(R.id.txt_selected_card_count);
        if (txtSelectedCardCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_selected_card_count));
        }
        android.widget.TextView txtGcTotalAmountValue = rootView.findViewById(R.id.txt_gc_total_amount_value);
        if (txtGcTotalAmountValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_gc_total_amount_value));
        }
        android.widget.TextView txtSelectedCardAmount = rootView.findViewById(R.id.txt_selected_card_amount);
        if (txtSelectedCardAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_selected_card_amount));
        }
        return new FragmentGiftCardReviewBinding((android.widget.LinearLayout) rootView, txtChangeMessageDetails, txtChangeRecepientDetails, imgGcCardBg, txtGcName, txtUserName, txtReviewUserDetails, txtUserMessage, txtSelectedCardCount, txtGcTotalAmountValue, txtSelectedCardAmount);
    }
}
