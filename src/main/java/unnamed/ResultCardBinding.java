package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.ui.widget.HtmlTextView;

/**
 * Binding for a result card layout. It holds one public final field per view or included layout
 * binding, and there are no setters.
 */
public final class ResultCardBinding implements LayoutBinding {
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayout infoRow;

    /**
     * Fields typed as bindings wrap included layouts and expose those layouts' own views.
     */
    @NonNull
    public final FragmentPairBinding galleryBinding;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final View spacerView;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final CardView thirdCard;

    @NonNull
    public final HomeSectionBinding badgeBinding;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TechnologyPartnerBinding listBinding;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final CardView firstCard;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final DateRoomBinding priceBinding;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final HtmlTextView htmlDescription;

    /**
     * Top-level layout of the card. getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardListBinding2 amenityBinding;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LoyaltyInfoWidgetBinding mapBinding;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView reviewCountText;

    @NonNull
    public final RelativeLayout priceContainer;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final BankOfferBinding headerBinding;

    @NonNull
    public final LatestReviewBinding detailBinding;

    @NonNull
    public final PropertyOwnerBinding reviewBinding;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayout buttonRow;

    /**
     * Arguments are positional, and their order differs from the field declaration order. Callers
     * must pass them in exactly this sequence. Swapping two arguments of the same type, such as
     * the three CardViews, the three Buttons or the many TextViews, still compiles but binds the
     * wrong view to the field.
     */
    public ResultCardBinding(
            @NonNull final ConstraintLayout rootView, @NonNull final BankOfferBinding headerBinding,
            @NonNull final CardView firstCard, @NonNull final CardView secondCard,
            @NonNull final CardView thirdCard, @NonNull final DateRoomBinding priceBinding,
            @NonNull final RelativeLayout priceContainer,
            @NonNull final AppCompatImageView iconView,
            @NonNull final LatestReviewBinding detailBinding,
            @NonNull final CardListBinding2 amenityBinding,
            @NonNull final PropertyOwnerBinding reviewBinding,
            @NonNull final LinearLayout actionRow, @NonNull final ConstraintLayout footerLayout,
            @NonNull final LinearLayout infoRow, @NonNull final LinearLayout buttonRow,
            @NonNull final LoyaltyInfoWidgetBinding mapBinding,
            @NonNull final FragmentPairBinding galleryBinding,
            @NonNull final HomeSectionBinding badgeBinding, @NonNull final ImageView logoView,
            @NonNull final TechnologyPartnerBinding listBinding,
            @NonNull final RecyclerView recyclerList, @NonNull final View dividerView,
            @NonNull final TextView titleText, @NonNull final TextView subtitleText,
            @NonNull final TextView priceText,
            @NonNull final TextView addressText, @NonNull final Button primaryButton,
            @NonNull final Button secondaryButton, @NonNull final Button cancelButton,
            @NonNull final TextView descriptionText,
            @NonNull final HtmlTextView htmlDescription, @NonNull final TextView ratingText,
            @NonNull final TextView reviewCountText, @NonNull final TextView dateText,
            @NonNull final TextView durationText,
            @NonNull final TextView footerText, @NonNull final View topDivider,
            @NonNull final View bottomDivider, @NonNull final View spacerView) {
        // Each field is assigned exactly once, here. Nothing is null-checked, so @NonNull is only
        // a contract on callers. A null argument would surface later, wherever that field is used.
        // Included bindings are stored as given, not recreated, so this binding and the caller
        // share the same sub-binding objects.
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.priceBinding = priceBinding;
        this.priceContainer = priceContainer;
        this.iconView = iconView;
        this.detailBinding = detailBinding;
        this.amenityBinding = amenityBinding;
        this.reviewBinding = reviewBinding;
        this.actionRow = actionRow;
        this.footerLayout = footerLayout;
        this.infoRow = infoRow;
        this.buttonRow = buttonRow;
        this.mapBinding = mapBinding;
        this.galleryBinding = galleryBinding;
        this.badgeBinding = badgeBinding;
        this.logoView = logoView;
        this.listBinding = listBinding;
        this.recyclerList = recyclerList;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.addressText = addressText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cancelButton = cancelButton;
        this.descriptionText = descriptionText;
        this.htmlDescription = htmlDescription;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.dateText = dateText;
        this.durationText = durationText;
        this.footerText = footerText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.spacerView = spacerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same layout passed to the constructor. The binding keeps no other state.
        return rootView;
    }
}
