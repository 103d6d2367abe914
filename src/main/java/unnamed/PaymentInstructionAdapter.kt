/*
 * Shows payment instructions as an accordion, where each row has a title, an arrow icon and an
 * HTML description that is shown only while the row is open. Rows use a binding built by hand and
 * wrapped in BindingViewHolder3. A tap on the arrow calls the adapter's own onItemSelected, which
 * rewrites the isOpen flags in the shared items list and then redraws every row. The items list is
 * the only state, and it is changed in place.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.PaymentMethodsSubChildModel
import com.belmelio.app.ui.widget.HtmlTextView

import androidx.viewbinding.ViewBindings
import unnamed.BindingViewHolder3
import unnamed.ListItemBinding2 as ViewPaymentInstructionBinding
import android.view.View
import androidx.core.content.ContextCompat
class PaymentInstructionAdapter (
    val items: ArrayList<PaymentMethodsSubChildModel>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindingViewHolder3.ItemSelectionListener {


    /**
     * A null list counts as empty, so nothing is bound.
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items?.get(position)
        val bindingViewHolder = holder as BindingViewHolder3
        item?.also {
            val binding = bindingViewHolder.binding
            binding.title.text = it.mName
            // isOpen must be set on every item, because !! throws on null.
            binding.description.setVisible(it.isOpen!!)

            val drawable: Drawable?

            if (it.isOpen!!){
                drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_up_arrow_gray)
            } else {
                drawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_down_arrow_gray)
            }
            binding.icon.setImageDrawable(drawable)

            val helpText = it.helpText
            if (!helpText.isNullOrEmpty()){
                binding.description.setTextHtml(HelpTextFormatter.build(binding.root.context, helpText).toString())
            }
            // The position is read when the tap happens, not when the row is bound, so it follows
            // later moves of the row.
            binding.icon.setOnClickListener { _ ->
                onItemSelected(bindingViewHolder.adapterPosition, !it.isOpen)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_payment_instruction, parent, false)
        // Tracks which required child is being looked up, for the error message
        var missingId = R.id.arrowIv
        val icon = ViewBindings.findChildViewById(view, R.id.arrowIv) as ImageView?
        if (icon != null) {
            missingId = R.id.borderView
            if (ViewBindings.findChildViewById<View>(view, R.id.borderView) != null) {
                missingId = R.id.pInstructionList
                val description = ViewBindings.findChildViewById(view, R.id.pInstructionList) as HtmlTextView?
                if (description != null) {
                    missingId = R.id.pInstructionNameTv
                    val title = ViewBindings.findChildViewById(view, R.id.pInstructionNameTv) as TextView?
                    if (title != null) {
                        val binding = ViewPaymentInstructionBinding(view as ConstraintLayout, icon, description, title)
                        return BindingViewHolder3(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Closes every item and then sets only the tapped one, so at most one row is open. Tapping the
     * open row at position 2 passes false, which leaves all rows closed.
     */
    override fun onItemSelected(position: Int, isSelected: Boolean) {
        if (position == RecyclerView.NO_POSITION){
            return
        }

        items?.forEach {
            it?.isOpen = false
        }

        items?.get(position)?.isOpen = isSelected
        // Rebinds all rows, because a single tap can change two rows.
        notifyDataSetChanged()
    }


}
