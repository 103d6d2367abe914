package unnamed

import android.view.View
import com.belmelio.app.model.RecentPropertyModel

/**
 * PropertyAdapter's check of the fully-booked label (written: the class was missing): when the
 * card's price holds that label instead of an amount (compared ignoring case, as RecentPropertyAdapter
 * does), the per-night suffix is hidden.
 */
class PropertyLabelCallback(
    private val holder: PropertyAdapter.PropertyViewHolder,
    private val property: RecentPropertyModel
) : TranslationCallback {
    override fun onTranslated(label: String?) {
        if (label != null && label.equals(property.mHotelPrice, ignoreCase = true)) {
            holder.perNightView.visibility = View.GONE
        }
    }

    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {
    }
}
