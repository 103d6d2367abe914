package unnamed

import android.view.View

/** Click helpers of the booking summary screens. */
object ClickUtils {
    /** Sets [listener] on [view], ignoring taps that follow the previous one too closely. */
    @JvmStatic
    fun setOnSingleClickListener(view: View, listener: View.OnClickListener) {
        view.setOnSingleClickListener(null) { listener.onClick(view) }
    }
}
