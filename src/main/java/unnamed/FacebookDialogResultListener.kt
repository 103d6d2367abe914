/*
 * Forwards a web dialog's completion result, either values or an error, to the fragment's
 * onCompleteWebDialog handler.
 */
package unnamed

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment

class FacebookDialogResultListener(val fragment: FacebookDialogFragment) : FacebookWebDialog.OnCompleteListener {
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        fragment.onCompleteWebDialog(values, error)
    }
}
