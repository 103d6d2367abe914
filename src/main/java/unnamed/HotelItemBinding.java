/*
 * View binding for a hotel list item, holding a final non-null reference to each of twelve views
 * that arrive already resolved through the constructor. cardRootIncluded is a nested
 * DemographicBinding rather than a plain view. getRoot returns the outer rootCard, which is a
 * separate CardView from the inner contentCard.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class HotelItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final CardView rootCard;
    @NonNull public final DemographicBinding cardRootIncluded;
    @NonNull public final LinearLayout detailsLayout;
    @NonNull public final LinearLayout photoCard;
    @NonNull public final CardView contentCard;
    @NonNull public final TextView addressText;
    @NonNull public final TextView distanceText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView ratingText;
    @NonNull public final TextView reviewText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView titleText;

    /**
     * The constructor only stores its arguments; it neither inflates nor looks up views, so
     * whoever builds the binding must supply every view from one inflated layout.
     */
    public HotelItemBinding(@NonNull CardView rootCard, @NonNull DemographicBinding cardRootIncluded, @NonNull LinearLayout detailsLayout, @NonNull LinearLayout photoCard, @NonNull CardView contentCard, @NonNull TextView addressText, @NonNull TextView distanceText, @NonNull TextView priceText, @NonNull TextView ratingText, @NonNull TextView reviewText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootCard = rootCard;
        this.cardRootIncluded = cardRootIncluded;
        this.detailsLayout = detailsLayout;
        this.photoCard = photoCard;
        this.contentCard = contentCard;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returning rootCard rather than contentCard makes the outer card the view that is
        // attached to the parent.
        return this.rootCard;
    }
}
