/*
 * Builds a rate plan's promo line: the coupon code, then a translated reward label with the plan's
 * discount percentage put in place of ###.
 */
package unnamed

import com.belmelio.app.model.RatePlan
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.NumberFormat

class RatePlanCouponTextSetter(
    private val holder: PromoBinding,
    private val plan: RatePlan,
    private val translator: PromoViewHolder2
) {

    suspend fun setCoupon() {

        // Translation lookup runs off the main thread
        val discount = withContext(Dispatchers.IO) {
            val discount = translator.helper.getTranslation("reward_loyalty_promo")
            // Every ### is replaced, so the label "### off" with 20 gives "20 off" and the view
            // shows "CODE 20 off".
            discount.replace(
                "###",
                NumberFormat.getInstance().format(plan.promo_discount_percentage),
                false
            )
        }

        "${plan.coupon_code} $discount".also { holder.promoApplied.text = it }

    }
}
