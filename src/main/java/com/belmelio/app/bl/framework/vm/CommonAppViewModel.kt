/*
 * Turns place-search requests from the screen into calls on the common repository and posts each
 * call's states to LiveData that the screen observes. fetchGoogleAutocomplete and fetchRedPlaces
 * build the query and header maps and call runCommonIntent on the caller's coroutine, while
 * fetchPlace launches through the launchCommonIntent extension in viewModelScope. runCommonIntent
 * chooses by CommonIntent which flow to collect and which result field receives its states.
 * buildRequestHeaders and buildSearchParams only assemble maps.
 */
package com.belmelio.app.bl.framework.vm

import unnamed.ErrorLogger2
import unnamed.AppUtil
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.GooglePlaceDetailResponse
import com.belmelio.app.model.apparea.GoogleRedPlaceListModel
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.CommonIntent
import unnamed.CommonRepository
import unnamed.LaunchCommonIntentCoroutine
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import java.util.HashMap

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flow
import com.belmelio.app.app.BelmeLioApp
import unnamed.DbHelper
import unnamed.GooglePlacesDetailsListCoroutine
import unnamed.RedPlacePredictionsCoroutine
import unnamed.fetchGooglePlacesAutoCompleteData
import unnamed.saveRedPlaceDetails
import unnamed.updateRedPlaceDetailsSuspend
class CommonAppViewModel @Inject constructor(
    val repository: CommonRepository,
    private val mPref: AppPreferences,
    mBooking: BookingSessionModel
) :
    BaseViewModel() {
    /**
     * Each field receives the Resource states of one kind of call through postValue, so states can
     * be posted from background coroutines.
     */
    val actionResult = MutableLiveData<Resource<Unit>>()
    val googlePlaceListResult = MutableLiveData<Resource<GoogleRedPlaceListModel>>()
    val googlePlaceDetailResult = MutableLiveData<Resource<GooglePlaceDetailResponse>>()
    val redPlaceListResult = MutableLiveData<Resource<GoogleRedPlaceListModel>>()
    val nearbyRedPlaceResult = MutableLiveData<Resource<GoogleRedPlaceListModel>>()
    val sessionResult = MutableLiveData<Resource<Unit>>()
    val clearCacheResult = MutableLiveData<Resource<Unit>>()

    /** The app preferences (the search screen reads them through the view model). */
    val pref: AppPreferences
        get() = mPref

    /**
     * Google autocomplete predictions of the typed text -> googlePlaceListResult. The query is
     * the one the Maps autocomplete takes (stored key, input, the served countries, the place
     * session token when one is stored); the Places header pair comes from the lbl_gpak_* labels.
     */
    suspend fun fetchGoogleAutocomplete(query: String) {
        val queryMap = HashMap<String, Any>()
        try {
            // If decryption throws, the error is logged and the query goes out without a key
            // rather than aborting the request.
            queryMap["key"] = AppUtil.decryptWithPassword(
                mPref.prefs.getString("pref_google_autocomplete_key", ""), "2.1.1".toByteArray()
            ).orEmpty()
        } catch (e: Exception) {
            if (mPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception == ${e.message}", e)
            }
        }
        queryMap["input"] = query
        // Restricts predictions to the five listed countries, in the Places API components format.
        queryMap["components"] = "country:id|country:vi|country:ph|country:sg|country:th"
        val sessionToken = mPref.prefs.getString("pref_google_place_token", "")
        // The session token is sent only when one is stored; the empty default keeps it out of the
        // query.
        if (!sessionToken.isNullOrEmpty()) {
            queryMap["sessiontoken"] = sessionToken
        }
        val dbHelper = DbHelper.getInstance(BelmeLioApp.appContext)
        // When the labels are missing or fail to decode, buildRequestHeaders returns an empty map
        // and the request goes out without the package and certificate headers.
        val headers = buildRequestHeaders(dbHelper.getLabel("lbl_gpak_pk"), dbHelper.getLabel("lbl_gpak_sh"))
        runCommonIntent(CommonIntent.GoogleAutocomplete, queryMap, headers, null)
    }

    /** RedPlace predictions of the typed text (buildSearchParams) -> redPlaceListResult. */
    suspend fun fetchRedPlaces(query: String) {
        // The String map from buildSearchParams is copied into a HashMap<String, Any>; this call
        // sends no headers and no post data.
        runCommonIntent(CommonIntent.RedPlaces, HashMap<String, Any>(buildSearchParams(query)), HashMap(), null)
    }

    /**
     * PlaceLog posts params (the chosen place) -> actionResult; AreaDetail selects the place of
     * slug -> sessionResult; PlaceDetail fetches the Google place details of params with the
     * header pair extras -> googlePlaceDetailResult.
     */
    fun fetchPlace(
        type: CommonIntent,
        slug: String = "",
        params: HashMap<String, Any> = HashMap(),
        extras: HashMap<String, Any>? = null
    ) {
        // The arguments map params to queryMap, slug to postData, and extras (or an empty map) to
        // headers; postData is the value that runCommonIntent's AreaDetail branch requires to be
        // non-empty.
        launchCommonIntent(type, params, slug, extras ?: HashMap())
    }

    /** Runs one intent's call and posts each state of it to the result the screen observes. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runCommonIntent(
        commonIntent: CommonIntent,
        queryMap: HashMap<String, Any>,
        headers: HashMap<String, Any>,
        postData: String?
    ) {
        // Each branch collects its flow to completion on the calling coroutine, so this suspends
        // until that call's last state is posted.
        when (commonIntent) {
            CommonIntent.GoogleAutocomplete -> fetchGooglePlacesAutoCompleteData(queryMap, headers, repository)
                .collect { googlePlaceListResult.postValue(it as Resource<GoogleRedPlaceListModel>) }
            CommonIntent.RedPlaces -> RedPlacePredictionsCoroutine(queryMap, repository)()
                .collect { redPlaceListResult.postValue(it) }
            // The flow builder hands its collector (this) to the call, which emits states into it;
            // PlaceLog does the same with saveRedPlaceDetails.
            CommonIntent.PlaceDetail -> flow { GooglePlacesDetailsListCoroutine(queryMap, headers, repository)(this) }
                .collect { googlePlaceDetailResult.postValue(it) }
            CommonIntent.PlaceLog -> flow { repository.saveRedPlaceDetails(this, queryMap) }
                .collect { actionResult.postValue(it) }
            // With null or empty postData nothing is collected, so sessionResult gets no state at
            // all for that request.
            CommonIntent.AreaDetail -> if (!postData.isNullOrEmpty()) {
                flow { updateRedPlaceDetailsSuspend(repository, postData) }
                    .collect { sessionResult.postValue(it) }
            }
        }
    }

    /**
     * The whole decode sits in one try. If the second value throws after the first succeeded, the
     * partly filled map is dropped and an empty one is returned, so either both headers are sent
     * or neither.
     */
    fun buildRequestHeaders(packageNameHash: String?, signatureHash: String?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        try {
            // Headers are only added when both values are present and not the placeholder keys
            if (packageNameHash.isNullOrEmpty().not() && signatureHash.isNullOrEmpty().not()
                && packageNameHash != "lbl_gpak_pk" && signatureHash != "lbl_gpak_sh"
            ) {
                // Both values are decoded with mPref.getTmpData(); a null result becomes an empty
                // string.
                map["X-Android-Package"] =
                    AppUtil.decryptAndDecode(packageNameHash, mPref.getTmpData()).orEmpty()
                map["X-Android-Cert"] = AppUtil.decryptAndDecode(signatureHash, mPref.getTmpData()).orEmpty()
            }
        } catch (e: Exception) {
            if (mPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception == ${e.message}", e)
            }
            return HashMap()
        }
        return map
    }

    companion object {

        @JvmStatic
        fun CommonAppViewModel.launchCommonIntent(
            commonIntent: CommonIntent,
            queryMap: HashMap<String, Any> = HashMap(),
            postData: String? = null,
            headers: HashMap<String, Any> = HashMap(),
        ) {
            // Passes headers before postData to LaunchCommonIntentCoroutine, the reverse of this
            // function's parameter order, plus a trailing null.
            this.viewModelScope.launch(block = LaunchCommonIntentCoroutine(
                    commonIntent,
                    this,
                    queryMap,
                    headers,
                    postData,
                    null,
                ))
        }

        /**
         * For example, buildSearchParams("abc") gives {description=abc, limit_size=5}. Latitude
         * and longitude are added only when non-empty, so one can be sent without the other.
         */
        @JvmStatic
        fun buildSearchParams(
            keyWord: String,
            latitude: String? = null, longitude: String? = null
        ): HashMap<String, String> {
            val searchParams = HashMap<String, String>()
            searchParams["description"] = keyWord
            searchParams["limit_size"] = "5"
            if (latitude.isNullOrEmpty().not()) {
                // The !! cannot throw here, because isNullOrEmpty has already excluded null.
                searchParams["latitude"] = latitude!!
            }
            if (longitude.isNullOrEmpty().not()) {
                searchParams["longitude"] = longitude!!
            }
            return searchParams
        }
    }

}
