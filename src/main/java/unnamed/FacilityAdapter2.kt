/*
 * Binds a list of facilities, which may hold nulls, into RecyclerView rows inflated with data
 * binding. onCreateViewHolder inflates the row layout and wraps its binding in FacilityViewHolder.
 * onBindViewHolder loads the facility icon, and the coin icon when one is given, through
 * GlideImageLoader, then hands the facility to the binding. getItemCount limits how many rows show
 * unless showAll is set.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.databinding.AdapterAnemitiesListPdpBinding
import com.belmelio.app.model.Facility

class FacilityAdapter2(
    private val coinIcon: String,
    facilityList: List<Facility?>,
    private val showAll: Boolean
) :
    RecyclerView.Adapter<FacilityAdapter2.FacilityViewHolder>() {
    private val facilityList: List<Facility?> = facilityList

    override fun getItemCount(): Int {

        // With six or more entries and showAll false, only the first five rows show: 8 facilities
        // give 5 rows, exactly 5 give 5, and 4 give 4.
        return if (facilityList.size >= 6 && !showAll) 5 else facilityList.size
    }

    override fun onBindViewHolder(holder: FacilityViewHolder, position: Int) {

        val binding = holder.binding
        val model = facilityList[position]

        GlideImageLoader.loadImageWithError(
            binding!!.icon.context,
            model?.facilityIcon,
            binding.icon,
            R.drawable.kk_wh
        )

        // The coin image is shown and loaded only when coinIcon is non-empty, and the same coin
        // icon string is used for every row.
        if (coinIcon.isNotEmpty()){
            val coinImage = binding.coinImage
            coinImage.visibility= View.VISIBLE
            GlideImageLoader.loadImageWithError(
                binding.icon.context,
                coinIcon,
                coinImage, R.drawable.kk_wh
            )
        }
        // Null entries clear the bound facility, so a recycled row keeps no earlier data.
        if (model != null) {
            binding.facility = model
            // executePendingBindings applies the new value at once, so the row draws with this
            // facility before RecyclerView lays it out.
            binding.executePendingBindings()
        } else {
            binding.facility = null
            binding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacilityViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding: AdapterAnemitiesListPdpBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.adapter_anemities_list_pdp, parent, false)

        return FacilityViewHolder(binding)
    }

    /** One amenity row of this adapter. */
    class FacilityViewHolder(val binding: AdapterAnemitiesListPdpBinding) : RecyclerView.ViewHolder(binding.root)
}
