/*
 * Receives a Resource2 typed as Any and acts only on statuses 90 and 92; any other status is
 * ignored. On 90 it decrypts the response's data with the stored tmp key and parses the JSON into
 * a UserReferralDataModel for the listener. On 92 it passes the code and message on and may log
 * the failure.
 */
package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.UserReferralDataModel
import com.belmelio.app.util.CrashlyticsCustomException
import com.google.gson.GsonBuilder

/**
 * Forwards the user's referral page request status to the listener: 90 delivers the decrypted
 * UserReferralDataModel (null without a stored tmp key), 92 an error. Parsed as
 * ReferralRewardsObserver parses the referral rewards.
 */
class UserReferralObserver(private val pref: AppPreferences,
                           private val callBack: UserReferralListener) : Observer<Any?> {

    interface UserReferralListener {
        fun onReferralLoaded(model: UserReferralDataModel?)
        fun onReferralError(code: Int, message: String)
    }

    override fun onChanged(resource2: Any?) {
        // A value that is not a Resource2, or null, throws ClassCastException here, before any
        // status is read.
        val resource = resource2 as (Resource2<*>)
        when (resource.status) {
            90 -> {
                try {
                    val tmpKey = pref.getTmpData()
                    if (tmpKey != null && tmpKey.isNotEmpty()) {
                        var data1: String? = null
                        // If the response or its data is null, data1 stays null. Gson's fromJson
                        // then returns null for it, so the listener receives null.
                        val encodedResponse = (resource.data as DataModelResponse?)?.data
                        if (encodedResponse != null) {
                            data1 = AppUtil.decryptAndDecode(encodedResponse, tmpKey)
                        }
                        callBack.onReferralLoaded(GsonBuilder().create().fromJson(data1, UserReferralDataModel::class.java))
                    } else {
                        callBack.onReferralLoaded(null)
                    }
                } catch (e: Exception) {
                    // Decryption and parsing failures are logged only when crash reporting is
                    // enabled. Either way, the listener still receives null.
                    if (pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logDecryptionError(AppUtil.classTag(this), e)
                    }
                    callBack.onReferralLoaded(null)
                }
            }
            92 -> {
                // A missing code becomes 600 and a missing message becomes "". The listener is
                // told before any logging happens.
                callBack.onReferralError(resource.code ?: 600, resource.message ?: "")
                if (pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logApiError(AppUtil.classTag(this),
                            CrashlyticsCustomException("Error fetching user referral API EXCEPTION ${resource.message}"))
                }
            }
        }
    }
}
