package unnamed

import ai.haptik.android.wrapper.sdk.HaptikSDK
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.textfield.TextInputLayout
import com.belmelio.app.R
import com.belmelio.app.carlo.view.activity.CarloViewActivity
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.PromoCodeActivity
import com.belmelio.app.ui.activity.RefundModeActivity
import com.belmelio.app.ui.activity.appinboxct.AppInbox
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.dialog.AddonInfoWebViewBottomDialog
import com.belmelio.app.ui.dialog.DialogBankSearch
import com.belmelio.app.ui.dialog.HelpBookingStatusDialog
import com.belmelio.app.ui.dialog.MeetingPointBottomSheetDialog
import com.belmelio.app.ui.dialog.ProfileUpdateSuccessDialog
import com.belmelio.app.ui.dialog.SelectPaymentMethodPopupDialog
import com.belmelio.app.ui.dialog.TermsConditionBottomSheetDialog
import com.belmelio.app.ui.filter.NewSortFilterFragment
import com.belmelio.app.ui.fragment.AllReferralRewardsFragment
import com.belmelio.app.ui.fragment.BottomPopUpFilterFragment
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.dialog.ModifyBookingPriceDialog
import com.belmelio.app.ui.fragment.dialog.BelmelioFeedbackDialog
import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog
import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.belmelio.app.util.CrashlyticsCustomException
import java.io.Serializable
import org.json.JSONObject

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
// Cases of ClickDispatcher5 that nothing in the tree constructs (ids 0, 1, 2, 10, 15, 21:
// share sheet, storyly promo, hotel list row, price formatter, ...), moved verbatim;
// left out, not compiled. The built ids (4-8, 12, 14, 17, 24, 25, 27-29) stay in ClickDispatcher5.

class ClickDispatcher5Unreached(@JvmField val target: Any, @JvmField val clickId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (clickId) {
            15 -> {
                // HotelListAdapter row
                val adapter = target as HotelListAdapter
                adapter.builder.listener?.onItemClick()
            }
            10 -> {
                // BookingSummaryActivity red-club info
                val activity = target as BookingSummaryActivity
                // The icon is disabled for 500 ms so rapid taps cannot open several sheets. It is
                // re-enabled on the main looper whether or not a sheet was shown.
                activity.redClubInfoIcon.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({ activity.redClubInfoIcon.isEnabled = true }, 500)
                if (PriceFormatter.canShowRedClubOffer(activity)) {
                    val buyRedClubFragment = LoyaltyBuyRedClubBottomSheetDialog.newInstance("diamond", null, "Bookings Summary Screen")
                    buyRedClubFragment.show(activity.supportFragmentManager, AppUtil.classTag(LoyaltyBuyRedClubBottomSheetDialog::class.java))
                }
            }
            0 -> {
                // ShareLinkBottomSheet — "share via link" tap
                val sheet = target as ShareLinkBottomSheet
                sheet.onSubptionClicked?.invoke(ShareTarget.ShareLinkVia)
                sheet.dismiss()
            }
            1 -> {
                // StorylyPromoView tap-to-copy
                val storylyPromoView = target as StorylyPromoView
                (storylyPromoView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("promoCode", storylyPromoView.storylyLayer.promoCode))
                storylyPromoView.onCodeCopied()
                val uR = storylyPromoView.onUserReaction
                val pa = storylyPromoView.storylyLayerItem
                val layerItem = storylyPromoView.storylyLayerItem
                uR.invoke(CartEventType.PromoCodeCopied, pa, layerItem.layerContent.getReactionData(layerItem, Integer.MIN_VALUE), null, null)
            }
            2 -> {
                // StorylyItemHandler click
                StorylyItemHandler.handleViewClick(target as StorylyItemHandler)
            }
            21 -> {
                // ProfileUpdateSuccessDialog dismiss
                val dialog = target as ProfileUpdateSuccessDialog
                // The listener is a static on the dialog class and is notified before the dismiss
                // check, even if the dialog is no longer attached.
                ProfileUpdateSuccessDialog.listener?.onDoneClicked()
                // dismiss() runs only while the dialog is attached to an activity and not being
                // detached or removed.
                if (dialog.activity != null && dialog.isAdded && !dialog.isDetached && !dialog.isRemoving) {
                    dialog.dismiss()
                }
            }
        }
    }
}
