/*
 * Once the dialog completes, passes its result bundle to the fragment's hosting activity as a
 * RESULT_OK intent and finishes that activity; a detached fragment is left untouched.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment

internal class DialogCompleteCallback(private val fragment: FacebookDialogFragment) : b58.F8qdfC7KDZ {
    override fun yUlEn2vg80(results: Bundle?, error: FacebookException?) {
        val facebookActivity: FragmentActivity? = fragment.activity
        if (facebookActivity != null) {
            val resultIntent = Intent()
            // Null results become an empty bundle.
            resultIntent.putExtras(results ?: Bundle())
            facebookActivity.setResult(Activity.RESULT_OK, resultIntent)
            facebookActivity.finish()
        }
    }
}
