/*
 * Keeps the gift card recipient's phone prefix matched to the country chosen in a spinner, writing
 * the selected code to the visible prefix and the shared purchase model.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import com.belmelio.app.model.CountryModel
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment

class CountrySpinnerListener2(private val fragment: GiftCardDetailsFragment) : AdapterView.OnItemClickListener,
    AdapterView.OnItemSelectedListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, postion: Int, id: Long) {
    }

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val mModel = parent?.getItemAtPosition(position) as CountryModel
        fragment.binding.txtRecepientPhonePrefix.text = mModel.countryCodeStr
        // Skipped when the shared view model or its purchase model is null.
        fragment.sharedViewModel?.purchaseModel?.recipientCountryCode = mModel.countryCodeStr
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
