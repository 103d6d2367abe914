/*
 * Binds a list of charge models to two row layouts, picking the row type from the item's position.
 * onCreateViewHolder inflates the layout, checks each required child by ID, and wraps them in a
 * binding and holder. onBindViewHolder then writes the title and a formatted, signed amount into
 * those views.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.booking.ChargesModel

import androidx.viewbinding.ViewBindings
/**
 * Shows refund charge rows, with the last item shown as the total.
 */
class RefundAdapter(
    private val refundList: ArrayList<ChargesModel>,
    private val currencyCode: String?,
    private val currencySymbol: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_AMOUNT = 1
    }

    /**
     * Each case records the ID it is about to look up in missingId, so that a failed lookup
     * reports the resource name of the first view that is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val currency = currencySymbol
        return when (viewType) {
            TYPE_ITEM -> {
                val view = inflater.inflate(R.layout.row_refund_item, parent, false)
                var missingId = R.id.itemAmountTv
                val amountView = ViewBindings.findChildViewById(view, R.id.itemAmountTv) as TextView?
                if (amountView != null) {
                    missingId = R.id.itemtitleTv
                    val titleView = ViewBindings.findChildViewById(view, R.id.itemtitleTv) as TextView?
                    if (titleView != null) {
                        val binding = RowRefundItemBinding(view as ConstraintLayout, amountView, titleView)
                        // The code is passed before the symbol here, while the total row below
                        // passes the symbol before the code.
                        return ChargeViewHolder(binding, currencyCode, currency)
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                // An exception is thrown rather than a holder being returned, so a layout that
                // lacks one of these IDs fails when the row is created.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            TYPE_AMOUNT -> {
                val view = inflater.inflate(R.layout.row_total_refund, parent, false)
                var missingId = R.id.barrier5
                // Only the barrier and the break line are checked for presence; they are not kept
                // in the binding.
                if (ViewBindings.findChildViewById(view, R.id.barrier5) as Barrier? != null) {
                    missingId = R.id.breakLine
                    if (ViewBindings.findChildViewById<View>(view, R.id.breakLine) != null) {
                        missingId = R.id.totalRefundAmountTv
                        val amountView = ViewBindings.findChildViewById(view, R.id.totalRefundAmountTv) as TextView?
                        if (amountView != null) {
                            missingId = R.id.totalRefundTv
                            val titleView = ViewBindings.findChildViewById(view, R.id.totalRefundTv) as TextView?
                            if (titleView != null) {
                                val binding = RowTotalRefundBinding(view as ConstraintLayout, amountView, titleView)
                                // The symbol is passed before the code; onBindViewHolder reads the
                                // code back from holder.value and the symbol from holder.title.
                                return SettingsViewHolder(binding, currency, currencyCode)
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Fallback empty view for unknown view types
                val emptyView = View(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1
                    )
                }
                EmptyViewHolder(emptyView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChargeViewHolder -> {
                // A row with a null or empty value leaves the amount text and color unset for that
                // position.
                val data = refundList[position]
                holder.binding.subtitleView.text = data.title
                val amount = data.value
                if (amount.isNullOrEmpty()) return
                val textView = holder.binding.titleView
                // Red-point rows show the raw value string, with no currency formatting, symbol or
                // sign.
                if (data.isRedPoint == true) {
                    textView.text = amount
                } else {
                    val dAmount = AppUtils.formatCurrency(amount.toDouble(), holder.currencyCode)
                    if (data.isAmountNegative == true) {
                        textView.text = "-" + holder.currencySymbol + " " + dAmount
                    } else {
                        textView.text = holder.currencySymbol + " " + dAmount
                    }
                }
                if (!data.color.isNullOrEmpty()) {
                    // parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException
                    // on a string it cannot parse.
                    textView.setTextColor(Color.parseColor(data.color))
                }
            }
            is SettingsViewHolder -> {
                val data = refundList[position]
                holder.binding.totalRefundTv.text = data.title
                val amount = data.value
                if (amount.isNullOrEmpty()) return
                val dAmount = AppUtils.formatCurrency(amount.toDouble(), holder.value)
                val textView = holder.binding.totalRefundAmountTv
                if (data.isAmountNegative == true) {
                    textView.text = "-" + holder.title + " " + dAmount
                } else {
                    textView.text = holder.title + " " + dAmount
                }
                if (!data.color.isNullOrEmpty()) {
                    textView.setTextColor(Color.parseColor(data.color))
                }
            }
        }
    }

    /**
     * With 3 items, positions 0 and 1 are charge rows and position 2 is the total. With 1 item,
     * that single item is shown as the total.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == refundList.size - 1) TYPE_AMOUNT else TYPE_ITEM
    }

    override fun getItemCount(): Int {
        return refundList.size
    }
}
