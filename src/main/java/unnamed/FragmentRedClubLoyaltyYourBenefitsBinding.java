/*
 * Wraps the loyalty benefits layout: a LinearLayout root holding an ImageView, a TextView and a
 * RecyclerView. inflate builds the tree from R.layout.fragment_red_club_loyalty_your_benefits and
 * passes it to bind, which finds the three children by id in field order, throws
 * NullPointerException naming the first missing one, and only then casts the root and builds the
 * binding through the private constructor.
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
 * View binding of fragment_red_club_loyalty_your_benefits.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentRedClubLoyaltyYourBenefitsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView ivYourBenefits;

    @NonNull
    public final android.widget.TextView tvYourBenefits;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Private, so every instance comes from bind with all three children already checked non-null.
     */
    private FragmentRedClubLoyaltyYourBenefitsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivYourBenefits, @NonNull android.widget.TextView tvYourBenefits, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivYourBenefits = ivYourBenefits;
        this.tvYourBenefits = tvYourBenefits;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRedClubLoyaltyYourBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedClubLoyaltyYourBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root comes back for bind; a non-null parent
        // still turns the root's layout attributes into layout params.
        View root = inflater.inflate(R.layout.fragment_red_club_loyalty_your_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRedClubLoyaltyYourBenefitsBinding bind(@NonNull View rootView) {
        android.widget.ImageView ivYourBenefits = rootView.findViewById(R.id.iv_your_benefits);
        if (ivYourBenefits == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_your_benefits));
        }
        android.widget.TextView tvYourBenefits = rootView.findViewById(R.id.tv_your_benefits);
        if (tvYourBenefits == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_your_benefits));
        }
        // Uses R.id.recyclerView, the same id the FAQ binding looks up; each bind searches only
        // its own root's subtree, so the two layouts do not clash.
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        // A root of any other class fails this cast after all three lookups succeed.
        return new FragmentRedClubLoyaltyYourBenefitsBinding((android.widget.LinearLayout) rootView, ivYourBenefits, tvYourBenefits, recyclerView);
    }
}
