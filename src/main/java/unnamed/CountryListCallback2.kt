package unnamed

import com.belmelio.app.model.NationalityData
import com.belmelio.app.ui.activity.country.NationalitySelectionActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The country list for the nationality chooser when none is cached: the list is stored in
 * preferences and fills the chooser, scrolled to the preselected country. A failed or empty answer
 * leaves the list empty.
 */
class CountryListCallback2(private val activity: NationalitySelectionActivity) : Callback<NationalityData> {

    override fun onResponse(call: Call<NationalityData>, response: Response<NationalityData>) {
        activity.dismissProgressDialog()
        val countries = response.body()?.countries ?: return
        AppPreferences.getInstance(activity).saveNationalityList(countries)
        activity.showCountries(countries.filterNotNull())
    }

    override fun onFailure(call: Call<NationalityData>, t: Throwable) {
        activity.dismissProgressDialog()
    }
}
