/*
 * Runs the launcher splash screen: onCreate resets per-launch session flags, requests the
 * notification permission once, starts the startup initializers and registers notification
 * channels. It also restores a saved booking session and long-stay session, moving past dates
 * forward. onStart submits a prefetch task that onPause cancels and onResume submits again;
 * onResume also handles fresh-install and upgrade work and updates launch counters. When the
 * response with request id 53 arrives, onSuccess starts a batch of refresh requests, each gated by
 * a stored status flag or an old stored build version. launchTarget reads the flags set earlier
 * (isFreshInstall, isLoggedIn, openCustomerChat) to pick the next screen.
 */
package com.belmelio.app.ui.activity

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.startup.AppInitializer
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.common.GoogleApiAvailability
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.TimeStampVm
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.ApiHitsModel
import com.belmelio.app.model.FilterResponseModel
import com.belmelio.app.model.NationalityData
import com.belmelio.app.model.TimestampModel
import com.belmelio.app.ui.activity.login.LoginActivity
import com.belmelio.app.ui.activity.onboard.LanguageChooserActivity
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import com.belmelio.app.util.initializer.AELoggerInitializer
import com.belmelio.app.util.initializer.AbInitializer
import com.belmelio.app.util.initializer.FInitializer
import com.belmelio.app.util.initializer.FbPInitializer
import java.util.Calendar
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.FutureTask
import com.facebook.appevents.AppEventsLogger
import org.greenrobot.eventbus.EventBus
import unnamed.AbOnBoardingListener
import unnamed.ComponentActivityBase
import unnamed.ErrorLogger2
import unnamed.AnalyticsUtils3
import unnamed.AppUtilities
import unnamed.BookingSessionHolder
import unnamed.NetworkModule
import unnamed.TaskExecutor
import unnamed.ApiRequest3
import unnamed.ApiWarmup
import unnamed.AppDetailsHandler
import unnamed.AppLaunchTask
import unnamed.AppPreferences
import unnamed.OAuthTokenHelper
import unnamed.CarloKeysCallback
import unnamed.ChannelAlertConfig
import unnamed.ChannelCommonConfig
import unnamed.ChannelDisplayConfig
import unnamed.ChannelFactory
import unnamed.DefaultChannelConfig
import unnamed.DispatchingObserver
import unnamed.ApiResponse
import unnamed.HotelListLoader
import unnamed.LabelLoader
import unnamed.CommonController
import unnamed.Logger3
import unnamed.LongStayDetailsObserver
import unnamed.PersonalizationFetcher
import unnamed.KoolKostPopularAreaFetcher
import unnamed.PrefetchTask
import unnamed.ScreenUpdateObserver
import unnamed.SearchResetEvent
import unnamed.SidebarOptionsLoader
import unnamed.UiState2
import unnamed.TranslationsRequest
import unnamed.UpdateChannelConfig
import unnamed.UpdateChannelFactory
import unnamed.UtmTracking

import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.DbHelper
import com.google.android.gms.common.ConnectionResult
/**
 * Entry activity that prepares app state and routes on. Most work is fire-and-forget requests
 * whose results are stored elsewhere, while the fields below carry decisions from the lifecycle
 * callbacks to onSuccess and launchTarget.
 */
class SplashActivity : ComponentActivityBase() {
    /**
     * Cancelled in onPause; nothing in this class schedules it.
     */
    var splashTimer: Timer? = null
    /**
     * Read once in onCreate from a preference whose default is true, so a missing value counts as
     * a fresh install. onResume uses it to run initApplication, and launchTarget uses it to send
     * the user to the language chooser.
     */
    var isFreshInstall = false
    /**
     * Set by onResume when the stored version code is below 630. onResume reads it to suppress the
     * install event, and onSuccess reads it to force a translations refresh.
     */
    var appUpdated = false
    /**
     * Snapshot of the login state, taken in onStart rather than onCreate, so launchTarget routes
     * on the value current when the activity last became visible.
     */
    var isLoggedIn = false
    /**
     * Submitted in onStart and cancelled with interruption in onPause, so prefetch work does not
     * continue after the splash leaves the foreground. onResume submits it again after a cancel.
     */
    var loadFuture: FutureTask<*>? = null
    /**
     * Ensures the onboarding LiveData gets only one observer, even though fetchOnboardingTimestamp
     * runs from both onCreate and onSuccess.
     */
    private var onBoardingObserved = false
    lateinit var loyaltyViewModel: LoyaltyViewModel
    /**
     * Read from the launching intent's extras in onCreate and passed on by launchTarget as the
     * same extra to MainActivity.
     */
    var openCustomerChat = false
    /**
     * Set in onCreate when the launch intent's data string contains a fixed marker; in that case
     * the customer-chat extra is not read.
     */
    var openedFromOneLink = false
    lateinit var timeStampVm: TimeStampVm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The system splash screen API exists from Android 12 (S); installSplashScreen falls back
        // to its own handling on older versions.
        val splashScreen = installSplashScreen()

