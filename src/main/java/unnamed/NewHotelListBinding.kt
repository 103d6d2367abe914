/*
 * Holds typed references to the hotel list screen's views, all looked up from the inflated root
 * while the binding is constructed. Top-level properties search the whole tree. Each nested block
 * class takes its block's container and searches only beneath it, so ids repeated across blocks
 * (container, loadingView, locPermButton, rl_no_data_view, titleText) resolve to the view inside
 * that block. inflate is the only way to build one, and it runs every lookup at once, so a missing
 * id or a view of another type fails the whole construction rather than a later access.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.ui.widget.StrikeThroughTextView
import com.belmelio.app.util.CountDownTimerView
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/**
 * View binding of the new hotel list screen (layout new_hotel_list), written by hand with the names
 * NewHotelListActivity and its handlers read (the generated class is not in the tree). Blocks that
 * the screen reads through a sub-binding are small nested classes over their container view.
 */
class NewHotelListBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Properties initialize top to bottom during construction. Each wrapped block first has its
     * container found here by id and cast to LinearLayout, so a block whose root is another view
     * type throws ClassCastException before the block's own lookups run.
     */
    val bannerContainer: BannerContainer = BannerContainer(rootView.findViewById(R.id.bannerContainer))
    val bottomBar: BottomBar = BottomBar(rootView.findViewById(R.id.bottom_bar))
    val countView: CountDownTimerView = rootView.findViewById(R.id.count_view)
    val divider: View = rootView.findViewById(R.id.divider)
    val emptyNudge: EmptyNudge = EmptyNudge(rootView.findViewById(R.id.emptyNudge))
    val emptyStateContainer: EmptyStateContainer = EmptyStateContainer(rootView.findViewById(R.id.emptyStateContainer))
    /**
     * Several entries here are typed only as View, so callers can change their visibility but must
     * cast to reach anything more specific.
     */
    val emptyView: View = rootView.findViewById(R.id.emptyView)
    val filterBar: FilterBar = FilterBar(rootView.findViewById(R.id.filterBar))
    val filterInclude: FilterInclude = FilterInclude(rootView.findViewById(R.id.filterInclude))
    val footerText: TextView = rootView.findViewById(R.id.footerText)
    val headerLayout: HeaderLayout = HeaderLayout(rootView.findViewById(R.id.headerLayout))
    /**
     * findViewById returns the first match in the whole tree, so if the only hotelRecyclerView
     * sits inside list_view_linear_layout, this is the same object as
     * listContent.hotelRecyclerView.
     */
    val hotelRecyclerView: RecyclerView = rootView.findViewById(R.id.hotelRecyclerView)
    val includeToolbarFilter: IncludeToolbarFilter = IncludeToolbarFilter(rootView.findViewById(R.id.include_toolbar_filter))
    val includedBanner: IncludedBanner = IncludedBanner(rootView.findViewById(R.id.includedBanner))
    val includedBottomBar: IncludedBottomBar = IncludedBottomBar(rootView.findViewById(R.id.includedBottomBar))
    val includedHeader: IncludedHeader = IncludedHeader(rootView.findViewById(R.id.includedHeader))
    val includedTimerLayout: IncludedTimerLayout = IncludedTimerLayout(rootView.findViewById(R.id.includedTimerLayout))
    val includedToolbar: IncludedToolbar = IncludedToolbar(rootView.findViewById(R.id.includedToolbar))
    val layoutDealPromo: LayoutDealPromo = LayoutDealPromo(rootView.findViewById(R.id.layout_deal_promo))
    val layoutNoData: LayoutNoData = LayoutNoData(rootView.findViewById(R.id.layoutNoData))
    val layoutPromoCoupon: LayoutPromoCoupon = LayoutPromoCoupon(rootView.findViewById(R.id.layoutPromoCoupon))
    val listContainer: LinearLayout = rootView.findViewById(R.id.list_container)
    /**
     * The property name differs from the id it wraps, list_view_linear_layout, and the lookup goes
     * by id.
     */
    val listContent: ListContent = ListContent(rootView.findViewById(R.id.list_view_linear_layout))
    val listHeader: ListHeader = ListHeader(rootView.findViewById(R.id.listHeader))
    val listingHeader: ListingHeader = ListingHeader(rootView.findViewById(R.id.listingHeader))
    val llNoLocOrData: LlNoLocOrData = LlNoLocOrData(rootView.findViewById(R.id.ll_no_loc_or_data))
    val loaderLayout: LoaderLayout = LoaderLayout(rootView.findViewById(R.id.loaderLayout))
    val loadingNudge: LoadingNudge = LoadingNudge(rootView.findViewById(R.id.loadingNudge))
    val loadingShimmer: View = rootView.findViewById(R.id.loadingShimmer)
    /**
     * Wraps the view with id llLocation, under a different property name.
     */
    val locationLayout: LocationLayout = LocationLayout(rootView.findViewById(R.id.llLocation))
    val locationPermission: LocationPermission = LocationPermission(rootView.findViewById(R.id.locationPermission))
    val locationPrompt: View = rootView.findViewById(R.id.locationPrompt)
    val lytSignUp: LytSignUp = LytSignUp(rootView.findViewById(R.id.lytSignUp))
    val mapContainer: FrameLayout = rootView.findViewById(R.id.map_container)
    val mapDetailView: View = rootView.findViewById(R.id.lyot_hotel_map_item)
    val mapToggle: MapToggle = MapToggle(rootView.findViewById(R.id.mapToggle))
    val mapToggleView: View = rootView.findViewById(R.id.mapToggleView)
    val nearbyMapLayout: NearbyMapLayout = NearbyMapLayout(rootView.findViewById(R.id.nearbyMapLayout))
    val nearbyTitleLayout: NearbyTitleLayout = NearbyTitleLayout(rootView.findViewById(R.id.nearbyTitleLayout))
    val noDataContainer: View = rootView.findViewById(R.id.noDataContainer)
    val noDataLayout: NoDataLayout = NoDataLayout(rootView.findViewById(R.id.noDataLayout))
    val noDataView: View = rootView.findViewById(R.id.noDataView)
    val noPermission: NoPermission = NoPermission(rootView.findViewById(R.id.noPermission))
    val noPermissionLayout: NoPermissionLayout = NoPermissionLayout(rootView.findViewById(R.id.noPermissionLayout))
    val pageCountText: TextView = rootView.findViewById(R.id.pageCountText)
    val promoContainer: View = rootView.findViewById(R.id.promoContainer)
    val promoMsg: TextView = rootView.findViewById(R.id.promo_msg)
    val promoTitle: TextView = rootView.findViewById(R.id.promoTitle)
    /**
     * rv_hotel_list is a separate id from hotelRecyclerView, so it refers to a different view
     * object.
     */
    val rvHotelList: RecyclerView = rootView.findViewById(R.id.rv_hotel_list)
    /**
     * Only the block's root is kept, and no child lookups are made.
     */
    val rvHotelListNested: RvHotelListNested = RvHotelListNested(rootView.findViewById(R.id.rvHotelListNested))
    val searchBar: SearchBar = SearchBar(rootView.findViewById(R.id.search_bar))
    val shimmerLayout: ShimmerLayout = ShimmerLayout(rootView.findViewById(R.id.shimmerLayout))
    /**
     * Typed as ShimmerFrameLayout so callers can start and stop the shimmer directly, while
     * loadingShimmer is a plain View.
     */
    val shimmerViewContainer: ShimmerFrameLayout = rootView.findViewById(R.id.shimmer_view_container)
    val signupNudge: SignupNudge = SignupNudge(rootView.findViewById(R.id.signupNudge))
    /**
     * Two swipe-refresh layouts are found under different ids. Both must exist and be
     * SwipeRefreshLayout, or construction throws.
     */
    val swipeRefresh: SwipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
    val swipeRefreshLayout: SwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout)
    val timerContainer: View = rootView.findViewById(R.id.timerContainer)
    /**
     * Inside this file Toolbar means the nested block class below, not a platform toolbar, and its
     * root must be a LinearLayout.
     */
    val toolbar: Toolbar = Toolbar(rootView.findViewById(R.id.toolbar))
    val txtBannerTimerRemaning: TextView = rootView.findViewById(R.id.txt_banner_timer_remaning)
    val viewFooter: View = rootView.findViewById(R.id.view_footer)
    val wishListItemAddedTv: TextView = rootView.findViewById(R.id.wishListItemAddedTv)

    /**
     * Narrows the return type to LinearLayout, matching the cast in inflate.
     */
    override fun getRoot(): LinearLayout = rootView

    /** The bannerContainer block. */
    class BannerContainer(val root: LinearLayout) {
        /**
         * From here on, block lookups search only beneath the block's own root, never the whole
         * screen.
         */
        val bannerView: View = root.findViewById(R.id.bannerView)
    }

    /** The bottom_bar block. */
    class BottomBar(val root: LinearLayout) {
        val bottomBarLayout: View = root.findViewById(R.id.bottomBarLayout)
    }

    /** The emptyNudge block. */
    class EmptyNudge(val root: LinearLayout)

    /** The emptyStateContainer block. */
    class EmptyStateContainer(val root: LinearLayout) {
        val emptyStateView: View = root.findViewById(R.id.emptyStateView)
    }

    /** The filterBar block. */
    class FilterBar(val root: LinearLayout) {
        /**
         * The property names differ from the ids btn_clear_filters and ll_sort_filter, and the
         * lookups go by id.
         */
        val clearFilterButton: View = root.findViewById(R.id.btn_clear_filters)
        val sortFilterLayout: View = root.findViewById(R.id.ll_sort_filter)
    }

    /** The filterInclude block. */
    class FilterInclude(val root: LinearLayout) {
        val addOnFilters: LinearLayout = root.findViewById(R.id.addOnFilters)
        /**
         * toggleLabel reads the TextView with id txt_map_filter.
         */
        val toggleLabel: TextView = root.findViewById(R.id.txt_map_filter)
    }

    /** The headerLayout block. */
    class HeaderLayout(val root: LinearLayout) {
        val tvWishlistCount: TextView = root.findViewById(R.id.tvWishlistCount)
    }

    /** The include_toolbar_filter block. */
    class IncludeToolbarFilter(val root: LinearLayout) {
        /**
         * All of these lookups are scoped to the include_toolbar_filter container. filter, htMap,
         * initialOffset, sortFilter and txtChange must be TextViews, and the rest may be any View.
         */
        val changeButton: View = root.findViewById(R.id.changeButton)
        val filter: TextView = root.findViewById(R.id.filter)
        val filterButton: View = root.findViewById(R.id.filterButton)
        val htMap: TextView = root.findViewById(R.id.htMap)
        val initialOffset: TextView = root.findViewById(R.id.initialOffset)
        val searchFilter: View = root.findViewById(R.id.searchFilter)
        val sortByButton: View = root.findViewById(R.id.sortByButton)
        val sortFilter: TextView = root.findViewById(R.id.sortFilter)
        val toolbarAction: View = root.findViewById(R.id.toolbarAction)
        val txtChange: TextView = root.findViewById(R.id.txt_change)
    }

    /** The includedBanner block. */
    class IncludedBanner(val root: LinearLayout)

    /** The includedBottomBar block. */
    class IncludedBottomBar(val root: LinearLayout)

    /** The includedHeader block. */
    class IncludedHeader(val root: LinearLayout)

    /** The includedTimerLayout block. */
    class IncludedTimerLayout(val root: LinearLayout) {
        /**
         * areaText is the TextView with id txt_location.
         */
        val areaText: TextView = root.findViewById(R.id.txt_location)
        val titleText: TextView = root.findViewById(R.id.titleText)
    }

    /** The includedToolbar block. */
    class IncludedToolbar(val root: LinearLayout)

    /** The layout_deal_promo block. */
    class LayoutDealPromo(val root: LinearLayout) {
        val containerDealPromo: View = root.findViewById(R.id.containerDealPromo)
        val ivPromo: ImageView = root.findViewById(R.id.ivPromo)
        val tvDealPromoDetails: TextView = root.findViewById(R.id.tv_promo_details)
        val tvPercent: TextView = root.findViewById(R.id.tvPercent)
        val tvPromoMessage: TextView = root.findViewById(R.id.tvPromoMessage)
    }

    /** The layoutNoData block. */
    class LayoutNoData(val root: LinearLayout)

    /** The layoutPromoCoupon block. */
    class LayoutPromoCoupon(val root: LinearLayout) {
        val containerCoupon: View = root.findViewById(R.id.containerCoupon)
        val tvCouponCode: TextView = root.findViewById(R.id.tvCouponCode)
        val tvCouponMessage: TextView = root.findViewById(R.id.tvCouponMessage)
        val tvPercentLabel: TextView = root.findViewById(R.id.tvPercentLabel)
    }

    /** The list_view_linear_layout block. */
    class ListContent(val root: LinearLayout) {
        val hotelRecyclerView: RecyclerView = root.findViewById(R.id.hotelRecyclerView)
        /**
         * loadingView is also looked up in ListingHeader. Each search is scoped to its own block
         * root, so the two properties can be different views.
         */
        val loadingView: View = root.findViewById(R.id.loadingView)
    }

    /** The listHeader block. */
    class ListHeader(val root: LinearLayout) {
        /**
         * The container id is also looked up in LocationPermission and LytSignUp. The scoped
         * lookups keep these apart, each finding the container under its own block.
         */
        val container: View = root.findViewById(R.id.container)
    }

    /** The listingHeader block. */
    class ListingHeader(val root: LinearLayout) {
        val addOnFilterContainer: LinearLayout = root.findViewById(R.id.addOnFilterContainer)
        val loadingView: View = root.findViewById(R.id.loadingView)
        val wishlistCountText: TextView = root.findViewById(R.id.wishlistCountText)
    }

    /** The ll_no_loc_or_data block. */
    class LlNoLocOrData(val root: LinearLayout) {
        /**
         * rl_no_data_view is looked up here and in NoPermission. Each finds the one under its own
         * root, and it must be a LinearLayout in both.
         */
        val llNoLocOrData: LinearLayout = root.findViewById(R.id.rl_no_data_view)
    }

    /** The loaderLayout block. */
    class LoaderLayout(val root: LinearLayout) {
        val loaderView: View = root.findViewById(R.id.loaderView)
    }

    /** The loadingNudge block. */
    class LoadingNudge(val root: LinearLayout)

    /** The llLocation block. */
    class LocationLayout(val root: LinearLayout) {
        /**
         * rootView is a second name for root, the same object, so code using either one reaches
         * the same container.
         */
        val rootView: LinearLayout = root
        val tvAction: TextView = root.findViewById(R.id.tvActionName)
    }

    /** The locationPermission block. */
    class LocationPermission(val root: LinearLayout) {
        val container: View = root.findViewById(R.id.container)
        /**
         * locPermButton is also looked up in NoPermissionLayout, and each finds the one inside its
         * own block.
         */
        val locPermButton: View = root.findViewById(R.id.locPermButton)
        val locPermText: TextView = root.findViewById(R.id.locPermText)
    }

    /** The lytSignUp block. */
    class LytSignUp(val root: LinearLayout) {
        /**
         * Typed TextView here, unlike the same id in ListHeader and LocationPermission, which only
         * needs to be a View.
         */
        val container: TextView = root.findViewById(R.id.container)
        val txtNudge: TextView = root.findViewById(R.id.txtNudge)
    }

    /** The mapToggle block. */
    class MapToggle(val root: LinearLayout) {
        val mapToggleLayout: View = root.findViewById(R.id.mapToggleLayout)
    }

    /** The nearbyMapLayout block. */
    class NearbyMapLayout(val root: LinearLayout) {
        val nearbyMap: View = root.findViewById(R.id.nearbyMap)
    }

    /** The nearbyTitleLayout block. */
    class NearbyTitleLayout(val root: LinearLayout) {
        val nearbyTitle: View = root.findViewById(R.id.nearbyTitle)
    }

    /** The noDataLayout block. */
    class NoDataLayout(val root: LinearLayout) {
        /**
         * This is the only ConstraintLayout lookup in the binding, read from the id
         * noPermissionViewConatinerCL.
         */
        val noPermissionLayout: ConstraintLayout = root.findViewById(R.id.noPermissionViewConatinerCL)
    }

    /** The noPermission block. */
    class NoPermission(val root: LinearLayout) {
        val noDataContainer: LinearLayout = root.findViewById(R.id.rl_no_data_view)
    }

    /** The noPermissionLayout block. */
    class NoPermissionLayout(val root: LinearLayout) {
        /**
         * As in LocationLayout, rootView aliases root rather than naming a separate view.
         */
        val rootView: LinearLayout = root
        val locPermButton: View = root.findViewById(R.id.locPermButton)
    }

    /** The rvHotelListNested block. */
    class RvHotelListNested(val root: LinearLayout)

    /** The search_bar block. */
    class SearchBar(val root: LinearLayout) {
        val closeButton: View = root.findViewById(R.id.close_button)
    }

    /** The shimmerLayout block. */
    class ShimmerLayout(val root: LinearLayout) {
        val shimmerView: View = root.findViewById(R.id.shimmerView)
    }

    /** The signupNudge block. */
    class SignupNudge(val root: LinearLayout)

    /** The toolbar block. */
    class Toolbar(val root: LinearLayout) {
        /**
         * titleText is also looked up in IncludedTimerLayout, and each scoped lookup finds the one
         * in its own block.
         */
        val titleText: TextView = root.findViewById(R.id.titleText)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewHotelListBinding {
            // Inflates with attachToRoot false so the result is the layout root itself, then adds
            // it to the parent only when asked. With a null parent, nothing is added.
            val root = inflater.inflate(R.layout.new_hotel_list, parent, false)
            if (attachToParent) parent?.addView(root)
            // Throws ClassCastException unless the root of new_hotel_list is a LinearLayout. The
            // constructor then runs every lookup in declaration order.
            return NewHotelListBinding(root as LinearLayout)
        }
    }
}
