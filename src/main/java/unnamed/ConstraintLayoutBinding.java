/*
 * View binding that holds a root ConstraintLayout, an ImageView and a second ConstraintLayout, all
 * passed in by the caller, and hands out the root from getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout layout;

    public ConstraintLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull ConstraintLayout layout) {
        this.root = root;
        this.imageView = imageView;
        this.layout = layout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot returns the root field, not layout, so the two constraint layout references stay
        // separate.
        return this.root;
    }
}
