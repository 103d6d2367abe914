package unnamed

import com.belmelio.app.model.BankOffersResponseModel
import kotlinx.coroutines.flow.FlowCollector as SuspendConsumer

fun ExchangeRepository.getBankOffers(
    params: HashMap<String, Any>
): suspend (SuspendConsumer<Resource<*>>) -> Unit = { consumer ->

    consumer.emit(Resource.Loading)

    try {
        val bankOffersResponse: BankOffersResponseModel = exchangeSource.getBankOffers(params)
        consumer.emit(Resource.Success(bankOffersResponse))

    }catch (e: Exception){
        // Any exception becomes an Error resource instead of reaching the collector.
        consumer.emit(Resource.Error(handleApiException(e)))
    }

}
