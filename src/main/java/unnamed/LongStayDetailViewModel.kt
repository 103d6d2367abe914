package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
    private val dataSource: DbHelper?
    private val prefs: AppPreferences
    var roomPriceResult: MutableLiveData<Result2<RoomPriceModel>>? = null
    var questionAnswerResult: MutableLiveData<QuestionAnswerModel>? = null
    val queryParams = HashMap<String, String>()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var checkAvailabilityModel: MutableLiveData<Result2<HotelAvailabilityModel>>
    var localData: HdLocalData? = null
    var isLoading : MutableLiveData<Boolean>? = null
    var extraParams = HashMap<String, Any>()
    val propertyDetailsResult = MutableLiveData<Result2<LongStayPropertyDetailsModel>>()

    init {
        prefs = AppPreferences.getInstance(application)
        dataSource = DbHelper.getInstance(application)
        // A missing currency is sent as an empty string. Every request built from these params is
        // marked as long stay.
        queryParams["currency"] = prefs.currencyUpper?:""
        queryParams["is_longstay"] = "true"

    }

    fun buildLocalData() {
        // Copies the session values at call time, so it must be called again after the session
        // changes.
        localData = HdLocalData(LongStaySession.get().longStayCheckIn,LongStaySession.get().longStayCheckout,LongStaySession.get().mNumOfGuests,LongStaySession.get().mNumOfRoomsLongStay)
    }

    companion object {
        @JvmStatic
        fun reportError(viewModel: LongStayDetailViewModel, throwable: Throwable) {
            // Runs in the view model scope, so it is cancelled when the view model is cleared.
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
    interface HotelListListener{
        fun onHotelClicked(model:HotelListModel,rank: Int)
        fun onHotelListError()
    }
    /**
     * Resolved on the first read of mPref.
     */
    private val prefsHolder = lazy { AppPreferences.getInstance(application) }
    val mPref:AppPreferences
        get() = prefsHolder.value

    /** The label lookup the screens read through the view model. */
    val mDbHelper: DbHelper
        get() = dataSource!!
}
