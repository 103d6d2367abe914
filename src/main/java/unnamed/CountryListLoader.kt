package unnamed

import android.content.Context
import androidx.loader.content.AsyncTaskLoader
import com.belmelio.app.model.CountryModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * Loads the countries of the phone country-code pickers: every region the phone-number library
 * knows, with its dialling code, sorted by English name. No flag images ship with the app, so
 * resId stays 0.
 */
class CountryListLoader(context: Context) : AsyncTaskLoader<List<CountryModel>>(context) {

    override fun loadInBackground(): List<CountryModel> {
        val phoneUtil = PhoneNumberUtil.getInstance()
        val countries = phoneUtil.supportedRegions.map { region ->
            CountryModel(phoneUtil.getCountryCodeForRegion(region)).apply {
                iso = region
                name = Locale("", region).getDisplayCountry(Locale.ENGLISH)
            }
        }.sortedBy { it.name }.toMutableList()
        // UiUtils.selectCountry picks the domain's country by a fixed position of the app's own
        // list (indonesia 95, philippines 162, singapore 186, thailand 206, vietnam 228): those
        // countries are kept at those positions, inserted in ascending order.
        for ((region, position) in DOMAIN_POSITIONS) {
            val country = countries.first { it.iso == region }
            countries.remove(country)
            countries.add(position, country)
        }
        return countries
    }

    private companion object {
        val DOMAIN_POSITIONS = listOf("ID" to 95, "PH" to 162, "SG" to 186, "TH" to 206, "VN" to 228)
    }
}
