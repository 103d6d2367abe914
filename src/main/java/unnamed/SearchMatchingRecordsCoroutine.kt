/*
 * Runs six database lookups for one search query, one after another, and appends all hits to a
 * caller-supplied list before handing it to the view model. Each lookup is started with async in
 * the view model's scope and awaited at once, so none overlap. A null query is searched as an
 * empty string.
 */
package unnamed

import com.belmelio.app.bl.data.intf.AreaItemInterface
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class SearchMatchingRecordsCoroutine (
    private val searchVm: SearchSharedVm,
    private val results: ArrayList<AreaItemInterface>,
    private val query: String?
){

    /**
     * The CoroutineScope receiver launches nothing; all work runs in searchVm.coroutineScope.
     */
    suspend fun CoroutineScope.run(){

        // step-1: search popular records
        val popularRecords = searchVm.coroutineScope.async {
            val q = query ?: ""
            val repo = searchVm.dbRepository
            // Null entries are dropped here; this step and the hotel step switch to Dispatchers.IO
            // explicitly.
            withContext(Dispatchers.IO) { repo.fetchUserSearchPopularRecordsSuspend(q).filterNotNull() }
        }.await()

        // step-2: search city
        val cityRecords = searchVm.coroutineScope.async {
            val q = query ?: ""
            val item = "city"
            // Steps 2 to 5 share this fetch and differ only in the item key.
            searchVm.dbRepository.fetchUserSearchCategoryRecords(
                query = q,
                item = item
            )
        }.await()

        // step-3: search sub city
        val subCityRecords = searchVm.coroutineScope.async {
            val q = query ?: ""
            val item = "sub_city"
            searchVm.dbRepository.fetchUserSearchCategoryRecords(
                query = q,
                item = item
            )
        }.await()

        // step-4: search district
        val districtRecords = searchVm.coroutineScope.async {
            val q = query ?: ""
            val item = "district"
            searchVm.dbRepository.fetchUserSearchCategoryRecords(
                query = q,
                item = item
            )
        }.await()

        // step-5: search area
        val areaRecords = searchVm.coroutineScope.async {
            val q = query ?: ""
            val item = "area"
            searchVm.dbRepository.fetchUserSearchCategoryRecords(
                query = q,
                item = item
            )
        }.await()

        // step-6: search hotel records
        val hotelRecords = searchVm.coroutineScope.async {
            val q = query ?: ""
            val repo = searchVm.dbRepository
            withContext(Dispatchers.IO) { repo.searchHotels(q) }
        }.await()

        // step-7: update result
        results.addAll(popularRecords)
        results.addAll(cityRecords)
        results.addAll(subCityRecords)
        results.addAll(districtRecords)
        results.addAll(areaRecords)
        results.addAll(hotelRecords)

        // Runs only after all six fetches have finished.
        searchVm.doOnIO ( ResultsUpdateAction(searchVm, results) )

    }

}
