/*
 * Helpers that attach input checks and change handling to EditText and TextInputLayout fields. The
 * three filter setters launch a main-thread coroutine, read labels through DbHelper on the IO
 * dispatcher, then install one InputFilter that rejects offending edits and reports them through
 * the shared mToast. addSpaceRemover and afterTextChangedDebounce register TextWatchers instead.
 * The setters return before the lookups finish, so a field accepts any input until its filter is
 * in place.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import com.belmelio.app.ui.widget.RTextInputLayout
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared by every filter here: each one cancels the toast it finds before assigning a new one, so
 * a fresh rejection replaces the visible message instead of queueing behind it.
 */
lateinit var mToast: Toast

// The lateinit check only compiles in the declaring file, so the input filters ask through this.
internal val isToastInitialized: Boolean
    get() = ::mToast.isInitialized

/**
 * Falls back to an empty sequence when the field reports a null Editable, so callers can read text
 * without a null check.
 */
fun EditText.textOrEmpty(): CharSequence {
    return text ?: ""
}

fun RTextInputLayout.getTextValue(): String {
    return editText?.textOrEmpty().toString()
}

/**
 * The regex argument is a label key, not a pattern: the pattern is the value stored under that
 * key.
 */
fun setEditTextRegexFilter(text: EditText, dbHelper: DbHelper, regex: String) {
    CoroutineScope(Dispatchers.Main).launch {
        try {
            // The three lookups run one after another on the IO dispatcher, and the coroutine
            // resumes on the main thread to choose the message and touch the view.
            val regexFromLabel: String? = withContext(Dispatchers.IO) {
                dbHelper.getLabel(regex)
            }
            val splCharMsg: String? = withContext(Dispatchers.IO) {
                dbHelper.getLabel("lbl_special_character_not_allowed")
            }
            val emailMsg: String? = withContext(Dispatchers.IO) {
                dbHelper.getLabel("lbl_invalid_email_regex_msg")
            }
            // Any key other than the three special-character keys gets the email message.
            val displayError: String? = if ((regex == "special_character_regex") || (regex == "search_special_character_regex")
                || (regex == "special_character_with_dot_regex")) {
                splCharMsg
            } else {
                emailMsg
            }

            // The stored value becomes the pattern only if it is non-null, not blank, not "NA" and
            // not the key echoed back; otherwise the field keeps its current filters.
            if (regexFromLabel != regex && regexFromLabel != null && !regexFromLabel.isBlank() && regexFromLabel != "NA") {
                // A malformed stored pattern throws here and is only logged by the catch below,
                // leaving the field unfiltered.
                val pattern: Pattern = Pattern.compile(regexFromLabel)
                // A one-element array replaces every filter already on the field, such as a length
                // limit.
                text.filters = arrayOf(EditTextRegexInputFilter(text, displayError, pattern))
            }

        } catch (e: Exception) {
            val tag = AppUtil.classTag(this)
            TextHelpers.appendMessageAndLog(e, StringBuilder("exception regex check in edittext"), tag, e)
        }
    }
}

fun setInputLayoutRegexFilter(text: TextInputLayout, dbHelper: DbHelper, regex: String) {
    CoroutineScope(Dispatchers.Main).launch {

        try {

            val regexFromLabel: String? = withContext(Dispatchers.IO) {
                dbHelper.getLabel(regex)
            }
            val splCharMsg: String? = withContext(Dispatchers.IO) {
                dbHelper.getLabel("lbl_special_character_not_allowed")
            }
            val emailMsg: String? = withContext(Dispatchers.IO) {
                dbHelper.getLabel("lbl_invalid_email_regex_msg")
            }
            // The three special-character keys select the special-character message here, as in
            // the EditText form.
            val displayError: String? = if ((regex == "special_character_regex") || (regex == "search_special_character_regex")
                || (regex == "special_character_with_dot_regex")) {
                splCharMsg
            } else {
                emailMsg
            }

            if (regexFromLabel != regex && regexFromLabel != null && !regexFromLabel.isBlank() && regexFromLabel != "NA") {
                val pattern: Pattern = Pattern.compile(regexFromLabel)
                // The same layout fills both filter slots: the filter reads the enabled and focus
                // state from one and the toast context from the other.
                text.editText?.filters = arrayOf(RegexLabelInputFilter(text, text, displayError, pattern))

            }
        } catch (e: Exception) {
            val tag = AppUtil.classTag(this)
            TextHelpers.appendMessageAndLog(e, StringBuilder("exception regex check in edittext"), tag, e)
        }
    }
}

/**
 * Unlike the regex setters, this one installs its filter whatever the label holds, so only the
 * character-category check applies.
 */
fun setEmojiFilter(text: TextInputLayout, dbHelper: DbHelper) {
    CoroutineScope(Dispatchers.Main).launch {
        try {
            val displayError: String? = withContext(Dispatchers.IO) {
                dbHelper.getLabel("lbl_special_character_not_allowed")
            }
            text.editText?.filters = arrayOf(EmojiInputFilter(text, text, displayError))
        } catch (e: Exception) {
            val tag = AppUtil.classTag(this)
            TextHelpers.appendMessageAndLog(e, StringBuilder("exception regex check in edittext"), tag, e)
        }
    }
}

/**
 * Adds to, rather than replaces, any watchers already on the field; does nothing when the layout
 * has no EditText.
 */
fun addSpaceRemover(text: TextInputLayout) {
    text.editText?.addTextChangedListener(SpaceRemovingWatcher(text))
}

/**
 * Calls input only after the text has stayed unchanged for waitMs. Each change cancels the pending
 * job and schedules a new one, so with waitMs = 300, typing "a" and then "ab" 100 ms later cancels
 * the first job and calls input("ab") once, about 400 ms after the first key. The callback runs on
 * the main thread.
 */
fun EditText.afterTextChangedDebounce(waitMs: Long, input: (String) -> Unit) {
    var lastKey = ""
    var debounceJob: Job? = null
    val scope =
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                val key = s.toString()
                debounceJob?.cancel()
                if (lastKey != key) {
                    lastKey = key
                    debounceJob = scope.launch {
                        delay(waitMs)
                        // Checked again after the delay so that only the most recently recorded
                        // value is delivered.
                        if (lastKey == key) {
                            input(key)
                        }
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    this.addTextChangedListener(textWatcher)
}
