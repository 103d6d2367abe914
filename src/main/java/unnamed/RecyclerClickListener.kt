/*
 * Routes a row click by flag. Flag 0 passes the holder's current adapter position and the item at
 * the captured position to HelpCategoryAdapter's listener. Any other flag reports the book button
 * and the captured position to RatePlanAdapter's selection actions.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerClickListener(
    private val position: Int,
    private val flag: Int,
    private val recyclerAdapter: RecyclerView.Adapter<*>,
    private val holder: RecyclerView.ViewHolder

) : View.OnClickListener {
    override fun onClick(v: View?) {

        // The flag must match the adapter and holder types, or the casts throw ClassCastException.
        when (flag) {
            0 -> {
                val helpCategoryAdapter = recyclerAdapter as HelpCategoryAdapter
                val viewHolder = holder as PaymentOptionViewHolder
                helpCategoryAdapter.listener.bindViewHolder(
                    viewHolder.adapterPosition,
                    helpCategoryAdapter.items[position],
                    helpCategoryAdapter
                )
            }
            else ->{
                val ratePlanAdapter = recyclerAdapter as RatePlanAdapter
                val viewHolder = holder as PromoViewHolder2
                ratePlanAdapter.selectionActions.onItemClick(ratePlanAdapter,
                    viewHolder.binding.bookButton, position)
            }
        }
    }
}
