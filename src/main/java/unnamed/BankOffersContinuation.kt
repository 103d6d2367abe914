/*
 * Wraps the bank offers request in a cold flow that emits Loading first, then Success with the
 * response, or Error mapped from any exception thrown.
 */
package unnamed

import com.belmelio.app.model.BankOffersResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ExchangeDataRepository.getBankOffers(
    headerToken: String?,
    params: HashMap<String, Any>?
): Flow<Resource<BankOffersResponseModel>> = flow {
    val consumer = this

    consumer.emit(Resource.Loading)

    try {
        // A null params map is sent as an empty one, and the map passed on is always a fresh copy.
        val bankOffersResponse: BankOffersResponseModel = exchangeSource.getBankOffers(HashMap(params ?: HashMap()))
        consumer.emit(Resource.Success(bankOffersResponse))

    }catch (e: Exception){
        consumer.emit(Resource.Error(handleApiException(e)))
    }

}
