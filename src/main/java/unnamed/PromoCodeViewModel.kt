/*
 * Runs the promo-code screen's network work and relays every outcome to one PromoCodeCallback.
 * Both request methods first store the caller's callback in mCallback, then either start a request
 * whose result is watched by an observer bound to the lifecycle owner, or report no network.
 * Observers call back into this view model through the contract listener methods, which forward to
 * mCallback. Because mCallback is lateinit, none of the listener methods may run before a request
 * method has set it.
 */
package unnamed

import android.app.Application
import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.promocode.model.PromoCodeRequest
import com.belmelio.app.promocode.model.PromoCodeResponse
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import unnamed.PromoCodeContract

class PromoCodeViewModel(application: Application) : AndroidViewModel(application),
    PromoCodeContract.PromoCodeErrorListener, PromoCodeContract.PromoCodeResultListener {

    /**
     * Replaced on each request, so results from an earlier request reach the most recent caller's
     * callback.
     */
    lateinit var mCallback: PromoCodeCallback
    var firstLoad = true
    val analytics: DbHelper = DbHelper.getInstance(application)
    val prefs: AppPreferences = AppPreferences.getInstance(application)
    val context: Context get() = getApplication()


    /**
     * Serializes the request to JSON, encrypts it with the stored key, sends it, and observes the
     * result with PrefResultObserver, which also gets the plain JSON.
     */
    fun requestPromoCode(
        requestData: PromoCodeRequest,
        lifecycleOwner: LifecycleOwner,
        callBack: PromoCodeCallback
    ) {
        mCallback = callBack
        if (VolleyNetworkManager.isNetworkConnected(context)) {
            val requestString = Gson().toJson(requestData)

            val model = DataModelResponse()
            // A null or empty stored key both fall through to onError(0, "Data not found"), which
            // reaches the callback as a plain error.
            if (prefs.getTmpData() != null) {
                val encryptedKey: String = prefs.getTmpData()!!
                if (encryptedKey.isNotEmpty()) {
                    model.data = AppUtil.encryptAndEncode(requestString, prefs.getTmpData())
                    AppUtilities.launchWithResult(PromoApplyRequest(model))
                        .observe(lifecycleOwner, PrefResultObserver(this, prefs, requestString, 0))
                    return
                }
            }
            onError(0, "Data not found")
        } else {
            analytics.getLabel("ad_no_network")
            callBack.onNoNetwork()
        }
    }

    /**
     * Builds the hotel-list query. With page 2, no promo code and an empty salt, it holds per_page
     * 20, page "2", currency, domain, locale and fixed app fields, with no promo or salt keys.
     */
    fun fetchHotels(
        page: Int,
        lifecycleOwner: LifecycleOwner,
        callBack: PromoCodeCallback,
        salt: String,
        promoCode: String?
    ) {
        this.mCallback = callBack
        val params = HashMap<String, Any>()
        params["per_page"] = 20
        params["currency"] = prefs.currencyUpper
        // A missing domain name is sent as an empty string, so the key is always present.
        params["domain_name"] = prefs.getDomainName() ?: ""
        params["locale"] = prefs.locale

        params["app_version"] = "2.1.1"
        params["version_code"] = 630
        params["app_type"] = "android"

        params["page"] = page.toString()
        // All three promo keys are added together, and only for a non-empty code.
        if (!TextUtils.isEmpty(promoCode)) {
            params["promo_code"] = promoCode!!
            params["promo_code_hotel_list"] = "true"
            params["promo_available"] = "true"
        }
        if (salt.isNotEmpty()) {
            params["salt"] = salt
        }
        if (VolleyNetworkManager.isNetworkConnected(context)) {
            AppUtilities.launchWithResult(FetchHotelsRequest(params))
                .observe(lifecycleOwner, PromoResponseObserver(this, prefs, params))
        } else {
            analytics.getLabel("ad_no_network")
            callBack.onNoNetwork()
        }
    }

    /**
     * The error code is ignored; only the message reaches the callback.
     */
    override fun onError(code: Int?, message: String?) {
        mCallback.onError(message)
    }


    override fun onPromoResult(response: PromoCodeResponse?) {
        mCallback.onPromoCodeResponse(response)
    }

    override fun onResult(model: HotelAvailabilityModel?) {
        mCallback.onHotelsAvailable(model)
    }

    /**
     * Not a listener override, so nothing here calls it; it forwards to the same no-network
     * callback the request methods use.
     */
    fun onNoNetwork(code: Int?, message: String?) {
        mCallback.onNoNetwork()
    }

    override fun onComplete() {
        mCallback.onFinished()
    }

    /** The apply request is on its way; the screen shows its own progress. */
    override fun onError() {
    }

    /**
     * Handled the same way as onError(code, message): the code is dropped and the message
     * forwarded.
     */
    override fun onFailed(code: Int, message: String) {
        mCallback.onError(message)
    }


    /**
     * Implemented by the screen; each method matches one outcome relayed above, and onFinished
     * comes through onComplete.
     */
    interface PromoCodeCallback {
        fun onError(message: String?)
        fun onNoNetwork()

        fun onHotelsAvailable(model: HotelAvailabilityModel?)

        fun onPromoCodeResponse(response: PromoCodeResponse?)

        fun onFinished()
    }


}
