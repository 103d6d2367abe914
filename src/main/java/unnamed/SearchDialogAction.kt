/*
 * Runs the dialog's search coroutine in the dialog's lifecycleScope, but only while the dialog has
 * an activity that is neither finishing nor destroyed.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import kotlinx.coroutines.launch

class SearchDialogAction(private val dialog: SearchQueryBottomSheetDialog) : () -> Unit {
    override fun invoke() {
        val ZERO_INDEX = SearchQueryBottomSheetDialog.ZERO_INDEX
        val activity = dialog.activity ?: return
        if (activity.isDestroyed || activity.isFinishing) return
        // Work started in lifecycleScope is cancelled when the dialog's lifecycle is destroyed.
        dialog.lifecycleScope.launch {
            SearchQuerySearchCoroutine(
                dialog
            ).invokeSuspend(this)
        }
    }
}
