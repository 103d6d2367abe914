/*
 * View model holding the AppPreferences and DbHelper singletons for the application, a
 * MutableLiveData that publishes ScheduleVisit values to observers, and a fixed model-name string.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import android.app.Application
import com.google.gson.JsonObject
import com.belmelio.app.longstay.model.ScheduleVisit

class RequestCallBackViewModel(application: Application) : BaseViewModel2(application) {
    val appManager : AppPreferences = AppPreferences.getInstance(getApplication())
    val prefManager : DbHelper = DbHelper.getInstance(application)
    val scheduleVisitLiveData = MutableLiveData<ScheduleVisit>()
    init {
        JsonObject()
    }
    val requestCallBackModelName: String = "RequestCallBackModel"
}
