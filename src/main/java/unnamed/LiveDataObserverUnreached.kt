package unnamed

// Kind 2 of LiveDataObserver, moved verbatim (left out, not compiled): the submit answer of
// FeedbackFormHolder, the contact form of the long-stay listing feedback dialog (not in the tree;
// nothing builds FeedbackFormHolder).

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.model.FilterResponseModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.NearByAreaModel
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.fragment.PopularAreaFragment
import java.util.concurrent.atomic.AtomicInteger
import androidx.lifecycle.Observer

internal class LiveDataObserverUnreached(private val target: Any, private val switchId: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (switchId) {
            2 -> {
                val holder = target as FeedbackFormHolder
                val isSubmitted = value as Boolean?
                holder.binding.progressView.visibility = View.GONE
                val dbHelper = holder.dbHelper
                // A null value counts as failure and shows the error toast.
                if (isSubmitted != null && isSubmitted) {
                    val binding = holder.binding
                    binding.successLayout.visibility = View.VISIBLE
                    dbHelper.setText(binding.thankYouTitle, "thanku_for_sharing_fb")
                    dbHelper.setText(binding.getInTouchMessage, "ls_get_in_touch_msg")
                    binding.formHeader.visibility = View.GONE
                    binding.formBody.visibility = View.GONE
                    binding.formFooter.visibility = View.GONE
                    binding.successLayout.visibility = View.GONE
                } else {
                    val message = dbHelper.getString("ad_error_occured")
                    Toast.makeText(holder.context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
