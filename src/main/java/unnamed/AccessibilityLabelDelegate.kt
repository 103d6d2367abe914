/*
 * Presents a view to accessibility services as a button whose description comes from the supplied
 * function.
 */
package unnamed

import android.view.View
import android.widget.Button

class AccessibilityLabelDelegate(
    private val onAccessibility: (View) -> String
) : AccessibilityDelegateBase() {

    override fun onInitializeAccessibilityNodeInfo(focusedView1: View?, info: FocusCandidate) {
        originalDelegate.onInitializeAccessibilityNodeInfo(focusedView1, info.nodeInfo)
        // Set after the base delegate fills the node, so these values replace what it wrote.
        info.className = Button::class.java.name
        info.hintText = null
        focusedView1?.let {
            info.contentDescription = onAccessibility(it)
        }
    }
}
