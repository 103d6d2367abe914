package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.model.PromoDetail

class PromoViewHolder2(val binding: PromoBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Looked up once per holder, when the holder is created.
     */
    val helper = DbHelper.getInstance(itemView.context)
    var promo: PromoDetail? = null
    // plain field, so it does not clash with ViewHolder.getPosition()
    @JvmField
    var position = 0
}
