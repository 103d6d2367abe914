/*
 * Wraps the gift card list screen's view tree: a LinearLayout root holding two RecyclerViews and
 * two title TextViews. inflate creates the tree and passes it to bind, bind finds each child by id
 * and fails fast on the first one missing, and the private constructor only stores the results in
 * final fields.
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
 * View binding of fragment_gift_card_list.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentGiftCardListBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind sets it to the view it was given, cast to LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvPopularGc;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvAllGc;

    @NonNull
    public final android.widget.TextView txtPopularGcTitle;

    @NonNull
    public final android.widget.TextView txtAllGcTitle;

    private FragmentGiftCardListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rcvPopularGc, @NonNull androidx.recyclerview.widget.RecyclerView rcvAllGc, @NonNull android.widget.TextView txtPopularGcTitle, @NonNull android.widget.TextView txtAllGcTitle) {
        this.rootView = rootView;
        this.rcvPopularGc = rcvPopularGc;
        this.rcvAllGc = rcvAllGc;
        this.txtPopularGcTitle = txtPopularGcTitle;
        this.txtAllGcTitle = txtAllGcTitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root, which bind needs, rather
        // than the parent; a non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.fragment_gift_card_list, parent, false);
        // Attaching is done by hand here; attachToParent true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftCardListBinding bind(@NonNull View rootView) {
        // findViewById searches the root and all its descendants; a miss throws with the id's
        // resource name, so the first absent view in this order is the one reported.
        androidx.recyclerview.widget.RecyclerView rcvPopularGc = rootView.findViewById(R.id.rcv_popular_gc);
        if (rcvPopularGc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcv_popular_gc));
        }
        androidx.recyclerview.widget.RecyclerView rcvAllGc = rootView.findViewById(R.id.rcv_all_gc);
        if (rcvAllGc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rcv_all_gc));
        }
        android.widget.TextView txtPopularGcTitle = rootView.findViewById(R.id.txt_popular_gc_title);
        if (txtPopularGcTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_popular_gc_title));
        }
        android.widget.TextView txtAllGcTitle = rootView.findViewById(R.id.txt_all_gc_title);
        if (txtAllGcTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_all_gc_title));
        }
        // The cast runs after every lookup, so a root that is not a LinearLayout fails with
        // ClassCastException only once all four children were found.
        return new FragmentGiftCardListBinding((android.widget.LinearLayout) rootView, rcvPopularGc, rcvAllGc, txtPopularGcTitle, txtAllGcTitle);
    }
}
