/*
 * Draws the owner's blur before every draw pass, returning true so drawing continues.
 */
package unnamed

import android.view.ViewTreeObserver

class ViewPreDrawListener(val owner: BlurFrameHelper): ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        owner.drawBlur()

        return true

    }

}
