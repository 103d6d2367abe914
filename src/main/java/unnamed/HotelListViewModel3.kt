/*
 * View model that keeps the shared AppPreferences instance and a hotel list LiveData that starts
 * as null.
 */
package unnamed

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.belmelio.app.model.HotelListModel

class HotelListViewModel3(application: Application) : BaseViewModel2(application) {

    val prefs: AppPreferences = AppPreferences.getInstance(application)
    var hotelList: MutableLiveData<HotelListModel>? = null
}
