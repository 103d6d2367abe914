/*
 * Shows a nullable list of apartment facilities as RecyclerView cards, using either a horizontal
 * or a vertical item layout, fixed for the whole adapter by useHorizontalLayout.
 * onCreateViewHolder inflates that layout, checks that its required views exist and wraps the
 * matching binding in a FacilityHolder. onBindViewHolder then fills whichever binding the holder
 * carries with the item's title, description and second image, and reports clicks through
 * onItemClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.apartment.ApartmentFacility
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * Adapter listing apartment facilities.
 *
 * @param facilities this is used as data source
 * @param onItemClick this is used to handle list click
 */
class ApartmentFacilityAdapter(val facilities: ArrayList<ApartmentFacility?>?, val onShowAllClick: (() -> Unit)?,
                               private val onItemClick: ((String, Int) -> Unit)?, private val useHorizontalLayout: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each required view is looked up in turn, and the search stops at the first one that is
     * absent; missingId tracks which view to name in the error.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // id of the first required view that is missing from the inflated layout
        var missingId = R.id.iv_apartment_facility
        if (useHorizontalLayout) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_apartment_facility, parent, false)
            val image = view.findViewById<RoundRectCornerImageView>(R.id.iv_apartment_facility)
            if (image != null) {
                val description = view.findViewById<TextView>(R.id.tv_apartment_desc)
                if (description != null) {
                    val title = view.findViewById<TextView>(R.id.tv_apartment_title)
                    if (title != null) {
                        return FacilityHolder(RecyclerItemApartmentFacilityBinding(view as ConstraintLayout, image, description, title))
                    }
                    missingId = R.id.tv_apartment_title
                } else {
                    missingId = R.id.tv_apartment_desc
                }
            }
            // If the image view is missing, missingId keeps its starting value. For example, with
            // the image and description present but no title, the message names
            // tv_apartment_title.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_apartment_facility_vertical, parent, false)
        val image = view.findViewById<RoundRectCornerImageView>(R.id.iv_apartment_facility)
        if (image != null) {
            // The vertical layout must still contain a description view even though its binding
            // does not take one; onBindViewHolder later finds that view by ID.
            if (view.findViewById<TextView>(R.id.tv_apartment_desc) != null) {
                val title = view.findViewById<TextView>(R.id.tv_apartment_title)
                if (title != null) {
                    return FacilityHolder(RecyclerItemApartmentFacilityVerticalBinding(view as ConstraintLayout, image, title))
                }
                missingId = R.id.tv_apartment_title
            } else {
                missingId = R.id.tv_apartment_desc
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /** A facility card: either the horizontal or the vertical binding is set, by the layout in use. */
    class FacilityHolder private constructor(
        view: ConstraintLayout,
        val horizontal: RecyclerItemApartmentFacilityBinding?,
        val vertical: RecyclerItemApartmentFacilityVerticalBinding?
    ) : RecyclerView.ViewHolder(view) {
        /**
         * Each secondary constructor fills exactly one binding and leaves the other null, which is
         * how onBindViewHolder tells the two layouts apart.
         */
        constructor(binding: RecyclerItemApartmentFacilityBinding) : this(binding.root, binding, null)
        constructor(binding: RecyclerItemApartmentFacilityVerticalBinding) : this(binding.root, null, binding)
    }

    /**
     * @return size of the List if complete List exist else 0
     */
    override fun getItemCount(): Int {
        // A null list counts as zero items, so the RecyclerView never asks to bind a position.
        return facilities?.size ?: 0
    }

    /**
     * Initialise Views with data
     *
     * @param holder provide Binding instance to access Views
     * @param position current item Position in RecyclerView
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast only holds because onCreateViewHolder creates nothing but FacilityHolder.
        val facilityViewHolder = holder as FacilityHolder
        facilities?.let { list ->
            val facility = list[position]

            // For a null entry nothing is written to the views; only the click listener below is
            // set.
            facility?.let { item ->
                if (item.title.isNullOrBlank().not()) {
                    // The vertical binding is used only when the horizontal binding, or its title,
                    // is null.
                    facilityViewHolder.horizontal?.title?.let {
                        it.text = item.title
                    } ?: kotlin.run {
                        facilityViewHolder.vertical?.title?.text = item.title
                    }
                }

                if (item.description.isNullOrBlank().not()) {
                    facilityViewHolder.horizontal?.description?.let {
                        it.text = item.description
                    } ?: kotlin.run {
                        // The vertical binding has no description field, so the view is fetched
                        // from its root by ID.
                        facilityViewHolder.vertical?.root?.findViewById<TextView>(R.id.tv_apartment_desc)?.text = item.description
                    }
                }

                // The card shows images[1], so at least two images are needed; with zero or one
                // image no image is loaded.
                if (item.images.size > 1) {
                    val image = facilityViewHolder.horizontal?.image ?: facilityViewHolder.vertical?.image
                    image?.let {
                        GlideImageLoader.loadPdpImage(it.context, item.images[1], it)
                    }
                }

            }

            facilityViewHolder.itemView.setOnClickListener {
                // Here this is the adapter, so the callback receives the adapter's simple class
                // name and the position captured when the item was bound.
                onItemClick?.invoke(this::class.java.simpleName, position)
            }
        }
    }

}
