/*
 * Holds the four views of one layout (a constraint-layout root, a recycler list, an empty-state
 * text and a pager) so callers reach them through fields instead of lookups; getRoot returns the
 * root as ViewBinding requires.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belmelio.app.ui.widget.WrappedViewPager;

public final class RootBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final WrappedViewPager pager;

    /**
     * Stores the views exactly as given, with no lookup or check here.
     */
    public RootBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyText, @NonNull WrappedViewPager pager) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.pager = pager;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
