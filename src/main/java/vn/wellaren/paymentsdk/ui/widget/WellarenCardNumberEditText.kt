/*
 * Card number field with a mask of up to 19 digits in groups of four, numeric input, and a clear
 * icon that starts hidden.
 */
package vn.wellaren.paymentsdk.ui.widget

import android.content.Context
import android.util.AttributeSet
import unnamed.CardUtils

class WellarenCardNumberEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ClearableEditText(context, attrs) {

    override val maskPattern: String
        get() = "#### #### #### #### ###"

    override val customInputType: Int
        get() = 2

    init {
        setClearIconVisible(false)
    }

    fun getCardNumber(): String {
        // Trims surrounding whitespace and control characters before CardUtils normalizes the
        // number.
        return CardUtils.normalizeCardNumber(text.toString().trim { it <= ' ' })
    }

}
