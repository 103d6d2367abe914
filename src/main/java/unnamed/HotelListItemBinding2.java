/*
 * Holds the views of a hotel list row so callers reach them through final fields. The constructor
 * only stores the eleven references it receives, and getRoot returns the outer ConstraintLayout,
 * which is how the ViewBinding contract exposes the row's top view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HotelListItemBinding2 implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout badgeLayout;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView priceText;
    /**
     * rootView and containerLayout are both ConstraintLayouts; only rootView is returned as the
     * row's root.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView titleText;

    /**
     * Parameters come in a different order from the field declarations: rootView first,
     * containerLayout last. Swapping two views of the same type would still compile but bind the
     * wrong view.
     */
    public HotelListItemBinding2(@NonNull ConstraintLayout rootView, @NonNull LinearLayout detailsLayout, @NonNull LinearLayout badgeLayout,
            @NonNull LinearLayout actionLayout, @NonNull ImageView thumbnailImage, @NonNull ImageView iconImage,
            @NonNull ImageView arrowImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView priceText, @NonNull ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.detailsLayout = detailsLayout;
        this.badgeLayout = badgeLayout;
        this.actionLayout = actionLayout;
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
