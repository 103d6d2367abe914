package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * image is the banner ImageView and container the hotel item layout; rootLayout is the outer
 * LinearLayout that getRoot returns.
 */
public final class ItemImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final ImageView image;
    @NonNull public final LinearLayout container;

    public ItemImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull LinearLayout linearLayout) {
        this.rootLayout = rootView;
        this.image = image;
        this.container = linearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
