/*
 * Waits half a second, then builds a too-large-tip message by putting the decoded currency in
 * place of "##" and the formatted maximum tip in place of "???", and shows it as a toast on the
 * main thread.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.belmelio.app.addons.model.AddOn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MaxTipErrorCoroutine(
    addOnItem: AddOn,
    context: Context,
    activity: AddOnsAdapter
) {
    delay(500)
    val currency = AppUtils.urlDecode(addOnItem.currency)
    val label = DbHelper.getInstance(context)
        .getLabel("tip_amount_greater")
        .replace("##", currency)
    val formatted = AppUtils.formatCurrencyForUser(activity.activity, addOnItem.max_tip_amount)
    val msg = label.replace("???", formatted)

    withContext(Dispatchers.Main) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
