/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit reads each method's
 * annotations to build the request, and the registered converter turns maps, JsonObjects and model
 * objects into request bodies and decodes replies into the declared models. Results come back in
 * several styles: plain suspend returns that throw HttpException on a non-2xx status, suspend
 * returns of Response, Deferred<Response> values that need a coroutine call adapter, and Call
 * objects that the caller must execute or enqueue. Paths starting with a slash replace the base
 * URL's path, the two without one extend it, and full URLs bypass the base URL. The interface
 * holds no state, and several methods share a path, differing only in typing or return style.
 */
package com.belmelio.app.network.retrofit

import com.google.gson.JsonObject
import com.belmelio.app.addons.model.AddOnRequestPayLoad
import com.belmelio.app.addons.model.AddOnsListModel
import com.belmelio.app.carlo.model.CarloKeysModel
import com.belmelio.app.carlo.model.CarloQuestionAnswerModel
import com.belmelio.app.longstay.model.LongStayFeedbackDataModel
import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel
import com.belmelio.app.longstay.model.OfferModel
import com.belmelio.app.longstay.model.Plan
import com.belmelio.app.longstay.model.QuestionAnswerModel
import com.belmelio.app.longstay.model.ScheduleVisit
import com.belmelio.app.longstay.model.SubmitFeedBackModel
import com.belmelio.app.model.BankOffersResponseModel
import com.belmelio.app.model.BannerModel
import com.belmelio.app.model.BaseApiResponse
import com.belmelio.app.model.BookingCancelReasonResponse
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.CancellationPolicyModel
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.ConfirmExclusiveDealResponse
import com.belmelio.app.model.ContactData
import com.belmelio.app.model.CreateLateCheckoutResponseModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.DealModel
import com.belmelio.app.model.ExclusiveDealPriceBreakupResponse
import com.belmelio.app.model.FeedBackQuestionsResponse
import com.belmelio.app.model.GooglePlaceDetailResponse
import com.belmelio.app.model.HomeOnBoardingModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.IncompleteBookingStatus
import com.belmelio.app.model.MobileGuestReviewsResponseModel
import com.belmelio.app.model.NationalityData
import com.belmelio.app.model.OAuthTokenModel
import com.belmelio.app.model.PartnerOffersDetailModel
import com.belmelio.app.model.PartnerOffersModel
import com.belmelio.app.model.PaymentStatusModel
import com.belmelio.app.model.WellarenPaymentStatusModel
import com.belmelio.app.model.PromoModel
import com.belmelio.app.model.PromotionBannerModel
import com.belmelio.app.model.PromotionBannerResponse
import com.belmelio.app.model.RedClubDataModel
import com.belmelio.app.model.RedClubPricingGroupModel
import com.belmelio.app.model.RedclubMembershipModel
import com.belmelio.app.model.RepoRedClubPlan
import com.belmelio.app.model.ReviewQuestionsModel
import com.belmelio.app.model.ReviewsResponseModel
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.model.SettingsModel
import com.belmelio.app.model.SubmitFeedBackResponse
import com.belmelio.app.model.Success
import com.belmelio.app.model.TravelStoriesBlogListModel
import com.belmelio.app.model.UpgradeRoomModel
import com.belmelio.app.model.WishListResponse
import com.belmelio.app.model.WishlistPostData
import com.belmelio.app.model.apparea.GoogleRedPlaceListModel
import com.belmelio.app.model.apparea.ListHotelsModel
import com.belmelio.app.model.apparea.RdAppAreaModel
import com.belmelio.app.model.filter.PropertyCategoryFilterModel
import com.belmelio.app.model.help.CarloFeedbackResponseModel
import com.belmelio.app.model.help.CommonFaqModel
import com.belmelio.app.model.help.HelpBookingModel
import com.belmelio.app.model.help.HelpCheckInCheckOutModel
import com.belmelio.app.model.help.HelpPaymentStatus
import com.belmelio.app.model.help.HelpPendingBookingModel
import com.belmelio.app.model.help.HelpQuestionDataModel
import com.belmelio.app.model.loyalty.model.LoyaltyProgramsData
import com.belmelio.app.rfb.model.EmployeeListModel

import java.util.HashMap

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import kotlinx.coroutines.Deferred

/**
 * Interface to the retrofit.
 */
interface Api {
    /**
     * As a suspend function returning the model itself, a non-2xx status reaches the caller as a
     * thrown HttpException rather than as a value, so error statuses need a try/catch around the
     * call.
     */
    @GET("/api/v14/settings")
    suspend fun getSettings(): SettingsModel

    /**
     * Declared with no return type, so the request is still sent and a failing status still
     * throws, but the response body, and any timestamp in it, is never handed to the caller.
     */
    @GET("/api/v14/current_timestamp")
    suspend fun getServerTimeInMillis()

    /**
     * Returns an unstarted Call. Nothing goes over the network until execute or enqueue runs, and
     * one Call object can run only once, so a retry needs clone().
     */
    @GET("/api/v16/get_brands")
    fun fetchWhatsNew(@QueryMap queryParams: HashMap<String, String>): Call<DataModelResponse>

