package unnamed

import android.os.Bundle
import android.view.View
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.firebase.perf.session.gauges.GaugeManager
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity

/**
 * Runnable that runs one of several deferred tasks, selected by [taskType],
 * on the objects it was created with.
 */
class MultiTaskRunnable(
    val taskType: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) : Runnable {

    override fun run() {
        // Each branch casts primary, secondary and tertiary to the types it expects, so a mismatch
        // with taskType throws ClassCastException here. Any value other than 0 to 5 runs the else
        // branch.
        when (taskType) {
            0 -> {
                primary as ThrowingHolder
                // This task always fails.
                throw NullPointerException()
            }

            1 -> {
                val audioTrackPositionTracker = primary as com.fentavio.storyly.exoplayer2.core.audio.yUlEn2vg80.yUlEn2vg80_2
                val data = secondary as com.fentavio.storyly.exoplayer2.common.DAXN0HBf7c
                val handler = tertiary as PlaybackCallback
                val listener = audioTrackPositionTracker.vZAIUmffYj
                listener.vZAIUmffYj()
                listener.iHpaCElOfe(data, handler)
            }

            2 -> {
                val loginHandler = primary as NativeAppLoginMethodHandler
                val request = secondary as LoginClient.Request
                val extras = tertiary as Bundle
                try {
                    loginHandler.REBH49npUj(extras, request)
                    loginHandler.gCVa3kcuVT(extras, request)
                } catch (e: FacebookServiceException) {
                    val requestError = e.rFzCvy14g3
                    loginHandler.YbxzrqQE3y(
                        request,
                        requestError.SGt9mF7ePk,
                        requestError.yUlEn2vg80(),
                        requestError.rFzCvy14g3.toString()
                    )
                } catch (e: FacebookException) {
                    loginHandler.YbxzrqQE3y(request, null, e.message, null)
                }
            }

            3 -> {
                val event = primary as com.google.android.exoplayer2.drm.vZAIUmffYj.yUlEn2vg80
                val listener = secondary as com.google.android.exoplayer2.drm.vZAIUmffYj
                val e = tertiary as Exception
                listener.RWCR8ajbLh(event.yUlEn2vg80, event.vZAIUmffYj, e)
            }

            4 -> {
                GaugeManager.F8qdfC7KDZ(primary as GaugeManager, secondary as String, tertiary as SessionCallback)
            }

            5 -> {
                val view = primary as View
                val session = secondary as String
                val holder = tertiary as HotelListActivity
                // The view's selected state and mSelectedAddOnFilters are flipped together, so the
                // set keeps matching the views that show as selected.
                if (view.isSelected) {
                    view.isSelected = false
                    holder.getViewModel().nearByLandmarks
                        .mSelectedAddOnFilters
                        .remove(session)
                } else {
                    view.isSelected = true
                    holder.getViewModel().nearByLandmarks
                        .mSelectedAddOnFilters
                        .add(session)
                }
                // The count is updated before onFilterApplied so the new filter state is already
                // counted when it is applied.
                holder.getViewModel().nearByLandmarks.updateFilterCount()
                holder.onFilterApplied(true, false, holder.getViewModel().nearByLandmarks)
            }

            else -> {
                val noShowText = primary as ValueHolder
                val bookingDetail = secondary as BookingDetailModel?
                val handler = tertiary as AlreadyCheckinNudgeActivity

                // Each "###" placeholder is filled from the booking: hotel name, check-in date, booking id.
                val hotelName = bookingDetail?.mBooking?.mHotelName
                noShowText.value = if (hotelName != null) {
                    TextUtil.replace(noShowText.value as String, "###", hotelName, false)
                } else {
                    null
                }

                // A missing booking or hotel name becomes the literal text "null" through
                // toString().
                handler.hotelName = (bookingDetail?.mBooking?.mHotelName).toString()

                val checkInDate = bookingDetail?.mBooking?.mCheckInDate
                val withCheckInDate = if (checkInDate != null) {
                    // This replace works on the text already holding the hotel name, so the first
                    // remaining "###" becomes the check-in date.
                    TextUtil.replace(noShowText.value as String, "###", checkInDate, false)
                } else {
                    null
                }
                noShowText.value = withCheckInDate

                val bookingId = bookingDetail?.mBooking?.mBookingId
                val message = if (bookingId != null) {
                    // The booking id fills the placeholder left after the hotel name and check-in
                    // date.
                    TextUtil.replace(withCheckInDate as String, "###", bookingId, false)
                } else {
                    null
                }
                noShowText.value = message

                handler.binding.noShowMessage.text = message
            }
        }
    }

    /**
     * Arguments are reordered so the session goes into secondary and the activity into tertiary,
     * as task 5 expects.
     */
    constructor(view: View, holder: HotelListActivity, session: String) : this(5, view, session, holder)
}
