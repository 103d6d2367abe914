/*
 * Adapts a nullable list of filter entities to a RecyclerView, inflating one of two row layouts
 * for every position according to layoutStyle. Each inflated row is checked for three required
 * children, wrapped in a binding and handed to a view holder that shares the widget view model.
 * Binding looks up the entity by position and dispatches on the holder's concrete type, while a
 * null list simply shows nothing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity
import com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm

/**
 * layoutStyle is fixed for the whole adapter, so all rows share one layout and the viewType
 * argument is never consulted.
 */
class FilterAdapter(
    private val items: ArrayList<PropertyCategoryFilterEntity>?,
    private val propertyFilterVm: HomeFilterWidgetVm,
    private val layoutStyle: Int // 0 => row_popular_filter_many, otherwise row_popular_filter_grid
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (layoutStyle) {
            0 -> {
                // attachToRoot is false because RecyclerView attaches the returned row itself.
                val view = layoutInflater.inflate(R.layout.row_popular_filter_many, parent, false)
                // The first required child that is missing from the inflated layout, if any
                val missingId = when {
                    view.findViewById<ImageView>(R.id.propertyFilterBg) == null -> R.id.propertyFilterBg
                    view.findViewById<ImageView>(R.id.propertyFilterIv) == null -> R.id.propertyFilterIv
                    view.findViewById<TextView>(R.id.propertyFilterTitle) == null -> R.id.propertyFilterTitle
                    else -> null
                }
                // A missing child fails fast with its resource name; for example, a layout lacking
                // propertyFilterTitle throws naming that id. propertyFilterBg is checked here but
                // not passed to the binding.
                if (missingId != null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                // The cast requires the layout root to be a ConstraintLayout and throws
                // ClassCastException otherwise.
                val binding = ItemPropertyCategoryBinding(
                    view as ConstraintLayout,
                    view.findViewById(R.id.propertyFilterIv),
                    view.findViewById(R.id.propertyFilterTitle)
                )
                PropertyCategoryViewHolder(binding, propertyFilterVm)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.row_popular_filter_grid, parent, false)
                // The first required child that is missing from the inflated layout, if any
                val missingId = when {
                    view.findViewById<ImageView>(R.id.propertyFilterBg) == null -> R.id.propertyFilterBg
                    view.findViewById<ImageView>(R.id.propertyFilterIv) == null -> R.id.propertyFilterIv
                    view.findViewById<TextView>(R.id.propertyFilterTitle) == null -> R.id.propertyFilterTitle
                    else -> null
                }
                if (missingId != null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                val binding = ItemPropertyFilterBinding(
                    view as ConstraintLayout,
                    view.findViewById(R.id.propertyFilterIv),
                    view.findViewById(R.id.propertyFilterTitle)
                )
                PropertyFilterViewHolder(binding, propertyFilterVm)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try{
            // A null list returns without binding. An out-of-range position throws and is
            // swallowed by the catch below, so the recycled row keeps whatever it showed before.
            val item = items?.get(position) ?: return
            when {
                holder is PropertyCategoryViewHolder -> {
                    holder.bindEntity(item)
                }
                holder is PropertyFilterViewHolder -> {
                    holder.bindEntity(item)
                }
                else -> {
                    // Unmanageable type
                }
            }
        }catch (e:Exception){}
    }

    /**
     * Reporting zero for a null list means RecyclerView never asks to bind a position.
     */
    override fun getItemCount(): Int = items?.size ?: 0
}
