package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.belmelio.app.ui.pp.PpStepsActivity

/**
 * The steps screen's "copy" link: puts the account (or reference) number to pay to on the
 * clipboard and says so. [kind] is the dispatcher case the screen passes (11).
 */
class CopyAccountClickListener(private val activity: PpStepsActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val number = activity.ppSharedVm.accountNumber.value
        if (number.isNullOrEmpty()) return
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("account_number", number))
        Toast.makeText(activity, activity.dbHelper.getLabel("pd_copied"), Toast.LENGTH_SHORT).show()
    }
}
