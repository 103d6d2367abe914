package unnamed

import javax.inject.Inject

/**
 * The user's remote calls (profile demographics, the game launch URL) over the app's API
 * (AppRetrofitService); errors are turned into ErrorModels by BaseRepository.
 */
class UserRepository @Inject constructor(val apiService: AppRetrofitService) : BaseRepository() {
    val userSource: AppRetrofitService
        get() = apiService
}
