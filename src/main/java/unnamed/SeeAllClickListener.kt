package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * "See all" of the breakfast-sale strip (BreakfastSaleListFragment, set by ResultObserver3): opens
 * the breakfast hotels as the home's breakfast entry does (AppUtils.openHotelSearch: the search
 * screen when no city is chosen, else the breakfast hotel list), from the activity the strip's
 * view sits in.
 */
class SeeAllClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        AppUtils.openHotelSearch(v.context as? FragmentActivity)
    }
}
