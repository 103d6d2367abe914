/*
 * Maps an EditText to its text-change stream with isCardNumber set to false; RxUtils passes it to
 * flatMap.
 */
package vn.wellaren.paymentsdk.util

import android.widget.EditText
import io.reactivex.functions.Function
import io.reactivex.Observable

object EditTextToChanges: Function<EditText, Observable<String>> {
    override fun apply(editText: EditText): Observable<String> {
        return RxUtils.observeTextChanges(editText, false)
    }
}
