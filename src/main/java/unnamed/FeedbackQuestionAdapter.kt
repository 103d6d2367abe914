/*
 * Shows feedback questions as rows of question text, description and a checkbox, and tracks which
 * ones the user ticks. The caller fills items. Each click updates both the question's selected
 * flag and selectedPositions, so the model, not the row, holds the checkbox state.
 */
package unnamed

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.FeedBackQuestion

class FeedbackQuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<FeedBackQuestion>()

    @JvmField
    var selectionEnabled: Boolean = false

    @JvmField
    val selectedPositions = ArrayList<Int>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as FeedbackViewHolder
        val question = items[position]
        val view = mHolder.itemView

        view.findViewById<TextView>(ViewIds2.tvFeedbackQuestion).text = Html.fromHtml(question.question)

        // The description is made visible on every bind, even when its text is empty.
        view.findViewById<TextView>(ViewIds2.tvFeedbackDescription).visibility = View.VISIBLE
        view.findViewById<TextView>(ViewIds2.tvFeedbackDescription).text = Html.fromHtml(question.description)


        val cbFeedback = view.findViewById<CheckBox>(ViewIds2.cb)
        // Null counts as unchecked. Setting the state on every bind keeps a recycled row from
        // showing the previous question's tick.
        cbFeedback.isChecked = question.selected == true
        cbFeedback.setOnClickListener {
            val checked = (it as CheckBox).isChecked
            // The index is looked up at click time rather than taken from position. With equal
            // questions it is the first match, and it is -1 if the question has left the list.
            val index = items.indexOf(question)
            if(checked) {
                selectedPositions.add(index)
                question.selected = true
            }
            else {
                // On an ArrayList<Int>, remove with an Int argument drops the first element equal
                // to index, not the element at that position.
                selectedPositions.remove(index)
                question.selected = false
            }
        }

    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_feedback_row, parent, false)
        return FeedbackViewHolder(view)
    }

    override fun getItemCount() = items.size

    inner class FeedbackViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
