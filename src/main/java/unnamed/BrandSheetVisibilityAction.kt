/*
 * Animates a visibility change on the brand sheet: a delayed transition starts on the content
 * layout, the shimmer action applies the new visibility, and on API 23+ any transitions on the
 * header layout are ended.
 */
package unnamed

import android.os.Build
import android.transition.TransitionManager
import com.belmelio.app.ui.dialog.WhatsNewBrandBottomSheet

/**
 * Applies the visibility change to the sheet inside a delayed transition.
 */
class BrandSheetVisibilityAction(
    private val sheet: WhatsNewBrandBottomSheet,
) : Function1<Boolean, Unit> {

    override fun invoke(isVisible: Boolean) {
        val shimmerAction = BrandSheetShimmerAction(sheet, isVisible)
        TransitionManager.beginDelayedTransition(sheet.binding.contentLayout)
        shimmerAction.invoke()
        // TransitionManager.endTransitions only exists from API 23, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TransitionManager.endTransitions(sheet.binding.headerLayout)
        }
    }
}
