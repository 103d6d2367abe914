/*
 * View model that obtains the app preference and database singletons for the application and
 * exposes a live data slot for schedule-visit results.
 */
package unnamed

import android.app.Application
import com.google.gson.JsonObject
import com.belmelio.app.longstay.model.ScheduleVisit
import androidx.lifecycle.MutableLiveData

class ScheduleVisitViewModel(application: Application) : BaseViewModel2(application) {

    val preferences = AppPreferences.getInstance(getApplication<Application>())

    val dataStore = DbHelper.getInstance(application)

    val scheduleVisitResult = MutableLiveData<Result2<ScheduleVisit>>()

    init {
        JsonObject()
    }
}
