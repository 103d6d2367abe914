/*
 * Statuses other than 90, 91 and 92 are ignored. In status 90 a decryption or parse failure
 * reaches the listener as error 600, and any other exception is handled the same way.
 */
package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.model.ClaimReferralRewardModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.util.CrashlyticsCustomException
import com.google.gson.GsonBuilder

/**
 * Was missing (ClaimRewardViewModel.claimReward): forwards the claim request's status to the listener
 * as ReferralRewardsObserver does for the rewards list: 90 the decrypted ClaimReferralRewardModel
 * (null without a stored tmp key), 91 completion, 92 the error.
 */
class ClaimRewardObserver(
    private val pref: AppPreferences,
    private val callBack: ReferralCallbackHolder.ReferralListener,
    private val queryMap: HashMap<String, Any>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Unchecked cast outside the try, so a value that is not a Resource2 throws
        // ClassCastException.
        val resource = value as Resource2<*>
        when (resource.status) {
            90 -> {
                try {
                    val key = pref.getTmpData()
                    // A null or empty key skips decryption and reports a null reward, not an
                    // error.
                    if (key.isNullOrEmpty()) {
                        callBack.onClaimed(null)
                    } else {
                        val encoded = (resource.data as DataModelResponse?)?.data
                        // A missing data field gives null json, and Gson returns null for null
                        // input, so the listener receives null.
                        val json = if (encoded != null) AppUtil.decryptAndDecode(encoded, key) else null
                        callBack.onClaimed(GsonBuilder().create().fromJson(json, ClaimReferralRewardModel::class.java))
                    }
                } catch (e: Exception) {
                    // The error text is the exception message, or empty when the exception has
                    // none.
                    callBack.onError(600, e.message ?: "")
                    if (pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logDecryptionError(AppUtil.classTag(this), e)
                    }
                }
            }
            91 -> callBack.onComplete()
            92 -> {
                // A missing response code falls back to 600, the same code used for decryption
                // failures.
                callBack.onError(resource.code ?: 600, resource.message ?: "")
                if (pref.isCrashlyticsEnabled()) {
                    // Only the request map's keys go into the logged message, never its values.
                    ErrorLogger2.logApiError(AppUtil.classTag(this),
                        CrashlyticsCustomException("Error claiming referral reward API EXCEPTION ${resource.message} and keys:- ${queryMap.keys}"))
                }
            }
        }
    }
}
