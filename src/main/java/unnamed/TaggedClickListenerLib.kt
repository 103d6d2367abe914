package unnamed

import android.text.method.PasswordTransformationMethod
import android.view.View

// Library code that was merged into TaggedClickListener: the stories SDK's layer sheet and layer
// click (cases 0 and 2) and Material's password-toggle end icon (case 3, PasswordToggleEndIconDelegate).
// Moved here verbatim; not compiled (left out): the served libraries hold this code.
class TaggedClickListenerLib(val target: Any, val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val holder = target as BottomSheetHolder
                holder.showPage(1)
            }
            2 -> {
                StorylyLayerHolder.handleClick(target as StorylyLayerHolder, v)
            }
            3 -> { // show password toggle
                val endIconDelegate = target as sz4
                val autoCompleteTextView = endIconDelegate.u8DNSCV9wE
                if (autoCompleteTextView != null) {
                    // Setting a transformation method re-sets the text, which moves the cursor.
                    // The end is read first so it can be put back afterwards.
                    val selectionEnd = autoCompleteTextView.selectionEnd
                    if (autoCompleteTextView.transformationMethod is PasswordTransformationMethod) {
                        autoCompleteTextView.transformationMethod = null
                    } else {
                        autoCompleteTextView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, which is not a valid
                    // argument for setSelection.
                    if (selectionEnd >= 0) {
                        autoCompleteTextView.setSelection(selectionEnd)
                    }
                    endIconDelegate.kErDvHR9sT()
                }
            }
        }
    }
}
