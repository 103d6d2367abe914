/*
 * Shows a list of facilities in a RecyclerView, one data-bound row per entry. Each view holder
 * wraps a binding inflated once. Each bind first loads the facility icon with a fallback drawable,
 * then sets the facility on the binding, or null for a null entry.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.Facility

class FacilityAdapter(
    val facilityList: List<Facility?>,
    activity: FragmentActivity
) : RecyclerView.Adapter<FacilityAdapter.FacilityViewHolder>() {

    /**
     * Kept as a plain Activity only to serve as the context for icon loading in onBindViewHolder.
     */
    val activity: Activity = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilityViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ItemDataBinding>(
            layoutInflater,
            R.layout.adapter_anemities_list,
            parent,
            false
        )
        return FacilityViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Null entries count too, so each one still gets a row.
        return facilityList.size
    }

    override fun onBindViewHolder(
        holder: FacilityViewHolder,
        position: Int
    ) {
        val facility = facilityList[position]
        // The icon load runs even for a null facility. A null facility clears the binding, so a
        // recycled row keeps no data of its previous binding.
        GlideImageLoader.loadImageWithError(
            activity,
            facility?.facilityIconLongStay,
            holder.binding.facilityIcon,
            R.drawable.kk_wh
        )
        if (facility != null) {
            holder.binding.setFacility(facility)
            holder.binding.executePendingBindings()
        } else {
            holder.binding.setFacility(null)
            holder.binding.executePendingBindings()
        }
    }

    class FacilityViewHolder(val binding: ItemDataBinding) : RecyclerView.ViewHolder(binding.root)
}
