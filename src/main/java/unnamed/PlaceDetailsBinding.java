/*
 * Holds typed references to the views of the activity_hd layout, including eight nested bindings
 * for included sub-layouts. inflate builds the view tree and passes it to bind. bind looks up each
 * required id under the root in a fixed order and throws at the first one that is absent. Only
 * when all the lookups succeed is the constructor called. The root must be a ConstraintLayout,
 * because bind casts it and getRoot returns it. All fields are final and are assigned once in the
 * constructor.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belmelio.app.ui.widget.StrikeThroughTextView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class PlaceDetailsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final CardView cardView;

    /**
     * Like the other Binding-typed fields, it wraps an included sub-layout that was bound by its
     * own class's bind. The views inside it are reached through this object, not through fields of
     * this class.
     */
    @NonNull
    public final ResultCardBinding ctaSection;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final View divider;

    @NonNull
    public final LayoutDealPromoBinding detailsSection;

    @NonNull
    public final HotelDetailToolbarBinding footerSection;

    @NonNull
    public final LoyaltyRedCashBinding footerBar;

    @NonNull
    public final AppCompatImageView heroImage;

    @NonNull
    public final FlashSaleBinding headerSection;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hoursText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final LinearLayout dotsContainer;

    @NonNull
    public final LinearLayout tagsContainer;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final LayoutAddOnBannerBinding priceSection;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView reviewCountText;

    /**
     * A custom TextView subclass. The layout element with this id must be of this type, or bind
     * fails with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final StrikeThroughTextView originalPriceText;

    @NonNull
    public final TopPropertyBinding locationSection;

    @NonNull
    public final View spacer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final PdpHeaderBinding ratingSection;

    @NonNull
    public final TextView roomInfoText;

    @NonNull
    public final ScrollingPagerIndicator pagerIndicator;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final AppCompatImageView thumbImage;

    @NonNull
    public final ShimmerFrameLayout secondaryShimmer;

    /**
     * The view passed to bind, not one looked up by id, so it can never be reported as missing.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters are in a different order from the field declarations. Because many share a type
     * (nine TextViews, three Views), swapped arguments compile but connect the wrong views. This
     * list must stay in step with the call at the end of bind.
     */
    public PlaceDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrowImage, @NonNull CardView cardView, @NonNull ResultCardBinding ctaSection, @NonNull LayoutDealPromoBinding detailsSection, @NonNull ImageView closeImage, @NonNull ImageView favoriteImage, @NonNull ScrollingPagerIndicator pagerIndicator, @NonNull LinearLayout dotsContainer, @NonNull ImageView shareImage, @NonNull HotelDetailToolbarBinding footerSection, @NonNull LoyaltyRedCashBinding footerBar, @NonNull FlashSaleBinding headerSection, @NonNull LayoutAddOnBannerBinding priceSection, @NonNull View bottomDivider, @NonNull View divider, @NonNull TopPropertyBinding locationSection, @NonNull AppCompatImageView backImage, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout loadingShimmer, @NonNull ShimmerFrameLayout secondaryShimmer, @NonNull AppCompatImageView heroImage, @NonNull AppCompatImageView thumbImage, @NonNull TextView distanceText, @NonNull TextView addressText, @NonNull TextView phoneText, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hoursText, @NonNull TextView ratingText, @NonNull TextView priceText, @NonNull TextView reviewCountText, @NonNull StrikeThroughTextView originalPriceText, @NonNull LinearLayout tagsContainer, @NonNull View spacer, @NonNull PdpHeaderBinding ratingSection, @NonNull TextView roomInfoText) {
        this.rootLayout = rootView;
        this.arrowImage = arrowImage;
        this.backImage = backImage;
        this.bottomDivider = bottomDivider;
        this.cardView = cardView;
        this.ctaSection = ctaSection;
        this.distanceText = distanceText;
        this.divider = divider;
        this.detailsSection = detailsSection;
        this.footerSection = footerSection;
        this.footerBar = footerBar;
        this.heroImage = heroImage;
        this.headerSection = headerSection;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hoursText = hoursText;
        this.ratingText = ratingText;
        this.dotsContainer = dotsContainer;
        this.tagsContainer = tagsContainer;
        this.closeImage = closeImage;
        this.favoriteImage = favoriteImage;
        this.shareImage = shareImage;
        this.priceSection = priceSection;
        this.priceText = priceText;
        this.reviewCountText = reviewCountText;
        this.originalPriceText = originalPriceText;
        this.locationSection = locationSection;
        this.spacer = spacer;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.ratingSection = ratingSection;
        this.roomInfoText = roomInfoText;
        this.pagerIndicator = pagerIndicator;
        this.loadingShimmer = loadingShimmer;
        this.thumbImage = thumbImage;
        this.secondaryShimmer = secondaryShimmer;
    }

    /**
     * Returns the layout root that was given to bind, not a child.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  /**
   * Without a parent, the root is neither attached nor given layout params resolved against a
   * parent.
   */
  @NonNull
  public static PlaceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, because inflating with attachment returns the parent
   * instead of the layout root. Attaching separately keeps bind working on the layout's own root
   * in both cases.
   */
  @NonNull
  public static PlaceDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.belmelio.app.R.layout.activity_hd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so the error path after the labelled block can name the
    // view that was missing.
    int id;
    // Any break here skips the return and falls to the error path. Lookups run in the order
    // written, so if cardView and ctaSection were both absent, only cardView would be reported.
    missingId: {
      id = com.belmelio.app.R.id.arrowImage;
      // The generic lookup casts whatever view it finds to the declared type. An element of the
      // wrong type throws a ClassCastException at this assignment.
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.ctaSection;
      // An included layout is first found as a plain view and then wrapped by its binding class.
      // That nested bind checks the sub-layout's own children and can throw its own missing-view
      // error.
      View ctaSectionView = ViewBindings.findChildViewById(rootView, id);
      if (ctaSectionView == null) {
        break missingId;
      }
      ResultCardBinding ctaSection = ResultCardBinding.bind(ctaSectionView);
      id = com.belmelio.app.R.id.detailsSection;
      View detailsSectionView = ViewBindings.findChildViewById(rootView, id);
      if (detailsSectionView == null) {
        break missingId;
      }
      LayoutDealPromoBinding detailsSection = LayoutDealPromoBinding.bind(detailsSectionView);
      id = com.belmelio.app.R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.favoriteImage;
      ImageView favoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favoriteImage == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.pagerIndicator;
      ScrollingPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.dotsContainer;
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.footerSection;
      View footerSectionView = ViewBindings.findChildViewById(rootView, id);
      if (footerSectionView == null) {
        break missingId;
      }
      HotelDetailToolbarBinding footerSection = HotelDetailToolbarBinding.bind(footerSectionView);
      id = com.belmelio.app.R.id.footerBar;
      View footerBarView = ViewBindings.findChildViewById(rootView, id);
      if (footerBarView == null) {
        break missingId;
      }
      LoyaltyRedCashBinding footerBar = LoyaltyRedCashBinding.bind(footerBarView);
      id = com.belmelio.app.R.id.headerSection;
      View headerSectionView = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionView == null) {
        break missingId;
      }
      FlashSaleBinding headerSection = FlashSaleBinding.bind(headerSectionView);
      id = com.belmelio.app.R.id.priceSection;
      View priceSectionView = ViewBindings.findChildViewById(rootView, id);
      if (priceSectionView == null) {
        break missingId;
      }
      // As with the other included layouts, a missing container stops the sequence before its
      // binding is created.
      LayoutAddOnBannerBinding priceSection = LayoutAddOnBannerBinding.bind(priceSectionView);
      id = com.belmelio.app.R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.locationSection;
      View locationSectionView = ViewBindings.findChildViewById(rootView, id);
      if (locationSectionView == null) {
        break missingId;
      }
      TopPropertyBinding locationSection = TopPropertyBinding.bind(locationSectionView);
      id = com.belmelio.app.R.id.backImage;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.loadingShimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.secondaryShimmer;
      ShimmerFrameLayout secondaryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryShimmer == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.heroImage;
      AppCompatImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }
      // Image and text lookups follow the included sections, so a missing text view is reported
      // only when every earlier id was found.
      id = com.belmelio.app.R.id.thumbImage;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }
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
      id = com.belmelio.app.R.id.hoursText;
      TextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.reviewCountText;
      TextView reviewCountText = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.roomInfoText;
      TextView roomInfoText = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.originalPriceText;
      StrikeThroughTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.tagsContainer;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
      id = com.belmelio.app.R.id.ratingSection;
      View ratingSectionView = ViewBindings.findChildViewById(rootView, id);
      if (ratingSectionView == null) {
        break missingId;
      }
      PdpHeaderBinding ratingSection = PdpHeaderBinding.bind(ratingSectionView);
      // Argument order follows the constructor's parameter list, not the field order. Every
      // argument here has already been checked for null.
      return new PlaceDetailsBinding((ConstraintLayout) rootView, arrowImage, cardView, ctaSection, detailsSection, closeImage, favoriteImage, pagerIndicator, dotsContainer, shareImage, footerSection, footerBar, headerSection, priceSection, bottomDivider, divider, locationSection, backImage, scrollView, recyclerView, loadingShimmer, secondaryShimmer, heroImage, thumbImage, distanceText, addressText, phoneText, titleText, subtitleText, hoursText, ratingText, priceText, reviewCountText, originalPriceText, tagsContainer, spacer, ratingSection, roomInfoText);
    }
    // Turns the numeric id into its full resource name, so the message shows a readable name such
    // as package:id/cardView rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a NullPointerException whose message names the first required view that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
