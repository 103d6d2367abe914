/*
 * Holds direct references to the views of one payment summary layout, as a view binding: a root
 * ConstraintLayout, two more layouts and a card, text fields for amounts, dates, codes and labels,
 * several images, a button, a list and a progress bar. Each reference is set once in the
 * constructor and cannot be reassigned.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PaymentSummaryBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot; it is the first constructor argument.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Many fields share a type, most of all the TextViews, so which view each one holds depends
     * only on the constructor's argument order, not on the declared order of the fields.
     */
    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final CardView summaryCard;

    /**
     * The only list in the binding; its adapter and layout manager are not set in this class.
     */
    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView labelText;

    /**
     * Stored only; this class never changes its visibility or progress.
     */
    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView taxText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView hintText;

    /**
     * Parameters come in a different order from the field declarations, so callers must follow
     * this signature. Two arguments of the same type given in swapped positions still compile and
     * put a view in the wrong field.
     */
    public PaymentSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText,
                                 @NonNull AppCompatImageView iconImage, @NonNull Button actionButton,
                                 @NonNull TextView subtitleText, @NonNull TextView priceText,
                                 @NonNull TextView dateText, @NonNull ImageView photoImage,
                                 @NonNull TextView noteText, @NonNull ConstraintLayout detailsLayout,
                                 @NonNull TextView codeText, @NonNull ConstraintLayout contentLayout,
                                 @NonNull TextView totalText, @NonNull ConstraintLayout footerLayout,
                                 @NonNull AppCompatImageView arrowImage, @NonNull CardView summaryCard,
                                 @NonNull TextView discountText, @NonNull TextView taxText,
                                 @NonNull TextView labelText, @NonNull RecyclerView itemsList,
                                 @NonNull TextView statusText, @NonNull ProgressBar loadingBar,
                                 @NonNull ImageView badgeImage, @NonNull TextView nameText,
                                 @NonNull TextView hintText, @NonNull TextView titleText,
                                 @NonNull TextView rateText, @NonNull ImageView logoImage) {
        // Each argument is stored as given; the NonNull annotations are not checked at run time
        // here.
        this.rootView = rootView;
        this.amountText = amountText;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.photoImage = photoImage;
        this.noteText = noteText;
        this.detailsLayout = detailsLayout;
        this.codeText = codeText;
        this.contentLayout = contentLayout;
        this.totalText = totalText;
        this.footerLayout = footerLayout;
        this.arrowImage = arrowImage;
        this.summaryCard = summaryCard;
        this.discountText = discountText;
        this.taxText = taxText;
        this.labelText = labelText;
        this.itemsList = itemsList;
        this.statusText = statusText;
        this.loadingBar = loadingBar;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.hintText = hintText;
        this.titleText = titleText;
        this.rateText = rateText;
        this.logoImage = logoImage;
    }

    /**
     * getRoot returns rootView, the ConstraintLayout passed first to the constructor, not any
     * of the inner layouts.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
