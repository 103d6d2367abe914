/*
 * Reacts to a compound button's checked change in one of two fragments, chosen by tag. Tag 0
 * updates the sort/filter fragment's selected property categories and its filter model. Any other
 * tag copies or clears the sender details in the gift card details fragment, working only through
 * that fragment's own fields and methods.
 */
package unnamed

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.belmelio.app.ui.fragment.SortFilterFragment
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment

class CheckedChangeHandler(private val binding: Fragment, private val tag: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (this.tag) {
            // binding must be a SortFilterFragment for tag 0, and a GiftCardDetailsFragment for
            // any other tag, or the cast throws.
            0 -> {
                val filterFragment = this.binding as SortFilterFragment
                // Runs on both check and uncheck; every button's id must be a key of
                // propertyCatFilters or the !! throws.
                filterFragment.filterModel.propertyCatTypeBk = filterFragment.propertyCatFilters[compoundButton.id]!!.backendKey
                if (isChecked) {
                    // The button's tag must be a String, and the same tag value is removed on
                    // uncheck.
                    filterFragment.selectedPropertyCats.add(compoundButton.tag as String)
                } else {
                    filterFragment.selectedPropertyCats.remove(compoundButton.tag)
                }
                filterFragment.selectedPropertyCats.toString()
            }
            else -> {
                val giftCardDetailsFragment = this.binding as GiftCardDetailsFragment
                // Checked copies the currently entered sender email, contact number and country
                // code; unchecked passes true to setSameAsSender and blanks all three fields.
                if (isChecked) {
                    giftCardDetailsFragment.setSameAsSender(false)
                    val senderEmail = giftCardDetailsFragment.binding.edtEnterSenderEmail.text.toString().trim().toString()
                    val senderContactNumber = giftCardDetailsFragment.binding.edtEnterContactNumber.text.toString().trim().toString()
                    val senderCountryCode = giftCardDetailsFragment.binding.mSpnCountryCode.selectedItem.toString().trim().toString()
                    giftCardDetailsFragment.setSenderFields(
                        senderEmail,
                        senderContactNumber,
                        senderCountryCode
                    )
                    val map = HashMap<String, String>()
                    AnalyticsUtils3.putAndTrack("same_as_sender", map, "type", "giftcard detailspage button clicked", map)
                    // Returning here keeps the unchecked steps below from running after a check.
                    return
                }
                giftCardDetailsFragment.setSameAsSender(true)
                giftCardDetailsFragment.setSenderFields("", "", "")
            }
        }
    }
}
