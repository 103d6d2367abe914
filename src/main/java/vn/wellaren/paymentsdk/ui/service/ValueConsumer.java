/*
 * Hands the upstream Single's value to the outer emitter as its success. The consumer is untyped,
 * so any object passes through without a check.
 */
package vn.wellaren.paymentsdk.ui.service;

import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

public final class ValueConsumer implements Consumer<Object> {
    public final SingleEmitter callback;

    public ValueConsumer(SingleEmitter callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        callback.onSuccess(value);
    }
}
