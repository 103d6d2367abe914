/*
 * Callback that takes a checklist-response flag and may post a price-change toast and prepare
 * tooltips on the hotel-detail bottom fragment. The toast and the tooltip setup are decided
 * independently, so one call can do both, either or neither.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment
import dagger.hilt.android.internal.managers.ViewComponentManager
import it.sephiroth.android.library.tooltip.Tooltip

class SharedModelUpdateAction(
  val fragment: HdBottomFragment
) : (Boolean) -> Unit {

  override fun invoke(isChecklistResponse: Boolean) {
    val recentPrice = fragment.hdSharedViewModel.recentPropertyPrice
    // The toast needs four things: a non-empty recent price that differs from the displayed type
    // text, a visible inner card, and a tooltip key equal to "true" in any letter case. If binding
    // or text is null, the price is compared against the string "null".
    if (!TextUtils.isEmpty(recentPrice) && recentPrice != fragment.binding?.typeText?.text.toString() &&
      fragment.binding?.cardInner?.visibility == View.VISIBLE && "true".equals(
        fragment.hdSharedViewModel.showPriceChangeTooltipKey,
        ignoreCase = true
      )
    ) {
      fragment.doOnUI(HdBottomToastAction(fragment))
    }
    // Tooltip setup runs only for non-checklist calls on a fragment that has a context and an
    // activity, is added, and is neither detached nor being removed.
    if (!isChecklistResponse && fragment.context != null && (fragment.activity != null) &&
      fragment.isAdded && !fragment.isDetached && !fragment.isRemoving
    ) Tooltip.prepare(fragment.context as ViewComponentManager.FragmentContextWrapper)
  }
}
