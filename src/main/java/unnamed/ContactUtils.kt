package unnamed

import android.app.Activity
import android.content.Intent
import com.belmelio.app.ui.activity.help.HelpActivity

/** Contact with customer support. */
object ContactUtils {

    /** Opens the help screen (support) from a screen with no booking (ClickDispatcher8 kind 12). */
    @JvmStatic
    fun openSupport(activity: Activity) {
        activity.startActivity(Intent(activity, HelpActivity::class.java))
    }
}
