package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.PromoModel

/**
 * The offers page list (written: the class was missing; OfferListFragment): each row is a promo
 * from the promo request (image, title, description, code) or a stored banner (image only). A tap
 * goes to the listener with the row's position (OfferListFragment.onItemClick opens the promo or the
 * banner's link).
 */
class OfferAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<OfferAdapter.OfferHolder>() {

    val items: ArrayList<PromoModel> = ArrayList()

    class OfferHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.img_offer)
        val title: TextView = view.findViewById(R.id.txt_offer_title)
        val desc: TextView = view.findViewById(R.id.txt_offer_desc)
        val code: TextView = view.findViewById(R.id.txt_offer_code)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferHolder =
        OfferHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_offer, parent, false))

    override fun onBindViewHolder(holder: OfferHolder, position: Int) {
        val promo = items[position]
        GlideImageLoader.loadImageWithTransform(holder.image, promo.image)
        bindText(holder.title, promo.title)
        bindText(holder.desc, promo.desc)
        bindText(holder.code, promo.promoCode)
        holder.itemView.setOnClickListener { listener.onItemClick(this, it, holder.adapterPosition) }
    }

    /** Empty fields (a banner row has none) hide their view. */
    private fun bindText(view: TextView, text: String?) {
        view.text = text ?: ""
        view.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }
}
