/*
 * Reads the bundled hotel_list JSON asset, parses it with Gson, merges its residency and hotel
 * entries into one list and saves that list through DbHelper, then sets the
 * pref_hotel_list_timestamp_status preference to false. A failure while merging or saving is only
 * logged, and only when Crashlytics is enabled, so the preference is still cleared. An IOException
 * while reading skips both the save and the preference update.
 */
package unnamed

import android.os.Handler
import com.google.gson.Gson
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.PropertyModel
import java.io.IOException

class HotelListLoader(  private val app: BelmeLioApp?) : Runnable {

    private val handler: Handler? = null
    override fun run() {
        try {
            val jsonString = BelmeLioApp.readAssetJson(app!!, "hotel_list","")
            // A null parse result, as Gson gives for empty input, returns before touching the
            // database or the preference.
            val hotelListModel = Gson().fromJson(jsonString, HotelListModel::class.java) ?: return

            try {
                // Residency entries go first, then hotels; either source list may be absent.
                val list = java.util.ArrayList<PropertyModel>()
                if (hotelListModel.mResidencyList != null) {
                    list.addAll(hotelListModel.mResidencyList)
                }
                if (hotelListModel.mHotels != null) {
                    list.addAll(hotelListModel.mHotels)
                }
                DbHelper.getInstance(BelmeLioApp.appContext).saveHotels(list)

            } catch (ex: Exception) {
                //  App logger
                if (AppPreferences.getInstance(app).isCrashlyticsEnabled())
                    ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }


            // Reached even when saving failed, because the inner catch swallows that error.
            AppPreferences
                    .getInstance(app)
                    .prefs.edit()
                    .putBoolean("pref_hotel_list_timestamp_status", false).apply()

            handler?.sendEmptyMessage(0)

        } catch (e: IOException) {
            //  App logger
            if (app != null && AppPreferences.getInstance(app).isCrashlyticsEnabled())
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
    }

}
