package vn.wellaren.paymentsdk.ui.service;

import unnamed.Consumer2;
import unnamed.EmitterBase;
import unnamed.SingleCreator;

/**
 * Passes the single's value to the emitter unchanged.
 */
public final class ValueConsumer implements Consumer2<Object> {
    public final EmitterBase callback;

    public ValueConsumer(SingleCreator.SingleEmitter callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        callback.onSuccess(value);
    }
}
