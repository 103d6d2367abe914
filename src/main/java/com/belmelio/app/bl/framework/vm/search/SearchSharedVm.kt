package com.belmelio.app.bl.framework.vm.search

import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.BookingSessionModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppAreaDbRepository
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.DbHelper
import unnamed.popularOnCityCategoryCoroutine

/**
 * The search state shared by the search screens and the hotel list: the search session of the
 * booking (or of the long stay) and the area database. Built by the Hilt graph
 * (ViewModelFactories) with these five dependencies.
 */
class SearchSharedVm @Inject constructor(
    val dbRepository: AppAreaDbRepository,
    val appPreferences: AppPreferences,
    val bookingSession: BookingSessionModel,
    val longStaySession: LongStaySession,
    val dbHelper: DbHelper?
) : BaseViewModel() {
    /** The rank of the search suggestion the user picked (the hotel list's listing events send it). */
    var rank: String? = null

    /**
     * Runs the database query on the IO dispatcher, off the caller's thread.
     */
    suspend fun fetchPopularOnCityCategoryListByCity(city: String, category: String) =
            withContext(Dispatchers.IO) {
                popularOnCityCategoryCoroutine(dbRepository, city)
            }
}
