/*
 * Holds final references to the views and nested bindings of one data-bound layout, so callers
 * reach views through fields instead of lookups. A subclass passes every reference into the
 * constructor, which stores each one once, and nothing here changes them later. The fields typed
 * as bindings give access to the views of included layouts through those layouts' own binding
 * classes.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentViewBinding extends ViewDataBinding {
    @NonNull
    public final AmenitiesViewBinding headerInclude;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ContainerOfferBinding footerInclude;
    @NonNull
    public final RelativeLayout topContainer;
    @NonNull
    public final RelativeLayout bottomContainer;
    /**
     * Views inside this included layout are reached through its HowToBookBinding, not through
     * fields of this class.
     */
    @NonNull
    public final HowToBookBinding contentInclude;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ConstraintLayout cardContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout actionContainer;
    @NonNull
    public final LinearLayout infoRow;
    @NonNull
    public final LinearLayout detailsRow;
    @NonNull
    public final RelativeLayout badgeContainer;
    /**
     * Go by the type rather than the name: mapInclude holds a NoticeBannerBinding and listInclude
     * holds a RateStayBinding.
     */
    @NonNull
    public final NoticeBannerBinding mapInclude;
    @NonNull
    public final RateStayBinding listInclude;
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final CoordinatorLayout rootCoordinator;
    @NonNull
    public final RelativeLayout promoContainer;
    @NonNull
    public final RelativeLayout bannerContainer;
    @NonNull
    public final RelativeLayout footerContainer;
    @NonNull
    public final RelativeLayout sectionOne;
    @NonNull
    public final RelativeLayout sectionTwo;
    @NonNull
    public final RelativeLayout sectionThree;
    @NonNull
    public final RelativeLayout sectionFour;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Holds a SearchHistoryWidgetBinding for another included layout.
     */
    @NonNull
    public final SearchHistoryWidgetBinding toolbarInclude;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final RelativeLayout bottomBar;
    /**
     * Holds a WhatDoWeOfferBinding, the last of the included-layout bindings set by the
     * constructor.
     */
    @NonNull
    public final WhatDoWeOfferBinding emptyStateInclude;

    /**
     * Parameters are taken in the same order as the fields are declared. Several share a type,
     * such as the many RelativeLayout ones, so passing two of them in swapped order compiles but
     * binds the wrong views.
     */
    public ContentViewBinding(
        final Object _bindingComponent,
        final View _root,
        final AmenitiesViewBinding headerInclude,
        final TextView titleText,
        final ContainerOfferBinding footerInclude,
        final RelativeLayout topContainer,
        final RelativeLayout bottomContainer,
        final HowToBookBinding contentInclude,
        final TextView subtitleText,
        final TextView priceText,
        final ConstraintLayout cardContainer,
        final ImageView imageView,
        final RelativeLayout actionContainer,
        final LinearLayout infoRow,
        final LinearLayout detailsRow,
        final RelativeLayout badgeContainer,
        final NoticeBannerBinding mapInclude,
        final RateStayBinding listInclude,
        final CardView firstCard,
        final CardView secondCard,
        final CoordinatorLayout rootCoordinator,
        final RelativeLayout promoContainer,
        final RelativeLayout bannerContainer,
        final RelativeLayout footerContainer,
        final RelativeLayout sectionOne,
        final RelativeLayout sectionTwo,
        final RelativeLayout sectionThree,
        final RelativeLayout sectionFour,
        final NestedScrollView scrollView,
        final SearchHistoryWidgetBinding toolbarInclude,
        final TextView labelOne,
        final TextView labelTwo,
        final TextView labelThree,
        final RelativeLayout bottomBar,
        final WhatDoWeOfferBinding emptyStateInclude
    ) {
        // Passes the binding component and root view to ViewDataBinding; the 4 is its count of
        // local fields the binding observes for changes.
        super(_bindingComponent, _root, 4);
        // Each assignment below is the only write to its field, since every field is final.
        this.headerInclude = headerInclude;
        this.titleText = titleText;
        this.footerInclude = footerInclude;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.contentInclude = contentInclude;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.cardContainer = cardContainer;
        this.imageView = imageView;
        this.actionContainer = actionContainer;
        this.infoRow = infoRow;
        this.detailsRow = detailsRow;
        this.badgeContainer = badgeContainer;
        this.mapInclude = mapInclude;
        this.listInclude = listInclude;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.rootCoordinator = rootCoordinator;
        this.promoContainer = promoContainer;
        this.bannerContainer = bannerContainer;
        this.footerContainer = footerContainer;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.scrollView = scrollView;
        this.toolbarInclude = toolbarInclude;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.bottomBar = bottomBar;
        this.emptyStateInclude = emptyStateInclude;
    }

}
