/*
 * Inflates the facility cell layout new_facility_layout and exposes its availability icon and
 * name. Both views are found once, while the binding is built.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/** View binding of a facility of the detail's facility grid (FacilityListAdapter, grid) (layout new_facility_layout). */
class NewFacilityLayoutBinding private constructor(private val rootView: View) : ViewBinding {
    val availabilityIv: ImageView = rootView.findViewById(R.id.availabilityIv)
    val facilityName: TextView = rootView.findViewById(R.id.facilityName)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewFacilityLayoutBinding {
            val root = inflater.inflate(R.layout.new_facility_layout, parent, false)
            // The view is inflated unattached and added afterwards, so with a null parent and
            // attachToParent true it is not added anywhere.
            if (attachToParent) parent?.addView(root)
            return NewFacilityLayoutBinding(root)
        }
    }
}
