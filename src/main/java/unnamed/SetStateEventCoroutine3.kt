package unnamed

import androidx.lifecycle.viewModelScope
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.TimeStampVm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SetStateEventCoroutine3 {

    suspend fun CoroutineScope.setStateEvent(vm: TimeStampVm, ng: UiState2, map: HashMap<String, Any>?, b: Boolean?) {
        when (ng) {
            UiState2.Idle -> if (map != null) {
                withContext(BelmeLioApp.AppLaunchHelper.buildCoroutineContext()) {
                    // The flow is collected in viewModelScope, so this block returns right after
                    // launching and the surrounding context only covers building the flow.
                    vm.timeStampRepository.fetchAreas(map, b).onEach {
                        vm.provinceListLiveData.postValue(it)
                    }.launchIn(vm.viewModelScope)
                }
            }
            UiState2.Loading -> if (map != null) {
                withContext(BelmeLioApp.AppLaunchHelper.buildCoroutineContext() + Dispatchers.IO) {
                    vm.timeStampRepository.listHotelsDb(map).onEach {
                        vm.hotelsLiveData.postValue(it)
                    }.launchIn(vm.viewModelScope)
                }
            }
            UiState2.CategoryFilters -> if (map != null) {
                withContext(BelmeLioApp.AppLaunchHelper.buildCoroutineContext()) {
                    vm.timeStampRepository.fetchCategoryFilters(map).onEach {
                        vm.categoryFilterLiveData.postValue(it)
                    }.launchIn(vm.viewModelScope)
                }
            }
            // Runs in appScope so the settings fetch can outlive this view model; collect() only
            // drains the flow.
            UiState2.Success2 -> vm.appScope.launch {
                vm.timeStampRepository.fetchSettings().collect()
            }
            UiState2.Cancelled -> try {
                // request parameters carry the current domain when it can be read
                val hashMap = HashMap<String, Any>()
                // A missing domain does not stop the request; it is sent without domain_name.
                try {
                    hashMap["domain_name"] = vm.pref.currentDomain
                } catch (e: Exception) {
                    if (vm.pref.isLoggingEnabled()) {
                        AppLogger.logError(TagUtils.getTag(vm), e.message, e)
                    }
                }
                vm.timeStampRepository.fetchRedClubPricing(hashMap).onEach {
                    when (it) {
                        is ApiResult.Success -> {
                            MiscUtils2.putString(vm.pref.prefs, "pref_redclub_pricing_ab_group", it.data?.redClubGroup)
                            MiscUtils2.putString(vm.pref.prefs, "pref_redclub_pricing_factor", it.data?.redClubPricingFactor)
                            (it.data?.guestAbExperiments)?.let { json ->
                                vm.pref.prefs.edit().putString("pref_guest_ab_experiments", json.toString()).apply()
                            }
                            // The listing group is stored only while the flag is set and none
                            // exists, defaulting to "A"; clearing the flag prevents a second
                            // assignment.
                            if (BelmeLioApp.isFeatureEnabled) {
                                if (!vm.pref.hasListingGroup()) {
                                    MiscUtils2.putString(vm.pref.prefs, "pref_listing_ab_group", it.data?.listingGroup ?: "A")
                                    BelmeLioApp.isFeatureEnabled = false
                                }
                            }
                            // Setting value directly relies on viewModelScope collecting on the
                            // main thread.
                            vm.loadingLiveData.value = true
                        }
                        is ApiResult.Failure -> {
                            vm.loadingLiveData.value = false
                        }
                        ApiResult.Loading -> {
                            // nothing to do while loading
                        }
                    }
                }.launchIn(vm.viewModelScope)

            } catch (e: Exception) {
                // This catch sees only failures while building the request; errors raised during
                // collection happen inside the coroutine started by launchIn.
                vm.loadingLiveData.value = false
                if (vm.pref.isLoggingEnabled()) {
                    AppLogger.logError(LogTag.of(this), e.message, e)
                }
            }
            // An empty map skips the fetch, like a null one.
            UiState2.Error -> if (!map.isNullOrEmpty()) {
                vm.timeStampRepository.fetchHomeOnBoarding(map).onEach {
                    vm.onBoardingLiveData.postValue(it)
                }.launchIn(vm.viewModelScope)
            }
        }
    }

}
