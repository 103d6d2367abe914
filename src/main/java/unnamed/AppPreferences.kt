/*
 * Keeps the app's persisted state in one SharedPreferences file, reached through the getInstance
 * singleton. Flags and settings are written with the put*Pref helpers, while models such as the
 * login user, banners, bookings, search history and popup lists are stored as Gson JSON text and
 * parsed again on each read. The constructor first moves entries from older stores into
 * new_rd_prefs, and members that touch prefs throw until it has been assigned there. The login
 * user is also held in cachedLoginUser: loginUser fills it lazily, and saveLoginUserJson replaces
 * it while spreading the user's fields over many separate keys. saveTimestamps turns server
 * timestamps into per-section change flags that the is...Changed readers report, and
 * clearUserSession resets the user-bound keys at logout.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.facebook.login.LoginManager
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.carlo.model.CarloKeysModel
import com.belmelio.app.longstay.model.InAppPopupDataModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.ApiHitsList
import com.belmelio.app.model.Banner
import com.belmelio.app.model.BannerBookingModel
import com.belmelio.app.model.BannerKeyModel
import com.belmelio.app.model.BannerModel
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.Country
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.FeedBackQuestion
import com.belmelio.app.model.FeedBackQuestionsResponse
import com.belmelio.app.model.FilterResponseModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.model.MFAUserLoginModel
import com.belmelio.app.model.OfflineBookingModel
import com.belmelio.app.model.OptionItem
import com.belmelio.app.model.PersonalizedWidgetSessionObj
import com.belmelio.app.model.PopularAreaData
import com.belmelio.app.model.PopularCityAreaListModel
import com.belmelio.app.model.BelmeLioType
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.model.SearchHistoryWidgetData
import com.belmelio.app.model.TimestampModel
import com.belmelio.app.model.WhatsNewModel
import com.belmelio.app.model.WishlistData
import com.belmelio.app.model.data.ABTestingResponse
import com.belmelio.app.model.help.CommonFaqModel
import com.belmelio.app.util.DataDecryptionException
import java.lang.reflect.Type
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Usually obtained through getInstance, which keeps one shared object. The constructor is public,
 * though. A second object built directly reads the same file but keeps its own cachedLoginUser, so
 * a user saved through one is not seen by the other's cache until it is re-read.
 */
class AppPreferences(context: Context?) {
    @Volatile
    var cachedLoginUser: LoginUserModel? = null

    /**
     * Assigned only as the last step of the constructor's try block. When the context is null, or
     * migration throws before that step, it stays unassigned. Any access then throws
     * UninitializedPropertyAccessException, except through the isInitialized checks in
     * isCrashlyticsEnabled and currencyUpper.
     */
    lateinit var prefs: SharedPreferences

