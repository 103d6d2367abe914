/*
 * Backs the long-stay property detail screen with property details, room prices, questions and
 * answers, and availability checks, each exposed as LiveData. The currency and long-stay flag are
 * set once in init, and each request works on its own copy of them, so per-call additions never
 * leak into later calls. Coroutine requests post a Result2 success or failure, while the question
 * and availability requests go through Retrofit callbacks. The session's dates are sent with room
 * prices only after buildLocalData has run.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel
import com.belmelio.app.longstay.model.QuestionAnswerModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.HdLocalData
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.RoomPriceModel
import kotlinx.coroutines.launch
import retrofit2.Response

class LongStayDetailViewModel  (application: Application)
    : BaseViewModel2(application) {
    /**
     * This is assigned in init; mDbHelper unwraps it with !! and throws if getInstance gave null.
     */
    private val dataSource: DbHelper?
    private val prefs: AppPreferences
    var roomPriceResult: MutableLiveData<Result2<RoomPriceModel>>? = null
    var questionAnswerResult: MutableLiveData<QuestionAnswerModel>? = null
    /**
     * Holds the shared base parameters, which each request copies and never changes.
     */
    val queryParams = HashMap<String, String>()
    /**
     * This is assigned only by checkAvailability; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkAvailabilityModel: MutableLiveData<Result2<HotelAvailabilityModel>>
    var localData: HdLocalData? = null
    var isLoading : MutableLiveData<Boolean>? = null
    var extraParams = HashMap<String, Any>()
    val propertyDetailsResult = MutableLiveData<Result2<LongStayPropertyDetailsModel>>()
    /** The feedback's contact details were sent (FeedbackResponseCallback): true on 200, null when the call failed. */
    var updateFeedbackData = MutableLiveData<Boolean?>()

    init {
        prefs = AppPreferences.getInstance(application)
        dataSource = DbHelper.getInstance(application)
        // The currency is sent as an empty string when no currency is stored.
        queryParams["currency"] = prefs.currencyUpper?:""
        queryParams["is_longstay"] = "true"

    }

    fun buildLocalData() {
        // Takes a snapshot of the session at call time; later session changes are not seen until
        // this is called again.
        localData = HdLocalData(LongStaySession.get().longStayCheckIn,LongStaySession.get().longStayCheckout,LongStaySession.get().mNumOfGuests,LongStaySession.get().mNumOfRoomsLongStay)
    }

    companion object {
        @JvmStatic
        fun reportError(viewModel: LongStayDetailViewModel, throwable: Throwable) {
            // Runs on viewModelScope, so the error handling is cancelled once the view model is
            // cleared.
            viewModel.viewModelScope.launch { checkAvailabilityError(viewModel, throwable) }
        }
        @JvmStatic
        fun handleResponse(viewModel: LongStayDetailViewModel, response: Response<*>) {
            // Handled in the view model scope, as reportError is (handleCheckAvailabilityResponse).
            viewModel.handleCheckAvailabilityResponse(response as Response<DataModelResponse>)
        }
    }
    val hotelListResult: MutableLiveData<Resource2<HotelListModel>> = MutableLiveData()
    val loadState: MutableLiveData<Boolean> = MutableLiveData()
    interface LongStayCallback{
        fun onHotelListLoaded(model:HotelListModel?,rank: Int)
        fun onHotelListError()
    }
    /**
     * The preferences are looked up only on the first read of mPref.
     */
    private val prefsHolder = lazy { AppPreferences.getInstance(application) }
    val mPref:AppPreferences
        get() = prefsHolder.value

    /** The property of the detail page (LongStayDetailPageActivity), by its slug. */
    fun getPropertyDetails(slug: String): MutableLiveData<Result2<LongStayPropertyDetailsModel>> {
        viewModelScope.launch {
            try {
                val model = ApiClient2.apiInstanceApi.getLongStayHotelDetail(slug, HashMap<String, Any>(queryParams))
                propertyDetailsResult.value = Result2.Success2(model)
            } catch (e: Exception) {
                // Any exception, network or parsing, becomes a Failure with the translated "not
                // found" text and error_id 0.
                propertyDetailsResult.value = Result2.Failure(ErrorModel().apply {
                    error = mDbHelper.getTranslation("ls_property_not_found")
                    error_id = 0
                })
            }
        }
        // The same LiveData is returned on every call, so repeated calls post into one shared
        // stream.
        return propertyDetailsResult
    }

    /** The rooms and prices of the property for the stay in the session. */
    fun getRoomPrices(slug: String): MutableLiveData<Result2<RoomPriceModel>> {
        // Each call makes a new LiveData and replaces roomPriceResult, so observers of an earlier
        // call get no later answer.
        val result = MutableLiveData<Result2<RoomPriceModel>>()
        roomPriceResult = result
        val params = HashMap<String, Any>(queryParams)
        // Without localData the date parameters are left out entirely, not sent empty.
        localData?.let {
            params["check_in_date"] = it.screenCheckInDate ?: ""
            params["check_out_date"] = it.screenCheckOutDate ?: ""
        }
        // Rooms and guests come from the live session, not from the localData snapshot.
        params["rooms"] = LongStaySession.get().mNumOfRoomsLongStay.toString()
        params["guest_count"] = LongStaySession.get().mNumOfGuests.toString()
        viewModelScope.launch {
            try {
                result.value = Result2.Success2(ApiClient2.apiInstanceApi.getHotelPriceAvailability(slug, params))
            } catch (e: Exception) {
                result.value = Result2.Failure(ErrorModel().apply { error = mDbHelper.getTranslation("oops_something_went_wrong") })
            }
        }
        return result
    }

    /** The property's questions and answers. */
    fun getPropertyQuestionAnswer(slug: String): MutableLiveData<QuestionAnswerModel> {
        val result = MutableLiveData<QuestionAnswerModel>()
        questionAnswerResult = result
        val params = HashMap<String, String>(queryParams)
        params["slug"] = slug
        ApiClient2.apiInstanceApi.getQuestionAnswers(params).enqueue(object : retrofit2.Callback<QuestionAnswerModel> {
            override fun onResponse(call: retrofit2.Call<QuestionAnswerModel>, response: Response<QuestionAnswerModel>) {
                // A non-2xx response has a null body, so observers see null just as they do on
                // failure.
                result.value = response.body()
            }

            override fun onFailure(call: retrofit2.Call<QuestionAnswerModel>, t: Throwable) {
                result.value = null
            }
        })
        return result
    }

    /**
     * Checks availability of a room (the book-now request; its parameters travel encrypted as one
     * "data" field, as the in-app dialog sends them). The answer comes in checkAvailabilityModel.
     */
    fun checkAvailability(params: HashMap<String, String>, roomToken: String): MutableLiveData<Result2<HotelAvailabilityModel>> {
        checkAvailabilityModel = MutableLiveData()
        val body = HashMap<String, String>()
        // The parameters become JSON, which is encrypted with the stored value from getTmpData; if
        // that gives null, the body goes out without a "data" field.
        AppUtil.encryptAndEncode(org.json.JSONObject(params as Map<*, *>).toString(), mPref.getTmpData())?.let { body["data"] = it }
        ApiClient2.apiInstanceApi.checkAvailability(body, roomToken).enqueue(ViewModelCallback(this))
        return checkAvailabilityModel
    }

    /** The query of the detail page's recommended properties (LongStayDetailObserver builds it). */
    var recommendedParams: HashMap<String, Any>? = null

    val appContext: android.content.Context
        get() = getApplication()

    /** The label lookup the screens read through the view model. */
    val mDbHelper: DbHelper
        get() = dataSource!!
}
