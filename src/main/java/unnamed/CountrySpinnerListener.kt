/*
 * Keeps the gift-card sender's phone prefix in step with the country spinner by writing each
 * selected country code to the visible prefix field and to the shared purchase model. Clicks and
 * empty selections change nothing.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import com.belmelio.app.model.CountryModel
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment

/**
 * Listener for selecting the sender's country code
 */
class CountrySpinnerListener(val fragment: GiftCardDetailsFragment) :
    AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

    /**
     * The model write is skipped when sharedViewModel or purchaseModel is null, but the field is
     * still set; a null parent makes the cast throw.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedCountry: CountryModel = parent?.getItemAtPosition(position) as CountryModel
        fragment.binding.txtSenderPhonePrefix.setText(selectedCountry.countryCodeStr)
        fragment.sharedViewModel?.purchaseModel?.senderCountryCode = selectedCountry.countryCodeStr
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

}
