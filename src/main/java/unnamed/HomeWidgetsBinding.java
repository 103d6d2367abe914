/*
 * Data binding for the home screen layout, with no variables of its own. Static tables tell
 * mapBindings how to fill 46 slots: four included layouts nested in slot 1, plus views found by
 * id. The constructors cast those slots into the superclass, bind nested optional views, attach
 * the includes and schedule a first bind. invalidateAll, executeBindings and hasPendingBindings
 * each act on dirtyFlags under the object's lock and then on the four includes.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.viewbinding.ViewBindings;
import android.util.SparseIntArray;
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

import com.belmelio.app.R;
import com.belmelio.app.util.RoundRectCornerImageView;

public final class HomeWidgetsBinding extends ContentViewBinding {

    /**
     * Declares that slots 7 to 10 hold the four included layouts, nested inside the view at slot
     * 1, in the order of the names and layout ids; 46 is the total slot count mapBindings uses.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots so mapBindings can place views it finds by id. For example, the
     * scroll view id, taken from another library's R class, lands in slot 11 and is cast to
     * NestedScrollView. Slots 0 to 2 appear in neither table.
     */
    public static final SparseIntArray SPARSE_VIEWS;
    /**
     * All bits are set until the constructor's final invalidateAll call overwrites them.
     */
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"view_what_do_we_offer", "view_banner", "view_amenities", "view_how_to_book"};
        INCLUDES = new ViewDataBinding.IncludedLayouts(46);
        INCLUDES.setIncludes(1, layouts, new int[]{7, 8, 9, 10},
                new int[]{R.layout.view_what_do_we_offer, R.layout.view_banner, R.layout.view_amenities, R.layout.view_how_to_book});

        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.ll_rate_your_stay, 3);
        SPARSE_VIEWS.put(R.id.searchHistoryWidgetLayout, 4);
        SPARSE_VIEWS.put(R.id.koolkostHeaderNotice, 5);
        SPARSE_VIEWS.put(R.id.kk_feedback_bn_lyt, 6);
        SPARSE_VIEWS.put(com.appsflyer.R.id.scrollView, 11);
        SPARSE_VIEWS.put(R.id.koolKostLayout, 12);
        SPARSE_VIEWS.put(R.id.kkSearchViewLayout, 13);
        SPARSE_VIEWS.put(R.id.kkSearchViewLayoutSpotlight, 14);
        SPARSE_VIEWS.put(R.id.kkSpotLight, 15);
        SPARSE_VIEWS.put(R.id.guideline55, 16);
        SPARSE_VIEWS.put(R.id.guideline85, 17);
        SPARSE_VIEWS.put(R.id.ll_search_area_spotlight, 18);
        SPARSE_VIEWS.put(R.id.txt_select_area_title_spotlight, 19);
        SPARSE_VIEWS.put(R.id.kkDescSpotlight, 20);
        SPARSE_VIEWS.put(R.id.koolKostTitle, 21);
        SPARSE_VIEWS.put(R.id.sectionTitle, 22);
        SPARSE_VIEWS.put(R.id.atKoolKostTv, 23);
        SPARSE_VIEWS.put(R.id.ll_search_area, 24);
        SPARSE_VIEWS.put(R.id.txt_select_area_title, 25);
        SPARSE_VIEWS.put(R.id.kkDesc, 26);
        SPARSE_VIEWS.put(R.id.rlKkHygienePassFragment, 27);
        SPARSE_VIEWS.put(R.id.addMobLyt, 28);
        SPARSE_VIEWS.put(R.id.addMobFragment, 29);
        SPARSE_VIEWS.put(R.id.referAndEarnLayout, 30);
        SPARSE_VIEWS.put(R.id.popularAreaWidgetLayout, 31);
        SPARSE_VIEWS.put(R.id.upcomingVisitBookingWidgetLayout, 32);
        SPARSE_VIEWS.put(R.id.koolKostPriceBand, 33);
        SPARSE_VIEWS.put(R.id.price_band_frag, 34);
        SPARSE_VIEWS.put(R.id.genderBand, 35);
        SPARSE_VIEWS.put(R.id.recentPropLayout, 36);
        SPARSE_VIEWS.put(R.id.flashSaleLayout, 37);
        SPARSE_VIEWS.put(R.id.flash_sale_banner_ls, 38);
        SPARSE_VIEWS.put(R.id.recommendedPropLayout, 39);
        SPARSE_VIEWS.put(R.id.premiumPropRl, 40);
        SPARSE_VIEWS.put(R.id.premiumPlusPropRl, 41);
        SPARSE_VIEWS.put(R.id.koolMarketPropRl, 42);
        SPARSE_VIEWS.put(R.id.guideline, 43);
        SPARSE_VIEWS.put(R.id.incomplete_booking_lyt, 44);
        SPARSE_VIEWS.put(R.id.kk_incomplete_booking_frag, 45);
    }

    public HomeWidgetsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 46 slots, with null where a view is absent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, INCLUDES, SPARSE_VIEWS));
    }

    private HomeWidgetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so a layout whose view type
        // changes fails here with ClassCastException. Slots 3, 4 and 5 are wrapped in nested
        // bindings only when present and are otherwise passed as null.
        super(bindingComponent, root, (AmenitiesViewBinding) bindings[9],
                (TextView) bindings[23], (ContainerOfferBinding) bindings[8], (RelativeLayout) bindings[37],
                (RelativeLayout) bindings[35], (HowToBookBinding) bindings[10], (TextView) bindings[26],
                (TextView) bindings[20], (ConstraintLayout) bindings[14], (ImageView) bindings[15],
                (RelativeLayout) bindings[33], (LinearLayout) bindings[1], (LinearLayout) bindings[21],
                (RelativeLayout) bindings[42], bindBanner(bindings[5]),
                bindings[3] != null ? RateStayBinding.bind((View) bindings[3]) : null,
                (CardView) bindings[24], (CardView) bindings[18],
                (CoordinatorLayout) bindings[0], (RelativeLayout) bindings[31],
                (RelativeLayout) bindings[41], (RelativeLayout) bindings[40],
                (RelativeLayout) bindings[36], (RelativeLayout) bindings[39],
                (RelativeLayout) bindings[30], (RelativeLayout) bindings[27],
                (NestedScrollView) bindings[11],
                bindings[4] != null ? SearchHistoryWidgetBinding.bind((View) bindings[4]) : null,
                (TextView) bindings[22], (TextView) bindings[25], (TextView) bindings[19],
                (RelativeLayout) bindings[32], (WhatDoWeOfferBinding) bindings[7]);
        // The optional feedback banner is bound, but the resulting binding is not stored.
        View feedbackView = (View) bindings[6];
        if (feedbackView != null) {
            FeedbackBannerBinding.bind(feedbackView);
        }
        // Every include that exists gets this binding as its containing binding. Later methods call
        // all four includes without null checks, so all four must exist once construction ends.
        if (headerInclude != null) {
            setContainedBinding(headerInclude);
        }
        if (footerInclude != null) {
            setContainedBinding(footerInclude);
        }
        if (contentInclude != null) {
            setContainedBinding(contentInclude);
        }
        // Clears the tags on these views after mapBindings has used them.
        infoRow.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        rootCoordinator.setTag(null);
        if (this.emptyStateInclude != null) {
            setContainedBinding(this.emptyStateInclude);
        }
        // Links this binding to its root view so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and requests the first bind.
        invalidateAll();
    }

    // Binds the optional header notice view; it must contain the banner image
    private static NoticeBannerBinding bindBanner(Object binderObject) {
        // An absent notice view gives null; a notice view without bannerImg throws
        // NullPointerException naming that id.
        if (binderObject != null) {
            View view = (View) binderObject;
            Object bannerImageObj = ViewBindings.findChildViewById(view, R.id.bannerImg);
            if (bannerImageObj != null) {
                return new NoticeBannerBinding((ConstraintLayout) view, (RoundRectCornerImageView) bannerImageObj);
            } else {
                String resourceName = view.getResources().getResourceName(R.id.bannerImg);
                throw new NullPointerException("Missing required view with ID: " + resourceName);
            }
        }
        return null;
    }

    @Override
    public final void executeBindings() {
        // Flags are cleared under the lock before the includes bind, so a change that sets them
        // meanwhile stays pending. executeBindings only forwards to the four includes.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(emptyStateInclude);
        executeBindingsOn(footerInclude);
        executeBindingsOn(headerInclude);
        executeBindingsOn(contentInclude);
    }

    @Override
    public final void invalidateAll() {
        // Own flags are set before the includes are invalidated and requestRebind is called.
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it to 0.
            dirtyFlags = 0x10L;
        }
        emptyStateInclude.invalidateAll();
        footerInclude.invalidateAll();
        headerInclude.invalidateAll();
        contentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the same lock the writers use. Then each include is asked in
        // turn, stopping at the first one with work pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
