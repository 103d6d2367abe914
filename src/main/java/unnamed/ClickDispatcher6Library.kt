/*
 * Turns a click into one of four actions on target, chosen by kind, with target cast to the type
 * that kind needs. Kind 0 sends ShareTarget.ShareScreenshotVia to a share sheet and closes it,
 * kind 1 tells a closable sheet it was closed, kind 2 stops a retry panel's loading and reports a
 * CommentInputFocusClear reaction, and kind 3 calls g7Wj0fjSG4 on a DeviceAuthDialog. Both fields
 * are fixed at construction, so an instance always takes the same branch. A kind outside 0 to 3
 * does nothing, and a target of the wrong type throws ClassCastException when clicked.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.balysv.materialripple.MaterialRippleLayout
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.longstay.view.activity.OTAWelcomeActivity
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.longstay.view.fragment.MonthSelectionFragment
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.help.HelpCacellationPolicyActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.dialog.AddArrivalPlanBottomSheet
import com.belmelio.app.ui.dialog.HotelListBrandTypeBottomSheet
import com.belmelio.app.ui.dialog.TermsConditionBottomSheetDialog
import com.belmelio.app.ui.filter.NewSortFilterFragment
import com.belmelio.app.ui.fragment.ApartmentFragment
import com.belmelio.app.ui.fragment.BottomPopUpFilterFragment
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.fragment.RecentPropertiesFragment
import com.belmelio.app.ui.fragment.SalePropertyDataListFragment
import com.belmelio.app.ui.fragment.dialog.GenericHelpQuestionsDialog
import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.search.SearchCityActivity
import org.json.JSONObject

// Library code that was merged into ClickDispatcher6 (cases 0-2, the stories SDK's share sheet, closable
// sheet and reaction retry panel; case 3, Facebook's DeviceAuthDialog): the served libraries (or the
// stories SDK's stand-in) hold it, so it is kept aside here and not compiled. Nothing in the tree
// builds ClickDispatcher6 with these kinds.

class ClickDispatcher6Library(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * No branch reads the clicked view; only target and kind decide what happens.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A target of another type throws ClassCastException here, before the callback or
                // dismiss runs.
                val bs = target as ShareBottomSheet
                // The callback runs before dismiss(); with no callback the sheet just closes.
                bs.callback?.invoke(ShareTarget.ShareScreenshotVia)
                bs.dismiss()
            }
            1 -> {
                val sheet = target as ClosableSheet
                // Only onClosed is called here; unlike kind 0, this listener does not dismiss the
                // sheet itself.
                sheet.onClosed()
            }
            2 -> {
                val panel = target as RetryPanel
                // Loading is cleared before the reaction is reported.
                panel.setLoading(loading = false)
                // The reaction is sent through onUserReaction.onReaction and carries the panel's
                // storylyLayerItem plus three null arguments.
                panel.onUserReaction.onReaction(AnalyticsEvent.CommentInputFocusClear, panel.storylyLayerItem, null, null, null)
            }
            3 -> {
                val dialog = target as DeviceAuthDialog
                // The method is called with no arguments, and any result it returns is dropped.
                dialog.g7Wj0fjSG4()
            }
        }
    }
}
