package unnamed

import com.belmelio.app.model.filter.PropertyCategoryFilter

internal class InsertAllFiltersContinuation(
    private val repository: FilterRepository,
    private val filters: List<PropertyCategoryFilter>
) {

    suspend operator fun invoke() {
        try {
            // Deleting first makes the insert replace the stored filters rather than add to them.
            repository.filterDbSource.deleteAllPropertyCategory()
            // The cast requires filters to be an ArrayList at runtime.
            repository.filterDbSource.insertAllPropertyCategoryFilters(filters as ArrayList<PropertyCategoryFilter>)
        } catch (exception: Exception) {
            // failures are ignored; the insert is skipped if the delete fails
        }
    }
}
