/*
 * View binding for the layout_hd_main_content layout. It holds typed references to the root
 * ConstraintLayout and to its cards, text views, buttons and rows, plus nested binding objects for
 * included layouts. inflate builds the view tree and passes it to bind. bind looks up each
 * required child by id in a fixed order, then either builds the binding or throws with the first
 * id it could not find. The constructor only stores references, and getRoot returns the root.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class ResultCardBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Fields typed only as View, such as the dividers and the spacer, accept a child of any widget
     * class, so bind checks only that they are present.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayout infoRow;

    /**
     * Holds the result of FragmentPairBinding.bind on the child with this id, not the child view
     * itself.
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

    /**
     * Like the gallery field, this stores a nested binding object produced by
     * ServiceGuaranteeBinding.bind, not a plain view.
     */
    @NonNull
    public final ServiceGuaranteeBinding badgeBinding;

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

    /**
     * The child with the footerLayout id must be a ConstraintLayout; a different class fails the
     * cast in bind.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final DateRoomBinding priceBinding;

    @NonNull
    public final TextView subtitleText;

    /**
     * The child with this id must be an HtmlTextView; a plain TextView would fail the cast during
     * bind.
     */
    @NonNull
    public final HtmlTextView htmlDescription;

    /**
     * Root of the inflated layout. bind casts the view passed to it to ConstraintLayout, so
     * binding any other root class throws ClassCastException.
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

    /**
     * The price area is a RelativeLayout container, separate from the nested priceBinding object.
     */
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

    /**
     * bind only locates this list; it attaches no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayout buttonRow;

    /** The available room type label and the rate reviews block (list, divider, header). */
    @NonNull
    public final TextView tvAvailableRoomType;

    @NonNull
    public final LinearLayout llRateReviews;

    @NonNull
    public final View viewDashed;

    @NonNull
    public final TextView tvRateReviewHeaders;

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
            @NonNull final ServiceGuaranteeBinding badgeBinding, @NonNull final ImageView logoView,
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
            @NonNull final View bottomDivider, @NonNull final View spacerView,
            @NonNull final TextView tvAvailableRoomType, @NonNull final LinearLayout llRateReviews,
            @NonNull final View viewDashed, @NonNull final TextView tvRateReviewHeaders) {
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
        this.tvAvailableRoomType = tvAvailableRoomType;
        this.llRateReviews = llRateReviews;
        this.viewDashed = viewDashed;
        this.tvRateReviewHeaders = tvRateReviewHeaders;
    }

    /**
     * Returns the same root view that was passed to bind, as ViewBinding requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * build layout params from the root's XML attributes, so the caller must supply them when adding
   * the view.
   */
  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the view is added explicitly below instead. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(com.belmelio.app.R.layout.layout_hd_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child id still throws, but only after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ResultCardBinding bind(@NonNull View rootView) {
    // Holds the resource id currently being looked up. Each step assigns it before searching, so
    // when a break leaves the block, it still names the view that was not found.
    int id;
    // Labeled block: any missing child exits through break missingId, which skips the constructor
    // and falls through to the exception below. Completing every lookup returns from inside the
    // block.
    missingId: {
      id = com.belmelio.app.R.id.headerBinding;
      // findChildViewById returns null when the id is not found under rootView. That null is the
      // only failure the block checks.
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      // An included layout is wrapped by its own binding's bind as soon as its view is found. The
      // same pattern is used for the price, detail, amenity, review, map, gallery, badge and list
      // bindings.
      BankOfferBinding headerBinding = BankOfferBinding.bind(headerBindingView);
      id = com.belmelio.app.R.id.firstCard;
      // The generic return value is cast to the declared type. A child of another class with this
      // id therefore throws ClassCastException instead of breaking out to the missing-id message.
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.secondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.thirdCard;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }
      // Both the priceBinding view and the priceContainer RelativeLayout must exist; either one
      // missing aborts the bind.
      id = com.belmelio.app.R.id.priceBinding;
      View priceBindingView = ViewBindings.findChildViewById(rootView, id);
      if (priceBindingView == null) {
        break missingId;
      }
      DateRoomBinding priceBinding = DateRoomBinding.bind(priceBindingView);
      id = com.belmelio.app.R.id.priceContainer;
      RelativeLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }
      // This lookup requires an AppCompatImageView, whereas logoView further down accepts any
      // ImageView.
      id = com.belmelio.app.R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.detailBinding;
      View detailBindingView = ViewBindings.findChildViewById(rootView, id);
      if (detailBindingView == null) {
        break missingId;
      }
      LatestReviewBinding detailBinding = LatestReviewBinding.bind(detailBindingView);
      id = com.belmelio.app.R.id.amenityBinding;
      View amenityBindingView = ViewBindings.findChildViewById(rootView, id);
      if (amenityBindingView == null) {
        break missingId;
      }
      CardListBinding2 amenityBinding = CardListBinding2.bind(amenityBindingView);
      id = com.belmelio.app.R.id.reviewBinding;
      View reviewBindingView = ViewBindings.findChildViewById(rootView, id);
      if (reviewBindingView == null) {
        break missingId;
      }
      PropertyOwnerBinding reviewBinding = PropertyOwnerBinding.bind(reviewBindingView);
      // The three row containers (actionRow, infoRow and buttonRow) must be LinearLayouts;
      // footerLayout, looked up between them, must be a ConstraintLayout.
      id = com.belmelio.app.R.id.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.infoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }
      // The map, gallery and badge lookups each go through a plain View first, so the included
      // layout's root can be of any class before its own bind is applied.
      id = com.belmelio.app.R.id.mapBinding;
      View mapBindingView = ViewBindings.findChildViewById(rootView, id);
      if (mapBindingView == null) {
        break missingId;
      }
      LoyaltyInfoWidgetBinding mapBinding = LoyaltyInfoWidgetBinding.bind(mapBindingView);
      id = com.belmelio.app.R.id.galleryBinding;
      View galleryBindingView = ViewBindings.findChildViewById(rootView, id);
      if (galleryBindingView == null) {
        break missingId;
      }
      FragmentPairBinding galleryBinding = FragmentPairBinding.bind(galleryBindingView);
      id = com.belmelio.app.R.id.badgeBinding;
      View badgeBindingView = ViewBindings.findChildViewById(rootView, id);
      if (badgeBindingView == null) {
        break missingId;
      }
      ServiceGuaranteeBinding badgeBinding = ServiceGuaranteeBinding.bind(badgeBindingView);
      id = com.belmelio.app.R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.listBinding;
      View listBindingView = ViewBindings.findChildViewById(rootView, id);
      if (listBindingView == null) {
        break missingId;
      }
      TechnologyPartnerBinding listBinding = TechnologyPartnerBinding.bind(listBindingView);
      // Lookup order decides only which id the exception reports when several views are missing;
      // the first one missing in this sequence is named.
      id = com.belmelio.app.R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      // The text views are only located here; bind writes no text to any of them.
      id = com.belmelio.app.R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      // The three buttons are found but receive no click listeners in this class.
      id = com.belmelio.app.R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.htmlDescription;
      HtmlTextView htmlDescription = ViewBindings.findChildViewById(rootView, id);
      if (htmlDescription == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.reviewCountText;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // The dividers and the spacer are typed as View, so any widget with these ids satisfies
      // bind.
      id = com.belmelio.app.R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.tvAvailableRoomType;
      TextView tvAvailableRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableRoomType == null) {
        break missingId;
      }
      // These last lookups use snake_case resource ids (ll_rate_reviews, view_dashed,
      // tv_rate_review_headers) that differ from their field names, so renaming a view in the
      // layout means changing the id here.
      id = com.belmelio.app.R.id.ll_rate_reviews;
      LinearLayout llRateReviews = ViewBindings.findChildViewById(rootView, id);
      if (llRateReviews == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.view_dashed;
      View viewDashed = ViewBindings.findChildViewById(rootView, id);
      if (viewDashed == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.tv_rate_review_headers;
      TextView tvRateReviewHeaders = ViewBindings.findChildViewById(rootView, id);
      if (tvRateReviewHeaders == null) {
        break missingId;
      }
      // Arguments are positional and follow the constructor's parameter order. Many of them share
      // the type TextView or View, so swapping two of them still compiles and silently binds the
      // wrong view.
      return new ResultCardBinding((ConstraintLayout) rootView, headerBinding, firstCard, secondCard, thirdCard, priceBinding, priceContainer, iconView, detailBinding, amenityBinding, reviewBinding, actionRow, footerLayout, infoRow, buttonRow, mapBinding, galleryBinding, badgeBinding, logoView, listBinding, recyclerList, dividerView, titleText, subtitleText, priceText, addressText, primaryButton, secondaryButton, cancelButton, descriptionText, htmlDescription, ratingText, reviewCountText, dateText, durationText, footerText, topDivider, bottomDivider, spacerView, tvAvailableRoomType, llRateReviews, viewDashed, tvRateReviewHeaders);
    }
    // Reached only after a break. getResourceName turns the last assigned id into its full
    // resource name, so a missing firstCard gives a message ending in id/firstCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
