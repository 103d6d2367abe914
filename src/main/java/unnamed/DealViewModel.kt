package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belmelio.app.model.DealCity
import kotlinx.coroutines.launch

/**
 * The deal page's cities (DealPageActivity): DealTimestampCheck sets isLoading when the stored
 * cities are stale, DealPageLoadObserver then asks the server (getDealCities, saved by
 * DealPageCallback) or reads the stored ones (loadDealCitiesFromDb into citiesLiveData).
 */
class DealViewModel(application: Application) : AndroidViewModel(application) {
    val cityRepository = DealCityRepository(DbHelper.getInstance(application))
    val isLoading = MutableLiveData<Boolean>()
    val citiesLiveData = MutableLiveData<List<DealCity>>()

    fun getDealCities(params: HashMap<String, String>) = AppUtilities.launchWithResult(DealCityListLambda(params))

    fun loadDealCitiesFromDb(dealId: String) {
        viewModelScope.launch { LoadDealCityFromDbCoroutine(this@DealViewModel, dealId).run() }
    }
}
