/*
 * Joins a hotel's non-empty address fields into one comma-separated string. It stores the string
 * on the view model, then posts an AddressStateUpdate carrying the same text through doOnUI.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.model.HotelDetailModel

/**
 * Builds the street address from the hotel details and posts it to the view model.
 */
class StreetAddressBuilder(
    val viewModel: HdSharedViewModel,
    val hotel: HotelDetailModel
) : () -> Unit {

    override fun invoke() {
        val sb = StringBuilder()
        // The street fields append a trailing separator, while the later fields prepend one. The
        // two meet as a doubled separator.
        if (!TextUtils.isEmpty(hotel.street1)) {
            sb.append(hotel.street1)
            sb.append(", ")
        }
        if (!TextUtils.isEmpty(hotel.street2)) {
            sb.append(hotel.street2)
            sb.append(", ")
        }
        if (!TextUtils.isEmpty(hotel.city)) {
            sb.append(", ")
            sb.append(hotel.city)
        }
        if (!TextUtils.isEmpty(hotel.state)) {
            sb.append(", ")
            sb.append(hotel.state)
        }
        if (!TextUtils.isEmpty(hotel.country)) {
            sb.append(", ")
            sb.append(hotel.country)
        }
        if (!TextUtils.isEmpty(hotel.zipCode)) {
            sb.append(", ")
            sb.append(hotel.zipCode)
        }
        // With street1 "A" and city "B" this is "A, , B", which the replace below turns into "A,
        // B".
        val formattedString = sb.toString()
        // Collapses the doubled separator left between the street fields and the rest
        val cleanedString = formattedString.replace(", ,", ",", ignoreCase = false)
        // The address is assigned to the view model before the UI update is posted with the same
        // value.
        viewModel.hotelAddress = cleanedString
        val address = cleanedString ?: ""
        viewModel.doOnUI(AddressStateUpdate(viewModel, address))
    }
}
