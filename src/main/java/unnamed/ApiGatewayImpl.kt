/*
 * Forwards each AppRetrofitService call to an Api instance held by NetworkModule, and each method
 * names its own instance: apiInstanceBaseUrlApi, apiInstanceBaseUrlSearch,
 * apiInstanceBookingUrlSearch, apiInstanceMsiteUrlApi, apiInstanceEventsUrlApi,
 * apiInstanceCloudFrontUrlApi, or the one returned by NetworkModule.createPlacesApi(). Arguments
 * pass straight through, and the Api's result is returned unchanged. Maps typed with nullable
 * values first go through nonNullValues, which drops null entries. makePayment is the only method
 * that can build an Api of its own, for a base URL the caller supplies. Nothing is caught, so any
 * exception from a request reaches the caller of the suspend function.
 */
package unnamed

import com.belmelio.app.addons.model.AddOnRequestPayLoad
import com.belmelio.app.addons.model.AddOnsListModel
import com.belmelio.app.model.BankOffersResponseModel
import com.belmelio.app.model.BookingCancelReasonResponse
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.CancellationPolicyModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.GooglePlaceDetailResponse
import com.belmelio.app.model.HomeOnBoardingModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.MobileGuestReviewsResponseModel
import com.belmelio.app.model.PaymentStatusModel
import com.belmelio.app.model.WellarenPaymentStatusModel
import com.belmelio.app.model.RedClubDataModel
import com.belmelio.app.model.RedClubPricingGroupModel
import com.belmelio.app.model.ReviewQuestionsModel
import com.belmelio.app.model.ReviewsResponseModel
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.model.SettingsModel
import com.belmelio.app.model.apparea.GoogleRedPlaceListModel
import com.belmelio.app.model.apparea.ListHotelsModel
import com.belmelio.app.model.apparea.RdAppAreaModel
import com.belmelio.app.model.filter.PropertyCategoryFilterModel
import com.belmelio.app.model.loyalty.model.LoyaltyProgramsData
import com.belmelio.app.network.retrofit.Api
import com.belmelio.app.util.extension.AppSK
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiGatewayImpl (val api : Api) : AppRetrofitService {
    /**
     * The return type is Unit, so the caller learns only whether the call finished or threw. The
     * value from AppSK.keys.decodeRedPlaceAt() is read again on each call and goes in as the first
     * argument, before placeId.
     */
    override suspend fun updateRedPlaceDetailSelect(placeId: String) {
        return NetworkModule.apiInstanceBaseUrlSearch.updateRedPlaceDetailSelect(
            AppSK.keys.decodeRedPlaceAt(),
            placeId
        )
    }

    /**
     * Headers and query entries are filtered separately, so a header whose value is null is left
     * out just like a null query value. The Api comes from NetworkModule.createPlacesApi() on each
     * call and is not kept in a field.
     */
    override suspend fun getGooglePredictionsAutocomplete(
        headerMap: HashMap<String, Any?>,
        queryMap: HashMap<String, Any?>
    ): GoogleRedPlaceListModel {
        return NetworkModule.createPlacesApi().getGooglePredictionsAutocomplete(headerMap.nonNullValues(), queryMap.nonNullValues())

    }

    /**
     * queryMap is typed with non-null values, so unlike the autocomplete call above it goes
     * through without filtering. It takes the same first argument as updateRedPlaceDetailSelect.
     */
    override suspend fun getRedPlacePredictions(queryMap: HashMap<String, Any>): GoogleRedPlaceListModel {
        return NetworkModule.apiInstanceBaseUrlSearch.getRedPlacePredictions(AppSK.keys.decodeRedPlaceAt(), queryMap)
    }

    /**
     * This method does not copy or filter the map, so the caller's instance is what reaches the
     * Api.
     */
    override suspend fun getHomeOnBoardingData(queryMap: HashMap<String, Any>): HomeOnBoardingModel {
        return  NetworkModule.apiInstanceSecure.getHomeOnBoardingData(queryMap)
    }

    /**
     * Returns Unit, like updateRedPlaceDetailSelect, and uses the same search instance and the
     * same AppSK.keys.decodeRedPlaceAt() value.
     */
    override suspend fun saveRedPlaceDetails(queryMap: HashMap<String, Any>) {
        return NetworkModule.apiInstanceBaseUrlSearch.saveRedPlaceDetails(AppSK.keys.decodeRedPlaceAt(), queryMap)

    }

    /**
     * The Api method called is getGooglePredictionsDetails, whose name differs from this
     * override's. Both maps lose their null entries first, e.g. {"fields": null, "id": "x"}
     * becomes {"id": "x"}.
     */
    override suspend fun getGooglePlaceDetails(
        headerMap: HashMap<String, Any?>,
        map: HashMap<String, Any?>
    ): GooglePlaceDetailResponse {
        return NetworkModule.createPlacesApi().getGooglePredictionsDetails(headerMap.nonNullValues(), map.nonNullValues())
    }

    /**
     * Only this method and sendOtpForDelayedPayments use apiInstanceMsiteUrlApi. Changing that
     * instance moves both of them.
     */
    override suspend fun postUserDemographicsInfo(map: HashMap<String, Any>): DataModelResponse {
        return NetworkModule.apiInstanceMsiteUrlApi.postUserDemographicsInfo(
           map
        )
    }

    override suspend fun sendOtpForDelayedPayments(map: HashMap<String, Any>): DataModelResponse {
        return NetworkModule.apiInstanceMsiteUrlApi.sendOtpForDelayedPayments(map)
    }

    /**
     * This is the only method sent through apiInstanceEventsUrlApi. Both maps are typed non-null
     * and go through unfiltered.
     */
    override suspend fun sendPersonalizationEvent(
        headerMap: HashMap<String, Any>,
        payload: HashMap<String, Any>
    ): DataModelResponse {
       return NetworkModule.apiInstanceEventsUrlApi.sendPersonalizationEvent(headerMap, payload)
    }


    override suspend fun makePayment(baseUrl: String?, queryMap: HashMap<String, Any>): DataModelResponse {

        // Without a base URL the default API instance is used
        val postPayApi: Api
        // isNullOrBlank treats null, an empty string and a whitespace-only string such as "  " the
        // same way, so all three select the default instance.
        if (baseUrl.isNullOrBlank()) {
            postPayApi = NetworkModule.apiInstanceBaseUrlApi
        } else {
            // A new Retrofit is built on every call that has a non-blank URL, with only the Gson
            // converter added and NetworkModule.httpClient as its client. Retrofit's baseUrl
            // throws IllegalArgumentException for a malformed URL, or for one whose path ends in a
            // segment without a trailing "/". That exception reaches the caller before any request
            // is made.
            postPayApi = Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(NetworkModule.httpClient)
                .build()
                .create(Api::class.java)
        }
        // queryMap is sent as given, with no nonNullValues step, on either branch.
        return postPayApi.makePayment(queryMap)
    }

    /**
     * Null-valued parameters are removed, so an unset filter is left out of the request instead of
     * being sent.
     */
    override suspend fun getHotelList(queryMap: HashMap<String, Any?>): HotelListModel {
        return NetworkModule.apiInstanceBaseUrlSearch.getHotelList(queryMap.nonNullValues())
    }

    /**
     * The Api method called is fetLoyaltyRecentTransactions. points is not range-checked here, so
     * zero or a negative number reaches the request unchanged.
     */
    override suspend fun getLoyaltyRecentTransactions(points: Int): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.fetLoyaltyRecentTransactions(points)
    }

    /**
     * uid is passed through unchecked, so an empty string is not rejected at this point.
     */
    override suspend fun getGiftCardDetails(uid: String): DataModelResponse {
        return NetworkModule.apiInstanceBookingUrlSearch.getGiftCardDetails(uid)
    }

    /**
     * The null entries of queryMap are removed in a new map, and the caller's map is not modified.
     */
    override suspend fun fetchLoyaltyProgramsData(queryMap: HashMap<String, Any?>): LoyaltyProgramsData {
        return NetworkModule.apiInstanceBaseUrlApi.fetchLoyaltyProgramsData(queryMap.nonNullValues())
    }

    override suspend fun addRedClubLoyaltyPoints(map: HashMap<String, Any>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.addRedClubLoyaltyPoints(map)
    }

    /**
     * Both maps are filtered separately. For example, headerMap {"a": null} becomes an empty
     * header map, while requestPayloadMap keeps all of its non-null entries.
     */
    override suspend fun bookNow(
        headerMap: HashMap<String, Any?>,
        requestPayloadMap: HashMap<String, Any?>
    ): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.bookNow(headerMap.nonNullValues(), requestPayloadMap.nonNullValues())
    }

    /**
     * Same pattern as bookNow: queryMap and changeRequests each lose their null entries before the
     * cancel request is made.
     */
    override suspend fun cancelBooking(
        queryMap: HashMap<String, Any?>,
        changeRequests: HashMap<String, Any?>

    ): BookingCancellationResponseData{
        return NetworkModule.apiInstanceBaseUrlApi.cancelBooking(queryMap.nonNullValues(), changeRequests.nonNullValues())
        }

    override suspend fun checkBookingPaymentStatus(queryMap: HashMap<String, Any>): PaymentStatusModel {
        return  NetworkModule.apiInstanceBaseUrlApi.checkBookingPaymentStatus(queryMap)
    }

    /**
     * This is the only method here that takes a JSONObject. It is passed on as the same object and
     * not turned into a map, so nonNullValues does not apply.
     */
    override suspend fun checkWellarenPaymentStatus(payload: JSONObject): WellarenPaymentStatusModel {
        return NetworkModule.apiInstanceBaseUrlApi.checkWellarenPaymentStatus(payload)
    }

    /**
     * Only the non-null entries of payload reach the Api, so a key set to null is omitted rather
     * than sent empty.
     */
    override suspend fun checkPgTokenStatus(payload: HashMap<String, Any?>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.checkPgTokenStatus(
            payload.nonNullValues()
        )
    }

    /**
     * Uses the same filtering as checkPgTokenStatus, on the same apiInstanceBaseUrlApi instance.
     */
    override suspend fun doOVOReversal(payload: HashMap<String, Any?>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.doOVOReversal(
            payload.nonNullValues()
        )
    }

    /**
     * Takes no input, so there is nothing to filter. It uses the booking instance, not the msite
     * one that postUserDemographicsInfo uses.
     */
    override suspend fun fetchUserDemographicsInfo(): DataModelResponse {
        return NetworkModule.apiInstanceBookingUrlSearch.fetchUserDemographicsInfo()
    }

    override suspend fun getRedClubPlanNew(queryMap: HashMap<String, Any>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.getRedClubPlanNew(queryMap)
    }

    /**
     * Only this method and getHotelListData use apiInstanceCloudFrontUrlApi.
     */
    override suspend fun getAreas(payload: HashMap<String, Any?>): RdAppAreaModel {
        return NetworkModule.apiInstanceCloudFrontUrlApi.getAreas(
            payload.nonNullValues()
        )
    }

    override suspend fun getBankOffers(payload: HashMap<String, Any?>): BankOffersResponseModel {
        return NetworkModule.apiInstanceBaseUrlApi.getBankOffers(payload.nonNullValues())
    }

    override suspend fun getBooking(queryMap: HashMap<String, Any>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.getBooking(queryMap)
    }

    override suspend fun getBookingCancellationInfo(queryMap: HashMap<String, Any>): DataModelResponse {
        return NetworkModule.apiInstanceBookingUrlSearch.getBookingCancellationInfo(
            queryMap
        )
    }

    /**
     * The call runs on the booking instance with null-valued entries removed.
     * getBookingCancellationInfo above uses the same instance but takes a non-null map unfiltered.
     */
    override suspend fun getBookingCancellationPolicy(queryMap: HashMap<String, Any?>): CancellationPolicyModel {
        return NetworkModule.apiInstanceBookingUrlSearch.getBookingCancellationPolicy(
            queryMap.nonNullValues()
        )

    }

    override suspend fun getBookingVoucher(queryMap: HashMap<String, Any>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.getBookingVoucher(queryMap)
    }

    override suspend fun getGcVoucherData(queryMap: HashMap<String, Any>): DataModelResponse {
        return  NetworkModule.apiInstanceBookingUrlSearch.getGcVoucherData(queryMap)
    }

    override suspend fun getGoamaLaunchURL(): DataModelResponse {
       return  NetworkModule.apiInstanceBookingUrlSearch.getGoamaLaunchURL()

    }


    /**
     * The order matters: payload is the first argument and queryMap the second, each filtered on
     * its own. Swapping them at a call site would still compile, because both have the same type.
     */
    override suspend fun getHotelAvailability(
        payload: HashMap<String, Any?>,
        queryMap: HashMap<String, Any?>,

    ): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.getHotelAvailability(payload.nonNullValues(),queryMap.nonNullValues())
    }

    override suspend fun getHotelBookingName(queryMap: HashMap<String, Any>): BookingDetailModel {
        return NetworkModule.apiInstanceBookingUrlSearch.getHotelBookingName(
            queryMap
        )
    }

    /**
     * hotelId is passed unchanged, and only the hsp map loses its null entries.
     */
    override suspend fun getHotelDetail(
        hotelId: String,
        hsp: HashMap<String, Any?>
    ): HotelDetailModel {
        return NetworkModule.apiInstanceBaseUrlSearch.getHotelDetail(hotelId, hsp.nonNullValues())
    }

    /**
     * The Api method called is getListHotelDbData on the cloudfront instance, not getHotelList on
     * the search instance.
     */
    override suspend fun getHotelListData(queryMap: HashMap<String, Any?>): ListHotelsModel {
        return NetworkModule.apiInstanceCloudFrontUrlApi.getListHotelDbData(queryMap.nonNullValues())

    }

    override suspend fun getLinkedPaymentOptions(): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.getLinkedPaymentOptions()
    }

    /**
     * queryMap is non-null typed, so it goes through unfiltered, unlike getHotelDetail's map.
     */
    override suspend fun getLongStayHotelDetail(
        hotelId: String,
        queryMap: HashMap<String, Any>
    ): LongStayPropertyDetailsModel {
        return NetworkModule.apiInstanceBaseUrlSearch.getLongStayHotelDetail(hotelId, queryMap)

    }

    /**
     * Returns PaymentStatusModel, the same type as checkBookingPaymentStatus, after removing null
     * entries from queryMap.
     */
    override suspend fun getOvoErrorMessage(queryMap: HashMap<String, Any?>): PaymentStatusModel {
        return NetworkModule.apiInstanceBaseUrlApi.getOvoErrorMessage(
                queryMap.nonNullValues()
        )
    }

    override suspend fun getPaymentOptions(queryMap: HashMap<String, Any?>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.getPaymentOptions(queryMap.nonNullValues())
    }

    override suspend fun getPropertyCategoryFilterData(
        queryMap: HashMap<String, Any?>,
    ): PropertyCategoryFilterModel {
        return NetworkModule.apiInstanceBaseUrlApi.getPropertyCategoryFilterData(queryMap.nonNullValues())
    }

    override suspend fun getRatingQuestions(queryMap: HashMap<String, Any?>): ReviewQuestionsModel {
        return NetworkModule.apiInstanceBookingUrlSearch.getRatingQuestions(queryMap.nonNullValues())
    }

    /**
     * The single argument is named headerMap and is filtered like the other nullable maps before
     * the call.
     */
    override suspend fun getRcVoucher(headerMap: HashMap<String, Any?>): RedClubDataModel {
        return  NetworkModule.apiInstanceBaseUrlApi.getRcVoucher(
            headerMap.nonNullValues()
        )
    }

    override suspend fun getRedClubPricingGroupData(map: HashMap<String, Any>): RedClubPricingGroupModel {
        return  NetworkModule.apiInstanceBaseUrlApi.getRedClubPricingGroupData(map)
    }

    override suspend fun getReviews(
        hotelId: String,
        queryMap: HashMap<String, Any>,
    ): ReviewsResponseModel {
        // hotelId and queryMap both pass through untouched on the search instance.
        return  NetworkModule.apiInstanceBaseUrlSearch.getReviews(hotelId, queryMap)
    }

    override suspend fun getServerTimeInMillis() {
        return NetworkModule.apiInstanceBaseUrlApi.getServerTimeInMillis()
    }

    override suspend fun getSettings(): SettingsModel {
        return    NetworkModule.apiInstanceBaseUrlApi.getSettings()

    }

    /**
     * The AddOnRequestPayLoad object is forwarded whole, with no filtering step.
     */
    override suspend fun getSiteAddOns(load: AddOnRequestPayLoad): AddOnsListModel {
        return NetworkModule.apiInstanceBaseUrlApi.getSiteAddOns(load)
    }

    override suspend fun getUserLoyaltyRedClub(): DataModelResponse {
       return NetworkModule.apiInstanceBaseUrlApi.getUserLoyaltyRedClub()
    }

    override suspend fun getWalletBalance(queryMap: HashMap<String, Any?>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.getWalletBalance(queryMap.nonNullValues())
    }

    /**
     * Filters the same way as getHotelList and uses the same search instance.
     */
    override suspend fun getSoldOutHotelList(queryMap: HashMap<String, Any?>): HotelListModel {
        return  NetworkModule.apiInstanceBaseUrlSearch.getSoldOutHotelList(queryMap.nonNullValues())
    }

    override suspend fun getGcHistoryDetails(queryMap: HashMap<String, Any>): DataModelResponse {
        return NetworkModule.apiInstanceBookingUrlSearch.getGcHistoryDetails(queryMap)
    }

    override suspend fun addRedClubMembershipWithBooking(headerMap: HashMap<String, Any?>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.addRedClubMembershipWithBooking(headerMap.nonNullValues())
    }

    override suspend fun linkUnlinkPaymentWallet(queryMap: HashMap<String, Any?>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.linkUnlinkPaymentWallet(queryMap.nonNullValues())
    }

    /**
     * hotelCode goes first, and queryMap is not filtered because its values are typed non-null.
     */
    override suspend fun getHotelPriceAvailability(
        hotelCode: String,
        queryMap: HashMap<String, Any>
    ): RoomPriceModel {
        return NetworkModule.apiInstanceBaseUrlSearch.getHotelPriceAvailability(hotelCode, queryMap)
    }

    override suspend fun getBookingCancelReasons(queryMap: HashMap<String, Any?>): BookingCancelReasonResponse {
        return NetworkModule.apiInstanceBookingUrlSearch.getBookingCancelReasons(queryMap.nonNullValues())
    }

    override suspend fun removeRedClubLoyaltyPoints(queryMap: HashMap<String, Any?>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.removeRedClubLoyaltyPoints(queryMap.nonNullValues())
    }

    /**
     * saveRating takes only a header map, which loses its null entries before the call.
     */
    override suspend fun saveRating(headerMap: HashMap<String, Any?>): MobileGuestReviewsResponseModel {
        return  NetworkModule.apiInstanceBookingUrlSearch.saveRating(
            headerMap.nonNullValues()
        )
    }

    override suspend fun saveVerifyPhoneNumber(queryMap: HashMap<String, Any>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.saveVerifyPhoneNumber(queryMap)

    }

    override suspend fun getGcLandingPageData(): DataModelResponse {
        return NetworkModule.apiInstanceBookingUrlSearch.getGcLandingPageData()
    }

    override suspend fun updateLoyaltyMarkAnimation(): DataModelResponse {
        return  NetworkModule.apiInstanceBaseUrlApi.updateLoyaltyMarkAnimation()
    }

    /**
     * The only payload map in the RedClub removal calls that is filtered here, along with
     * removeRedClubLoyaltyPoints above.
     */
    override suspend fun removeRedClubTierMembership(payload: HashMap<String,Any?>): DataModelResponse {
        return  NetworkModule.apiInstanceBaseUrlApi.removeRedClubTierMembership(payload.nonNullValues())
    }

    override suspend fun saveGiftCardDetails(queryMap: HashMap<String, Any>): DataModelResponse {
        return NetworkModule.apiInstanceBookingUrlSearch.saveGiftCardDetails(queryMap)
    }

    override suspend fun getCreateGiftCardData(queryMap: HashMap<String, Any>): DataModelResponse {
        return NetworkModule.apiInstanceBookingUrlSearch.getCreateGiftCardData(queryMap)
    }

    override suspend fun getOnBoardApi(map: HashMap<String,Any>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.getOnBoardApi(map)
    }

    /**
     * kotlin.collections.HashMap is a typealias for java.util.HashMap, so this parameter has the
     * same type as the others and nonNullValues applies to it.
     */
    override suspend fun verifyEmailOtp(map: java.util.HashMap<String, Any?>): DataModelResponse {
        return NetworkModule.apiInstanceBaseUrlApi.verifyEmailOtp(map.nonNullValues())
    }

    /**
     * Api takes maps of non-null values (Retrofit refuses a null query or header value when it
     * builds the request); the callers' maps are typed with nullable values.
     */
    @Suppress("UNCHECKED_CAST")
    private fun HashMap<String, Any?>.nonNullValues() = HashMap<String, Any>().also { m -> forEach { (k, v) -> if (v != null) m[k] = v } }
}
