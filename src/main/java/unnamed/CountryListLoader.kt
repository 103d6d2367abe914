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
        return phoneUtil.supportedRegions.map { region ->
            CountryModel(phoneUtil.getCountryCodeForRegion(region)).apply {
                iso = region
                name = Locale("", region).getDisplayCountry(Locale.ENGLISH)
            }
        }.sortedBy { it.name }
    }
}
