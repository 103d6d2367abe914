/*
 * View binding for a hotel list item layout that holds a final reference to each of its views and
 * reports the ConstraintLayout as its root. It has no model, dirty flags or rebinding logic, so
 * anything to be shown must be written to these views directly. The references are fixed once in
 * the constructor and never change.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.util.RoundRectCornerImageView;

public final class HotelListItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView buttonText;
    @NonNull
    public final TextView cardTitleText;
    @NonNull
    public final TextView checkInText;
    @NonNull
    public final TextView checkOutText;
    @NonNull
    public final TextView couponCodeText;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView guestsText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView nightsText;
    @NonNull
    public final TextView oldPriceText;
    /**
     * The rounded photo view is a separate field from thumbnailImage, which is a plain ImageView;
     * the two are told apart only by type and argument position.
     */
    @NonNull
    public final RoundRectCornerImageView photoImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView reviewsText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView roomText;
    @NonNull
    public final TextView starsText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView taxText;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView typeText;

    /**
     * Arguments are assigned by position. The root layout, the plain ImageView, the rounded image
     * and the progress bar come first, then 24 TextViews in alphabetical order of their target
     * fields: textView1 is addressText, textView8 is discountText and textView24 is typeText.
     * couponCodeText precedes couponText because uppercase C sorts before T. Since all the
     * TextViews share a type, a reordered call still compiles but puts text in the wrong place.
     */
    public HotelListItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull RoundRectCornerImageView roundRectCornerImageView, @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23, @NonNull TextView textView24) {
        this.rootLayout = constraintLayout;
        this.thumbnailImage = imageView;
        this.photoImage = roundRectCornerImageView;
        this.loadingBar = progressBar;
        this.addressText = textView;
        this.buttonText = textView2;
        this.cardTitleText = textView3;
        this.checkInText = textView4;
        this.checkOutText = textView5;
        this.couponCodeText = textView6;
        this.couponText = textView7;
        this.discountText = textView8;
        this.distanceText = textView9;
        this.footerText = textView10;
        this.guestsText = textView11;
        this.labelText = textView12;
        this.nameText = textView13;
        this.nightsText = textView14;
        this.oldPriceText = textView15;
        this.priceText = textView16;
        this.ratingText = textView17;
        this.reviewsText = textView18;
        this.roomText = textView19;
        this.starsText = textView20;
        this.statusText = textView21;
        this.taxText = textView22;
        this.totalText = textView23;
        this.typeText = textView24;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor, not any of the child views.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
