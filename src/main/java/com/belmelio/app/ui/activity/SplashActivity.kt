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
import unnamed.AbOnBoardingListener
import unnamed.AnalyticsTracker
import unnamed.ApiClient
import unnamed.ApiRequest
import unnamed.ApiWarmup
import unnamed.AppContainer
import unnamed.AppDetailsTracker
import unnamed.AppEventBus
import unnamed.AppLaunchTask
import unnamed.AppLogger
import unnamed.AppPreferences
import unnamed.AuthRefresher
import unnamed.CarloKeysCallback
import unnamed.ChannelAlertConfig
import unnamed.ChannelCommonConfig
import unnamed.ChannelDisplayConfig
import unnamed.ChannelFactory
import unnamed.CrashGuard
import unnamed.DefaultChannelConfig
import unnamed.DispatchingObserver
import unnamed.DomainChangedEvent
import unnamed.EventBus2
import unnamed.EventLogger
import unnamed.HotelListLoader
import unnamed.JsonUtils
import unnamed.LabelLoader
import unnamed.LocationRefresher
import unnamed.LogContext
import unnamed.Logger3
import unnamed.LongStayDetailsObserver
import unnamed.MiscUtils2
import unnamed.PersonalizationFetcher
import unnamed.PopularAreaFetcher
import unnamed.PrefUtil
import unnamed.PrefetchTask
import unnamed.PriceFormatter
import unnamed.ScreenUpdateObserver
import unnamed.SearchResetEvent
import unnamed.ServiceLocator
import unnamed.SidebarOptionsLoader
import unnamed.SplashCondition
import unnamed.StringBuilderWrapper
import unnamed.TrackingEvent
import unnamed.TranslationsRequest
import unnamed.UpdateChannelConfig
import unnamed.UpdateChannelFactory
import unnamed.UtmTracking

/**
 * Entry activity. It keeps the splash screen up and resets global flags for this launch. It
 * restores saved booking sessions, and on a timestamp result it refreshes each cached dataset that
 * is due. launchTarget picks the screen that follows.
 */
class SplashActivity : Hilt_SplashActivity() {
    var splashTimer: Timer? = null
    var isFreshInstall = false
    var appUpdated = false
    var isLoggedIn = false
    /**
     * Submitted in onStart and cancelled with interruption in onPause, so prefetch work does not
     * continue after the splash leaves the foreground.
     */
    var loadFuture: FutureTask<*>? = null
    lateinit var loyaltyViewModel: LoyaltyViewModel
    var openCustomerChat = false
    var openedFromOneLink = false
    lateinit var timeStampVm: TimeStampVm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The system splash screen API exists from Android 12 (S); installSplashScreen falls back
        // to its own handling on older versions.
        val splashScreen = SplashScreen.installSplashScreen(this@SplashActivity)

        val splashCondition = SplashCondition(19)
        splashScreen.setKeepOnScreenCondition(splashCondition)

        // Defaults to true, so a device with no stored value is treated as a fresh install.
        isFreshInstall = preferences.sharedPreferences.getBoolean("pref_fresh_app_install", true)

        // When the launcher relaunches an app whose task already exists, this activity would stack
        // on top of it. Finishing returns the user to the running task, and the return skips all
        // setup below.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }

        // Failures are swallowed so a missing or malformed session setting never stops the launch.
        try {
            PriceFormatter.refreshSessionId(this@SplashActivity)
            AppPreferences.getInstance(this@SplashActivity).setSessionMaxTime(LocalizedStrings.getString("session_max_time"))
        } catch (e: Exception) {
        }

        // Runtime notification permission exists only from Android 13. The flag is written right
        // after the request, whatever the user answers, so this prompt is shown at most once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && !preferences.sharedPreferences.getBoolean("pref_notification_permission_dialog", false)
            && ContextCompat.checkSelfPermission(this@SplashActivity, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) {
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
            PrefUtil.putBooleanPref(preferences.sharedPreferences, "pref_notification_permission_dialog", true)
        }

