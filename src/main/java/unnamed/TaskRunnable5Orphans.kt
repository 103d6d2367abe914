package unnamed

/**
 * The else case of unnamed/TaskRunnable5.kt (SalePropertyBaseFragment's deal-of-the-day pager scroll):
 * nothing constructs it (the fragment now posts its own viewPagerVisibleScroll Runnable) and its
 * SelectedButtonId counter exists nowhere: kept verbatim here, left out of the build (shared2,
 * session 3).
 */
class TaskRunnable5Orphans(private val taskId: Int, private val payload: Any?, private val extra: Any?) : Runnable {
    override fun run() {
        when (taskId) {
            else -> {
                val selId = payload as SelectedButtonId
                val fragment = extra as SalePropertyBaseFragment
                try {
                    // Past the last page, the index wraps to 0. For example, with count 3 and
                    // value 3, page 0 is shown without animation and value becomes 1.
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
                    // The index is advanced for the next run, which is scheduled 3000 ms later.
                    selId.value++
                    fragment.handle.postDelayed(fragment.viewPagerVisibleScroll, 3000L)
                } catch (e: Exception) {
                    val tag = AppUtil.classTag(fragment)
                    val msg = e.message
                    val prefs = fragment.preferences
                    // Errors are logged only when debug is enabled in the preferences.
                    if (prefs != null && prefs.isCrashlyticsEnabled()) {
                        val logger = ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(fragment), msg, e)
                    }
                }
            }
        }
    }
}
