/*
 * Maps the e-wallet detail screen's views (back button, title, wallet icon, balance, linked-since
 * date and unlink text) from a LinearLayout root. inflate creates the tree, optionally adds it to
 * a parent, and hands the root to bind, which builds the binding and looks up every field once.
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
 * Binding of activity_ewallet_option_detail.xml, written by hand as view binding generates it: the views by id.
 */
public final class ActivityEwalletOptionDetailBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;
    @NonNull
    public final android.widget.TextView txtLinkedSinceTitle;
    @NonNull
    public final android.widget.TextView txtUnlinkWallet;
    @NonNull
    public final android.widget.Button btnToolBarBack;
    @NonNull
    public final android.widget.TextView txtDisplayText;
    @NonNull
    public final android.widget.TextView txtWalletBalance;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final android.widget.TextView txtLinkedDate;
    @NonNull
    public final android.widget.ImageView imgWalletIcon;
    @NonNull
    public final android.widget.TextView txtPaymentTitle;

    /**
     * Field names are the camel-case form of the snake_case ids, so txt_wallet_balance becomes
     * txtWalletBalance. btnToolBarBack and txtTitle keep their ids as written.
     */
    private ActivityEwalletOptionDetailBinding(@NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        this.txtLinkedSinceTitle = rootView.findViewById(R.id.txt_linked_since_title);
        this.txtUnlinkWallet = rootView.findViewById(R.id.txt_unlink_wallet);
        this.btnToolBarBack = rootView.findViewById(R.id.btnToolBarBack);
        this.txtDisplayText = rootView.findViewById(R.id.txt_display_text);
        this.txtWalletBalance = rootView.findViewById(R.id.txt_wallet_balance);
        this.txtTitle = rootView.findViewById(R.id.txtTitle);
        this.txtLinkedDate = rootView.findViewById(R.id.txt_linked_date);
        this.imgWalletIcon = rootView.findViewById(R.id.img_wallet_icon);
        this.txtPaymentTitle = rootView.findViewById(R.id.txt_payment_title);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEwalletOptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEwalletOptionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the returned view, while the parent still
        // supplies its layout params. Attaching follows by hand.
        View root = inflater.inflate(R.layout.activity_ewallet_option_detail, parent, false);
        // If attachToParent is true and the parent is null, addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root already inflated from this layout. A root that is not a LinearLayout fails
     * the cast with ClassCastException, and a missing id leaves its field null.
     */
    @NonNull
    public static ActivityEwalletOptionDetailBinding bind(@NonNull View rootView) {
        return new ActivityEwalletOptionDetailBinding((android.widget.LinearLayout) rootView);
    }
}
