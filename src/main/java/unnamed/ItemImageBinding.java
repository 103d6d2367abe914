package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * container holds the ImageView, not a layout; rootLayout is the outer LinearLayout that getRoot
 * returns.
 */
public final class ItemImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final ImageView container;
    @NonNull public final LinearLayout innerLayout;

    public ItemImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView container, @NonNull LinearLayout linearLayout) {
        this.rootLayout = rootView;
        this.container = container;
        this.innerLayout = linearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
