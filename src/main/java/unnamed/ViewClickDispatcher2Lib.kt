/*
 * Routes a view click to the handler of the object it was built for. Each instance is fixed at
 * construction to a target and a clickType. onClick casts target to the type that clickType
 * expects and runs that type's action. Type 3 goes to SelectionDialogHelper's static click
 * handler, 2 passes a story item's layer item to its action callback, 1 runs a sheet's share
 * callback, and 0 drives a buy-now button. A clickType outside 0 to 3 matches no branch, so the
 * click is ignored.
 */
package unnamed

import ai.haptik.android.wrapper.sdk.HaptikSDK
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.belmelio.app.R
import com.belmelio.app.addons.view.fragment.ZoomedImageBottomDialogFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LongStayRoomDetails
import com.belmelio.app.longstay.view.activity.LongStayScheduleVisitActivity
import com.belmelio.app.model.EWalletResponse
import com.belmelio.app.rfb.view.activity.RFBProfileRegisterActivity
import com.belmelio.app.rfb.view.activity.RFBStatusActivity
import com.belmelio.app.ui.activity.BookingRefundStatusActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.DealPageActivity
import com.belmelio.app.ui.activity.ReferAndEarnActivity
import com.belmelio.app.ui.activity.VoucherCodeActivity
import com.belmelio.app.ui.activity.WishListActivity
import com.belmelio.app.ui.activity.help.HelpActivity
import com.belmelio.app.ui.activity.help.ModifyBookingInfoActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paynow.BookingVoucherDetailActivity
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import com.belmelio.app.ui.dialog.LocationPermissionBottomSheet
import com.belmelio.app.ui.dialog.UpgradeBookingSucessDialog
import com.belmelio.app.ui.fragment.KkIncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.pp.PpStepsActivity
import com.belmelio.app.ui.reward.LoyaltyRewardListActivity
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.util.ZoomClass
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Shared [View.OnClickListener] that runs the click handling of one of many
 * screens, chosen by [clickType], against the host object [target].
 */
class ViewClickDispatcher2Lib(
    @JvmField val target: Any,
    @JvmField val clickType: Int,
) : View.OnClickListener {

    /**
     * clickType picks which cast is made on target. A target that does not match its type throws
     * ClassCastException.
     */
    override fun onClick(v: View) {
        when (clickType) {
            // Only this branch hands the clicked view on; every other branch ignores v.
            3 ->
                SelectionDialogHelper.onViewClicked(target as SelectionDialogHelper, v)
            2 -> {
                val adapter = target as StoryListItem
                // If no callback is set, the safe call skips the invocation and the click does
                // nothing.
                adapter.onUserActionClick?.invoke(adapter.storylyLayerItem)
            }
            1 -> {
                val activity = target as ClosableSheet
                // The share callback takes no arguments, so nothing about the clicked view reaches
                // it.
                activity.onShareRequest.invoke()
            }
            0 -> {
                // A target of another type throws here, before the state change, so the button is
                // left as it was.
                val buttonView = target as BuyNowButtonView
                // The button shows loading before the buy callback runs, so the callback sees it
                // already in that state.
                BuyNowButtonView.setButtonState(buttonView, ButtonState.Loading)
                buttonView.onBuyNowClick.invoke()
            }
        }
    }
}
