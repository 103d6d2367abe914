/*
 * Builds the typed holder of one loyalty plan row. inflate turns the layout into views and passes
 * the root to bind. bind finds the plan image, title and description by id and keeps them with the
 * root. bind throws on the first view that is absent, so a built binding always holds all three.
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
 * View binding of view_holder_loyalty_plan.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class ViewHolderLoyaltyPlanBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView imgLoyalty;

    @NonNull
    public final android.widget.TextView txtLoyaltyPlanTitle;

    @NonNull
    public final android.widget.TextView txtLoyaltyPlanDesc;

    private ViewHolderLoyaltyPlanBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView imgLoyalty, @NonNull android.widget.TextView txtLoyaltyPlanTitle, @NonNull android.widget.TextView txtLoyaltyPlanDesc) {
        this.rootView = rootView;
        this.imgLoyalty = imgLoyalty;
        this.txtLoyaltyPlanTitle = txtLoyaltyPlanTitle;
        this.txtLoyaltyPlanDesc = txtLoyaltyPlanDesc;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderLoyaltyPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHolderLoyaltyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does it instead, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.view_holder_loyalty_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderLoyaltyPlanBinding bind(@NonNull View rootView) {
        // findViewById also matches the root itself. Checks run in the order image, title,
        // description, so the first absent one is the id named in the exception.
        android.widget.ImageView imgLoyalty = rootView.findViewById(R.id.img_loyalty);
        if (imgLoyalty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_loyalty));
        }
        android.widget.TextView txtLoyaltyPlanTitle = rootView.findViewById(R.id.txt_loyalty_plan_title);
        if (txtLoyaltyPlanTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_loyalty_plan_title));
        }
        android.widget.TextView txtLoyaltyPlanDesc = rootView.findViewById(R.id.txt_loyalty_plan_desc);
        if (txtLoyaltyPlanDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_loyalty_plan_desc));
        }
        // The layout's root must be a LinearLayout, or the cast throws ClassCastException.
        return new ViewHolderLoyaltyPlanBinding((android.widget.LinearLayout) rootView, imgLoyalty, txtLoyaltyPlanTitle, txtLoyaltyPlanDesc);
    }
}
