/*
 * Stores a loyalty string as the fragment's loyaltyTitle, with null becoming empty, and loads the
 * same string into redClubIv when it is non-empty and the fragment has an activity.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.ui.fragment.MainFragment

class LoyaltyDataCoroutine(private val fragment: MainFragment) : kotlin.jvm.functions.Function1<String?, Unit> {
    override operator fun invoke(it: String?) {
        fragment.loyaltyViewModel.loyaltyTitle = it ?: ""
        if (fragment.activity != null && it != null && !TextUtils.isEmpty(it)) {
            GlideImageLoader.loadLoyaltyImage(fragment.activity, it, fragment.redClubIv, false)
        }
    }
}
