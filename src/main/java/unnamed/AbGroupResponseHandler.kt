package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.data.ABTestingResponse
import com.belmelio.app.model.data.SearchAbGroup
import com.belmelio.app.ui.search.SearchBaseActivity

/**
 * The search screen's answer to the area-search A/B group lookup (SearchAbTestAction), as
 * HomeFragment's AreaSearchCallback: on success the group of the searched area is updated in the
 * stored A/B data (expiry = now + the answer's expiry); once answered, the search goes on
 * (DefaultSearchTask).
 */
class AbGroupResponseHandler(
    private val activity: SearchBaseActivity,
    private val response: ABTestingResponse?,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val resource = result as Resource2<*>? ?: return
        if (resource.status == 90) {
            val pref = activity.pref
            val data = resource.data as DataModelResponse?
            try {
                if (data != null && !TextUtils.isEmpty(data.data) && response != null) {
                    val ab = Gson().fromJson(AppUtil.decryptAndDecode(data.data, pref.getTmpData()), SearchAbGroup::class.java)
                    for (searchAbGroup in response.search.orEmpty()) {
                        if (searchAbGroup.name != null && searchAbGroup.name == activity.mBooking.mAreaSlug) {
                            searchAbGroup.expiry = "" + (System.currentTimeMillis() + (ab.expiry?.toLong() ?: 0L))
                            searchAbGroup.group = ab.group
                            pref.saveAbTestingResponse(response)
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                if (pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
        if (resource.status == 90 || resource.status == 92) {
            DefaultSearchTask(activity).invoke()
        }
    }
}
