/*
 * Shows a screen where a guest reports that they already checked in, and sends that report with
 * the device's location when one can be had. onCreate binds the views, reads the source and
 * booking id from the intent, and checks for mock locations on a background thread. If a stored
 * encryption key exists, it also fetches the booking details, whose arrival fills hotelCode and
 * hotelName and logs a page visit. The button runs the permission check, then
 * LocationUpdatesHelper calls back with either a location or a denial, and both routes end in
 * submitAlreadyCheckedIn. executor and mainHandler are set in onCreate and must exist before
 * trackCheckInPageVisit runs.
 */
package com.belmelio.app.ui.activity.paylater

import unnamed.AppUtilities
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.belmelio.app.R
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.util.CrashlyticsCustomException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONObject
import unnamed.ActivityBinding
import unnamed.AnalyticsUtils3
import unnamed.AppUtil
import unnamed.BookingDetailsRequest
import unnamed.ErrorLogger2
import unnamed.LocationUpdatesHelper
import unnamed.Resource2
import unnamed.SavePahTrackingDetailsCall
import unnamed.UiUtils

import androidx.viewbinding.ViewBindings
class AlreadyCheckinNudgeActivity : BaseActivity(), LocationUpdatesHelper.Callback2 {

  lateinit var binding: ActivityBinding
  /**
   * Comes from the "source" intent extra and is only sent with the page-visit analytics event.
   */
  var source: String = ""
  /**
   * Read from the "booking_id" extra and sent in both encrypted payloads, so an absent extra sends
   * an empty id.
   */
  var bookingId: String = ""
  var hotelCode: String = ""
  /**
   * Filled on the main thread after booking details arrive and passed on to ThankYouActivity; it
   * stays empty if the submission completes first or the details were never fetched.
   */
  var hotelName: String = ""
  lateinit var executor: ExecutorService
  lateinit var mainHandler: Handler
  /**
   * Null until the first location callback; a null value makes the submission send empty latitude
   * and longitude.
   */
  var lastLocation: Location? = null

  var locationTracker: LocationUpdatesHelper? = null

