/*
 * Wraps DemographicsRepository calls in flows of Resource values; nothing runs until a collector
 * arrives, and each collection calls the server again. In saveData and getGoamaUrl, a null
 * response or empty data becomes an Error with code 900, and any exception is mapped by
 * handleEncryptedException. getGoamaUrl also decrypts the payload with the stored temp data and
 * parses it with Gson.
 */
package unnamed

import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.LinkWalletResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The user repository UserVm is built with: the profile (demographics) fetch and save, and the
 * Goama launch URL, each as a flow that starts with Loading.
 */
class UserSourceHolder(@JvmField val userSource: DemographicsRepository) : BaseRepository() {

    fun getProfile(): Flow<Resource<DataModelResponse>> = flow {
        // The fetcher gets this flow's collector, so what it emits, and in what order, is up to
        // the fetcher.
        UserDemographicsFetcher(this@UserSourceHolder).fetch(this)
    }

    fun saveData(userData: HashMap<String, Any>): Flow<Resource<DataModelResponse>> = flow {
        emit(Resource.Loading)
        try {
            val response = userSource.postUserDemographicsInfo(userData)
            if (response == null || response.data.isNullOrEmpty()) {
                emit(Resource.Error(ErrorModel("Empty/null response from server", 900, false)))
            } else {
                emit(Resource.Success(response))
            }
        } catch (e: Exception) {
            emit(Resource.Error(handleEncryptedException(e)))
        }
    }

    fun getGoamaUrl(preferences: AppPreferences): Flow<Resource<LinkWalletResponse>> = flow {
        emit(Resource.Loading)
        try {
            val launchURL = userSource.getGoamaLaunchURL()
            if (launchURL == null || launchURL.data.isNullOrEmpty()) {
                emit(Resource.Error(ErrorModel("Empty/null response from server", 900, false)))
            } else {
                // Decryption or Gson parse failures are caught below and emitted as Error.
                val decrypted = AppUtil.decryptAndDecode(launchURL.data, preferences.getTmpData())
                emit(Resource.Success(Gson().fromJson(decrypted, LinkWalletResponse::class.java)))
            }
        } catch (e: Exception) {
            emit(Resource.Error(handleEncryptedException(e)))
        }
    }
}
