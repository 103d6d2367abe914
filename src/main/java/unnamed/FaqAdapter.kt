/*
 * Shows FAQ rows from a fixed list. Binding puts each row in its collapsed state, and a tap on the
 * row toggles the answer. The answer view's tag holds the alpha that the next tap applies, and the
 * arrow rotates to match.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.help.CommonFaqModelItem

/**
 * Lists FAQ entries whose answers expand and collapse on click.
 */
class FaqAdapter(
    private val dataModelList: List<CommonFaqModelItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class FaqViewHolder(
        val itemRowBinding: FaqItemBinding,
    ) : RecyclerView.ViewHolder(itemRowBinding.root), View.OnClickListener {
        init {
            itemRowBinding.rootLayout.setOnClickListener(this)
        }

        /**
         * The tag flips between 1.0 and 0.0. From 1.0, a tap sets alpha 1, shows the answer, turns
         * the arrow to 180 and stores 0.0. The next tap sets alpha 0, hides the answer, turns the
         * arrow back and stores 1.0.
         */
        override fun onClick(v: View) {
            // While the tag is null, taps do nothing.
            if (itemRowBinding.txtBookingType.tag != null) {
                itemRowBinding.txtBookingType.alpha = itemRowBinding.txtBookingType.tag as Float
                if (itemRowBinding.txtBookingType.tag as Float > 0.0f) {
                    itemRowBinding.imgArrow.animate().rotation(180.0f)
                    itemRowBinding.txtBookingType.tag = 0.0f
                    itemRowBinding.txtBookingType.visibility = View.VISIBLE
                } else {
                    itemRowBinding.imgArrow.animate().rotation(0.0f)
                    itemRowBinding.txtBookingType.visibility = View.GONE
                    itemRowBinding.txtBookingType.tag = 1.0f
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only creates FaqViewHolder.
        val faqViewHolder = holder as FaqViewHolder
        faqViewHolder.itemRowBinding.setItem(dataModelList[position])
        faqViewHolder.itemRowBinding.executePendingBindings()
        // Binding resets alpha to 0, tag to 1, hides the answer and resets the arrow, so the
        // first click after binding takes the expand branch.
        faqViewHolder.itemRowBinding.txtBookingType.alpha = 0.0f
        faqViewHolder.itemRowBinding.txtBookingType.tag = 1.0f
        faqViewHolder.itemRowBinding.txtBookingType.visibility = View.GONE
        // Cancelling first stops a rotation still running from the row's previous item from
        // overriding the reset angle.
        faqViewHolder.itemRowBinding.imgArrow.animate().cancel()
        faqViewHolder.itemRowBinding.imgArrow.rotation = 0.0f
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<FaqItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.common_faq_row_lyt,
                parent,
                false,
            )
        return FaqViewHolder(binding)
    }

    /**
     * One row per list entry; an empty list shows no rows.
     */
    override fun getItemCount(): Int = dataModelList.size
}
