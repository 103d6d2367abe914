package unnamed

import android.view.View
import android.widget.Toast
import com.belmelio.app.ui.activity.DealPageActivity

/**
 * The deal page's promo-code box (written: the class was missing; DealPageActivity passes kind 15):
 * the shown promo code goes on the clipboard and the "code copied" label is toasted, as on the
 * partner-offer page.
 */
class PromoCodeClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            15 -> {
                val activity = target as DealPageActivity
                ClipboardUtil.copyText(activity, activity.promoCode, "promo_code")
                Toast.makeText(activity, activity.dbHelper.getLabel("rc_code_copied"), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
