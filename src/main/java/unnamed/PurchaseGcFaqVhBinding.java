/*
 * Creates or wraps one FAQ row and holds its root ConstraintLayout and its question and answer
 * TextViews. inflate always inflates without attaching. It adds the row to the parent itself when
 * asked, then passes the new view to bind. bind looks up both texts by id and stops with a
 * NullPointerException when either is absent. The view fields are public and final, so a view
 * holder reads them directly after bind.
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
 * View binding of purchase_gc_faq_vh.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class PurchaseGcFaqVhBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, the ViewBinding contract.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final android.widget.TextView txtFaqAns;

    @NonNull
    public final android.widget.TextView txtFaqQues;

    /**
     * Public, so a caller holding the three views can build a binding directly, without the id
     * checks that bind performs.
     */
    public PurchaseGcFaqVhBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView txtFaqAns, @NonNull android.widget.TextView txtFaqQues) {
        this.rootView = rootView;
        this.txtFaqAns = txtFaqAns;
        this.txtFaqQues = txtFaqQues;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurchaseGcFaqVhBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout_* attributes on the XML root are not turned into layout
        // params until the row is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseGcFaqVhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. Attaching happens
        // separately so that the returned view is the row root, not the parent. A null parent with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.purchase_gc_faq_vh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseGcFaqVhBinding bind(@NonNull View rootView) {
        // The question is checked second, so a layout missing both texts reports only the answer's
        // id. The message carries the full resource name of that id.
        android.widget.TextView txtFaqAns = rootView.findViewById(R.id.txt_faq_ans);
        if (txtFaqAns == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_faq_ans));
        }
        android.widget.TextView txtFaqQues = rootView.findViewById(R.id.txt_faq_ques);
        if (txtFaqQues == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_faq_ques));
        }
        // The cast requires the layout's root to stay a ConstraintLayout; any other root type
        // throws ClassCastException here.
        return new PurchaseGcFaqVhBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, txtFaqAns, txtFaqQues);
    }
}
