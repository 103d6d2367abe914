/*
 * Holds the data sources and live result holders for a booking screen. Both repositories are
 * fetched with the application context, and the two `MutableLiveData` fields start empty until
 * other code posts `Result2` values into them.
 */
package unnamed

import android.app.Application
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.DataModelResponse
import androidx.lifecycle.MutableLiveData

class BookingDataViewModel(application: Application) : BaseViewModel2(application) {
    val sessionRepository: DbHelper
    val dataRepository: AppPreferences
    val dataResponseLiveData: MutableLiveData<Result2<DataModelResponse>>
    val checkInLiveData: MutableLiveData<Result2<CheckInModel>>

    init {
        val applicationContext = application.applicationContext
        sessionRepository = DbHelper.getInstance(applicationContext)
        dataRepository = AppPreferences.getInstance(applicationContext)
        dataResponseLiveData = MutableLiveData()
        checkInLiveData = MutableLiveData()
    }
}
