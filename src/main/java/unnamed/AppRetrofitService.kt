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
import org.json.JSONObject

/**
 * The app's calls to its backend, one method each; ApiGatewayImpl forwards each to the Retrofit
 * Api instance whose base URL the endpoint lives on. The remote data sources of the view models
 * take this interface.
 */
interface AppRetrofitService {
    suspend fun updateRedPlaceDetailSelect(placeId: String)
    suspend fun getGooglePredictionsAutocomplete(headerMap: HashMap<String, Any?>, queryMap: HashMap<String, Any?>): GoogleRedPlaceListModel
    suspend fun getRedPlacePredictions(queryMap: HashMap<String, Any>): GoogleRedPlaceListModel
    suspend fun getHomeOnBoardingData(queryMap: HashMap<String, Any>): HomeOnBoardingModel
    suspend fun saveRedPlaceDetails(queryMap: HashMap<String, Any>)
    suspend fun getGooglePlaceDetails(headerMap: HashMap<String, Any?>, map: HashMap<String, Any?>): GooglePlaceDetailResponse
    suspend fun postUserDemographicsInfo(map: HashMap<String, Any>): DataModelResponse
    suspend fun sendOtpForDelayedPayments(map: HashMap<String, Any>): DataModelResponse
    suspend fun sendPersonalizationEvent(headerMap: HashMap<String, Any>, payload: HashMap<String, Any>): DataModelResponse
    suspend fun makePayment(baseUrl: String?, queryMap: HashMap<String, Any>): DataModelResponse
    suspend fun getHotelList(queryMap: HashMap<String, Any?>): HotelListModel
    suspend fun getLoyaltyRecentTransactions(points: Int): DataModelResponse
    suspend fun getGiftCardDetails(uid: String): DataModelResponse
    suspend fun fetchLoyaltyProgramsData(queryMap: HashMap<String, Any?>): LoyaltyProgramsData
    suspend fun addRedClubLoyaltyPoints(map: HashMap<String, Any>): DataModelResponse
    suspend fun bookNow(headerMap: HashMap<String, Any?>, requestPayloadMap: HashMap<String, Any?>): DataModelResponse
    suspend fun cancelBooking(queryMap: HashMap<String, Any?>, changeRequests: HashMap<String, Any?>): BookingCancellationResponseData
    suspend fun checkBookingPaymentStatus(queryMap: HashMap<String, Any>): PaymentStatusModel
    suspend fun checkWellarenPaymentStatus(payload: JSONObject): WellarenPaymentStatusModel
    suspend fun checkPgTokenStatus(payload: HashMap<String, Any?>): DataModelResponse
    suspend fun doOVOReversal(payload: HashMap<String, Any?>): DataModelResponse
    suspend fun fetchUserDemographicsInfo(): DataModelResponse
    suspend fun getRedClubPlanNew(queryMap: HashMap<String, Any>): DataModelResponse
    suspend fun getAreas(payload: HashMap<String, Any?>): RdAppAreaModel
    suspend fun getBankOffers(payload: HashMap<String, Any?>): BankOffersResponseModel
    suspend fun getBooking(queryMap: HashMap<String, Any>): DataModelResponse
    suspend fun getBookingCancellationInfo(queryMap: HashMap<String, Any>): DataModelResponse
    suspend fun getBookingCancellationPolicy(queryMap: HashMap<String, Any?>): CancellationPolicyModel
    suspend fun getBookingVoucher(queryMap: HashMap<String, Any>): DataModelResponse
    suspend fun getGcVoucherData(queryMap: HashMap<String, Any>): DataModelResponse
    suspend fun getGoamaLaunchURL(): DataModelResponse
    suspend fun getHotelAvailability(payload: HashMap<String, Any?>, queryMap: HashMap<String, Any?>): DataModelResponse
    suspend fun getHotelBookingName(queryMap: HashMap<String, Any>): BookingDetailModel
    suspend fun getHotelDetail(hotelId: String, hsp: HashMap<String, Any?>): HotelDetailModel
    suspend fun getHotelListData(queryMap: HashMap<String, Any?>): ListHotelsModel
    suspend fun getLinkedPaymentOptions(): DataModelResponse
    suspend fun getLongStayHotelDetail(hotelId: String, queryMap: HashMap<String, Any>): LongStayPropertyDetailsModel
    suspend fun getOvoErrorMessage(queryMap: HashMap<String, Any?>): PaymentStatusModel
    suspend fun getPaymentOptions(queryMap: HashMap<String, Any?>): DataModelResponse
    suspend fun getPropertyCategoryFilterData(queryMap: HashMap<String, Any?>): PropertyCategoryFilterModel
    suspend fun getRatingQuestions(queryMap: HashMap<String, Any?>): ReviewQuestionsModel
    suspend fun getRcVoucher(headerMap: HashMap<String, Any?>): RedClubDataModel
    suspend fun getRedClubPricingGroupData(map: HashMap<String, Any>): RedClubPricingGroupModel
    suspend fun getReviews(hotelId: String, queryMap: HashMap<String, Any>): ReviewsResponseModel
    suspend fun getServerTimeInMillis()
    suspend fun getSettings(): SettingsModel
    suspend fun getSiteAddOns(load: AddOnRequestPayLoad): AddOnsListModel
    suspend fun getUserLoyaltyRedClub(): DataModelResponse
    suspend fun getWalletBalance(queryMap: HashMap<String, Any?>): DataModelResponse
    suspend fun getSoldOutHotelList(queryMap: HashMap<String, Any?>): HotelListModel
    suspend fun getGcHistoryDetails(queryMap: HashMap<String, Any>): DataModelResponse
    suspend fun addRedClubMembershipWithBooking(headerMap: HashMap<String, Any?>): DataModelResponse
    suspend fun linkUnlinkPaymentWallet(queryMap: HashMap<String, Any?>): DataModelResponse
    suspend fun getHotelPriceAvailability(hotelCode: String, queryMap: HashMap<String, Any>): RoomPriceModel
    suspend fun getBookingCancelReasons(queryMap: HashMap<String, Any?>): BookingCancelReasonResponse
    suspend fun removeRedClubLoyaltyPoints(queryMap: HashMap<String, Any?>): DataModelResponse
    suspend fun saveRating(headerMap: HashMap<String, Any?>): MobileGuestReviewsResponseModel
    suspend fun saveVerifyPhoneNumber(queryMap: HashMap<String, Any>): DataModelResponse
    suspend fun getGcLandingPageData(): DataModelResponse
    suspend fun updateLoyaltyMarkAnimation(): DataModelResponse
    suspend fun removeRedClubTierMembership(payload: HashMap<String,Any?>): DataModelResponse
    suspend fun saveGiftCardDetails(queryMap: HashMap<String, Any>): DataModelResponse
    suspend fun getCreateGiftCardData(queryMap: HashMap<String, Any>): DataModelResponse
    suspend fun getOnBoardApi(map: HashMap<String,Any>): DataModelResponse
    suspend fun verifyEmailOtp(map: java.util.HashMap<String, Any?>): DataModelResponse
}
