package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts the activity [cls] from a fragment, with the extras [extras] puts on the intent
 * (ProfileCompleteFragment opens the profile screen so).
 */
inline fun <T : Activity> Fragment.launchActivity(cls: Class<T>, extras: Intent.() -> Unit = {}) {
    startActivity(Intent(requireContext(), cls).apply(extras))
}
