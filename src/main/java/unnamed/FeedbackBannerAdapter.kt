/*
 * Binds a list of feedback questions into checkbox rows, rendering each question and its
 * description as HTML. Ticking or unticking a row updates that question's selected flag, the
 * shared selectedPositions list and its selectedFeedbackOptionId string, all inside the click
 * listener created at bind time. items and showDescription are public and are read on every bind,
 * so a row shows whatever they hold at the moment it is bound.
 */
package unnamed

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.FeedBackQuestion

/**
 * Tracks question rows; each row's checkbox marks its question ticked (selectedPositions, selected)
 * and edits a comma-separated list of selected option ids on that row's question.
 */
class FeedbackBannerAdapter : RecyclerView.Adapter<FeedbackBannerAdapter.FeedbackViewHolder>() {
    @JvmField
    val selectedPositions = ArrayList<Int>()
    @JvmField
    val items = ArrayList<FeedBackQuestion>()
    @JvmField
    var isSelected = false
    @JvmField
    var showDescription = false

    override fun onCreateViewHolder(parent: ViewGroup, n: Int): FeedbackViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_feedback_banner_row, parent, false)
        return FeedbackViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: FeedbackViewHolder, n: Int) {
        val feedBackQuestion = items[n]

        with(viewHolder) {
            itemView.findViewById<TextView>(ViewIds2.tvFeedbackQuestion).text = Html.fromHtml(feedBackQuestion.question)

            if (!showDescription) {
                itemView.findViewById<TextView>(ViewIds2.tvFeedbackDescription).apply {
                    visibility = View.VISIBLE
                    text = Html.fromHtml(feedBackQuestion.description)
                }
            } else {
                itemView.findViewById<TextView>(ViewIds2.tvFeedbackDescription).visibility = View.GONE
            }

            // Rows are recycled, so the tick is reset from the model on every bind; without this a
            // reused row would show the previous question's state.
            itemView.findViewById<CheckBox>(ViewIds2.cb).isChecked = feedBackQuestion.selected == true
            // Assign click listener to checkbox
            itemView.findViewById<CheckBox>(ViewIds2.cb).setOnClickListener {
                try {
                    // The ticked questions, which the long-stay feedback's Submit reads (as FeedbackQuestionAdapter keeps them).
                    val index = items.indexOf(feedBackQuestion)
                    // A CheckBox toggles itself before its click listener runs, so isChecked here
                    // is already the new state.
                    if (itemView.findViewById<CheckBox>(ViewIds2.cb).isChecked) {
                        // indexOf returns the first equal item, and remove on this Int list drops
                        // the first matching value, not the element at that position.
                        selectedPositions.add(index)
                        feedBackQuestion.selected = true
                    } else {
                        selectedPositions.remove(index)
                        feedBackQuestion.selected = false
                    }
                    feedBackQuestion.feedbackOptionId?.let { currentId ->
                        if (itemView.findViewById<CheckBox>(ViewIds2.cb).isChecked) {
                            // Add to selectedFeedbackOptionId
                            feedBackQuestion.selectedFeedbackOptionId = when {
                                // Example: with "3" stored, ticking an option with id "5" gives
                                // "3,5"; unticking "3" then splits, filters and rejoins to "5",
                                // and unticking the last id leaves an empty string.
                                feedBackQuestion.selectedFeedbackOptionId.isNullOrEmpty() -> currentId
                                else -> "${feedBackQuestion.selectedFeedbackOptionId},$currentId"
                            }
                        } else {
                            // Remove from selectedFeedbackOptionId
                            feedBackQuestion.selectedFeedbackOptionId = feedBackQuestion.selectedFeedbackOptionId
                                ?.split(",")
                                ?.filter { it != currentId }
                                ?.joinToString(",")
                        }
                    }
                    if(showDescription){
                        // Only when showDescription is set does the Save button follow the ids,
                        // and an empty or null id list disables it.
                        itemView.findViewById<Button>(R.id.btnSaveFeedback).isEnabled = !feedBackQuestion.selectedFeedbackOptionId.isNullOrEmpty()
                    }
                } catch (e: Exception) {
                    // An exception in the handler is logged under this class's tag and not
                    // rethrown, so a click does not crash the list.
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder keeps no view references, so each bind looks the views up by id on itemView.
     */
    inner class FeedbackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
