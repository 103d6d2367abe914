package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * PermissionUtils.setMarginsDp (written: the member was missing; PersonalizedWidgetFragment's
 * list-page layout): sets the view's margins, given in dp, converted as AppUtils.dpToPx does. A
 * view whose layout params carry no margins is left as it is.
 */
fun PermissionUtils.setMarginsDp(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val context = view.context
    params.setMargins(
        AppUtils.dpToPx(left, context), AppUtils.dpToPx(top, context),
        AppUtils.dpToPx(right, context), AppUtils.dpToPx(bottom, context)
    )
    view.layoutParams = params
}
