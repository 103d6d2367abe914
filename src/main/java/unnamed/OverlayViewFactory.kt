/*
 * Builds a full-screen overlay on demand. The overlay is a blur layer bound to the host's blur
 * root, with a semi-transparent tinted view on top, both stacked in a FrameLayout that starts
 * hidden. Because the class is a no-argument function, callers can invoke it like a function, and
 * each call builds a new set of views.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

class OverlayViewFactory(val holder: BlurHost) : () -> View {
    override fun invoke(): View {
        val context: Context = holder.holder.context
        val backgroundView = View(context)
        backgroundView.setBackgroundColor(Color.parseColor("#212121"))
        backgroundView.alpha = 0.6f
        backgroundView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        val player = BlurLayout(context)
            .apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
        // attachTo returns the settings object that the radius, tint and update mode below are
        // applied to.
        val blurSettings = player.attachTo(holder.blurRoot)
        blurSettings.radius = 20.0f
        val overlayColor = Color.parseColor("#1e1e1e66")
        // The target is redrawn only when the tint actually changes, which avoids an extra
        // invalidate.
        if (blurSettings.overlayColor != overlayColor) {
            blurSettings.overlayColor = overlayColor
            blurSettings.targetView.invalidate()
        }
        blurSettings.setAutoUpdate(false)

        return FrameLayout(context).apply {
            // The overlay is returned invisible, so the caller decides when to show it.
            visibility = View.INVISIBLE
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Children draw in the order they are added, so the tinted view added next sits over
            // the blur.
            addView(player)
            addView(backgroundView)
        }
    }
}
