/*
 * Dispatches a view click to one of three handlers chosen by clickId, casting target to the type
 * that handler needs. Id 0 reports ShareTarget.ShareLinkVia to a share-link sheet and closes it.
 * Id 1 copies a promo code to the clipboard and reports the copy as a user reaction. Id 2 hands
 * the click to StorylyItemHandler. The listener keeps no state beyond its two fields, and the
 * caller must pair each clickId with a target of the matching type: a mismatch throws
 * ClassCastException at click time, and any other id is ignored.
 */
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
// Library code that was merged into ClickDispatcher5 (ids 0-2: the stories SDK's share-link sheet,
// promo-code layer and item handler, com.fentavio.storyly internals that are not served; the stand-in
// in stubs/sdk/com/fentavio/storyly replaces what the app calls): kept aside here, not compiled. The
// app's cases (10, 15, 21 with the rest) stand in ClickDispatcher5.

class ClickDispatcher5Lib(@JvmField val target: Any, @JvmField val clickId: Int) : View.OnClickListener {

    /**
     * clickId is fixed at construction, so one instance always takes the same branch on every
     * click.
     */
    override fun onClick(v: View) {
        when (clickId) {
            0 -> {
                // ShareLinkBottomSheet — "share via link" tap
                val sheet = target as ShareLinkBottomSheet
                // With no onSubptionClicked callback the safe call skips it, yet the sheet is
                // still dismissed; the callback runs first, while the sheet is still showing.
                sheet.onSubptionClicked?.invoke(ShareTarget.ShareLinkVia)
                sheet.dismiss()
            }
            1 -> {
                // StorylyPromoView tap-to-copy
                val storylyPromoView = target as StorylyPromoView
                (storylyPromoView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("promoCode", storylyPromoView.storylyLayer.promoCode))
                // onCodeCopied runs only after setPrimaryClip returns, and the copied text is
                // storylyLayer.promoCode under the label promoCode.
                storylyPromoView.onCodeCopied()
                // pa and layerItem both hold storylyPromoView.storylyLayerItem, so the reaction is
                // reported with that item and with reaction data that the item's own layerContent
                // builds from it.
                val uR = storylyPromoView.onUserReaction
                val pa = storylyPromoView.storylyLayerItem
                val layerItem = storylyPromoView.storylyLayerItem
                // Integer.MIN_VALUE is passed through as given as the second argument to
                // getReactionData, and the last two reaction arguments are null.
                uR.invoke(CartEventType.PromoCodeCopied, pa, layerItem.layerContent.getReactionData(layerItem, Integer.MIN_VALUE), null, null)
            }
            // All of this case's work is in StorylyItemHandler.handleViewClick, and the clicked
            // view is not passed on.
            2 -> {
                // StorylyItemHandler click
                StorylyItemHandler.handleViewClick(target as StorylyItemHandler)
            }
        }
    }
}
