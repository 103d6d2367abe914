package unnamed

import it.sephiroth.android.library.tooltip.Tooltip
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
 * Shared click listener; [actionType] selects which handler runs for [target].
 */
class ClickDispatcher12(
    val target: Any,
    val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            6 -> {
                val instance = target
                as ZoomedImageBottomDialogFragment
                instance.dismiss()
            }

            7 -> {
                val instance = target as BrandLandingActivity
                BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType = null
                BelmeLioApp.lastBrandSlug = "homepage"
                val intent =
                    Intent(instance, SearchCityActivity::class.java)
                intent.putExtra("from_search_box", true)
                intent.putExtra("extra_from_home_search_widget", true)
                intent.putExtra(
                    "listing_brand_type",
                    instance.viewModel.brandType
                )
                instance.startActivityForResult(intent, 110)
                instance.lifecycleScope.launch(block = BrandSearchOpenedJob(
                        instance,
                        null
                    ))
            }

            8 -> {
                RFBStatusActivity.onStatusClick(
                    target as RFBStatusActivity
                )
            }

            9 -> {
                val instance = target as BookingRefundStatusActivity
                val tag = v!!.getTag()
                if (tag != null) {
                    if (tag == "lbl_select_refund_mode") {
                        val bookingCancellationResponseData =
                            instance.cancellationData
                        val intent =
                            Intent(
                                instance,
                                RefundModeActivity::class.java
                            )
                        intent.putExtra(
                            "cancelled_booking_refund_data",
                            bookingCancellationResponseData
                        )
                        intent.putExtra(
                            "extra_country",
                            instance.intent.getStringExtra("extra_country")
                        )
                        intent.putExtra(
                            "booking_salt",
                            instance.bookingSalt
                        )
                        instance.startActivityForResult(intent, 555)
                    } else {
                        if (v.getTag() != "lbl_add_bank_info") {
                            return
                        }
                        val intent2 =
                            Intent(
                                instance,
                                BookingRefundDetailActivity::class.java
                            )
                        intent2.putExtra(
                            "booking_salt",
                            instance.bookingSalt
                        )
                        intent2.putExtra(
                            "extra_country",
                            instance.intent.getStringExtra("extra_country")
                        )
                        instance.startActivityForResult(intent2, 555)
                    }
                }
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
                                val builder = Tooltip.Builder()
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
                                Tooltip.TooltipView(instance, builder).show()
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

            11 -> {
                val instance = target as BookingsDetailActivity
                if (VolleyNetworkManager.isNetworkConnected(instance)) {
                    val selectedAddOns = ArrayList<BookingAddOn>()
                    instance.addOnList?.forEach({
                        if (it.isChecked || it.foodQuantity > 0) {
                            if (it.category.equals(
                                    "food",
                                    ignoreCase = true
                                ) && instance.booking != null && AddOnAnalytics.hasCatalogue(
                                    it
                                )
                            ) {
                                var menuIndex = 0
                                while (menuIndex < it.menu_list!!.size) {
                                    val menu = it.menu_list!!.get(menuIndex)
                                    if (menu.purchase_quantity > 0) {
                                        selectedAddOns.add(
                                            BookingAddOn(
                                                "" + menu.purchase_quantity,
                                                "" + it.site_add_on_id,
                                                menu.catalogue_code,
                                                menu.date,
                                                null,
                                                null,
                                                null,
                                                it.custom,
                                                it.customAmount
                                            )
                                        )
                                    }
                                    menuIndex += 1
                                }
                            } else {
                                selectedAddOns.add(
                                    BookingAddOn(
                                        "" + it.foodQuantity,
                                        "" + it.site_add_on_id,
                                        0,
                                        "",
                                        null,
                                        null,
                                        null,
                                        it.custom,
                                        it.customAmount
                                    )
                                )
                            }
                        }
                    })
                    if (selectedAddOns.size > 0) {
                        val bookingAddOns =
                            selectedAddOns
                        val booking: BookingDetailModel.Booking? =
                            instance.booking
                        val hasAccommodationType = booking != null && booking.accommodation_type != null
                        instance.showWaitDialog(false)
                        val purchaseAddOnsPayload =
                            PurchaseAddOnsPayload(
                                ArrayList(),
                                false,
                                bookingAddOns,
                                instance.preferences.currencyUpper,
                                booking!!.mBookingSalt,
                                "",
                                null,
                                false,
                                hasAccommodationType,
                                false,
                                null,
                                null
                            )
                        val dataModel = DataModelResponse()
                        val gson = GsonBuilder().create()
                        try {
                            dataModel.data = AppUtil.encryptAndEncode(gson.toJson(
                                    purchaseAddOnsPayload
                                ), instance.preferences.getTmpData())
                        } catch (e: Exception) {
                            if (instance.preferences != null && instance.preferences!!.isCrashlyticsEnabled()) {
                                ErrorLogger2.logException(e, AppUtil.classTag(instance))
                            }
                        }
                        ApiClient2.apiInstanceApiCo
                            .purchaseAddOns(dataModel)
                            .enqueue(
                                BookingDetailsCallback(
                                    instance,
                                    gson
                                )
                            )
                        if (instance.source != null) {
                            AddOnAnalytics.trackAddOnCheckout(
                                instance.addOnList,
                                "whatsappbusiness",
                                instance.preferences,
                                booking!!.mBookingId ?: "null"
                            )
                        } else {
                            AddOnAnalytics.trackAddOnCheckout(
                                instance.addOnList,
                                "booking detail",
                                instance.preferences,
                                booking!!.mBookingId ?: "null"
                            )
                        }
                        instance.source = null
                        return
                    }
                    return
                }
                Toast.makeText(
                    instance,
                    instance.dbHelper.getLabel("ad_no_network"),
                    Toast.LENGTH_SHORT
                ).show()
            }

            12 -> {
                val instance = target as VoucherCodeActivity
                val bookingSalt = instance.rewardToken
                if (bookingSalt != null && bookingSalt.length > 0) {
                    instance.showWaitDialog(false)
                    instance.viewModel?.buildClaimQuery(
                        instance.rewardToken
                    )
                    instance.viewModel?.claimReward(instance, instance)
                    val hashMap = HashMap<String, String>()
                    hashMap.put("type", "freeNight")
                    hashMap.put("source", "free_night_screen")
                    AnalyticsUtils3.trackCleverTapEvent(
                        "referral_reward_claimed",
                        hashMap
                    )
                    return
                }
                Toast.makeText(
                    instance,
                    "Booking salt empty",
                    Toast.LENGTH_SHORT
                ).show()
            }

            13 -> {
                (target as CarloAnswerActivity).onBackPressed()
            }

            14 -> {
                val instance = target as HotelListActivity
                if (!instance.isFilterSheetShowing) {
                    val hotelListBinding: ActivityHotelListNewBinding =
                        instance.hotelListBinding
                    if (hotelListBinding.swipeRefresh.isRefreshing) {
                        return
                    }
                    instance.toggleMapListView()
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

            15 -> {
                (target as MultiFactorAuthenticationActivity).onBackPressed()
            }

            16 -> {
                val instance = target as NewHotelListActivity
                run {
                    val hotelListBinding2: NewHotelListBinding =
                        instance.hotelListBinding
                    if (instance.isLoading) {
                        return
                    }
                    instance.toggleListMapView()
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

            17 -> {
                val instance = target as BookingVoucherDetailActivity
                instance.directionsText.setTextHtml(
                    instance.byRoadInfo
                )
                instance.selectTransportTab(v!!)
            }

            18 -> {
                val instance = target as AddOnsAdapter.AddOnsViewHolder
                val tvItemCount = instance.binding.locationText
                var parseInt = tvItemCount.text.toString().toInt()
                if (parseInt < instance.addOn.available_quantity) {
                    parseInt++
                    tvItemCount.text = "" + parseInt
                    instance.addOn.foodQuantity = parseInt
                    instance.addOn.default_count = parseInt
                    instance.addOn.pre_selected = true
                    instance.addOn.is_rejected_from_pah = false
                    instance.onQuantityChanged(
                        true,
                        instance.addOn.price,
                        instance.addOn.is_breakfast_type,
                        false
                    )
                    if (instance.addOn.is_breakfast_type && instance.addOn.is_user_selected_count) {
                        val breakFastCost =
                            instance.binding.dateText
                        breakFastCost.setText(
                            breakFastCost.getContext()
                                .getString(
                                    R.string.blank,
                                    *arrayOf<Any>(
                                        AppUtils.urlDecode(
                                            instance.addOn.currency
                                        ),
                                        AppUtils.formatCurrencyForUser(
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
                    instance.binding.leftButton.setBackgroundResource(
                        R.drawable.shape_rect_blue_add_ons
                    )
                }
                if (parseInt == instance.addOn.available_quantity) {
                    instance.binding.rightButton.setBackgroundResource(
                        R.drawable.shape_rect_gray_add_ons
                    )
                }
            }

            19 -> {
                val instance = target as CancellationBottomSheetDialog
                val callback = CancellationBottomSheetDialog.pendingCallback
                if (callback != null) {
                    callback.onResult(
                        1, instance.binding.otherReasonsEt.text.toString().trim()
                    )
                }
                instance.dismiss()
            }

            20 -> {
                val instance = target as FacilitiesBottomSheetDialog
                if (!(instance.activity == null || !instance.isAdded)) {
                    if (!(instance.isDetached || instance.isRemoving)) {
                        instance.dismiss()
                    }
                }
            }

            21 -> {
                val instance = target
                as HelpPaymentStatusDialog
                val hashMap = HashMap<String, String?>()
                hashMap.put("source", "Help Activity")
                val upcomingBooking = instance.booking
                hashMap.put(
                    "Hotel name",
                    upcomingBooking?.hotel_name ?: ""
                )
                val upcomingBooking2 = instance.booking
                hashMap.put(
                    "Check out date",
                    upcomingBooking2?.check_out_date ?: ""
                )
                val upcomingBooking3 = instance.booking
                hashMap.put(
                    "Check in date",
                    upcomingBooking3?.check_in_date ?: ""
                )
                val upcomingBooking4 = instance.booking
                hashMap.put(
                    "Booking ID",
                    upcomingBooking4?.booking_id ?: ""
                )
                hashMap.put("type", "chat")
                AnalyticsUtils3.trackCleverTapEvent(
                    "bookingmodification_help_clicked",
                    hashMap
                )
                HaptikSDK.loadGuestConversation(
                    instance
                )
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
                instance.saveSearchAndExit()
                instance.dismiss()
            }

            25 -> {
                val instance = target
                as UpgradeBookingDialog
                instance.dismiss()
            }

            26 -> {
                val instance = target
                as WhatsNewBrandBottomSheet
                instance.isClosed = true
                val eventParams =
                    hashMapOf("source" to "homepage")
                eventParams.put(
                    "brand_name",
                    instance.title ?: ""
                )
                eventParams.put(
                    "purpose",
                    "close"
                )
                AnalyticsUtils3.trackCleverTapEvent(
                    "brand_card_tapped",
                    eventParams
                )
                instance.dismiss()
            }

            27 -> {
                val instance = target
                as KkIncompleteBookingWidgetFragment
                val binding =
                    instance.binding
                if (binding != null) {
                    binding.rootView.setAlpha(0f)
                }
                val binding2 =
                    instance.binding
                if (binding2 != null) {
                    binding2.rootView.setVisibility(
                        View.GONE
                    )
                }
                if (instance.useSecondBooking) {
                    val preferences =
                        instance.preferences
                    val incompleteBookings: LinkedList<IncompleteBookingModel?>? =
                        preferences.getKoolkostIncompleteBookings()
                    val sharedPreferences =
                        preferences.prefs
                    if (incompleteBookings != null) {
                        if (incompleteBookings.size == 1) {
                            sharedPreferences.edit().putString(
                                "koolkost_incomplete_booking",
                                ""
                            ).commit()
                        } else {
                            incompleteBookings.removeAt(
                                1
                            )
                            sharedPreferences.edit().putString(
                                "koolkost_incomplete_booking",
                                Gson().toJson(
                                    incompleteBookings
                                )
                            ).commit()
                        }
                    } else {
                        sharedPreferences.edit().putString(
                            "koolkost_incomplete_booking",
                            ""
                        ).commit()
                    }
                } else {
                    instance.preferences.saveIncompleteBooking(
                        null
                    )
                }
                val countDownTimer =
                    instance.countDownTimer
                countDownTimer?.cancel()
                instance.countDownTimer = null
                BelmeLioApp.isTrackingEnabled = false
                AnalyticsUtils3.sendGaCategoryLabelAction(
                    "Purpose",
                    "crossed",
                    "Homepage_completebooking_clicked"
                )
            }

            28 -> {
                val instance = target
                as LongStayHomeFragment
                instance.hideBanner()
            }

            else -> {
                val instance = target as MainFragment
                if (v != null) {
                    v.setClickable(false)
                    v.postDelayed(
                        ViewStateRunnable(
                            1,
                            v
                        ), 500
                    )
                }
                val activity =
                    instance.getActivity()
                if (activity != null) {
                    activity.startActivity(
                        Intent(
                            activity,
                            LoyaltyPointsActivity::class.java
                        )
                    )
                }
                val hashMap =
                    HashMap<String, String?>()
                hashMap.put("source", "homepage_top")
                hashMap.put("multibrand_abtest", "B")
                AnalyticsUtils3.trackCleverTapEvent(
                    "loyalty points page",
                    hashMap
                )
            }
        }
    }
}
