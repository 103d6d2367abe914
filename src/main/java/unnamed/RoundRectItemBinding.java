/*
 * Holds the views of an item layout with a rounded-corner image, a title text and a background
 * view, exposing the outer ConstraintLayout as the root.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.util.RoundRectCornerImageView;

public final class RoundRectItemBinding implements ViewBinding {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final RoundRectCornerImageView cardImage;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order: the root layout comes third and the card image
     * last, so callers must pass views in exactly this order.
     */
    public RoundRectItemBinding(@NonNull View backgroundView, @NonNull TextView titleText, @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardLayout, @NonNull RoundRectCornerImageView cardImage) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.backgroundView = backgroundView;
        this.cardImage = cardImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
