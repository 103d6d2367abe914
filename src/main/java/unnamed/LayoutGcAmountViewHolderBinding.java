/*
 * Wraps the single txt_card_amount text view of layout_gc_amount_view_holder together with its
 * LinearLayout root. inflate builds the tree and passes its root to bind, which requires that view
 * before building the binding.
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
 * View binding of layout_gc_amount_view_holder.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class LayoutGcAmountViewHolderBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView txtCardAmount;

    private LayoutGcAmountViewHolderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView txtCardAmount) {
        this.rootView = rootView;
        this.txtCardAmount = txtCardAmount;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGcAmountViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGcAmountViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so root stays the inflated LinearLayout
        // rather than the parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_gc_amount_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGcAmountViewHolderBinding bind(@NonNull View rootView) {
        android.widget.TextView txtCardAmount = rootView.findViewById(R.id.txt_card_amount);
        if (txtCardAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_card_amount));
        }
        // The cast follows the lookup, so a missing txt_card_amount is reported first, and a root
        // that is not a LinearLayout throws ClassCastException.
        return new LayoutGcAmountViewHolderBinding((android.widget.LinearLayout) rootView, txtCardAmount);
    }
}
