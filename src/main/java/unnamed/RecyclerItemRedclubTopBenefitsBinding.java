/*
 * Binds one top-benefit row. Both inflate overloads end in bind, which finds the image and the
 * text by id and fails at once if either one is absent. The root stays private and is reached only
 * through getRoot.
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
 * View binding of recycler_item_redclub_top_benefits.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class RecyclerItemRedclubTopBenefitsBinding implements ViewBinding {
    /**
     * Callers reach the root only through getRoot, since this field is private.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.belmelio.app.util.RoundRectCornerImageView imgTopBenefit;

    @NonNull
    public final android.widget.TextView txtTopBenefit;

    public RecyclerItemRedclubTopBenefitsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.belmelio.app.util.RoundRectCornerImageView imgTopBenefit, @NonNull android.widget.TextView txtTopBenefit) {
        this.rootView = rootView;
        this.imgTopBenefit = imgTopBenefit;
        this.txtTopBenefit = txtTopBenefit;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching. Inflating without a parent means the root's layout_
     * attributes get no LayoutParams until the view is added somewhere.
     */
    @NonNull
    public static RecyclerItemRedclubTopBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerItemRedclubTopBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind receives the row root and not the parent.
        // A null parent with attachToParent set to true throws NullPointerException below.
        View root = inflater.inflate(R.layout.recycler_item_redclub_top_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemRedclubTopBenefitsBinding bind(@NonNull View rootView) {
        // The views are checked in order, image first. When both views are absent, the exception
        // names imgTopBenefit.
        com.belmelio.app.util.RoundRectCornerImageView imgTopBenefit = rootView.findViewById(R.id.imgTopBenefit);
        if (imgTopBenefit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imgTopBenefit));
        }
        android.widget.TextView txtTopBenefit = rootView.findViewById(R.id.txtTopBenefit);
        if (txtTopBenefit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txtTopBenefit));
        }
        // The cast expects the layout's root to be a ConstraintLayout. Any other root type throws
        // ClassCastException.
        return new RecyclerItemRedclubTopBenefitsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, imgTopBenefit, txtTopBenefit);
    }
}
