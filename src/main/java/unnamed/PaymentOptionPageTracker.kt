package unnamed

import android.text.TextUtils
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.BookingSessionModel

/**
 * Function object that builds the "payment option page visited" event from the view model and
 * sends it when invoked.
 */
class PaymentOptionPageTracker(val viewModel: PnSharedViewModel) : () -> Unit {
    override fun invoke() {
        val booking: BookingSessionModel = viewModel.bookingSession
        val paymentType: Int = booking.mPaymentType
        // A payment type other than 0 or 1 leaves this empty.
        var payment = ""
        if (paymentType == 1) {
            payment = "Pay at Hotel"
        }
        if (paymentType == 0) {
            payment = "Pay Now"
        }
        val pref = viewModel.preferences
        val eventMap = HashMap<String, Any>()
        eventMap["Property Code"] = AnalyticsUtils3.valueOrNullString(booking.mHotelSlug)
        val source = viewModel.source.value
        eventMap["source"] = AnalyticsUtils3.valueOrNullString(if (source != null) source else "")
        val checkInDate = viewModel.checkInDate.value
        eventMap["Check in date"] = AnalyticsUtils3.valueOrNullString(if (checkInDate != null) checkInDate else "")
        val checkOutDate = viewModel.checkOutDate.value
        eventMap["Check out date"] = AnalyticsUtils3.valueOrNullString(if (checkOutDate != null) checkOutDate else "")
        eventMap["Login status"] = pref.loginStatus
        eventMap["Promo code discount"] =
            AnalyticsUtils3.valueOrNullString(viewModel.promoDiscount.value ?: "")
        // The same redclubPrice value goes under "Redclub price" for the redclub source and under
        // "Total Price" for any other source.
        if ("redclub".equals(source, ignoreCase = true)) eventMap["Redclub price"] =
            viewModel.redclubPrice.value ?: "" else eventMap["Total Price"] =
            viewModel.redclubPrice.value ?: ""
        if ("redclub_purchase_dialog".equals(source, ignoreCase = true)) eventMap["source"] =
            "redclub_purchase_dialog"
        eventMap["Hotel name"] = AnalyticsUtils3.valueOrNullString(if (viewModel.hotelName.value != null) viewModel.hotelName
                .value else "")
        eventMap["Promo code"] =
            viewModel.promoCode.value ?: ""
        eventMap["PAH available"] =
            viewModel.pahAvailable.value ?: ""
        eventMap["redclub applied"] = BelmeLioApp.isDeferredDeepLink
        eventMap["redclub added"] = viewModel.redclubAdded ?: false
        eventMap["Payment Method"] = AnalyticsUtils3.valueOrNullString(payment)
        eventMap["Hotel Price"] = viewModel.totalPrice.value ?: 0.0
        eventMap["Hotel Price Currency"] = AnalyticsUtils3.valueOrNullString(pref.currency)
        eventMap["Hotel Type"] = AnalyticsUtils3.valueOrNullString(booking.mHotelType)
        eventMap["Booking For Someone Else"] =
            viewModel.bookingForSomeoneElse.value ?: ""
        val promoMessage = viewModel.promoMessage.value
        // An empty or null message is sent as the literal string "null", and the status uses the
        // same test.
        eventMap["promocode message"] =
            if (!TextUtils.isEmpty(promoMessage)) promoMessage ?: "" else "null"
        eventMap["Promo code status"] =
            if (!TextUtils.isEmpty(promoMessage)) "SUCCESS" else "null"
        eventMap["Sale Type"] =
            AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastPromoCode)
        eventMap["Time Remaining"] =
            AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastBookingSalt)
        eventMap["Category"] = "HOTELS"
        // This runs after the redclub_purchase_dialog override, so a non-empty promo title always
        // wins as the source.
        if (!TextUtils.isEmpty(BelmeLioApp.lastPromoCode)) {
            eventMap["source"] =
                AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastPromoCode)
        }
        // tip_amount is added only for a positive tip; a zero or null tip leaves the key out.
        if (viewModel.tipAmount.value != null) {
            val tip = viewModel.tipAmount.value
            if ((if (tip != null) tip else 0.0) > 0) {
                eventMap["tip_amount"] =
                    if (tip != null) tip else 0.0
            }
        }
        eventMap["promotion_id"] = AnalyticsUtils3.valueOrNullString(if (viewModel.promotionId.value != null) viewModel.promotionId
                .value else "")
        eventMap["promotion_name"] = AnalyticsUtils3.valueOrNullString(if (viewModel.promotionName.value != null) viewModel.promotionName
                .value else "")
        eventMap["source_widget"] =
            AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastHotelSlug)
        eventMap["Search ID"] = AnalyticsUtils3.valueOrNullString(pref.searchID)
        if (!TextUtils.isEmpty(viewModel.offerPagePromo.value)) {
            eventMap["offer_page_promo"] =
                viewModel.offerPagePromo.value ?: ""
        }
        eventMap["hotel code"] = AnalyticsUtils3.valueOrNullString(pref.propertyCode)
        // A null pnCategoryKey passes null as the label; only a true result gives variant "B".
        if (AnalyticsUtils3.isAbTestFlagEnabled(
                BelmeLioApp.appContext, viewModel.pnCategoryKey
                    ?.getLabel("lbl_lmd_abtest")
            )
        ) {
            eventMap["last_min_discount_abtest"] = "B"
        } else {
            eventMap["last_min_discount_abtest"] = "A"
        }
        eventMap["is_new_payment_flow"] = true
        eventMap["giftcard_flow"] =
            "gift card purchase".equals(source, ignoreCase = true)
        // Both trackers get the same map, so every key must be set before this point.
        AnalyticsUtils3.trackCleverTapEvent("payment option page visited", eventMap)
        AnalyticsUtils3.trackEventMap("payment option page visited", eventMap)
    }
}
