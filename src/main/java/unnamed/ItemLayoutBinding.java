/*
 * Holds direct references to the views of one item layout: a root and an inner ConstraintLayout,
 * an icon, a title text and a nested RecyclerView. Each field is set once in the constructor, and
 * getRoot hands back the root layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemLayoutBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameters come in a different order from the fields, with the title first and the root
     * third, so callers must pass them in exactly this order.
     */
    public ItemLayoutBinding(
            @NonNull final TextView titleView,
            @NonNull final AppCompatImageView iconView,
            @NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
