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

    @NonNull
    public final android.widget.Button btnBookBuy;

    @NonNull
    public final androidx.cardview.widget.CardView cardUpgradeContainer;

    private FragmentRedClubLoyaltyUpgradeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button btnBookBuy, @NonNull androidx.cardview.widget.CardView cardUpgradeContainer) {
        this.rootView = rootView;
        this.btnBookBuy = btnBookBuy;
        this.cardUpgradeContainer = cardUpgradeContainer;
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
        View root = inflater.inflate(R.layout.fragment_red_club_loyalty_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRedClubLoyaltyUpgradeBinding bind(@NonNull View rootView) {
        android.widget.Button btnBookBuy = rootView.findViewById(R.id.btn_book_buy);
        if (btnBookBuy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_book_buy));
        }
        androidx.cardview.widget.CardView cardUpgradeContainer = rootView.findViewById(R.id.cardUpgradeContainer);
        if (cardUpgradeContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cardUpgradeContainer));
        }
        return new FragmentRedClubLoyaltyUpgradeBinding((android.widget.LinearLayout) rootView, btnBookBuy, cardUpgradeContainer);
    }
}
