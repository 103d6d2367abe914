/*
 * Wraps the loyalty FAQ layout, whose LinearLayout root holds a title TextView, a RecyclerView and
 * a subtitle TextView. inflate builds the tree from R.layout.fragment_loyalty_faq and passes it to
 * bind, which finds the three children by id, throws NullPointerException naming the first missing
 * one, and only then casts the root and calls the private constructor.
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
 * View binding of fragment_loyalty_faq.xml, written by hand as view binding generates it: the root and the
 * views by id.
 */
public final class FragmentLoyaltyFaqBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Found under the generic id R.id.recyclerView; findViewById returns the first match in the
     * tree, so a second view with that id in the same layout would not be the one bound.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView subtitleView;

    private FragmentLoyaltyFaqBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView titleView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoyaltyFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoyaltyFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned view is the layout root
        // that bind needs; attaching follows below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_loyalty_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoyaltyFaqBinding bind(@NonNull View rootView) {
        android.widget.TextView titleView = rootView.findViewById(R.id.titleView);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));
        }
        androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        android.widget.TextView subtitleView = rootView.findViewById(R.id.subtitleView);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitleView));
        }
        // A root that is not a LinearLayout passes all lookups and then fails here with
        // ClassCastException.
        return new FragmentLoyaltyFaqBinding((android.widget.LinearLayout) rootView, titleView, recyclerView, subtitleView);
    }
}
