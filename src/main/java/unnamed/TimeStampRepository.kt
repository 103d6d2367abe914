package unnamed

import androidx.lifecycle.viewModelScope
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.framework.vm.TimeStampVm
import com.belmelio.app.model.HomeOnBoardingModel
import com.belmelio.app.model.PopularCityModel
import com.belmelio.app.model.RedClubPricingGroupModel
import com.belmelio.app.model.SettingsModel
import com.belmelio.app.model.apparea.ListHotelsModel
import com.belmelio.app.model.filter.PropertyCategoryFilter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The splash screen's prefetch: areas, the hotel list and the property-category filters, stored in
 * the local database, and the settings, the Red Club pricing group and the home onboarding data.
 * Each fetch is a flow that emits Loading, then Success or the mapped Error.
 */
class TimeStampRepository @Inject constructor(
    val apiService: TimeStampRemoteSource,
    val appAreaDbRepository: AppAreaDbRepository,
    val filterRepository: FilterRepository
) : BaseRepository() {

    /**
     * Picks the fetch for the intent and posts its results to the view model's live data. A null
     * map skips the fetches that need one, and an empty map skips the onboarding fetch as well.
     */
    suspend fun setStateEvent(ng: UiState2, map: HashMap<String, Any?>?, vm: TimeStampVm, b: Boolean?) {
        when (ng) {
            UiState2.Idle -> if (map != null) {
                withContext(BelmeLioApp.AppLaunchHelper.buildCoroutineContext()) {
                    // The flow is collected in viewModelScope, so this block returns right after
                    // launching and the surrounding context only covers building the flow.
                    fetchAreas(map, b).onEach {
                        vm.provinceListLiveData.postValue(it)
                    }.launchIn(vm.viewModelScope)
                }
            }
            UiState2.Loading -> if (map != null) {
                withContext(BelmeLioApp.AppLaunchHelper.buildCoroutineContext() + Dispatchers.IO) {
                    listHotelsDb(map).onEach {
                        vm.hotelsLiveData.postValue(it)
                    }.launchIn(vm.viewModelScope)
                }
            }
            UiState2.CategoryFilters -> if (map != null) {
                withContext(BelmeLioApp.AppLaunchHelper.buildCoroutineContext()) {
                    fetchCategoryFilters(map).onEach {
                        vm.categoryFilterLiveData.postValue(it)
                    }.launchIn(vm.viewModelScope)
                }
            }
            // Runs in appScope so the settings fetch can outlive this view model; collect() only
            // drains the flow.
            UiState2.Success2 -> vm.appScope.launch {
                fetchSettings().collect()
            }
            UiState2.Cancelled -> try {
                // request parameters carry the current domain when it can be read
                val hashMap = HashMap<String, Any?>()
                // A missing domain does not stop the request; it is sent without domain_name.
                try {
                    hashMap["domain_name"] = vm.pref.getDomainName()
                } catch (e: Exception) {
                    if (vm.pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(vm), e.message, e)
                    }
                }
                fetchRedClubPricing(hashMap).onEach {
                    when (it) {
                        is Resource.Success -> {
                            MiscUtils2.saveString(vm.pref.prefs, "pref_redclub_pricing_ab_group", it.data.redClubGroup)
                            MiscUtils2.saveString(vm.pref.prefs, "pref_redclub_pricing_factor", it.data.redClubPricingFactor)
                            (it.data.guestAbExperiments)?.let { json ->
                                vm.pref.prefs.edit().putString("pref_guest_ab_experiments", json.toString()).apply()
                            }
                            // The listing group is stored only while the flag is set and none
                            // exists, defaulting to "A"; clearing the flag prevents a second
                            // assignment.
                            if (BelmeLioApp.isFeatureEnabled) {
                                if (!vm.pref.prefs.contains("pref_listing_ab_group")) {
                                    MiscUtils2.saveString(vm.pref.prefs, "pref_listing_ab_group", it.data.listingGroup ?: "A")
                                    BelmeLioApp.isFeatureEnabled = false
                                }
                            }
                            // Setting value directly relies on viewModelScope collecting on the
                            // main thread.
                            vm.loadingLiveData.value = true
                        }
                        is Resource.Error -> {
                            vm.loadingLiveData.value = false
                        }
                        Resource.Loading -> {
                            // nothing to do while loading
                        }
                        else -> {}
                    }
                }.launchIn(vm.viewModelScope)

            } catch (e: Exception) {
                // This catch sees only failures while building the request; errors raised during
                // collection happen inside the coroutine started by launchIn.
                vm.loadingLiveData.value = false
                if (vm.pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
            // An empty map skips the fetch, like a null one.
            UiState2.Error -> if (!map.isNullOrEmpty()) {
                fetchHomeOnBoarding(map).onEach {
                    vm.onBoardingLiveData.postValue(it)
                }.launchIn(vm.viewModelScope)
            }
        }
    }

    /**
     * Emits loading, starts the area refresh in the background and then emits success, or the
     * mapped error if starting it fails. Success always carries an empty list: it is emitted
     * before the areas load, and exceptions thrown while loading them never reach the catch.
     */
    fun fetchAreas(params: HashMap<String, Any?>, forceRefresh: Boolean?): Flow<Resource<List<ProvinceListEntity>>> = flow {
        emit(Resource.Loading)
        try {
            // The load outlives the collector (a finishing splash); Success follows the stored areas.
            CoroutineScope(Dispatchers.IO).launch(BelmeLioApp.appCoroutineContext) {
                loadCityAreas(params, forceRefresh)
            }.join()
            emit(Resource.Success(emptyList()))
        } catch (e: Exception) {
            emit(Resource.Error(handleApiException(e)))
        }
    }

    /**
     * Fetches the app areas, stores the provinces, refreshes the cached city data and replaces
     * the stored cut-off times.
     */
    suspend fun loadCityAreas(params: HashMap<String, Any?>, forceRefresh: Boolean?) {
        val areaModel = apiService.getAreas(params)

        val areaList = areaModel.provinceList
        // With a null or empty province list, nothing is stored or refreshed except the cut-off
        // times below.
        if (!areaList.isNullOrEmpty()) {
            withContext(Dispatchers.IO) { insertAllArea(appAreaDbRepository, areaList) }
            delay(100)
            var popularCities: List<PopularCityModel> = ArrayList()

            val hasData = withContext(Dispatchers.IO) {
                HasCategoryDataCoroutine(appAreaDbRepository, "city").hasCategoryData()
            }

            // Cached data is refreshed only when city-category rows exist after the insert.
            if (hasData) {
                stringProvider?.refreshData()
            }

            // Popular cities are read before saveProvinces runs and written back afterwards.
            // Without a forced refresh the list stays empty and is never written.
            if (forceRefresh == true) {
                popularCities = stringProvider?.getPopularAreas()?.filterNotNull() ?: ArrayList()
            }

            val popularAreas = withContext(Dispatchers.IO) {
                popularDestinationListLoader(appAreaDbRepository, "city")
            }

            stringProvider?.saveProvinces(popularAreas)
            // Posted only after the provinces are saved.
            EventBus.getDefault().post(SearchResetEvent())

            if (forceRefresh == true) {
                stringProvider?.replacePopularCities(popularCities)
                stringProvider?.savePopularCities(popularCities)
            }
        }

        // Stored cut-off times are cleared and replaced only when the response has them; a null
        // leaves them untouched.
        areaModel.mCutOffTimes?.let { cutOffTimes ->
            stringProvider?.clearCutOffTime()
            stringProvider?.saveCutOffTime(cutOffTimes)
        }
    }

    /**
     * Fetches the list of hotels and stores it in place of the stored hotel items.
     */
    fun listHotelsDb(params: HashMap<String, Any?>): Flow<Resource<ListHotelsModel>> = flow {
        emit(Resource.Loading)
        try {
            val response = apiService.getHotelListData(params)
            val hotels = response.hotels
            if (!hotels.isNullOrEmpty()) {
                appAreaDbRepository.hotelItemDbSource.deleteAllHotelItems()
                appAreaDbRepository.hotelItemDbSource.insertAllHotelItem(ArrayList(hotels))
            }
            emit(Resource.Success(response))
        } catch (e: Exception) {
            emit(Resource.Error(handleApiException(e)))
        }
    }

    /**
     * The filters are stored in the background; success, with an empty list, is reported right
     * away. Readers must wait for HomeFilterEvent to see the stored filters.
     */
    fun fetchCategoryFilters(params: HashMap<String, Any?>): Flow<Resource<List<PropertyCategoryFilter>>> = flow {
        emit(Resource.Loading)
        try {
            CoroutineScope(Dispatchers.IO).launch(BelmeLioApp.AppLaunchHelper.buildCoroutineContext()) {
                val response = apiService.getPropertyCategoryFilterData(params)
                // A response without filters stores nothing and posts no event.
                val filterList = response.filters ?: return@launch
                filterRepository.filterDbSource.deleteAllPropertyCategory()
                filterRepository.filterDbSource.insertAllPropertyCategoryFilters(ArrayList(filterList))
                delay(100L)
                // Sticky, so the home filter widget reloads the stored filters even when it
                // registers after this.
                EventBus.getDefault().postSticky(HomeFilterEvent())
            }
            emit(Resource.Success(emptyList()))
        } catch (e: Exception) {
            emit(Resource.Error(handleApiException(e)))
        }
    }

    /**
     * The personalization event key is saved before Success is emitted, with null stored as an
     * empty string. Nothing is saved when there are no preferences.
     */
    fun fetchSettings(): Flow<Resource<SettingsModel>> = flow {
        emit(Resource.Loading)
        try {
            emit(Resource.Success(apiService.getSettings().apply {
                analytics?.let {
                    it.prefs.edit()
                        .putString("pref_person_event_api_key", personalizationApiEventKey ?: "")
                        .apply()
                }
            }))
        } catch (e: Exception) {
            emit(Resource.Error(handleApiException(e)))
        }
    }

    /** Emits loading, then either the pricing group or the mapped error. */
    fun fetchRedClubPricing(params: HashMap<String, Any?>): Flow<Resource<RedClubPricingGroupModel>> = flow {
        emit(Resource.Loading)
        try {
            emit(Resource.Success(apiService.getRedClubPricingGroupData(params)))
        } catch (e: Exception) {
            emit(Resource.Error(handleApiException(e)))
        }
    }

    /** Loading is always emitted first, so collectors see it before Success or Error. */
    fun fetchHomeOnBoarding(params: HashMap<String, Any?>): Flow<Resource<HomeOnBoardingModel>> = flow {
        emit(Resource.Loading)
        try {
            emit(Resource.Success(apiService.getHomeOnBoardingData(params)))
        } catch (e: Exception) {
            emit(Resource.Error(handleApiException(e)))
        }
    }
}
