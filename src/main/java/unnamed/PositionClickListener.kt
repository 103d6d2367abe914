/*
 * Handles a click on a list row for one of two adapters, picked by type: 0 for meeting-point
 * steps, any other value for a country list. The adapter and holder are stored untyped and cast in
 * onClick, so a mismatched type throws ClassCastException.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.model.Country
import com.belmelio.app.ui.activity.hotel.HotelPhotoCarousalActivity

class PositionClickListener : View.OnClickListener {
    /**
     * Position captured when the listener was created; the country branch checks it but selects by
     * the holder's current binding position.
     */
    val position: Int
    val type: Int
    val state: RecyclerView.Adapter<*>
    val holder: RecyclerView.ViewHolder

    constructor(
        position: Int, type: Int, state: RecyclerView.Adapter<*>, holder: RecyclerView.ViewHolder
    ) {
        this.position = position
        this.type = type
        this.state = state
        this.holder = holder
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val adapter = state as ApartmentStepsAdapter
                val holder = holder as ApartmentStepViewHolder
                // Horizontal layout reports index 0 and hands off to onActionClick; vertical
                // layout reports the one-based step (position 2 reports 3) and opens the photo
                // carousel at that image.
                if (adapter.horizontal) {
                    adapter.onItemClick?.invoke("reach_meeting_point", 0)
                    adapter.onActionClick?.invoke()
                } else {
                    adapter.onItemClick?.invoke("reach_meeting_point", position + 1)
                    val intent = Intent(holder.itemView.context, HotelPhotoCarousalActivity::class.java)
                    intent.putExtra("extra_meeting_point_images", adapter.steps)
                    intent.putExtra("key_image_position", position)
                    holder.itemView.context.startActivity(intent)
                }
            }
            else -> {
                val adapter = state as CountryAdapter2
                val holder = holder as CountryAdapter2.CountryViewHolder
                val iterator: ArrayList<Country> = adapter.displayedCountries
                val item = adapter.listener

                // Nothing happens when the list is empty, the captured position is out of range,
                // or that country is already selected.
                if (!iterator.isEmpty() && iterator.size > position) {
                    if (iterator[position].id != adapter.selectedCountryId) {
                        if (item != null && iterator.size > 0 && holder.getBindingAdapterPosition() > -1 && holder.getBindingAdapterPosition() < iterator.size) {
                            adapter.selectedCountryId = iterator[holder.getBindingAdapterPosition()].id
                            item.onCountrySelected(iterator[holder.getBindingAdapterPosition()])
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
