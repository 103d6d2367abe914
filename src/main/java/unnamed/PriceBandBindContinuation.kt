/*
 * Builds a price-band label. The second itemValue entry is formatted as currency behind the
 * URL-decoded currency symbol, and the "price_band_under" label is loaded on the IO dispatcher.
 * Each "#" in that label is replaced by the price before the text goes into pbText.
 */
package unnamed

import android.widget.TextView
import com.belmelio.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PriceBandBindContinuation(
    val adapter: PriceBandAdapter,
    val item: PriceBandAdapter.PriceBandViewHolder,
    val itemValue: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bindedPriceValue = AppUtils.urlDecode(adapter.personalizedPropExtra.currencySymbol) +
                AppUtils
                    .formatCurrencyForUser(
                        item.itemView.context,
                        itemValue[1].toDouble()
                    )
        val underText = withContext(Dispatchers.IO) {
            adapter.helper?.getLabel("price_band_under")
        }
        val valueForText = "$underText".replace(
            "#",
            bindedPriceValue
        )
        item.itemView.findViewById<TextView>(R.id.pbText).text = valueForText
    }
}
