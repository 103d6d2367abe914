/*
 * Reacts to a Resource2 emitted for the brand landing screen. Status 91 shows the wait dialog and
 * 92 dismisses progress. Status 90 dismisses progress, then decrypts the response data into a
 * SearchAbGroup and copies its group and expiry onto the stored abTestingData search entry whose
 * name equals the booking area slug. The updated data is saved back to preferences. Whatever the
 * status, dynamicPriceLayoutInflated runs last.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.data.SearchAbGroup
import androidx.lifecycle.Observer

class BrandLandingObserver(val activity: BrandLandingActivity, val bookingModel: BookingSessionModel) : Observer<Any> {
    override fun onChanged(value: Any) {
        val dataModelResponseResource = value as Resource2<*>
        when (dataModelResponseResource.status) {
            91 -> activity.showWaitDialog(false)
            90 -> {
                activity.dismissProgressDialog()
                val dataModelResponse = dataModelResponseResource.data as DataModelResponse?
                if (dataModelResponse != null && !TextUtils.isEmpty(dataModelResponse.data)) {
                    // A failure in decrypting or parsing, or a null expiry, lands in the catch
                    // below and is logged only when Crashlytics is enabled; the stored data is
                    // then left unchanged.
                    try {
                        val decryptedAbData = AppUtil.decryptAndDecode(dataModelResponse.data,
                            activity.mPref.getTmpData())
                        val gson = Gson()
                        val searchAbGroup = gson.fromJson(decryptedAbData, SearchAbGroup::class.java)
                        Logger3.log("abtestingdata", searchAbGroup.toString())

                        val abTestingResponse = activity.mPref.abTestingData
                        if (null != abTestingResponse && activity.mPref.isAbTestingBool)
                            if (abTestingResponse.search != null && abTestingResponse.search!!.size > 0)
                                for (abgroup in abTestingResponse.search!!) {
                                    if (abgroup.name == null)
                                        continue
                                    if (abgroup.name == bookingModel.mAreaSlug) {
                                        // Expiry becomes an absolute time: now 1000 plus a parsed
                                        // expiry of 3600000 stores "3601000". Only the first
                                        // matching entry is updated and saved.
                                        abgroup.expiry = "" + (System.currentTimeMillis() + searchAbGroup.expiry!!.toLong())
                                        abgroup.group = searchAbGroup.group
                                        activity.mPref.saveAbTestingResponse(abTestingResponse)
                                        break
                                    }
                                }
                    } catch (e: Exception) {
                        if (activity.mPref != null && activity.mPref.isCrashlyticsEnabled()) {
                            ErrorLogger2.logException(e, AppUtil.classTag(this))
                        }
                    }

                }
            }
            92 ->
                activity.dismissProgressDialog()

        }
        activity.dynamicPriceLayoutInflated()
    }
}
