package unnamed;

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

/**
 * View binding for a place details screen. Several fields are nested bindings of included layouts
 * rather than plain views.
 */
public final class PlaceDetailsBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final CardView cardView;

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
    public final ScrollingPagerIndicator pagerIndicator;

    @NonNull
    public final ShimmerFrameLayout loadingShimmer;

    @NonNull
    public final AppCompatImageView thumbImage;

    @NonNull
    public final ShimmerFrameLayout secondaryShimmer;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field order. Arguments are matched to fields by name,
     * so changes to the order must be made at every caller. rootView becomes rootLayout, which
     * getRoot returns.
     */
    public PlaceDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrowImage, @NonNull CardView cardView, @NonNull ResultCardBinding ctaSection, @NonNull LayoutDealPromoBinding detailsSection, @NonNull ImageView closeImage, @NonNull ImageView favoriteImage, @NonNull ScrollingPagerIndicator pagerIndicator, @NonNull LinearLayout dotsContainer, @NonNull ImageView shareImage, @NonNull HotelDetailToolbarBinding footerSection, @NonNull LoyaltyRedCashBinding footerBar, @NonNull FlashSaleBinding headerSection, @NonNull LayoutAddOnBannerBinding priceSection, @NonNull View bottomDivider, @NonNull View divider, @NonNull TopPropertyBinding locationSection, @NonNull AppCompatImageView backImage, @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout loadingShimmer, @NonNull ShimmerFrameLayout secondaryShimmer, @NonNull AppCompatImageView heroImage, @NonNull AppCompatImageView thumbImage, @NonNull TextView distanceText, @NonNull TextView addressText, @NonNull TextView phoneText, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hoursText, @NonNull TextView ratingText, @NonNull TextView priceText, @NonNull TextView reviewCountText, @NonNull StrikeThroughTextView originalPriceText, @NonNull LinearLayout tagsContainer, @NonNull View spacer, @NonNull PdpHeaderBinding ratingSection) {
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
        this.pagerIndicator = pagerIndicator;
        this.loadingShimmer = loadingShimmer;
        this.thumbImage = thumbImage;
        this.secondaryShimmer = secondaryShimmer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Always the root passed to the constructor, never one of the nested bindings.
        return this.rootLayout;
    }
}
