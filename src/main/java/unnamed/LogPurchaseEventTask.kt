/*
 * A zero-argument task that reports a hotel purchase to the Facebook events logger. It parses the
 * amount, reads the currency and booking details from the shared view model, and builds a Bundle
 * of hotel parameters. It logs only when the application context exists and CrashShieldHandler has
 * not flagged the logger. Errors thrown by the logging call go to CrashShieldHandler. Any other
 * exception is reported to ErrorLogger2 and/or Airbrake, depending on two separate switches.
 */
package unnamed

import com.loopj.android.airbrake.AirbrakeNotifier
import android.os.Bundle
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.PpSharedVm
import com.belmelio.app.util.excp.PaymentException
import java.math.BigDecimal
import java.util.Currency
import kotlin.jvm.internal.Lambda

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
/**
 * Extends Lambda and the function type so it can be passed wherever a () -> Unit callback is
 * expected.
 */
class LogPurchaseEventTask(
    val amount: String?,
    val sharedVm: PpSharedVm,
    val hotelId: String?
) : Lambda<Unit>(0), (() -> Unit) {

    override fun invoke() {
        try {
            // A null amount logs 0. A non-numeric string throws NumberFormatException, which the
            // outer catch handles.
            val decimalAmount = BigDecimal.valueOf(amount?.toDouble() ?: 0.0)
            val prefs = this@LogPurchaseEventTask.sharedVm.pref
            val bookng = this@LogPurchaseEventTask.sharedVm.booking

            // Throws IllegalArgumentException for a code that is not ISO 4217, which also ends up
            // in the outer catch.
            val currency: Currency = Currency.getInstance(prefs.currency)

            val params = Bundle()
            params.putString("fb_content_type", "hotel")
            params.putString("fb_content_id", hotelId ?: "")
            params.putString(
                "fb_checkin_date",
                StringUtils.formatDate(bookng.mCheckInTime)
            )
            params.putString(
                "fb_checkout_date",
                StringUtils.formatDate(bookng.mCheckOutTime)
            )
            params.putString("fb_city", bookng.mAreaName ?: "")
            params.putString("fb_region", bookng.mCitySlug ?: "")
            params.putString("fb_country", bookng.mDomainName ?: "")
            // The guest counts are fixed at 2 adults and 0 children and are not read from the
            // booking.
            params.putInt("fb_num_adults", 2)
            params.putInt("fb_num_children", 0)

            val appContext = BelmeLioApp.appContext
            if (appContext != null) {
                val facebookLogger = FacebookEventsLogger(appContext, null)
                // When the logger is already flagged as crashing, the purchase is silently
                // skipped.
                if (!CrashShieldHandler.isObjectCrashing(facebookLogger)) {
                    try {
                        AnalyticsUtils.checkSDKInit()
                        facebookLogger.logPurchase(
                            decimalAmount, currency,
                            params, false
                        )
                    } catch (e: Throwable) {
                        // Throwables from the SDK init check or from logPurchase stop here and
                        // never reach the outer catch.
                        CrashShieldHandler.handleThrowable(e, facebookLogger)
                    }
                }
            }
        } catch (e: Exception) {
            // Each reporting path has its own switch, so an error can be sent to both, to one or
            // to neither.
            if (sharedVm.pref
                    .getLoggingEnabled()
            ) {
                val tr = PaymentException(e.message ?: "")
                ErrorLogger2.logException(tr, AppUtil.classTag(sharedVm))
            }

            // The key is compared to "true" ignoring case, so "TRUE" also enables Airbrake.
            if (sharedVm.errorLoggingKey.equals(
                    "true", ignoreCase = true
                )
            ) {
                AirbrakeNotifier.notify(
                    PaymentException(e.message ?: ""),
                    null
                )
            }
        }
    }
}
