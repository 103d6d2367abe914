/*
 * Static helpers shared by many screens: they open the login, register, onboarding, hotel-list,
 * search, maps, dialer, WhatsApp, settings and store screens, build comparison and banner models,
 * and format prices by currency code. Most launchers choose between two activity classes from an
 * AppPreferences flag, either isAbOnBoarding or isAbGroupB, and then add extras the target screen
 * reads. Booking data comes from the BookingSessionHolder singleton or from LongStaySession, and
 * several launchers also write tracking fields into that shared booking model before navigating.
 * Mutable fields on the object (propExtra, widgetSession, cachedWidgetSession) hold in-memory
 * state that the change checks compare with what AppPreferences has stored. Caught errors go to
 * ErrorLogger2 only when isCrashlyticsEnabled is true, and otherwise they are dropped.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity

import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.maps.model.LatLng
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.BannerBookingModel
import com.belmelio.app.model.BookingDataChangeModel
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.PersonalizedWidgetSessionObj
import com.belmelio.app.model.SearchHistoryWidgetData
import com.belmelio.app.model.data.PersonalizedPropExtra
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.login.LoginActivity
import com.belmelio.app.ui.activity.login.RegisterActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.search.SearchHotelActivity
import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import com.belmelio.app.ui.search.SearchCityActivity

import java.net.URLDecoder
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import androidx.core.app.NotificationManagerCompat
object AppUtils {

    /**
     * An area's name, then a comma and the name of its parent (parentId in the area database); the
     * name alone when the parent has no name (as AreaDetailCoroutine gives it for the hotel session
     * in FlowLauncher.loadBookingSession). AreaDetailNameResolver and AreaDetailNameCoroutine name a
     * recent or chosen area with it; the session is not read. AppUtils3Pending's task does the lookup.
     */
    @JvmStatic
    suspend fun fetchLongStaySearch(repository: AppAreaDbRepository, session: LongStaySession, areaName: String?, parentId: String?): String =
        AppUtils3Pending.fetchLongStaySearch(repository, session, areaName, parentId)

    /** An area without a parent id: its name, then a comma and its country (the name alone without a country). */
    @JvmStatic
    fun fetchSearchResult(areaName: String, countryName: String): String =
        if (countryName.isEmpty()) areaName else "$areaName, $countryName"

    /**
     * Latest price extras from savePriceData, which replaces this only on success and returns it.
     * After a failure the caller gets the previous value, or null if none was ever built.
     */
    @JvmField
    var propExtra: PersonalizedPropExtra? = null
    /**
     * In-memory widget session that isWidgetSessionChanged compares with the one stored in
     * preferences. Null makes that check report no change.
     */
    @JvmField
    var widgetSession: PersonalizedWidgetSessionObj? = null
    /**
     * In-memory long-stay widget session that isCachedWidgetChanged compares with
     * getPersonalizedWidgetLongStay. Null makes that check report no change.
     */
    @JvmField
    var cachedWidgetSession: PersonalizedWidgetSessionObj? = null
    @JvmField
    var debugFlag = false
    @JvmField
    var bannerFlag = false

    /**
     * Checks whether the booking related data changed since it was last saved.
     */
    @JvmStatic
    fun isBookingModelChanged(model: BookingSessionModel, appPreferences: AppPreferences): Boolean {
        // A comparison model is built only when rooms and guests are non-zero and both dates are
        // non-empty. Otherwise it stays null, so an incomplete session is never reported as a
        // change against an existing saved model.
        val changeModel =
            if (model.mNumOfGuests != 0 && model.mNumOfRooms != 0 && !model.checkOutDate.isEmpty() && !model.checkInDate.isEmpty()) BookingDataChangeModel(
                model.mNumOfRooms,
                model.mNumOfGuests,
                model.checkOutDate ?: "null",
                model.checkInDate ?: "null",
                appPreferences.currencyUpper ?: "null"
            ) else null

        var savedModel: BookingDataChangeModel? = null

        // JSON written under this key elsewhere. The empty default means nothing has been saved
        // yet, so no model is parsed.
        val savedObjJson: String? =
            appPreferences.prefs
                .getString("pref_saved_booking_model_change_obj", "")

        if (!TextUtils.isEmpty(savedObjJson)) {
            savedModel =
                Gson().fromJson(savedObjJson, BookingDataChangeModel::class.java)
        }

        // The outcome is decided in this order: no saved model gives true, even for an incomplete
        // session; a saved model with an incomplete current session gives false; otherwise the
        // models are compared with BookingDataChangeModel's equals. For example, if the saved
        // model had 2 rooms and the session now has 3 with the same dates and currency, the result
        // is true.
        return if (null == savedModel) {
            true
        } else if (changeModel == null) {
            false
        } else savedModel != changeModel
    }

    @JvmStatic
    fun logoutAndGoToLogin(activity: Activity?, source: String?, appPreferences: AppPreferences) {
        // With no activity this returns before anything is changed, so the user session stays
        // intact.
        if (activity == null) {
            return
        }

        // The session is cleared before the next screen is started, so that screen never sees the
        // logged-in user.
        appPreferences.clearUserSession()

        (activity.application as BelmeLioApp).nativeLibLoaded = true
        val intent: Intent
        // The A/B onboarding flag picks the destination. Each branch puts its own screen_source
        // label, and the extras added below are shared by both branches.
        if (appPreferences.isAbOnBoarding()) {
            intent = Intent(activity, NewOnBoardActivity::class.java)
            intent.putExtra(
                "screen_source",
                "OnBoarding Page"
            )
        } else {
            intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra(
                "screen_source",
                "Login Screen"
            )
        }
        // NEW_TASK together with CLEAR_TASK removes every existing activity, so Back cannot return
        // to screens opened while the user was signed in.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("key-source", source)
        intent.putExtra("key_show_skip", true)
        activity.startActivity(intent)

        // This is read after clearUserSession, so the event carries whatever value remains under
        // this key. The value is an empty string when the key is absent.
        val type = appPreferences.prefs.getString("pref_user_sign_up_type", "")
        val eventModel = HashMap<String?, Any?>()
        eventModel["source"] = source
        eventModel["type"] = type

        AnalyticsUtils3.trackCleverTapEvent(
            "logout_successful",
            eventModel
        )
        // Replaces the shared filter state with a fresh default instance, so filters chosen in the
        // old session do not carry over.
        FilterStateHolder.state = FilterStateHolder()

        // The session reset time comes from a label, and a new session id is then generated. Any
        // failure here is swallowed without logging, because logout and navigation have already
        // happened.
        try {
            appPreferences.setSessionIdResetTime(
                DbHelper.getInstance(activity.applicationContext).getLabel("session_max_time")
            )
            refreshSessionId(activity.applicationContext)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun openRegisterForResult(
        source: String,
        activity: Activity,
        isPaymentPage: Boolean,
        requestCode: Int,
        appPreferences: AppPreferences
    ) {
        // The A/B onboarding flag decides between the onboarding screen and the register screen.
        // The result returns to the caller under the given request code.
        val intent: Intent
        if (appPreferences.isAbOnBoarding()) {
            intent = Intent(activity, NewOnBoardActivity::class.java)
        } else {
            intent = Intent(activity, RegisterActivity::class.java)
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target and drops the
        // activities above it instead of stacking a second copy.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // This is always true on this path, which differs from openLoginScreen, where the same
        // extra follows startForResult.
        intent.putExtra(
            "param_maintain_session",
            true
        )
        intent.putExtra(
            "param_payment_page",
            isPaymentPage
        )
        intent.putExtra("key-source", source)
        intent.putExtra("screen_source", source)
        activity.startActivityForResult(
            intent,
            requestCode
        )
    }

    @JvmStatic
    fun buildSearchHistory(longStay: Boolean): SearchHistoryWidgetData {

        // Long-stay history is read from the LongStaySession singleton. The other path below reads
        // the regular booking session, and both pass null as the thirteenth argument.
        if (longStay) {
            val session = LongStaySession.get()
            // In this branch, longStayCheckIn and longStayCheckout fill the second and third
            // slots, and the m...Date fields fill the fourth and fifth. The hotel branch fills the
            // fourth and fifth slots with check-in and check-out times.
            return SearchHistoryWidgetData(
                session.mAreaSlugLongStay, session.longStayCheckIn, session.longStayCheckout,
                session.mLongStayCheckInDate, session.mLongStayCheckoutDate, session.mCitySlugLongStay,
                session.mCountryNameLongStay, session.mAreaNameLongStay, session.mAreaDetailLongStay,
                session.mSearchCategoryLongStay, session.mSearchTypeLongStay,
                session.mDomainNameLongStay, null, session.mSearchAreaUniqueSlugLongStay
            )
        }

        // This is the shared booking session, so the history reflects the current search at the
        // moment of the call.
        val bookingModel =
            BookingSessionHolder.getInstance().bookingSessionModel

        return SearchHistoryWidgetData(
            bookingModel.mAreaSlug, bookingModel.checkInDate, bookingModel.checkOutDate,
            bookingModel.mCheckInTime, bookingModel.mCheckOutTime,
            bookingModel.mCitySlug, bookingModel.mCountryName, bookingModel.mAreaName,
            bookingModel.mAreaDetail, bookingModel.mSearchCategory, bookingModel.mSearchType,
            bookingModel.mDomainName, null, bookingModel.mSearchAreaUniqueSlug
        )
    }

    @JvmStatic
    fun openLongStayList(activity: FragmentActivity?, propType: String?) {
        // A null activity makes this a no-op. Otherwise CLEAR_TOP brings back an existing list
        // screen instead of adding another one.
        if (activity != null) {
            val intent = Intent(activity, LongStayListActivity::class.java)
            intent.putExtra("PERSONALIZED_PROP_TYPE", propType)

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
            // The custom transition must be applied right after startActivity to take effect for
            // that launch.
            activity.overridePendingTransition(
                R.anim.anim_activity_enter,
                R.anim.anim_activity_exit
            )
        }
    }

    @JvmStatic
    fun callPhone(activity: Activity?, num: String?) {
        // A finishing activity or an empty number ends the call attempt before any permission
        // check.
        if (activity == null || activity.isFinishing || TextUtils.isEmpty(
                num
            )
        ) {
            return
        }
        // This starts a call only if CALL_PHONE is already granted. It never asks for the
        // permission, so without it the method does nothing and shows nothing.
        if (ContextCompat.checkSelfPermission(
                activity,
                "android.permission.CALL_PHONE"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                // The called-from-button flag is set before the call starts, and it stays set even
                // if startActivity fails below.
                AppPreferences.getInstance(activity)
                    .setCalledFromBtn(true)
                // num must already be a URI such as "tel:0812345". callNumber and showPhoneChooser
                // add the "tel:" prefix before calling here.
                val callIntent =
                    Intent(Intent.ACTION_CALL, Uri.parse(num))
                activity.startActivity(callIntent)
            } catch (error: ActivityNotFoundException) {
                if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(activity),
                        error.message,
                        error
                    )
                }
            } catch (error: SecurityException) {
                if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(activity),
                        error.message,
                        error
                    )
                }
            }
        }
    }

    @JvmStatic
    fun openPromoHotelList(
        id: String?, type: String?, roomType: String?, isRedClubSale: String?,
        activity: Activity?
    ) {
        // The two tracking fields on the shared booking model are cleared even when activity is
        // null and nothing is launched.
        val bookingModel =
            BookingSessionHolder.getInstance().bookingSessionModel
        bookingModel.locationSelectedType = ""
        bookingModel.searchViewType = ""
        if (activity != null) {
            try {
                var intent = Intent(activity, HotelListActivity::class.java)
                // isAbGroupB replaces the classic hotel list with the new one. All extras below
                // are set on whichever class was chosen.
                if (AppPreferences.getInstance(activity).isAbGroupB) {
                    intent = Intent(activity, NewHotelListActivity::class.java)
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Each promo extra is added only when non-empty, so the list screen can tell a
                // missing value from an empty one.
                if (!TextUtils.isEmpty(id)) {
                    intent.putExtra("promoid", id)
                }
                if (!TextUtils.isEmpty(type)) {
                    intent.putExtra("promotype", type)
                }
                if (!TextUtils.isEmpty(roomType)) {
                    intent.putExtra("promoroomtype", roomType)
                }
                if (!TextUtils.isEmpty(isRedClubSale)) {
                    // parseBoolean returns true only for "true", ignoring case. Any other text,
                    // such as "yes" or "1", is stored as false.
                    intent.putExtra(
                        "extra_is_red_club_sale",
                        java.lang.Boolean.parseBoolean(isRedClubSale)
                    )
                }
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.anim_activity_enter,
                    R.anim.anim_activity_exit
                )
            } catch (e: Exception) {
                if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(activity),
                        e.message,
                        e
                    )
                }
            }
        }
    }

    @JvmStatic
    fun openHotelListByBrand(activity: FragmentActivity?, brandType: String?) {
        if (activity != null) {
            val bookingModel =
                BookingSessionHolder.getInstance().bookingSessionModel
            // The tracking fields are set on the shared booking model before the list opens, so
            // the list screen reads this brand launch as their source.
            bookingModel.locationSelectedType =
                "whats_new_widget"
            bookingModel.searchViewType =
                "search_view_city_search"
            var intent = Intent(activity, HotelListActivity::class.java)
            if (AppPreferences.getInstance(activity).isAbGroupB) {
                intent = Intent(activity, NewHotelListActivity::class.java)
            }
            intent.putExtra(
                "listing_brand_type",
                brandType
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)

            activity.overridePendingTransition(
                R.anim.anim_activity_enter,
                R.anim.anim_activity_exit
            )
        }
    }

    @JvmStatic
    fun openMapsDirections(context: Context?, latLng: LatLng?, name: String?) {
        if (latLng == null) {
            return
        }
        // Locale.ENGLISH keeps the decimal point as '.' whatever the device locale is. For
        // example, latitude -6.2 and longitude 106.8 give "daddr=-6.200000,106.800000 (name)",
        // because %f prints six decimals, and a null name appears as "(null)".
        val uri = String.format(
            Locale.ENGLISH,
            "http://maps.google.com/maps?daddr=%f,%f (%s)",
            latLng.latitude, latLng.longitude, name
        )
        // The first attempt targets the maps app's activity directly. Any failure falls back to a
        // plain VIEW intent that any handler of the URL can open.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            intent.setClassName(
                "com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity"
            )
            context!!.startActivity(intent)
        } catch (e: Exception) {
            try {
                context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            } catch (e1: Exception) {
                // When no app handles the URL, a localized label is toasted, but only if the label
                // exists.
                val noAppText: String? =
                    DbHelper.getInstance(context).getLabel("lbl_no_application")
                if (noAppText != null) {
                    Toast.makeText(context, noAppText, Toast.LENGTH_SHORT).show()
                }
                if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(context),
                        e1.message,
                        e1
                    )
                }
            }
        }
    }

    @JvmStatic
    fun openNotificationSettings(activity: Activity?) {
        try {
            val intent = Intent()
            // Android 8.0 and later use the documented settings action and package extra. Older
            // versions use the raw action string with separate package and uid extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    activity!!.packageName
                )

            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", activity!!.packageName)
                intent.putExtra("app_uid", activity.applicationInfo.uid)
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            if (activity != null && AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(activity),
                    e.message,
                    e
                )
            }
        }
    }

    @JvmStatic
    fun showNotificationPrompt(
        activity: Activity?, activityNotificationsRoot: ViewGroup?,
        tapSource: String?
    ) {
        // A null activity returns before the container is touched.
        if (activity == null) {
            return
        }
        // When notifications are already enabled, any earlier prompt is removed and nothing is
        // shown.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            activityNotificationsRoot?.removeAllViews()
            return
        }
        // The layout is inflated without attaching, so it gets the container's layout params but
        // is added only after the container is emptied. This keeps exactly one prompt in the
        // container.
        val root = LayoutInflater.from(activity).inflate(R.layout.layout_enable_notification, activityNotificationsRoot, false)
        val titleTv = root.findViewById<TextView>(R.id.titleTV)
        val msgTv = root.findViewById<TextView>(R.id.msgTV)
        val switch = root.findViewById<SwitchCompat>(R.id.notificationSwitch)

        val helper = DbHelper.getInstance(activity)
        helper.setTextLabel(titleTv, "enable_notification")
        helper.setTextLabel(msgTv, "enable_notification_msg")

        // The container must be non-null when notifications are disabled.
        activityNotificationsRoot!!.removeAllViews()
        activityNotificationsRoot.addView(root)
        // The switch toggle is handled by NotificationToggleListener, which receives the tap
        // source for its own use.
        switch!!.setOnCheckedChangeListener(
            NotificationToggleListener(activity, tapSource)
        )
    }

    @JvmStatic
    fun trackNotificationEnabled(activity: Activity, source: String?) {
        val prefs = AppPreferences.getInstance(activity)
        // The enabled state is read at call time, so the event records the current system setting
        // and not the switch's position.
        val enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        try {
            val map = HashMap<String?, Any?>()
            // The source passes through valueOrNullString before it is sent.
            map["source"] = AnalyticsUtils3.valueOrNullString(source)
            map["Notification toggle"] = enabled
            AnalyticsUtils3.trackCleverTapEvent(
                "is_notification_enabled",
                map
            )
        } catch (e: Exception) {
            if (prefs.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(activity),
                    e.message,
                    e
                )
            }
        }
    }

    @JvmStatic
    fun getUnreadCount(context: Context?): Int {
        // The result is 0 when there is no default CleverTap instance or the unread count is not
        // positive. Otherwise it is the inbox unread count. Both log lines run when a count is
        // found.
        var count = 0
        val clevertap: CleverTapAPI? = CleverTapAPI.getDefaultInstance(context)
        if (clevertap != null && clevertap.inboxMessageUnreadCount > 0) {
            count = clevertap.inboxMessageUnreadCount
            Logger3.log(
                "AppUtils",
                "Unread count - if: $count"
            )
        }
        Logger3.log(
            "AppUtils",
            "Unread count - else: $count"
        )
        return count
    }

    @JvmStatic
    fun showNotificationDialog(
        activity: Activity,
        title: String,
        desc: String,
        imgResId: Int,
        source: String?
    ) {
        // The handler is invoked on the dialog before any of its views are used below.
        val promptHandler = NotificationPromptHandler(activity, source)
        val promptDialog = NotificationPermissionDialog(activity)
        promptHandler.invoke(promptDialog)
        val context: Context = promptDialog.context

        // A failure while filling the texts skips the remaining views
        var exception: Exception? = null
        // A failure at any step skips the remaining text and label setup, but the dialog is still
        // built and may still be shown after the error is logged.
        try {
            promptDialog.notificationScreenDesc.text = desc
            promptDialog.notificationScreenTitle.text = title
            promptDialog.notificationScreenImage.setImageDrawable(context.resources.getDrawable(imgResId))

            val setNotNow = promptDialog.notNowBtn
            setNotNow.text =
                DbHelper.getInstance(context)
                    .getLabel("nd_not_now")
            setNotNow.paintFlags = Paint.UNDERLINE_TEXT_FLAG

            promptDialog.allowNotificationButton.text =
                DbHelper.getInstance(context)
                    .getLabel("turn_on_notification")

        } catch (e: Exception) {
            exception = e
        }

        if (null != exception) {
            AppPreferences.getInstance(context)
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(
                    AppUtil.classTag(promptDialog as Any),
                    exception.message,
                    exception
                )
            }
        }

        // The built dialog is stored on promptDialog, so the dialog's own buttons can dismiss it.
        promptDialog.builder.setCancelable(true)
        val dialog = promptDialog.builder.create()
        promptDialog.alertDialog = dialog

        // Nothing is shown while notifications are already enabled.
        if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            val hours =
                DbHelper.getInstance(activity)
                    .getLabel("notification_dialog_time_gap")
            try {
                // The label is parsed as a whole number and applied as days through TimeUnit.DAYS.
                // A non-numeric label throws, is logged below, and no dialog is shown.
                val dialogHideDuration = hours.toLong()
                // The default of 0 makes the elapsed time since the epoch, so a user who never
                // dismissed the dialog always passes the gap check.
                val lastCancelTime =
                    AppPreferences.getInstance(activity).prefs.getLong(
                        "PREF_NOTIFICATION_DIALOG_CANCEL",
                        0
                    )
                val duration = TimeUnit.DAYS.toMillis(dialogHideDuration)
                val timeElapsed = System.currentTimeMillis() - lastCancelTime

                // Example: a label of "3" gives 259,200,000 ms. A dismissal 2 days ago gives about
                // 172,800,000 ms elapsed, so the dialog stays hidden until more than 3 days have
                // passed.
                val shouldShow = timeElapsed > duration

                // The activity state is checked last, because showing a dialog on a finishing or
                // destroyed activity fails.
                if (shouldShow && !activity.isFinishing && !activity.isDestroyed) {

                    // The visit is tracked only when the dialog is about to be shown.
                    AnalyticsUtils3.putSource(
                        "notificationsetting_screen_visited",
                        source
                    )
                    dialog.show()

                }
            } catch (e: Exception) {
                if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(activity),
                        e.message,
                        e
                    )
                }
            }
        }
    }

    @JvmStatic
    fun buildRedClubLoginIntent(activity: FragmentActivity, appPreferences: AppPreferences): Intent {

        // This only builds the intent. The caller decides how to start it, and the A/B onboarding
        // flag picks the target as in the other login launchers.
        val intent: Intent = if (appPreferences.isAbOnBoarding()) {
                 Intent(activity, NewOnBoardActivity::class.java)

            } else {
                Intent(activity, LoginActivity::class.java)

            }

            // CLEAR_TOP with SINGLE_TOP reuses an existing login screen. The source extras are
            // fixed to the same literal for this entry point.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(
                "param_maintain_session",
                true
            )
            intent.putExtra(
                "param_payment_page",
                false
            )
            intent.putExtra(
                "key-source",
                "explore_redclub"
            )
            intent.putExtra(
                "screen_source",
                "explore_redclub"
            )
        return intent

    }

    @JvmStatic
    fun openSearchForSale(activity: Activity?) {
        var intent: Intent
        // With an activity, the city search opens with the sale-list flag, and its result returns
        // under request code 444.
        if (activity != null) {
            AppPreferences.getInstance(activity)
            intent = Intent(activity, SearchCityActivity::class.java)
            intent.putExtra("SHOW_SALE_HOTEL_LIST", true)
            intent.putExtra("from_search_box", true)
            ActivityCompat.startActivityForResult(activity, intent, 444, null)

        } else {
            intent = Intent(activity, SearchHotelActivity::class.java)
            intent.putExtra("SHOW_SALE_HOTEL_LIST", true)
            if (activity != null) {
                ActivityCompat.startActivityForResult(activity, intent, 444, null)
            }
        }
    }

    @JvmStatic
    fun openBreakfastHotelList(activity: FragmentActivity?) {
        if (activity != null) {
            try {
                // The classic or new hotel list is chosen by isAbGroupB. The breakfast flag asks
                // that list to show the breakfast filter.
                var intent = Intent(activity, HotelListActivity::class.java)
                if (AppPreferences.getInstance(activity).isAbGroupB) {
                    intent = Intent(activity, NewHotelListActivity::class.java)
                }
                intent.putExtra(
                    "SHOW_BREAKFAST_HOTEL_LIST",
                    true
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.anim_activity_enter,
                    R.anim.anim_activity_exit
                )
            } catch (e: Exception) {
                if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(
                        AppUtil.classTag(activity as Any),
                        e.message,
                        e
                    )
                }
            }
        }
    }

    @JvmStatic
    fun openHotelListWithPrice(
        activity: Activity?, propType: String?, minPrice: Double, maxPrice: Double,
        userBandValue: Double
    ) {
        if (activity != null) {
            try {
                // The price bounds and the user's band value go as double extras, next to the
                // personalized property type.
                var intent = Intent(activity, HotelListActivity::class.java)
                if (AppPreferences.getInstance(activity).isAbGroupB) {
                    intent = Intent(activity, NewHotelListActivity::class.java)
                }
                intent.putExtra("PERSONALIZED_PROP_TYPE", propType)
                intent.putExtra("min_price", minPrice)
                intent.putExtra("max_price", maxPrice)
                intent.putExtra(
                    "USER_PRICE_BAND_VALUE",
                    userBandValue
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.anim_activity_enter,
                    R.anim.anim_activity_exit
                )
            } catch (e: Exception) {
                if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(activity),
                        e.message,
                        e
                    )
                }
            }
        }

    }

    /**
     * Opens a WhatsApp chat with the given number, or the store page when WhatsApp is missing.
     */
    @JvmStatic
    fun openWhatsApp(activity: FragmentActivity?, phone: String?) {
        if (activity == null || TextUtils.isEmpty(phone)) {
            return
        }
        val pm = activity.packageManager
        val isInstalled: Boolean
        // getPackageInfo throws NameNotFoundException when the package is absent, which makes the
        // result false.
        isInstalled = try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (isInstalled) {
            var phoneWithoutSeparators: String
            // The '+' is removed first, and stripSeparators then drops spaces and dashes. For
            // example, "+62 812-3456" becomes "628123456" in the send URL.
            phoneWithoutSeparators = if (phone!!.contains("+")) {
                phone.replace("+", "")
            } else {
                phone
            }
            phoneWithoutSeparators =
                PhoneNumberUtils.stripSeparators(phoneWithoutSeparators)
            val sendIntent = Intent("android.intent.action.VIEW")
            try {
                val url = "https://api.whatsapp.com/send?phone=$phoneWithoutSeparators"
                sendIntent.setPackage("com.whatsapp")
                sendIntent.data = Uri.parse(url)
                // When no activity resolves the intent, nothing happens and the user sees no
                // message.
                if (sendIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(sendIntent)
                }
            } catch (e: java.lang.Exception) {
                if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(
                        AppUtil.classTag(activity as Any),
                        e.message,
                        e
                    )
                }
            }
        } else {
            // Without the app, a toast is shown and the store's market URI is opened.
            var uri: Uri? = null
            try {
                uri = Uri.parse("market://details?id=com.whatsapp")
                val goToMarket =
                    Intent(Intent.ACTION_VIEW, uri)
                Toast.makeText(
                    activity,
                    "WhatsApp not Installed", Toast.LENGTH_SHORT
                ).show()
                activity.startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(
                        AppUtil.classTag(activity as Any),
                        e.message,
                        e
                    )
                }
                // This runs when no store app handles the market URI. It opens the web listing,
                // and this second start is not guarded by a catch here.
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
                    )
                )
            }
        }
    }

    @JvmStatic
    fun openHotelSearch(act: FragmentActivity?) {
        try {
            val bookingModel: BookingSessionModel? =
                BookingSessionHolder.getInstance().bookingSessionModel
            // The city slug is read first, but whenever act is non-null it is replaced by mCityId,
            // so the city id decides the branch below.
            var CITY_SLUG = bookingModel!!.mCitySlug
            if (act != null) {
                AppPreferences.getInstance(act)
                AppPreferences.getInstance(act)
                CITY_SLUG = bookingModel.mCityId
            }
            // The && binds tighter than the ||. Example: an empty city with search type 1 goes to
            // search; search type 2 always goes to search; an empty city with search type 0 goes
            // to the breakfast list.
            if (TextUtils.isEmpty(CITY_SLUG) && bookingModel.mSearchType != 0
                || bookingModel.mSearchType == 2
            ) {
                openBreakfastSearch(act)
            } else {
                openBreakfastHotelList(act)
            }
        } catch (e: Exception) {
            if (act != null && AppPreferences.getInstance(act).isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(
                    AppUtil.classTag(act as Any),
                    e.message,
                    e
                )
            }
        }
    }

    @JvmStatic
    fun buildBannerBookingModel(
        bookingModel: BookingSessionModel,
        prefs: AppPreferences
    ): BannerBookingModel? {

        var tempCity = bookingModel.mCitySlug
        var mSearchAreaSlug = ""
        val mCountryName = bookingModel.mCountryName
        // A null category becomes the text "null", which is not empty and so passes the category
        // check below.
        val searchCategory =
            if (bookingModel.mSearchCategory == null) "null" else bookingModel.mSearchCategory
        // The property city falls back from the city slug to the backup slug and then to the
        // preferred city in preferences.
        var citySlugFromBackup: String?
        if (tempCity.isNullOrEmpty()) {
            citySlugFromBackup = bookingModel.mCitySlugBackup
            if (citySlugFromBackup.isNullOrEmpty()) {
                citySlugFromBackup = prefs.getPreferredCity()
            }
        } else {
            citySlugFromBackup = tempCity
        }
        // tempCity follows the same fallback, but it may still be replaced by the area slug below,
        // so the two values can differ.
        if (tempCity.isNullOrEmpty()) {
            tempCity = bookingModel.mCitySlugBackup
            if (tempCity.isNullOrEmpty()) {
                tempCity = prefs.getPreferredCity()
            }
        }
        try {

            // For area-level categories the area slug replaces the city. Example: category
            // "district", empty city slug, backup "city-a", and area slug "area-b" give property
            // city "city-a" and city "area-b".
            if ("area" == searchCategory ||
                "district" == searchCategory ||
                "sub_area" == searchCategory
            ) {
                tempCity = bookingModel.mAreaSlug
            }

            // The search-area slug is filled only for sub_area and stays empty for every other
            // category.
            if ("sub_area" == searchCategory) {
                mSearchAreaSlug = bookingModel.mSearchAreaSlug
            }

        } catch (e: Exception) {
            if (prefs != null && prefs.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(
                    "AppUtils",
                    e.message,
                    e
                )
            }
        }
        val tempPropertyCity = citySlugFromBackup

        // No banner is built when the search type is 0, 2, 3 or 4, when any slug is empty, when
        // there are no rooms, or when a date is missing.
        if (bookingModel.mSearchType == 3 || bookingModel.mSearchType == 4 || bookingModel.mSearchType == 0 || bookingModel.mSearchType == 2 ||
            tempPropertyCity.isNullOrEmpty() || tempCity.isNullOrEmpty() ||
            searchCategory.isNullOrEmpty() || bookingModel.mNumOfRooms == 0 ||
            bookingModel.checkOutDate.isEmpty() || bookingModel.checkInDate
                .isEmpty()
        ) {
            return null
        }
        // A null unique slug is sent as the text "null", the same way the other nullable fields
        // are handled.
        val searchAreaUniqueSlug =
            if (bookingModel.mSearchAreaUniqueSlug == null) "null" else bookingModel.mSearchAreaUniqueSlug
        return BannerBookingModel(
            tempPropertyCity ?: "null",
            searchCategory,
            mCountryName ?: "null",
            tempCity ?: "null",
            bookingModel.mNumOfRooms,
            bookingModel.checkOutDate ?: "null",
            bookingModel.checkInDate ?: "null",
            prefs.currencyUpper ?: "null",
            mSearchAreaSlug,
            searchAreaUniqueSlug
        )
    }

    @JvmStatic
    fun returnToMain(activity: Activity?) {
        if (activity == null) {
            return
        }
        // The result and finish() are set before the main screen starts. NEW_TASK with CLEAR_TASK
        // then removes the rest of the stack, so main becomes the only activity.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        val i = Intent(activity, MainActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(i)
        // The transition must follow startActivity to apply to this launch.
        activity.overridePendingTransition(R.anim.anim_still, R.anim.slide_down)
    }

    @JvmStatic
    fun savePriceData(
        priceModel: HotelListModel?,
        tempActivity: Context?
    ): PersonalizedPropExtra? {
        try {
            // With a null model every number stays 0 and every string stays empty. With a model,
            // null strings become the text "null".
            var maxPrice = 0.0
            if (priceModel != null && priceModel.mMaxPrice.toString() != null) {
                maxPrice = priceModel.mMaxPrice.toDouble()
            }
            var minPrice = 0.0
            if (priceModel != null && priceModel.mMinPrice.toString() != null) {
                minPrice = priceModel.mMinPrice.toDouble()
            }
            var userBandValue = 0.0
            if (priceModel != null && priceModel.userPriceBandValue != null) {
                userBandValue = priceModel.userPriceBandValue.toDouble()
            }
            var totalDays = 0
            var currency = ""
            var promoTitle = ""
            var currencySymbol = ""

            if (priceModel != null) {
                currency = if (priceModel.currency == null) "null" else priceModel.currency
                promoTitle =
                    if (priceModel.promotionTitle == null) "null" else priceModel.promotionTitle
                currencySymbol =
                    if (priceModel.mCurrencySymbol == null) "null" else priceModel.mCurrencySymbol
                totalDays = priceModel.totalDays
            }
            // The shared field is replaced here, and the seventh argument is always an empty
            // string.
            propExtra = PersonalizedPropExtra(
                currency, currencySymbol, userBandValue, promoTitle,
                maxPrice, minPrice, "", totalDays
            )
        } catch (e: Exception) {
            // On failure the error is logged with a prefix, and the previous propExtra is returned
            // unchanged.
            if (tempActivity != null && AppPreferences.getInstance(
                    tempActivity
                ).isCrashlyticsEnabled()
            ) {
                val tag = AppUtil.classTag(tempActivity)
                TextHelpers.appendMessageAndLog(
                    e,
                    StringBuilder("saveCurrencyAndPriceData- "),
                    tag,
                    e
                )
            }
        }

        return propExtra
    }

    @JvmStatic
    fun isWidgetSessionChanged(appPreferences: AppPreferences): Boolean {
        //check value in memory
        if (widgetSession == null) {
            // A missing in-memory session counts as no change, even when preferences hold one.
            return false
        }

        //check value in shared pref
        return if (appPreferences.getPersonalizedWidgetSession() == null) {
            true
        } else widgetSession != appPreferences.getPersonalizedWidgetSession()
    }

    @JvmStatic
    fun formatFloatCurrency(price: Float, mContext: Context): String {

        // The currency code from preferences picks the locale, and any unmatched or null code uses
        // US. Example: 1234567.5 in IDR formats as "1.234.567,5", and in the default US locale as
        // "1,234,567.5".
        val nf: NumberFormat
        val rupiah: Locale?
        if ("idr".equals(
                AppPreferences.getInstance(mContext).currencyUpper,
                ignoreCase = true
            )
        ) {
            rupiah = Locale("id", "ID")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("vnd".equals(
                AppPreferences.getInstance(mContext).currencyUpper,
                ignoreCase = true
            )
        ) {
            rupiah = Locale("vi", "VN")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("php".equals(
                AppPreferences.getInstance(mContext).currencyUpper,
                ignoreCase = true
            )
        ) {
            rupiah = Locale("en", "PH")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("thb".equals(
                AppPreferences.getInstance(mContext).currencyUpper,
                ignoreCase = true
            )
        ) {
            rupiah = Locale("th", "TH")
            nf = NumberFormat.getInstance(rupiah)
        } else {
            rupiah = Locale.US
            nf = NumberFormat.getInstance(rupiah)
        }
        // At most two decimals are printed. The value is widened from float first, so a float's
        // rounding error can show in the last digit.
        nf.maximumFractionDigits = 2
        return nf.format(price.toDouble())
    }

    @JvmStatic
    fun showPhoneChooser(activity: Activity?, phonesArray: Array<String>?) {
        // An empty or missing list opens no dialog.
        if (activity == null || phonesArray == null || phonesArray.size == 0) {
            return
        }
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val listView = ListView(activity)
        val listAdapter =
            ArrayAdapter(
                activity,
                R.layout.simple_list_item,
                phonesArray
            )
        listView.adapter = listAdapter
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        // Each tap closes the dialog before the call starts. Empty entries are ignored, and the
        // chosen number is trimmed and prefixed with "tel:" unless the prefix is already there.
        listView.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?, clickedView: View?,
                    position: Int, id: Long
                ) {
                    dialog.dismiss()
                    val num = phonesArray[position]
                    if (!TextUtils.isEmpty(num)) {
                        val numCopy = num.trim { it <= ' ' }
                        var urlFormattedNum = numCopy
                        if (!urlFormattedNum.startsWith("tel:")) {
                            urlFormattedNum = "tel:$numCopy"
                        }
                        callPhone(
                            activity,
                            urlFormattedNum
                        )
                    }
                }
            }

        // Dividers are removed from the list.
        listView.setDivider(null)
        listView.dividerHeight = -1
        dialog.setContentView(listView)
        dialog.show()
        // The window is set to full width with content height.
        dialog.window
            ?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }

    @JvmStatic
    fun openHygieneList(activity: Activity?) {
        if (activity == null) {
            return
        }
        try {
            val bookingModel =
                BookingSessionHolder.getInstance().bookingSessionModel
            // The tracking fields are cleared before either screen opens.
            bookingModel.locationSelectedType = ""
            bookingModel.searchViewType = ""

            // Search type 2 opens the city search with the hygiene flag, under request code 666.
            // Any other type opens the classic hotel list directly, without the isAbGroupB choice
            // the other list launchers make.
            if (bookingModel.mSearchType == 2) {
                AppPreferences.getInstance(activity)
                val intent = Intent(activity, SearchCityActivity::class.java)
                intent.putExtra("SHOW_HOTEL_LIST_FROM_HYGIENE", true)
                intent.putExtra("from_search_box", true)
                ActivityCompat.startActivityForResult(activity, intent, 666, null)

            } else {
                val intent = Intent(activity, HotelListActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(activity),
                    e.message,
                    e
                )
            }
        }
    }

    @JvmStatic
    fun isCachedWidgetChanged(appPreferences: AppPreferences): Boolean {
        // A missing in-memory cached session counts as no change.
        if (cachedWidgetSession == null) {
            return false
        }

        //check value in shared pref
        return when {
            // Stored long-stay data that is missing counts as a change. Otherwise the result
            // follows equality with the cached session.
            appPreferences.getPersonalizedWidgetLongStay() == null -> true
            cachedWidgetSession != appPreferences.getPersonalizedWidgetLongStay() -> true
            else -> false
        }
    }

    @JvmStatic
    fun isNonRetryableCode(errorCode: String): Boolean {
        // Codes are compared as exact strings, so only these six match. " 101" or "0101" returns
        // false.
        return errorCode == "101" || errorCode == "100" || errorCode == "13" || errorCode == "300" || errorCode == "301" || errorCode == "302"
    }

    @JvmStatic
    fun getAndroidId(context: Context?): String {
        // A null context throws inside the try, which leads to the empty-string fallback, so the
        // result is never null.
        val androidId: String? = try {
            Settings.Secure.getString(
                context!!.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            if (context != null) {
                AppPreferences.getInstance(context)
                if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError("AppUtils", e.message, e)
                }
            }
            ""
        }
        return androidId ?: ""
    }

    @JvmStatic
    fun refreshSessionId(context: Context?) {
        val prefs = AppPreferences.getInstance(context)
        // The id joins the app track id, the milliseconds since boot, and "android". For example,
        // track id "abc" at 123456 ms gives "abc123456android".
        val session_id: String =
            UtmTracking.getAppTrackId(context).toString() + SystemClock.elapsedRealtime()
                .toString() + "android"
        // apply() writes asynchronously, and the new value is logged right after it is stored.
        prefs.prefs.edit().putString("pref_session_id", session_id).apply()
        Logger3.debug("SessionId ", prefs.getSessionId())
    }

    @JvmStatic
    fun formatCurrencyForUser(context: Context?, price: Double): String {
        val rupiah: Locale
        val nf: NumberFormat
        // The locale choice matches formatFloatCurrency, but no fraction limit is set, so
        // NumberFormat's default of three decimals applies. For example, 1234.5678 in the US
        // locale gives "1,234.568".
        if ("idr".equals(
                AppPreferences.getInstance(context).currencyUpper,
                ignoreCase = true
            )
        ) {

            rupiah = Locale("id", "ID")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("vnd".equals(
                AppPreferences.getInstance(context).currencyUpper,
                ignoreCase = true
            )
        ) {

            rupiah = Locale("vi", "VN")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("php".equals(
                AppPreferences.getInstance(context).currencyUpper,
                ignoreCase = true
            )
        ) {

            rupiah = Locale("en", "PH")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("thb".equals(
                AppPreferences.getInstance(context).currencyUpper,
                ignoreCase = true
            )
        ) {

            rupiah = Locale("th", "TH")
            nf = NumberFormat.getInstance(rupiah)
        } else {

            rupiah = Locale.US
            nf = NumberFormat.getInstance(rupiah)
        }

        return nf.format(price)
    }

    @JvmStatic
    fun formatLongCurrency(context: Context, price: Long): String {
        val rupiah: Locale?
        val nf: NumberFormat
        // The same currency-to-locale mapping applies to whole numbers, so the two-decimal limit
        // has no visible effect. For example, 1500000 in IDR gives "1.500.000".
        if ("idr".equals(
                AppPreferences.getInstance(context).currencyUpper,
                ignoreCase = true
            )
        ) {
            rupiah = Locale("id", "ID")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("vnd".equals(
                AppPreferences.getInstance(context).currencyUpper,
                ignoreCase = true
            )
        ) {
            rupiah = Locale("vi", "VN")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("php".equals(
                AppPreferences.getInstance(context).currencyUpper,
                ignoreCase = true
            )
        ) {
            rupiah = Locale("en", "PH")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("thb".equals(
                AppPreferences.getInstance(context).currencyUpper,
                ignoreCase = true
            )
        ) {
            rupiah = Locale("th", "TH")
            nf = NumberFormat.getInstance(rupiah)
        } else {
            rupiah = Locale.US
            nf = NumberFormat.getInstance(rupiah)
        }
        nf.maximumFractionDigits = 2
        return nf.format(price)

    }

    @JvmStatic
    fun capitalizeWords(input: String?): String {
        if (TextUtils.isEmpty(input)) {
            return ""
        }
        // Hyphenated input becomes space-separated words, each with its first letter uppercased.
        // "north-east" becomes "North East", and empty pieces, as in "a--b", throw on substring,
        // are skipped, and give "A B".
        if (input!!.contains("-")) {
            val words = input.split("-".toRegex()).toTypedArray()
            val sb = StringBuilder()
            for (word in words) {
                try {
                    sb.append(word.substring(0, 1).uppercase(Locale.getDefault()))
                    sb.append(word.substring(1))
                    sb.append(" ")
                } catch (e: Exception) { }
            }
            return sb.toString().trim { it <= ' ' }
        }
        // Without hyphens only the first character is uppercased, so "new york" becomes "New
        // york". A failure returns the input as it was.
        try {
            return input.substring(0, 1).uppercase(Locale.getDefault()) + input.substring(1)
        } catch (e: Exception) {
        }
        return input
    }

    @JvmStatic
    fun isSearchOptionFeatureOn(context: Context?, dbHelper: DbHelper): Boolean {
        // The flag name comes from a label, and the flag defaults to false when CleverTap or its
        // feature-flag object is unavailable.
        val searchOptionKey = dbHelper.getLabel("rd_search_option_key")
        val clevertap: CleverTapAPI? = CleverTapAPI.getDefaultInstance(context)
        return if (clevertap != null && clevertap.featureFlag() != null) {
            clevertap.featureFlag().get(searchOptionKey, false)
        } else false
    }

    @JvmStatic
    fun isMinLengthValid(autoCompletetext: String?): Boolean {
        // At least four characters are needed. "abcd" passes, while null, "" and "abc" fail.
        return !TextUtils.isEmpty(autoCompletetext) && autoCompletetext!!.length >= 4
    }

    @JvmStatic
    fun isCompanyEmployee(appPreferences: AppPreferences?): Boolean {
        var isCompanyEmployee = false
        try {
            // All conditions must hold: a logged-in user object, the exact user type, and not a
            // guest session. Any exception while reading them leaves the result false.
            if (null != appPreferences && null != appPreferences.loginUser?.user &&
                appPreferences.isLoggedIn &&
                "company_employee" == appPreferences.loginUser?.userType &&
                !appPreferences.isGuestSession
            ) {
                isCompanyEmployee = true
            }
        } catch (e: Exception) {
            // do nothing
        }
        return isCompanyEmployee
    }

    @JvmStatic
    fun buildLongStayBannerModel(
        session: LongStaySession,
        prefs: AppPreferences?
    ): BannerBookingModel? {
        // This follows the same fallback and area rules as buildBannerBookingModel, but reads
        // LongStaySession. A null category is not turned into "null" first, so it returns null at
        // the check below.
        var areaSlug = session.mCitySlugLongStay
        var propertyCity: String?
        if (areaSlug.isNullOrEmpty()) {
            propertyCity = session.mCitySlugBackupLongStay
            if (propertyCity.isNullOrEmpty()) {
                // prefs must be non-null whenever the session has no city or backup slug. It is
                // also dereferenced for the currency once the checks pass.
                propertyCity = prefs!!.getPreferredCity()
            }
        } else {
            propertyCity = areaSlug
        }
        if (areaSlug.isNullOrEmpty()) {
            areaSlug = session.mCitySlugBackupLongStay
            if (areaSlug.isNullOrEmpty()) {
                areaSlug = prefs!!.getPreferredCity()
            }
        }
        if ("area" == session.mSearchCategoryLongStay ||
            "district" == session.mSearchCategoryLongStay ||
            "sub_area" == session.mSearchCategoryLongStay
        ) {
            areaSlug = session.mAreaSlugLongStay
        }
        var searchAreaSlug = ""
        if ("sub_area" == session.mSearchCategoryLongStay) {
            searchAreaSlug = session.mSearchAreaSlugLongStay
        }
        // No banner is built for search types 0, 2, 3 or 4, or when a slug, the category, the
        // rooms or either date is missing.
        if (session.mSearchTypeLongStay == 3 ||
            session.mSearchTypeLongStay == 2 ||
            session.mSearchTypeLongStay == 4 || session.mSearchTypeLongStay == 0 ||
            propertyCity.isNullOrEmpty() || areaSlug.isNullOrEmpty() || session.mSearchCategoryLongStay.isNullOrEmpty() || session.mNumOfRoomsLongStay == 0 || session.longStayCheckout.isEmpty() || session.longStayCheckIn
                .isEmpty()
        ) {
            return null
        }
        val searchAreaUniqueSlug =
            if (session.mSearchAreaUniqueSlugLongStay == null) "null" else session.mSearchAreaUniqueSlugLongStay
        return BannerBookingModel(
            propertyCity ?: "null",
            session.mSearchCategoryLongStay ?: "null",
            session.mCountryNameLongStay ?: "null",
            areaSlug ?: "null",
            session.mNumOfRoomsLongStay,
            session.longStayCheckout ?: "null",
            session.longStayCheckIn ?: "null",
            prefs!!.currencyUpper
                ?: "null",
            searchAreaSlug ?: "null",
            searchAreaUniqueSlug
        )
    }

    @JvmStatic
    fun isSupportedCountry(country: String?): Boolean {
        // The result is true only for these five country names, ignoring case. Null or empty
        // input, and any other name, gives false.
        return !country.isNullOrEmpty() && "indonesia".equals(
            country,
            ignoreCase = true
        ) ||
            "vietnam".equals(
                country,
                ignoreCase = true
            ) ||
            "thailand".equals(
                country,
                ignoreCase = true
            ) || "singapore".equals(
            country,
            ignoreCase = true
        ) ||
            "philippines".equals(
                country,
                ignoreCase = true
            )
    }

    @JvmStatic
    fun openLoginForResultWithMessage(
        source: String,
        activity: Activity,
        loginMsg: String?,
        isPaymentPage: Boolean,
        fromDeeplink: Boolean,
        appPreferences: AppPreferences
    ) {
        val intent: Intent
        if (appPreferences.isAbOnBoarding()) {
            intent = Intent(activity, NewOnBoardActivity::class.java)

        } else {
            intent = Intent(activity, LoginActivity::class.java)
        }
        // Only SINGLE_TOP is set here, so activities above an existing login screen are not
        // cleared, unlike openLoginScreen.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The message extra is added only when non-empty. The login result returns under request
        // code 112, the same code openLoginScreen uses.
        if (!TextUtils.isEmpty(loginMsg)) {
            intent.putExtra(
                "param_login_message",
                loginMsg
            )
        }
        intent.putExtra(
            "param_maintain_session",
            true
        )
        intent.putExtra(
            "param_payment_page",
            isPaymentPage
        )
        intent.putExtra(
            "param_from_deep_link",
            fromDeeplink
        )
        intent.putExtra("screen_source", source)
        intent.putExtra("key-source", source)
        activity.startActivityForResult(
            intent,
            112
        )

    }

    @JvmStatic
    fun urlDecode(input: String?): String {
        var result = input
        // Null or empty input gives "". A decoding failure, such as the malformed "%zz", keeps the
        // input as it was, and "a+b%20c" decodes to "a b c".
        if (!TextUtils.isEmpty(result)) {
            try {
                result = URLDecoder.decode(result, "UTF-8")
            } catch (e: Exception) {
            }
            return result ?: ""
        }
        return ""
    }

    /**
     * Calls a phone number, offering a chooser when several comma separated numbers are given.
     */
    @JvmStatic
    fun callNumber(activity: Activity?, num: String?) {
        if (activity == null || TextUtils.isEmpty(num)) {
            return
        }
        // Any comma sends the input to the chooser, even with a single number. "123,456," splits
        // into "123" and "456", because trailing empty pieces are dropped.
        if (num!!.contains(",")) {
            try {
                val numbers = num.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                showPhoneChooser(
                    activity,
                    numbers
                )
            } catch (e: Exception) {
                if (AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(activity),
                        e.message,
                        e
                    )
                }
            }
        } else {
            // A single number gets the "tel:" prefix required by callPhone's URI parsing unless it
            // already has one.
            callPhone(
                activity, if (!num.startsWith("tel:")) {
                    "tel:$num"
                } else {
                    num
                }
            )
        }
    }

    @JvmStatic
    fun openLoginScreen(
        source: String,
        activity: Activity,
        startForResult: Boolean,
        isPaymentPage: Boolean,
        appPreferences: AppPreferences
    ) {
        val intent: Intent
        if (appPreferences.isAbOnBoarding()) {
            intent = Intent(activity, NewOnBoardActivity::class.java)
        } else {
            intent = Intent(activity, LoginActivity::class.java)
        }
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The maintain-session extra follows startForResult, so only a launch that expects a
        // result asks to keep the session.
        intent.putExtra(
            "param_maintain_session", startForResult
        )
        intent.putExtra(
            "param_payment_page", isPaymentPage
        )
        intent.putExtra("key-source", source)
        intent.putExtra("screen_source", source)
        if (startForResult) {
            activity.startActivityForResult(
                intent,
                112
            )

        } else {
            activity.startActivity(intent)
        }
    }

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Density is densityDpi divided by 160, and the product is truncated. For example, 16 dp
        // at 480 dpi gives 48 px, and 10 dp at 420 dpi gives 26.25, stored as 26.
        return (dp * (displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toInt()
    }

    @JvmStatic
    fun openSearchOrHotelList(
        id: String?,
        type: String?,
        roomType: String?,
        isRedClubSale: String?,
        activity: Activity?
    ) {
        try {
            val bookingModel =
                BookingSessionHolder.getInstance().bookingSessionModel
            // As in openHotelSearch, a non-null activity makes the city id decide the branch
            // instead of the slug.
            var CITY_SLUG = bookingModel.mCitySlug
            if (activity != null) {
                AppPreferences.getInstance(activity)
                AppPreferences.getInstance(activity)
                CITY_SLUG = bookingModel.mCityId
            }
            // An empty city id or search type 2 opens the sale search first. Otherwise the promo
            // list opens with the given extras.
            if (TextUtils.isEmpty(CITY_SLUG) || bookingModel.mSearchType == 2) {
                openSearchForSale(activity)
            } else {
                openPromoHotelList(id, type, roomType, isRedClubSale, activity)
            }
        } catch (e: Exception) {
            if (activity != null && AppPreferences.getInstance(activity).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(activity),
                    e.message,
                    e
                )
            }
        }
    }

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        val packageManager: PackageManager = context.packageManager
        return try {
            // An absent package throws NameNotFoundException, which is logged when Crashlytics is
            // enabled and gives false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(context),
                    e.message,
                    e
                )
            }
            false
        }
    }

    @JvmStatic
    fun openPlayStoreListing(appContext: Context?) {
        if (appContext == null) {
            return
        }
        val packageName = appContext.packageName
        val uri = Uri.parse("market://details?id=$packageName")
        val intent =
            Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK is needed because appContext may not be an activity. The other flags open the
        // store as a separate document that is kept out of history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            appContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without a market handler the web listing is opened instead, and that fallback start
            // is not wrapped in a catch.
            appContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            if (AppPreferences.getInstance(appContext).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(appContext),
                    e.message,
                    e
                )
            }
        }
    }

    @JvmStatic
    fun formatCurrency(price: Double, currencyCode: String?): String {
        // A null code skips locale formatting and returns Double.toString, so 1500.0 becomes
        // "1500.0".
        if (currencyCode == null) {
            return price.toString()
        }
        val nf: NumberFormat
        val rupiah: Locale?
        if ("idr".equals(currencyCode, ignoreCase = true)) {
            rupiah = Locale("id", "ID")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("vnd".equals(currencyCode, ignoreCase = true)) {
            rupiah = Locale("vi", "VN")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("php".equals(currencyCode, ignoreCase = true)) {
            rupiah = Locale("en", "PH")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("thb".equals(currencyCode, ignoreCase = true)) {
            rupiah = Locale("th", "TH")
            nf = NumberFormat.getInstance(rupiah)
        } else {
            rupiah = Locale.US
            nf = NumberFormat.getInstance(rupiah)
        }

        // At most two decimals are printed, so 1234.567 in the US locale becomes "1,234.57".
        nf.maximumFractionDigits = 2

        return nf.format(price)
    }

    @JvmStatic
    fun openBreakfastSearch(activity: FragmentActivity?) {
        var intent: Intent
        // With an activity, the city search opens with the breakfast flag, and its result returns
        // under request code 333.
        if (activity != null) {
            AppPreferences.getInstance(activity)
            intent = Intent(activity, SearchCityActivity::class.java)
            intent.putExtra("SHOW_BREAKFAST_HOTEL_LIST", true)
            intent.putExtra("from_search_box", true)
            ActivityCompat.startActivityForResult(activity, intent, 333, null)

        } else {
            intent = Intent(activity, SearchHotelActivity::class.java)
            intent.putExtra("SHOW_BREAKFAST_HOTEL_LIST", true)
            if (activity != null) {
                ActivityCompat.startActivityForResult(activity, intent, 333, null)
            }
        }
    }

    @JvmStatic
    fun formatPrice(price: Double, currencyCode: String?): String {
        val nf: NumberFormat
        val rupiah: Locale?
        if ("idr".equals(currencyCode, ignoreCase = true)) {
            rupiah = Locale("id", "ID")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("vnd".equals(currencyCode, ignoreCase = true)) {
            rupiah = Locale("vi", "VN")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("php".equals(currencyCode, ignoreCase = true)) {
            rupiah = Locale("en", "PH")
            nf = NumberFormat.getInstance(rupiah)
        } else if ("thb".equals(currencyCode, ignoreCase = true)) {
            rupiah = Locale("th", "TH")
            nf = NumberFormat.getInstance(rupiah)
        } else {
            rupiah = Locale.US
            nf = NumberFormat.getInstance(rupiah)
        }
        return nf.format(price)
    }

    @JvmStatic
    fun registerAbTipListener(context: Context?) {
        if (context == null) {
            return
        }
        // The label arrives asynchronously through the callback. Only onTranslated acts on it, and
        // the preference is written when the value arrives, not when this method returns.
        LabelLoader.fetchLabel(
            context,
            "ab_tip_key", object : TranslationCallback {
                override fun onTranslationsLoaded(labels: java.util.HashMap<String, String>?) {
                    // no op
                }

                override fun onTranslated(value: String?) {
                    // An empty label leaves the stored pref_ab_tip value unchanged.
                    if (TextUtils.isEmpty(value)) {
                        return
                    }
                    // The label is used as a CleverTap flag name, and the flag's state is saved
                    // under pref_ab_tip.
                    val enabled = AnalyticsUtils3.isCleverTapFlagEnabled(
                        context,
                        value
                    )
                    AppPreferences.getInstance(context).prefs.edit().putBoolean("pref_ab_tip", enabled).apply()
                }
            })
    }

    @JvmStatic
    fun getStayTypeLabel(isKoolKost: Boolean): String {
        return if (isKoolKost) {
            "KOOLKOST"
        } else {
            "HOTELS"
        }
    }

    /** The Red Club loyalty is hidden while the global loyalty setting (user_loyalty_enabled) is off. */
    @JvmStatic
    fun isLoyaltyHidden(appPreferences: AppPreferences?): Boolean =
        appPreferences == null || !appPreferences.isLoyaltyEnabled
}
