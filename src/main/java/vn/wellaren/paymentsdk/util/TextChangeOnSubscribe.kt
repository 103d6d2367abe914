package vn.wellaren.paymentsdk.util

import android.widget.EditText
import unnamed.ObservableOnSubscribe

/**
 * Subscription source for one EditText; RxUtils creates it with String elements.
 */
class TextChangeOnSubscribe<T>(
    val editText: EditText,
    val isCardNumber: Boolean
) : ObservableOnSubscribe<T>
