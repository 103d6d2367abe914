/*
 * Shows a chart's options sheet as a no-argument function: it prepares the view model, shows the
 * dialog, fires the present callback, then reveals the overlay.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShowOptionsSheetAction(val chartViewModel: ChartViewModel) : Function0<Unit> {
    override fun invoke() {
        chartViewModel.prepare()

        val optionsSheet = chartViewModel.optionsSheet
        (optionsSheet.sheetDialog.value as BottomSheetDialog).show()
        optionsSheet.onOptionsSheetPresent.invoke()
        val overlayView = optionsSheet.overlayView
        // Color int 0 is fully transparent, so the overlay becomes visible without tinting.
        overlayView.setBackgroundColor(0)
        overlayView.visibility = View.VISIBLE
    }
}
