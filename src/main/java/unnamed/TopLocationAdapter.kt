/*
 * Shows a horizontal-style list of deal cities with a fixed "near me" entry placed before them.
 * Both row types inflate the same layout, and onCreateViewHolder binds its views by hand.
 * getItemViewType marks position 0 as type 1 (CityViewHolder) and every later position as type 2
 * (LocationViewHolder). Row position p shows dealPageCities[p - 1]. Clicks go to the
 * ActivityCommunicator: a city row reports its DealCity, and the near-me row reports a tracking
 * event.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.DealCity
import com.belmelio.app.util.RoundRectCornerImageView

import androidx.viewbinding.ViewBindings
class TopLocationAdapter(private val activityCommunicator: ActivityCommunicator<DealCity>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled from outside; the adapter itself never sends change notifications after the list is
     * updated.
     */
    val dealPageCities = ArrayList<DealCity>()

    class LocationViewHolder(val binding: LayoutTopLocationBinding, val listener: ActivityCommunicator<DealCity>) : RecyclerView.ViewHolder(binding.root) {

        fun bind(location: DealCity) {

            // Falls back to the slug when the city has no name
            if (location.mCityName.isNullOrEmpty()) {
                val citySlug = location.mCitySlug
                // Text containing a comma goes through CoroutineLauncher.trimAfterComma, and text
                // without one is shown unchanged.
                binding.txtLocationName.text = if (citySlug.contains(","))
                    CoroutineLauncher.trimAfterComma(citySlug)
                else
                    citySlug
            } else {
                val cityName = location.mCityName
                binding.txtLocationName.text = if (cityName.contains(","))
                    CoroutineLauncher.trimAfterComma(cityName)
                else
                    cityName
            }

            GlideImageLoader.loadCroppedImage(binding.root.context, location.mGenericAppImage, binding.imgLocation, false)
            binding.root.setOnClickListener { listener.onItemClick(location) }

        }
    }

    class CityViewHolder(val binding: LayoutTopLocationBinding, val listener: ActivityCommunicator<DealCity>) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {

            // Sets a 12dp start margin on the icon and zero on the other sides. The params are
            // assigned back to the view so the new margins take effect.
            val margin = UiUtils.dpToPx(12f, binding.root.context).toInt()
            val params = binding.imgLocation.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(margin, 0, 0, 0)
            binding.imgLocation.layoutParams = params

            with(binding.imgLocation) {
                scaleType = ImageView.ScaleType.CENTER
                setBackgroundResource(R.drawable.circle_image_back)
                setImageResource(R.drawable.ic_location_white)
            }

            // The label text is looked up through DbHelper under the key "hm_near_me", not taken
            // from any DealCity.
            DbHelper.getInstance(binding.root.context).setTextLabel(binding.txtLocationName, "hm_near_me")

            // This row sends a tracking event with "city" instead of an item click.
            binding.root.setOnClickListener { listener.onTrackEvent<Any>("city") }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_top_location, parent, false)
        // Starts as the image id and becomes the text id only when the image exists but the text
        // view is missing, so the exception names the first absent view.
        var missingId = R.id.img_location
        val imgLocation = ViewBindings.findChildViewById(view, R.id.img_location) as RoundRectCornerImageView?
        if (imgLocation != null) {
            val root = view as ConstraintLayout
            val txtLocationName = ViewBindings.findChildViewById(view, R.id.txt_location_name) as TextView?
            if (txtLocationName != null) {
                val itemBinding = LayoutTopLocationBinding(root, imgLocation, txtLocationName)
                // Type 1 is used only at position 0, per getItemViewType.
                return if (viewType == 1)
                    CityViewHolder(itemBinding, activityCommunicator)
                else
                    LocationViewHolder(itemBinding, activityCommunicator)
            }
            missingId = R.id.txt_location_name
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For other rows, position p reads index p - 1. Example: 3 cities give 4 rows, and row 3
        // shows index 2.
        if (holder is CityViewHolder)
            holder.bind()
        else if (dealPageCities.size >= position) {
            (holder as LocationViewHolder).bind(dealPageCities[position - 1])
        }
    }

    override fun getItemCount(): Int {
        // An empty city list hides the near-me row too; otherwise the count is the number of
        // cities plus one for that row.
        return if (dealPageCities.isNotEmpty()) dealPageCities.size + 1 else 0
    }

    // Position 0 holds the "near me" entry, the cities follow it
    override fun getItemViewType(position: Int) =
        if (position == 0) 1 else 2
}
