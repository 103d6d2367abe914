/*
 * Dispatches a click to one of eight handlers, chosen by the branch fixed at construction, and
 * casts target to the class that branch expects. Most branches close or hide a sheet, dialog or
 * media view, or pass a layer item to its action callback. Branch 0 lowers a cart item's quantity
 * through the sheet's update callback. Branch 7 hands the view to the interstitial fragment's own
 * static handler.
 */
package unnamed

// Library code that was merged into ClickDispatcher9 (the stories SDK's sheets, layers and media
// view, a cart sheet, a chart model, CleverTap's interstitial): the served libraries hold it, so it
// is kept aside here and not compiled.

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belmelio.app.R
import com.belmelio.app.addons.view.fragment.MenuDialogFragment
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LSRequestCallBackActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.activity.LongStayReviewBookingActivity
import com.belmelio.app.rfb.view.activity.RFBProfileRegisterActivity
import com.belmelio.app.ui.activity.BannerDescriptionActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.SpinAndWinActivity
import com.belmelio.app.ui.activity.VideoPlayerActivity
import com.belmelio.app.ui.activity.hotel.RoomDetailActivity
import com.belmelio.app.ui.activity.login.MultiFactorAuthenticationActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paynow.BookingVoucherDetailActivity
import com.belmelio.app.ui.dialog.CancellationBottomSheet
import com.belmelio.app.ui.dialog.DialogBankSearch
import com.belmelio.app.ui.dialog.HelpGenericPopupDialog
import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog
import com.belmelio.app.ui.dialog.RoomBreakfastDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AddOnAnalytics as AddOnTotals

// Shared click listener; branch selects which screen's click handling runs on target.
public class ClickDispatcher9Library(@JvmField val target: Any, @JvmField val branch: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A branch outside 0 to 7 does nothing.
        when (branch) {
            0 -> {
                val sheet = target as CartItemSheet
                // With no cart item the tap returns early. Otherwise the callback gets a copy with
                // quantity one lower, -1 as the change and a reload action for the sheet. For
                // example, a quantity of 3 is sent as 2.
                val it = (sheet.cartItem ?: return)
                CartItemSheet.updateQuantity(sheet, 2, false)
                sheet.onUpdateCart?.invoke(it.copy(quantity = it.quantity - 1), -1, OwnerReloadAction(sheet))
            }
            1 -> {
                val f = target as StorylySuccessSheet
                f.dismiss()
            }
            2 -> {
                ChartViewModel.refresh(target as ChartViewModel)
            }
            3 -> {
                val dlg = target as BottomSheetHost
                // expandedFlag is set to 1 before the sheet is hidden. A null behavior leaves the
                // sheet shown, though the flag is still set.
                dlg.expandedFlag = 1
                dlg.behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
            4 -> {
                val mediaView = target as StoryMediaView
                mediaView.hide()
            }
            5 -> {
                val header = target as ClosableSheet.Header
                // The header reaches its owning sheet's headerIconClicked callback and runs it.
                val callback = header.sheet.headerIconClicked
                callback.invoke()
            }
            6 -> {
                val layer = target as StoryLayerView2
                // The layer's own item is the argument passed to its action callback.
                layer.onUserActionClick.invoke(layer.storylyLayerItem)
            }
            7 -> {
                val dlg = target as CTInAppNativeInterstitialFragment
                // The static handler receives the fragment and the clicked view, which may be
                // null.
                CTInAppNativeInterstitialFragment.qBOLtIvkoD(dlg, v)
            }
        }
    }
}
