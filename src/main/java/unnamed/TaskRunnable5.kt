/*
 * Runs one of several UI actions chosen by an integer task id, casting the untyped payload and
 * extra to the types that branch expects. Ids 11 and 12 show text on an activity. Id 13 posts a
 * new id 14 task on the given Handler, carrying a label string and the activity, and id 14 splits
 * that comma-separated string into the activity's arrival-times list and a new adapter. Any other
 * id moves a fragment's pager and indicator, then schedules the fragment's scroll runnable again
 * after three seconds, so the counter in SelectedButtonId drives a repeating loop.
 */
package unnamed

import android.os.Handler
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.paylater.AlreadyCheckinNudgeActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.fragment.SalePropertyBaseFragment
import com.belmelio.app.ui.widget.WrappedViewPager
import me.relex.circleindicator.CircleIndicator
class TaskRunnable5(
    val taskId: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {

    override fun run() {
        when (taskId) {
            11 -> {
                val activity = payload as BookingsDetailActivity
                val body = extra as String
                UiUtils.showHtmlDialogNoCancel(activity, body, null)
            }
            12 -> {
                val activity = payload as AlreadyCheckinNudgeActivity
                val title = extra as String
                activity.showTitle(title)
            }
            13 -> {
                val activity = payload as ArrivalTimeNudgeActivity
                val handler = extra as Handler
                // The new task swaps the order: the label text becomes payload and the activity
                // becomes extra, matching what branch 14 casts.
                val runnable: Runnable = TaskRunnable5(14,
                    activity.labelManager.getLabel("lbl_arrival_time"), activity)
                handler.post(runnable)
            }
            14 -> {
                val csv = payload as String
                val activity = extra as ArrivalTimeNudgeActivity
                val times = csv.split(",")
                activity.arrivalTimes.clear()
                activity.arrivalTimes.addAll(times)
                val adapter = ArrivalTimeAdapter(times)
                val selStr = activity.selectedIndex
                // An empty or non-numeric selection, or an index outside times, is ignored and
                // leaves no preselected time; for example "5" with three times throws and is
                // swallowed.
                if (selStr.isNotEmpty()) {
                    try {
                        val idx = selStr.toInt()
                        adapter.selectedTime = times[idx]
                    } catch (e: Exception) {
                        // intentionally empty
                    }
                }
                activity.binding.resultsList.adapter = adapter
                adapter.onItemSelected = ArrivalTimeNudgeCallback(activity)
            }
            else -> {
                val selId = payload as SelectedButtonId
                val fragment = extra as SalePropertyBaseFragment
                try {
                    // An index within the adapter's count scrolls smoothly; for example with 3
                    // pages, value 3 resets to 0 and jumps without animation.
                    if (selId.value <= fragment.adapter.count - 1) {
                        val pager = fragment.findCachedView(ViewIds2.dod_pager) as WrappedViewPager?
                        pager?.setCurrentItem(selId.value, true)
                        val indicator = fragment.findCachedView(ViewIds2.dod_indicator) as CircleIndicator?
                        indicator?.animatePageSelected(selId.value)
                    } else {
                        selId.value = 0
                        val pager = fragment.findCachedView(ViewIds2.dod_pager) as WrappedViewPager?
                        pager?.setCurrentItem(selId.value, false)
                        val indicator = fragment.findCachedView(ViewIds2.dod_indicator) as CircleIndicator?
                        indicator?.animatePageSelected(selId.value)
                    }
                    // Incrementing after the move means the next run targets the following page.
                    selId.value++
                    fragment.handle.postDelayed(fragment.viewPagerVisibleScroll, 3000L)
                } catch (e: Exception) {
                    val tag = AppUtil.classTag(fragment)
                    val msg = e.message
                    val prefs = fragment.preferences
                    if (prefs != null && prefs.isCrashlyticsEnabled()) {
                        val logger = ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(fragment), msg, e)
                    }
                }
            }
        }
    }
}
