/*
 * Entry points for text-change streams from EditText fields and for the thread-switching
 * transformers. Each apply method returns one of the singleton transformer objects, so callers
 * share one instance. The generic ones cast an Any-typed transformer to <T,T>. That unchecked cast
 * holds at runtime because generics are erased and the transformers only change threads, never
 * item values.
 */
package vn.wellaren.paymentsdk.util

import android.widget.EditText
import androidx.annotation.Keep
import io.reactivex.CompletableTransformer
import io.reactivex.FlowableTransformer
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer

@Keep
object RxUtils {
    /**
     * Each subscription adds its own watcher to the field, and disposing runs a TextWatcherRemover
     * for that watcher.
     */
    fun observeTextChanges(editText: EditText, isCardNumber: Boolean): Observable<String> {
        return Observable.create<String>(TextChangeOnSubscribe(editText, isCardNumber))
    }

    /**
     * Merges the streams of all the fields through flatMap, so values arrive in the order they are
     * emitted, with nothing to show which field sent them. With no fields, the stream completes at
     * once.
     */
    fun observeTextChanges(vararg editTexts: EditText): Observable<String> {
        return Observable.fromArray(*editTexts).flatMap(EditTextToChanges)
    }

    fun applyCompletableIoTransformer(): CompletableTransformer {
        var CompletableIoTransformer = CompletableIoTransformer
        return CompletableIoTransformer
    }

    fun applyCompletableMainTransformer(): CompletableTransformer {
        var CompletableMainTransformer = CompletableMainTransformer
        return CompletableMainTransformer
    }

    fun <T> applyFlowableIoTransformer(): FlowableTransformer<T,T> {
        var FlowableIoTransformer = FlowableIoTransformer
        return FlowableIoTransformer as FlowableTransformer<T,T>
    }

    fun <T> applyFlowableMainTransformer(): FlowableTransformer<T,T> {
        var FlowableMainTransformer = FlowableMainTransformer
        return FlowableMainTransformer as FlowableTransformer<T,T>
    }

    fun <T> applyMaybeIoTransformer(): MaybeTransformer<T,T> {
        return MaybeIoTransformer as MaybeTransformer<T,T>
    }

    fun <T> applyMaybeMainTransformer(): MaybeTransformer<T,T> {
        return MaybeMainTransformer as MaybeTransformer<T,T>
    }

    fun <T> applyObservableIoTransformer(): ObservableTransformer<T,T> {
        return ObservableIoTransformer as ObservableTransformer<T,T>
    }

    fun <T> applyObservableMainTransformer(): ObservableTransformer<T, T> {
        return ObservableMainTransformer as ObservableTransformer<T,T>
    }

    fun <T> applySingleIoTransformer(): SingleTransformer<T,T> {
        var SingleIoTransformer = SingleIoTransformer
        return SingleIoTransformer as SingleTransformer<T,T>
    }

    fun <T> applySingleMainTransformer(): SingleTransformer<T,T> {
        var SingleMainTransformer = SingleMainTransformer
        return SingleMainTransformer as SingleTransformer<T,T>
    }
}
