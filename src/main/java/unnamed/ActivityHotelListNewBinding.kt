/*
 * Gathers the hotel list screen's views in one object. The constructor receives views and nested
 * bindings looked up elsewhere. Further views and six small holder classes are then found from the
 * root as the object initialises. Some names point at the same view: recyclerView returns
 * rvHotelList and areaText returns titleText. The holders search only inside their own container,
 * while the top-level lookups search the whole tree, and Kotlin's non-null types make any missing
 * id throw during construction.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R
import com.belmelio.app.util.CountDownTimerView
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * View binding of the hotel list screen (layout activity_hotel_list_new), written by hand: the
 * constructor takes the views HotelListActivity.onCreate looks up; the blocks its other pieces read
 * under their own names are looked up from the root (small nested classes over their containers).
 */
class ActivityHotelListNewBinding(
    private val rootView: RelativeLayout,
    val bannerTimerLyt: RelativeLayout,
    val countView: CountDownTimerView,
    val flHotelItem: FrameLayout,
    val includeToolbarFilter: LayoutFilterToolbarBinding,
    val ivClock: ImageView,
    val layoutDealPromo: DealPromoBinding,
    val listContainer: RelativeLayout,
    val llNoLocOrData: NoLocOrDataBinding,
    val lytSignUp: SignUpNudgeBinding,
    val mapContainer: FrameLayout,
    val promoDetailLyt: PromoDetailBinding,
    val promoMsg: TextView,
    val promoTitle: TextView,
    val rootListMapLayout: LinearLayout,
    val rvHotelList: RecyclerView,
    val shimmerViewContainer: ShimmerFrameLayout,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val txtBannerTimerRemaning: TextView,
    val txtTaxInfo: TextView,
    val viewDashLine: View,
    val viewFooter: ProgressBar,
    val widgetLocPermissionCl: LocPermissionWidgetBinding,
    val wishListItemAddedTv: TextView
) : ViewBinding {
    /**
     * These initialisers run in declaration order after the constructor parameters are stored.
     * Each searches the whole tree depth-first, so an id that also occurs inside a block, such as
     * headerLayout or countDownTimer, can resolve to that block's view.
     */
    val actionText: TextView = rootView.findViewById(R.id.action_text)
    val containerLayout: FrameLayout = rootView.findViewById(R.id.containerLayout)
    val frameLayout: FrameLayout = rootView.findViewById(R.id.frameLayout)
    val countDownTimer: View = rootView.findViewById(R.id.countDownTimer)
    val divider: View = rootView.findViewById(R.id.divider)
    val footerText: TextView = rootView.findViewById(R.id.footerText)
    val headerLayout: View = rootView.findViewById(R.id.headerLayout)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    /** The list itself: the pieces set its adapter under this name, onCreate its layout manager and scroll listener as rvHotelList. */
    val recyclerView: RecyclerView get() = rvHotelList
    val shimmerLayout: ShimmerFrameLayout = rootView.findViewById(R.id.shimmerLayout)
    val swipeRefresh: SwipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh)
    val timerContainer: View = rootView.findViewById(R.id.timerContainer)
    val viewFlipContainer: View = rootView.findViewById(R.id.viewFlipContainer)
    /**
     * Each holder's constructor takes a LinearLayout, so the view behind its id must be one, or
     * the inferred cast throws ClassCastException.
     */
    val includedBanner = IncludedBanner(rootView.findViewById(R.id.includedBanner))
    val includedBottomBar = IncludedBottomBar(rootView.findViewById(R.id.includedBottomBar))
    val includedEmptyState = IncludedEmptyState(rootView.findViewById(R.id.includedEmptyState))
    val includedHeader = IncludedHeader(rootView.findViewById(R.id.includedHeader))
    val includedTimerLayout = IncludedTimerLayout(rootView.findViewById(R.id.includedTimerLayout))
    val includedToolbar = IncludedToolbar(rootView.findViewById(R.id.includedToolbar))

    /**
     * Returns the RelativeLayout passed to the constructor, the view to set as the screen's
     * content.
     */
    override fun getRoot(): RelativeLayout = rootView

    /** The no-data / no-permission banner block. */
    class IncludedBanner(val root: LinearLayout) {
        /**
         * rootLayout is the container itself rather than a lookup, so it is never a different view
         * from root.
         */
        val rootLayout: View = root
        val headerLayout: View = root.findViewById(R.id.headerLayout)
        val noDataContainer: View = root.findViewById(R.id.noDataContainer)
        val noPermissionContainer: View = root.findViewById(R.id.noPermissionLayout)
    }

    /** The promo bottom bar. */
    class IncludedBottomBar(val root: LinearLayout) {
        /**
         * Unlike the other holders, rootLayout here is a child found by id inside root.
         */
        val rootLayout: View = root.findViewById(R.id.rootLayout)
        val bottomBarContent: View = root.findViewById(R.id.bottomBarContent)
        /**
         * These names do not match their ids: countDownTimer is the titleText view,
         * includedTimerLayout is timerLabel and timerContainer is subtitleText.
         */
        val countDownTimer: TextView = root.findViewById(R.id.titleText)
        val headerLayout: View = root.findViewById(R.id.headerLayout)
        val includedTimerLayout: TextView = root.findViewById(R.id.timerLabel)
        val timerContainer: TextView = root.findViewById(R.id.subtitleText)
    }

    /** The location-permission empty state. */
    class IncludedEmptyState(val root: LinearLayout) {
        val rootLayout: View = root
        /**
         * This timerContainer is found only under the empty state's root, so it can differ from
         * the top-level timerContainer.
         */
        val timerContainer: View = root.findViewById(R.id.timerContainer)
        val loadingIndicator: View = root.findViewById(R.id.loadingIndicator)
        val locPermText: TextView = root.findViewById(R.id.locPermText)
        val locPermButton: Button = root.findViewById(R.id.locPermButton)
    }

    /** The promo header. */
    class IncludedHeader(val root: LinearLayout) {
        /**
         * headerLayout is the container itself; only countDownTimer is searched for inside it.
         */
        val headerLayout: View = root
        val countDownTimer: View = root.findViewById(R.id.countDownTimer)
    }

    /** The wishlist / add-on filter row. */
    class IncludedTimerLayout(val root: LinearLayout) {
        val addOnFilters: LinearLayout = root.findViewById(R.id.addOnFilters)
        /**
         * isTrackingSent is the txt_map_filter text view, not a flag.
         */
        val isTrackingSent: TextView = root.findViewById(R.id.txt_map_filter)
        val shimmerLayout: View = root.findViewById(R.id.shimmerLayout)
        val subtitleText: TextView = root.findViewById(R.id.subtitleText)
        val timerLabel: View = root.findViewById(R.id.timerLabel)
        val wishlistCountText: TextView = root.findViewById(R.id.wishlistCountText)
        val wishlistGroup: View = root.findViewById(R.id.wishlistGroup)
        /** The area label above the list (HotelListTitleUpdater / HotelListTitleObserver set and fade it). */
        val titleText: TextView = root.findViewById(R.id.titleText)
        /**
         * A getter over titleText, so writing through either areaText or titleText changes the
         * same view.
         */
        val areaText: TextView get() = titleText
    }

    /** The toolbar block. */
    class IncludedToolbar(val root: LinearLayout) {
        /**
         * Both views are searched only under this block's root, so this finds the toolbar's own
         * headerLayout even when another view with that id comes earlier in the tree.
         */
        val headerLayout: View = root.findViewById(R.id.headerLayout)
        val toolbarContent: View = root.findViewById(R.id.toolbarContent)
    }
}
