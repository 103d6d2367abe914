/*
 * Loads the three sections of a brand's landing screen (banners, travel stories and deals) on
 * request. setStateEvent picks the request by the intent's kind, builds the shared parameters from
 * brandSlug and the preferences with buildRequestParams, and adds a stored timestamp for banners
 * and travel stories. It then collects the repository's flow into the matching LiveData. brandSlug
 * should be set before any request, since each request reads it when it is built.
 */
package com.belmelio.app.brand.landing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belmelio.app.model.BannerModel
import com.belmelio.app.model.DealModel
import com.belmelio.app.model.TravelStoriesBlogListModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.DbHelper
import unnamed.Resource

class BrandLandingViewModel @Inject constructor(
    brandLandingDataRepository: BrandLandingRepository,
    private val pref: AppPreferences,
    val dbHelper: DbHelper
) : BaseViewModel() {

    private val repository: BrandLandingRepository = brandLandingDataRepository
    val items = ArrayList<String>()
    /** The label keys the screen translates (SwitchRunnable2 kind 9). */
    val labelKeyList: ArrayList<String> get() = items
    /** The screen's translated labels, by key. */
    var params = HashMap<String?, String?>()
    /**
     * Empty until the screen sets it. Each request copies its current value, so a later change
     * reaches only later requests.
     */
    var brandSlug: String = ""
    /** The brand type the search screen is opened with (its "listing_brand_type" extra). */
    val brandType: String get() = brandSlug
    var stateLabel: String = ""
    val bannersState: MutableLiveData<Resource<BannerModel>> = MutableLiveData()
    val travelStoriesState: MutableLiveData<Resource<TravelStoriesBlogListModel>> = MutableLiveData()
    val dealsState: MutableLiveData<Resource<DealModel>> = MutableLiveData()

    fun setStateEvent(intent: BrandLandingIntent){
        viewModelScope.launch {
            when (intent) {
                is BrandLandingIntent.Banners   -> {
                    val rawParam = buildRequestParams(this@BrandLandingViewModel)
                    // The stored banner timestamp, or "1" when the preference is absent, is sent
                    // as the request's timestamp.
                    val brandBannerTimeStamp = pref.prefs.getString("pref_banner_timestamp", "1")
                    rawParam["timestamp"] = brandBannerTimeStamp
                    // The flow is collected in its own job in viewModelScope, which runs on the
                    // main thread, so each result can set the LiveData's value directly.
                    repository.brandBannerFetch(rawParam)
                            .onEach { result -> bannersState.value = result }
                            .launchIn(viewModelScope)
                }
                is BrandLandingIntent.TravelStories -> {
                    val rawParam = buildRequestParams(this@BrandLandingViewModel)
                    // Travel stories use the facility timestamp preference, with the same "1"
                    // default.
                    val travelTimeStamp = pref.prefs.getString("pref_facility_timestamp", "1")
                    rawParam["timestamp"] = travelTimeStamp
                    repository.fetchTravelStories(rawParam)
                            .onEach { result -> travelStoriesState.value = result }
                            .launchIn(viewModelScope)
                }
                is BrandLandingIntent.Deals ->{
                    val rawParam = buildRequestParams(this@BrandLandingViewModel)
                    // Deals come from brandCitiesFetch and send no timestamp.
                    repository.brandCitiesFetch(rawParam)
                            .onEach { result -> dealsState.value = result }
                            .launchIn(viewModelScope)
                }
            }
        }
    }
    companion object {
        /**
         * Both brand_slug and brand_name take the slug. Both domain_name and country take the
         * stored domain name, or an empty string when there is none.
         */
        fun buildRequestParams(model: BrandLandingViewModel): HashMap<String, String> {
            val rawParams = HashMap<String, String>()
            rawParams["brand_slug"] = model.brandSlug
            rawParams["brand_name"] =  model.brandSlug
            rawParams["domain_name"] = model.pref.getDomainName() ?: ""
            rawParams["app_version"] = "2.1.1"
            rawParams["locale"] = model.pref.locale
            rawParams["app_type"] = "android"
            rawParams["device_type"] = "mobile"
            rawParams["country"] = model.pref.getDomainName() ?: ""
            return rawParams
        }
    }
}
