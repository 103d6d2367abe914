/*
 * A touch listener that either fills in and reveals the long stay search history widget and asks
 * the parent MainFragment for a coach mark, or pauses a sale banner while a touch lasts. The
 * listener reads the widget's views and the scroll position from the fragment's binding. It reads
 * the area and dates from LongStaySession. It returns true only when the widget branch acts, so
 * that is the only case where the touch is consumed.
 */
package unnamed

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.fragment.LongStayHomeFragment
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.SaleBannerFragment

// fragmentType 0: long stay home search history widget; any other value: sale banner
class FragmentTouchListener(private val fragment: BaseFragment, private val fragmentType: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when(fragmentType){
            0 -> {
                // The cast is unchecked, so a fragment of the wrong class throws
                // ClassCastException on the first touch.
                val fragment = fragment as LongStayHomeFragment
                // Nothing runs on down or move events. The check happens when the finger lifts,
                // and only while the boolean preference is true or missing, because it defaults to
                // true.
                if (event.action == MotionEvent.ACTION_UP && fragment.preferences.prefs.getBoolean("pref_fresh__koolkost_hs", true)) {
                    val scrollBounds = Rect()
                    fragment.binding.scrollView.getHitRect(scrollBounds)
                    val scrollTop = fragment.binding.scrollView.scrollY
                    // This gives the widget's top relative to the visible area. For example, an
                    // offset of 900 and a scrollY of 700 give 200. With a screenQuarterHeight of
                    // 400 the limit is 200, so the strict check rejects this case.
                    val miniarWidgetTop = fragment.binding.scrollView.computeOffsetInScroll(fragment.binding.searchHistoryWidgetLayout.searchHistoryLayout).toInt() - scrollTop

                    // Only when the widget is shown and sits in the upper part of the visible area
                    if (fragment.binding.searchHistoryWidgetLayout.searchHistoryLayout.visibility == View.VISIBLE && fragment.binding.searchHistoryWidgetLayout.searchHistoryItems.getLocalVisibleRect(scrollBounds) && fragment.binding.searchHistoryWidgetLayout.searchHistoryFooter.getLocalVisibleRect(scrollBounds) && miniarWidgetTop < fragment.screenQuarterHeight / 2) {
                        // Session dates are stored as dd-MM-yyyy and shown as day plus short
                        // month.
                        val checkIn: String = DateUtils.formatDate(LongStaySession.get().longStayCheckIn, "dd-MM-yyyy", "dd MMM")
                        val checkOut: String = DateUtils.formatDate(LongStaySession.get().longStayCheckout, "dd-MM-yyyy", "dd MMM")
                        fragment.binding.searchHistoryWidgetLayout.searchHistoryText.text = AppUtils.capitalizeWords(LongStaySession.get().mAreaSlugLongStay) + ", " + checkIn + " - " + checkOut
                        fragment.binding.searchHistoryWidgetLayout.searchHistoryText.visibility = View.VISIBLE
                        fragment.binding.searchHistoryWidgetLayout.searchHistoryEmpty.visibility = View.GONE

                        val parentFragment = fragment.parentFragment
                        // The coach mark needs a MainFragment parent. Under any other parent, the
                        // widget text is still updated.
                        if (parentFragment is MainFragment) {
                            parentFragment.showCoachMark(
                                fragment.binding.searchHistoryWidgetLayout.searchHistoryTitleCont,
                                true,
                                false,
                                "6",
                                fragment
                            )
                        }
                        // Consuming ACTION_UP here stops other handling of this touch.
                        return true
                    }
                }
            }
            else -> {
                val fragment = fragment as SaleBannerFragment
                // The banner stays paused for every action except ACTION_UP and
                // ACTION_CANCEL.
                fragment.isPaused = event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL
            }
        }
        // Every other path returns false, so the scroll view still handles the touch.
        return false
    }
}
