/*
 * Forwards UI state events to a timestamp repository and builds the timestamp parameters for area
 * and property category requests. dispatchIntent hands the event, its options, the profile flag
 * and this view model to setStateEvent. The LiveData fields hold resource states for provinces,
 * hotels, onboarding and category filters, plus a loading flag. Each of the two builders returns a
 * fresh map holding one stored timestamp.
 */
package com.belmelio.app.bl.framework.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.HomeOnBoardingModel
import com.belmelio.app.model.apparea.ListHotelsModel
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.model.filter.PropertyCategoryFilter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.TimeStampRepository
import unnamed.Resource
import unnamed.UiState2

class TimeStampVm @Inject constructor(
    val timeStampRepository: TimeStampRepository,
    val pref: AppPreferences,
    mBooking: BookingSessionModel,
    val appScope: CoroutineScope
) : BaseViewModel() {

    val provinceListLiveData = MutableLiveData<Resource<List<ProvinceListEntity>>>()
    val hotelsLiveData = MutableLiveData<Resource<ListHotelsModel>>()
    val onBoardingLiveData = MutableLiveData<Resource<HomeOnBoardingModel>>()

    private val _events = MutableLiveData<Any>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val categoryFilterLiveData = MutableLiveData<Resource<List<PropertyCategoryFilter>>>()


    fun dispatchIntent(timeStampIntent: UiState2, options:HashMap<String, Any?>?,profileComplete: Boolean?) {
        // Runs in viewModelScope with BelmeLioApp.AppLaunchHelper.coroutineErrorHandler added to its
        // context, so the call is cancelled when the view model is cleared.
        viewModelScope.launch(BelmeLioApp.AppLaunchHelper.coroutineErrorHandler) {
            timeStampRepository.setStateEvent(timeStampIntent, options, this@TimeStampVm, profileComplete)
        }
    }





    fun buildCategoryFilterParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        // Reads the stored category filter timestamp, passing "1" as the default for when none is
        // stored; the value goes out as the "timestamp" entry.
        val timeStamp = pref.prefs.getString("pref_property_category_filter_timestamp", "1")
        params.put("timestamp", timeStamp)
        return params
    }
    fun buildAreaParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        // Same shape as buildCategoryFilterParams, but keyed on the areas timestamp, so the two
        // requests track their timestamps separately.
        val timeStamp = pref.prefs.getString("pref_areas_timestamp", "1")
        params.put("timestamp", timeStamp)
        return params
    }


}
