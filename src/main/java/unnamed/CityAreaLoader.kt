package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Fetches the app areas, stores the provinces, refreshes the cached city data
 * and replaces the stored cut-off times.
 */
internal suspend fun loadCityAreas(
    repository: TimeStampRepository,
    params: HashMap<String, Any>,
    forceRefresh: Boolean?
) {
    val areaModel = repository.settingsApi.getAreas(params)

    val areaList = areaModel.provinceList
    // With a null or empty province list, nothing is stored or refreshed except the cut-off times
    // below.
    if (!areaList.isNullOrEmpty()) {
        withContext(
            Dispatchers.IO,
            InsertAllAreaCoroutine(
                repository.appAreaDbRepository,
                areaList,
                null
            )
        )
        delay(100)
        var popularCities: List<Any> = ArrayList()

        val hasData = withContext(
            Dispatchers.IO,
            HasCategoryDataCoroutine(
                repository.appAreaDbRepository,
                "city",
                null
            )
        )

        // Cached data is refreshed only when city-category rows exist after the insert.
        if (hasData) {
            val dbHelper = repository.dbHelper
            dbHelper?.refreshData()
        }

        // Popular cities are read before saveProvinces runs and written back afterwards. Without a
        // forced refresh the list stays empty and is never written.
        if (forceRefresh == true) {
            val popCities = repository.dbHelper?.getPopularAreas() ?: ArrayList<Any>()
            popularCities = popCities
        }

        val popularAreas = withContext(
            Dispatchers.IO,
            PopularDestinationListLoader(
                repository.appAreaDbRepository,
                "city",
                null
            )
        )

        repository.dbHelper?.saveProvinces(popularAreas)
        // Posted only after the provinces are saved.
        EventBus.getDefault().post(SearchResetEvent())

        if (forceRefresh == true) {
            repository.dbHelper?.replacePopularCities(popularCities)
            repository.dbHelper?.savePopularCities(popularCities)
        }
    }

    // Stored cut-off times are cleared and replaced only when the response has them; a null leaves
    // them untouched.
    areaModel.mCutOffTimes?.let { cutOffTimes ->
        repository.dbHelper?.clearCutOffTime()
        repository.dbHelper?.saveCutOffTime(cutOffTimes)
    }
}
