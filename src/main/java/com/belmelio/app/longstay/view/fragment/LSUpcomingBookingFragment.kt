/*
 * Shows a user's upcoming long-stay booking screen and acts on it. When the fragment is resumed
 * and the user is logged in, it requests check-in data through Retrofit, or posts a no-network
 * failure. The result goes to a PopupObserver that is given this fragment and its binding. An
 * EventBus "extendBookingInitiate" message runs the extend-booking check, which opens
 * KKInAppDialogActivity for the first booking whose checkout is near and saves a per-booking count
 * in preferences. Visit rows wire directions and call buttons. The flags here and in BelmeLioApp
 * stop the lead popup from opening once another in-app dialog has been launched.
 */
package com.belmelio.app.longstay.view.fragment

import unnamed.ErrorLogger2
import unnamed.ApiClient2
import unnamed.AnalyticsUtils3
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.belmelio.app.R
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.model.UpcomingVisitsModel
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.network.retrofit.Api
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.BookingDataViewModel
import unnamed.CheckinCallback
import unnamed.DbHelper
import unnamed.GlideImageLoader
import unnamed.LSUpcomingBookingBinding
import unnamed.PermissionUtils
import unnamed.PopupObserver
import unnamed.Result2
import unnamed.DateUtils
import java.util.Calendar

import unnamed.VolleyNetworkManager
import unnamed.Logger3
class LSUpcomingBookingFragment : Hilt_LSUpcomingBookingFragment() {

