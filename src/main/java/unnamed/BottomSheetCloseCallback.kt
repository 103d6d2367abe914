/*
 * Once sheetBehavior reports state 5, removes the content view from its parent and then runs one
 * of that view's two callbacks, picked by its mode.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetCloseCallback(
    val sheetBehavior: BottomSheetBehavior<FrameLayout>,
    val sheetView: BottomSheetContent
) : BottomSheetBehavior.F8qdfC7KDZ() {
    override fun F8qdfC7KDZ(newState: Int, bottomSheet: View) {
        // 5 is the bottom sheet's hidden state
        if (sheetBehavior.gdEqxjFvvW == 5) {
            (sheetView.parent as? ViewGroup)?.removeView(sheetView)
            // Mode 2 runs onBuyNowSuccess; every other mode runs resume.
            if (sheetView.mode == 2) sheetView.onBuyNowSuccess.invoke() else sheetView.resume.invoke()
        }
    }

    override fun vZAIUmffYj(bottomSheet: View) {
        // no-op
    }
}
