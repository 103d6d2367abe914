/*
 * Emits Loading, then fetches red club tier plans and emits Success with the decrypted,
 * Gson-parsed plans. Success carries null when there is no payload or no preference store. Any
 * exception, including decryption or parse failures, becomes an Error built by
 * handleEncryptedException.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.RedClubTierPlans
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Resource<RedClubTierPlans?>>.emitRedClubPlans(
    repository: RcSourceWrapper,
    params: HashMap<String, Any>
) {
    emit(Resource.Loading)

    try {
        val networkFact = repository.rcSource.fetchRedClubPlans(params)

        // The payload is only decrypted when a preference store is available
        val plans = if (networkFact.data != null && repository.mPref != null) {
            val decryptedJson = AppUtil.decryptAndDecode(networkFact.data, repository.mPref!!.getTmpData())
            Gson().fromJson(decryptedJson, RedClubTierPlans::class.java)
        } else {
            null
        }

        emit(Resource.Success(plans))

    } catch (e: Exception) {
        emit(Resource.Error(repository.handleEncryptedException(e)))
    }
}
