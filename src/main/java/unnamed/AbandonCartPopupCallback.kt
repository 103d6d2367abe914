/*
 * Acts on the translated "show_rd_abandon_cart" switch in two steps: it first decides from a
 * CleverTap boolean flag whether KKInAppDialogActivity opens, then reports that flag value with
 * the cart's details as a CleverTap event. Opening the dialog also changes shared app state
 * (AddOnSelectionUtil.pendingCount and BelmeLioApp.isFirstLaunch).
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.ui.fragment.HomeFragment
import java.util.HashMap

/**
 * HomeFragment's abandoned-booking popup (MessageEvent popupToShow 4), run with the
 * "show_rd_abandon_cart" label: when it is "true" and this is not the first launch, the CleverTap
 * feature flag named by "rd_feature_flag_key" decides whether the abandon-booking dialog opens;
 * the variation seen is tracked either way.
 */
class AbandonCartPopupCallback(
    private val fragment: HomeFragment,
    private val incompleteBookingModel: IncompleteBookingModel
) : TranslationCallback {

    override fun onTranslated(label: String?) {
        // A fragment that is no longer attached yields no dialog and no event.
        val activity = fragment.activity ?: return
        // A null label fails the comparison too; "TRUE" or "True" pass.
        if (BelmeLioApp.isFirstLaunch || !"true".equals(label, ignoreCase = true)) return
        val key = fragment.dataHelper.getLabel("rd_feature_flag_key")
        val clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(activity.application)
        // Without a CleverTap instance or its feature-flag object, nothing is shown or tracked.
        if (clevertapDefaultInstance?.featureFlag() == null) return
        // The key is looked up with false as its default, so an unknown or empty key reads as off.
        val featureFlagVariation: Boolean = clevertapDefaultInstance.featureFlag()[key, false]
        Logger3.log("featureFlag", "" + featureFlagVariation.toString())
        if (featureFlagVariation) {
            AddOnSelectionUtil.pendingCount = 0
            // With isFirstLaunch set to true, later runs of this callback and of
            // AbandonCartResumeCallback return at their first-launch check while it stays true.
            BelmeLioApp.isFirstLaunch = true
            val intent = Intent(activity, KKInAppDialogActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("extra_abandon_booking_belmelio", true)
            intent.putExtras(bundle)
            fragment.startActivity(intent)
        }
        // Tracking needs the booking; without one, the method ends after the dialog decision.
        val booking = incompleteBookingModel.dataModel?.mBooking ?: return
        val cartDataMap: HashMap<String, Any> = HashMap()
        cartDataMap["Check in date"] = AnalyticsUtils3.valueOrNullString(booking.mCheckInDate)
        cartDataMap["Check out date"] = AnalyticsUtils3.valueOrNullString(booking.mCheckOutDate)
        cartDataMap["Hotel name"] = AnalyticsUtils3.valueOrNullString(booking.mHotelName)
        // The decoded symbol is glued to the amount, e.g. "Rp" and 350000 give "Rp350000".
        cartDataMap["Hotel Price"] = AnalyticsUtils3.valueOrNullString(
            AppUtils.urlDecode(booking.mCurrencySymbol) + booking.mDisplayNetAmount
        )
        // Only comingFrom 0 counts as the summary step; any other value is labelled as payment.
        cartDataMap["type"] =
            if (incompleteBookingModel.comingFrom == 0) "cartabandon-summary" else "cartabandon-payment"
        cartDataMap["cart_abandon_abtest"] = featureFlagVariation
        AnalyticsUtils3.trackCleverTapEvent("abandoncart_featureflag", cartDataMap)
    }

    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {}
}
