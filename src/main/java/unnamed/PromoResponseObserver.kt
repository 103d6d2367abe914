/*
 * Turns each promo-code response update into calls on the error listener. For status 90 it
 * decrypts the response payload with the stored temporary data and parses it with Gson into a
 * PromoCodeResponse, passing null to onPromoResult when no temporary data is stored or any step
 * throws. Status 91 calls onComplete. Status 92 reports the message and code through onError and,
 * when crash reporting is enabled, logs them along with the query map. Any other status is
 * ignored.
 */
package unnamed

import com.google.gson.GsonBuilder
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.promocode.model.PromoCodeResponse
import com.belmelio.app.util.CrashlyticsCustomException
import androidx.lifecycle.Observer

class PromoResponseObserver(
    private val callback: PromoCodeContract.PromoCodeErrorListener,
    private val pref: AppPreferences,
    private val queryMap: HashMap<*, *>
) : Observer<Resource2<Any?>> {

    override fun onChanged(response: Resource2<Any?>) {

        when (response.status) {
            90 -> {
                try {
                    // Check if tmpData is valid before decryption
                    val tmpData = pref.getTmpData()
                    // Without stored temporary data the payload is not decrypted and the listener
                    // receives null.
                    if (!tmpData.isNullOrEmpty()) {
                        // decryptAndDecode returns a String
                        val jsonString = (response.data as DataModelResponse?)?.data?.let {
                            // If the response data or its inner data is null, jsonString stays
                            // null, and Gson's fromJson returns null for a null string.
                            AppUtil.decryptAndDecode(it, tmpData)
                        }

                        val gson = GsonBuilder().create()
                        callback.onPromoResult(
                            gson.fromJson(jsonString, PromoCodeResponse::class.java)
                        )
                    } else {
                        callback.onPromoResult(null)
                    }
                } catch (e: Exception) {
                    // The failure is logged only when crash reporting is enabled, but the listener
                    // is still given null.
                    if (pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logDecryptionError(AppUtil.classTag(PromoCodeContract), e)
                    }
                    callback.onPromoResult(null)
                }
            }
            91 -> {
                callback.onComplete()
            }
            92 -> {
                val errorMessage = response.message ?: ""
                // A missing code falls back to 600 and a missing message to an empty string.
                val errorCode = response.code ?: 600

                callback.onError(errorCode, errorMessage)

                if (pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logApiError(
                        AppUtil.classTag(PromoCodeContract),
                        CrashlyticsCustomException(
                            "Error fetching referral rewards API EXCEPTION ${response.message} and querymap value: " +
                                    "${queryMap.values} and key:- ${queryMap.keys}"
                        )
                    )
                }
            }
        }
    }
}
