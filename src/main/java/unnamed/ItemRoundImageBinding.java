/*
 * View binding holding a ConstraintLayout root and a RoundRectCornerImageView, both supplied by
 * the constructor; getRoot returns the root.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.util.RoundRectCornerImageView;

public final class ItemRoundImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final RoundRectCornerImageView roundImage;

    /**
     * Stores both views as given; nothing is inflated or checked here.
     */
    public ItemRoundImageBinding(@NonNull ConstraintLayout rootView, @NonNull RoundRectCornerImageView roundRectCornerImageView) {
        this.root = rootView;
        this.roundImage = roundRectCornerImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
