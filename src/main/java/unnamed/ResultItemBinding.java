/*
 * Holds direct references to the views of one result item layout, so callers can reach them
 * without lookups. The constructor stores each of its twenty-eight arguments in the matching final
 * field. getRoot returns the ConstraintLayout passed first. Four fields are nested TierCardBinding
 * objects for the top, bottom, left and right sub-layouts.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.belmelio.app.util.RoundRectCornerImageView;

public final class ResultItemBinding implements ViewBinding {

    /**
     * Root of the bound layout and the value that getRoot returns. It is the outermost view, which
     * contains cardView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A second progress bar, separate from progressBar and spinner; the class holds three
     * ProgressBar fields in all.
     */
    @NonNull
    public final ProgressBar progressBarLarge;

    /**
     * A ConstraintLayout Group, which sets the visibility of all the views it references at once.
     */
    @NonNull
    public final Group contentGroup;

    /**
     * Nested binding for a tier card sub-layout. itemBottom, itemLeft and itemRight hold the same
     * type, so each of the four cards exposes the same set of views.
     */
    @NonNull
    public final TierCardBinding itemTop;

    @NonNull
    public final TierCardBinding itemBottom;

    @NonNull
    public final TierCardBinding itemLeft;

    @NonNull
    public final TierCardBinding itemRight;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView badgeIcon;

    /**
     * Typed as the app's RoundRectCornerImageView rather than a plain ImageView, so callers can
     * use that class's own members without a cast.
     */
    @NonNull
    public final RoundRectCornerImageView posterImage;

    /**
     * infoRow, actionRow and footerRow are all LinearLayoutCompat containers. This class only
     * stores them and never adds children.
     */
    @NonNull
    public final LinearLayoutCompat infoRow;

    @NonNull
    public final LinearLayoutCompat actionRow;

    @NonNull
    public final LinearLayoutCompat footerRow;

    @NonNull
    public final ProgressBar spinner;

    /**
     * The TextView fields from titleText to websiteText are plain references. This class never
     * writes their text or changes their visibility.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView websiteText;

    public ResultItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull CardView cardView,
            @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarLarge, @NonNull Group contentGroup,
            @NonNull TierCardBinding itemTop, @NonNull TierCardBinding itemBottom, @NonNull TierCardBinding itemLeft,
            @NonNull TierCardBinding itemRight, @NonNull ImageView imageView, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatImageView badgeIcon, @NonNull RoundRectCornerImageView posterImage,
            @NonNull LinearLayoutCompat infoRow, @NonNull LinearLayoutCompat actionRow,
            @NonNull LinearLayoutCompat footerRow, @NonNull ProgressBar spinner, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull TextView dateText,
            @NonNull TextView locationText, @NonNull TextView durationText, @NonNull TextView ratingText,
            @NonNull TextView statusText, @NonNull TextView addressText, @NonNull TextView phoneText,
            @NonNull TextView websiteText) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.progressBarLarge = progressBarLarge;
        this.contentGroup = contentGroup;
        this.itemTop = itemTop;
        this.itemBottom = itemBottom;
        this.itemLeft = itemLeft;
        this.itemRight = itemRight;
        this.imageView = imageView;
        this.iconView = iconView;
        this.badgeIcon = badgeIcon;
        this.posterImage = posterImage;
        this.infoRow = infoRow;
        this.actionRow = actionRow;
        this.footerRow = footerRow;
        this.spinner = spinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.locationText = locationText;
        this.durationText = durationText;
        this.ratingText = ratingText;
        this.statusText = statusText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.websiteText = websiteText;
    }

    /**
     * Satisfies ViewBinding by returning rootLayout, so the whole item layout, not just cardView,
     * counts as the root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