        // Both view models must exist before fetchOnboardingTimestamp and the observers at the end
        // of onCreate use timeStampVm.
        loyaltyViewModel = ViewModelProvider(this).get(LoyaltyViewModel::class.java)
        timeStampVm = ViewModelProvider(this).get(TimeStampVm::class.java)

        preferences.sharedPreferences.getBoolean("pref_fresh__koolkost_hs", true)

        preferences.isSessionActive = true
        preferences.isPendingSync = false
        if (!BelmeLioApp.isProfileComplete) {
            LabelLoader.fetchLabel(this, "ab_on_boarding_key", AbOnBoardingListener(this))
        }
        preferences.isBootFlag = false

        // Global flow flags are reset on every launch so a flow left open in a previous session
        // does not carry over.
        BelmeLioApp.isTrackingEnabled = true
        BelmeLioApp.isGiftCardFlow = false
        BelmeLioApp.isRedClubFlow = false
        BelmeLioApp.isDealFlow = false
        BelmeLioApp.nullText = "null"
        BelmeLioApp.clickId = ""
        BelmeLioApp.isFeatureEnabled = true

        // Each initializer runs only while its flag shows it has not run, so re-entering the
        // splash does not initialise it twice.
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
        PriceFormatter.setupFormatter(this@SplashActivity)
        val cleversData = HashMap<String, Any>()
        // Recorded as true only when the availability check returns 0.
        cleversData["is_google_play_service_available"] = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this@SplashActivity) == 0
        AnalyticsTracker.trackCleverTapEvent("USER_GOOGLE_PLAY_SERVICE", cleversData)

        // Logged in: fetch the timestamp and track the install source once. Stored email with an
        // unexpired token: fetch the timestamp. Otherwise the OAuth token is refreshed instead.
        if (preferences.isLoggedIn()) {
            LocationRefresher(this).fetchApiTimestamp()
            if (!preferences.sharedPreferences.getBoolean("pref_user_details_tracked", false)) {
                trackInstallSource()
            }
        } else if (!TextUtils.isEmpty(preferences.email) && !AuthRefresher.isTokenExpired(this@SplashActivity)) {
            LocationRefresher(this).fetchApiTimestamp()
        } else {
            AuthRefresher.refreshOAuthToken(this@SplashActivity, null)
        }

        // Both checks are opt-in: the prefs default to false.
        if (preferences.sharedPreferences.getBoolean("PREF_BLOCK_ROOT", false)) {
            if (ApiClient.isRooted()) finish()
        }
        if (preferences.sharedPreferences.getBoolean("PREF_BLOCK_EMULATOR", false)) {
            if (ApiClient.isEmulator()) finish()
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Register the app's notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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

        if (preferences != null && preferences.bookingSession != null) {
            AppContainer.getInstance().bookingSession = preferences.bookingSession
            try {
                // Both calendars are cut to midnight so the comparison is by calendar day in the
                // device time zone.
                val date = Calendar.getInstance()
                val copyDate = Calendar.getInstance()
                if (AppContainer.getInstance().bookingSession.mCheckInTime > 0) {
                    copyDate.setTimeInMillis(AppContainer.getInstance().bookingSession.mCheckInTime)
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
                        // Check-out becomes one day later: 86,400,000 ms is 24 h. A check-in
                        // stored two days ago gives check-in today 00:00, check-out tomorrow
                        // 00:00, one room.
                        AppContainer.getInstance().bookingSession.mCheckInTime = date.getTimeInMillis()
                        AppContainer.getInstance().bookingSession.mCheckOutTime = date.getTimeInMillis() + 86400000L
                        AppContainer.getInstance().bookingSession.mNumOfRooms = 1

                        // Falls back to 2 guests when the localized value is missing or not an
                        // integer.
                        var numOfGuests = 2
                        try {
                            numOfGuests = Integer.parseInt(LocalizedStrings.getString("android_rd_default_guest_count"))
                        } catch (e: Exception) {
                        }
                        AppContainer.getInstance().bookingSession.mNumOfGuests = numOfGuests
                    }
                }
            } catch (e: Exception) {
                AppLogger.error("SplashScreen", e.message)
            }
        }
        if (preferences != null && preferences.longStaySession != null) {

            LongStaySession.get().setLongStaySession(preferences.longStaySession)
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
                // Unlike the hotel session, a check-in of today also resets (>=), as does a
                // check-in on or after the check-out. A stay under 7 days becomes 30: 3 days gives
                // 30, 14 is kept.
                if (date.getTimeInMillis() >= longStayDate.getTimeInMillis() ||
                    LongStaySession.get().mLongStayCheckInDate >= LongStaySession.get().mLongStayCheckoutDate) {

                    LongStaySession.get().setLongStayCheckIn()
                    LongStaySession.get().mNumOfRoomsLongStay = 1
                    if (LongStaySession.get().mNumOfDays < 7) {
                        LongStaySession.get().mNumOfDays = 30
                    }
                    LongStaySession.get().setLongStayCheckout(LongStaySession.get().mNumOfDays, LongStaySession.get().getLongStayCheckIn(), this)
                }
            } else {
                // A session with no check-in date (0 or less) gets the same defaults.
                LongStaySession.get().setLongStayCheckIn()
                if (LongStaySession.get().mNumOfDays < 7) {
                    LongStaySession.get().mNumOfDays = 30
                }
                LongStaySession.get().setLongStayCheckout(LongStaySession.get().mNumOfDays, LongStaySession.get().getLongStayCheckIn(), this)
            }
        }

        if (preferences != null && preferences.apiHitsList != null) {
            ApiHitsModel.getInstance().setApiHitsList(preferences.apiHitsList)
        }

        LocationRefresher(this).refreshOnLaunch()

        // A OneLink URI takes precedence. The customer-chat extra is read only when the data does
        // not contain it.
        if (intent != null && intent.data != null && intent.data.toString().contains("onelink.me")) {
            openedFromOneLink = true
        } else if (intent != null && intent.extras != null) {
            openCustomerChat = intent.getBooleanExtra("extra_customer_chat", false)
        }
        // Applies only when the remote string equals "true", ignoring case. State is 0 unless the
        // stored flag is true, then 1. In every other case the home screen is 0.
        if (LocalizedStrings.getString("koolkost_as_homescreen").equals("true", ignoreCase = true)) {
            if (!preferences.sharedPreferences.getBoolean("PREF_BELMELIO_SCREEN_STATE", false)) {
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
        val cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(applicationContext)
        if (cleverTapDefaultInstance != null) {
            cleverTapDefaultInstance.featureFlag()
        }

        if (preferences.shouldRefreshRedClub()) {
            LocationRefresher(this).fetchRedClubData()
        }

        BelmeLioApp.defaultEnabled = true
        fetchOnboardingTimestamp()

        // Last area and brand slugs are cleared so search starts without a previous selection.
        preferences.setLastAreaSlug("")
        preferences.setLastBrandSlug("")
        preferences.clearSessionCache()

        timeStampVm.loadingLiveData.observe(this, ScreenUpdateObserver(this, 2))

        timeStampVm.dispatchIntent(TrackingEvent.Cancelled.type, null, true)

    }

    /**
     * Stops prefetch and the splash timer when the activity leaves the foreground; onStart submits
     * the prefetch again.
     */
    override fun onPause() {
        super.onPause()
        if (loadFuture != null) {
            loadFuture?.cancel(true)
        }

        splashTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // 630 is the version code stored below. A stored value under it, or 0 when none is stored,
        // counts as an update. Writing 630 keeps the branch from repeating, and fresh installs
        // never enter it, so appUpdated stays false for them.
        if (isFreshInstall) {
            AppLogger.debug("SplashScreen", "App is fresh installed!")
            initApplication()
        } else if (630 > preferences.sharedPreferences
                .getInt("pref_app_last_version_code", 0)) {
            initApplication()
            appUpdated = true
            preferences.sharedPreferences.edit().putInt("pref_app_last_version_code", 630).apply()
            trackInstallSource()
            AppLogger.debug("SplashScreen", "App has been updated!")
        }

        // The install event fires once per install and never on an update; the flag is cleared
        // either way.
        if (preferences.sharedPreferences.getBoolean("pref_is_first_app_launch", true)) {
            if (!appUpdated) {
                StringBuilderWrapper.putAndSend("Event Type", "Install", "crmuser_onboarded")
            }
            PrefUtil.putBooleanPref(preferences.sharedPreferences, "pref_is_first_app_launch", false)
        }

        try {
            (application as BelmeLioApp).isAreaLoaded = false
        } catch (e: Exception) {
            AppLogger.error("SplashScreen", e.message)
            if (preferences != null) {
                if (preferences.isLoggingEnabled) {
                    Logger3().log(LogContext.of(this), "exception", e)
                }
            }
        }
        // Counts every resume; the first-open time is written only while the stored value is
        // empty.
        var numOfAppOpen = preferences.sharedPreferences
            .getInt("pref_num_of_app_open", 0)
        numOfAppOpen += 1
        JsonUtils.putIntPref(preferences.sharedPreferences, "pref_num_of_app_open", numOfAppOpen)
        val firstAppOpen = preferences.sharedPreferences
            .getString("pref_first_app_open", "")
        if (TextUtils.isEmpty(firstAppOpen)) {
            val dateTime = AnalyticsTracker.currentDateTime()
            MiscUtils2.putStringPref(preferences.sharedPreferences, "pref_first_app_open", dateTime)
        }
        // The logger is skipped once it has been marked as crashing
        val eventLogger = EventLogger(this, null)
        if (!CrashGuard.isObjectCrashing(eventLogger)) {
            try {
                eventLogger.logEvent(null, "app launch")
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(eventLogger, t)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Captured in onStart, so launchTarget routes on the login state at that moment.
        isLoggedIn = preferences.isLoggedIn
        loadFuture = EventBus2.submit(PrefetchTask(this@SplashActivity))
        val bundle = Bundle()
        bundle.putString("item_name", "App launch")
        AnalyticsTracker.sendFirebaseEvent(bundle, "app_open")
    }

    /**
     * Code 53 with a non-null TimestampModel triggers the refresh; code 72 refetches the
     * timestamp. Below, most datasets are refetched when their status flag is true, or when the
     * stored build version is below 630. A missing flag defaults to true and fetches.
     */
    override fun onAppUpdateResult(event: DomainChangedEvent) {
        when (event.code) {
            53 -> {
                if ((event.data as TimestampModel?) != null) {
                    timeStampVm.dispatchIntent(TrackingEvent.Success2.type, null, false)

                    val filtersRequest = LocationRefresher(this)
                    filtersRequest.callback = null
                    val builder = Uri.parse("https://cdn.staybooking.example/api/v12/get_filters").buildUpon()
                    val filtersPrefs = filtersRequest.preferences
                    builder.appendQueryParameter("locale", filtersPrefs.getLocale())
                    builder.appendQueryParameter("domain_name", filtersPrefs.getDomainName())
                    builder.appendQueryParameter("app_type", "android")
                    builder.appendQueryParameter("app_version", "2.1.1")
                    // The stored filters timestamp is sent, or "1" when none is stored; other
                    // requests below use the same default.
                    builder.appendQueryParameter("timestamp",
                        filtersPrefs.sharedPreferences.getString("pref_belmelio_type_filters_timestamp", "1"))
                    filtersRequest.executeRequest(ApiRequest(141, 0, builder.build().toString()), FilterResponseModel::class.java)

                    fetchOnboardingTimestamp()
                    if (preferences.buildVersion < 630 || preferences.sharedPreferences
                            .getBoolean("pref_labels_timestamp_status", true) || appUpdated) {
                        val translationsRequest = TranslationsRequest(this@SplashActivity)
                        translationsRequest.callback = null
                        translationsRequest.fetchTranslations(preferences.getLocale())
                    }
                    if (preferences.shouldFetchLocales()) {
                        val localesRequest = LocationRefresher(this)
                        localesRequest.callback = null
                        localesRequest.fetchLocales()
                    }
                    if (preferences.shouldFetchCurrencies()) {
                        val currenciesRequest = LocationRefresher(this)
                        currenciesRequest.callback = null
                        currenciesRequest.fetchCurrencies()
                    }
                    if (preferences.shouldFetchHotelList()) {
                        val hotelListRequest = LocationRefresher(this)
                        hotelListRequest.callback = null
                        hotelListRequest.fetchHotelList()
                        val map = HashMap<String, Any>()
                        // A null stored string becomes empty rather than null in the map.
                        map["timestamp"] = timeStampVm.pref.sharedPreferences.getString("pref_hotel_list_timestamp", "1") ?: ""
                        timeStampVm.dispatchIntent(TrackingEvent.Loading.type, map, true)
                    }
                    if (preferences.buildVersion < 630 ||
                        preferences.sharedPreferences.getBoolean("pref_areas_timestamp_status", true)) {
                        AppEventBus.getDefault().post(SearchResetEvent())
                        val areasParams = timeStampVm.buildAreaParams()
                        timeStampVm.dispatchIntent(TrackingEvent.Idle.type, areasParams, true)
                    }
                    // Facilities are also refetched when the local count is zero or less, whatever
                    // the flag says.
                    if (preferences.shouldFetchFacilities() || LocalizedStrings.getFacilityCount() <= 0) {
                        val facilitiesRequest = LocationRefresher(this)
                        facilitiesRequest.callback = null
                        facilitiesRequest.fetchFacilities()
                    }
                    if (preferences.shouldFetchBlogs()) {
                        val blogsRequest = LocationRefresher(this)
                        blogsRequest.callback = null
                        blogsRequest.fetchBlogs()
                    }
                    if (preferences.buildVersion < 630 ||
                        preferences.sharedPreferences.getBoolean("pref_home_widget_timestamp_status", true)) {
                        val homeWidgetRequest = LocationRefresher(this)
                        homeWidgetRequest.callback = null
                        homeWidgetRequest.fetchHomeWidgets()
                    }
                    try {
                        if (preferences.buildVersion < 630 || preferences.sharedPreferences
                            .getBoolean("belmelio_carlos_key_timestamp_status", true)) {
                            val params = HashMap<String, String>()
                            params["timestamp"] = preferences.sharedPreferences.getString("pref_carlos_timestamp", "1")?:""
                            ServiceLocator.getApiInstanceCloudFront().getCarlosViewKey(params).enqueue(CarloKeysCallback(this))
                        }
                    } catch (e: Exception) {
                        if (preferences != null) {
                            if (preferences.isLoggingEnabled) {
                                Logger3().log(LogContext.of(this), e.message, e)
                            }
                        }
                    }
                    if (preferences.shouldFetchPersonalization()) {
                        val personalizationFetcher = PersonalizationFetcher(this)
                        personalizationFetcher.callback = null
                        personalizationFetcher.fetchPersonalization()
                    }
                    // Popular areas load only when search by city is enabled, and then when due or
                    // when nothing is cached.
                    if (preferences.sharedPreferences.getBoolean("PREF_POPULAR_AREA_SEARCH_BY_CITY_ENABLED", false)) {
                        if (preferences.shouldFetchPopularAreas() || preferences.getPopularAreaCache() == null) {
                            val map = HashMap<String, String>()
                            map["timestamp"] = preferences.sharedPreferences
                                .getString("PREF_POPULAR_AREA_DATA_CITY_SEARCH_TIMESTAMP", "1")?:""
                            ApiClient.launchWithResult(PopularAreaFetcher(map))
                                .observe(this, DispatchingObserver(this, 3))
                        }
                    }
                    if (preferences.buildVersion < 630 || preferences.sharedPreferences
                        .getBoolean("pref_help_question_status", true)) {
                        val helpRequest = LocationRefresher(this)
                        helpRequest.callback = null
                        helpRequest.fetchHelpQuestions()
                    }
                    if (preferences.buildVersion < 630 || preferences.sharedPreferences
                        .getBoolean("pref_kk_feedback_status", true)) {
                        val feedbackRequest = LocationRefresher(this)
                        feedbackRequest.callback = null
                        feedbackRequest.fetchKoolkostFeedback()
                    }
                    if (preferences.buildVersion < 630 || preferences.sharedPreferences
                        .getBoolean("pref_side_dot_status", true)) {
                        val sidebarOptionsLoader = SidebarOptionsLoader(this@SplashActivity)
                        sidebarOptionsLoader.callback = null
                        sidebarOptionsLoader.fetchSidebarOptions()
                    }
                    if (preferences.shouldRefreshRedClub()) {
                        LocationRefresher(this).fetchRedClubData()
                    }
                    // The stored build version is raised to 630 only here. The checks above have
                    // already run against the old value, so moving this write earlier would skip
                    // their forced refresh.
                    val fetchRedClubFaq: Boolean
                    if (preferences.buildVersion < 630) {
                        JsonUtils.putIntPref(preferences.sharedPreferences, "pref_build_version", 630)
                        fetchRedClubFaq = true
                    } else {
                        fetchRedClubFaq = preferences.sharedPreferences
                            .getBoolean("pref_faq_wise_redclub_status", true)
                    }
                    if (fetchRedClubFaq) {
                        val faqRequest = LocationRefresher(this)
                        faqRequest.callback = null
                        faqRequest.fetchRedClubFaq()
                    }
                    if (preferences.buildVersion < 630 || preferences.sharedPreferences
                        .getBoolean("pref_property_category_filter_timestamp_status", true)) {
                        val timestampParams = timeStampVm.buildCategoryFilterParams()
                        timeStampVm.dispatchIntent(TrackingEvent.Loaded.type, timestampParams, true)
                    }
                    if (preferences.buildVersion < 630 || preferences.sharedPreferences
                        .getBoolean("pref_countrylist_changed_status", true)) {
                        val countryRequest = LocationRefresher(this)
                        countryRequest.callback = null
                        val countryPrefs = AppPreferences.getInstance(countryRequest.context)
                        val countryBuilder = Uri.parse("https://cdn.staybooking.example/api/v14/country_list").buildUpon()
                        countryBuilder.appendQueryParameter("locale", countryPrefs.getLocale())
                        val requestPrefs = countryRequest.preferences
                        countryBuilder.appendQueryParameter("domain_name", requestPrefs.getDomainName())
                        countryBuilder.appendQueryParameter("timestamp",
                            requestPrefs.sharedPreferences.getString("pref_countrylist_timestamp", "1"))
                        countryBuilder.appendQueryParameter("device_type", "mobile")
                        countryBuilder.appendQueryParameter("app_type", "android")
                        countryBuilder.appendQueryParameter("app_version", "2.1.1")
                        countryRequest.executeRequest(ApiRequest(149, 0, countryBuilder.build().toString()), NationalityData::class.java)
                    }
                    if (preferences.buildVersion < 630 ||
                        preferences.sharedPreferences.getBoolean("pref_ab_group_status", true)) {
                        // Nothing is requested for the A/B group status
                    }
                    if (preferences.sharedPreferences.getBoolean("pref_loyalty_landing_page_timestamp_status", true)) {
                        loyaltyViewModel.fetchLoyaltyProgramsData()
                    }
                }
            }
            72 -> {
                LocationRefresher(this).fetchApiTimestamp()
            }
        }
    }

    /**
     * Sends UTM parameters parsed from the stored install source. Nothing is sent when none parse.
     */
    fun trackInstallSource() {
        if (preferences.isLoggedIn ||
            !TextUtils.isEmpty(preferences.email) && AuthRefresher.isTokenExpired(this@SplashActivity)) {
            val sourceStr = preferences.sharedPreferences
                .getString("pref_app_install_source", "")
            val utmParms = UtmTracking.parseUtmParams(sourceStr)
            if (!utmParms.isEmpty()) {
                AppDetailsTracker(this@SplashActivity).trackAppDetails(utmParms)
            }
        }
    }

    /**
     * Called from onCreate and again from the code 53 handler.
     */
    fun fetchOnboardingTimestamp() {
        if (preferences.buildVersion < 630 ||
            preferences.sharedPreferences.getBoolean("pref_hp_onboarding_timestamp_status", true)) {
            val onBoardingParams = HashMap<String, Any>()
            onBoardingParams["timestamp"] = timeStampVm.pref.sharedPreferences.getString("pref_hp_onboarding_timestamp", "1") ?: ""
            if (!onBoardingParams.isEmpty()) {
                timeStampVm.dispatchIntent(TrackingEvent.Error.type, onBoardingParams, null)
            }
            timeStampVm.onBoardingLiveData.observe(this, LongStayDetailsObserver(this, 6))
        }
    }

    /**
     * Each step has its own try so a failure in one does not prevent the others.
     */
    fun initApplication() {
        try {
            (application as BelmeLioApp).fetchLocalizedConfig(null, preferences.getLocale())
        } catch (e: Exception) {
            AppLogger.error("SplashScreen", e.message)
            if (preferences != null) {
                if (preferences.isLoggingEnabled) {
                    Logger3().log(LogContext.of(this), "exception", e)
                }
            }
        }

        try {
            EventBus2.submit(HotelListLoader(application as BelmeLioApp))
        } catch (e: Exception) {
            AppLogger.error("SplashScreen", e.message)
            if (preferences != null) {
                if (preferences.isLoggingEnabled) {
                    Logger3().log(LogContext.of(this), "exception", e)
                }
            }
        }

        try {
            EventBus2.submit(ApiWarmup(application as BelmeLioApp))
        } catch (e: Exception) {
            AppLogger.error("SplashScreen", e.message)
            if (preferences != null) {
                if (preferences.isLoggingEnabled) {
                    Logger3().log(LogContext.of(this), "exception", e)
                }
            }
        }
    }

    override fun onLanguageChanged(languageChanged: Boolean) {}

    /**
     * Synchronized so concurrent callers run the routing one at a time.
     */
    @Synchronized
    fun launchTarget(from: Int) {
        AppLogger.debug("SplashScreen", "launchTargetfrom:$from")
        // Fresh installs go to the language chooser first, whatever the login state. NEW_TASK with
        // CLEAR_TASK removes the splash from the back stack on every path.
        if (isFreshInstall) {
            val intent = Intent(this@SplashActivity, LanguageChooserActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        } else {

            if (isLoggedIn) {
                try {
                    // Reusing this activity's intent carries its data and extras on to
                    // MainActivity.
                    val intent = this@SplashActivity.intent
                    intent.setClass(this@SplashActivity, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    if (openCustomerChat) {
                        intent.putExtra("extra_customer_chat", openCustomerChat)
                    }
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_up, R.anim.anim_still)
                    EventBus2.submit(AppLaunchTask())

                } catch (e: Exception) {
                    if (preferences != null) {
                        if (preferences.isLoggingEnabled) {
                            Logger3().log(LogContext.of(this), "exception", e)
                        }
                    }
                }
            } else {
                try {
                    // Chat requests reach the main screen even when logged out.
                    if (openCustomerChat) {
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        intent.putExtra("extra_customer_chat", openCustomerChat)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_up, R.anim.anim_still)
                    } else {
                        val intent = this@SplashActivity.intent
                        // An app-scheme open link goes to the main screen. Otherwise onboarding is
                        // shown when due, and login when it is not.
                        if (this@SplashActivity.intent != null && this@SplashActivity.intent.data != null &&
                            this@SplashActivity.intent.data.toString().contains("staybookingapp://open")) {
                            intent.setClass(this@SplashActivity, MainActivity::class.java)
                        } else if (preferences.shouldShowOnboarding()) {
                            intent.setClass(this@SplashActivity, NewOnBoardActivity::class.java)
                        } else {
                            intent.setClass(this@SplashActivity, LoginActivity::class.java)
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // Extras tell the next screen that it came from the splash and may offer a
                        // skip option.
                        intent.putExtra("param_maintain_session", false)
                        intent.putExtra("key-source", "Splash Screen")
                        intent.putExtra("screen_source", "Splash Screen")
                        intent.putExtra("key_show_skip", true)
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                    }
                } catch (e: Exception) {
                    if (preferences != null) {
                        if (preferences.isLoggingEnabled) {
                            Logger3().log(LogContext.of(this), "exception", e)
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
