package com.belmelio.app.brand.landing

import com.belmelio.app.model.BannerModel
import com.belmelio.app.model.DealModel
import com.belmelio.app.model.TravelStoriesBlogListModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import unnamed.BaseRepository
import unnamed.BrandBannerFetch
import unnamed.FetchTravelStoriesContinuation
import unnamed.Resource
import unnamed.fetchBrandCities

/**
 * The brand landing screen's data (BrandLandingViewModel): each fetch emits Loading, then the
 * answer as Success, or Error with the server's message (BaseRepository.handleApiException reads its body).
 * The flows' bodies are their pieces: BrandBannerFetch, FetchTravelStoriesContinuation, fetchBrandCities.
 */
class BrandLandingRepository @Inject constructor() : BaseRepository() {

    fun brandBannerFetch(params: HashMap<String, String>): Flow<Resource<BannerModel>> = flow {
        BrandBannerFetch(this@BrandLandingRepository, params).fetchBanners(this)
    }

    fun fetchTravelStories(params: HashMap<String, String>): Flow<Resource<TravelStoriesBlogListModel>> = flow {
        with(FetchTravelStoriesContinuation(params, this@BrandLandingRepository)) { invoke() }
    }

    // fetchBrandCities emits only a non-null DealModel (the suspend call throws on an empty body).
    @Suppress("UNCHECKED_CAST")
    fun brandCitiesFetch(params: HashMap<String, String>): Flow<Resource<DealModel>> = flow {
        (this as FlowCollector<Resource<DealModel?>>).fetchBrandCities(params, this@BrandLandingRepository)
    }
}
