/*
 * Builds the tier label and color from RedClubLoyaltyData and hands them to the profile fragment
 * through doOnUI as a TierApplyAction. The tier name is put into the "lbl_redclub_tier" label
 * wherever "#" appears, and the color string is parsed to an int.
 */
package unnamed

import android.graphics.Color
import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class RedClubTierLambda(
    private val `$loyaltyData`: RedClubLoyaltyData,
    private val `$profileFragment`: RedClubLoyaltyProfileFragment
) : () -> Unit {
    override operator fun invoke() {
        val tierName = Ref.ObjectRef<String?>()
        tierName.element = `$loyaltyData`.tierName
        val v4Tier =
            `$profileFragment`.dbHelper.getLabel("lbl_redclub_tier")
        if (v4Tier != null && !v4Tier.isNullOrBlank()) {
            // For example, a label "Tier #" with tierName "Gold" becomes "Tier Gold"; a null or
            // blank label leaves the raw tier name.
            tierName.element =
                v4Tier.replace("#", tierName.element!!, ignoreCase = false)
        }
        // IntRef starts at 0, so a null or blank tierColor also passes 0.
        val tierColorInt = Ref.IntRef()
        val tierColor: String? =
            `$loyaltyData`.tierColor
        if (tierColor != null && !tierColor.isNullOrBlank()) {
            // falls back to 0 when the color cannot be parsed
            tierColorInt.element = try {
                Color.parseColor(`$loyaltyData`.tierColor)
            } catch (e: Exception) {
                0
            }
        }
        `$profileFragment`.doOnUI(TierApplyAction(`$profileFragment`,
            tierName,
            tierColorInt)
        )
    }
}
