package unnamed

import android.view.View
import com.belmelio.app.model.RecentSearchModel
import com.belmelio.app.ui.activity.search.SearchHotelActivity

/**
 * (written: the class was missing) Row taps of the legacy search header, by kind. 6: a stored
 * recent search (RecentSearchObserver) is selected on the search screen, as DispatchClickListener 5
 * does for a long-stay recent search.
 */
class OnClickDispatcher(private val kind: Int, private val target: Any?, private val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> {
                val holder = target as HotelAreaAdapter3.HeaderViewHolder
                val listener = holder.clickListener
                if (listener != null) {
                    (listener as SearchHotelActivity).onAreaSelected(extra as RecentSearchModel)
                }
            }
        }
    }
}
