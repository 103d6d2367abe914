/*
 * Editor action listener for the bank search dialog. It hides the soft keyboard on search, done or
 * Enter, but only while the dialog's fragment is attached and its activity is still alive.
 */
package unnamed

import android.widget.TextView
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment

import com.belmelio.app.ui.dialog.DialogBankSearch

class SearchEditorActionListener(val dialog: DialogBankSearch) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Always false, so the event is never consumed and the default editor handling still runs.
        val handled = false
        val fragment: Fragment = dialog
        // Enter counts only on ACTION_DOWN, so one press hides the keyboard once, not again on key
        // up.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
            || (event != null && event.action == KeyEvent.ACTION_DOWN
                    && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (fragment.activity != null && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
                fragment.activity?.let {
                    if (!it.isDestroyed && !it.isFinishing) {
                        UiUtils.hideKeyboard(fragment.activity!!, v)
                    }
                }
            }
        }
        return handled
    }
}
