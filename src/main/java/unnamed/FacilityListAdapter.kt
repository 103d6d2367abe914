/*
 * Binds a nullable list of hotel facilities to RecyclerView rows, drawn as grid cells or as list
 * rows with separators depending on the layout type passed in. getItemViewType maps that type to
 * one of two ints, onCreateViewHolder inflates the matching binding, and onBindViewHolder sets the
 * name, a tick or cross icon and the text colour from the item's availability. Items whose
 * isAvailable is null are left unbound, and in list mode their separator is hidden.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.model.HotelFacilityModel

class FacilityListAdapter(
    private val items: ArrayList<HotelFacilityModel?>?,
    private val viewType: FacilityLayoutType
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Internal view-type ints; only the comparison in onCreateViewHolder gives them meaning.
     */
    private val gridViewType = 1
    private val linearViewType = 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is GridFacilityViewHolder -> {

                if (items.isNullOrEmpty()) return

                val item = items!![position]
                // A null item or null isAvailable skips binding, so the cell keeps whatever the
                // freshly inflated layout shows.
                item?.isAvailable?.let {
                    (holder.binding).apply {
                        facilityName.text = item?.name.orEmpty()
                        if (it) {
                            availabilityIv.setImageDrawable(ContextCompat.getDrawable(availabilityIv.context, R.drawable.ic_tick_black_1))
                            facilityName.setTextColor(ContextCompat.getColor(facilityName.context, R.color.manrope_black))
                        } else {
                            availabilityIv.setImageDrawable(ContextCompat.getDrawable(availabilityIv.context, R.drawable.ic_cross_grey_1))
                            facilityName.setTextColor(ContextCompat.getColor(facilityName.context, R.color.manrope_grey500))
                        }
                    }
                }
            }

            is FacilityViewHolder -> {

                if (items.isNullOrEmpty()) return

                // Needs more than one item, e.g. size 5 makes position 4 last; a single-item list
                // keeps its separator.
                val isLastItem = items!!.size > 1 && position == items.size - 1
                val item = items[position]

                item?.isAvailable?.let {
                    (holder.binding).apply {

                        facilityName.text = item?.name.orEmpty()
                        // Reset to visible because a recycled holder may still have it hidden from
                        // a last row or a null-availability row.
                        sepLine.visibility = View.VISIBLE
                        if (it) {
                            availabilityIv.setImageDrawable(ContextCompat.getDrawable(availabilityIv.context, R.drawable.ic_tick_black_1))
                            facilityName.setTextColor(ContextCompat.getColor(facilityName.context, R.color.manrope_black))
                        } else {
                            availabilityIv.setImageDrawable(ContextCompat.getDrawable(availabilityIv.context, R.drawable.ic_cross_grey_1))
                            facilityName.setTextColor(ContextCompat.getColor(facilityName.context, R.color.manrope_grey500))
                        }
                    }
                } ?: run {
                    // An item with unknown availability is not bound, and its separator is hidden.
                    holder.binding.sepLine.visibility = View.GONE
                }

                // The separator is hidden under the last row
                if (isLastItem) holder.binding.sepLine.visibility = View.GONE

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == gridViewType) {
            val binding = NewFacilityLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Grid holders are never recycled, so a cell skipped for null availability cannot show
            // another item's data.
            GridFacilityViewHolder(binding).apply { setIsRecyclable(false) }
        } else {
            val binding = FacilityBottomsheetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FacilityViewHolder(binding)
        }
    }

    /**
     * Null and empty lists both yield 0, so onBindViewHolder is not called for them.
     */
    override fun getItemCount(): Int = if (items?.isEmpty() == true) 0 else items?.size ?: 0

    /**
     * Every position gets the same type, fixed by the constructor's FacilityLayoutType.
     */
    override fun getItemViewType(position: Int): Int {
        return if (viewType == FacilityLayoutType.GRID) gridViewType else linearViewType
    }


    /** A grid cell (new_facility_layout). */
    class GridFacilityViewHolder(val binding: NewFacilityLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /** A list row with its separator (facility_bottomsheet_item). */
    class FacilityViewHolder(val binding: FacilityBottomsheetItemBinding) : RecyclerView.ViewHolder(binding.root)

    enum class FacilityLayoutType {
        GRID,
        LINEAR
    }

}
