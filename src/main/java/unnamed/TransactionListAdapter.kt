/*
 * Shows loyalty point transactions as RecyclerView rows, using caption labels passed in for
 * credit, debit and expiry. The transactions list is assigned from outside, and assigning it calls
 * no notify method. Each bind sets the hotel name, a signed and colored points value chosen by the
 * case-insensitive type, a caption with the date, and the lead image. Each holder saves the points
 * view's original text colors when it is created. Rows with no type or an unknown type use those
 * colors, so a recycled row loses any earlier red or green.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.belmelio.app.R
import com.belmelio.app.model.loyalty.model.Transaction

class TransactionListAdapter(
    val labelCreditOn: String,
    val labelDebitOn: String,
    val labelExpiredOn: String
) : RecyclerView.Adapter<TransactionListAdapter.TransactionViewHolder>() {

    var transactions: List<Transaction> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val context = parent.context
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_loyalty_recent_transaction, parent, false)

        // The view is inflated unattached because RecyclerView attaches rows itself. It is then
        // wrapped by the binding.
        val binding = ItemLoyaltyRecentTransactionBinding.bind(itemView)
        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val binding = holder.binding
        binding.imageView.clipToOutline = true

        // A position past the end leaves the row's earlier contents in place instead of throwing.
        if (transactions.isEmpty() || position >= transactions.size) {
            return
        }

        val transaction = transactions[position]
        binding.titleTv.text = transaction.hotelName ?: ""

        // A null points value becomes an empty string, so a credit row would then show just "+".
        val points = transaction.points?.toString() ?: ""
        val date = transaction.date ?: ""

        val titleView = binding.creditOrDebitInfoTv
        val subtitleView = binding.descriptionTV
        var pointsText = points

        // With no type, only the date is shown and the points get no sign. The text color is
        // reset to the layout's original color.
        if (transaction.type.isNullOrEmpty()) {
            titleView.setTextColor(holder.defaultPointsColors)
            subtitleView.text = date
        } else {
            // An unrecognised type shows only the date, in the original color, and the
            // points stay unsigned.
            when {
                transaction.type.equals("credit", ignoreCase = true) -> {
                    titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.green_600))
                    // For example, 150 points shows as "+150" in green, with the caption
                    // "<labelCreditOn> <date>".
                    pointsText = "+$points"
                    subtitleView.text = "$labelCreditOn $date"
                }
                transaction.type.equals("debit", ignoreCase = true) -> {
                    titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.bg_error_red))
                    pointsText = "-$points"
                    subtitleView.text = "$labelDebitOn $date"
                }
                // Expired points look like a debit, red with a minus sign, but use the expiry
                // caption.
                transaction.type.equals("expire", ignoreCase = true) -> {
                    titleView.setTextColor(ContextCompat.getColor(titleView.context, R.color.bg_error_red))
                    pointsText = "-$points"
                    subtitleView.text = "$labelExpiredOn $date"
                }
                else -> {
                    titleView.setTextColor(holder.defaultPointsColors)
                    subtitleView.text = date
                }
            }
        }

        titleView.text = pointsText

        // The image is cleared when leadImage is null.
        transaction.leadImage?.let {
            // Loading starts at once on every bind, so a recycled row gets the new image.
            GlideImageLoader.loadImageImmediate(binding.imageView.context, it, binding.imageView)
        } ?: binding.imageView.setImageDrawable(null)
    }

    override fun getItemCount(): Int = transactions.size

    inner class TransactionViewHolder(val binding: ItemLoyaltyRecentTransactionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is read in the constructor, before any bind changes the color, so it holds the
         * layout's own color list.
         */
        val defaultPointsColors = binding.creditOrDebitInfoTv.textColors
    }
}
