/*
 * Lists booking-status help questions, inflating one row per item and showing its question text. A
 * tap on a row hands the position captured at bind time, the item and this adapter to the supplied
 * ViewHolderBinder, which decides the response.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.help.BookingStatusQuesItem

class BookingStatusQuestionAdapter(
    private val items: ArrayList<BookingStatusQuesItem>,
    private val listner: ViewHolderBinder
) :
    RecyclerView.Adapter<QuestionViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.help_question_row_lyt, parent, false)
        return QuestionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val item = items[position]

        holder.questionText.text = item.question
        // With no root layout the row gets no click handler.
        holder.rootLayout?.setOnClickListener {
            listner.bindViewHolder(position, item, this)
        }
    }
}
