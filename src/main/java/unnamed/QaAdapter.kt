package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.longstay.model.QaData

/**
 * The questions and answers of a long-stay property (adapter_question_answer rows): the detail
 * page's first three (inline = true) and AllQuestionAnswerActivity's full list. Written from its
 * callers (it was missing).
 */
class QaAdapter(
    private val questionAnswers: List<QaData>,
    private val dbHelper: DbHelper,
    private val inline: Boolean
) : RecyclerView.Adapter<QaAdapter.QaViewHolder>() {

    class QaViewHolder(val binding: QuestionAnswerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QaViewHolder {
        val binding = DataBindingUtil.inflate<QuestionAnswerBinding>(
            LayoutInflater.from(parent.context), R.layout.adapter_question_answer, parent, false
        )
        return QaViewHolder(binding)
    }

    override fun getItemCount(): Int = questionAnswers.size

    override fun onBindViewHolder(holder: QaViewHolder, position: Int) {
        holder.binding.setQaData(questionAnswers[position])
        holder.binding.executePendingBindings()
    }
}