    /**
     * Deferred is not supported by Retrofit on its own and works through a call adapter. Awaiting
     * it yields the Response even for error statuses, so the caller checks isSuccessful and reads
     * errorBody itself.
     */
    @GET("/api/v10/deal_page_cities")
    fun getDealCityList(@QueryMap queryParams: HashMap<String, String>):
            Deferred<Response<DealModel>>

    /**
     * The hotels/list path is shared by several declarations below. They differ in return style
     * (Call, Deferred, suspend) and in whether map values are String or Any.
     */
    @GET("/api/v1/hotels/list")
    fun getDodHotelList(@QueryMap queryParams: HashMap<String, String>): Call<HotelListModel>

    /**
     * Without a leading slash this path is resolved against the base URL's path instead of the
     * host root. With a base ending in /x/, the request goes to /x/autocomplete/json. A null key
     * or value in either map makes Retrofit throw before sending.
     */
    @GET("autocomplete/json?")
    suspend fun getGooglePredictionsAutocomplete(@QueryMap queryMap: HashMap<String, Any>, @HeaderMap headerMap: HashMap<String, Any>): GoogleRedPlaceListModel

    /**
     * Resolved relative to the base URL like the autocomplete declaration. Header values pass
     * through toString, so a number placed in headerMap is sent as its decimal text.
     */
    @GET("details/json?")
    suspend fun getGooglePredictionsDetails(@QueryMap queryMap: HashMap<String, Any>,@HeaderMap headerMap: HashMap<String, Any>): GooglePlaceDetailResponse

    /**
     * Query values are plain Strings here, so callers must format numbers and dates as text before
     * putting them in the map.
     */
    @GET("/api/v1/residencies/calculate_residency_price")
    fun getResidencePrice(@QueryMap queryParams: HashMap<String, String>): Call<Plan>

    /**
     * The ContactData object is written as the request body by the registered converter, so the
     * field names sent come from that model's serialization, not from this signature.
     */
    @POST("/api/v12/schedule_a_visit")
    fun postScheduleVisit(@Body queryParams: ContactData): Call<ScheduleVisit>

    /**
     * Same sold_out_hotels request as getSoldOutHotelList further down. This form hands back the
     * Response on an error status instead of throwing.
     */
    @GET("/api/v1/hotels/sold_out_hotels")
    fun fetchSoldOutHotelList(@QueryMap queryParam: HashMap<String, Any>): Deferred<Response<HotelListModel>>

    /**
     * Despite the parameter name, the map is serialized as the PUT body, so each key becomes a
     * body field and nothing is added to the query string.
     */
    @PUT("/api/v14/do_checkin")
    fun putConfirmCheckIn(@Body queryParams: HashMap<String, Any>): Deferred<Response<CreateLateCheckoutResponseModel>>

    /**
     * bookNow, getHotelAvailability, checkAvailability, checkAvailabilityBelmeLio and
     * checkavailability all POST to the same book_now path. They differ only in signature and in
     * how headers are supplied. Retrofit converts HeaderMap values with toString and throws on a
     * null entry.
     */
    @POST("/api/v18/book_now")
    suspend fun bookNow(@Body queryParams: HashMap<String, Any>, @HeaderMap roomT: HashMap<String, Any>): DataModelResponse

    /**
     * Despite the Async suffix, this is a suspend function. It suspends until the body is decoded
     * and throws on a non-2xx status instead of returning a Deferred.
     */
    @GET("/api/v12//get_belmelio_blogs")
    suspend fun fetchTravelStoriesAsync(@QueryMap queryParams: HashMap<String, String>): TravelStoriesBlogListModel

    /**
     * Also a plain suspend call despite its name. Map values must already be Strings, so a page
     * number is converted by the caller, for example 3 becomes "3".
     */
    @GET("/api/v10//load_banners")
    suspend fun fetchBrandBannersAsync(@QueryMap queryParams: HashMap<String, String>): BannerModel

    /**
     * This is the same request as getDealCityList. This form throws on a non-2xx status, while the
     * Deferred form returns the Response.
     */
    @GET("/api/v10/deal_page_cities")
    suspend fun fetchDealCitiesAsync(@QueryMap queryParams: HashMap<String, String>): DealModel

    @GET("/api/v16/user_demographics_information")
    suspend fun fetchUserDemographicsInfo(): DataModelResponse

    /**
     * Writes through PUT with a map body, while the GET above reads with no parameters. Both
     * decode into the generic DataModelResponse, so callers pick out the fields they need.
     */
    @PUT("/api/v16/update_user_info")
    suspend fun postUserDemographicsInfo(@Body queryParams: HashMap<String, Any>): DataModelResponse

    /**
     * Values are typed Any and Retrofit sends each one's toString, so a Boolean true goes out as
     * the text true and an Int 5 as 5.
     */
    @GET("/api/v14/loyalty_programs")
    suspend fun fetchLoyaltyProgramsData(@QueryMap queryMap: HashMap<String, Any>): LoyaltyProgramsData

    /**
     * Issues a POST despite the get prefix. The map becomes the request body, not query
     * parameters.
     */
    @POST("/api/v18/send_otp_for_email_phone_verify")
    suspend fun getOnBoardApi(@Body queryParams: HashMap<String, Any>): DataModelResponse

    @POST("/api/v18/book_now")
    suspend fun getHotelAvailability(@Body queryParams: HashMap<String, Any>, @HeaderMap roomT: HashMap<String, Any>): DataModelResponse

