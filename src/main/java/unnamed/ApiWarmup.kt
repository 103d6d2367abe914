package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.HotelAreaBaseModel
import com.google.gson.Gson
import java.io.IOException

/**
 * Seeds the stored cities, cut-off times and hotel areas from the bundled areas file on a fresh
 * install or update, as HotelListLoader does for the hotel list. A missing or unreadable file
 * leaves the stored areas as they are, until the prefetch brings them from the backend.
 */
class ApiWarmup(private val app: BelmeLioApp?) : Runnable {

    override fun run() {
        try {
            val jsonString = BelmeLioApp.readAssetJson(app!!, "areas", "")
            val areaModel = Gson().fromJson(jsonString, HotelAreaBaseModel::class.java) ?: return
            app.handleHotelAreaBase(areaModel)
        } catch (e: IOException) {
            if (AppPreferences.getInstance(app).isCrashlyticsEnabled())
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
    }
}
