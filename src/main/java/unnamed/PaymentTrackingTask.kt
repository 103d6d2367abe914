/*
 * Builds and sends payment-screen analytics events for a booking, run as a no-argument function.
 * It first picks variant "A" or "B" from a feature flag read through vm.cleverTapApi and stores it
 * in vm.currencySymbol, which the platform fee keys read later. When isFromMyBookings is exactly
 * false, it also updates the shared booking state, logs purchase events, builds one large property
 * map and sends it in several events, then clears the stored bundle flags. Otherwise it sends a
 * smaller pair of events. Exceptions inside either map-building block are reported, not rethrown.
 */
package unnamed

import com.loopj.android.airbrake.AirbrakeNotifier
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.PpSharedVm
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.util.excp.PaymentException

class PaymentTrackingTask(
    val vm: PpSharedVm,
    val model: HotelAvailabilityModel
) : Function0<Unit> {

    override fun invoke() {
        val booking = model.mBooking

        // Variant A/B logic
        val value = vm.cleverTapApi
        val stringProvider = vm.stringProvider
        val key = stringProvider?.getLabel("platform_fee_abtest_key")
        // False when cleverTapApi or its feature flag object is null; the key is the label for
        // platform_fee_abtest_key, which is null when stringProvider is null.
        val isVariantB = value?.featureFlag()?.get(key, false) ?: false
        // Holds the variant letter, not a currency; it is read back for platform_fee_abtest with
        // "A" as fallback.
        vm.currencySymbol =
            if (isVariantB) "B" else "A"

        // Only an explicit false selects the full flow; null and true both go to the else branch,
        // where null then gives source "Payment" and true gives "my bookings".
        val notFromMyBookings = vm.isFromMyBookings.value == false

        if (notFromMyBookings) {
            // These state changes and the three logging calls sit outside the try, so an exception
            // here is not reported by the handlers below and leaves invoke.
            vm.prefs.setBlockingEnabledForBookingFlow(false)

            // vm.booking is shared view-model state, so marking it created, resetting phone
            // verification and storing this booking's id is seen by anything reading it after this
            // task.
            val bookingSync = vm.booking
            bookingSync.mIsBookingCreated = true
            bookingSync.mIsPhoneNumberVerified = false
            bookingSync.mBookingIdForFeedback = booking.mId

            PpSharedVm.logPurchaseEvent(vm, model)
            PpSharedVm.postToMain(vm, model)
            PpSharedVm.logPurchaseBundle(vm, model)

            try {
                val properties = HashMap<String?, Any?>()
                PpSharedVm.addBookingParams(vm, properties, model)
                // Replaced later by the vm.funnelSource value before any event is sent, so this
                // app-level value never reaches the events; a null funnelSource value is sent as
                // the string "null".
                properties["funnel_source"] = BelmeLioApp.funnelSourceKey

                // Outside the sale banner flow autopromo is the literal string "null", even when
                // the booking has a promo code.
                if (BelmeLioApp.isSaleBannerFlow) {
                    properties["autopromo"] = AnalyticsUtils3.valueOrNullString(booking.mPromoCode)
                } else {
                    properties["autopromo"] = "null"
                }

                PpSharedVm.addPriceParams(vm, properties, model)

                properties["PAH available"] = booking.mIsPayLaterAvailable
                properties["Sale Type"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastPromoCode)
                properties["Time Remaining"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastBookingSalt)
                properties["Category"] = BelmeLioApp.lastSearchSource
                properties["Property Type"] = AnalyticsUtils3.valueOrNullString(bookingSync.mRoomType)

                // Source is put only for a non-empty last promo code, so otherwise the key is
                // absent rather than "null".
                if (!BelmeLioApp.lastPromoCode.isNullOrEmpty()) {
                    properties["Source"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastPromoCode)
                }

                properties["Total Payable Amount"] = model.mBooking.mDisplayNetAmount.toDouble()
                properties["Hotel Price"] = model.mBooking.displayNetAmountSite
                properties["Total Price"] = model.mBooking.displayAmountSite
                properties["Hotel Price Currency"] = AnalyticsUtils3.valueOrNullString(model.mBooking.mCurrencyName)
                properties["user_currency"] = AnalyticsUtils3.valueOrNullString(model.mBooking.mDisplayCurrencyName)
                properties["RoomUpgrade_Purchased"] = BelmeLioApp.isRedClubFlow
                properties["funnel_source"] = vm.funnelSource.value.toString()
                properties["promotion_id"] = AnalyticsUtils3.valueOrNullString(model.mBooking.promotionId)
                properties["promotion_name"] = AnalyticsUtils3.valueOrNullString(model.mBooking.promotionTitle)
                properties["source_widget"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastHotelSlug)

                // Timestamps
                val checkOutTimestamp = CommonUtils.toTimestamp(
                    stringProvider!!.getLabel("checkout_time")?.toIntOrNull() ?: 12,
                    booking.mCheckOutDate
                )
                // Each timestamp passes a label parsed as an integer, with a booking date, to
                // CommonUtils.toTimestamp; a missing or non-numeric label falls back to 12 for
                // checkout and 14 for check-in, e.g. "11" gives 11 but "11am" gives 12. The
                // non-null assertion on stringProvider above throws when it is null, which skips
                // everything after it and lands in the catch.
                val checkInTimestamp = CommonUtils.toTimestamp(
                    stringProvider.getLabel("checkin_time")?.toIntOrNull() ?: 14,
                    booking.mCheckInDate
                )

                // The backslash keeps the dollar sign literal, so each value is the text $D_
                // followed by the timestamp.
                properties["check out timestamp"] = "\$D_$checkOutTimestamp"
                properties["check in timestamp"] = "\$D_$checkInTimestamp"

                // group is sent only when A/B testing is on and a group is present; otherwise it
                // is the string "null".
                if (vm.prefs.abTestingData?.user?.group != null && vm.prefs.isAbTestingBool) {
                    properties["group"] = vm.prefs.abTestingData!!.user!!.group
                } else {
                    properties["group"] = "null"
                }

                // The global flag is cleared only after RoomUpgrade_Purchased has read it, so a
                // later run sees false unless something sets it again.
                BelmeLioApp.isRedClubFlow = false
                properties["is_new_payment_flow"] = true
                properties["hotel code"] = AnalyticsUtils3.valueOrNullString(vm.prefs.propertyCode)
                properties["giftcard_flow"] = vm.isLoaded.value ?: false

                // These two events are sent with the keys put so far; the keys below are added to
                // the same map afterwards for the voucher event.
                AnalyticsUtils3.trackCleverTapEvent("paymentinstruction_screen_visited", properties)
                AnalyticsUtils3.trackCleverTapEvent("Payment Pending", properties)

                // AB experiment and booking info
                properties["redassure added"] = BelmeLioApp.isNotificationsEnabled
                properties["redassure price"] = BelmeLioApp.lastDiscountAmount
                properties["ratePlan_abtest"] = BelmeLioApp.nullText

                properties["Search ID"] = AnalyticsUtils3.valueOrNullString(vm.prefs.getSearchId())

                // platform fee selection logic
                val bookingAddOns = booking.mBookingAddOns
                // AddonWidget_viewed reflects only whether any add-on exists. The platform fee
                // keys are put for each platform fee add-on, so with several the last one's price
                // wins, and with none the keys are absent.
                if (bookingAddOns != null && !bookingAddOns.add_ons.isEmpty()) {
                    for (addOn in bookingAddOns.add_ons) {
                        if (addOn.isPlatformFee) {
                            properties["platform_fee_abtest"] = vm.currencySymbol ?: "A"
                            properties["platform_fee_price"] = addOn.price
                        }
                    }
                    properties["AddonWidget_viewed"] = true
                } else {
                    properties["AddonWidget_viewed"] = false
                }

                val addonsData = booking.mAddonsData
                if (addonsData != null && addonsData.add_ons.size > 0) {
                    properties.putAll(
                        AddOnAnalytics.buildWidgetTrackingMap(
                            null,
                            booking.mAddonsData.add_ons,
                            false
                        ) as Map<String?, Any?>
                    )
                }

                // Bundle flags stored in shared preferences
                properties["bundle_assuredandredclub_viewed"] =
                    vm.prefs.prefs
                        .getBoolean(
                            "PREF_BUNDLE_ASSURED_AND_REDCLUB_VIEWED",
                            false
                        )

                // Like the flag above, each bundle flag defaults to false when never stored. All
                // four are cleared at the end of this try, which is skipped if anything throws
                // first, leaving them set for the next run.
                properties["bundle_assuredandredclub_selected"] =
                    vm.prefs.prefs
                        .getBoolean(
                            "PREF_BUNDLE_ASSURED_AND_REDCLUB_SELECTED",
                            false
                        )

                properties["bundle_roomandredclub_viewed"] =
                    vm.prefs.prefs
                        .getBoolean(
                            "PREF_BUNDLE_ROOM_AND_REDCLUB_VIEWED",
                            false
                        )

                properties["bundle_roomandredclub_selected"] =
                    vm.prefs.prefs
                        .getBoolean(
                            "PREF_BUNDLE_ROOM_AND_REDCLUB_SELECTED",
                            false
                        )

                // breakfast_nudge_abtest is omitted, not set to "null", when no app context is
                // available.
                val context = BelmeLioApp.getAppContext()
                if (context != null) {
                    properties["breakfast_nudge_abtest"] =
                        AnalyticsUtils3.getBreakfastNudgeVariant(
                            context
                        )
                }

                // True for any positive breakfast count, e.g. 1 or 3; a count of 0 gives false.
                properties["BF purchased"] = booking.mBreakfastCount > 0

                // Each price sensitivity key is put only when its value is present, and the last
                // three are sent as strings.
                val userABGroup: String? = vm.prefs.getPriceSensitivityVariant()
                if (userABGroup != null) {
                    properties["pricesensitivity_abtest"] = userABGroup
                }
                if (vm.getPriceSensitivityExperimentId().value != null) {
                    properties["pricesensitivity_experimentid"] =
                        vm.getPriceSensitivityExperimentId().value.toString()
                }
                if (vm.getPriceSensitivityGradientType().value != null) {
                    properties["pricesensitivity_gradientType"] =
                        vm.getPriceSensitivityGradientType().value.toString()
                }
                if (vm.getPriceSensitivityGradientValue().value != null) {
                    properties["pricesensitivity_gradientValue"] =
                        vm.getPriceSensitivityGradientValue().value.toString()
                }

                properties["is_new_payment_flow"] = true

                // Final tracking: Booking Voucher Visit
                val selectedAddOns = booking.mBookingAddOns
                if (selectedAddOns != null) {
                    AddOnAnalytics.putSelectedAddOns(
                        properties,
                        selectedAddOns.add_ons
                    )
                }

                val addons = booking.mAddonsData
                if (addons != null) {
                    AddOnAnalytics.putAddOnSelections(
                        properties,
                        addons.add_ons,
                        false,
                        true
                    )
                }

                // A null or empty brand name is reported as "default" rather than passed to
                // valueOrNullString.
                if (booking.brandName.isNullOrEmpty()) {
                    properties["brand_type"] = "default"
                } else {
                    properties["brand_type"] = AnalyticsUtils3.valueOrNullString(booking.brandName)
                }
                properties["utilised_points"] = booking.redPointUtilised
                properties["earned_points"] = booking.redPointEarn

                AnalyticsUtils3.trackCleverTapEvent("Booking Voucher Visit", properties)
                // new_property_offer is put after the CleverTap voucher call and before the
                // AppsFlyer and map-tracking calls.
                properties["new_property_offer"] = booking.newPropertyDiscountApplied
                AnalyticsUtils3.logAppsFlyerEvent("Booking Voucher Visit", properties)
                AnalyticsUtils3.trackEventMap("Booking Voucher Visit", properties)

                // Clears the four bundle preference flags read above; this is reached only when
                // every step before it in the try succeeded.
                vm.prefs.setBundleAssuredAndRedClub(false, false)
                vm.prefs.setBundleRoomAndRedClub(false, false)
            } catch (e: Exception) {
                // Any exception above is wrapped in a PaymentException carrying its message, or an
                // empty one when it has none. It is reported to ErrorLogger2 when crashlytics is
                // enabled and to Airbrake when errorLoggingKey equals "true" ignoring case; both
                // can fire, and the exception is not rethrown.
                if (vm.prefs.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logException(
                        AppUtil.classTag(vm),
                        PaymentException(e.message ?: "")
                    )
                }
                if (vm.errorLoggingKey.equals("true", ignoreCase = true)) AirbrakeNotifier.notify(
                    PaymentException(e.message ?: ""), null
                )
            }
        } else {
            // Reduced flow for a true or null isFromMyBookings: only booking, price and flow keys,
            // with the same two events and the same error handling as above.
            try {
                val eventParamMap = HashMap<String?, Any?>()
                PpSharedVm.addBookingParams(vm, eventParamMap, model)
                if (vm.isFromMyBookings.value == true) {
                    eventParamMap["source"] = "my bookings"
                } else {
                    eventParamMap["source"] = "Payment"
                }
                PpSharedVm.addPriceParams(vm, eventParamMap, model)
                eventParamMap["is_new_payment_flow"] = true
                eventParamMap["giftcard_flow"] = vm.isLoaded.value ?: false
                AnalyticsUtils3.trackCleverTapEvent("paymentinstruction_screen_visited", eventParamMap)
                AnalyticsUtils3.trackCleverTapEvent("Payment Pending", eventParamMap)
            } catch (e: Exception) {
                if (vm.prefs.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logException(
                        AppUtil.classTag(vm),
                        PaymentException(e.message ?: "")
                    )
                }
                if (vm.errorLoggingKey.equals("true", ignoreCase = true)) AirbrakeNotifier.notify(
                    PaymentException(e.message ?: ""), null
                )
            }
        }
    }
}