    @GET("/api/v18/modifiy_check_availability")
    fun getModifyCheckAvailabilityAsync(@QueryMap queryParams: HashMap<String, String>):
            Deferred<Response<DataModelResponse>>

    @GET("/api/v1/hotels/customer_qa_list")
    fun getQuestionAnswers(@QueryMap queryParams: HashMap<String, String>):
            Call<QuestionAnswerModel>

    /**
     * A full URL in the annotation replaces the base URL for this call, so the request reaches
     * that host whatever base URL the Retrofit instance was built with.
     */
    @GET("https://m-api.booking.example/api/v18/get_booking")
    fun fetchLSUpcomingBooking(@QueryMap queryParam: HashMap<String, String>): Call<DataModelResponse>

    /**
     * Same get_booking path as the full-URL declaration above, but resolved against the configured
     * base URL. The two reach the same server only when the base URL points at that host.
     */
    @GET("/api/v18/get_booking")
    suspend fun getBooking(@QueryMap queryParams: HashMap<String, Any>): DataModelResponse

    /**
     * postCarloFeedback further down posts to the same carlo_admin_status path with a map body and
     * a Deferred result. This form takes a JsonObject and returns a Call.
     */
    @POST("/api/v10/carlo_admin_status")
    fun submitCarlosFeedback(@Body queryParams: JsonObject): Call<SubmitFeedBackModel>

    @GET("/api/v12/faq_app_wise")
    fun getCommonFaq(@QueryMap queryParams: HashMap<String, Any>): Deferred<Response<CommonFaqModel>>

    /**
     * The slug is percent-encoded into its path segment, so a slash inside it is sent as %2F
     * rather than adding another path level.
     */
    @GET("/api/v1/get-site-reviews/{slug}")
    suspend fun getReviews(@Path("slug") hotelSlug: String, @QueryMap queryParams: HashMap<String, Any>): ReviewsResponseModel

    /**
     * Same mobile_guest_reviews request as saveGuestRatingAsync. This one accepts Any values and
     * throws on error statuses, while that one takes Strings and returns the Response.
     */
    @POST("/api/v10/mobile_guest_reviews")
    suspend fun saveRating(@Body queryParams: HashMap<String, Any>): MobileGuestReviewsResponseModel

    /**
     * Shares its path with getRatingQuestionsAsync, which uses String values and a Deferred
     * Response instead of a thrown error.
     */
    @GET("/api/v10/guest_review_questions")
    suspend fun getRatingQuestions(@QueryMap queryParams: HashMap<String, Any>): ReviewQuestionsModel

    @PUT("/api/v12/booking_exclusive_deal?")
    fun confirmExclusiveDeal(@QueryMap queryParams: HashMap<String, String>):
            Deferred<Response<ConfirmExclusiveDealResponse>>

    /**
     * getSiteAddOns and getAddOns send the same AddOnRequestPayLoad to the same path. They differ
     * only in that this one suspends and throws on failure, while the other returns a Call to run.
     */
    @POST("/api/v14/site_add_ons")
    suspend fun getSiteAddOns(@Body payload: AddOnRequestPayLoad): AddOnsListModel

    @POST("/api/v14/site_add_ons")
    fun getAddOns(@Body addOnRequestPayLoad: AddOnRequestPayLoad): Call<AddOnsListModel>

    @GET("/api/v12/cancellation_survey_list")
    suspend fun getBookingCancelReasons(@QueryMap queryParams: HashMap<String, Any>): BookingCancelReasonResponse

    /**
     * Input is split between two maps: queryParams go into the URL and bodyParams into the PUT
     * body. A key placed in the wrong map reaches the server in the wrong place.
     */
    @PUT("/api/v10/user/cancel_booking")
    suspend fun cancelBooking(
        @QueryMap queryParams: HashMap<String, Any>,
        @Body bodyParams: HashMap<String, Any>
    ): BookingCancellationResponseData

    @GET("/api/v12/partner_offers")
    fun partnerOffers(@QueryMap queryParams: HashMap<String, String>):
            Deferred<Response<PartnerOffersModel>>

    @GET("/api/v12/partner_offer/{slug}/user_coupon")
    fun partnerOffersDetail(@Path("slug") value: String):
            Deferred<Response<PartnerOffersDetailModel>>

    @GET("/api/v10/cancellation_policy")
    suspend fun getBookingCancellationPolicy(@QueryMap queryParams: HashMap<String, Any>): CancellationPolicyModel

    @GET("/api/v16/booking_cancellation_info")
    suspend fun getBookingCancellationInfo(@QueryMap queryParams: HashMap<String, Any>): DataModelResponse

    @GET("/api/v10/check_booking_details")
    suspend fun getHotelBookingName(@QueryMap queryParams: HashMap<String, Any>): BookingDetailModel

    @GET("/api/v12/exclusive_deal?")
    fun getExclusiveDealPriceBreakup(@QueryMap queryParams: HashMap<String, String>):
            Deferred<Response<ExclusiveDealPriceBreakupResponse>>

    /**
     * This form throws HttpException on a non-2xx status, unlike getHotelListData just below.
     */
    @GET("/api/v1/hotels/list")
    suspend fun getHotelList(@QueryMap queryParams: HashMap<String, Any>): HotelListModel

