package unnamed

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu

/**
 * The binding of activity_long_stay_list.xml (LongStayListActivity), written by hand: the root, the
 * views the list screen drives and its header, no-data, footer and main-content blocks. The search
 * bar's titleText and errorText (place, dates) come before the no-result ones in the layout.
 */
class LongStayListActivityBinding(private val rootView: View) : ViewBinding {
    val rootLayout: FrameLayout = rootView.findViewById(R.id.rootLayout)
    val contentContainer: FrameLayout = rootView.findViewById(R.id.contentContainer)
    val loadingContainer: FrameLayout = rootView.findViewById(R.id.loadingContainer)
    val searchBarCl: FrameLayout = rootView.findViewById(R.id.searchBarCl)
    val filterBar: View = rootView.findViewById(R.id.filterBar)
    val txtTaxInfo: TextView = rootView.findViewById(R.id.txt_tax_info)
    val rvPropertiesList: RecyclerView = rootView.findViewById(R.id.rv_properties_list)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    val titleText: TextView = rootView.findViewById(R.id.titleText)
    val errorText: TextView = rootView.findViewById(R.id.errorText)
    val priceText: TextView = rootView.findViewById(R.id.priceText)
    val divider: View = rootView.findViewById(R.id.divider)
    val actionMenu: FloatingActionMenu = rootView.findViewById(R.id.actionMenu)
    val bookFab: FloatingActionButton = rootView.findViewById(R.id.bookFab)
    val shareFab: FloatingActionButton = rootView.findViewById(R.id.shareFab)
    val addFab: FloatingActionButton = rootView.findViewById(R.id.addFab)
    /** The property card over the map (cv_hotel_map_item), hidden by a tap on the map (ListenerAdapter2 10). */
    val mapDetailView: View = rootView.findViewById(R.id.cv_hotel_map_item)
    val header = Header(rootView.findViewById(R.id.header), rootView)
    val noDataLayout = NoData(rootView.findViewById(R.id.noDataLayout))
    val footerLayout = Footer(rootView.findViewById(R.id.footerLayout))
    val hdMainContentBinding = MainContent(rootView.findViewById(R.id.ll_sort_filter))

    override fun getRoot(): View = rootView

    /**
     * The no-result texts (title, empty state, Update search, Clear filters), the search filter's
     * close and the feedback banner, whose text opens the feedback screen.
     */
    class Header(val root: LinearLayout, rootView: View) {
        val closeButton: Button = rootView.findViewById(R.id.close_button)
        val titleText: TextView = root.findViewById(R.id.titleText)
        val emptyState: TextView = root.findViewById(R.id.emptyState)
        val backButton: Button = root.findViewById(R.id.backButton)
        val errorText: TextView = root.findViewById(R.id.errorText)
        val feedbackBanner: View = rootView.findViewById(R.id.footerLayout)
        val feedbackAction: View = rootView.findViewById(R.id.kkFeedbackBnTxt)
    }

    /** Shown when the search has no properties. */
    class NoData(val root: LinearLayout) {
        val rlNoData: LinearLayout = root.findViewById(R.id.rl_no_data)
        val imgNoData: ImageView = root.findViewById(R.id.iv_no_data)
        val noDataExtra: View = root.findViewById(R.id.noDataExtra)
    }

    /** The feedback banner: its text (kkFeedbackBnTxt) is the one the list's onClick opens the feedback screen for. */
    class Footer(val root: LinearLayout) {
        val target: View = root.findViewById(R.id.kkFeedbackBnTxt)
        val contentContainer: TextView = root.findViewById(R.id.kkFeedbackBnTxt)
    }

    /** The Filters button, which opens the sort and filter sheet. */
    class MainContent(val root: LinearLayout) {
        val actionButton: View = root
    }
}
