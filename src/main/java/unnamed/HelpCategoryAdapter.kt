/*
 * Fills RecyclerView rows for help categories, inflating one layout per row and binding each
 * CategoryItem's label and icon. onCreateViewHolder and onBindViewHolder must agree on the holder
 * type, because binding casts it. Each row's click handler is built with the bound position and
 * this adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.help.CategoryItem
import com.belmelio.app.ui.activity.help.HelpActivity

    internal class HelpCategoryAdapter(val items: ArrayList<CategoryItem>, val listener: HelpActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds only because onCreateViewHolder always returns this holder type.
            val hc = holder as PaymentOptionViewHolder

            val item = items[position]
            hc.labelView.text = item.value


            val noExtraInfo = item.extra_help_key.isEmpty()
            // Items with no extra help key load their own icon image, and all others share the
            // bundled help drawable.
            if (noExtraInfo) {
                GlideImageLoader.loadSquareImage(hc.itemView.context, item.icon_image, hc.iconView)
            } else {
                hc.iconView.setImageDrawable(hc.iconView.context.resources.getDrawable(R.drawable.rd_ic_help, null))
            }


            // The position is captured at bind time, so the listener keeps that index until the
            // row is rebound.
            hc.rootLayout.setOnClickListener(RecyclerClickListener(position, 0, this@HelpCategoryAdapter, hc))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_genric_question_lyt, parent, false)
            return PaymentOptionViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }
