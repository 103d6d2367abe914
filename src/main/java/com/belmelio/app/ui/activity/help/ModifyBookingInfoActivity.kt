/*
 * Runs the screen for changing a booking's stay dates. onCreate fills the labels and the current
 * booking details from intent extras, and the edit-dates link logs an analytics event and opens a
 * date picker bottom sheet in modify mode. saveState(bundle) reads new check-in and check-out
 * timestamps, builds a JSON payload, encrypts it with mPref.getTmpData(), sends it and observes
 * the result. On success the decrypted reply is parsed into GetModifiedBookingResponse and shown
 * in ModifyBookingPriceDialog. That dialog gets a ModifyBookingPriceListener, which holds the same
 * request body and reads the booking fields back from this activity.
 */
package com.belmelio.app.ui.activity.help

import unnamed.setOnSingleClickListener
import ai.haptik.android.wrapper.sdk.model.Response
import android.content.pm.PackageManager
import android.os.Bundle
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.model.GetModifiedBookingResponse
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import com.belmelio.app.ui.fragment.dialog.ModifyBookingPriceDialog
import kotlinx.android.synthetic.main.activity_modify_booking_info.*
import org.json.JSONObject
import unnamed.AnalyticsUtils3
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtilities
import unnamed.ErrorLogger2
import unnamed.Logger3
import unnamed.NetworkModifyCheckAction
import unnamed.PermissionCallback
import unnamed.PermissionUtils
import unnamed.StateSaver
import unnamed.StringUtils2
import unnamed.CommonUtils
import unnamed.DateUtils
import unnamed.UiUtils
import unnamed.ViewClickDispatcher2
import com.belmelio.app.model.DataModelResponse

class ModifyBookingInfoActivity : Hilt_ModifyBookingInfoActivity(), Function1<Response, Unit>, StateSaver {
    /**
     * Must be assigned before a permission request returns granted, or onRequestPermissionsResult
     * throws UninitializedPropertyAccessException when it reads this property.
     */
    lateinit var permissionCallbackListener: PermissionCallback

