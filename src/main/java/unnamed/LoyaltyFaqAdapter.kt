/*
 * Shows FAQ entries as an accordion where at most one answer is open at a time. onCreateViewHolder
 * inflates a binding for each row. onBindViewHolder fills in the question and answer, and shows
 * the answer with an up arrow only on the row whose position equals selectedPosition. Tapping a
 * row stores its position and rebinds all rows, so the answer that was open before collapses.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R

import androidx.core.content.ContextCompat
class LoyaltyFaqAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var items: List<LoyaltyPage.Faq2>? = emptyList()

    /**
     * -1 means no row is expanded, because no bound position can equal it.
     */
    var selectedPosition  = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BindingViewHolder9) {
            val faq = items?.get(position)
            val isExpanded = selectedPosition  == position


            if (faq != null) {
                holder.binding.run {

                    txtFaqQuestion.text =  faq.question.toString()
                    txtFaqAnswer.text =  faq.answer.toString()

                    if (isExpanded) {
                        txtFaqQuestion.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(txtFaqAnswer.context, R.drawable.ic_loyalty_up_arrow), null)
                        txtFaqAnswer.visibility = View.VISIBLE
                    } else {
                        txtFaqQuestion.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(txtFaqAnswer.context, R.drawable.ic_loyalty_faq_down), null)
                        txtFaqAnswer.visibility = View.GONE
                    }

                }
            }

            holder.itemView.setOnClickListener {
                // Tapping the row that is already open stores the same position again, so it stays
                // open and does not toggle closed.
                selectedPosition = position
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, rowType: Int): RecyclerView.ViewHolder {
        val binding = ViewHolderLoyaltyFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BindingViewHolder9(binding)
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount() = items?.size ?: 0
}
