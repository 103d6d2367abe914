package unnamed

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.ui.widget.HtmlTextView

/**
 * A row of the deal page's city grid (DealCityAdapter, layout_deal_item): the city's image and its name
 * (HTML). Was missing; written from the adapter's reads.
 */
class AdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView? = itemView.findViewById(R.id.dealCityImage)
    val cityName: HtmlTextView = itemView.findViewById(R.id.dealCityName)
}
