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
class CommonAppViewModel @Inject constructor(
    private val repository: CommonRepository,
    private val mPref: AppPreferences,
    mBooking: BookingSessionModel
) :
    BaseViewModel() {
    val actionResult = MutableLiveData<Resource<Unit>>()
    val googlePlaceListResult = MutableLiveData<Resource<GoogleRedPlaceListModel>>()
    val googlePlaceDetailResult = MutableLiveData<Resource<GooglePlaceDetailResponse>>()
    val redPlaceListResult = MutableLiveData<Resource<GoogleRedPlaceListModel>>()
    val nearbyRedPlaceResult = MutableLiveData<Resource<GoogleRedPlaceListModel>>()
    val sessionResult = MutableLiveData<Resource<Unit>>()
    val clearCacheResult = MutableLiveData<Resource<Unit>>()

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
            // A fresh map is returned so a decode failure on the certificate never leaves only the
            // package header set.
            return HashMap()
        }
        return map
    }

    companion object {

        /**
         * The defaults send an empty query, no body and no extra headers.
         */
        @JvmStatic
        fun CommonAppViewModel.launchCommonIntent(
            commonIntent: CommonIntent,
            queryMap: HashMap<String, Any> = HashMap(),
            postData: String? = null,
            headers: HashMap<String, Any> = HashMap(),
        ) {
            this.viewModelScope.launch(block = LaunchCommonIntentCoroutine(
                    commonIntent,
                    this,
                    queryMap,
                    headers,
                    postData,
                    null,
                ))
        }

        @JvmStatic
        fun buildSearchParams(
            keyWord: String,
            latitude: String? = null, longitude: String? = null
        ): HashMap<String, String> {
            val searchParams = HashMap<String, String>()
            searchParams["description"] = keyWord
            // Every search carries the same limit of 5.
            searchParams["limit_size"] = "5"
            // Null or empty coordinates are left out rather than sent blank, so the !! below never
            // throws.
            if (latitude.isNullOrEmpty().not()) {
                searchParams["latitude"] = latitude!!
            }
            if (longitude.isNullOrEmpty().not()) {
                searchParams["longitude"] = longitude!!
            }
            return searchParams
        }
    }

}
