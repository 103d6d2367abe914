package unnamed

// Kinds of ClickDispatcher4 that nothing in the tree builds and whose targets are not in the tree or
// lack what they read: 1 OptionAdapter, 5 RatingFeedbackAdapter (8, the reward filter row, is back
// in ClickDispatcher4), 9 MainFragment's onItemViewClicked/refreshLayout, 12
// VerifyOtpActivity's SMS-listener resend (VerifyOtpViewBinding, OtpSmsClient ...), else a city row
// (SearchSharedVm has no areaType/searchSource/setSelectedPosition/onCitySelected; CityViewHolder
// applies its own province filter). Kept verbatim for their screens' owners; not compiled.

import androidx.core.content.ContextCompat
import android.app.Dialog
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.longstay.model.UpcomingVisitsModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.RatingFeedback
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.model.RewardFilterModel
import com.belmelio.app.ui.activity.VoucherCodeActivity
import com.belmelio.app.ui.activity.paylater.BookingArrivalTimeActivity
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.ReferAndEarnFragment
import com.belmelio.app.ui.fragment.booking.MyBookingsFragment
import com.belmelio.app.ui.onboarding.VerifyOtpActivity

import java.util.HashMap

class ClickDispatcher4Unreached(val kind: Int, val target: Any, val argument: Any) : View.OnClickListener {
    private fun notifyOptionSelected() {
        val listener = target as OptionAdapter.Listener
        val holder = argument as OptionAdapter.OptionViewHolder
        listener.onOptionSelected(holder.item)
    }


    private fun toggleFeedback() {
        val holder = target as RatingFeedbackAdapter.FeedbackViewHolder
        val feedback = argument as RatingFeedback
        val adapter = holder.adapter
        val selected = adapter.selectedFeedback.contains(feedback)
        val selectedFeedback = adapter.selectedFeedback
        val feedbackText = holder.feedbackText
        if (selected) {
            selectedFeedback.remove(feedback)
            feedbackText.isSelected = false
            holder.setChecked(false)
            // The last option has its own callback
            if (adapter.feedbackList.indexOf(feedback) == adapter.feedbackList.size - 1) {
                adapter.listener?.onLastOptionToggled(false)
            }
            adapter.listener?.onSelectionChanged()
        } else {
            selectedFeedback.add(feedback)
            feedbackText.isSelected = true
            holder.setChecked(true)
            // Selecting the last option fires only onLastOptionToggled, while deselecting it fires
            // both callbacks.
            if (adapter.feedbackList.indexOf(feedback) == adapter.feedbackList.size - 1) {
                adapter.listener?.onLastOptionToggled(true)
            } else {
                adapter.listener?.onSelectionChanged()
            }
        }
    }


    private fun handleMainViewClick(view: View) {
        val fragment = target as MainFragment
        val rootView = argument as View
        fragment.onItemViewClicked(view)
        fragment.refreshLayout(rootView)
    }


    private fun resendOtp() {
        val activity = target as VerifyOtpActivity
        val binding = argument as VerifyOtpViewBinding
        // Both flags are set before the SMS listener starts, so a code that arrives after it
        // starts is seen as a resend and not as auto-filled.
        activity.verifyOtpViewModel.isResendRequested = true
        binding.otpContainer.otpInput.clearOtp()
        activity.verifyOtpViewModel.isOtpAutoFilled = false
        val client = OtpSmsClient(activity)
        val task = client.startSmsListener()
        val callback = SmsListenerStartedCallback(activity)
        task.addOnSuccessListener(SuccessListenerDispatcher(callback, 19))
                .addOnFailureListener(FailureListenerDispatcher(activity, 20))
        activity.logVerificationStep("verifyPhoneNumber")
    }


    private fun selectCity() {
        val cityData = target as ProvinceListEntity
        val holder = argument as CityViewHolder
        // isPopular is nullable, and null counts as "official_area".
        if (cityData.isPopular == true) {
            holder.searchSharedVm.areaType = "popular_area"
        } else {
            holder.searchSharedVm.areaType = "official_area"
        }
        holder.searchSharedVm.searchSource = "search_view_user_search"
        // The position is 1-based: adapter position 0 becomes "1", and NO_POSITION (-1) becomes
        // "0".
        val position = (holder.absoluteAdapterPosition + 1).toString()
        val searchSharedVm = holder.searchSharedVm
        // The position is stored before onCitySelected runs.
        searchSharedVm.setSelectedPosition(position)
        searchSharedVm.onCitySelected(cityData)
    }


    override fun onClick(view: View) {
        when (kind) {
            1 -> notifyOptionSelected()
            5 -> toggleFeedback()
            9 -> handleMainViewClick(view)
            12 -> resendOtp()
            else -> selectCity()
        }
    }
}