  companion object {

    /**
     * Request code for the location permission request; onRequestPermissionsResult does not
     * compare it.
     */
    const val DEFAULT_CODE = 0

    @JvmStatic
    fun trackCheckInPageVisit(
      paylaterCheckInActivity: AlreadyCheckinNudgeActivity,
      bookingDetailModel: BookingDetailModel?,
    ) {
      // hotelName is written by hopping through the single background thread and back to the main
      // looper, so it is set later than hotelCode, which is assigned directly.
      paylaterCheckInActivity.executor.execute {
        paylaterCheckInActivity.mainHandler.post {
          paylaterCheckInActivity.hotelName = bookingDetailModel?.mBooking?.mHotelName ?: ""
        }
      }
      val mBooking = bookingDetailModel?.mBooking
      // Kotlin's toString on a null value gives the text "null", so a missing booking or code is
      // sent as that text.
      paylaterCheckInActivity.hotelCode = mBooking?.mHotelCode.toString()
      val paramsMap = HashMap<String, String>().apply {
        this[" Hotel Code"] = paylaterCheckInActivity.hotelCode
        this["Booking ID"] = paylaterCheckInActivity.bookingId
        this["source"] = paylaterCheckInActivity.source
      }
      AnalyticsUtils3.trackCleverTapEvent("Check in page visited", paramsMap)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Inflated without a parent; the ConstraintLayout root becomes the content view below.
    val rootView = layoutInflater.inflate(R.layout.activity_already_checkin_nudge, null, false)

    // Looks up a child of the inflated layout and fails when it is missing
    fun <T : View> requireChildView(id: Int): T {
      @Suppress("UNCHECKED_CAST")
      return ViewBindings.findChildViewById(rootView, id) as T?
        ?: throw NullPointerException(
          "Missing required view with ID: ".plus(rootView.resources.getResourceName(id))
        )
    }

    val alreadyCheckinBtn: Button = requireChildView(R.id.alreadyCheckinBtn)
    val alreadyCheckinTV: AppCompatTextView = requireChildView(R.id.alreadyCheckinTV)
    // Looked up only so that a missing card fails here; the result is not kept.
    requireChildView<CardView>(R.id.ll_top_layout)
    val subTitleTV: AppCompatTextView = requireChildView(R.id.subTitleTV)
    val titleTV: AppCompatTextView = requireChildView(R.id.titleTV)
    val rootLayout = rootView as ConstraintLayout
    binding = ActivityBinding(rootLayout, alreadyCheckinBtn, alreadyCheckinTV, subTitleTV, titleTV)
    setContentView(rootLayout)

    intent?.apply {
      this@AlreadyCheckinNudgeActivity.source = getStringExtra("source") ?: ""
      getStringExtra("set")
      this@AlreadyCheckinNudgeActivity.bookingId = getStringExtra("booking_id") ?: ""
    }
    setupToolbar(false, true)
    // Created before the mock-location check and before the booking request is observed, because
    // trackCheckInPageVisit dereferences both lateinit fields.
    executor = Executors.newSingleThreadExecutor()
    mainHandler = Handler(Looper.getMainLooper())

    // The mock-location check runs off the main thread; only the dialog is posted back to the main
    // looper.
    executor.execute {
      if (AppUtil.isMockLocationRestricted(this@AlreadyCheckinNudgeActivity)) {
        mainHandler.post {
          showMockLocationBottomSheet(
            this@AlreadyCheckinNudgeActivity
          )
        }
      }
    }

    dbHelper.setTextLabel(binding.titleTV, "lbl_PAH_blocked")
    dbHelper.setTextLabel(binding.subTitleTV, "lbl_already_checkedin_msg")
    dbHelper.setTextLabel(binding.alreadyCheckinBtn, "lbl_already_checkedin")

    binding.alreadyCheckinBtn.setOnClickListener {
      checkPermissionAndStartTracking()
    }

    val encryptionKey = mPref.getTmpData()
    // Without the stored key nothing can be encrypted, so the booking details are not requested
    // and hotelCode and hotelName stay empty.
    if (encryptionKey.isNullOrEmpty()) {
      if (mPref != null && mPref.isCrashlyticsEnabled()) {
        ErrorLogger2.logApiError(
          AppUtil.classTag(this@AlreadyCheckinNudgeActivity),
          CrashlyticsCustomException("Encryption key is empty")
        )
      }
    } else {
      val obj = JSONObject()
      obj.put("booking_id", bookingId)

      // The payload is the JSON with only booking_id, encrypted with the stored key and sent as
      // the single "data" parameter.
      val encryptedData = AppUtil.encryptAndEncode(obj.toString(), mPref.getTmpData())

      val paramsMap = HashMap<String, String>()
      paramsMap["data"] = encryptedData
      val hotelDetailsLiveData = AppUtilities.launchWithResult(
        BookingDetailsRequest(
          paramsMap
        )
      )

      val bookingDetailsCall: (Resource2<Any?>) -> Unit = { gb ->
        when (gb.status) {
          // The server's message is shown in a dialog whose click does nothing, so the screen
          // stays open.
          92 -> {
            val defaultDialogClick: () -> Unit = {}
            UiUtils.showHtmlDialogNoCancel(
              this@AlreadyCheckinNudgeActivity,
              gb.message,
              defaultDialogClick
            )
          }
          90 -> {
            // A null result still logs the visit, with an empty hotelName and the text "null" as
            // hotelCode.
            val bookingDetailModel = gb.data as BookingDetailModel?
            trackCheckInPageVisit(this@AlreadyCheckinNudgeActivity, bookingDetailModel)
          }
          else -> {}
        }

      }
      hotelDetailsLiveData.observe(this, bookingDetailsCall)
    }

    // Both location callbacks of this activity come from this helper; the button and permission
    // paths reach it through this nullable field.
    locationTracker = LocationUpdatesHelper(this, this)
  }

  override fun onDestroy() {
    super.onDestroy()
    // shutdownNow stops the background thread, so a mock-location check or hotelName hop still
    // queued is dropped.
    executor.shutdownNow()
  }

  /**
   * The check-in is refused while a mock location app is allowed: the guest is told so and the
   * screen closes when the message is dismissed.
   */
  fun showMockLocationBottomSheet(activity: BaseActivity) {
    UiUtils.showAlertDialog(activity, "", activity.mDbHelper.getLabel("lbl_mock_location_detected"), false,
      UiUtils.ConfirmCallback { activity.finish() }, false)
  }

  override fun onLocationChanged(location: Location) {

    dismissProgressDialog()
    // Updates stop after the first fix, so one location is stored and only one submission follows
    // from this route.
    locationTracker?.stopLocationUpdates()
    lastLocation =location

    submitAlreadyCheckedIn()
  }

  /**
   * A denied permission still submits the report, just without coordinates.
   */
  override fun onPermissionDenied() {
    dismissProgressDialog()
    submitAlreadyCheckedIn()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Forwards the result so the helper can react to its own settings request.
    locationTracker?.onActivityResult(requestCode, resultCode)
  }

  @Override
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only the first result is checked, which is ACCESS_FINE_LOCATION because it is first in the
    // array requested by checkPermissionAndStartTracking.
    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      startLocationTracking()
    }else{
      // Any exception here, including the !! on a null tracker, is caught and logged only when
      // Crashlytics is enabled.
      try {
        locationTracker!!.showLocationSettingsDialog()
      }catch (e: Exception){
        if (mPref != null && mPref.isCrashlyticsEnabled()) {
          ErrorLogger2.logError(
            AppUtil.classTag(this@AlreadyCheckinNudgeActivity),
            "exception",
            e
          )
        }
      }
    }
  }

  private fun checkPermissionAndStartTracking() {
    // Coarse location is requested alongside fine, but the decision here rests only on fine.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
      != PackageManager.PERMISSION_GRANTED
    ) {
      ActivityCompat.requestPermissions(
        this,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        DEFAULT_CODE
      )
    } else {
      startLocationTracking()
    }
  }

  fun startLocationTracking() {
    if (locationTracker != null) {

      // The wait dialog is shown only when a tracker exists; onLocationChanged or
      // onPermissionDenied dismisses it.
      showWaitDialog(true)
      locationTracker?.requestLocationUpdates()
    }
    // Analytics errors are swallowed so they cannot interrupt the location request already
    // started.
    try {
      AnalyticsUtils3.trackCleverTapEvent("", HashMap<String, Any?>())
    } catch (ex: Exception) {
      // analytics failures are ignored
    }
  }

  fun submitAlreadyCheckedIn(){
    val encryptionKey = mPref.getTmpData()
    // With no key the report is dropped after logging; the wait dialog has already been dismissed
    // by the calling callback.
    if (encryptionKey.isNullOrEmpty()) {
      if (mPref != null && mPref.isCrashlyticsEnabled()) {
        ErrorLogger2.logApiError(
          AppUtil.classTag(this),
          CrashlyticsCustomException("Encryption key is empty")
        )
      }
      return
    }

    val alreadyCheckedInObj = JSONObject()
    alreadyCheckedInObj.put("already_checked_in", "true")
    alreadyCheckedInObj.put("booking_id", bookingId)

    // Coordinates are sent as strings, for example a fix at 12.5, 77.25 gives "12.5" and "77.25";
    // without a fix both are empty strings.
    lastLocation?.let {
      alreadyCheckedInObj.put("latitude",it.latitude.toString() )
      alreadyCheckedInObj.put("longitude",it.longitude.toString() )
    }?:run {
      alreadyCheckedInObj.put("latitude", "")
      alreadyCheckedInObj.put("longitude", "")
    }

    alreadyCheckedInObj.put("booking_id", bookingId)

    // Encrypted with the same stored key as in onCreate and wrapped in DataModelResponse.data.
    val encryptedLat = AppUtil.encryptAndEncode(alreadyCheckedInObj.toString(), mPref.getTmpData())

    val dataModel = DataModelResponse()
    dataModel.data = encryptedLat

    val trackPahRequest = SavePahTrackingDetailsCall(dataModel)

    // Each call starts a new request and attaches a new observer tied to this activity's
    // lifecycle.
    val liveData = AppUtilities.launchWithResult(trackPahRequest)

    val resultCall: (Resource2<Any?>) -> Unit = { gb ->
      when (gb.status) {
        // The message dialog leaves the screen open, so the guest can tap the button and send
        // again.
        92 -> {
          dismissProgressDialog()
          val defaultDialogClick: () -> Unit = {}
          UiUtils.showHtmlDialogNoCancel(this, gb.message, defaultDialogClick)
        }
        // hotelName goes to ThankYouActivity as "hotel_name", then this screen finishes.
        90 -> {
          dismissProgressDialog()
          val intentThankYou = Intent(
            this,
            ThankYouActivity::class.java
          )
          intentThankYou.putExtra("hotel_name", hotelName)
          startActivity(intentThankYou)
          this!!.finish()
        }
        // This status shows the wait dialog again; it is dismissed by the 90 or 92 branch.
        91 -> {
          showWaitDialog(true)
        }
        else -> {}
      }
    }

    liveData.observe(this, resultCall)
  }
}
