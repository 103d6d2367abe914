/*
 * Displays a fixed list of Question items in a RecyclerView using data binding, one row layout per
 * item. The activity passed in acts as the click listener, so tapping a row reports the Question
 * bound to that row back to it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.carlo.view.activity.CarloViewActivity
import com.belmelio.app.databinding.AdapterCarloQuestionListBinding
import com.belmelio.app.model.help.Question

class QuestionListAdapter(private val questions: List<Question>, listener: CarloViewActivity) : RecyclerView.Adapter<QuestionListAdapter.QuestionViewHolder2>() {
    /**
     * The activity argument is stored as a QuestionClickListener, which compiles only because
     * CarloViewActivity implements that interface.
     */
    private val listener: QuestionClickListener = listener

    interface QuestionClickListener {
        fun onQuestionSelected(question: Question)
    }

    // ViewHolder
    class QuestionViewHolder2(val binding: AdapterCarloQuestionListBinding, val listener: QuestionClickListener) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder2 {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<AdapterCarloQuestionListBinding>(inflater, R.layout.adapter_carlo_question_list, parent, false)
        return QuestionViewHolder2(binding, listener)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder2, position: Int) {
        val question: Question = questions.get(position)
        holder.binding.question = question
        // Applies the new question right away, so a recycled row does not briefly show the
        // previous item's data.
        holder.binding.executePendingBindings()

        // The click handler is replaced on every bind and captures this position's question, so a
        // recycled holder reports the item it currently shows.
        holder.binding.questionView.setOnClickListener { view: View? ->
            listener.onQuestionSelected(question)
        }
    }

    override fun getItemCount(): Int {
        return questions.size
    }
}
