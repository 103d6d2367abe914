/*
 * Handles check changes for two kinds of owner, chosen by mode. Mode 0 writes the hygiene filter
 * state into a LongStayFilterFragment's sort model. Any other mode records a feedback question
 * answer in a FeedbackFormHolder and updates its views.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.belmelio.app.R
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.model.FeedBackQuestion

/**
 * With mode 0, listener must be a LongStayFilterFragment; any other mode expects a FeedbackFormHolder.
 * Any other type throws ClassCastException.
 */
class FilterCheckedChangeListener(val listener: View.OnClickListener, val checkbox: CheckBox, val mode: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // The !! throws if no hygiene filter is selected. The flag is stored as the string
                // "true" or "false".
                val toJava = (listener as LongStayFilterFragment).selectedHygieneFilter!!
                toJava.value = isChecked.toString()

                listener.sortFilterModel!!.hygienePassBk = listener.selectedHygieneFilter!!.backendKey

                // Uses checkbox.isChecked rather than isChecked. The two match only when checkbox
                // is the button that fired.
                listener.sortFilterModel!!.selectedFilter.put(listener.selectedHygieneFilter!!.backendKey, checkbox.isChecked)
                listener.selectedHygieneFilter.toString()
            }
            else -> {
                val listener = listener as FeedbackFormHolder
                // The question is read from the button's tag, so the tag must hold a
                // FeedBackQuestion or the cast throws.
                val question = buttonView.tag as FeedBackQuestion
                if (isChecked) {
                    // Checked answers are stored as "yes" under the question id. Unchecking
                    // removes the key instead of storing a negative answer.
                    listener.trackingParams[question.id] = "yes"
                    // Only text-type questions toggle the phone input: it is shown when checked
                    // and hidden when unchecked.
                    if (question.question_type.equals("text", ignoreCase = true)) listener.viewBinding.phoneInput.visibility = View.VISIBLE
                    checkbox.setTextColor(ContextCompat.getColor(listener.viewBinding.secondRow.context, R.color.textColorPrimary1))
                } else {
                    listener.trackingParams.remove(question.id)
                    if (question.question_type.equals("text", ignoreCase = true)) listener.viewBinding.phoneInput.visibility = View.GONE
                    checkbox.setTextColor(ContextCompat.getColor(listener.viewBinding.secondRow.context, R.color.textColorPrimary2))
                }
            }
        }
    }
}
