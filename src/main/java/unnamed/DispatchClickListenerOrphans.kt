package unnamed

import android.view.View

/**
 * Cases of unnamed/DispatchClickListener.kt that nothing in the tree constructs (no
 * DispatchClickListener(n, ...) call with these kinds) and whose targets or members exist nowhere
 * (OptionsSheetHost, LayoutStateUtils; HdActivity.dialogPending / TargetRunnable 22; case 1 is back in DispatchClickListener):
 * kept verbatim here, left out of the build (shared2, session 3).
 */
class DispatchClickListenerOrphans(private val kind: Int, private val target: Any, private val extra: Any) {
    fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val layout = target as RelativeLayout
                val host = extra as OptionsSheetHost
                // This toggles: an expanded layout collapses, and any other state expands.
                if (LayoutStateUtils.isExpanded(layout)) {
                    host.collapse(true)
                } else {
                    host.expand()
                }
            }
            7 -> {
                val activity = target as HdActivity
                val dialog = extra as Dialog
                try {
                    activity.getViewModel().dialogPending = false
                    if (activity.hdMainContentBinding.recyclerView.adapter != null) {
                        val adapter: RecyclerView.Adapter<*> = activity.hdMainContentBinding.recyclerView.adapter!!
                        if (adapter.itemCount > 0) {
                            Handler(Looper.getMainLooper()).postAtTime(TargetRunnable(activity, 22), 500L)
                        }
                    }
                    // The dialog is dismissed only if nothing above throws. A failure is logged
                    // only when logging is enabled.
                    dialog.dismiss()
                } catch (e: Exception) {
                    if (activity.getAppConfig().isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                    }
                }
            }
        }
    }
}
