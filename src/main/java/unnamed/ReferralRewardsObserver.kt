/*
 * Turns status-coded updates of a referral rewards request into calls on ReferralListener. Status
 * 90 carries an encrypted payload. That payload is decrypted with the key from pref.getTmpData(),
 * parsed by Gson into ReferralRewardsModel and passed to onRewardsLoaded. Status 91 calls
 * onComplete, and 92 forwards the resource's code and message to onError. Any other status is
 * ignored, and queryMap is read only to describe a failed request in the crash log.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.ReferralRewardsModel
import com.belmelio.app.util.CrashlyticsCustomException
import androidx.lifecycle.Observer

class ReferralRewardsObserver(private val pref: AppPreferences,
                              private val callBack: ReferralCallbackHolder.ReferralListener,
                              private val queryMap: java.util.HashMap<String, *>) : Observer<Any?> {
    override fun onChanged(resource2: Any?) {
        // The cast is unchecked, so any value that is not a Resource2 throws ClassCastException
        // here, outside the try block below.
        val resource = resource2 as (Resource2<*>)
        when (resource.status) {
            // rewards data received
            90 -> {
                try {
                    var data1: String? = null
                    // A missing or empty key skips decryption and reports null rewards to the
                    // listener.
                    if (pref.getTmpData() != null) {
                        if (pref.getTmpData()!!.isNotEmpty()) {
                            val dataModelResponse = resource.data as DataModelResponse?
                            if (dataModelResponse != null) {
                                val encodedResponse = dataModelResponse.data
                                if (encodedResponse != null) {
                                    // If the response or its data is null, data1 stays null; Gson
                                    // returns null for a null string, so onRewardsLoaded then
                                    // receives null.
                                    data1 = AppUtil.decryptAndDecode(encodedResponse!!, pref.getTmpData())
                                }
                            }
                            val gson = GsonBuilder().create()
                            val referralRewardsModel = gson.fromJson(data1, ReferralRewardsModel::class.java)
                            callBack.onRewardsLoaded(referralRewardsModel)
                        } else
                            callBack.onRewardsLoaded(null)
                    } else
                        callBack.onRewardsLoaded(null)
                } catch (e: Exception) {
                    // Decryption or parse failures reach the listener as error 600; they are logged only
                    // in debug mode.
                    callBack.onError(600, e.message ?: "")
                    if (pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logDecryptionError(AppUtil.classTag(this), e)
                    }
                }
            }

            // request finished
            91 -> callBack.onComplete()
            // request failed
            92 -> {
                val message = resource.message ?: ""
                // When the resource has no code, 600 is used, the same value sent for a local
                // decryption or parse failure.
                callBack.onError(resource.code ?: 600, message)
                if (pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logApiError(AppUtil.classTag(this),
                            CrashlyticsCustomException("Error fetching referral rewards API EXCEPTION ${resource.message} and querymap value: ${queryMap.values} and key:- ${queryMap.keys}"))
                }
            }
        }
    }

}
