/*
 * When invoked, this action checks the stored A/B testing data against the current area slug and
 * the user's group. On a match, it sends an area hotels request with an encrypted "data"
 * parameter, and AbGroupResponseHandler receives the result through a SwitchObserver. With no
 * match, it passes DefaultSearchTask to the UI. setCloseAllResult runs after either branch.
 */
package unnamed

import com.belmelio.app.model.data.ABTestingResponse
import com.belmelio.app.ui.search.SearchBaseActivity
import android.text.TextUtils.isEmpty
import org.json.JSONObject

class SearchAbTestAction(
    private val activity: SearchBaseActivity,
): () -> Unit {
    override fun invoke() {
        val response = activity.pref.abTestingData
        if (doMatchCurrentSearch(response)) {
            val params: HashMap<String, String> = HashMap()
            val requestJsonObject = JSONObject()

            try {
                requestJsonObject.put("query", activity.mBooking.mAreaSlug)

                val requestBody = requestJsonObject.toString()

                // If building or encrypting the body throws, the error is only logged and params
                // stays empty, so the request is still sent.
                val encodedRequest = AppUtil.encryptAndEncode(
                    requestBody,
                    AppPreferences.getInstance(activity).getTmpData()
                )

                params["data"] = encodedRequest

            } catch (ex: Exception) {
                if (activity.pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logException(ex, AppUtil.classTag(activity))
                }
            }

            AreaSearchApi.getAreaHotels(params).observe(activity, SwitchObserver(AbGroupResponseHandler(activity, response), 7))
        } else {
            activity.doOnUI(DefaultSearchTask(activity))
        }

        activity.setCloseAllResult()
    }

    private fun doMatchCurrentSearch(response: ABTestingResponse?): Boolean {
        // A match is impossible when there is no stored data, the A/B flag is off, or the search
        // list is null or empty.
        if (response == null || !activity.pref.isAbTestingBool
            || response.search == null || response.search.size <= 0
        ) {
            return false
        }

        // For example, a logged-in user with 2 confirmed bookings is "repeat", while a guest or a
        // user with 0 is "new".
        val actualGroup = if (activity.pref.isLoggedIn && activity.pref.loginUser != null
            && activity.pref.loginUser!!.confirmedBookings > 0)
            "repeat"
        else
            "new"

        // Only the first group for the current area slug decides the result
        for ((matchAreaSlug, _, matchClientId, matchGroup, endDate) in response.search) {

            val areaSlug = matchAreaSlug ?: continue
            val currentSearchAreaSlug = activity.mBooking.mAreaSlug ?: ""

            if(areaSlug != currentSearchAreaSlug) {
                continue
            }

            // The fourth component is read as epoch milliseconds: with a non-empty endDate and a
            // current time at or before it, the entry fails. A non-numeric value throws out of
            // invoke.
            if (matchClientId == null ||
                !matchClientId.equals(actualGroup, ignoreCase = true) ||
                matchGroup == null || (!isEmpty(endDate) && System.currentTimeMillis() <= matchGroup.toLong())
            ) {
                break
            }

            return true
        }

        return false
    }

}
