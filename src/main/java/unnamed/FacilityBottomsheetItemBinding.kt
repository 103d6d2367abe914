/*
 * Inflates one facility row and resolves its availability icon, name and separator views by id
 * while the binding is built.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** View binding of a facility row of the facilities sheet (FacilityListAdapter, list) (layout facility_bottomsheet_item). */
class FacilityBottomsheetItemBinding private constructor(private val rootView: View) : ViewBinding {
    val availabilityIv: ImageView = rootView.findViewById(R.id.availabilityIv)
    val facilityName: TextView = rootView.findViewById(R.id.facilityName)
    val sepLine: View = rootView.findViewById(R.id.sepLine)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FacilityBottomsheetItemBinding {
            // Inflation never attaches the row, so a true attachToParent is honoured by the
            // addView below. With a null parent that flag does nothing and the row stays detached.
            val root = inflater.inflate(R.layout.facility_bottomsheet_item, parent, false)
            if (attachToParent) parent?.addView(root)
            return FacilityBottomsheetItemBinding(root)
        }
    }
}
