package unnamed

import com.belmelio.app.model.HomeOnBoardingModel

suspend fun SuspendConsumer<Resource<HomeOnBoardingModel?>>.getHomeOnBoarding2(
    repository: TimeStampRepository,
    params: HashMap<String, Any>
) {
    // Loading is always emitted first, so collectors see it before Success2 or Failure.
    emit(Resource.Loading)
    try {
        val response = repository.apiService.getHomeOnBoardingData(params)
        emit(Resource.Success2(response))
    } catch (e: Exception) {
        emit(Resource.Failure(repository.handleError(e)))
    }
}
