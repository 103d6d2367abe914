package unnamed

import android.view.View
import android.widget.AdapterView
import com.belmelio.app.model.CountryModel
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeRecepientDetailsBottomSheetDialog

/**
 * The recipient's country code spinner of the "change recipient" sheet: the chosen country's code
 * goes to the prefix beside the phone field (the sheet saves it from there), and the form is
 * checked again.
 */
class CountryCodeSelectListener(private val dialog: ChangeRecepientDetailsBottomSheetDialog) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val country = parent?.getItemAtPosition(position) as? CountryModel ?: return
        dialog.binding.txtPhonePrefix.text = country.countryCodeStr
        dialog.validateFields()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
