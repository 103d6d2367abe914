/*
 * Holds the question text view and root layout of one list row, looked up once when the holder is
 * created.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R

class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val questionText: TextView = itemView.findViewById(R.id.txtQuestion)
    val rootLayout: LinearLayout = itemView.findViewById(R.id.root_lyt)

}
