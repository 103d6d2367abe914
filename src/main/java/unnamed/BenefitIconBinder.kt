/*
 * Starts a background fetch of a top benefit's icon whenever the fragment's binding exists,
 * handing the result to IconLoadCallback through the adapter and the handler bound to the benefits
 * image view's context.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyYourBenefits

class BenefitIconBinder(
    private val benefits: RedClubLoyaltyYourBenefits,
) : (LoyaltyPage.TopBenefits?) -> Unit {
    override fun invoke(benefit: LoyaltyPage.TopBenefits?) {
        benefits.binding?.run {
            // TextUtils.isEmpty is true for null too, so a null benefit, null icon or empty icon
            // skips the fetch.
            if (TextUtils.isEmpty(benefit?.icon)) return
            val iconUrl = benefit?.icon ?: ""
            TaskExecutor.execute(
                FacilityIconFetcher(
                    WeakContextHandler<String>(
                        ivYourBenefits.context,
                        StringCallbackAdapter(IconLoadCallback(this)),
                    ),
                    benefits.dbHelper,
                    iconUrl,
                ),
            )
        }
    }
}