    /**
     * These booking fields stay empty or default unless the matching intent extra is present;
     * ModifyBookingPriceListener reads hotelName, checkInDate, checkOutDate and bookingId for its
     * analytics events.
     */
    var hotelName = ""
    var bookingId = ""
    var modifiedDatedTnc = ArrayList<String>()
    var checkInDate = ""
    var checkOutDate = ""
    /**
     * Stays 0 when the extra is missing, and is passed as is to the date picker.
     */
    var nightsCount = 0
    /**
     * Sent as "salt" inside the encrypted payload built in saveState.
     */
    var salt = ""
    var pahEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_booking_info)
        setupToolbar(false, true)
        UiUtils.setBoldTextFont(titleView)
        showTitle(dbHelper.getLabel("modify_booking"))

        val labelHelper = dbHelper
        labelHelper.setTextLabel(notSureAboutDatesTV, "bk_not_sure_about_dates")

        var message = labelHelper.getLabel("bk_modify_dates_message")
        // The "###" placeholder is replaced by the user's first name, so "Hi ###" becomes "Hi "
        // plus that name; if the user is logged out or has no first name, the message view keeps
        // its layout text.
        if (mPref.isLoggedIn && mPref.loginUser?.firstName != null) {
            message = message.replace("###", mPref.loginUser!!.firstName!!, ignoreCase = false)
            modifyBookingMessageTV.text = message
        }

        labelHelper.setTextLabel(priceMayVaryTV,"price_may_vary");
        labelHelper.setTextLabel(checkinDateTitleTV,"rc_check_in");
        labelHelper.setTextLabel(checkOutDateTitleTV,"rc_check_out");
        labelHelper.setTextLabel(yourStayDatesTitleTV,"your_stay_dates");
        labelHelper.setTextLabel(editDatesTitleTV,"edit_dates");
        labelHelper.setTextLabel(tncTitleTV,"rc_tnc");

        if (intent.hasExtra("extra_hotel_name")) {
            // The !! throws if the extra key exists but holds null or a non-string value; the same
            // holds for the other string extras below.
            hotelName = intent.getStringExtra("extra_hotel_name")!!
        }

        if (intent.hasExtra("booking_salt")) {
            salt = intent.getStringExtra("booking_salt")!!
        }

        if (intent.hasExtra("EXTRA_BOOKING_ID")) {
            bookingId = intent.getStringExtra("EXTRA_BOOKING_ID")!!
        }

        if (intent.hasExtra("extra_checkin_date")) {
            checkInDate = intent.getStringExtra("extra_checkin_date")!!
            checkinDateTV.text = CommonUtils.formatDisplayDate(checkInDate)
        }

        if (intent.hasExtra("extra_checkout_date")) {
            checkOutDate = intent.getStringExtra("extra_checkout_date")!!
            checkOutDateTV.text = CommonUtils.formatDisplayDate(checkOutDate)
        }

        if (intent.hasExtra("is-pah")) {
            pahEnabled = intent.getBooleanExtra("is-pah", false)
        }

        if (intent.hasExtra("extra_nights_count")) {
            // The default of 1 is used only when the key exists with a non-int value; a count of 1
            // picks the "pm_night" label and any other count, such as 3, picks "hm_nights".
            nightsCount = intent.getIntExtra("extra_nights_count", 1)
            val stringRes = if (nightsCount == 1) "pm_night" else "hm_nights"

            nightCountTV.text = getString(R.string.blank, nightsCount.toString(), dbHelper.getLabel(stringRes))
        }

        if (intent.hasExtra("extra_modify_dated_tnc")) {
            // Builds an HTML list in which each non-empty term gets a bullet and a space. The
            // <br/> decision uses the position in the whole list, so for ["a", ""] the text ends
            // with a break after "a".
            modifiedDatedTnc = intent.getStringArrayListExtra("extra_modify_dated_tnc")!!
            val sb = StringBuilder()
            for (i in modifiedDatedTnc.indices) {
                if (!android.text.TextUtils.isEmpty(modifiedDatedTnc[i])) {
                    sb.append(getString(R.string.circle_bullet))
                    sb.append(" ")
                    sb.append(modifiedDatedTnc[i])
                    if (i < modifiedDatedTnc.size - 1)
                        sb.append(android.text.TextUtils.concat("<br/>"))
                }
            }
            tncTV.setTextHtml(sb.toString())
        }

        showIv.setOnClickListener(ViewClickDispatcher2(this, 17))

        editDatesTitleTV.setOnSingleClickListener(1000L) {
                // The analytics event carries the booking values loaded in onCreate, so it sends
                // empty strings for any extra that was missing.
                val property = HashMap<String, String>()
                property["Hotel name"] = hotelName
                property["Check out date"] = checkOutDate
                property["Check in date"] = checkInDate
                property["Booking ID"] = bookingId

                property["Search ID"] = AnalyticsUtils3.valueOrNullString((mPref.getSearchId()))
                property["hotel code"] = AnalyticsUtils3.valueOrNullString((mPref.propertyCode))
                AnalyticsUtils3.trackCleverTapEvent("calender_clicked", property)

                // The flags mark the picker as opened from booking modification, and the current
                // night count is passed along.
                val datePickerBottomSheetDialogFragment =
                        DatePickerBottomSheetDialog.Factory.newInstance(
                                Bundle().apply {
                                    putBoolean("extra_from_modify_booking", true)
                                    putString("key-source", "booking_modification")
                                    putInt("extra_nights_count", nightsCount)
                                }
                        )

                datePickerBottomSheetDialogFragment.show(supportFragmentManager, "DatePickerBottomSheetDialog")

        }

    }

    /**
     * Response callbacks are accepted and ignored.
     */
    override fun invoke(response: Response) {}


    override fun saveState(bundle: Bundle) {
        // A missing key gives 0, which is still formatted and sent.
        val checkIn = bundle.getLong("extra_checkin_date", 0)
        val checkOut = bundle.getLong("extra_checkout_date", 0)

        val checkInDate = DateUtils.formatDate(checkIn)
        val checkOutDate = DateUtils.formatDate(checkOut)

        Logger3.log("chk", checkInDate)
        Logger3.log("chk", checkOutDate)

        val data = JSONObject()
        // The payload always carries the salt and both formatted dates.
        data.put("salt", salt)
        data.put("check_in_date", checkInDate)
        data.put("check_out_date", checkOutDate)

        val abTestingResponse = mPref.abTestingData
        // user_group is added only when A/B testing is on and a group is present; user_segment is
        // added only in that case and only when it is non-null, so its "" fallback is not reached.
        if (mPref.isAbTestingBool && abTestingResponse != null && abTestingResponse.user != null && abTestingResponse.user!!.group != null) {
            data.put("user_group", abTestingResponse.user!!.group!!)
            if (mPref.abTestingData!!.user!!.userSegment != null) {
                data.put("user_segment", mPref.abTestingData!!.user?.userSegment ?: "")
            }
        }

        val dataJson = data.toString()
        // Encrypted with mPref.getTmpData(). The same key decrypts the reply below, so both must use
        // the same value.
        val encryptedData = AppUtil.encryptAndEncode(dataJson, mPref.getTmpData())
        val body = HashMap<String, String>()
        body.put("data", encryptedData)

        // The LiveData is observed with this activity as lifecycle owner, so updates are delivered
        // only while the activity is active.
        val liveData = AppUtilities.launchWithResult(NetworkModifyCheckAction(body))

        liveData.observe(this) {
            // Status values other than the three handled below are ignored.
            when (it.status) {
                // success
                90 -> {
                    dismissProgressDialog()
                    val response = it.data as DataModelResponse?
                    if (response != null) {
                        val responseJSON = response.data
                        // An empty or missing reply, or an activity that is finishing or
                        // destroyed, shows no dialog; only the progress dialog is dismissed.
                        if (responseJSON != null && !responseJSON.isNullOrEmpty() && !isDestroyed && !isFinishing) {
                            try {
                                // Decryption uses the same mPref.getTmpData() value as the
                                // request, so a change to that value between the two calls breaks
                                // decryption and falls into the catch block.
                                val decryptedData = AppUtil.decryptAndDecode(response.data, mPref.getTmpData())
                                val withoutClosure = Gson().fromJson(decryptedData,GetModifiedBookingResponse::class.java)
                                val dlg = ModifyBookingPriceDialog().apply {
                                    // The dialog's arguments are the activity's intent extras plus
                                    // the parsed booking, its id, its salt and the PAH flag; if
                                    // the intent has no extras, the dialog gets null arguments.
                                    val arguments = this@ModifyBookingInfoActivity.intent.extras
                                    arguments?.putParcelable("EXTRA_MODIFIED_BOOKING", withoutClosure)
                                    arguments?.putSerializable("EXTRA_BOOKING_ID", withoutClosure?.id)
                                    arguments?.putSerializable("booking_salt", withoutClosure?.salt ?: null)
                                    arguments?.putSerializable("is-pah", pahEnabled)
                                    this.arguments = arguments

                                    // The listener keeps the same encrypted body, so the
                                    // confirmation request resends the exact dates payload checked
                                    // here.
                                    priceToggleListener = ModifyBookingPriceListener(this@ModifyBookingInfoActivity, body)
                                }

                                dlg.show(supportFragmentManager, "ModifyBookingPriceDialog")
                            } catch (e: Exception) {
                                val preferences = mPref
                                // Decryption or parsing failures are logged only when the
                                // Crashlytics preference is on.
                                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                    ErrorLogger2()
                                    ErrorLogger2.logException(e, AppUtil.classTag(this@ModifyBookingInfoActivity))
                                }
                                // As on a request error, the dialog opens without arguments.
                                ModifyBookingPriceDialog().show(supportFragmentManager, "ModifyBookingPriceDialog")
                            }
                        }
                    }

                }
                // loading
                91 -> showWaitDialog(false)
                // error
                92 -> {
                    dismissProgressDialog()
                    // The error path opens the dialog with no arguments and no price listener.
                    val dlg = ModifyBookingPriceDialog().apply {
                    }

                    dlg.show(supportFragmentManager, "ModifyBookingPriceDialog")
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked; an empty result counts as a denial, which stores the
        // phone permission as false and shows the denied dialog.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionCallbackListener.onPermissionGranted()
        } else {
            AppPreferences.getInstance(this).setPhonePermissionState(false)
            PermissionUtils.showPermissionDeniedDialog(this, "enable_call_permissions")
        }
    }

}
