package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.MainFragment

/**
 * HomeFragment's scroll touches (kind 0, set while the hotel search-history intro is still due):
 * when the finger lifts with the search-history widget in view, the hotel tab's coach mark is shown
 * on it (MainFragment.showCoachMark; its dismissal reaches HomeFragment.onIntroDismissed). As
 * FragmentTouchListener kind 0 does for the long-stay home.
 */
class ScrollTouchListener(private val fragment: HomeFragment, private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (kind != 0) return false
        if (event.action != MotionEvent.ACTION_UP
            || !fragment.appPreferences.prefs.getBoolean("PREF_FRESH_HOTEL_HS", true)) return false
        val history = fragment.searchHistoryBinding ?: return false
        val scrollBounds = Rect()
        view.getHitRect(scrollBounds)
        if (history.root.visibility == View.VISIBLE && history.historyContainer.getLocalVisibleRect(scrollBounds)) {
            val parentFragment = fragment.parentFragment
            if (parentFragment is MainFragment) {
                parentFragment.showCoachMark(history.historyContainer, false, true, "6", fragment)
            }
            return true
        }
        return false
    }
}
