/*
 * Handler for replies on a bound service connection. Only a message whose what equals the owner's
 * resultCode is used. Its bundle goes to the owner, or null when an error type is present, and
 * then the service is unbound. Any throwable goes to CrashShieldHandler instead of escaping.
 */
package unnamed

import android.os.Handler
import android.os.Message

internal class ServiceResultHandler(private val owner: FacebookServiceConnection) : Handler() {

    override fun handleMessage(message: Message) {

        // Skips all work once this object is flagged as crashing.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }

        try {

            if (CrashShieldHandler.isObjectCrashing(this)) {
                return
            }

            try {
                if (message.what == owner.resultCode) {
                    val extras = message.data
                    // Any error-type entry turns the delivered result into null.
                    if (extras.getString("com.facebook.platform.status.ERROR_TYPE") != null) {
                        owner.handleResult(null)
                    } else {
                        owner.handleResult(extras)
                    }
                    // unbindService throws IllegalArgumentException when the connection is not
                    // bound, and that case is ignored here.
                    try {
                        owner.context.unbindService(owner)
                    } catch (e: IllegalArgumentException) {
                        // Do nothing
                    }
                }
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(this, t)
            }

        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(this, t)
        }
    }
}
