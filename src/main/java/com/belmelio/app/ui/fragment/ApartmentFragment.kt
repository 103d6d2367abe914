/*
 * Keeps a booking's apartment data in plain mutable fields and fills them from the arguments
 * bundle in onCreate. bindViews copies those fields into the layout's sections and can run again
 * whenever they change after the view exists. Each section's Group is shown only when its field
 * holds data, so a null or empty field hides its section rather than failing. The arrival-time,
 * facilities and meeting-point sheets go on the parent fragment manager, and a saved time returns
 * through onSubmitSuccess. Both tracking methods tag their events with the same hotelCode,
 * bookingId and detail-or-voucher source.
 */
package com.belmelio.app.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.apartment.ArrivalCheckOutResponse
import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBooking
import com.belmelio.app.model.apartment.ApartmentFacility
import com.belmelio.app.model.apartment.ApartmentModel
import com.belmelio.app.model.apartment.OnlineCheckInData
import com.belmelio.app.model.apartment.SiteDeposit
import com.belmelio.app.model.apartment.WifiDetails
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.dialog.AddArrivalPlanBottomSheet
import com.belmelio.app.ui.dialog.ApartmentFacilityBottomSheetDialog
import unnamed.ShowMeetingPointSheetFunction
import unnamed.StepTapHandler
import com.belmelio.app.ui.widget.HtmlTextView
import unnamed.AnalyticsUtils3
import unnamed.ApartmentFacilityAdapter
import unnamed.ApartmentFacilityClickHandler
import unnamed.AppUtils
import unnamed.ClickDispatcher
import unnamed.ClickDispatcher10
import unnamed.ClickDispatcher6
import unnamed.SharedClickListener
import unnamed.ApartmentStepsAdapter
import unnamed.setVisible

/**
 * The apartment part of a booking (fragment_apartment_booking_detail), shown by the booking detail
 * and the voucher screens: arrival and check-out times, online check-in, security deposit, wifi,
 * facilities, policies, check-in instruction, the meeting point and the call/chat buttons.
 *
 * Written from its callers: the host puts the booking's apartment data in the arguments when it
 * adds the fragment (BookingsDetailActivity/BookingVoucherActivity.showApartmentFragment) and sets
 * the fields then calls [bindViews] when the fragment is already there. The taps are the app's own
 * click dispatchers acting on this fragment (SharedClickListener 0 check-out time,
 * ClickDispatcher10 3 arrival time, ClickDispatcher6 21 call, ClickDispatcher chat).
 */
class ApartmentFragment : Hilt_ApartmentFragment(), AddArrivalPlanBottomSheet.ArrivalPlanListener {

    /**
     * Not assigned in this class; reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bookingSessionModel: BookingSessionModel

    /**
     * Null leaves the matching section hidden; bindViews rereads these fields on every call, so a
     * changed value shows after the next call.
     */
    var arrivalData: ArrivalDataBooking? = null
    var apartmentModel: ApartmentModel? = null
    var onlineCheckInData: OnlineCheckInData? = null
    var siteDeposit: SiteDeposit? = null
    /**
     * Same type as arrivalData, but bindViews reads its advanceCheckOutTime instead of
     * arrivalTime.
     */
    var checkOutTimeData: ArrivalDataBooking? = null
    var wifiDetails: WifiDetails? = null
    /**
     * An ArrayList so that showAllFacilities can pass it through a Bundle with putSerializable.
     */
    var apartmentFacilities: ArrayList<ApartmentFacility>? = null
    /**
     * Read only by resultLauncher; null or empty means a granted permission still places no call.
     */
    var phoneNumber: String? = null
    var bookingId: String? = null
    var bookingSalt: String? = null
    var bookingStatus: String? = null
    var hotelName: String? = null
    var hotelSlug: String? = null
    var hotelCode: String? = null
    var policies: String? = null
    var checkInInstruction: String? = null
    /**
     * When true, bindViews still fills every section but attaches no click listener.
     */
    var isOfflineMode = false
    /** True when shown by the booking detail (the events' source), false on the voucher. */
    var isBookingDetailSource = false
    /**
     * Despite the name, bindViews uses this flag only to hide the arrival group; it does not hide
     * the meeting-point steps.
     */
    var isCheckInStepsHidden = false
    /**
     * Falls back to 0 when the key is absent.
     */
    var bookingStatusCode = 0

