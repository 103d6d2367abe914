/*
 * Runs two referral requests: a paged fetch of rewards and a claim of one reward. Callers first
 * fill queryMap with buildReferralQuery or buildClaimQuery, then call fetchReferralRewards or
 * claimReward. Those store the callback and launch a call whose observer reports back through the
 * ReferralListener methods, which forward to the stored callbacks. Both requests share queryMap,
 * so building one query discards the other.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.belmelio.app.model.ClaimReferralRewardModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.ReferralRewardsModel
import org.json.JSONObject
import unnamed.ReferralCallbackHolder.ReferralListener

class ClaimRewardViewModel(application: Application) : BaseViewModel2(application), ReferralListener {

    /**
     * mCallback and mClaimRewardCallback are lateinit, so a listener method arriving before the
     * matching request has stored its callback would throw UninitializedPropertyAccessException.
     */
    var enabled: Boolean = true
    var queryMap = HashMap<String, Any>()
    lateinit var mCallback: ReferralRewardsCallback
    lateinit var mClaimRewardCallback: ClaimRewardCallback
    val dbHelper: DbHelper = DbHelper.getInstance(application)
    val appPref: AppPreferences = AppPreferences.getInstance(application)

    /**
     * Each listener method only forwards to the callback stored by the latest fetch or claim call.
     */
    override fun onComplete() {
        mCallback.onEmpty()
    }

    override fun onError(code: Int?, errMsg: String?) {
        mCallback.onFailure(errMsg)
    }

    override fun onRewardsLoaded(model: ReferralRewardsModel?) {
        mCallback.onSuccess(model)
    }

    override fun onClaimed(model: ClaimReferralRewardModel?) {
        mClaimRewardCallback.onRewardClaimed(model)
    }

    /**
     * Sends queryMap, as set by buildClaimQuery, encrypted with the stored tmpData key. With a
     * null or empty key, nothing is sent and the claim callback receives a null model.
     */
    fun claimReward(lifecycleOwner: LifecycleOwner, callBack: ClaimRewardCallback) {
        this.mClaimRewardCallback = callBack
        if (VolleyNetworkManager.isNetworkConnected(context)) {
            // prepareMap is the same map object as queryMap, and the observer receives that map as
            // well.
            var prepareMap = this.queryMap
            val jsonObject = JSONObject()
            // Each entry becomes one JSON field, e.g. token and currency from buildClaimQuery,
            // before the whole object is encrypted.
            for ((key, value) in prepareMap) {
                jsonObject.put(key, value)
            }
            val modelDataResponse = DataModelResponse()
            val tmpKey = appPref.getTmpData()
            if (tmpKey != null) {
                if (tmpKey.length > 0) {
                    modelDataResponse.data = AppUtil.encryptAndEncode(jsonObject.toString(), tmpKey)
                    AppUtilities.launchWithResult(ClaimRewardCall(modelDataResponse)).observe(lifecycleOwner, ClaimRewardObserver(appPref, this, prepareMap))
                } else {
                    mClaimRewardCallback.onRewardClaimed(null)
                }
            } else mClaimRewardCallback.onRewardClaimed(null)
        } else {
            dbHelper.getLabel("ad_no_network")
            mClaimRewardCallback.onNoNetwork()
        }
    }

    fun fetchReferralRewards(page: Int, lifecycleOwner: LifecycleOwner, callBack: ReferralRewardsCallback) {
        this.mCallback = callBack
        // The page is stored as a string in the shared map, e.g. page 2 adds "page"="2" next to
        // the Int per_page 10. A later call overwrites it.
        queryMap.put("page", page.toString())

        if (VolleyNetworkManager.isNetworkConnected(context)) {
            // With a network but no login, nothing is launched and no callback is called.
            if (appPref.isLoggedIn) {
                val prepareMap = this.queryMap
                AppUtilities.launchWithResult(ReferralRewardsCall(prepareMap)).observe(lifecycleOwner, ReferralRewardsObserver(appPref, this, prepareMap))
            }
        } else mCallback.onFailure(dbHelper.getLabel("ad_no_network"))
    }

    /**
     * Returns false for a null or empty token, leaving the previous queryMap in place.
     */
    fun buildClaimQuery(token: String?): Boolean {
        return try {
            if (token.isNullOrEmpty()) false
            else {
                // A fresh map drops any page, status or per_page entries left from a list query.
                queryMap = HashMap()
                queryMap["token"] = token ?: ""
                queryMap["currency"] = appPref.currencyUpper
                true
            }
        } catch (e: Exception) {
            // Any exception is logged only when crash reporting is enabled, and the query then
            // counts as not built.
            if (appPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
            false
        }
    }

    /**
     * Sets up the list query with status "0", 10 per page and the currency. fetchReferralRewards
     * adds the page number later.
     */
    fun buildReferralQuery(): Boolean {
        return try {
            queryMap = HashMap()
            queryMap["status"] = "0"
            queryMap["per_page"] = 10
            queryMap["currency"] = appPref.currencyUpper
            true
        } catch (e: Exception) {
            if (appPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
            false
        }
    }

    interface ReferralRewardsCallback {
        fun onFailure(message: String?)
        fun onSuccess(data: ReferralRewardsModel?)
        fun onEmpty()
    }

    interface ClaimRewardCallback {
        fun onNoNetwork()
        fun onRewardClaimed(model: ClaimReferralRewardModel?)
    }
}
