/*
 * Shows a tooltip above the fragment's tooltipAnchor view, with the shared view model's
 * recentPriceChangedKey as its text. The tooltip is built only while the fragment is attached and
 * not being removed. Any exception is sent to ErrorLogger2 when the crashlytics preference is
 * enabled, and is otherwise swallowed.
 */
package unnamed

import android.content.Context
import it.sephiroth.android.library.tooltip.Tooltip
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class HdBottomToastAction(val fragment: HdBottomFragment) : () -> Unit {
    override fun invoke() {
        try {
            // Only show the tooltip while the fragment is attached to a live activity
            if (fragment.context != null && fragment.activity != null && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
                // Casts the context to Hilt's FragmentContextWrapper, so a context of any other
                // type throws ClassCastException, which the catch below handles.
                Tooltip.prepare(fragment.context as FragmentContextWrapper)
                val context: Context? = fragment.context
                val tooltipBuilder = Tooltip.Builder()
                val binding = fragment.binding
                tooltipBuilder.anchor(binding?.tooltipAnchor)

                with(tooltipBuilder) {
                    checkNotBuilt()
                    closePolicy = 0
                    duration = 4000L
                    checkNotBuilt()
                    gravity = Tooltip.Gravity.TOP
                    val recentPriceChangedKey = fragment.hdSharedViewModel.recentPriceChangedKey
                    checkNotBuilt()
                    text = recentPriceChangedKey
                    checkNotBuilt()
                    maxWidth = 550
                    withArrow(true)
                    withOverlay(true)
                    build()
                }
                Tooltip.TooltipView(context, tooltipBuilder).show()
            }
        } catch (e: Exception) {
            // When crash reporting is disabled in preferences, the exception is dropped with no
            // trace.
            if (fragment.pref.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(fragment), "exception", e)
            }
        }
    }
}
