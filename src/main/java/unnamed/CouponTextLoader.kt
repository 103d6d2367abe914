/*
 * Shows a new-user promo: reveals the promo view, builds its label off the main thread, then
 * writes the coupon code in front of it.
 */
package unnamed

import android.view.View
import com.belmelio.app.model.RatePlan
import java.text.NumberFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CouponTextLoader(
    private val binding: PromoBinding,
    private val ratePlan: RatePlan,
    private val holder: PromoViewHolder2
) {
    suspend fun load() {
        binding.newUserPromo.visibility = View.VISIBLE;
        // Each ### in the label becomes the discount percentage, formatted for the default locale.
        val string = withContext(Dispatchers.Default) {
            holder.helper.getLabel(ratePlan.newUsePromo)
                .replace(
                    "###",
                    NumberFormat
                        .getInstance()
                        .format(ratePlan.promo_discount_percentage)
                )
        };
        // Coupon code and label are joined by one space.
        binding.newUserPromo.text = "${ratePlan.coupon_code} $string";
    }
}
