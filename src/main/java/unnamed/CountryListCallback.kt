package unnamed

import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.model.NationalityData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The country list for the KoolKost review screen when none is cached (loadCountries): the list is
 * stored in preferences and the country chooser is set up from it. A failed or empty answer leaves
 * the chooser as it is.
 */
class CountryListCallback(private val activity: KoolKostReviewBookingActivity) : Callback<NationalityData> {

    override fun onResponse(call: Call<NationalityData>, response: Response<NationalityData>) {
        val countries = response.body()?.countries ?: return
        AppPreferences.getInstance(activity).saveNationalityList(countries)
        activity.setupCountrySpinner()
    }

    override fun onFailure(call: Call<NationalityData>, t: Throwable) {}
}