    /**
     * Assigned in onCreateView; onResume reads its repositories and live data, so it must not run
     * before the view is created.
     */
    lateinit var viewModel: BookingDataViewModel
    /**
     * Null before onCreateView, and onResume does nothing while it is null.
     */
    private var binding: LSUpcomingBookingBinding? = null
    /**
     * Read by checkExtendBookingEligibility; when it is empty, the stored extend-booking counts
     * are cleared.
     */
    var bookings: ArrayList<CheckInModel.Booking> = ArrayList()
    var pendingBookings: ArrayList<CheckInModel.Booking> = ArrayList()
    /**
     * Number kept when CALL_PHONE is not granted, so onRequestPermissionsResult can dial it after
     * the user answers.
     */
    private var pendingPhone = ""
    lateinit var modelData: CheckInModel
    /**
     * Set when the extend dialog is launched; showLeadPopupIfNeeded checks it and then opens no
     * lead popup.
     */
    var isExtendDialogShown = false
    var isPopupShowing = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(BookingDataViewModel::class.java)
        binding = LSUpcomingBookingBinding.inflate(inflater, container, false)
        // Paired with the unregister in onDestroyView, so events arrive only while a view exists;
        // registering the same subscriber twice makes greenrobot EventBus throw.
        EventBus.getDefault().register(this)
        return binding?.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
        // Clearing stops findViewCached from returning views of a destroyed hierarchy when the
        // view is created again.
        viewCache.clear()
    }

    @Subscribe
    @Suppress("unused")
    fun onEvent(event: MessageEvent) {
        // Other MessageEvent sources are ignored.
        if (event.from == "extendBookingInitiate") {
            checkExtendBookingEligibility()
        }
    }

    fun callProperty(dialNumber: String?, screenName: String?) {
        // A failed analytics call is logged only when crash reporting is on, and it never stops
        // the dialing below.
        try {
            val eventProperties = HashMap<String, Any>()
            eventProperties["Purpose"] = "Call Property"
            eventProperties["Category"] = "KOOLKOST"
            AnalyticsUtils3.trackCleverTapEvent(screenName,eventProperties)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
        val activity = activity
        // With a null number or a detached fragment, nothing is dialed and pendingPhone is left
        // unchanged.
        if (dialNumber != null && activity != null) {
            if (PermissionUtils.checkPermission(activity, Manifest.permission.CALL_PHONE, true)) {
                AppUtils.callNumber(activity, dialNumber)
            } else {
                pendingPhone = dialNumber
            }
        }
    }


    fun openDirections(title: String?, latitude: String?, longitude: String?, screenName: String?) {
        try {
            val eventProperties = HashMap<String, Any>()
            eventProperties["Purpose"] = "Directions"
            eventProperties["Category"] = "KOOLKOST"
            AnalyticsUtils3.trackCleverTapEvent(screenName,eventProperties)
        } catch (e: Exception) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
        // The coordinates are both the map centre and the query, and the encoded title is the pin
        // label; latitude "12.9", longitude "77.6" and title "A B" give
        // geo:12.9,77.6?q=12.9,77.6(A%20B).
        val uriStr = "geo:$latitude,$longitude?q=$latitude,$longitude(${Uri.encode(title)})"
        val uri = Uri.parse(uriStr)
        // Open the location in the Google Maps app when it is installed
        val mapIntent = Intent(Intent.ACTION_VIEW, uri)
        mapIntent.setPackage("com.google.android.apps.maps")
        Logger3.log("chk", uri.toString())

        // When no installed app resolves the maps intent, it falls back to a web directions URL
        // with an empty start address.
        if (activity != null && mapIntent.resolveActivity(activity?.packageManager!!) != null) {
            startActivity(mapIntent)
        } else {
            val googleMapsUrl = "http://maps.google.com/maps?saddr=&daddr=" + latitude + "," + longitude
            val locationIntent = Intent(Intent.ACTION_VIEW, Uri.parse(googleMapsUrl))
            startActivity(locationIntent)
        }

    }

    fun launchInAppDialog(extra: String, booking: CheckInModel.Booking) {
        // Once this flag is true, showLeadPopupIfNeeded stops opening the lead popup.
        AppUtils.debugFlag = true
        val intent = Intent(activity, KKInAppDialogActivity::class.java)
        val bundle = Bundle()
        // The booking is stored as a Parcelable under the given key, which KKInAppDialogActivity
        // reads.
        bundle.putParcelable(extra, booking)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun showLeadPopupIfNeeded() {
        // A null preference value counts as an empty list, so no popup opens.
        val popupList: Collection<*> = AppPreferences.getInstance(activity).inAppPopupData ?: emptyList<Any>()
        if (popupList.isNotEmpty() && !BelmeLioApp.isPremiumFlow) {
            val isProfileComplete = BelmeLioApp.isProfileComplete
            // The popup opens only when no referral, extend dialog, other popup, welcome screen or
            // earlier in-app dialog is in effect; setting debugFlag first keeps it from opening
            // again.
            if (!BelmeLioApp.isReferralFlow && !isExtendDialogShown && !isPopupShowing && !BelmeLioApp.isWelcomeShown && !AppUtils.debugFlag) {
                AppUtils.debugFlag = true
                val intent = Intent(activity, KKInAppDialogActivity::class.java)
                intent.putExtra("extra_is_from_leadPopup", true)
                startActivity(intent)
            }
        }
    }

    fun bindVisitItem(row: LSUpcomingBookingBinding, dataModel: UpcomingVisitsModel) {
        // Button labels come from DbHelper by translation key, not from string resources.
        DbHelper.getInstance(activity).setTextLabel(row.tvDirections, "hm_get_directions")
        DbHelper.getInstance(activity).setTextLabel(row.tvCallProperty, "call_property")
        val hotelName = dataModel.hotelName
        row.tvHotelName.text = hotelName
        row.tvCity.text = dataModel.city
        // A rating that is empty or equal to "0" (case ignored) is hidden instead of shown as a
        // zero rating.
        if (TextUtils.isEmpty(dataModel.rating) || dataModel.rating.equals("0", true)) {
            row.tvRating.visibility = View.GONE
        } else {
            val ratingValue = String.format(getString(R.string.rating_ph), dataModel.rating)
            row.tvRating.text = ratingValue
            row.tvRating.visibility = View.VISIBLE
        }
        // The visit date is converted from yyyy-MM-dd to "dd MMM, EEEE" form, then followed by the
        // visit time.
        val visitDateStr = DateUtils.formatDate(dataModel.visitingDate, "yyyy-MM-dd", "dd MMM, EEEE")
        val visitText = "$visitDateStr, ${dataModel.visitingTime}"
        row.tvVisitDate.text = visitText
        GlideImageLoader.loadCroppedImage(context, dataModel.leadImg, row.imgLead, true)
        (findViewCached(R.id.btnOne) as TextView).setOnClickListener {
            openDirections(
                dataModel.hotelName, dataModel.latitude, dataModel.longitude, "LS Visits"
            )
        }
        (findViewCached(R.id.btnTwo) as TextView).setOnClickListener {
            callProperty(dataModel.contactNo, "LS Visits")
        }
        // With no contact number, the call button is hidden.
        if (dataModel.contactNo.isNullOrEmpty()) {
            (findViewCached(R.id.btnTwo) as TextView).visibility = View.GONE
        } else {
            (findViewCached(R.id.btnTwo) as TextView).visibility = View.VISIBLE
        }
        row.contentLayout.visibility = View.VISIBLE
    }

    fun checkExtendBookingEligibility(): Boolean {
        val prefManager = AppPreferences.getInstance(activity)
        // In the premium flow, the check is skipped and it returns true, so it runs no more once a
        // dialog from here has set that flag.
        if (!BelmeLioApp.isPremiumFlow) {
            val kkExtendBookingIds = prefManager.getKkExtendBookingIds()!!
            if (bookings.size > 0) {
                val hash = prefManager.getKkExtendBookingIds()!!
                // Stored ids that no longer match a loaded booking are removed, and the pruned map
                // is saved back.
                if (hash.size > 0) {
                    // Copy the ids so removing entries does not shift the indices being read
                    val ids: List<Int> = ArrayList(hash.keys)
                    for (i in ids.indices) {
                        val booking = bookings.firstOrNull { booking -> booking.mBookingId == ids.elementAt(i) }
                        if (booking == null) {
                            hash.remove(ids.elementAt(i))
                        }
                    }
                    prefManager.setKkExtendBookingIds(hash)
                }
                // The first booking that qualifies launches the dialog and returns false at once,
                // so one call shows at most one dialog.
                for (booking in bookings) {
                    val checkOutDate = booking.mCheckOutDate
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = DateUtils.toMillis(checkOutDate)
                    cal[Calendar.MILLISECOND] = 0
                    cal[Calendar.SECOND] = 0
                    cal[Calendar.MINUTE] = 0
                    cal[Calendar.HOUR_OF_DAY] = 0
                    val now = Calendar.getInstance()
                    now[Calendar.MILLISECOND] = 0
                    now[Calendar.SECOND] = 0
                    now[Calendar.MINUTE] = 0
                    now[Calendar.HOUR_OF_DAY] = 0
                    // Both times are truncated to midnight, so this is whole days; 8.64E7 is
                    // milliseconds per day, rounded so a 23-hour daylight-saving day still counts.
                    // A checkout three days ahead gives 259200000 / 86400000 = 3.
                    val diff = Math.round((cal.timeInMillis - now.timeInMillis) / 8.64E7).toInt()
                    // Only checkouts from today up to five days ahead count; past checkouts give a
                    // negative diff and are skipped.
                    if (diff in 0..5) {
                        // A booking already stored is shown again only while its count is below 2
                        // and checkout is 0 to 3 days away; a booking not yet stored qualifies for
                        // any diff from 0 to 5.
                        if (!kkExtendBookingIds.isEmpty() && kkExtendBookingIds.containsKey(booking.mBookingId)) {
                            if (!kkExtendBookingIds.containsKey(booking.mBookingId)) {
                                continue
                            }
                            val count = kkExtendBookingIds[booking.mBookingId]!!
                            if (count >= 2 || diff >= 4) {
                                continue
                            } else {
                                prefManager.incrementKkExtendBookingCount(booking.mBookingId)
                                // Setting the premium flag makes later calls here, and
                                // showLeadPopupIfNeeded, skip their work.
                                BelmeLioApp.isPremiumFlow = true
                                isExtendDialogShown = true
                                launchInAppDialog("EXTRA_EXTEND_BOOKING_DATA", booking)
                                return false
                            }
                        } else {
                            prefManager.incrementKkExtendBookingCount(booking.mBookingId)
                            BelmeLioApp.isPremiumFlow = true
                            isExtendDialogShown = true
                            launchInAppDialog("EXTRA_EXTEND_BOOKING_DATA", booking)
                            return false
                        }
                    }
                }
                // True means no extend dialog was launched.
                return true
            }
            // With no bookings, all stored extend-booking counts are cleared.
            prefManager.setKkExtendBookingIds(null)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        binding?.let {
            if (AppPreferences.getInstance(activity).isLoggedIn) {
                val checkInLiveData = viewModel.checkInLiveData
                // Online, the request is queued and CheckinCallback fills the view model. Offline,
                // a Failure with error_id 0 and a translated message is posted in its place.
                if (VolleyNetworkManager.isNetworkConnected(viewModel.getApplication())) {
                    val api: Api = ApiClient2.apiInstanceApiCo
                    val params = HashMap<String, String>()
                    params["app_type"] = "android"
                    val preferences = viewModel.dataRepository
                    params["currency"] = preferences.currencyUpper
                    params["locale"] = preferences.locale
                    params["app_version"] = "2.1.1"
                    params["version_code"] = "630"
                    params["is_longstay"] = "true"
                    api.fetchLSCheckin(params).enqueue(CheckinCallback(viewModel))
                } else {
                    val errorModel = ErrorModel()
                    errorModel.error_id = 0
                    errorModel.error = viewModel.sessionRepository.getTranslation("ad_no_network")
                    checkInLiveData.postValue(Result2.Failure(errorModel, null))
                }
                // Removing old observers first stops each resume from adding another PopupObserver
                // to the same live data.
                checkInLiveData.removeObservers(viewLifecycleOwner)
                checkInLiveData.observe(viewLifecycleOwner, PopupObserver(0, this, it))
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; an empty result array, as from a cancelled request, is
        // treated as a denial, which saves the denied state and shows the settings dialog.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppUtils.callNumber(activity, pendingPhone)
        } else {
            val prefManager = AppPreferences.getInstance(requireActivity())
            prefManager.setPhonePermissionState(false)
            PermissionUtils.showPermissionDeniedDialog(requireActivity(), "enable_call_permissions")
        }
    }

    // Views looked up by id, kept until the view is destroyed
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * A miss calls findViewById on the fragment's view. Null results are not cached, so later
     * calls try again, and it returns null while the fragment has no view.
     */
    fun findViewCached(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
