/*
 * Handles the hotel availability result after payment by updating the shared post-payment view
 * model. On success it logs a voucher event. With no data it shows the no-data item. With data it
 * marks the voucher screen, clears the cached booking id, hotel id and last-updated time, and
 * queues SharedVmModelUpdater through doOnIO. If shouldLoadSlug is set and a slug exists, it also
 * queues FetchHotelDetailsAction. An error shows its own key or the generic one, while Loading and
 * null change nothing.
 */
package unnamed

import com.facebook.appevents.InternalAppEventsLogger
import android.text.TextUtils
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.pp.PostPaymentBaseActivity

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
class PostPaymentResultHandler(private val activity: PostPaymentBaseActivity)
    : Function1<Resource<HotelAvailabilityModel>?, Unit> {

    override fun invoke(it: Resource<HotelAvailabilityModel>?) {
        when {
            it is Resource.Success -> {
                val vm = activity.ppSharedVm
                BelmeLioApp.appContext?.also { context ->
                    InternalAppEventsLogger(context, null).also {
                        // Tracking is skipped once CrashShieldHandler.isObjectCrashing is true for this
                        // client, and any throw goes to CrashShieldHandler.handleThrowable instead of ending the
                        // result handling.
                        if (!CrashShieldHandler.isObjectCrashing(it)) {
                            try {
                                it.logEvent("booking voucher generated", null)
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, it)
                            }
                        }
                    }
                }
                // The voucher event above is logged even when data is null.
                if (it.data == null) {
                    vm.setItem(vm.noDataKey)
                } else {
                    vm.isVoucherScreen = true
                    //clear existing local cache as new booking is successful here...
                    vm.prefs.apply {
                        setBookingId("")
                        setHotelId("")
                        setLastUpdated(0)
                    }
                    // run returns a SharedVmModelUpdater built from the data, and that updater is
                    // what doOnIO receives.
                    vm.doOnIO(it.data!!.run {
                        return@run SharedVmModelUpdater(vm, this)
                    })
                }
                // This check does not depend on the branch above; TextUtils.isEmpty treats both
                // null and "" as empty, so no fetch starts without a slug.
                if (vm.shouldLoadSlug && it.data != null &&
                        !TextUtils.isEmpty(it.data!!.mBooking.mHotelSlug)) {
                    vm.doOnIO(FetchHotelDetailsAction(
                            vm, it.data!!.mBooking.mHotelSlug
                    ))
                }
            }
            it is Resource.Error -> {
                // If the error carries no key, the generic error key is used.
                activity.ppSharedVm.also{ vm ->
                    vm.setItem(it.error.error ?: activity.ppSharedVm.genericErrorKey)
                }
            }
            it == Resource.Loading -> {}
        }
    }
}
