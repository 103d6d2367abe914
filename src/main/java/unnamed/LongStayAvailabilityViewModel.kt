/*
 * Builds and sends a long-stay availability check and publishes its outcome on
 * checkAvailabilityResult. Construction seeds requestParams from the session dates, the upper-case
 * currency preference and a residence flag. Each call merges the caller's params, turns the whole
 * map into JSON, encrypts it into one "data" field and enqueues the request with a
 * CheckAvailabilityCallback bound to this model. With no network, a failure carrying a translated
 * message is published at once.
 */
package unnamed

import android.app.Application
import com.belmelio.app.longstay.model.CheckAvailabilityModel
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.model.OfferModel
import com.belmelio.app.longstay.session.LongStaySession
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

class LongStayAvailabilityViewModel(application:Application) : BaseViewModel2(application) {

    val checkAvailabilityResult  = MutableLiveData<Result2<CheckAvailabilityModel>>()
    val selectedOffer = MutableLiveData<OfferModel>()
    val lastOffer = MutableLiveData<OfferModel>()
    var loadingInProgress = false
    /**
     * This map lives as long as the model, so keys merged by one call stay for later calls unless
     * they are overwritten; missing session or preference values are stored as empty strings.
     */
    val requestParams = HashMap<String,String>()
    val mPreference = AppPreferences.getInstance(application!!)
    val mDbHelper = DbHelper.getInstance(application)

    init {
        requestParams["check_in_date"] = LongStaySession.get().getLongStayCheckIn()?: ""
        requestParams["check_out_date"] = LongStaySession.get().getLongStayCheckout()?: ""
        requestParams["currency"] = mPreference.currencyUpper?:""
        requestParams["is_residence_flow"] = "true"
    }

    fun checkAvailability(caToken:String,localParamsData:HashMap<String,String>) :  MutableLiveData<Result2<CheckAvailabilityModel>> {
        // The same live data is returned on every call, so one observer sees the results of all
        // calls.
        val result = checkAvailabilityResult
        if(VolleyNetworkManager.isNetworkConnected(getApplication<Application>())) {
            requestParams.putAll(localParamsData)
            var params: HashMap<String, String> = HashMap<String, String>()
            try{
                if(!requestParams.isEmpty()) {
                    val jO = JSONObject(requestParams as Map<*, *>?)
                    // If encryption returns null or throws, params stays empty and the request is
                    // still sent without a "data" field.
                    var tmpData = mPreference.getTmpData()
                    var encData = AppUtil.encryptAndEncode(jO.toString(),tmpData)
                    if(encData!=null) {
                        params.put("data", encData);
                    }
                }
            }catch(ex:Exception){
                // Exceptions here are only logged, and only when crash reporting is enabled.
                if(mPreference.isCrashlyticsEnabled()){
                    ErrorLogger2.logError(AppUtil.classTag(this),ex.message,ex)
                }
            }

            ApiClient2.apiInstanceApiCo.checkavailability(params,caToken).enqueue(CheckAvailabilityCallback(this))
        }else{
            // The offline failure has error_id 0, the "ad_no_network" translation and no
            // throwable.
            var errorModel = ErrorModel()
            errorModel.error_id = 0
            errorModel.error = mDbHelper.getTranslation("ad_no_network")
            result.value = Result2.Failure(errorModel, null)
        }
        return result
    }
}
