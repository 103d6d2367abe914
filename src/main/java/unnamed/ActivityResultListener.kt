package unnamed

import android.content.Intent

/** Receives the activity results that its BaseActivity forwards. */
interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
