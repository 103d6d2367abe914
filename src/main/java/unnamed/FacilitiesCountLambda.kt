/*
 * Reads the facility count to show from a translated label off the main path. It then posts
 * FacilitiesSetup with the model, fragment and binding to the UI thread.
 */
package unnamed

import com.belmelio.app.databinding.FragmentFacilitiesBinding
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.FacilitiesFragment

class FacilitiesCountLambda(
    private val fragment: FacilitiesFragment,
    private val model: HotelDetailModel,
    private val callback: FragmentFacilitiesBinding
) : () -> Unit {
    override fun invoke() {
        // Falls back to 6 facilities when the label is missing or not a number
        val displayCount = try {
            val label = fragment.dbHelper.getLabel("lbl_pdp_facility_count")
            // The label is checked against its own key and read again before parsing, so a valid
            // "8" gives 8; toInt failures land in the catch.
            if (StringUtils2.isValidTranslation(label, "lbl_pdp_facility_count")) fragment.dbHelper.getLabel("lbl_pdp_facility_count").toInt() else 6
        } catch (e: Exception) {
            6
        }
        fragment.doOnUI(FacilitiesSetup(model, fragment, displayCount, callback))
    }
}
