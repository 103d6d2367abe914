/*
 * Fetches an encrypted launch payload, decrypts it and parses it into a LinkWalletResponse,
 * reporting progress as a Flow of Resource values. Nothing runs until the flow is collected. A
 * collector sees Loading first, then exactly one Success or Error.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.LinkWalletResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GoamaLaunchUrlCoroutine(
    val repository: UserRepository,
    private val preferences: AppPreferences
) {
    suspend operator fun invoke(): Flow<Resource<LinkWalletResponse>> = flow {
        emit(Resource.Loading)
        try {
            val launchURL = repository.apiService.getGoamaLaunchURL()
            // A null or empty payload emits error code 900 and skips decryption entirely.
            if (launchURL.data.isNullOrEmpty()) {
                emit(
                    Resource.Error(
                        ErrorModel(
                            "Empty/null response from server",
                            900,
                            false
                        )
                    )
                )
            } else {
                val gson = Gson()
                // The payload is decrypted with the key held in preferences.getTmpData() before Gson
                // parses it.
                val decryptBase64 = AppUtil.decryptAndDecode(launchURL.data, preferences.getTmpData())
                // A payload that fails to decrypt or parse throws here and is mapped to an Error
                // by handleEncryptedException in the catch below.
                val response = gson.fromJson(decryptBase64, LinkWalletResponse::class.java)
                emit(Resource.Success(response))
            }
        } catch (e: Exception) {
            // Rethrowing keeps the collector's cancellation working instead of turning it into an
            // Error emission.
            if (e is CancellationException) throw e
            emit(
                Resource.Error(
                    repository.handleEncryptedException(e)
                )
            )
        }
    }
}
