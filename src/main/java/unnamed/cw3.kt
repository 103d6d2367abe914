package unnamed

import android.content.Context
import android.text.TextUtils
import com.belmelio.app.ui.loyalty.fragments.LoyaltyHowToUseFragment

class LoyaltyIconLambda(val fragment: LoyaltyHowToUseFragment) : Function1<RdResponse2.LoyaltyIcons?, Unit> {
    override fun invoke(icons: RdResponse2.LoyaltyIcons?) {
        // Nothing happens when the view is gone, because the binding is null then.
        val viewBinding = fragment.viewBinding as LoyaltyHowToUseBinding?
        if (viewBinding != null) {
            // Icons with an empty or null key are skipped, so no background fetch is queued.
            if (!TextUtils.isEmpty(icons?.redPointIcon)) {
                val context: Context = viewBinding.imgCoinIcon.context
                val dbHelper = fragment.dbHelper
                val iconKey = icons?.redPointIcon ?: ""
                val iFetchFacilityIcon = CoinIconCallback(viewBinding)
                val loader = IconLoader<String>(context, IconLoadListener(iFetchFacilityIcon))
                // The fetch runs off the main thread, and CoinIconCallback later applies the
                // result to the binding.
                BackgroundExecutor.execute(IconFetchTask(loader, dbHelper, iconKey))
            }
        }
    }
}
