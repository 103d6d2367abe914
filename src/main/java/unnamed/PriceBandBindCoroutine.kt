/*
 * Sets a price band row's pbText view to the "price_band_above" label. The label's "#" is replaced
 * by the URL-decoded currency symbol followed by the first price, formatted through
 * AppUtils.formatCurrencyForUser.
 */
package unnamed

import com.belmelio.app.R
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PriceBandBindCoroutine(private val viewHolder: PriceBandAdapter,
                             private val priceBand: PriceBandAdapter.PriceBandViewHolder,
                             private val prices :List<String>) {

    suspend fun run() {
            // prices must be non-empty and prices[0] must parse as a Double, or this throws.
            val priceText = "${AppUtils.urlDecode(viewHolder.personalizedPropExtra.currencySymbol)}${
                    AppUtils.formatCurrencyForUser(priceBand.itemView.context, prices[0].toDouble())
                    }"
            // the label is loaded off the main thread
            val aboveText = withContext(Dispatchers.IO) {
                    viewHolder.helper?.getLabel("price_band_above")
            }
            // This runs back on the caller's dispatcher after withContext returns; a null helper
            // makes aboveText null, and toString() then yields "null".
            priceBand.itemView
                    .findViewById<TextView>(R.id.pbText).text =
                    aboveText.toString().replace("#", priceText)
    }
}
