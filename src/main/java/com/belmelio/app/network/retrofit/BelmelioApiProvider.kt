package com.belmelio.app.network.retrofit

import com.belmelio.app.model.NearByAreaModel
import com.belmelio.app.model.PopularAreaData

import java.util.HashMap

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The Moshi based Retrofit interface that ApiClients builds. The paths of these area calls are not
 * known; they use the path of the areas call in Api (getAreas).
 */
interface BelmelioApiProvider {
    @GET("/api/v14/areas")
    fun fetchNearByAreaApiData(@Query("area_slug") areaSlug: String): Deferred<Response<NearByAreaModel>>

    @GET("/api/v14/areas")
    fun fetchPopularAreaByCity(@QueryMap queryParams: HashMap<String, String>): Deferred<Response<PopularAreaData>>
}
