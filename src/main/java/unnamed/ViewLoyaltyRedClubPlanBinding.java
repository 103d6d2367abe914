/*
 * Builds the typed binding of a red club plan card. inflate turns the layout into views and passes
 * the root to bind. bind finds the inner container, tier image, buy text and plan title by id and
 * keeps them with the root. bind throws on the first view that is absent, so a built binding
 * always holds all four.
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
 * View binding of view_loyalty_red_club_plan.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ViewLoyaltyRedClubPlanBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    /**
     * A LinearLayout found under the id view, held apart from the FrameLayout root that getRoot
     * returns.
     */
    @NonNull
    public final android.widget.LinearLayout view;

    @NonNull
    public final android.widget.ImageView imgRedClubTier;

    @NonNull
    public final android.widget.TextView txtBuy;

    @NonNull
    public final android.widget.TextView txtRedClubPlanTitle;

    private ViewLoyaltyRedClubPlanBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.LinearLayout view, @NonNull android.widget.ImageView imgRedClubTier, @NonNull android.widget.TextView txtBuy, @NonNull android.widget.TextView txtRedClubPlanTitle) {
        this.rootView = rootView;
        this.view = view;
        this.imgRedClubTier = imgRedClubTier;
        this.txtBuy = txtBuy;
        this.txtRedClubPlanTitle = txtRedClubPlanTitle;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoyaltyRedClubPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoyaltyRedClubPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does it instead, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.view_loyalty_red_club_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoyaltyRedClubPlanBinding bind(@NonNull View rootView) {
        // Checks run in field order: container, tier image, buy text, title. With several ids
        // absent, the container's id is named first.
        android.widget.LinearLayout view = rootView.findViewById(R.id.view);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view));
        }
        android.widget.ImageView imgRedClubTier = rootView.findViewById(R.id.img_red_club_tier);
        if (imgRedClubTier == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_red_club_tier));
        }
        android.widget.TextView txtBuy = rootView.findViewById(R.id.txt_buy);
        if (txtBuy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_buy));
        }
        android.widget.TextView txtRedClubPlanTitle = rootView.findViewById(R.id.txt_red_club_plan_title);
        if (txtRedClubPlanTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_red_club_plan_title));
        }
        // The layout's root must be a FrameLayout, or the cast throws ClassCastException.
        return new ViewLoyaltyRedClubPlanBinding((android.widget.FrameLayout) rootView, view, imgRedClubTier, txtBuy, txtRedClubPlanTitle);
    }
}
