/*
 * When loyalty icons arrive and the fragment's binding exists, this starts a background fetch of
 * the red point icon. The fetched string goes to LoyaltyIconCallback for the same fragment. It is
 * passed through a handler built from the image view's context.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.belmelio.app.ui.loyalty.fragments.LoyaltyHowToUseFragment

class LoyaltyIconLambda(val fragment: LoyaltyHowToUseFragment) : (LoyaltyPage.LoyaltyIcons?) -> Unit {
    override fun invoke(icons: LoyaltyPage.LoyaltyIcons?) {
        val viewBinding = fragment.binding
        if (viewBinding != null) {
            // TextUtils.isEmpty is true for null, so a null icons object or a null or empty key
            // starts no fetch.
            if (!TextUtils.isEmpty(icons?.redPointIcon)) {
                val context: Context = viewBinding.imgLoyalty.context
                val dbHelper = fragment.dbHelper
                val iconKey = icons?.redPointIcon ?: ""
                val iFetchFacilityIcon = LoyaltyIconCallback(fragment)
                val loader = WeakContextHandler<String>(context, StringCallbackAdapter(iFetchFacilityIcon))
                TaskExecutor.execute(FacilityIconFetcher(loader, dbHelper, iconKey))
            }
        }
    }
}
