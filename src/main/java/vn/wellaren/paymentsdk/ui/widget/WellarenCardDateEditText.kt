/*
 * Expiry date field whose overrides ClearableEditText's init applies: the ##/## mask, numeric
 * input (InputType class 2) and an MM/YY hint.
 */
package vn.wellaren.paymentsdk.ui.widget

import android.content.Context
import android.util.AttributeSet

class WellarenCardDateEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : ClearableEditText(context, attrs) {

    override val maskPattern: String
        get() = "##/##"

    override val customInputType: Int
        get() = 2

    override val customHint: String
        get() = "MM/YY"

}
