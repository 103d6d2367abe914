package unnamed

import android.app.Application
import com.belmelio.app.model.CheckInModel
import com.belmelio.app.model.DataModelResponse
import androidx.lifecycle.MutableLiveData as be4
import unnamed.Result2 as fb6

class BookingDataViewModel(application: Application) : BaseViewModel2(application) {
    val sessionRepository: DbHelper
    val dataRepository: AppPreferences
    val dataResponseLiveData: be4<fb6<DataModelResponse>>
    val checkInLiveData: be4<fb6<CheckInModel>>

    /**
     * All four vals are set only here; both helpers take the application context, never an
     * Activity one.
     */
    init {
        val applicationContext = application.applicationContext
        sessionRepository = DbHelper.getInstance(applicationContext)
        dataRepository = AppPreferences.getInstance(applicationContext)
        dataResponseLiveData = be4()
        checkInLiveData = be4()
    }
}
