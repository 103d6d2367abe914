/*
 * Takes a list result from a HandlerCallback and shows it in the fragment. A null or empty result
 * hides the fragment's root view. Otherwise the list's contents replace mRecentList, the adapter
 * is notified, and the view is made visible again.
 */
package unnamed

import android.view.View
import com.belmelio.app.longstay.model.KoolKostRecentPropModel
import com.belmelio.app.longstay.view.fragment.KoolKostRecentPropFragment

class RecentPropListObserver(private val fragment: KoolKostRecentPropFragment) :
    HandlerCallback() {

    override fun onResult(value: Any?) {
        // This is an unchecked cast. A non-list value throws ClassCastException, and the element
        // type is not verified.
        val list = value as List<KoolKostRecentPropModel>?
        val view = fragment.view
        if (list.isNullOrEmpty()) {
            // The fragment's view can be null when it has no view yet, so the visibility change is
            // skipped in that case.
            if (view != null) view.visibility = View.GONE
            return
        }
        // The existing list object is cleared and refilled rather than the field being reassigned.
        fragment.mRecentList.clear()
        fragment.mRecentList.addAll((list))
        fragment.adapter?.notifyDataSetChanged()
        if (view != null && view.visibility != View.VISIBLE) {
            view.visibility = View.VISIBLE
        }
    }
}
