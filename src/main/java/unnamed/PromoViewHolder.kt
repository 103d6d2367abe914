/*
 * RecyclerView holder for a promo row that carries a click listener and a database helper;
 * TYPE_PROMO is view type 0.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.promocode.model.PromosItem

class PromoViewHolder(itemView: View, val mListener: PromoClickListener, val mDbHelper: DbHelper) :
        RecyclerView.ViewHolder(itemView) {
    companion object {
        @JvmField
        val TYPE_PROMO = 0
    }

    interface PromoClickListener {
        /**
         * Receives the tapped promo and its position.
         */
        fun onPromoClick(promosItem: PromosItem, position: Int)
    }
}
