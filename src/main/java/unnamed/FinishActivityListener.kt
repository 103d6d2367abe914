/*
 * Dialog click listener that closes the given activity only when which is 1; other values do
 * nothing.
 */
package unnamed

import android.content.DialogInterface
import com.belmelio.app.ui.activity.help.CarloAnswerActivity

class FinishActivityListener(val activity: CarloAnswerActivity) : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface?, which : Int) {
        if (which == 1) {
            activity.finish()
        }
    }
}
