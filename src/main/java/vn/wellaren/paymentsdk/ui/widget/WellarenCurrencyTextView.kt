/*
 * Text view whose setCurrency replaces its text with the amount as formatted by CurrencyUtils.
 */
package vn.wellaren.paymentsdk.ui.widget

import android.content.Context
import android.util.AttributeSet
import vn.wellaren.paymentsdk.ui.widget.fontable.WellarenTextView
import vn.wellaren.paymentsdk.util.CurrencyUtils

class WellarenCurrencyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : WellarenTextView(context, attrs) {

    fun setCurrency(currency: Double) {
        text = CurrencyUtils.format(currency)
    }
}
