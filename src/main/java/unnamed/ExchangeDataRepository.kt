package unnamed

import kotlinx.coroutines.flow.flow

class ExchangeDataRepository(val exchangeSource: PaymentApi) : BaseRepository() {
    /**
     * Cold flow: fetchData runs on each collection, not at fetch call.
     */
    fun fetch(map : HashMap<String, Any?>, accessToken: String?) = flow {
        emit(exchangeSource.fetchData(map, accessToken))
    }
}
