/*
 * Treats cancelling a dialog the same as a back press on the promo code screen.
 */
package unnamed

import android.content.DialogInterface
import com.belmelio.app.ui.activity.PromoCodeActivity

class PromoCodeCancelListener(private val activity: PromoCodeActivity) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        activity.onBackPressed()
    }
}
