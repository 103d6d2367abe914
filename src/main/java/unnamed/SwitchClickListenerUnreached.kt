package unnamed

// Cases of SwitchClickListener that nothing in the tree builds and whose targets are not in the tree
// or lack what they read: 0 HotelListNavigator.openList, 10 VerifyOtpActivity's continue
// (VerifyOtpBinding, navigateTo, trackingFlag), 12 a Google-place search row (CityPlaceViewHolder;
// SearchAreaAdapter handles its place rows itself). Kept verbatim for their screens' owners; not
// compiled (left-out.txt).

import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel
import com.belmelio.app.longstay.view.activity.AllQuestionAnswerActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.model.Banner
import com.belmelio.app.model.FeedBackQuestion
import com.belmelio.app.model.FieldItem
import com.belmelio.app.model.RatingFeedback
import com.belmelio.app.model.apparea.GoogleRedPlaceModel
import com.belmelio.app.model.gc.purchase.GiftCardHistoryModelItem
import com.belmelio.app.promocode.model.PromosItem
import com.belmelio.app.rfb.model.EmployeeListModelItem
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.dialog.RateBookingDialog
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelAdapter
import com.belmelio.app.ui.sendbirdgc.groupchannel.MessageClickListener
import com.sendbird.android.AAFaH59D6f

class SwitchClickListenerUnreached(
    val caseId: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> HotelListNavigator.openList(target as HotelListNavigator, payload as String)
            10 -> {
                val activity = target as VerifyOtpActivity
                val binding = payload as VerifyOtpBinding
                val verifyOtpViewModel = activity.verifyOtpViewModel
                // The flag is set before the continue action and navigation, so both run with it
                // already true.
                verifyOtpViewModel.trackingFlag = true
                binding.continueButton.container.onAction()
                activity.navigateTo("verifyEmail")
            }
            12 -> {
                val holder = target as CityPlaceViewHolder
                val googleRedPlaceModel = payload as GoogleRedPlaceModel
                holder.viewModel.locationSelectedType = "google_place"
                val viewModel = holder.viewModel
                viewModel.searchViewType = "search_view_user_search"
                // The rank is 1-based, so absolute position 0 is sent as "1". Both fields set
                // above are assigned before the click handler runs, so it sees them.
                viewModel.setRank((holder.getAbsoluteAdapterPosition() + 1).toString())
                viewModel.selectAreaItem(googleRedPlaceModel)
            }
        }
    }
}
