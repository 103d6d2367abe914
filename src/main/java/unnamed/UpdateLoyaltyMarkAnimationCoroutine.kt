/*
 * Builds a flow that emits Loading, then a Success that ignores the source's response, or an Error
 * from handleEncryptedException if the call throws.
 */
package unnamed

import kotlinx.coroutines.flow.flow

suspend fun LoyaltyRepository.updateLoyaltyMarkAnimation() = flow<Resource<*>> {
    emit(Resource.Loading)

    try {
        val response = loyaltySource.updateLoyaltyMarkAnimation()
        emit(Resource.Success(""))
    } catch (e: Exception) {
        emit(Resource.Error(handleEncryptedException(e)))
    }

}
