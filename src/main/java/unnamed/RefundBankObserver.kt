/*
 * Observes a request's status on the refund screen. Status 91 shows a wait dialog and status 92
 * only dismisses progress. Status 90 dismisses progress, removes bankInfo from the refund adapter
 * and shows a centred, white-on-green snackbar with a localized message. Other statuses, and a
 * null resource, do nothing.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.belmelio.app.R
import com.belmelio.app.model.UserBankInfo
import com.belmelio.app.ui.activity.RefundModeActivity

class RefundBankObserver(private val activity: RefundModeActivity, private val bankInfo: UserBankInfo?) :
    androidx.lifecycle.Observer<Resource2<Any?>?> {
    override fun onChanged(resource: Resource2<Any?>?) {
        when (resource?.status) {
            91 -> {
                activity.showWaitDialog(false)
            }

            90 -> {
                activity.dismissProgressDialog()
                val adapter = activity.refundAdapter
                // The indexOf check means notifyDataSetChanged runs only when the entry was
                // present; a null bankInfo matches only a null item in the list.
                if (adapter.items.indexOf(bankInfo) >= 0) {
                    adapter.items.remove(bankInfo)
                    adapter.notifyDataSetChanged()
                }

                // Snackbar.make needs a view to attach to; root!! throws if this layout id is not
                // found in the activity.
                val root = activity.findViewById<ConstraintLayout>(ViewIds.contailerCL)
                val snackBar = Snackbar.make(
                    root!!,
                    activity.dbHelper.getLocalizedString("lbl_bank_removed_successfully"),
                    Snackbar.LENGTH_SHORT
                )
                val snackBarView = snackBar.view
                snackBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_green3))
                // The snackbar's own text view is restyled before it is shown.
                val textView = snackBarView.findViewById<View>(R.id.snackbar_text) as TextView
                textView.gravity = Gravity.CENTER_HORIZONTAL
                textView.setTextColor(Color.WHITE)
                UiUtils.setRegularTextFont(textView)
                snackBar.show()
            }

            92 -> {
                activity.dismissProgressDialog()
            }

            else -> {}
        }
    }
}