    init {
        // With a null context nothing is opened and prefs stays unassigned for the life of this
        // object; getInstance would keep such an object as the singleton.
        if (context != null) {
            try {
                // Three stores are opened: the default preferences and rd_prefs as older
                // locations, and new_rd_prefs, which becomes prefs at the end.
                val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)
                val legacyPrefs = context.getSharedPreferences("rd_prefs", Context.MODE_PRIVATE)
                val SP = context.getSharedPreferences("new_rd_prefs", Context.MODE_PRIVATE)
                // A non-empty rd_prefs takes priority. It is migrated through the encrypted
                // wrapper, and the default-preferences branch is then skipped even if that store
                // also has entries.
                if (legacyPrefs.all.isNotEmpty()) {
                    // EncryptedSharedPreferences needs API 23; on older devices rd_prefs is left
                    // untouched and none of its entries reach new_rd_prefs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            // MasterKeys.getOrCreate keeps an AES-256-GCM master key in the
                            // Android Keystore. The wrapper is created on the same file name,
                            // rd_prefs, so it reads that file's entries with their keys and values
                            // decrypted.
                            val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                            val encryptedPrefs =
                                EncryptedSharedPreferences.create(
                                    "rd_prefs",
                                    masterKey,
                                    context,
                                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                                )
                            // Copy before clear. Any exception in either step is swallowed by the
                            // empty catch; when it happens during the copy, the clear is never
                            // reached and the legacy entries stay for the next start.
                            copyPrefs(encryptedPrefs, SP)
                            encryptedPrefs.edit().clear().apply()
                        } catch (ignored: Exception) {
                        }
                    }
                } else {
                    // Default preferences are moved only while new_rd_prefs is still empty. Once
                    // entries exist there, from a migration or from the app's own writes, later
                    // starts never copy again.
                    if (defaultPrefs.all.isNotEmpty() && SP.all.isEmpty()) {
                        copyPrefs(defaultPrefs, SP)
                        // Clearing the source after the copy also makes the
                        // defaultPrefs.all.isNotEmpty() check false on later starts.
                        defaultPrefs.edit().clear().apply()
                    }
                }
                // The assignment comes after all migration work, so nothing earlier in this block,
                // including the catch below, can read prefs directly.
                prefs = SP
            } catch (e: Exception) {
                // The assignment above cannot throw, so in this catch prefs is always still
                // unassigned. isCrashlyticsEnabled therefore returns false here, and a
                // construction failure is never logged.
                if (isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    /**
     * Uses the cached login user. All four conditions must hold, so a stored model whose nested
     * user object is null counts as unverified even when it carries a phone.
     */
    fun hasVerifiedPhone(): Boolean {
        val userModel = loginUser
        return (userModel != null && userModel.user != null
                && !TextUtils.isEmpty(userModel.phone) && userModel.hasNumberVerified())
    }

    /**
     * Does nothing for a guest. The cached model is changed in place and then saved through
     * saveLoginUser, which runs the whole saveLoginUserJson path. The call therefore also rewrites
     * the last-login keys and adds one to pref_number_of_login.
     */
    fun updateUserPhone(phone: String?) {
        val userModel = loginUser
        if (userModel != null && userModel.user != null) {
            userModel.updatePhone(phone)
            userModel.setNumberVerified(true)
            saveLoginUser(userModel)
        }
    }

    /**
     * Logged in means a cached or stored user with a nested user object and a non-empty access
     * token inside the model. The separate pref_oauth_token key plays no part in this check.
     */
    val isLoggedIn: Boolean
        get() {
            val userModel = loginUser
            return (userModel != null && userModel.user != null
                    && !TextUtils.isEmpty(userModel.getAccessToken()))
        }

    /**
     * The isInitialized guard lets the error paths call this even after a failed construction. The
     * flag defaults to false, so every catch in this class stays silent until
     * setCrashlyticsEnabled(true) has been stored.
     */
    fun isCrashlyticsEnabled(): Boolean {
        return if (!::prefs.isInitialized) {
            false
        } else {
            prefs.getBoolean("pref_crashlytics_bool", false)
        }
    }

    /**
     * One-line setters like this one call the put helpers without a try, so with prefs unassigned
     * they throw to the caller, unlike the try-wrapped setters below.
     */
    fun setNetworkMsgBoxTime(value: Int) {
        putIntPref(prefs, "pref_network_msg_box_time", value)
    }

    fun setAppBottomSheetCount(value: Int) {
        putIntPref(prefs, "pref_app_bottomsheet_count", value)
    }

    /**
     * The limit arrives as text. A null value (through !!) or a non-numeric one throws inside the
     * try, is logged only when crash logging is on, and leaves the stored limit unchanged.
     * Example: "20" stores 20, while "20.5" stores nothing.
     */
    fun setMaxPerApiRequestLimit(value: String?) {
        try {
            val maxApiRequest = value!!.toInt()
            prefs.edit()
                .putInt("pref_max_per_api_request_limit", maxApiRequest)
                .apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    /**
     * Same parsing rule as the request limit but kept as a Long, so a value beyond Int range such
     * as "3000000000" is accepted here and would be rejected by setMaxPerApiRequestLimit.
     */
    fun setMaxPerApiTimeLimit(value: String?) {
        try {
            val maxApiTimeLimit = value!!.toLong()
            prefs.edit()
                .putLong("pref_max_per_api_time_limit", maxApiTimeLimit)
                .apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    /**
     * Stored as a Long exactly as given; no unit conversion happens here. A null or non-numeric
     * value keeps the previous delay.
     */
    fun setGoogleAutocompleteDelay(value: String?) {
        try {
            val delay = value!!.toLong()
            prefs.edit()
                .putLong("pref_google_search_autocomplete_delay", delay)
                .apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * A failed parse, null included, logs when enabled and keeps the previously stored block time.
     */
    fun setMaxUserBlockTime(value: String?) {
        try {
            val maxUserBlockTime = value!!.toLong()
            prefs.edit()
                .putLong("pref_max_user_block_time", maxUserBlockTime)
                .apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    /**
     * The try guards only the write. With prefs unassigned, the
     * UninitializedPropertyAccessException is caught here, and since isCrashlyticsEnabled is then
     * false it is dropped silently; the try-wrapped setters below behave the same.
     */
    fun setBlockEmulator(flag: Boolean) {
        try {
            prefs.edit()
                .putBoolean("PREF_BLOCK_EMULATOR", flag)
                .apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    fun setBlockRoot(flag: Boolean) {
        try {
            prefs.edit()
                .putBoolean("PREF_BLOCK_ROOT", flag)
                .apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    /**
     * Turns on the logging that every catch in this class checks. Unlike the try-wrapped setters,
     * an unassigned prefs makes this call throw to the caller.
     */
    fun setCrashlyticsEnabled(flag: Boolean) {
        putBooleanPref(prefs, "pref_crashlytics_bool", flag)
    }

    fun setSafetyNetEnabled(flag: Boolean) {
        try {
            prefs.edit()
                .putBoolean("pref_safety_net_enabled", flag)
                .apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    fun setShowPromoEnabled(flag: Boolean) {
        try {
            prefs.edit()
                .putBoolean("pref_show_promo_enabled", flag)
                .apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    fun setPropertyCode(propertyCode: String?) {
        putStringPref(prefs, "pref_property_code", propertyCode)
    }

    /**
     * Null when never stored, unlike most string readers here, which default to "".
     */
    val propertyCode: String?
        get() = prefs.getString("pref_property_code", null)

    /**
     * 0 means no booking is stored; no member of this class writes not_rated_booking_id.
     */
    val pendingReviewBookingId: Int
        get() = prefs.getInt("not_rated_booking_id", 0)

    /**
     * A null slug removes the key, since SharedPreferences treats putString(key, null) as remove;
     * getPopularAreaSlug then returns its default "".
     */
    fun setPopularAreaSlug(slug: String?) {
        try {
            prefs.edit()
                .putString("param_saved_popular_area_slug", slug)
                .apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    /**
     * Returns "" both when nothing is stored and when reading fails, so callers cannot tell the
     * two cases apart.
     */
    fun getPopularAreaSlug(): String? {
        var slug: String? = ""
        try {
            slug = prefs.getString("param_saved_popular_area_slug", "")
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
        return slug
    }

    /**
     * The server value is in seconds and is stored in milliseconds, beside the elapsed-realtime
     * clock at that moment. getServerTime can then advance it independently of the device's wall
     * clock. Example: "1000" stores 1,000,000 ms.
     */
    fun setServerTime(serverTimeStamp: String?) {
        val prefs = prefs
        try {
            // An empty or null value writes nothing. A non-numeric one throws inside toLong before
            // either write and is logged, here without the crash-logging check that most catches
            // make.
            if (!TextUtils.isEmpty(serverTimeStamp)) {
                prefs.edit()
                    .putLong("server_time", serverTimeStamp!!.toLong() * 1000L)
                    .apply()
                // The boot-clock reading goes in a second apply. Both edits are visible to reads
                // as soon as they are applied.
                prefs.edit()
                    .putLong("device_boot_time", SystemClock.elapsedRealtime())
                    .apply()
            }
        } catch (e: Exception) {
            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
    }

    fun getServerTime(): Long {
        val prefs = prefs
        // Before any setServerTime has stored a value, the device's wall clock is returned
        // unchanged.
        if (prefs.getLong("server_time", 0L) == 0L) {
            return System.currentTimeMillis()
        }
        // elapsedRealtime counts from boot and keeps running during sleep, so the difference is
        // the time since the last sync. Example: synced at elapsed 50,000 ms with server time
        // 1,000,000; a read at elapsed 80,000 returns 1,030,000.
        val elapsedSinceSync = SystemClock.elapsedRealtime() - prefs.getLong("device_boot_time", 0L)
        return prefs.getLong("server_time", 0L) + elapsedSinceSync
    }

    fun getSearchId(): String? {
        return prefs.getString("pref_search_id", null)
    }

    /**
     * The expiry is stored next to the id, but getSearchId does not check it; resetSearchPrefs
     * removes both keys together.
     */
    fun setSearchId(expiryTime: Long, searchId: String?) {
        val prefs = prefs
        prefs.edit().putString("pref_search_id", searchId).apply()
        prefs.edit().putLong("pref_search_id_expiry_time", expiryTime).apply()
    }

    /**
     * Storing "" makes getKoolkostSearchHistory return a fresh empty map on its next read.
     */
    fun clearKoolkostSearchHistory() {
        putStringPref(prefs, "PREF_KOOLKOST_SEARCH_HISTORY_WIDGET", "")
    }

    /**
     * An empty or missing value returns a fresh empty map. Otherwise the JSON is parsed into a
     * LinkedHashMap, so the stored key order is kept, and then filtered. Any exception, in parsing
     * or filtering, is logged when enabled, and the empty map created on entry is returned.
     */
    fun getKoolkostSearchHistory(): LinkedHashMap<String, SearchHistoryWidgetData>? {
        var historyData: LinkedHashMap<String, SearchHistoryWidgetData>? = LinkedHashMap(4)
        try {
            val jsonObject = prefs.getString("PREF_KOOLKOST_SEARCH_HISTORY_WIDGET",
                "")
            if (TextUtils.isEmpty(jsonObject)) {
                return LinkedHashMap(4)
            }
            val gson: Gson = Gson()
            val mapType = object :
                TypeToken<LinkedHashMap<String, SearchHistoryWidgetData>>() {}.type
            // Callers get the map that AppUtil.filterByCheckInDate returns, not the raw stored
            // one. The stored JSON is not rewritten here, so entries the filter drops remain on
            // disk.
            historyData = AppUtil.filterByCheckInDate(
                gson.fromJson<LinkedHashMap<String, SearchHistoryWidgetData>>(jsonObject, mapType))
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
        return historyData
    }

    /**
     * Holds a count per booking id as JSON. Gson writes the Int keys as strings, for example
     * {"12":2}, and the TypeToken turns them back into Int keys. An empty value or a parse failure
     * gives an empty map.
     */
    fun getKkConfirmTodayCheckinIds(): HashMap<Int, Int>? {
        var ids: HashMap<Int, Int>? = HashMap()
        try {
            val checkinIds = prefs.getString("pref_kk_confirm_today_checkin_ids", "")
            if (TextUtils.isEmpty(checkinIds)) {
                return HashMap()
            }
            val gson = Gson()
            val pageCountBookingIdType = object : TypeToken<HashMap<Int?, Int?>>() {}.type
            ids = gson.fromJson(checkinIds, pageCountBookingIdType)
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
        return ids
    }

    /**
     * A null map stores "", which getKkConfirmTodayCheckinIds reads back as an empty map rather
     * than null.
     */
    fun setKkConfirmTodayCheckinIds(currentCheckinIds: HashMap<Int, Int>?) {
        val editor = prefs.edit()
        if (currentCheckinIds == null) {
            editor.putString("pref_kk_confirm_today_checkin_ids", "").apply()
        } else {
            val countString = Gson().toJson(
                currentCheckinIds, object : TypeToken<HashMap<Int?, Int?>>() {}.type
            )
            editor.putString("pref_kk_confirm_today_checkin_ids", countString).apply()
        }
    }

    /**
     * A read-modify-write of the whole map: it reads the counts, adds one for this booking and
     * writes everything back. Example: {12:1} with bookingId 12 becomes {12:2}; with bookingId 7
     * it becomes {12:1, 7:1}.
     */
    fun incrementKkConfirmTodayCheckin(bookingId: Int) {
        val checkinCounts = getKkConfirmTodayCheckinIds()!!
        if (checkinCounts.containsKey(bookingId)) {
            checkinCounts[bookingId] = checkinCounts[bookingId]!! + 1
        } else {
            checkinCounts[bookingId] = 1
        }
        val countString = Gson().toJson(checkinCounts,
            object : TypeToken<HashMap<Int?, Int?>>() {}.type)
        // Written through putStringPref with apply, so the next getKkConfirmTodayCheckinIds
        // already sees the new count.
        putStringPref(prefs, "pref_kk_confirm_today_checkin_ids", countString)
    }

    /**
     * Same JSON-map scheme as the check-in counts, under PREF_KK_EXTEND_BOOKING_IDS. An empty
     * value or a failure gives an empty map.
     */
    fun getKkExtendBookingIds(): HashMap<Int, Int>? {
        var ids: HashMap<Int, Int>? = HashMap()
        try {
            val bookingIds = prefs.getString("PREF_KK_EXTEND_BOOKING_IDS", "")
            if (TextUtils.isEmpty(bookingIds)) {
                return HashMap()
            }
            val gson = Gson()
            val pageCountBookingIdType = object : TypeToken<HashMap<Int?, Int?>>() {}.type
            ids = gson.fromJson(bookingIds, pageCountBookingIdType)
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
        return ids
    }

    /**
     * clearUserSession calls this with null, which stores "" and so resets every extend count at
     * logout.
     */
    fun setKkExtendBookingIds(currentBookingIds: HashMap<Int, Int>?) {
        val editor = prefs.edit()
        if (currentBookingIds == null) {
            editor.putString("PREF_KK_EXTEND_BOOKING_IDS", "").apply()
        } else {
            val countString = Gson().toJson(currentBookingIds,
                object : TypeToken<HashMap<Int?, Int?>?>() {}.type)
            editor.putString("PREF_KK_EXTEND_BOOKING_IDS", countString).apply()
        }
    }

    /**
     * Example: with {5:2} stored, bookingId 5 gives {5:3}, and an unseen id 9 is added with count
     * 1.
     */
    fun incrementKkExtendBookingCount(bookingId: Int) {
        val checkinCounts = getKkExtendBookingIds()!!
        if (checkinCounts.containsKey(bookingId)) {
            checkinCounts[bookingId] = checkinCounts[bookingId]!! + 1
        } else {
            checkinCounts[bookingId] = 1
        }
        val countString = Gson().toJson(checkinCounts,
            object : TypeToken<HashMap<Int?, Int?>>() {}.type)
        putStringPref(prefs, "PREF_KK_EXTEND_BOOKING_IDS", countString)
    }

    /**
     * Serialized with an explicit list type, so a null entry is written as a JSON null element. No
     * member of this class reads menu_options back.
     */
    fun saveMenuOptions(options: ArrayList<OptionItem?>?) {
        try {
            val gson = Gson()
            val menuOptions: String? = gson.toJson(options,
                object : TypeToken<ArrayList<OptionItem?>?>() {}.type)
            prefs.edit().putString("menu_options", menuOptions).apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Defaults to "A" until saveLoginUserJson stores the user's listing group.
     */
    val listingAbGroup: String?
        get() = prefs.getString("pref_listing_ab_group", "A")

    /**
     * The comparison ignores case, and a null group compares false, so only a stored "B" or "b"
     * makes this true.
     */
    val isAbGroupB: Boolean
        get() = "B".equals(this.listingAbGroup, ignoreCase = true)

    /**
     * A guest checkout session: a guest user id is stored.
     */
    val isGuestSession: Boolean
        get() = !TextUtils.isEmpty(prefs.getString("pref_guest_user_id", ""))

    /**
     * Any parse failure is logged when enabled and an empty map is returned, so a corrupt value
     * looks the same as an empty wishlist.
     */
    fun getWishlistedProperties(): HashMap<String, WishlistData?>? {
        try {
            val wishlistDataJson =
                prefs.getString("pref_wishlisted_property_data", "")
            if (TextUtils.isEmpty(wishlistDataJson)) {
                return HashMap()
            }
            val gson = Gson()
            val mapType = object : TypeToken<HashMap<String?, WishlistData?>?>() {}.type
            return gson.fromJson(wishlistDataJson, mapType)
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
            return HashMap()
        }
    }

    /**
     * The whole map is serialized each time. A null map becomes the text "null", which Gson reads
     * back as null, so getWishlistedProperties can then return null.
     */
    fun setWishlistedProperties(wishlistedSiteIDsData: HashMap<String, WishlistData?>?) {
        val wishlistedSiteIDsJson = Gson().toJson(wishlistedSiteIDsData)
        putStringPref(prefs,
            "pref_wishlisted_property_data",
            wishlistedSiteIDsJson)
    }

    /**
     * Kept apart from the wishlist map: setWishlistedProperties does not change this count, and
     * clearUserSession resets both separately.
     */
    val wishlistCount: Int
        get() = prefs.getInt("PREF_WISHLIST_COUNT", 0)

    fun setWishlistCount(count: Int) {
        putIntPref(prefs, "PREF_WISHLIST_COUNT", count)
    }

    /**
     * Reads the key twice and has no catch, so malformed JSON throws to the caller. No member of
     * this class writes whats_new.
     */
    val whatsNew: WhatsNewModel?
        get() {
            val prefs = prefs
            if (prefs.getString("whats_new",
                    "")!!.length > 0
            ) {
                val whatsnew = Gson().fromJson(prefs.getString("whats_new", ""),
                    WhatsNewModel::class.java)
                return whatsnew
            }
            return null
        }

    fun setMfaEnabled(enabled: Boolean) {
        putBooleanPref(prefs, "pref_mfa_is_mfa_enabled", enabled)
    }

    /**
     * Tries the encrypted-wrapper shape first. When the text parses as DataModelResponse with a
     * non-null data field, that field is decrypted with getTmpData, and the plain result is stored
     * instead of the wrapper.
     */
    fun saveMfaUserLogin(user: String?) {
        var user = user
        try {
            val responseModel = Gson().fromJson(user, DataModelResponse::class.java)
            if (responseModel != null) {
                val data = responseModel.data
                if (data != null) {
                    user = AppUtil.decryptAndDecode(data, getTmpData())
                }
            }
        } catch (e: Exception) {
            // A parse or decryption error is logged when enabled. user still holds the original
            // text at that point, so that text is what gets stored.
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        putStringPref(prefs, "pref_mfa_user_login_model", user)
    }

    /**
     * An empty or missing value returns null. There is no catch here, so malformed stored JSON
     * throws to the caller.
     */
    val mfaUserLogin: MFAUserLoginModel?
        get() {
            val user = prefs.getString("pref_mfa_user_login_model", "")
            if (TextUtils.isEmpty(user)) {
                return null
            }
            return Gson().fromJson(user,
                MFAUserLoginModel::class.java)
        }

    /**
     * A missing key reads "{}", which parses into an ApiHitsList with its fields unset rather than
     * null. Only a stored "" gives null, and a parse failure also leaves null.
     */
    fun getApiHits(): ApiHitsList? {
        var apiHits: ApiHitsList? = null
        try {
            val apiHitsJson = prefs.getString("pref_api_hits", "{}")
            if (TextUtils.isEmpty(apiHitsJson)) {
                return null
            }
            apiHits = Gson().fromJson(apiHitsJson, ApiHitsList::class.java)
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
        return apiHits
    }

    /**
     * Decides whether the hotel and koolkost incomplete bookings exclude each other. No member of
     * this class sets pref_ab_home_flow.
     */
    val isAbHomeFlow: Boolean
        get() = prefs.getBoolean("pref_ab_home_flow", false)

    /**
     * In the A/B home flow, only one pending booking is kept across both kinds. Saving a non-null
     * hotel booking first drops the newest koolkost entry, or all of them when just one is stored.
     * The call back cannot loop, because saveKoolkostIncompleteBooking only clears this booking
     * for a non-null argument.
     */
    fun saveIncompleteBooking(ibookingModel: IncompleteBookingModel?) {
        if (isAbHomeFlow && ibookingModel != null) {
            saveKoolkostIncompleteBooking(null)
        }
        val prefs = prefs
        if (ibookingModel != null) {
            prefs.edit()
                .putString("incomplete_booking", Gson().toJson(ibookingModel))
                .apply()
        } else {
            // A null booking stores "", which incompleteBooking reads as no booking.
            putStringPref(prefs, "incomplete_booking", "")
        }
    }

    /**
     * Kept under its own key, apart from saveAbandonBooking's; clearUserSession clears both.
     */
    fun saveAbandonBookingBelmelio(ibookingModel: IncompleteBookingModel?) {
        val prefs = prefs
        if (ibookingModel != null) {
            prefs.edit()
                .putString("abandon_booking_belmelio", Gson().toJson(ibookingModel))
                .apply()
        } else {
            putStringPref(prefs, "abandon_booking_belmelio", "")
        }
    }

    /**
     * Any parse error is logged when enabled and gives null, unlike getAbandonBooking, which has
     * no catch.
     */
    val abandonBookingBelmelio: IncompleteBookingModel?
        get() {
            val prefs = prefs
            try {
                if (prefs.getString("abandon_booking_belmelio",
                        "")!!.length > 0
                ) {
                    val incompleteBookingModel = Gson().fromJson(
                        prefs.getString("abandon_booking_belmelio",
                            ""),
                        IncompleteBookingModel::class.java)
                    return incompleteBookingModel
                }
                return null
            } catch (e: Exception) {
                if (isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
                return null
            }
        }

    /**
     * Without a catch, malformed JSON under abandon_booking throws to the caller; an empty value
     * gives null.
     */
    fun getAbandonBooking(): IncompleteBookingModel? {
        val prefs = prefs
        if (prefs.getString("abandon_booking",
                "")!!.length > 0
        ) {
            val incompleteBookingModel = Gson().fromJson(
                prefs.getString("abandon_booking", ""),
                IncompleteBookingModel::class.java)
            return incompleteBookingModel
        }
        return null
    }

    fun saveAbandonBooking(ibookingModel: IncompleteBookingModel?) {
        val prefs = prefs
        if (ibookingModel != null) {
            prefs.edit()
                .putString("abandon_booking", Gson().toJson(ibookingModel))
                .apply()
        } else {
            putStringPref(prefs, "abandon_booking", "")
        }
    }

    /**
     * Reads the value saveIncompleteBooking wrote. "" means none; malformed JSON throws to the
     * caller.
     */
    val incompleteBooking: IncompleteBookingModel?
        get() {
            val prefs = prefs
            if (prefs.getString("incomplete_booking", "")!!.length > 0) {
                val incompleteBookingModel =
                    Gson().fromJson(
                        prefs.getString("incomplete_booking", ""),
                        IncompleteBookingModel::class.java
                    )
                return incompleteBookingModel
            }
            return null
        }

    /**
     * Gson returns null for an empty string, so a missing or cleared value gives null rather than
     * an empty list. Malformed JSON throws to the caller.
     */
    fun getKoolkostIncompleteBookings(): LinkedList<IncompleteBookingModel?>? {
        val bookingsJson = prefs.getString("koolkost_incomplete_booking", "")
        val type: Type = object : TypeToken<LinkedList<IncompleteBookingModel?>>() {}.type
        return Gson().fromJson(bookingsJson, type)
    }

    // Keeps at most the two most recent koolkost bookings, newest first
    fun saveKoolkostIncompleteBooking(bookingModel: IncompleteBookingModel?) {
        // This is the koolkost side of the exclusion in saveIncompleteBooking: a non-null koolkost
        // booking clears the hotel one in the A/B home flow.
        if (isAbHomeFlow && bookingModel != null) {
            saveIncompleteBooking(null)
        }
        val prefs = prefs
        if (bookingModel != null) {
            var bookings = getKoolkostIncompleteBookings()
            // Only the newest entry is compared. A booking for the same property, with site ids
            // equal ignoring case, replaces it; any other booking is pushed in front.
            if (bookings != null && bookings.size > 0) {
                val latestBooking = bookings[0]
                if (latestBooking != null && latestBooking.propertySiteId != null
                    && latestBooking.propertySiteId.equals(bookingModel.propertySiteId, ignoreCase = true)) {
                    bookings[0] = bookingModel
                } else {
                    bookings.add(0, bookingModel)
                }
            } else {
                bookings = LinkedList()
                bookings.add(bookingModel)
            }
            // Trims to two after the insert. Example: [A, B] plus C becomes [C, A, B] and then [C,
            // A]; [A, B] plus a newer A' gives [A', B].
            if (bookings.size > 2) {
                bookings.removeAt(2)
            }
            // commit() writes synchronously on the calling thread, unlike the apply() most setters
            // use, so the list is on disk when this returns.
            prefs.edit().putString("koolkost_incomplete_booking", Gson().toJson(bookings)).commit()
        } else {
            val bookings = getKoolkostIncompleteBookings()
            if (bookings != null) {
                // A null argument removes only the newest booking. A single entry clears the key;
                // otherwise pop drops the head and the rest is written back. Example: [C, A]
                // becomes [A].
                if (bookings.size == 1) {
                    prefs.edit().putString("koolkost_incomplete_booking", "").commit()
                } else {
                    bookings.pop()
                    prefs.edit().putString("koolkost_incomplete_booking", Gson().toJson(bookings)).commit()
                }
            } else {
                // With nothing stored, where Gson gave null, "" is still written, again with
                // commit.
                prefs.edit().putString("koolkost_incomplete_booking", "").commit()
            }
        }
    }

    /**
     * Gson runs before the try, so a serialization error reaches the caller; only the write itself
     * is guarded.
     */
    fun savePopularAreaData(mPopularAreaData: PopularAreaData?) {
        val gson = Gson()
        val data = gson.toJson(mPopularAreaData)
        try {
            prefs.edit()
                .putString("POPULAR_AREA_DATA", data)
                .apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * clearUserSession passes an empty list, which stores "[]". No member of this class reads
     * pref_selected_popular back.
     */
    fun saveSelectedPopular(
        mPopularCityAreaListModelList: List<PopularCityAreaListModel?>?,
    ) {
        try {
            val gson = Gson()
            val listJSON = gson.toJson(mPopularCityAreaListModelList,
                object : TypeToken<List<PopularCityAreaListModel?>?>() {}.type)
            prefs.edit().putString("pref_selected_popular", listJSON).apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Returns null for an empty value. There is no catch, so a malformed stored value throws to
     * the caller.
     */
    val popularAreaData: PopularAreaData?
        get() {
            val popularAreaData = prefs.getString("POPULAR_AREA_DATA", "")
            if (TextUtils.isEmpty(popularAreaData)) {
                return null
            }
            return Gson().fromJson(popularAreaData,
                PopularAreaData::class.java)
        }

    /**
     * Saves only a model with at least one property type; a null or empty type list leaves the
     * previously stored filters in place.
     */
    fun saveFilters(filterModel: FilterResponseModel?) {
        val prefs = prefs
        if (filterModel != null) {
            try {
                val belmeLioTypes: ArrayList<BelmeLioType>? = filterModel.belmeLioTypes
                if (belmeLioTypes != null && !belmeLioTypes.isEmpty()) {
                    val filtersJson = Gson().toJson(filterModel)
                    prefs.edit().putString("pref_belmelio_type_filters", filtersJson).apply()
                    // Lowers the flag that saveTimestamps raises when the server's filter
                    // timestamp moves, marking the stored filters as current.
                    prefs.edit().putBoolean("pref_belmelio_type_filters_timestamp_changed", false).apply()
                }
            } catch (e: Exception) {
                if (isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    val filters: FilterResponseModel?
        get() {
            return try {
                // A missing key defaults to the JSON of an empty FilterResponseModel, so the
                // result is an empty model rather than null; only a stored "" returns null.
                val jsonObj = prefs.getString("pref_belmelio_type_filters",
                    Gson().toJson(FilterResponseModel()))
                if (TextUtils.isEmpty(jsonObj)) {
                    return null
                }
                val mFList = Gson().fromJson(jsonObj, FilterResponseModel::class.java)
                mFList
            } catch (e: Exception) {
                // A parse error returns a new empty model, not null, so callers cannot tell
                // corrupt data from an empty filter set.
                FilterResponseModel()
            }
        }

    /**
     * Requires the model's mBanners element. The whole model is saved under pref_v10_banners for
     * the banners readers below, and then selected banners are copied into flat keys.
     */
    fun saveBanners(bannerModel: BannerModel?) {
        val prefs = prefs
        if (bannerModel != null && bannerModel.mBanners != null) {
            try {
                val bannersJson = Gson().toJson(bannerModel)
                prefs.edit().putString("pref_v10_banners", bannersJson).apply()
            } catch (e: Exception) {
                if (isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
            // This second parse sits outside the try. Malformed banner JSON throws to the caller
            // after the full model has already been saved.
            val mBanners: JsonElement = bannerModel.mBanners
            val banners = Gson().fromJson(mBanners.toString(), BannerModel.Banners::class.java)
            val homeBanner2 = banners.homeBanner2
            // Each set of flat keys is written only when that banner has an image. A banner that
            // later disappears leaves its previous flat values in place.
            if (homeBanner2 != null && !TextUtils.isEmpty(homeBanner2.mImage)) {
                putStringPref(prefs, "pref_top_offer_home_banner", homeBanner2.mImage)
                putBooleanPref(prefs, "pref_top_offer_banner_clickable",
                    homeBanner2.mIsBannerClickable)
                putStringPref(prefs, "pref_top_offer_banner_target_url", homeBanner2.mTargetLink)
            }
            val homeBanner3 = banners.homeBanner3
            if (homeBanner3 != null && !TextUtils.isEmpty(homeBanner3.mImage)) {
                putStringPref(prefs, "pref_deal_page_home_banner", homeBanner3.mImage)
                putBooleanPref(prefs, "pref_deal_banner_clickable", homeBanner3.mIsBannerClickable)
                putStringPref(prefs, "pref_deal_banner_target_url", homeBanner3.mTargetLink)
            }
            val homeBanner1 = banners.homeBanner1
            if (homeBanner1 != null && !TextUtils.isEmpty(homeBanner1.mImage)) {
                putStringPref(prefs, "pref_loyalty_home_banner", homeBanner1.mImage)
                putBooleanPref(prefs, "pref_loyalty_home_banner_clickable",
                    homeBanner1.mIsBannerClickable)
                putStringPref(prefs, "pref_loyalty_home_target_url", homeBanner1.mTargetLink)
            }
            val listBannerGuest = banners.listBanner1NonLoggedInUser
            if (listBannerGuest != null && !TextUtils.isEmpty(listBannerGuest.mImage)) {
                putStringPref(prefs, "pref_loyalty_list_banner", listBannerGuest.mImage)
                putBooleanPref(prefs, "pref_loyalty_list_banner_clickable",
                    listBannerGuest.mIsBannerClickable)
                putStringPref(prefs, "pref_loyalty_list_target_url", listBannerGuest.mTargetLink)
            }
            val listBannerUser = banners.listBanner1LoggedInUser
            if (listBannerUser != null && !TextUtils.isEmpty(listBannerUser.mImage)) {
                putStringPref(prefs, "pref_loyalty_list_banner_user", listBannerUser.mImage)
                putBooleanPref(prefs, "pref_loyalty_list_banner_user_clickable",
                    listBannerUser.mIsBannerClickable)
                putStringPref(prefs, "pref_loyalty_list_user_target_url", listBannerUser.mTargetLink)
            }
            // From here on only the image is copied; these banners' click flags and target links
            // are not written to flat keys.
            val redCashMainBanner = banners.mRedCashMainBanner
            if (redCashMainBanner != null && !TextUtils.isEmpty(redCashMainBanner.mImage)) {
                putStringPref(prefs, "pref_loyalty_main_banner", redCashMainBanner.mImage)
            }
            val payAtHotelBanner = banners.mPayAtHotelBanner
            if (payAtHotelBanner != null && !TextUtils.isEmpty(payAtHotelBanner.mImage)) {
                putStringPref(prefs, "pref_pay_later_main_banner", payAtHotelBanner.mImage)
            }
            val referEarnBanner = banners.mReferEarnBanner
            if (referEarnBanner != null && !TextUtils.isEmpty(referEarnBanner.mImage)) {
                putStringPref(prefs, "pref_refer_and_earn_banner", referEarnBanner.mImage)
            }
            val redclubBanner1 = banners.redclubBanner1
            if (redclubBanner1 != null && !TextUtils.isEmpty(redclubBanner1.mImage)) {
                putStringPref(prefs, "pref_redclub_birthday_banner", redclubBanner1.mImage)
            }
            val redclubBanner2 = banners.redclubBanner2
            if (redclubBanner2 != null && !TextUtils.isEmpty(redclubBanner2.mImage)) {
                putStringPref(prefs, "pref_redclub_benefit_banner", redclubBanner2.mImage)
            }
            val redclubBanner3 = banners.redclubBanner3
            if (redclubBanner3 != null && !TextUtils.isEmpty(redclubBanner3.mImage)) {
                putStringPref(prefs, "pref_redclub_join_banner", redclubBanner3.mImage)
            }
            val redclubBanner4 = banners.redclubBanner4
            if (redclubBanner4 != null && !TextUtils.isEmpty(redclubBanner4.mImage)) {
                putStringPref(prefs, "pref_redclub_banner_4", redclubBanner4.mImage)
            }
            val redclubBanner5 = banners.redclubBanner5
            if (redclubBanner5 != null && !TextUtils.isEmpty(redclubBanner5.mImage)) {
                putStringPref(prefs, "pref_redclub_banner_5", redclubBanner5.mImage)
            }
        }
    }

    /**
     * A missing key reads "{}", which parses to a model without mBanners and gives null. Every
     * exception is swallowed and also gives null.
     */
    val banners: BannerModel.Banners?
        get() {
            try {
                val json = prefs.getString("pref_v10_banners",
                    "{}")
                if (TextUtils.isEmpty(json)) return null
                val mBannerModel = Gson().fromJson(json, BannerModel::class.java)
                if (mBannerModel != null) {
                    val mBanners: JsonElement? = mBannerModel.mBanners
                    if (mBanners != null) {
                        val userData = Gson().fromJson(mBanners.toString(),
                            BannerModel.Banners::class.java)
                        return userData
                    }
                }
            } catch (ignored: Exception) {
            }
            return null
        }

    /**
     * Looks the key up as a child object of mBanners. A missing key makes getAsJsonObject return
     * null, and Gson then yields null. A child that is not an object throws ClassCastException,
     * which the catch turns into null.
     */
    fun getBannerByKey(mBannerKey: String?): Banner? {
        val banner = try {
            val json = prefs.getString("pref_v10_banners", "{}")
            if (TextUtils.isEmpty(json)) {
                return null
            }
            val bannerModel = Gson().fromJson(json, BannerModel::class.java) ?: return null
            val mBanners: JsonObject = bannerModel.mBanners ?: return null
            val keyBanner = Gson().fromJson(mBanners.getAsJsonObject(mBannerKey), Banner::class.java)
            // A banner without an image is treated as absent, the same rule isBannerValid applies
            // everywhere else.
            if (keyBanner == null || !isBannerValid(keyBanner)) {
                return null
            }
            keyBanner
        } catch (e: Exception) {
            return null
        }
        // The found banner is stamped with the key it came from; toBannerKeys later reports this
        // key to the server models.
        try {
            banner.mBannerKey = mBannerKey
        } catch (ignored: Exception) {
        }
        return banner
    }

    /**
     * Runs the same steps as getBannerByKey and gives the same result for the same key.
     */
    fun findBannerByKey(mBannerKey: String?): Banner? {
        val banner = try {
            val json = prefs.getString("pref_v10_banners", "{}")
            if (TextUtils.isEmpty(json)) {
                return null
            }
            val bannerModel = Gson().fromJson(json, BannerModel::class.java) ?: return null
            val mBanners: JsonObject = bannerModel.mBanners ?: return null
            val keyBanner = Gson().fromJson(mBanners.getAsJsonObject(mBannerKey), Banner::class.java)
            if (keyBanner == null || !isBannerValid(keyBanner)) {
                return null
            }
            keyBanner
        } catch (e: Exception) {
            return null
        }
        try {
            banner.mBannerKey = mBannerKey
        } catch (ignored: Exception) {
        }
        return banner
    }

    /**
     * Scans mp1 to mp8 of the stored banners in order. A null entry fails isBouquetBanner and is
     * passed over.
     */
    val bouquetBanner: Banner?
        get() {
            val banners = banners
            if (banners == null) {
                return null
            }
            val bouquetBanners: MutableList<Banner?> = ArrayList()
            bouquetBanners.add(banners.mp1)
            bouquetBanners.add(banners.mp2)
            bouquetBanners.add(banners.mp3)
            bouquetBanners.add(banners.mp4)
            bouquetBanners.add(banners.mp5)
            bouquetBanners.add(banners.mp6)
            bouquetBanners.add(banners.mp7)
            bouquetBanners.add(banners.mp8)
            // Only the first match is returned, and its position gives the key: if mp3 is the
            // first to match, the result carries the key bod_mp_3.
            for (i in 0..7) {
                val banner = bouquetBanners[i]
                if (isBouquetBanner(banner)) {
                    banner!!.mBannerKey = "bod_mp_" + (i + 1)
                    return banner
                }
            }
            return null
        }

    /**
     * Returns an empty list when no banners are stored. Otherwise it returns up to two banners,
     * each included only if it has an image.
     */
    fun getBodTestListBanners(): ArrayList<Banner> {
        val bannersData = ArrayList<Banner>()
        val banners = banners
        if (banners != null) {
            // getBouquetSegment defaults to "guest", so a user for whom no segment was ever stored
            // gets the guest pair.
            if (!"guest".equals(getBouquetSegment(), ignoreCase = true)
                && !"new_user".equals(getBouquetSegment(), ignoreCase = true)) {
                if (isBannerValid(banners.bodTestList1)) {
                    bannersData.add(banners.bodTestList1)
                }
                if (isBannerValid(banners.bodTestList2)) {
                    bannersData.add(banners.bodTestList2)
                }
            } else {
                if (isBannerValid(banners.bodTestListGuest1)) {
                    bannersData.add(banners.bodTestListGuest1)
                }
                if (isBannerValid(banners.bodTestListGuest2)) {
                    bannersData.add(banners.bodTestListGuest2)
                }
            }
        }
        return bannersData
    }

    /**
     * Picks one listing banner by user state: a member banner, a non-member banner or a guest
     * banner. The result is null when no banners are stored or the chosen one is not valid.
     */
    fun getListingBanner(): Banner? {
        val banners = banners
        if (banners != null) {
            if (isLoggedIn) {
                // A member whose member banner has no image gets null. There is no fallback to the
                // non-member or guest banner.
                if (isRedClubMember()) {
                    if (isBannerValid(banners.listRedClubUser)) {
                        return banners.listRedClubUser
                    }
                } else if (!isRedClubMember() && prefs.getBoolean("pref_user_redclub_domain_enabled", false)
                    && isBannerValid(banners.listNonRedClubUser)) {
                    return banners.listNonRedClubUser
                }
            } else if (isBannerValid(banners.listGuestUser)) {
                return banners.listGuestUser
            }
        }
        return null
    }

    fun getGiftCardBanner(): Banner? {
        val banners = banners
        return if (banners != null && isBannerValid(banners.giftCardBanner)) banners.giftCardBanner else null
    }

    /**
     * The group must be "T" in any case, and the banner's segment must equal the stored segment.
     * The !! cannot fail on a missing key, because putString(key, null) removes the key and
     * getString then returns the "guest" default.
     */
    fun isBouquetBanner(banner: Banner?): Boolean {
        return isBannerValid(banner) && !TextUtils.isEmpty(banner!!.userBouquetGroup)
                && !TextUtils.isEmpty(banner.userBouquetSegment) && "T".equals(banner.userBouquetGroup, ignoreCase = true)
                && getBouquetSegment()!!.equals(banner.userBouquetSegment, ignoreCase = true)
    }

    /**
     * Read back by isNewSearchEnabled; no member of this class turns the flag off again.
     */
    fun enableNewSearch() {
        putBooleanPref(prefs, "pref_new_search_enabled", true)
    }

    fun setNetworkDefaultSpeed(networkDefaultSpeed: Int) {
        putIntPref(prefs, "pref_network_default_speed", networkDefaultSpeed)
    }

    fun setNetworkCheckEnabled(networkCheckEnabled: Boolean) {
        putBooleanPref(prefs, "pref_network_check_enabled", networkCheckEnabled)
    }

    /**
     * Written with commit, so the FAQ JSON is on disk when this returns; redClubTitleData reads it
     * back.
     */
    fun saveRedclubFaq(commonFaqModelResponse: CommonFaqModel?) {
        try {
            val redclubFaq = Gson().toJson(commonFaqModelResponse)
            prefs.edit().putString("pref_faq_wise_redclub_data_list", redclubFaq).commit()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * 0 when nothing is stored or the read fails; getLastAreaCount reads through this method.
     */
    fun getPopularAreaSize(): Int {
        var size = 0
        try {
            size = prefs.getInt("param_saved_popular_area_size", 0)
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
        return size
    }

    fun setPopularAreaSize(size: Int) {
        try {
            prefs.edit().putInt("param_saved_popular_area_size", size).apply()
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    /**
     * Resets the long-stay size key param_saved_popular_area_size_kk, which
     * getLongStayPopularAreaSize reads, not the key getPopularAreaSize reads.
     */
    fun clearPopularAreaSize() {
        try {
            prefs.edit().putInt("param_saved_popular_area_size_kk", 0).apply()
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    fun clearPropertyCategorySize() {
        try {
            prefs.edit().putInt("param_saved_property_category_size", 0).apply()
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    /**
     * Returns an empty map for an empty value, and also after a parse error is logged. No member
     * of this class writes this key.
     */
    fun getBelmelioPromotionBannerStatus(): HashMap<String, Boolean>? {
        var map: HashMap<String, Boolean>? = HashMap()
        try {
            val mapJson = prefs.getString("pref_saved_belmelio_promotion_banner_status", "")
            if (TextUtils.isEmpty(mapJson)) return HashMap()
            val gson = Gson()
            val type = object : TypeToken<HashMap<String?, Boolean?>?>() {}.type
            map = gson.fromJson(mapJson, type)
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
        return map
    }

    /**
     * Maps a key to whether its add-on menu review is done. An empty value returns a fresh empty
     * map; a parse failure returns the empty map created on entry.
     */
    fun getAddOnMenuReviewStatus(): HashMap<String, Boolean>? {
        var map: HashMap<String, Boolean>? = HashMap()
        try {
            val mapJson = prefs.getString("pref_is_add_on_menu_review_done", "")
            if (TextUtils.isEmpty(mapJson)) return HashMap()
            val gson = Gson()
            val type = object : TypeToken<HashMap<String?, Boolean?>?>() {}.type
            map = gson.fromJson(mapJson, type)
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
        return map
    }

    fun setAddOnMenuReviewStatus(reviewStatus: HashMap<String, Boolean>?) {
        prefs.edit()
            .putString("pref_is_add_on_menu_review_done",
                Gson().toJson(reviewStatus, object : TypeToken<HashMap<String?, Boolean?>?>() {}.type))
            .apply()
    }

    /**
     * Empties the map rather than removing the key, so "{}" is stored.
     * BelmeLioApp.addOnMenuReviewReset is raised even when the map read back was null.
     */
    fun resetAddOnMenuReview() {
        val reviewStatus = getAddOnMenuReviewStatus()
        if (reviewStatus != null) {
            reviewStatus.clear()
            setAddOnMenuReviewStatus(reviewStatus)
        }
        BelmeLioApp.addOnMenuReviewReset = true
    }

    /**
     * Always stores 1; this class has no member that stores any other mode.
     */
    fun setNumberVerificationMode() {
        putIntPref(prefs, "pref_number_verification_mode", 1)
    }

    fun setChatEnabled(flag: Boolean) {
        putBooleanPref(prefs, "pref_chat_enabled", flag)
    }

    // The flag setChatEnabled stores (the help screens show the chat option when it is on).
    fun isChatEnabled(): Boolean = prefs.getBoolean("pref_chat_enabled", false)

    /**
     * Stored under pref_sendbird_file_sharing_enabled; no member of this class reads it back.
     */
    fun setSendBirdEnabled(flag: Boolean) {
        putBooleanPref(prefs, "pref_sendbird_file_sharing_enabled", flag)
    }

    /**
     * A missing key reads "{}", which gives an empty FAQ model. A stored "" gives null, and parse
     * errors also give null.
     */
    val redClubTitleData: CommonFaqModel?
        get() {
            try {
                val redclubDataJson = prefs.getString("pref_faq_wise_redclub_data_list", "{}")
                if (TextUtils.isEmpty(redclubDataJson)) {
                    return null
                }
                return Gson().fromJson(redclubDataJson, CommonFaqModel::class.java)
            } catch (e: Exception) {
                return null
            }
        }

    /**
     * Returns null for an empty value. There is no catch, so malformed JSON throws to the caller.
     * No member of this class writes this key.
     */
    fun getPersonalizedWidgetData(): HotelListModel? {
        val personalizedWidgetData = prefs.getString("PREF_PERSONALIZED_WIDGET_DATA", "")
        return if (TextUtils.isEmpty(personalizedWidgetData)) {
            null
        } else Gson().fromJson(personalizedWidgetData,
            HotelListModel::class.java)
    }

    /**
     * Long-stay twin of getPersonalizedWidgetData under its own key, with the same null and throw
     * behaviour.
     */
    fun getLongStayPersonalizedWidgetData(): HotelListModel? {
        val PersonalizedWidgetData = prefs.getString("PREF_PERSONALIZED_WIDGET_DATA_LONG_STAY", "")
        return if (TextUtils.isEmpty(PersonalizedWidgetData)) {
            null
        } else Gson().fromJson(PersonalizedWidgetData,
            HotelListModel::class.java)
    }

    /**
     * Parses the saved widget session object. An empty value gives null; malformed JSON throws to
     * the caller.
     */
    fun getPersonalizedWidgetSession(): PersonalizedWidgetSessionObj? {
        val personalizedWidgetData = prefs.getString("PREF_SAVED_PERSONALIZED_WIDGET_DATA", "")
        return if (TextUtils.isEmpty(personalizedWidgetData)) {
            null
        } else Gson().fromJson(personalizedWidgetData,
            PersonalizedWidgetSessionObj::class.java)
    }

    fun getPersonalizedWidgetLongStay(): PersonalizedWidgetSessionObj? {
        val PersonalizedWidgetData = prefs.getString("PREF_SAVED_PERSONALIZED_WIDGET_DATA_LONG_STAY", "")
        return if (TextUtils.isEmpty(PersonalizedWidgetData)) {
            null
        } else Gson().fromJson(PersonalizedWidgetData,
            PersonalizedWidgetSessionObj::class.java)
    }

    /**
     * true marks the widget API as already called in this session; shouldFetchPersonalization
     * returns the negation. saveLoginUserJson and clearUserSession both set it to true.
     */
    fun setPersonalizedWidgetApiCalled(called: Boolean) {
        putBooleanPref(prefs, "PREF_PERSONALIZED_WIDGET_API_SESSION_CALL", called)
    }

    fun setKkPersonalizedWidgetApiCalled(called: Boolean) {
        putBooleanPref(prefs, "PREF_KK_PERSONALIZED_WIDGET_API_SESSION_CALL", called)
    }

    /**
     * Every failure, an empty value included, gives an empty list, so callers never receive null
     * from here except when the stored text is the JSON null.
     */
    val inAppPopupData: ArrayList<InAppPopupDataModel?>?
        get() {
            return try {
                val popupDataPref = prefs.getString("InAppPopupData", "")
                if (TextUtils.isEmpty(popupDataPref)) return ArrayList<InAppPopupDataModel?>()
                val gson = Gson()
                val listType = object : TypeToken<ArrayList<InAppPopupDataModel?>?>() {}.type
                gson.fromJson(popupDataPref, listType)
            } catch (e: Exception) {
                ArrayList<InAppPopupDataModel?>()
            }
        }

    /**
     * Written with apply under InAppPopupData; a null list is stored as the text "null".
     */
    fun saveInAppPopupData(list: ArrayList<InAppPopupDataModel?>?) {
        try {
            val gson = Gson()
            val listJSON: String? = gson.toJson(list,
                object : TypeToken<ArrayList<InAppPopupDataModel?>?>() {}.type)
            prefs.edit()
                .putString("InAppPopupData", listJSON)
                .apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Only the exact default text "{}" counts as no data. Any other value goes to Gson: a stored
     * "" gives null, and malformed JSON throws to the caller.
     */
    val abTestingData: ABTestingResponse?
        get() {
            val jsonObject = prefs.getString("PREF_AB_TESTING_DATA", "{}")
            return if (jsonObject.equals("{}")) {
                null
            } else Gson().fromJson(jsonObject,
                ABTestingResponse::class.java)
        }

    /**
     * A null response stores nothing. A serialization error is logged without the crash-logging
     * check that most catches here make.
     */
    fun saveAbTestingResponse(response: ABTestingResponse?) {
        if (response != null) {
            try {
                val jsonObject: String = Gson().toJson(response)
                prefs.edit().putString("PREF_AB_TESTING_DATA", jsonObject).apply()
            } catch (e: Exception) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    val isAbTestingBool: Boolean
        get() = prefs.getBoolean("PREF_AB_TESTING_BOL", false)

    fun setAbTestingBool(mValue: Boolean) {
        try {
            prefs.edit().putBoolean("PREF_AB_TESTING_BOL", mValue).apply()
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    /**
     * Parses the stored A/B response and returns its user's group. The result is null when nothing
     * is stored or the user section is missing, as after clearUserSession removes it.
     */
    val abTestingGroup: String?
        get() {
            val jsonObject = prefs.getString("PREF_AB_TESTING_DATA", "{}")
            return if (jsonObject.equals("{}")) {
                null
            } else {
                val abTestingResponse: ABTestingResponse? =
                    Gson().fromJson(jsonObject, ABTestingResponse::class.java)
                if (abTestingResponse != null && abTestingResponse.user != null) {
                    abTestingResponse.user!!.group
                } else {
                    null
                }
            }
        }

    fun setLoginProvider(loginProvider: String?) {
        putStringPref(prefs, "pref_login_provider", loginProvider)
    }

    /**
     * Stores the hotel promotion banner JSON; no member of this class reads this key back.
     */
    fun savePromotionBannerData(mBannerModel: BannerBookingModel?) {
        try {
            val bannerData = Gson().toJson(mBannerModel)
            prefs.edit()
                .putString("pref_saved_promotion_banner_data", bannerData)
                .apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Koolkost twin of savePromotionBannerData, under pref_saved_kk_promotion_banner_data.
     */
    fun saveKkPromotionBannerData(mBannerModel: BannerBookingModel?) {
        try {
            val bannerData = Gson().toJson(mBannerModel)
            prefs.edit()
                .putString("pref_saved_kk_promotion_banner_data", bannerData)
                .apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    fun setGiftCardOrderId(mGiftCardOrderId: String?) {
        putStringPref(prefs, "pref_gift_card_order_id", mGiftCardOrderId)
    }

    fun setGiftCardEnabledCountries(countries: String?) {
        putStringPref(prefs, "pref_gift_card_enabled_countries", countries)
    }

    fun setGiftCardRedeemEnabled(enabled: Boolean) {
        putBooleanPref(prefs, "pref_gift_card_redeem_enabled", enabled)
    }

    fun setGiftCardPurchaseEnabled(enabled: Boolean) {
        putBooleanPref(prefs, "pref_gift_card_purchase_enabled", enabled)
    }

    /**
     * Storing "" makes getBelmelioSearchHistory return a fresh empty map.
     */
    fun clearBelmeLioSearchHistory() {
        putStringPref(prefs, "PREF_BELMELIO_SEARCH_HISTORY_WIDGET", "")
    }

    /**
     * Same steps as getKoolkostSearchHistory under PREF_BELMELIO_SEARCH_HISTORY_WIDGET. An empty
     * value or any failure gives an empty map, and parsed entries pass through
     * AppUtil.filterByCheckInDate.
     */
    fun getBelmelioSearchHistory(): LinkedHashMap<String, SearchHistoryWidgetData>? {
        var historyData: LinkedHashMap<String, SearchHistoryWidgetData>? = LinkedHashMap(4)
        try {
            val jsonObject = prefs.getString("PREF_BELMELIO_SEARCH_HISTORY_WIDGET", "")
            if (TextUtils.isEmpty(jsonObject)) return LinkedHashMap(4)
            val gson = Gson()
            val mapType = object :
                TypeToken<LinkedHashMap<String, SearchHistoryWidgetData>>() {}.type
            historyData = AppUtil.filterByCheckInDate(
                gson.fromJson<LinkedHashMap<String, SearchHistoryWidgetData>>(jsonObject, mapType))
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
        return historyData
    }

    fun setKkUploadPropertyLink(link: String?) {
        try {
            prefs.edit()
                .putString("pref_kk_upload_property_link", link)
                .apply()
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    /**
     * Called by saveTimestamps with the comparison result, and by setBannerStatusStale to force or
     * clear a reload.
     */
    fun setBannerTimestampStatus(bannerTimestampStatus: Boolean) {
        putBooleanPref(prefs, "pref_banner_timestamp_status", bannerTimestampStatus)
    }

    fun setBlogsTimestampStatus(blogsTimestampStatus: Boolean) {
        putBooleanPref(prefs, "belmelio_blogs_timestamp_status", blogsTimestampStatus)
    }

    /**
     * 0 when never stored, which makes every build-gated is...Changed reader below return true. No
     * member of this class writes pref_build_version.
     */
    fun getBuildVersion(): Int {
        return prefs.getInt("pref_build_version", 0)
    }

    // Before build 630 every cached section is treated as changed
    fun isBannerTimestampChanged(): Boolean {
        if (getBuildVersion() < 630) {
            return true
        }
        // From that build on, this returns the flag saveTimestamps wrote; it defaults to true, so
        // a section never compared counts as changed.
        return prefs.getBoolean("pref_banner_timestamp_status", true)
    }

    fun isLocaleContactsChanged(): Boolean {
        if (getBuildVersion() < 630) {
            return true
        }
        // Reads the status putStatusAndTimestamp wrote for the locale and contacts section.
        return prefs.getBoolean("pref_locale_contacts_status", true)
    }

    fun isHotelListTimestampChanged(): Boolean {
        if (getBuildVersion() < 630) {
            return true
        }
        // Hotel-list section status as saveTimestamps last computed it; true when never computed.
        return prefs.getBoolean("pref_hotel_list_timestamp_status", true)
    }

    fun isCurrencyTimestampChanged(): Boolean {
        if (getBuildVersion() < 630) {
            return true
        }
        // Currency section status, with the same build gate and default as the other sections.
        return prefs.getBoolean("pref_currency_timestamp_status", true)
    }

    fun isFacilityTimestampChanged(): Boolean {
        if (getBuildVersion() < 630) {
            return true
        }
        // Reads pref_facility_timestamp_status, which saveTimestamps computes against the
        // timestamp kept under pref_fcility_timestamp.
        return prefs.getBoolean("pref_facility_timestamp_status", true)
    }

    fun isBlogsTimestampChanged(): Boolean {
        if (getBuildVersion() < 630) {
            return true
        }
        // Reads the flag setBlogsTimestampStatus stores under belmelio_blogs_timestamp_status.
        return prefs.getBoolean("belmelio_blogs_timestamp_status", true)
    }

    fun isPopularAreaByCityTimestampChanged(): Boolean {
        if (getBuildVersion() < 630) {
            return true
        }
        // invalidateSearchCache also raises this flag directly, forcing a reload without a
        // timestamp change.
        return prefs.getBoolean("PREF_POPULAR_AREA_DATA_CITY_SEARCH_TIMESTAMP_STATUS", true)
    }

    /**
     * The stored flag counts only from build 630 on and only once a decrypt token (pref_tmp_data)
     * is stored. Without the token, the global settings always count as changed.
     */
    fun isGlobalSettingChanged(): Boolean {
        if (getBuildVersion() >= 630 && !TextUtils.isEmpty(getTmpData())) {
            return prefs.getBoolean("pref_global_setting_status", true)
        }
        return true
    }

    // A section counts as changed when nothing was saved yet ("1") or the server timestamp differs
    fun saveTimestamps(timestampModel: TimestampModel?) {
        // A null model leaves every status flag and stored timestamp as it was.
        if (timestampModel == null) {
            return
        }
        val bannersTimestamp = timestampModel.mBannersTimestamp
        val prefs = prefs
        // The default "1" marks a section never saved. Example: saved "abc" and server "abc" give
        // false; server "abd" gives true; a first run reads "1" and gives true.
        val savedBanners = prefs.getString("pref_banner_timestamp", "1")
        setBannerTimestampStatus("1" == savedBanners || savedBanners != bannersTimestamp)
        // A null server timestamp is written with putString(null), which removes the key, so the
        // next comparison reads "1" again and reports a change.
        prefs.edit().putString("pref_banner_timestamp", bannersTimestamp).apply()
        val localesTimestamp = timestampModel.mLocalesAndContactTimestamp
        val savedLocales = prefs.getString("pref_locale_contacts_timestamp", "1")
        // putStatusAndTimestamp writes the flag and the new timestamp in one edit; the banner and
        // blogs sections above and below use two separate writes instead.
        putStatusAndTimestamp(prefs, "pref_locale_contacts_status",
            "1" == savedLocales || savedLocales != localesTimestamp, "pref_locale_contacts_timestamp",
            localesTimestamp)
        val areasTimestamp = timestampModel.mAreasTimestamp
        val savedAreas = prefs.getString("pref_areas_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_areas_timestamp_status",
            "1" == savedAreas || savedAreas != areasTimestamp, "pref_areas_timestamp", areasTimestamp)
        val popularAreasTimestamp = timestampModel.mPopularAreasTimestamp
        val savedPopularAreas = prefs.getString("pref_popular_dest_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_popular_dest_timestamp_status",
            "1" == savedPopularAreas || savedPopularAreas != popularAreasTimestamp, "pref_popular_dest_timestamp",
            popularAreasTimestamp)
        val hotelListTimestamp = timestampModel.mListHotelsTimestamp
        val savedHotelList = prefs.getString("pref_hotel_list_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_hotel_list_timestamp_status",
            "1" == savedHotelList || savedHotelList != hotelListTimestamp, "pref_hotel_list_timestamp",
            hotelListTimestamp)
        val labelsTimestamp = timestampModel.mLoadLabelsTimestamp
        val savedLabels = prefs.getString("pref_labels_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_labels_timestamp_status",
            "1" == savedLabels || savedLabels != labelsTimestamp, "pref_labels_timestamp",
            labelsTimestamp)
        val currenciesTimestamp = timestampModel.mCurrenciesTimestamp
        val savedCurrencies = prefs.getString("pref_currency_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_currency_timestamp_status",
            "1" == savedCurrencies || savedCurrencies != currenciesTimestamp, "pref_currency_timestamp",
            currenciesTimestamp)
        val testimonialTimestamp = timestampModel.mTestimonialTimestamp
        val savedTestimonial = prefs.getString("pref_testimonial_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_testimonial_status",
            "1" == savedTestimonial || savedTestimonial != testimonialTimestamp, "pref_testimonial_timestamp",
            testimonialTimestamp)
        val facilityTimestamp = timestampModel.mFacilityTimestamp
        val savedFacility = prefs.getString("pref_fcility_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_facility_timestamp_status",
            "1" == savedFacility || savedFacility != facilityTimestamp, "pref_fcility_timestamp",
            facilityTimestamp)
        // The blogs section keeps its timestamp under pref_facility_timestamp, a different key
        // from the facility section's pref_fcility_timestamp above, so the two comparisons do not
        // disturb each other.
        val blogsTimestamp = timestampModel.mBelmelioBlogsTimestampp
        val savedBlogs = prefs.getString("pref_facility_timestamp", "1")
        setBlogsTimestampStatus("1" == savedBlogs || savedBlogs != blogsTimestamp)
        prefs.edit().putString("pref_facility_timestamp", blogsTimestamp).apply()
        val typeFiltersTimestamp = timestampModel.mGetPropertyTypeFiltersTimestamp
        val savedTypeFilters = prefs.getString("pref_belmelio_type_filters_timestamp", "1")
        // The type-filter flag is written on every call, but the timestamp only when non-empty, so
        // an empty server value keeps the last stored timestamp for the next comparison.
        // saveFilters lowers the flag again.
        val typeFiltersChanged = "1" == savedTypeFilters || savedTypeFilters != typeFiltersTimestamp
        prefs.edit().putBoolean("pref_belmelio_type_filters_timestamp_changed", typeFiltersChanged).apply()
        if (!TextUtils.isEmpty(typeFiltersTimestamp)) {
            putStringPref(prefs, "pref_belmelio_type_filters_timestamp", typeFiltersTimestamp)
        }
        val homeWidgetTimestamp = timestampModel.loadHomepageWidgetsArrangementTimestamp
        val savedHomeWidget = prefs.getString("pref_home_widget_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_home_widget_timestamp_status",
            "1" == savedHomeWidget || savedHomeWidget != homeWidgetTimestamp,
            "pref_home_widget_timestamp", homeWidgetTimestamp)
        val carlosTimestamp = timestampModel.carlosViewTimestamp
        val savedCarlos = prefs.getString("pref_carlos_timestamp", "1")
        putStatusAndTimestamp(prefs, "belmelio_carlos_key_timestamp_status",
            "1" == savedCarlos || savedCarlos != carlosTimestamp, "pref_carlos_timestamp",
            carlosTimestamp)
        val popularAreaByCityTimestamp = timestampModel.popularAreaByCityTimeStamp
        val savedPopularAreaByCity = prefs.getString("PREF_POPULAR_AREA_DATA_CITY_SEARCH_TIMESTAMP", "1")
        putStatusAndTimestamp(prefs, "PREF_POPULAR_AREA_DATA_CITY_SEARCH_TIMESTAMP_STATUS",
            "1" == savedPopularAreaByCity || savedPopularAreaByCity != popularAreaByCityTimestamp,
            "PREF_POPULAR_AREA_DATA_CITY_SEARCH_TIMESTAMP", popularAreaByCityTimestamp)
        val helpQuestionsTimestamp = timestampModel.helpFaqQuestionsTimeStamp
        val savedHelpQuestions = prefs.getString("pref_help_question_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_help_question_status",
            "1" == savedHelpQuestions || savedHelpQuestions != helpQuestionsTimestamp, "pref_help_question_timestamp",
            helpQuestionsTimestamp)
        val kkFeedbackTimestamp = timestampModel.kkFeedbackQuestionTimestamp
        val savedKkFeedback = prefs.getString("pref_kk_feedback_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_kk_feedback_status",
            "1" == savedKkFeedback || savedKkFeedback != kkFeedbackTimestamp, "pref_kk_feedback_timestamp",
            kkFeedbackTimestamp)
        val sideDotsTimestamp = timestampModel.sidebar3DotsTimestamp
        val savedSideDots = prefs.getString("pref_side_dot_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_side_dot_status",
            "1" == savedSideDots || savedSideDots != sideDotsTimestamp, "pref_side_dot_timestamp",
            sideDotsTimestamp)
        val globalSettingTimestamp = timestampModel.globalSettingTimestamp
        val savedGlobalSetting = prefs.getString("pref_global_setting_timestamp", "1")
        // isGlobalSettingChanged reads this status, provided the build is at least 630 and a
        // decrypt token is stored.
        putStatusAndTimestamp(prefs, "pref_global_setting_status",
            "1" == savedGlobalSetting || savedGlobalSetting != globalSettingTimestamp, "pref_global_setting_timestamp",
            globalSettingTimestamp)
        val faqTimestamp = timestampModel.faqAppWiseTimestamp
        val savedFaq = prefs.getString("pref_faq_wise_redclub_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_faq_wise_redclub_status",
            "1" == savedFaq || savedFaq != faqTimestamp, "pref_faq_wise_redclub_timestamp",
            faqTimestamp)
        val countryListTimestamp = timestampModel.countryListTimestamp
        val savedCountryList = prefs.getString("pref_countrylist_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_countrylist_changed_status",
            "1" == savedCountryList || savedCountryList != countryListTimestamp, "pref_countrylist_timestamp",
            countryListTimestamp)
        val brandTypeTimestamp = timestampModel.brandTypeTimestamp
        val savedBrandType = prefs.getString("pref_get_brands_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_get_brands_changed_status",
            "1" == savedBrandType || savedBrandType != brandTypeTimestamp, "pref_get_brands_timestamp",
            brandTypeTimestamp)
        // Status of the A/B group section, kept under pref_ab_group_status.
        val abGroupTimestamp = timestampModel.abGroupTimeStamp
        val savedAbGroup = prefs.getString("pref_ab_group_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_ab_group_status",
            "1" == savedAbGroup || savedAbGroup != abGroupTimestamp, "pref_ab_group_timestamp", abGroupTimestamp)
        val propertyCategoryTimestamp = timestampModel.propertyCategoryFilterTimeStamp
        val savedPropertyCategory = prefs.getString("pref_property_category_filter_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_property_category_filter_timestamp_status",
            "1" == savedPropertyCategory || savedPropertyCategory != propertyCategoryTimestamp,
            "pref_property_category_filter_timestamp", propertyCategoryTimestamp)
        val loyaltyLandingTimestamp = timestampModel.loyaltyLandingPageTimestamp
        val savedLoyaltyLanding = prefs.getString("pref_loyalty_landing_page_timestamp", "1")
        putStatusAndTimestamp(prefs, "pref_loyalty_landing_page_timestamp_status",
            "1" == savedLoyaltyLanding || savedLoyaltyLanding != loyaltyLandingTimestamp,
            "pref_loyalty_landing_page_timestamp", loyaltyLandingTimestamp)
        val onboardingTimestamp = timestampModel.homePageOnboardingTimestamp
        val savedOnboarding = prefs.getString("pref_hp_onboarding_timestamp", "1")
        // This is the last section. Each section is independent, so a new server field needs its
        // own read, compare and write like the ones above.
        putStatusAndTimestamp(prefs, "pref_hp_onboarding_timestamp_status",
            "1" == savedOnboarding || savedOnboarding != onboardingTimestamp,
            "pref_hp_onboarding_timestamp", onboardingTimestamp)
    }

    fun getCurrentSelectedTab(): Int {
        try {
            // With no tab stored, the default tab from PARAM_DEFAULT_TAB is used, and it is itself
            // 0 when unset.
            return prefs.getInt("PARAM_CURRENT_SELECTED_TAB", defaultTab)
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
        // Reached only when the read threw, for example with prefs unassigned, where defaultTab
        // would fail too.
        return 0
    }

    fun setCurrentSelectedTab(selectedTab: Int) {
        try {
            prefs.edit()
                .putInt("PARAM_CURRENT_SELECTED_TAB", selectedTab)
                .apply()
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    /**
     * 0 when unset or when the read throws; getCurrentSelectedTab falls back to this value.
     */
    val defaultTab: Int
        get() {
            try {
                return prefs.getInt("PARAM_DEFAULT_TAB", 0)
            } catch (ex: Exception) {
                if (isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
                }
            }
            return 0
        }

    fun setDefaultTab(selectedTab: Int) {
        try {
            prefs.edit()
                .putInt("PARAM_DEFAULT_TAB", selectedTab)
                .apply()
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    /**
     * Read back by getLongStayPopularAreaSlug; a null slug removes the key, so that reader returns
     * "".
     */
    fun setLongStayPopularAreaSlug(slug: String?) {
        try {
            prefs.edit()
                .putString("param_saved_longstay_popular_area_slug", slug)
                .apply()
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    fun setHelpCenterEnabled(flag: Boolean) {
        try {
            prefs.edit().putBoolean("pref_help_center_enabled", flag).apply()
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    /**
     * Defaults to false until setHelpCenterEnabled stores a value.
     */
    fun isHelpCenterEnabled(): Boolean {
        return prefs.getBoolean("pref_help_center_enabled", false)
    }

    fun setBlockingEnabledForBookingFlow(flag: Boolean) {
        try {
            prefs.edit().putBoolean("pref_is_blocking_enabled_for_booking_flow", flag).apply()
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    /**
     * Only ever writes false; no member of this class sets PARAM_KK_FEEDBACK_BANNER back to true.
     */
    fun hideKkFeedbackBanner() {
        try {
            prefs.edit().putBoolean("PARAM_KK_FEEDBACK_BANNER", false).apply()
        } catch (ex: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", ex)
            }
        }
    }

    fun setBundleAddonName(bundleAddonName: String?) {
        putStringPref(prefs, "PREF_BUNDLE_ADDON_NAME", bundleAddonName)
    }

    /**
     * Viewed and selected go in two separate applies under their own keys.
     */
    fun setBundleRoomAndRedClub(viewed: Boolean, selected: Boolean) {
        val prefs = prefs
        prefs.edit().putBoolean("PREF_BUNDLE_ROOM_AND_REDCLUB_VIEWED", viewed).apply()
        prefs.edit().putBoolean("PREF_BUNDLE_ROOM_AND_REDCLUB_SELECTED", selected).apply()
    }

    fun setBundleAssuredAndRedClub(viewed: Boolean, selected: Boolean) {
        val prefs = prefs
        prefs.edit().putBoolean("PREF_BUNDLE_ASSURED_AND_REDCLUB_VIEWED", viewed).apply()
        prefs.edit().putBoolean("PREF_BUNDLE_ASSURED_AND_REDCLUB_SELECTED", selected).apply()
    }

    /**
     * Read by getRecommendedTime and its alias getRecommendedExpiryTime; 0 means none stored.
     */
    fun setRecommendedTime(recommendedtime: Long) {
        putLongPref(prefs, "recommendedtime", recommendedtime)
    }

    fun getRecommendedTime(): Long {
        return prefs.getLong("recommendedtime", 0L)
    }

    fun setHomePagePopupAddonId(addonId: Long) {
        putLongPref(prefs, "home_page_popup_addon_id", addonId)
    }

    /**
     * Stored as given, with no unit conversion; no member of this class reads it back.
     */
    fun setOAuthTokenRefreshTime(refreshTime: Long) {
        putLongPref(prefs, "pref_oauth_token_refresh_time", refreshTime)
    }

    fun setSearchKeyword(searchKeyWord: String?) {
        putStringPref(prefs, "pref_search_keyword", searchKeyWord)
    }

    fun setPreSearchId(preSearchId: String?) {
        putStringPref(prefs, "pref_pre_search_id", preSearchId)
    }

    /**
     * Defaults to "" here, while getSearchId defaults to null, so callers of the two need
     * different empty checks.
     */
    fun getPreSearchId(): String? {
        return prefs.getString("pref_pre_search_id", "")
    }

    fun setBypassRec(bypassOtp: Boolean) {
        putBooleanPref(prefs, "pref_bypass_rec", bypassOtp)
    }

    fun isBypassRec(): Boolean {
        return prefs.getBoolean("pref_bypass_rec", false)
    }

    /**
     * Falls back to "idr" when nothing is stored. Example: a stored "usd" returns "USD".
     */
    val currencyUpper: String
        get() {
            val defaultCurrency = "idr"
            // With prefs unassigned this yields "", which the next step also turns into the
            // default, so the getter never throws.
            val currencySlug: String? = if (::prefs.isInitialized) {
                prefs.getString("pref_currency", "idr")
            } else {
                ""
            }
            return (if (!TextUtils.isEmpty(currencySlug)) currencySlug!! else defaultCurrency)
                .uppercase(Locale.getDefault())
        }

    /**
     * The code is stored in lower case. currencyUpper raises it again, so "IDR" and "idr" end up
     * as the same setting.
     */
    fun setCurrency(currency: String) {
        prefs.edit().putString("pref_currency", currency.lowercase(Locale.getDefault())).apply()
    }

    /**
     * Defaults to "en". The !! holds because getString with a non-null default cannot return null:
     * a null write removes the key.
     */
    val locale: String
        get() = prefs.getString("pref_locale", "en")!!.lowercase(Locale.getDefault())

    /**
     * saveLoginUserJson calls this with the user's locale whenever that locale is non-empty.
     */
    fun setLocale(language: String) {
        prefs.edit().putString("pref_locale", language.lowercase(Locale.getDefault())).apply()
    }

    /** When the food popup was last shown (MenuPopupDialogFragment resets it to 0 when the popup is hidden). */
    fun setPopUpTime(time: Long) {
        prefs.edit().putLong("pref_popup_time", time).apply()
    }

    /**
     * An empty value, as written by saveNationalityData(null), means no nationality. Malformed
     * JSON throws to the caller.
     */
    val nationalityData: Country?
        get() {
            val countryData = prefs.getString("PREF_NATIONALTY_DATA", "")
            return if (countryData!!.isEmpty()) {
                null
            } else Gson().fromJson(countryData,
                Country::class.java)
        }

    /**
     * A null country stores "" rather than removing the key, so the getter's isEmpty check finds
     * it.
     */
    fun saveNationalityData(country: Country?) {
        val prefs = prefs
        if (country == null) {
            putStringPref(prefs, "PREF_NATIONALTY_DATA", "")
        } else {
            prefs.edit().putString("PREF_NATIONALTY_DATA", Gson().toJson(country)).apply()
        }
    }

    /**
     * An empty value and any parse error both give an empty list.
     */
    val nationalityList: ArrayList<Country?>?
        get() {
            return try {
                val jsonObj = prefs.getString("PREF_NATIONALTY_LIST", "")
                if (TextUtils.isEmpty(jsonObj)) return ArrayList<Country?>()
                val countryList = Gson().fromJson<ArrayList<Country?>>(jsonObj,
                    object : TypeToken<ArrayList<Country?>?>() {}.type)
                countryList
            } catch (e: Exception) {
                ArrayList<Country?>()
            }
        }

    /**
     * Logs under the fixed tag "AppPreference" instead of AppUtil.classTag like the other catches.
     */
    fun saveNationalityList(countries: List<Country?>?) {
        try {
            val countriesJson = Gson().toJson(countries, object : TypeToken<List<Country?>?>() {}.type)
            prefs.edit().putString("PREF_NATIONALTY_LIST", countriesJson).apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError("AppPreference", e.message, e)
            }
        }
    }

    /**
     * Parsed once and then served from the cache, so later writes to "pref_user_detail" show only
     * through saveLoginUserJson. An empty stored value returns null without caching, so it is
     * re-read on each call.
     */
    // Whether a login user is stored (ProfileCompleteFragment checks it beside isLoggedIn).
    val hasLoginUser: Boolean
        get() = loginUser != null

    val loginUser: LoginUserModel?
        get() {
            // An empty value returns null without caching, so each later call reads the preference
            // again until a user is stored.
            if (cachedLoginUser == null) {
                val userData = prefs.getString("pref_user_detail", "")
                if (TextUtils.isEmpty(userData)) {
                    return null
                }
                // There is no catch, so malformed stored JSON makes Gson throw to the caller and
                // nothing is cached.
                cachedLoginUser =
                    Gson().fromJson(userData, LoginUserModel::class.java)
            }
            return cachedLoginUser
        }

    /**
     * Serializes the model and hands the text to saveLoginUserJson. A null model becomes the text
     * "null", which clears the cache but leaves pref_user_detail as it was, so loginUser later
     * re-reads the stored user.
     */
    fun saveLoginUser(userModel: LoginUserModel?) {
        try {
            saveLoginUserJson(Gson().toJson(userModel))
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    // The stored JSON may be wrapped in an encrypted DataModelResponse; it is decrypted before parsing
    fun saveLoginUserJson(userJson: String?) {
        try {
            var userData = userJson
            var userModel: LoginUserModel?
            var decodeError: Exception? = null
            try {
                // Gson returns null for an empty string, so "" takes the data == null path and
                // yields a null user without an error.
                val responseModel = Gson().fromJson(userJson, DataModelResponse::class.java)
                val data = responseModel?.data
                if (data == null) {
                    userModel = Gson().fromJson(userJson, LoginUserModel::class.java)
                } else {
                    // The decrypted text replaces userData; this plain form is what setUserDetail
                    // stores at the end.
                    userData = AppUtil.decryptAndDecode(data, getTmpData())
                    userModel = Gson().fromJson(userData, LoginUserModel::class.java)
                }
            } catch (e: Exception) {
                decodeError = e
                userModel = null
            }
            // On a decode or decryption error, the cache keeps its previous user and the error is
            // logged wrapped in DataDecryptionException. userModel is null, so the writes below
            // are skipped.
            if (decodeError == null) {
                cachedLoginUser = userModel
            } else if (isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logDecryptionError(AppUtil.classTag(this), DataDecryptionException(decodeError))
            }
            // Only a model with a nested user triggers the writes below, and each of them is a
            // separate apply.
            if (userModel != null && userModel.user != null) {
                if (!TextUtils.isEmpty(userModel.locale)) {
                    setLocale(userModel.locale)
                }
                val hasRedCashNotification = userModel.hasRedCashNotification()
                // Mirrors the user's notification flag; clearUserSession resets it to true.
                prefs.edit().putBoolean("pref_update_notification", hasRedCashNotification).apply()
                // Example: with no count stored, the first save writes the first-login time and
                // count 1; the next save writes only the last-login time and count 2.
                val loginCount = prefs.getInt("pref_number_of_login", 0)
                if (loginCount == 0) {
                    val firstLoginTime = AnalyticsUtils3.getCurrentDateTime()
                    prefs.edit().putString("pref_first_login_time", firstLoginTime).apply()
                }
                val lastLoginTime = AnalyticsUtils3.getCurrentDateTime()
                prefs.edit().putString("pref_last_login_time", lastLoginTime).apply()
                val email = userModel.email
                prefs.edit().putString("pref_last_login_email", email).apply()
                prefs.edit().putInt("pref_number_of_login", loginCount + 1).apply()
                // Copies the model's access token into pref_oauth_token, the key getOAuthToken
                // reads first.
                setOAuthToken(userModel.accessToken)
                val userClubDomain = userModel.userClubDomain
                prefs.edit().putString("pref_user_club_domain", userClubDomain).apply()
                val redClubEnabled = userModel.isRedClubEnabled
                // Stored under pref_red_club_membersgip_enabled, the same spelling
                // isRedClubEnabled reads; the two must stay identical.
                prefs.edit().putBoolean("pref_red_club_membersgip_enabled", redClubEnabled).apply()
                val redClubEnabledForCurrentDomain = userModel.isRedClubEnabledForCurrentDomain
                // getListingBanner reads this flag to decide whether a non-member is shown the
                // non-member banner.
                prefs.edit().putBoolean("pref_user_redclub_domain_enabled", redClubEnabledForCurrentDomain)
                    .apply()
                val preferredCity = userModel.preferredCity
                prefs.edit().putString("pref_user_preferred_city", preferredCity).apply()
                val preferredCountry = userModel.preferredCountry
                prefs.edit().putString("pref_user_preferred_country", preferredCountry).apply()
                val propertyPromotionId = userModel.propertyPromotionId
                prefs.edit().putString("PREF_USER_PROPERTY_PROMOTION_ID", propertyPromotionId).apply()
                // Marks the personalized widget API as called, so shouldFetchPersonalization
                // returns false after each login save.
                setPersonalizedWidgetApiCalled(true)
                val redClubLoyaltyPointBalance = userModel.redClubLoyaltyPointBalance
                prefs.edit().putInt("pref_redclub_loyalty_points", redClubLoyaltyPointBalance).apply()
                val redClubLoyaltyTier = userModel.redClubLoyaltyTier
                prefs.edit().putString("pref_redclub_loyalty_tier_name", redClubLoyaltyTier).apply()
                // The request id is written only when the model carries an OTP request; otherwise
                // the previous id stays.
                if (userModel.otpRequestModel != null) {
                    val requestId = userModel.otpRequestModel.mRequestId
                    prefs.edit().putString("pref_authentication_request_id", requestId).apply()
                }
                // The nationality is first cleared, so a user without both nationality fields ends
                // with none stored, not the previous user's.
                saveNationalityData(null)
                // nationalityId must be numeric. Integer.valueOf throws otherwise, and the outer
                // catch then skips every later step, setUserDetail included.
                if (userModel.user.nationalityName != null && userModel.user.nationalityId != null) {
                    saveNationalityData(Country(Integer.valueOf(userModel.user.nationalityId),
                        userModel.user.nationalityName, false))
                }
                // Both bouquet values must be non-empty; otherwise the two keys keep whatever was
                // stored before.
                if (!TextUtils.isEmpty(userModel.user.bouquetGroup)
                    && !TextUtils.isEmpty(userModel.user.bouquetSegment)) {
                    val bouquetGroup = userModel.user.bouquetGroup
                    prefs.edit().putString("pref_bouquet_group", bouquetGroup).apply()
                    val bouquetSegment = userModel.user.bouquetSegment
                    prefs.edit().putString("pref_bouquet_segment", bouquetSegment).apply()
                }
                val redClubGroup = userModel.user.redClubGroup
                prefs.edit().putString("pref_redclub_pricing_ab_group", redClubGroup).apply()
                // The listing group is taken from the user only while BelmeLioApp.isFeatureEnabled
                // is raised. The flag is lowered right after, so later saves keep the stored group
                // until something raises it again.
                if (BelmeLioApp.isFeatureEnabled) {
                    val listingGroup = userModel.user.listingGroup
                    prefs.edit().putString("pref_listing_ab_group", listingGroup).apply()
                    BelmeLioApp.isFeatureEnabled = false
                }
                val redClubPricingFactor = userModel.user.redClubPricingFactor
                prefs.edit().putString("pref_redclub_pricing_factor", redClubPricingFactor).apply()
                // Stores userData, the decrypted text when a wrapper was given, so on this path
                // pref_user_detail holds JSON that loginUser can parse directly.
                setUserDetail(userData)
            } else if (TextUtils.isEmpty(userJson)) {
                cachedLoginUser = null
                setUserDetail(userJson)
            }
            // Runs for every input that gets this far, so each save, the logout one included,
            // turns the free-cancellation nudge back on.
            setShouldShowFreeCancellationNudge(true)
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Example: with locale "id", the path is "/indonesia/id/"; the country part is fixed and
     * lower-cased.
     */
    fun getBouquetPath(): String {
        return "/" + "indonesia".lowercase(Locale.getDefault()) + "/" + locale + "/"
    }

    /**
     * Defaults to "guest"; saveLoginUserJson stores a segment only when the user has both a
     * bouquet group and a segment.
     */
    fun getBouquetSegment(): String? {
        return prefs.getString("pref_bouquet_segment", "guest")
    }

    /**
     * Defaults to 4 when unset; getSearchType returns this same value.
     */
    val redPlaceVisibility: Int
        get() = prefs.getInt("pref_user_red_place_enabled", 4)

    fun setUserRedPlaceEnabled(redPlaceEnabled: Int) {
        putIntPref(prefs, "pref_user_red_place_enabled", redPlaceEnabled)
    }

    /**
     * Raw setter. Passing text here bypasses the parsing in saveLoginUserJson, and the cache is
     * not updated.
     */
    fun setUserDetail(userDetail: String?) {
        putStringPref(prefs, "pref_user_detail", userDetail)
    }

    fun setOAuthToken(token: String?) {
        putStringPref(prefs, "pref_oauth_token", token)
    }

    /**
     * Returns the stored token. When it is empty, the login user's access token is used instead
     * and written back, so the next call finds it stored.
     */
    fun getOAuthToken(): String? {
        var token = prefs.getString("pref_oauth_token", "")
        if (TextUtils.isEmpty(token)) {
            val userModel = loginUser
            if (userModel != null && userModel.user != null && !TextUtils.isEmpty(userModel.accessToken)) {
                token = userModel.accessToken
                setOAuthToken(token)
            }
        }
        return token
    }

    /**
     * getMemberId and setMemberId go through this same key.
     */
    fun setRedClubMembershipId(membershipId: String?) {
        putStringPref(prefs, "pref_red_club_membership_id", membershipId)
    }

    val redClubMembershipId: String?
        get() = prefs.getString("pref_red_club_membership_id", "")

    fun setRedClubLoyaltyProfileCalled(called: Boolean) {
        putBooleanPref(prefs, "pref_redclub_loyalty_profile_called", called)
    }

    fun setArrivalTimePopupEnabled(flag: Boolean) {
        putBooleanPref(prefs, "arrival_time_popup_feature_enabled", flag)
    }

    /**
     * "" when nothing is stored; saveLoginUserJson writes it from the user's preferred country.
     */
    fun getPreferredCountry(): String? {
        return prefs.getString("pref_user_preferred_country", "")
    }

    /**
     * "" when nothing is stored; stateSlug returns this value.
     */
    fun getPreferredCity(): String? {
        return prefs.getString("pref_user_preferred_city", "")
    }

    /**
     * A logged-in user with both a loyalty banner tag and a reward segment gets the banner stored
     * under that tag in the loyalty banners JSON.
     */
    fun getLoyaltyBanner(): Banner? {
        val banners = banners
        if (banners != null) {
            try {
                // The !! reads are covered by isLoggedIn, which needs a stored user with a nested
                // user object.
                if (isLoggedIn && !loginUser!!.user.getLoyaltyBannerTag.isEmpty() &&
                    !loginUser!!.user.getRewardSegmentId.isEmpty()) {
                    val loyaltyBannerTag: String = loginUser!!.user.getLoyaltyBannerTag
                    val rewardSegmentId: String = loginUser!!.user.getRewardSegmentId
                    val bannersJson: JsonObject = banners.getLoyaltyBannersJson
                    // A tag missing from the JSON makes getAsJsonObject return null, and the
                    // toString call then throws. The catch logs it and null is returned, without
                    // trying the spotlight banner.
                    return Gson().fromJson(bannersJson.getAsJsonObject(loyaltyBannerTag).toString(),
                        Banner::class.java)
                }
                // Reached by guests and by users without a tag or segment: the spotlight banner,
                // if it has an image.
                if (isBannerValid(banners.belmelio_spotlight)) {
                    return banners.belmelio_spotlight
                }
            } catch (e: Exception) {
                Logger3.log("AppPreference", ": Exception==>" + e)
            }
        }
        return null
    }

    /**
     * Logged-in users with a tag get the header banner as stored. The validity check here only
     * decides whether it is logged.
     */
    fun getLoyaltyBannerHeader(): Banner? {
        val banners = banners
        if (banners != null) {
            try {
                if (isLoggedIn && !loginUser!!.user.getLoyaltyBannerTag.isEmpty()) {
                    if (isBannerValid(banners.getLoyaltyBannerHeader)) {
                        Logger3.log("AppPreference", "Saved to pref" + banners.getLoyaltyBannerHeader.mImage)
                    }
                    return banners.getLoyaltyBannerHeader
                }
                // The spotlight banner's validity decides whether its separate header banner is
                // returned; the header itself is not checked.
                if (isBannerValid(banners.belmelio_spotlight)) {
                    return banners.belmelio_spotlight_header
                }
            } catch (e: Exception) {
                Logger3.log("AppPreference", ": Exception==>" + e)
            }
        }
        return null
    }

    /**
     * Checked in order. A current plan gives "availed", zero remaining bookings gives "available",
     * and a positive count gives "know_more". Guests and negative counts give "not_applicable".
     */
    fun getLoyaltyStatus(): String {
        val userModel = loginUser
        if (userModel != null && userModel.user != null
            && userModel.user.mUserCurrentLoyaltyPlan != null) {
            return "availed"
        } else if (userModel != null && userModel.user != null && userModel.user.mLoyaltyRemainingBookingCount == 0) {
            return "available"
        } else if (userModel != null && userModel.user != null
            && userModel.user.mLoyaltyRemainingBookingCount > 0) {
            return "know_more"
        }
        return "not_applicable"
    }

    /**
     * Defaults to the text "0"; saveLoginUserJson writes the user's factor, and a null factor
     * removes the key.
     */
    fun getRedClubPricingFactor(): String? {
        return prefs.getString("pref_redclub_pricing_factor", "0")
    }

    fun getRedClubPricingAbGroup(): String? {
        return prefs.getString("pref_redclub_pricing_ab_group", "")
    }

    fun getRedClubTierIcon(): String? {
        return prefs.getString("pref_user_loyalty_redclub_tier_icon", "")
    }

    fun getRedClubLoyaltyTier(): String? {
        return prefs.getString("pref_redclub_loyalty_tier_name", "")
    }

    fun getRedClubRoomNightsStayed(): Int {
        return prefs.getInt("pref_redclub_room_nights_stayed", 0)
    }

    /**
     * Needs a stored user with a nested user object; the membership flag itself comes from the
     * model.
     */
    fun isRedClubMember(): Boolean {
        val userModel = loginUser
        return userModel != null && userModel.user != null && userModel.isRedClubMember
    }

    /**
     * Writes pref_red_club_membership_enabled, a different key from
     * pref_red_club_membersgip_enabled, which isRedClubEnabled reads.
     */
    fun setRedClubMembershipEnabled(redClubMembershipEnabled: Boolean) {
        putBooleanPref(prefs, "pref_red_club_membership_enabled", redClubMembershipEnabled)
    }

    fun setAllowBannerStatusApiCall(flag: Boolean) {
        putBooleanPref(prefs, "pref_allow_banner_status_api_call", flag)
    }

    fun setKkAllowBannerStatusApiCall(flag: Boolean) {
        putBooleanPref(prefs, "pref_kk_allow_banner_status_api_call", flag)
    }

    /**
     * Defaults to false; setUserDemographicBannerEnabled stores the flag.
     */
    fun isUserDemographicBannerEnabled(): Boolean {
        return prefs.getBoolean("pref_user_demographic_banner_enabled", false)
    }

    fun setUserDemographicBannerEnabled(demographicBannerEnabled: Boolean) {
        putBooleanPref(prefs, "pref_user_demographic_banner_enabled", demographicBannerEnabled)
    }

    fun setRek(rek: String?) {
        putStringPref(prefs, "pref_rek", rek)
    }

    fun getRek(): String? {
        return prefs.getString("pref_rek", "")
    }

    fun setTravelSelectSkipTime(travelSelectSkipTime: Long) {
        putLongPref(prefs, "pref_travel_select_skip", travelSelectSkipTime)
    }

    fun setTravelSelectedCity(mTravelSelectCity: String?) {
        putStringPref(prefs, "pref_travel_selected_city", mTravelSelectCity)
    }

    /**
     * "" when unset; getTravelType returns the same value.
     */
    fun getTravelPurpose(): String? {
        return prefs.getString("pref_travel_purpose", "")
    }

    /**
     * A null or empty purpose is logged and still written; a null removes the key, so the getter
     * then returns "".
     */
    fun setTravelPurpose(purpose: String?) {
        if (TextUtils.isEmpty(purpose)) {
            Logger3.log("chk", "purpose cleared")
        }
        putStringPref(prefs, "pref_travel_purpose", purpose)
    }

    fun setReferAndEarnEnabled(enable: Boolean) {
        putBooleanPref(prefs, "af_refer_and_earn_android_enabled", enable)
    }

    fun isReferAndEarnEnabled(): Boolean {
        return prefs.getBoolean("af_refer_and_earn_android_enabled", false)
    }

    fun setNearByAreaSearchEnabled(nearByAreaSearchEnabled: Boolean) {
        putBooleanPref(prefs, "PREF_NEAR_BY_AREA_SEARCH_ENABLED", nearByAreaSearchEnabled)
    }

    fun setPopularAreaSearchByCityEnabled(enabled: Boolean) {
        putBooleanPref(prefs, "PREF_POPULAR_AREA_SEARCH_BY_CITY_ENABLED", enabled)
    }

    fun setUpdateHomeWidget(updateHomeWidget: Boolean) {
        putBooleanPref(prefs, "PREF_UPDATE_HOME_WIDGET", updateHomeWidget)
    }

    fun setWebpEnabled(webpEnabled: Boolean) {
        putBooleanPref(prefs, "pref_webp_status", webpEnabled)
    }

    fun setBootTimeEnabled(bootTimeEnabled: Boolean) {
        putBooleanPref(prefs, "pref_boot_time_enabled", bootTimeEnabled)
    }

    fun setCalledFromBtn(calledFromBtn: Boolean) {
        putBooleanPref(prefs, "pref_called_from_btn", calledFromBtn)
    }

    fun setEnableBtnClicked(clicked: Boolean) {
        putBooleanPref(prefs, "enable_btn_clicked", clicked)
    }

    fun setAppInboxUpdateCheckEnabled(appInboxUpdateCheckEnabled: Boolean) {
        putBooleanPref(prefs, "pref_app_inbox_updated_check_enabled",
            appInboxUpdateCheckEnabled)
    }

    /**
     * nearbyViewCount reads through this getter and writes the same key.
     */
    val appNearbyViewCount: Int
        get() = prefs.getInt("pref_app_nearby_view_count", 0)

    fun isBootTimeEnabled(): Boolean {
        return prefs.getBoolean("pref_boot_time_enabled", false)
    }

    fun setChooseDefaultPaymentOptionEnabled(enabled: Boolean) {
        putBooleanPref(prefs, "pref_choose_default_payment_option_enalbed", enabled)
    }

    fun setStorylyHideEnabled(enabled: Boolean) {
        putBooleanPref(prefs, "pref_storyly_hide_enabled", enabled)
    }

    fun setBelmelioScreenState() {
        putBooleanPref(prefs, "PREF_BELMELIO_SCREEN_STATE", true)
    }

    /**
     * The setter and the getter spell the key identically, trailing backtick included; a change to
     * one must be made in both.
     */
    fun setLocationPermissionEnabled(enabled: Boolean) {
        putBooleanPref(prefs, "pref_location_permission_enabled`", enabled)
    }

    fun isLocationPermissionEnabled(): Boolean {
        return prefs.getBoolean("pref_location_permission_enabled`", false)
    }

    fun setPhonePermissionState(state: Boolean) {
        putBooleanPref(prefs, "PREF_PHONE_PERMISSION_STATE", state)
    }

    /**
     * Read back by isLoyaltyEnabled; defaults to false.
     */
    fun setGlobalLoyaltyEnabled(enabled: Boolean) {
        putBooleanPref(prefs, "pref_global_loyalty_key", enabled)
    }

    // The global settings' user_loyalty_enabled, stored by CommonController.
    val isLoyaltyEnabled: Boolean
        get() = prefs.getBoolean("pref_global_loyalty_key", false)

    // The Red Club member id of the logged-in user's membership purchase (PnSharedViewModel), read
    // by PpStepsNavigator and, as redClubMembershipId, by the membership's voucher (ShowRedClubMembershipAction).
    fun setMemberId(memberId: String?) {
        setRedClubMembershipId(memberId)
    }

    /**
     * Reads the same key as redClubMembershipId, which clearUserSession resets to "".
     */
    fun getMemberId(): String? {
        return redClubMembershipId
    }

    // The home container's tab (0 hotels, 1 KoolKost), stored by MainFragment at each tab change.
    fun setLastTab(index: Int) {
        // No member of this class reads pref_last_tab back.
        putIntPref(prefs, "pref_last_tab", index)
    }

    /**
     * saveLoginUserJson and clearUserSession both set this to true.
     */
    fun setShouldShowFreeCancellationNudge(show: Boolean) {
        putBooleanPref(prefs, "pref_should_show_free_cancellation_nudge", show)
    }

    /**
     * isNewUser reads it; clearUserSession stores false.
     */
    fun setNewUser(isNewUser: Boolean) {
        putBooleanPref(prefs, "pref_is_new_user", isNewUser)
    }

    fun setAbOnBoardCaptcha(enabled: Boolean) {
        putBooleanPref(prefs, "pref_ab_on_board_captcha", enabled)
    }

    fun isAbOnBoardCaptcha(): Boolean {
        return prefs.getBoolean("pref_ab_on_board_captcha", false)
    }

    fun isAbOnBoarding(): Boolean {
        return prefs.getBoolean("pref_ab_on_boarding", false)
    }

    fun isSwitchToNormal(): Boolean {
        return prefs.getBoolean("PREF_SWITCH_TO_NORMAL", false)
    }

    /**
     * Defaults to true, unlike most flags here.
     */
    fun isKoolkostEnabled(): Boolean {
        return prefs.getBoolean("koolkost_enable", true)
    }

    /**
     * Defaults to 1, and clearUserSession writes 1 back.
     */
    fun getHomeScratchCardCount(): Int {
        return prefs.getInt("home_scratch_card_count", 1)
    }

    fun setUserSignUpType(signUpType: String?) {
        putStringPref(prefs, "pref_user_sign_up_type", signUpType)
    }

    fun setGoogleAutocompleteKey(key: String?) {
        putStringPref(prefs, "pref_google_autocomplete_key", key)
    }

    /**
     * Null when never stored.
     */
    fun getSessionId(): String? {
        return prefs.getString("pref_session_id", null)
    }

    /**
     * When the current session started (epoch milliseconds); 0 while none is stored.
     */
    val sessionStartTime: Long
        get() = prefs.getLong("pref_session_start_time", 0L)

    // Stores the elapsed-realtime deadline; Int.MIN_VALUE marks "no reset"
    fun setSessionIdResetTime(resetMinutes: String?) {
        // Stores an elapsed-realtime deadline. Example: "30" at elapsed 100,000 ms stores 30 × 60
        // × 1000 + 100,000 = 1,900,000.
        try {
            // isDigitsOnly rejects signs and decimals, so "-5" and "1.5" take the sentinel branch
            // like "0" and an empty value.
            if (!TextUtils.isEmpty(resetMinutes) && !resetMinutes!!.equals("0", ignoreCase = true)
                && TextUtils.isDigitsOnly(resetMinutes)) {
                // A digit string too long for a Long makes toLong throw; the empty catch then
                // leaves the previous deadline stored.
                val resetTime = resetMinutes.toLong() * 60L * 1000L + SystemClock.elapsedRealtime()
                prefs.edit().putLong("pref_session_id_reset_time", resetTime).apply()
            } else {
                prefs.edit().putLong("pref_session_id_reset_time", -2147483648L).apply()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns 0 when never set, the sentinel unchanged, and otherwise the milliseconds left.
     */
    fun getSessionIdResetRemainingTime(): Long {
        val resetTime = prefs.getLong("pref_session_id_reset_time", 0L)
        if (resetTime == 0L) {
            return 0L
        }
        if (resetTime == -2147483648L) {
            return -2147483648L
        }
        // Example: deadline 1,900,000 read at elapsed 1,000,000 gives 900,000. Past the deadline
        // the value is negative.
        return resetTime - SystemClock.elapsedRealtime()
    }

    /**
     * Passed as the key input to AppUtil.decryptAndDecode in saveMfaUserLogin and
     * saveLoginUserJson, and checked by isGlobalSettingChanged.
     */
    fun getTmpData(): String? {
        return prefs.getString("pref_tmp_data", "")
    }

    /**
     * The two parts are joined in order. Example: "ab" and "cd" store "abcd". Kotlin renders a
     * null part as the text "null".
     */
    fun setTmpData(first: String?, second: String?) {
        try {
            prefs.edit().putString("pref_tmp_data", first + second).apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    // Global settings (CommonController, request 84) that are only stored here.
    fun setServerApiEnabled(enabled: Boolean) {
        // Stored only; no member of this class reads pref_server_api_enabled.
        putBooleanPref(prefs, "pref_server_api_enabled", enabled)
    }

    fun setAbTestingFetched(fetched: Boolean) {
        putBooleanPref(prefs, "pref_ab_testing_fetched", fetched)
    }

    /** No setting in the app turns segments on, so the AB-group fetch asks for groups only. */
    fun isSegmentEnabled(): Boolean {
        return prefs.getBoolean("pref_segment_enabled", false)
    }

    /** Without the new search, the stored search id, keyword and pre-search id are dropped. */
    fun resetSearchPrefs() {
        // The four keys are removed in one edit, so they disappear together.
        prefs.edit()
            .remove("pref_search_id")
            .remove("pref_search_id_expiry_time")
            .remove("pref_search_keyword")
            .remove("pref_pre_search_id")
            .apply()
    }

    fun setSearchSelection(selection: String?) {
        putStringPref(prefs, "pref_search_selection", selection)
    }

    fun setSearchFilter(filter: String?) {
        putStringPref(prefs, "pref_search_filter", filter)
    }

    /** The red-places setting is read straight from its pref (redPlaceVisibility): nothing else to update. */
    fun updateRedplacesState() {
    }

    /** Nothing beyond the settings already written: the caller clears the status flag itself. */
    fun onGlobalSettingsSaved() {
    }

    /**
     * "" until saveLoginUserJson saves a user while pref_number_of_login is still 0.
     */
    fun getFirstLoginTime(): String? {
        return prefs.getString("pref_first_login_time", "")
    }

    fun getLastLoginTime(): String? {
        return prefs.getString("pref_last_login_time", "")
    }

    /** Set once the user's Red Club profile has been fetched (FetchRedClubLoyaltyCoroutine). */
    fun setLoyaltyDataFetched(fetched: Boolean) {
        prefs.edit().putBoolean("pref_loyalty_data_fetched", fetched).apply()
    }

    /**
     * "" until saveLoginUserJson stores the user's club domain.
     */
    fun getUserClubDomain(): String? {
        return prefs.getString("pref_user_club_domain", "")
    }

    fun getUserImage(): String? {
        return prefs.getString("pref_user_image", "")
    }

    fun getContactNumber(): String? {
        return prefs.getString("pref_contact_number", "")
    }

    /**
     * Defaults to "indonesia".
     */
    fun getDomainName(): String? {
        return prefs.getString("pref_domain_name", "indonesia")
    }

    fun setDomainName(domainName: String?) {
        // An empty or null name is stored as "indonesia", so getDomainName never returns "" from
        // this setter.
        val domain = if (TextUtils.isEmpty(domainName)) "indonesia" else domainName
        putStringPref(prefs, "pref_domain_name", domain)
    }

    /**
     * Same defaulting as setDomainName, under pref_previous_domain_name.
     */
    fun setPreviousDomainName(domainName: String?) {
        val domain = if (TextUtils.isEmpty(domainName)) "indonesia" else domainName
        putStringPref(prefs, "pref_previous_domain_name", domain)
    }

    /**
     * Null when the key is missing or empty. Malformed JSON throws to the caller. No member of
     * this class writes pref_carlos_key.
     */
    fun getCarloKeys(): CarloKeysModel? {
        val carloKeys = prefs.getString("pref_carlos_key", null)
        if (TextUtils.isEmpty(carloKeys)) {
            return null
        }
        return Gson().fromJson(carloKeys, CarloKeysModel::class.java)
    }

    fun getBookingSession(): BookingSessionModel? {
        var session: BookingSessionModel? = null
        try {
            // A missing key reads "{}", which yields an empty session model, not null;
            // clearSessionCache removes this key.
            val sessionJson = prefs.getString("booking_session_model", "{}")
            if (TextUtils.isEmpty(sessionJson)) {
                return null
            }
            session = Gson().fromJson(sessionJson, BookingSessionModel::class.java)
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        return session
    }

    /**
     * Long-stay twin of getBookingSession, with the same "{}" default and logged failures.
     */
    fun getLongStaySession(): LongStaySession? {
        var session: LongStaySession? = null
        try {
            val sessionJson = prefs.getString("booking_session_model_long_stay", "{}")
            if (TextUtils.isEmpty(sessionJson)) {
                return null
            }
            session = Gson().fromJson(sessionJson, LongStaySession::class.java)
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        return session
    }

    /**
     * An empty value and any parse failure both give a new empty HashMap.
     */
    val offlineBookingMap: MutableMap<String, OfflineBookingModel?>
        get() {
            return try {
                val bookingsJson = prefs.getString("offline_booking_list", "")
                if (TextUtils.isEmpty(bookingsJson)) {
                    return HashMap()
                }
                Gson().fromJson(bookingsJson,
                    object : TypeToken<MutableMap<String, OfflineBookingModel?>>() {}.type)
            } catch (e: Exception) {
                HashMap()
            }
        }

    /**
     * clearUserSession saves an empty map here when offline bookings exist.
     */
    fun saveOfflineBookingMap(offlineBookings: Map<String, OfflineBookingModel?>?) {
        try {
            val bookingsJson = Gson().toJson(offlineBookings)
            prefs.edit().putString("offline_booking_list", bookingsJson).apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * The ?: covers a stored JSON null; an empty value and errors give an empty list.
     */
    fun getHomeOnBoarding(): ArrayList<String> {
        return try {
            val onBoardingJson = prefs.getString("pref_home_on_boarding", "")
            if (TextUtils.isEmpty(onBoardingJson)) {
                return ArrayList()
            }
            Gson().fromJson<ArrayList<String>>(onBoardingJson, object : TypeToken<ArrayList<String>>() {}.type) ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun saveHomeOnBoarding(onBoarding: ArrayList<String>?) {
        try {
            val onBoardingJson = Gson().toJson(onBoarding, object : TypeToken<ArrayList<String>>() {}.type)
            prefs.edit().putString("pref_home_on_boarding", onBoardingJson).apply()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Serialized by runtime type with no TypeToken; getHomeLoyaltyRewards parses it back as
     * ReferralRewardData.
     */
    fun saveHomeLoyaltyRewards(rewards: ArrayList<*>?) {
        prefs.edit().putString("pref_home_loyalty_rewards", Gson().toJson(rewards)).apply()
    }

    fun getHomeLoyaltyRewards(): ArrayList<ReferralRewardData>? {
        val rewardsJson = prefs.getString("pref_home_loyalty_rewards", "")
        val type: Type = object : TypeToken<ArrayList<ReferralRewardData>>() {}.type
        // Gson returns null for an empty string, so with nothing stored the result is null. There
        // is no catch, and malformed JSON throws.
        val rewards: ArrayList<ReferralRewardData>? = Gson().fromJson(rewardsJson, type)
        if (rewards != null && !rewards.isEmpty() && rewards.size > 2) {
            rewards.subList(0, 1)
        }
        return rewards
    }

    fun getKkFeedbackQuestions(): List<FeedBackQuestion>? {
        try {
            // A missing key reads "{}", which gives a response whose longstay_list_feedback may be
            // null; a stored "" gives null.
            val feedbackJson = prefs.getString("pref_kk_feedback_data_list", "{}")
            if (TextUtils.isEmpty(feedbackJson)) {
                return null
            }
            val response = Gson().fromJson(feedbackJson, FeedBackQuestionsResponse::class.java)
                ?: return ArrayList()
            return response.longstay_list_feedback
        } catch (e: Exception) {
            // Parse errors give an empty list, so null means only "nothing stored as empty".
            return ArrayList()
        }
    }

    fun saveKkFeedbackQuestions(response: FeedBackQuestionsResponse?) {
        try {
            val feedbackJson = Gson().toJson(response)
            // commit() writes synchronously, so the questions are on disk when this returns.
            prefs.edit().putString("pref_kk_feedback_data_list", feedbackJson).commit()
        } catch (e: Exception) {
            if (isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Resets user-bound state at logout. Most steps are independent applies, but the commits on
     * the koolkost bookings and PREF_SWITCH_TO_NORMAL are written synchronously.
     */
    fun clearUserSession() {
        val SP: SharedPreferences = prefs
        putIntPref(SP, "home_scratch_card_count", 1)
        BelmeLioApp.isDealFlow = false
        setNewUser(false)
        // Clearing the user first matters for the token. saveLoginUserJson("") empties
        // cachedLoginUser and pref_user_detail, so getOAuthToken has no user to copy an access
        // token back from once the token is cleared.
        saveLoginUserJson("")
        setOAuthToken("")
        SP.edit().putString("pref_user_image", "").apply()
        setRedClubMembershipId("")
        SP.edit().putBoolean("pref_user_details_tracked", false).apply()
        setWishlistCount(0)
        // An empty map stores "{}", which getWishlistedProperties reads as an empty wishlist.
        setWishlistedProperties(HashMap())
        SP.edit().putBoolean("pref_update_notification", true).apply()
        // saveIncompleteBooking(null) clears only the hotel booking. The koolkost list is then
        // emptied directly, since saveKoolkostIncompleteBooking(null) would remove just its newest
        // entry.
        saveIncompleteBooking(null)
        SP.edit().putString("koolkost_incomplete_booking", "").commit()
        saveSelectedPopular(Collections.emptyList())
        // commit() makes this flag false on disk before the method continues.
        SP.edit().putBoolean("PREF_SWITCH_TO_NORMAL", false).commit()
        setKkExtendBookingIds(null)
        saveAbandonBooking(null)
        saveAbandonBookingBelmelio(null)
        saveNationalityData(null)
        setShouldShowFreeCancellationNudge(true)
        // Also raises BelmeLioApp.addOnMenuReviewReset through resetAddOnMenuReview.
        resetAddOnMenuReview()
        // true makes shouldFetchPersonalization return false until the flag is lowered again.
        setPersonalizedWidgetApiCalled(true)
        setHomePagePopupAddonId(0L)
        try {
            // abTestingData is null when nothing is stored. Otherwise the user section is removed
            // and the response saved back, keeping the rest of the A/B data.
            val abTestingResponse = abTestingData
            if (abTestingResponse != null && abTestingResponse.user != null) {
                abTestingResponse.user = null
                saveAbTestingResponse(abTestingResponse)
            }
        } catch (e: Exception) {
            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
        setRedClubMembershipEnabled(true)
        BelmeLioApp.isMembershipFlow = false
        // Also ends the Facebook SDK login through its LoginManager singleton.
        LoginManager.getInstance().logOut()
        // Works on the singleton, which is this object when it came from getInstance.
        val preferences = instance
        if (preferences != null) {
            val offlineBookingMap = preferences.offlineBookingMap
            if (offlineBookingMap.isNotEmpty()) {
                val offlineBookingsMap = preferences.offlineBookingMap
                val iterator = offlineBookingsMap.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val key = entry.key
                    if (entry.value != null) {
                        iterator.remove()
                    }
                }
                // When the stored map has entries, an empty map is saved in its place, so every
                // offline booking is dropped at logout; an empty stored map is left as it is.
                preferences.saveOfflineBookingMap(HashMap())
            }
        }
        SP.edit().putString("pref_user_loyalty_redclub_tier_icon", "").apply()
        SP.edit().putString("pref_redclub_loyalty_tier_name", "").apply()
        SP.edit().putInt("pref_redclub_loyalty_points", 0).apply()
        SP.edit().putInt("pref_redclub_room_nights_stayed", 0).apply()
        SP.edit().putString("pref_redclub_loyalty_tier_homepage_banner", "").apply()
        // Lets the loyalty profile be fetched again for the next user.
        setRedClubLoyaltyProfileCalled(false)
        if (BelmeLioApp.instance != null) {
            // clearLoyaltyProfile runs in a coroutine on Dispatchers.IO and may still be running
            // when this method returns. It is started only when the application instance exists.
            AppUtil.createScope(Dispatchers.IO).launch { clearLoyaltyProfile() }
        }
    }

    /**
     * Set at each launch by SplashActivity; nothing in the app reads these flags back yet.
     */
    var isSessionActive: Boolean
        get() = prefs.getBoolean("pref_session_active", false)
        set(value) = prefs.edit().putBoolean("pref_session_active", value).apply()

    /**
     * Plain flag stored under pref_pending_sync; defaults to false.
     */
    var isPendingSync: Boolean
        get() = prefs.getBoolean("pref_pending_sync", false)
        set(value) = prefs.edit().putBoolean("pref_pending_sync", value).apply()

    /**
     * Plain flag stored under pref_boot_flag; defaults to false.
     */
    var isBootFlag: Boolean
        get() = prefs.getBoolean("pref_boot_flag", false)
        set(value) = prefs.edit().putBoolean("pref_boot_flag", value).apply()

    /**
     * The stored user's e-mail; null when nobody is stored.
     */
    val email: String?
        get() = loginUser?.email

    /**
     * 0 opens the hotels home, 1 the KoolKost one.
     */
    fun setHomeScreenState(state: Int) {
        prefs.edit().putInt("pref_home_screen_state", state).apply()
    }

    /**
     * Defaults to 0 when nothing is stored.
     */
    fun getHomeScreenState(): Int {
        return prefs.getInt("pref_home_screen_state", 0)
    }

    /**
     * Separate from pref_home_screen_state; no member of this class reads pref_home_screen.
     */
    fun setHomeScreen(screen: Int) {
        prefs.edit().putInt("pref_home_screen", screen).apply()
    }

    /**
     * Alias: the last area slug and the popular area slug are the same key.
     */
    fun setLastAreaSlug(slug: String?) = setPopularAreaSlug(slug)

    fun getLastAreaSlug(): String? = getPopularAreaSlug()

    fun setLastBrandSlug(slug: String?) {
        prefs.edit().putString("pref_last_brand_slug", slug).apply()
    }

    /**
     * Drops the stored booking and long-stay search sessions, so a new launch starts without a
     * previous selection.
     */
    fun clearSessionCache() {
        // Both keys are removed in one edit. The next getBookingSession then reads the "{}"
        // default and returns an empty model, not null.
        prefs.edit().remove("booking_session_model").remove("booking_session_model_long_stay").apply()
    }

    /**
     * The personalized widgets are fetched once per session, until setPersonalizedWidgetApiCalled.
     */
    fun shouldFetchPersonalization(): Boolean {
        return !prefs.getBoolean("PREF_PERSONALIZED_WIDGET_API_SESSION_CALL", false)
    }

    fun setBannerEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("pref_banner_enabled", enabled).apply()
    }

    /**
     * A referral link is already stored.
     */
    fun isReferralHandled(): Boolean {
        return !TextUtils.isEmpty(prefs.getString("pref_referring_link", ""))
    }

    /**
     * Null clears the stored link.
     */
    fun setReferringLink(link: String?) {
        if (link == null) {
            prefs.edit().remove("pref_referring_link").apply()
        } else {
            prefs.edit().putString("pref_referring_link", link).apply()
        }
    }

    fun isNewHomeEnabled(): Boolean {
        return prefs.getBoolean("pref_new_home_enabled", false)
    }

    fun setLoginSucceeded(succeeded: Boolean) {
        prefs.edit().putBoolean("pref_login_succeeded", succeeded).apply()
    }

    /**
     * Defaults to true until setFirstLaunchDone stores false.
     */
    fun isFirstLaunch(): Boolean {
        return prefs.getBoolean("pref_first_launch", true)
    }

    fun setFirstLaunchDone() {
        prefs.edit().putBoolean("pref_first_launch", false).apply()
    }

    /**
     * The global setting number_verification_enabled, stored with the other global settings.
     */
    fun isNumberVerificationOn(): Boolean {
        return prefs.getBoolean("pref_number_verification_on", false)
    }

    fun setNumberVerificationOn(on: Boolean) {
        prefs.edit().putBoolean("pref_number_verification_on", on).apply()
    }

    /**
     * When the profile-completion reminder may show again (epoch seconds).
     */
    fun setProfileReminderTime(epochSeconds: Long) {
        prefs.edit().putLong("pref_profile_reminder_time", epochSeconds).apply()
    }

    fun setLanguageChanged(changed: Boolean) {
        prefs.edit().putBoolean("pref_language_changed", changed).apply()
    }

    fun setLocaleUpdated(updated: Boolean) {
        prefs.edit().putBoolean("pref_locale_updated", updated).apply()
    }

    /**
     * The domain the stored areas belong to.
     */
    fun setRegionDomain(domain: String?) {
        prefs.edit().putString("pref_region_domain", domain).apply()
    }

    // Members the screens read and no other member stores.

    /** The travel type picked in the search sheet ("business"/"leisure") is the travel purpose. */
    fun getTravelType(): String? = getTravelPurpose()

    fun setTravelType(type: String?) = setTravelPurpose(type)

    /** When the travel type was picked (epoch millis), as the travel select time. */
    fun setTravelTypeUpdatedAt(time: Long) = setTravelSelectSkipTime(time)

    /** The session's city slug at the travel type pick. */
    fun setTravelTypeCitySlug(slug: String?) = setTravelSelectedCity(slug)

    /** The number of popular areas last shown (the saved popular area size), beside getLastAreaSlug. */
    fun getLastAreaCount(): Int = getPopularAreaSize()

    /**
     * Alias of setPopularAreaSize, so getLastAreaCount and getPopularAreaSize share one value.
     */
    fun setLastAreaCount(count: Int) = setPopularAreaSize(count)

    /** The long-stay popular area row last shown: its first slug and its size. */
    fun getLongStayPopularAreaSlug(): String? = prefs.getString("param_saved_longstay_popular_area_slug", "")

    /**
     * clearPopularAreaSize resets this key to 0.
     */
    fun getLongStayPopularAreaSize(): Int = prefs.getInt("param_saved_popular_area_size_kk", 0)

    fun setLongStayPopularAreaSize(size: Int) = putIntPref(prefs, "param_saved_popular_area_size_kk", size)

    /** Whether texts take the custom (Manrope) fonts. */
    fun isCustomFontEnabled(): Boolean = prefs.getBoolean("pref_custom_font_enabled", false)

    /**
     * The place autocomplete engine of the search screens (0 Google, 1 red places first, 3 the place
     * is not logged): the global setting redplaces_enabled that CommonController stores
     * (redPlaceVisibility).
     */
    fun getSearchType(): Int = redPlaceVisibility

    fun setLocationPromptShown(shown: Boolean) = putBooleanPref(prefs, "pref_location_prompt_shown", shown)

    /** Times the location bottom sheet was shown. */
    fun setBottomSheetCount(count: Int) = putIntPref(prefs, "pref_bottom_sheet_count", count)

    /** "Logged In" or "Guest", as the analytics events report it. */
    fun getLoginStatus(): String = if (isLoggedIn) "Logged In" else "Guest"

    /** A guest who skipped login on the onboarding screen. */
    fun getUserSkippedLogin(): Boolean = prefs.getBoolean("pref_user_skipped_login", false)

    /** The listing page config from the app config. */
    val listingConfig: String?
        get() = prefs.getString("pref_listing_config", "")

    /** Times the near-me list was viewed (stored under pref_app_nearby_view_count). */
    var nearbyViewCount: Int
        get() = appNearbyViewCount
        set(value) = putIntPref(prefs, "pref_app_nearby_view_count", value)

    /** The loading flag of the hotel list request. */
    fun setLoadingState(loading: Boolean) = putBooleanPref(prefs, "pref_loading_state", loading)

    /** The login user's email ("" when logged out). */
    val userEmail: String
        get() = prefs.getString("pref_last_login_email", "") ?: ""

    /** Whether the user has no booking yet (setNewUser). */
    val isNewUser: Boolean
        get() = prefs.getBoolean("pref_is_new_user", false)

    /** Clears the stored decrypt token (pref_tmp_data) when null. */
    fun setTmpData(data: String?) {
        if (data == null) prefs.edit().remove("pref_tmp_data").apply() else setTmpData(data, "")
    }

    /** The pay-now window's start time; 0 clears it. */
    fun setPaymentStartTime(time: Long) = putLongPref(prefs, "pref_payment_start_time", time)

    /** The "pricesensitivity_abtest" A/B value. */
    fun getPriceSensitivityVariant(): String? = prefs.getString("pref_price_sensitivity_abtest", "")

    /** The "property_card_abtest" A/B value. */
    fun propertyCardAbTest(): String? = prefs.getString("pref_property_card_abtest", "")

    /** The "multibrand_abtest" A/B group: true for A. */
    fun isMultiBrandEnabled(): Boolean = prefs.getBoolean("pref_multibrand_abtest", false)

    /**
     * The user's currency symbol: the login user's currency_symbol (saveLoginUser stores the user,
     * the only place a symbol is kept); "" for a guest.
     */
    fun getCurrencySymbol(): String? = loginUser?.user?.currencySymbol ?: ""

    /** Whether the distance sort (recent properties list type) is on. */
    val isDistanceSortEnabled: Boolean
        get() = prefs.getBoolean("pref_distance_sort_enabled", false)

    /** Whether prices are shown with tax. */
    var isTaxVisible: Boolean
        get() = prefs.getBoolean("pref_tax_visible", true)
        set(value) = putBooleanPref(prefs, "pref_tax_visible", value)

    /**
     * askingForPermission reads the same key back.
     */
    fun setLocationPermissionRequested(requested: Boolean) =
        putBooleanPref(prefs, "pref_location_permission_requested", requested)

    /** Whether the location permission was already asked for. */
    fun askingForPermission(): Boolean = prefs.getBoolean("pref_location_permission_requested", false)

    /** The "non-redclub_loyalty" value of the listing and home analytics: the loyalty status. */
    fun nonRedClubLoyalty(): String = getLoyaltyStatus()

    /**
     * Same value as nonRedClubLoyalty; both go through getLoyaltyStatus.
     */
    fun getNonRedClubLoyalty(): String = getLoyaltyStatus()

    /** The state slug used when a booking has no city: the user's preferred city (getPreferredCity). */
    fun stateSlug(): String? = getPreferredCity()

    /**
     * The profile-completion widget shows while the login user's profile_completion_score is below
     * 100 (ProfileCompleteFragment hides it from 100 on).
     */
    fun isProfileIncomplete(): Boolean {
        val userModel = loginUser
        return isLoggedIn && userModel != null && userModel.profileCompletionScore < 100
    }

    fun isReferEarnEnabled(): Boolean = isReferAndEarnEnabled()

    fun setReferralSource(source: String?) = putStringPref(prefs, "pref_referral_source", source)

    /**
     * Alias pair over the recommendedtime key.
     */
    fun getRecommendedExpiryTime(): Long = getRecommendedTime()

    fun setRecommendedExpiryTime(time: Long) = setRecommendedTime(time)

    /** Set by enableNewSearch. */
    fun isNewSearchEnabled(): Boolean = prefs.getBoolean("pref_new_search_enabled", false)

    /**
     * The booking whose rate-your-stay popup was closed (not_rated_booking_id, stored by the rating
     * dialogs' close button; NewHomeFragment reads it as pendingReviewBookingId), as text.
     */
    fun getLastRatedBookingId(): String? = pendingReviewBookingId.toString()

    fun getPropertyCardAbTest(): String? = propertyCardAbTest()

    fun getRedClubPricingAbTest(): String? = getRedClubPricingAbGroup()

    /** The saved banner status must be reloaded (the banner timestamp status). */
    fun setBannerStatusStale(stale: Boolean) = setBannerTimestampStatus(stale)

    /** The KoolKost banner status must be reloaded. */
    fun setLongStayBannerStatusStale(stale: Boolean) = putBooleanPref(prefs, "pref_kk_banner_timestamp_status", stale)

    /** The site base path of the requests' "base_path" ("/indonesia/<locale>/"). */
    fun getBasePath(): String = getBouquetPath()

    /**
     * Whether the stored nationality is the logged-in user's own, the profile's country that
     * saveLoginUser stores (sent as "true_nationality"; the booking forms lock the nationality
     * chooser then). A nationality picked in a form is not.
     */
    fun hasTrueNationality(): Boolean =
        isLoggedIn && nationalityData != null && !loginUser?.user?.nationalityId.isNullOrEmpty()

    /** Set true once a pay-at-hotel or pay-now booking is sent, false when it ends. */
    fun setPaymentInProgress(inProgress: Boolean) = putBooleanPref(prefs, "pref_payment_in_progress", inProgress)

    /** The pay-now window's start time; 0 clears it (the same value as setPaymentStartTime). */
    fun setPaymentTimestamp(time: Long) = setPaymentStartTime(time)

    /** The "is_new_search_flow" analytics value: the flag enableNewSearch sets. */
    fun isNewSearchFlow(): Boolean = isNewSearchEnabled()

    /** The "pricesensitivity_abtest" A/B value of the listing request. */
    fun priceSensitivityAbTest(): String? = getPriceSensitivityVariant()

    /** The Red Club banners (redclub_banner_1..5 of the saved banners) that can show, in order. */
    fun redClubBanners(): ArrayList<Banner> {
        // Returns an empty list when no banners are stored.
        val saved = banners ?: return ArrayList()
        return ArrayList(listOf(saved.redclubBanner1, saved.redclubBanner2, saved.redclubBanner3,
            saved.redclubBanner4, saved.redclubBanner5).filterNotNull().filter { isBannerValid(it) })
    }

    /** The marketing promotion banner (promotion_marketing_1 of the saved banners) when it can show. */
    fun getMarketingBanner(): Banner? = banners?.promotionMarketing1?.takeIf { isBannerValid(it) }

    /** Whether the call permission (phone calls to the property) may be asked for. */
    fun setCallPermissionEnabled(enabled: Boolean) = putBooleanPref(prefs, "pref_call_permission_enabled", enabled)

    fun setUserSkippedLogin(skipped: Boolean) = putBooleanPref(prefs, "pref_user_skipped_login", skipped)

    /** The home spotlight banner (belmelio_spotlight of the saved banners) when it can show. */
    fun getSpotlightBanner(): Banner? = banners?.belmelio_spotlight?.takeIf { isBannerValid(it) }

    /** The spotlight's header banner (belmelio_spotlight_header) when it can show. */
    fun getSpotlightHeaderBanner(): Banner? = banners?.belmelio_spotlight_header?.takeIf { isBannerValid(it) }

    /** Marks the stored popular areas of the city search stale, so the home screen fetches them again. */
    fun invalidateSearchCache() = putBooleanPref(prefs, "PREF_POPULAR_AREA_DATA_CITY_SEARCH_TIMESTAMP_STATUS", true)

    /** The screen to return to (HomeFragment clears it with "" on a resume without a result). */
    fun setReturnScreen(screen: String?) = putStringPref(prefs, "pref_return_screen", screen)

    /** The hotel list's selected filters, kept as JSON (HomeFragment clears them on resume). */
    fun setSelectedFilters(filters: List<*>?) = putStringPref(prefs, "pref_selected_filters", Gson().toJson(filters ?: emptyList<Any>()))

    /** The Red Club flag of the login user that saveLoginUser stores; false when unset. */
    val isRedClubEnabled: Boolean
        get() = prefs.getBoolean("pref_red_club_membersgip_enabled", false)

    /** Set when a long-stay search with a location found nothing (the near-me search). */
    fun setNearMeSearch(nearMe: Boolean) = putBooleanPref(prefs, "pref_near_me_search", nearMe)

    /** Whether the login user's profile names a company (a company employee linked to it). */
    val isCompanyLinked: Boolean
        get() = !loginUser?.user?.companyName.isNullOrEmpty()

    /** Whether the login user's business profile is active (the employee may book as one; AddonUptakeAction). */
    fun hasEmployeeAccess(): Boolean = "Active".equals(loginUser?.user?.mBusinessProfileStatus, true)

    /** Drops the login user read into memory, so the next read parses the stored one again. */
    fun clearCachedValues() {
        cachedLoginUser = null
    }

    /**
     * The booking-detail cache keys (booking id, hotel id, its update time) that a new successful
     * booking clears (PostPaymentResultHandler).
     */
    fun setBookingId(bookingId: String?) = putStringPref(prefs, "pref_booking_id", bookingId)

    /**
     * Part of the booking-detail keys cleared together with setBookingId and setLastUpdated.
     */
    fun setHotelId(hotelId: String?) = putStringPref(prefs, "pref_hotel_id", hotelId)

    fun setLastUpdated(time: Long) = putLongPref(prefs, "pref_last_updated", time)

    /** The search category saved beside the search keyword (pref_search_keyword); a popular-area tap resets it to 0. */
    fun setSearchCategory(category: Int) = putIntPref(prefs, "pref_search_category", category)

    /**
     * Holds the shared instance and the banner helpers, which work only on the Banner objects
     * passed in.
     */
    companion object {
        @JvmField
        val one: Long = 1L

        // @Volatile, so the second check in getInstance sees an object fully built by another
        // thread.
        @Volatile
        @JvmField
        var instance: AppPreferences? = null

        @JvmField
        val lock = Any()

        // Double-checked locking: the unlocked read avoids taking the lock once the object exists,
        // and the second read inside the lock stops two threads that both saw null from building
        // two objects.
        @JvmStatic
        fun getInstance(context: Context?): AppPreferences {
            var preferences = instance
            if (preferences == null) {
                synchronized(lock) {
                    preferences = instance
                    if (preferences == null) {
                        // The context is used only here, by the first caller. Later calls get this
                        // object whatever context they pass, so a first call with null leaves a
                        // singleton whose prefs is never assigned.
                        preferences = AppPreferences(context)
                        instance = preferences
                    }
                }
            }
            // preferences is non-null on every path that reaches this line.
            return preferences!!
        }

        @JvmStatic
        fun getAllBanners(mBanners: BannerModel.Banners): ArrayList<Banner?> {
            val bannersData = ArrayList<Banner?>()
            bannersData.add(mBanners.bod1)
            bannersData.add(mBanners.bod2)
            bannersData.add(mBanners.bod3)
            bannersData.add(mBanners.bod4)
            bannersData.add(mBanners.bod5)
            bannersData.add(mBanners.bod6)
            bannersData.add(mBanners.bod7)
            bannersData.add(mBanners.bod8)
            bannersData.add(mBanners.bod9)
            bannersData.add(mBanners.bod10)
            bannersData.add(mBanners.bod11)
            bannersData.add(mBanners.bod12)
            bannersData.add(mBanners.bod13)
            bannersData.add(mBanners.bod14)
            bannersData.add(mBanners.bod15)
            bannersData.add(mBanners.bod16)
            bannersData.add(mBanners.bod17)
            bannersData.add(mBanners.bod18)
            bannersData.add(mBanners.bod19)
            bannersData.add(mBanners.bod20)
            bannersData.add(mBanners.bod21)
            bannersData.add(mBanners.bod22)
            bannersData.add(mBanners.bod23)
            bannersData.add(mBanners.bod24)
            bannersData.add(mBanners.bod25)
            bannersData.add(mBanners.bod26)
            bannersData.add(mBanners.bod27)
            bannersData.add(mBanners.bod28)
            bannersData.add(mBanners.bod29)
            bannersData.add(mBanners.bod30)
            bannersData.add(mBanners.bod31)
            bannersData.add(mBanners.bod32)
            bannersData.add(mBanners.bod33)
            bannersData.add(mBanners.bod34)
            bannersData.add(mBanners.bod35)
            bannersData.add(mBanners.bod36)
            bannersData.add(mBanners.bod37)
            bannersData.add(mBanners.bod38)
            bannersData.add(mBanners.bod39)
            bannersData.add(mBanners.bod40)
            return bannersData
        }

        @JvmStatic
        fun toBannerKeys(bannersData: ArrayList<Banner?>): ArrayList<BannerKeyModel> {
            val models = ArrayList<BannerKeyModel>()
            if (bannersData.isNotEmpty()) {
                for (mBanner in bannersData) {
                    if (mBanner != null && !TextUtils.isEmpty(mBanner.mImage)
                        && !TextUtils.isEmpty(mBanner.mPromotionId)
                    ) {
                        val model: BannerKeyModel = BannerKeyModel(
                            mBanner.mBannerKey,
                            mBanner.mPromotionType,
                            mBanner.mPromotionId
                        )
                        models.add(model)
                    }
                }
            }
            return models
        }

        @JvmStatic
        fun isBannerValid(mBanner: Banner?): Boolean {
            return mBanner != null && !TextUtils.isEmpty(mBanner.mImage)
        }

        /** The stored sale banners that can show: long-stay (KoolKost) or hotel ones. */
        @JvmStatic
        fun getBannerList(banners: BannerModel.Banners?, longStay: Boolean): ArrayList<Banner> =
            getFlashSaleBanners(banners, longStay)

        /** The banners with a running promotion, as PromotionBannerModel's banner_details. */
        @JvmStatic
        fun filterActive(banners: List<Banner?>): MutableList<BannerKeyModel> = toBannerKeys(ArrayList(banners))

        @JvmStatic
        fun getFlashSaleBanners(mBanners: BannerModel.Banners?, isKkFlow: Boolean): ArrayList<Banner> {
            var bannersData = ArrayList<Banner>()
            // A null Banners object gives an empty list rather than null.
            if (mBanners == null) return bannersData
            if (isKkFlow) {
                bannersData = ArrayList()
                if (isBannerValid(mBanners.promotionFlashSalesKK1)) {
                    val mBanner1 = mBanners.promotionFlashSalesKK1
                    mBanner1.mBannerKey = "kk_promotion_flash_sales_1"
                    bannersData.add(mBanner1)
                }
                if (isBannerValid(mBanners.promotionFlashSalesKK2)) {
                    val mBanner2 = mBanners.promotionFlashSalesKK2
                    mBanner2.mBannerKey = "kk_promotion_flash_sales_2"
                    bannersData.add(mBanner2)
                }
                if (isBannerValid(mBanners.promotionFlashSalesKK3)) {
                    val mBanner3 = mBanners.promotionFlashSalesKK3
                    mBanner3.mBannerKey = "kk_promotion_flash_sales_3"
                    bannersData.add(mBanner3)
                }
                if (isBannerValid(mBanners.promotionFlashSalesKK4)) {
                    val mBanner4 = mBanners.promotionFlashSalesKK4
                    mBanner4.mBannerKey = "kk_promotion_flash_sales_4"
                    bannersData.add(mBanner4)
                }
            } else {
                bannersData = ArrayList()
                if (isBannerValid(mBanners.promotionFlashSales1)) {
                    val mBanner1 = mBanners.promotionFlashSales1
                    mBanner1.mBannerKey = "promotion_flash_sales_1"
                    bannersData.add(mBanner1)
                }
                if (isBannerValid(mBanners.promotionFlashSales2)) {
                    val mBanner2 = mBanners.promotionFlashSales2
                    mBanner2.mBannerKey = "promotion_flash_sales_2"
                    bannersData.add(mBanner2)
                }
                if (isBannerValid(mBanners.promotionFlashSales3)) {
                    val mBanner3 = mBanners.promotionFlashSales3
                    mBanner3.mBannerKey = "promotion_flash_sales_3"
                    bannersData.add(mBanner3)
                }
                if (isBannerValid(mBanners.promotionFlashSales4)) {
                    val mBanner4 = mBanners.promotionFlashSales4
                    mBanner4.mBannerKey = "promotion_flash_sales_4"
                    bannersData.add(mBanner4)
                }
            }
            return bannersData
        }
    }
}

// One-line SharedPreferences writes, shared by the setters above. apply() writes in the
// background; the new value can be read at once.
fun putStringPref(prefs: SharedPreferences, key: String, value: String?) =
    prefs.edit().putString(key, value).apply()

fun putBooleanPref(prefs: SharedPreferences, key: String, value: Boolean) =
    prefs.edit().putBoolean(key, value).apply()

fun putIntPref(prefs: SharedPreferences, key: String, value: Int) =
    prefs.edit().putInt(key, value).apply()

fun putLongPref(prefs: SharedPreferences, key: String, value: Long) =
    prefs.edit().putLong(key, value).apply()

/**
 * The flag and the timestamp go in one edit, so both are applied together.
 */
private fun putStatusAndTimestamp(prefs: SharedPreferences, statusKey: String, status: Boolean, timestampKey: String, timestamp: String?) =
    prefs.edit().putBoolean(statusKey, status).putString(timestampKey, timestamp).apply()

// Copies every entry of one preferences file into another, keeping each value's type.
private fun copyPrefs(from: SharedPreferences, to: SharedPreferences) {
    // All entries are queued on one editor, and the single apply at the end writes them together.
    val editor = to.edit()
    // Each value's runtime type picks the matching put method; values of any other type are
    // skipped without error.
    for ((key, value) in from.all) {
        @Suppress("UNCHECKED_CAST")
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
        }
    }
    editor.apply()
}