    /**
     * Suspends but returns the Response, so an error status does not throw. The caller inspects
     * code() and body(), and body() is null when the status is not successful.
     */
    @GET("/api/v1/hotels/list")
    suspend fun getHotelListData(@QueryMap queryParams: HashMap<String, String>): Response<HotelListModel>

    @GET("/api/v1/hotels/list")
    fun fetchKoolKostRecommendedProp(@QueryMap queryParam: HashMap<String, Any>): Deferred<Response<HotelListModel>>

    @GET("/api/v1/hotels/list")
    fun fetchLongStayPropertyList(@QueryMap queryParam: HashMap<String, Any>) : Deferred<Response<HotelListModel>>

    /**
     * Same club_member resource as getRedClubPlan, but at the v18 path with Any values and a
     * generic DataModelResponse result.
     */
    @GET("/api/v18/club_member")
    suspend fun getRedClubPlanNew(@QueryMap queryParams: HashMap<String, Any>): DataModelResponse

    /**
     * Like removeRedClubLoyaltyPoints below, this PUTs its map as the request body rather than the
     * query string.
     */
    @PUT("/api/v18/apply_door_points")
    suspend fun addRedClubLoyaltyPoints(@Body queryParams: HashMap<String, Any>): DataModelResponse

    /**
     * The page number goes out as page=<n> through toString, so page 2 gives ?page=2. This
     * declaration adds no other parameter.
     */
    @GET("/api/v18/recent_redpoints")
    suspend fun fetLoyaltyRecentTransactions(@Query("page") page: Int): DataModelResponse

    @PUT("/api/v18/remove_door_points")
    suspend fun removeRedClubLoyaltyPoints(@Body queryParams: HashMap<String, Any>): DataModelResponse

    @PUT("/api/v18/remove_membership")
    suspend fun removeRedClubTierMembership(@Body queryParams: HashMap<String, Any>): DataModelResponse

    @GET("/api/v18/club_profile")
    suspend fun getUserLoyaltyRedClub(): DataModelResponse

    @PUT("/api/v18/add_membership")
    suspend fun addRedClubMembershipWithBooking(@Body queryParams: HashMap<String, Any>): DataModelResponse

    @GET("/api/v18/booking_voucher")
    suspend fun getBookingVoucher(@QueryMap queryParams: HashMap<String, Any>): DataModelResponse

    /**
     * A POST with no parameters. Retrofit still attaches an empty body because the POST method
     * carries one.
     */
    @POST("/api/v18/mark_show_animation")
    suspend fun updateLoyaltyMarkAnimation(): DataModelResponse

    /**
     * Unlike bookNow's header map, this takes a single ca_token header and a String-only body map.
     * The token parameter is non-null, so the header is always present.
     */
    @POST("/api/v18/book_now")
    fun checkAvailability(@Body queryParam: HashMap<String, String>, @Header("ca_token") caToken:String): Call<DataModelResponse>

    @GET("/api/v14/koolkost_checkins")
    fun fetchLSCheckin(@QueryMap queryParam: HashMap<String, String>): Call<CheckInModel>

    @POST("/api/v18/book_now")
    fun checkAvailabilityBelmeLio(@Body queryParam: HashMap<String, String>, @Header("ca_token") caToken:String):Call<DataModelResponse>

    @POST("/api/v18/book_now")
    fun checkavailability(@Body queryParams: HashMap<String, String>, @Header("ca_token") caToken:String): Call<DataModelResponse>

    @GET("/api/v14/areas")
    suspend fun getAreas(@QueryMap queryMap: HashMap<String, Any>) : RdAppAreaModel

    /**
     * All input travels as query parameters, and the PUT body is empty.
     */
    @PUT("/api/v12/add_membership")
    fun addRedClubMembership(@QueryMap queryParams: HashMap<String, String>):
            Deferred<Response<HotelAvailabilityModel>>

    /**
     * Fills slug_name and then appends check_price_availability after it. Query values of type Any
     * are sent through toString.
     */
    @GET("/api/v1/hotel/{slug_name}/check_price_availability")
    suspend fun getHotelPriceAvailability(@Path("slug_name") slug: String,@QueryMap queryParams: HashMap<String, Any>): RoomPriceModel

    /**
     * getHotelDetail and getLongStayHotelDetail issue the identical GET. They differ only in the
     * model the reply is decoded into, so the same JSON is read through two shapes.
     */
    @GET("/api/v1/hotel/{slug_name}")
    suspend fun getHotelDetail(@Path("slug_name") slug: String,@QueryMap queryParams: HashMap<String, Any>): HotelDetailModel

    @GET("/api/v1/hotel/{slug_name}")
    suspend fun getLongStayHotelDetail(@Path("slug_name") slug: String,@QueryMap queryParams: HashMap<String, Any>): LongStayPropertyDetailsModel

    /**
     * A full URL on a separate host, so this request bypasses the base URL. Interceptors on the
     * shared client still apply to it.
     */
    @GET("https://cdn.booking.example/api/v10/list_hotels")
    suspend fun getListHotelDbData(@QueryMap queryMap: HashMap<String, Any>): ListHotelsModel

    @GET("/api/v16/my_rewards")
    fun fetchMyRewards(@QueryMap queryParam: HashMap<String, String>):
            Deferred<Response<DataModelResponse>>

