/*
 * Wraps the loyalty upgrade layout, whose LinearLayout root is exposed twice, as rootView and as
 * tierLayout. inflate builds the tree from R.layout.fragment_red_club_loyalty_upgrade and hands it
 * to bind; bind takes tierLayout from the root without a lookup, finds the seven other views by
 * id, and throws NullPointerException naming the first absent one before the private constructor
 * stores them.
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
 * View binding of fragment_red_club_loyalty_upgrade.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentRedClubLoyaltyUpgradeBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The same object as rootView, not a child, so changing its visibility or padding changes the
     * whole binding root.
     */
    @NonNull
    public final android.widget.LinearLayout tierLayout;

    @NonNull
    public final androidx.cardview.widget.CardView cardUpgradeContainer;

    /**
     * bind requires a LinearLayout here; any other class under R.id.cl_red_club_loyalty_upgrade
     * makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final android.widget.LinearLayout clRedClubLoyaltyUpgrade;

    @NonNull
    public final android.widget.TextView headerText;

    @NonNull
    public final android.widget.TextView messageText;

    /**
     * A framework ProgressBar, so a progress value is clamped into its min..max range when set;
     * with a max of 100, setting 150 shows a full bar.
     */
    @NonNull
    public final android.widget.ProgressBar redClubLoyaltyProgressBar;

    @NonNull
    public final android.widget.TextView tvLimit;

    @NonNull
    public final android.widget.Button btnBookBuy;

    /**
     * Private; bind is the only caller and passes the root twice, once as rootView and once as
     * tierLayout.
     */
    private FragmentRedClubLoyaltyUpgradeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout tierLayout, @NonNull androidx.cardview.widget.CardView cardUpgradeContainer, @NonNull android.widget.LinearLayout clRedClubLoyaltyUpgrade, @NonNull android.widget.TextView headerText, @NonNull android.widget.TextView messageText, @NonNull android.widget.ProgressBar redClubLoyaltyProgressBar, @NonNull android.widget.TextView tvLimit, @NonNull android.widget.Button btnBookBuy) {
        this.rootView = rootView;
        this.tierLayout = tierLayout;
        this.cardUpgradeContainer = cardUpgradeContainer;
        this.clRedClubLoyaltyUpgrade = clRedClubLoyaltyUpgrade;
        this.headerText = headerText;
        this.messageText = messageText;
        this.redClubLoyaltyProgressBar = redClubLoyaltyProgressBar;
        this.tvLimit = tvLimit;
        this.btnBookBuy = btnBookBuy;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRedClubLoyaltyUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedClubLoyaltyUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root, which bind needs both as rootView and
        // as tierLayout; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_red_club_loyalty_upgrade, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRedClubLoyaltyUpgradeBinding bind(@NonNull View rootView) {
        // Unlike the other bindings, this cast happens before any lookup, so a root that is not a
        // LinearLayout throws ClassCastException here, ahead of any missing-view error.
        android.widget.LinearLayout tierLayout = (android.widget.LinearLayout) rootView;
        // From here on, each id is searched in the root's subtree and a miss throws with the id's
        // resource name.
        androidx.cardview.widget.CardView cardUpgradeContainer = rootView.findViewById(R.id.cardUpgradeContainer);
        if (cardUpgradeContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cardUpgradeContainer));
        }
        android.widget.LinearLayout clRedClubLoyaltyUpgrade = rootView.findViewById(R.id.cl_red_club_loyalty_upgrade);
        if (clRedClubLoyaltyUpgrade == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_red_club_loyalty_upgrade));
        }
        android.widget.TextView headerText = rootView.findViewById(R.id.header_text);
        if (headerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_text));
        }
        android.widget.TextView messageText = rootView.findViewById(R.id.message_text);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.message_text));
        }
        android.widget.ProgressBar redClubLoyaltyProgressBar = rootView.findViewById(R.id.red_club_loyalty_progress_bar);
        if (redClubLoyaltyProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.red_club_loyalty_progress_bar));
        }
        android.widget.TextView tvLimit = rootView.findViewById(R.id.tv_limit);
        if (tvLimit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_limit));
        }
        android.widget.Button btnBookBuy = rootView.findViewById(R.id.btn_book_buy);
        if (btnBookBuy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_book_buy));
        }
        // This second cast of the same root cannot fail, since the one at the top of bind already
        // succeeded.
        return new FragmentRedClubLoyaltyUpgradeBinding((android.widget.LinearLayout) rootView, tierLayout, cardUpgradeContainer, clRedClubLoyaltyUpgrade, headerText, messageText, redClubLoyaltyProgressBar, tvLimit, btnBookBuy);
    }
}
