/*
 * Forwards each result to owner.handleResult, reordering the arguments and passing null last.
 */
package unnamed

import android.content.Intent

class ResultCallbackAdapter(private val owner: LoginConfig) : Callback {

    override fun onResult(data: Intent?, requestCode: Int) {
        owner.handleResult(requestCode, data, null)
    }
}
