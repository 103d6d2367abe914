/*
 * Reacts to each room price Resource by updating the hotel detail screen. Error dismisses the
 * progress dialog and hands the error to an ErrorAction. Loading marks a pending load and calls
 * setPriceVisible(true). Success stores the model in hdSharedViewModel and dispatches UI and IO
 * actions in order. It also chooses a promo banner, fills the new-property offer and launches a
 * similar-hotels search. The offerPromoCode and offerPromoTitle fields are written before the
 * banner check, and the search later reads offerPromoCode, so that order must stay.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import com.belmelio.app.R
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import com.belmelio.app.bl.framework.vm.HlViewModel.Companion.launchHlIntent

class HotelDetailStateHandler(
    private val activity: HdActivity
) : (Resource<RoomPriceModel?>) -> Unit {

    // Formats the value without trailing zeroes, falling back to its plain string form
    private fun removeTrailingZeroes(value: Double): String {
        // With pattern "0" and up to 340 fraction digits, only the needed fraction digits print,
        // e.g. 10.0 gives "10" and 12.5 gives "12.5"; Locale.ENGLISH keeps '.' as the separator.
        return try {
            val format = DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
            format.maximumFractionDigits = 340
            format.format(value)
        } catch (e: Exception) {
            // On any formatting error this falls back to Double.toString, which keeps the trailing
            // zero, e.g. "10.0".
            value.toString()
        }
    }

    private fun HdActivity.configureNewPropertyOffer(
        model: RoomPriceModel
    ) {
        val stubNewProperty = findViewById<ViewStub>(R.id.vs_new_property)

        // A ViewStub leaves its parent once inflated, and inflating it again throws, so a null
        // parent means the offer view already exists.
        if (stubNewProperty == null || stubNewProperty.parent == null) return

        val newPropertyBinding = NewPropertyBinding.bind(stubNewProperty.inflate())
        dbHelper.setTextLabel(newPropertyBinding.tvNewProperty, "lbl_new_property_offer")
        if (!TextUtils.isEmpty(model.newPropertyDiscount) && !"null".equals(model.newPropertyDiscount, true)
                && model.newPropertyDiscount.toDouble() > 0) {
            var offerText: String? = dbHelper.getLabel("lbl_get_extra_off")

            // Every "#" in the label takes the formatted discount, e.g. "Extra #% off" with "15.0"
            // gives "Extra 15% off".
            offerText = offerText?.replace("#", removeTrailingZeroes(model.newPropertyDiscount.toDouble()), false)

            newPropertyBinding.tvExtra.text = offerText ?: ""
        }
    }

    override fun invoke(cf: Resource<RoomPriceModel?>) {
        // Only Error, Loading and Success are handled; any other Resource is ignored.
        when (cf) {
            is Resource.Error -> activity.apply {
                dismissProgressDialog()
                hdSharedViewModel.doOnUI(ErrorAction(hdSharedViewModel, cf.error))
            }
            Resource.Loading -> activity.apply {
                hasPendingLoad = true
                hdSharedViewModel.setPriceVisible(true)
            }
            is Resource.Success -> activity.apply {
                val priceModel = cf.data
                dismissProgressDialog()
                mBooking.mFetchUpdatedPrice = false
                hdSharedViewModel.setPriceVisible(false)
                // With null data only the dialog, fetch flag and price visibility change; no
                // actions are dispatched.
                priceModel?.let {
                    // Stored before the banner logic, which reads mDealPromoDetails back from this
                    // field.
                    hdSharedViewModel.roomPriceModel = it
                    hdSharedViewModel.doOnUI(RoomPriceCheckAction(hdSharedViewModel, it))

                    if (!it.promotion_type.isNullOrEmpty()) {
                        val dbHelper = hdViewModel.dbHelper
                        AppUtils.showNotificationDialog(activity,
                                dbHelper?.getLabel("nd_hotel_pdp_sale_title") ?: "",
                                dbHelper?.getLabel("nd_hotel_pdp_sale_desc") ?: "",
                                R.drawable.nd_flash_sale,
                                "hotel_pdp_page_offer_notification_dialog")
                    }

                    hdSharedViewModel.isPropertyPahAllowed = it.mIsPayAtHotelAvailable
                    // The promo banner needs this preference, which defaults to false; otherwise
                    // both fields become "", so the banner check and the search both see no promo
                    // code.
                    val isPromoCodeBannerEnabled = pref.prefs.getBoolean("pref_show_promo_enabled", false)
                    if (isPromoCodeBannerEnabled && it.mDealPromoDetails?.deal_promo == true) {
                        hdSharedViewModel.offerPromoCode = it.mDealPromoDetails.promo_code
                        hdSharedViewModel.offerPromoTitle = it.mDealPromoDetails.deal_promo_code_title
                    } else {
                        hdSharedViewModel.offerPromoCode = ""
                        hdSharedViewModel.offerPromoTitle = ""
                    }
                    // View work is skipped for a destroyed or finishing activity, but the rooms
                    // are still loaded below.
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        // A banner is shown only when both code and title are present; it is set
                        // up on the UI thread, its action runs on IO, and the add-on banner is
                        // hidden.
                        if (!TextUtils.isEmpty(hdSharedViewModel.offerPromoCode) &&
                                !hdSharedViewModel.offerPromoTitle.isNullOrBlank()) {
                            doOnUI(PromoBannerSetup(this, it))
                            doOnIO(PromoBannerAction(this))
                            layoutAddOnBannerBinding.root.visibility = View.GONE
                        } else {
                            val dealPromoDetails = hdSharedViewModel.roomPriceModel?.mDealPromoDetails
                            // Only an "rfm" user promo type whose deal_promo is false takes the
                            // updater; a null type or details falls through to hiding the add-on
                            // banner.
                            if (dealPromoDetails?.user_promo_type?.equals("rfm") == true &&
                                    dealPromoDetails?.deal_promo == false) {
                                doOnUI(DealPromoUpdater(this))
                            } else {
                                doOnUI(HideAddOnBannerAction(this))
                            }
                        }
                    }

                    // Runs in every Success branch with data, whichever banner was chosen.
                    hdSharedViewModel.doOnUI(LoadRoomsAction(hdSharedViewModel, it))

                    // Failures while building the offer, such as a bad discount number, are logged
                    // only when Crashlytics is enabled and otherwise dropped.
                    try {
                        if (it.newPropertyDiscountApplied) {
                            configureNewPropertyOffer(it)
                        }
                    } catch (e: Exception) {
                        if (pref.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                        }
                    }

                    doOnUI(PriceUpdatedAction(this))
                    doOnIO(SaveTncUrlAction(this))
                    // Without hotelDetail, neither nearby logging nor the similar-hotels search
                    // happens.
                    hotelDetail?.let { hotel ->
                        logNearbyHotels(hotel)

                        val promoCode = hdSharedViewModel.offerPromoCode ?: ""
                        // sort_by is always "popular"; the three promo keys are added only for a
                        // non-empty promo code.
                        hlViewModel.buildSearchParams(hotel, hashMapOf<String, Any>(
                                "sort_by" to "popular"
                        ).apply {
                            if (!TextUtils.isEmpty(promoCode)) {
                                put("promo_code", promoCode)
                                put("promo_available", true)
                                put("promo_code_hotel_list", true)
                            }
                        }).let {
                            // The similar-hotels screen opens only for a non-null, non-empty
                            // result.
                            if (!it.isNullOrEmpty()) {
                                hlViewModel.launchHlIntent(HlEventTypes.SimilarHotels, it)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
