package unnamed

class FilterCategoriesCoroutine(@JvmField val repository: FilterDbRepository) {

    /**
     * Elements may be null, so callers must handle null categories.
     */
    suspend fun run(): List<FilterCategoryTable?> {
        return try {
            repository.filterDao.getAllPropertyCategoryFilters()
        } catch (exception: Exception) {
            // A failed query yields no filters instead of an error
            emptyList()
        }
    }
}
