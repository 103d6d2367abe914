package unnamed

import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment
import kotlin.jvm.internal.Ref

/**
 * Shows the member's tier on the Red Club profile (RedClubTierLambda reads the "Tier #" label off
 * the main thread and posts this): the tier text under the name, in the tier's colour when one
 * was given (0 keeps the text's own colour).
 */
class TierApplyAction(
    val fragment: RedClubLoyaltyProfileFragment,
    val tierName: Ref.ObjectRef<String?>,
    val tierColor: Ref.IntRef
) : () -> Unit {
    override fun invoke() {
        val text = fragment.binding?.profileStatusText ?: return
        text.text = tierName.element
        if (tierColor.element != 0) {
            text.setTextColor(tierColor.element)
        }
    }
}
