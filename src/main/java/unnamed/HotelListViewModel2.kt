/*
 * Holds a hotel list screen's state: mutable query parameters, LiveData for the hotel list result,
 * facilities and widgets, and handles to the app preferences and database helper. It also declares
 * the callbacks a list UI uses for item taps and retries.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.belmelio.app.model.Facility
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.Widget

class HotelListViewModel2(application: Application) : BaseViewModel2(application) {

    private val repository = AppPreferences.getInstance(getApplication())
    private val preferenceManager = DbHelper.getInstance(application)
    var queryParams: HashMap<String, Any> = HashMap<String, Any>()
    val hotelListLiveData = MutableLiveData<Resource2<HotelListModel>>()
    val facilitiesLiveData = MutableLiveData<List<Facility>>()
    /**
     * Null until assigned, unlike the other LiveData fields, so readers must null-check it.
     */
    var widgetsLiveData : MutableLiveData<List<Widget>>? = null

    interface HotelListClickListener {
        fun onItemClicked(hotelModel: HotelListModel, pos: Int)
        fun onRetryClicked()
    }
}
