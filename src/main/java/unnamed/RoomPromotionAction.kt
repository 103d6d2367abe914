/*
 * Sets the room promotion label when invoked, queuing each UI change through doOnIO. A
 * user-specific price sale shows the promotion text in yellow and hides the promo. Otherwise the
 * rate plan's earned-cash message, or an empty string, is shown in white. Both paths then make the
 * price visible.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.model.RatePlan

class RoomPromotionAction(
    val viewModel: HdSharedViewModel,
    val ratePlan: RatePlan
) : () -> Unit {

    override fun invoke() {
        var redCash = ""
        // The promotion type is compared ignoring case.
        if (viewModel.roomPriceModel != null && !TextUtils.isEmpty(viewModel.roomPriceModel?.promotion_type) && "UserSpecficPriceSale".equals(viewModel.roomPriceModel?.promotion_type, ignoreCase = true)) {
            viewModel.doOnIO(TextColorAction(viewModel, R.color.color_yellow3))
            redCash = viewModel.roomPriceModel?.promotionText ?: ""
            viewModel.doOnIO(TextAction(viewModel, redCash))
            viewModel.doOnIO(PromoHideAction(viewModel))
        } else {
            if (!TextUtils.isEmpty(ratePlan.mRedcashEarnedMessage)) {
                redCash = ratePlan.mRedcashEarnedMessage ?: ""
            }
            viewModel.doOnIO(TextAction(viewModel, redCash))
            viewModel.doOnIO(TextColorAction(viewModel, R.color.color_white))
        }
        viewModel.doOnIO(PriceVisibilityAction(viewModel, true))
    }
}
