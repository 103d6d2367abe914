package com.belmelio.app.bl.framework.vm.home

import unnamed.ErrorLogger2
import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.BookingSessionModel
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import unnamed.EmptyResult
import unnamed.FilterRepository
import unnamed.PropertyCategoryFilterCoroutine
import androidx.lifecycle.MutableLiveData

class HomeFilterWidgetVm @Inject constructor(
    val filterDbRepo: FilterRepository,
    val logger: AppPreferences?,
    mBooking: BookingSessionModel,
    mLongStaySession: LongStaySession
) : BaseViewModel() {
    companion object {
        @JvmStatic
        suspend fun HomeFilterWidgetVm.loadCategoryFilters(): Any? {
            // Any Exception from the async work or from await, including cancellation, is turned
            // into EmptyResult.EMPTY, so callers never see a throw.
            return try {
                val deferredCategories = viewModelScope.async {
                    PropertyCategoryFilterCoroutine(this@loadCategoryFilters).fetchPropertyCategoryFilterData()
                }
                deferredCategories.await()
            } catch (ex: Exception) {
                // A null logger or disabled logging skips the log but still returns the empty
                // result.
                if (logger?.isCrashlyticsEnabled() == true) {
                    // Error logging only when logging is enabled
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                }
                EmptyResult.EMPTY
            }
        }
    }

    val categoryFilter = MutableLiveData<PropertyCategoryFilterEntity>()
    /**
     * This is the same MutableLiveData instance, not a copy, so every write to categoryFilter shows
     * here. loadingView shares loading the same way.
     */
    val categoryFilterView = categoryFilter
    val categoryFilterList = MutableLiveData<ArrayList<PropertyCategoryFilterEntity>>()
    val loading = MutableLiveData<Boolean>()
    val loadingView = loading
}
