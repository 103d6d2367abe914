package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R
import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The binding of activity_long_stay_detail_page.xml (LongStayDetailPageActivity), written by hand:
 * the root and the views the page's helpers drive, under the names they read them by.
 */
class LongStayDetailPageBinding(private val rootView: View) : ViewBinding {
    // Toolbar: back and share icons, the title shown once the header scrolls away, the stay pill.
    val toolbar: Toolbar = rootView.findViewById(R.id.toolbar)
    val starIcon: ImageView = rootView.findViewById(R.id.im_back_button)
    val backButton: ImageButton = rootView.findViewById(R.id.btn_share)
    val notesText: TextView = rootView.findViewById(R.id.tv_details)
    val checkOutDateText: TextView = rootView.findViewById(R.id.include_checkin_checkout)
    val scrollView: NestedScrollView = rootView.findViewById(R.id.nestedScrollLayout)
    val loadingBar: ProgressBar = rootView.findViewById(R.id.progressBar)

    // Header: name block, gallery placeholder, rating row and the see-all-reviews row.
    val headerLayout: LinearLayout = rootView.findViewById(R.id.nameCont)
    val photoIcon: ImageView = rootView.findViewById(R.id.vp_ls_image_holder)
    val divider8: View = rootView.findViewById(R.id.view13)
    val bottomBar: LinearLayout = rootView.findViewById(R.id.rlRatingCont)
    val header: RelativeLayout = rootView.findViewById(R.id.ll_see_all_reviews_cont)

    // The modify-search prompt (shown until the room prices are in) and its divider.
    val mapLayout: ConstraintLayout = rootView.findViewById(R.id.rlModifySearch)
    val divider7: View = rootView.findViewById(R.id.view7)

    // Map section.
    val mapContainer: FrameLayout = rootView.findViewById(R.id.map_con)
    val mapSnapshotImage: ImageView = rootView.findViewById(R.id.im_map_image)

    // Questions and answers.
    val view18: View = rootView.findViewById(R.id.view18)
    val tvQuestionsAndAnswer: TextView = rootView.findViewById(R.id.tvQuestionsAndAnswer)
    val rvQuestionsAnswer: RecyclerView = rootView.findViewById(R.id.rvQuestionsAnswer)

    // Footer: the refundable strip, the second price block and the booking buttons.
    val roomsLayout: ConstraintLayout = rootView.findViewById(R.id.footerRefundable)
    val divider1: View = rootView.findViewById(R.id.v2)
    val footerContainer: LinearLayout = rootView.findViewById(R.id.footerAmount2)
    val descriptionView: LinearLayout = rootView.findViewById(R.id.bottomButtonCont)

    // Help options: the call-options button and list (schedule a video call, call, call back,
    // WhatsApp) and its close button.
    val shareButton: FloatingActionButton = rootView.findViewById(R.id.fabCallOptions)
    val favoriteButton: FloatingActionButton = rootView.findViewById(R.id.fabCallClose)
    val amenitiesLayout: LinearLayout = rootView.findViewById(R.id.callOptionsList)
    val emptyText: TextView = rootView.findViewById(R.id.scheduleVideoCall)
    val priceText: TextView = rootView.findViewById(R.id.callUs)
    val descriptionText: TextView = rootView.findViewById(R.id.getCallBack)
    val ratingText: TextView = rootView.findViewById(R.id.chatOnWhatsApp)

    /** The layout's data-binding variable: the property the page shows. */
    var propertyDetails: LongStayPropertyDetailsModel? = null
        private set

    fun setPropertyDetails(details: LongStayPropertyDetailsModel?) {
        propertyDetails = details
    }

    override fun getRoot(): View = rootView
}
