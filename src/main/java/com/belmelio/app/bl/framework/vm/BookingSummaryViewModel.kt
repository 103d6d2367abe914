/*
 * Starts hotel availability and book-now requests on viewModelScope by handing the booking inputs
 * to top-level suspend functions, along with the coroutine scope. Public getters expose the
 * preferences, repository and scope to code outside the class, and hotelAvailabilityLiveData holds
 * availability states for the screen. Screen labels come from the local label database, and an app
 * track id is fetched once from Firebase Installations and then cached in preferences.
 */
package com.belmelio.app.bl.framework.vm

import unnamed.ErrorLogger2
import unnamed.AppUtil
import android.text.TextUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.belmelio.app.model.HotelAvailabilityModel
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.BookingSummaryVm
import unnamed.extendBookingAvailability
import unnamed.fetchBookNow
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import androidx.lifecycle.MutableLiveData
import unnamed.Resource

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.belmelio.app.app.BelmeLioApp
import unnamed.DbHelper
class BookingSummaryViewModel @Inject constructor(
    val pref: AppPreferences,
    val bookingSummaryRepository: BookingSummaryVm
) :
    BaseViewModel() {

    val hotelAvailabilityLiveData = MutableLiveData<Resource<HotelAvailabilityModel?>>()

    fun submitHotelBooking(
        siteId: Int, checkInDate: String?,
        checkOutDate: String?, roomCount: Int,
        profileSourceType: String?,
        origin: String?,
        paymentType: String?,
        zzlsrc: String?,
        zzlisrc: String?,
        zzlmarket: String?,
        additionalData: String?,
    ) {
        // Inside launch, this is the new coroutine's scope, while this@BookingSummaryViewModel
        // passes the view model; the literals true, 0 and false fill fixed positions of
        // extendBookingAvailability between profileSourceType and origin.
        this.viewModelScope.launch { extendBookingAvailability(this,
                siteId, checkInDate,
                checkOutDate, roomCount,
                profileSourceType,
                true,
                0,
                false,
                this@BookingSummaryViewModel,
                origin,
                paymentType,
                zzlsrc,
                zzlisrc,
                zzlmarket,
                additionalData,
            ) }
    }

    fun submitBookingSummary(
        id: String?,
        bookingDate: String?,
        bookingEndDate: String?,
        noOfRooms: Int,
        noOfGuests: Int,
        bookingPrice: String?,
        bookingSessionId: String?,
        origin: String?,
        zClub: Boolean,
        zClubId: String?,
        selectedCurrency: String?,
        isHourly: Boolean,
        isFav: Boolean,
        coupon: String?,
    ) {

        // The argument order differs from this method's parameters: zClub comes before
        // selectedCurrency and zClubId, origin is passed near the end, and the launched
        // coroutine's scope goes last.
        this.viewModelScope.launch { fetchBookNow(
                id,
                bookingDate,
                bookingEndDate,
                noOfRooms,
                noOfGuests,
                bookingPrice,
                bookingSessionId,
                zClub,
                selectedCurrency,
                zClubId,
                isFav,
                true,
                false,
                isHourly,
                coupon,
                origin,
                this,
            ) }


    }

    // Returns the stored track id, fetching and storing the installation id when none is stored yet
    val prefs: AppPreferences get() = pref
    val repository: BookingSummaryVm get() = bookingSummaryRepository

    /**
     * Lets code outside the class launch into the same scope, so that work is cancelled when the
     * view model is cleared.
     */
    fun getViewModelScope() = viewModelScope

    /**
     * How many days ahead a long stay can be booked (the label kk_calender_days_limit, as
     * DateRangePickerActivity reads it; the picker falls back to 180 for a non-number).
     */
    suspend fun getAdvanceBookingDays(): String = withContext(Dispatchers.IO) {
        // The lookup runs on Dispatchers.IO, so a main-thread caller suspends instead of blocking
        // on the database read.
        DbHelper.getInstance(BelmeLioApp.appContext).getLabel("kk_calender_days_limit")
    }

    /** The label of key (SetNightsCoroutine's nights and months words). */
    fun getString(key: String): String = DbHelper.getInstance(BelmeLioApp.appContext).getLabel(key)

    /** Shows the label of key on view (LongStayTextCoroutine's title). */
    fun setLabel(view: android.widget.TextView, key: String) { view.text = getString(key) }

    /**
     * Tasks.await blocks the calling thread until Firebase answers, so this must run off the main
     * thread; on the main thread Tasks.await throws, and that lands in the catch. Any failure is
     * logged when Crashlytics is enabled, and the method then returns an empty string, so a later
     * call tries again.
     */
    fun getOrCreateAppTrackId(prefs: AppPreferences): String {

        var appTrackId: String = prefs.prefs.getString("pref_app_track_id", "")!!
        if (TextUtils.isEmpty(appTrackId)) {
            try {
                val task: Task<String> =
                    (FirebaseApp.getInstance().get(FirebaseInstallationsApi::class.java) as FirebaseInstallations).id
                Tasks.await(task)
                // Storing the id means later calls return it without reaching Firebase; apply
                // writes it asynchronously.
                appTrackId = task.result
                prefs.prefs.edit().putString("pref_app_track_id", appTrackId)
                    .apply()
            } catch (e: Exception) {
                if (prefs.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(prefs), e.message, e)
                }
            }
        }
        return appTrackId
    }
}
