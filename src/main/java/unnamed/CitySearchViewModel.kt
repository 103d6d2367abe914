/*
 * Keeps the state of a city search screen. The repository reports results through
 * onDealCitiesLoaded, which replaces filteredCities and gives the first pageSize entries to the
 * adapter held in LiveData. Item clicks read the city back from that same adapter and publish it
 * through selectCity. LiveData writes for the UI go through doOnUI.
 */
package unnamed

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.model.DealCity
import androidx.lifecycle.MutableLiveData

class CitySearchViewModel(application: Application) : BaseViewModel2(application), DealCityCallback, OnItemClickListener {
    
    // Data
    var allCities = ArrayList<DealCity>()
    var filteredCities = ArrayList<DealCity>()
    val pageSize = 5
    /**
     * Starts equal to pageSize (5), and each new result sets it back to that value.
     */
    var currentPage = pageSize
    
    // Dependencies
    private val mPref by lazy { AppPreferences.getInstance(application) }
    val cityRepository: DealCityRepository

    init {
        val mDbHelper by lazy { DbHelper.getInstance(application) }
        // The lazy delegate is local, so DbHelper is created right here when the repository is
        // built.
        cityRepository = DealCityRepository(mDbHelper)
    }
    
    // Observed by the UI
    val loading = MutableLiveData<Boolean>()
    val cities = MutableLiveData<List<DealCity>>()
    val adapter = MutableLiveData<DealCityAdapter>()
    val isLoading = MutableLiveData<Boolean>()
    val isNoResults = MutableLiveData<Boolean>()
    val showToast = MutableLiveData<Boolean>()
    val triggerAction = MutableLiveData<Boolean>()
    val selectCity = MutableLiveData<DealCity>()
    
    override fun onDealCitiesLoaded(searchCityResult: List<DealCity>) {
        try {
            // Filtered Cities
            filteredCities.clear()
            // A result the same size as allCities is replaced by a copy of allCities; any other
            // result is copied as given. Either way filteredCities becomes a new list, so the
            // clear() above only empties the old list object.
            filteredCities = if (searchCityResult.size == allCities.size) {
                ArrayList(allCities)
            } else {
                ArrayList(searchCityResult)
            }
            // Nothing is shown if the adapter LiveData has no value yet.
            adapter.value?.setCities(pageSize, filteredCities, false)
            currentPage = pageSize
            // The action is enabled only when there is more than one page: 6 cities with pageSize
            // 5 enables it, and 5 cities does not.
            doOnUI { SetEnabledAction(this, filteredCities.size > pageSize).invoke() }
        } catch (ex: Exception) {
            // Exceptions never leave this callback, and they are logged only when Crashlytics is
            // enabled in preferences.
            if (mPref.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }
        }
    }
    
    override fun onItemClick(adapter: RecyclerView.Adapter<*>?, v: View?, position: Int) {
        // The adapter passed in is ignored. The stored adapter is used, and the bounds check drops
        // positions outside its current item count.
        val adp = this.adapter.value ?: return
        if (position >= 0 && position < adp.itemCount) {
            val city = adp.cities[position]
            if (null != city) {
                doOnUI { selectCity.value = city }
            }
        }
    }
    
    override fun onLoadingChanged(value: Boolean) {
        doOnUI { loading.value = value }
    }
    
    fun setLoading(value: Boolean) {
        doOnUI { isLoading.value = value }
    }
}
