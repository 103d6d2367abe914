package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.belmelio.app.ui.fragment.PersonalizedWidgetFragment

class PersonalizedSpanSizeLookup(val fragment: PersonalizedWidgetFragment) : GridLayoutManager.SpanSizeLookup() {
    /**
     * The returned span size must not exceed the grid's span count, or layout fails.
     */
    override fun getSpanSize(position: Int): Int {
        // View type 1 takes two spans, every other type takes one
        return when (fragment.personalizedPropertyAdapter.getItemViewType(position)) {
            1 -> 2
            else -> 1
        }
    }
}
