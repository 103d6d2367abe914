/*
 * Builds encoded query parameters for the referral rewards calls and starts the fetch.
 * loadRewardList or applyLoyaltyReward must run first to fill queryParams. observeRewards then
 * hands those parameters to FetchMyRewardsCall, and results reach the callback through
 * ReferralRewardsObserver2, bound to the given lifecycle owner. Both builders return false instead
 * of throwing, and they log only when Crashlytics is enabled.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.model.ReferralRewardsModel
import org.json.JSONObject

class ReferralRewardsViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * This map is shared by the builders and observeRewards: loadRewardList replaces it with a
     * fresh map, while applyLoyaltyReward only overwrites its "data" entry.
     */
    var queryParams: HashMap<String, String> = hashMapOf()

    val mPref: AppPreferences by lazy { AppPreferences.getInstance(application) }

    @JvmField
    var isEnabled = true

    /**
     * The defaults mean no filter: type "-1" and status "all" are left out, so loadRewardList()
     * sends only currency and page, with page 1 sent as "1". A null page is sent as the string
     * "null".
     */
    fun loadRewardList(type: String? = "-1", status: String? = "all", page: Int? = 1): Boolean {
        return try {
            queryParams = hashMapOf()
            val paramsJson = JSONObject().apply {
                if (type != "-1") type?.let { put("type", it) }
                if (status != "all") status?.let { put("status", it) }
                put("currency", mPref.currencyUpper)
                put("page", page.toString())
            }

            queryParams["data"] = AppUtil.encryptAndEncode(paramsJson.toString(), mPref.getTmpData())

            true
        } catch (e: Exception) {
            if (mPref != null && mPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
            false
        }
    }

    fun observeRewards(
        lifecycleOwner: LifecycleOwner,
        callBack: ReferralRewardsCallback,
        shouldRefresh: Boolean
    ) {
        // The call reads queryParams as they stand now, so whichever builder ran last decides the
        // request.
        AppUtilities.launchWithResult(FetchMyRewardsCall(queryParams)).observe(
            lifecycleOwner,
            ReferralRewardsObserver2(callBack, this, shouldRefresh)
        )
    }

    fun applyLoyaltyReward(bookId: String?): Boolean {
        return try {
            // A null or empty bookId returns false and leaves queryParams untouched.
            if (bookId.isNullOrEmpty()) return false

            val json = JSONObject().apply {
                put("booking_loyalty_reward_id", bookId)
                put("currency", mPref.currencyUpper)
            }

            queryParams["data"] = AppUtil.encryptAndEncode(json.toString(), mPref.getTmpData())
            true
        } catch (e: Exception) {
            if (mPref != null && mPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
            false
        }
    }

    interface ReferralRewardsListener {
        fun onMessage(message: String?)
        fun onRewardsList(referralRewardDataArrayList: ArrayList<ReferralRewardData?>?)
        fun onEmpty()
    }

    interface ReferralRewardsCallback {
        fun onSuccess(referralRewardsModel: ReferralRewardsModel?, shouldRefresh: Boolean)
        fun onFailure(message: String?, shouldRefresh: Boolean)
        fun onFinished()
    }
}
