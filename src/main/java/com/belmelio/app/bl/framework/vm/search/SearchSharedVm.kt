package com.belmelio.app.bl.framework.vm.search

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchSharedVm (private val dbRepository: SearchDbRepository) {
    /**
     * Runs the database query on the IO dispatcher, off the caller's thread.
     */
    suspend fun fetchPopularOnCityCategoryListByCity(city: String, category: String) =
            withContext(Dispatchers.IO) {
                dbRepository.popularOnCityCategoryCoroutine(city, category)
            }
}