        // The system splash is taken down at the first frame; this activity's own screen stays up
        // until launchTarget routes on.
        val splashCondition = SplashScreen.KeepOnScreenCondition { false }
        splashScreen.setKeepOnScreenCondition(splashCondition)

        // Must be read before the task-root check below, because launchTarget and onResume rely on
        // it even on paths where most of onCreate is skipped.
        isFreshInstall = preferences.prefs.getBoolean("pref_fresh_app_install", true)

        // A launcher MAIN intent arriving while this activity is not the task root means the app's
        // task already exists. Finishing here brings the user back to that task instead of
        // starting a second splash, and the return skips all of the remaining setup.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }

        // Refreshes the session id and sets its reset time from a stored label. Any failure is
        // swallowed so startup continues without a new session.
        try {
            AppUtils.refreshSessionId(this@SplashActivity)
            AppPreferences.getInstance(this@SplashActivity).setSessionIdResetTime(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("session_max_time"))
        } catch (e: Exception) {
        }

        // Asks only on API 33 and above, and only once: the flag is written right after the
        // request whatever the user answers, so later launches never prompt from here again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && !preferences.prefs.getBoolean("pref_notification_permission_dialog", false)
            && ContextCompat.checkSelfPermission(this@SplashActivity, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) {
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
            preferences.prefs.edit().putBoolean("pref_notification_permission_dialog", true).apply()
        }

        // Both view models are scoped to this activity through ViewModelProvider, so they survive
        // configuration changes. They must exist before fetchOnboardingTimestamp and the observers
        // below use them.
        loyaltyViewModel = ViewModelProvider(this).get(LoyaltyViewModel::class.java)
        timeStampVm = ViewModelProvider(this).get(TimeStampVm::class.java)

        preferences.prefs.getBoolean("pref_fresh__koolkost_hs", true)

        preferences.isSessionActive = true
        preferences.isPendingSync = false
        // The A/B onboarding label is fetched only while the profile is incomplete; launchTarget
        // later reads preferences.isAbOnBoarding() when choosing between onboarding and login.
        if (!BelmeLioApp.isProfileComplete) {
            LabelLoader.fetchLabel(this, "ab_on_boarding_key", AbOnBoardingListener(this))
        }
        preferences.isBootFlag = false

        // These process-wide flags on the application object are reset on every launch, so a flow
        // flag left set by an earlier session does not carry into this one.
        BelmeLioApp.isTrackingEnabled = true
        BelmeLioApp.isGiftCardFlow = false
        BelmeLioApp.isRedClubFlow = false
        BelmeLioApp.isDealFlow = false
        BelmeLioApp.nullText = "null"
        BelmeLioApp.clickId = ""
        BelmeLioApp.isFeatureEnabled = true