    /** The CALL_PHONE request of the call button; the call is placed once it is granted. */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted && !TextUtils.isEmpty(phoneNumber)) {
            // Runs only after the permission dialog returns; a denial, or a phoneNumber that is
            // null or empty, leaves it doing nothing.
            AppUtils.callNumber(activity, phoneNumber)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default, so bindViews shows no data section and
        // leaves the meeting-point text null.
        arguments?.let {
            // A missing key gives null, but a value of another type stored under the key throws
            // ClassCastException from the cast.
            arrivalData = it.getSerializable("extra_arrival_data") as ArrivalDataBooking?
            apartmentModel = it.getSerializable("extra_apartment_steps") as ApartmentModel?
            onlineCheckInData = it.getSerializable("extra_online_check_in_data") as OnlineCheckInData?
            siteDeposit = it.getSerializable("extra_site_deposit") as SiteDeposit?
            checkOutTimeData = it.getSerializable("extra_check_out_time_data") as ArrivalDataBooking?
            wifiDetails = it.getSerializable("extra_wifi_details") as WifiDetails?
            @Suppress("UNCHECKED_CAST")
            apartmentFacilities = it.getSerializable("extra_apartment_facilities") as ArrayList<ApartmentFacility>?
            phoneNumber = it.getString("extra_phone_number")
            // Keys are case-sensitive and not uniform (EXTRA_BOOKING_ID and
            // EXTRA_BOOKING_DETAIL_SOURCE in upper case, hotel_url for the slug), so a host must
            // use exactly these strings.
            bookingId = it.getString("EXTRA_BOOKING_ID")
            bookingSalt = it.getString("booking_salt")
            bookingStatus = it.getString("extra_booking_status")
            hotelName = it.getString("extra_hotel_name")
            hotelSlug = it.getString("hotel_url")
            hotelCode = it.getString("extra_hotel_code")
            policies = it.getString("extra_policies")
            checkInInstruction = it.getString("extra_check_in_instruction")
            isOfflineMode = it.getBoolean("extra_is_offline_mode", false)
            isBookingDetailSource = it.getBoolean("EXTRA_BOOKING_DETAIL_SOURCE", false)
            isCheckInStepsHidden = it.getBoolean("extra_check_in_steps_hidden", false)
            bookingStatusCode = it.getInt("extra_booking_status_code", 0)
        }
    }

    /**
     * Inflates the layout only; all filling waits for bindViews, since the fields may change
     * later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_apartment_booking_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because bindViews runs each time a view is created, fields set while there was no view
        // show as soon as one exists.
        bindViews()
    }

    /** Shows each section that has data and hides the others; offline, no section takes taps. */
    fun bindViews() {
        // Before onCreateView or after onDestroyView this returns at once; the fields keep their
        // values for the next view.
        val root = view ?: return
        val arrival = arrivalData
        // The texts below are filled even when the flag hides the group.
        root.findViewById<Group>(R.id.group_arrival).setVisible(arrival != null && !isCheckInStepsHidden)
        if (arrival != null) {
            root.findViewById<TextView>(R.id.tv_arrival).text = arrival.title
            root.findViewById<TextView>(R.id.tv_arrival_desc).text = arrival.description
            root.findViewById<TextView>(R.id.tv_set_arrival_time).text = arrival.arrivalTime
        }
        val checkOut = checkOutTimeData
        root.findViewById<Group>(R.id.group_check_out).setVisible(checkOut != null)
        if (checkOut != null) {
            root.findViewById<TextView>(R.id.tv_check_out).text = checkOut.title
            root.findViewById<TextView>(R.id.tv_check_out_desc).text = checkOut.description
            root.findViewById<TextView>(R.id.tv_set_check_out_time).text = checkOut.advanceCheckOutTime
        }
        // Only an explicit true shows online check-in; null data or a null or false flag hides it.
        // Its tap comes from the host at the end of this method.
        root.findViewById<Group>(R.id.group_check_in).setVisible(onlineCheckInData?.apartmentOnlineCheckIn == true)
        val deposit = siteDeposit
        root.findViewById<Group>(R.id.group_deposit).setVisible(deposit != null)
        if (deposit != null) {
            root.findViewById<TextView>(R.id.tv_security).text = deposit.title
            root.findViewById<TextView>(R.id.tv_security_desc).text = deposit.description
            root.findViewById<TextView>(R.id.tv_set_security).text = deposit.depositAmountTnc
        }
        val wifi = wifiDetails
        root.findViewById<Group>(R.id.group_wifi).setVisible(wifi != null)
        if (wifi != null) {
            root.findViewById<TextView>(R.id.tv_wifi).text = wifi.wifiName
            root.findViewById<TextView>(R.id.tv_username).text = wifi.name
            root.findViewById<TextView>(R.id.tv_password).text = wifi.password
        }
        val facilities = apartmentFacilities
        // isNullOrEmpty hides the group for both a null list and an empty one.
        root.findViewById<Group>(R.id.group_apartment_facilities).setVisible(!facilities.isNullOrEmpty())
        if (!facilities.isNullOrEmpty()) {
            val list = root.findViewById<RecyclerView>(R.id.rv_apartment_facility)
            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter gets a copy with nullable element type, while showAllFacilities sends
            // the field itself. The lambda opens the full-list sheet.
            list.adapter = ApartmentFacilityAdapter(ArrayList<ApartmentFacility?>(facilities), { showAllFacilities() },
                ApartmentFacilityClickHandler(this), true)
        }
        // TextUtils.isEmpty treats null and "" as empty, but a blank string such as " " still
        // shows the group.
        root.findViewById<Group>(R.id.group_policies).setVisible(!TextUtils.isEmpty(policies))
        if (!TextUtils.isEmpty(policies)) {
            root.findViewById<HtmlTextView>(R.id.tv_policies).setTextHtml(policies)
        }
        root.findViewById<Group>(R.id.group_check_in_instruct).setVisible(!TextUtils.isEmpty(checkInInstruction))
        if (!TextUtils.isEmpty(checkInInstruction)) {
            root.findViewById<HtmlTextView>(R.id.tv_check_in_instruct).setTextHtml(checkInInstruction)
        }
        val steps = apartmentModel?.apartmentSteps
        root.findViewById<Group>(R.id.group_apartment_steps).setVisible(!steps.isNullOrEmpty())
        // Set on every call, even when the steps group is hidden; it becomes null when
        // apartmentModel is null.
        root.findViewById<TextView>(R.id.tv_meet_desc).text = apartmentModel?.meetingPoint
        if (!steps.isNullOrEmpty()) {
            // The inline list is horizontal: a tap on any step opens the full meeting-point sheet.
            val stepsAdapter = ApartmentStepsAdapter(8, steps, { showMeetingPointBottomSheet() },
                StepTapHandler(this) as (String, Int) -> Unit)
            stepsAdapter.horizontal = true
            val list = root.findViewById<RecyclerView>(R.id.rv_meeting_point)
            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = stepsAdapter
        }
        // Offline, no listener is set on this view, but listeners from an earlier online bindViews
        // on the same view stay attached.
        if (!isOfflineMode) {
            root.findViewById<View>(R.id.tv_set_arrival_time).setOnClickListener(ClickDispatcher10(this, 3))
            root.findViewById<View>(R.id.tv_set_check_out_time).setOnClickListener(SharedClickListener(this, 0))
            // Opens the same sheet as a step tap in the inline list.
            root.findViewById<View>(R.id.tv_meet_boy).setOnClickListener { showMeetingPointBottomSheet() }
            root.findViewById<View>(R.id.ll_call).setOnClickListener(ClickDispatcher6(this, 21))
            root.findViewById<View>(R.id.ll_chat).setOnClickListener(ClickDispatcher(this, 29))
            // The online check-in taps are the host's (its onClick handles tv_online_check_in).
            (activity as? View.OnClickListener)?.let { root.findViewById<View>(R.id.tv_online_check_in).setOnClickListener(it) }
        }
    }

    /** The meeting-point sheet with every step; a step tap there is tracked as a room-boy click (ShowMeetingPointSheetFunction). */
    fun showMeetingPointBottomSheet() {
        // The sheet's content and tracking belong to ShowMeetingPointSheetFunction; this only
        // triggers it for this fragment.
        ShowMeetingPointSheetFunction(this).invoke()
    }

    /**
     * Reached only from the facilities adapter, which bindViews creates only for a non-empty list.
     */
    private fun showAllFacilities() {
        val sheet = ApartmentFacilityBottomSheetDialog()
        val bundle = Bundle()
        bundle.putSerializable("extra_apartment_facilities", apartmentFacilities)
        sheet.arguments = bundle
        // Shown with an empty tag, so repeated taps can stack several sheets.
        sheet.show(parentFragmentManager, "")
    }

    /** The arrival (check-in) time sheet; isEdit when a time is already set. */
    fun showArrivalTimePopup(isEdit: Boolean) {
        // Without arrival data, or when the fragment is not attached and active, nothing opens;
        // parentFragmentManager would throw IllegalStateException on a fragment with no manager.
        val arrival = arrivalData ?: return
        if (activity == null || !isAdded || isDetached || isRemoving) return
        // These assignments change the object held in arrivalData itself, so the booking and hotel
        // values stay on it after the sheet closes.
        arrival.masterConfirmationCode = AnalyticsUtils3.valueOrNullString(bookingId)
        arrival.propertyName = AnalyticsUtils3.valueOrNullString(hotelName)
        arrival.propertyCode = AnalyticsUtils3.valueOrNullString(hotelCode)
        val bottomSheet = AddArrivalPlanBottomSheet()
        val bundle = Bundle()
        bundle.putSerializable("add_arrival_plan_data", arrival)
        bundle.putString("Source", if (isBookingDetailSource) "booking_details" else "booking_voucher")
        // Always false here: this method opens only the arrival-time sheet, never the check-out
        // one.
        bundle.putBoolean("extra_is_for_check_out_time", false)
        bundle.putBoolean("extra_is_for_edit_time", isEdit)
        bottomSheet.arguments = bundle
        // Set so that a successful save calls this fragment's onSubmitSuccess, which asks a
        // BaseActivity host to refresh.
        bottomSheet.listener = this
        bottomSheet.show(parentFragmentManager, "")
    }

    /** A saved arrival or check-out time: the host reloads the booking so the new time shows. */
    override fun onSubmitSuccess(meetingPoint: String, arrivalData: String, result: ArrivalCheckOutResponse) {
        (activity as? BaseActivity)?.onRefresh()
    }

    /** The meet-the-room-boy taps (call, chat, a meeting-point step at position; -1 for the buttons). */
    fun trackMeetRoomBoyClick(position: Int, type: String) {
        // The map's values are non-null Any, so nullable ids go through valueOrNullString before
        // being stored.
        val params = HashMap<String, Any>()
        params["type"] = type
        params["rank"] = position
        params["Hotel code"] = AnalyticsUtils3.valueOrNullString(hotelCode)
        params["Booking ID"] = AnalyticsUtils3.valueOrNullString(bookingId)
        // Chosen from isBookingDetailSource, like the Source argument in showArrivalTimePopup, but
        // spelled "booking_detail" here.
        params["source"] = if (isBookingDetailSource) "booking_detail" else "booking_voucher"
        AnalyticsUtils3.trackCleverTapEvent("Meet room boy clicked", params)
    }

    /** The arrival/check-out time taps: type "check_in"/"check_out", action, whether a time is set. */
    fun trackTimeSelection(type: String, action: String, isTimeSet: Boolean?) {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["action"] = action
        // Comparing with true turns a null argument into false, so time_selected is always a plain
        // boolean.
        params["time_selected"] = isTimeSet == true
        params["Hotel code"] = AnalyticsUtils3.valueOrNullString(hotelCode)
        params["Booking ID"] = AnalyticsUtils3.valueOrNullString(bookingId)
        params["source"] = if (isBookingDetailSource) "booking_detail" else "booking_voucher"
        AnalyticsUtils3.trackCleverTapEvent("Apartment time clicked", params)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