    @GET("/api/v16/booking_details")
    fun getBookingDetailsAsync(@QueryMap queryParams: HashMap<String, String>):
            Deferred<Response<DataModelResponse>>

    /**
     * The DataModelResponse instance is serialized as the request body, so the same model type
     * serves as both the payload and the decoded reply.
     */
    @PUT("/api/v16/update_user_pah_booking_tracking_details")
    fun savePahTrackingDetailsAsync(@Body dataModel: DataModelResponse):
            Deferred<Response<DataModelResponse>>

    @GET("/api/v16/booking_summary_promos")
    fun fetchPromos(@QueryMap queryParam: HashMap<String, Any>):
            Deferred<Response<DataModelResponse>>

    /**
     * Shares the carlo_admin_status path with submitCarlosFeedback, but takes a map body and
     * decodes into CarloFeedbackResponseModel through a Deferred.
     */
    @POST("/api/v10/carlo_admin_status")
    fun postCarloFeedback(@Body queryParams: HashMap<String, Any>): Deferred<Response<CarloFeedbackResponseModel>>

    @POST("/api/v12/missing_item_in_property")
    fun postMissingItemReport(@Body queryParams: HashMap<String, Any>): Deferred<Response<CarloFeedbackResponseModel>>

    /**
     * A full URL with a {slug} placeholder. Retrofit fills and encodes the placeholder first, then
     * uses the whole URL in place of the base.
     */
    @GET("https://search.booking.example/api/v1/hotel/{slug}")
    fun getLongStayPropertyDetails(@Path("slug") value: String,@QueryMap queryParams: HashMap<String, String>):
            Call<LongStayPropertyDetailsModel>

    @GET("/api/v12/feedback_questions")
    fun getFeedbackQuesList(@QueryMap queryParams: HashMap<String, String>): Call<LongStayFeedbackDataModel>

    @GET("/api/v10/get_feedback_questions_list")
    fun getFeedBackQuestions(@QueryMap queryParams: HashMap<String, String>): Deferred<Response<FeedBackQuestionsResponse>>

    @POST("/api/v16/submit_user_feedback")
    fun submitFeedBackQuestions(@Body queryParams: HashMap<String, Any>): Deferred<Response<SubmitFeedBackResponse>>

    @POST("/api/v12/submit_feedback")
    fun submitfeedback(@Body queryParams: HashMap<String, String>): Call<SubmitFeedBackModel>

    @GET("/api/v17/home_page_onboarding")
    suspend fun getHomeOnBoardingData(@QueryMap queryMap: HashMap<String, Any>): HomeOnBoardingModel

    @GET("https://m-bookings.booking.example/api/v16/user_blist")
    fun fetchUserBankList(): Deferred<Response<DataModelResponse>>

    @GET("https://m-api.booking.example/api/v16/bank_list")
    fun fetchBankList(@QueryMap queryParams: HashMap<String, String>): Deferred<Response<DataModelResponse>>

    /**
     * select_bdetail and trash_bdetail below both send a JsonObject body to the same full-URL host
     * and decode into BaseApiResponse rather than the generic model.
     */
    @POST("https://m-bookings.booking.example/api/v16/select_bdetail")
    fun selectUserBankDetail(@Body queryParams:JsonObject): Deferred<Response<BaseApiResponse>>

    @HTTP(method = "DELETE",path = "https://m-bookings.booking.example/api/v16/trash_bdetail",hasBody = true)
    fun deleteUserBankDetail(@Body queryParams:JsonObject): Deferred<Response<BaseApiResponse>>

    /**
     * Body values are Strings only, so numeric fields must be put in the map as text.
     */
    @POST("/api/v16/account_validation")
    fun validateBankDetails(@Body queryParams: HashMap<String, String>): Deferred<Response<DataModelResponse>>

    @POST("/api/v16/booking_account")
    fun submitBankAccountDetails(@Body queryParams: HashMap<String, String>): Deferred<Response<BaseApiResponse>>

    /**
     * This uses the same absolute get_booking URL as fetchLSUpcomingBooking, but through the Deferred
     * return type instead of Call.
     */
    @GET("https://m-api.booking.example/api/v18/get_booking")
    fun fetchIncompleteBooking(@QueryMap queryParams: HashMap<String, String>): Deferred<Response<DataModelResponse>>

    @GET("/api/v12/incomplete_card_booking_status")
    fun fetchIncompleteBookingStatus(@QueryMap queryParams: HashMap<String, String>): Deferred<Response<IncompleteBookingStatus>>

    @POST("/api/v16/request_a_callback")
    fun requestCallBack(@Body queryParams: HashMap<String, Any>): Call<DataModelResponse>

    /**
     * The map type admits null values, but Retrofit throws IllegalArgumentException on a null
     * QueryMap value, so null entries must be removed before calling.
     */
    @GET("/api/v14/check_room_upgarde")
    fun checkUpgradeRoom(@QueryMap queryParams: HashMap<String, Any?>): Deferred<Response<UpgradeRoomModel>>

    @GET("/api/v10/carlo_admin_key")
    fun getCarlosViewKey(@QueryMap queryParams: HashMap<String, String>): Call<CarloKeysModel>

