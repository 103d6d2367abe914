/*
 * Handles the result of a search A/B test request for NewHomeFragment. On status 90 it decrypts
 * the payload with the stored temp data and parses a SearchAbGroup. It then writes the group and
 * an expiry into the saved entry whose name matches the session's area slug. Other statuses only
 * update error or loading state, and every status ends with handlePendingIntent.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.data.SearchAbGroup
import com.belmelio.app.ui.home.NewHomeFragment

class SearchAbTestObserver(
    private val fragment: NewHomeFragment,
    private val sessionModel: BookingSessionModel?,
) : Observer<Resource2<Any?>> {

    override fun onChanged(resource: Resource2<Any?>) {
        when (resource.status) {
            90 -> {
                fragment.handleError()
                val data = resource.data as DataModelResponse?
                try {
                    if (data != null && !TextUtils.isEmpty(data.data)) {
                        val tmp = fragment.pref.getTmpData()
                        val decrypt = AppUtil.decryptAndDecode(data.data, tmp)
                        val ab = Gson().fromJson<SearchAbGroup>(decrypt, SearchAbGroup::class.java)
                        Logger3.debug("abtestingdata", ab.toString())
                        val abTestingResponse = fragment.pref.abTestingData
                        // Nothing is saved unless stored A/B data exists and isAbTestingBool is
                        // true; otherwise the parsed group is only logged.
                        if (abTestingResponse != null && fragment.pref.isAbTestingBool) {
                            if (abTestingResponse.search != null && abTestingResponse.search.size > 0) {
                                // Only the group of the current area is updated and saved
                                for (searchAbGroup in abTestingResponse.search) {
                                    // A null sessionModel throws at the !! and is handled by the
                                    // catch below.
                                    if (searchAbGroup.name != null && searchAbGroup.name.equals(sessionModel!!.mAreaSlug)) {
                                        // The expiry is saved as the current epoch millis plus
                                        // ab.expiry: at a current time of 1000 with expiry "500"
                                        // it becomes "1500". A null expiry stores the current
                                        // time.
                                        searchAbGroup.expiry = "" + (System.currentTimeMillis() + (ab.expiry?.toLong() ?: 0L))
                                        searchAbGroup.group = ab.group
                                        fragment.pref.saveAbTestingResponse(abTestingResponse)
                                        break
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures in decrypting, parsing or saving are swallowed, and they are logged
                    // only while the fragment is attached and Crashlytics is enabled.
                    if (fragment.isAdded && fragment.pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
            92 -> fragment.handleError()
            91 -> fragment.setLoading(false)
            else -> {}
        }
        fragment.handlePendingIntent()
    }
}
