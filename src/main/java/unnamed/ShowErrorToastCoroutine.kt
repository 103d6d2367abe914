/*
 * Waits 500 ms, fetches the "tip_empty" label through DbHelper on the caller's dispatcher, then
 * shows it as a short toast on the main dispatcher.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ShowErrorToastCoroutine(
    private val context: Context
) {

    suspend operator fun invoke() {
        delay(500)
        val tipMessage = DbHelper.getInstance(context).getLabel("tip_empty")

        withContext(Dispatchers.Main) {
            Toast.makeText(context, tipMessage, Toast.LENGTH_SHORT).show()
        }
    }

}
