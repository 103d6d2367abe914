/*
 * Routes a view's click to one of six handlers, chosen by the integer actionId fixed at
 * construction. Each case casts receiver to the type it expects and calls one or two of its
 * members. A receiver whose type doesn't match its actionId throws ClassCastException when the
 * click arrives, not when the listener is built. An actionId outside 0 to 5 matches no branch, so
 * the click does nothing.
 */
package unnamed

// Library code that was merged into ClickDispatcher (the stories SDK's sheets, share sheet, media
// view and view holders): the served libraries hold it, so it is kept aside here and not
// compiled.

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belmelio.app.R
import com.belmelio.app.addons.view.AddOnsTermAndConditionActivity
import com.belmelio.app.addons.view.fragment.MenuDialogFragment
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.AllQuestionAnswerActivity
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.longstay.view.activity.OTAWelcomeActivity
import com.belmelio.app.longstay.view.fragment.MonthSelectionFragment
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.CorporatePaymentActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.SurveySparrowWebViewActivity
import com.belmelio.app.ui.activity.hotel.HotelPhotoCarousalActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.login.MFAConfirmationActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.dialog.ApartmentFacilityBottomSheetDialog
import com.belmelio.app.ui.dialog.HotelListBrandTypeBottomSheet
import com.belmelio.app.ui.dialog.MultiFactorAuthenticationDialog
import com.belmelio.app.ui.dialog.RoomBreakfastDialog
import com.belmelio.app.ui.dialog.TermsConditionBottomSheetDialog
import com.belmelio.app.ui.filter.NewSortFilterFragment
import com.belmelio.app.ui.fragment.ApartmentFragment
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONObject

/** Routes a click to the handler selected by [actionId] for [receiver]. */
class ClickDispatcherLibrary(
    private val receiver: Any,
    private val actionId: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read. Only the two constructor values decide what happens, so
     * one instance always does the same thing whichever view it is attached to.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val fragment = receiver as BottomSheetHost
                // The dismiss reason is recorded before the sheet is hidden. If behavior is null,
                // the safe call skips the hide, but reason 1 is still stored.
                fragment.dismissReason = 1
                fragment.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            1 -> {
                val dialog = receiver as BottomSheetContent
                dialog.show(1)
            }
            2 -> {
                val fragment = receiver as ShareBottomSheet
                // Dismisses the share sheet directly, without changing any behavior state as case
                // 0 does.
                fragment.dismiss()
            }
            3 -> {
                val view = receiver as StoryMediaView
                view.onReport()
            }
            4 -> {
                val dialog = receiver as ClosableSheet
                dialog.onShareRequest()
            }
            5 -> {
                val viewHolder = receiver as ViewHolderHost
                // Interaction start is reported first, then the tap point, so the holder sees the
                // start before it handles the tap.
                viewHolder.onUserInteractionStarted()
                viewHolder.onUserTapPoint()
            }
        }
    }
}