        // Each Jetpack Startup initializer is run on demand only when its own enabled flag is
        // still false. This covers the case where it was not run automatically at process start.
        if (!FInitializer.InitFlag.enabled) {
            AppInitializer.getInstance(this).initializeComponent(FInitializer::class.java)
        }
        if (!AELoggerInitializer.LoggerFlag.enabled) {
            AppInitializer.getInstance(this).initializeComponent(AELoggerInitializer::class.java)
        }
        if (!AbInitializer.AbFlag.enabled) {
            AppInitializer.getInstance(this).initializeComponent(AbInitializer::class.java)
        }
        if (!FbPInitializer.InitFlag.enabled) {
            AppInitializer.getInstance(this).initializeComponent(FbPInitializer::class.java)
        }
        AnalyticsUtils3.updateUserProfile(this@SplashActivity)
        val cleversData = HashMap<String, Any>()
        // Recorded as true only when the availability check returns SUCCESS.
        cleversData["is_google_play_service_available"] = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@SplashActivity) == ConnectionResult.SUCCESS
        AnalyticsUtils3.trackCleverTapEvent("USER_GOOGLE_PLAY_SERVICE", cleversData)

        // Three-way start of authentication. If logged in, fetch the API timestamp and report the
        // install source once. If there is a stored email with an unexpired token, fetch the
        // timestamp. Otherwise refresh the OAuth token.
        if (preferences.isLoggedIn) {
            CommonController(this).fetchApiTimestamp()
            if (!preferences.prefs.getBoolean("pref_user_details_tracked", false)) {
                trackInstallSource()
            }
        } else if (!TextUtils.isEmpty(preferences.email) && !OAuthTokenHelper.isTokenExpired(this@SplashActivity)) {
            CommonController(this).fetchApiTimestamp()
        } else {
            OAuthTokenHelper.refreshOAuthToken(this@SplashActivity, null)
        }

        // The root and emulator blocks are both opt-in preference flags that default to false, so
        // devices are only checked when a flag has been turned on.
        if (preferences.prefs.getBoolean("PREF_BLOCK_ROOT", false)) {
            if (AppUtilities.isRooted()) finish()
        }
        if (preferences.prefs.getBoolean("PREF_BLOCK_EMULATOR", false)) {
            if (AppUtilities.isEmulator()) finish()
        }

        // Channel registration runs on every launch. For a channel that already exists, the system
        // keeps the user's settings and only updates the name and description.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Register the app's notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each channel is built by a factory and then passed through a chain of configurators.
            // The channel-specific config is applied first and the shared common, alert and
            // display configs after it.
            ChannelFactory.ensureSupported()
            val updateChannel: NotificationChannel = UpdateChannelFactory.createUpdateChannel()
            UpdateChannelConfig.apply(updateChannel)
            ChannelCommonConfig.apply(updateChannel)
            ChannelAlertConfig.apply(updateChannel)
            ChannelDisplayConfig.apply(updateChannel)
            notificationManager.createNotificationChannel(updateChannel)

            ChannelFactory.ensureSupported()
            val defaultChannel: NotificationChannel = ChannelFactory.createDefaultChannel()
            DefaultChannelConfig.apply(defaultChannel)
            ChannelCommonConfig.apply(defaultChannel)
            ChannelAlertConfig.apply(defaultChannel)
            ChannelDisplayConfig.apply(defaultChannel)
            notificationManager.createNotificationChannel(defaultChannel)
        }

        // Restores the saved booking session into the shared holder. Both calendars are cut to
        // local midnight so only the calendar day is compared, and the whole adjustment is wrapped
        // so a malformed session only logs an error.
        if (preferences != null && preferences.getBookingSession() != null) {
            BookingSessionHolder.getInstance().bookingSessionModel = preferences.getBookingSession()
            try {
                val date = Calendar.getInstance()
                val copyDate = Calendar.getInstance()
                // A check-in of 0 or less means no date was chosen, and the session is left as
                // stored.
                if (BookingSessionHolder.getInstance().bookingSessionModel.mCheckInTime > 0) {
                    copyDate.setTimeInMillis(BookingSessionHolder.getInstance().bookingSessionModel.mCheckInTime)
                    copyDate.set(Calendar.MILLISECOND, 0)
                    copyDate.set(Calendar.SECOND, 0)
                    copyDate.set(Calendar.MINUTE, 0)
                    copyDate.set(Calendar.HOUR_OF_DAY, 0)

                    date.set(Calendar.MILLISECOND, 0)
                    date.set(Calendar.SECOND, 0)
                    date.set(Calendar.MINUTE, 0)
                    date.set(Calendar.HOUR_OF_DAY, 0)
                    // A stored check-in date in the past is moved to today
                    if (date.getTimeInMillis() > copyDate.getTimeInMillis()) {
                        BookingSessionHolder.getInstance().bookingSessionModel.mCheckInTime = date.getTimeInMillis()
                        BookingSessionHolder.getInstance().bookingSessionModel.mCheckOutTime = date.getTimeInMillis() + 86400000L
                        BookingSessionHolder.getInstance().bookingSessionModel.mNumOfRooms = 1

                        // Falls back to 2 guests when the label is missing or not a number,
                        // because parseInt throws and the exception is swallowed.
                        var numOfGuests = 2
                        try {
                            numOfGuests = Integer.parseInt(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("android_rd_default_guest_count"))
                        } catch (e: Exception) {
                        }
                        BookingSessionHolder.getInstance().bookingSessionModel.mNumOfGuests = numOfGuests
                    }
                }
            } catch (e: Exception) {
                Logger3.logError("SplashScreen", e.message, null)
            }
        }
        // Long-stay dates are reset under a looser rule than bookings: the comparison is >=, so a
        // check-in of today is also reset, and so is a check-in that is not before the check-out.
        if (preferences != null && preferences.getLongStaySession() != null) {

            LongStaySession.get().setLongStaySession(preferences.getLongStaySession())
            val date = Calendar.getInstance()
            val longStayDate = Calendar.getInstance()
            if (LongStaySession.get().mLongStayCheckInDate > 0) {
                longStayDate.setTimeInMillis(LongStaySession.get().mLongStayCheckInDate)
                longStayDate.set(Calendar.MILLISECOND, 0)
                longStayDate.set(Calendar.SECOND, 0)
                longStayDate.set(Calendar.MINUTE, 0)
                longStayDate.set(Calendar.HOUR_OF_DAY, 0)

                date.set(Calendar.MILLISECOND, 0)
                date.set(Calendar.SECOND, 0)
                date.set(Calendar.MINUTE, 0)
                date.set(Calendar.HOUR_OF_DAY, 0)
                if (date.getTimeInMillis() >= longStayDate.getTimeInMillis() ||
                    LongStaySession.get().mLongStayCheckInDate >= LongStaySession.get().mLongStayCheckoutDate) {

                    LongStaySession.get().setLongStayCheckIn()
                    LongStaySession.get().mNumOfRoomsLongStay = 1
                    // Stays shorter than 7 days are raised to 30 before the check-out is
                    // recomputed from the new check-in. For example, 5 days becomes 30, while 14
                    // days is kept.
                    if (LongStaySession.get().mNumOfDays < 7) {
                        LongStaySession.get().mNumOfDays = 30
                    }
                    LongStaySession.get().setLongStayCheckout(LongStaySession.get().mNumOfDays, LongStaySession.get().getLongStayCheckIn(), this)
                }
            } else {
                LongStaySession.get().setLongStayCheckIn()
                if (LongStaySession.get().mNumOfDays < 7) {
                    LongStaySession.get().mNumOfDays = 30
                }
                LongStaySession.get().setLongStayCheckout(LongStaySession.get().mNumOfDays, LongStaySession.get().getLongStayCheckIn(), this)
            }
        }

        // Reloads the saved API hit list into its singleton so later code in this process can read
        // it from there.
        if (preferences != null && preferences.getApiHits() != null) {
            ApiHitsModel.getInstance().setApiHitsList(preferences.getApiHits())
        }

        CommonController(this).fetchServerTime()

        // The customer-chat extra is read only when the intent data does not match the marker
        // above. An intent with both therefore leaves openCustomerChat false.
        if (intent != null && intent.data != null && intent.data.toString().contains("onelink.me")) {
            openedFromOneLink = true
        } else if (intent != null && intent.extras != null) {
            openCustomerChat = intent.getBooleanExtra("extra_customer_chat", false)
        }
        // The home screen is chosen by a label compared case-insensitively with "true". When it
        // matches, the stored screen-state flag picks 0 (flag false) or 1 (flag true); otherwise
        // the home screen is always 0.
        if (DbHelper.getInstance(BelmeLioApp.appContext).getLabel("koolkost_as_homescreen").equals("true", ignoreCase = true)) {
            if (!preferences.prefs.getBoolean("PREF_BELMELIO_SCREEN_STATE", false)) {
                preferences.setHomeScreenState(0)
            } else {
                preferences.setHomeScreenState(1)
            }
            preferences.setHomeScreen(preferences.getHomeScreenState())
        } else {
            preferences.setHomeScreen(0)
        }

        BelmeLioApp.isPremiumFlow = false
        BelmeLioApp.isWelcomeShown = false
        BelmeLioApp.isFirstLaunch = false
        BelmeLioApp.isStorylyFlow = false
        BelmeLioApp.appCreated = true
        BelmeLioApp.isAppOpenFlow = true
        // getDefaultInstance can return null when the CleverTap SDK has no configuration, hence
        // the check before featureFlag().
        val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(applicationContext)
        if (cleverTapDefaultInstance != null) {
            cleverTapDefaultInstance.featureFlag()
        }

        // The same global-settings check runs again in onSuccess, so a change detected later in
        // the launch is also fetched.
        if (preferences.isGlobalSettingChanged()) {
            CommonController(this).fetchGlobalSettings()
        }

        BelmeLioApp.defaultEnabled = true
        // The first of two calls; the second comes from onSuccess after the timestamp arrives.
        // onBoardingObserved keeps the observer from being added twice.
        fetchOnboardingTimestamp()

        // Clears the last area and brand slugs and the session cache on each launch.
        preferences.setLastAreaSlug("")
        preferences.setLastBrandSlug("")
        preferences.clearSessionCache()

        // The observer is registered before the dispatch below. LiveData tied to this lifecycle
        // delivers the latest value once the activity is started, so an emission caused by the
        // dispatch is not missed.
        timeStampVm.loadingLiveData.observe(this, ScreenUpdateObserver(this, 2))

        timeStampVm.dispatchIntent(UiState2.Cancelled, null, true)

    }

    /**
     * Stops prefetch and the splash timer when the activity leaves the foreground; onStart or
     * onResume submits the prefetch again.
     */
    override fun onPause() {
        // cancel(true) interrupts the prefetch thread if it is running, so PrefetchTask must
        // tolerate interruption.
        super.onPause()
        if (loadFuture != null) {
            loadFuture?.cancel(true)
        }

        splashTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // After a plain pause and resume, onStart is not called again, so this is what resubmits
        // the prefetch. After a stop and restart, onStart has already submitted a fresh,
        // uncancelled future and this branch is skipped.
        if (loadFuture?.isCancelled == true) {
            loadFuture = TaskExecutor.submit(PrefetchTask(this@SplashActivity))
        }
        // A fresh install runs initApplication. Otherwise a stored version code below 630 (default
        // 0) counts as an upgrade. For example, a stored 620 triggers initApplication, sets
        // appUpdated, stores 630 and reports the install source; a stored 630 skips all of this.
        if (isFreshInstall) {
            Logger3.debug("SplashScreen", "App is fresh installed!")
            initApplication()
        } else if (630 > preferences.prefs
                .getInt("pref_app_last_version_code", 0)) {
            initApplication()
            appUpdated = true
            preferences.prefs.edit().putInt("pref_app_last_version_code", 630).apply()
            trackInstallSource()
            Logger3.debug("SplashScreen", "App has been updated!")
        }

        // The onboarding event is sent on the first launch unless this launch was detected as an
        // upgrade. The flag is cleared either way, so the event can never fire later.
        if (preferences.prefs.getBoolean("pref_is_first_app_launch", true)) {
            if (!appUpdated) {
                AnalyticsUtils3.trackCleverTapEvent("crmuser_onboarded", hashMapOf("Event Type" to "Install"))
            }
            preferences.prefs.edit().putBoolean("pref_is_first_app_launch", false).apply()
        }

        // The cast throws if the application object is of another type. The exception is only
        // logged, and reported when crash reporting is enabled.
        try {
            (application as BelmeLioApp).areaLoaded = false
        } catch (e: Exception) {
            Logger3.logError("SplashScreen", e.message, null)
            if (preferences != null) {
                if (preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
        }
        // A read-increment-write of the open counter; apply() writes asynchronously, but the
        // in-memory preference value is updated at once.
        var numOfAppOpen = preferences.prefs
            .getInt("pref_num_of_app_open", 0)
        numOfAppOpen += 1
        preferences.prefs.edit().putInt("pref_num_of_app_open", numOfAppOpen).apply()
        val firstAppOpen = preferences.prefs
            .getString("pref_first_app_open", "")
        // The first-open time is written only while the stored value is empty, so it keeps the
        // very first launch time.
        if (TextUtils.isEmpty(firstAppOpen)) {
            val dateTime = AnalyticsUtils3.getCurrentDateTime()
            preferences.prefs.edit().putString("pref_first_app_open", dateTime).apply()
        }
        AppEventsLogger.newLogger(this).logEvent("app launch")
    }

    override fun onStart() {
        super.onStart()
        // Updating here means launchTarget sees a login that finished while this activity was
        // stopped.
        isLoggedIn = preferences.isLoggedIn
        // A new future replaces any earlier one on each start; onPause cancels whichever is
        // current.
        loadFuture = TaskExecutor.submit(PrefetchTask(this@SplashActivity))
        val bundle = Bundle()
        bundle.putString("item_name", "App launch")
        AnalyticsUtils3.sendFirebaseEvent(bundle, "app_open")
    }

    /**
     * Requests finish here by their numeric request id. Id 53 carries a TimestampModel and, when
     * non-null, starts every refresh below. Id 72 only fetches the API timestamp again.
     */
    override fun onSuccess(response: ApiResponse) {
        when (response.requestId) {
            53 -> {
                if ((response.data as TimestampModel?) != null) {
                    timeStampVm.dispatchIntent(UiState2.Success2, null, false)

                    // Filter types are requested with the locale, domain, platform, fixed app
                    // version and the stored filters timestamp, which falls back to "1" when none
                    // is stored. The response is parsed as FilterResponseModel under request id
                    // 141.
                    val filtersRequest = CommonController(this)
                    // Like the requests below, this controller is created for a single call with
                    // its callbacks set to null.
                    filtersRequest.callbacks = null
                    val builder = Uri.parse("https://cdn.staybooking.example/api/v12/get_filters").buildUpon()
                    val filtersPrefs = filtersRequest.prefs
                    builder.appendQueryParameter("locale", filtersPrefs.locale)
                    builder.appendQueryParameter("domain_name", filtersPrefs.getDomainName())
                    builder.appendQueryParameter("app_type", "android")
                    builder.appendQueryParameter("app_version", "2.1.1")
                    builder.appendQueryParameter("timestamp",
                        filtersPrefs.prefs.getString("pref_belmelio_type_filters_timestamp", "1"))
                    filtersRequest.fetchKeyAndSend(ApiRequest3(141, 0, builder.build().toString()), FilterResponseModel::class.java)

                    fetchOnboardingTimestamp()
                    // Most blocks share one gate: the stored build version is below 630, or a
                    // per-resource status flag that defaults to true is set. After an upgrade
                    // every resource is fetched once; after that, only resources whose flag is
                    // still true are fetched.
                    if (preferences.getBuildVersion() < 630 || preferences.prefs
                            .getBoolean("pref_labels_timestamp_status", true) || appUpdated) {
                        val translationsRequest = TranslationsRequest(this@SplashActivity)
                        translationsRequest.callbacks = null
                        translationsRequest.getTranslations(preferences.locale)
                    }
                    if (preferences.isLocaleContactsChanged()) {
                        val localesRequest = CommonController(this)
                        localesRequest.callbacks = null
                        localesRequest.fetchLocales()
                    }
                    if (preferences.isCurrencyTimestampChanged()) {
                        val currenciesRequest = CommonController(this)
                        currenciesRequest.callbacks = null
                        currenciesRequest.fetchCurrencies()
                    }
                    // Besides the direct fetch, the stored hotel-list timestamp (default "1") is
                    // passed to the view model with the Loading state.
                    if (preferences.isHotelListTimestampChanged()) {
                        val hotelListRequest = CommonController(this)
                        hotelListRequest.callbacks = null
                        hotelListRequest.fetchHotelList()
                        val map = HashMap<String, Any?>()
                        map["timestamp"] = timeStampVm.pref.prefs.getString("pref_hotel_list_timestamp", "1") ?: ""
                        timeStampVm.dispatchIntent(UiState2.Loading, map, true)
                    }
                    // Posts a search reset on the EventBus before the areas reload is dispatched.
                    if (preferences.getBuildVersion() < 630 ||
                        preferences.prefs.getBoolean("pref_areas_timestamp_status", true)) {
                        EventBus.getDefault().post(SearchResetEvent())
                        val areasParams = timeStampVm.buildAreaParams()
                        timeStampVm.dispatchIntent(UiState2.Idle, areasParams, true)
                    }
                    // Facilities are also fetched when the local table has no rows, even if the
                    // timestamp has not changed.
                    if (preferences.isFacilityTimestampChanged() || DbHelper.getInstance(BelmeLioApp.appContext).getFacilityCount() <= 0) {
                        val facilitiesRequest = CommonController(this)
                        facilitiesRequest.callbacks = null
                        facilitiesRequest.fetchFacilities()
                    }
                    if (preferences.isBlogsTimestampChanged()) {
                        val blogsRequest = CommonController(this)
                        blogsRequest.callbacks = null
                        blogsRequest.fetchBlogs()
                    }
                    if (preferences.getBuildVersion() < 630 ||
                        preferences.prefs.getBoolean("pref_home_widget_timestamp_status", true)) {
                        val homeWidgetRequest = CommonController(this)
                        homeWidgetRequest.callbacks = null
                        homeWidgetRequest.fetchHomeWidgets()
                    }
                    // The try covers building and enqueueing the key request; the result is
                    // handled asynchronously by CarloKeysCallback. A failure is reported only when
                    // crash reporting is enabled and does not stop the steps below.
                    try {
                        if (preferences.getBuildVersion() < 630 || preferences.prefs
                            .getBoolean("belmelio_carlos_key_timestamp_status", true)) {
                            val params = HashMap<String, String>()
                            params["timestamp"] = preferences.prefs.getString("pref_carlos_timestamp", "1")?:""
                            NetworkModule.apiInstanceCloudFrontUrlApi.getCarlosViewKey(params).enqueue(CarloKeysCallback(this))
                        }
                    } catch (e: Exception) {
                        if (preferences != null) {
                            if (preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                            }
                        }
                    }
                    if (preferences.shouldFetchPersonalization()) {
                        val personalizationFetcher = PersonalizationFetcher(this)
                        personalizationFetcher.callbacks = null
                        personalizationFetcher.fetchPersonalization()
                    }
                    // Runs only when search by city is enabled, and then when the timestamp
                    // changed or no popular-area data is cached. The result is observed through
                    // DispatchingObserver with id 3 for this activity's lifecycle.
                    if (preferences.prefs.getBoolean("PREF_POPULAR_AREA_SEARCH_BY_CITY_ENABLED", false)) {
                        if (preferences.isPopularAreaByCityTimestampChanged() || preferences.popularAreaData == null) {
                            val map = HashMap<String, String>()
                            map["timestamp"] = preferences.prefs
                                .getString("PREF_POPULAR_AREA_DATA_CITY_SEARCH_TIMESTAMP", "1")?:""
                            AppUtilities.launchWithResult(KoolKostPopularAreaFetcher(map))
                                .observe(this, DispatchingObserver(this, 3))
                        }
                    }
                    if (preferences.getBuildVersion() < 630 || preferences.prefs
                        .getBoolean("pref_help_question_status", true)) {
                        val helpRequest = CommonController(this)
                        helpRequest.callbacks = null
                        helpRequest.fetchBookingFaq()
                    }
                    if (preferences.getBuildVersion() < 630 || preferences.prefs
                        .getBoolean("pref_kk_feedback_status", true)) {
                        val feedbackRequest = CommonController(this)
                        feedbackRequest.callbacks = null
                        feedbackRequest.fetchFeedbackQuestions()
                    }
                    if (preferences.getBuildVersion() < 630 || preferences.prefs
                        .getBoolean("pref_side_dot_status", true)) {
                        val sidebarOptionsLoader = SidebarOptionsLoader(this@SplashActivity)
                        sidebarOptionsLoader.callbacks = null
                        sidebarOptionsLoader.fetchSidebarOptions()
                    }
                    if (preferences.isGlobalSettingChanged()) {
                        CommonController(this).fetchGlobalSettings()
                    }
                    // The stored build version is raised to 630 only after the last check that
                    // reads it, so every forced refresh runs against the old value.
                    val fetchRedClubFaq: Boolean
                    if (preferences.getBuildVersion() < 630) {
                        fetchRedClubFaq = true
                    } else {
                        fetchRedClubFaq = preferences.prefs
                            .getBoolean("pref_faq_wise_redclub_status", true)
                    }
                    if (fetchRedClubFaq) {
                        val faqRequest = CommonController(this)
                        faqRequest.callbacks = null
                        faqRequest.fetchAppFaq()
                    }
                    if (preferences.getBuildVersion() < 630 || preferences.prefs
                        .getBoolean("pref_property_category_filter_timestamp_status", true)) {
                        val timestampParams = timeStampVm.buildCategoryFilterParams()
                        timeStampVm.dispatchIntent(UiState2.CategoryFilters, timestampParams, true)
                    }
                    // The country list is built the same way as the filters request, adding the
                    // device type and the stored country-list timestamp, and is parsed as
                    // NationalityData under request id 149.
                    if (preferences.getBuildVersion() < 630 || preferences.prefs
                        .getBoolean("pref_countrylist_changed_status", true)) {
                        val countryRequest = CommonController(this)
                        countryRequest.callbacks = null
                        val countryPrefs = AppPreferences.getInstance(countryRequest.context)
                        val countryBuilder = Uri.parse("https://cdn.staybooking.example/api/v14/country_list").buildUpon()
                        countryBuilder.appendQueryParameter("locale", countryPrefs.locale)
                        val requestPrefs = countryRequest.prefs
                        countryBuilder.appendQueryParameter("domain_name", requestPrefs.getDomainName())
                        countryBuilder.appendQueryParameter("timestamp",
                            requestPrefs.prefs.getString("pref_countrylist_timestamp", "1"))
                        countryBuilder.appendQueryParameter("device_type", "mobile")
                        countryBuilder.appendQueryParameter("app_type", "android")
                        countryBuilder.appendQueryParameter("app_version", "2.1.1")
                        countryRequest.fetchKeyAndSend(ApiRequest3(149, 0, countryBuilder.build().toString()), NationalityData::class.java)
                    }
                    if (preferences.getBuildVersion() < 630 ||
                        preferences.prefs.getBoolean("pref_ab_group_status", true)) {
                        // Nothing is requested for the A/B group status
                    }
                    // Writing 630 here turns off every build-version gate above for later
                    // responses; only the per-resource flags decide from then on.
                    if (preferences.getBuildVersion() < 630) {
                        preferences.prefs.edit().putInt("pref_build_version", 630).apply()
                    }
                    // Loyalty data depends only on its own flag, not on the stored build version.
                    if (preferences.prefs.getBoolean("pref_loyalty_landing_page_timestamp_status", true)) {
                        loyaltyViewModel.fetchLoyaltyProgramsData()
                    }
                }
            }
            72 -> {
                CommonController(this).fetchApiTimestamp()
            }
        }
    }

    /**
     * By operator precedence the condition is logged-in OR (email stored AND token not expired).
     * In that case the stored install source is parsed as UTM parameters and sent only if parsing
     * yields at least one entry.
     */
    fun trackInstallSource() {
        if (preferences.isLoggedIn ||
            !TextUtils.isEmpty(preferences.email) && !OAuthTokenHelper.isTokenExpired(this@SplashActivity)) {
            val sourceStr = preferences.prefs
                .getString("pref_app_install_source", "")
            val utmParms = UtmTracking.parseUtmParams(sourceStr)
            if (!utmParms.isEmpty()) {
                AppDetailsHandler(this@SplashActivity).trackAppDetails(utmParms)
            }
        }
    }

    /**
     * Uses the same gate as the onSuccess refreshes: the stored build version is below 630, or the
     * onboarding status flag defaults to true. It sends the stored onboarding timestamp (default
     * "1") with the Error state and attaches the onboarding observer at most once.
     */
    fun fetchOnboardingTimestamp() {
        if (preferences.getBuildVersion() < 630 ||
            preferences.prefs.getBoolean("pref_hp_onboarding_timestamp_status", true)) {
            val onBoardingParams = HashMap<String, Any?>()
            onBoardingParams["timestamp"] = timeStampVm.pref.prefs.getString("pref_hp_onboarding_timestamp", "1") ?: ""
            if (!onBoardingParams.isEmpty()) {
                timeStampVm.dispatchIntent(UiState2.Error, onBoardingParams, null)
            }
            if (!onBoardingObserved) {
                onBoardingObserved = true
                timeStampVm.onBoardingLiveData.observe(this, LongStayDetailsObserver(this, 6))
            }
        }
    }

    /**
     * Each step has its own try block, so a failure in localized config loading does not skip the
     * hotel-list or warm-up tasks. Called from onResume on a fresh install or an upgrade.
     */
    fun initApplication() {
        try {
            (application as BelmeLioApp).fetchLocalizedConfig(null, preferences.locale)
        } catch (e: Exception) {
            Logger3.logError("SplashScreen", e.message, null)
            if (preferences != null) {
                if (preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
        }

        try {
            TaskExecutor.submit(HotelListLoader(application as BelmeLioApp))
        } catch (e: Exception) {
            Logger3.logError("SplashScreen", e.message, null)
            if (preferences != null) {
                if (preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
        }

        try {
            TaskExecutor.submit(ApiWarmup(application as BelmeLioApp))
        } catch (e: Exception) {
            Logger3.logError("SplashScreen", e.message, null)
            if (preferences != null) {
                if (preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
        }
    }

    /**
     * This screen shows no labels, so a label refresh has nothing to redraw.
     */
    override fun refreshLabels(languageChanged: Boolean) {}

    /**
     * Synchronized on this activity, so concurrent callers run the routing one at a time. Every
     * branch uses NEW_TASK with CLEAR_TASK, which removes the splash from the back stack.
     */
    @Synchronized
    fun launchTarget(from: Int) {
        Logger3.debug("SplashScreen", "launchTargetfrom:$from")
        // A fresh install always goes to the language chooser first, whatever the login state.
        if (isFreshInstall) {
            val intent = Intent(this@SplashActivity, LanguageChooserActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        } else {

            if (isLoggedIn) {
                try {
                    // This activity's own intent is reused with only its target class changed, so
                    // the data and extras it was launched with reach MainActivity.
                    val intent = this@SplashActivity.intent
                    intent.setClass(this@SplashActivity, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    if (openCustomerChat) {
                        intent.putExtra("extra_customer_chat", openCustomerChat)
                    }
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_up, R.anim.anim_still)
                    // Submitted only after startActivity returns, so a failed launch also skips
                    // this task.
                    TaskExecutor.submit(AppLaunchTask())

                } catch (e: Exception) {
                    if (preferences != null) {
                        if (preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                        }
                    }
                }
            } else {
                try {
                    // A customer-chat request opens MainActivity even without a login, using a new
                    // intent that carries only the chat extra.
                    if (openCustomerChat) {
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("extra_customer_chat", openCustomerChat)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_up, R.anim.anim_still)
                    } else {
                        // Reuses this activity's intent. Data containing the app's open marker
                        // goes to MainActivity, A/B onboarding goes to NewOnBoardActivity, and
                        // everything else goes to LoginActivity. The same source and skip extras
                        // are added in every case.
                        val intent = this@SplashActivity.intent
                        if (this@SplashActivity.intent != null && this@SplashActivity.intent.data != null &&
                            this@SplashActivity.intent.data.toString().contains("staybookingapp://open")) {
                            intent.setClass(this@SplashActivity, MainActivity::class.java)
                        } else if (preferences.isAbOnBoarding()) {
                            intent.setClass(this@SplashActivity, NewOnBoardActivity::class.java)
                        } else {
                            intent.setClass(this@SplashActivity, LoginActivity::class.java)
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("param_maintain_session", false)
                        intent.putExtra("key-source", "Splash Screen")
                        intent.putExtra("screen_source", "Splash Screen")
                        intent.putExtra("key_show_skip", true)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                    }
                } catch (e: Exception) {
                    if (preferences != null) {
                        if (preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                        }
                    }
                }
            }
        }
    }
    companion object {
        const val MODE_DEFAULT = 0
    }
}
