package com.belmelio.app.brand.landing

import com.belmelio.app.model.BannerModel
import com.belmelio.app.model.DealModel
import com.belmelio.app.model.TravelStoriesBlogListModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.ApiClient2
import unnamed.BaseRepository
import unnamed.Resource

/**
 * The brand landing screen's data (BrandLandingViewModel): each fetch emits Loading, then the
 * answer as Success, or Error with the server's message (BaseRepository.handleApiException reads its body).
 */
class BrandLandingRepository @Inject constructor() : BaseRepository() {

    fun brandBannerFetch(params: HashMap<String, String>): Flow<Resource<BannerModel>> = flow {
        emit(Resource.Loading)
        try {
            emit(Resource.Success(ApiClient2.apiInstanceApi.fetchBrandBannersAsync(params)))
        } catch (e: Exception) {
            emit(Resource.Error(handleApiException(e)))
        }
    }

    fun fetchTravelStories(params: HashMap<String, String>): Flow<Resource<TravelStoriesBlogListModel>> = flow {
        emit(Resource.Loading)
        try {
            emit(Resource.Success(ApiClient2.apiInstanceApi.fetchTravelStoriesAsync(params)))
        } catch (e: Exception) {
            emit(Resource.Error(handleApiException(e)))
        }
    }

    fun brandCitiesFetch(params: HashMap<String, String>): Flow<Resource<DealModel>> = flow {
        emit(Resource.Loading)
        try {
            val response = ApiClient2.apiInstanceMSiteCo.getDealCityList(params).await()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                emit(Resource.Success(body))
            } else {
                emit(Resource.Error(ErrorModel(error = response.message())))
            }
        } catch (e: Exception) {
            emit(Resource.Error(handleApiException(e)))
        }
    }
}
