package unnamed

import it.sephiroth.android.library.tooltip.Tooltip as TooltipPopup
import ai.haptik.android.wrapper.sdk.HaptikSDK
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belmelio.app.R
import com.belmelio.app.addons.model.BookingAddOn
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.addons.model.PurchaseAddOnsPayload
import com.belmelio.app.addons.view.fragment.ZoomedImageBottomDialogFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.rfb.view.activity.RFBStatusActivity
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.ui.activity.BookingRefundStatusActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.RefundModeActivity
import com.belmelio.app.ui.activity.VoucherCodeActivity
import com.belmelio.app.ui.activity.help.CarloAnswerActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.login.MultiFactorAuthenticationActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paynow.BookingVoucherDetailActivity
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.dialog.FacilitiesBottomSheetDialog
import com.belmelio.app.ui.dialog.HelpPaymentStatusDialog
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import com.belmelio.app.ui.dialog.UpgradeBookingDialog
import com.belmelio.app.ui.dialog.WhatsNewBrandBottomSheet
import com.belmelio.app.ui.fragment.KkIncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.LongStayHomeFragment
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.loyalty.LoyaltyPointsActivity
import com.belmelio.app.ui.search.SearchCityActivity
import java.util.HashMap
import java.util.LinkedList
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * ClickDispatcher12's cases whose targets are not in the tree yet (SelectionDialogHelper, CardHolder,
 * AddOnViewHolder, SelectionDialog, ConfirmDialog) or that read members their screens do not have
 * (RFBStatusActivity.onStatusClick, BookingSummaryActivity's KeyboardHiddenRunnable, NewHotelListActivity's
 * isMapShown/showMapView, CancellationBottomSheetDialog.callback, SearchQueryBottomSheetDialog.closeSheet).
 * No screen builds ClickDispatcher12 with these kinds; they are kept here verbatim, left out, until
 * their screens are written.
 */
class ClickDispatcher12Unreached(
    val target: Any,
    val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            4 -> {
                val instance = target as SelectionDialogHelper
                SelectionDialogHelper.handleClick(instance, v)
            }

            5 -> {
                val instance = target as CardHolder
                val tmp = instance.inputField
                if (tmp == null) {
                    return
                }
                tmp.text?.clear()
                instance.onInputCleared()
            }

            8 -> {
                RFBStatusActivity.onStatusClick(
                    target as RFBStatusActivity
                )
            }

            10 -> {
                val instance = target as BookingSummaryActivity
                val ivSimilarReview = instance.infoIcon
                if (ivSimilarReview != null) {
                    if (instance.isKeyboardVisible) {
                        instance.hideKeyboard(ivSimilarReview)
                        ivSimilarReview.post(
                            KeyboardHiddenRunnable(
                                instance,
                                ivSimilarReview
                            )
                        )
                    }
                    val tag = ivSimilarReview.getTag()
                    if (tag is String) {
                        try {
                            if (UiUtils.isActivityAlive(instance)
                            ) {
                                val builder = TooltipPopup.Builder()
                                builder.anchor(ivSimilarReview)
                                builder.checkNotBuilt()
                                builder.closePolicy = 6
                                builder.duration = 5000L
                                builder.checkNotBuilt()
                                builder.text = tag
                                builder.checkNotBuilt()
                                builder.maxWidth = 550
                                builder.withArrow(true)
                                builder.withOverlay(true)
                                builder.build()
                                TooltipPopup.TooltipView(instance, builder).show()
                            }
                        } catch (e: Exception) {
                            if (instance.preferences != null && instance.preferences!!.isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                ErrorLogger2.logError(AppUtil.classTag(instance), "exception", e)
                            }
                        }
                    }
                }
            }

            16 -> {
                val instance = target as NewHotelListActivity
                if (!instance.isMapShown) {
                    val hotelListBinding2: NewHotelListBinding =
                        instance.hotelListBinding
                    if (hotelListBinding2.listContainer.isLoading) {
                        return
                    }
                    instance.showMapView()
                    if (BookingSessionHolder.getInstance()
                            .bookingSessionModel.mSearchType != 0
                    ) {
                        AnalyticsUtils3.sendGaCategoryAction(
                            "Hotel Search Screen",
                            "Click on map / location icon to see properties in the map view on hotel search screen"
                        )
                        return
                    }
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Hotel Search Screen",
                        "Click on map / location icon to see properties in the map view on around you screen"
                    )
                }
            }

            18 -> {
                val instance = target as AddOnViewHolder
                val tvItemCount = instance.countView
                var parseInt = tvItemCount.text.toString().toInt()
                if (parseInt < instance.addOn.available_quantity) {
                    parseInt++
                    tvItemCount.text = "" + parseInt
                    instance.addOn.foodQuantity = parseInt
                    instance.addOn.default_count = parseInt
                    instance.addOn.pre_selected = true
                    instance.addOn.set_rejected_from_pah(false)
                    instance.onQuantityChanged(
                        true,
                        instance.addOn.price,
                        instance.addOn.is_breakfast_type(),
                        false
                    )
                    if (instance.addOn.is_breakfast_type() && instance.addOn.is_user_selected_count()) {
                        val breakFastCost =
                            instance.breakfastCostView
                        breakFastCost.setText(
                            breakFastCost.getContext()
                                .getString(
                                    R.string.blank,
                                    *arrayOf<Any>(
                                        CurrencyUtils.getCurrencySymbol(
                                            instance.addOn.currency
                                        ),
                                        CurrencyUtils.formatAmount(
                                            breakFastCost.getContext(),
                                            instance.addOn.price * parseInt
                                        )
                                    )
                                )
                        )
                        instance.updateBreakfastCount(parseInt)
                    }
                }
                if (parseInt > 0) {
                    instance.decrementButton.setBackgroundResource(
                        R.drawable.shape_rect_blue_add_ons
                    )
                }
                if (parseInt == instance.addOn.available_quantity) {
                    instance.incrementButton.setBackgroundResource(
                        R.drawable.shape_rect_gray_add_ons
                    )
                }
            }

            19 -> {
                val instance = target as CancellationBottomSheetDialog
                val callback = CancellationBottomSheetDialog.callback
                if (callback != null) {
                    callback.onCancellationConfirmed(
                        instance.cancellationReason ?: ""
                    )
                }
                instance.dismiss()
            }

            22 -> {
                val instance = target as SelectionDialog
                instance.listener.onItemSelected(instance.selectedItem)
                if (!(instance.hostActivity == null || instance.hostActivity!!.isFinishing)) {
                    instance.dismiss()
                }
            }

            23 -> {
                val instance = target
                as ConfirmDialog
                instance.callback.onConfirm()
                instance.dismiss()
            }

            24 -> {
                val instance = target
                as SearchQueryBottomSheetDialog
                instance.closeSheet(false)
            }

        }
    }
}
