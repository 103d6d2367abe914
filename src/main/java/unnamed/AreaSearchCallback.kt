/*
 * Reacts to each emission of the area-search group lookup. Status 90 decrypts the response data
 * with the stored temporary key and parses it as a SearchAbGroup. It then copies the group and an
 * absolute expiry into the stored search entry whose name equals the session's area slug. Status
 * 92 only calls handleError, and 91 only stops the loader.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.data.SearchAbGroup
import com.belmelio.app.ui.fragment.HomeFragment

/**
 * HomeFragment's answer to the area-search A/B group lookup (AreaSearchApi): on success the group
 * of the searched area is updated in the stored A/B data (expiry = now + the answer's expiry); the
 * search result opens after every status.
 */
class AreaSearchCallback(
    private val fragment: HomeFragment,
    private val sessionModel: BookingSessionModel?,
) : Observer<Resource2<Any?>> {

    override fun onChanged(resource: Resource2<Any?>) {
        val pref = fragment.appPreferences
        when (resource.status) {
            90 -> {
                fragment.handleError()
                val data = resource.data as DataModelResponse?
                try {
                    if (data != null && !TextUtils.isEmpty(data.data)) {
                        // A wrong key or a malformed payload throws here and lands in the catch
                        // below, so nothing is saved.
                        val decrypt = AppUtil.decryptAndDecode(data.data, pref.getTmpData())
                        val ab = Gson().fromJson<SearchAbGroup>(decrypt, SearchAbGroup::class.java)
                        Logger3.debug("abtestingdata", ab.toString())
                        val abTestingResponse = pref.abTestingData
                        // Nothing is saved unless a stored response exists and A/B testing is
                        // enabled.
                        if (abTestingResponse != null && pref.isAbTestingBool) {
                            if (abTestingResponse.search != null && abTestingResponse.search.size > 0) {
                                for (searchAbGroup in abTestingResponse.search) {
                                    // Names are compared exactly, and only the first matching
                                    // entry is updated and saved. When sessionModel is null, the
                                    // !! throws into the catch.
                                    if (searchAbGroup.name != null && searchAbGroup.name.equals(sessionModel!!.mAreaSlug)) {
                                        // The expiry is stored as absolute text: with now at
                                        // 1000000 ms and an expiry of 60000, it becomes "1060000".
                                        // A null expiry stores now.
                                        searchAbGroup.expiry = "" + (System.currentTimeMillis() + (ab.expiry?.toLong() ?: 0L))
                                        searchAbGroup.group = ab.group
                                        pref.saveAbTestingResponse(abTestingResponse)
                                        break
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    if (fragment.isAdded && pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
            92 -> fragment.handleError()
            91 -> fragment.setLoading(false)
            else -> {}
        }
        // Also reached after a caught exception, so a failed decode still opens the result.
        fragment.openSearchResult()
    }
}
