/*
 * Shows promo codes in a RecyclerView, with position 0 as a header row and every other position as
 * a promo row. Both holder types get the DbHelper so they can look up display labels.
 * PromoViewHolder gets this adapter as its click listener, and the adapter passes those clicks on
 * to the optional outer listener.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.promocode.model.PromosItem

import android.view.LayoutInflater
class PromoListAdapter(val promos: ArrayList<PromosItem>, val listener: PromoClickListener?, val dbHelper: DbHelper) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PromoViewHolder.PromoClickListener {
    /**
     * Clicks from a promo row are dropped when no outer listener was given.
     */
    override fun onPromoClick(items: PromosItem, position: Int) {
        if (listener != null) listener.onPromoClick(items, position)
    }

    interface PromoClickListener {
        fun onPromoClick(promo: PromosItem, position: Int)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemCount(): Int {
        return promos.size
    }

    /**
     * The header takes position 0 and getItemCount is promos.size, so the element at index 0 is
     * never bound as a promo row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) CODE_HEADER else CODE_END
    }

    /**
     * Any view type other than the two constants throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CODE_HEADER -> DbHelperViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.promo_list_row_header_lyt, parent, false), dbHelper)
            CODE_END -> PromoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.promo_list_row_lyt, parent, false), mListener = this@PromoListAdapter, mDbHelper = dbHelper)
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PromoViewHolder) {
            val item = promos[position]
            holder.itemView.findViewById<TextView>(ViewIds2.tvDiscPercent).text = item.heading
            holder.itemView.findViewById<TextView>(ViewIds2.tvDiscp).text = item.desc
            holder.itemView.findViewById<TextView>(ViewIds.tvPromoCode).text = item.code
            // The button text comes from the label table, not from the promo item.
            holder.itemView.findViewById<TextView>(ViewIds2.tvApplyCode).text = holder.mDbHelper.getLabel("promo_apply_code")
            holder.itemView.findViewById<TextView>(ViewIds2.tvApplyCode).setOnClickListener(SwitchClickListener(2, holder, item))
        } else if (holder is DbHelperViewHolder) {
            promos[position]
            holder.itemView.findViewById<TextView>(ViewIds2.tvAvailablePromos).text = holder.mDbHelper.getLabel("lbl_available_promos")
        }
    }

    companion object {
        const val CODE_HEADER = 1
        const val CODE_END = 2
    }
}
