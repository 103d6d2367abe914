/*
 * Builds one analytics event map for the payment option page from the shared view model, its
 * preferences and static app fields, then sends that map to two trackers. Missing values mostly
 * pass through AnalyticsUtils3.valueOrNullString or fall back to an empty string, 0.0 or false.
 * Several keys, "source" above all, are written more than once, so the later write wins.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.BookingSessionModel

class PaymentOptionPageTracker(val viewModel: PnSharedViewModel) : () -> Unit {
    override fun invoke() {
        val booking: BookingSessionModel = viewModel.mBooking
        val paymentType: Int = booking.mPaymentType
        // Stays empty for any payment type other than 1 (Pay at Hotel) or 0 (Pay Now).
        var payment = ""
        if (paymentType == 1) {
            payment = "Pay at Hotel"
        }
        if (paymentType == 0) {
            payment = "Pay Now"
        }
        val pref = viewModel.pref
        val eventMap = HashMap<String, Any>()
        eventMap["Property Code"] = AnalyticsUtils3.valueOrNullString(booking.mHotelSlug)
        val source = viewModel.getSource.value
        eventMap["source"] = AnalyticsUtils3.valueOrNullString(if (source != null) source else "")
        val checkInDate = viewModel.getCheckInDate.value
        eventMap["Check in date"] = AnalyticsUtils3.valueOrNullString(if (checkInDate != null) checkInDate else "")
        val checkOutDate = viewModel.getCheckOutDate.value
        eventMap["Check out date"] = AnalyticsUtils3.valueOrNullString(if (checkOutDate != null) checkOutDate else "")
        eventMap["Login status"] = pref.isLoggedIn
        eventMap["Promo code discount"] =
            AnalyticsUtils3.valueOrNullString(viewModel.getPromoDiscount.value ?: "")
        // Only the key name depends on the source. For "RedClub" (case ignored) the redclub price
        // goes under "Redclub price". For any other source, including null, the same LiveData
        // value goes under "Total Price".
        if ("redclub".equals(source, ignoreCase = true)) eventMap["Redclub price"] =
            viewModel.redclubPriceLiveData.value ?: "" else eventMap["Total Price"] =
            viewModel.redclubPriceLiveData.value ?: ""
        // The match ignores case, so a source such as "Redclub_Purchase_Dialog" replaces the
        // earlier source entry with the lowercase form.
        if ("redclub_purchase_dialog".equals(source, ignoreCase = true)) eventMap["source"] =
            "redclub_purchase_dialog"
        eventMap["Hotel name"] = AnalyticsUtils3.valueOrNullString(if (viewModel.getHotelName.value != null) viewModel.getHotelName
                .value else "")
        eventMap["Promo code"] =
            viewModel.promoCodeLiveData.value ?: ""
        eventMap["PAH available"] =
            viewModel.pahAvailableLiveData.value ?: ""
        eventMap["redclub applied"] = BelmeLioApp.isDeferredDeepLink
        eventMap["redclub added"] = viewModel.redclubAddedLiveData.value ?: false
        eventMap["Payment Method"] = AnalyticsUtils3.valueOrNullString(payment)
        eventMap["Hotel Price"] = viewModel.totalPriceLiveData.value ?: 0.0
        eventMap["Hotel Price Currency"] = AnalyticsUtils3.valueOrNullString(viewModel.propertyCurrency)
        eventMap["Hotel Type"] = AnalyticsUtils3.valueOrNullString(booking.mHotelType)
        eventMap["Booking For Someone Else"] =
            viewModel.bookingForSomeoneElseLiveData.value ?: ""
        val promoMessage = viewModel.promoMessageLiveData.value
        // An empty or null message yields the literal text "null" for both the message and the
        // status; otherwise the message is stored with status SUCCESS.
        eventMap["promocode message"] =
            if (!TextUtils.isEmpty(promoMessage)) promoMessage ?: "" else "null"
        eventMap["Promo code status"] =
            if (!TextUtils.isEmpty(promoMessage)) "SUCCESS" else "null"
        eventMap["Sale Type"] =
            AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastPromoCode)
        eventMap["Time Remaining"] =
            AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastBookingSalt)
        eventMap["Category"] = "HOTELS"
        // This comes after the earlier source writes, so a non-empty lastPromoCode replaces both
        // the view model source and the redclub_purchase_dialog value.
        if (!TextUtils.isEmpty(BelmeLioApp.lastPromoCode)) {
            eventMap["source"] =
                AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastPromoCode)
        }
        // The tip key is added only for a positive amount; a null, zero or negative tip leaves it
        // out of the map.
        if (viewModel.tipAmount != null) {
            val tip = viewModel.tipAmount
            if ((if (tip != null) tip else 0.0) > 0) {
                eventMap["tip_amount"] =
                    if (tip != null) tip else 0.0
            }
        }
        eventMap["promotion_id"] = AnalyticsUtils3.valueOrNullString(if (viewModel.promotionId != null) viewModel.promotionId
                 else "")
        eventMap["promotion_name"] = AnalyticsUtils3.valueOrNullString(if (viewModel.promotionName != null) viewModel.promotionName
                 else "")
        eventMap["source_widget"] =
            AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastHotelSlug)
        eventMap["Search ID"] = AnalyticsUtils3.valueOrNullString(pref.getSearchId())
        if (!TextUtils.isEmpty(viewModel.dealPromoCode)) {
            eventMap["offer_page_promo"] =
                viewModel.dealPromoCode ?: ""
        }
        eventMap["hotel code"] = AnalyticsUtils3.valueOrNullString(pref.propertyCode)
        // Variant B is chosen when the flag check passes on the label fetched from dbHelper; with
        // a null dbHelper the label passed is null.
        if (AnalyticsUtils3.isAbTestFlagEnabled(
                BelmeLioApp.appContext, viewModel.dbHelper
                    ?.getLabel("lbl_lmd_abtest")
            )
        ) {
            eventMap["last_min_discount_abtest"] = "B"
        } else {
            eventMap["last_min_discount_abtest"] = "A"
        }
        eventMap["is_new_payment_flow"] = true
        // Checks the source read from the view model, not the possibly overwritten map entry.
        eventMap["giftcard_flow"] =
            "gift card purchase".equals(source, ignoreCase = true)
        // Both trackers receive the same HashMap instance under the same event name.
        AnalyticsUtils3.trackCleverTapEvent("payment option page visited", eventMap)
        AnalyticsUtils3.trackEventMap("payment option page visited", eventMap)
    }
}