    /**
     * Same carlo_admin_ques_ans path as getCarloQuestionList, which takes Any values and decodes
     * into HelpQuestionDataModel through a Deferred.
     */
    @GET("/api/v10/carlo_admin_ques_ans")
    fun getCarloQuestionsAnswerList(@QueryMap queryParams: HashMap<String, String>): Call<CarloQuestionAnswerModel>

    @GET("/api/v12/upcoming_booking_help")
    fun getBookingData(@QueryMap queryParams: HashMap<String, Any>): Deferred<Response<HelpBookingModel>>

    @GET("/api/v16/payment_options")
    suspend fun getPaymentOptions(@QueryMap queryParams: HashMap<String, Any>)
            : DataModelResponse

    @POST("/api/v13/check_payment_status")
    suspend fun checkBookingPaymentStatus(@Body queryParams: HashMap<String, Any>): PaymentStatusModel

    @POST("/api/v16/pay_now")
    suspend fun makePayment(@Body queryParams: HashMap<String, Any>): DataModelResponse

    @POST("/api/v16/ovo_reversal")
    suspend fun doOVOReversal(@Body queryParams: HashMap<String, Any>): DataModelResponse

    @POST("/api/v10/check_wellaren_payment")
    suspend fun checkWellarenPaymentStatus(@Body jsonObject: JSONObject): WellarenPaymentStatusModel

    /**
     * Decodes into PaymentStatusModel like checkBookingPaymentStatus, so one model type carries
     * both the status replies and these error-message replies.
     */
    @POST("/api/v13/ovo_error_message")
    suspend fun getOvoErrorMessage(@Body queryParams: HashMap<String, Any>): PaymentStatusModel


    @POST("/api/v14/room_upgarde")
    fun upgradeRoom(@Body queryParams: HashMap<String, Any?>): Deferred<Response<UpgradeRoomModel>>

   @GET("/api/v14/country_list")
    fun getCountryList(): Call<NationalityData>

    @PUT("https://m-api.booking.example/api/v18/apply_coupan_code")
    fun applyPromo(@Body queryParams: DataModelResponse?): Deferred<Response<DataModelResponse>>

    /**
     * Relative v12 path, while applyPromo uses a full v18 URL. Here the body is a JsonObject and
     * the reply is decoded into OfferModel. removeCoupan mirrors this shape.
     */
    @PUT("/api/v12/apply_coupan_code")
    fun applyCoupan(@Body queryParams: JsonObject): Call<OfferModel>

    /**
     * applyGiftCard and removeGiftCard share the same shape: a DataModelResponse body PUT to
     * paired paths, with the Response returned through a Deferred.
     */
    @PUT("/api/v16/apply_gift_card")
    fun applyGiftCard(@Body queryParams: DataModelResponse): Deferred<Response<DataModelResponse>>

    @PUT("/api/v16/remove_gift_card")
    fun removeGiftCard(@Body queryParams: DataModelResponse): Deferred<Response<DataModelResponse>>

    @PUT("/api/v12/remove_coupan_code")
    fun removeCoupan(@Body queryParams: JsonObject): Call<OfferModel>

    @GET("/api/v16/get_ac_group")
    fun fetchUserACGroup(@QueryMap queryParam: HashMap<String, String>):
            Deferred<Response<DataModelResponse>>

    @GET("/api/v16/referral_rewards")
    fun fetchReferralRewards(@QueryMap queryParam: HashMap<String, Any>):
            Deferred<Response<DataModelResponse>>

    @GET("/api/v16/user_referral")
    fun fetchUserReferral(@QueryMap queryParam: HashMap<String, Any>):
            Deferred<Response<DataModelResponse>>

    @POST("/api/v16/claim_reward")
    fun postClaimReward(@Body queryParams: DataModelResponse): Deferred<Response<DataModelResponse>>

    @POST("/api/v16/claim_my_reward")
    fun claimMyReward(@Body queryParams: HashMap<String, String>): Deferred<Response<DataModelResponse>>

    @POST("/api/v16/update_whatsapp_status")
    fun updateWhatsappStatus(@Body params: HashMap<String, String>): Call<Success>

    @POST("/api/v16/create_channel/")
    fun fetchChannelUrl(@QueryMap queryParam: HashMap<String, String>):
            Deferred<Response<DataModelResponse>>

    @GET("/api/v16/get_instructions/")
    fun fetchVocInstructions(@QueryMap queryParam: HashMap<String, String>):
            Deferred<Response<DataModelResponse>>

    @GET("/api/v16/freeze_group_channel")
    fun freezeChatChannel(@QueryMap queryParam: HashMap<String, String>):
            Deferred<Response<DataModelResponse>>

    @POST("/api/v16/update_in_app_chat_details")
    fun saveFeedbackOfChat(@QueryMap queryParam: HashMap<String, String>):
            Deferred<Response<DataModelResponse>>

    @PUT("/api/v12/add_post_booking_membership")
    fun addRedclubMembershipFromPopup(@Body queryParams: HashMap<String, String>):
            Call<RedclubMembershipModel>

    @GET("/api/v1/hotels/list")
    fun fetchPersonalizedWidgetData(@QueryMap queryParams: HashMap<String, Any>): Deferred<Response<HotelListModel>>

    @GET("/api/v13/club_member")
    fun getRedClubPlan(@QueryMap queryParams: HashMap<String, String>): Deferred<Response<RepoRedClubPlan>>

