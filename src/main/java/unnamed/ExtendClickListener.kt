/*
 * Dispatches one view click to one of several screen actions chosen by actionId, casting receiver
 * and payload to the types that branch expects. The branches show add-on cancellation terms, close
 * an in-app dialog, call a booking's contact number, pick a stay rating, rebind a hotel item,
 * defer a generic item click, report a refund tap, track a brand tap, select a city, or hand a
 * chat message to openLink. A receiver or payload of the wrong type makes the cast throw
 * ClassCastException.
 */
package unnamed

import android.app.Dialog
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment
import com.belmelio.app.model.BrandTypes
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.ChatCallbacks
import com.belmelio.app.ui.sendbirdgc.groupchannel.MessageClickListener
import com.sendbird.android.UserMessage
import unnamed.RateTextViewBinding as RatingCellBinding
import java.util.HashMap
import kotlinx.coroutines.launch

import androidx.core.content.ContextCompat
class ExtendClickListener(
    @JvmField val actionId: Int,
    @JvmField val receiver: Any?, @JvmField val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any actionId not listed below falls through to the chat-message branch.
        when (actionId) {
  2 -> {
  val receiver = receiver as AddOnsAdapter.CancellationProtectionViewHolder
  val payload = payload as AddOn
  // When the view holder has no listener, the tap does nothing.
  receiver.listener?.showCancellationPolicy(payload.terms_and_condition)
  }
  3 -> {
  val receiver = receiver as Dialog
  val payload = payload as KKInAppDialogActivity
  // Dismisses the dialog first, then finishes the payload activity.
  receiver.dismiss()
  payload.finish()
} 4 -> {
  val receiver = receiver as LSUpcomingBookingFragment
  val payload = payload as CheckInModel.Booking
  receiver.callProperty(payload.contactNo, "Homepage_Extend_Booking_Clicked")
} 5 -> {
  val receiver = receiver as NewRateBookingActivity
  val payload = payload as RatingCellBinding
  // The rating branch clears any typed comment. It then resets the previously highlighted rate
  // cell to no background and the default text color before highlighting the tapped one.
  receiver.commentBinding.etComment.setText("")
  receiver.selectedRateLayout?.let { lastSelectedView ->
    receiver.selectedRateText?.apply {
      val defaultColor = ContextCompat.getColor(receiver, R.color.manrope_black)
      lastSelectedView.background = null
      setTextColor(defaultColor)
    }
  }
  payload.llRate.apply {
    val highlightBackground = ContextCompat.getDrawable(receiver, R.drawable.rounded_rect_pink_4dp)
    val highlightColor = ContextCompat.getColor(receiver, R.color.btnTextColor)
    background = highlightBackground
    payload.tvRate.setTextColor(highlightColor)
    // Remembers the tapped cell so that the next tap can un-highlight it.
    receiver.selectedRateLayout = this
    receiver.selectedRateText = payload.tvRate
  }

  // The cell's tag carries its rating and must be an Int, or the cast throws. With no tag, the
  // view model rating, the comment layout and the submit button stay unchanged.
  payload.llRate.tag?.let { selectedRating ->
    receiver.getViewModel().rating = selectedRating as Int
    receiver.onRatingSelected(selectedRating)
    receiver.binding.layoutComment.setVisibility(View.VISIBLE)
    // Runs in the activity's lifecycle scope, so the coroutine is cancelled if the activity is
    // destroyed.
    receiver.lifecycleScope.launch {
      receiver.makeIssuesRatingVisible()
    }

    receiver.getViewModel().loading = true
    receiver.updateSubmitButton()
  }

  val viewModel = receiver.getViewModel()
  // Tracking runs even without a tag, using whatever rating the view model already holds.
  viewModel.doOnUI { RatestayRatingTracker(receiver.getViewModel().rating, null,
      "hotel", receiver.binding.etReview.text.toString(), viewModel).invoke() }
} 6 -> {
  val receiver = receiver as HotelListItemViewHolder
  val payload = payload as RecyclerView.ViewHolder
  // Rebinds the payload holder at this holder's current adapter position.
  receiver.itemCallback.safeBindViewHolder(payload, receiver.absoluteAdapterPosition)
} 7 -> {
  val receiver = receiver as ItemClickHandler
  val payload = payload as ClickItem
  // Posting to the view runs the handler later on the UI thread, after the current click finishes.
  v.post(DeferredClickRunnable(5, receiver, payload, v))
} 8 -> {
  // The listener may be null, in which case the refund tap does nothing.
  val receiver = receiver as RefundAdapter2.RefundItemListener?
  val payload = payload as RefundAdapter2.RefundViewHolder
  receiver?.onRefundItemClicked(payload.refundItem)
} 9 -> {
  val receiver = receiver as BindingViewHolder6
  val payload = payload as BrandTypes
  val rank = payload.position
  val brandName = payload.brandDisplayName

  val properties = HashMap<String, Any>()
  // Rank and brand name are added only when non-null, while source is always set.
  rank?.let { properties["rank"] = it }
  brandName?.let { properties["brand_name"] = it }
  properties["source"] = "HomeFragment"

  AnalyticsUtils3.trackCleverTapEvent(
    "Whats_new_clicked", properties)

  receiver.listener?.onPositionSelected(receiver.absoluteAdapterPosition)
} 10 -> {
  val receiver = receiver as CityViewHolder
  val payload = payload as ProvinceListEntity
  receiver.searchVm.locationSelectedType = "default"
  receiver.searchVm.searchViewType = "search_view_city_search"
  // Rank is one-based, so adapter position 0 is sent as "1".
  receiver.searchVm.rank = (receiver.absoluteAdapterPosition + 1).toString()
  try {
    // An Exception thrown by this call is caught here instead of propagating out of onClick.
    receiver.searchVm.doOnUI(ProvinceSelectAction(receiver.searchVm, payload))
  } catch (e: Exception) {
    // Errors are logged only when crash logging is enabled; otherwise they are dropped.
    if (receiver.searchVm.appPreferences.isCrashlyticsEnabled()) Logger3.logError(AppUtil.classTag(receiver.searchVm), e.message, e)
  }
} else -> {
  // Every other actionId is treated as a chat message tap.
  val receiver = receiver as ChatCallbacks.ClickCallback
  val payload = payload as UserMessage
  (receiver as MessageClickListener).openLink(payload)
} }

    }
}
