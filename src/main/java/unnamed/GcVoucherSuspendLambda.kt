package unnamed

import com.belmelio.app.model.DataModelResponse

/**
 * Emits Loading, then either Success with the booking info or Error through mapError.
 */
suspend fun SuspendConsumer<Resource<DataModelResponse>>.emitGcVoucher(repository: BdRepository, params: HashMap<String, Any>) {
    emit(Resource.Loading)
    try {
        val response = repository.api.getBookingInfo(params)
        emit(Resource.Success(response))
    } catch (e: Exception) {
        emit(Resource.Error(repository.mapError(e)))
    }
}
