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

// Cases of ClickDispatcher6 that nothing in the tree constructs (kinds 0-3, 9, 13), moved
// verbatim; left out, not compiled. The built kinds (5-7, 11, 12, 14-17, 21, 23-26, 29) stay in
// ClickDispatcher6 (26, the deal-of-the-day row, is SalePropertyDataListFragment's item tap; 16, the
// arrival sheet's previous page, is AddArrivalPlanAdapter's start arrow; 17 the brand sheet's "got it").

class ClickDispatcher6Unreached(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val bs = target as ShareBottomSheet
                // The callback runs before dismiss(); with no callback the sheet just closes.
                bs.callback?.invoke(ShareTarget.ShareScreenshotVia)
                bs.dismiss()
            }
            1 -> {
                val sheet = target as ClosableSheet
                sheet.onClosed()
            }
            2 -> {
                val panel = target as RetryPanel
                // Loading is cleared before the reaction is reported.
                panel.setLoading(loading = false)
                panel.onUserReaction.onReaction(AnalyticsEvent.CommentInputFocusClear, panel.storylyLayerItem, null, null, null)
            }
            3 -> {
                val dialog = target as DeviceAuthDialog
                dialog.g7Wj0fjSG4()
            }
            9 -> {
                val activity = target as BookingRefundDetailActivity
                val sendObject = JSONObject()
                sendObject.put("booking_id", activity.bookingSalt)
                sendObject.put("detail1", (activity.findCachedViewById(ViewIds2.etFullName) as EditText).text.toString())
                sendObject.put("detail2", (activity.findCachedViewById(ViewIds2.tvBankName) as TextView).text.toString())
                // detail3 and detail4 are left out of the payload when empty, while the analytics
                // map below always records them, empty or not.
                if ((activity.findCachedViewById(ViewIds2.etBranchName) as EditText).text.isNotEmpty()) {
                    sendObject.put("detail3", (activity.findCachedViewById(ViewIds2.etBranchName) as EditText).text.toString())
                }
                if ((activity.findCachedViewById(ViewIds2.etBranchCode) as EditText).text.isNotEmpty()) {
                    sendObject.put("detail4", (activity.findCachedViewById(ViewIds2.etBranchCode) as EditText).text.toString())
                }
                val bankAccount = (activity.findCachedViewById(ViewIds2.etBankAccount) as EditText).text.toString()
                // The account number is sent Base64-encoded; an empty value is sent if encoding fails
                val encodedAccount = try {
                    // Base64.DEFAULT wraps long output and ends it with a newline, so the sent
                    // value carries that trailing line break.
                    Base64.encodeToString(bankAccount.toByteArray(charset("UTF-8")), Base64.DEFAULT)
                } catch (e: Throwable) {
                    Base64.encodeToString(ByteArray(0), Base64.DEFAULT)
                }
                sendObject.put("detail5", encodedAccount)
                // The checkbox state is sent as the string "true" or "false".
                sendObject.put("detail7", (activity.findCachedViewById(ViewIds2.cbSaveForFuture) as CheckBox).isChecked.toString())
                val finalMap = HashMap<String, String>()
                // When tmpData is null or empty, finalMap stays empty and the request below is
                // still launched with no "data" entry.
                activity.mPref.getTmpData()?.let { tmpData ->
                    if (tmpData.isNotEmpty()) {
                        finalMap["data"] = AppUtil.encryptAndEncode(sendObject.toString(), tmpData)
                    }
                }
                // RefundBankDetailsObserver is tied to the activity's lifecycle and receives the
                // same finalMap that was submitted.
                AppUtilities.launchWithResult(SubmitBankAccountDetailsAction(finalMap))
                    .observe(activity, RefundBankDetailsObserver(activity, finalMap))
                val eventMap = HashMap<String, String>()
                eventMap["country"] = activity.country ?: ""
                eventMap["booking_salt"] = activity.bookingSalt
                eventMap["account_holder_name"] = (activity.findCachedViewById(ViewIds2.etFullName) as EditText).text.toString()
                eventMap["BANK_NAME"] = (activity.findCachedViewById(ViewIds2.tvBankName) as TextView).text.toString()
                eventMap["branch_name"] = (activity.findCachedViewById(ViewIds2.etBranchName) as EditText).text.toString()
                eventMap["branch_code"] = (activity.findCachedViewById(ViewIds2.etBranchCode) as EditText).text.toString()
                eventMap["save_bank_details"] = (activity.findCachedViewById(ViewIds2.cbSaveForFuture) as CheckBox).isChecked.toString()
                eventMap["bank_details_validated"] = activity.bankVerified
                AnalyticsUtils3.trackCleverTapEvent("InitiateRefund_clicked", eventMap)
            }
            13 -> {
                val holder = target as HotelListAdapter
                holder.builder.listener?.onBannerClicked()
            }
        }
    }
}
