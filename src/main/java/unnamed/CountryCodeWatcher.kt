/*
 * Keeps the recipient country-code spinner in step with the sender's phone prefix while the
 * chkSameAbove checkbox is ticked. After each edit it looks for the country whose countryCodeStr
 * equals the prefix text, selects that spinner position, and then calls setSameAsSender(false).
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.belmelio.app.model.CountryModel
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment

class CountryCodeWatcher(private val fragment: GiftCardDetailsFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (fragment.binding.chkSameAbove.isChecked) {
            val countryCode = fragment.binding.txtSenderPhonePrefix.text
            var countryCodePos = -1
            fragment.countryList?.let {
                if (it.isNotEmpty()) {
                    for (country: CountryModel in fragment.countryList!!) {
                        if (country.countryCodeStr.toString() == countryCode.toString()) {
                            countryCodePos = fragment.countryList!!.indexOf(country)
                        }
                    }
                }
            }
            // With no match, or with a null or empty countryList, countryCodePos stays -1 and the
            // spinner is left unchanged.
            if (countryCodePos != -1) {
                fragment.binding.mSpnCountryCodeRecipient.setSelection(countryCodePos)
            }
            fragment.setSameAsSender(false)
        }
    }
}
