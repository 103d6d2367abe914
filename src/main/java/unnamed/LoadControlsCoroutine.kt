/*
 * Hides the Google and Facebook login buttons when their labels, read from the activity's database
 * helper on the IO dispatcher, equal "true". Then it hides the "or" divider when both buttons are
 * gone. Each label read runs off the caller's thread, while the view changes run back on the
 * caller's context, so the caller must be on the main thread.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import com.belmelio.app.R
import com.belmelio.app.ui.activity.login.SocialLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadControls(activity: SocialLoginActivity) {
    val isGoogleHidden = withContext(Dispatchers.IO) {
        activity.mDbHelper.getLabel("android_hide_google_login")
    }

    // Any label other than "true", ignoring case, leaves the button visible.
    if (isGoogleHidden.equals("true", ignoreCase = true)) {
        activity.findViewById<LinearLayout>(R.id.btnGoogleLogin).visibility = View.GONE
        activity.findViewById<android.view.View>(R.id.space1)?.visibility = View.GONE
    }

    val isFbHidden = withContext(Dispatchers.IO) {
        activity.mDbHelper.getLabel("android_hide_fb_login_new")
    }

    if (isFbHidden.equals("true", ignoreCase = true)) {
        activity.findViewById<LinearLayout>(R.id.btnFbLogin).visibility = View.GONE
        activity.findViewById<android.view.View>(R.id.space2)?.visibility = View.GONE
        activity.findViewById<android.view.View>(R.id.space1)?.visibility = View.GONE
    }

    // This checks the buttons' actual visibility, so a button already hidden elsewhere also
    // counts.
    if (activity.findViewById<LinearLayout>(R.id.btnGoogleLogin).visibility == View.GONE &&
        activity.findViewById<LinearLayout>(R.id.btnFbLogin).visibility == View.GONE) {
        activity.findViewById<android.view.View>(R.id.txt_or).visibility = View.GONE
        activity.findViewById<android.view.View>(R.id.space2)?.visibility = View.GONE
    }
}
