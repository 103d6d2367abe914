package vn.wellaren.paymentsdk.util

import android.widget.EditText
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposables

/**
 * Subscription source for one EditText; RxUtils creates it with String elements.
 */
class TextChangeOnSubscribe<T>(
    val editText: EditText,
    val isCardNumber: Boolean
) : ObservableOnSubscribe<T> {

    /**
     * Each subscriber gets its own watcher, removed from the field when the subscription ends.
     */
    override fun subscribe(emitter: ObservableEmitter<T>) {
        val watcher = InputTextWatcher(this, emitter)
        editText.addTextChangedListener(watcher)
        emitter.setDisposable(Disposables.fromAction(TextWatcherRemover(this, watcher)))
    }
}