    @GET("/api/v12/trace_payment")
    fun getHelpPaymentStatus(@QueryMap queryParam: HashMap<String, String>): Deferred<Response<HelpPaymentStatus>>

    @GET("/api/v12/get_check_in_check_out")
    fun getHelpEcLcData(@QueryMap queryParam: HashMap<String, String>): Deferred<Response<HelpCheckInCheckOutModel>>

    @GET("/api/v10/carlo_admin_ques_ans")
    fun getCarloQuestionList(@QueryMap queryParams: HashMap<String, Any>): Deferred<Response<HelpQuestionDataModel>>

    /**
     * Same slug and check_price_availability segments as getHotelPriceAvailability, but on a
     * full-URL host, as a Call, and with String values.
     */
    @GET("https://search.booking.example/api/v1/hotel/{slug}/check_price_availability")
    fun getCheckPriceAvailability(@Path("slug") value: String,@QueryMap queryParam: HashMap<String, String>): Call<RoomPriceModel>

    @GET("/api/v14/club_price_ab_group")
    suspend fun getRedClubPricingGroupData(@QueryMap redClubPricingParams: HashMap<String, Any>): RedClubPricingGroupModel

    @POST("/api/v16/verify_user_email")
    suspend fun verifyEmailOtp(@Body queryParams: HashMap<String, Any>): DataModelResponse

    @POST("/api/v16/delayed_payments_otp")
    suspend fun sendOtpForDelayedPayments(@Body queryParams: HashMap<String, Any>): DataModelResponse

    @POST("/api/v16/user/check_phone_verified?")
    suspend fun checkPhoneVerified(@Body queryParams: HashMap<String, Any>): DataModelResponse

    @POST("/api/v16/user/store_primary_phone")
    suspend fun saveVerifyPhoneNumber(@Body queryParams: HashMap<String, Any>) : DataModelResponse

    @POST("/api/v10/club_membership_voucher")
    suspend fun getRcVoucher(@QueryMap queryParams: HashMap<String, Any>) : RedClubDataModel

    @POST("/api/v16/check_pg_token_status")
    suspend fun checkPgTokenStatus(@Body queryParams: HashMap<String, Any>) : DataModelResponse

    @GET("/api/v16/get_wallet_balance")
    suspend fun getWalletBalance(@QueryMap queryParams: HashMap<String, Any>) : DataModelResponse

    /**
     * The locale fills the first path segment, so the token endpoint sits at /<locale>/oauth/token
     * outside the /api tree. As a Call it can be run with execute, which Android forbids on the
     * main thread.
     */
    @POST("/{locale}/oauth/token")
    fun getNewToken(@Path("locale") value: String, @Body queryParams: JsonObject) : Call<OAuthTokenModel>

    /**
     * A POST with no parameters, so an empty body is sent and the whole result arrives in
     * DataModelResponse.
     */
    @POST ("/api/v16/goama_launch_url")
    suspend fun getGoamaLaunchURL() : DataModelResponse

    @POST("/api/v2/place_details")
    suspend fun saveRedPlaceDetails(@Header("auth_token") token: String?,@Body queryMap: HashMap<String, Any>)

    /**
     * Also returns nothing. placeId is percent-encoded into the last path segment, and a null
     * token drops the header as above.
     */
    @GET("/api/v2/place_details/{place_id}")
    suspend fun updateRedPlaceDetailSelect(@Header("auth_token") token: String?,@Path("place_id") placeId:String)

    /**
     * Decodes into the same model as the autocomplete declaration near the top, so both sources
     * produce one list type. The auth_token handling matches the two calls above.
     */
    @GET("/api/v2/place_details/search")
    suspend fun getRedPlacePredictions(@Header("auth_token") token: String?,@QueryMap queryMap: HashMap<String, Any>): GoogleRedPlaceListModel

    @GET("/api/v16/get_pay_accounts")
    suspend fun getLinkedPaymentOptions(): DataModelResponse

    @POST("/api/v16/pay_account")
    suspend fun linkUnlinkPaymentWallet(@Body queryParams: HashMap<String, Any>): DataModelResponse

    /**
     * zeroPayment and zeroPaymentApi below send the same request, with the same path, body type
     * and return type, so either produces an identical call.
     */
    @POST("/api/v16/payment_cipher")
    fun zeroPayment(@Body queryParams: DataModelResponse): Deferred<Response<DataModelResponse>>

    @POST("/api/v16/payment_cipher")
    fun zeroPaymentApi(@Body queryParams: DataModelResponse): Deferred<Response<DataModelResponse>>

    @GET("/api/v16/user_search_history")
    suspend fun getSearchHistoryRecentSearch() : DataModelResponse

    /**
     * Per-call headers come from headerMap via toString, under the same null rule stated for
     * bookNow. The body map is serialized separately from them.
     */
    @POST("/api/v1/events")
    suspend fun sendPersonalizationEvent(@Body queryParams: HashMap<String, Any>, @HeaderMap headerMap : HashMap<String, Any>) : DataModelResponse

    @GET("/api/v12/bank_offers")
    suspend fun getBankOffers(@QueryMap queryParams: HashMap<String, Any>): BankOffersResponseModel

    @GET("/api/v16/promos")
    fun getPromo(@QueryMap queryParam: HashMap<String, String>): Deferred<Response<DataModelResponse>>

