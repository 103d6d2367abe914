/*
 * View binding for a card layout. It holds the root constraint layout, an inner content layout and
 * a rounded-corner image view, and getRoot returns the outer layout.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.util.RoundRectCornerImageView;

public final class RoundImageCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final RoundRectCornerImageView image;

    /**
     * The first argument becomes the root returned by getRoot; the second is the inner content
     * layout.
     */
    public RoundImageCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull RoundRectCornerImageView roundRectCornerImageView) {
        this.rootView = constraintLayout;
        this.content = constraintLayout2;
        this.image = roundRectCornerImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
