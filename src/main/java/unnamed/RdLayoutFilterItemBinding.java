package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding of a HeaderFilterFragment filter item row, with only its root (RatingCellClickListener
 * kind 1 passes it with the row's SubFilterItemModel; its layout is not in the tree).
 */
public final class RdLayoutFilterItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public RdLayoutFilterItemBinding(@NonNull final View rootView) {
        super();
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
