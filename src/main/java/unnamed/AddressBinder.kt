/*
 * Callback taking an image URL string: when it is non-null and non-empty, it loads it through
 * GlideImageLoader into the activity binding's imageView, and otherwise does nothing.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.ui.activity.NewRateBookingActivity

class AddressBinder(activity: NewRateBookingActivity) : Function1<String?, Unit> {
    val activity: NewRateBookingActivity

    init {
        this.activity = activity
    }

    override fun invoke(s: String?) {
        if (!TextUtils.isEmpty(s)) {
            val binding = this.activity.binding
            val imageView = binding.imageView
            GlideImageLoader.loadActivityPdpImage(activity, s!!, imageView)
        }
    }
}
