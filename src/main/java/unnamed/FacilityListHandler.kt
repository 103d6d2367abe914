/*
 * Receives a facility list on the given looper's thread and publishes it to the view model's
 * facilities LiveData.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.belmelio.app.model.Facility

class FacilityListHandler(private val listener: HotelListViewModel2, looper: Looper): Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val bundle = msg.data
        bundle.let {
            // The bundle must hold a List<Facility> under "FacilityList", or the cast throws.
            val list = it.getSerializable("FacilityList") as List<Facility>
            listener.facilitiesLiveData.value = list
        }
    }

}
