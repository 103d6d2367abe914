/*
 * Fetches district-level popular areas for a province through the holder's view model, then
 * launches a main-thread coroutine that builds the area chips from that list.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PopularChipAreaUpdate(
    private val holder: SearchCategoryPopularAreaVh,
    private val province: ProvinceListEntity?
) {

    suspend fun update() {
        val fetchBottom =
            holder.searchVm.fetchPopularOnCityCategoryListByCity(
                province?.uniqueSlug ?: province?.cityId ?: "",
                "district"
            ) as ArrayList<ProvinceListEntity?>
        try {
            CoroutineScope(Dispatchers.Main).launch(
                block = { PopularAreaChipsTask(holder, fetchBottom, null).invokeSuspend(kotlin.Result.success(Unit)) }
            )
        } catch (e: Exception) {
            holder.binding.rootLayout.apply {
                if (context != null && AppPreferences.getInstance(context)
                        .isCrashlyticsEnabled()
                ) {
                    ErrorLogger2.logError(
                        holder.simpleName,
                        "exception - " + e.message,
                        e
                    )
                }
            }
        }
    }


}
