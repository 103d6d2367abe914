/*
 * Callback that stores a loyalty string as the fragment's loyalty title and, when that string is
 * non-empty, loads it as an image into the close icon.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.ui.home.NewHomeFragment

class HomeFragmentLoyaltyLambda (
    private val fragment: NewHomeFragment
) : Function1<String?, Unit> {

    override fun invoke(p1: String?) {
        val url = p1
        fragment.loyaltyViewModel?.loyaltyTitle = url ?: ""
        if (url != null && !TextUtils.isEmpty(url)) {
            val activity = fragment.hostActivity
            val streakIcon = fragment.binding?.closeIcon
            GlideImageLoader.loadLoyaltyImage(activity, url, streakIcon, false)
        }
    }
}