    @POST("/api/v16/user/wish_lists")
    fun postWishListPropertyData(@Body wishListdata: WishlistPostData): Deferred<Response<WishListResponse>>

    @POST("/api/v16/purchase_add_ons")
    fun purchaseAddOns(@Body purchaseAddOnsPayload: DataModelResponse): Call<DataModelResponse>

    /**
     * The update counterpart, updateArrivalData, PUTs a DataModelResponse body to a different
     * path. Both decode their replies into that same generic model.
     */
    @GET("/api/v16/pending_arrival_data_booking")
    fun getPendingArrivalData(@QueryMap queryParams: HashMap<String, String>):
            Deferred<Response<DataModelResponse>>

    @PUT("/api/v16/update_arrival_data")
    fun updateArrivalData(@Body queryParams: DataModelResponse):
            Deferred<Response<DataModelResponse>>

    @GET("/api/v14/all_pending_bt_booking")
    fun getPendingBookingData(@QueryMap queryParams: HashMap<String, Any>): Deferred<Response<HelpPendingBookingModel>>

    @PUT("/api/v16/update_user_feedback")
    fun updateFeedback(@Body queryParams: HashMap<String, Any>): Call<DataModelResponse>

    @GET("/api/v10/guest_review_questions")
    fun getRatingQuestionsAsync(@QueryMap queryParams: HashMap<String, String>):
            Deferred<Response<ReviewQuestionsModel>>

    @POST("/api/v10/mobile_guest_reviews")
    fun saveGuestRatingAsync(@Body queryParams: HashMap<String, String>):
            Deferred<Response<MobileGuestReviewsResponseModel>>

    @GET("/api/v16/trace_refund")
    fun getRefundStatusAsync(@QueryMap queryParams: HashMap<String, String>):
            Deferred<Response<DataModelResponse>>

    @POST("/api/v14/refund_voucher")
    fun postRefundVoucher(@Body bookingSalt: JsonObject): Deferred<Response<PromoModel>>

    /**
     * The reply is read as a raw JsonObject rather than a model, so the caller picks out fields by
     * name and handles missing keys itself.
     */
    @PUT("/api/v14/cancel_booking_request")
    fun cancelBookingRequest(@Body queryParams: HashMap<String, String>): Call<JsonObject>

    @GET("/api/v1/hotels/sold_out_hotels")
    suspend fun getSoldOutHotelList(@QueryMap queryParam: HashMap<String, Any>): HotelListModel

    @GET("/api/v17/gift_card_landing_page")
    suspend fun getGcLandingPageData(): DataModelResponse

    /**
     * gift_card_templates is called here with a slug segment and, in getCreateGiftCardData,
     * without one but with query parameters instead.
     */
    @GET("/api/v17/gift_card_templates/{slug}")
    suspend fun getGiftCardDetails(@Path("slug") slug: String): DataModelResponse

    @POST("/api/v17/gift_cards_voucher")
    suspend fun getGcVoucherData(@Body queryParams: HashMap<String, Any>): DataModelResponse

    @GET("/api/v17/gift_card_templates")
    suspend fun getCreateGiftCardData(@QueryMap queryParam: HashMap<String, Any>): DataModelResponse

    @POST("/api/v17/gift_cards_purchase")
    suspend fun saveGiftCardDetails(@Body queryParams: HashMap<String, Any>): DataModelResponse

    @GET("/api/v17/property_category_filters/")
    suspend fun getPropertyCategoryFilterData(@QueryMap queryMap: HashMap<String, Any>): PropertyCategoryFilterModel

    @GET("/api/v17/gift_cards_orders")
    suspend fun getGcHistoryDetails(@QueryMap queryParams: HashMap<String, Any>): DataModelResponse

    @PUT("/api/v18/modify_booking")
    fun modifyBookingDatesAsync(@Body queryParams: HashMap<String, String>):
            Deferred<Response<DataModelResponse>>

    @GET("/api/v1/hotels/list")
    fun fetchHotelList(@QueryMap queryParam: HashMap<String, Any>):
            Deferred<Response<HotelListModel>>

    @GET("/api/v1/hotels/list")
    fun redClubProperties(@QueryMap queryParams: HashMap<String, Any>):
            Deferred<Response<HotelListModel>>

    @POST("/api/v1/hotels/check_promotion_availability")
    fun postPromotionAvailability(@Body promoBannerModel: PromotionBannerModel):
            Deferred<Response<PromotionBannerResponse>>

    /**
     * Reads tags with a GET on property_tags, while savePropertyDescriptionTags PUTs to a
     * different path, property_tag_summaries, with a DataModelResponse body.
     */
    @GET("/api/v16/property_tags")
    fun getPropertyDescriptionTags(@QueryMap queryParams: HashMap<String, Any>):
            Deferred<Response<DataModelResponse>>

    @PUT("/api/v16/property_tag_summaries")
    fun savePropertyDescriptionTags(@Body queryParams: DataModelResponse):
            Deferred<Response<DataModelResponse>>

    @GET("/api/v14/fetch_company_employee")
    fun getEmployeeList(@QueryMap queryParams: HashMap<String, String>): Call<EmployeeListModel>

    @POST("/api/v15/business_profile_request")
    fun postBusinessProfileRequest(@Body queryParams: HashMap<String, String>): Call<Success>
}
